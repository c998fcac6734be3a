/*
 * Assigns BaseFragment's SessionManager directly. This compiles only because the class shares
 * BaseFragment's package, where the field is package-private.
 */
package com.fenrelia.app.leadm.presentation.ui;

import session.SessionManager;

/** What Dagger generates for BaseFragment's @Inject field. */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static void injectSessionManager(BaseFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
