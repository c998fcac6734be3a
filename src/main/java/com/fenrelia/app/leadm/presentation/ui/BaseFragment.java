/*
 * Fragment injection runs through the host activity: onAttach gets the fragment component from
 * FragmentComponentManager, which builds on the activity's component, and passes it once to the
 * subclass's inject(). The view-model getters ask a ViewModelProvider over requireActivity(), so
 * all fragments of one activity share one instance of each class. sharedViewModel, unlike those,
 * is a plain field that stays null until setSharedViewModel is called.
 */
package com.fenrelia.app.leadm.presentation.ui;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel;
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import hilt.FragmentC;
import javax.inject.Inject;
import session.SessionManager;

/**
 * Base of the app's fragments. Holds what Hilt's generated fragment bases share (the fragment component built
 * through the host activity's, injection in onAttach, Hilt's view-model factory for by viewModels()) and what
 * the fragments read from it: the session and the view models they share with their activity. Java, so that
 * Kotlin callers may write both homeViewModel and getHomeViewModel().
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  @Inject SessionManager sessionManager;

  private SharedViewModel sharedViewModel;

  private FragmentComponentManager componentManager;

  private boolean injected;

  public BaseFragment() {
    super();
  }

  public BaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // super.onAttach runs first, so the fragment is attached to its host before the component
    // manager looks up the activity's component.
    super.onAttach(context);
    // The flag is kept across detach and reattach, so a fragment instance that is attached again
    // is not injected a second time.
    if (!injected) {
      injected = true;
      inject((FragmentC) generatedComponent());
    }
  }

  /** Overridden by each Hilt_X: injects the fragment through the fragment component. */
  protected void inject(FragmentC component) {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    // Created on first call and reused while the fragment instance lives.
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Same wrapping as in BaseActivity, applied to view models scoped to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * requireActivity() throws IllegalStateException when the fragment is not attached. The provider
   * uses the activity's default factory, which is the Hilt factory from BaseActivity.
   */
  private <T extends ViewModel> T activityViewModel(Class<T> modelClass) {
    return new ViewModelProvider(requireActivity()).get(modelClass);
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }

  public AuthViewModel getAuthViewModel() {
    return activityViewModel(AuthViewModel.class);
  }

  public HomeViewModel getHomeViewModel() {
    return activityViewModel(HomeViewModel.class);
  }

  public ProjectViewModel getProjectViewModel() {
    return activityViewModel(ProjectViewModel.class);
  }

  public PaymentViewModel getPaymentViewModel() {
    return activityViewModel(PaymentViewModel.class);
  }

  public ProfileViewModel getProfileViewModel() {
    return activityViewModel(ProfileViewModel.class);
  }

  public WorkOrderViewModel getWorkOrderViewModel() {
    return activityViewModel(WorkOrderViewModel.class);
  }

  public OpportunityViewModel getOpportunityViewModel() {
    return activityViewModel(OpportunityViewModel.class);
  }

  /**
   * Returns null until setSharedViewModel has been called; nothing in this class creates it.
   */
  public SharedViewModel getSharedViewModel() {
    return sharedViewModel;
  }

  public void setSharedViewModel(SharedViewModel sharedViewModel) {
    this.sharedViewModel = sharedViewModel;
  }
}
