/*
 * Binds an already inflated row of status icons whose root is a ConstraintLayout. The row holds
 * five ImageViews and four plain Views. bind is the only way to build it, so callers inflate or
 * include the layout elsewhere and pass the root in. Children are looked up by id in a fixed
 * order, and bind throws at the first one that is missing. Otherwise one instance is built that
 * keeps every view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class StatusIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final ImageView customise;

  @NonNull
  public final ImageView inProgress;

  @NonNull
  public final ImageView payment;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ImageView visit;

  /**
   * Private, and called only from bind once every view has been found; it just stores the
   * references.
   */
  private StatusIconsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView completed,
      @NonNull ImageView customise, @NonNull ImageView inProgress, @NonNull ImageView payment,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull ImageView visit) {
    this.rootView = rootView;
    this.completed = completed;
    this.customise = customise;
    this.inProgress = inProgress;
    this.payment = payment;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.visit = visit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusIconsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after the labelled block it names the view that was
    // absent.
    int id;
    // Every null lookup breaks out of here; falling through is impossible because the block ends
    // in a return.
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.customise;
      ImageView customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) {
        break missingId;
      }

      // The id uses the snake_case name in_progress, and the field uses inProgress.
      id = R.id.in_progress;
      ImageView inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.payment;
      ImageView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The visit icon is checked last, after the four plain views, so if view1 through view4 are
      // missing, the message names them rather than visit.
      id = R.id.visit;
      ImageView visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, and it
      // happens only after all nine children are found.
      return new StatusIconsBinding((ConstraintLayout) rootView, completed, customise, inProgress,
          payment, view1, view2, view3, view4, visit);
    }
    // getResourceName turns the stored id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
