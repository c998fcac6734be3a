/*
 * Binds a RelativeLayout-rooted layout to typed fields for its logo image and logout text. bind is
 * the only way to build an instance: it finds each child by id under the given root, then either
 * returns a binding holding both views or throws, naming the first id it could not find. No
 * inflate method is declared here, so callers inflate the layout themselves and pass in its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class LogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final TextView tvLogout;

  private LogoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new LogoutBinding((RelativeLayout) rootView, htrLogo, tvLogout);
    }
    // getResourceName turns the recorded int id into a readable name of the form
    // package:id/tv_logout, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
