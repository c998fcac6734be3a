/*
 * Wraps a LinearLayout root that holds a RecyclerView with ID recyclerView. bind needs only one
 * lookup, so it throws directly instead of using a labelled block.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast happens before the lookup, so a root that is not a LinearLayout fails with
   * ClassCastException even when recyclerView exists.
   */
  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // The root view doubles as the address layout.
    LinearLayout addressLayout = (LinearLayout) rootView;

    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing recyclerView is reported by its resource name in a NullPointerException.
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecyclerBinding((LinearLayout) rootView, addressLayout, recyclerView);
  }
}
