/*
 * Creates or binds the activity_leads layout: a LinearLayout root that holds a
 * FragmentContainerView and a navbar view wrapped in its own binding. Both inflate overloads end
 * in bind, which checks the children and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class LeadsActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FragmentContainerView leadNavHostFragment;

    public final NavBarBinding navbar;

    private LeadsActivityBinding(LinearLayout rootView, FragmentContainerView leadNavHostFragment,
            NavBarBinding navbar) {
        this.rootView = rootView;
        this.leadNavHostFragment = leadNavHostFragment;
        this.navbar = navbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent supplies only layout parameters, and then
     * adds the root itself when asked. bind runs after the add, so a missing child throws even
     * though the view is already attached. attachToParent true needs a non-null parent.
     */
    public static LeadsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes no parent, so the root gets no parent layout parameters and stays detached until the
     * caller places it.
     */
    public static LeadsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeadsActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lead_nav_host_fragment;
            FragmentContainerView leadNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (leadNavHostFragment == null) {
                break missingId;
            }

            // Found as a plain View and handed to NavBarBinding.bind. That call runs before the
            // constructor, so anything it throws surfaces from here.
            id = R.id.navbar;
            View navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }
            NavBarBinding binding_navbar = NavBarBinding.bind(navbar);

            return new LeadsActivityBinding((LinearLayout) rootView, leadNavHostFragment,
                    binding_navbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
