/*
 * Gives typed access to a registration screen with a RelativeLayout root. It holds a TextView used
 * as a new-user control, a logo, a close icon, a phone-number TextInputLayout with its
 * TextInputEditText, and a MaterialButton. There is no inflate method, so callers pass a root that
 * is already inflated to bind. bind resolves the six IDs in order and throws, naming the first one
 * that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView and bound to btnNewUserTV.
   */
  @NonNull
  public final TextView newUserButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The TextInputLayout wrapper bound to phone_number; the editable field inside it is
   * phoneNumberInput, bound to tv_phone_number.
   */
  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView newUserButton,
      @NonNull ImageView logo, @NonNull ImageView closeIcon,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText phoneNumberInput) {
    this.rootView = rootView;
    this.newUserButton = newUserButton;
    this.logo = logo;
    this.closeIcon = closeIcon;
    this.phoneNumberLayout = phoneNumberLayout;
    this.registerButton = registerButton;
    this.phoneNumberInput = phoneNumberInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are absent. For example, with
    // both iv_close and register_button missing, only iv_close is named.
    missingId: {
      id = R.id.btnNewUserTV;
      TextView newUserButton = ViewBindings.findChildViewById(rootView, id);
      if (newUserButton == null) {
        break missingId;
      }

      id = R.id.htr_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; otherwise it throws ClassCastException.
      return new RegisterBinding((RelativeLayout) rootView, newUserButton, logo, closeIcon,
          phoneNumberLayout, registerButton, phoneNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
