/*
 * Wraps the bank details layout, whose root is a ScrollView, in typed fields for its four
 * TextInputLayouts, two Buttons, two LinearLayouts, an AutoCompleteTextView and a TextView. No
 * inflate method is offered, so the caller inflates the layout and passes its root to bind. bind
 * resolves all ten children in field order. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.leadm.R;

public final class BankDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ScrollView so callers need no cast.
   */
  private final ScrollView rootView;

  public final TextInputLayout accountHolderName;

  public final TextInputLayout bankAccountNumber;

  public final Button btnPhoto;

  public final Button btnSubmitBankDetails;

  public final TextInputLayout etPassportPhoto;

  public final TextInputLayout ifscCode;

  public final LinearLayout layoutDocument;

  public final LinearLayout layoutVerification;

  public final AutoCompleteTextView passportPhoto;

  public final TextView tvStatus;

  private BankDetailsBinding(ScrollView rootView,
      TextInputLayout accountHolderName, TextInputLayout bankAccountNumber,
      Button btnPhoto, Button btnSubmitBankDetails,
      TextInputLayout etPassportPhoto, TextInputLayout ifscCode,
      LinearLayout layoutDocument, LinearLayout layoutVerification,
      AutoCompleteTextView passportPhoto, TextView tvStatus) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.bankAccountNumber = bankAccountNumber;
    this.btnPhoto = btnPhoto;
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.etPassportPhoto = etPassportPhoto;
    this.ifscCode = ifscCode;
    this.layoutDocument = layoutDocument;
    this.layoutVerification = layoutVerification;
    this.passportPhoto = passportPhoto;
    this.tvStatus = tvStatus;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of a tree containing every id below, since findChildViewById
   * searches only the views beneath it and not rootView itself.
   */
  public static BankDetailsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.accountHolderName;
      TextInputLayout accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.bankAccountNumber;
      TextInputLayout bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmitBankDetails;
      Button btnSubmitBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBankDetails == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      TextInputLayout ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      // The two LinearLayouts and tv_status use snake_case ids while their fields are camelCase;
      // changing an id in the layout means changing the R.id reference here too.
      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      // passportPhoto is an AutoCompleteTextView, a different view from the etPassportPhoto
      // TextInputLayout looked up above; both must exist.
      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView; all ten lookups have
      // succeeded by this point.
      return new BankDetailsBinding((ScrollView) rootView, accountHolderName, bankAccountNumber,
          btnPhoto, btnSubmitBankDetails, etPassportPhoto, ifscCode, layoutDocument,
          layoutVerification, passportPhoto, tvStatus);
    }
    // Example: with ifscCode absent, the first five lookups pass and id is R.id.ifscCode on exit.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
