/*
 * Binds the fragment's views and click handlers once its layout has been inflated, and clears them
 * again in unbind. The constructor looks up each required view under `source` by id and assigns it
 * to a field of the fragment. It also gathers some views into lists and attaches debounced click
 * listeners to eight views, which call three fragment methods. Each clickable view is also kept in
 * a field of this binder, so unbind can detach its listener. The constructor must run on the UI
 * thread before the fragment touches these fields, and unbind may run only once.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

public class BuyTicketsActivityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is set to null in unbind, and that null is how a
     * second unbind call is detected.
     */
    private BuyTicketsActivityFragment target;

    /**
     * Views that carry a click listener, kept so unbind can remove the listeners. Each listener
     * captures the fragment, so leaving it attached would keep the fragment reachable from the
     * view.
     */
    private View relativeLayoutCategorySelectionClickView;
    private View textViewCategoryClickView;
    private View textViewCategoryNameClickView;
    private View buttonRetryClickView;
    private View linearLayoutCategorySelectionClickView;
    private View imageViewCategoryClickView;
    private View noProductsUpdateFiltersClickView;
    private View loadingProductsUpdateFiltersClickView;

    /**
     * Every lookup is required: if an id is missing under `source`, or the view is not of the
     * requested class, the constructor throws. The quoted description names the field or method in
     * that error message. If it throws partway through, the fields assigned before the failure
     * stay set.
     */
    @UiThread
    public BuyTicketsActivityFragment_ViewBinding(final BuyTicketsActivityFragment target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener, because the
        // view must be found once, stored, and then given its listener.
        View view;
        target.swipeRefreshLayoutProductList = Utils.findRequiredViewAsType(source, R.id.srl_product_list, "field 'swipeRefreshLayoutProductList'", SwipeRefreshLayout.class);
        target.recyclerViewProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'recyclerViewProductList'", RecyclerView.class);
        target.relativeLayoutProductList = Utils.findRequiredViewAsType(source, R.id.rl_product_list, "field 'relativeLayoutProductList'", RelativeLayout.class);
        // The view is found and cast in two steps because the same view is needed both for the
        // field and for the click listener.
        view = Utils.findRequiredView(source, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
        target.relativeLayoutCategorySelection = Utils.castView(view, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection'", LinearLayout.class);
        relativeLayoutCategorySelectionClickView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being handled. A double tap therefore calls
        // onCategorySelectionViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategorySelectionViewClicked();
            }
        });
        // Five views route to onCategorySelectionViewClicked: rl_category_selection, tv_category,
        // tv_category_name, ll_category_selection and iv_category. A tap on any part of the
        // category area has the same effect.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'textViewCategory' and method 'onCategorySelectionViewClicked'");
        target.textViewCategory = Utils.castView(view, R.id.tv_category, "field 'textViewCategory'", TextView.class);
        textViewCategoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategorySelectionViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_category_name, "field 'textViewCategoryName' and method 'onCategorySelectionViewClicked'");
        target.textViewCategoryName = Utils.castView(view, R.id.tv_category_name, "field 'textViewCategoryName'", TextView.class);
        textViewCategoryNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategorySelectionViewClicked();
            }
        });
        target.linearLayoutNetworkConnectivityErrorView = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkConnectivityErrorView'", LinearLayout.class);
        target.linearLayoutNoProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'linearLayoutNoProducts'", LinearLayout.class);
        target.linearLayoutLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'linearLayoutLoadingError'", LinearLayout.class);
        target.linearLayoutLoadingProductsList = Utils.findRequiredViewAsType(source, R.id.ll_loading_products_list, "field 'linearLayoutLoadingProductsList'", LinearLayout.class);
        target.linearLayoutNoProductsText = Utils.findRequiredViewAsType(source, R.id.ll_no_products_texts, "field 'linearLayoutNoProductsText'", LinearLayout.class);
        target.linearLayoutLodingErrorText = Utils.findRequiredViewAsType(source, R.id.ll_loading_error_texts, "field 'linearLayoutLodingErrorText'", LinearLayout.class);
        target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
        // The retry button gets both a field and a listener. Its handler, onClickRetryButton, is
        // the only one bound to a single view.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'onClickRetryButton'");
        target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
        buttonRetryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRetryButton();
            }
        });
        target.circleBorderImageViewNoProducts = Utils.findRequiredViewAsType(source, R.id.iv_no_products, "field 'circleBorderImageViewNoProducts'", CircleBorderImageView.class);
        target.progressViewLayoutLoadingProducts = Utils.findRequiredViewAsType(source, R.id.pvl_loading_products_list, "field 'progressViewLayoutLoadingProducts'", ProgressViewLayout.class);
        target.imageViewLoadingProducts = Utils.findRequiredViewAsType(source, R.id.iv_loading_products_list, "field 'imageViewLoadingProducts'", ImageView.class);
        // A second category container. It is bound separately from rl_category_selection and
        // shares the same click handler.
        view = Utils.findRequiredView(source, R.id.ll_category_selection, "field 'linearLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
        target.linearLayoutCategorySelection = Utils.castView(view, R.id.ll_category_selection, "field 'linearLayoutCategorySelection'", LinearLayout.class);
        linearLayoutCategorySelectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategorySelectionViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_category, "field 'imageViewCategory' and method 'onCategorySelectionViewClicked'");
        target.imageViewCategory = Utils.castView(view, R.id.iv_category, "field 'imageViewCategory'", ImageView.class);
        imageViewCategoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategorySelectionViewClicked();
            }
        });
        // A plain field with no click handler, assigned between the listener bindings. The order
        // of lookups does not matter, because each one is independent.
        target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
        // Only a listener is bound here, with no single field. The same button is found again at
        // the `target.button` list below, so one view is looked up twice.
        view = Utils.findRequiredView(source, R.id.btn_update_filters_no_products, "method 'onUpdateFilters'");
        noProductsUpdateFiltersClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdateFilters();
            }
        });
        // The second update-filters button shares onUpdateFilters with the one above. Each of the
        // two buttons is kept in its own field so that both listeners can be removed.
        view = Utils.findRequiredView(source, R.id.btn_update_filters_loading_products, "method 'onUpdateFilters'");
        loadingProductsUpdateFiltersClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdateFilters();
            }
        });
        // Eight TextViews from the network-error, no-products, loading and loading-error states go
        // into one list, in the order written. The fragment can then change all of them in one
        // loop. Every id must exist, or the constructor throws before the list is built.
        target.textViewsLoadingCategories = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_no_products_1, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_no_products_2, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_loading_products_1, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_loading_products_2, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_loading_error_1, "field 'textViewsLoadingCategories'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_loading_error_2, "field 'textViewsLoadingCategories'", TextView.class));
        // The two update-filters buttons as a list, in addition to the listeners wired above.
        target.button = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_update_filters_no_products, "field 'button'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_update_filters_loading_products, "field 'button'", Button.class));
        // Two CircleBorderImageViews, one for the network-error state and one for the
        // loading-error state, grouped in that order.
        target.circleBorderImageView = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'circleBorderImageView'", CircleBorderImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_loading_error, "field 'circleBorderImageView'", CircleBorderImageView.class));
    }

    /**
     * Clears every field and list set by the constructor and removes the eight listeners. Call it
     * once, when the fragment's view is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        BuyTicketsActivityFragment target = this.target;
        // A second call finds target already null and throws, so a double teardown fails loudly
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's own reference is dropped first, which also marks this binder as used.
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be garbage-collected while the
        // fragment object lives on.
        target.swipeRefreshLayoutProductList = null;
        target.recyclerViewProductList = null;
        target.relativeLayoutProductList = null;
        target.relativeLayoutCategorySelection = null;
        target.textViewCategory = null;
        target.textViewCategoryName = null;
        target.linearLayoutNetworkConnectivityErrorView = null;
        target.linearLayoutNoProducts = null;
        target.linearLayoutLoadingError = null;
        target.linearLayoutLoadingProductsList = null;
        target.linearLayoutNoProductsText = null;
        target.linearLayoutLodingErrorText = null;
        target.linearLayoutNoNetworkText = null;
        target.buttonRetry = null;
        target.circleBorderImageViewNoProducts = null;
        target.progressViewLayoutLoadingProducts = null;
        target.imageViewLoadingProducts = null;
        target.linearLayoutCategorySelection = null;
        target.imageViewCategory = null;
        target.linearLayoutDeviceTimeError = null;
        // The list fields are dropped as whole lists. The views inside them are already covered by
        // clearing the view tree.
        target.textViewsLoadingCategories = null;
        target.button = null;
        target.circleBorderImageView = null;

        // Each listener is removed before its stored view is released. Otherwise a view that
        // outlives this binder would still hold an anonymous listener capturing the fragment.
        relativeLayoutCategorySelectionClickView.setOnClickListener(null);
        relativeLayoutCategorySelectionClickView = null;
        textViewCategoryClickView.setOnClickListener(null);
        textViewCategoryClickView = null;
        textViewCategoryNameClickView.setOnClickListener(null);
        textViewCategoryNameClickView = null;
        buttonRetryClickView.setOnClickListener(null);
        buttonRetryClickView = null;
        linearLayoutCategorySelectionClickView.setOnClickListener(null);
        linearLayoutCategorySelectionClickView = null;
        imageViewCategoryClickView.setOnClickListener(null);
        imageViewCategoryClickView = null;
        noProductsUpdateFiltersClickView.setOnClickListener(null);
        noProductsUpdateFiltersClickView = null;
        loadingProductsUpdateFiltersClickView.setOnClickListener(null);
        // After this point no reference from this binder to a view or the fragment remains.
        loadingProductsUpdateFiltersClickView = null;
    }
}
