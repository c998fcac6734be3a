/*
 * Activities get their dependencies in this order: the constructor registers a listener, and when
 * the context becomes available the listener fetches the activity component and passes it to
 * inject(). Each subclass overrides inject(). The component manager is created on first use and
 * kept for the activity's lifetime. The injected flag stops a later context callback from
 * injecting a second time.
 */
package com.fenrelia.app.leadm.presentation.ui;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import hilt.ActivityC;
import javax.inject.Inject;
import session.SessionManager;

/**
 * Base of every activity. Holds what Hilt's generated activity bases share: the activity component (built
 * through the retained component of BaseApplication's graph), injection once the context is available, and
 * Hilt's view-model factory for by viewModels(). Each Hilt_X only adds its own inject call.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  @Inject SessionManager sessionManager;

  private ActivityComponentManager componentManager;

  private boolean injected;

  public BaseActivity() {
    // ComponentActivity dispatches context availability at the start of its onCreate, so fields
    // are injected before fragments are restored and before the subclass's own onCreate body runs.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        inject((ActivityC) generatedComponent());
      }
    });
  }

  /** Overridden by each Hilt_X: injects the activity through the activity component. */
  protected void inject(ActivityC component) {
  }

  public SessionManager getSessionManager() {
    return sessionManager;
  }

  /**
   * Does nothing unless a subclass overrides it.
   */
  public void displayProgressBar(boolean isDisplayed) {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    // Created on first call rather than in the constructor, and then reused.
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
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
    // Hilt's factory wraps the default one, so view models that Hilt knows are built with their
    // dependencies and all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
