/*
 * Holds the password form's views for code that fills them and shows their errors. bind looks up
 * each of the six views by id under the given root, then builds the binding, and getRoot returns
 * that root as a LinearLayout. It is a ViewBinding, not a data binding, so it has no variables and
 * nothing to rebind. Every field is final and set once.
 */
package km;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fit.tgcustom.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of R.layout.layout_password_fields, the included password form: its toolbar and header,
 * a password and its repetition, each in a layout that shows that field's error.
 */
public final class PasswordFieldsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderDoubleText header;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final ToolbarComponent toolbar;

  /**
   * This constructor is private, so instances come only from bind, which has already checked that
   * none of the views is null.
   */
  private PasswordFieldsBinding(@NonNull LinearLayout rootView, @NonNull HeaderDoubleText header,
      @NonNull EditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull EditText repeatPasswordEditText, @NonNull TextInputLayout repeatPasswordLayout,
      @NonNull ToolbarComponent toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up the six views of an inflated form; throws naming the first one missing. */
  @NonNull
  public static PasswordFieldsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. A full run never
    // leaves it normally, because its last step returns.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // a view of another type under this id throws ClassCastException on assignment.
      HeaderDoubleText header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.repeat_password_edit_text;
      EditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }
      id = R.id.repeat_password_layout;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout. Any other root passes all six lookups and
      // then fails only here, with ClassCastException.
      return new PasswordFieldsBinding((LinearLayout) rootView, header, passwordEditText,
          passwordLayout, repeatPasswordEditText, repeatPasswordLayout, toolbar);
    }
    // getResourceName gives a package:type/entry name, so for a missing toolbar the message ends
    // in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if both edit texts are absent, the
    // message names password_edit_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
