/*
 * Binds a payment list row: a LinearLayout root holding six TextViews for amounts, date,
 * description, reference and title. inflate creates payments_listitem, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind checks the six IDs in a fixed order
 * and either constructs the binding or throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class PaymentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to tvActualAmount; this is a separate view from transAmount, which is bound to
   * tvTransAmount.
   */
  @NonNull
  public final TextView actualAmount;

  @NonNull
  public final TextView transAmount;

  @NonNull
  public final TextView transDate;

  @NonNull
  public final TextView transDesc;

  @NonNull
  public final TextView transRef;

  @NonNull
  public final TextView transTitle;

  private PaymentsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actualAmount,
      @NonNull TextView transAmount, @NonNull TextView transDate, @NonNull TextView transDesc,
      @NonNull TextView transRef, @NonNull TextView transTitle) {
    this.rootView = rootView;
    this.actualAmount = actualAmount;
    this.transAmount = transAmount;
    this.transDate = transDate;
    this.transDesc = transDesc;
    this.transRef = transRef;
    this.transTitle = transTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the row layout params suited to parent, while
    // the row, not parent, stays the returned view.
    View root = inflater.inflate(R.layout.payments_listitem, parent, false);
    // parent must be non-null on this path, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw. For example, if tvTransDate is absent,
    // tvActualAmount and tvTransAmount were already found, tvTransDesc onward are skipped, and the
    // message names tvTransDate.
    missingId: {
      id = R.id.tvActualAmount;
      TextView actualAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.tvTransAmount;
      TextView transAmount = ViewBindings.findChildViewById(rootView, id);
      if (transAmount == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      TextView transDate = ViewBindings.findChildViewById(rootView, id);
      if (transDate == null) {
        break missingId;
      }

      id = R.id.tvTransDesc;
      TextView transDesc = ViewBindings.findChildViewById(rootView, id);
      if (transDesc == null) {
        break missingId;
      }

      id = R.id.tvTransRef;
      TextView transRef = ViewBindings.findChildViewById(rootView, id);
      if (transRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView transTitle = ViewBindings.findChildViewById(rootView, id);
      if (transTitle == null) {
        break missingId;
      }

      return new PaymentsListItemBinding((LinearLayout) rootView, actualAmount, transAmount,
          transDate, transDesc, transRef, transTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
