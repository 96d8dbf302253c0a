/*
 * Shows a transit timetable: the user picks an origin stop, then a destination from a list loaded
 * for that origin, plus a date, and the fragment asks SchedulesViewModel for the matching stop
 * times. Results come back through LiveData observers and are drawn in a RecyclerView. The spinner
 * listeners, swap button, date picker, buy button and result handlers all share the selected stops
 * and date through mutable fields. On pause the chosen stop identifiers are written into
 * TallatoSDK.SDKUtility; the next origin or destination list load selects them and clears them, so
 * each stored value applies only once. The view model is assigned in onViewCreated, which runs
 * before onResume reads it.
 */
package co.tallato.schedules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.formly.adapterdelegates.DatePickerFragment
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.schedules.ScheduleItem

import kotlinx.android.synthetic.main.fragment_schedules.*

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the stop and date selection for the schedule screen and turns view model results into
 * spinner contents, table rows and header labels.
 */
class SchedulesActivityFragment : BaseMvvmFragment() {

    private var selectedStop: Stop? = null
    /**
     * Origin chosen in the origin spinner; it is read by the destination listener, the swap
     * button, setDate and the buy button.
     */
    private var originStop: Stop? = null
    private var destinationStop: Stop? = null
    /**
     * Former origin set by the swap button; displayDestinationStops selects it once and then sets
     * it back to null.
     */
    private var pendingOriginStop: Stop? = null
    private lateinit var originAdapter: OriginDestinationSpinnerAdapter
    private lateinit var destinationAdapter: OriginDestinationSpinnerAdapter
    private var selectedDate: Date? = null
    private var schedulesAdapter: ScheduleItemsRecyclerview? = null
    /**
     * Column definitions from setSchedulesItem, passed to each new table adapter in
     * displayStopTimes.
     */
    private var scheduleItems: List<ScheduleItem>? = ArrayList()
    private var originStops: List<Stop> = ArrayList()
    private var destinationStops: List<Stop> = ArrayList()
    private var agencies: List<Agency> = ArrayList()
    /**
     * One-shot flag: when true, the next displayStopTimes scrolls to the next departure and then
     * clears it.
     */
    private var scrollToCurrentTime: Boolean = false

    lateinit var viewModel: SchedulesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_schedules, container, false)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Stores the chosen stops so that displayOriginStops and displayDestinationStops can restore
     * them when the lists are loaded again.
     */
    override fun onPause() {
        super.onPause()
        originStop?.let { stop ->
            if (stop.identifier != null) {
                TallatoSDK.SDKUtility.setorigin(stop.identifier)
            }
        }
        destinationStop?.let { stop ->
            if (stop.identifier != null) {
                TallatoSDK.SDKUtility.setDestination(stop.identifier)
            }
        }
    }

    /**
     * Reloads the origin list and the column definitions on every resume, so a restored origin
     * reselects itself and fetches its destinations again.
     */
    override fun onResume() {
        viewModel.getOriginList()
        setupSchedulesRecyclerView()
        viewModel.loadScheduleItems(getConfHelper().scheduleItems)
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory below returns this instance whatever class is requested, so the provider
        // caches the app component's view model for this fragment.
        val schedulesViewModel = CustomerMobileApp.appComponent.schedulesViewModel
        // Hands out the view model built by the app component.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = schedulesViewModel as T
        }).get(SchedulesViewModel::class.java)
        setUpOriginDestinationListeners()
        onDatePickerButtonClickListener()
        viewModel.getAgencies()
        // Runs before any stop is chosen, so it only sets the date label and the scroll flag; no
        // stop-times request is made yet.
        setDate(Date())
        // The buy button stays disabled until the destination listener finds a complete origin and
        // destination pair.
        setBuyButtonEnabled(false)
        onBuyClick()
        onSwapImageClick()
        observeLiveData(view.context)
    }

    private fun observeLiveData(context: Context) {
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.originListLiveData.observe(viewLifecycleOwner, { originStops ->
            displayOriginStops(originStops, context)
        })
        viewModel.stopListLiveData.observe(viewLifecycleOwner, { stopTimesList -> displayStopTimes(stopTimesList) })
        viewModel.agenciesLiveData.observe(viewLifecycleOwner, { agencies ->
            setAgencies(agencies)
        })
        viewModel.destinationsLiveData.observe(viewLifecycleOwner, { destinationStops ->
            displayDestinationStops(destinationStops, context)
        })
        viewModel.scheduleLiveData.observe(viewLifecycleOwner, { items ->
            setSchedulesItem(items)
        })
    }

    private fun setUpOriginDestinationListeners() {
        spinnerOrigin?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Each origin change requests that stop's destination list; the answer arrives in
                // displayDestinationStops.
                originStop = parent.getItemAtPosition(position) as Stop
                originStop?.let { stop ->
                    if ((stop as Any) != "" && stop.identifier != null) {
                        spinnerDestination?.isEnabled = true
                        viewModel.getDestinations(stop)
                    }
                }
                // Drops the previous origin's rows so stale departures are not shown while the new
                // destinations load.
                schedulesAdapter?.clear()

                view.findViewById<View>(R.id.view)?.visibility = View.GONE
                tvNoDataAvailable?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Falls back to the position equal to the adapter's count, the same default
                // displayOriginStops uses when no origin is stored.
                parent.setSelection(originAdapter.count)
            }
        }

        spinnerDestination?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Skips the single empty string entry of the placeholder adapter that
                // displayOriginStops sets up while no origin is chosen.
                if (parent.getItemAtPosition(position) != "") {

                    selectedStop = parent.getItemAtPosition(position) as Stop
                    selectedStop?.let { stop ->
                        if ((stop as Any) != "") {
                            destinationStop = parent.getItemAtPosition(position) as Stop
                            originStop?.let { origin ->
                                if ((origin as Any) != "") {
                                    destinationStop?.let { destination ->
                                        if (destination.identifier != null) {
                                            // selectedDate was set by setDate in onViewCreated, so
                                            // it is non-null here.
                                            viewModel.getStopTimes(origin.identifier, destination
                                                    .identifier, selectedDate!!)
                                            setBuyButtonEnabled(true)
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // For today's date the result list will scroll to the first departure after
                    // the current time.
                    if (DateUtils.isToday(selectedDate!!.time)) {
                        scrollToCurrentTime = true
                    }

                }
                view.findViewById<View>(R.id.view)?.visibility = View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                parent.setSelection(destinationAdapter.count)
            }
        }
    }

    private fun displayDestinationStops(stops: List<Stop>, context: Context) {
        this.destinationStops = stops
        // The cast requires this fragment to be attached to an Activity context.
        destinationAdapter = OriginDestinationSpinnerAdapter(context as Activity, false,
                destinationStops)
        spinnerDestination?.adapter = destinationAdapter

        // After a swap, the former origin is selected in the new destination list, once. The early
        // return keeps a stored destination from overriding it.
        pendingOriginStop?.let { pendingStop ->
            pendingStop.identifier?.let { stopId ->
                val position: Int = getPosition(destinationStops, stopId)
                pendingOriginStop = null
                spinnerDestination?.setSelection(position)
                return
            }
        }
        // A destination saved in onPause is selected and then erased; if it is not in the list,
        // getPosition gives -1 and that value is passed to setSelection.
        if (TallatoSDK.SDKUtility.getdestination() != "") {
            val position: Int = getPosition(destinationStops, TallatoSDK.SDKUtility.getdestination())
            TallatoSDK.SDKUtility.setDestination("")
            spinnerDestination?.setSelection(position)
        } else {
            spinnerDestination?.setSelection(destinationAdapter.count)
        }

    }

    private fun displayOriginStops(stops: List<Stop>, context: Context) {
        this.originStops = stops
        originAdapter = OriginDestinationSpinnerAdapter(context as Activity, true, stops)
        spinnerOrigin?.adapter = originAdapter
        // A saved origin is selected and erased; selecting it fires the origin listener, which
        // loads its destinations.
        if (TallatoSDK.SDKUtility.getorigin() != "") {
            val position: Int = getPosition(stops, TallatoSDK.SDKUtility.getorigin())
            TallatoSDK.SDKUtility.setorigin("")
            spinnerOrigin?.setSelection(position)
        } else {
            spinnerOrigin?.setSelection(originAdapter.count)
            // No origin chosen yet: the destination spinner shows a single empty entry and is disabled.
            val adapter = ArrayAdapter(context, R.layout.spinner_tv, ArrayList<String>().apply { add("") })
            adapter.setDropDownViewResource(R.layout.spinner_tv)
            spinnerDestination?.adapter = adapter
            spinnerDestination?.isEnabled = false
            // With no origin restored, any saved destination is discarded so it cannot apply to a
            // different origin later.
            TallatoSDK.SDKUtility.setDestination("")

        }
    }


    /**
     * Linear scan for the first stop whose identifier equals id, skipping stops without one; for
     * identifiers [A, B, C] and id B it returns 1, and it returns -1 for a null list or no match.
     */
    private fun getPosition(stops: List<Stop>?, id: String): Int {
        stops?.let { list ->
            for (i in 0 until list.size) {
                val stop = list[i]
                if (stop.identifier != null) {
                    if (stop.identifier == id) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    private fun setupSchedulesRecyclerView() {
        // A fresh layout manager is installed on every resume.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Runs on every resume: the divider is added once.
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Results are shown only after both stops are chosen; a new adapter is built for each result
     * list.
     */
    private fun displayStopTimes(stopTimes: List<Schedule>?) {
        if (originStop != null && destinationStop != null) {

            // Passes scheduleItems when they are loaded and null otherwise.
            schedulesAdapter = scheduleItems?.let {
                ScheduleItemsRecyclerview(null, stopTimes, scheduleItems, originStop!!,
                        destinationStop!!, agencies)
            } ?: run {
                ScheduleItemsRecyclerview(null, stopTimes, null, originStop!!,
                        destinationStop!!, agencies)
            }

            recyclerView?.adapter = schedulesAdapter
            // The flag is used once and then cleared, so later refreshes keep the user's scroll
            // position unless a new date or destination sets it again.
            if (scrollToCurrentTime) {
                recyclerView?.layoutManager?.scrollToPosition(getPositionOfCurrentTimeSchedule(stopTimes))
            }
            scrollToCurrentTime = false
            // A null or empty result swaps the list for the no-data message.
            if (stopTimes != null && stopTimes.isNotEmpty()) {
                recyclerView?.visibility = View.VISIBLE
                tvNoDataAvailable?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.GONE
                tvNoDataAvailable?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns the index of the first schedule whose departure, as seconds after midnight, is
     * strictly later than now; departure times that fail to parse are skipped and it falls back to
     * 0. Example: at 14:05:00 (50700 s), departures 13:50:00 (49800) and 14:10:00 (51000) give
     * index 1.
     */
    private fun getPositionOfCurrentTimeSchedule(schedules: List<Schedule>?): Int {
        schedules?.let {
            for (schedule in schedules) {
                // Only the time of day matters, so the parsed date part is ignored.
                val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                var departureTime: Date? = null
                try {
                    departureTime = timeFormat.parse(schedule.tripDepartureTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                departureTime?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()

                    val departureCalendar = Calendar.getInstance()
                    departureCalendar.time = departureTime
                    val currentTimeInSec = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                            calendar.get(Calendar.MINUTE) * 60 +
                            calendar.get(Calendar.SECOND)
                    val departureTimeInSec = departureCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                            departureCalendar.get(Calendar.MINUTE) * 60 +
                            departureCalendar.get(Calendar.SECOND)

                    // The comparison is strict, so a train leaving this exact second is passed
                    // over.
                    if (departureTimeInSec > currentTimeInSec) {
                        return schedules.indexOf(schedule)
                    }
                }
            }
        }
        return 0
    }


    /**
     * The picker is shown only while the fragment has a fragment manager, under the tag
     * datePicker.
     */
    private fun onDatePickerButtonClickListener() {
        buttonSchedulesDate.setOnClickListener {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setListener(DatePickedListener(this))
            fragmentManager?.let { manager ->
                datePickerFragment.show(manager, "datePicker")
            }
        }
    }

    /**
     * Swapping needs both stops, a non-blank destination id and a date.
     */
    private fun onSwapImageClick() {
        imageViewSwap?.setOnClickListener {
            if (originStop != null && destinationStop != null) {
                destinationStop?.identifier?.let { id ->
                    if (id.isNotBlank() && selectedDate != null) {
                        // Re-selecting the old destination as the origin fires the origin
                        // listener, which loads its destinations; displayDestinationStops then
                        // selects this pending stop as the new destination.
                        pendingOriginStop = originStop
                        val position: Int = getPosition(originStops, destinationStop!!.identifier)
                        // The adapter is rebuilt over the same origin list before the old
                        // destination's position is selected.
                        originAdapter = OriginDestinationSpinnerAdapter(context as Activity, true, originStops)
                        spinnerOrigin?.adapter = originAdapter
                        spinnerOrigin?.setSelection(position)
                    }
                }
            }
        }

    }

    private fun setAgencies(agencies: List<Agency>?) {
        // Throws if the view model publishes a null agency list; the stored list is passed to each
        // table adapter.
        this.agencies = agencies!!
    }


    private fun setBuyButtonEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            // The disabled look is the theme accent colour with alpha 0x1A, about 10% opacity.
            val disabledColor = ColorUtils.setAlphaComponent(getConfHelper().accentThemeBacgroundColor, 0x1A)
            buttonBuy?.backgroundTintList = ColorStateList.valueOf(disabledColor)
        } else {
            buttonBuy?.backgroundTintList = ColorStateList.valueOf(getConfHelper().backgroundThemeAccentColor)
        }
        // Enables or disables the button together with its tint.
        buttonBuy?.isEnabled = isEnabled
    }

    private fun onBuyClick() {
        buttonBuy?.setOnClickListener {
            // Opens ticket purchase for the chosen stop pair, with both stop names joined by " / "
            // as the category title.
            if (originStop != null && destinationStop != null && selectedDate != null) {
                val buyTicketsIntent = Intent(activity, BuyTicketsActivity::class.java)
                buyTicketsIntent.putExtra("gtfs_origin_stop_id", originStop!!.identifier)
                buyTicketsIntent.putExtra("gtfs_destination_stop_id", destinationStop!!.identifier)
                buyTicketsIntent.putExtra("categoryName", originStop!!.stopName + " / " + destinationStop!!.stopName)
                buyTicketsIntent.putExtra("from_native_schedule", true)
                activity?.startActivity(buyTicketsIntent)
            }
        }
    }

    /**
     * Called with the current date from onViewCreated; when both stops have identifiers it also
     * requests stop times for the new date.
     */
    fun setDate(date: Date) {
        selectedDate = date
        buttonSchedulesDate?.text = makePrettyDate(date)

        // Choosing today asks the next result list to scroll to the upcoming departure.
        if (DateUtils.isToday(date.time)) {
            scrollToCurrentTime = true
        }

        originStop?.let { originStop ->
            originStop.identifier?.let { originId ->
                destinationStop?.let { destinationStop ->
                    destinationStop.identifier?.let { destinationId ->
                        viewModel.getStopTimes(originId, destinationId, date)
                    }
                }
            }
        }
    }

    private fun makePrettyDate(dateSelected: Date): String {
        // Full weekday name, abbreviated month with a dot, two-digit day and four-digit year, in
        // the device locale.
        val simpleDateFormat = SimpleDateFormat("EEEE, MMM. dd, yyyy", Locale.getDefault())
        return simpleDateFormat.format(dateSelected)
    }

    /**
     * Items are matched to the four header columns by index; with three items the first three
     * columns get names and the fourth is hidden.
     */
    private fun setSchedulesItem(schedulesItem: List<ScheduleItem>?) {
        this.scheduleItems = schedulesItem
        // Header columns; a column without a matching schedule item is hidden.
        val textViewList: MutableList<TextView?> = mutableListOf(header?.findViewById(R.id.textViewTrain), header?.findViewById(R.id.textViewDeparts), header?.findViewById(R.id.textViewArrivals), header?.findViewById(R.id.textViewTrips))
        for (i in textViewList.indices) {
            // A null list hides every column.
            if (scheduleItems != null && (scheduleItems!!.size - 1) >= i) {
                textViewList[i]?.text = schedulesItem?.get(i)?.name
            } else {
                textViewList[i]?.visibility = View.GONE
            }
        }
        // The header takes the theme's collection background colour whatever items arrived.
        header.setBackgroundColor(getConfHelper().collectionThemeBackgroundColor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
