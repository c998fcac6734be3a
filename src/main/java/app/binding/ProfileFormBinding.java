/*
 * Gathers twelve views of a ScrollView-rooted form into typed final fields: four TextInputLayout
 * wrappers, three EditText inputs, two ImageViews, a TextView and a LinearLayout. bind is the only
 * path to the constructor. It checks each id under the root in turn and, on the first missing one,
 * turns that id into its resource name and throws. Some field names differ from their ids, so
 * anyone searching the layout must use the id names from bind, not the field names. Nothing here
 * inflates the layout; callers pass a root they inflated themselves.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout companyAddress;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextInputLayout companyName;

  @NonNull
  public final TextView covidEssentialSupport;

  @NonNull
  public final EditText etProfileId;

  @NonNull
  public final EditText etProfileName;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final LinearLayout llProfileDetails;

  @NonNull
  public final TextInputLayout profileId;

  @NonNull
  public final TextInputLayout profileName;

  @NonNull
  public final TextInputLayout serviceId;

  /**
   * Arguments are positional and several share a type, such as the four TextInputLayout and three
   * EditText parameters. Swapping two of them in bind would still compile but bind the wrong
   * views.
   */
  private ProfileFormBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout companyAddress,
      @NonNull ImageView companyLogo, @NonNull TextInputLayout companyName,
      @NonNull TextView covidEssentialSupport, @NonNull EditText etProfileId,
      @NonNull EditText etProfileName, @NonNull EditText etServiceName, @NonNull ImageView htrLogo,
      @NonNull LinearLayout llProfileDetails, @NonNull TextInputLayout profileId,
      @NonNull TextInputLayout profileName, @NonNull TextInputLayout serviceId) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.covidEssentialSupport = covidEssentialSupport;
    this.etProfileId = etProfileId;
    this.etProfileName = etProfileName;
    this.etServiceName = etServiceName;
    this.htrLogo = htrLogo;
    this.llProfileDetails = llProfileDetails;
    this.profileId = profileId;
    this.profileName = profileName;
    this.serviceId = serviceId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so whichever break fires leaves id holding
      // the id that was just searched for.
      id = R.id.companyAddress;
      TextInputLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.covidEssentialSupport;
      TextView covidEssentialSupport = ViewBindings.findChildViewById(rootView, id);
      if (covidEssentialSupport == null) {
        break missingId;
      }

      id = R.id.etProfileId;
      EditText etProfileId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileId == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.etServiceName;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      // The field htrLogo is filled from the id htrlogo, all lower case; the lookup uses the id
      // exactly as declared in R.
      id = R.id.htrlogo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      // The field llProfileDetails is filled from the id llProdileDetails, as it stands in R.
      id = R.id.llProdileDetails;
      LinearLayout llProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProfileDetails == null) {
        break missingId;
      }

      id = R.id.profileId;
      TextInputLayout profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextInputLayout profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.serviceId;
      TextInputLayout serviceId = ViewBindings.findChildViewById(rootView, id);
      if (serviceId == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The cast needs a ScrollView root.
      return new ProfileFormBinding((ScrollView) rootView, companyAddress, companyLogo, companyName,
          covidEssentialSupport, etProfileId, etProfileName, etServiceName, htrLogo,
          llProfileDetails, profileId, profileName, serviceId);
    }
    // Of the twelve lookups, only the first absent id is named. If companyAddress and serviceId
    // were both missing, the message would name companyAddress alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
