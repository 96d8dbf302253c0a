package co.tallato.use_tickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.sdk.Pass;
import co.tallato.southshore.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A page's list of passes: each row shows the pass's name and a line the page writes for it. With a
 * selection listener the rows can be selected (tapping a row toggles it).
 */
public class PassesAdapter extends RecyclerView.Adapter<PassesAdapter.PassHolder> {

    public interface Describer {
        String describe(Pass pass);
    }

    public interface SelectionListener {
        void onSelectionChanged(List<String> selectedPassUuids);
    }

    private final List<Pass> passes = new ArrayList<>();
    private final Set<String> selected = new LinkedHashSet<>();
    private final Describer describer;
    private final SelectionListener selectionListener;

    public PassesAdapter(Describer describer, SelectionListener selectionListener) {
        this.describer = describer;
        this.selectionListener = selectionListener;
    }

    /** Shows these passes; a selected pass that is no longer listed is no longer selected. */
    public void setPasses(List<Pass> passes) {
        this.passes.clear();
        this.passes.addAll(passes);
        Set<String> listed = new LinkedHashSet<>();
        for (Pass pass : passes) {
            listed.add(pass.getUuid());
        }
        boolean changed = selected.retainAll(listed);
        notifyDataSetChanged();
        if (changed) {
            selectionChanged();
        }
    }

    public List<String> getSelectedPassUuids() {
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
        selectionChanged();
    }

    private void selectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedPassUuids());
        }
    }

    @NonNull
    @Override
    public PassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_tickets_pass, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassHolder holder, int position) {
        Pass pass = passes.get(position);
        holder.name.setText(pass.getName());
        holder.detail.setText(describer.describe(pass));
        if (selectionListener != null) {
            holder.selected.setVisibility(View.VISIBLE);
            holder.selected.setChecked(selected.contains(pass.getUuid()));
            View.OnClickListener toggle = v -> {
                if (!selected.remove(pass.getUuid())) {
                    selected.add(pass.getUuid());
                }
                holder.selected.setChecked(selected.contains(pass.getUuid()));
                selectionChanged();
            };
            holder.itemView.setOnClickListener(toggle);
            holder.selected.setOnClickListener(toggle);
        }
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    static class PassHolder extends RecyclerView.ViewHolder {
        final CheckBox selected;
        final TextView name;
        final TextView detail;

        PassHolder(View itemView) {
            super(itemView);
            selected = itemView.findViewById(R.id.cb_pass_selected);
            name = itemView.findViewById(R.id.tv_pass_name);
            detail = itemView.findViewById(R.id.tv_pass_detail);
        }
    }
}
