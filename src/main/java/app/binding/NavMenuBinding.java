/*
 * Binds an already inflated navigation menu, whose root is a LinearLayout, to typed references for
 * its two LinearLayout sections and its sixteen TextViews. There is no inflate method, so a caller
 * has to inflate the layout itself, or take it from a containing view, and then pass the root to
 * bind. bind looks up all eighteen children in a fixed order and calls the private constructor
 * only after every one is found. The first child that is absent ends the lookup with a
 * NullPointerException that names its id. Because the fields are public and final, callers reach
 * each view directly without calling findViewById again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActive;

  @NonNull
  public final LinearLayout layoutInActive;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyBankAccountDetails;

  @NonNull
  public final TextView tvMyCompanies;

  @NonNull
  public final TextView tvMyReviews;

  @NonNull
  public final TextView tvMyServices;

  @NonNull
  public final TextView tvMyTransactions;

  @NonNull
  public final TextView tvRefundTerms;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVendorId;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtServiceLineItems;

  @NonNull
  public final TextView txtServicePackages;

  @NonNull
  public final TextView workbell;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Sixteen of the parameters share the type TextView. Swapping two of them in
   * the call inside bind still compiles but wires the fields to the wrong views, so the argument
   * order must match the parameter order exactly.
   */
  private NavMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutActive,
      @NonNull LinearLayout layoutInActive, @NonNull TextView tvHelp, @NonNull TextView tvLogout,
      @NonNull TextView tvMyBankAccountDetails, @NonNull TextView tvMyCompanies,
      @NonNull TextView tvMyReviews, @NonNull TextView tvMyServices,
      @NonNull TextView tvMyTransactions, @NonNull TextView tvRefundTerms, @NonNull TextView tvShare,
      @NonNull TextView tvUserName, @NonNull TextView tvVendorId, @NonNull TextView tvVerifyEmail,
      @NonNull TextView tvVersion, @NonNull TextView txtServiceLineItems,
      @NonNull TextView txtServicePackages, @NonNull TextView workbell) {
    this.rootView = rootView;
    this.layoutActive = layoutActive;
    this.layoutInActive = layoutInActive;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.tvMyBankAccountDetails = tvMyBankAccountDetails;
    this.tvMyCompanies = tvMyCompanies;
    this.tvMyReviews = tvMyReviews;
    this.tvMyServices = tvMyServices;
    this.tvMyTransactions = tvMyTransactions;
    this.tvRefundTerms = tvRefundTerms;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
    this.tvVendorId = tvVendorId;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVersion = tvVersion;
    this.txtServiceLineItems = txtServiceLineItems;
    this.txtServicePackages = txtServicePackages;
    this.workbell = workbell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id set to the view just attempted. For
    // example, if tv_logout is absent, id was assigned tv_logout's value right before the lookup,
    // so that name is reported and the lookups after it never run.
    missingId: {
      id = com.fenrelia.app.leadm.R.id.layout_active;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A root that is not a ViewGroup therefore fails on this first lookup. The result type is
      // inferred from the variable, so a view of another class under this id causes a
      // ClassCastException rather than a null.
      LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.layout_active);
      if (layoutActive == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.layout_inActive;
      LinearLayout layoutInActive = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.layout_inActive);
      if (layoutInActive == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_help);
      if (tvHelp == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_myBankAccountDetails;
      TextView tvMyBankAccountDetails = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_myBankAccountDetails);
      if (tvMyBankAccountDetails == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_myCompanies;
      TextView tvMyCompanies = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_myCompanies);
      if (tvMyCompanies == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_myReviews;
      TextView tvMyReviews = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_myReviews);
      if (tvMyReviews == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_myServices;
      TextView tvMyServices = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_myServices);
      if (tvMyServices == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_myTransactions;
      TextView tvMyTransactions = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_myTransactions);
      if (tvMyTransactions == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_refundTerms;
      TextView tvRefundTerms = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_refundTerms);
      if (tvRefundTerms == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_userName);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_vendorId;
      TextView tvVendorId = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_vendorId);
      if (tvVendorId == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_verifyEmail;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_verifyEmail);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.txtServiceLineItems;
      TextView txtServiceLineItems = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.txtServiceLineItems);
      if (txtServiceLineItems == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.txtServicePackages;
      TextView txtServicePackages = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.txtServicePackages);
      if (txtServicePackages == null) {
        break missingId;
      }

      // Last lookup in the chain. Adding a view means adding a field, a constructor parameter, and
      // another block in this same pattern placed before the return.
      id = com.fenrelia.app.leadm.R.id.workbell;
      TextView workbell = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.workbell);
      if (workbell == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the root itself to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new NavMenuBinding((LinearLayout) rootView, layoutActive, layoutInActive, tvHelp,
          tvLogout, tvMyBankAccountDetails, tvMyCompanies, tvMyReviews, tvMyServices,
          tvMyTransactions, tvRefundTerms, tvShare, tvUserName, tvVendorId, tvVerifyEmail, tvVersion,
          txtServiceLineItems, txtServicePackages, workbell);
    }
    // Turns the id of the first missing view into its full resource name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
