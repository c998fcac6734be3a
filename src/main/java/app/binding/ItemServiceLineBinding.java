/*
 * Wraps an inflated item_service_line row so callers reach its two text views as typed fields
 * instead of looking them up by id. inflate builds the row and passes it to bind. bind finds each
 * child, casts the root to LinearLayout and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * Binding for one service line row. Its only inflate takes an explicit parent and attach flag.
 */
public final class ItemServiceLineBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemDescription;

    public final TextView itemName;

    private ItemServiceLineBinding(LinearLayout rootView, TextView itemDescription,
            TextView itemName) {
        this.rootView = rootView;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params even when not attaching. When attachToParent is true, a null
     * parent makes parent.addView throw NullPointerException.
     */
    public static ItemServiceLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the row's layout_ attributes resolve
        // against the parent, and the next step attaches the row only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_service_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * itemDescription is checked before itemName, so if both are missing the error names
     * itemDescription.
     */
    public static ItemServiceLineBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed,
        // and the message below names that view.
        missingId: {
            id = R.id.itemDescription;
            TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemDescription == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, and only after
            // both children were found.
            return new ItemServiceLineBinding((LinearLayout) rootView, itemDescription, itemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
