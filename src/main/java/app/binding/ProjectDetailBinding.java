/*
 * Gives the project detail screen one typed field per view it drives, each filled once when the
 * binding is built. inflate inflates fragment_project_details and hands the root to bind, which
 * casts it to LinearLayout and runs the constructor. The constructor looks up every field through
 * find, which throws on the first id missing from the layout. Several fields share one id, so they
 * are the same View object under different names, and a change made through one name shows through
 * all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Typed references to the project detail screen (fragment_project_details): header texts, report
 * block, line items or package prices, schedule date, service answers and the action buttons.
 */
public final class ProjectDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ChipGroup actionsLayout;
  public final Button addItemsButton;
  public final Button addLineItemButton;
  public final Button appointmentButton;
  public final ChipGroup bottomActionsLayout;
  public final LinearLayout calculationLayout;
  public final Button callButton;
  public final Button callCustomerButton;
  public final Button cancelButton;
  public final Button chatButton;
  public final Button completeButton;
  public final ScrollView contentLayout;
  public final Button createEstimateButton;
  public final Button createInvoiceButton;
  public final Button createQuoteButton;
  public final Button createWorkOrderButton;
  public final Button directionButton;
  public final Button directionsButton;
  public final Button editEstimateButton;
  public final Button emailButton;
  public final TextView emptyItemsView;
  public final Button followupScheduleButton;
  public final TextView grandTotalText;
  public final Button invoiceButton;
  public final TextView itemsTotalText;
  public final LinearLayout lineItemsLayout;
  public final RecyclerView lineItemsRecyclerView;
  public final Button locationButton;
  public final TextView locationText;
  public final Button markLostButton;
  public final Button messageButton;
  public final Button moreActionButton;
  public final LinearLayout packageLayout;
  public final TextView packageNameText;
  public final LinearLayout packagePriceLayout;
  public final TextView packagePriceText;
  public final TextView packageQuantityText;
  public final TextView packageTotalText;
  public final Button paymentRequestButton;
  public final ProgressBar progressBar;
  public final Button quoteButton;
  public final RecyclerView recyclerView;
  public final Button reportButton;
  public final LinearLayout reportLayout;
  public final TextView reportMessageText;
  public final TextView reportResolveMessageText;
  public final LinearLayout reportStatusLayout;
  public final Button requestReviewButton;
  public final Button reviewButton;
  public final Button scheduleButton;
  public final LinearLayout scheduleDateLayout;
  public final TextView scheduleDateText;
  public final Button scheduleJobButton;
  public final Button scheduleVisitButton;
  public final Button sendPaymentLinkButton;
  public final Button sendQuoteButton;
  public final LinearLayout serviceAnswersLayout;
  public final TextView serviceNameText;
  public final Button shareButton;
  public final Button startButton;
  public final Button startVisitButton;
  public final Button statusButton;
  public final TextView statusText;
  public final TextView titleText;
  public final LinearLayout totalsLayout;
  public final TextView tvEdit;
  public final TextView tvQuote;
  public final Button updateButton;
  public final Button updateStatusButton;
  public final Button uploadButton;
  public final Button whatsappButton;
  public final Button workbellButton;

  /**
   * rootView is assigned first because find reads it. The lookups then run in field order, so when
   * several ids are missing the exception names the earliest one in this list.
   */
  private ProjectDetailBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.actionsLayout = find(R.id.actionsLayout);
    // addItemsButton, addLineItemButton and uploadButton all resolve to the uploadButton view.
    // Setting a click listener through any of them replaces the listener set through the others.
    this.addItemsButton = find(R.id.uploadButton);
    this.addLineItemButton = find(R.id.uploadButton);
    this.appointmentButton = find(R.id.appointmentButton);
    this.bottomActionsLayout = find(R.id.bottomActionsLayout);
    this.calculationLayout = find(R.id.calculationLayout);
    // callButton and callCustomerButton are the same callCustomerButton view.
    this.callButton = find(R.id.callCustomerButton);
    this.callCustomerButton = find(R.id.callCustomerButton);
    this.cancelButton = find(R.id.cancelButton);
    // chatButton, messageButton and whatsappButton all point at the whatsappButton view.
    this.chatButton = find(R.id.whatsappButton);
    this.completeButton = find(R.id.completeButton);
    this.contentLayout = find(R.id.contentLayout);
    this.createEstimateButton = find(R.id.createEstimateButton);
    this.createInvoiceButton = find(R.id.createInvoiceButton);
    // createQuoteButton, quoteButton and sendQuoteButton are one view, quoteButton.
    this.createQuoteButton = find(R.id.quoteButton);
    this.createWorkOrderButton = find(R.id.createWorkOrderButton);
    // directionButton, directionsButton and locationButton are one view, locationButton, so hiding
    // one hides the others.
    this.directionButton = find(R.id.locationButton);
    this.directionsButton = find(R.id.locationButton);
    this.editEstimateButton = find(R.id.editEstimateButton);
    this.emailButton = find(R.id.emailButton);
    this.emptyItemsView = find(R.id.emptyItemsView);
    this.followupScheduleButton = find(R.id.followupScheduleButton);
    this.grandTotalText = find(R.id.grandTotalText);
    // invoiceButton is the createInvoiceButton view.
    this.invoiceButton = find(R.id.createInvoiceButton);
    this.itemsTotalText = find(R.id.itemsTotalText);
    this.lineItemsLayout = find(R.id.lineItemsLayout);
    this.lineItemsRecyclerView = find(R.id.lineItemsRecyclerView);
    this.locationButton = find(R.id.locationButton);
    this.locationText = find(R.id.locationText);
    // markLostButton is the cancelButton view, so a label or listener set for one of these actions
    // applies to both.
    this.markLostButton = find(R.id.cancelButton);
    this.messageButton = find(R.id.whatsappButton);
    this.moreActionButton = find(R.id.moreActionButton);
    this.packageLayout = find(R.id.packageLayout);
    this.packageNameText = find(R.id.packageNameText);
    this.packagePriceLayout = find(R.id.packagePriceLayout);
    this.packagePriceText = find(R.id.packagePriceText);
    this.packageQuantityText = find(R.id.packageQuantityText);
    this.packageTotalText = find(R.id.packageTotalText);
    this.paymentRequestButton = find(R.id.paymentRequestButton);
    this.progressBar = find(R.id.progressBar);
    this.quoteButton = find(R.id.quoteButton);
    this.recyclerView = find(R.id.recyclerView);
    this.reportButton = find(R.id.reportButton);
    this.reportLayout = find(R.id.reportLayout);
    this.reportMessageText = find(R.id.reportMessageText);
    this.reportResolveMessageText = find(R.id.reportResolveMessageText);
    this.reportStatusLayout = find(R.id.reportStatusLayout);
    this.requestReviewButton = find(R.id.requestReviewButton);
    // reviewButton is the requestReviewButton view.
    this.reviewButton = find(R.id.requestReviewButton);
    // scheduleButton is the scheduleJobButton view.
    this.scheduleButton = find(R.id.scheduleJobButton);
    this.scheduleDateLayout = find(R.id.scheduleDateLayout);
    this.scheduleDateText = find(R.id.scheduleDateText);
    this.scheduleJobButton = find(R.id.scheduleJobButton);
    this.scheduleVisitButton = find(R.id.scheduleVisitButton);
    // sendPaymentLinkButton is the paymentRequestButton view.
    this.sendPaymentLinkButton = find(R.id.paymentRequestButton);
    this.sendQuoteButton = find(R.id.quoteButton);
    this.serviceAnswersLayout = find(R.id.serviceAnswersLayout);
    this.serviceNameText = find(R.id.serviceNameText);
    this.shareButton = find(R.id.shareButton);
    this.startButton = find(R.id.startButton);
    this.startVisitButton = find(R.id.startVisitButton);
    // statusButton, updateButton and updateStatusButton are one view, updateStatusButton.
    this.statusButton = find(R.id.updateStatusButton);
    this.statusText = find(R.id.statusText);
    this.titleText = find(R.id.titleText);
    this.totalsLayout = find(R.id.totalsLayout);
    this.tvEdit = find(R.id.tvEdit);
    this.tvQuote = find(R.id.tvQuote);
    this.updateButton = find(R.id.updateStatusButton);
    this.updateStatusButton = find(R.id.updateStatusButton);
    this.uploadButton = find(R.id.uploadButton);
    this.whatsappButton = find(R.id.whatsappButton);
    this.workbellButton = find(R.id.workbellButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the returned root
   * carries no layout params until it is added to a container.
   */
  public static ProjectDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  public static ProjectDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast throws ClassCastException before any child is
   * looked up. All field lookups then run inside the constructor.
   */
  public static ProjectDetailBinding bind(View rootView) {
    return new ProjectDetailBinding((LinearLayout) rootView);
  }

  /**
   * T is inferred from the field being assigned. The lookup does not check the view's class, so a
   * view of another class fails with ClassCastException at that assignment in the constructor, not
   * here.
   */
  private <T extends View> T find(int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A missing view is reported by its full resource name instead of being returned as null, so
    // every field is non-null once the constructor ends.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
