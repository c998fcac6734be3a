/*
 * Binds the two text views of service_item_layout, a small LinearLayout row, through the same flow
 * as the other bindings here: inflate creates the row and calls bind. bind returns a binding only
 * when both txtNoOfPkg and txtServicesItem are found under the root; otherwise it throws naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNoOfPkg;

  @NonNull
  public final TextView txtServicesItem;

  private ServiceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNoOfPkg,
      @NonNull TextView txtServicesItem) {
    this.rootView = rootView;
    this.txtNoOfPkg = txtNoOfPkg;
    this.txtServicesItem = txtServicesItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the container as parent with attachToParent false gives the row layout params built
   * from that parent without adding it. This suits callers that add the row themselves later.
   */
  @NonNull
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // If both text views are missing, only txtNoOfPkg is reported, because the block breaks at
      // the first null and never reaches the second lookup.
      id = R.id.txtNoOfPkg;
      TextView txtNoOfPkg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfPkg == null) {
        break missingId;
      }

      id = R.id.txtServicesItem;
      TextView txtServicesItem = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesItem == null) {
        break missingId;
      }

      // The cast requires service_item_layout to have a LinearLayout as its root element.
      return new ServiceItemLayoutBinding((LinearLayout) rootView, txtNoOfPkg, txtServicesItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
