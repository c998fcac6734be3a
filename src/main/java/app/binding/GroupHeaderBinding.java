/*
 * Wraps an inflated group-header row: its LinearLayout root, one ImageView and one TextView.
 * inflate builds the row from its layout and hands it to bind. bind finds both children by id and
 * constructs the object, or throws if either child is absent, so every instance holds non-null
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class GroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView groupName;

  private GroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach set to false and then added with addView. This way bind
   * receives the row's own root rather than the parent that an attaching inflate would return,
   * while parent still supplies the layout params.
   */
  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child. For
    // example, with the icon present and groupName absent, the message ends with the resource name
    // of groupName.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout, otherwise ClassCastException is thrown
      // here instead of the missing-view error.
      return new GroupHeaderBinding((LinearLayout) rootView, arrowIcon, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
