/*
 * Binds the service package screen: a RelativeLayout root with a not-found TextView, a ProgressBar
 * and a RecyclerView of packages. inflate creates fragment_service_package, attaches it to parent
 * only when asked, and passes the root to bind. bind resolves no_packageFound, progress and
 * recPackage in that order and throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ServicePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noPackageFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recPackage;

  private ServicePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noPackageFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView recPackage) {
    this.rootView = rootView;
    this.noPackageFound = noPackageFound;
    this.progress = progress;
    this.recPackage = recPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params but attachToRoot is false, so the inflater returns the
    // screen root rather than parent.
    View root = inflater.inflate(R.layout.fragment_service_package, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePackageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup skips the return; id still holds the failed ID for the message below.
    missingId: {
      id = R.id.no_packageFound;
      TextView noPackageFound = ViewBindings.findChildViewById(rootView, id);
      if (noPackageFound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recPackage;
      RecyclerView recPackage = ViewBindings.findChildViewById(rootView, id);
      if (recPackage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws.
      return new ServicePackageBinding((RelativeLayout) rootView, noPackageFound, progress,
          recPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
