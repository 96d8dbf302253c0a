/*
 * Loads the user's passes into cloud and device lists and moves a pass between them, reporting
 * progress and errors to the attached view. getPasses cancels any earlier load, resets the view
 * and asks the network layer for passes. The network layer answers through onCloudPasses,
 * onLocalPasses and onError. transferPass sends a TransferPassRequest, which answers through the
 * two transfer callbacks. The cloud results are filtered with RxJava, and those subscriptions are
 * collected so the next getPasses can drop them. Each view call is guarded by isViewAttached,
 * since callbacks can arrive after the view has detached.
 */
package co.tallato.ticket_storage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.BMError;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.TransferPassRequest;
import co.tallato.sdk.network_impl.BMNetwork;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TicketStoragePresenter extends MvpBasePresenter<TicketStorageView>
    implements GetPasses.GetPassesCallback, TransferPassRequest.TransferPassRequestListener {
  /**
   * Destination codes for transferPass; any value other than Device is treated as Cloud.
   */
  public static final int Device = 0;
  public static final int Cloud = 1;

  /**
   * Holds the cloud-filtering subscriptions; clear() unsubscribes them but leaves the composite
   * usable for later loads.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  @Inject
  RxUtils rxUtils;

  @Inject
  BMNetwork bmNetwork;

  TicketStoragePresenter() {
    // rxUtils and bmNetwork are filled from the app component here, so they are ready as soon as
    // construction returns.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  void getPasses(@Nullable Activity activity) {
    // Cancelling first keeps a late result from an earlier load from landing in the view after
    // reset.
    cancelRequests();
    if (isViewAttached()) {
      getView().reset();
      getView().showLoadingPasses();
    }

    // With a null activity the view still shows loading, but no request is sent.
    if (activity != null) {
      bmNetwork.getPasses(activity, this);
    }
  }

  void transferPass(@Nullable Activity activity, @NonNull Pass passToTransfer, int transferDestination) {
    if (activity != null) {
      if (isViewAttached()) {
        getView().showTransferPassDialog();
      }

      String destination;
      // Only 0 maps to "device"; 1, or an unexpected value such as 5, maps to "cloud".
      if (transferDestination == Device) {
        destination = "device";
      } else {
        destination = "cloud";
      }
      new TransferPassRequest(activity, this, null, passToTransfer.getUuid(), destination).execute();
    }
  }

  private void cancelRequests() {
    bmNetwork.cancelGetPasses();
    subscriptions.clear();
  }

  @Override
  public void onCloudPasses(Passes cloudPasses) {
    if (cloudPasses != null) {
      // Keeps only non-null passes whose lockedToDevice is empty; the filtered list is delivered
      // after rxUtils.applySchedulers is composed in.
      Subscription subscription = Observable.from(cloudPasses.getPasses())
          .filter(pass -> pass != null && pass.getLockedToDevice().isEmpty())
          .toList()
          .compose(rxUtils.applySchedulers())
          .subscribe(passes -> {
            if (isViewAttached()) {
              getView().hideLoadingPasses();
              getView().setCloudPasses(passes);
            }
          });
      subscriptions.add(subscription);
    }
  }

  @Override
  public void onLocalPasses(ArrayList<Pass> passes) {
    // Device passes are shown unfiltered and do not hide the loading indicator; only cloud results
    // or a default-branch error do that.
    if (isViewAttached()) {
      getView().setDevicePasses(passes);
    }
  }


  @Override
  public void onError(@Nullable BMErrors errors) {
    if (errors != null) {
      // Only the first error's code picks the branch; any further errors are ignored.
      int firstErrorCode = errors.getErrors().get(0).getCode();

      switch (firstErrorCode) {
        case 401:
          if (isViewAttached()) {
            getView().closeSession();
          }
          break;
        case 50011:
          if (isViewAttached()) {
            getView().showDeviceLostOrStolenError();
          }

          // This logout runs even when no view is attached, so the session ends regardless of the
          // screen.
          TallatoSDK.logout(CustomerMobileApp.Companion.getComponent().application());
          break;
        case 50020:
          if (isViewAttached()) {
            getView().showSessionExpiredError(errors.getErrors().get(0).getMessage());
          }

          TallatoSDK.logout(CustomerMobileApp.Companion.getComponent().application());
          break;
        case 10000:
          if (isViewAttached()) {
            getView().showAppUpdateDialog();
          }

          break;
        // Unrecognised codes show the first error's message, with loading hidden so the list area
        // is not left spinning.
        default:
          String message = extractError(errors);

          if (isViewAttached()) {
            getView().hideLoadingPasses();
            getView().showDefaultError(message);
          }
      }
    }
  }

  @Override
  public void onTransferPassRequestSuccess(Passes passes) {
    // If no view is attached, the transfer result is dropped entirely.
    if (isViewAttached()) {
      getView().reset();
      ArrayList<Pass> devicePasses = new ArrayList<>();
      ArrayList<Pass> cloudPasses = new ArrayList<>();
      // The response carries all passes, which are split by the same rule as onCloudPasses: an
      // empty lockedToDevice goes to cloud, and a non-empty one goes to device.
      for (Pass pass : passes.getPasses()) {
        if (pass.getLockedToDevice().isEmpty()) {
          cloudPasses.add(pass);
        } else {
          devicePasses.add(pass);
        }
      }
      getView().setDevicePasses(devicePasses);
      getView().setCloudPasses(cloudPasses);
      getView().hideTransferPassDialog();
    }
  }

  @Override
  public void onTransferPassRequestError(BMErrors errors) {

    // Unlike onError, there are no 401 or 50020 branches here, so those codes fall through to the
    // default message.
    int firstErrorCode = errors.getErrors().get(0).getCode();
    switch (firstErrorCode) {
      case 50011:
        if (isViewAttached()) {
          getView().showDeviceLostOrStolenError();
        }

        TallatoSDK.logout(CustomerMobileApp.Companion.getComponent().application());
        break;
      case 10000:
        if (isViewAttached()) {
          getView().showAppUpdateDialog();
        }

        break;
      default:
        String message = extractError(errors);
        if (isViewAttached()) {
          getView().hideTransferPassDialog();
          getView().showDefaultError(message);
        }
    }
  }

  @NonNull
  private String extractError(@Nullable BMErrors errors) {
    if (errors != null) {
      List<BMError> errorList = errors.getErrors();
      if (errorList != null) {
        if (!errorList.isEmpty()) {
          return errorList.get(0).getMessage();
        }
      }
    }
    return "";
  }
}
