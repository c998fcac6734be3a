/*
 * Assigns BaseActivity's SessionManager directly. This compiles only because the class shares
 * BaseActivity's package, where the field is package-private.
 */
package com.fenrelia.app.leadm.presentation.ui;

import session.SessionManager;

/** What Dagger generates for BaseActivity's @Inject field. */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
