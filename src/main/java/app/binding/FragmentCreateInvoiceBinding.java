/*
 * Gives the invoice-creation screen typed access to twelve views of fragment_create_invoice under
 * a ScrollView root: the payment button and mode field, the calculation rows, the total and the
 * line-item list. inflate creates the view tree and passes it to bind. bind looks up each id in a
 * fixed order and builds the binding only when every view is found. Otherwise it throws a
 * NullPointerException naming the first id that is missing. All fields are final and set once in
 * the private constructor, so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateInvoiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCollectPayment;

  @NonNull
  public final ImageView icVerifiedIcon;

  @NonNull
  public final LinearLayout layoutCalculation;

  @NonNull
  public final LinearLayout layoutItemsQty;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutVisitingCharges;

  @NonNull
  public final RecyclerView lineItemsLinkRecyclerview;

  @NonNull
  public final AutoCompleteTextView paymentMode;

  @NonNull
  public final TextView total;

  /**
   * Held as the Material TextInputLayout container, not as an edit field, so text entry in it is
   * reached through the container rather than read from this field directly.
   */
  @NonNull
  public final TextInputLayout tvPaymentMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView visitingCharges;

  private FragmentCreateInvoiceBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCollectPayment, @NonNull ImageView icVerifiedIcon,
      @NonNull LinearLayout layoutCalculation, @NonNull LinearLayout layoutItemsQty,
      @NonNull LinearLayout layoutTotal, @NonNull LinearLayout layoutVisitingCharges,
      @NonNull RecyclerView lineitemslinkRecyclerview, @NonNull AutoCompleteTextView paymentMode,
      @NonNull TextView total, @NonNull TextInputLayout tvPaymentMode, @NonNull TextView tvTitle,
      @NonNull TextView visitingCharges) {
    this.rootView = rootView;
    this.btnCollectPayment = btnCollectPayment;
    this.icVerifiedIcon = icVerifiedIcon;
    this.layoutCalculation = layoutCalculation;
    this.layoutItemsQty = layoutItemsQty;
    this.layoutTotal = layoutTotal;
    this.layoutVisitingCharges = layoutVisitingCharges;
    // The parameter spelled lineitemslinkRecyclerview is stored in lineItemsLinkRecyclerview; only
    // the casing differs, and both refer to the view with id lineitemslink_recyclerview.
    this.lineItemsLinkRecyclerview = lineitemslinkRecyclerview;
    this.paymentMode = paymentMode;
    this.total = total;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTitle = tvTitle;
    this.visitingCharges = visitingCharges;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers without a parent pass null and false
   * themselves.
   */
  @NonNull
  public static FragmentCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params from
    // the parent without adding the view to it; the view is added only if the caller asks.
    View root = inflater.inflate(R.layout.fragment_create_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    // id always holds the id of the lookup being attempted, so after a break it names the failing
    // view. Example: if layout_total is absent, the four earlier lookups succeed, id is set to
    // layout_total, findChildViewById returns null, the break fires and the seven later lookups
    // are skipped. Each lookup searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.btnCollectPayment;
      Button btnCollectPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectPayment == null) {
        break missingId;
      }

      id = R.id.icVerifiedIcon;
      ImageView icVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (icVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.layout_calculation;
      LinearLayout layoutCalculation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculation == null) {
        break missingId;
      }

      id = R.id.layout_items_qty;
      LinearLayout layoutItemsQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsQty == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layout_visiting_charges;
      LinearLayout layoutVisitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitingCharges == null) {
        break missingId;
      }

      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      AutoCompleteTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      TextInputLayout tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visiting_charges;
      TextView visitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (visitingCharges == null) {
        break missingId;
      }

      // The cast requires fragment_create_invoice to have a ScrollView as its root element.
      return new FragmentCreateInvoiceBinding((ScrollView) rootView, btnCollectPayment,
          icVerifiedIcon, layoutCalculation, layoutItemsQty, layoutTotal, layoutVisitingCharges,
          lineitemslinkRecyclerview, paymentMode, total, tvPaymentMode, tvTitle, visitingCharges);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // easier to trace back to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
