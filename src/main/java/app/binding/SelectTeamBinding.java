/*
 * Inflates the team selection fragment layout and binds its save button, team list, empty-list
 * message, list container and a text view. bind casts the root first, then looks up five children
 * in order. The constructor stores the root twice: as the private root returned by getRoot and as
 * backLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class SelectTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView teamList;

  @NonNull
  public final TextView otpText;

  /**
   * back and rootView are the same ConstraintLayout, so changes made through backLayout also
   * affect the view returned by getRoot.
   */
  private SelectTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout back, @NonNull Button btnSave,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvSelectTeam, @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.backLayout = back;
    this.saveButton = btnSave;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.listLayout = linearLayout;
    this.teamList = rvSelectTeam;
    this.otpText = tvOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching takes layout params from the parent while
    // still returning the root view that bind expects.
    View root = inflater.inflate(R.layout.fragment_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false builds the view with no parent, so no layout params are built from
    // the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeamBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs before any search, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if children are also missing.
      ConstraintLayout backLayout = (ConstraintLayout) rootView;

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_select_team;
      RecyclerView rvSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectTeam == null) {
        break missingId;
      }

      // tv_otp is the last lookup, so it is reported only when every earlier view is present.
      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      return new SelectTeamBinding((ConstraintLayout) rootView, backLayout, btnSave,
          emptyListMessageLayout, linearLayout, rvSelectTeam, tvOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
