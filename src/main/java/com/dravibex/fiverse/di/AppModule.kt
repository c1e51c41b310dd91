/*
 * Builds the app-wide object graph for Hilt: Dagger calls each @Provides method, through a
 * matching factory, to create one dependency from the ones it receives as parameters. Every
 * binding except provideWorkManager is @Singleton, so each is built once and shared. The layers
 * run from two Room databases and a Preferences DataStore, through one OkHttpClient and one
 * Retrofit, to repositories over DAOs or services, and then to state holders that bundle use cases
 * over those repositories. Dagger orders construction by parameters, so the network stack waits on
 * UserRepository through AuthInterceptor.
 */
package com.dravibex.fiverse.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.core.data.local.FeasibilityLocalServiceDao
import com.dravibex.fiverse.core.data.local.database.MIGRATION_1_2
import com.dravibex.fiverse.core.data.local.database.MIGRATION_2_3
import com.dravibex.fiverse.core.data.local.database.MIGRATION_3_4
import com.dravibex.fiverse.core.data.local.database.MIGRATION_4_5
import com.dravibex.fiverse.core.data.repositoryImpl.FeasibilityLocalServiceRepositoryImpl
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository
import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates
import com.dravibex.fiverse.core.domain.use_cases.GetGisLayerUseCase
import com.dravibex.fiverse.core.domain.use_cases.direction.GetDirectionUseCase
import com.dravibex.fiverse.datastore.UserRepositoryDS
import com.dravibex.fiverse.datastore.UserRepositoryDSImpl
import com.dravibex.fiverse.feasibility_module.data.FeasibilityModuleApiService
import com.dravibex.fiverse.feasibility_module.data.repositoryimpl.FeasibilityModuleRepositoryImpl
import com.dravibex.fiverse.feasibility_module.domain.repository.FeasibilityModuleRepository
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetFeasibilityLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetNewUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeFilterDataUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeGridLayerUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.GetXfeUserListingUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendFeedbackUseCase
import com.dravibex.fiverse.feasibility_module.domain.use_cases.SendXfeCallUseCase
import com.dravibex.fiverse.feature_home.data.remote.HomeApiService
import com.dravibex.fiverse.feature_home.data.repositoryimpl.HomeRepositoryImpl
import com.dravibex.fiverse.feature_home.domain.repository.HomeRepository
import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_case_states.ChildOrderUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates
import com.dravibex.fiverse.feature_home.domain.use_cases.AssignPlanningLeadUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.ChildOrderUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetBoqFormUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetLeadsUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetOrderHistoryUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetRoleListUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.GetSummaryUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateBoqFormUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdatePlanningApprovalUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UpdateReassignOrderUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.UploadFileUseCase
import com.dravibex.fiverse.feature_home.domain.use_cases.ViewSummaryUseCase
import com.dravibex.fiverse.feature_log_manager.data.EventLogApiService
import com.dravibex.fiverse.feature_log_manager.data.local.LogDao
import com.dravibex.fiverse.feature_log_manager.data.local.LogManagerDbSchema
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.EventLogRemoteRepositoryImpl
import com.dravibex.fiverse.feature_log_manager.data.repository_impl.LogManagerRepositoryImpl
import com.dravibex.fiverse.feature_log_manager.domain.repository.EventLogRepository
import com.dravibex.fiverse.feature_log_manager.domain.repository.LogManagerRepository
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase
import com.dravibex.fiverse.feature_map_filters.domain.usecases.MapFilterDataUseCase
import com.dravibex.fiverse.feature_orders.data.OrderApiService
import com.dravibex.fiverse.feature_orders.data.repositoryimpl.OrderRepositoryImpl
import com.dravibex.fiverse.feature_orders.domain.repository.OrderRepository
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetCirclesUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetSelfOrdersUseCase
import com.dravibex.fiverse.feature_orders.domain.use_cases.GetStatusListUseCase
import com.dravibex.fiverse.feature_permission_tracker.data.local.dao.PermissionTrackerDao
import com.dravibex.fiverse.feature_permission_tracker.data.repository.PermissionTrackerRepositoryImpl
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository
import com.dravibex.fiverse.feature_polygon.data.local.PolygonDao
import com.dravibex.fiverse.feature_polygon.data.remote.PolygonApiService
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryImpl
import com.dravibex.fiverse.feature_polygon.data.repositoryimpl.PolygonRepositoryRemoteImpl
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepositoryRemote
import com.dravibex.fiverse.feature_polygon.domain.usecase.SaveUnSyncPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetCompetitorOperatorListUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.GetFormUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.form.SaveFormUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.CreateOrderUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.GetCircleUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.SubPolygonUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderStatusUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.order.UpdateOrderUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase.raiseRequest.RaiseRequestUseCase
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState
import com.dravibex.fiverse.feature_search.data.SearchService
import com.dravibex.fiverse.feature_search.data.repositoryImpl.SearchRepositoryImpl
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates
import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchGisUseCase
import com.dravibex.fiverse.feature_search.domain.use_cases.GetSearchPlaceUseCase
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.data.local.UserDao
import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.repository.LoginRepository
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository
import com.dravibex.fiverse.feature_user.domain.usecase.ConfirmMobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ForgotPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.IntentLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.LogOutUserUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.MobileLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ResetPasswordUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SendOtpUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.SsoLoginUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.ValidateAuthCodeUseCase
import com.dravibex.fiverse.feature_user.domain.usecase.VerifyOtpUseCase
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates
import com.dravibex.fiverse.network.AppUpdateInterceptor
import com.dravibex.fiverse.network.AuthInterceptor
import com.dravibex.fiverse.network.CircleKMLManager
import com.dravibex.fiverse.network.NetworkUtil
import com.dravibex.fiverse.surveyor.data.local.SurveyorLocalServiceDao
import com.dravibex.fiverse.surveyor.data.remote.SurveyorApiService
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorLocalServiceRepositoryImpl
import com.dravibex.fiverse.surveyor.data.repositoryImpl.SurveyorRepositoryImpl
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorRepository
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates
import com.dravibex.fiverse.surveyor.domain.use_cases.FetchUserDrivenDataUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetMasterDataUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetSnappedToRoadPointsUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.GetVisionLayersUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SubmitJsonUseCase
import com.dravibex.fiverse.surveyor.domain.use_cases.SyncUserDrivenDataUseCase
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.UploadImagesManager
import com.dravibex.fiverse.utils.utilities.Utility
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Builds four lead use cases over the same HomeRepository instance and bundles them; the
     * arguments are positional, so their order must follow the AssignLeadUseCaseStates
     * constructor.
     */
    @Provides
    @Singleton
    fun provideAssignLeadsUseCaseState(repository: HomeRepository): AssignLeadUseCaseStates =
            Preconditions.checkNotNullFromProvides(AssignLeadUseCaseStates(GetLeadsUseCase(repository),
                    AssignPlanningLeadUseCase(repository), GetRoleListUseCase(repository),
                    UpdateReassignOrderUseCase(repository)))

    /**
     * The ApplicationContext qualifier makes Hilt pass the application context, which lives as
     * long as this singleton. The OkHttpClient depends on this interceptor, so no API service can
     * exist until UserRepository, UserDao and the AirtelFFTH database have been built.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(@ApplicationContext context: Context, repository: UserRepository):
            AuthInterceptor = Preconditions.checkNotNullFromProvides(AuthInterceptor(
            context, repository))

    /**
     * Bundles the get and update BOQ form use cases, both over the shared HomeRepository, in the
     * order the BoqFormUseCaseStates constructor expects.
     */
    @Provides
    @Singleton
    fun provideBoqFormUseCaseState(repository: HomeRepository): BoqFormUseCaseStates =
            Preconditions.checkNotNullFromProvides(BoqFormUseCaseStates(GetBoqFormUseCase(repository),
                    UpdateBoqFormUseCase(repository)))

    /**
     * Dagger must still resolve a HomeRepository to call this, so requesting
     * ChildOrderUseCaseStates first builds the home service, Retrofit and the HTTP client.
     */
    @Provides
    @Singleton
    fun provideChildOrderUseCaseState(repository: HomeRepository): ChildOrderUseCaseStates {
        // The use case is built, but the states object takes no arguments.
        ChildOrderUseCase(repository)
        return Preconditions.checkNotNullFromProvides(ChildOrderUseCaseStates())
    }

    /**
     * Depends on PolygonUseCaseState, so obtaining the manager first builds the polygon
     * repositories, the polygon DAO, the AirtelFFTH database and the polygon API service.
     */
    @Provides
    @Singleton
    fun provideCircleLManagerInstance(
        @ApplicationContext context: Context,
        repository: UserRepository,
        stateProvider: PolygonUseCaseState
    ): CircleKMLManager = Preconditions.checkNotNullFromProvides(CircleKMLManager(
            context, repository, stateProvider))

    /**
     * The core GIS layer use case runs over SurveyorRepository, so it shares SurveyorApiService
     * and the common Retrofit client.
     */
    @Provides
    @Singleton
    fun provideCoreUseCaseState(repository: SurveyorRepository): CoreUseCaseStates =
            Preconditions.checkNotNullFromProvides(CoreUseCaseStates(GetGisLayerUseCase(repository)))

    /**
     * Because the DataStore is a parameter here, asking for UserRepositoryDS makes Dagger create
     * the DataStore singleton first.
     */
    @Provides
    @Singleton
    fun provideDataStoreRepository(dataStore: DataStore<Preferences>): UserRepositoryDS =
            Preconditions.checkNotNullFromProvides(UserRepositoryDSImpl())

    /**
     * Takes the DAO from the shared AirtelFFTH database, the same one that backs the user,
     * polygon, permission-tracker and surveyor DAOs.
     */
    @Provides
    @Singleton
    fun provideFeasibilityLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
            FeasibilityLocalServiceDao =
            Preconditions.checkNotNullFromProvides(airtelFtthDbSchema.feasibilityLocalServiceDao())

    /**
     * Wraps the feasibility DAO; as a singleton, every injection site shares this one repository.
     */
    @Provides
    @Singleton
    fun provideFeasibilityLocalServiceRepository(feasibilityLocalServiceDao:
            FeasibilityLocalServiceDao): FeasibilityLocalServiceRepository =
            Preconditions.checkNotNullFromProvides(FeasibilityLocalServiceRepositoryImpl(feasibilityLocalServiceDao))

    /**
     * Retrofit.create returns an implementation of the annotated interface that sends each call
     * through the shared client, base URL and Moshi converter.
     */
    @Provides
    @Singleton
    fun provideFeasibilityModuleApiService(retrofit: Retrofit): FeasibilityModuleApiService =
            Preconditions.checkNotNullFromProvides(retrofit.create(FeasibilityModuleApiService::class.java))

    /**
     * Builds seven feasibility use cases over one repository; the arguments are positional, so
     * reorder them only together with the FeasibilityModuleUseCaseStates constructor.
     */
    @Provides
    @Singleton
    fun provideFeasibilityModuleUseCases(repository: FeasibilityModuleRepository):
            FeasibilityModuleUseCaseStates =
            Preconditions.checkNotNullFromProvides(FeasibilityModuleUseCaseStates(SendFeedbackUseCase(repository),
                    GetXfeGridLayerUseCase(repository), GetFeasibilityLayerUseCase(repository),
                    GetXfeFilterDataUseCase(repository), GetXfeUserListingUseCase(repository),
                    SendXfeCallUseCase(repository), GetNewUserListingUseCase(repository)))

    /**
     * This repository reads only from the remote feasibility service; local feasibility data goes
     * through the separate FeasibilityLocalServiceRepository binding.
     */
    @Provides
    @Singleton
    public fun provideFeasibilityRepository(feasibilityModuleApiService:
            FeasibilityModuleApiService): FeasibilityModuleRepository =
        Preconditions.checkNotNullFromProvides(FeasibilityModuleRepositoryImpl(feasibilityModuleApiService))

    /**
     * Save and get form use cases mix the local and remote polygon repositories in different
     * argument orders, and GetFormUseCase also takes PersistenceManager; each list must match its
     * own constructor.
     */
    @Provides
    @Singleton
    public fun provideFormUseCaseState(polygonRepository: PolygonRepository,
            polygonRepositoryRemote: PolygonRepositoryRemote,
            persistenceManager: PersistenceManager): FormUseCaseStates =
        Preconditions.checkNotNullFromProvides(FormUseCaseStates(
                SaveFormUseCase(polygonRepository, polygonRepositoryRemote),
                GetCompetitorOperatorListUseCase(polygonRepositoryRemote),
                GetFormUseCase(polygonRepositoryRemote, polygonRepository, persistenceManager)))

    /**
     * Same Retrofit pattern as the other services, so home calls pass through the auth and
     * app-update interceptors too.
     */
    @Provides
    @Singleton
    public fun provideHomeApiServiceInstance(retrofit: Retrofit): HomeApiService =
        Preconditions.checkNotNullFromProvides(retrofit.create(HomeApiService::class.java))

    /**
     * Every home-area use case in this module receives this single HomeRepository.
     */
    @Provides
    @Singleton
    public fun provideHomeRepository(homeApiService: HomeApiService): HomeRepository =
        Preconditions.checkNotNullFromProvides(HomeRepositoryImpl(homeApiService))

    /**
     * Pairs the summary use case with GetMasterDataUseCase from the surveyor package; both take
     * the home repository first and the user repository second.
     */
    @Provides
    @Singleton
    public fun provideHomeUseCaseState(homeRepository: HomeRepository,
            userRepository: UserRepository): HomeUseCaseStates =
        Preconditions.checkNotNullFromProvides(HomeUseCaseStates(
                GetSummaryUseCase(homeRepository, userRepository),
                GetMasterDataUseCase(homeRepository, userRepository)))

    /**
     * Dagger creates the log database before this DAO, because the database is this method's
     * parameter.
     */
    @Provides
    @Singleton
    public fun provideLogManagerDao(logManagerDbSchema: LogManagerDbSchema): LogDao =
        Preconditions.checkNotNullFromProvides(logManagerDbSchema.getLogDao())

    /**
     * Opens a separate Room file named LOG_MANAGER, apart from the AirtelFFTH database; build()
     * does not open the file, which happens on first access.
     */
    @Provides
    @Singleton
    public fun provideLogManagerDbDao(@ApplicationContext context: Context): LogManagerDbSchema =
        Preconditions.checkNotNullFromProvides(
            Room.databaseBuilder(context, LogManagerDbSchema::class.java, "LOG_MANAGER").build())

    /**
     * Locally stored log entries go through this repository, while remote event logs use
     * EventLogRepository further down.
     */
    @Provides
    @Singleton
    public fun provideLogManagerRepository(logDao: LogDao): LogManagerRepository =
        Preconditions.checkNotNullFromProvides(LogManagerRepositoryImpl(logDao))

    /**
     * Login calls use the same OkHttpClient as every other service, so AuthInterceptor also sees
     * login requests.
     */
    @Provides
    @Singleton
    public fun provideLoginApiServiceInstance(retrofit: Retrofit): LoginApiService =
        Preconditions.checkNotNullFromProvides(retrofit.create(LoginApiService::class.java))

    /**
     * This DAO feeds UserRepository, which AuthInterceptor and several use cases depend on.
     */
    @Provides
    @Singleton
    public fun provideLoginDao(airtelFtthDbSchema: AirtelFtthDbSchema): UserDao =
        Preconditions.checkNotNullFromProvides(airtelFtthDbSchema.userDao())

    /**
     * LoginRepository talks only to the login API; use cases that also need local user data
     * receive UserRepository separately.
     */
    @Provides
    @Singleton
    public fun provideLoginRepository(loginApiService: LoginApiService): LoginRepository =
        Preconditions.checkNotNullFromProvides(LoginRepositoryImpl(loginApiService))

    /**
     * Builds ten login use cases; only SSO, intent login, OTP verification and logout also take
     * the UserRepository.
     */
    @Provides
    @Singleton
    public fun provideLoginUseCases(loginRepository: LoginRepository,
            userRepository: UserRepository): LoginUseCasesStates {
        // Each use case is a new object, but all of them share the same two repository singletons.
        val mobileLoginUseCase = MobileLoginUseCase(loginRepository)
        val confirmMobileLoginUseCase = ConfirmMobileLoginUseCase(loginRepository)
        val ssoLoginUseCase = SsoLoginUseCase(loginRepository, userRepository)
        val intentLoginUseCase = IntentLoginUseCase(loginRepository, userRepository)
        val validateAuthCodeUseCase = ValidateAuthCodeUseCase(loginRepository)
        val sendOtpUseCase = SendOtpUseCase(loginRepository)
        val verifyOtpUseCase = VerifyOtpUseCase(loginRepository, userRepository)
        val resetPasswordUseCase = ResetPasswordUseCase(loginRepository)
        val forgotPasswordUseCase = ForgotPasswordUseCase(loginRepository)
        val logOutUserUseCase = LogOutUserUseCase(loginRepository, userRepository)
        // Forgot-password comes before reset-password in the constructor
        return Preconditions.checkNotNullFromProvides(LoginUseCasesStates(mobileLoginUseCase,
                confirmMobileLoginUseCase, ssoLoginUseCase, intentLoginUseCase, validateAuthCodeUseCase,
                sendOtpUseCase, verifyOtpUseCase, forgotPasswordUseCase, resetPasswordUseCase,
                logOutUserUseCase))
    }

    /**
     * Builds the single HTTP client that every Retrofit service in this module shares.
     */
    @Provides
    @Singleton
    public fun provideOkkHttpInterceptor(
        @ApplicationContext context: Context,
        authInterceptor: AuthInterceptor,
        appUpdateInterceptor: com.dravibex.fiverse.network.AppUpdateInterceptor,
    ): OkHttpClient {
        // addInterceptor appends, so the auth interceptor comes after any application interceptors
        // the NetworkUtil builder already holds and before the app-update one.
        val builder = NetworkUtil.newClientBuilder().addInterceptor(authInterceptor)
        val unit = TimeUnit.MINUTES
        // Connect and read time out after 3 minutes each, writes after 10; for example, an upload
        // that writes no bytes for 10 minutes fails. A request passes the auth interceptor before
        // the app-update one, and its response reaches the app-update interceptor first.
        return Preconditions.checkNotNullFromProvides(builder.connectTimeout(3L, unit).readTimeout(3L, unit)
            .writeTimeout(10L, unit).addInterceptor(appUpdateInterceptor).build())
    }

    /**
     * The order endpoints share the base URL, client and converter with every other service.
     */
    @Provides
    @Singleton
    public fun provideOrderApiServiceInstance(retrofit: Retrofit): OrderApiService {
        val service: OrderApiService = retrofit.create(OrderApiService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }

    /**
     * Four order use cases over the single OrderRepository, passed in constructor order.
     */
    @Provides
    @Singleton
    public fun provideOrderCaseState(repository: OrderRepository): OrderUseCaseStates =
        Preconditions.checkNotNullFromProvides(OrderUseCaseStates(GetOrdersUseCase(repository),
            GetSelfOrdersUseCase(repository), GetCirclesUseCase(repository),
            GetStatusListUseCase(repository)))

    /**
     * Builds five order-detail use cases; only UpdatePlanningApprovalUseCase also needs the user
     * and remote polygon repositories. Its ChildOrderUseCase is a separate instance from the one
     * built in provideChildOrderUseCaseState.
     */
    @Provides
    @Singleton
    public fun provideOrderDetailsCaseState(
        repository: HomeRepository,
        userRepository: UserRepository,
        remote: PolygonRepositoryRemote,
    ): OrderDetailsUseCaseStates =
        Preconditions.checkNotNullFromProvides(OrderDetailsUseCaseStates(GetOrderHistoryUseCase(repository),
            UpdatePlanningApprovalUseCase(repository, userRepository, remote), ChildOrderUseCase(repository),
            UploadFileUseCase(repository), ViewSummaryUseCase(repository)))

    /**
     * OrderRepository is built over the order service alone.
     */
    @Provides
    @Singleton
    public fun provideOrderRepository(service: OrderApiService): OrderRepository =
        Preconditions.checkNotNullFromProvides(OrderRepositoryImpl(service))

    /**
     * Permission-tracker rows also live in the AirtelFFTH database.
     */
    @Provides
    @Singleton
    public fun providePermissionTrackerDao(schema: AirtelFtthDbSchema): PermissionTrackerDao =
        Preconditions.checkNotNullFromProvides(schema.permissionTrackerDao())

    /**
     * Wraps the permission-tracker DAO as one shared repository.
     */
    @Provides
    @Singleton
    public fun providePermissionTrackerRepository(dao: PermissionTrackerDao):
        PermissionTrackerRepository =
        Preconditions.checkNotNullFromProvides(PermissionTrackerRepositoryImpl(dao))

    /**
     * Receives the application context through the qualifier; GetFormUseCase gets this same
     * instance.
     */
    @Provides
    @Singleton
    public fun providePersistenceManagerInstance(@ApplicationContext context: Context): PersistenceManager =
        Preconditions.checkNotNullFromProvides(PersistenceManager(context))

    /**
     * The remote polygon repository is this service's only consumer in this module.
     */
    @Provides
    @Singleton
    public fun providePolygonApiServiceInstance(retrofit: Retrofit): PolygonApiService {
        val service: PolygonApiService = retrofit.create(PolygonApiService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }

    /**
     * Local polygon storage comes from the AirtelFFTH database.
     */
    @Provides
    @Singleton
    public fun providePolygonDao(schema: AirtelFtthDbSchema): PolygonDao =
        Preconditions.checkNotNullFromProvides(schema.polygonDao())

    /**
     * This one remote repository is shared by the form, polygon, raise-request, order-detail and
     * surveyor state holders.
     */
    @Provides
    @Singleton
    public fun providePolygonRemoteRepository(service: PolygonApiService): PolygonRepositoryRemote =
        Preconditions.checkNotNullFromProvides(PolygonRepositoryRemoteImpl(service))

    /**
     * Local polygon repository over the DAO, paired with the remote one wherever a use case needs
     * both.
     */
    @Provides
    @Singleton
    public fun providePolygonRepository(dao: PolygonDao): PolygonRepository =
        Preconditions.checkNotNullFromProvides(PolygonRepositoryImpl(dao))

    /**
     * Builds seven polygon use cases over the local, remote and user repositories.
     * CircleKMLManager depends on this object, so it is built whenever that manager is requested.
     */
    @Provides
    @Singleton
    public fun providePolygonUseCaseState(polygonRepositoryRemote: PolygonRepositoryRemote,
            polygonRepository: PolygonRepository, userRepository: UserRepository):
            PolygonUseCaseState =
            Preconditions.checkNotNullFromProvides(PolygonUseCaseState(
                    UpdateOrderUseCase(polygonRepository, polygonRepositoryRemote),
                    GetCircleUseCase(polygonRepositoryRemote, userRepository),
                    CreateOrderUseCase(polygonRepositoryRemote, polygonRepository, userRepository),
                    UpdateOrderStatusUseCase(polygonRepositoryRemote, userRepository),
                    GetDirectionUseCase(polygonRepositoryRemote),
                    SaveUnSyncPolygonUseCase(polygonRepository),
                    SubPolygonUseCase(polygonRepositoryRemote)))

    @Provides
    @Singleton
    fun providePreferenceDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        // When the file is corrupt, DataStore replaces it with empty preferences instead of
        // failing the read, so stored values are lost rather than thrown as an error.
        val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        // No migrations run before the first read.
        val migrations = emptyList<Nothing>()
        val ioDispatcher = Dispatchers.IO
        // SupervisorJob keeps the scope alive when one child coroutine fails; the scope is never
        // cancelled here, so DataStore work on the IO dispatcher lasts for the whole process.
        val job = SupervisorJob()
        val scope = CoroutineScope(ioDispatcher.plus(job))
        return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope) {
            // preferencesDataStoreFile resolves the name under the app's files/datastore directory
            // with a .preferences_pb suffix; DataStore calls this lambda when it first needs the
            // file.
            context.preferencesDataStoreFile("ftth_data_store")
        }
    }

    /**
     * Wraps the single raise-request use case, which runs over the remote polygon repository.
     */
    @Provides
    @Singleton
    public fun provideRaiseRequestUseCaseState(polygonRepositoryRemote:
            PolygonRepositoryRemote): RaiseRequestUseCaseState =
            Preconditions.checkNotNullFromProvides(RaiseRequestUseCaseState(RaiseRequestUseCase(polygonRepositoryRemote)))

    /**
     * Builds the one Retrofit that every API service in this module is created from.
     */
    @Provides
    @Singleton
    fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring
        // constructor default values and nullability.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The server address is the base_url setting; it must end in /.
        val baseUrl = Utility.getSetting(FTTHApplication.appContext, R.string.base_url).toHttpUrl()
        // toHttpUrl above throws IllegalArgumentException for a malformed setting, and the setting
        // is read through FTTHApplication.appContext, which must already be set when Retrofit is
        // first built.
        val moshiFactory = MoshiConverterFactory.create(moshi)
        // The injected client carries the auth and app-update interceptors, so every service call
        // goes through them.
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(moshiFactory).build()
    }

    /**
     * Builds the main AirtelFFTH database behind the user, polygon, permission-tracker,
     * feasibility and surveyor DAOs.
     */
    @Provides
    @Singleton
    fun provideRoomDbDao(@ApplicationContext context: Context): AirtelFtthDbSchema {
        val builder = Room.databaseBuilder(context, AirtelFtthDbSchema::class.java, "AirtelFFTH")
        // The migrations chain from version 1 to version 5; for example, a device at version 3
        // runs MIGRATION_3_4 and then MIGRATION_4_5 on open. If no path reaches the current schema
        // version, Room throws when it opens the database.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
        return builder.build()
    }

    /**
     * Search service built from the shared Retrofit.
     */
    @Provides
    @Singleton
    public fun provideSearchApiServiceInstance(retrofit: Retrofit): SearchService {
        val service: SearchService = retrofit.create(SearchService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }

    /**
     * Search combines local surveyor data from the DAO with the remote search service.
     */
    @Provides
    @Singleton
    public fun provideSearchRepository(surveyorLocalServiceDao: SurveyorLocalServiceDao,
            searchService: SearchService): SearchRepository =
            Preconditions.checkNotNullFromProvides(SearchRepositoryImpl(surveyorLocalServiceDao,
                    searchService))

    /**
     * Place search and GIS search both run over the one search repository.
     */
    @Provides
    @Singleton
    public fun provideSearchUseCaseState(searchRepository: SearchRepository):
            SearchUseCaseStates =
            Preconditions.checkNotNullFromProvides(SearchUseCaseStates(GetSearchPlaceUseCase(searchRepository),
                    GetSearchGisUseCase(searchRepository)))

    /**
     * Surveyor service built from the shared Retrofit.
     */
    @Provides
    @Singleton
    public fun provideSurveyorApiServiceInstance(retrofit: Retrofit): SurveyorApiService {
        val service: SurveyorApiService = retrofit.create(SurveyorApiService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }

    /**
     * Surveyor local data lives in the AirtelFFTH database, and SearchRepository reads from it as
     * well.
     */
    @Provides
    @Singleton
    public fun provideSurveyorLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
            SurveyorLocalServiceDao =
            Preconditions.checkNotNullFromProvides(airtelFtthDbSchema.surveyorLocalServiceDao())

    /**
     * The local surveyor repository takes UserRepository alongside its DAO; the surveyor use cases
     * and UploadImagesManager share this instance.
     */
    @Provides
    @Singleton
    fun provideSurveyorLocalServiceRepository(
            dao: SurveyorLocalServiceDao, repository: UserRepository): SurveyorLocalServiceRepository {
        return Preconditions.checkNotNullFromProvides(SurveyorLocalServiceRepositoryImpl(dao, repository))
    }

    /**
     * This remote surveyor repository also backs the core GIS layers, the surveyor use cases and
     * image uploads.
     */
    @Provides
    @Singleton
    fun provideSurveyorRepository(service: SurveyorApiService): SurveyorRepository {
        return Preconditions.checkNotNullFromProvides(SurveyorRepositoryImpl(service))
    }

    /**
     * Builds seven surveyor use cases; submit, sync and fetch of user-driven data take the local
     * repository first and the remote one second. Its SubPolygonUseCase is a separate instance
     * from the one in PolygonUseCaseState.
     */
    @Provides
    @Singleton
    fun provideSurveyorUseCaseState(repository: SurveyorRepository,
            localServiceRepository: SurveyorLocalServiceRepository,
            polygonRepositoryRemote: PolygonRepositoryRemote): SurveyorUseCaseStates {
        return Preconditions.checkNotNullFromProvides(SurveyorUseCaseStates(GetVisionLayersUseCase(repository),
                SubmitJsonUseCase(localServiceRepository, repository), SyncUserDrivenDataUseCase(localServiceRepository, repository),
                FetchUserDrivenDataUseCase(localServiceRepository, repository), GetSnappedToRoadPointsUseCase(repository),
                MapFilterDataUseCase(repository), SubPolygonUseCase(polygonRepositoryRemote)))
    }

    /**
     * Image uploads use the same local and remote surveyor repository singletons as the surveyor
     * use cases.
     */
    @Provides
    @Singleton
    fun provideUploadImagesManager(
            repository: SurveyorLocalServiceRepository, surveyorRepository: SurveyorRepository): UploadImagesManager {
        return Preconditions.checkNotNullFromProvides(UploadImagesManager(repository, surveyorRepository))
    }

    /**
     * This one UserRepository is shared by the auth interceptor, CircleKMLManager, and the login,
     * home, order-detail, polygon and local surveyor bindings.
     */
    @Provides
    @Singleton
    fun provideUserRepository(dao: UserDao): UserRepository {
        return Preconditions.checkNotNullFromProvides(UserRepositoryImpl(dao))
    }

    /**
     * Not scoped, so Dagger calls this on every injection; WorkManagerImpl.getInstance returns the
     * shared WorkManager instance, so callers still get the same one.
     */
    @Provides
    fun provideWorkManager(application: Application): WorkManager {
        val workManager = WorkManagerImpl.getInstance(application)
        return Preconditions.checkNotNullFromProvides(workManager)
    }

    /**
     * Remote event logging runs service to repository to use case, ending in EventLogUseCase
     * below.
     */
    @Provides
    @Singleton
    fun providesEventApiServiceInstance(retrofit: Retrofit): EventLogApiService {
        val service = retrofit.create(EventLogApiService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }

    /**
     * Wraps the event log service as the remote EventLogRepository.
     */
    @Provides
    @Singleton
    fun providesEventLogRepository(service: EventLogApiService): EventLogRepository {
        return Preconditions.checkNotNullFromProvides(EventLogRemoteRepositoryImpl(service))
    }

    /**
     * EventLogUseCase receives the single remote event log repository.
     */
    @Provides
    @Singleton
    fun providesEventLogUseCase(repository: EventLogRepository): EventLogUseCase {
        return Preconditions.checkNotNullFromProvides(EventLogUseCase(repository))
    }
}
