/*
 * Dagger component that builds the app-wide object graph from AppModule and RepositoryModule. Its
 * provision methods hand out the Application, SharedPreferences, both named schedulers,
 * ConfHelper, RxUtils, the analytics adapter and some use cases and view models to any code
 * holding the component. Its inject methods fill the @Inject fields of the activities, fragments,
 * adapters and presenters listed. It is built with an AppModule that carries the Application.
 */
package co.tallato.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Named;
import javax.inject.Singleton;

import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.CountlyAnalytics;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import dagger.Component;
import rx.Scheduler;

@Singleton
@Component(modules = {AppModule.class, RepositoryModule.class})
public interface AppComponent {
    Application application();

    SharedPreferences sharedPreferences();

    // The qualifier string must match AppModule's @Named exactly; "Thread" yields the io scheduler
    // and "PostExecution" the Android main thread.
    @Named("Thread")
    Scheduler threadScheduler();

    @Named("PostExecution")
    Scheduler postExecutionScheduler();

    ConfHelper confHelper();

    RxUtils rxUtils();

    AnalyticsPlatformAdapter analyticsPlatformAdapter();

    // Each inject method fills the @Inject fields of the exact type named and its supertypes; a
    // subclass passed in does not get its own fields injected.
    void inject(AddPaymentCardActivity activity);

    void inject(CountlyAnalytics countlyAnalytics);

    void inject(co.tallato.authentication.sign_in.SignInFragment fragment);

    void inject(co.tallato.purchase_history.PurchaseHistoryFragment fragment);

    void inject(co.tallato.purchase_history.PurchaseHistoryPresenter presenter);

    void inject(co.tallato.purchase_history.PurchaseHistoryAdapter adapter);

    void inject(co.tallato.purchase_history.OrderHistoryFragment fragment);

    void inject(co.tallato.receipt.ReceiptFragment fragment);

    void inject(co.tallato.receipt.CardsPaidWithAdapter adapter);

    void inject(co.tallato.receipt.ReceiptPassAdapter adapter);

    // A provision method like this builds a fresh object through its @Inject constructor on each
    // call unless that class is scoped.
    co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase orderHistoryUseCase();


    void inject(co.tallato.add_payment_methods.AddPaymentMethodsFragment fragment);

    void inject(co.tallato.add_card.PaymentCardFragment fragment);

    void inject(co.tallato.appnotification.NotificationFragment fragment);

    void inject(co.tallato.use_tickets.UseTicketsUIComponent component);
    void inject(co.tallato.manage.CreateVirtualCardFragment fragment);

    void inject(co.tallato.manage.LinkExistingCardFragment fragment);

    // Two LinkExistingCardFragment classes in different packages get separate inject methods;
    // Dagger tells them apart by full type name.
    void inject(co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment fragment);

    void inject(co.tallato.manage.AvailablePassesFragment fragment);

    co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel getLinkExistingCardViewModel();

    void inject(co.tallato.use_tickets.FareMediumFragment fragment);

    void inject(co.tallato.buy_tickets.StoreFiltersFragment fragment);

    void inject(co.tallato.buy_tickets.StoreFiltersAdapter adapter);

    void inject(co.tallato.buy_tickets.BuyTicketsActivityFragment fragment);

    void inject(co.tallato.schedules.SchedulesActivityFragment fragment);

    co.tallato.schedules.SchedulesViewModel getSchedulesViewModel();

    void inject(co.tallato.use_tickets.UseTicketsActivity activity);

    void inject(co.tallato.use_tickets.UseTicketsAvailableFragment fragment);

    void inject(co.tallato.use_tickets.UseTicketsActiveFragment fragment);

    void inject(co.tallato.use_tickets.TicketHistoryFragment fragment);
}
