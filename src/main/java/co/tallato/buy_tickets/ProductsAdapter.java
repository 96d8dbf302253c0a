/*
 * Fills the rows of a RecyclerView of store products from a list the adapter keeps itself.
 * setProducts replaces that list and redraws every row. onBindViewHolder then writes one
 * EntityResult into a ProductNewViewHolder, with the sale price formatted through ConfHelper. Any
 * text view whose value is empty is hidden, so each row shrinks to the fields its product has.
 */
package co.tallato.buy_tickets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;

/**
 * The product list's rows: name, price, origin and destination, short and long description.
 */
class ProductsAdapter extends RecyclerView.Adapter<ProductNewViewHolder> {

    private final ConfHelper confHelper;
    /**
     * The adapter's own copy of the rows; getItemCount and onBindViewHolder read only this list,
     * never the caller's.
     */
    private final List<EntityResult> products = new ArrayList<>();

    ProductsAdapter(ConfHelper confHelper) {
        this.confHelper = confHelper;
    }

    void setProducts(List<EntityResult> products) {
        // Clears, then copies, so later changes to the caller's list do not reach the rows until
        // setProducts is called again; an empty list empties the view.
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductNewViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductNewViewHolder holder, int position) {
        EntityResult product = products.get(position);
        // Stores the bound row's index on the holder; it is rewritten on every bind because
        // holders are recycled for other positions.
        holder.refPosition = position;
        holder.textViewProductName.setText(product.getName());
        // The price text comes from ConfHelper, which is handed the raw sale price.
        holder.textViewProductAmount.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(product.getSalePrice()));
        // The origin and destination line shows only when both ends are non-empty; if either is
        // null or "", the view is hidden. Setting VISIBLE in the else branch matters because a
        // recycled holder may still be GONE from an earlier product.
        if (TextUtils.isEmpty(product.getOrigin()) || TextUtils.isEmpty(product.getDestination())) {
            holder.textViewProductOriginDestination.setVisibility(View.GONE);
        } else {
            holder.textViewProductOriginDestination.setVisibility(View.VISIBLE);
            holder.textViewProductOriginDestination.setText(holder.itemView.getContext().getString(
                    R.string.product_origin_destination, product.getOrigin(), product.getDestination()));
        }
        setTextOrHide(holder.textViewProductShortDescription, product.getShortDescription());
        setTextOrHide(holder.textViewLongDescription, product.getLongDescription());
    }

    /**
     * Sets the text even when it is empty, so a recycled view keeps no old text, and hides the
     * view for both null and "", which TextUtils.isEmpty treats alike.
     */
    private static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
