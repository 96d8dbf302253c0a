/*
 * Renders each formly field as an EditText row, keeps what was typed in each field across row
 * recycling, and reports every change to a callback as a (field, text) pair. The adapter holds the
 * field list and a field-to-text map. Each InputHolder watches its own EditText and writes into
 * that map. setEnabled switches all rows at once by rebinding them.
 */
package co.tallato.formly;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.domain.model.authentication.Formly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Shows a formly form as a list of inputs; each edit is handed on as (field, text).
 */
public class FormlyAdapter extends RecyclerView.Adapter<FormlyAdapter.InputHolder> {

  /**
   * A copy of the constructor's list, so later changes to the caller's list do not reach the
   * adapter.
   */
  private final List<Formly> forms = new ArrayList<>();
  /**
   * Keyed by Formly, which does not override equals or hashCode, so entries match by object
   * identity; two equal-looking fields keep separate texts.
   */
  private final Map<Formly, String> texts = new HashMap<>();
  private final Action1<Pair<Formly, String>> onEdit;
  private boolean enabled = true;

  public FormlyAdapter(List<Formly> forms, Action1<Pair<Formly, String>> onEdit) {
    this.forms.addAll(forms);
    this.onEdit = onEdit;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public InputHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new InputHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_formly_input, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull InputHolder holder, int position) {
    holder.bind(forms.get(position), enabled);
  }

  @Override
  public int getItemCount() {
    return forms.size();
  }

  class InputHolder extends RecyclerView.ViewHolder implements TextWatcher {
    private final EditText input;
    private Formly formly;

    InputHolder(View itemView) {
      super(itemView);
      input = itemView.findViewById(R.id.formly_input);
      input.addTextChangedListener(this);
    }

    void bind(Formly formly, boolean enabled) {
      // Cleared before the setText below, because that call fires afterTextChanged; with formly
      // null, the previous field's text is neither overwritten in texts nor reported to onEdit.
      this.formly = null;
      Formly.TemplateOptions options = formly.getTemplateOptions();
      String type = options != null ? options.getType() : null;
      // With no template options the key is shown as the hint; with options but no label, the hint
      // is null.
      input.setHint(options != null ? options.getLabel() : formly.getKey());
      input.setContentDescription(input.getHint());
      if ("password".equals(type)) {
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      } else if ("email".equals(type)) {
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      } else {
        input.setInputType(InputType.TYPE_CLASS_TEXT);
      }
      // A field not yet typed in returns null, which EditText shows as empty.
      input.setText(texts.get(formly));
      input.setEnabled(enabled);
      this.formly = formly;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (formly != null) {
        texts.put(formly, s.toString());
        onEdit.call(new Pair<>(formly, s.toString()));
      }
    }
  }
}
