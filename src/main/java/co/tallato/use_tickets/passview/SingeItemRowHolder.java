/*
 * Row holder that shows one configured fact about a fare medium in a single-item layout. The
 * RowType item key chooses the nickname, a product summary, the stored value or the last-download
 * time. Views are bound by ButterKnife in the constructor. Every bind first recolours the text
 * with the header theme colour from confHelper. Binding a pass only applies that theme; all
 * content comes from bindFareMedium, which fills the left meta block through one of three setValue
 * overloads.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;
import co.tallato.widgets.LoadingTextView;

class SingeItemRowHolder extends BaseItemRowHolder {

  @BindView(R.id.text_pass_item)
  TextView textPassItem;

  @BindView(R.id.single_item_pass_root)
  FrameLayout singleItemPassRoot;

  @BindView(R.id.meta_pass_item_left)
  LinearLayout metaPassItemLeft;

  @BindView(R.id.meta_pass_item_header_left)
  TextView metaPassItemHeaderLeft;

  @BindView(R.id.meta_pass_item_value_left)
  LoadingTextView metaPassItemValueLeft;

  @BindView(R.id.meta_pass_item_sub_value_left)
  LoadingTextView metaPassItemSubValueLeft;

  /**
   * Fixed at construction and read on every bindFareMedium; its item string chooses which fact is
   * shown.
   */
  private final RowType singleItemRowType;

  SingeItemRowHolder(@NonNull RowType rowType, @NonNull ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_pass_view, parent, false));
    ButterKnife.bind(this, rootView);
    this.singleItemRowType = rowType;

    // Only a row type with an item key makes the item text visible. Nothing in this class hides it
    // again.
    if (rowType.getItem() != null) {
      textPassItem.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void bindPass(@NonNull Pass pass, boolean isFareMedium) {
    applyTheme();
  }

  private void applyTheme() {
    int headerColor = confHelper.getHeaderThemePrimaryTextColor();
    // Alpha 204 out of 255 is about 80% opacity, so the meta header is a slightly faded version of
    // the main colour.
    int headerColorBlended = ColorUtils.setAlphaComponent(headerColor, 204);

    textPassItem.setTextColor(headerColor);

    metaPassItemHeaderLeft.setTextColor(headerColorBlended);

    metaPassItemValueLeft.setTextColor(headerColor);

    metaPassItemSubValueLeft.setTextColor(headerColor);
  }

  @Override
  public void bindFareMedium(FareMedium fareMedium) {
    FareMediumContents fareMediumContents = fareMedium.getFareMediumContents();

    applyTheme();

    // Keys not listed fall to default and change nothing beyond the theme colours.
    switch (singleItemRowType.getItem()) {
      //Translate this value into frontend value
      case "display_name":
        textPassItem.setText(fareMedium.getNickname());
        break;

      //Translate this values into frontend value
      case "products_available":
        // A null contents object or an empty fare list shows the no-products string resource
        // instead of fare names.
        if (fareMediumContents != null && !fareMediumContents.getFares().isEmpty()) {
          // With more than one fare, the first fare's name is shown with "size - 1 additional".
          // For example, 4 fares gives the first name plus "3 additional". With one fare, only
          // the first name is shown.
          if (fareMediumContents.getFares().size() > 1) {
            setValue(R.string.fare_medium_products_available,
                fareMediumContents.getFares().get(0).getName(),
                (fareMediumContents.getFares().size() - 1) + " " + rootView.getContext().getString(R.string.additional));
          } else {
            setValue(R.string.fare_medium_products_available,
                fareMediumContents.getFares().get(0).getName());
          }
        } else {
          // Uses the int overload, so the value is a string resource id rather than text.
          setValue(R.string.fare_medium_products_available, R.string.buy_tickets_no_available_products);
        }
        break;



      //Translate this value into frontend value
      case "stored_value":
        if (fareMediumContents != null) {
          String storedValue = fareMediumContents.getStoredValue();
          // The stored value string must parse as an int, or Integer.parseInt throws. The number
          // is then formatted with the configured currency symbol.
          setValue(R.string.use_tickets_stored_value, confHelper.getConfigurationPurchaseOptionsCurrencySymbol(Integer.parseInt(storedValue)));
        } else {
          // With no contents, the label is still shown, with a null value.
          setValue(R.string.use_tickets_stored_value, null);
        }
        break;




      //Translate this value into frontend value
      case "last_updated":
        String formattedTime = confHelper.getFormattedDateAndTime(fareMedium.getLastDownloadTime());
        // A null formatted time leaves the meta block exactly as it was.
        if (formattedTime != null) {
          setValue(R.string.fare_medium_last_update, formattedTime);
        }
        break;

      default:
        break;

    }
  }

  /**
   * The only overload that fills the sub-value line.
   */
  private void setValue(@StringRes int labelId, String rawValue, String rawSubValue) {
    metaPassItemLeft.setVisibility(View.VISIBLE);
    metaPassItemHeaderLeft.setText(labelId);
    metaPassItemValueLeft.setLoadedText(rawValue);
    metaPassItemSubValueLeft.setLoadedText(rawSubValue);
  }

  private void setValue(@StringRes int labelId, String rawValue) {
    metaPassItemLeft.setVisibility(View.VISIBLE);
    metaPassItemHeaderLeft.setText(labelId);
    metaPassItemValueLeft.setLoadedText(rawValue);
    // The sub value is hidden so that a holder reused after the three-argument overload does not
    // keep its old sub text.
    metaPassItemSubValueLeft.setVisibility(View.GONE);
  }

  private void setValue(@StringRes int labelId, int rawValue) {
    metaPassItemLeft.setVisibility(View.VISIBLE);
    metaPassItemHeaderLeft.setText(labelId);
    metaPassItemValueLeft.setLoadedText(rawValue);
    metaPassItemSubValueLeft.setVisibility(View.GONE);
  }
}
