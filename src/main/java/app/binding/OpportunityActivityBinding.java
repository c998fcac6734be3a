/*
 * Creates or binds the activity_opportunity layout, whose root is a LinearLayout. Its only
 * required child is a navbar, wrapped in its own binding. Both inflate overloads delegate to bind,
 * so every construction path runs the same check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class OpportunityActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NavBarBinding navbar;

    private OpportunityActivityBinding(LinearLayout rootView, NavBarBinding navbar) {
        this.rootView = rootView;
        this.navbar = navbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OpportunityActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_opportunity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OpportunityActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a single id to check, any NullPointerException from this method names navbar. Any
     * exception thrown by NavBarBinding.bind propagates unchanged.
     */
    public static OpportunityActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.navbar;
            View navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }
            NavBarBinding binding_navbar = NavBarBinding.bind(navbar);

            return new OpportunityActivityBinding((LinearLayout) rootView, binding_navbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
