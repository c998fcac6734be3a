/*
 * Provides typed access to the six views of one package description item: two text fields, a
 * nested RecyclerView, a see-more icon and label, and a Button, all under a LinearLayout root.
 * inflate creates the item from package_description_item_layout and passes its root to bind. bind
 * checks each id in a fixed order and builds the binding only when all six views are found. If one
 * is missing, bind throws a NullPointerException that carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class PackageDescriptionItemBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * A RecyclerView nested inside the item. The binding only holds the reference; it does not set
   * an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recInnerPriceRec;

  @NonNull
  public final ImageView seeMoreIcon;

  @NonNull
  public final TextView seeMoreTextLeft;

  @NonNull
  public final Button setServicePriceButton;

  @NonNull
  public final TextView titleText;

  private PackageDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull RecyclerView recInnerPriceRec,
      @NonNull ImageView seeMoreIcon, @NonNull TextView seeMoreTextLeft,
      @NonNull Button setServicePriceButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.recInnerPriceRec = recInnerPriceRec;
    this.seeMoreIcon = seeMoreIcon;
    this.seeMoreTextLeft = seeMoreTextLeft;
    this.setServicePriceButton = setServicePriceButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the item take layout params from it while the
    // caller still controls when it is added.
    View root = inflater.inflate(R.layout.package_description_item_layout, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDescriptionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null lookup leaves this block early. Since id is assigned before each lookup, it names
    // the first absent view. For example, if seeMoreIcon and titleText are both missing, only
    // seeMoreIcon is reported.
    missingId: {
      id = com.fenrelia.app.leadm.R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.descriptionText);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.recInnerPriceRec;
      RecyclerView recInnerPriceRec = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.recInnerPriceRec);
      if (recInnerPriceRec == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.seeMoreIcon;
      ImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.seeMoreIcon);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.seeMoreTextLeft;
      TextView seeMoreTextLeft = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.seeMoreTextLeft);
      if (seeMoreTextLeft == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.setServicePriceButton;
      // The target type comes from the variable, so a view under this id that is not a Button
      // throws ClassCastException instead of returning null.
      Button setServicePriceButton = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.setServicePriceButton);
      if (setServicePriceButton == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The cast requires the root to be a
      // LinearLayout.
      return new PackageDescriptionItemBinding((LinearLayout) rootView, descriptionText,
          recInnerPriceRec, seeMoreIcon, seeMoreTextLeft, setServicePriceButton, titleText);
    }
    // Converts the id of the missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
