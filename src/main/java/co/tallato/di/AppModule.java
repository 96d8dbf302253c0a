/*
 * Dagger module that holds the Application given at construction and provides it, the app's
 * private SharedPreferences file, and the two schedulers the use cases run on. Background work
 * goes to the io scheduler, under "Thread", and results come back on the Android main thread,
 * under "PostExecution".
 */
package co.tallato.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // The fixed file name "tallato" with MODE_PRIVATE means every injection point reads and
        // writes the same preferences, which are open only to this app.
        return application.getSharedPreferences("tallato", Context.MODE_PRIVATE);
    }

    @Provides
    @Named("Thread")
    Scheduler provideThreadScheduler() {
        return Schedulers.io();
    }

    @Provides
    @Named("PostExecution")
    Scheduler providePostExecutionScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
