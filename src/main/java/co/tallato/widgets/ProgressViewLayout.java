/*
 * Adds an indeterminate ProgressBar centred in the frame when constructed; showing or hiding the
 * indicator is done through the layout's own visibility.
 */
package co.tallato.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A progress indicator shown (VISIBLE) while something loads.
 */
public class ProgressViewLayout extends FrameLayout {

  public ProgressViewLayout(Context context) {
    this(context, null);
  }

  public ProgressViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    ProgressBar progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    // WRAP_CONTENT with CENTER gravity keeps the spinner at its natural size in the middle,
    // whatever the frame's size.
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }
}
