/*
 * Keeps its own copy of the notifications and binds each one to a row showing the title, the
 * message, the formatted creation time and an unread marker. setNotifications replaces the whole
 * list, while update swaps a single row by uuid after it changes on the back end. Taps go to the
 * listener passed to the constructor, carrying the bound notification.
 */
package co.tallato.appnotification;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.tallato.R;
import co.tallato.sdk.model.notification.Notification;

/** Rows of the notifications list; an unread row shows its marker and a bold title. */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public interface OnNotificationClickListener {
        void onNotificationClick(Notification notification);
    }

    /**
     * The adapter's own list; setNotifications copies into it, so later changes to the caller's
     * list do not show.
     */
    private final List<Notification> notifications = new ArrayList<>();
    private final OnNotificationClickListener listener;

    public NotificationAdapter(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    public void setNotifications(List<Notification> newNotifications) {
        notifications.clear();
        notifications.addAll(newNotifications);
        notifyDataSetChanged();
    }

    /** Puts the notification in place of the row with the same uuid. */
    public void update(Notification notification) {
        // A linear search stops at the first matching uuid; with no match, the list and rows stay
        // as they are.
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).getUuid().equals(notification.getUuid())) {
                notifications.set(i, notification);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        boolean unread = !notification.isRead();
        holder.title.setText(notification.getTitle());
        // A null typeface with a style applies that style to the default font.
        holder.title.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.message.setText(notification.getMessage());
        holder.date.setText(formatDate(notification.getCreatedAt()));
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line up the
        // same way.
        holder.unreadMarker.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        // The marker is described only while unread; read rows give screen readers no description
        // to announce.
        holder.unreadMarker.setContentDescription(
                unread ? holder.itemView.getContext().getString(R.string.notifications_unread) : null);
        // The lambda captures the notification bound to this row, so a tap reports that object.
        holder.itemView.setOnClickListener(v -> listener.onNotificationClick(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    private static String formatDate(String isoTime) {
        if (isoTime == null) return "";
        try {
            // The pattern needs seconds and an ISO zone offset such as +02:00 or Z; any other
            // shape throws ParseException, and the raw string is shown instead.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            // The parsed instant is shown in the device's default locale and time zone, with a
            // medium date and a short time.
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(iso.parse(isoTime));
        } catch (ParseException e) {
            return isoTime;
        }
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final View unreadMarker;
        final TextView title;
        final TextView message;
        final TextView date;

        NotificationViewHolder(View itemView) {
            super(itemView);
            unreadMarker = itemView.findViewById(R.id.notification_unread_marker);
            title = itemView.findViewById(R.id.notification_title);
            message = itemView.findViewById(R.id.notification_message);
            date = itemView.findViewById(R.id.notification_date);
        }
    }
}
