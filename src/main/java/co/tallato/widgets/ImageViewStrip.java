/*
 * Each call to setImageResources rebuilds the children: old images are removed, then one ImageView
 * per id is added in list order.
 */
package co.tallato.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/** A horizontal row of images, one per drawable resource id. */
public class ImageViewStrip extends LinearLayout {

    public ImageViewStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setImageResources(List<Integer> imageResources) {
        removeAllViews();
        // 40 dp wide with 4 dp margins, in pixels; the cast truncates, so at density 1.5 the size
        // is 60 and the margin 6.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (Integer imageResource : imageResources) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(imageResource);
            // Height is two thirds of the width by integer division: 60 px wide gives 40 px high.
            LayoutParams params = new LayoutParams(size, size * 2 / 3);
            params.setMargins(margin, margin, margin, margin);
            addView(imageView, params);
        }
    }
}
