/*
 * Binds a requirements list row that holds three text views for item name, quantity and total
 * under a LinearLayout root. inflate inflates the layout and passes it to bind, which checks
 * tvItemName, tvItemQuantity and tv_item_total in that order and either returns the binding or
 * throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequirementsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvItemName;

  public final TextView tvItemQuantity;

  public final TextView tvItemTotal;

  private RequirementsItemBinding(LinearLayout rootView, TextView tvItemName, TextView tvItemQuantity,
      TextView tvItemTotal) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemQuantity = tvItemQuantity;
    this.tvItemTotal = tvItemTotal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RequirementsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself rather than the parent,
    // and bind receives the row; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.requirements_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequirementsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemQuantity;
      TextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      return new RequirementsItemBinding((LinearLayout) rootView, tvItemName, tvItemQuantity,
          tvItemTotal);
    }
    // Reached only through a break, with id holding the failed lookup, for example tv_item_total
    // when just that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
