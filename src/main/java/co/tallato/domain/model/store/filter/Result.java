/*
 * Holds one filter entry as read from JSON by Gson and carried between Android components as a
 * Parcelable. Gson fills the fields named by the @SerializedName keys, and the no-argument
 * constructor leaves the value and applied-filter lists empty when those keys are absent. Parcel
 * writing and reading mirror each other field by field, and equals, hashCode and toString all
 * cover the same eight fields.
 */
package co.tallato.domain.model.store.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result implements Parcelable {

    /**
     * Static string constants; because they are static they are not part of the serialized JSON or
     * the Parcel.
     */
    transient public static final String CATEGORY = "category";
    transient public static final String FACET = "facet";
    transient public static final String DROPDOWN = "dropdown";

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("priority")
    @Expose
    private String priority;

    @SerializedName("filter_type")
    @Expose
    private String filterType;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("placeholder_text")
    @Expose
    private String placeholderText;

    @SerializedName("values")
    @Expose
    private List<Value> values;

    @SerializedName("applied")
    @Expose
    private List<AppliedFilter> appliedFilters;

    /**
     * Starting with empty lists means a Result built here, or built by Gson from JSON lacking
     * those keys, returns non-null lists from the getters.
     */
    public Result() {
        values = new ArrayList<>();
        appliedFilters = new ArrayList<>();
    }


    /**
     * Must read in exactly the order writeToParcel writes: six strings, then the Value list, then
     * the AppliedFilter list. Reordering either side shifts every later field. A list written as
     * null comes back as null rather than empty.
     */
    protected Result(Parcel in) {
        uuid = in.readString();
        type = in.readString();
        priority = in.readString();
        filterType = in.readString();
        displayName = in.readString();
        placeholderText = in.readString();
        values = in.createTypedArrayList(Value.CREATOR);
        appliedFilters = in.createTypedArrayList(AppliedFilter.CREATOR);
    }

    /**
     * Stores the given lists themselves, so later changes by the caller show through getValues and
     * getAppliedFilters.
     */
    public Result(String uuid, String type, String priority, String filterType, String displayName, String placeholderText, List<Value> values, List<AppliedFilter> appliedFilters) {
        this.uuid = uuid;
        this.type = type;
        this.priority= priority;
        this.filterType = filterType;
        this.displayName = displayName;
        this.placeholderText = placeholderText;
        this.values = values;
        this.appliedFilters = appliedFilters;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    /**
     * Returns the live list, not a copy, so edits to it change this Result and its hashCode.
     */
    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    public List<AppliedFilter> getAppliedFilters() {
        return appliedFilters;
    }

    public void setAppliedFilters(List<AppliedFilter> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Result.
        if (o == null || getClass() != o.getClass()) return false;

        Result result = (Result) o;

        if (uuid != null ? !uuid.equals(result.uuid) : result.uuid != null) return false;
        if (type != null ? !type.equals(result.type) : result.type != null) return false;
        if (priority != null ? !priority.equals(result.priority) : result.priority != null)
            return false;
        if (filterType != null ? !filterType.equals(result.filterType) : result.filterType != null)
            return false;
        if (displayName != null ? !displayName.equals(result.displayName) : result.displayName != null)
            return false;
        if (placeholderText != null ? !placeholderText.equals(result.placeholderText) : result.placeholderText != null)
            return false;
        // List equality compares element by element in order, so it depends on Value.equals and
        // AppliedFilter.equals.
        if (values != null ? !values.equals(result.values) : result.values != null) return false;
        return appliedFilters != null ? appliedFilters.equals(result.appliedFilters) : result.appliedFilters == null;

    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals with the 31 multiplier, counting null as 0, so
        // equal objects share a hash. A Result whose fields are all null hashes to 0. Every field
        // is mutable, so changing one after storing the Result in a hash-based collection leaves
        // it filed under the old hash.
        int result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        result = 31 * result + (filterType != null ? filterType.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (placeholderText != null ? placeholderText.hashCode() : 0);
        result = 31 * result + (values != null ? values.hashCode() : 0);
        result = 31 * result + (appliedFilters != null ? appliedFilters.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so element detail depends on Value and
        // AppliedFilter.
        return "Result{" +
                "uuid='" + uuid + '\'' +
                ", type='" + type + '\'' +
                ", priority='" + priority + '\'' +
                ", filterType='" + filterType + '\'' +
                ", displayName='" + displayName + '\'' +
                ", placeholderText='" + placeholderText + '\'' +
                ", values=" + values +
                ", appliedFilters=" + appliedFilters +
                '}';
    }



    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(type);
        dest.writeString(priority);
        dest.writeString(filterType);
        dest.writeString(displayName);
        dest.writeString(placeholderText);
        // Each element is flattened by its own writeToParcel and later rebuilt through
        // Value.CREATOR or AppliedFilter.CREATOR in the Parcel constructor.
        dest.writeTypedList(values);
        dest.writeTypedList(appliedFilters);
    }
    /**
     * Android uses this static field to rebuild Result objects from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray supports arrays of Results.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
