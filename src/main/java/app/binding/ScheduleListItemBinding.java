/*
 * Wraps one row of the schedules_listitem layout, a LinearLayout root with six TextView children,
 * resolved once and exposed as final fields. inflate builds the row and hands it to bind. bind
 * checks each child in turn and throws a NullPointerException naming the first absent id, so a
 * constructed binding has no null view field.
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

public final class ScheduleListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvClientName;

  public final TextView tvProjLoc;

  public final TextView tvProjStatus;

  public final TextView tvProjTitle;

  public final TextView tvQuotationAmount;

  public final TextView tvScheduledDate;

  private ScheduleListItemBinding(LinearLayout rootView, TextView tvClientName, TextView tvProjLoc,
      TextView tvProjStatus, TextView tvProjTitle, TextView tvQuotationAmount,
      TextView tvScheduledDate) {
    this.rootView = rootView;
    this.tvClientName = tvClientName;
    this.tvProjLoc = tvProjLoc;
    this.tvProjStatus = tvProjStatus;
    this.tvProjTitle = tvProjTitle;
    this.tvQuotationAmount = tvQuotationAmount;
    this.tvScheduledDate = tvScheduledDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself, which bind casts to
    // LinearLayout. The row is added to parent afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.schedules_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child that carries one of these ids but is not a TextView fails with ClassCastException at
   * its assignment, not with the NullPointerException below.
   */
  public static ScheduleListItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvProjLoc;
      TextView tvProjLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLoc == null) {
        break missingId;
      }

      id = R.id.tvProjStatus;
      TextView tvProjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjStatus == null) {
        break missingId;
      }

      id = R.id.tvProjTitle;
      TextView tvProjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjTitle == null) {
        break missingId;
      }

      // The XML ids tv_quotationAmount and tv_scheduledDate are spelled differently from their
      // fields. Searching the layout for the field name will not find these views.
      id = R.id.tv_quotationAmount;
      TextView tvQuotationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationAmount == null) {
        break missingId;
      }

      id = R.id.tv_scheduledDate;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      // Runs only when all six checks pass. The root cast comes last, so a wrong root class is
      // reported only after every child is found.
      return new ScheduleListItemBinding((LinearLayout) rootView, tvClientName, tvProjLoc,
          tvProjStatus, tvProjTitle, tvQuotationAmount, tvScheduledDate);
    }
    // Example: if tvProjStatus is absent, id still holds R.id.tvProjStatus, and the message ends
    // in id/tvProjStatus. The later three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
