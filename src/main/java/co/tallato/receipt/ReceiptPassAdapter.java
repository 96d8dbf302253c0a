/*
 * Shows the order items of a receipt, one card per item, with the product label, sub-type, price,
 * an optional origin-to-destination line and an optional discount. setProducts replaces the list
 * and refreshes the views. onBindViewHolder works from each item's product and builds the route
 * text from the first pass through getOriginDestination. That method prefers itinerary names in
 * the device language when filter attributes exist and otherwise reads the pass attributes. Text
 * and card colours come from the injected confHelper.
 */
package co.tallato.receipt;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.Itinerary;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.Pass;
import co.tallato.sdk.model.common.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReceiptPassAdapter extends RecyclerView.Adapter<ReceiptPassViewHolder> {

    @Inject
    ConfHelper confHelper;

    private final List<OrderItem> orderItems = new ArrayList<>();

    ReceiptPassAdapter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * A null or empty list is ignored and the previous rows stay, so this method never clears the
     * adapter to zero items.
     */
    void setProducts(List<OrderItem> list) {
        if (list != null && !list.isEmpty()) {
            orderItems.clear();
            orderItems.addAll(list);

            notifyDataSetChanged();
        }
    }

    @Override
    public ReceiptPassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_ticket_item, parent, false);
        return new ReceiptPassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReceiptPassViewHolder holder, int position) {
        OrderItem orderItem = orderItems.get(position);
        Product product;

        // All binding happens inside this check, so an item without a product sets nothing on the
        // holder.
        if (orderItem.getProduct() != null) {
            product = orderItem.getProduct();
            holder.ticketTitle.setText(product.getLabelName());
            // The sub-type is wrapped in parentheses with a leading space so it reads after the
            // title, for example " (Adult)".
            holder.ticketSubType.setText(" (" + product.getSubTypeName() + ")");
            holder.ticketPrice.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(product.getSalePrice()) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode());

            if (orderItem.getPasses() != null && orderItem.getPasses().size() > 0) {
                // Only the first pass is used. The product's organization decides whether long or
                // short itinerary names are shown.
                String originDestination = getOriginDestination(
                        confHelper.isDisplayLongNameForOd(orderItem.getProduct().getOrganizationUuid())
                        , orderItem.getPasses().get(0));
                // An empty string means an endpoint was unresolved, and in that case the route
                // line is hidden.
                if (!originDestination.equals("")) {
                    holder.ticketOriginDestination.setText(originDestination);
                    holder.ticketOriginDestination.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketOriginDestination.setVisibility(View.GONE);
                }

            } else {
                holder.ticketOriginDestination.setVisibility(View.GONE);
            }

            // A positive discount is shown as "-" followed by the symbol-formatted amount; zero or
            // less hides the discount row. Both branches set visibility because holders are
            // recycled.
            if (orderItem.getDiscount() > 0) {
                holder.linearLayoutDiscount.setVisibility(View.VISIBLE);
                holder.textViewDiscount.setText("-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItem.getDiscount()));
            } else {
                holder.linearLayoutDiscount.setVisibility(View.GONE);
            }

            //Theme
            int primaryTextColor = confHelper.getDataThemePrimaryTextColor();
            holder.ticketTitle.setTextColor(primaryTextColor);
            holder.ticketSubType.setTextColor(primaryTextColor);
            holder.ticketPrice.setTextColor(primaryTextColor);
            holder.ticketUseByDate.setTextColor(primaryTextColor);
            holder.ticketOriginDestination.setTextColor(primaryTextColor);
            // Only the card background uses the theme background colour; all text views use the
            // primary text colour.
            holder.cardViewReceiptsTicketItem.setCardBackgroundColor(confHelper.getDataThemeBackgroundColor());

        }
    }

    /**
     * isLongName is unboxed at each branch, so a null flag throws NullPointerException whenever
     * the itinerary path is taken.
     */
    private String getOriginDestination(Boolean isLongName, Pass pass) {

        String origin = null;
        String destination = null;
        // use filter_attributes when present, otherwise fall back to the pass attributes
        if (pass.getFilterAttributes() == null || pass.getFilterAttributes().equals("")) {
            // Names are preferred and codes are the fallback, chosen separately for each endpoint.
            // For example, a pass with origin_code and destination_name but no origin_name yields
            // "<code> > <name>".
            origin = pass.getAttribute("origin_name");
            destination = pass.getAttribute("destination_name");
            if(origin == null) origin  = pass.getAttribute("origin_code");
            if(destination == null) destination  = pass.getAttribute("destination_code");

        } else {
            // Names are looked up by the device language code, such as "fr". A language without an
            // entry gives null, which makes the method return "".
            Itinerary itinerary = pass.getFilterAttributes().getItinerary();
            if (itinerary != null && itinerary.getOrigin() != null) {
                if (isLongName) {

                    origin = itinerary.getOrigin().getLongName().get(Locale.getDefault().getLanguage());
                } else {
                    origin = itinerary.getOrigin().getShortName().get(Locale.getDefault().getLanguage());
                }

            }
            if (itinerary != null && itinerary.getDestination() != null) {
                if (isLongName) {
                    destination = itinerary.getDestination().getLongName().get(Locale.getDefault().getLanguage());
                } else {
                    destination = itinerary.getDestination().getShortName().get(Locale.getDefault().getLanguage());
                }
            }

        }
        // Both endpoints are required. Origin "A" and destination "B" give "A > B", and if either
        // is null the result is "".
        if (origin != null && destination != null) {

            return origin + " > " + destination;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }
}
