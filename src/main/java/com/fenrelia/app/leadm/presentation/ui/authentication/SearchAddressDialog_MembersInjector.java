/*
 * Sets SearchAddressDialog's sessionManager through its property setter; the private constructor
 * keeps this a holder of a static helper.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication;

import session.SessionManager;

/** What Dagger generates for SearchAddressDialog's @Inject field. */
public final class SearchAddressDialog_MembersInjector {
  private SearchAddressDialog_MembersInjector() {
  }

  public static void injectSessionManager(SearchAddressDialog instance, SessionManager sessionManager) {
    instance.setSessionManager(sessionManager);
  }
}
