/*
 * Binds a CoordinatorLayout-rooted screen to six views: an empty-list message layout, an extended
 * floating action button, a MoneyTextView, a RelativeLayout, a RecyclerView and a detail
 * LinearLayout. bind resolves them under the given root in declaration order. It either builds the
 * binding with all six or throws for the first absent id. The class has no inflate method, so the
 * layout is inflated elsewhere and only its root is passed in. getRoot later returns that same
 * root, typed as a CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MoneyTextView mvWalletBalance;

  @NonNull
  public final RelativeLayout paymentTransactionLayout;

  @NonNull
  public final RecyclerView paymentsRecyclerview;

  @NonNull
  public final LinearLayout proDetailLayout;

  private PaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull ExtendedFloatingActionButton fab,
      @NonNull MoneyTextView mvWalletBalance, @NonNull RelativeLayout paymentTransactionLayout,
      @NonNull RecyclerView paymentsRecyclerview, @NonNull LinearLayout proDetailLayout) {
    this.rootView = rootView;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.fab = fab;
    this.mvWalletBalance = mvWalletBalance;
    this.paymentTransactionLayout = paymentTransactionLayout;
    this.paymentsRecyclerview = paymentsRecyclerview;
    this.proDetailLayout = proDetailLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the root has no child with this id, the break jumps straight to the failure code with
      // id still set to emptyListMessageLayout's id, and the remaining five views are never looked
      // up.
      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mvWalletBalance;
      MoneyTextView mvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (mvWalletBalance == null) {
        break missingId;
      }

      id = R.id.paymentTransactionLayout;
      RelativeLayout paymentTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionLayout == null) {
        break missingId;
      }

      // The id here is payments_recyclerview while the field is paymentsRecyclerview; only the id
      // has to match the layout.
      id = R.id.payments_recyclerview;
      RecyclerView paymentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerview == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which is what lets all six fields
      // carry @NonNull. The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new PaymentsBinding((CoordinatorLayout) rootView, emptyListMessageLayout, fab,
          mvWalletBalance, paymentTransactionLayout, paymentsRecyclerview, proDetailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
