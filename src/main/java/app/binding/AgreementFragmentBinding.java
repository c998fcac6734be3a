/*
 * Gives typed access to the views of the agreement layout: one Button, one CheckBox and three
 * TextViews under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * finds each child by id and constructs the binding only when all five exist; otherwise it throws,
 * so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class AgreementFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnAcceptAgreement;

  public final CheckBox cbAgree;

  public final TextView tvAgreementContent;

  public final TextView tvAgreementTitle;

  public final TextView tvAgreementVersion;

  private AgreementFragmentBinding(LinearLayout rootView,
      Button btnAcceptAgreement, CheckBox cbAgree,
      TextView tvAgreementContent, TextView tvAgreementTitle,
      TextView tvAgreementVersion) {
    this.rootView = rootView;
    this.btnAcceptAgreement = btnAcceptAgreement;
    this.cbAgree = cbAgree;
    this.tvAgreementContent = tvAgreementContent;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvAgreementVersion = tvAgreementVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AgreementFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent; attaching is then done by hand. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgreementFragmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id still set to that view, so later lookups are skipped and
    // only the first missing view in this order is named.
    missingId: {
      id = R.id.btnAcceptAgreement;
      Button btnAcceptAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAgreement == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvAgreementContent;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvAgreementVersion;
      TextView tvAgreementVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AgreementFragmentBinding((LinearLayout) rootView, btnAcceptAgreement, cbAgree,
          tvAgreementContent, tvAgreementTitle, tvAgreementVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
