/*
 * RecyclerView adapter that shows the payments used for a receipt, one row per Payment. setCards
 * replaces the internal list and triggers a full refresh. onBindViewHolder reads the row's payment
 * and fills in the card type, the formatted amount with its currency code and the last four
 * digits, and it hides the masked digits for wallet-style payment types. Amount formatting and
 * colours come from the injected confHelper, so the injection in the constructor must finish
 * before any row is bound.
 */
package co.tallato.receipt;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.Payment;
import co.tallato.sdk.post_body.PaymentTypes;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardsPaidWithAdapter extends RecyclerView.Adapter<CardsViewHolder> {

    @Inject
    ConfHelper confHelper;

    /**
     * The adapter owns this list; setCards copies the elements in, so later changes to the
     * caller's list do not change the rows.
     */
    private final ArrayList<Payment> payments = new ArrayList<>();

    CardsPaidWithAdapter(){
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    @NonNull
    public CardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_card_item, parent, false);
        return new CardsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CardsViewHolder holder, int position) {
        Payment payment = payments.get(position);
        setPaymentInfo(holder, payment);
    }

    private void setPaymentInfo(CardsViewHolder holder, Payment payment) {
        // Underscores become spaces, so GOOGLE_PAY displays as "GOOGLE PAY"; a null card type
        // displays as empty text.
        holder.cardTypeUsed.setText(payment.getCardType() != null ? payment.getCardType().replace("_", " ") : "");
        // confHelper turns the amount into a symbol-prefixed string, and the currency code is then
        // appended after a space.
        holder.cardTotal.setText(String.format("%s %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(payment.getAmount()), confHelper.getConfigurationPurchaseOptionsCurrencyCode()));
        holder.receiptLastFourOfCard.setText(payment.getCardLastFour());
        // For PAYPAL, IDEAL, GOOGLE_PAY and PAY_NEAR_ME the stars and last-four views are hidden.
        // Both branches set visibility explicitly because a recycled holder keeps whatever
        // visibility the previous row left.
        if(payment.getCardType() != null && (payment.getCardType().equals(PaymentTypes.PAYPAL.name()) || payment.getCardType().equals(PaymentTypes.IDEAL.name())
                || payment.getCardType().equals(PaymentTypes.GOOGLE_PAY.name()) || payment.getCardType().equals(PaymentTypes.PAY_NEAR_ME.name()))) {
            holder.stars.setVisibility(View.GONE);
            holder.receiptLastFourOfCard.setVisibility(View.GONE);
        } else {
            holder.stars.setVisibility(View.VISIBLE);
            holder.receiptLastFourOfCard.setVisibility(View.VISIBLE);
        }


        // Theme
        holder.cardTotal.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.cardTypeUsed.setTextColor(confHelper.getDataThemePrimaryTextColor());

    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    void setCards(List<Payment> list) {
        // A null list leaves the current rows unchanged, while an empty list clears them.
        if(list != null){
            payments.clear();
            payments.addAll(list);
            notifyDataSetChanged();
        }
    }
}
