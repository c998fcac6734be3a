/*
 * Inflates the schedule bottom sheet layout and exposes its ConstraintLayout root and one
 * LinearLayout child. Both inflate overloads end in bind, which throws if the child is missing, so
 * a returned binding always has cancelSchedule set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ScheduleBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout cancelSchedule;

  private ScheduleBottomSheetBinding(ConstraintLayout rootView,
      LinearLayout cancelSchedule) {
    this.rootView = rootView;
    this.cancelSchedule = cancelSchedule;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScheduleBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  public static ScheduleBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back rather than the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.schedule_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleBottomSheetBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancelSchedule;
      LinearLayout cancelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cancelSchedule == null) {
        break missingId;
      }

      return new ScheduleBottomSheetBinding((ConstraintLayout) rootView, cancelSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
