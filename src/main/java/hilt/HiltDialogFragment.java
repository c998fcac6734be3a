/*
 * Base for dialog fragments that Hilt injects. On the first attach it gets the fragment component
 * from a FragmentComponentManager made on first use, casts it to FragmentC and passes it to
 * inject(), which subclasses override. Hilt's runtime reaches the component through
 * componentManager() and generatedComponent().
 */
package hilt;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What Hilt's generated bases of the entry-point dialogs share (they are no BaseFragment): the fragment
 * component built through the host activity's, injection in onAttach and Hilt's view-model factory.
 */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private FragmentComponentManager componentManager;

  private boolean injected;

  public HiltDialogFragment() {
    super();
  }

  public HiltDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The flag limits injection to once per instance. onAttach runs again when the same fragment
    // is re-attached. The check comes after super.onAttach, so the host context is already set.
    if (!injected) {
      injected = true;
      inject((FragmentC) generatedComponent());
    }
  }

  /** Overridden by each Hilt_X: injects the dialog through the fragment component. */
  protected void inject(FragmentC component) {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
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
    // Hilt's factory builds the view models it knows and leaves the rest to the default factory
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
