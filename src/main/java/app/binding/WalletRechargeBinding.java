/*
 * Collects eleven views of a NestedScrollView-rooted screen into final fields: seven
 * MaterialButtons, an amount input, a MoneyTextView, a LinearLayout and a TextView. bind searches
 * the root for each id in a fixed sequence and, when all are found, passes them to the private
 * constructor. The first id not found ends the search and is reported by resource name in a
 * NullPointerException. There is no inflate method, so the caller inflates the layout and passes
 * its root, which must be a NestedScrollView for the final cast to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class WalletRechargeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btn1000;

  @NonNull
  public final MaterialButton btn10000;

  @NonNull
  public final MaterialButton btn20000;

  @NonNull
  public final MaterialButton btn5000;

  @NonNull
  public final MaterialButton btnCardRecharge;

  @NonNull
  public final MaterialButton btnInstamojoRecharge;

  @NonNull
  public final MaterialButton btnUpiRecharge;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final MoneyTextView mvWalletBalance;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final TextView tvCompanyBalanceText;

  /**
   * The constructor only stores its arguments. Because it is private, it is reached only from
   * bind, so every field is non-null once an instance exists.
   */
  private WalletRechargeBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btn1000,
      @NonNull MaterialButton btn10000, @NonNull MaterialButton btn20000,
      @NonNull MaterialButton btn5000, @NonNull MaterialButton btnCardRecharge,
      @NonNull MaterialButton btnInstamojoRecharge, @NonNull MaterialButton btnUpiRecharge,
      @NonNull TextInputEditText etPaymentAmount, @NonNull MoneyTextView mvWalletBalance,
      @NonNull LinearLayout proDetailLayout, @NonNull TextView tvCompanyBalanceText) {
    this.rootView = rootView;
    this.btn1000 = btn1000;
    this.btn10000 = btn10000;
    this.btn20000 = btn20000;
    this.btn5000 = btn5000;
    this.btnCardRecharge = btnCardRecharge;
    this.btnInstamojoRecharge = btnInstamojoRecharge;
    this.btnUpiRecharge = btnUpiRecharge;
    this.etPaymentAmount = etPaymentAmount;
    this.mvWalletBalance = mvWalletBalance;
    this.proDetailLayout = proDetailLayout;
    this.tvCompanyBalanceText = tvCompanyBalanceText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The four amount buttons are looked up as btn1000, btn10000, btn20000, then btn5000. With
      // btn10000 and btn5000 both absent, the message names btn10000.
      id = R.id.btn1000;
      MaterialButton btn1000 = ViewBindings.findChildViewById(rootView, id);
      if (btn1000 == null) {
        break missingId;
      }

      id = R.id.btn10000;
      MaterialButton btn10000 = ViewBindings.findChildViewById(rootView, id);
      if (btn10000 == null) {
        break missingId;
      }

      id = R.id.btn20000;
      MaterialButton btn20000 = ViewBindings.findChildViewById(rootView, id);
      if (btn20000 == null) {
        break missingId;
      }

      id = R.id.btn5000;
      MaterialButton btn5000 = ViewBindings.findChildViewById(rootView, id);
      if (btn5000 == null) {
        break missingId;
      }

      id = R.id.btnCardRecharge;
      MaterialButton btnCardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCardRecharge == null) {
        break missingId;
      }

      id = R.id.btnInstamojoRecharge;
      MaterialButton btnInstamojoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnInstamojoRecharge == null) {
        break missingId;
      }

      id = R.id.btnUpiRecharge;
      MaterialButton btnUpiRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiRecharge == null) {
        break missingId;
      }

      // etPaymentAmount and mvWalletBalance share id names with other bindings, but the lookup
      // only searches under this root, so views with those ids elsewhere are never picked up.
      id = R.id.etPaymentAmount;
      TextInputEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      id = R.id.mvWalletBalance;
      MoneyTextView mvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (mvWalletBalance == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // The id is tv_companyBalanceText while the field is tvCompanyBalanceText.
      id = R.id.tv_companyBalanceText;
      TextView tvCompanyBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBalanceText == null) {
        break missingId;
      }

      // All eleven views have been found by this point. The argument order must match the
      // constructor's parameter list, because several parameters share the MaterialButton type.
      return new WalletRechargeBinding((NestedScrollView) rootView, btn1000, btn10000, btn20000,
          btn5000, btnCardRecharge, btnInstamojoRecharge, btnUpiRecharge, etPaymentAmount,
          mvWalletBalance, proDetailLayout, tvCompanyBalanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
