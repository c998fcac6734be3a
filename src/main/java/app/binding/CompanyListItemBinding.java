/*
 * Wraps one inflated list row and exposes its name text view as a typed field. inflate inflates
 * the row and passes it to bind, and bind can also take an existing row; bind finds the child by
 * id and throws if it is absent.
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

public final class CompanyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  private CompanyListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.companyName = tvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed with attachToRoot false so the inflater builds layout params for it
    // without attaching; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.company_listitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListItemBinding bind(@NonNull View rootView) {
    // Records the id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CompanyListItemBinding((LinearLayout) rootView, tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
