/*
 * Binds a review list row: a RelativeLayout root with a rating bar and text views for comment,
 * date, service and user name. inflate inflates the layout, adds it to the parent when asked, and
 * calls bind. bind resolves the five children by id and throws a NullPointerException naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RatingBar commentRatingBar;

  public final TextView commentTV;

  public final TextView dateTV;

  public final TextView serviceTV;

  public final TextView userNameTV;

  /**
   * The constructor is private, so instances come only from inflate or bind, after every reference
   * has been checked non-null.
   */
  private ReviewItemBinding(RelativeLayout rootView, RatingBar commentRatingBar, TextView commentTV,
      TextView dateTV, TextView serviceTV, TextView userNameTV) {
    this.rootView = rootView;
    this.commentRatingBar = commentRatingBar;
    this.commentTV = commentTV;
    this.dateTV = dateTV;
    this.serviceTV = serviceTV;
    this.userNameTV = userNameTV;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Because bind receives the inflated row and not the parent, the binding's root is the row
   * whether or not it was attached.
   */
  public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewItemBinding bind(View rootView) {
    int id;
    // Order matters only for the error text: with commentTV and userNameTV both absent, commentTV
    // is checked first and is the one named.
    missingId: {
      id = R.id.commentRatingBar;
      RatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentTV;
      TextView commentTV = ViewBindings.findChildViewById(rootView, id);
      if (commentTV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.serviceTV;
      TextView serviceTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceTV == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      return new ReviewItemBinding((RelativeLayout) rootView, commentRatingBar, commentTV, dateTV,
          serviceTV, userNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
