/*
 * Serves one activity's dependency graph. It fills fields in the activities and fragments it
 * supports, hands out builders for fragment, view and view-model child components, and lists which
 * view-model classes Hilt may create. Singleton-scoped objects come through static accessors on
 * the singleton component. The navigation authenticator is made here once per instance, through a
 * memoizing provider that the constructor sets up. Each public inject method delegates to a
 * private helper that sets members one by one and returns the same object. Child builders receive
 * this instance and both parents, which keeps the singleton, activity-retained and activity levels
 * linked.
 */
package com.dravibex.fiverse;

import android.app.Activity;

import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity;
import com.dravibex.fiverse.auth.airtelworld.AWLogoutActivity_MembersInjector;
import com.dravibex.fiverse.auth.airtelworld.AWSSOActivity;
import com.dravibex.fiverse.auth.airtelworld.AWSSOActivity_MembersInjector;
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity;
import com.dravibex.fiverse.core.NavigationAuthenticator;
import com.dravibex.fiverse.di.AuthModule_ProvideNavigationAuthenticatorFactory;
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates;
import com.dravibex.fiverse.feature_log_manager.domain.usecase.EventLogUseCase;
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema;
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginActivity;
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity;
import com.dravibex.fiverse.feature_user.presentation.onboarding.OnboardingActivity_MembersInjector;
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordFragment;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpFragment_MembersInjector;
import com.dravibex.fiverse.network.CircleKMLManager;
import com.dravibex.fiverse.surveyor.presentation.sync.OrderSyncManager;
import com.dravibex.fiverse.utils.AppController;
import com.dravibex.fiverse.utils.PersistenceManager;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

final class DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl extends FTTHApplication_HiltComponents$ActivityC {
    /**
     * Self-reference, so helpers and child builders can pass this component the same way they pass
     * its parents. It is set by field initialization, before the constructor body calls
     * initialize(), so the SwitchingProvider made there never gets null.
     */
    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;
    /**
     * Not final because it is assigned in initialize() after the constructor chain starts. It is
     * read by injectMainActivity2 and by both static accessors, which all run only after
     * construction.
     */
    private Provider<NavigationAuthenticator> provideNavigationAuthenticatorProvider;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    // The int parameter is unused; it only gives this entry point its own signature.
    public DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activity, int i) {
        this(singletonCImpl, activityRetainedCImpl, activity);
    }

    /**
     * The activity argument is passed to initialize(), which does not read it, because the
     * authenticator depends only on the application context.
     */
    private DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        initialize(activity);
    }

    // Lets other generated components reach the activity-scoped navigation authenticator.
    public static Provider getProvideNavigationAuthenticatorProvider(DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        return activityCImpl.provideNavigationAuthenticatorProvider;
    }

    /**
     * Typed twin of the accessor above. Both read the same field, so they return the same
     * memoizing provider and, through it, the same authenticator.
     */
    static Provider<NavigationAuthenticator> provideNavigationAuthenticator(DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        return activityCImpl.provideNavigationAuthenticatorProvider;
    }

    private void initialize(Activity activity) {
        // DoubleCheck caches the first result, so every get() on this component yields one
        // NavigationAuthenticator. Id 0 selects the authenticator branch in
        // SwitchingProvider.get().
        this.provideNavigationAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0));
    }

    /**
     * Annotated for Dagger's identifier-name handling. Its single constant's name mirrors the
     * IntentLoginViewModel key listed in getViewModelKeys.
     */
    @IdentifierNameString
    public abstract static class LazyClassKeyProvider {
        public static final int com_dravibex_fiverse_auth_airtelworld_IntentLoginViewModel = 0;
    }

    /**
     * Not scoped: each call builds a new OrderSyncManager from the singleton WorkManager and the
     * application context. As a result, every MainActivity injection gets its own instance.
     */
    private OrderSyncManager orderSyncManager() {
        return new OrderSyncManager(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getWorkManager(this.singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(this.singletonCImpl)));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Creates a new fragment builder on each call. Passing this component lets fragment
        // components reach activity-scoped bindings such as the authenticator.
        return new DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the view-model key set with a new view-model builder. That builder gets the
        // singleton and activity-retained components but not this one, so activity-scoped objects
        // are not handed to it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // The same kind of builder the factory above receives, made anew on each call.
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0);
    }

    /**
     * Sets six members in the order the member-injector calls appear. Each singleton get() returns
     * that component's binding, and the casts narrow what the singleton accessors return.
     */
    private MainActivity injectMainActivity2(MainActivity mainActivity) {
        MainActivity_MembersInjector.injectCircleKMLManager(mainActivity, (CircleKMLManager) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideCircleLManagerInstanceProvider(this.singletonCImpl).get());
        // Reads the activity-scoped provider, so repeated injections through this component share
        // one authenticator.
        MainActivity_MembersInjector.injectNavigationAuthenticator(mainActivity, this.provideNavigationAuthenticatorProvider.get());
        // A fresh manager per injection, as orderSyncManager() is unscoped.
        MainActivity_MembersInjector.injectOrderSyncManager(mainActivity, orderSyncManager());
        MainActivity_MembersInjector.injectHomeUseCaseStates(mainActivity, (HomeUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideHomeUseCaseStateProvider(this.singletonCImpl).get());
        MainActivity_MembersInjector.injectAppController(mainActivity, (AppController) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getAppControllerProvider(this.singletonCImpl).get());
        MainActivity_MembersInjector.injectDatabase(mainActivity, (AirtelFtthDbSchema) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRoomDbDaoProvider(this.singletonCImpl).get());
        return mainActivity;
    }

    /**
     * Fills the login use-case states, the database and the event-log use case, all from singleton
     * providers. Nothing activity-scoped is needed here.
     */
    private AWSSOActivity injectAWSSOActivity2(AWSSOActivity activity) {
        AWSSOActivity_MembersInjector.injectLoginUseCasesStates(activity, (LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(this.singletonCImpl).get());
        AWSSOActivity_MembersInjector.injectDatabase(activity, (AirtelFtthDbSchema) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRoomDbDaoProvider(this.singletonCImpl).get());
        AWSSOActivity_MembersInjector.injectEventLogUseCase(activity, (EventLogUseCase) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidesEventLogUseCaseProvider(this.singletonCImpl).get());
        return activity;
    }

    private AWLogoutActivity injectAWLogoutActivity2(AWLogoutActivity activity) {
        // The database is the only member set for this activity.
        AWLogoutActivity_MembersInjector.injectDatabase(activity, (AirtelFtthDbSchema) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRoomDbDaoProvider(this.singletonCImpl).get());
        return activity;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity onboardingActivity) {
        // Only the singleton persistence manager is set, so every onboarding activity shares it.
        OnboardingActivity_MembersInjector.injectPersistenceManager(onboardingActivity, (PersistenceManager) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePersistenceManagerInstanceProvider(this.singletonCImpl).get());
        return onboardingActivity;
    }

    /**
     * Fragment injection served by the activity component. Only singleton bindings are read, so
     * this fragment gets the same persistence manager and database as the activities above.
     */
    private VerifyOtpFragment injectVerifyOtpFragment2(VerifyOtpFragment verifyOtpFragment) {
        VerifyOtpFragment_MembersInjector.injectPersistenceManager(verifyOtpFragment, (PersistenceManager) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePersistenceManagerInstanceProvider(this.singletonCImpl).get());
        VerifyOtpFragment_MembersInjector.injectDatabase(verifyOtpFragment, (AirtelFtthDbSchema) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRoomDbDaoProvider(this.singletonCImpl).get());
        return verifyOtpFragment;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 40 matches the 40 entries below, so the builder does not need to
        // grow. Keys are fully qualified class-name strings, each mapped to TRUE.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(40);
        Boolean b = Boolean.TRUE;
        builder.put("com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadViewModel", b);
        builder.put("com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingViewModel", b);
        builder.put("com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderViewModel", b);
        builder.put("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxViewModel", b);
        builder.put("com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel", b);
        builder.put("com.dravibex.fiverse.feature_orders.presentation.filter.FilterViewModel", b);
        builder.put("com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesViewModel", b);
        builder.put("com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormViewModel", b);
        builder.put("com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeViewModel", b);
        builder.put("com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingViewModel", b);
        builder.put("com.dravibex.fiverse.auth.airtelworld.IntentLoginViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeViewModel", b);
        builder.put("com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormViewModel", b);
        builder.put("com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel", b);
        builder.put("com.dravibex.fiverse.feature_orders.presentation.orders.OrderViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.otb_details.OtbDetailsViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsViewModel", b);
        builder.put("com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel", b);
        builder.put("com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel", b);
        builder.put("com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionViewModel", b);
        builder.put("com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureViewModel", b);
        builder.put("com.dravibex.fiverse.auth.sso.SSOLoginViewModel", b);
        builder.put("com.dravibex.fiverse.feature_search.presentation.SearchViewModel", b);
        builder.put("com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel", b);
        builder.put("com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel", b);
        builder.put("com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpViewModel", b);
        builder.put("com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersViewModel", b);
        builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedbackViewModel", b);
        builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel", b);
        builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragmentViewModel", b);
        // buildOrThrow throws IllegalArgumentException if a key repeats. LazyClassKeyMap then lets
        // callers look entries up by Class, matched through these name strings.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public void injectAWLogoutActivity(AWLogoutActivity activity) {
        // Delegates so the helper's return value is discarded; the same object is changed in
        // place.
        injectAWLogoutActivity2(activity);
    }

    @Override
    public void injectAWSSOActivity(AWSSOActivity activity) {
        injectAWSSOActivity2(activity);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        injectMainActivity2(activity);
    }

    @Override
    public void injectMobileLoginActivity(MobileLoginActivity activity) {
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity activity) {
        injectOnboardingActivity2(activity);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment fragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment fragment) {
    }

    @Override
    public void injectVerifyOtpFragment(VerifyOtpFragment fragment) {
        injectVerifyOtpFragment2(fragment);
    }

    @Override
    public void injectWebViewSSOActivity(WebViewSSOActivity activity) {
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Creates a new view builder on each call. It carries this component, so views can reach
        // activity-scoped bindings.
        return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0);
    }

    /**
     * Chooses what to build by its integer id, so one class can stand for several bindings. Only
     * id 0 is defined here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
        private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Fixed at construction; it selects the branch in get().
         */
        private final int id;
        private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        public SwitchingProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.id = id;
        }

        @Override
        public T get() {
            int i = this.id;
            if (i == 0) {
                // Builds a new authenticator from the application context on every call. The
                // DoubleCheck wrapper in initialize() is what limits it to one per component.
                return (T) AuthModule_ProvideNavigationAuthenticatorFactory.provideNavigationAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(this.singletonCImpl)));
            }
            // Any other id has no binding and fails with an AssertionError that carries the id.
            throw new AssertionError(this.id);
        }
    }
}
