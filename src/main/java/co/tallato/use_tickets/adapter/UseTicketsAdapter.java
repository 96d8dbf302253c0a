/*
 * Feeds a stack view with four sections. The first section holds fare media from this class's own
 * list, and the other three hold passes in the inherited secondData, thirdData and fourthData
 * lists. Passes for the second section go through a PublishSubject. Its subscription appends them,
 * sorts that whole list by earliest use end with the latest first, and then resets the section on
 * the main thread. Passes leave the fourth section through updatePassFromUnavailableSection, which
 * either unlocks them in place or moves them by status. UUID lookups compare case-insensitively.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.widgets.stackview.StackAdapter;
import co.tallato.widgets.stackview.StackViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class UseTicketsAdapter extends StackAdapter<Pass, RowViewHolder> {

  /**
   * Orders by getEarliestPassUseEnd in descending order. If lhs ends at t=5 and rhs at t=10,
   * rhs.compareTo(lhs) is positive, so rhs sorts first. A null pass, or a pass with no end date,
   * goes after every dated pass.
   */
  private final static Comparator<Pass> ACTIVE_PASS_COMPARATOR = (lhs, rhs) -> {

    Calendar lhsDate = lhs == null ? null : lhs.getEarliestPassUseEnd();
    Calendar rhsDate = rhs == null ? null : rhs.getEarliestPassUseEnd();

    //Sort nulls to the back so they don't error out
    if (lhsDate == null ^ rhsDate == null) //Use boolean xor operator
    {
      return lhsDate == null ? 1 : -1;
    }

    //Both are null, they are equal.
    if (lhsDate == null && rhsDate == null) {
      return 0;
    }

    return rhsDate.compareTo(lhsDate);
  };

  /**
   * Each list pushed here is appended to secondData and sorted there by the subscription that
   * createSortingSubscription builds.
   */
  private final PublishSubject<List<Pass>> activePassSorter = PublishSubject.create();
  /**
   * Replaced whenever addSecondList finds it ended or unsubscribed, so sorting resumes after an
   * error or after cleanUp.
   */
  private Subscription activePassSortSubscription;

  private final List<FareMedium> fareMedia = new ArrayList<>();

  @Inject
  ConfHelper confHelper;

  @Inject
  PassViewFactory passViewFactory;

  /**
   * Only the application context is kept. Injection runs before the subscription is built, so
   * passViewFactory is set before any holder is created.
   */
  public UseTicketsAdapter(Context context) {
    super(context.getApplicationContext());
    CustomerMobileApp.Companion.getComponent().inject(this);
    activePassSortSubscription = createSortingSubscription();
  }

  @Override
  protected RowViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
    // Type 0 gets a fare-medium holder. Every other type gets a pass holder created with true.
    switch (viewType) {
      case 0:
        return passViewFactory.createFareMediumHolderConfigs(parent);
      case 1:
        return passViewFactory.createPassViewHolderConfigs(parent, true);
      case 2:
        return passViewFactory.createPassViewHolderConfigs(parent,true);
      case 3:
        return passViewFactory.createPassViewHolderConfigs(parent, true);
      default:
        return passViewFactory.createPassViewHolderConfigs(parent,true);
    }
  }

  /**
   * Appends without removing duplicates, then resets the first section so the new count from
   * getFirstSectionCount takes effect.
   */
  public void addFareMedia(@NonNull List<FareMedium> fareMedia) {
    this.fareMedia.addAll(fareMedia);
    notifyFirstListReset();
  }

  public void notifyFirstList() {
    notifyFirstListReset();
  }

  @Override
  public int getFirstSectionCount() {
    return fareMedia.size();
  }

  @Override
  public void onBindFirstSectionViewHolder(RowViewHolder holder, int position) {
    holder.bindFareMedium(fareMedia.get(position));
  }

  @Override
  protected void bindFirstSectionView(Pass item, int position, RowViewHolder holder) {
  }

  @Override
  protected void bindSecondSectionView(Pass item, int position, RowViewHolder holder) {
    holder.bindPass(item,false);
  }

  @Override
  protected void bindThirdSectionView(Pass item, int position, RowViewHolder holder) {
    holder.bindPass(item,false);
  }

  @Override
  protected void bindFourthSectionView(Pass item, int position, RowViewHolder holder) {
    // Only the fourth section passes true to bindPass; the second and third pass false.
    holder.bindPass(item, true);
  }

  @Override
  public void clear() {
    // Fare media are cleared here because the parent's clear only knows about the lists it holds.
    this.fareMedia.clear();
    super.clear();
  }

  @Override
  public void addSecondList(@NonNull List<Pass> passes) {
    //If not active, create subscription
    if (!isSortingSubActive()) {
      activePassSortSubscription = createSortingSubscription();
    }

    activePassSorter.onNext(passes);
  }

  @Nullable
  public Pass getSelectedPass(@NonNull StackViewLayout stackViewLayout) {
    // Returns null when the selected section and index don't resolve to a pass, for example when a
    // fare medium is selected.
    return getItemAt(stackViewLayout.getSelectedSection(), stackViewLayout.getSelectedItemIndex());
  }

  /*When a ticket or fare medium is unlocked and made available, it is looked up in the
     unavailable section. If this item is locked, unlock it. Otherwise, use the status to
     determine which section to place it in.
     If this item is attempting to be updated and it isn't in the unavailable list, something has
      gone wrong.
     */

  public void updatePassFromUnavailableSection(@NonNull Pass passToUpdate) {
    int indexOfPass = -1;
    for (int i = 0; i < fourthData.size(); i++) {
      if (fourthData.get(i).getUuid().trim().equalsIgnoreCase(passToUpdate.getUuid())) {
        indexOfPass = i;
        break;
      }
    }

    if (indexOfPass == -1) {
      Timber.e("Move command issued, but pass not found in list");
      return;
    }

    int destinationIndex = -1;

    // Only "USING" and "USABLE" give a destination: section 1 and section 2 respectively. Any
    // other status leaves it at -1.
    switch (passToUpdate.getStatus()) {
      case "USABLE":
        destinationIndex = 2;
        break;
      case "USING":
        destinationIndex = 1;
        break;
    }

    // A locked pass is unlocked and stays in section 3, replaced by the caller's object. Only an
    // unlocked pass with a known status is moved.
    if (passToUpdate.getLockedReason() != -1) {
      passToUpdate.setLockedReason(-1);
      replaceItem(passToUpdate, indexOfPass, 3);

    } else if (destinationIndex != -1) {
      // The stored item is unlocked, not passToUpdate, because that stored object is the one that
      // moves.
      fourthData.get(indexOfPass).setLockedReason(-1);

      moveItem(3, indexOfPass, destinationIndex);

    } else {
      Timber.e("Error in determining destination of pass");
    }
  }

  //Whether the sorting subscription is still active
  private boolean isSortingSubActive() {
    return activePassSortSubscription != null && !activePassSortSubscription.isUnsubscribed();
  }

  private Subscription createSortingSubscription() {
    return activePassSorter
        .subscribeOn(Schedulers.computation())
        .map(passes -> {
          // Adds to the existing section contents instead of replacing them, then re-sorts
          // everything with ACTIVE_PASS_COMPARATOR.
          secondData.addAll(passes);
          Collections.sort(secondData, ACTIVE_PASS_COMPARATOR);
          return secondData;
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(passes -> notifySecondListReset())
        .doOnError(throwable -> Timber.e(throwable.toString()))
        .doOnSubscribe(()-> Timber.d("Created sorting subscription"))
        // The error is logged above; this handler keeps it from being rethrown. The ended
        // subscription is created again on the next sort.
        .subscribe(passes -> { }, throwable -> { });
  }

  @Override
  public void cleanUp() {
    super.cleanUp();
    // Null only if construction failed before the subscription was built.
    if (activePassSortSubscription != null) {
      activePassSortSubscription.unsubscribe();
    }
    Timber.d("Active pass sorter unsubscribed");
  }

  @Nullable
  public Pass getPassWithUuid(@NonNull String passUuid) {
    // Searches sections in the order second, third, fourth and returns the first match. Fare media
    // are not searched.
    for (Pass pass : secondData) {
      if (pass.getUuid().equalsIgnoreCase(passUuid)) {
        return pass;
      }
    }

    for (Pass pass : thirdData) {
      if (pass.getUuid().equalsIgnoreCase(passUuid)) {
        return pass;
      }
    }

    for (Pass pass : fourthData) {
      if (pass.getUuid().equalsIgnoreCase(passUuid)) {
        return pass;
      }
    }

    Timber.e("Fatal, pass not found in adapter");
    return null;
  }

  public ArrayList<Pass> getAllPasses() {
    // A new list, so callers can change it without touching the adapter. It holds no fare media.
    ArrayList<Pass> allPasses = new ArrayList<>();
    allPasses.addAll(secondData);
    allPasses.addAll(thirdData);
    allPasses.addAll(fourthData);
    return allPasses;
  }

  public void updateFareMedium(FareMedium fareMedium) {
    // Replaces only the first medium with the same UUID, ignoring case. With no match, nothing
    // changes and no reset is sent.
    for (int i = 0; i < fareMedia.size(); i++) {
      if (!fareMedium.getUuid().equalsIgnoreCase(fareMedia.get(i).getUuid())) {
        continue;
      }

      fareMedia.set(i, fareMedium);
      notifyFirstListReset();
      break;
    }
  }
}
