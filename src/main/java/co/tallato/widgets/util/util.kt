package co.tallato.widgets.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import co.tallato.southshore.R

/** True when the device has a connected network. */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

/** Tells the user that the action needs an internet connection. */
fun Context.connectionErrorDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.connection_error_title)
        .setMessage(R.string.connection_error_message)
        .setPositiveButton(R.string.ok, null)
        .show()
}

/** Tells the user that a newer version of the app is required. */
fun Context.appUpdateDialog() {
    AlertDialog.Builder(this)
        .setTitle(R.string.app_update_title)
        .setMessage(R.string.app_update_message)
        .setPositiveButton(R.string.ok, null)
        .show()
}

/** Hides the soft keyboard from the view that has the focus. */
fun Activity.hideKeyboard() {
    currentFocus?.let { focus ->
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }
}

/** Makes accessibility services read the field as required, by its hint. */
fun EditText.setRequiredAccessibilityDelegate(hint: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.hintText = context.getString(R.string.accessibility_required_field, hint)
        }
    })
}

/** With touch exploration on, puts the cursor after the text of each field when it gets focus. */
fun Context.setCursorForEditTextInAccessibilityMode(editTexts: List<EditText>) {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
        editTexts.forEach { editText ->
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) editText.setSelection(editText.text.length)
            }
        }
    }
}
