package co.tallato

import android.app.Application
import co.tallato.di.AppComponent
import co.tallato.di.AppModule
import co.tallato.di.DaggerAppComponent

/** The app: builds the Dagger component every screen injects from, and starts analytics. */
class CustomerMobileApp : Application() {

    companion object {
        lateinit var component: AppComponent

        var appComponent: AppComponent
            get() = component
            set(value) {
                component = value
            }

        /** Set when the rating pop-up is to be shown on the tickets screen. */
        var ratingPopUpRequired = false

        fun getIsRatingPopUPRequired() = ratingPopUpRequired
    }

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }
}
