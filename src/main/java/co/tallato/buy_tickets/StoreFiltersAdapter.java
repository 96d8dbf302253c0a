/*
 * Shows one row per filter entity, each with a title, a spinner of that entity's values followed
 * by a hidden placeholder entry, and a clear button. Picking or clearing a value updates two lists
 * the adapter owns: pairs of entity uuid and value uuid in the order they were picked, and the
 * AppliedFilter list. The adapter then hands its own AppliedFilter list, not a copy, to the
 * SelectionCallback. For category entities, choosing or clearing one drops every selection that
 * comes after it. setResults replaces the rows and recomputes which row sends an accessibility
 * focus event when its spinner changes.
 */
package co.tallato.buy_tickets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.model.product_search.entity.Value;
import co.tallato.sdk.post_body.AppliedFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreFiltersAdapter extends RecyclerView.Adapter<StoreFiltersViewHolder> {
    /**
     * Receives the adapter's own appliedFilters list after every selection and after every clear.
     */
    private final SelectionCallback selectionCallback;
    private final Context context;
    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject ConfHelper confHelper;
    /**
     * Rows shown by the adapter; only setResults replaces them.
     */
    @NonNull private List<EntityResult> results = new ArrayList<>();
    /**
     * Filters picked in this adapter; setAppliedFilter keeps one entry per filter uuid, updating
     * an existing entry in place.
     */
    @NonNull private List<AppliedFilter> appliedFilters = new ArrayList<>();
    /**
     * (entityUuid, valueUuid) pairs in pick order; an entity's pair keeps its place, and picking
     * again for that entity drops every pair after it.
     */
    @NonNull private List<Pair<String, String>> pairs = new ArrayList<>();
    /**
     * Adapter position whose spinner changes announce focus for accessibility; starts at 0 and is
     * set by setNextViewHolderForFocusPosition.
     */
    private int viewHolderFocusPosition;

    StoreFiltersAdapter(@NonNull Context context, @NonNull SelectionCallback selectionCallback) {
        // Only the application context is kept, so the adapter holds no reference to the Activity;
        // it is used for inflating rows and building spinner adapters.
        this.context = context.getApplicationContext();
        this.selectionCallback = selectionCallback;
        // Fills analyticsPlatformAdapter and confHelper; this must run before any bind, because
        // onBindViewHolder reads colours from confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public StoreFiltersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new StoreFiltersViewHolder(
                inflater.inflate(R.layout.store_filter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StoreFiltersViewHolder viewHolder, int position) {
        EntityResult result = results.get(position);
        viewHolder.textView.setText(result.getDisplayName().toUpperCase());
        viewHolder.textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        // The spinner list is every value text in order, then the placeholder, so index i matches
        // getValues().get(i) and the placeholder sits at values.size(); for example, values A and
        // B give [A, B, hint], with the hint at 2.
        List<Value> values = result.getValues();
        List<String> strings = new ArrayList<>();
        for (Value value : values) {
            strings.add(value.getValue());
        }
        strings.add(result.getPlaceholderText());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, strings) {
            @NonNull
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = ButterKnife.findById(view, R.id.tv_spinner);
                tv.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                return view;
            }

            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                CheckedTextView tv = ButterKnife.findById(view, R.id.ctv_spinner);
                tv.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
                tv.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
                return view;
            }

            // The last entry is the placeholder, which is not offered as a choice
            @Override
            public int getCount() {
                // For [A, B, hint] the count is 2, so only A and B are listed, while position 2,
                // equal to getCount(), still refers to the hint.
                return super.getCount() - 1;
            }
        };
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        viewHolder.spinner.setAdapter(adapter);
        viewHolder.spinner.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()));
        viewHolder.spinner.setOnItemSelectedListener(null); // Remove listener while we set the selection
        //if a selection was already made, set it
        if(result.getAppliedFilters() != null && !result.getAppliedFilters().isEmpty()) {
            // Only the entity's first applied filter is restored, matched by uuid rather than by
            // text; if no value matches, the spinner keeps whatever selection it already had.
            AppliedFilter appliedFilter = result.getAppliedFilters().get(0);
            for (int i = 0; i < result.getValues().size(); i++) {
                if (result.getValues().get(i).getUuid().equals(appliedFilter.getUuid())) {
                    viewHolder.spinner.setSelection(i, false);
                }
            }
        } else{
            //Set hint (placeholder)
            viewHolder.spinner.setSelection(adapter.getCount(), false);
        }
        viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getAdapterPosition is read when the event fires rather than at bind time, so a
                // row that has moved is compared by its current position.
                if (viewHolder.getAdapterPosition() == viewHolderFocusPosition) {
                    sendAccessibilityEvent(viewHolder);
                }
                // result is the entity captured when this row was bound.
                publishOnItemSelected(parent, position, result);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        viewHolder.clear.setOnClickListener(view -> clearAppliedFilters(result));
    }

    /**
     * Removes this entity's pair and every later pair. For a category entity it also removes this
     * entity's applied filter and all filters after it; for any other type it removes only the
     * entries for this filter uuid. An analytics event is logged for each removed filter, and the
     * callback runs even when nothing was removed.
     */
    private void clearAppliedFilters( EntityResult result) {
        int i;
        String entityUuid = result.getUuid();
        for (i = 0; i < pairs.size(); i++) {
            if (pairs.get(i).first.equals(entityUuid)) {
                pairs.subList(i, pairs.size()).clear();
            }
        }
        if(result.getType().equalsIgnoreCase("category")) {
            for (i = 0; i < appliedFilters.size(); i++) {
                if (appliedFilters.get(i).getFilterUuid().equals(result.getUuid())) {
                    analyticsPlatformAdapter.clearFilterButtonPressed(result.getUuid(), result.getDisplayName(), appliedFilters.get(i).getValue(), appliedFilters.get(i).getFilterUuid());
                    appliedFilters.subList(i, appliedFilters.size()).clear();
                }
            }
        }else{
            for (i = 0; i < appliedFilters.size(); i++) {
                if (appliedFilters.get(i).getFilterUuid().equals(result.getUuid())) {
                    analyticsPlatformAdapter.clearFilterButtonPressed(result.getUuid(), result.getDisplayName(), appliedFilters.get(i).getValue(), appliedFilters.get(i).getFilterUuid());
                    appliedFilters.remove(i);
                }
            }
        }
        // Triggers a reload with the shortened list.
        selectionCallback.onFilterSelected(appliedFilters);
    }

    private void sendAccessibilityEvent(StoreFiltersViewHolder viewHolder) {
        viewHolder.container.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Maps the chosen spinner text back to a Value by a case-insensitive text match, so the
     * placeholder or text that matches no value does nothing. If the entity and value pair is
     * already recorded, no filter is set and no callback fires, so choosing the same value again
     * causes no reload.
     */
    private void publishOnItemSelected(AdapterView<?> parent, int position, EntityResult result) {
        String valueSelected = (String) parent.getItemAtPosition(position);
        for (Value value : result.getValues()) {
            if (value.getValue().equalsIgnoreCase(valueSelected)) {
                String entityUuid = result.getUuid();
                String valueUuid = value.getUuid();
                if (!pairs.contains(Pair.create(entityUuid, valueUuid))) {
                    boolean added = false;
                    for (int j = 0; j < pairs.size(); j++) {
                        Pair<String, String> pair = pairs.get(j);
                        // Replaces the entity's pair in the same slot, then drops the later pairs;
                        // for example, [(c1,v1),(c2,v2),(c3,v3)] with c2 changed to v9 gives
                        // [(c1,v1),(c2,v9)].
                        if (pair.first.equals(entityUuid)) {
                            pairs.remove(pair);
                            pairs.add(j, Pair.create(entityUuid, valueUuid));
                            pairs.subList(j + 1, pairs.size()).clear(); //removes any selections that were below
                            added = true;
                        }
                    }
                    if (!added) {
                        // An entity picked for the first time is appended at the end.
                        pairs.add(Pair.create(entityUuid, valueUuid));
                    }
                    setAppliedFilter(result, new AppliedFilter(result.getUuid(), value.getUuid(), valueSelected, result.getType(), result.getName()));
                    analyticsPlatformAdapter.storeFiltersValueSelected(result.getUuid(), result.getDisplayName(), value.getValue());
                    selectionCallback.onFilterSelected(appliedFilters);
                }
            }
        }
    }
    /**
     * Copies filterValue, value and uuid onto any existing entry with the same filter uuid, and
     * appends the new filter otherwise. For a category entity whose result already carries applied
     * filters, it then cuts the list after that entity's entry, so deeper category choices are
     * dropped.
     */
    private void setAppliedFilter(EntityResult result, AppliedFilter appliedFilter) {
        int i;
        boolean added = false;
        for (i = 0; i < appliedFilters.size(); i++) {
            if (appliedFilters.get(i).getFilterUuid().equals(appliedFilter.getFilterUuid())) {
                appliedFilters.get(i).setFilterValue(appliedFilter.getFilterValue());
                appliedFilters.get(i).setValue(appliedFilter.getValue());
                appliedFilters.get(i).setUuid(appliedFilter.getUuid());
                added = true;
            }
        }
        if (!added) {
            appliedFilters.add(appliedFilter);
        }
        if(result.getType().equalsIgnoreCase("category") && result.getAppliedFilters() != null && !result.getAppliedFilters().isEmpty()) {
            for (i = 0; i < appliedFilters.size(); i++) {
                if(appliedFilters.get(i).getFilterUuid().equals(result.getUuid())) {
                    appliedFilters.subList(i + 1, appliedFilters.size()).clear(); //removes any selections that were below
                }
            }
        }
    }
    @Override
    public long getItemId(int position) {
        // The id is the hash of the entity uuid, so it follows the entity rather than its
        // position; two distinct uuids can still share a hash.
        return results.get(position).getUuid().hashCode();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    void setResults(@NonNull List<EntityResult> results) {
        // Copies into the adapter's own list, so later changes to the caller's list do not alter
        // the rows.
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
        // Runs after the notify, because it reads the new rows.
        setNextViewHolderForFocusPosition();
    }
    //sets the next viewholder position to focus on for ADA
    private void setNextViewHolderForFocusPosition() {
        // Scans for rows with null or empty applied filters. The first such row that is not a
        // category wins and stops the scan; otherwise the last such category row is kept, and if
        // every row has filters the old position stays. For example, [cat filtered, cat none, cat
        // none] gives 2, and [cat none, other none] gives 1.
        for (int i = 0; i < results.size(); i++) {
            List<AppliedFilter> appliedFilters = results.get(i).getAppliedFilters();
            if (appliedFilters == null || appliedFilters.isEmpty()) {
                if (!results.get(i).getType().equalsIgnoreCase("category")) {
                    viewHolderFocusPosition = i;
                    return;
                } else {
                    viewHolderFocusPosition = i;
                }
            }
        }
    }

    /**
     * Implemented by the host, which reloads results for the given filters.
     */
    interface SelectionCallback {
        void onFilterSelected(List<AppliedFilter> appliedFilters);
    }
}
