/*
 * Builds a two-button rating dialog over the activity it is given. The positive button builds a
 * store intent from the app's package name. When no installed app can handle that intent, the same
 * package is opened as a web page in the browser instead.
 */
package co.tallato.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import co.tallato.southshore.R;

/**
 * Asks the user to rate the app: "Rate now" opens the app's store page, "Not now" closes the question.
 */
public class RatingAndFeedBackHelper {

    private final Activity activity;

    public RatingAndFeedBackHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog belongs to the held activity, so call this only while that activity is showing.
     * "Not now" has no listener and only dismisses the dialog.
     */
    public void showRatingPopUP() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setMessage(R.string.rating_message)
                .setPositiveButton(R.string.rating_rate_now, (dialog, which) -> openStorePage())
                .setNegativeButton(R.string.rating_not_now, null)
                .show();
    }

    private void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Catching ActivityNotFoundException is how the code detects that no store app is
            // installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
