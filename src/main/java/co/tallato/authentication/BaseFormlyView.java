/*
 * Declares the calls a presenter makes on a form screen: supply its fields, show progress, and
 * show the update or error dialogs.
 */
package co.tallato.authentication;

import co.tallato.domain.model.authentication.Formly;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * A screen showing a formly form.
 */
public interface BaseFormlyView extends MvpView {
  void setForms(List<Formly> forms);

  void showLoading();

  void showAppUpdateDialog();

  void showDefaultErrorDialog(String message);
}
