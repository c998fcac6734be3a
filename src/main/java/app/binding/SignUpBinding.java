/*
 * Binds a sign-up form whose root is a ScrollView holding eleven required children. These are a
 * login-link text, a sign-up button, two AutoCompleteTextView lists, six TextInputLayouts and a
 * close icon. Only bind is offered, so the caller supplies an already inflated root. bind looks up
 * each child in turn and stops at the first missing one. When all are present, it builds the
 * binding through the private constructor, which stores each view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnHaveAccountTV;

  @NonNull
  public final Button btnSignUp;

  /**
   * Filled from the view whose layout id is citylist in lowercase, while this field uses cityList.
   */
  @NonNull
  public final AutoCompleteTextView cityList;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etCompanyName;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etFullName;

  @NonNull
  public final TextInputLayout etMobileNumber;

  @NonNull
  public final TextInputLayout etService;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoCompleteTextView serviceList;

  /**
   * The parameter is named citylist to match the layout id, and its value is stored in the field
   * cityList.
   */
  private SignUpBinding(@NonNull ScrollView rootView, @NonNull TextView btnHaveAccountTV,
      @NonNull Button btnSignUp, @NonNull AutoCompleteTextView citylist,
      @NonNull TextInputLayout etCity, @NonNull TextInputLayout etCompanyName,
      @NonNull TextInputLayout etEmail, @NonNull TextInputLayout etFullName,
      @NonNull TextInputLayout etMobileNumber, @NonNull TextInputLayout etService,
      @NonNull ImageView ivClose, @NonNull AutoCompleteTextView serviceList) {
    this.rootView = rootView;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnSignUp = btnSignUp;
    this.cityList = citylist;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMobileNumber = etMobileNumber;
    this.etService = etService;
    this.ivClose = ivClose;
    this.serviceList = serviceList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block; the block otherwise always returns, so
    // the code after it runs only for a missing view.
    missingId: {
      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // The id is citylist in lowercase; code that finds this view by id must use that spelling,
      // not the field name.
      id = R.id.citylist;
      AutoCompleteTextView citylist = ViewBindings.findChildViewById(rootView, id);
      if (citylist == null) {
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

      id = R.id.etFullName;
      TextInputLayout etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputLayout etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      // The id uses the snake_case name iv_close, and the field uses ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.serviceList;
      AutoCompleteTextView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView; this is checked only after all
      // eleven lookups succeed.
      return new SignUpBinding((ScrollView) rootView, btnHaveAccountTV, btnSignUp, citylist, etCity,
          etCompanyName, etEmail, etFullName, etMobileNumber, etService, ivClose, serviceList);
    }
    // The failing id is turned into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
