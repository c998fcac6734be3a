/*
 * Inflates the service fragment layout and binds a company dropdown, made of a TextInputLayout and
 * its AutoCompleteTextView, plus a progress bar, a service list and an empty-result text. bind
 * looks up both dropdown parts independently by id, so nothing here ties companyInput to
 * companyLayout beyond both being present in the same tree.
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

public final class ServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final AutoCompleteTextView companyInput;

  /**
   * Constructor parameters follow the layout ids while the fields use other names: dropCompany
   * becomes companyLayout, no_packageFound becomes emptyText, progress becomes progressBar,
   * recService becomes serviceList and selectedCompany becomes companyInput.
   */
  private ServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextInputLayout dropCompany,
      @NonNull TextView noPackageFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView recService, @NonNull AutoCompleteTextView selectedCompany) {
    this.rootView = rootView;
    this.companyLayout = dropCompany;
    this.emptyText = noPackageFound;
    this.progressBar = progress;
    this.serviceList = recService;
    this.companyInput = selectedCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // after inflating unattached.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only beneath the root, so none of these ids may
      // sit on the RelativeLayout itself.
      id = R.id.dropCompany;
      TextInputLayout dropCompany = ViewBindings.findChildViewById(rootView, id);
      if (dropCompany == null) {
        break missingId;
      }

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

      id = R.id.recService;
      RecyclerView recService = ViewBindings.findChildViewById(rootView, id);
      if (recService == null) {
        break missingId;
      }

      id = R.id.selectedCompany;
      AutoCompleteTextView selectedCompany = ViewBindings.findChildViewById(rootView, id);
      if (selectedCompany == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five lookups succeed, so a wrong root type
      // with a missing child reports the missing id.
      return new ServiceBinding((RelativeLayout) rootView, dropCompany, noPackageFound, progress,
          recService, selectedCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
