/*
 * Holds the views of one product row in a RecyclerView list. When the holder is created,
 * ButterKnife.bind fills the annotated fields from the row's item view, and the adapter then reads
 * and writes those fields directly. The fields are package-private so code in this package can
 * reach them.
 */
package co.tallato.buy_tickets;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

class ProductNewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_single_product)
    LinearLayout linearLayoutProduct;

    @BindView(R.id.cv_product_card)
    CardView cardViewProductCard;

    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;

    @BindView(R.id.tv_product_name)
    TextView textViewProductName;

    @BindView(R.id.tv_product_origin_destination)
    TextView textViewProductOriginDestination;

    @BindView(R.id.tv_product_short_description)
    TextView textViewProductShortDescription;

    @BindView(R.id.btn_product_add_to_cart)
    Button buttonProductAddToCart;

    @BindView(R.id.textViewLongDescription)
    TextView textViewLongDescription;

    @BindView(R.id.imageViewShowLongDesc)
    ImageView imageViewShowLongDesc;

    @BindView(R.id.buttonPlus)
    ImageButton buttonPlus;

    @BindView(R.id.buttonMinus)
    ImageButton buttonMinus;

    @BindView(R.id.textViewQuantity)
    TextView textViewQuantity;

    @BindView(R.id.buttonGooglePay)
    RelativeLayout relativeLayoutGooglePay;

    @BindView(R.id.buttonBuyNow)
    Button buttonBuyNow;

    @BindView(R.id.iv_product_logo)
    ImageView imageViewProductLogo;

    @BindView(R.id.ll_buy_button_layout)
    LinearLayout linearLayoutBuyButton;

    @BindView(R.id.rl_delete_button_layout)
    RelativeLayout relativeLayoutDeleteButton;

    @BindView(R.id.btn_delete)
    Button buttonDelete;

    /**
     * Not bound to any view. It starts at 0 and is left for other code in the package to set.
     */
    int refPosition;

    ProductNewViewHolder(View itemView) {
        super(itemView);
        // bind must run after super so that itemView is already set. It throws if a required id is
        // missing. The returned Unbinder is discarded, so these views stay bound for the holder's
        // whole life.
        ButterKnife.bind(this, itemView);
    }
}
