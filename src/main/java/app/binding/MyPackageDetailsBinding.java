/*
 * Gives typed access to the package details screen: a ConstraintLayout root with a ScrollView, a
 * MaterialButton and a description TextView. inflate reads fragment_my_package_details through the
 * fully qualified app R class, attaches the result to parent only if asked, and hands the root to
 * bind. bind resolves the three IDs in order and throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cashfree.pg.core.R;
import com.google.android.material.button.MaterialButton;

public final class MyPackageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton setServicePriceButton;

  @NonNull
  public final TextView txtCompleteDesc;

  private MyPackageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull MaterialButton setServicePriceButton,
      @NonNull TextView txtCompleteDesc) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.setServicePriceButton = setServicePriceButton;
    this.txtCompleteDesc = txtCompleteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // and the returned view is the root itself rather than parent.
    View root = inflater.inflate(com.fenrelia.app.leadm.R.layout.fragment_my_package_details,
        parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block, with id still holding that lookup's ID.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.setServicePriceButton;
      MaterialButton setServicePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (setServicePriceButton == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.txtCompleteDesc;
      TextView txtCompleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new MyPackageDetailsBinding((ConstraintLayout) rootView, scrollView,
          setServicePriceButton, txtCompleteDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
