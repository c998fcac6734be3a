/*
 * Binds seven views of fragment_schedule_list under a LinearLayout root: two content frames, an
 * empty-list message area, a floating action button, a schedule RecyclerView, and a TabLayout with
 * a ViewPager2. inflate builds the view tree and delegates to bind. bind checks each id in order
 * and constructs the binding only when all are found. Otherwise it throws naming the first missing
 * id. Holding both frames and the empty-message layout lets callers switch between them by
 * visibility without further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentFrameView1;

  @NonNull
  public final LinearLayout contentFrameView2;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  /**
   * Typed as FloatingActionButton here, while WorkorderListBinding binds the same fab id as
   * ExtendedFloatingActionButton; the widget type follows each layout, not the id name.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView scheduleRecyclerview;

  @NonNull
  public final TabLayout tabs;

  /**
   * The TabLayout and ViewPager2 are only held side by side; nothing in this class connects the
   * tabs to the pager pages.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentFrameView1, @NonNull LinearLayout contentFrameView2,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView scheduleRecyclerview, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentFrameView1 = contentFrameView1;
    this.contentFrameView2 = contentFrameView2;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.fab = fab;
    this.scheduleRecyclerview = scheduleRecyclerview;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    // Each lookup searches only under this root, so views with shared id names in other layouts,
    // such as fab or emptyListMessageLayout, are never picked up. id always names the lookup in
    // progress; for example, a missing tabs view leaves id at R.id.tabs and skips the viewPager
    // lookup.
    missingId: {
      id = R.id.content_frame_view1;
      LinearLayout contentFrameView1 = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameView1 == null) {
        break missingId;
      }

      id = R.id.content_frame_view2;
      LinearLayout contentFrameView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameView2 == null) {
        break missingId;
      }

      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.schedule_recyclerview;
      RecyclerView scheduleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerview == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires fragment_schedule_list to have a LinearLayout as its root element.
      return new FragmentScheduleListBinding((LinearLayout) rootView, contentFrameView1,
          contentFrameView2, emptyListMessageLayout, fab, scheduleRecyclerview, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
