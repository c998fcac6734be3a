/*
 * Binds the wallet list, whose root is a FixedSwipeRefreshLayout wrapping a RecyclerView. There is
 * no inflate here, so callers pass an already inflated view to bind. bind finds the list by id and
 * uses the root itself for the refresh field.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletListBinding implements ViewBinding {
  private final FixedSwipeRefreshLayout rootView;

  public final RecyclerView walletRecyclerview;

  public final FixedSwipeRefreshLayout walletRefreshLayout;

  private WalletListBinding(FixedSwipeRefreshLayout rootView, RecyclerView walletRecyclerview,
      FixedSwipeRefreshLayout walletRefreshLayout) {
    this.rootView = rootView;
    this.walletRecyclerview = walletRecyclerview;
    this.walletRefreshLayout = walletRefreshLayout;
  }

  @Override
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static WalletListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_recyclerview;
      RecyclerView walletRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerview == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      FixedSwipeRefreshLayout walletRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      // findChildViewById searches only the root's descendants, so the root is taken by cast;
      // rootView and walletRefreshLayout are the same object, and a root of another type throws
      // ClassCastException.
      return new WalletListBinding((FixedSwipeRefreshLayout) rootView, walletRecyclerview,
          walletRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
