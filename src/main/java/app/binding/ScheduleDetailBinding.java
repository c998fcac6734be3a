/*
 * Wraps the views of the fragment_schedule_detail layout in one object, so callers reach each
 * child through a typed final field instead of repeated id lookups. A caller either calls inflate,
 * which builds the tree and passes it to bind, or calls bind directly on a tree inflated
 * elsewhere. bind resolves every required child once and stops at the first absent id with a
 * NullPointerException. Only after that does it run the private constructor, so each directly
 * looked-up view field of a returned instance is non-null. The child with id progress is wrapped
 * in its own OrderDetailIconsBinding, which gives nested access to that included layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class ScheduleDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object handed to bind, cast to
   * CoordinatorLayout, so a layout whose top element is another class fails with
   * ClassCastException inside bind.
   */
  private final CoordinatorLayout rootView;

  public final ImageView callBtn;

  public final MaterialButton goForVisit;

  public final LinearLayout layoutActionButtons;

  public final LinearLayout layoutDetails;

  public final LinearLayout layoutItems;

  public final LinearLayout layoutWorkOrder;

  public final RecyclerView lineitemslinkRecyclerview;

  public final MaterialButton makeInvoice;

  public final MaterialButton markScheduleComplete;

  public final MaterialButton moreActions;

  public final FrameLayout proDetailLayout;

  /**
   * This field holds a binding, not a view. bind finds the child with id progress as a plain View
   * and passes it to OrderDetailIconsBinding.bind, so that layout's own children are reached
   * through the fields of progress.
   */
  public final OrderDetailIconsBinding progress;

  public final MaterialButton reachedDestination;

  public final MaterialButton scheduleCancelled;

  public final MaterialButton scheduleCompleted;

  public final NestedScrollView scheduleDetailLayout;

  public final ImageView smsBtn;

  public final MaterialButton startJob;

  public final TabLayout tabs;

  public final TextView tvClientAddress1;

  public final TextView tvClientName;

  public final TextView tvNoLineItems;

  public final TextView tvStatus;

  public final TextView tvSupervisorName;

  public final TextView tvTitle;

  public final TextView tvWrkDate;

  public final MoneyTextView tvWrkTotal;

  public final TextView workOrder;

  public final TextView wrkTime;

  /**
   * Private, so bind is the only way to build an instance. The arguments must stay in the same
   * order as the call in bind: eight are MaterialButton and nine are TextView, so a swap between
   * two of the same type still compiles but wires the wrong view to a field.
   */
  private ScheduleDetailBinding(CoordinatorLayout rootView, ImageView callBtn,
      MaterialButton goForVisit, LinearLayout layoutActionButtons, LinearLayout layoutDetails,
      LinearLayout layoutItems, LinearLayout layoutWorkOrder, RecyclerView lineitemslinkRecyclerview,
      MaterialButton makeInvoice, MaterialButton markScheduleComplete, MaterialButton moreActions,
      FrameLayout proDetailLayout, OrderDetailIconsBinding progress,
      MaterialButton reachedDestination, MaterialButton scheduleCancelled,
      MaterialButton scheduleCompleted, NestedScrollView scheduleDetailLayout, ImageView smsBtn,
      MaterialButton startJob, TabLayout tabs, TextView tvClientAddress1, TextView tvClientName,
      TextView tvNoLineItems, TextView tvStatus, TextView tvSupervisorName, TextView tvTitle,
      TextView tvWrkDate, MoneyTextView tvWrkTotal, TextView workOrder, TextView wrkTime) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.goForVisit = goForVisit;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutDetails = layoutDetails;
    this.layoutItems = layoutItems;
    this.layoutWorkOrder = layoutWorkOrder;
    this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
    this.makeInvoice = makeInvoice;
    this.markScheduleComplete = markScheduleComplete;
    this.moreActions = moreActions;
    this.proDetailLayout = proDetailLayout;
    this.progress = progress;
    this.reachedDestination = reachedDestination;
    this.scheduleCancelled = scheduleCancelled;
    this.scheduleCompleted = scheduleCompleted;
    this.scheduleDetailLayout = scheduleDetailLayout;
    this.smsBtn = smsBtn;
    this.startJob = startJob;
    this.tabs = tabs;
    this.tvClientAddress1 = tvClientAddress1;
    this.tvClientName = tvClientName;
    this.tvNoLineItems = tvNoLineItems;
    this.tvStatus = tvStatus;
    this.tvSupervisorName = tvSupervisorName;
    this.tvTitle = tvTitle;
    this.tvWrkDate = tvWrkDate;
    this.tvWrkTotal = tvWrkTotal;
    this.workOrder = workOrder;
    this.wrkTime = wrkTime;
  }

  /**
   * Returns the covariant CoordinatorLayout type, so callers get the root with its real class and
   * need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. LayoutInflater returns the
    // parent rather than the new view when it attaches, and bind needs the inflated layout itself
    // to cast to CoordinatorLayout. Passing parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a child that has the right id but a different class throws
   * ClassCastException at its assignment, not the NullPointerException below. Each lookup sets id
   * before searching, so at any break id holds exactly the id that failed.
   */
  public static ScheduleDetailBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block is a single exit. Any break missingId skips every remaining lookup and the
    // constructor call, and lands at the error report after the block. The block itself can only
    // finish through its return.
    missingId: {
      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.goForVisit;
      MaterialButton goForVisit = ViewBindings.findChildViewById(rootView, id);
      // Example: if callBtn is found but goForVisit is not, this check breaks with id equal to
      // R.id.goForVisit. The exception then names goForVisit, and the lookups from
      // layout_actionButtons onward never run.
      if (goForVisit == null) {
        break missingId;
      }

      id = R.id.layout_actionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_workOrder;
      LinearLayout layoutWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrder == null) {
        break missingId;
      }

      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.makeInvoice;
      MaterialButton makeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoice == null) {
        break missingId;
      }

      id = R.id.markScheduleComplete;
      MaterialButton markScheduleComplete = ViewBindings.findChildViewById(rootView, id);
      if (markScheduleComplete == null) {
        break missingId;
      }

      id = R.id.moreActions;
      MaterialButton moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      // Typed as FrameLayout here, so the layout's view with id proDetailLayout must be a
      // FrameLayout or a subclass of it.
      FrameLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because its fields come from the included layout's binding, not
      // from this class.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs at once, before the lookups from reachedDestination onward. Any
      // exception it throws therefore surfaces ahead of checks for later ids.
      OrderDetailIconsBinding binding_progress = OrderDetailIconsBinding.bind(progress);

      id = R.id.reachedDestination;
      MaterialButton reachedDestination = ViewBindings.findChildViewById(rootView, id);
      if (reachedDestination == null) {
        break missingId;
      }

      id = R.id.scheduleCancelled;
      MaterialButton scheduleCancelled = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCancelled == null) {
        break missingId;
      }

      id = R.id.scheduleCompleted;
      MaterialButton scheduleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCompleted == null) {
        break missingId;
      }

      id = R.id.scheduleDetailLayout;
      NestedScrollView scheduleDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailLayout == null) {
        break missingId;
      }

      id = R.id.smsBtn;
      ImageView smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.startJob;
      MaterialButton startJob = ViewBindings.findChildViewById(rootView, id);
      if (startJob == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvClientAddress1;
      TextView tvClientAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClientAddress1 == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_noLineItems;
      TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLineItems == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSupervisorName;
      TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWrkDate;
      TextView tvWrkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrkDate == null) {
        break missingId;
      }

      id = R.id.tvWrkTotal;
      // Requires the view with id tvWrkTotal to be a MoneyTextView or a subclass. A plain TextView
      // under this id would fail with ClassCastException here.
      MoneyTextView tvWrkTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWrkTotal == null) {
        break missingId;
      }

      id = R.id.workOrder;
      TextView workOrder = ViewBindings.findChildViewById(rootView, id);
      if (workOrder == null) {
        break missingId;
      }

      id = R.id.wrkTime;
      TextView wrkTime = ViewBindings.findChildViewById(rootView, id);
      if (wrkTime == null) {
        break missingId;
      }

      // Reached only after all 29 child lookups succeed. rootView is cast here, after the
      // children, so a layout that has every child but a root of the wrong class fails only at
      // this point.
      return new ScheduleDetailBinding((CoordinatorLayout) rootView, callBtn, goForVisit,
          layoutActionButtons, layoutDetails, layoutItems, layoutWorkOrder, lineitemslinkRecyclerview,
          makeInvoice, markScheduleComplete, moreActions, proDetailLayout, binding_progress,
          reachedDestination, scheduleCancelled, scheduleCompleted, scheduleDetailLayout, smsBtn,
          startJob, tabs, tvClientAddress1, tvClientName, tvNoLineItems, tvStatus, tvSupervisorName,
          tvTitle, tvWrkDate, tvWrkTotal, workOrder, wrkTime);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // the example above, the message ends in id/goForVisit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
