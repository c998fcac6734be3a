/*
 * Binds the team_list layout, whose root is itself a single CheckedTextView. There are no child
 * views to find, so bind only casts the root. The returned instance holds that one view in both
 * rootView and checkedTextItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrelia.app.leadm.R;

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedTextItem;

  private TeamListItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextItem) {
    this.rootView = rootView;
    this.checkedTextItem = checkedTextItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by the addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // Explicit guard: a null root throws a NullPointerException with the message "rootView", since
    // there is no lookup that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item view is the root itself; the cast throws ClassCastException if the root is not a
    // CheckedTextView.
    CheckedTextView checkedTextItem = (CheckedTextView) rootView;

    return new TeamListItemBinding((CheckedTextView) rootView, checkedTextItem);
  }
}
