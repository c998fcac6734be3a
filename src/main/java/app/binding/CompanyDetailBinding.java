/*
 * Finds the company form fields, logo views and upload button under an already inflated ScrollView
 * and keeps them as typed fields. bind looks up each id in turn and throws a NullPointerException
 * naming the first one missing. Only after all the views are found does the constructor cast the
 * array entries by position.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

/** Binding for the fragment_company_detail layout (company form and logo). */
public final class CompanyDetailBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TextInputLayout companyName;
    public final TextInputLayout email;
    public final TextInputLayout mobileNumber;
    public final TextInputLayout phoneNumber;
    public final TextInputLayout address;
    public final TextInputLayout city;
    public final TextInputLayout zipCode;
    /**
     * logoPlaceholder and logoContainer stay plain View, so no cast is made for them.
     */
    public final View logoPlaceholder;
    public final View logoContainer;
    public final ImageView logoImage;
    public final Button uploadButton;

    private CompanyDetailBinding(ScrollView rootView, View[] v) {
        this.rootView = rootView;
        this.companyName = (TextInputLayout) v[0];
        this.email = (TextInputLayout) v[1];
        this.mobileNumber = (TextInputLayout) v[2];
        this.phoneNumber = (TextInputLayout) v[3];
        this.address = (TextInputLayout) v[4];
        this.city = (TextInputLayout) v[5];
        this.zipCode = (TextInputLayout) v[6];
        this.logoPlaceholder = v[7];
        this.logoContainer = v[8];
        this.logoImage = (ImageView) v[9];
        this.uploadButton = (Button) v[10];
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static CompanyDetailBinding bind(View rootView) {
        // The constructor reads the views by index, so this order must match v[0] to v[10];
        // swapping two ids makes a cast fail or binds the wrong view.
        int[] ids = {R.id.companyName, R.id.email, R.id.mobileNumber, R.id.phoneNumber, R.id.address, R.id.city, R.id.zipCode,
                R.id.logoPlaceholder, R.id.logoContainer, R.id.logoImage, R.id.uploadButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the package:id/name form, so the message names the exact
                // resource.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The ScrollView cast here and the per-index casts in the constructor throw
        // ClassCastException if the layout uses other view types.
        return new CompanyDetailBinding((ScrollView) rootView, views);
    }
}
