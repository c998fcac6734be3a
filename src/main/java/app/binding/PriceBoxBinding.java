/*
 * Binds a small price box: a LinearLayout root with a price TextView and a variant TextView.
 * inflate creates price_box_layout and passes its root to bind. bind looks up txtPrice, then
 * txtVarient, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class PriceBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  /**
   * Bound to the view whose ID is spelled txtVarient.
   */
  @NonNull
  public final TextView variant;

  private PriceBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull TextView variant) {
    this.rootView = rootView;
    this.price = price;
    this.variant = variant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_box_layout, parent, false);
    // With attachToParent true, the inflated box is added to parent by hand, so parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.txtVarient;
      TextView variant = ViewBindings.findChildViewById(rootView, id);
      if (variant == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PriceBoxBinding((LinearLayout) rootView, price, variant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
