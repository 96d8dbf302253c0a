package co.tallato.domain.interactor;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.Result;
import co.tallato.sdk.model.common.BMError;

import java.util.Collections;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every use case: buildObservable describes the work over the repository; the work runs on the
 * thread scheduler and answers on the post-execution scheduler. SDK errors reach callers as
 * TallatoException.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, R, Repo> {

    public interface RequestValues {
    }

    protected final Repo repository;
    protected final Scheduler threadScheduler;
    protected final Scheduler postExecutionScheduler;
    protected final Application application;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected UseCase(Repo repository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
                      Application application) {
        this.repository = repository;
        this.threadScheduler = threadScheduler;
        this.postExecutionScheduler = postExecutionScheduler;
        this.application = application;
    }

    protected abstract Observable<R> buildObservable(Q requestValues);

    public Observable<R> getObservable(Q requestValues) {
        return Observable.defer(() -> buildObservable(requestValues))
                .onErrorResumeNext(error -> Observable.error(TallatoException.from(error)))
                .subscribeOn(threadScheduler)
                .observeOn(postExecutionScheduler);
    }

    /** Runs the work once; the subscriber gets its single value or its error. */
    public void singleExecute(Q requestValues, SingleSubscriber<R> subscriber) {
        subscriptions.add(getObservable(requestValues).toSingle().subscribe(subscriber));
    }

    /** Runs the work once; the LiveData holds Loading, then Success with the value or Failure with the error. */
    public LiveData<Result<R>> getLiveData(Q requestValues) {
        MutableLiveData<Result<R>> liveData = new MutableLiveData<>();
        publish(liveData, new Result.Loading<>());
        subscriptions.add(getObservable(requestValues).toSingle().subscribe(
                value -> publish(liveData, new Result.Success<>(value)),
                error -> publish(liveData, new Result.Failure<>(Collections.singletonList(toBMError(error))))));
        return liveData;
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    private static BMError toBMError(Throwable error) {
        if (error instanceof TallatoException) {
            TallatoException exception = (TallatoException) error;
            return new BMError(exception.getStatusCode(), exception.getUserFacingMessage());
        }
        return new BMError(0, error.getMessage());
    }

    private static <T> void publish(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
