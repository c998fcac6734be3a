/*
 * Gives typed access to an already inflated icon row whose root is a ConstraintLayout: five
 * ImageViews and four plain Views, each kept in a public final field. There is no inflate method,
 * so callers inflate or include the layout themselves and pass its root to bind. bind looks up all
 * nine children in a fixed order and stops at the first one that is absent. Only when every child
 * is found does it build one instance through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class OrderDetailIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView time;

  @NonNull
  public final ImageView truck;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checking
   * them.
   */
  private OrderDetailIconsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calender,
      @NonNull ImageView completed, @NonNull ImageView location, @NonNull ImageView time,
      @NonNull ImageView truck, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.calender = calender;
    this.completed = completed;
    this.location = location;
    this.time = time;
    this.truck = truck;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailIconsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still identifies the
    // absent view.
    int id;
    // Each failed lookup breaks out of this labelled block; the block ends in a return, so
    // reaching the code after it means a view was not found.
    missingId: {
      id = R.id.calender;
      ImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // This id comes from the com.cashfree.pg.core R class rather than the app's own R, so the
      // time view must carry that id for the lookup to succeed.
      id = com.cashfree.pg.core.R.id.time;
      ImageView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.truck;
      ImageView truck = ViewBindings.findChildViewById(rootView, id);
      if (truck == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all nine lookups succeed.
      return new OrderDetailIconsBinding((ConstraintLayout) rootView, calender, completed, location,
          time, truck, view1, view2, view3, view4);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
