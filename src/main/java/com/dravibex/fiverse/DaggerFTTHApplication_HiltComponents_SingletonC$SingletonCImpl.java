/*
 * Builds and holds the application-wide object graph: database objects, the HTTP and Retrofit
 * stack, API services, repositories, use-case state holders and the factories WorkManager uses to
 * build workers. Each binding is a provider field that wraps a SwitchingProvider, and the
 * SwitchingProvider's numeric id picks one case in a single switch. A DoubleCheck or SingleCheck
 * wrapper keeps the first result, so later get() calls return the same object. Constructing the
 * component builds nothing; a get() on one provider pulls its dependencies through the other
 * provider fields, so asking for any API service first creates the OkHttpClient and the user
 * database behind it. The application receives its members through injectFTTHApplication, child
 * component builders receive this instance, and the static accessors pass the cached providers to
 * those child classes.
 */
package com.dravibex.fiverse;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao;
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository;
import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates;
import com.dravibex.fiverse.di.AppModule_ProvideAssignLeadsUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideAuthInterceptorFactory;
import com.dravibex.fiverse.di.AppModule_ProvideBoqFormUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideCircleLManagerInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideCoreUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFeasibilityLocalServiceDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFeasibilityLocalServiceRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFeasibilityModuleApiServiceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFeasibilityModuleUseCasesFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFeasibilityRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideFormUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideHomeApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideHomeRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideHomeUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLogManagerDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLogManagerDbDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLogManagerRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLoginApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLoginDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLoginRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideLoginUseCasesFactory;
import com.dravibex.fiverse.di.AppModule_ProvideOkkHttpInterceptorFactory;
import com.dravibex.fiverse.di.AppModule_ProvideOrderApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideOrderCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideOrderDetailsCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideOrderRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePermissionTrackerDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePermissionTrackerRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePersistenceManagerInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePolygonApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePolygonDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePolygonRemoteRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePolygonRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvidePolygonUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideRaiseRequestUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideRetrofitInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideRoomDbDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSearchApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSearchRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSearchUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSurveyorApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSurveyorLocalServiceDaoFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSurveyorLocalServiceRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSurveyorRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideSurveyorUseCaseStateFactory;
import com.dravibex.fiverse.di.AppModule_ProvideUploadImagesManagerFactory;
import com.dravibex.fiverse.di.AppModule_ProvideUserRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvideWorkManagerFactory;
import com.dravibex.fiverse.di.AppModule_ProvidesEventApiServiceInstanceFactory;
import com.dravibex.fiverse.di.AppModule_ProvidesEventLogRepositoryFactory;
import com.dravibex.fiverse.di.AppModule_ProvidesEventLogUseCaseFactory;
import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService;
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository;
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;
import com.dravibex.fiverse.feature_home.data.remote.HomeApiService;
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository;
import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates;
import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService;
import com.dravibex.fiverse.feature_log_manager.data.local.LogDao;
import com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema;
import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository;
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository;
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase;
import com.dravibex.fiverse.feature_orders.data.OrderApiService;
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository;
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates;
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao;
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository;
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao;
import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState;
import com.dravibex.fiverse.feature_polygon.work_manager.UpdateOrderApiCallWorker;
import com.dravibex.fiverse.feature_search.data.SearchService;
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository;
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates;
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;
import com.dravibex.fiverse.feature_user.data.local.UserDao;
import com.dravibex.fiverse.feature_user.data.remote.LoginApiService;
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;
import com.dravibex.fiverse.network.AppUpdateInterceptor;
import com.dravibex.fiverse.network.AuthInterceptor;
import com.dravibex.fiverse.network.CircleKMLManager;
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao;
import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository;
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates;
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase;
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncWorker;
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker;
import com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker_MembersInjector;
import com.dravibex.fiverse.utils.AppController;
import com.dravibex.fiverse.utils.LogHelper;
import com.dravibex.fiverse.utils.PersistenceManager;
import com.dravibex.fiverse.utils.UploadImagesManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Singleton-scoped component: every cached provider below is an instance field, so all sharing
 * happens within one object of this class, and a second object of it would hold its own separate
 * database objects and HTTP client.
 */
final class DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl
        extends FTTHApplication_HiltComponents$SingletonC {

    /**
     * Self-reference passed to every SwitchingProvider and to the child component builders, so
     * they can read this component's provider fields and module when they run.
     */
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

    /**
     * Each of the 55 provider fields below is assigned exactly once, in initialize, initialize2 or
     * initialize3, and is never reassigned afterwards; each one caches what its SwitchingProvider
     * builds.
     */
    private Provider<SurveyorLocalServiceDao> provideSurveyorLocalServiceDaoProvider;

    private Provider<SurveyorLocalServiceRepository> provideSurveyorLocalServiceRepositoryProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    /**
     * Despite its name, this provides the OkHttpClient itself (case 10), which is built with the
     * auth interceptor and an app-update interceptor.
     */
    private Provider<OkHttpClient> provideOkkHttpInterceptorProvider;

    private Provider<Retrofit> provideRetrofitInstanceProvider;

    private Provider<SurveyorApiService> provideSurveyorApiServiceInstanceProvider;

    private Provider<SurveyorRepository> provideSurveyorRepositoryProvider;

    private Provider<UserDao> provideLoginDaoProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<UploadImagesManager> provideUploadImagesManagerProvider;

    /**
     * Held as Provider<Object>, like the two other worker factory fields below; the raw casts in
     * the worker map give these values the factory provider type that the map declares.
     */
    private Provider<Object> imageSyncWorker_AssistedFactoryProvider;

    private Provider<PolygonDao> providePolygonDaoProvider;

    private Provider<PolygonRepository> providePolygonRepositoryProvider;

    private Provider<PolygonApiService> providePolygonApiServiceInstanceProvider;

    private Provider<PolygonRepositoryRemote> providePolygonRemoteRepositoryProvider;

    private Provider<PolygonUseCaseState> providePolygonUseCaseStateProvider;

    private Provider<Object> orderSyncWorker_AssistedFactoryProvider;

    private Provider<Object> updateOrderApiCallWorker_AssistedFactoryProvider;

    /**
     * AppController is built through its own constructor (case 19) rather than a module method,
     * and field injection puts it into the application.
     */
    private Provider<AppController> appControllerProvider;

    private Provider<CircleKMLManager> provideCircleLManagerInstanceProvider;

    private Provider<HomeApiService> provideHomeApiServiceInstanceProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<HomeUseCaseStates> provideHomeUseCaseStateProvider;

    private Provider<LoginApiService> provideLoginApiServiceInstanceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<LoginUseCasesStates> provideLoginUseCasesProvider;

    private Provider<EventLogApiService> providesEventApiServiceInstanceProvider;

    private Provider<EventLogRepository> providesEventLogRepositoryProvider;

    private Provider<EventLogUseCase> providesEventLogUseCaseProvider;

    private Provider<PersistenceManager> providePersistenceManagerInstanceProvider;

    private Provider<SurveyorUseCaseStates> provideSurveyorUseCaseStateProvider;

    /**
     * A second database object built from the context alone (case 34), separate from
     * provideRoomDbDaoProvider; in this graph only the log DAO (case 33) reads it.
     */
    private Provider<LogManagerDbSchema> provideLogManagerDbDaoProvider;

    private Provider<LogDao> provideLogManagerDaoProvider;

    private Provider<LogManagerRepository> provideLogManagerRepositoryProvider;

    private Provider<PermissionTrackerDao> providePermissionTrackerDaoProvider;

    private Provider<PermissionTrackerRepository> providePermissionTrackerRepositoryProvider;

    private Provider<LogHelper> logHelperProvider;

    private Provider<AssignLeadUseCaseStates> provideAssignLeadsUseCaseStateProvider;

    private Provider<BoqFormUseCaseStates> provideBoqFormUseCaseStateProvider;

    private Provider<FeasibilityModuleApiService> provideFeasibilityModuleApiServiceProvider;

    private Provider<FeasibilityModuleRepository> provideFeasibilityRepositoryProvider;

    private Provider<FeasibilityModuleUseCaseStates> provideFeasibilityModuleUseCasesProvider;

    private Provider<FeasibilityLocalServiceDao> provideFeasibilityLocalServiceDaoProvider;

    private Provider<FeasibilityLocalServiceRepository> provideFeasibilityLocalServiceRepositoryProvider;

    private Provider<OrderApiService> provideOrderApiServiceInstanceProvider;

    private Provider<OrderRepository> provideOrderRepositoryProvider;

    private Provider<OrderUseCaseStates> provideOrderCaseStateProvider;

    private Provider<FormUseCaseStates> provideFormUseCaseStateProvider;

    private Provider<CoreUseCaseStates> provideCoreUseCaseStateProvider;

    private Provider<OrderDetailsUseCaseStates> provideOrderDetailsCaseStateProvider;

    private Provider<RaiseRequestUseCaseState> provideRaiseRequestUseCaseStateProvider;

    private Provider<SearchService> provideSearchApiServiceInstanceProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<SearchUseCaseStates> provideSearchUseCaseStateProvider;

    /**
     * Main database object built from the application context (case 3); the user, surveyor local,
     * polygon, permission tracker and feasibility local DAOs (cases 5, 2, 15, 36, 44) all read
     * this field, so they share one database instance.
     */
    private Provider<AirtelFtthDbSchema> provideRoomDbDaoProvider;

    /**
     * Not cached: each call goes back to the module's provideWorkManager with the application, so
     * whether one WorkManager is reused depends on that module method and not on this component.
     */
    private WorkManager workManager() {
        return AppModule_ProvideWorkManagerFactory
                .provideWorkManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Keys are fully qualified worker class names. HiltWorkerFactory looks up the class name that
     * WorkManager passes when it creates a worker, so a worker that is moved or renamed without
     * its key changing here is no longer built through these factories. WorkManager then falls
     * back to its default creation, which lacks the injected arguments.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
        // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so registering two
        // workers under one name fails when this map is built instead of one entry silently
        // replacing the other; the raw Provider casts bridge the Provider<Object> fields to the
        // declared value type.
        return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
                "com.dravibex.fiverse.surveyor.work_manager.ImageSyncWorker", (Provider) imageSyncWorker_AssistedFactoryProvider,
                "com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncWorker", (Provider) orderSyncWorker_AssistedFactoryProvider,
                "com.dravibex.fiverse.feature_polygon.work_manager.UpdateOrderApiCallWorker", (Provider) updateOrderApiCallWorker_AssistedFactoryProvider);
    }

    /**
     * Builds a new HiltWorkerFactory over a newly built map on each call; the map values are the
     * cached fields, so every factory made here hands out the same three assisted factories.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory
                .provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Not cached here, but its only caller is case 10, whose result DoubleCheck keeps, so one
     * interceptor normally serves the whole HTTP client.
     */
    private AppUpdateInterceptor appUpdateInterceptor() {
        return new AppUpdateInterceptor(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Sets the worker factory first and AppController second. Getting AppController runs case 19,
     * which needs UserRepository (case 4), which needs UserDao (case 5), which needs the database
     * (case 3). So if nothing has built the database yet, injecting the application creates it.
     */
    private FTTHApplication injectFTTHApplication2(FTTHApplication instance) {
        FTTHApplication_MembersInjector.injectHiltWorkerFactory(instance, hiltWorkerFactory());
        // The get() here resolves a DoubleCheck provider, so the application and any child
        // component that later reads appControllerProvider hold the same AppController.
        FTTHApplication_MembersInjector.injectAppController(instance, appControllerProvider.get());
        return instance;
    }

    /**
     * The application's own injection entry; the instance is changed in place and nothing is
     * returned, so callers rely on the members being set when this returns.
     */
    @Override
    public void injectFTTHApplication(FTTHApplication application) {
        injectFTTHApplication2(application);
    }

    /**
     * Always an empty set, so no binding in this graph contributes a value to this Hilt option,
     * and the library's default handling of fragment contexts stays in effect.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this component, so every retained component it
     * builds reads the same singleton providers through the static accessors below.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(
                singletonCImpl, 0);
    }

    /**
     * Like retainedComponentBuilder, this returns a new builder each time, and every service
     * component shares this component's cached objects.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl, 0);
    }

    /**
     * The application this component was created with; cases 3, 10, 11, 20, 30 and 34, as well as
     * workManager and appUpdateInterceptor, read it through the ApplicationContextModule
     * factories.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Every provider field must be assigned before any get(). The constructor makes no get() call,
     * so all three initialize methods finish before anything is resolved.
     */
    // The int parameter is unused; it only gives this entry point its own signature.
    public DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl(
            ApplicationContextModule applicationContextModuleParam, int i) {
        this(applicationContextModuleParam);
    }

    /**
     * The module is stored before the initialize calls; providers read it only when get() runs,
     * and because this constructor returns before any get() can happen, every case sees it set.
     */
    private DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl(
            ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
        // The 55 assignments are split into batches of 25, 25 and 5. All three methods must run,
        // because a field left null makes any case that reads it throw NullPointerException on its
        // first get().
        initialize(applicationContextModuleParam);
        initialize2(applicationContextModuleParam);
        initialize3(applicationContextModuleParam);

    }

    /**
     * Pairs each provider field with its case id. The ids don't follow field order: the database
     * is id 3 but is assigned first, and the surveyor local repository is id 1. Changing a binding
     * therefore means changing both the id here and the matching case label.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
        // DoubleCheck caches the first result under a lock, so simultaneous first calls from a
        // worker thread and the main thread still produce one database object.
        this.provideRoomDbDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<AirtelFtthDbSchema>(
                        singletonCImpl, 3));
        this.provideSurveyorLocalServiceDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SurveyorLocalServiceDao>(
                        singletonCImpl, 2));
        this.provideLoginDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<UserDao>(
                        singletonCImpl, 5));
        this.provideUserRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<UserRepository>(
                        singletonCImpl, 4));
        this.provideSurveyorLocalServiceRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SurveyorLocalServiceRepository>(
                        singletonCImpl, 1));
        this.provideAuthInterceptorProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<AuthInterceptor>(
                        singletonCImpl, 11));
        this.provideOkkHttpInterceptorProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<OkHttpClient>(
                        singletonCImpl, 10));
        this.provideRetrofitInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<Retrofit>(
                        singletonCImpl, 9));
        this.provideSurveyorApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SurveyorApiService>(
                        singletonCImpl, 8));
        this.provideSurveyorRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SurveyorRepository>(
                        singletonCImpl, 7));
        this.provideUploadImagesManagerProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<UploadImagesManager>(
                        singletonCImpl, 6));
        // SingleCheck caches without locking, so under a race two factory objects may be made.
        // Each factory only reads this component's shared providers and holds no state of its own,
        // so whichever one is kept behaves the same.
        this.imageSyncWorker_AssistedFactoryProvider = SingleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<Object>(
                        singletonCImpl, 0));
        // Same scheme as the ImageSyncWorker factory; id 12 builds the OrderSyncWorker factory.
        this.orderSyncWorker_AssistedFactoryProvider = SingleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<Object>(
                        singletonCImpl, 12));
        this.providePolygonDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PolygonDao>(
                        singletonCImpl, 15));
        this.providePolygonRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PolygonRepository>(
                        singletonCImpl, 14));
        this.providePolygonApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PolygonApiService>(
                        singletonCImpl, 18));
        this.providePolygonRemoteRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PolygonRepositoryRemote>(
                        singletonCImpl, 17));
        this.providePolygonUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PolygonUseCaseState>(
                        singletonCImpl, 16));
        // Id 13 builds the UpdateOrderApiCallWorker factory; it is assigned after the polygon
        // providers it reads, although with nothing resolved until later, only the id has to be
        // right.
        this.updateOrderApiCallWorker_AssistedFactoryProvider = SingleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<Object>(
                        singletonCImpl, 13));
        // Child components reach this same field through getAppControllerProvider and
        // providesAppControllerProvider, so all of them see the one AppController the application
        // holds.
        this.appControllerProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<AppController>(
                        singletonCImpl, 19));
        this.provideCircleLManagerInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<CircleKMLManager>(
                        singletonCImpl, 20));
        this.provideHomeApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<HomeApiService>(
                        singletonCImpl, 23));
        this.provideHomeRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<HomeRepository>(
                        singletonCImpl, 22));
        this.provideHomeUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<HomeUseCaseStates>(
                        singletonCImpl, 21));
        this.provideLoginApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LoginApiService>(
                        singletonCImpl, 26));
    }

    /**
     * Holds ids 24 to 49 except 26, which initialize assigned. The split follows count rather than
     * dependency, so a new binding can go into any of the three methods.
     */
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
        this.provideLoginRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LoginRepository>(
                        singletonCImpl, 25));
        this.provideLoginUseCasesProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LoginUseCasesStates>(
                        singletonCImpl, 24));
        this.providesEventApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<EventLogApiService>(
                        singletonCImpl, 29));
        this.providesEventLogRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<EventLogRepository>(
                        singletonCImpl, 28));
        this.providesEventLogUseCaseProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<EventLogUseCase>(
                        singletonCImpl, 27));
        this.providePersistenceManagerInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PersistenceManager>(
                        singletonCImpl, 30));
        this.provideSurveyorUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SurveyorUseCaseStates>(
                        singletonCImpl, 31));
        this.provideLogManagerDbDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LogManagerDbSchema>(
                        singletonCImpl, 34));
        this.provideLogManagerDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LogDao>(
                        singletonCImpl, 33));
        this.provideLogManagerRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LogManagerRepository>(
                        singletonCImpl, 32));
        this.providePermissionTrackerDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PermissionTrackerDao>(
                        singletonCImpl, 36));
        this.providePermissionTrackerRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<PermissionTrackerRepository>(
                        singletonCImpl, 35));
        this.logHelperProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<LogHelper>(
                        singletonCImpl, 37));
        this.provideAssignLeadsUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<AssignLeadUseCaseStates>(
                        singletonCImpl, 38));
        this.provideBoqFormUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<BoqFormUseCaseStates>(
                        singletonCImpl, 39));
        this.provideFeasibilityModuleApiServiceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FeasibilityModuleApiService>(
                        singletonCImpl, 42));
        this.provideFeasibilityRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FeasibilityModuleRepository>(
                        singletonCImpl, 41));
        this.provideFeasibilityModuleUseCasesProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FeasibilityModuleUseCaseStates>(
                        singletonCImpl, 40));
        this.provideFeasibilityLocalServiceDaoProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FeasibilityLocalServiceDao>(
                        singletonCImpl, 44));
        this.provideFeasibilityLocalServiceRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FeasibilityLocalServiceRepository>(
                        singletonCImpl, 43));
        this.provideOrderApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<OrderApiService>(
                        singletonCImpl, 47));
        this.provideOrderRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<OrderRepository>(
                        singletonCImpl, 46));
        this.provideOrderCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<OrderUseCaseStates>(
                        singletonCImpl, 45));
        this.provideFormUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<FormUseCaseStates>(
                        singletonCImpl, 48));
        this.provideCoreUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<CoreUseCaseStates>(
                        singletonCImpl, 49));
    }

    /**
     * Last batch, ids 50 to 54, ending with the search chain, whose repository (case 53) also
     * reads the surveyor local DAO built for id 2.
     */
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
        this.provideOrderDetailsCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<OrderDetailsUseCaseStates>(
                        singletonCImpl, 50));
        this.provideRaiseRequestUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<RaiseRequestUseCaseState>(
                        singletonCImpl, 51));
        this.provideSearchApiServiceInstanceProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SearchService>(
                        singletonCImpl, 54));
        this.provideSearchRepositoryProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SearchRepository>(
                        singletonCImpl, 53));
        this.provideSearchUseCaseStateProvider = DoubleCheck
                .provider(new DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.SwitchingProvider<SearchUseCaseStates>(
                        singletonCImpl, 52));
    }

    /**
     * Accessors through which the child components, which are separate classes, reach this
     * component's module and cached providers.
     */
    static Provider<AppController> getAppControllerProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.appControllerProvider;
    }

    /**
     * Returns the module itself rather than a provider, so callers build context-bound objects
     * from the same application instance this component uses.
     */
    static ApplicationContextModule getApplicationContextModule(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.applicationContextModule;
    }

    /**
     * Each accessor returns the cached provider rather than its value: nothing is created until
     * the caller invokes get(), and every caller then receives the same instance.
     */
    static Provider<LogHelper> logHelperProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.logHelperProvider;
    }

    static Provider<AssignLeadUseCaseStates> getProvideAssignLeadsUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideAssignLeadsUseCaseStateProvider;
    }

    static Provider<BoqFormUseCaseStates> getProvideBoqFormUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideBoqFormUseCaseStateProvider;
    }

    static Provider<CircleKMLManager> getProvideCircleLManagerInstanceProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideCircleLManagerInstanceProvider;
    }

    static Provider<CoreUseCaseStates> getProvideCoreUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideCoreUseCaseStateProvider;
    }

    static Provider<FeasibilityLocalServiceRepository> getProvideFeasibilityLocalServiceRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideFeasibilityLocalServiceRepositoryProvider;
    }

    static Provider<FeasibilityModuleUseCaseStates> getProvideFeasibilityModuleUseCasesProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideFeasibilityModuleUseCasesProvider;
    }

    static Provider<FormUseCaseStates> getProvideFormUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideFormUseCaseStateProvider;
    }

    static Provider<HomeUseCaseStates> getProvideHomeUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideHomeUseCaseStateProvider;
    }

    /**
     * Named without get like the shorter accessors, but it still returns the provider; the first
     * get() builds the log database (case 34) and log DAO (case 33).
     */
    static Provider<LogManagerRepository> provideLogManagerRepository(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideLogManagerRepositoryProvider;
    }

    static Provider<LoginUseCasesStates> getProvideLoginUseCasesProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideLoginUseCasesProvider;
    }

    static Provider<OrderUseCaseStates> getProvideOrderCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideOrderCaseStateProvider;
    }

    static Provider<OrderDetailsUseCaseStates> getProvideOrderDetailsCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideOrderDetailsCaseStateProvider;
    }

    static Provider<PermissionTrackerRepository> getProvidePermissionTrackerRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePermissionTrackerRepositoryProvider;
    }

    static Provider<PersistenceManager> getProvidePersistenceManagerInstanceProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePersistenceManagerInstanceProvider;
    }

    static Provider<PolygonRepository> getProvidePolygonRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePolygonRepositoryProvider;
    }

    static Provider<PolygonUseCaseState> getProvidePolygonUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePolygonUseCaseStateProvider;
    }

    static Provider<RaiseRequestUseCaseState> getProvideRaiseRequestUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideRaiseRequestUseCaseStateProvider;
    }

    /**
     * Hands out the main database provider directly, so a child class calling get() uses the same
     * database object the DAOs here read.
     */
    static Provider<AirtelFtthDbSchema> getProvideRoomDbDaoProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideRoomDbDaoProvider;
    }

    static Provider<SearchRepository> getProvideSearchRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideSearchRepositoryProvider;
    }

    static Provider<SearchUseCaseStates> getProvideSearchUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideSearchUseCaseStateProvider;
    }

    static Provider<SurveyorLocalServiceRepository> getProvideSurveyorLocalServiceRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideSurveyorLocalServiceRepositoryProvider;
    }

    static Provider<SurveyorUseCaseStates> getProvideSurveyorUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideSurveyorUseCaseStateProvider;
    }

    /**
     * The first get() on this provider (case 6) also builds both surveyor repositories and,
     * through the surveyor API service, the Retrofit and OkHttp chain.
     */
    static Provider<UploadImagesManager> getProvideUploadImagesManagerProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideUploadImagesManagerProvider;
    }

    /**
     * Many cases depend on UserRepository, so by the time a child calls get() here it is usually
     * already built; if it is not, the first call opens the main database.
     */
    static Provider<UserRepository> getProvideUserRepositoryProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideUserRepositoryProvider;
    }

    static Provider<EventLogUseCase> getProvidesEventLogUseCaseProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providesEventLogUseCaseProvider;
    }

    // The fragment component reaches the same members under these shorter names.
    static ApplicationContextModule applicationContextModule(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.applicationContextModule;
    }

    /**
     * Same field as getAppControllerProvider under another name; if either accessor returned a
     * different provider, the two groups of child classes would get separate AppController
     * instances.
     */
    static Provider<AppController> providesAppControllerProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.appControllerProvider;
    }

    /**
     * Same provider as getProvideCircleLManagerInstanceProvider; the first get() also builds the
     * polygon use-case state (case 16) and the HTTP stack behind it.
     */
    static Provider<CircleKMLManager> provideCircleLManagerInstance(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideCircleLManagerInstanceProvider;
    }

    static Provider<PermissionTrackerRepository> providePermissionTrackerRepository(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePermissionTrackerRepositoryProvider;
    }

    static Provider<PersistenceManager> providePersistenceManagerInstance(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePersistenceManagerInstanceProvider;
    }

    static Provider<PolygonRepository> providePolygonRepository(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providePolygonRepositoryProvider;
    }

    static Provider<SurveyorUseCaseStates> provideSurveyorUseCaseStateProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideSurveyorUseCaseStateProvider;
    }

    static Provider<UploadImagesManager> provideUploadImagesManager(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideUploadImagesManagerProvider;
    }

    static Provider<UserRepository> provideUserRepository(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.provideUserRepositoryProvider;
    }

    static Provider<EventLogUseCase> providesEventLogUseCase(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.providesEventLogUseCaseProvider;
    }

    /**
     * Returns a WorkManager rather than a provider and calls workManager() each time, so this
     * component does no caching for it.
     */
    static WorkManager getWorkManager(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        return singletonCImpl.workManager();
    }

    /**
     * One class serves all 55 bindings: the id picks a case in get(), and each case reads other
     * bindings through singletonCImpl's provider fields, so dependencies are resolved and cached
     * through the same wrappers every other caller uses.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        /**
         * Fixed at construction; ids 0 to 54 have cases, and any other value reaches the default
         * branch.
         */
        private final int id;

        /**
         * Creating a SwitchingProvider builds nothing; it only records the component and the id,
         * which is why the initialize methods can run in any order.
         */
        public SwitchingProvider(
                DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImplParam,
                int idParam) {
            this.singletonCImpl = singletonCImplParam;
            this.id = idParam;
        }

        /**
         * The casts are unchecked, so a field whose declared type doesn't match its id would fail
         * with ClassCastException where the caller uses the value, not inside this method.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call runs the chosen case again; only the DoubleCheck or SingleCheck wrapper
            // around this object prevents a second build, so calling a bare SwitchingProvider
            // would create a new object every time.
            switch (id) {
                // The factory object is cached by SingleCheck, but create runs for every
                // ImageSyncWorker that WorkManager starts, giving a new worker each time that uses
                // the shared local service repository.
                case 0:
                    // assisted factory for ImageSyncWorker
                    return (T) new WorkerAssistedFactory<ImageSyncWorker>() {
                        @Override
                        public ImageSyncWorker create(Context context, WorkerParameters parameters) {
                            ImageSyncWorker worker = new ImageSyncWorker(context, parameters, (SurveyorLocalServiceRepository) singletonCImpl.provideSurveyorLocalServiceRepositoryProvider.get());
                            // Construction comes before member injection, so UploadImagesManager
                            // is not yet set while the ImageSyncWorker constructor runs; only code
                            // that runs after create returns can rely on it.
                            return singletonCImpl.injectImageSyncWorker(worker);
                        }
                    };

                // Both arguments are cached singletons, the DAO from case 2 and the user
                // repository from case 4, and both sit on the same database from case 3.
                case 1:
                    // com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
                    return (T) AppModule_ProvideSurveyorLocalServiceRepositoryFactory.provideSurveyorLocalServiceRepository((SurveyorLocalServiceDao) singletonCImpl.provideSurveyorLocalServiceDaoProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                case 2:
                    // com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
                    return (T) AppModule_ProvideSurveyorLocalServiceDaoFactory.provideSurveyorLocalServiceDao((AirtelFtthDbSchema) singletonCImpl.provideRoomDbDaoProvider.get());

                // The only case that builds the main database, from the application context; cases
                // 2, 5, 15, 36 and 44 then share it through provideRoomDbDaoProvider.
                case 3:
                    // com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
                    return (T) AppModule_ProvideRoomDbDaoFactory.provideRoomDbDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Reached from cases 1, 11, 16, 19, 20, 21, 24 and 50; whichever of these runs
                // first creates the user DAO and, if needed, the database beneath it.
                case 4:
                    // com.dravibex.fiverse.feature_user.domain.repository.UserRepository
                    return (T) AppModule_ProvideUserRepositoryFactory.provideUserRepository((UserDao) singletonCImpl.provideLoginDaoProvider.get());

                case 5:
                    // com.dravibex.fiverse.feature_user.data.local.UserDao
                    return (T) AppModule_ProvideLoginDaoFactory.provideLoginDao((AirtelFtthDbSchema) singletonCImpl.provideRoomDbDaoProvider.get());

                // On a first get(), Java evaluates arguments left to right. The local repository
                // resolves first (1, then 2 and 4, with 5 and 3 beneath them), then the surveyor
                // repository (7, 8, 9, 10, 11). Each object is cached as soon as it is finished.
                case 6:
                    // com.dravibex.fiverse.utils.UploadImagesManager
                    return (T) AppModule_ProvideUploadImagesManagerFactory.provideUploadImagesManager((SurveyorLocalServiceRepository) singletonCImpl.provideSurveyorLocalServiceRepositoryProvider.get(), (SurveyorRepository) singletonCImpl.provideSurveyorRepositoryProvider.get());

                case 7:
                    // com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
                    return (T) AppModule_ProvideSurveyorRepositoryFactory.provideSurveyorRepository((SurveyorApiService) singletonCImpl.provideSurveyorApiServiceInstanceProvider.get());

                // One of eight API services built from the single Retrofit in case 9; cases 8, 18,
                // 23, 26, 29, 42, 47 and 54 all share one HTTP client and its interceptors.
                case 8:
                    // com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
                    return (T) AppModule_ProvideSurveyorApiServiceInstanceFactory.provideSurveyorApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                // The only Retrofit instance in the graph; building it first builds the
                // OkHttpClient from case 10.
                case 9:
                    // retrofit2.Retrofit
                    return (T) AppModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance((OkHttpClient) singletonCImpl.provideOkkHttpInterceptorProvider.get());

                // Arguments resolve left to right: the context, then AuthInterceptor (case 11,
                // which pulls in the user repository and database), then a new
                // AppUpdateInterceptor. Because this result is cached, these interceptors are the
                // ones every request goes through.
                case 10:
                    // okhttp3.OkHttpClient
                    return (T) AppModule_ProvideOkkHttpInterceptorFactory.provideOkkHttpInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (AuthInterceptor) singletonCImpl.provideAuthInterceptorProvider.get(), (AppUpdateInterceptor) singletonCImpl.appUpdateInterceptor());

                // The interceptor holds the user repository, so the HTTP stack depends on the
                // local database: the first network use opens it if nothing else has.
                case 11:
                    // com.dravibex.fiverse.network.AuthInterceptor
                    return (T) AppModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                // Each create makes a new OrderSyncWorker with its own SyncUserDrivenDataUseCase,
                // while the repositories inside that use case are shared singletons.
                case 12:
                    // assisted factory for OrderSyncWorker
                    return (T) new WorkerAssistedFactory<OrderSyncWorker>() {
                        @Override
                        public OrderSyncWorker create(Context context, WorkerParameters parameters) {
                            return new OrderSyncWorker(context, parameters, (SyncUserDrivenDataUseCase) singletonCImpl.syncUserDrivenDataUseCase());
                        }
                    };

                case 13:
                    // assisted factory for UpdateOrderApiCallWorker
                    return (T) new WorkerAssistedFactory<UpdateOrderApiCallWorker>() {
                        @Override
                        public UpdateOrderApiCallWorker create(Context context, WorkerParameters parameters) {
                            // Gets the shared polygon repository (case 14) and polygon use-case
                            // state (case 16); on first use the state also pulls in the remote
                            // repository, the Retrofit chain and the user repository.
                            return new UpdateOrderApiCallWorker(context, parameters, (PolygonRepository) singletonCImpl.providePolygonRepositoryProvider.get(), (PolygonUseCaseState) singletonCImpl.providePolygonUseCaseStateProvider.get());
                        }
                    };

                case 14:
                    // com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
                    return (T) AppModule_ProvidePolygonRepositoryFactory.providePolygonRepository((PolygonDao) singletonCImpl.providePolygonDaoProvider.get());

                case 15:
                    // com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
                    return (T) AppModule_ProvidePolygonDaoFactory.providePolygonDao((AirtelFtthDbSchema) singletonCImpl.provideRoomDbDaoProvider.get());

                // The first get() resolves the remote repository first (17, then 18, then 9), then
                // the local polygon repository (14, then 15, then 3), then the user repository
                // (4).
                case 16:
                    // com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
                    return (T) AppModule_ProvidePolygonUseCaseStateFactory.providePolygonUseCaseState((PolygonRepositoryRemote) singletonCImpl.providePolygonRemoteRepositoryProvider.get(), (PolygonRepository) singletonCImpl.providePolygonRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                case 17:
                    // com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
                    return (T) AppModule_ProvidePolygonRemoteRepositoryFactory.providePolygonRemoteRepository((PolygonApiService) singletonCImpl.providePolygonApiServiceInstanceProvider.get());

                case 18:
                    // com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
                    return (T) AppModule_ProvidePolygonApiServiceInstanceFactory.providePolygonApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                // Built with its constructor rather than a module method; application injection
                // reads it, so it is among the earliest objects created.
                case 19:
                    // com.dravibex.fiverse.utils.AppController
                    return (T) new AppController((UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                // Needs the polygon use-case state (case 16), so its first get() also builds the
                // polygon repositories and the HTTP stack.
                case 20:
                    // com.dravibex.fiverse.network.CircleKMLManager
                    return (T) AppModule_ProvideCircleLManagerInstanceFactory.provideCircleLManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (PolygonUseCaseState) singletonCImpl.providePolygonUseCaseStateProvider.get());

                // Shares the home repository with cases 38, 39 and 50, so all four home-related
                // state holders work through one HomeRepository and one HomeApiService.
                case 21:
                    // com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates
                    return (T) AppModule_ProvideHomeUseCaseStateFactory.provideHomeUseCaseState((HomeRepository) singletonCImpl.provideHomeRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                case 22:
                    // com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
                    return (T) AppModule_ProvideHomeRepositoryFactory.provideHomeRepository((HomeApiService) singletonCImpl.provideHomeApiServiceInstanceProvider.get());

                case 23:
                    // com.dravibex.fiverse.feature_home.data.remote.HomeApiService
                    return (T) AppModule_ProvideHomeApiServiceInstanceFactory.provideHomeApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                case 24:
                    // com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
                    return (T) AppModule_ProvideLoginUseCasesFactory.provideLoginUseCases((LoginRepository) singletonCImpl.provideLoginRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

                case 25:
                    // com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
                    return (T) AppModule_ProvideLoginRepositoryFactory.provideLoginRepository((LoginApiService) singletonCImpl.provideLoginApiServiceInstanceProvider.get());

                case 26:
                    // com.dravibex.fiverse.feature_user.data.remote.LoginApiService
                    return (T) AppModule_ProvideLoginApiServiceInstanceFactory.provideLoginApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                // A chain of three steps (27, 28, 29) that ends at Retrofit; each step is cached,
                // so the API service is created once even when only the repository is requested
                // directly.
                case 27:
                    // com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
                    return (T) AppModule_ProvidesEventLogUseCaseFactory.providesEventLogUseCase((EventLogRepository) singletonCImpl.providesEventLogRepositoryProvider.get());

                case 28:
                    // com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository
                    return (T) AppModule_ProvidesEventLogRepositoryFactory.providesEventLogRepository((EventLogApiService) singletonCImpl.providesEventApiServiceInstanceProvider.get());

                case 29:
                    // com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
                    return (T) AppModule_ProvidesEventApiServiceInstanceFactory.providesEventApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                // Needs only the context, so it can be created without touching the database or
                // the network.
                case 30:
                    // com.dravibex.fiverse.utils.PersistenceManager
                    return (T) AppModule_ProvidePersistenceManagerInstanceFactory.providePersistenceManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // Combines the remote surveyor repository (7), the local surveyor repository (1)
                // and the polygon remote repository (17); these are the same instances that other
                // cases receive.
                case 31:
                    // com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
                    return (T) AppModule_ProvideSurveyorUseCaseStateFactory.provideSurveyorUseCaseState((SurveyorRepository) singletonCImpl.provideSurveyorRepositoryProvider.get(), (SurveyorLocalServiceRepository) singletonCImpl.provideSurveyorLocalServiceRepositoryProvider.get(), (PolygonRepositoryRemote) singletonCImpl.providePolygonRemoteRepositoryProvider.get());

                case 32:
                    // com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository
                    return (T) AppModule_ProvideLogManagerRepositoryFactory.provideLogManagerRepository((LogDao) singletonCImpl.provideLogManagerDaoProvider.get());

                case 33:
                    // com.dravibex.fiverse.feature_log_manager.data.local.LogDao
                    return (T) AppModule_ProvideLogManagerDaoFactory.provideLogManagerDao((LogManagerDbSchema) singletonCImpl.provideLogManagerDbDaoProvider.get());

                // Built from the context alone and separate from case 3, so nothing in the main
                // database chain triggers its creation.
                case 34:
                    // com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema
                    return (T) AppModule_ProvideLogManagerDbDaoFactory.provideLogManagerDbDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                // The permission tracker chain (35, then 36, then 3) is local only and never
                // touches Retrofit.
                case 35:
                    // com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
                    return (T) AppModule_ProvidePermissionTrackerRepositoryFactory.providePermissionTrackerRepository((PermissionTrackerDao) singletonCImpl.providePermissionTrackerDaoProvider.get());

                case 36:
                    // com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
                    return (T) AppModule_ProvidePermissionTrackerDaoFactory.providePermissionTrackerDao((AirtelFtthDbSchema) singletonCImpl.provideRoomDbDaoProvider.get());

                // Has no dependencies but is still wrapped by DoubleCheck, so every consumer
                // shares one LogHelper.
                case 37:
                    // com.dravibex.fiverse.utils.LogHelper
                    return (T) new LogHelper();

                // Reads only the home repository, unlike case 21, which also takes the user
                // repository.
                case 38:
                    // com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates
                    return (T) AppModule_ProvideAssignLeadsUseCaseStateFactory.provideAssignLeadsUseCaseState((HomeRepository) singletonCImpl.provideHomeRepositoryProvider.get());

                case 39:
                    // com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates
                    return (T) AppModule_ProvideBoqFormUseCaseStateFactory.provideBoqFormUseCaseState((HomeRepository) singletonCImpl.provideHomeRepositoryProvider.get());

                case 40:
                    // com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
                    return (T) AppModule_ProvideFeasibilityModuleUseCasesFactory.provideFeasibilityModuleUseCases((FeasibilityModuleRepository) singletonCImpl.provideFeasibilityRepositoryProvider.get());

                // The feasibility chain runs 40, 41, 42 and ends at Retrofit (case 9), so
                // feasibility calls share the same HTTP client as every other API service.
                case 41:
                    // com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
                    return (T) AppModule_ProvideFeasibilityRepositoryFactory.provideFeasibilityRepository((FeasibilityModuleApiService) singletonCImpl.provideFeasibilityModuleApiServiceProvider.get());

                case 42:
                    // com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
                    return (T) AppModule_ProvideFeasibilityModuleApiServiceFactory.provideFeasibilityModuleApiService((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                case 43:
                    // com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository
                    return (T) AppModule_ProvideFeasibilityLocalServiceRepositoryFactory.provideFeasibilityLocalServiceRepository((FeasibilityLocalServiceDao) singletonCImpl.provideFeasibilityLocalServiceDaoProvider.get());

                // Built from the main database (case 3), alongside the other local DAOs.
                case 44:
                    // com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
                    return (T) AppModule_ProvideFeasibilityLocalServiceDaoFactory.provideFeasibilityLocalServiceDao((AirtelFtthDbSchema) singletonCImpl.provideRoomDbDaoProvider.get());

                case 45:
                    // com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates
                    return (T) AppModule_ProvideOrderCaseStateFactory.provideOrderCaseState((OrderRepository) singletonCImpl.provideOrderRepositoryProvider.get());

                case 46:
                    // com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
                    return (T) AppModule_ProvideOrderRepositoryFactory.provideOrderRepository((OrderApiService) singletonCImpl.provideOrderApiServiceInstanceProvider.get());

                case 47:
                    // com.dravibex.fiverse.feature_orders.data.OrderApiService
                    return (T) AppModule_ProvideOrderApiServiceInstanceFactory.provideOrderApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                // Takes the local polygon repository, the remote one and PersistenceManager (case
                // 30), resolved in that order.
                case 48:
                    // com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates
                    return (T) AppModule_ProvideFormUseCaseStateFactory.provideFormUseCaseState((PolygonRepository) singletonCImpl.providePolygonRepositoryProvider.get(), (PolygonRepositoryRemote) singletonCImpl.providePolygonRemoteRepositoryProvider.get(), (PersistenceManager) singletonCImpl.providePersistenceManagerInstanceProvider.get());

                case 49:
                    // com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates
                    return (T) AppModule_ProvideCoreUseCaseStateFactory.provideCoreUseCaseState((SurveyorRepository) singletonCImpl.provideSurveyorRepositoryProvider.get());

                // Reuses the home repository, user repository and polygon remote repository that
                // other cases already share; none of them is rebuilt here.
                case 50:
                    // com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates
                    return (T) AppModule_ProvideOrderDetailsCaseStateFactory.provideOrderDetailsCaseState((HomeRepository) singletonCImpl.provideHomeRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (PolygonRepositoryRemote) singletonCImpl.providePolygonRemoteRepositoryProvider.get());

                case 51:
                    // com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState
                    return (T) AppModule_ProvideRaiseRequestUseCaseStateFactory.provideRaiseRequestUseCaseState((PolygonRepositoryRemote) singletonCImpl.providePolygonRemoteRepositoryProvider.get());

                case 52:
                    // com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates
                    return (T) AppModule_ProvideSearchUseCaseStateFactory.provideSearchUseCaseState((SearchRepository) singletonCImpl.provideSearchRepositoryProvider.get());

                // Combines the local DAO from case 2 with the search API service from case 54;
                // that DAO is the same object the surveyor local repository uses.
                case 53:
                    // com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
                    return (T) AppModule_ProvideSearchRepositoryFactory.provideSearchRepository((SurveyorLocalServiceDao) singletonCImpl.provideSurveyorLocalServiceDaoProvider.get(), (SearchService) singletonCImpl.provideSearchApiServiceInstanceProvider.get());

                case 54:
                    // com.dravibex.fiverse.feature_search.data.SearchService
                    return (T) AppModule_ProvideSearchApiServiceInstanceFactory.provideSearchApiServiceInstance((Retrofit) singletonCImpl.provideRetrofitInstanceProvider.get());

                default:
                    // Reached only with an id outside 0 to 54; the AssertionError carries that id,
                    // so a binding with a mismatched id fails at its first get().
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Not cached: each call makes a new use case, and the OrderSyncWorker factory calls it once
     * per worker.
     */
    private SyncUserDrivenDataUseCase syncUserDrivenDataUseCase() {
        // Fetched before the local repository, so on a cold start the Retrofit chain, and through
        // AuthInterceptor the main database, is built first.
        SurveyorRepository surveyorRepository = provideSurveyorRepositoryProvider.get();
        SurveyorLocalServiceRepository localServiceRepository = provideSurveyorLocalServiceRepositoryProvider.get();
        // The constructor takes the local repository first and the remote one second, the reverse
        // of the fetch order above; the two types differ, so a swap would not compile.
        return new SyncUserDrivenDataUseCase(localServiceRepository, surveyorRepository);
    }

    /**
     * Sets the fields ImageSyncWorker marks for injection after its constructor has run, and
     * returns the same instance so case 0 can return it directly.
     */
    private ImageSyncWorker injectImageSyncWorker(ImageSyncWorker instance) {
        // Takes the cached UploadImagesManager; its first get() (case 6) builds both surveyor
        // repositories and the network stack.
        ImageSyncWorker_MembersInjector.injectUploadImagesManager(instance, provideUploadImagesManagerProvider.get());
        return instance;
    }
}
