/*
 * Collects six views of a RelativeLayout-rooted screen into one object with typed final fields: a
 * close icon, a progress indicator, a Material button, a PinEntryEditText and more. bind runs the
 * lookups in a fixed order and stops at the first id with no matching descendant, so the thrown
 * message names only that id. Only bind constructs the class. There is no inflate method here, so
 * the caller supplies a root it has already inflated.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;

public final class OtpLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final PinEntryEditText otp;

  @NonNull
  public final TextView tvOtp;

  private OtpLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull ImageView ivClose, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialButton loginButton, @NonNull PinEntryEditText otp,
      @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.otp = otp;
    this.tvOtp = tvOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If both htr_logo and tv_otp are absent, the exception names
      // htr_logo, and the five later lookups never run.
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is loading_indicatior while the field is loadingIndicator. The lookup goes by the
      // id, so the layout must declare exactly that id.
      id = R.id.loading_indicatior;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.otp;
      PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Any other root type fails here with
      // ClassCastException, even after all six views were found.
      return new OtpLoginBinding((RelativeLayout) rootView, htrLogo, ivClose, loadingIndicator,
          loginButton, otp, tvOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
