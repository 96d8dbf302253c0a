/*
 * Builds a vertical panel of image, spinner, title, message and button in the constructor and adds
 * it as a hidden child; every other child is treated as the screen's content. Each public show
 * method ends in showState, which hides the content, fills the panel and brings it to the front,
 * while showContent does the reverse. The panel's views are reused across calls, so each call sets
 * every part, including clearing the button when the new state has none.
 */
package co.tallato.widgets.emptystateview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Wraps a screen's content and shows instead of it a loading state or an error state (an image, a
 * title, a message and an optional button).
 */
public class EmptyStateLayout extends FrameLayout {

    private LinearLayout stateView;
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView messageView;
    private Button button;

    public EmptyStateLayout(Context context) {
        this(context, null);
    }

    public EmptyStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        // Starts hidden so the content shows until a show method is called.
        stateView.setVisibility(GONE);
        imageView = new ImageView(context);
        progressBar = new ProgressBar(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(20);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        button = new Button(context);
        stateView.addView(imageView);
        stateView.addView(progressBar);
        stateView.addView(titleView);
        stateView.addView(messageView);
        stateView.addView(button);
        // MATCH_PARENT lets the panel cover the whole area of the content it replaces.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        stateView.setVisibility(GONE);
    }

    public void showLoading(@DrawableRes int drawable, @StringRes int title) {
        // A loading state passes no message and no button, so both end up GONE and only the image,
        // spinner and title show.
        showState(drawable, getContext().getString(title), null, true, null, null);
    }

    public void showError(@DrawableRes int drawable, @StringRes int title, @StringRes int message) {
        showError(drawable, title, getContext().getString(message));
    }

    public void showError(@DrawableRes int drawable, @StringRes int title, String message) {
        showState(drawable, getContext().getString(title), message, false, null, null);
    }

    public void showError(@DrawableRes int drawable, @StringRes int title, @StringRes int message,
                          @StringRes int buttonText, OnClickListener onClickListener) {
        // Resolves all three strings here, so the String overload below is the one place an error
        // with a button is shown.
        showError(drawable, getContext().getString(title), getContext().getString(message),
                getContext().getString(buttonText), onClickListener);
    }

    public void showError(@DrawableRes int drawable, String title, String message, String buttonText,
                          OnClickListener onClickListener) {
        showState(drawable, title, message, false, buttonText, onClickListener);
    }

    private void showState(int drawable, String title, String message, boolean loading, String buttonText,
                           OnClickListener onClickListener) {
        setContentVisibility(GONE);
        imageView.setImageResource(drawable);
        // Only the loading path shows the spinner; an error hides one left visible by an earlier
        // loading call.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        titleView.setText(title);
        messageView.setText(message);
        // An empty or null message hides the view, so no blank line takes up space.
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        button.setText(buttonText);
        // Calls without a button pass a null listener, which drops any listener left from an
        // earlier error.
        button.setOnClickListener(onClickListener);
        // Only a null text hides the button; an empty string would show an empty button.
        button.setVisibility(buttonText == null ? GONE : VISIBLE);
        stateView.setVisibility(VISIBLE);
        // Moves the panel to the end of the child list so it draws above any content added after
        // it.
        stateView.bringToFront();
    }

    /**
     * Skips the panel so that showState can hide the content without hiding the panel; the panel's
     * own visibility is set by the callers.
     */
    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) child.setVisibility(visibility);
        }
    }
}
