/*
 * Hilt component type for the application: the entry points Hilt's runtime casts the component to,
 * plus members injection for the application.
 */
package hilt;

import com.fenrelia.app.leadm.presentation.BaseApplication;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/** What Hilt would generate as the application component: the entry points its runtime looks it up by. */
public abstract class SingletonC implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  /**
   * Fills the injected fields of the given BaseApplication from this component.
   */
  public abstract void injectBaseApplication(BaseApplication baseApplication);
}
