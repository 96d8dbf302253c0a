/*
 * Keeps its own copy of the fare media and renders each one as a row of nickname, printed number,
 * fares and stored value. setFareMedia replaces the whole list. After that, updateFareMedium swaps
 * single media in by uuid as their contents arrive. Until a medium has contents, its row shows a
 * loading text instead of fares.
 */
package co.tallato.use_tickets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.Fare;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.helpers.ConfHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per fare medium: nickname, printed number and, once loaded, its fares and stored value.
 */
class FareMediaAdapter extends RecyclerView.Adapter<FareMediaAdapter.FareMediumViewHolder> {

    private final ConfHelper confHelper;
    private final List<FareMedium> fareMedia = new ArrayList<>();

    FareMediaAdapter(ConfHelper confHelper) {
        this.confHelper = confHelper;
    }

    void setFareMedia(List<FareMedium> fareMedia) {
        // Cleared and refilled rather than holding the caller's list, so later changes to that
        // list do not reach the adapter.
        this.fareMedia.clear();
        this.fareMedia.addAll(fareMedia);
        notifyDataSetChanged();
    }

    /** Replaces the listed medium of the same uuid. */
    void updateFareMedium(FareMedium fareMedium) {
        // The loop does not stop at the first match: every row with the same uuid is replaced and
        // redrawn, and an unknown uuid changes nothing.
        for (int i = 0; i < fareMedia.size(); i++) {
            if (fareMedia.get(i).getUuid().equals(fareMedium.getUuid())) {
                fareMedia.set(i, fareMedium);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public FareMediumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FareMediumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fare_medium, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FareMediumViewHolder holder, int position) {
        FareMedium fareMedium = fareMedia.get(position);
        holder.nickname.setText(fareMedium.getNickname());
        holder.cardNumber.setText(holder.itemView.getContext().getString(R.string.fare_medium_id,
                fareMedium.getPrintedCardNumber()));
        FareMediumContents contents = fareMedium.getFareMediumContents();
        if (contents == null) {
            holder.fares.setText(R.string.loading);
            // Rows are recycled, so the stored value is cleared to keep a previous medium's amount
            // off a row that is still loading.
            holder.storedValue.setText(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (Fare fare : contents.getFares()) {
            names.add(fare.getName());
        }
        // Fare names are joined with a comma and space, so fares named A and B show "A, B"; an
        // empty fare list shows the no-passes text.
        holder.fares.setText(names.isEmpty()
                ? holder.itemView.getContext().getString(R.string.use_tickets_no_available_passes)
                : TextUtils.join(", ", names));
        // The stored value arrives as a string; it is parsed to an int and formatted with the
        // configured currency symbol before going into the template.
        holder.storedValue.setText(holder.itemView.getContext().getString(R.string.use_tickets_stored_value,
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(Integer.parseInt(contents.getStoredValue()))));
    }

    @Override
    public int getItemCount() {
        return fareMedia.size();
    }

    static class FareMediumViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView cardNumber;
        final TextView fares;
        final TextView storedValue;

        FareMediumViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.textViewFareMediumNickname);
            cardNumber = itemView.findViewById(R.id.textViewFareMediumNumber);
            fares = itemView.findViewById(R.id.textViewFareMediumFares);
            storedValue = itemView.findViewById(R.id.textViewFareMediumStoredValue);
        }
    }
}
