/*
 * Shows the products for a set of applied filters, switching between the list, loading, empty,
 * error and offline states. newInstance stores the filters and title in the arguments, and
 * onCreate reads them back. Loading follows connectivity: the base class calls onOnline, which
 * loads, when the view is first resumed online or the device reconnects, and onOffline, which
 * shows the offline view. The product UUID and fare id come from the host, which must be a
 * BuyTicketsActivity. Each of the presenter's show calls goes through showOnly, so exactly one
 * state view is visible.
 */
package co.tallato.buy_tickets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

/**
 * The product list of the store: the products matching the applied filters (or the activity's product
 * or fare), under the applied filters' path as its title.
 */
public class BuyTicketsActivityFragment extends BaseMvpFragment<BuyTickets.View, BuyTickets.Presenter>
        implements BuyTickets.View {

    /**
     * These are the argument keys written by newInstance and read in onCreate.
     */
    private static final String ARG_APPLIED_FILTERS = "appliedFilters";
    private static final String ARG_TITLE = "title";

    @BindView(R.id.srl_product_list) SwipeRefreshLayout swipeRefreshLayoutProductList;
    @BindView(R.id.rv_product_list) RecyclerView recyclerViewProductList;
    @BindView(R.id.rl_product_list) RelativeLayout relativeLayoutProductList;
    @BindView(R.id.rl_category_selection) LinearLayout relativeLayoutCategorySelection;
    @BindView(R.id.tv_category) TextView textViewCategory;
    @BindView(R.id.tv_category_name) TextView textViewCategoryName;
    @BindView(R.id.ll_network_connectivity_error_view) LinearLayout linearLayoutNetworkConnectivityErrorView;
    @BindView(R.id.ll_no_products) LinearLayout linearLayoutNoProducts;
    @BindView(R.id.ll_loading_error) LinearLayout linearLayoutLoadingError;
    @BindView(R.id.ll_loading_products_list) LinearLayout linearLayoutLoadingProductsList;
    @BindView(R.id.ll_no_products_texts) LinearLayout linearLayoutNoProductsText;
    @BindView(R.id.ll_loading_error_texts) LinearLayout linearLayoutLodingErrorText;
    @BindView(R.id.ll_no_network_texts) LinearLayout linearLayoutNoNetworkText;
    @BindView(R.id.btn_retry) Button buttonRetry;
    @BindView(R.id.iv_no_products) CircleBorderImageView circleBorderImageViewNoProducts;
    @BindView(R.id.pvl_loading_products_list) ProgressViewLayout progressViewLayoutLoadingProducts;
    @BindView(R.id.iv_loading_products_list) ImageView imageViewLoadingProducts;
    @BindView(R.id.ll_category_selection) LinearLayout linearLayoutCategorySelection;
    @BindView(R.id.iv_category) ImageView imageViewCategory;
    @BindView(R.id.ll_device_time_error_view) LinearLayout linearLayoutDeviceTimeError;
    /**
     * Index 7 of this list is tv_loading_error_2, where showLoadingError puts its message.
     */
    @BindViews({R.id.tv_network_error_1, R.id.tv_network_error_2, R.id.tv_no_products_1, R.id.tv_no_products_2,
            R.id.tv_loading_products_1, R.id.tv_loading_products_2, R.id.tv_loading_error_1, R.id.tv_loading_error_2})
    List<TextView> textViewsLoadingCategories;
    @BindViews({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    List<Button> button;
    @BindViews({R.id.iv_network_error, R.id.iv_loading_error})
    List<CircleBorderImageView> circleBorderImageView;

    /**
     * createPresenter returns this injected field, so each recreated view attaches the same
     * presenter, and any request still running survives.
     */
    @Inject BuyTickets.Presenter productsPresenter;
    @Inject ConfHelper confHelper;
    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private ProductsAdapter adapter;
    private List<AppliedFilter> appliedFilters;
    private String title;

    /** The product list for the applied filters, titled with their path (e.g. "Train > Monthly"). */
    public static BuyTicketsActivityFragment newInstance(List<AppliedFilter> appliedFilters, String title) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList, so it is Serializable whatever list type the
        // caller passed.
        args.putSerializable(ARG_APPLIED_FILTERS, new ArrayList<>(appliedFilters));
        args.putString(ARG_TITLE, title);
        BuyTicketsActivityFragment fragment = new BuyTicketsActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_buy_tickets;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @NonNull
    @Override
    public BuyTickets.Presenter createPresenter() {
        return productsPresenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built by newInstance; without them
        // requireArguments throws.
        appliedFilters = (List<AppliedFilter>) requireArguments().getSerializable(ARG_APPLIED_FILTERS);
        title = requireArguments().getString(ARG_TITLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view gets a new adapter, which stays empty until the load that follows the view's
        // first resume.
        adapter = new ProductsAdapter(confHelper);
        recyclerViewProductList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewProductList.setAdapter(adapter);
        swipeRefreshLayoutProductList.setOnRefreshListener(() -> {
            // The pull spinner is cleared at once, because the list's loading state shows progress
            // instead.
            swipeRefreshLayoutProductList.setRefreshing(false);
            loadProducts();
        });
        textViewCategoryName.setText(title);
        // A null or empty title hides the header row.
        relativeLayoutCategorySelection.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        analyticsPlatformAdapter.storeScreenDisplayed("Products");
    }

    @Override
    protected void onOnline() {
        // This runs on the first resume while online and on each reconnect while shown, so a
        // reconnect reloads the list.
        loadProducts();
    }

    @Override
    protected void onOffline() {
        showOnly(linearLayoutNetworkConnectivityErrorView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanUp runs in onDestroy, not onDestroyView, so a request can outlast a view; its
        // callbacks skip the view while none is attached.
        productsPresenter.cleanUp();
    }

    private void loadProducts() {
        // The cast throws if the fragment is hosted by any other activity.
        BuyTicketsActivity activity = (BuyTicketsActivity) requireActivity();
        productsPresenter.loadProducts(appliedFilters, activity.productUUID, activity.fareId);
    }

    /** Back to the filters (or, with no filters screen behind, out of the store). */
    @OnClick({R.id.rl_category_selection, R.id.tv_category, R.id.tv_category_name, R.id.ll_category_selection,
            R.id.iv_category})
    void onCategorySelectionViewClicked() {
        requireActivity().onBackPressed();
    }

    @OnClick(R.id.btn_retry)
    void onClickRetryButton() {
        // Offline, retry does nothing, and the offline view stays until a reconnect calls
        // onOnline.
        if (isOnline()) loadProducts();
    }

    @OnClick({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    void onUpdateFilters() {
        // Back returns to the filters, where the filters can be changed.
        requireActivity().onBackPressed();
    }

    @Override
    public void showLoadingProducts() {
        showOnly(linearLayoutLoadingProductsList);
    }

    @Override
    public void showProducts(List<EntityResult> products) {
        // The products are set before the list becomes visible, so the list never shows stale
        // rows.
        adapter.setProducts(products);
        showOnly(relativeLayoutProductList);
    }

    @Override
    public void showNoProducts() {
        showOnly(linearLayoutNoProducts);
    }

    @Override
    public void showLoadingError(String message) {
        // A null or empty message from the presenter falls back to the default loading-error text.
        textViewsLoadingCategories.get(7).setText(TextUtils.isEmpty(message)
                ? getString(R.string.error_loading_message) : message);
        showOnly(linearLayoutLoadingError);
    }

    /** Shows one of the list and the state views, hiding the others. */
    private void showOnly(View shown) {
        // Every state view is in this array, so showNoProducts, for example, hides the list,
        // loading, error, offline and device-time views.
        View[] views = {relativeLayoutProductList, linearLayoutNetworkConnectivityErrorView, linearLayoutNoProducts,
                linearLayoutLoadingError, linearLayoutLoadingProductsList, linearLayoutDeviceTimeError};
        for (View view : views) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
