/*
 * Binds a RelativeLayout root holding a TextView and a RecyclerView; bind looks up both by id and
 * throws NullPointerException naming the first absent one instead of returning a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ReviewsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView noReviews;

  public final RecyclerView reviewsRecyclerview;

  private ReviewsBinding(RelativeLayout rootView, TextView noReviews,
      RecyclerView reviewsRecyclerview) {
    this.rootView = rootView;
    this.noReviews = noReviews;
    this.reviewsRecyclerview = reviewsRecyclerview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReviewsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.reviews_recyclerview;
      // Reached only if no_reviews was found, so a failure here always reports
      // reviews_recyclerview.
      RecyclerView reviewsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ReviewsBinding((RelativeLayout) rootView, noReviews, reviewsRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
