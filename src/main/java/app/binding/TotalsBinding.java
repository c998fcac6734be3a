/*
 * Gives typed access to a totals block: a LinearLayout root with a discount TextView and three
 * MoneyTextView fields for subtotal, tax and total. bind takes a root that is already inflated,
 * looks up the four IDs in order, and throws naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class TotalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView, unlike the three MoneyTextView fields.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final MoneyTextView subTotal;

  @NonNull
  public final MoneyTextView taxTotal;

  @NonNull
  public final MoneyTextView total;

  private TotalsBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull MoneyTextView subTotal, @NonNull MoneyTextView taxTotal,
      @NonNull MoneyTextView total) {
    this.rootView = rootView;
    this.discount = discount;
    this.subTotal = subTotal;
    this.taxTotal = taxTotal;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's result is assigned to its field's type, so tvSubTotal, tvTaxTotal and tvTotal
    // must resolve to MoneyTextView views.
    missingId: {
      id = R.id.tvDiscount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      MoneyTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.tvTaxTotal;
      MoneyTextView taxTotal = ViewBindings.findChildViewById(rootView, id);
      if (taxTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      MoneyTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new TotalsBinding((LinearLayout) rootView, discount, subTotal, taxTotal, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
