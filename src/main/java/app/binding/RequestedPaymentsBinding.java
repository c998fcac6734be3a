/*
 * Holds typed references for a RelativeLayout-rooted layout with a LinearLayout, a RecyclerView
 * and a TextView. The caller inflates the layout and passes the root view to bind. bind looks the
 * three children up by id in that order and builds the binding only if all are present; otherwise
 * it throws with the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class RequestedPaymentsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout layoutVendorRequests;

  public final RecyclerView rvRequestedPayments;

  public final TextView tvNoPayments;

  private RequestedPaymentsBinding(RelativeLayout rootView,
      LinearLayout layoutVendorRequests, RecyclerView rvRequestedPayments,
      TextView tvNoPayments) {
    this.rootView = rootView;
    this.layoutVendorRequests = layoutVendorRequests;
    this.rvRequestedPayments = rvRequestedPayments;
    this.tvNoPayments = tvNoPayments;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the root of the layout that declares these ids, because each lookup
   * searches only its descendants.
   */
  public static RequestedPaymentsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_vendor_requests;
      LinearLayout layoutVendorRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorRequests == null) {
        break missingId;
      }

      id = R.id.rv_requested_payments;
      RecyclerView rvRequestedPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedPayments == null) {
        break missingId;
      }

      id = R.id.tv_no_payments;
      TextView tvNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayments == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RequestedPaymentsBinding((RelativeLayout) rootView, layoutVendorRequests,
          rvRequestedPayments, tvNoPayments);
    }
    // Example: if rv_requested_payments is missing, id holds that constant and tv_no_payments is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
