/*
 * Both setSelection forms check, before delegating, whether the position is already selected; if
 * so, the listener is called directly after the base call, with the spinner, its selected view,
 * the position and the selected id.
 */
package co.tallato.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that also reports choosing the item that is already selected: a plain Spinner calls its
 * OnItemSelectedListener only when the selection changes.
 */
public class CustomSpinnerSelection extends Spinner {

    public CustomSpinnerSelection(Context context) {
        super(context);
    }

    public CustomSpinnerSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be read before super.setSelection, which changes the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) reportSelectedAgain(position);
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) reportSelectedAgain(position);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void reportSelectedAgain(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
