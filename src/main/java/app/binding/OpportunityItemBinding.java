/*
 * Provides typed access to the six TextViews of one row in the opportunities_listitems layout,
 * with a LinearLayout as the row root. inflate builds a row and passes its root to bind. bind
 * looks up each TextView by id in a fixed order and constructs the binding only when all six are
 * present. The first missing id is reported in a NullPointerException.
 * WorkOrderOpportunityItemBinding looks up the same six ids, but in a different layout.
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

public final class OpportunityItemBinding implements ViewBinding {
  /**
   * The row root that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOpportunityDate;

  @NonNull
  public final TextView tvProjStatus;

  @NonNull
  public final TextView tvScheduledDate;

  @NonNull
  public final TextView tvServiceName;

  private OpportunityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClientName,
      @NonNull TextView tvLocation, @NonNull TextView tvOpportunityDate,
      @NonNull TextView tvProjStatus, @NonNull TextView tvScheduledDate,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.tvClientName = tvClientName;
    this.tvLocation = tvLocation;
    this.tvOpportunityDate = tvOpportunityDate;
    this.tvProjStatus = tvProjStatus;
    this.tvScheduledDate = tvScheduledDate;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the row gets layout params from the
    // parent. This suits list containers that add rows themselves, which callers do by passing
    // attachToParent as false.
    View root = inflater.inflate(R.layout.opportunities_listitems, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path. id then holds the first missing
    // view, because it is assigned before each lookup, not after.
    missingId: {
      id = com.fenrelia.app.leadm.R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tvClientName);
      if (tvClientName == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tvOpportunityDate;
      TextView tvOpportunityDate = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tvOpportunityDate);
      if (tvOpportunityDate == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tvProjStatus;
      TextView tvProjStatus = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tvProjStatus);
      if (tvProjStatus == null) {
        break missingId;
      }

      // This id is written tv_scheduledDate while the field is tvScheduledDate. Lookups use the id
      // form, so a rename in the layout has to change this line as well.
      id = com.fenrelia.app.leadm.R.id.tv_scheduledDate;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_scheduledDate);
      if (tvScheduledDate == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tvServiceName);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast requires the row root itself to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new OpportunityItemBinding((LinearLayout) rootView, tvClientName, tvLocation,
          tvOpportunityDate, tvProjStatus, tvScheduledDate, tvServiceName);
    }
    // getResourceName converts the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
