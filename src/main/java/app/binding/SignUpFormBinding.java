/*
 * Binds an already inflated multi-section sign-up screen whose root is a RelativeLayout, exposing
 * thirty-three descendant views as typed fields: input wrappers, auto-complete fields, buttons,
 * section layouts, a chip group and a step indicator. Callers inflate the layout themselves and
 * pass its root to bind. bind resolves every view by id in declaration order and stops at the
 * first miss. The private constructor only stores references, so each field is exactly the view
 * bind found, and getRoot returns the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.shuhart.stepview.StepView;

public final class SignUpFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView addressProof;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout bottomNav;

  /**
   * btnAddressProof, btnIdProof, btnPhoto and btnSignUp are typed as Button, whereas
   * btnHaveAccountTV just below is a plain TextView despite its prefix, so only TextView methods
   * are available on it.
   */
  @NonNull
  public final Button btnAddressProof;

  @NonNull
  public final TextView btnHaveAccountTV;

  @NonNull
  public final Button btnIdProof;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AutoCompleteTextView cities;

  /**
   * The et-prefixed fields hold TextInputLayout wrappers, not edit texts; typed text is reached
   * through each wrapper's getEditText(), which returns null if the wrapper holds no edit text.
   */
  @NonNull
  public final TextInputLayout etAddress;

  @NonNull
  public final TextInputLayout etAddressProof;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etCompanyName;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etIdProof;

  @NonNull
  public final TextInputLayout etOwnerName;

  @NonNull
  public final TextInputLayout etPassportPhoto;

  @NonNull
  public final TextInputLayout etPinCode;

  @NonNull
  public final TextInputLayout etProfession;

  @NonNull
  public final TextInputLayout etService;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final AutoCompleteTextView idProof;

  @NonNull
  public final LinearLayout layoutCompanyDetails;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutServiceDetails;

  /**
   * idProof, addressProof, passportPhoto, cities, profession, services and this field are
   * AutoCompleteTextView, so their suggestions come from whatever adapter a caller sets; locations
   * below is a plain TextView.
   */
  @NonNull
  public final AutoCompleteTextView locationAutoCompleteTextView;

  @NonNull
  public final TextView locations;

  @NonNull
  public final AutoCompleteTextView passportPhoto;

  @NonNull
  public final AutoCompleteTextView profession;

  @NonNull
  public final AutoCompleteTextView services;

  /**
   * Typed as StepView, so the layout's view with id step_view must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView tvLogout;

  /**
   * Parameters follow the same order as the fields and the call in bind; many neighbours share a
   * type, such as the run of TextInputLayout arguments, so swapping two would still compile and
   * bind the wrong views.
   */
  private SignUpFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView addressProof, @NonNull RelativeLayout bar,
      @NonNull LinearLayout bottomNav, @NonNull Button btnAddressProof,
      @NonNull TextView btnHaveAccountTV, @NonNull Button btnIdProof, @NonNull Button btnPhoto,
      @NonNull Button btnSignUp, @NonNull ChipGroup chipGroup, @NonNull AutoCompleteTextView cities,
      @NonNull TextInputLayout etAddress, @NonNull TextInputLayout etAddressProof,
      @NonNull TextInputLayout etCity, @NonNull TextInputLayout etCompanyName,
      @NonNull TextInputLayout etEmail, @NonNull TextInputLayout etIdProof,
      @NonNull TextInputLayout etOwnerName, @NonNull TextInputLayout etPassportPhoto,
      @NonNull TextInputLayout etPinCode, @NonNull TextInputLayout etProfession,
      @NonNull TextInputLayout etService, @NonNull ImageView htrLogo,
      @NonNull AutoCompleteTextView idProof, @NonNull LinearLayout layoutCompanyDetails,
      @NonNull LinearLayout layoutDocument, @NonNull LinearLayout layoutServiceDetails,
      @NonNull AutoCompleteTextView locationAutoCompleteTextView, @NonNull TextView locations,
      @NonNull AutoCompleteTextView passportPhoto, @NonNull AutoCompleteTextView profession,
      @NonNull AutoCompleteTextView services, @NonNull StepView stepView,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.addressProof = addressProof;
    this.bar = bar;
    this.bottomNav = bottomNav;
    this.btnAddressProof = btnAddressProof;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnIdProof = btnIdProof;
    this.btnPhoto = btnPhoto;
    this.btnSignUp = btnSignUp;
    this.chipGroup = chipGroup;
    this.cities = cities;
    this.etAddress = etAddress;
    this.etAddressProof = etAddressProof;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etIdProof = etIdProof;
    this.etOwnerName = etOwnerName;
    this.etPassportPhoto = etPassportPhoto;
    this.etPinCode = etPinCode;
    this.etProfession = etProfession;
    this.etService = etService;
    this.htrLogo = htrLogo;
    this.idProof = idProof;
    this.layoutCompanyDetails = layoutCompanyDetails;
    this.layoutDocument = layoutDocument;
    this.layoutServiceDetails = layoutServiceDetails;
    this.locationAutoCompleteTextView = locationAutoCompleteTextView;
    this.locations = locations;
    this.passportPhoto = passportPhoto;
    this.profession = profession;
    this.services = services;
    this.stepView = stepView;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument, so it is the same object the
    // caller passed in.
    return rootView;
  }

  @NonNull
  public static SignUpFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // lands on the throw, with id still naming the view that was not found.
    missingId: {
      id = R.id.addressProof;
      // A view found under this id but of another type fails the implicit cast to
      // AutoCompleteTextView with ClassCastException, so the null check below catches only
      // absence.
      AutoCompleteTextView addressProof = ViewBindings.findChildViewById(rootView, id);
      if (addressProof == null) {
        break missingId;
      }

      id = R.id.bar;
      // bar is found among the root's descendants, so it is a different RelativeLayout from the
      // root even though both share the type.
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnAddressProof;
      Button btnAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressProof == null) {
        break missingId;
      }

      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnIdProof;
      Button btnIdProof = ViewBindings.findChildViewById(rootView, id);
      if (btnIdProof == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // This id is resolved through a dependency's R class rather than the app's, so the layout
      // must use that library-defined id for the chip group to be found.
      id = com.cashfree.pg.core.R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cities;
      AutoCompleteTextView cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // Each TextInputLayout lookup matches the wrapper's own id; an id placed only on the inner
      // edit text would leave this null and lead to the throw.
      TextInputLayout etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressProof;
      TextInputLayout etAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (etAddressProof == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputLayout etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputLayout etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputLayout etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIdProof;
      TextInputLayout etIdProof = ViewBindings.findChildViewById(rootView, id);
      if (etIdProof == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      TextInputLayout etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputLayout etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etProfession;
      TextInputLayout etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.idProof;
      AutoCompleteTextView idProof = ViewBindings.findChildViewById(rootView, id);
      if (idProof == null) {
        break missingId;
      }

      id = R.id.layout_company_details;
      LinearLayout layoutCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyDetails == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_service_details;
      LinearLayout layoutServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDetails == null) {
        break missingId;
      }

      // Every lookup starts a fresh search of the descendants, so the thirty-three lookups each
      // walk the tree until their id turns up.
      id = R.id.locationAutoCompleteTextView;
      AutoCompleteTextView locationAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.locations;
      TextView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.profession;
      AutoCompleteTextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.services;
      AutoCompleteTextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; the root cast runs last and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new SignUpFormBinding((RelativeLayout) rootView, addressProof, bar, bottomNav,
          btnAddressProof, btnHaveAccountTV, btnIdProof, btnPhoto, btnSignUp, chipGroup, cities,
          etAddress, etAddressProof, etCity, etCompanyName, etEmail, etIdProof, etOwnerName,
          etPassportPhoto, etPinCode, etProfession, etService, htrLogo, idProof,
          layoutCompanyDetails, layoutDocument, layoutServiceDetails, locationAutoCompleteTextView,
          locations, passportPhoto, profession, services, stepView, tvLogout);
    }
    // Example: with both services and step_view absent, the checks stop at services, the earlier
    // lookup, so only R.id.services is named; once it is present, the next call would report
    // step_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
