/*
 * Gives PaymentViewModel's key in Hilt's view-model map as its fully qualified class name; the
 * private constructor leaves only the static call.
 */
package com.fenrelia.app.leadm.presentation.ui.payment;

/** What Hilt generates from @HiltViewModel: the key of PaymentViewModel in the view-model map. */
public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory {
  private PaymentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel";
  }
}
