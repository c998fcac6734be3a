/*
 * Binds the workorder_bottom_sheet layout, whose root is a ConstraintLayout holding a title
 * TextView and seven LinearLayout menu rows. Both inflate overloads inflate that layout and call
 * bind. Callers that already have the root can call bind themselves. bind looks up all eight
 * children by id in a fixed order and stops with a NullPointerException at the first one missing.
 * Otherwise it passes them with the cast root to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * Binding for the workorder_bottom_sheet layout.
 */
public final class WorkOrderBottomSheetBinding implements ViewBinding {
  /**
   * The root the sheet was bound from, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelWorkOrder;

  @NonNull
  public final LinearLayout deleteMenu;

  @NonNull
  public final LinearLayout makeInvoice;

  @NonNull
  public final LinearLayout scheduleFollowUpLayout;

  @NonNull
  public final LinearLayout sendReviewLink;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final LinearLayout shareWorkOrder;

  @NonNull
  public final TextView txtBottomSheetTitle;

  private WorkOrderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelWorkOrder, @NonNull LinearLayout deleteMenu,
      @NonNull LinearLayout makeInvoice, @NonNull LinearLayout scheduleFollowUpLayout,
      @NonNull LinearLayout sendReviewLink, @NonNull LinearLayout shareMenu,
      @NonNull LinearLayout shareWorkOrder, @NonNull TextView txtBottomSheetTitle) {
    this.rootView = rootView;
    this.cancelWorkOrder = cancelWorkOrder;
    this.deleteMenu = deleteMenu;
    this.makeInvoice = makeInvoice;
    this.scheduleFollowUpLayout = scheduleFollowUpLayout;
    this.sendReviewLink = sendReviewLink;
    this.shareMenu = shareMenu;
    this.shareWorkOrder = shareWorkOrder;
    this.txtBottomSheetTitle = txtBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params, and addView
    // attaches it when asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.workorder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it holds that view's id.
    int id;
    // Every missing view breaks out of this labelled block. The block otherwise ends in a return,
    // so the code after it runs only after a failed lookup.
    missingId: {
      id = R.id.cancelWorkOrder;
      LinearLayout cancelWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkOrder == null) {
        break missingId;
      }

      id = R.id.deleteMenu;
      LinearLayout deleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenu == null) {
        break missingId;
      }

      id = R.id.makeInvoice;
      LinearLayout makeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoice == null) {
        break missingId;
      }

      id = R.id.scheduleFollowUpLayout;
      LinearLayout scheduleFollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFollowUpLayout == null) {
        break missingId;
      }

      id = R.id.sendReviewLink;
      LinearLayout sendReviewLink = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewLink == null) {
        break missingId;
      }

      // This id uses the snake_case name share_menu, while the other menu rows use camelCase ids
      // such as shareWorkOrder.
      id = R.id.share_menu;
      LinearLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.shareWorkOrder;
      LinearLayout shareWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkOrder == null) {
        break missingId;
      }

      // The title is looked up last, so it is checked only after all seven menu rows are found.
      id = R.id.txtBottomSheetTitle;
      TextView txtBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSheetTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, and only after
      // all eight lookups succeed.
      return new WorkOrderBottomSheetBinding((ConstraintLayout) rootView, cancelWorkOrder,
          deleteMenu, makeInvoice, scheduleFollowUpLayout, sendReviewLink, shareMenu,
          shareWorkOrder, txtBottomSheetTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and the message
    // reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
