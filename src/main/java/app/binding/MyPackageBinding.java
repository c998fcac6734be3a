/*
 * Provides typed access to the five required child views of the fragment_my_package layout.
 * inflate creates the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only after every lookup succeeds. The first view that is
 * missing stops the process with a NullPointerException naming that id. All fields are final and
 * set once in the private constructor, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class MyPackageBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, so getRoot returns the container under which
   * every child field was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout dropCompany;

  @NonNull
  public final TextView noPackageFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recMyPackage;

  @NonNull
  public final AutoCompleteTextView selectedCompany;

  private MyPackageBinding(@NonNull RelativeLayout rootView, @NonNull TextInputLayout dropCompany,
      @NonNull TextView noPackageFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView recMyPackage, @NonNull AutoCompleteTextView selectedCompany) {
    this.rootView = rootView;
    this.dropCompany = dropCompany;
    this.noPackageFound = noPackageFound;
    this.progress = progress;
    this.recMyPackage = recMyPackage;
    this.selectedCompany = selectedCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root gets layout params that fit it. Attaching is
    // left to the step below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_my_package, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id still holding the
    // view that was not found. For example, if both dropCompany and progress are absent, the break
    // happens at the first check and only dropCompany's id is reported.
    missingId: {
      id = com.fenrelia.app.leadm.R.id.dropCompany;
      TextInputLayout dropCompany = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.dropCompany);
      if (dropCompany == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.no_packageFound;
      TextView noPackageFound = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.no_packageFound);
      if (noPackageFound == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.recMyPackage;
      RecyclerView recMyPackage = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.recMyPackage);
      if (recMyPackage == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.selectedCompany;
      AutoCompleteTextView selectedCompany = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.selectedCompany);
      if (selectedCompany == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new MyPackageBinding((RelativeLayout) rootView, dropCompany, noPackageFound, progress,
          recMyPackage, selectedCompany);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
