package co.tallato.schedules

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

/** Passes the date picked in the date picker to the schedules screen. */
class DatePickedListener(private val fragment: SchedulesActivityFragment) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        fragment.setDate(calendar.time)
    }
}
