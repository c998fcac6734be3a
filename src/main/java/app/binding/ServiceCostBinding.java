/*
 * Provides typed access to four required views of the fragment_service_cost layout, whose root is
 * a ConstraintLayout. inflate creates the tree and passes its root to bind. bind looks up the
 * children in a fixed order and constructs the binding only when all four are present. The first
 * one that is missing is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ServiceCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  /**
   * Declared as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnSetStandardPrice;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recCostPack;

  private ServiceCostBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnContainer,
      @NonNull TextView btnSetStandardPrice, @NonNull Button btnSubmit,
      @NonNull RecyclerView recCostPack) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnSetStandardPrice = btnSetStandardPrice;
    this.btnSubmit = btnSubmit;
    this.recCostPack = recCostPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but does not attach, so the root gets layout params from the
    // parent. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_service_cost, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the error path. id keeps the value of the view that
    // failed; for example, a missing btnSubmit is reported even if recCostPack is also absent.
    missingId: {
      id = com.fenrelia.app.leadm.R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.btnContainer);
      if (btnContainer == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.btnSetStandardPrice;
      TextView btnSetStandardPrice = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.btnSetStandardPrice);
      if (btnSetStandardPrice == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.recCostPack;
      RecyclerView recCostPack = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.recCostPack);
      if (recCostPack == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all four lookups have passed.
      return new ServiceCostBinding((ConstraintLayout) rootView, btnContainer, btnSetStandardPrice,
          btnSubmit, recCostPack);
    }
    // Turns the failing id into a resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
