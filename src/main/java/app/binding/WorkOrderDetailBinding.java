/*
 * Wraps the views of the fragment_workorder_detail layout in one object with typed final fields.
 * inflate builds the tree and passes it to bind, or a caller can pass an existing tree to bind
 * directly. bind looks up 28 children in a fixed order. Four of them, billing_layout, progress,
 * schedule_list_layout and services_list_layout, are found as plain views and wrapped at once in
 * BillingBinding, StatusIconsBinding, ScheduleListBinding and EstimateTotalsBinding. The first
 * absent id raises a NullPointerException naming it, so the private constructor only ever receives
 * non-null looked-up views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

public final class WorkOrderDetailBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Holds the BillingBinding built from the child with id billing_layout. The billing views are
   * reached through its fields, not through this class.
   */
  public final BillingBinding billingLayout;

  public final MaterialButton btnCollectThePayment;

  public final MaterialButton btnCustomize;

  public final MaterialButton btnMarkCompleted;

  public final MaterialButton btnMoreAction;

  public final MaterialButton btnRequestReview;

  public final MaterialButton btnReschedule;

  public final MaterialButton btnResendQuotation;

  public final MaterialButton btnScheduleJob;

  public final MaterialButton btnStartJob;

  public final MaterialButton btnStartVisit;

  public final ImageView callBtn;

  public final LinearLayout layoutActionButtons;

  public final LinearLayout layoutEstimateSent;

  /**
   * Typed as LinearLayout here, while ScheduleDetailBinding expects a FrameLayout under an id of
   * the same name. Each class only matches its own layout.
   */
  public final LinearLayout proDetailLayout;

  /**
   * Holds the StatusIconsBinding for the child with id progress, not a view.
   */
  public final StatusIconsBinding progress;

  /**
   * Holds the ScheduleListBinding built from the child with id schedule_list_layout.
   */
  public final ScheduleListBinding scheduleListLayout;

  public final TextView scheduleStatus;

  /**
   * Holds the EstimateTotalsBinding built from the child with id services_list_layout.
   */
  public final EstimateTotalsBinding servicesListLayout;

  public final ImageView smsBtn;

  public final TabLayout tabs;

  public final TextView tvClientAddress1;

  public final TextView tvClientName;

  public final TextView tvScheduleEndDate;

  public final TextView tvScheduleStartDate;

  public final TextView tvStatus;

  public final TextView tvTitle;

  public final TextView tvWrkDate;

  /**
   * Private, so bind is the only way to build an instance. Ten arguments are MaterialButton and
   * eight are TextView, so the order must match the call in bind exactly; a swap between two of
   * the same type compiles but wires the wrong view.
   */
  private WorkOrderDetailBinding(CoordinatorLayout rootView, BillingBinding billingLayout,
      MaterialButton btnCollectThePayment, MaterialButton btnCustomize, MaterialButton btnMarkCompleted,
      MaterialButton btnMoreAction, MaterialButton btnRequestReview, MaterialButton btnReschedule,
      MaterialButton btnResendQuotation, MaterialButton btnScheduleJob, MaterialButton btnStartJob,
      MaterialButton btnStartVisit, ImageView callBtn, LinearLayout layoutActionButtons,
      LinearLayout layoutEstimateSent, LinearLayout proDetailLayout, StatusIconsBinding progress,
      ScheduleListBinding scheduleListLayout, TextView scheduleStatus,
      EstimateTotalsBinding servicesListLayout, ImageView smsBtn, TabLayout tabs,
      TextView tvClientAddress1, TextView tvClientName, TextView tvScheduleEndDate,
      TextView tvScheduleStartDate, TextView tvStatus, TextView tvTitle, TextView tvWrkDate) {
    this.rootView = rootView;
    this.billingLayout = billingLayout;
    this.btnCollectThePayment = btnCollectThePayment;
    this.btnCustomize = btnCustomize;
    this.btnMarkCompleted = btnMarkCompleted;
    this.btnMoreAction = btnMoreAction;
    this.btnRequestReview = btnRequestReview;
    this.btnReschedule = btnReschedule;
    this.btnResendQuotation = btnResendQuotation;
    this.btnScheduleJob = btnScheduleJob;
    this.btnStartJob = btnStartJob;
    this.btnStartVisit = btnStartVisit;
    this.callBtn = callBtn;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutEstimateSent = layoutEstimateSent;
    this.proDetailLayout = proDetailLayout;
    this.progress = progress;
    this.scheduleListLayout = scheduleListLayout;
    this.scheduleStatus = scheduleStatus;
    this.servicesListLayout = servicesListLayout;
    this.smsBtn = smsBtn;
    this.tabs = tabs;
    this.tvClientAddress1 = tvClientAddress1;
    this.tvClientName = tvClientName;
    this.tvScheduleEndDate = tvScheduleEndDate;
    this.tvScheduleStartDate = tvScheduleStartDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWrkDate = tvWrkDate;
  }

  /**
   * Returns the covariant CoordinatorLayout type so callers need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static WorkOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind casts
    // to CoordinatorLayout. Passing parent still lets the inflater create layout params for it.
    View root = inflater.inflate(R.layout.fragment_workorder_detail, parent, false);
    // Attaching happens here by hand. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because findChildViewById is generic, a child found under the right id but with an unexpected
   * class throws ClassCastException at its assignment instead of reaching the error report below.
   * id is set before each lookup, so a break leaves it on the id that failed.
   */
  public static WorkOrderDetailBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.billing_layout;
      View billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before any button lookup. Anything it throws surfaces
      // ahead of checks for every later id.
      BillingBinding binding_billingLayout = BillingBinding.bind(billingLayout);

      id = R.id.btnCollectThePayment;
      MaterialButton btnCollectThePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectThePayment == null) {
        break missingId;
      }

      id = R.id.btnCustomize;
      MaterialButton btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.btnMarkCompleted;
      MaterialButton btnMarkCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkCompleted == null) {
        break missingId;
      }

      id = R.id.btnMoreAction;
      MaterialButton btnMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAction == null) {
        break missingId;
      }

      id = R.id.btnRequestReview;
      MaterialButton btnRequestReview = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestReview == null) {
        break missingId;
      }

      id = R.id.btnReschedule;
      MaterialButton btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      id = R.id.btnResendQuotation;
      MaterialButton btnResendQuotation = ViewBindings.findChildViewById(rootView, id);
      if (btnResendQuotation == null) {
        break missingId;
      }

      id = R.id.btnScheduleJob;
      MaterialButton btnScheduleJob = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleJob == null) {
        break missingId;
      }

      id = R.id.btnStartJob;
      MaterialButton btnStartJob = ViewBindings.findChildViewById(rootView, id);
      if (btnStartJob == null) {
        break missingId;
      }

      id = R.id.btnStartVisit;
      MaterialButton btnStartVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVisit == null) {
        break missingId;
      }

      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.layout_actionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_estimate_sent;
      LinearLayout layoutEstimateSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimateSent == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout under id progress is bound now, between the proDetailLayout and
      // schedule_list_layout checks.
      StatusIconsBinding binding_progress = StatusIconsBinding.bind(progress);

      id = R.id.schedule_list_layout;
      View scheduleListLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListLayout == null) {
        break missingId;
      }
      // Wraps the schedule_list_layout child. Its own binding, not this class, gives access to
      // that layout's views.
      ScheduleListBinding binding_scheduleListLayout = ScheduleListBinding.bind(scheduleListLayout);

      id = R.id.scheduleStatus;
      TextView scheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatus == null) {
        break missingId;
      }

      id = R.id.services_list_layout;
      View servicesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesListLayout == null) {
        break missingId;
      }
      // Wraps the services_list_layout child in EstimateTotalsBinding. This is the last of the
      // four nested bindings; the remaining lookups are plain views.
      EstimateTotalsBinding binding_servicesListLayout = EstimateTotalsBinding.bind(servicesListLayout);

      id = R.id.smsBtn;
      ImageView smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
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

      id = R.id.tvScheduleEndDate;
      TextView tvScheduleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleEndDate == null) {
        break missingId;
      }

      id = R.id.tvScheduleStartDate;
      TextView tvScheduleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStartDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Reached only when all 28 lookups succeed. The root is cast last, so a layout with every
      // child but a root of another class fails only here, with ClassCastException.
      return new WorkOrderDetailBinding((CoordinatorLayout) rootView, binding_billingLayout,
          btnCollectThePayment, btnCustomize, btnMarkCompleted, btnMoreAction, btnRequestReview,
          btnReschedule, btnResendQuotation, btnScheduleJob, btnStartJob, btnStartVisit, callBtn,
          layoutActionButtons, layoutEstimateSent, proDetailLayout, binding_progress,
          binding_scheduleListLayout, scheduleStatus, binding_servicesListLayout, smsBtn, tabs,
          tvClientAddress1, tvClientName, tvScheduleEndDate, tvScheduleStartDate, tvStatus, tvTitle,
          tvWrkDate);
    }
    // Example: if btnCustomize is absent, the break leaves id equal to R.id.btnCustomize, and
    // getResourceName yields a name ending in id/btnCustomize. The message names that button, and
    // every lookup after it is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
