/*
 * Holds typed references to the billing screen's views, taken from a ConstraintLayout tree that is
 * already inflated. bind looks up five child views by resource ID in a fixed order and stops at
 * the first lookup that returns null. In that case it throws with that ID's resource name;
 * otherwise it casts the root and passes every view to the private constructor. The instance then
 * only exposes those references, plus the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * There is no inflate method, so callers must inflate the layout themselves and pass its root to
 * bind.
 */
public final class BillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout billingLayout;

  @NonNull
  public final TextView emptyEstimateMessage;

  @NonNull
  public final TextView emptyInvoiceMessage;

  @NonNull
  public final RecyclerView invoicesRecyclerView;

  @NonNull
  public final TextView workEstimate;

  private BillingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout billingLayout,
      @NonNull TextView emptyEstimateMessage, @NonNull TextView emptyInvoiceMessage,
      @NonNull RecyclerView invoicesRecyclerView, @NonNull TextView workEstimate) {
    this.rootView = rootView;
    this.billingLayout = billingLayout;
    this.emptyEstimateMessage = emptyEstimateMessage;
    this.emptyInvoiceMessage = emptyInvoiceMessage;
    this.invoicesRecyclerView = invoicesRecyclerView;
    this.workEstimate = workEstimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the return, and
    // id still holds the ID that failed.
    missingId: {
      id = R.id.billingLayout;
      LinearLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }

      // The field is emptyEstimateMessage, but the view it binds has ID emptyEstimateListMessage.
      id = R.id.emptyEstimateListMessage;
      TextView emptyEstimateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyEstimateMessage == null) {
        break missingId;
      }

      id = R.id.emptyInvoiceListMessage;
      TextView emptyInvoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyInvoiceMessage == null) {
        break missingId;
      }

      id = R.id.invoices_recyclerview;
      RecyclerView invoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvWorkEstimate;
      TextView workEstimate = ViewBindings.findChildViewById(rootView, id);
      if (workEstimate == null) {
        break missingId;
      }

      // All five views are non-null here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new BillingBinding((ConstraintLayout) rootView, billingLayout, emptyEstimateMessage,
          emptyInvoiceMessage, invoicesRecyclerView, workEstimate);
    }
    // Reached only after a break. For example, if billingLayout is found but
    // emptyEstimateListMessage is not, id is R.id.emptyEstimateListMessage and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
