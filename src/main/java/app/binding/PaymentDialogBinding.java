/*
 * Wraps the dialog_payment layout in an object whose final fields reach its two buttons, the
 * amount input and the close icon. Both inflate overloads end in bind. bind finds the four views
 * under the root in a fixed order and fails on the first one missing. The one-argument inflate
 * passes a null parent and false, so the root takes no layout params from a parent and stays
 * detached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;

/**
 * Binds the dialog_payment layout, rooted in a ScrollView.
 */
public final class PaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final Button btnSendPaymentLink;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final ImageView ivClose;

  private PaymentDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateOrder,
      @NonNull Button btnSendPaymentLink, @NonNull TextInputEditText etPaymentAmount,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.btnSendPaymentLink = btnSendPaymentLink;
    this.etPaymentAmount = etPaymentAmount;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the inflated ScrollView, not parent,
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // Calling with attachToParent true and a null parent reaches addView on null and throws
    // NullPointerException. The one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCreateOrder;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btnSendPaymentLink;
      Button btnSendPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPaymentLink == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      TextInputEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new PaymentDialogBinding((ScrollView) rootView, btnCreateOrder, btnSendPaymentLink,
          etPaymentAmount, ivClose);
    }
    // The message uses the resource name instead of the raw int id, for example
    // package:id/iv_close when the close icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
