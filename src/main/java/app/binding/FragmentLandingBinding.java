/*
 * Binds the landing screen by looking up its two buttons and content frame by id under a given
 * root, keeping them with the root as typed, non-null fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * Holds the views of the landing screen, rooted at a ConstraintLayout. There is no inflate method, so
 * callers bind a view they have already inflated.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btnHaveAccountTV; the field name does not follow the id.
   */
  @NonNull
  public final Button haveAccountButton;

  /**
   * Found by id btnSignUp.
   */
  @NonNull
  public final Button signUpButton;

  /**
   * Found by id content_frame.
   */
  @NonNull
  public final RelativeLayout contentFrame;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHaveAccountTV,
      @NonNull Button btnSignUp, @NonNull RelativeLayout contentFrame) {
    this.rootView = rootView;
    this.haveAccountButton = btnHaveAccountTV;
    this.signUpButton = btnSignUp;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. When several views are missing, only the first id is named in the
   * exception.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnHaveAccountTV;
      // findChildViewById is generic, so its result is cast to Button on assignment; a view of
      // another type here throws ClassCastException instead of reaching the null check.
      Button btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLandingBinding((ConstraintLayout) rootView, btnHaveAccountTV, btnSignUp,
          contentFrame);
    }
    // Reached only through a break, with id left at the first missing view; the message is that
    // id's full resource name, in the form package:id/btnSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
