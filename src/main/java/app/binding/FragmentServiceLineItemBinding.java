/*
 * Binds the service line item screen by inflating fragment_service_line_item or taking an existing
 * root. It then finds the noProjects text and the recycler view under the LinearLayout root and
 * keeps all three as non-null fields. A missing child makes bind throw a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * Binding for fragment_service_line_item. The root must be a LinearLayout holding both noProjects
 * and recyclerView.
 */
public final class FragmentServiceLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noProjects;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServiceLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView noProjects,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noProjects = noProjects;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentServiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies its layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_service_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceLineItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The field noProjects maps to the id no_projects; a layout that renames the id makes bind
      // throw with that name.
      id = com.fenrelia.app.leadm.R.id.no_projects;
      // The lookup uses the same constant just stored in id, so the reported id and the searched
      // id always agree.
      TextView noProjects = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.no_projects);
      if (noProjects == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only once both children are found.
      return new FragmentServiceLineItemBinding((LinearLayout) rootView, noProjects, recyclerView);
    }
    // id is the first id not found, turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
