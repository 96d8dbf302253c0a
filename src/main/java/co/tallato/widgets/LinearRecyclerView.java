/*
 * The constructor sets a vertical LinearLayoutManager, so callers only need to attach an adapter.
 */
package co.tallato.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView laid out as a vertical list.
 */
public class LinearRecyclerView extends RecyclerView {

  public LinearRecyclerView(Context context) {
    this(context, null);
  }

  public LinearRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // false keeps the normal order, with the first item at the top.
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
  }
}
