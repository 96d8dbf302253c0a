/*
 * Draws a filled circle with a white stroked tick on top, both scaled to the shorter side of the
 * view so the mark stays round and centred in a view that is not square. The paints and path are
 * built once, and the path is rebuilt from the current size on each draw.
 */
package co.tallato.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.tallato.R;

/**
 * A check mark in a circle, shown when an action succeeded.
 */
public class CheckMarkView extends View {

  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path check = new Path();

  public CheckMarkView(Context context) {
    this(context, null);
  }

  public CheckMarkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    circlePaint.setColor(ContextCompat.getColor(context, R.color.authentication_check_mark));
    checkPaint.setColor(Color.WHITE);
    checkPaint.setStyle(Paint.Style.STROKE);
    checkPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Example: a 100×60 view gives size 60, a circle of radius 30 at (50, 30), a stroke 6 wide,
    // and a tick from (36.8, 30) down to (47, 40.2) and up to (64.4, 21).
    float size = Math.min(getWidth(), getHeight());
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    canvas.drawCircle(cx, cy, size / 2f, circlePaint);
    checkPaint.setStrokeWidth(size / 10f);
    // Clears the previous draw's segments; without it each draw would append another tick to the
    // same path.
    check.reset();
    check.moveTo(cx - size * 0.22f, cy);
    check.lineTo(cx - size * 0.05f, cy + size * 0.17f);
    check.lineTo(cx + size * 0.24f, cy - size * 0.15f);
    canvas.drawPath(check, checkPaint);
  }
}
