/*
 * Binds the service OTP screen: a LinearLayout root with a submit Button, a PinEntryEditText for
 * the code, and two TextViews for title and subtitle. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates fragment_service_otp, attaches it only if
 * asked, and calls bind. bind resolves the four IDs in order and throws on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;

public final class ServiceOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final PinEntryEditText otpInput;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ServiceOtpBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull PinEntryEditText otpInput, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.otpInput = otpInput;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_otp, parent, false);
    // attachToParent true needs a non-null parent, which the one-argument overload never supplies.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmitOtp;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.otp;
      // The otp ID must point to a PinEntryEditText, since the lookup's result is assigned to that
      // type.
      PinEntryEditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new ServiceOtpBinding((LinearLayout) rootView, submitButton, otpInput, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
