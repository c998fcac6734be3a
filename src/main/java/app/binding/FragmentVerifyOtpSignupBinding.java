/*
 * Binds the sign-up OTP screen by finding its six views by id under the root and keeping them as
 * typed fields. bind checks the views in field order and throws a NullPointerException naming the
 * first one missing. A view of the wrong type throws ClassCastException instead.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the sign-up OTP verification views. There is no inflate here, so callers
 * must pass an already inflated view whose root is a RelativeLayout.
 */
public final class FragmentVerifyOtpSignupBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found by id htr_logo.
   */
  public final ImageView htrLogo;

  /**
   * Found by id iv_close.
   */
  public final ImageView ivClose;

  /**
   * Found by id loading_indicatior; the field name and the id are spelled differently.
   */
  public final CircularProgressIndicator loadingIndicator;

  /**
   * Found by id login_button.
   */
  public final MaterialButton loginButton;

  /**
   * Found by id otp.
   */
  public final PinEntryEditText otp;

  /**
   * Found by id tv_otp.
   */
  public final TextView tvOtp;

  private FragmentVerifyOtpSignupBinding(RelativeLayout rootView, ImageView htrLogo, ImageView ivClose,
      CircularProgressIndicator loadingIndicator, MaterialButton loginButton, PinEntryEditText otp,
      TextView tvOtp) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.otp = otp;
    this.tvOtp = tvOtp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentVerifyOtpSignupBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so the exception built after the block names the
    // first missing view.
    missingId: {
      id = R.id.htr_logo;
      // The generic lookup casts on assignment, so a view here that is not an ImageView throws
      // ClassCastException before the null check.
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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
      // The view at this ID must be a PinEntryEditText or a subclass; any other type throws
      // ClassCastException on assignment.
      PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      // The root cast is outside the null checks, so a non-RelativeLayout root throws
      // ClassCastException.
      return new FragmentVerifyOtpSignupBinding((RelativeLayout) rootView, htrLogo, ivClose, loadingIndicator,
          loginButton, otp, tvOtp);
    }
    // Reached only by a break; getResourceName gives the package:id/name form, ending in
    // id/login_button for example, and later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
