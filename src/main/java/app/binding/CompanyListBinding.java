/*
 * Binds a layout made of a LinearLayout root and a single RecyclerView; bind either returns both
 * references or throws NullPointerException naming the missing rv_company id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class CompanyListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvCompany;

  private CompanyListBinding(LinearLayout rootView, RecyclerView rvCompany) {
    this.rootView = rootView;
    this.rvCompany = rvCompany;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompanyListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_company;
      // Only one child is required, so when the block is left early id can only name rv_company.
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new CompanyListBinding((LinearLayout) rootView, rvCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
