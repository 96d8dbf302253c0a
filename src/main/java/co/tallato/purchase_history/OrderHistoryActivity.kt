/*
 * Extends MasterActivity with the order history layout and no hamburger menu. It sets the toolbar
 * title from a string resource once super.onCreate has run.
 */
package co.tallato.purchase_history

import android.os.Bundle
import co.tallato.R
import co.tallato.base.MasterActivity

/** Hosts OrderHistoryFragment (layout activity_order_history) under the screen title. */
class OrderHistoryActivity : MasterActivity() {

    val screenTitle: String
        get() = getString(R.string.screen_title_order_history)

    override fun getLayoutRes(): Int = R.layout.activity_order_history

    override fun useHamburgerMenu(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(screenTitle)
    }
}
