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

/**
 * Binds the recycler_view_create_address layout: a LinearLayout holding one required TextView.
 */
public final class CreateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAddress;

  private CreateAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAddress) {
    this.rootView = rootView;
    this.selectAddress = selectAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddressBinding bind(@NonNull View rootView) {
    // The id of the missing view is recorded so it can be reported by name.
    int id;
    // Unlike the other bindings' lookups, id is set only on the failure path. Java's
    // definite-assignment rule still holds, because the only break sets id first. A second lookup
    // added here needs its own id assignment before its break.
    missingId: {
      TextView selectAddress = ViewBindings.findChildViewById(rootView, R.id.selectAddress);
      if (selectAddress == null) {
        id = R.id.selectAddress;
        break missingId;
      }

      return new CreateAddressBinding((LinearLayout) rootView, selectAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
