/*
 * Binds one row per Schedule trip from a private copy of the given trips, so clear() can empty the
 * list without touching the caller's list. Each row fills four columns from the trip and the
 * agency list. The number of schedule items decides how many of those columns are visible. GTFS
 * clock strings become 12-hour times for both the visible text and the row's accessibility
 * description.
 */
package co.tallato.schedules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.schedules.ScheduleItem
import java.util.Locale

/**
 * The departures between origin and destination, one row a trip, with the columns the schedule
 * items name (by index: train, departs, arrives, operator); a column without an item is hidden.
 */
class ScheduleItemsRecyclerview(context: Context?, stopTimes: List<Schedule>?,
                                private val scheduleItems: List<ScheduleItem>?,
                                private val origin: Stop, private val destination: Stop,
                                private val agencies: List<Agency>) :
        RecyclerView.Adapter<ScheduleItemsRecyclerview.ViewHolder>() {

    private val stopTimes: MutableList<Schedule> = ArrayList(stopTimes ?: emptyList())

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val columns: List<TextView> = listOf(R.id.textViewTrain, R.id.textViewDeparts, R.id.textViewArrivals,
                R.id.textViewTrips).map { view.findViewById<TextView>(it)!! }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule, parent, false))

    override fun getItemCount(): Int = stopTimes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schedule = stopTimes[position]
        val departs = displayTime(schedule.tripDepartureTime)
        val arrives = displayTime(schedule.tripArrivalTime)
        val operator = agencies.firstOrNull { it.identifier == schedule.agencyId }?.agencyName ?: ""
        // The train column falls back to the trip id when there is no short name; this list's
        // order must match the column order in ViewHolder.
        val values = listOf(schedule.tripShortName ?: schedule.tripId, departs, arrives, operator)
        for (i in holder.columns.indices) {
            holder.columns[i].text = values[i]
            // Visibility follows only the item count: with two schedule items, train and departs
            // show while arrives and operator are gone, though their text is still set.
            holder.columns[i].visibility = if (scheduleItems != null && scheduleItems.size > i) View.VISIBLE else View.GONE
        }
        holder.itemView.contentDescription = holder.itemView.context.getString(R.string.schedules_row_description,
                values[0], origin.stopName, departs, destination.stopName, arrives)
    }

    fun clear() {
        stopTimes.clear()
        notifyDataSetChanged()
    }

    /** A GTFS time ("h:mm:ss", hours may pass 24) as a time of day, e.g. "6:05 PM". */
    private fun displayTime(time: String): String {
        val parts = time.trim().split(":")
        // Hours past 23 wrap with % 24, so "25:05:00" gives hour 1 and "1:05 AM"; hour 0 shows as
        // 12 AM and hour 12 as 12 PM.
        val hour = parts[0].toInt() % 24
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        return String.format(Locale.US, "%d:%s %s", hour12, parts[1], if (hour < 12) "AM" else "PM")
    }
}
