/*
 * Shows the passes held on one fare medium: its nickname and printed number at the top and the
 * list of fares below. The medium comes from the fragment arguments that newInstance fills, and it
 * is read in onViewCreated. That read happens after the bound views exist, because the method
 * writes to them straight away. When the medium has no contents or no fares, an empty state with a
 * go back action replaces the list.
 */
package co.tallato.manage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import javax.inject.Inject;

public class AvailablePassesFragment extends BaseMvpFragment<AvailablePasses.View, AvailablePasses.Presenter> implements
    AvailablePasses.View {
  /**
   * Key under which newInstance stores the medium and onViewCreated reads it back.
   */
  private static final String ARG_FARE_MEDIUM = "fareMedium";
  /** Read from the arguments, so a recreated fragment shows its own medium. */
  private FareMedium fareMedium;
  @BindView(R.id.emptyStateLayout)
  EmptyStateLayout emptyStateLayout;
  @BindView(R.id.textViewFareMediaNickname)
  TextView textViewFareMediaNickname;
  @BindView(R.id.textViewId)
  TextView textViewId;
  @BindView(R.id.recyclerViewFares)
  RecyclerView recyclerViewAvailablePasses;
  @Inject
  ConfHelper confHelper;
  @Inject
  AvailablePasses.Presenter presenter;
  private FaresAdapter faresAdapter;

  /**
   * The medium is stored as a Serializable in the arguments Bundle, so a fragment that the system
   * recreates gets the same medium back.
   */
  public static AvailablePassesFragment newInstance(FareMedium fareMedium) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(ARG_FARE_MEDIUM, fareMedium);
    AvailablePassesFragment fragment = new AvailablePassesFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected void setBackgroundThemeColors() {
  }

  @Override
  protected void setDataThemeColors() {
    // Both header labels use the background theme's primary text color, while the list takes the
    // data theme background in onViewCreated.
    textViewFareMediaNickname.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    textViewId.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
  }

  @Override
  protected void setAccentThemeColors() {
  }

  @Override
  protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  /**
   * Hands the base class the injected presenter instead of creating one here.
   */
  @NonNull @Override public AvailablePasses.Presenter createPresenter() {
    return presenter;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // requireArguments throws IllegalStateException when the fragment was created without
    // arguments, as happens when newInstance is bypassed.
    fareMedium = (FareMedium) requireArguments().getSerializable(ARG_FARE_MEDIUM);
    textViewFareMediaNickname.setText(fareMedium.getNickname());
    // The printed card number is put into the fare_medium_id string resource with String.format.
    textViewId.setText(String.format(textViewId.getContext().getString(R.string.fare_medium_id), fareMedium.getPrintedCardNumber()));
    faresAdapter = new FaresAdapter(confHelper);
    // The empty state is chosen when there are no contents at all or when the contents hold an
    // empty fares list.
    if (fareMedium.getFareMediumContents() == null || fareMedium.getFareMediumContents().getFares().isEmpty()) {
      // The go back action finishes the hosting activity, not just this fragment.
      View.OnClickListener goBackClickListener = v -> getActivity().finish();
      emptyStateLayout.showError(R.drawable.available_passes_empty_state,
          getString(R.string.use_tickets_no_available_passes), null,
          getString(R.string.use_tickets_go_back), goBackClickListener);
      recyclerViewAvailablePasses.setVisibility(View.GONE);
    } else {
      faresAdapter.addAll(fareMedium.getFareMediumContents().getFares());
      emptyStateLayout.showContent();
      recyclerViewAvailablePasses.setVisibility(View.VISIBLE);
    }
    // The adapter is attached in both branches, so the list always has one; in the empty case it
    // holds no items and the list is hidden.
    recyclerViewAvailablePasses.setAdapter(faresAdapter);
    recyclerViewAvailablePasses.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_available_passes;
  }

  @Override
  protected void onOffline() {
  }

  @Override
  protected void onOnline() {
  }

}
