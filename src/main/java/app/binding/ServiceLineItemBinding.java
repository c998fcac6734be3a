/*
 * Binds one service line item row: a LinearLayout root with two TextViews. inflate builds the row
 * from its layout, optionally adds it to parent and then calls bind. bind looks up the description
 * first, then the name, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ServiceLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvServiceLineItemName;

  private ServiceLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvServiceLineItemName) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvServiceLineItemName = tvServiceLineItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row lacking both views reports tvDescription.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvServiceLineItemName;
      TextView tvServiceLineItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLineItemName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout row; a different root type throws
      // ClassCastException.
      return new ServiceLineItemBinding((LinearLayout) rootView, tvDescription,
          tvServiceLineItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must not be null: it supplies layout params even when attachToParent is false.
   * Attaching is done with addView after inflating unattached, so bind gets the row rather than
   * the parent.
   */
  @NonNull
  public static ServiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_line_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
