/*
 * Wraps a list-item layout whose root is a LinearLayout holding three TextViews, and gives typed
 * access to them. inflate builds the item from companies_balance_listitem, adds it to the parent
 * only if asked, then passes the root to bind. bind checks the three IDs in order and throws,
 * naming the first one that is missing.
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

public final class CompaniesBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyLeadStatus;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView walletBalance;

  private CompaniesBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyLeadStatus, @NonNull TextView companyName,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.companyLeadStatus = companyLeadStatus;
    this.companyName = companyName;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompaniesBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type. The inflater still returns the item's own root, and attaching it by hand
    // below keeps that root as the value given to bind.
    View root = inflater.inflate(R.layout.companies_balance_listitem, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompaniesBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return, and id keeps the ID that failed so the message below
    // can name it.
    missingId: {
      id = R.id.tv_companyLeadStatus;
      TextView companyLeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (companyLeadStatus == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      return new CompaniesBalanceBinding((LinearLayout) rootView, companyLeadStatus, companyName,
          walletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
