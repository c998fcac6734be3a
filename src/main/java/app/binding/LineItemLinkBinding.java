/*
 * Inflates the line-item list row layout and resolves its delete icon and four text views into
 * final fields, so callers reach them without repeated view searches. inflate builds the view tree
 * and hands it to bind. bind does every lookup once and either returns a complete binding or
 * throws, so no instance is built with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class LineItemLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityPriceText;

  @NonNull
  public final TextView totalText;

  private LineItemLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvItemDescription, @NonNull TextView tvItemName,
      @NonNull TextView tvItemQuantityWithPrice, @NonNull TextView tvItemTotal) {
    this.rootView = rootView;
    this.deleteIcon = ivDelete;
    this.descriptionText = tvItemDescription;
    this.nameText = tvItemName;
    this.quantityPriceText = tvItemQuantityWithPrice;
    this.totalText = tvItemTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself rather than the parent, which bind
    // needs as its root, while the parent still supplies layout params for the row's layout
    // attributes.
    View root = inflater.inflate(R.layout.lineitemlink_listitem, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemLinkBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run in a fixed order, so when several views are missing, only the first is named
    // in the exception, with the delete icon checked before the texts.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemQuantityWithPrice;
      TextView tvItemQuantityWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantityWithPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-id message.
      return new LineItemLinkBinding((LinearLayout) rootView, ivDelete, tvItemDescription,
          tvItemName, tvItemQuantityWithPrice, tvItemTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
