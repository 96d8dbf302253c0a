package co.tallato.sdk.post_body;

import java.io.Serializable;

/**
 * Stand-in for the SDK's applied-filter post body: one chosen filter of a product search, the filter
 * entity's uuid (or a product key such as "gtfs_origin_stop_id") and the chosen value's uuid.
 */
public class AppliedFilter implements Serializable {
    private String filterUuid;
    private String uuid;
    private String value;
    private String type;
    private String filterValue;

    /** A chosen value: the entity's uuid, the value's uuid and text, the entity's type and name. */
    public AppliedFilter(String filterUuid, String uuid, String value, String type, String filterValue) {
        this.filterUuid = filterUuid;
        this.uuid = uuid;
        this.value = value;
        this.type = type;
        this.filterValue = filterValue;
    }

    /** A product key and the value products must have under it. */
    public AppliedFilter(String filterUuid, String uuid) {
        this.filterUuid = filterUuid;
        this.uuid = uuid;
    }

    public String getFilterUuid() {
        return filterUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
