/*
 * Exposes the date picker, time-slot grid, section containers and schedule button of
 * fragment_schedule_job, under a NestedScrollView root, to the job scheduling screen. inflate
 * inflates the layout and hands the root to bind. bind finds each of the eight ids beneath the
 * root and creates the binding only when none is missing. If one is missing, it throws naming the
 * first absent id. The sections are held alongside their contents, so callers can show or hide a
 * whole section through its container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScheduleJobBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The platform android.widget.DatePicker, so date changes are read through the platform listener
   * API rather than a Material calendar.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout datePickerSection;

  @NonNull
  public final TextView datePickerTitle;

  @NonNull
  public final Button scheduleButton;

  @NonNull
  public final LinearLayout scheduleButtonSection;

  @NonNull
  public final LinearLayout timePickerSection;

  @NonNull
  public final TextView timePickerTitle;

  /**
   * A platform android.widget.GridLayout, not the androidx gridlayout class. Row and column
   * settings on any slots added to it follow the platform class.
   */
  @NonNull
  public final GridLayout timeSlotsContainer;

  private FragmentScheduleJobBinding(@NonNull NestedScrollView rootView,
      @NonNull DatePicker datePicker, @NonNull LinearLayout datePickerSection,
      @NonNull TextView datePickerTitle, @NonNull Button scheduleButton,
      @NonNull LinearLayout scheduleButtonSection, @NonNull LinearLayout timePickerSection,
      @NonNull TextView timePickerTitle, @NonNull GridLayout timeSlotsContainer) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerSection = datePickerSection;
    this.datePickerTitle = datePickerTitle;
    this.scheduleButton = scheduleButton;
    this.scheduleButtonSection = scheduleButtonSection;
    this.timePickerSection = timePickerSection;
    this.timePickerTitle = timePickerTitle;
    this.timeSlotsContainer = timeSlotsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists, so callers without a parent pass null and false.
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentScheduleJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    // id is reassigned before each lookup and read only after a break, so the message names the
    // failing view. Example: with time_picker_title missing, six views are found, id becomes
    // time_picker_title, the break fires and timeSlotsContainer is never searched for.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_section;
      LinearLayout datePickerSection = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSection == null) {
        break missingId;
      }

      id = R.id.date_picker_title;
      TextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      Button scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.schedule_button_section;
      LinearLayout scheduleButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButtonSection == null) {
        break missingId;
      }

      id = R.id.time_picker_section;
      LinearLayout timePickerSection = ViewBindings.findChildViewById(rootView, id);
      if (timePickerSection == null) {
        break missingId;
      }

      id = R.id.time_picker_title;
      TextView timePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePickerTitle == null) {
        break missingId;
      }

      id = R.id.timeSlotsContainer;
      GridLayout timeSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsContainer == null) {
        break missingId;
      }

      // The cast requires fragment_schedule_job to have a NestedScrollView as its root element.
      return new FragmentScheduleJobBinding((NestedScrollView) rootView, datePicker,
          datePickerSection, datePickerTitle, scheduleButton, scheduleButtonSection,
          timePickerSection, timePickerTitle, timeSlotsContainer);
    }
    // The id's full resource name is used in the message so the failure can be traced to a named
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
