package co.tallato.schedules

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import co.tallato.R
import co.tallato.gtfs.Stop

/**
 * The stops of the origin or destination spinner. Position count (one past the last stop) is an
 * empty stop shown as the hint, so selecting it shows the hint; the drop-down lists only the stops.
 */
class OriginDestinationSpinnerAdapter(private val activity: Activity, private val isOrigin: Boolean,
                                      private val stops: List<Stop>) : BaseAdapter() {

    private val hint = Stop(null, "")

    override fun getCount(): Int = stops.size

    override fun getItem(position: Int): Stop = if (position < stops.size) stops[position] else hint

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_spinner_stop, parent, false)
        val textView = view.findViewById<TextView>(R.id.textViewStopName)!!
        if (position < stops.size) {
            textView.text = stops[position].stopName
            textView.alpha = 1f
        } else {
            textView.setText(if (isOrigin) R.string.schedules_select_origin else R.string.schedules_select_destination)
            textView.alpha = 0.5f
        }
        view.findViewById<View>(R.id.view)!!.visibility = View.VISIBLE
        return view
    }
}
