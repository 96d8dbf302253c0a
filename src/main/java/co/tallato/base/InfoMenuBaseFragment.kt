package co.tallato.base

import android.content.SharedPreferences
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import co.tallato.R
import javax.inject.Inject

/**
 * An MVVM screen with an info menu item (shown once the screen calls setHasOptionsMenu(true)) that
 * opens the screen's about dialog. A screen may show that dialog by itself the first time it opens.
 */
abstract class InfoMenuBaseFragment : BaseMvvmFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /** The screen's name, which keys its "about dialog shown" flag. */
    abstract fun getScreenName(): String

    open fun shouldShowPopupOnFirstOpen(): Boolean = false

    abstract fun showAboutScreenDialog()

    override fun onResume() {
        super.onResume()
        val key = "info_popup_shown_" + getScreenName()
        if (shouldShowPopupOnFirstOpen() && !sharedPreferences.getBoolean(key, false)) {
            sharedPreferences.edit().putBoolean(key, true).apply()
            showAboutScreenDialog()
        }
    }

    fun showDialog(title: String, message: String, buttonText: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            showAboutScreenDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
