/*
 * Binds the package category list by inflating fragment_package_categories or taking an existing
 * root, then keeping the txtNoPackages text, the recycler view and the progress bar with the
 * LinearLayout root. bind looks them up in that order and throws a NullPointerException naming the
 * first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Binding for the fragment_package_categories layout. */
public final class FragmentPackageCategoriesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView txtNoPackages;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private FragmentPackageCategoriesBinding(LinearLayout rootView, TextView txtNoPackages, RecyclerView recyclerView,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.txtNoPackages = txtNoPackages;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPackageCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so parent only supplies layout
        // params; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_package_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already in the
        // parent.
        return bind(root);
    }

    public static FragmentPackageCategoriesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.txtNoPackages;
            TextView txtNoPackages = ViewBindings.findChildViewById(rootView, id);
            if (txtNoPackages == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The LinearLayout cast comes last, so a root of another type throws
            // ClassCastException only once all three children are found.
            return new FragmentPackageCategoriesBinding((LinearLayout) rootView, txtNoPackages, recyclerView, progressBar);
        }
        // id still names the failed lookup, shown in the package:id/name form that getResourceName
        // gives.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
