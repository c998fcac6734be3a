/*
 * Assembles the app's dependency graph as a chain of nested components.
 * ApplicationComponentBuilder yields SingletonComponentImpl, which hands out
 * ActivityRetainedComponentImpl, which builds ActivityComponentImpl, which in turn builds
 * FragmentComponentImpl and, through a ViewModelCBuilder, ViewModelCImpl. Each child keeps
 * references to its parents and reads bindings from them, so all shared state lives in the
 * singleton's providers. Singleton objects are created lazily on first get() and then cached:
 * database, prefs, OkHttp, Retrofit, mappers, remote sources and repositories. Activities and
 * fragments receive at most a SessionManager, while view models are rebuilt on each request from a
 * map keyed by class name.
 */
package com.fenrelia.app.leadm.presentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenrelia.app.leadm.data.local.AppDatabase;
import com.fenrelia.app.leadm.data.local.AuthTokenDao;
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager;
import com.fenrelia.app.leadm.data.local.CompanyDao;
import com.fenrelia.app.leadm.data.local.ProOnboardDao;
import com.fenrelia.app.leadm.data.local.ProjectDao;
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor;
import com.fenrelia.app.leadm.data.remote.model.ProPackage;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper;
import com.fenrelia.app.leadm.data.remote.services.HtrServices;
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource;
import com.fenrelia.app.leadm.presentation.ui.BaseActivity_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.BaseFragment_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel;
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.agreement.AgreementActivity;
import com.fenrelia.app.leadm.presentation.ui.agreement.AgreementFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSignupFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.SearchAddressDialog;
import com.fenrelia.app.leadm.presentation.ui.authentication.SearchAddressDialog_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerificationFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSignupFragment;
import com.fenrelia.app.leadm.presentation.ui.employee.SelectTeamListFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.CreateEstimateFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.DiscountDialog;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity;
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel;
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard.DashboardFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.LeadsFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.ProjectListFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities.OpportunitiesFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.profile.ProfileFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules.SchedulesFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment;
import com.fenrelia.app.leadm.presentation.ui.invoice.CreateInvoiceFragment;
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderScheduleListFragment;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderSchedulesFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddServiceLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel;
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.opportunity.RechargeDialog;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunitiesFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunityDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.CompaniesFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.CompanyDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.EditUserFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.EmailVerificationDialog;
import com.fenrelia.app.leadm.presentation.ui.profile.MyPackageFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.MyTransactionsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.PackageCategoryFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.profile.ReviewsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceCostFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.UploadProjectImageFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.VendorDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.PackageListFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.PaymentDialog;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.RequestedPaymentFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.ScheduleJobFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleCalenderListFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleListFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.workorder.CreateWorkOrderFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderListFragment;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import di.ProvideAppDatabaseFactory;
import di.ProvideAuthRepositoryFactory;
import di.ProvideAuthTokenDTOMapperAfterVerificationFactory;
import di.ProvideAuthTokenDTOMapperFactory;
import di.ProvideAuthTokenDaoFactory;
import di.ProvideAuthTokenEntityMapperFactory;
import di.ProvideAuthTokenRemoteSourceFactory;
import di.ProvideAutoAuthPrefsManagerFactory;
import di.ProvideCompaniesDTOMapperFactory;
import di.ProvideCompanyDTOMapperFactory;
import di.ProvideCompanyDaoFactory;
import di.ProvideCompanyRemoteSourceFactory;
import di.ProvideCostDTOMapperFactory;
import di.ProvideDashboardRepositoryFactory;
import di.ProvideEstimateRepositoryFactory;
import di.ProvideEstimatesRemoteSourceFactory;
import di.ProvideExternalAuthRepositoryFactory;
import di.ProvideExternalAuthTokenDTOMapperFactory;
import di.ProvideExternalAuthTokenRemoteSourceFactory;
import di.ProvideExternalAuthUserDTOMapperFactory;
import di.ProvideHtrServicesFactory;
import di.ProvideInvoiceRemoteSourceFactory;
import di.ProvideInvoiceRepositoryFactory;
import di.ProvideLineItemRepositoryFactory;
import di.ProvideMoshiFactory;
import di.ProvideOkHttpClientFactory;
import di.ProvideOpportunityRepositoryFactory;
import di.ProvidePackageRepositoryFactory;
import di.ProvidePaymentDTOMapperFactory;
import di.ProvidePaymentDetailDTOMapperFactory;
import di.ProvidePaymentRemoteSourceFactory;
import di.ProvideProConfigDTOMapperFactory;
import di.ProvideProOnboardDaoFactory;
import di.ProvideProPackageDTOGenMapperFactory;
import di.ProvideProPacketDTOMapperFactory;
import di.ProvideProfileDetailsDTOMapperFactory;
import di.ProvideProfileRepositoryFactory;
import di.ProvideProjectDTOMapperFactory;
import di.ProvideProjectDaoFactory;
import di.ProvideProjectListDTOMapperFactory;
import di.ProvideProjectRemoteSourceFactory;
import di.ProvideProjectRepositoryFactory;
import di.ProvideRequestRemoteSourceFactory;
import di.ProvideRetrofitFactory;
import di.ProvideReviewsDTOMapperFactory;
import di.ProvideScheduleRemoteSourceFactory;
import di.ProvideScheduleRepositoryFactory;
import di.ProvideServiceDTOMapperFactory;
import di.ProvideServiceLineItemRemoteSourceFactory;
import di.ProvideServiceRemoteSourceFactory;
import di.ProvideStringDTOMapperFactory;
import di.ProvideUserDTOMapperFactory;
import di.ProvideUserRepositoryFactory;
import di.ProvideUserRequestDTOMapperFactory;
import di.ProvideWalletBalanceDTOMapperFactory;
import di.ProvideWalletRemoteSourceFactory;
import di.ProvideWalletTransactionDTOMapperFactory;
import di.ProvideWorkOrderRemoteSourceFactory;
import di.ProvideWorkOrderRepositoryFactory;

import hilt.ActivityC;
import hilt.ActivityRetainedC;
import hilt.FragmentC;
import hilt.SingletonC;
import hilt.ViewModelC;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import repository.AuthRepository;
import repository.DashboardRepository;
import repository.EstimateRepository;
import repository.ExternalAuthRepository;
import repository.InvoiceRepository;
import repository.LineItemRepository;
import repository.OpportunityRepository;
import repository.PackageRepository;
import repository.ProfileRepository;
import repository.ProjectRepository;
import repository.ScheduleRepository;
import repository.UserRepository;
import repository.WorkOrderRepository;

import session.SessionManager;

import retrofit2.Retrofit;

/**
 * Entry point of the graph: builder() is its only public method, and every component
 * implementation is a private nested class that callers reach only through the builders it
 * returns.
 */
public final class DaggerAppComponent {
  /**
   * Returns a fresh builder on each call. The caller must supply an ApplicationContextModule
   * before build(), or build() fails.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Collects the single module the singleton graph needs from outside. The Context that module
   * wraps is what the database, the auto-auth prefs manager and several view models receive.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects the null case
     * instead of letting a provider fail later.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private ApplicationComponentBuilder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than failing later inside a
     * provider. A second call overwrites the first module, and the builder is returned for
     * chaining.
     */
    public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a separate SingletonComponentImpl with its own caches, so two calls give
     * two databases, two HTTP clients and two sets of repositories. Throws IllegalStateException
     * if the context module was never set.
     */
    public SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Needs nothing beyond the singleton that created it, so build() cannot fail for a missing
   * input. Each build makes a new retained component with its own lifecycle cache.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    /**
     * Called only from SingletonComponentImpl.retainedComponentBuilder().
     */
    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    /**
     * No inputs to check here, unlike the other builders in this file.
     */
    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  /**
   * Binds one Activity to a new ActivityComponentImpl that shares the singleton and retained
   * components this builder was created with.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Must be set through activity(...) before build(); if it is left null, build() throws
     * IllegalStateException.
     */
    private Activity activity;

    /**
     * Created only by ActivityRetainedComponentImpl.activityComponentBuilder(), which passes
     * itself and its singleton as parents.
     */
    private ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Rejects null immediately and returns this, so the call can be chained straight into build().
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Nothing is cached here: every call returns a new ActivityComponentImpl built around the
     * stored activity.
     */
    @Override
    public ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Carries all three ancestor components, so the FragmentComponentImpl can read singletons
   * directly and can ask the activity level for the view model factory.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Required input; a null value at build() time throws IllegalStateException.
     */
    private Fragment fragment;

    /**
     * Created only by ActivityComponentImpl.fragmentComponentBuilder().
     */
    private FragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Null throws NullPointerException at once; the builder is returned for chaining.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Checks the fragment reference, then passes it together with the three parents into a new
     * component.
     */
    @Override
    public FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * A new instance is made by each ActivityComponentImpl.getHiltInternalFactoryFactory() call. It
   * collects the SavedStateHandle that ViewModelCImpl later hands to six of its twelve view
   * models.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The only required input. The same handle object goes to every view model built from the
     * resulting ViewModelCImpl that takes one.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Created only inside ActivityComponentImpl.getHiltInternalFactoryFactory(), with that
     * activity's singleton and retained parents.
     */
    private ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Null throws NullPointerException; a later call replaces the earlier handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    /**
     * Fails with IllegalStateException if savedStateHandle(...) was never called. Otherwise it
     * returns a new ViewModelCImpl whose providers are set up in its constructor.
     */
    @Override
    public ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Root of the graph and owner of every long-lived object. Each Provider field is a DoubleCheck
   * around a SwitchingProvider, so an object is built on its first get() and the same instance is
   * returned afterwards, including when several threads race on the first access.
   */
  private static final class SingletonComponentImpl extends SingletonC {
    /**
     * Read lazily by the provider cases that need the application Context: the database, the
     * auto-auth prefs manager, and the view models that take a Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to providers and child builders, so they can reach this component's
     * provider fields and DAO helper methods.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Backs every DAO helper below. The database is built once, and each DAO is fetched from it on
     * demand.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Cached prefs manager, built from the application Context in provider case 2. SessionManager,
     * the AuthenticationInterceptor and the auth repository all receive this one instance.
     */
    private Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

    /**
     * Read by every activity and fragment injection method, so all screens receive the same
     * SessionManager instance.
     */
    private Provider<SessionManager> sessionManagerProvider;

    /**
     * The client is built with the AuthenticationInterceptor, which is created once when this
     * provider first runs.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Moshi instance consumed only by the Retrofit case, where it is combined with the
     * intercepting client.
     */
    private Provider<Moshi> moshiProvider;

    /**
     * Retrofit depends on both the OkHttp client and Moshi, so its first get() forces both of them
     * to be created.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Every remote source in the graph is built from this single service object. The first remote
     * source requested therefore pulls in Retrofit, Moshi, OkHttp, the interceptor and the
     * database.
     */
    private Provider<HtrServices> htrServicesProvider;

    /**
     * Feeds only the auth repository. Like every remote source here, it is built from the shared
     * HtrServices.
     */
    private Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider;

    /**
     * One cached instance is shared by the auth, user and project repositories.
     */
    private Provider<StringDTOMapper> stringDTOMapperProvider;

    /**
     * This mapper and the auth mapper fields that follow it are consumed only by the auth
     * repository in case 3.
     */
    private Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider;

    private Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider;

    private Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider;

    /**
     * Read only by the auth repository in case 3.
     */
    private Provider<UserDTOMapper> userDTOMapperProvider;

    /**
     * Used by AuthViewModel, HomeViewModel and ProfileViewModel; all three receive the same
     * repository object.
     */
    private Provider<AuthRepository> authRepositoryProvider;

    /**
     * Feeds only the user repository.
     */
    private Provider<CompanyRemoteSource> companyRemoteSourceProvider;

    /**
     * The company, companies, reviews and pro-config mappers are read only by the user repository.
     * The service mapper among them is also given to the package repository.
     */
    private Provider<CompanyDTOMapper> companyDTOMapperProvider;

    private Provider<CompaniesDTOMapper> companiesDTOMapperProvider;

    private Provider<ReviewsDTOMapper> reviewsDTOMapperProvider;

    private Provider<ServiceDTOMapper> serviceDTOMapperProvider;

    private Provider<ProConfigDTOMapper> proConfigDTOMapperProvider;

    /**
     * Shared by AuthViewModel, HomeViewModel, PaymentViewModel and ProfileViewModel.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<EstimatesRemoteSource> estimatesRemoteSourceProvider;

    /**
     * Read only by EstimateViewModel.
     */
    private Provider<EstimateRepository> estimateRepositoryProvider;

    private Provider<ExternalAuthTokenRemoteSource> externalAuthTokenRemoteSourceProvider;

    private Provider<ExternalAuthTokenDTOMapper> externalAuthTokenDTOMapperProvider;

    private Provider<ExternalAuthUserDTOMapper> externalAuthUserDTOMapperProvider;

    /**
     * Read only by ExternalAuthViewModel; the two external auth mappers above exist only to build
     * it.
     */
    private Provider<ExternalAuthRepository> externalAuthRepositoryProvider;

    private Provider<ProjectRemoteSource> projectRemoteSourceProvider;

    private Provider<ProjectListDTOMapper> projectListDTOMapperProvider;

    /**
     * Shared by HomeViewModel, ProjectViewModel and WorkOrderViewModel.
     */
    private Provider<ProjectRepository> projectRepositoryProvider;

    private Provider<RequestRemoteSource> requestRemoteSourceProvider;

    private Provider<UserRequestDTOMapper> userRequestDTOMapperProvider;

    private Provider<ProjectDTOMapper> projectDTOMapperProvider;

    /**
     * Read only by HomeViewModel. The request remote source and the two mappers listed just above
     * serve no other repository.
     */
    private Provider<DashboardRepository> dashboardRepositoryProvider;

    private Provider<WalletRemoteSource> walletRemoteSourceProvider;

    private Provider<WalletBalanceDTOMapper> walletBalanceDTOMapperProvider;

    private Provider<WalletTransactionDTOMapper> walletTransactionDTOMapperProvider;

    private Provider<ProfileDetailsDTOMapper> profileDetailsDTOMapperProvider;

    /**
     * Shared by HomeViewModel, OpportunityViewModel, PaymentViewModel and ProfileViewModel. Its
     * wallet remote source and three mappers serve no other repository.
     */
    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<ServiceLineItemRemoteSource> serviceLineItemRemoteSourceProvider;

    /**
     * Read only by LineItemViewModel.
     */
    private Provider<LineItemRepository> lineItemRepositoryProvider;

    private Provider<PaymentRemoteSource> paymentRemoteSourceProvider;

    private Provider<PaymentDTOMapper> paymentDTOMapperProvider;

    private Provider<PaymentDetailDTOMapper> paymentDetailDTOMapperProvider;

    /**
     * Shared by OpportunityViewModel and PaymentViewModel. The payment remote source and both
     * payment mappers feed only this repository.
     */
    private Provider<OpportunityRepository> opportunityRepositoryProvider;

    private Provider<ServiceRemoteSource> serviceRemoteSourceProvider;

    private Provider<ProPacketDTOMapper> proPacketDTOMapperProvider;

    private Provider<CostDTOMapper> costDTOMapperProvider;

    /**
     * A generic mapper fixed here to lists of ProPackage. The unchecked cast in SwitchingProvider
     * case 49 is what gives it this element type.
     */
    private Provider<ProPackageDTOGenMapper<List<ProPackage>>> proPackageDTOGenMapperProvider;

    /**
     * Read only by ProfileViewModel.
     */
    private Provider<PackageRepository> packageRepositoryProvider;

    private Provider<ScheduleRemoteSource> scheduleRemoteSourceProvider;

    /**
     * Read only by ScheduleViewModel.
     */
    private Provider<ScheduleRepository> scheduleRepositoryProvider;

    private Provider<WorkOrderRemoteSource> workOrderRemoteSourceProvider;

    /**
     * Shared by ScheduleViewModel and WorkOrderViewModel.
     */
    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<InvoiceRemoteSource> invoiceRemoteSourceProvider;

    /**
     * Read only by WorkOrderViewModel.
     */
    private Provider<InvoiceRepository> invoiceRepositoryProvider;

    /**
     * The module must be stored here because provider cases 1 and 2, and the view model providers,
     * read it from this field when their get() runs.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Not cached: each call asks the factory again, passing the memoized database. Used by
     * SessionManager, the interceptor and six repositories: auth, estimate, line item, schedule,
     * work order and invoice.
     */
    private AuthTokenDao authTokenDao() {
      return ProvideAuthTokenDaoFactory.provideAuthTokenDao(appDatabaseProvider.get());
    }

    /**
     * Builds a new interceptor from the two DAOs and the prefs manager. It is called only from
     * provider case 7, whose result is cached, so one interceptor ends up inside the shared
     * OkHttpClient.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return new AuthenticationInterceptor(authTokenDao(), companyDao(), autoAuthPrefsManagerProvider.get());
    }

    /**
     * Same uncached lookup as authTokenDao(). Consumed by SessionManager, the interceptor, and the
     * user and profile repositories.
     */
    private CompanyDao companyDao() {
      return ProvideCompanyDaoFactory.provideCompanyDao(appDatabaseProvider.get());
    }

    /**
     * Needed only by the auth repository in case 3.
     */
    private ProOnboardDao proOnboardDao() {
      return ProvideProOnboardDaoFactory.provideProOnboardDao(appDatabaseProvider.get());
    }

    /**
     * Needed only by the project repository in case 27.
     */
    private ProjectDao projectDao() {
      return ProvideProjectDaoFactory.provideProjectDao(appDatabaseProvider.get());
    }

    /**
     * Assigns each singleton provider its SwitchingProvider id; nothing is built here. Each
     * SwitchingProvider reads the other provider fields only inside get(), so the assignment order
     * is not a dependency order. Every field must still be set before the first get(), or that
     * lookup reads a null field. A new singleton needs a field, a line here with a fresh id, and a
     * matching switch case.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids do not follow field order; each id only has to match its case in
      // SwitchingProvider.get(). For example, id 1 is the database case.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 1));
      this.autoAuthPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 2));
      // Id 0 is SessionManager. It needs the DAO helpers and the prefs manager, but only their
      // provider fields have to exist by the time get() runs.
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 0));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 7));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 8));
      // Retrofit (6) reads the OkHttp client (7) and Moshi (8), and HtrServices (5) reads
      // Retrofit. The first fetch of HtrServices therefore builds all four once.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 6));
      this.htrServicesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 5));
      // Remote sources take only HtrServices; this one feeds the auth repository assigned at id 3.
      this.authTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 4));
      this.stringDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 9));
      this.authTokenDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 10));
      this.authTokenDTOMapperAfterVerificationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 11));
      this.authTokenEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 12));
      this.userDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 13));
      // The auth repository (id 3) is the widest singleton. It draws on the auth remote source,
      // three DAOs, five mappers and the prefs manager.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 3));
      this.companyRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 15));
      this.companyDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 16));
      this.companiesDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 17));
      this.reviewsDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 18));
      this.serviceDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 19));
      this.proConfigDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 20));
      // The user repository (id 14) takes the company remote source, six mappers and the company
      // DAO.
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 14));
      this.estimatesRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 22));
      // The estimate, line item, schedule, work order and invoice repositories all follow one
      // pattern: their own remote source plus the auth token DAO.
      this.estimateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 21));
      this.externalAuthTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 24));
      this.externalAuthTokenDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 25));
      this.externalAuthUserDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 26));
      // The external auth repository takes its own remote source and two mappers, and no DAO
      // argument.
      this.externalAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 23));
      this.projectRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 28));
      this.projectListDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 29));
      this.projectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 27));
      this.requestRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 31));
      this.userRequestDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 32));
      this.projectDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 33));
      // The dashboard repository (id 30) combines the request remote source with the user-request
      // and project mappers.
      this.dashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 30));
      this.walletRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 35));
      this.walletBalanceDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 36));
      this.walletTransactionDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 37));
      this.profileDetailsDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 38));
      // The profile repository (id 34) reads wallet data through one remote source and three
      // mappers, plus the company DAO.
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 34));
      this.serviceLineItemRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 40));
      this.lineItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 39));
      this.paymentRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 42));
      this.paymentDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 43));
      this.paymentDetailDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 44));
      // The opportunity repository (id 41) is built from the payment remote source and two payment
      // mappers.
      this.opportunityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 41));
      this.serviceRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 46));
      this.proPacketDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 47));
      this.costDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 48));
      this.proPackageDTOGenMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 49));
      // The package repository (id 45) takes the service remote source and four mappers. One of
      // them is the serviceDTOMapper that is also given to the user repository.
      this.packageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 45));
      this.scheduleRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 51));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 50));
      this.workOrderRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 53));
      this.workOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 52));
      this.invoiceRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 55));
      // Last of 56 bindings. Ids 0 through 55 are all used, so the next free id is 56.
      this.invoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 54));
    }

    /**
     * The application class receives no field values from this component.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    /**
     * Returns an empty set, so no module supplies a value for this option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * Each call starts a new retained component tied to this singleton; the caller decides how
     * long it keeps it.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    // Builds the singleton binding that belongs to the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Gives the cases access to the other providers and the DAO helpers, so one case can trigger
       * construction of its own dependencies.
       */
      private final SingletonComponentImpl singletonComponentImpl;

      /**
       * Selects the case in get() and is fixed at construction.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      /**
       * Runs the construction code again on every call; caching comes only from the DoubleCheck
       * wrapper set up in initialize(). A case calls get() on other providers, so the first
       * request can build a long chain. For example, the auth repository pulls in auth remote
       * source, HtrServices, Retrofit, OkHttp client, interceptor and database. An id without a
       * case throws AssertionError.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // SessionManager is created with new rather than through a module factory. It shares the
          // cached prefs manager but gets its DAOs through the uncached helpers.
          return (T) new SessionManager(singletonComponentImpl.authTokenDao(), singletonComponentImpl.companyDao(), singletonComponentImpl.autoAuthPrefsManagerProvider.get());

          case 1:
          // Both the database here and the prefs manager in case 2 are built from the application
          // Context held by the context module.
          return (T) ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 2:
          return (T) ProvideAutoAuthPrefsManagerFactory.provideAutoAuthPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 3:
          // All ten arguments are fetched before the factory runs. A failure in any dependency,
          // such as building the database, therefore propagates out of this get().
          return (T) ProvideAuthRepositoryFactory.provideAuthRepository(singletonComponentImpl.authTokenRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao(), singletonComponentImpl.companyDao(), singletonComponentImpl.proOnboardDao(), singletonComponentImpl.stringDTOMapperProvider.get(), singletonComponentImpl.authTokenDTOMapperProvider.get(), singletonComponentImpl.authTokenDTOMapperAfterVerificationProvider.get(), singletonComponentImpl.authTokenEntityMapperProvider.get(), singletonComponentImpl.autoAuthPrefsManagerProvider.get(), singletonComponentImpl.userDTOMapperProvider.get());

          case 4:
          // This case and every other remote source case wrap the same cached HtrServices.
          return (T) ProvideAuthTokenRemoteSourceFactory.provideAuthTokenRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 5:
          // HtrServices is derived from Retrofit alone.
          return (T) ProvideHtrServicesFactory.provideHtrServices(singletonComponentImpl.retrofitProvider.get());

          case 6:
          // Combines the intercepting client and the Moshi instance, both taken from cached
          // providers.
          return (T) ProvideRetrofitFactory.provideRetrofit(singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.moshiProvider.get());

          case 7:
          // The only place the interceptor is created, so the cached client carries exactly one
          // interceptor instance.
          return (T) ProvideOkHttpClientFactory.provideOkHttpClient(singletonComponentImpl.authenticationInterceptor());

          case 8:
          // Moshi has no inputs. Its cached instance is read only by the Retrofit case.
          return (T) ProvideMoshiFactory.provideMoshi();

          case 9:
          // Cases 9 to 13 build mappers that take no arguments. Each still has its own
          // DoubleCheck, so it is created once and shared by every repository that asks for it.
          return (T) ProvideStringDTOMapperFactory.provideStringDTOMapper();

          case 10:
          // Cases 10 to 13 exist only for the auth repository; none of them needs another binding.
          return (T) ProvideAuthTokenDTOMapperFactory.provideAuthTokenDTOMapper();

          case 11:
          return (T) ProvideAuthTokenDTOMapperAfterVerificationFactory.provideAuthTokenDTOMapperAfterVerification();

          case 12:
          return (T) ProvideAuthTokenEntityMapperFactory.provideAuthTokenEntityMapper();

          case 13:
          return (T) ProvideUserDTOMapperFactory.provideUserDTOMapper();

          case 14:
          // Requesting the user repository first also creates the company remote source, and with
          // it the network stack and the six cached mappers it reads.
          return (T) ProvideUserRepositoryFactory.provideUserRepository(singletonComponentImpl.companyRemoteSourceProvider.get(), singletonComponentImpl.companyDTOMapperProvider.get(), singletonComponentImpl.companiesDTOMapperProvider.get(), singletonComponentImpl.reviewsDTOMapperProvider.get(), singletonComponentImpl.serviceDTOMapperProvider.get(), singletonComponentImpl.stringDTOMapperProvider.get(), singletonComponentImpl.proConfigDTOMapperProvider.get(), singletonComponentImpl.companyDao());

          case 15:
          return (T) ProvideCompanyRemoteSourceFactory.provideCompanyRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 16:
          // Cases 16 to 20 are argument-free mappers for the user repository. The service mapper
          // from case 19 is also read by the package repository in case 45.
          return (T) ProvideCompanyDTOMapperFactory.provideCompanyDTOMapper();

          case 17:
          return (T) ProvideCompaniesDTOMapperFactory.provideCompaniesDTOMapper();

          case 18:
          return (T) ProvideReviewsDTOMapperFactory.provideReviewsDTOMapper();

          case 19:
          return (T) ProvideServiceDTOMapperFactory.provideServiceDTOMapper();

          case 20:
          return (T) ProvideProConfigDTOMapperFactory.provideProConfigDTOMapper();

          case 21:
          // Reads the estimates remote source and the auth token DAO. The schedule, work order,
          // line item and invoice cases repeat this shape.
          return (T) ProvideEstimateRepositoryFactory.provideEstimateRepository(singletonComponentImpl.estimatesRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao());

          case 22:
          // Remote source for the estimate repository, built on the shared HtrServices.
          return (T) ProvideEstimatesRemoteSourceFactory.provideEstimatesRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 23:
          // Has no DAO argument, yet building its remote source still reaches the database. The
          // chain is HtrServices, then Retrofit, then the OkHttp client, then the interceptor,
          // which needs the auth token and company DAOs.
          return (T) ProvideExternalAuthRepositoryFactory.provideExternalAuthRepository(singletonComponentImpl.externalAuthTokenRemoteSourceProvider.get(), singletonComponentImpl.externalAuthTokenDTOMapperProvider.get(), singletonComponentImpl.externalAuthUserDTOMapperProvider.get());

          case 24:
          // Shares HtrServices, and so the same intercepting OkHttp client, with every other
          // remote source.
          return (T) ProvideExternalAuthTokenRemoteSourceFactory.provideExternalAuthTokenRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 25:
          return (T) ProvideExternalAuthTokenDTOMapperFactory.provideExternalAuthTokenDTOMapper();

          case 26:
          return (T) ProvideExternalAuthUserDTOMapperFactory.provideExternalAuthUserDTOMapper();

          case 27:
          // The project repository is the only caller of projectDao().
          return (T) ProvideProjectRepositoryFactory.provideProjectRepository(singletonComponentImpl.projectRemoteSourceProvider.get(), singletonComponentImpl.projectDao(), singletonComponentImpl.projectListDTOMapperProvider.get(), singletonComponentImpl.stringDTOMapperProvider.get());

          case 28:
          return (T) ProvideProjectRemoteSourceFactory.provideProjectRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 29:
          return (T) ProvideProjectListDTOMapperFactory.provideProjectListDTOMapper();

          case 30:
          // The user-request and project mappers built in cases 32 and 33 are read only here.
          return (T) ProvideDashboardRepositoryFactory.provideDashboardRepository(singletonComponentImpl.requestRemoteSourceProvider.get(), singletonComponentImpl.userRequestDTOMapperProvider.get(), singletonComponentImpl.projectDTOMapperProvider.get());

          case 31:
          // Request remote source, read only by the dashboard repository.
          return (T) ProvideRequestRemoteSourceFactory.provideRequestRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 32:
          return (T) ProvideUserRequestDTOMapperFactory.provideUserRequestDTOMapper();

          case 33:
          return (T) ProvideProjectDTOMapperFactory.provideProjectDTOMapper();

          case 34:
          // Calls companyDao() again, so this repository gets its own DAO lookup rather than a
          // value cached in this component.
          return (T) ProvideProfileRepositoryFactory.provideProfileRepository(singletonComponentImpl.walletRemoteSourceProvider.get(), singletonComponentImpl.walletBalanceDTOMapperProvider.get(), singletonComponentImpl.walletTransactionDTOMapperProvider.get(), singletonComponentImpl.profileDetailsDTOMapperProvider.get(), singletonComponentImpl.companyDao());

          case 35:
          // Wallet remote source, consumed only by the profile repository.
          return (T) ProvideWalletRemoteSourceFactory.provideWalletRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 36:
          // Cases 36 to 38 are the profile repository's mappers and need no inputs.
          return (T) ProvideWalletBalanceDTOMapperFactory.provideWalletBalanceDTOMapper();

          case 37:
          return (T) ProvideWalletTransactionDTOMapperFactory.provideWalletTransactionDTOMapper();

          case 38:
          return (T) ProvideProfileDetailsDTOMapperFactory.provideProfileDetailsDTOMapper();

          case 39:
          // Uses the service line item remote source, which is distinct from the service remote
          // source given to the package repository.
          return (T) ProvideLineItemRepositoryFactory.provideLineItemRepository(singletonComponentImpl.serviceLineItemRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao());

          case 40:
          return (T) ProvideServiceLineItemRemoteSourceFactory.provideServiceLineItemRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 41:
          // OpportunityViewModel and PaymentViewModel both receive this same cached repository.
          return (T) ProvideOpportunityRepositoryFactory.provideOpportunityRepository(singletonComponentImpl.paymentRemoteSourceProvider.get(), singletonComponentImpl.paymentDTOMapperProvider.get(), singletonComponentImpl.paymentDetailDTOMapperProvider.get());

          case 42:
          // Payment remote source; its only consumer is the opportunity repository in case 41.
          return (T) ProvidePaymentRemoteSourceFactory.providePaymentRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 43:
          return (T) ProvidePaymentDTOMapperFactory.providePaymentDTOMapper();

          case 44:
          return (T) ProvidePaymentDetailDTOMapperFactory.providePaymentDetailDTOMapper();

          case 45:
          // Four mappers: the shared service mapper, the packet and cost mappers, and the generic
          // package-list mapper from case 49.
          return (T) ProvidePackageRepositoryFactory.providePackageRepository(singletonComponentImpl.serviceRemoteSourceProvider.get(), singletonComponentImpl.serviceDTOMapperProvider.get(), singletonComponentImpl.proPacketDTOMapperProvider.get(), singletonComponentImpl.costDTOMapperProvider.get(), singletonComponentImpl.proPackageDTOGenMapperProvider.get());

          case 46:
          // Service remote source; its only consumer is the package repository.
          return (T) ProvideServiceRemoteSourceFactory.provideServiceRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 47:
          // Cases 47 and 48 are mappers read only by the package repository.
          return (T) ProvideProPacketDTOMapperFactory.provideProPacketDTOMapper();

          case 48:
          return (T) ProvideCostDTOMapperFactory.provideCostDTOMapper();

          case 49:
          // The factory's result is cast to ProPackageDTOGenMapper<List<ProPackage>>; the type
          // argument cannot be checked at run time.
          return (T) ProvideProPackageDTOGenMapperFactory.provideProPackageDTOGenMapper();

          case 50:
          // ScheduleViewModel receives this repository together with the work order repository
          // from case 52.
          return (T) ProvideScheduleRepositoryFactory.provideScheduleRepository(singletonComponentImpl.scheduleRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao());

          case 51:
          // Schedule remote source, wrapped around the same HtrServices as the others.
          return (T) ProvideScheduleRemoteSourceFactory.provideScheduleRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 52:
          // Shared by ScheduleViewModel and WorkOrderViewModel.
          return (T) ProvideWorkOrderRepositoryFactory.provideWorkOrderRepository(singletonComponentImpl.workOrderRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao());

          case 53:
          return (T) ProvideWorkOrderRemoteSourceFactory.provideWorkOrderRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          case 54:
          // Used only by WorkOrderViewModel.
          return (T) ProvideInvoiceRepositoryFactory.provideInvoiceRepository(singletonComponentImpl.invoiceRemoteSourceProvider.get(), singletonComponentImpl.authTokenDao());

          case 55:
          // Its id, 55, is the highest one assigned in initialize().
          return (T) ProvideInvoiceRemoteSourceFactory.provideInvoiceRemoteSource(singletonComponentImpl.htrServicesProvider.get());

          // Reached only if a SwitchingProvider is created with an id outside 0 to 55.
          // initialize() assigns no such id, so landing here means an id and its case have drifted
          // apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Serves one fragment. Most inject methods store the shared SessionManager into the fragment
   * through BaseFragment_MembersInjector, and four dialogs get nothing. View model factory
   * requests are forwarded to the owning activity's component.
   */
  private static final class FragmentComponentImpl extends FragmentC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Each private injectXxx2 helper writes the singleton SessionManager into the fragment and
     * returns the instance. The public override of the same name without the 2 calls it and drops
     * the return value.
     */
    private ProjectDetailFragment injectProjectDetailFragment2(
        ProjectDetailFragment instance) {
      // get() on the DoubleCheck provider builds SessionManager on first use. The first injected
      // screen therefore pays for building the database and the DAOs it needs.
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProjectListFragment injectProjectListFragment2(ProjectListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private QuotationFragment injectQuotationFragment2(QuotationFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private RequestedPaymentFragment injectRequestedPaymentFragment2(
        RequestedPaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ReviewsFragment injectReviewsFragment2(ReviewsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleCalenderListFragment injectScheduleCalenderListFragment2(
        ScheduleCalenderListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleDetailFragment injectScheduleDetailFragment2(
        ScheduleDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleJobFragment injectScheduleJobFragment2(ScheduleJobFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleListFragment injectScheduleListFragment2(ScheduleListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private SchedulesFragment injectSchedulesFragment2(SchedulesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * This dialog uses its own members injector rather than BaseFragment_MembersInjector, but it
     * receives the same SessionManager instance.
     */
    private SearchAddressDialog injectSearchAddressDialog2(SearchAddressDialog instance) {
      SearchAddressDialog_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private SelectTeamListFragment injectSelectTeamListFragment2(
        SelectTeamListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceCostFragment injectServiceCostFragment2(ServiceCostFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceFragment injectServiceFragment2(ServiceFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceLineItemFragment injectServiceLineItemFragment2(
        ServiceLineItemFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceLineItemListFragment injectServiceLineItemListFragment2(
        ServiceLineItemListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private SignupFragment injectSignupFragment2(SignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private UploadProjectImageFragment injectUploadProjectImageFragment2(
        UploadProjectImageFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private VendorDetailFragment injectVendorDetailFragment2(VendorDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerificationFragment injectVerificationFragment2(VerificationFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSigninFragment injectVerifyOtpSigninFragment2(
        VerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSignupFragment injectVerifyOtpSignupFragment2(
        VerifyOtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WalletFragment injectWalletFragment2(WalletFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderDetailFragment injectWorkOrderDetailFragment2(
        WorkOrderDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderOpportunitiesFragment injectWorkOrderOpportunitiesFragment2(
        WorkOrderOpportunitiesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderOpportunityDetailFragment injectWorkOrderOpportunityDetailFragment2(
        WorkOrderOpportunityDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderScheduleListFragment injectWorkOrderScheduleListFragment2(
        WorkOrderScheduleListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private AddLineItemFragment injectAddLineItemFragment2(AddLineItemFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderSchedulesFragment injectWorkOrderSchedulesFragment2(
        WorkOrderSchedulesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private AddServiceLineItemFragment injectAddServiceLineItemFragment2(
        AddServiceLineItemFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The external sign-in fragments are injected exactly like the main sign-in fragments and
     * receive the same SessionManager.
     */
    private WorkbellOtpSigninFragment injectWorkbellOtpSigninFragment2(
        WorkbellOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private AgreementFragment injectAgreementFragment2(AgreementFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellVerifyOtpSigninFragment injectWorkbellVerifyOtpSigninFragment2(
        WorkbellVerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private BankAccountDetailsFragment injectBankAccountDetailsFragment2(
        BankAccountDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkorderFragment injectWorkorderFragment2(WorkorderFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private CompaniesFragment injectCompaniesFragment2(CompaniesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkorderListFragment injectWorkorderListFragment2(WorkorderListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private CompanyDetailFragment injectCompanyDetailFragment2(CompanyDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateEstimateFragment injectCreateEstimateFragment2(
        CreateEstimateFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateInvoiceFragment injectCreateInvoiceFragment2(CreateInvoiceFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateWorkOrderFragment injectCreateWorkOrderFragment2(
        CreateWorkOrderFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private EditUserFragment injectEditUserFragment2(EditUserFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private EstimateDetailFragment injectEstimateDetailFragment2(EstimateDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private LandingFragment injectLandingFragment2(LandingFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private LeadsFragment injectLeadsFragment2(LeadsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private MyPackageFragment injectMyPackageFragment2(MyPackageFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private MyTransactionsFragment injectMyTransactionsFragment2(
        MyTransactionsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunitiesFragment injectOpportunitiesFragment2(OpportunitiesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityDetailFragment injectOpportunityDetailFragment2(
        OpportunityDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private OtpSigninFragment injectOtpSigninFragment2(OtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private OtpSignupFragment injectOtpSignupFragment2(OtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private PackageCategoryFragment injectPackageCategoryFragment2(
        PackageCategoryFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private PackageListFragment injectPackageListFragment2(PackageListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentDetailFragment injectPaymentDetailFragment2(PaymentDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Delegates to the activity component. A fragment's view models therefore use the same key
     * set, with a ViewModelCBuilder tied to the activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each public override routes to its private helper. Adding a fragment type needs both a
     * helper and an override, or nothing in this component sets its SessionManager field.
     */
    @Override
    public void injectAddLineItemFragment(AddLineItemFragment addLineItemFragment) {
      injectAddLineItemFragment2(addLineItemFragment);
    }

    @Override
    public void injectAddServiceLineItemFragment(
        AddServiceLineItemFragment addServiceLineItemFragment) {
      injectAddServiceLineItemFragment2(addServiceLineItemFragment);
    }

    @Override
    public void injectAgreementFragment(AgreementFragment agreementFragment) {
      injectAgreementFragment2(agreementFragment);
    }

    @Override
    public void injectBankAccountDetailsFragment(
        BankAccountDetailsFragment bankAccountDetailsFragment) {
      injectBankAccountDetailsFragment2(bankAccountDetailsFragment);
    }

    @Override
    public void injectCompaniesFragment(CompaniesFragment companiesFragment) {
      injectCompaniesFragment2(companiesFragment);
    }

    @Override
    public void injectCompanyDetailFragment(CompanyDetailFragment companyDetailFragment) {
      injectCompanyDetailFragment2(companyDetailFragment);
    }

    @Override
    public void injectCreateEstimateFragment(CreateEstimateFragment createEstimateFragment) {
      injectCreateEstimateFragment2(createEstimateFragment);
    }

    @Override
    public void injectCreateInvoiceFragment(CreateInvoiceFragment createInvoiceFragment) {
      injectCreateInvoiceFragment2(createInvoiceFragment);
    }

    @Override
    public void injectCreateWorkOrderFragment(CreateWorkOrderFragment createWorkOrderFragment) {
      injectCreateWorkOrderFragment2(createWorkOrderFragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectDashboardFragment2(dashboardFragment);
    }

    /**
     * Empty: this dialog takes no values from the graph, so the call has no effect.
     */
    @Override
    public void injectDiscountDialog(DiscountDialog discountDialog) {
    }

    @Override
    public void injectEditUserFragment(EditUserFragment editUserFragment) {
      injectEditUserFragment2(editUserFragment);
    }

    /**
     * Also empty. Unlike SearchAddressDialog, no SessionManager is written into this dialog.
     */
    @Override
    public void injectEmailVerificationDialog(EmailVerificationDialog emailVerificationDialog) {
    }

    @Override
    public void injectEstimateDetailFragment(EstimateDetailFragment estimateDetailFragment) {
      injectEstimateDetailFragment2(estimateDetailFragment);
    }

    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
      injectLandingFragment2(landingFragment);
    }

    @Override
    public void injectLeadsFragment(LeadsFragment leadsFragment) {
      injectLeadsFragment2(leadsFragment);
    }

    @Override
    public void injectMyPackageFragment(MyPackageFragment myPackageFragment) {
      injectMyPackageFragment2(myPackageFragment);
    }

    @Override
    public void injectMyTransactionsFragment(MyTransactionsFragment myTransactionsFragment) {
      injectMyTransactionsFragment2(myTransactionsFragment);
    }

    @Override
    public void injectOpportunitiesFragment(OpportunitiesFragment opportunitiesFragment) {
      injectOpportunitiesFragment2(opportunitiesFragment);
    }

    @Override
    public void injectOpportunityDetailFragment(OpportunityDetailFragment opportunityDetailFragment) {
      injectOpportunityDetailFragment2(opportunityDetailFragment);
    }

    @Override
    public void injectOtpSigninFragment(OtpSigninFragment otpSigninFragment) {
      injectOtpSigninFragment2(otpSigninFragment);
    }

    @Override
    public void injectOtpSignupFragment(OtpSignupFragment otpSignupFragment) {
      injectOtpSignupFragment2(otpSignupFragment);
    }

    @Override
    public void injectPackageCategoryFragment(PackageCategoryFragment packageCategoryFragment) {
      injectPackageCategoryFragment2(packageCategoryFragment);
    }

    @Override
    public void injectPackageListFragment(PackageListFragment packageListFragment) {
      injectPackageListFragment2(packageListFragment);
    }

    @Override
    public void injectPaymentDetailFragment(PaymentDetailFragment paymentDetailFragment) {
      injectPaymentDetailFragment2(paymentDetailFragment);
    }

    /**
     * No injection is performed for PaymentDialog.
     */
    @Override
    public void injectPaymentDialog(PaymentDialog paymentDialog) {
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectProjectDetailFragment(ProjectDetailFragment projectDetailFragment) {
      injectProjectDetailFragment2(projectDetailFragment);
    }

    @Override
    public void injectProjectListFragment(ProjectListFragment projectListFragment) {
      injectProjectListFragment2(projectListFragment);
    }

    @Override
    public void injectQuotationFragment(QuotationFragment quotationFragment) {
      injectQuotationFragment2(quotationFragment);
    }

    /**
     * RechargeDialog likewise receives nothing from the graph.
     */
    @Override
    public void injectRechargeDialog(RechargeDialog rechargeDialog) {
    }

    @Override
    public void injectRequestedPaymentFragment(RequestedPaymentFragment requestedPaymentFragment) {
      injectRequestedPaymentFragment2(requestedPaymentFragment);
    }

    @Override
    public void injectReviewsFragment(ReviewsFragment reviewsFragment) {
      injectReviewsFragment2(reviewsFragment);
    }

    @Override
    public void injectScheduleCalenderListFragment(
        ScheduleCalenderListFragment scheduleCalenderListFragment) {
      injectScheduleCalenderListFragment2(scheduleCalenderListFragment);
    }

    @Override
    public void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment) {
      injectScheduleDetailFragment2(scheduleDetailFragment);
    }

    @Override
    public void injectScheduleJobFragment(ScheduleJobFragment scheduleJobFragment) {
      injectScheduleJobFragment2(scheduleJobFragment);
    }

    @Override
    public void injectScheduleListFragment(ScheduleListFragment scheduleListFragment) {
      injectScheduleListFragment2(scheduleListFragment);
    }

    @Override
    public void injectSchedulesFragment(SchedulesFragment schedulesFragment) {
      injectSchedulesFragment2(schedulesFragment);
    }

    /**
     * Goes through the dialog-specific helper rather than the fragment injector.
     */
    @Override
    public void injectSearchAddressDialog(SearchAddressDialog searchAddressDialog) {
      injectSearchAddressDialog2(searchAddressDialog);
    }

    @Override
    public void injectSelectTeamListFragment(SelectTeamListFragment selectTeamListFragment) {
      injectSelectTeamListFragment2(selectTeamListFragment);
    }

    @Override
    public void injectServiceCostFragment(ServiceCostFragment serviceCostFragment) {
      injectServiceCostFragment2(serviceCostFragment);
    }

    @Override
    public void injectServiceFragment(ServiceFragment serviceFragment) {
      injectServiceFragment2(serviceFragment);
    }

    @Override
    public void injectServiceLineItemFragment(ServiceLineItemFragment serviceLineItemFragment) {
      injectServiceLineItemFragment2(serviceLineItemFragment);
    }

    @Override
    public void injectServiceLineItemListFragment(
        ServiceLineItemListFragment serviceLineItemListFragment) {
      injectServiceLineItemListFragment2(serviceLineItemListFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSignupFragment2(signupFragment);
    }

    @Override
    public void injectUploadProjectImageFragment(
        UploadProjectImageFragment uploadProjectImageFragment) {
      injectUploadProjectImageFragment2(uploadProjectImageFragment);
    }

    @Override
    public void injectVendorDetailFragment(VendorDetailFragment vendorDetailFragment) {
      injectVendorDetailFragment2(vendorDetailFragment);
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectVerificationFragment2(verificationFragment);
    }

    @Override
    public void injectVerifyOtpSigninFragment(VerifyOtpSigninFragment verifyOtpSigninFragment) {
      injectVerifyOtpSigninFragment2(verifyOtpSigninFragment);
    }

    @Override
    public void injectVerifyOtpSignupFragment(VerifyOtpSignupFragment verifyOtpSignupFragment) {
      injectVerifyOtpSignupFragment2(verifyOtpSignupFragment);
    }

    @Override
    public void injectWalletFragment(WalletFragment walletFragment) {
      injectWalletFragment2(walletFragment);
    }

    @Override
    public void injectWorkOrderDetailFragment(WorkOrderDetailFragment workOrderDetailFragment) {
      injectWorkOrderDetailFragment2(workOrderDetailFragment);
    }

    @Override
    public void injectWorkOrderOpportunitiesFragment(
        WorkOrderOpportunitiesFragment workOrderOpportunitiesFragment) {
      injectWorkOrderOpportunitiesFragment2(workOrderOpportunitiesFragment);
    }

    @Override
    public void injectWorkOrderOpportunityDetailFragment(
        WorkOrderOpportunityDetailFragment workOrderOpportunityDetailFragment) {
      injectWorkOrderOpportunityDetailFragment2(workOrderOpportunityDetailFragment);
    }

    @Override
    public void injectWorkOrderScheduleListFragment(
        WorkOrderScheduleListFragment workOrderScheduleListFragment) {
      injectWorkOrderScheduleListFragment2(workOrderScheduleListFragment);
    }

    @Override
    public void injectWorkOrderSchedulesFragment(WorkOrderSchedulesFragment workOrderSchedulesFragment) {
      injectWorkOrderSchedulesFragment2(workOrderSchedulesFragment);
    }

    @Override
    public void injectWorkbellOtpSigninFragment(WorkbellOtpSigninFragment workbellOtpSigninFragment) {
      injectWorkbellOtpSigninFragment2(workbellOtpSigninFragment);
    }

    @Override
    public void injectWorkbellVerifyOtpSigninFragment(
        WorkbellVerifyOtpSigninFragment workbellVerifyOtpSigninFragment) {
      injectWorkbellVerifyOtpSigninFragment2(workbellVerifyOtpSigninFragment);
    }

    @Override
    public void injectWorkorderFragment(WorkorderFragment workorderFragment) {
      injectWorkorderFragment2(workorderFragment);
    }

    /**
     * Every fragment type handled here, except the four empty dialogs, ends up holding the shared
     * SessionManager.
     */
    @Override
    public void injectWorkorderListFragment(WorkorderListFragment workorderListFragment) {
      injectWorkorderListFragment2(workorderListFragment);
    }
  }

  /**
   * Serves one activity. Each inject method stores the shared SessionManager through
   * BaseActivity_MembersInjector, and this component also creates fragment components and the view
   * model factory.
   */
  private static final class ActivityComponentImpl extends ActivityC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * All twelve private activity helpers below follow one shape: fetch the cached SessionManager
     * and write it into the activity.
     */
    private AgreementActivity injectAgreementActivity2(AgreementActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private AuthActivity injectAuthActivity2(AuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private EstimateActivity injectEstimateActivity2(EstimateActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private LeadsActivity injectLeadsActivity2(LeadsActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityActivity injectOpportunityActivity2(OpportunityActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentActivity injectPaymentActivity2(PaymentActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProjectActivity injectProjectActivity2(ProjectActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleActivity injectScheduleActivity2(ScheduleActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderActivity injectWorkOrderActivity2(WorkOrderActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellAuthActivity injectWorkbellAuthActivity2(WorkbellAuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonComponentImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new factory on every call, with a freshly built key set and a new
     * ViewModelCBuilder. That builder later takes a SavedStateHandle and produces a ViewModelCImpl
     * bound to this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * New builder per call. The fragment component it makes keeps this activity component as its
     * parent, which is why fragments can forward getHiltInternalFactoryFactory() here.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Lists twelve keys, one per view model type, in step with the twelve entries in
     * ViewModelCImpl.getHiltViewModelMap(). When a view model is added or removed, both lists must
     * change together.
     */
    public Set<String> getViewModelKeys() {
      // The 12 passed to newSetBuilder is the expected element count used to size the set. The set
      // is rebuilt on every call.
      return SetBuilder.<String>newSetBuilder(12).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(EstimateViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(LineItemViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(OpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ProjectViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SharedViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * The public overrides only forward to the private helpers above.
     */
    @Override
    public void injectAgreementActivity(AgreementActivity agreementActivity) {
      injectAgreementActivity2(agreementActivity);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    @Override
    public void injectEstimateActivity(EstimateActivity estimateActivity) {
      injectEstimateActivity2(estimateActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectLeadsActivity(LeadsActivity leadsActivity) {
      injectLeadsActivity2(leadsActivity);
    }

    @Override
    public void injectOpportunityActivity(OpportunityActivity opportunityActivity) {
      injectOpportunityActivity2(opportunityActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectPaymentActivity2(paymentActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectProjectActivity(ProjectActivity projectActivity) {
      injectProjectActivity2(projectActivity);
    }

    @Override
    public void injectScheduleActivity(ScheduleActivity scheduleActivity) {
      injectScheduleActivity2(scheduleActivity);
    }

    @Override
    public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {
      injectWorkOrderActivity2(workOrderActivity);
    }

    /**
     * WorkbellAuthActivity receives the same SessionManager instance as AuthActivity.
     */
    @Override
    public void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity) {
      injectWorkbellAuthActivity2(workbellAuthActivity);
    }
  }

  /**
   * Scope for the view models created through one ViewModelCBuilder. It keeps the SavedStateHandle
   * and one uncached provider per view model type, so each get() builds a new view model. Each
   * view model draws its repositories from the singleton component.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    /**
     * Handed to AuthViewModel, HomeViewModel, OpportunityViewModel, PaymentViewModel,
     * ProfileViewModel and ProjectViewModel; the other six view models are built without it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<EstimateViewModel> estimateViewModelProvider;

    private Provider<ExternalAuthViewModel> externalAuthViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LineItemViewModel> lineItemViewModelProvider;

    private Provider<OpportunityViewModel> opportunityViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProjectViewModel> projectViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<WorkOrderViewModel> workOrderViewModelProvider;

    /**
     * Stores the handle before initialize(), so the providers can read
     * viewModelCImpl.savedStateHandle when their get() runs.
     */
    private ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * Unlike the singleton component, these providers are not wrapped in DoubleCheck. Calling
     * get() twice yields two view model objects, so keeping a single instance is up to whoever
     * stores the result.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.authViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.estimateViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.externalAuthViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.lineItemViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.opportunityViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 7);
      this.projectViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 8);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 9);
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 10);
      this.workOrderViewModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 11);
    }

    /**
     * Keys are fully qualified class names written as string literals, so renaming or moving a
     * view model class requires updating its key here. The raw casts let each typed provider sit
     * in a map of Provider<ViewModel>.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is built anew on each call, but its values are the provider fields assigned in
      // initialize().
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(12)
          .put("com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel", ((Provider) (authViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel", ((Provider) (estimateViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel", ((Provider) (externalAuthViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel", ((Provider) (homeViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel", ((Provider) (lineItemViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel", ((Provider) (opportunityViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel", ((Provider) (paymentViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel", ((Provider) (profileViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel", ((Provider) (projectViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel", ((Provider) (scheduleViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.SharedViewModel", ((Provider) (sharedViewModelProvider)))
          .put("com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel", ((Provider) (workOrderViewModelProvider))).build();
    }

    // Builds the view model that belongs to the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Source of the application Context and the cached repositories each view model takes.
       */
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Gives the cases access to the stored SavedStateHandle.
       */
      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Selects a constructor by id, from 0 for AuthViewModel to 11 for WorkOrderViewModel, in the
       * order used in initialize(). All repository arguments come from cached singleton providers.
       * View models of different types therefore share the same repository objects.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Takes the handle, the application Context, and the auth and user repositories. The
          // first request may build the whole network and database stack.
          return (T) new AuthViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authRepositoryProvider.get(), singletonComponentImpl.userRepositoryProvider.get());

          case 1:
          // Needs only the estimate repository; no handle and no Context.
          return (T) new EstimateViewModel(singletonComponentImpl.estimateRepositoryProvider.get());

          case 2:
          // Receives the Context and the external auth repository, and no SavedStateHandle.
          return (T) new ExternalAuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.externalAuthRepositoryProvider.get());

          case 3:
          // The widest case, with five repositories: auth, project, dashboard, user and profile.
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.authRepositoryProvider.get(), singletonComponentImpl.projectRepositoryProvider.get(), singletonComponentImpl.dashboardRepositoryProvider.get(), singletonComponentImpl.userRepositoryProvider.get(), singletonComponentImpl.profileRepositoryProvider.get());

          case 4:
          return (T) new LineItemViewModel(singletonComponentImpl.lineItemRepositoryProvider.get());

          case 5:
          // Shares the profile and opportunity repositories with PaymentViewModel in case 6.
          return (T) new OpportunityViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.profileRepositoryProvider.get(), singletonComponentImpl.opportunityRepositoryProvider.get());

          case 6:
          // Besides the repositories it shares with OpportunityViewModel, this one also takes the
          // user repository.
          return (T) new PaymentViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.profileRepositoryProvider.get(), singletonComponentImpl.opportunityRepositoryProvider.get(), singletonComponentImpl.userRepositoryProvider.get());

          case 7:
          // The only view model that uses the package repository.
          return (T) new ProfileViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.profileRepositoryProvider.get(), singletonComponentImpl.userRepositoryProvider.get(), singletonComponentImpl.authRepositoryProvider.get(), singletonComponentImpl.packageRepositoryProvider.get());

          case 8:
          // Uses just the project repository besides the handle and the Context.
          return (T) new ProjectViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.projectRepositoryProvider.get());

          case 9:
          // Combines the schedule and work order repositories.
          return (T) new ScheduleViewModel(singletonComponentImpl.scheduleRepositoryProvider.get(), singletonComponentImpl.workOrderRepositoryProvider.get());

          case 10:
          // Has no constructor arguments, so building it touches no singleton.
          return (T) new SharedViewModel();

          case 11:
          // The only view model that uses the invoice repository.
          return (T) new WorkOrderViewModel(singletonComponentImpl.workOrderRepositoryProvider.get(), singletonComponentImpl.projectRepositoryProvider.get(), singletonComponentImpl.invoiceRepositoryProvider.get());

          // Thrown for any id outside 0 to 11.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds one binding, an ActivityRetainedLifecycle cached per instance. It also creates activity
   * components that share this component and the singleton.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so every caller of getActivityRetainedLifecycle() on
     * this component sees the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    /**
     * initialize() runs inside the constructor, so the lifecycle provider is ready before the
     * component is returned.
     */
    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      initialize();
    }

    private void initialize() {
      // Only id 0 exists at this level.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * The first call builds the lifecycle; later calls return the same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * New builder per call. Each activity component built from it points back to this retained
     * component, which its view model builders also receive.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * A single-case provider in the same shape as the other components' SwitchingProvider classes.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 is rejected with AssertionError before the lifecycle factory runs.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The factory takes no arguments; caching happens in the DoubleCheck wrapper, not here.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }
}
