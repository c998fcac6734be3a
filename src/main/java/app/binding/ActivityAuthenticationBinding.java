/*
 * Wraps the activity_authentication layout so callers reach its LinearLayout root and its one
 * FragmentContainerView through typed fields instead of repeated lookups. The two inflate
 * overloads both end in bind, and callers that already hold an inflated root can call bind
 * directly. bind is the only path to the private constructor, so every instance holds a view that
 * was found under the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView serviceQuestionsNavHostGraph;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView serviceQuestionsNavHostGraph) {
    this.rootView = rootView;
    this.serviceQuestionsNavHostGraph = serviceQuestionsNavHostGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so the method returns the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.service_questions_nav_host_graph;
      FragmentContainerView serviceQuestionsNavHostGraph = ViewBindings.findChildViewById(rootView, id);
      if (serviceQuestionsNavHostGraph == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, serviceQuestionsNavHostGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
