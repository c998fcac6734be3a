/*
 * Wraps an inflated view tree rooted at a LinearLayout and exposes a MaterialButton, two TextViews
 * and a nested LinearLayout as final fields. The private constructor makes bind the only way to
 * build it. bind checks each child in a fixed order and builds the instance only when all four are
 * present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class SupervisorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton addSupervisorBtn;

    public final TextView changeSupervisor;

    public final LinearLayout supervisorLayout;

    public final TextView tvSupervisorName;

    /**
     * Assigns references that bind has already checked, so every public field is non-null once
     * construction returns.
     */
    private SupervisorBinding(LinearLayout rootView, MaterialButton addSupervisorBtn,
            TextView changeSupervisor, LinearLayout supervisorLayout, TextView tvSupervisorName) {
        this.rootView = rootView;
        this.addSupervisorBtn = addSupervisorBtn;
        this.changeSupervisor = changeSupervisor;
        this.supervisorLayout = supervisorLayout;
        this.tvSupervisorName = tvSupervisorName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up addSupervisorBtn, changeSupervisor, supervisorLayout and tvSupervisorName in that
     * order. For example, if the first two resolve but supervisorLayout does not, id still holds
     * supervisorLayout's id when the break fires, and tvSupervisorName is never looked up.
     */
    public static SupervisorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addSupervisorBtn;
            // The MaterialButton type is inferred from the declaration. A view under this id of
            // another class fails with ClassCastException here, not at the null check.
            MaterialButton addSupervisorBtn = ViewBindings.findChildViewById(rootView, id);
            if (addSupervisorBtn == null) {
                break missingId;
            }

            id = R.id.changeSupervisor;
            TextView changeSupervisor = ViewBindings.findChildViewById(rootView, id);
            if (changeSupervisor == null) {
                break missingId;
            }

            id = R.id.supervisorLayout;
            LinearLayout supervisorLayout = ViewBindings.findChildViewById(rootView, id);
            if (supervisorLayout == null) {
                break missingId;
            }

            id = R.id.tvSupervisorName;
            TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
            if (tvSupervisorName == null) {
                break missingId;
            }

            // Casting the root happens only after all four lookups succeed, so a non-LinearLayout
            // root shows up as ClassCastException rather than a missing-view error.
            return new SupervisorBinding((LinearLayout) rootView, addSupervisorBtn,
                    changeSupervisor, supervisorLayout, tvSupervisorName);
        }
        // Reached only by a break. The id is turned into its resource name before being appended
        // to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
