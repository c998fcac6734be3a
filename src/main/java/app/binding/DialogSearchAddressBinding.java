/*
 * Holds typed references for the address search dialog: a LinearLayout root containing a search
 * card, an EditText for the address, a top navigation row and a RecyclerView. inflate builds the
 * layout and hands the view to bind. bind resolves the four children in a fixed order and either
 * returns the binding or throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSearchAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCardView cvSearch;

  public final RecyclerView rvHereAddress;

  public final LinearLayout topNav;

  public final EditText tvAddress;

  private DialogSearchAddressBinding(LinearLayout rootView, MaterialCardView cvSearch,
      RecyclerView rvHereAddress, LinearLayout topNav, EditText tvAddress) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.rvHereAddress = rvHereAddress;
    this.topNav = topNav;
    this.tvAddress = tvAddress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout parameters from any
   * container.
   */
  public static DialogSearchAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSearchAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_search;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.rv_hereAddress;
      RecyclerView rvHereAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvHereAddress == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind has a root other than a
      // LinearLayout, even when all four children were found.
      return new DialogSearchAddressBinding((LinearLayout) rootView, cvSearch, rvHereAddress,
          topNav, tvAddress);
    }
    // Turns the numeric id left by the last assignment into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
