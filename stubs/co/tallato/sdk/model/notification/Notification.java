// Stand-in for the SDK's notification model: one message the back end sent to a user (back-end store key
// "notifications"; its user_uuid names the user).
package co.tallato.sdk.model.notification;

import com.google.gson.annotations.SerializedName;

public class Notification {

    private String uuid;
    private String title;
    private String message;
    /** ISO-8601 time the back end sent it, e.g. "2026-03-01T08:15:00Z". */
    @SerializedName("created_at")
    private String createdAt;
    private boolean read;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isRead() {
        return read;
    }
}
