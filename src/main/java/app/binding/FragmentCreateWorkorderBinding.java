/*
 * Gives the work-order creation screen typed access to eleven views of fragment_create_workorder
 * under a RelativeLayout root. These include a third-party calendar, time and note fields, a
 * work-item list and an included supervisor section. inflate creates the tree and passes it to
 * bind. bind resolves the ids one after another and constructs the binding only if every one is
 * found. The supervisor include is found as a plain View and wrapped by SupervisorBinding.bind
 * partway through the sequence, so this binding holds a nested binding beside its widgets.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateWorkorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addItemBtn;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Typed as the applandeo material calendar class imported above, not
   * android.widget.CalendarView, so its methods and listeners follow that library rather than the
   * platform widget.
   */
  @NonNull
  public final CalendarView calender;

  /**
   * endTime, etNote and startTime are held as TextInputLayout containers rather than their inner
   * text fields.
   */
  @NonNull
  public final TextInputLayout endTime;

  @NonNull
  public final TextInputLayout etNote;

  @NonNull
  public final NestedScrollView layoutCreateWorkorder;

  @NonNull
  public final TextInputLayout startTime;

  /**
   * Holds the nested binding for the include, so the supervisor section's own views are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final SupervisorBinding supervisorLinkLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView workitemsRecyclerview;

  private FragmentCreateWorkorderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addItemBtn, @NonNull MaterialButton btnSave,
      @NonNull CalendarView calender, @NonNull TextInputLayout endTime,
      @NonNull TextInputLayout etNote, @NonNull NestedScrollView layoutCreateWorkorder,
      @NonNull TextInputLayout startTime, @NonNull SupervisorBinding supervisorLinkLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull RecyclerView workitemsRecyclerview) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
    this.btnSave = btnSave;
    this.calender = calender;
    this.endTime = endTime;
    this.etNote = etNote;
    this.layoutCreateWorkorder = layoutCreateWorkorder;
    this.startTime = startTime;
    this.supervisorLinkLayout = supervisorLinkLayout;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.workitemsRecyclerview = workitemsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWorkorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_workorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWorkorderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    // Lookups run in the order below, and id is reassigned before each one, so the exception names
    // the first absent view. Example: if etNote is missing, the four earlier views are found, id
    // becomes etNote, the break fires and the six later lookups, including the supervisor include,
    // never run.
    missingId: {
      id = R.id.addItemBtn;
      MaterialButton addItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (addItemBtn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calender;
      CalendarView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextInputLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputLayout etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.layout_create_workorder;
      NestedScrollView layoutCreateWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWorkorder == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextInputLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.supervisor_link_layout;
      View supervisorLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (supervisorLinkLayout == null) {
        break missingId;
      }
      // The nested binding is built before tvLocation, tvName and workitems_recyclerview are
      // checked. If one of those is then missing, this nested binding is dropped when the
      // exception is thrown.
      SupervisorBinding binding_supervisorLinkLayout = SupervisorBinding.bind(supervisorLinkLayout);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.workitems_recyclerview;
      RecyclerView workitemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (workitemsRecyclerview == null) {
        break missingId;
      }

      // The cast requires fragment_create_workorder to have a RelativeLayout as its root element.
      return new FragmentCreateWorkorderBinding((RelativeLayout) rootView, addItemBtn, btnSave,
          calender, endTime, etNote, layoutCreateWorkorder, startTime, binding_supervisorLinkLayout,
          tvLocation, tvName, workitemsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
