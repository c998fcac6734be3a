/*
 * Binds the add line item form, whose RelativeLayout root holds a NestedScrollView, five
 * TextInputLayout fields, an EditText, an AutoCompleteTextView and a save button. The only inflate
 * overload takes a parent and an attach flag, builds the layout and passes it to bind. bind checks
 * nine ids one after another and returns a binding holding all of them, or throws naming the first
 * one it could not find. A layout edit that drops or renames any of these ids therefore fails the
 * first time the form is bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddLineitemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnSave;

  /**
   * TextInputLayout is a container, not an editable view; its text is reached through
   * getEditText() rather than read from the field itself.
   */
  public final TextInputLayout etItemCount;

  public final TextInputLayout etItemDesc;

  public final TextInputLayout etItemName;

  public final TextInputLayout etItemRate;

  public final NestedScrollView layoutCreateWorkorder;

  public final EditText rate;

  public final TextInputLayout tvUnitType;

  public final AutoCompleteTextView unitType;

  private FragmentAddLineitemBinding(RelativeLayout rootView, MaterialButton btnSave,
      TextInputLayout etItemCount, TextInputLayout etItemDesc, TextInputLayout etItemName,
      TextInputLayout etItemRate, NestedScrollView layoutCreateWorkorder, EditText rate,
      TextInputLayout tvUnitType, AutoCompleteTextView unitType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etItemCount = etItemCount;
    this.etItemDesc = etItemDesc;
    this.etItemName = etItemName;
    this.etItemRate = etItemRate;
    this.layoutCreateWorkorder = layoutCreateWorkorder;
    this.rate = rate;
    this.tvUnitType = tvUnitType;
    this.unitType = unitType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers must pass a parent (or null) and the attach
   * flag; true requires a non-null parent, because addView is called on it.
   */
  public static FragmentAddLineitemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_lineitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddLineitemBinding bind(View rootView) {
    int id;
    // Nine lookups run in declaration order; the first null ends the block with id still set to
    // that view's id, and later ids are never checked.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etItemCount;
      TextInputLayout etItemCount = ViewBindings.findChildViewById(rootView, id);
      if (etItemCount == null) {
        break missingId;
      }

      id = R.id.etItemDesc;
      TextInputLayout etItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (etItemDesc == null) {
        break missingId;
      }

      id = R.id.etItemName;
      TextInputLayout etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etItemRate;
      TextInputLayout etItemRate = ViewBindings.findChildViewById(rootView, id);
      if (etItemRate == null) {
        break missingId;
      }

      id = R.id.layout_create_workorder;
      NestedScrollView layoutCreateWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWorkorder == null) {
        break missingId;
      }

      id = R.id.rate;
      EditText rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_unitType;
      TextInputLayout tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.unitType;
      AutoCompleteTextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // All nine references are non-null by this point, and the constructor stores them unchanged.
      return new FragmentAddLineitemBinding((RelativeLayout) rootView, btnSave, etItemCount,
          etItemDesc, etItemName, etItemRate, layoutCreateWorkorder, rate, tvUnitType, unitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
