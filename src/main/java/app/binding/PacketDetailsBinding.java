/*
 * Inflates or binds a ConstraintLayout-rooted screen and exposes its ScrollView, a Button and a
 * TextView as final fields. inflate builds the fragment_packet_details layout and hands its root
 * to bind. bind looks up the three views in order and throws if one is absent. The scroll view's
 * id comes from the R class imported at the top, while the button and text ids come from the fully
 * qualified com.fenrelia.app.leadm.R, so the ids are resolved through two different R classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cashfree.pg.core.R;

public final class PacketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button setServicePriceButton;

  @NonNull
  public final TextView txtCompleteDesc;

  private PacketDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
      @NonNull Button setServicePriceButton, @NonNull TextView txtCompleteDesc) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.setServicePriceButton = setServicePriceButton;
    this.txtCompleteDesc = txtCompleteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. It also keeps inflate's return value
    // as the layout's own root rather than parent, which is what bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(com.fenrelia.app.leadm.R.layout.fragment_packet_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.setServicePriceButton;
      Button setServicePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (setServicePriceButton == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.txtCompleteDesc;
      TextView txtCompleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteDesc == null) {
        break missingId;
      }

      return new PacketDetailsBinding((ConstraintLayout) rootView, scrollView, setServicePriceButton,
          txtCompleteDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
