/*
 * Inflates the work order list row and binds seven text views for client, assignee, description,
 * items, location, status and time. inflate passes the row to bind, which runs seven lookups in a
 * fixed order and breaks out of the labelled block at the first missing one. That id is then
 * turned into a resource name for the exception.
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

public final class WorkOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView itemsText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Only clientName keeps its id as its field name, while the wrk-prefixed ids map to fields
   * ending in Text.
   */
  private WorkOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView clientName,
      @NonNull TextView wrkAssignee, @NonNull TextView wrkDesc, @NonNull TextView wrkItems,
      @NonNull TextView wrkLocation, @NonNull TextView wrkStatus, @NonNull TextView wrkTime) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.assigneeText = wrkAssignee;
    this.descText = wrkDesc;
    this.itemsText = wrkItems;
    this.locationText = wrkLocation;
    this.statusText = wrkStatus;
    this.timeText = wrkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that inflate returns the row itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.workorder_listitem, parent, false);
    // A true attachToParent adds the row to parent before binding, so parent must not be null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookup order decides the message: a row missing both wrkTime and clientName reports
      // clientName, since clientName is checked first.
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.wrkAssignee;
      TextView wrkAssignee = ViewBindings.findChildViewById(rootView, id);
      if (wrkAssignee == null) {
        break missingId;
      }

      id = R.id.wrkDesc;
      TextView wrkDesc = ViewBindings.findChildViewById(rootView, id);
      if (wrkDesc == null) {
        break missingId;
      }

      id = R.id.wrkItems;
      TextView wrkItems = ViewBindings.findChildViewById(rootView, id);
      if (wrkItems == null) {
        break missingId;
      }

      id = R.id.wrkLocation;
      TextView wrkLocation = ViewBindings.findChildViewById(rootView, id);
      if (wrkLocation == null) {
        break missingId;
      }

      id = R.id.wrkStatus;
      TextView wrkStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrkStatus == null) {
        break missingId;
      }

      id = R.id.wrkTime;
      TextView wrkTime = ViewBindings.findChildViewById(rootView, id);
      if (wrkTime == null) {
        break missingId;
      }

      return new WorkOrderItemBinding((LinearLayout) rootView, clientName, wrkAssignee, wrkDesc,
          wrkItems, wrkLocation, wrkStatus, wrkTime);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
