/*
 * Wraps the recharge dialog layout and holds typed references to its ScrollView root, two top-up
 * buttons, a close icon and a description text. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or from bind directly on an existing view. bind looks
 * up each child by id and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRechargeBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button btnTopUpCard;

  public final Button btnTopUpUpi;

  public final ImageView ivClose;

  public final TextView tvTopupDesc;

  private DialogRechargeBinding(ScrollView rootView, Button btnTopUpCard, Button btnTopUpUpi,
      ImageView ivClose, TextView tvTopupDesc) {
    this.rootView = rootView;
    this.btnTopUpCard = btnTopUpCard;
    this.btnTopUpUpi = btnTopUpUpi;
    this.ivClose = ivClose;
    this.tvTopupDesc = tvTopupDesc;
  }

  @Override
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, narrowing the plain View that ViewBinding declares.
    return rootView;
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the parent only supplies layout parameters and the inflated
   * root itself is returned; attaching is done by hand, and passing true with a null parent fails
   * at addView.
   */
  public static DialogRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view: if both btnTopUpUpi and iv_close are absent, the message names btnTopUpUpi.
    missingId: {
      id = R.id.btnTopUpCard;
      Button btnTopUpCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpCard == null) {
        break missingId;
      }

      id = R.id.btnTopUpUpi;
      Button btnTopUpUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpUpi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_topup_desc;
      TextView tvTopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupDesc == null) {
        break missingId;
      }

      return new DialogRechargeBinding((ScrollView) rootView, btnTopUpCard, btnTopUpUpi, ivClose,
          tvTopupDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
