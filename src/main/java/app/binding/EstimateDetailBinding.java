/*
 * Binds an inflated view tree rooted at a CoordinatorLayout, exposing one nested binding and
 * seventeen child views as final fields. bind is the only entry point, because the constructor is
 * private. It looks up every child by id in a fixed order, builds the nested binding as soon as
 * its view is found, and then passes every reference to the constructor in one call. No inflate
 * method exists here, so callers must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class EstimateDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns the narrowed CoordinatorLayout type
     * rather than a plain View.
     */
    private final CoordinatorLayout rootView;
    /**
     * Holds the binding that TotalsBinding.bind built from the child found under
     * calculation_layout, not that raw view, so callers reach the sub-layout's children through
     * it.
     */
    public final TotalsBinding calculationLayout;

    public final ImageView callBtn;

    public final NestedScrollView estimationDetailLayout;

    public final LinearLayout layoutActionButtons;

    public final RecyclerView lineitemslinkRecyclerview;

    public final MaterialButton moreActions;

    public final LinearLayout proDetailLayout;

    public final MaterialButton shareEstimate;

    public final ImageView smsBtn;

    public final TextView tvClientAddress1;

    public final LinearLayout tvClientAddressLayout;

    public final TextView tvClientName;

    public final TextView tvContactNumber;

    public final TextView tvEstDate;

    public final TextView tvEstNumber;

    public final TextView tvNoLineItems;

    public final TextView tvStatus;

    public final TextView tvTitle;

    /**
     * Stores references that bind has already checked for null; it does no checks of its own.
     */
    private EstimateDetailBinding(CoordinatorLayout rootView, TotalsBinding calculationLayout,
            ImageView callBtn, NestedScrollView estimationDetailLayout,
            LinearLayout layoutActionButtons, RecyclerView lineitemslinkRecyclerview,
            MaterialButton moreActions, LinearLayout proDetailLayout, MaterialButton shareEstimate,
            ImageView smsBtn, TextView tvClientAddress1, LinearLayout tvClientAddressLayout,
            TextView tvClientName, TextView tvContactNumber, TextView tvEstDate,
            TextView tvEstNumber, TextView tvNoLineItems, TextView tvStatus, TextView tvTitle) {
        this.rootView = rootView;
        this.calculationLayout = calculationLayout;
        this.callBtn = callBtn;
        this.estimationDetailLayout = estimationDetailLayout;
        this.layoutActionButtons = layoutActionButtons;
        this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
        this.moreActions = moreActions;
        this.proDetailLayout = proDetailLayout;
        this.shareEstimate = shareEstimate;
        this.smsBtn = smsBtn;
        this.tvClientAddress1 = tvClientAddress1;
        this.tvClientAddressLayout = tvClientAddressLayout;
        this.tvClientName = tvClientName;
        this.tvContactNumber = tvContactNumber;
        this.tvEstDate = tvEstDate;
        this.tvEstNumber = tvEstNumber;
        this.tvNoLineItems = tvNoLineItems;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is written into id just before its lookup, so when a break leaves the labeled block,
     * id still holds the one that failed. For example, if calculation_layout and callBtn resolve
     * but estimationDetailLayout does not, the message names estimationDetailLayout and no later
     * id is looked up.
     */
    public static EstimateDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the descendants of rootView, so the root's own id
            // never matches here. The result stays a plain View because only the nested bind below
            // uses it.
            id = R.id.calculation_layout;
            View calculationLayout = ViewBindings.findChildViewById(rootView, id);
            if (calculationLayout == null) {
                break missingId;
            }
            // The nested bind runs right after its lookup and before the remaining ids are
            // checked. Any exception it throws therefore leaves this method ahead of a
            // missing-view error for a later id.
            TotalsBinding binding_calculationLayout = TotalsBinding.bind(calculationLayout);

            id = R.id.callBtn;
            // The generic result is inferred as ImageView here. A view found under this id that is
            // some other class fails with ClassCastException at this assignment and never reaches
            // the null check.
            ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.estimationDetailLayout;
            NestedScrollView estimationDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (estimationDetailLayout == null) {
                break missingId;
            }

            id = R.id.layout_actionButtons;
            LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionButtons == null) {
                break missingId;
            }

            id = R.id.lineitemslink_recyclerview;
            RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lineitemslinkRecyclerview == null) {
                break missingId;
            }

            id = R.id.moreActions;
            MaterialButton moreActions = ViewBindings.findChildViewById(rootView, id);
            if (moreActions == null) {
                break missingId;
            }

            id = R.id.proDetailLayout;
            LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (proDetailLayout == null) {
                break missingId;
            }

            id = R.id.shareEstimate;
            MaterialButton shareEstimate = ViewBindings.findChildViewById(rootView, id);
            if (shareEstimate == null) {
                break missingId;
            }

            id = R.id.smsBtn;
            ImageView smsBtn = ViewBindings.findChildViewById(rootView, id);
            if (smsBtn == null) {
                break missingId;
            }

            id = R.id.tvClientAddress1;
            TextView tvClientAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (tvClientAddress1 == null) {
                break missingId;
            }

            id = R.id.tvClientAddressLayout;
            LinearLayout tvClientAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvClientAddressLayout == null) {
                break missingId;
            }

            id = R.id.tvClientName;
            TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
            if (tvClientName == null) {
                break missingId;
            }

            id = R.id.tvContactNumber;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tvEstDate;
            TextView tvEstDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEstDate == null) {
                break missingId;
            }

            id = R.id.tvEstNumber;
            TextView tvEstNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvEstNumber == null) {
                break missingId;
            }

            id = R.id.tv_noLineItems;
            TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLineItems == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a CoordinatorLayout. Any other root type raises
            // ClassCastException here, and only after every child lookup has succeeded.
            return new EstimateDetailBinding((CoordinatorLayout) rootView,
                    binding_calculationLayout, callBtn, estimationDetailLayout, layoutActionButtons,
                    lineitemslinkRecyclerview, moreActions, proDetailLayout, shareEstimate, smsBtn,
                    tvClientAddress1, tvClientAddressLayout, tvClientName, tvContactNumber,
                    tvEstDate, tvEstNumber, tvNoLineItems, tvStatus, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the NullPointerException message shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
