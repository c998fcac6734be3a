/*
 * Binds the fragment_select_service_line_item_list layout, whose root is a
 * FixedSwipeRefreshLayout. The root holds two custom-item buttons, a "no items" panel and its
 * text, a search field with its TextInputLayout, and a RecyclerView for service line items.
 * inflate inflates the layout and passes it to bind. bind looks up seven children by id and takes
 * the swipe-refresh layout from the root itself. It fails at the first absent child. Otherwise it
 * stores everything in final fields through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

/**
 * Binding for the fragment_select_service_line_item_list layout.
 */
public final class SelectServiceLineItemListBinding implements ViewBinding {
  /**
   * Holds the same object as projectSwipeRefreshLayout, since both are filled from the root.
   */
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  /**
   * One of two required MaterialButtons: btnCustomItem and noItemsCustomItem each have their own
   * id and must both exist.
   */
  @NonNull
  public final MaterialButton btnCustomItem;

  @NonNull
  public final LinearLayout layoutNoItems;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final MaterialButton noItemsCustomItem;

  @NonNull
  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  @NonNull
  public final TextInputEditText searchPackage;

  @NonNull
  public final RecyclerView serviceLineItemsRecyclerview;

  @NonNull
  public final TextInputLayout tvSearchPackage;

  private SelectServiceLineItemListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull MaterialButton btnCustomItem, @NonNull LinearLayout layoutNoItems,
      @NonNull TextView noItems, @NonNull MaterialButton noItemsCustomItem,
      @NonNull FixedSwipeRefreshLayout projectSwipeRefreshLayout,
      @NonNull TextInputEditText searchPackage, @NonNull RecyclerView serviceLineItemsRecyclerview,
      @NonNull TextInputLayout tvSearchPackage) {
    this.rootView = rootView;
    this.btnCustomItem = btnCustomItem;
    this.layoutNoItems = layoutNoItems;
    this.noItems = noItems;
    this.noItemsCustomItem = noItemsCustomItem;
    this.projectSwipeRefreshLayout = projectSwipeRefreshLayout;
    this.searchPackage = searchPackage;
    this.serviceLineItemsRecyclerview = serviceLineItemsRecyclerview;
    this.tvSearchPackage = tvSearchPackage;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectServiceLineItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attaching is left to the addView below;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_select_service_line_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServiceLineItemListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btnCustomItem;
      MaterialButton btnCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomItem == null) {
        break missingId;
      }

      id = R.id.layout_no_items;
      LinearLayout layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }

      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.noItemsCustomItem;
      MaterialButton noItemsCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (noItemsCustomItem == null) {
        break missingId;
      }

      // The swipe-refresh layout is the root itself, so there is no lookup and id is left
      // unchanged. If the root is of another type, ClassCastException is thrown here, before
      // searchPackage and the later lookups run.
      FixedSwipeRefreshLayout projectSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      // This lookup and the tvSearchPackage one use the same ids as the package list layout,
      // R.id.searchPackage and R.id.tvSearchPackage.
      id = R.id.searchPackage;
      TextInputEditText searchPackage = ViewBindings.findChildViewById(rootView, id);
      if (searchPackage == null) {
        break missingId;
      }

      id = R.id.service_line_items_recyclerview;
      RecyclerView serviceLineItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serviceLineItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvSearchPackage;
      TextInputLayout tvSearchPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPackage == null) {
        break missingId;
      }

      // The root is cast again, so the root field and projectSwipeRefreshLayout end up as one
      // object.
      return new SelectServiceLineItemListBinding((FixedSwipeRefreshLayout) rootView, btnCustomItem,
          layoutNoItems, noItems, noItemsCustomItem, projectSwipeRefreshLayout, searchPackage,
          serviceLineItemsRecyclerview, tvSearchPackage);
    }
    // Reached only by a break. The failing id becomes its package:type/entry name inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
