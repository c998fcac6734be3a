/*
 * Wraps an already inflated view tree rooted at a ScrollView and exposes three TextInputLayout
 * children as final fields. The constructor is private, so bind is the only way to get an
 * instance, and it either returns a binding with all three fields set or throws.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class ContactFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TextInputLayout email;

    public final TextInputLayout mobileNumber;

    public final TextInputLayout name;

    private ContactFormBinding(ScrollView rootView, TextInputLayout email,
            TextInputLayout mobileNumber, TextInputLayout name) {
        this.rootView = rootView;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.name = name;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Looks children up in the order email, mobileNumber, name, and stops at the first one that is
     * absent. id is set before each lookup, so the break skips the return and the message names
     * that id. A root that is not a ScrollView fails at the cast instead.
     */
    public static ContactFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.email;
            TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.mobileNumber;
            TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = R.id.name;
            TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ContactFormBinding((ScrollView) rootView, email, mobileNumber, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
