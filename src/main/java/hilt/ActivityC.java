/*
 * Abstract component type for activities. It joins ActivityComponent and GeneratedComponent with
 * two entry points that the Hilt runtime casts the component to: ActivityEntryPoint supplies the
 * default view-model factories, and FragmentComponentBuilderEntryPoint supplies builders for
 * fragment components. Each abstract inject method takes one entry-point activity and fills its
 * injected fields. A concrete subclass supplies the bodies, and an activity missing from this list
 * has no inject method here.
 */
package hilt;

import com.fenrelia.app.leadm.presentation.ui.agreement.AgreementActivity;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity;
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity;
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** What Hilt would generate as the activity component: the entry points its runtime looks it up by and one inject method per entry-point activity. */
public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  /**
   * One method per activity; renaming or removing an activity requires matching this list.
   */
  public abstract void injectAgreementActivity(AgreementActivity agreementActivity);
  public abstract void injectAuthActivity(AuthActivity authActivity);
  public abstract void injectEstimateActivity(EstimateActivity estimateActivity);
  public abstract void injectHomeActivity(HomeActivity homeActivity);
  public abstract void injectLeadsActivity(LeadsActivity leadsActivity);
  public abstract void injectOpportunityActivity(OpportunityActivity opportunityActivity);
  public abstract void injectPaymentActivity(PaymentActivity paymentActivity);
  public abstract void injectProfileActivity(ProfileActivity profileActivity);
  public abstract void injectProjectActivity(ProjectActivity projectActivity);
  public abstract void injectScheduleActivity(ScheduleActivity scheduleActivity);
  public abstract void injectWorkOrderActivity(WorkOrderActivity workOrderActivity);
  public abstract void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity);
}
