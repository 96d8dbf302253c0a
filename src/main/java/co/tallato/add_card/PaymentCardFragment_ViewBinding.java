/*
 * Connects a PaymentCardFragment to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the matching fragment field, groups some of the same views into
 * lists, and wires the save button to onSaveButtonClickListener. unbind reverses this by nulling
 * every field it set and detaching the click listener, and it may run only once per binding. The
 * object keeps the target and the save button so that unbind can still reach both.
 */
package co.tallato.add_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class PaymentCardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already
   * cleared.
   */
  private PaymentCardFragment target;

  /**
   * Kept apart from target.buttonSave because unbind nulls that field before it uses this view to
   * remove the listener.
   */
  private View buttonSaveView;

  @UiThread
  public PaymentCardFragment_ViewBinding(final PaymentCardFragment target, View source) {
    this.target = target;

    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textInputLayoutCard = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCard, "field 'textInputLayoutCard'", TextInputLayout.class);
    target.editTextCard = Utils.findRequiredViewAsType(source, R.id.editTextCard, "field 'editTextCard'", TextInputEditText.class);
    target.textInputLayoutExpiration = Utils.findRequiredViewAsType(source, R.id.textInputLayoutExpiration, "field 'textInputLayoutExpiration'", TextInputLayout.class);
    target.editTextExpiration = Utils.findRequiredViewAsType(source, R.id.editTextExpiration, "field 'editTextExpiration'", TextInputEditText.class);
    target.textInputLayoutCVV = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCVV, "field 'textInputLayoutCVV'", TextInputLayout.class);
    target.editTextCVV = Utils.findRequiredViewAsType(source, R.id.editTextCVV, "field 'editTextCVV'", TextInputEditText.class);
    target.textInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAddress, "field 'textInputLayoutAddress'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", TextInputEditText.class);
    target.textInputLayoutZipPostal = Utils.findRequiredViewAsType(source, R.id.textInputLayoutZipPostal, "field 'textInputLayoutZipPostal'", TextInputLayout.class);
    target.editTextZipCode = Utils.findRequiredViewAsType(source, R.id.editTextZipCode, "field 'editTextZipCode'", TextInputEditText.class);
    target.editTextLabel = Utils.findRequiredViewAsType(source, R.id.editTextLabel, "field 'editTextLabel'", TextInputEditText.class);
    target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFirstName, "field 'textInputLayoutFirstName'", TextInputLayout.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", TextInputEditText.class);
    target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastName, "field 'textInputLayoutLastName'", TextInputLayout.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", TextInputEditText.class);
    target.textInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'textInputLayoutCity'", TextInputLayout.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", TextInputEditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinnerCountry, "field 'spinnerCountry'", Spinner.class);
    // The spinnerState field is bound to the spinnerStateUS id, so renaming either side means
    // changing this lookup as well.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerStateUS, "field 'spinnerState'", Spinner.class);
    target.textInputLayoutState = Utils.findRequiredViewAsType(source, R.id.textInputLayoutState, "field 'textInputLayoutState'", TextInputLayout.class);
    target.editTextState = Utils.findRequiredViewAsType(source, R.id.editTextState, "field 'editTextState'", TextInputEditText.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputEditText.class);
    // The button is first looked up as a plain View so that the same reference can be cast for the
    // field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onSaveButtonClickListener'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    // The debouncing listener drops further clicks on debounced views until the main thread's next
    // pass, so a double tap calls onSaveButtonClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClickListener();
      }
    });
    // These lists hold the same view objects as the single fields above, here card, expiration,
    // CVV, address and zip code in that order. Changing a view through a list therefore changes
    // the view behind the field too.
    target.textInputEditTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editTextCard, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextExpiration, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextCVV, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'textInputEditTexts'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextZipCode, "field 'textInputEditTexts'", TextInputEditText.class));
    // Holds the layouts for first name, last name, city and email; the state, zip and card layouts
    // are not in this list.
    target.textInputLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutFirstName, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastName, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayouts'", TextInputLayout.class));
    // Holds the edit texts that match textInputLayouts one for one by position: first name, last
    // name, city, email.
    target.textInputEditTexts2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'textInputEditTexts2'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'textInputEditTexts2'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'textInputEditTexts2'", TextInputEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'textInputEditTexts2'", TextInputEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCardFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.scrollView = null;
    target.imageViewCard = null;
    target.textInputLayoutCard = null;
    target.editTextCard = null;
    target.textInputLayoutExpiration = null;
    target.editTextExpiration = null;
    target.textInputLayoutCVV = null;
    target.editTextCVV = null;
    target.textInputLayoutAddress = null;
    target.editTextAddress = null;
    target.textInputLayoutZipPostal = null;
    target.editTextZipCode = null;
    target.editTextLabel = null;
    target.textInputLayoutFirstName = null;
    target.editTextFirstName = null;
    target.textInputLayoutLastName = null;
    target.editTextLastName = null;
    target.textInputLayoutCity = null;
    target.editTextCity = null;
    target.spinnerCountry = null;
    target.spinnerState = null;
    target.textInputLayoutState = null;
    target.editTextState = null;
    target.textInputLayoutEmail = null;
    target.editTextEmail = null;
    target.buttonSave = null;
    target.textInputEditTexts = null;
    target.textInputLayouts = null;
    target.textInputEditTexts2 = null;

    // Removing the listener drops the anonymous class that holds the fragment, so the button can
    // no longer call into a fragment whose views are released.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
