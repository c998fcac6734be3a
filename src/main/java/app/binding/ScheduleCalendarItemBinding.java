/*
 * Gives typed access to four TextViews in a calendar list item layout with a LinearLayout root.
 * inflate builds the item and leaves it detached unless attachToParent is set, then calls bind to
 * resolve the four children by id. A binding is only returned when every child is found; otherwise
 * bind throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ScheduleCalendarItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView clientName;

  public final TextView wrkDesc;

  public final TextView wrkLocation;

  public final TextView wrkStatus;

  private ScheduleCalendarItemBinding(LinearLayout rootView,
      TextView clientName, TextView wrkDesc, TextView wrkLocation,
      TextView wrkStatus) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.wrkDesc = wrkDesc;
    this.wrkLocation = wrkLocation;
    this.wrkStatus = wrkStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleCalendarItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root
    // without attaching it, and returns the item root that bind needs.
    View root = inflater.inflate(R.layout.schedule_calendar_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleCalendarItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order; the first null leaves the block with id naming that view,
    // skipping the rest.
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.wrkDesc;
      TextView wrkDesc = ViewBindings.findChildViewById(rootView, id);
      if (wrkDesc == null) {
        break missingId;
      }

      id = R.id.wrkLocation;
      TextView wrkLocation = ViewBindings.findChildViewById(rootView, id);
      if (wrkLocation == null) {
        break missingId;
      }

      id = R.id.wrkStatus;
      TextView wrkStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrkStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a LinearLayout.
      return new ScheduleCalendarItemBinding((LinearLayout) rootView, clientName, wrkDesc,
          wrkLocation, wrkStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
