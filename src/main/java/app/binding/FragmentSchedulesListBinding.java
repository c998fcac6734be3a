/*
 * Binds the schedules list screen. The company message, the empty-list text and the schedule list
 * are found by id below a FixedSwipeRefreshLayout root, which is also kept as
 * schedulesSwiperefreshlayout. There is no inflate, so callers bind a view they have already
 * inflated, and a missing child makes bind throw a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

/**
 * The root and schedulesSwiperefreshlayout are the same FixedSwipeRefreshLayout object, exposed
 * under two names.
 */
public final class FragmentSchedulesListBinding implements ViewBinding {
    private final FixedSwipeRefreshLayout rootView;

    /**
     * Found by id company_message.
     */
    public final TextView companyMessage;

    /**
     * Found by id no_schedules.
     */
    public final TextView noSchedules;

    /**
     * Found by id schedules_recyclerview.
     */
    public final RecyclerView schedulesRecyclerview;

    /**
     * Set from rootView, never from a lookup.
     */
    public final FixedSwipeRefreshLayout schedulesSwiperefreshlayout;

    private FragmentSchedulesListBinding(FixedSwipeRefreshLayout rootView, TextView companyMessage,
            TextView noSchedules, RecyclerView schedulesRecyclerview,
            FixedSwipeRefreshLayout schedulesSwiperefreshlayout) {
        this.rootView = rootView;
        this.companyMessage = companyMessage;
        this.noSchedules = noSchedules;
        this.schedulesRecyclerview = schedulesRecyclerview;
        this.schedulesSwiperefreshlayout = schedulesSwiperefreshlayout;
    }

    @Override
    public FixedSwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three children are looked up. The refresh layout is not searched for, because
     * findChildViewById looks below rootView and does not match rootView itself.
     */
    public static FragmentSchedulesListBinding bind(View rootView) {
        // Each step sets id before its lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.company_message;
            // The generic lookup casts on assignment, so a view of another type here throws
            // ClassCastException before the null check.
            TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
            if (companyMessage == null) {
                break missingId;
            }

            id = R.id.no_schedules;
            TextView noSchedules = ViewBindings.findChildViewById(rootView, id);
            if (noSchedules == null) {
                break missingId;
            }

            id = R.id.schedules_recyclerview;
            RecyclerView schedulesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (schedulesRecyclerview == null) {
                break missingId;
            }

            // The root view itself is the swipe refresh layout.
            FixedSwipeRefreshLayout schedulesSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

            // Both arguments are the same cast of rootView. A root of another type throws
            // ClassCastException here, and only once the three children were found.
            return new FragmentSchedulesListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
                    noSchedules, schedulesRecyclerview, schedulesSwiperefreshlayout);
        }
        // The message uses the package:id/name form from getResourceName, ending in
        // id/no_schedules for example; only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
