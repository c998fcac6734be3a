/*
 * Binds an inflated view tree rooted at a LinearLayout and exposes twenty children as final
 * fields: eight TextViews, ten LinearLayouts and two RecyclerViews. Unlike the other bindings
 * here, it has no nested bindings; every field is a direct lookup under the root. bind is the only
 * way to build it, because the constructor is private, and it takes a view that was inflated
 * elsewhere. The result is either a binding with every field non-null or an exception that names
 * the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class EstimateTotalsBinding implements ViewBinding {
    /**
     * Narrowed to LinearLayout so getRoot can return that type without a cast at the call site.
     */
    private final LinearLayout rootView;
    public final TextView advancePayment;

    public final TextView discount;

    public final TextView itemsTotal;

    public final LinearLayout layoutAdvancePayment;

    public final LinearLayout layoutCalculation;

    public final LinearLayout layoutDiscount;

    public final LinearLayout layoutEstimateSent;

    public final LinearLayout layoutItemTotal;

    public final LinearLayout layoutItemsQty;

    public final LinearLayout layoutRequirements;

    public final LinearLayout layoutTotal;

    public final LinearLayout layoutVisitingCharges;

    public final RecyclerView lineitemslinkRecyclerview;

    public final RecyclerView requirementsRecyclerview;

    public final LinearLayout servicesLayout;

    public final TextView total;

    public final TextView tvNoLineItems;

    public final TextView tvNotes;

    public final TextView tvSupervisorName;

    public final TextView visitingCharges;

    /**
     * Receives the twenty children in the same order bind looks them up and assigns them
     * unchanged. Keeping the parameter order aligned with the call in bind is what keeps each
     * field paired with the right view.
     */
    private EstimateTotalsBinding(LinearLayout rootView, TextView advancePayment, TextView discount,
            TextView itemsTotal, LinearLayout layoutAdvancePayment, LinearLayout layoutCalculation,
            LinearLayout layoutDiscount, LinearLayout layoutEstimateSent,
            LinearLayout layoutItemTotal, LinearLayout layoutItemsQty,
            LinearLayout layoutRequirements, LinearLayout layoutTotal,
            LinearLayout layoutVisitingCharges, RecyclerView lineitemslinkRecyclerview,
            RecyclerView requirementsRecyclerview, LinearLayout servicesLayout, TextView total,
            TextView tvNoLineItems, TextView tvNotes, TextView tvSupervisorName,
            TextView visitingCharges) {
        this.rootView = rootView;
        this.advancePayment = advancePayment;
        this.discount = discount;
        this.itemsTotal = itemsTotal;
        this.layoutAdvancePayment = layoutAdvancePayment;
        this.layoutCalculation = layoutCalculation;
        this.layoutDiscount = layoutDiscount;
        this.layoutEstimateSent = layoutEstimateSent;
        this.layoutItemTotal = layoutItemTotal;
        this.layoutItemsQty = layoutItemsQty;
        this.layoutRequirements = layoutRequirements;
        this.layoutTotal = layoutTotal;
        this.layoutVisitingCharges = layoutVisitingCharges;
        this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
        this.requirementsRecyclerview = requirementsRecyclerview;
        this.servicesLayout = servicesLayout;
        this.total = total;
        this.tvNoLineItems = tvNoLineItems;
        this.tvNotes = tvNotes;
        this.tvSupervisorName = tvSupervisorName;
        this.visitingCharges = visitingCharges;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks twenty ids in a fixed order and gives up at the first absent one. For example, if
     * advance_payment, discount and items_total resolve but layout_AdvancePayment does not,
     * control breaks out with id still equal to layout_AdvancePayment's id. The remaining sixteen
     * lookups never run.
     */
    public static EstimateTotalsBinding bind(View rootView) {
        int id;
        missingId: {
            // The target type is inferred from the declaration. A view under this id that is not a
            // TextView throws ClassCastException at the assignment rather than being treated as
            // missing.
            id = R.id.advance_payment;
            TextView advancePayment = ViewBindings.findChildViewById(rootView, id);
            if (advancePayment == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.items_total;
            TextView itemsTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemsTotal == null) {
                break missingId;
            }

            id = R.id.layout_AdvancePayment;
            LinearLayout layoutAdvancePayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdvancePayment == null) {
                break missingId;
            }

            id = R.id.layout_calculation;
            LinearLayout layoutCalculation = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalculation == null) {
                break missingId;
            }

            id = R.id.layout_discount;
            LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.layout_estimate_sent;
            LinearLayout layoutEstimateSent = ViewBindings.findChildViewById(rootView, id);
            if (layoutEstimateSent == null) {
                break missingId;
            }

            id = R.id.layout_item_total;
            LinearLayout layoutItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTotal == null) {
                break missingId;
            }

            id = R.id.layout_items_qty;
            LinearLayout layoutItemsQty = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsQty == null) {
                break missingId;
            }

            id = R.id.layout_requirements;
            LinearLayout layoutRequirements = ViewBindings.findChildViewById(rootView, id);
            if (layoutRequirements == null) {
                break missingId;
            }

            id = R.id.layout_total;
            LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotal == null) {
                break missingId;
            }

            id = R.id.layout_visiting_charges;
            LinearLayout layoutVisitingCharges = ViewBindings.findChildViewById(rootView, id);
            if (layoutVisitingCharges == null) {
                break missingId;
            }

            // Uses the same id constant as EstimateDetailBinding, but the search covers only this
            // rootView's descendants. When several descendants share an id, findChildViewById
            // returns the first match in child order.
            id = R.id.lineitemslink_recyclerview;
            RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lineitemslinkRecyclerview == null) {
                break missingId;
            }

            id = R.id.requirements_recyclerview;
            RecyclerView requirementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (requirementsRecyclerview == null) {
                break missingId;
            }

            id = R.id.servicesLayout;
            LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
            if (servicesLayout == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_noLineItems;
            TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLineItems == null) {
                break missingId;
            }

            id = R.id.tvNotes;
            TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tvSupervisorName;
            TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
            if (tvSupervisorName == null) {
                break missingId;
            }

            id = R.id.visiting_charges;
            TextView visitingCharges = ViewBindings.findChildViewById(rootView, id);
            if (visitingCharges == null) {
                break missingId;
            }

            // The root is cast last, so a root of the wrong type is reported only after all twenty
            // children are found.
            return new EstimateTotalsBinding((LinearLayout) rootView, advancePayment, discount,
                    itemsTotal, layoutAdvancePayment, layoutCalculation, layoutDiscount,
                    layoutEstimateSent, layoutItemTotal, layoutItemsQty, layoutRequirements,
                    layoutTotal, layoutVisitingCharges, lineitemslinkRecyclerview,
                    requirementsRecyclerview, servicesLayout, total, tvNoLineItems, tvNotes,
                    tvSupervisorName, visitingCharges);
        }
        // Runs only after a break. The message carries the resource name of the id that was being
        // looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
