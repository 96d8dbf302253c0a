/*
 * Stacks a title label above a spinner in a custom container, honoring each child's margins and
 * the container's padding. Butter Knife finds both children once inflation finishes, and onMeasure
 * and onLayout then use those fields directly, so the layout must contain both ids. The
 * layout-params overrides keep every child on MarginLayoutParams, which the casts in measuring and
 * layout depend on.
 */
package co.tallato.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class FiltersView extends ViewGroup {

    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.spinner) Spinner spinner;

    public FiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in the constructor waits until the inflated children exist; the
        // measure and layout code would throw on null fields otherwise.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When a child is added with other params, the framework replaces them with the result of
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return generateDefaultLayoutParams();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams titleLP = (MarginLayoutParams) titleView.getLayoutParams();
        int titleHeight = titleLP.topMargin + titleLP.bottomMargin + titleView.getMeasuredHeight();
        // The title's full height, margins included, is marked as used; a title 40 tall with
        // margins of 4 leaves the spinner 48 pixels less of the height spec.
        measureChildWithMargins(spinner, widthMeasureSpec, 0, heightMeasureSpec, titleHeight);

        int maxWidth = titleLP.leftMargin + titleLP.rightMargin + titleView.getMeasuredWidth();
        int maxHeight = titleLP.topMargin + titleLP.bottomMargin + titleView.getMeasuredHeight();
        MarginLayoutParams spinnerLP = (MarginLayoutParams) spinner.getLayoutParams();
        // The children are stacked, so the wider one sets the width.
        maxWidth = Math.max(maxWidth, spinnerLP.leftMargin + spinnerLP.rightMargin + spinner.getMeasuredWidth());
        maxHeight += spinnerLP.topMargin + spinnerLP.bottomMargin + spinner.getMeasuredHeight();

        maxHeight += getPaddingTop() + getPaddingBottom();
        maxWidth += getPaddingLeft() + getPaddingRight();

        // resolveSize keeps the wanted size unless the spec caps or fixes it; a wanted width of
        // 170 under an AT_MOST 120 spec becomes 120.
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams params = (MarginLayoutParams) titleView.getLayoutParams();
        int left = getPaddingLeft() + params.leftMargin;
        int top  = getPaddingTop()  + params.topMargin;

        titleView.layout(left, top, left + titleView.getMeasuredWidth(), top + titleView.getMeasuredHeight());

        // Both children share the title's left edge. With padding 8, title margins of 4 and a
        // title height of 40, a spinner top margin of 2 places the spinner at top 58.
        top += titleView.getMeasuredHeight() + params.bottomMargin;
        params = (MarginLayoutParams) spinner.getLayoutParams();
        top += params.topMargin;
        spinner.layout(left, top, left + spinner.getMeasuredWidth(), top + spinner.getMeasuredHeight());
    }
}
