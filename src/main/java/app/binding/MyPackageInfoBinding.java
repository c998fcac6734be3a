/*
 * Gives typed access to the package info screen. Its root is a ScrollView containing a divider, a
 * RecyclerView, a see-more icon and label, and three text fields. inflate builds
 * fragment_my_package_info, attaches it to parent only when asked, and then calls bind. bind looks
 * up seven views by ID one after another and either builds the binding or throws, naming the first
 * absent ID. Callers read the public fields directly after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class MyPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so divTop may be any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView outerRecycler;

  @NonNull
  public final ImageView seeMoreIcon;

  /**
   * Bound to the view with ID seeMoreTextLeft.
   */
  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final TextView txtTitle;

  private MyPackageInfoBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull RecyclerView outerRecycler,
      @NonNull ImageView seeMoreIcon, @NonNull TextView seeMoreText, @NonNull TextView txtDesc,
      @NonNull TextView txtSummary, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.outerRecycler = outerRecycler;
    this.seeMoreIcon = seeMoreIcon;
    this.seeMoreText = seeMoreText;
    this.txtDesc = txtDesc;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_package_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if recOuter is
    // missing, id is R.id.recOuter, the later five IDs are never queried, and the exception names
    // recOuter's resource.
    missingId: {
      id = R.id.divTop;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recOuter;
      RecyclerView outerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outerRecycler == null) {
        break missingId;
      }

      id = R.id.seeMoreIcon;
      ImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.seeMoreTextLeft;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException for any other root type.
      return new MyPackageInfoBinding((ScrollView) rootView, divider, outerRecycler,
          seeMoreIcon, seeMoreText, txtDesc, txtSummary, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
