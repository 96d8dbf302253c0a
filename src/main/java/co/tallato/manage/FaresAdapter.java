/*
 * Keeps its own list of fares, which callers append to through addAll, and binds each fare to a
 * single text row inflated from item_fare. The text colour is read from the configuration's data
 * theme on every bind, so rows follow the configured theme rather than the layout's colour.
 */
package co.tallato.manage;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.fare_contents.Fare;
import co.tallato.helpers.ConfHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the fares held on a fare medium, one row each with the fare's name.
 */
public class FaresAdapter extends RecyclerView.Adapter<FaresAdapter.FareViewHolder> {

    private final ConfHelper confHelper;
    private final List<Fare> fares = new ArrayList<>();

    public FaresAdapter(ConfHelper confHelper) {
        this.confHelper = confHelper;
    }

    /**
     * Appends rather than replaces, so calling this twice with the same fares shows each fare
     * twice. The whole list is redrawn afterwards.
     */
    public void addAll(List<Fare> fares) {
        this.fares.addAll(fares);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new FareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FareViewHolder holder, int position) {
        holder.textViewFareName.setText(fares.get(position).getName());
        holder.textViewFareName.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }

    @Override
    public int getItemCount() {
        return fares.size();
    }

    static class FareViewHolder extends RecyclerView.ViewHolder {

        final TextView textViewFareName;

        FareViewHolder(android.view.View itemView) {
            super(itemView);
            textViewFareName = itemView.findViewById(R.id.textViewFareName);
        }
    }
}
