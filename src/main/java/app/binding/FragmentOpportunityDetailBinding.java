/*
 * Binds the opportunity detail screen by inflating fragment_opportunity_detail or taking an
 * existing root, then resolving eleven child views by id and keeping them as typed fields beside
 * the ScrollView root. inflate always ends in bind, so both paths fail the same way on a missing
 * view. bind checks the views in field order and stops at the first one missing, naming its id in
 * a NullPointerException. A view of the wrong type, or a root that is not a ScrollView, throws
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the opportunity detail screen's views (layout fragment_opportunity_detail).
 */
public final class FragmentOpportunityDetailBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button btnInterested;

  /**
   * Bound as MaterialCardView, so the view at cardScheduledDate must be that type or a subclass.
   */
  public final MaterialCardView cardScheduledDate;

  public final TextView lineItemsHeader;

  public final RecyclerView lineitemsRecycleView;

  public final TextView txtCity;

  public final TextView txtName;

  public final TextView txtNumOfRE;

  public final TextView txtPostedDate;

  public final TextView txtScheduledDate;

  public final TextView txtService;

  public final TextView txtStatus;

  private FragmentOpportunityDetailBinding(ScrollView rootView, Button btnInterested,
      MaterialCardView cardScheduledDate, TextView lineItemsHeader, RecyclerView lineitemsRecycleView,
      TextView txtCity, TextView txtName, TextView txtNumOfRE, TextView txtPostedDate,
      TextView txtScheduledDate, TextView txtService, TextView txtStatus) {
    this.rootView = rootView;
    this.btnInterested = btnInterested;
    this.cardScheduledDate = cardScheduledDate;
    this.lineItemsHeader = lineItemsHeader;
    this.lineitemsRecycleView = lineitemsRecycleView;
    this.txtCity = txtCity;
    this.txtName = txtName;
    this.txtNumOfRE = txtNumOfRE;
    this.txtPostedDate = txtPostedDate;
    this.txtScheduledDate = txtScheduledDate;
    this.txtService = txtService;
    this.txtStatus = txtStatus;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentOpportunityDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  public static FragmentOpportunityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; attaching is done by hand below, so the parent is used
    // here only for layout params.
    View root = inflater.inflate(R.layout.fragment_opportunity_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  public static FragmentOpportunityDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnInterested;
      // The generic lookup casts on assignment, so a view of another type at this id throws
      // ClassCastException rather than the missing-view error.
      Button btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.cardScheduledDate;
      MaterialCardView cardScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduledDate == null) {
        break missingId;
      }

      id = R.id.lineItemsHeader;
      TextView lineItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsHeader == null) {
        break missingId;
      }

      id = R.id.lineitemsRecycleView;
      RecyclerView lineitemsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lineitemsRecycleView == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumOfRE;
      TextView txtNumOfRE = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfRE == null) {
        break missingId;
      }

      id = R.id.txtPostedDate;
      TextView txtPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostedDate == null) {
        break missingId;
      }

      id = R.id.txtScheduledDate;
      TextView txtScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledDate == null) {
        break missingId;
      }

      id = R.id.txtService;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new FragmentOpportunityDetailBinding((ScrollView) rootView, btnInterested,
          cardScheduledDate, lineItemsHeader, lineitemsRecycleView, txtCity, txtName, txtNumOfRE,
          txtPostedDate, txtScheduledDate, txtService, txtStatus);
    }
    // Reached only by a break, with id holding the first id not found; later views are not
    // checked, so the message names one view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
