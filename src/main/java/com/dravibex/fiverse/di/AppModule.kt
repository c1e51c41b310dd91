package com.dravibex.fiverse.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.work.WorkManager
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
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Installed in SingletonComponent, so its bindings last for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAssignLeadsUseCaseState(repository: HomeRepository): AssignLeadUseCaseStates =
            AssignLeadUseCaseStates(GetLeadsUseCase(repository),
                    AssignPlanningLeadUseCase(repository), GetRoleListUseCase(repository),
                    UpdateReassignOrderUseCase(repository))

    @Provides
    @Singleton
    fun provideAuthInterceptor(@ApplicationContext context: Context, repository: UserRepository):
            AuthInterceptor = AuthInterceptor(
            context, repository)

    @Provides
    @Singleton
    fun provideBoqFormUseCaseState(repository: HomeRepository): BoqFormUseCaseStates =
            BoqFormUseCaseStates(GetBoqFormUseCase(repository),
                    UpdateBoqFormUseCase(repository))

    @Provides
    @Singleton
    fun provideChildOrderUseCaseState(repository: HomeRepository): ChildOrderUseCaseStates {
        // The use case is built, but the states object takes no arguments.
        ChildOrderUseCase(repository)
        return ChildOrderUseCaseStates()
    }

    @Provides
    @Singleton
    fun provideCircleLManagerInstance(
        @ApplicationContext context: Context,
        repository: UserRepository,
        stateProvider: PolygonUseCaseState
    ): CircleKMLManager = CircleKMLManager(
            context, repository, stateProvider)

    @Provides
    @Singleton
    fun provideCoreUseCaseState(repository: SurveyorRepository): CoreUseCaseStates =
            CoreUseCaseStates(GetGisLayerUseCase(repository))

    @Provides
    @Singleton
    fun provideDataStoreRepository(dataStore: DataStore<Preferences>): UserRepositoryDS =
            UserRepositoryDSImpl()

    @Provides
    @Singleton
    fun provideFeasibilityLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
            FeasibilityLocalServiceDao =
            airtelFtthDbSchema.feasibilityLocalServiceDao()

    @Provides
    @Singleton
    fun provideFeasibilityLocalServiceRepository(feasibilityLocalServiceDao:
            FeasibilityLocalServiceDao): FeasibilityLocalServiceRepository =
            FeasibilityLocalServiceRepositoryImpl(feasibilityLocalServiceDao)

    @Provides
    @Singleton
    fun provideFeasibilityModuleApiService(retrofit: Retrofit): FeasibilityModuleApiService =
            retrofit.create(FeasibilityModuleApiService::class.java)

    @Provides
    @Singleton
    fun provideFeasibilityModuleUseCases(repository: FeasibilityModuleRepository):
            FeasibilityModuleUseCaseStates =
            FeasibilityModuleUseCaseStates(SendFeedbackUseCase(repository),
                    GetXfeGridLayerUseCase(repository), GetFeasibilityLayerUseCase(repository),
                    GetXfeFilterDataUseCase(repository), GetXfeUserListingUseCase(repository),
                    SendXfeCallUseCase(repository), GetNewUserListingUseCase(repository))

    @Provides
    @Singleton
    fun provideFeasibilityRepository(feasibilityModuleApiService:
            FeasibilityModuleApiService): FeasibilityModuleRepository =
        FeasibilityModuleRepositoryImpl(feasibilityModuleApiService)

    @Provides
    @Singleton
    fun provideFormUseCaseState(polygonRepository: PolygonRepository,
            polygonRepositoryRemote: PolygonRepositoryRemote,
            persistenceManager: PersistenceManager): FormUseCaseStates =
        FormUseCaseStates(
                SaveFormUseCase(polygonRepository, polygonRepositoryRemote),
                GetCompetitorOperatorListUseCase(polygonRepositoryRemote),
                GetFormUseCase(polygonRepositoryRemote, polygonRepository, persistenceManager))

    @Provides
    @Singleton
    fun provideHomeApiServiceInstance(retrofit: Retrofit): HomeApiService =
        retrofit.create(HomeApiService::class.java)

    @Provides
    @Singleton
    fun provideHomeRepository(homeApiService: HomeApiService): HomeRepository =
        HomeRepositoryImpl(homeApiService)

    @Provides
    @Singleton
    fun provideHomeUseCaseState(homeRepository: HomeRepository,
            userRepository: UserRepository): HomeUseCaseStates =
        HomeUseCaseStates(
                GetSummaryUseCase(homeRepository, userRepository),
                GetMasterDataUseCase(homeRepository, userRepository))

    @Provides
    @Singleton
    fun provideLogManagerDao(logManagerDbSchema: LogManagerDbSchema): LogDao =
        logManagerDbSchema.getLogDao()

    @Provides
    @Singleton
    fun provideLogManagerDbDao(@ApplicationContext context: Context): LogManagerDbSchema =

            Room.databaseBuilder(context, LogManagerDbSchema::class.java, "LOG_MANAGER").build()

    @Provides
    @Singleton
    fun provideLogManagerRepository(logDao: LogDao): LogManagerRepository =
        LogManagerRepositoryImpl(logDao)

    @Provides
    @Singleton
    fun provideLoginApiServiceInstance(retrofit: Retrofit): LoginApiService =
        retrofit.create(LoginApiService::class.java)

    @Provides
    @Singleton
    fun provideLoginDao(airtelFtthDbSchema: AirtelFtthDbSchema): UserDao =
        airtelFtthDbSchema.userDao()

    @Provides
    @Singleton
    fun provideLoginRepository(loginApiService: LoginApiService): LoginRepository =
        LoginRepositoryImpl(loginApiService)

    @Provides
    @Singleton
    fun provideLoginUseCases(loginRepository: LoginRepository,
            userRepository: UserRepository): LoginUseCasesStates {
        // The use cases are built in this order but passed in a different one. The constructor
        // call below sets the positional order, not these declarations.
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
        return LoginUseCasesStates(mobileLoginUseCase,
                confirmMobileLoginUseCase, ssoLoginUseCase, intentLoginUseCase, validateAuthCodeUseCase,
                sendOtpUseCase, verifyOtpUseCase, forgotPasswordUseCase, resetPasswordUseCase,
                logOutUserUseCase)
    }

    @Provides
    @Singleton
    fun provideOkkHttpInterceptor(
        @ApplicationContext context: Context,
        authInterceptor: AuthInterceptor,
        appUpdateInterceptor: com.dravibex.fiverse.network.AppUpdateInterceptor,
    ): OkHttpClient {
        // The auth interceptor is added before the app-update one, so it runs first on each
        // request and sees each response last.
        val builder = NetworkUtil.newClientBuilder().addInterceptor(authInterceptor)
        val unit = TimeUnit.MINUTES
        // Connect and read wait up to 3 minutes, writes up to 10.
        return builder.connectTimeout(3L, unit).readTimeout(3L, unit)
            .writeTimeout(10L, unit).addInterceptor(appUpdateInterceptor).build()
    }

    @Provides
    @Singleton
    fun provideOrderApiServiceInstance(retrofit: Retrofit): OrderApiService {
        // Retrofit throws IllegalArgumentException here if OrderApiService is not an
        // interface.
        val service: OrderApiService = retrofit.create(OrderApiService::class.java)
        // A null service fails here rather than at the injection site.
        return service
    }

    @Provides
    @Singleton
    fun provideOrderCaseState(repository: OrderRepository): OrderUseCaseStates =
        OrderUseCaseStates(GetOrdersUseCase(repository),
            GetSelfOrdersUseCase(repository), GetCirclesUseCase(repository),
            GetStatusListUseCase(repository))

    @Provides
    @Singleton
    fun provideOrderDetailsCaseState(
        repository: HomeRepository,
        userRepository: UserRepository,
        remote: PolygonRepositoryRemote,
    ): OrderDetailsUseCaseStates =
        OrderDetailsUseCaseStates(GetOrderHistoryUseCase(repository),
            UpdatePlanningApprovalUseCase(repository, userRepository, remote), ChildOrderUseCase(repository),
            UploadFileUseCase(repository), ViewSummaryUseCase(repository))

    @Provides
    @Singleton
    fun provideOrderRepository(service: OrderApiService): OrderRepository =
        OrderRepositoryImpl(service)

    @Provides
    @Singleton
    fun providePermissionTrackerDao(schema: AirtelFtthDbSchema): PermissionTrackerDao =
        schema.permissionTrackerDao()

    @Provides
    @Singleton
    fun providePermissionTrackerRepository(dao: PermissionTrackerDao):
        PermissionTrackerRepository =
        PermissionTrackerRepositoryImpl(dao)

    @Provides
    @Singleton
    fun providePersistenceManagerInstance(@ApplicationContext context: Context): PersistenceManager =
        PersistenceManager(context)

    @Provides
    @Singleton
    fun providePolygonApiServiceInstance(retrofit: Retrofit): PolygonApiService {
        // Retrofit throws IllegalArgumentException here if PolygonApiService is not an
        // interface.
        val service: PolygonApiService = retrofit.create(PolygonApiService::class.java)
        // A null service throws here instead of reaching the injection site.
        return service
    }

    @Provides
    @Singleton
    fun providePolygonDao(schema: AirtelFtthDbSchema): PolygonDao =
        schema.polygonDao()

    @Provides
    @Singleton
    fun providePolygonRemoteRepository(service: PolygonApiService): PolygonRepositoryRemote =
        PolygonRepositoryRemoteImpl(service)

    @Provides
    @Singleton
    fun providePolygonRepository(dao: PolygonDao): PolygonRepository =
        PolygonRepositoryImpl(dao)

    @Provides
    @Singleton
    fun providePolygonUseCaseState(polygonRepositoryRemote: PolygonRepositoryRemote,
            polygonRepository: PolygonRepository, userRepository: UserRepository):
            PolygonUseCaseState =
            PolygonUseCaseState(
                    UpdateOrderUseCase(polygonRepository, polygonRepositoryRemote),
                    GetCircleUseCase(polygonRepositoryRemote, userRepository),
                    CreateOrderUseCase(polygonRepositoryRemote, polygonRepository, userRepository),
                    UpdateOrderStatusUseCase(polygonRepositoryRemote, userRepository),
                    GetDirectionUseCase(polygonRepositoryRemote),
                    SaveUnSyncPolygonUseCase(polygonRepository),
                    SubPolygonUseCase(polygonRepositoryRemote))

    @Provides
    @Singleton
    fun providePreferenceDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        val migrations = emptyList<DataMigration<Preferences>>()
        val ioDispatcher = Dispatchers.IO
        val job = SupervisorJob()
        val scope = CoroutineScope(ioDispatcher.plus(job))
        return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope) {
            context.preferencesDataStoreFile("ftth_data_store")
        }
    }

    @Provides
    @Singleton
    fun provideRaiseRequestUseCaseState(polygonRepositoryRemote:
            PolygonRepositoryRemote): RaiseRequestUseCaseState =
            RaiseRequestUseCaseState(RaiseRequestUseCase(polygonRepositoryRemote))

    @Provides
    @Singleton
    fun provideRetrofitInstance(okHttpClient: OkHttpClient): Retrofit {
        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring
        // constructor defaults and nullability.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The server address is the base_url setting; it must end in /.
        val baseUrl = Utility.getSetting(FTTHApplication.appContext, R.string.base_url).toHttpUrl()
        val moshiFactory = MoshiConverterFactory.create(moshi)
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(moshiFactory).build()
    }

    @Provides
    @Singleton
    fun provideRoomDbDao(@ApplicationContext context: Context): AirtelFtthDbSchema {
        val builder = Room.databaseBuilder(context, AirtelFtthDbSchema::class.java, "AirtelFFTH")
        // Every step from version 1 to 5 is listed. A gap in this chain would leave installs on the
        // older version without an upgrade path.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
        return builder.build() as AirtelFtthDbSchema
    }

    @Provides
    @Singleton
    fun provideSearchApiServiceInstance(retrofit: Retrofit): SearchService {
        val service: SearchService = retrofit.create(SearchService::class.java)
        return service
    }

    @Provides
    @Singleton
    fun provideSearchRepository(surveyorLocalServiceDao: SurveyorLocalServiceDao,
            searchService: SearchService): SearchRepository =
            SearchRepositoryImpl(surveyorLocalServiceDao,
                    searchService)

    @Provides
    @Singleton
    fun provideSearchUseCaseState(searchRepository: SearchRepository):
            SearchUseCaseStates =
            SearchUseCaseStates(GetSearchPlaceUseCase(searchRepository),
                    GetSearchGisUseCase(searchRepository))

    @Provides
    @Singleton
    fun provideSurveyorApiServiceInstance(retrofit: Retrofit): SurveyorApiService {
        val service: SurveyorApiService = retrofit.create(SurveyorApiService::class.java)
        return service
    }

    @Provides
    @Singleton
    fun provideSurveyorLocalServiceDao(airtelFtthDbSchema: AirtelFtthDbSchema):
            SurveyorLocalServiceDao =
            airtelFtthDbSchema.surveyorLocalServiceDao()

    @Provides
    @Singleton
    fun provideSurveyorLocalServiceRepository(
            dao: SurveyorLocalServiceDao, repository: UserRepository): SurveyorLocalServiceRepository {
        // Throws NullPointerException if the provided value is null.
        return SurveyorLocalServiceRepositoryImpl(dao, repository)
    }

    @Provides
    @Singleton
    fun provideSurveyorRepository(service: SurveyorApiService): SurveyorRepository {
        return SurveyorRepositoryImpl(service)
    }

    @Provides
    @Singleton
    fun provideSurveyorUseCaseState(repository: SurveyorRepository,
            localServiceRepository: SurveyorLocalServiceRepository,
            polygonRepositoryRemote: PolygonRepositoryRemote): SurveyorUseCaseStates {
        // All use cases share the repositories passed in. MapFilterDataUseCase also takes the
        // SurveyorRepository. SubmitJson, SyncUserDrivenData and FetchUserDrivenData take the local
        // repository first, then the remote one. The arguments are positional, so they must follow
        // the SurveyorUseCaseStates constructor order.
        return SurveyorUseCaseStates(GetVisionLayersUseCase(repository),
                SubmitJsonUseCase(localServiceRepository, repository), SyncUserDrivenDataUseCase(localServiceRepository, repository),
                FetchUserDrivenDataUseCase(localServiceRepository, repository), GetSnappedToRoadPointsUseCase(repository),
                MapFilterDataUseCase(repository), SubPolygonUseCase(polygonRepositoryRemote))
    }

    @Provides
    @Singleton
    fun provideUploadImagesManager(
            repository: SurveyorLocalServiceRepository, surveyorRepository: SurveyorRepository): UploadImagesManager {
        // Throws NullPointerException if the manager is null.
        return UploadImagesManager(repository, surveyorRepository)
    }

    @Provides
    @Singleton
    fun provideUserRepository(dao: UserDao): UserRepository {
        return UserRepositoryImpl(dao)
    }

    @Provides
    fun provideWorkManager(application: Application): WorkManager {
        val workManager = WorkManager.getInstance(application)
        return workManager
    }

    @Provides
    @Singleton
    fun providesEventApiServiceInstance(retrofit: Retrofit): EventLogApiService {
        // Retrofit builds a proxy for the interface. It throws IllegalArgumentException if
        // EventLogApiService is not an interface.
        val service = retrofit.create(EventLogApiService::class.java)
        return service
    }

    @Provides
    @Singleton
    fun providesEventLogRepository(service: EventLogApiService): EventLogRepository {
        return EventLogRemoteRepositoryImpl(service)
    }

    @Provides
    @Singleton
    fun providesEventLogUseCase(repository: EventLogRepository): EventLogUseCase {
        return EventLogUseCase(repository)
    }
}
