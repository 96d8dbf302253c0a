package co.tallato.helpers;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/** Runs a stream's work on the thread scheduler and delivers its results on the post-execution one. */
public class RxUtils {

    private final Scheduler threadScheduler;
    private final Scheduler postExecutionScheduler;

    @Inject
    public RxUtils(@Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler) {
        this.threadScheduler = threadScheduler;
        this.postExecutionScheduler = postExecutionScheduler;
    }

    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(threadScheduler).observeOn(postExecutionScheduler);
    }
}
