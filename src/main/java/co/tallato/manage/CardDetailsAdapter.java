/*
 * Shows menu groups on the card details screen. Each group row shows an optional header and
 * footer, and the base group adapter asks createMenuItemAdapter for an item adapter for each
 * group's items. The item rows show only a title in the data theme's colors. Both the outer
 * adapter and the anonymous item adapters read the same injected ConfHelper, and the item adapters
 * also get the analytics adapter, so injection must run in the constructor before any adapter is
 * built.
 */
package co.tallato.manage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import java.util.List;

import javax.inject.Inject;

public class CardDetailsAdapter extends
    AbstractMenuGroupAdapter<CardDetailsAdapter.MoreInfoMenuGroupHolder, CardDetailsAdapter.CaredDetailsItemHolder> {

  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;
  @Inject
  ConfHelper confHelper;

  /**
   * Injection happens right after super, so confHelper and analyticsPlatformAdapter are set before
   * any holder is bound or item adapter created.
   */
  CardDetailsAdapter(@NonNull Context context, @NonNull MenuClickManager clickManager) {
    super(context, clickManager);
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  /**
   * viewType is not used, so every group row is inflated from the same layout.
   */
  @Override public MoreInfoMenuGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.more_info_menu_group_item_template, parent, false);
    return new MoreInfoMenuGroupHolder(itemView);
  }

  @Override
  protected void onBindViewHolder(MoreInfoMenuGroupHolder holder, int position,
      MenuGroup menuGroup) {
    // An empty or null header hides the header view; the text color is only set when the header is
    // shown.
    if (!TextUtils.isEmpty(menuGroup.getHeader())) {
      holder.header.setText(menuGroup.getHeader());
      holder.header.setVisibility(View.VISIBLE);
      holder.header.setTextColor(confHelper.getDataThemePrimaryTextColor());
    } else {
      holder.header.setVisibility(View.GONE);
    }
    // The footer follows the same rule as the header: shown and colored when it has text, hidden
    // otherwise.
    if (!TextUtils.isEmpty(menuGroup.getFooter())) {
      holder.footer.setText(menuGroup.getFooter());
      holder.footer.setVisibility(View.VISIBLE);
      holder.footer.setTextColor(confHelper.getDataThemePrimaryTextColor());
    } else {
      holder.footer.setVisibility(View.GONE);
    }
    // The group row's content description is the header even when the header is empty and its view
    // is hidden.
    holder.itemView.setContentDescription(menuGroup.getHeader());
  }

  @Override
  protected AbstractMenuItemAdapter<CaredDetailsItemHolder> createMenuItemAdapter(
      Context context, MenuClickManager clickManager, List<MenuItem> menuItems) {
    // A new item adapter is made for each group's items, sharing this adapter's ConfHelper and
    // analytics adapter with the given click manager.
    return new AbstractMenuItemAdapter<CaredDetailsItemHolder>(confHelper, context, menuItems,
        clickManager, analyticsPlatformAdapter) {
      @Override
      public CaredDetailsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.card_details_item_template, parent, false);
        return new CaredDetailsItemHolder(itemView);
      }

      @Override
      public void onBindViewHolder(CaredDetailsItemHolder holder, int position,
          MenuItem item) {
        // Each item row uses its title both as visible text and as its content description.
        holder.itemView.setContentDescription(item.getTitle());
        holder.llMenuItemRoot.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        // The title view is set visible on every bind, so a recycled holder always shows it.
        holder.singleText.setVisibility(View.VISIBLE);
        holder.singleText.setText(item.getTitle());
        holder.singleText.setTextColor(confHelper.getDataThemePrimaryTextColor());
      }
    };
  }

  /**
   * Holder for one menu item row; its two views are filled in by the matching ViewBinding class.
   */
  static class CaredDetailsItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {
    @BindView(R.id.ll_menu_item_root)
    ConstraintLayout llMenuItemRoot;
    @BindView(R.id.textViewTitle)
    TextView singleText;

    CaredDetailsItemHolder(View view) {
      super(view);
    }
  }

  /**
   * Holder for a group row, with the header and footer views that onBindViewHolder shows or hides.
   */
  static class MoreInfoMenuGroupHolder extends AbstractMenuGroupAdapter.AbstractMenuGroupHolder {
    @BindView(R.id.tv_menu_group_header)
    TextView header;
    @BindView(R.id.tv_menu_group_footer)
    TextView footer;

    MoreInfoMenuGroupHolder(View itemView) {
      super(itemView);
    }
  }
}
