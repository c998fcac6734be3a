/*
 * Inflates the work order cancel bottom sheet layout and binds a heading, a radio group, a text
 * input with its layout, and a submit button. The one-argument inflate delegates to the
 * three-argument form, which inflates unattached and passes the root to bind. bind resolves the
 * five views in order and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class WorkOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Button submitButton;

  /**
   * Parameter names mirror the layout ids, and each is stored under a shorter field name, for
   * example radioGroupDynamic as optionGroup.
   */
  private WorkOrderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText customTextInputEditText,
      @NonNull TextInputLayout customTextInputLayout, @NonNull TextView headingTextView,
      @NonNull RadioGroup radioGroupDynamic, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.inputText = customTextInputEditText;
    this.inputLayout = customTextInputLayout;
    this.headingText = headingTextView;
    this.optionGroup = radioGroupDynamic;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params, so the sheet's root is built without
    // params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the sheet's root rather than the parent, which the
    // LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.workorder_cancel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderCancelBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The edit text is looked up before its TextInputLayout, so if both are missing, the
      // exception names customTextInputEditText.
      id = R.id.customTextInputEditText;
      TextInputEditText customTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (customTextInputEditText == null) {
        break missingId;
      }

      id = R.id.customTextInputLayout;
      TextInputLayout customTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTextInputLayout == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // Only the group itself is bound, and any radio buttons inside it are not fields of this
      // binding.
      id = R.id.radioGroupDynamic;
      RadioGroup radioGroupDynamic = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDynamic == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new WorkOrderCancelBinding((LinearLayout) rootView, customTextInputEditText,
          customTextInputLayout, headingTextView, radioGroupDynamic, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
