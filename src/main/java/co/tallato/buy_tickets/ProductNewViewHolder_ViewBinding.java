/*
 * Fills the view fields of a product-row holder from its item view, and clears them again. The
 * constructor looks up each of the eighteen views by id, checks that it has the expected class,
 * and assigns it to the matching holder field. No click listeners are attached here, so unbind
 * only nulls the fields and drops its own reference to the holder. unbind may be called once; a
 * second call throws.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductNewViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. A null value marks that unbind has already run.
     */
    private ProductNewViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view whose class does not match the requested
     * one, throws at once with the quoted field name in the message. Fields assigned before such a
     * failure keep their values.
     */
    @UiThread
    public ProductNewViewHolder_ViewBinding(ProductNewViewHolder target, View source) {
        this.target = target;

        target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.ll_single_product, "field 'linearLayoutProduct'", LinearLayout.class);
        target.cardViewProductCard = Utils.findRequiredViewAsType(source, R.id.cv_product_card, "field 'cardViewProductCard'", CardView.class);
        target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
        target.textViewProductShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewProductShortDescription'", TextView.class);
        target.buttonProductAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_product_add_to_cart, "field 'buttonProductAddToCart'", Button.class);
        target.textViewLongDescription = Utils.findRequiredViewAsType(source, R.id.textViewLongDescription, "field 'textViewLongDescription'", TextView.class);
        target.imageViewShowLongDesc = Utils.findRequiredViewAsType(source, R.id.imageViewShowLongDesc, "field 'imageViewShowLongDesc'", ImageView.class);
        target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.buttonPlus, "field 'buttonPlus'", ImageButton.class);
        target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.buttonMinus, "field 'buttonMinus'", ImageButton.class);
        target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textViewQuantity, "field 'textViewQuantity'", TextView.class);
        // The id is named like a button, but the view must be a RelativeLayout or a subclass of
        // it, or the cast fails.
        target.relativeLayoutGooglePay = Utils.findRequiredViewAsType(source, R.id.buttonGooglePay, "field 'relativeLayoutGooglePay'", RelativeLayout.class);
        target.buttonBuyNow = Utils.findRequiredViewAsType(source, R.id.buttonBuyNow, "field 'buttonBuyNow'", Button.class);
        target.imageViewProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'imageViewProductLogo'", ImageView.class);
        target.linearLayoutBuyButton = Utils.findRequiredViewAsType(source, R.id.ll_buy_button_layout, "field 'linearLayoutBuyButton'", LinearLayout.class);
        target.relativeLayoutDeleteButton = Utils.findRequiredViewAsType(source, R.id.rl_delete_button_layout, "field 'relativeLayoutDeleteButton'", RelativeLayout.class);
        target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'buttonDelete'", Button.class);
        // Assigned last even though it is declared earlier in the holder. The order does not
        // matter, because the lookups do not depend on each other.
        target.textViewProductOriginDestination = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_destination, "field 'textViewProductOriginDestination'", TextView.class);
    }

    /**
     * Unlike the fragment's binder, this one has no listeners to detach, so clearing the fields is
     * the whole teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductNewViewHolder target = this.target;
        // The holder reference doubles as a used-once flag, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.linearLayoutProduct = null;
        target.cardViewProductCard = null;
        target.textViewProductAmount = null;
        target.textViewProductName = null;
        target.textViewProductShortDescription = null;
        target.buttonProductAddToCart = null;
        target.textViewLongDescription = null;
        target.imageViewShowLongDesc = null;
        target.buttonPlus = null;
        target.buttonMinus = null;
        target.textViewQuantity = null;
        target.relativeLayoutGooglePay = null;
        target.buttonBuyNow = null;
        target.imageViewProductLogo = null;
        target.linearLayoutBuyButton = null;
        target.relativeLayoutDeleteButton = null;
        target.buttonDelete = null;
        target.textViewProductOriginDestination = null;
    }
}
