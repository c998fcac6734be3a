/*
 * Wraps the bottom-sheet layout, whose root is a ConstraintLayout, and exposes its four action
 * rows as typed LinearLayout fields. Both inflate overloads end in bind. bind looks each row up by
 * id in a fixed order and builds the binding only when all four are found. Callers that already
 * hold an inflated sheet can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ProjectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final LinearLayout btnRequestedPayments;

  @NonNull
  public final LinearLayout btnUpload;

  private ProjectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnReport,
      @NonNull LinearLayout btnRequestedPayments, @NonNull LinearLayout btnUpload) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
    this.btnRequestedPayments = btnRequestedPayments;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent; adding the view here, after inflation, keeps
    // root as the inflated sheet rather than the parent, so bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReport;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnRequestedPayments;
      LinearLayout btnRequestedPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestedPayments == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the sheet's root to be a
      // ConstraintLayout.
      return new ProjectBottomSheetBinding((ConstraintLayout) rootView, btnCancel, btnReport,
          btnRequestedPayments, btnUpload);
    }
    // Example: if btnCancel and btnReport are found but btnRequestedPayments is not, id still
    // holds R.id.btnRequestedPayments, and its name in package:id/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
