/*
 * Hosts the filter screen. It reads the fare medium, origin and destination stops and a category
 * name from the activity's intent, then asks the presenter for filter entities using the current
 * applied filters. Results are shown through StoreFiltersAdapter, and each selection there
 * replaces appliedFilters with the adapter's list and loads again. When selection is finished, the
 * fragment hides itself and adds BuyTicketsActivityFragment. It skips the back stack when both
 * stops are given, when the activity carries a product or fare uuid, or when no entities are
 * returned. It uses the back stack when every returned entity already has applied filters.
 */
package co.tallato.buy_tickets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreFiltersFragment extends BaseMvpFragment<StoreFilter.View, StoreFilter.Presenter>
        implements StoreFilter.View, StoreFiltersAdapter.SelectionCallback {
    /**
     * Back stack entry name used when the products list is opened with a way back to this screen.
     */
    private static final String BACK_STACK_NAME = "FILTER";
    @BindView(R.id.emptyStateLayout) EmptyStateLayout emptyStateLayout;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.recyclerView) LinearRecyclerView recyclerView;
    @Inject StoreFilter.Presenter presenter;
    @Inject ConfHelper confHelper;
    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;
    private StoreFiltersAdapter adapter;
    /**
     * Reusable buffer for the products screen title; each build resets it before joining values as
     * "A > B".
     */
    private StringBuilder builder = new StringBuilder();
    private List<EntityResult> results = new ArrayList<>();
    /**
     * Starts empty; after the first selection it is the adapter's own list.
     */
    private List<AppliedFilter> appliedFilters = new ArrayList<>();
    private String fareMediaId;
    private String originStopId;
    private String destinationStopId;
    private String categoryName;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_filter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps these fields, including appliedFilters and results, across configuration changes.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Any of these extras may be absent and stays null.
        fareMediaId = getActivity().getIntent().getStringExtra("fareMediumId");
        originStopId = getActivity().getIntent().getStringExtra("gtfs_origin_stop_id");
        destinationStopId = getActivity().getIntent().getStringExtra("gtfs_destination_stop_id");
        categoryName = getActivity().getIntent().getStringExtra("categoryName");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built for each created view; it keeps the application context, not the
        // activity.
        adapter = new StoreFiltersAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setPreserveFocusAfterLayout(true);
        // The loading state stays until the presenter answers or a network state change replaces
        // it.
        showLoading();
        analyticsPlatformAdapter.storeScreenDisplayed("Filter");
    }

    @Override
    protected void onOnline() {
        // With both stops known, the presenter is skipped and the products list opens filtered by
        // the two stops.
        if(originStopId != null && destinationStopId != null){
            appliedFilters.add(new AppliedFilter("gtfs_origin_stop_id", originStopId));
            appliedFilters.add(new AppliedFilter("gtfs_destination_stop_id", destinationStopId));
            navigateToProductsFragmentWithoutBackStack(); //with origin and destination given, we automatically navigate to the products list
        } else {
            // On first load appliedFilters is empty, so the presenter returns the top-level
            // entities.
            presenter.loadResults(appliedFilters, fareMediaId);
        }
    }

    @Override
    protected void onOffline() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().show();
        showNetworkConnectionErrorView();
    }

    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    protected void setBackgroundThemeColors() {
        textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cleanUp();
    }

    @NonNull
    @Override
    public StoreFilter.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onFilterSelected(List<AppliedFilter> appliedFilters) {
        // Keeps the adapter's list by reference, so later adapter changes are seen here too.
        this.appliedFilters = appliedFilters;
        presenter.loadResults(appliedFilters, fareMediaId);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        emptyStateLayout.showContent();
    }

    @Override
    public void setFilterResult(List<EntityResult> results) {
        // isUUIDEmpty returns false when the activity already names a product or fare, so the
        // filter list is skipped.
        if(!isUUIDEmpty()){
            navigateToProductsFragmentWithoutBackStack();
        } else {
            emptyStateLayout.showContent();
            if (results != null && !results.isEmpty()) {
                this.results = results;
                adapter.setResults(results);
                // An entity whose applied filters are null can still be chosen; an empty but
                // non-null list counts as already applied.
                boolean filtersAlreadyApplied = true;
                for (EntityResult result : results) {
                    if (result.getAppliedFilters() == null) {
                        filtersAlreadyApplied = false; //we received a list of entities that can still have filters selected
                    }
                }
                // Navigate automatically, keeping this screen on the back stack,
                // only when every entity already has applied filters.
                if (filtersAlreadyApplied) {
                    navigateToProductsFragmentWithBackStack();
                }
            } else { //We have no more content, hide the filters screen, navigate to filtered products list
                // Results may be null here, so the title text is rebuilt from the chosen filters.
                this.results = results;
                // Joins only non-empty values, for example "Bus > Monthly"; the title comes from
                // the chosen filters, not from the results.
                builder.setLength(0);
                for (AppliedFilter appliedFilter : appliedFilters) {
                    if (!TextUtils.isEmpty(appliedFilter.getValue())) {
                        builder.append(builder.length() == 0 ? "" : " > ").append(appliedFilter.getValue());
                    }
                }
                navigateToProductsFragmentWithoutBackStack();
            }
            // Logged only on the path that handled results; it is not logged when a product or
            // fare uuid is present.
            analyticsPlatformAdapter.storeFiltersLoadingCompleted(true);
        }
    }

    private boolean isUUIDEmpty() {
        // True only when both the activity's productUUID and fareId are empty.
        return TextUtils.isEmpty(((BuyTicketsActivity)getActivity()).productUUID) && TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).fareId);
    }

    @Override
    public void showLoading() {
        emptyStateLayout.showLoading(R.drawable.box_material, R.string.loading);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUnexpectedErrorView() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.oops, R.string.error_loading_message);
    }

    @Override
    public void showDeviceTimeErrorView() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_time_error,
                R.string.device_time_error_message);
    }

    @Override
    public void hideDeviceTimeErrorView() {

    }

    @Override
    public void showAppUpdateDialog() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().show();
        // The error view is shown with an empty message.
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, "");
        super.showAppUpdateDialog();
    }

    /*
        Builds the list of every selected filter value, joined as {filterValue > filterValue},
        for showing the applied filters in the list of products.
     */
    private void buildFilterValues() {
        // This is reached only after setFilterResult has checked that no entity has null applied
        // filters, so the inner loop has a list to walk.
        builder.setLength(0);
        for (EntityResult entityResult : results) {
            for (AppliedFilter appliedFilter : entityResult.getAppliedFilters()) {
                if (!TextUtils.isEmpty(appliedFilter.getValue())) {
                    String filterName = appliedFilter.getValue();
                    if (builder.length() == 0) {
                        builder.append(filterName);
                    } else {
                        builder.append(" > ");
                        builder.append(filterName);
                    }
                }
            }
        }
    }

    private void navigateToProductsFragmentWithoutBackStack() {
        BuyTicketsActivityFragment fragment;
        // A non-empty categoryName from the intent takes precedence over the built filter path as
        // the title.
        if(categoryName != null && !categoryName.equals("")){
            fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, categoryName);
        } else {
            fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString());
        }
        // Hides this fragment rather than replacing it, so its views and state remain; no back
        // stack entry is recorded here, so Back does not return to this screen.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.fragmentContainer, fragment)
                .disallowAddToBackStack()
                .commit();
    }

    //NAVIGATE TO PRODUCTS LIST FRAGMENT
    private void navigateToProductsFragmentWithBackStack() {
        // Builds the title from the results' applied filters before creating the products
        // fragment.
        buildFilterValues();
        BuyTicketsActivityFragment fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString());
        // Popping this entry removes the products fragment and shows this hidden fragment again.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.fragmentContainer, fragment)
                .addToBackStack(BACK_STACK_NAME)
                .commit();
    }
}
