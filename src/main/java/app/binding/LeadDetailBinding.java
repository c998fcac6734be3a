/*
 * Binds the lead detail screen: a ConstraintLayout root with six LinearLayout sections, one
 * MaterialButton, one RecyclerView and ten TextViews. bind has no inflating companion, so it works
 * on an already-inflated view. It checks each id in field-name order and throws on the first view
 * it cannot find. When all are found, the private constructor fills the final fields, so every
 * field of a returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class LeadDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  /**
   * Typed as MaterialButton, so the layout's view with this id must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final LinearLayout clientMobileLayout;

  @NonNull
  public final LinearLayout itemsHeader;

  @NonNull
  public final LinearLayout layoutEligibility;

  /**
   * bind only locates this list; no adapter or layout manager is set here, so callers must attach
   * them before it shows rows.
   */
  @NonNull
  public final RecyclerView lineitemslinkRecyclerview;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final LinearLayout scheduledOnLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEligibleCompany;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOpprRequestedOn;

  @NonNull
  public final TextView tvOpprStatus;

  @NonNull
  public final TextView tvProjLeadCost;

  @NonNull
  public final TextView tvProjectReported;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind. Arguments are positional: swapping two TextViews
   * still compiles but makes each field show the other's view.
   */
  private LeadDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionButtons,
      @NonNull MaterialButton btnInterested, @NonNull LinearLayout clientMobileLayout,
      @NonNull LinearLayout itemsHeader, @NonNull LinearLayout layoutEligibility,
      @NonNull RecyclerView lineitemslinkRecyclerview, @NonNull LinearLayout proDetailLayout,
      @NonNull LinearLayout scheduledOnLayout, @NonNull TextView tvCity,
      @NonNull TextView tvEligibleCompany, @NonNull TextView tvFullName,
      @NonNull TextView tvLocation, @NonNull TextView tvOpprRequestedOn,
      @NonNull TextView tvOpprStatus, @NonNull TextView tvProjLeadCost,
      @NonNull TextView tvProjectReported, @NonNull TextView tvScheduledOn,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnInterested = btnInterested;
    this.clientMobileLayout = clientMobileLayout;
    this.itemsHeader = itemsHeader;
    this.layoutEligibility = layoutEligibility;
    this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
    this.proDetailLayout = proDetailLayout;
    this.scheduledOnLayout = scheduledOnLayout;
    this.tvCity = tvCity;
    this.tvEligibleCompany = tvEligibleCompany;
    this.tvFullName = tvFullName;
    this.tvLocation = tvLocation;
    this.tvOpprRequestedOn = tvOpprRequestedOn;
    this.tvOpprStatus = tvOpprStatus;
    this.tvProjLeadCost = tvProjLeadCost;
    this.tvProjectReported = tvProjectReported;
    this.tvScheduledOn = tvScheduledOn;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Returns the ConstraintLayout root that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout containing all eighteen ids. findChildViewById searches
   * below the root, not the root itself.
   */
  @NonNull
  public static LeadDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error. For example, if actionButtons and btnInterested are found but
      // clientMobileLayout is missing, the message names clientMobileLayout, and views after it
      // such as tvCity are never checked.
      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnInterested;
      MaterialButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.clientMobileLayout;
      LinearLayout clientMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileLayout == null) {
        break missingId;
      }

      id = R.id.itemsHeader;
      LinearLayout itemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemsHeader == null) {
        break missingId;
      }

      id = R.id.layout_eligibility;
      LinearLayout layoutEligibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibility == null) {
        break missingId;
      }

      // Looked up as RecyclerView; a different view type under this id throws ClassCastException
      // on assignment.
      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.scheduledOnLayout;
      LinearLayout scheduledOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOnLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_eligibleCompany;
      TextView tvEligibleCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleCompany == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The R.id constant must match the layout's id exactly, including its mixed case, or this
      // line no longer compiles.
      id = R.id.tv_oppr_Requested_on;
      TextView tvOpprRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpprRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvOpprStatus;
      TextView tvOpprStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpprStatus == null) {
        break missingId;
      }

      id = R.id.tvProjLeadCost;
      TextView tvProjLeadCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLeadCost == null) {
        break missingId;
      }

      id = R.id.tvProjectReported;
      TextView tvProjectReported = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectReported == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_on;
      TextView tvScheduledOn = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledOn == null) {
        break missingId;
      }

      // Last lookup: passing it means all eighteen children exist.
      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LeadDetailBinding((ConstraintLayout) rootView, actionButtons, btnInterested,
          clientMobileLayout, itemsHeader, layoutEligibility, lineitemslinkRecyclerview, proDetailLayout,
          scheduledOnLayout, tvCity, tvEligibleCompany, tvFullName, tvLocation, tvOpprRequestedOn,
          tvOpprStatus, tvProjLeadCost, tvProjectReported, tvScheduledOn, tvServiceName);
    }
    // id names the first view whose lookup returned null; getResourceName gives its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever getting a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
