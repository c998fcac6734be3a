/*
 * Binds the quotation screen: a LinearLayout root with a selected-package area showing name, price
 * and short description, an amount field, a unit drop-down and a send button. inflate builds the
 * layout with the given parent for layout parameters and then calls bind. bind finds each of the
 * seven child views by id and wraps them together with the root. Any missing id aborts bind with a
 * NullPointerException whose text names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuotationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnSendQuote;

  public final LinearLayout layoutSelectedPackage;

  public final TextView tvPackageName;

  public final TextView tvPackagePrice;

  public final TextView tvPackageShortDescription;

  public final TextInputEditText tvQuoteAmount;

  public final AutoCompleteTextView tvSelectQuoteUnit;

  private FragmentQuotationBinding(LinearLayout rootView, MaterialButton btnSendQuote,
      LinearLayout layoutSelectedPackage, TextView tvPackageName, TextView tvPackagePrice,
      TextView tvPackageShortDescription, TextInputEditText tvQuoteAmount,
      AutoCompleteTextView tvSelectQuoteUnit) {
    this.rootView = rootView;
    this.btnSendQuote = btnSendQuote;
    this.layoutSelectedPackage = layoutSelectedPackage;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageShortDescription = tvPackageShortDescription;
    this.tvQuoteAmount = tvQuoteAmount;
    this.tvSelectQuoteUnit = tvSelectQuoteUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the root takes the parent's layout parameters, then attaches it
   * by hand only when asked; a true flag with a null parent fails at addView.
   */
  public static FragmentQuotationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQuotationBinding bind(View rootView) {
    int id;
    // Lookups run in field order, from btnSendQuote to tv_select_quote_unit; if only
    // tvPackagePrice and tv_quote_amount are missing, the block stops at tvPackagePrice and that
    // name is reported.
    missingId: {
      id = R.id.btnSendQuote;
      MaterialButton btnSendQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnSendQuote == null) {
        break missingId;
      }

      id = R.id.layout_selected_package;
      LinearLayout layoutSelectedPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageShortDescription;
      TextView tvPackageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_quote_amount;
      TextInputEditText tvQuoteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAmount == null) {
        break missingId;
      }

      id = R.id.tv_select_quote_unit;
      AutoCompleteTextView tvSelectQuoteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuoteUnit == null) {
        break missingId;
      }

      return new FragmentQuotationBinding((LinearLayout) rootView, btnSendQuote,
          layoutSelectedPackage, tvPackageName, tvPackagePrice, tvPackageShortDescription,
          tvQuoteAmount, tvSelectQuoteUnit);
    }
    // getResourceName yields the package-qualified name, so the exception shows readable text
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
