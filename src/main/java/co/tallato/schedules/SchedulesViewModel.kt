/*
 * Runs four lookups through single-shot use cases and publishes each answer into its own LiveData,
 * which the screen reads through read-only getters. Agencies and origin stops need no input,
 * destinations need the chosen origin Stop, and departures need origin and destination ids plus a
 * date. The list's columns are not fetched; they are pushed in directly through loadScheduleItems.
 * Clearing the ViewModel unsubscribes all four use cases.
 */
package co.tallato.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase
import co.tallato.domain.interactor.schedules.GetDestinationStops
import co.tallato.domain.interactor.schedules.GetOriginStops
import co.tallato.domain.interactor.schedules.GetSchedules
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.schedules.ScheduleItem
import rx.SingleSubscriber
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/** The schedules screen's data: agencies, origin and destination stops, departures and the list's columns. */
class SchedulesViewModel @Inject constructor(
        private val getAgenciesUseCase: GetAgenciesUseCase,
        private val getOriginStops: GetOriginStops,
        private val getDestinationStops: GetDestinationStops,
        private val getSchedules: GetSchedules) : ViewModel() {

    private val agencies = MutableLiveData<List<Agency>>()
    private val originList = MutableLiveData<List<Stop>>()
    private val destinations = MutableLiveData<List<Stop>>()
    private val stopList = MutableLiveData<List<Schedule>>()
    private val schedule = MutableLiveData<List<ScheduleItem>>()

    val agenciesLiveData: LiveData<List<Agency>> get() = agencies
    val originListLiveData: LiveData<List<Stop>> get() = originList
    val destinationsLiveData: LiveData<List<Stop>> get() = destinations
    val stopListLiveData: LiveData<List<Schedule>> get() = stopList
    val scheduleLiveData: LiveData<List<ScheduleItem>> get() = schedule

    fun getAgencies() {
        getAgenciesUseCase.singleExecute(GetAgenciesUseCase.Values(), into(agencies))
    }

    fun getOriginList() {
        getOriginStops.singleExecute(GetOriginStops.Values(), into(originList))
    }

    fun getDestinations(stop: Stop) {
        getDestinationStops.singleExecute(GetDestinationStops.Values(stop), into(destinations))
    }

    fun getStopTimes(originId: String, destinationId: String, date: Date) {
        getSchedules.singleExecute(GetSchedules.Values(originId, destinationId, date), into(stopList))
    }

    fun loadScheduleItems(items: List<ScheduleItem>) {
        // Assigns through setValue, so it must be called on the main thread, as LiveData requires.
        schedule.value = items
    }

    /** Sets the answer into the LiveData; a failure leaves an empty list. */
    private fun <T> into(liveData: MutableLiveData<List<T>>) = object : SingleSubscriber<List<T>>() {
        override fun onSuccess(value: List<T>) {
            // setValue runs here too, so the use cases' answers must be delivered on the main
            // thread.
            liveData.value = value
        }

        // An error is logged and turned into an empty list, so observers cannot tell a failed
        // lookup from one that found nothing, and any earlier list is replaced.
        override fun onError(error: Throwable) {
            Timber.e(error)
            liveData.value = emptyList()
        }
    }

    override fun onCleared() {
        getAgenciesUseCase.unsubscribe()
        getOriginStops.unsubscribe()
        getDestinationStops.unsubscribe()
        getSchedules.unsubscribe()
    }
}
