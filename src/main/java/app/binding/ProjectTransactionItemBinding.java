/*
 * Binds one row of the project transaction list: a LinearLayout root with an image and four text
 * views for amount, date, service name and status. The layout it inflates is
 * recycler_view_project_transaction, whose name differs from the class name. inflate builds the
 * row and calls bind, which resolves each child and throws on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectTransactionItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView tvRequestedAmount;

  public final TextView tvRequestedDate;

  public final TextView tvServiceName;

  public final TextView tvStatus;

  private ProjectTransactionItemBinding(LinearLayout rootView, ImageView imageView,
      TextView tvRequestedAmount, TextView tvRequestedDate, TextView tvServiceName,
      TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvRequestedDate = tvRequestedDate;
    this.tvServiceName = tvServiceName;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to inflater.inflate while still giving the parent lets the row take layout
   * parameters from the container without being added to it; only a true flag adds it.
   */
  public static ProjectTransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_project_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProjectTransactionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_requested_amount;
      TextView tvRequestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedAmount == null) {
        break missingId;
      }

      id = R.id.tv_requested_date;
      TextView tvRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view whose root is another type throws
      // ClassCastException here even though all five children were found.
      return new ProjectTransactionItemBinding((LinearLayout) rootView, imageView,
          tvRequestedAmount, tvRequestedDate, tvServiceName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
