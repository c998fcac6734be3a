/*
 * Binds a ConstraintLayout-rooted layout with a TextView, a RecyclerView and a LinearLayout. Only
 * bind is provided, so the layout is inflated elsewhere and its root passed in. bind resolves the
 * three children in order. It returns a binding with no null fields, or throws
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ScheduleListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView emptyScheduleListMessage;

  public final RecyclerView schedulelinkRecyclerview;

  public final LinearLayout schedulesLayout;

  private ScheduleListBinding(ConstraintLayout rootView,
      TextView emptyScheduleListMessage,
      RecyclerView schedulelinkRecyclerview,
      LinearLayout schedulesLayout) {
    this.rootView = rootView;
    this.emptyScheduleListMessage = emptyScheduleListMessage;
    this.schedulelinkRecyclerview = schedulelinkRecyclerview;
    this.schedulesLayout = schedulesLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of that layout; passing a view that is not an ancestor of
   * all three ids ends in the throw below.
   */
  public static ScheduleListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.emptyScheduleListMessage;
      TextView emptyScheduleListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleListMessage == null) {
        break missingId;
      }

      id = R.id.schedulelink_recyclerview;
      RecyclerView schedulelinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schedulelinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.schedulesLayout;
      LinearLayout schedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ScheduleListBinding((ConstraintLayout) rootView, emptyScheduleListMessage,
          schedulelinkRecyclerview, schedulesLayout);
    }
    // Example: a layout lacking schedulesLayout passes the first two lookups and reports the full
    // resource name of schedulesLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
