/*
 * Wraps an inflated schedule_link_listitem row as three typed text views. inflate builds the row
 * without attaching it, attaches it only when asked, and passes it to bind. bind looks up
 * dateText, scheduleText and typeText in that order and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Binds schedule_link_listitem: one schedule of a work order (date, type badge, text). */
public final class ScheduleLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView typeText;

  private ScheduleLinkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView scheduleText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.scheduleText = scheduleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is false. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.schedule_link_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, only after all
      // three children were found.
      return new ScheduleLinkItemBinding((LinearLayout) rootView, dateText, scheduleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
