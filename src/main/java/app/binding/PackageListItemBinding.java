/*
 * Binds a package list row: a LinearLayout root with TextViews for name, short description and
 * variants. inflate creates package_list_item, attaches it to parent only when asked, and routes
 * the root through bind. bind resolves tvPackageName, tvPackageShortDescription and
 * tvPackageVariants in that order and throws on the first one that is absent.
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

public final class PackageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packageShortDescription;

  @NonNull
  public final TextView packageVariants;

  private PackageListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView packageName,
      @NonNull TextView packageShortDescription, @NonNull TextView packageVariants) {
    this.rootView = rootView;
    this.packageName = packageName;
    this.packageShortDescription = packageShortDescription;
    this.packageVariants = packageVariants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the row parent's layout params without
    // adding it, so the returned view is the row root and not parent.
    View root = inflater.inflate(R.layout.package_list_item, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return; id then names the missing view for the exception
    // message.
    missingId: {
      id = R.id.tvPackageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.tvPackageShortDescription;
      TextView packageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (packageShortDescription == null) {
        break missingId;
      }

      id = R.id.tvPackageVariants;
      TextView packageVariants = ViewBindings.findChildViewById(rootView, id);
      if (packageVariants == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new PackageListItemBinding((LinearLayout) rootView, packageName,
          packageShortDescription, packageVariants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
