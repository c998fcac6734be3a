/*
 * Builds a LinearLayout-rooted view holding a Material pay button and five TextViews, and keeps
 * them as final fields. inflate creates the recycler_view_all_transactions layout, adds it to
 * parent if asked, and passes its root to bind. bind finds the six views in order and throws for
 * the first absent one. No single-argument inflate exists, so callers always state whether to
 * attach.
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

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class RecyclerViewAllTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView tvRequestedOn;

  @NonNull
  public final TextView tvTransRef;

  @NonNull
  public final TextView tvTransTitle;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionStatus;

  private RecyclerViewAllTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextView tvRequestedOn, @NonNull TextView tvTransRef,
      @NonNull TextView tvTransTitle, @NonNull TextView tvTransactionAmount,
      @NonNull TextView tvTransactionStatus) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvRequestedOn = tvRequestedOn;
    this.tvTransRef = tvTransRef;
    this.tvTransTitle = tvTransTitle;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params, so the returned
    // view is the LinearLayout itself. Passing true here would make inflate return parent, and
    // bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.recycler_view_all_transactions, parent, false);
    // Callers must pass a non-null parent whenever this is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewAllTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order from btn_pay through tv_transaction_status. The ids mix snake
      // case and camel case, so each must be written exactly as declared in R.
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_requestedOn;
      TextView tvRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvTransRef;
      TextView tvTransRef = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView tvTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionAmount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; after it, getRoot returns this same object with no
      // further checks.
      return new RecyclerViewAllTransactionsBinding((LinearLayout) rootView, btnPay, tvRequestedOn,
          tvTransRef, tvTransTitle, tvTransactionAmount, tvTransactionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
