/*
 * Provides typed access to the six TextViews of one row in workorder_opportunities_listitems, with
 * a LinearLayout as the row root. It looks up the same six ids that OpportunityItemBinding looks
 * up, but in a different layout. inflate builds a row and passes its root to bind. bind checks
 * each id in a fixed order and builds the binding only once all six views are found. The first
 * missing view causes a NullPointerException that names it.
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

public final class WorkOrderOpportunityItemBinding implements ViewBinding {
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

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. All six views share the type TextView, so the argument order in bind must
   * match the parameter order, or the fields end up on the wrong views without any compile error.
   */
  private WorkOrderOpportunityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClientName, @NonNull TextView tvLocation,
      @NonNull TextView tvOpportunityDate, @NonNull TextView tvProjStatus,
      @NonNull TextView tvScheduledDate, @NonNull TextView tvServiceName) {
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
  public static WorkOrderOpportunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but does not attach, so the row gets layout params. This allows
    // list containers to add the row later themselves.
    View root = inflater.inflate(R.layout.workorder_opportunities_listitems, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderOpportunityItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here to the error path, with id still naming the view that was
    // just tried.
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

      // This id is spelled tv_scheduledDate while the field is tvScheduledDate. The lookup uses
      // the id as written in the layout.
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

      // The cast requires the row root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new WorkOrderOpportunityItemBinding((LinearLayout) rootView, tvClientName, tvLocation,
          tvOpportunityDate, tvProjStatus, tvScheduledDate, tvServiceName);
    }
    // Converts the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
