/*
 * Supplies 40 view models to Hilt from one view-model-scoped component. The constructor stores the
 * singleton and activity-retained parent components and fills one provider field per view model,
 * each a SwitchingProvider holding a fixed integer id. No view model is built at that point.
 * getHiltViewModelMap hands these providers out, keyed by each view model's fully-qualified class
 * name. When a provider's get() runs, it switches on its id and calls the matching constructor
 * with dependencies fetched from the singleton component. SurveyorFragmentViewModel alone also
 * gets a field injected after it is constructed. Provider ids, fields, map entries and switch
 * cases must stay in step.
 */
package com.dravibex.fiverse;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravibex.fiverse.auth.airtelworld.IntentLoginViewModel;
import com.dravibex.fiverse.auth.sso.SSOLoginViewModel;
import com.dravibex.fiverse.core.domain.repository.FeasibilityLocalServiceRepository;
import com.dravibex.fiverse.core.domain.use_case_states.CoreUseCaseStates;
import com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel;
import com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel;
import com.dravibex.fiverse.feasibility_module.domain.use_case_state.FeasibilityModuleUseCaseStates;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedbackViewModel;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragmentViewModel;
import com.dravibex.fiverse.feature_home.domain.use_case_states.AssignLeadUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.BoqFormUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.HomeUseCaseStates;
import com.dravibex.fiverse.feature_home.domain.use_case_states.OrderDetailsUseCaseStates;
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadViewModel;
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormViewModel;
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentViewModel;
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel;
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel;
import com.dravibex.fiverse.feature_orders.domain.use_case_states.OrderUseCaseStates;
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterViewModel;
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderViewModel;
import com.dravibex.fiverse.feature_permission_tracker.domain.repository.PermissionTrackerRepository;
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionViewModel;
import com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersViewModel;
import com.dravibex.fiverse.feature_polygon.domain.repository.PolygonRepository;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.FormUseCaseStates;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.PolygonUseCaseState;
import com.dravibex.fiverse.feature_polygon.domain.usecase_states.RaiseRequestUseCaseState;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderViewModel;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel;
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormViewModel;
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel;
import com.dravibex.fiverse.feature_search.domain.repository.SearchRepository;
import com.dravibex.fiverse.feature_search.domain.use_case_states.SearchUseCaseStates;
import com.dravibex.fiverse.feature_search.presentation.SearchViewModel;
import com.dravibex.fiverse.feature_user.domain.repository.UserRepository;
import com.dravibex.fiverse.feature_user.domain.usecase_state.LoginUseCasesStates;
import com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordViewModel;
import com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginViewModel;
import com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordViewModel;
import com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpViewModel;
import com.dravibex.fiverse.surveyor.domain.repository.SurveyorLocalServiceRepository;
import com.dravibex.fiverse.surveyor.domain.use_case_states.SurveyorUseCaseStates;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel_Factory;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingViewModel;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingViewModel;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingViewModel;
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxViewModel;
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesViewModel;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeViewModel;
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinViewModel;
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyViewModel;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeViewModel;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormViewModel;
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbDetailsViewModel;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsViewModel;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureViewModel;
import com.dravibex.fiverse.utils.PersistenceManager;
import com.dravibex.fiverse.utils.UploadImagesManager;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds providers, not view model instances, so it stays cheap to create. Every field is either
 * final or assigned once during construction, which means its state is fixed once the constructor
 * returns.
 */
final class DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl extends FTTHApplication_HiltComponents$ViewModelC {
   /**
    * Every dependency passed to a view model in SwitchingProvider.get() is read from this
    * component through static getters such as getProvideUserRepositoryProvider. So is the
    * UploadImagesManager injected into SurveyorFragmentViewModel.
    */
   private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

   /**
    * Stored and handed to each SwitchingProvider together with the singleton component.
    */
   private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

   /**
    * Assigned in a field initializer, which Java runs before the constructor body. It is therefore
    * already non-null when initialize and initialize2 pass it to every SwitchingProvider. Case 34
    * of get() needs it to reach the private injection method.
    */
   private final DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

   /**
    * Provider id 0: builds AssignLeadViewModel from the singleton's AssignLeadUseCaseStates.
    */
   private Provider<AssignLeadViewModel> assignLeadViewModelProvider;

   /**
    * Provider id 1: builds BoqFormViewModel from the singleton's BoqFormUseCaseStates.
    */
   private Provider<BoqFormViewModel> boqFormViewModelProvider;

   /**
    * Provider id 2: builds CommercialBuildingViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<CommercialBuildingViewModel> commercialBuildingViewModelProvider;

   /**
    * Provider id 3: builds CreateOrderViewModel from PolygonUseCaseState and UserRepository.
    */
   private Provider<CreateOrderViewModel> createOrderViewModelProvider;

   /**
    * Provider id 4: builds CreatePolygonViewModel from PolygonUseCaseState, PolygonRepository and
    * UserRepository.
    */
   private Provider<CreatePolygonViewModel> createPolygonViewModelProvider;

   /**
    * Provider id 5: builds FatBoxViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<FatBoxViewModel> fatBoxViewModelProvider;

   /**
    * Provider id 6: builds FeasibilityLayerSharedViewModel from FeasibilityModuleUseCaseStates and
    * FeasibilityLocalServiceRepository.
    */
   private Provider<FeasibilityLayerSharedViewModel> feasibilityLayerSharedViewModelProvider;

   /**
    * Provider id 7: builds FilterViewModel from OrderUseCaseStates, the same singleton provider
    * that OrderViewModel reads.
    */
   private Provider<FilterViewModel> filterViewModelProvider;

   /**
    * Provider id 8: builds ForgotPasswordViewModel from LoginUseCasesStates.
    */
   private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

   /**
    * Provider id 9: builds FormPicturesViewModel from the SurveyorLocalServiceRepository only.
    */
   private Provider<FormPicturesViewModel> formPicturesViewModelProvider;

   /**
    * Provider id 10: builds FormViewModel from FormUseCaseStates, PolygonRepository and
    * PersistenceManager. It is the only view model here that takes PersistenceManager.
    */
   private Provider<FormViewModel> formViewModelProvider;

   /**
    * Provider id 11: builds GisLayerSharedViewModel from CoreUseCaseStates.
    */
   private Provider<GisLayerSharedViewModel> gisLayerSharedViewModelProvider;

   /**
    * Provider id 12: builds HandholeViewModel from the SurveyorLocalServiceRepository only.
    */
   private Provider<HandholeViewModel> handholeViewModelProvider;

   /**
    * Provider id 13: builds HomeFragmentViewModel from UserRepository, PolygonRepository and
    * HomeUseCaseStates, in that argument order.
    */
   private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

   /**
    * Provider id 14: builds HousePinViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<HousePinViewModel> housePinViewModelProvider;

   /**
    * Provider id 15: builds HousingBuildingViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<HousingBuildingViewModel> housingBuildingViewModelProvider;

   /**
    * Provider id 16: builds IntentLoginViewModel from LoginUseCasesStates.
    */
   private Provider<IntentLoginViewModel> intentLoginViewModelProvider;

   /**
    * Provider id 17: builds LaneSurveyViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<LaneSurveyViewModel> laneSurveyViewModelProvider;

   /**
    * Provider id 18: builds ManholeViewModel from the SurveyorLocalServiceRepository only.
    */
   private Provider<ManholeViewModel> manholeViewModelProvider;

   /**
    * Provider id 19: builds MobileLoginViewModel from LoginUseCasesStates.
    */
   private Provider<MobileLoginViewModel> mobileLoginViewModelProvider;

   /**
    * Provider id 20: builds OdfFormViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<OdfFormViewModel> odfFormViewModelProvider;

   /**
    * Provider id 21: builds OrderDetailsViewModel from OrderDetailsUseCaseStates and
    * PermissionTrackerRepository.
    */
   private Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

   /**
    * Provider id 22: builds OrderViewModel from OrderUseCaseStates and PolygonRepository.
    */
   private Provider<OrderViewModel> orderViewModelProvider;

   /**
    * Provider id 23: builds OtbDetailsViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<OtbDetailsViewModel> otbDetailsViewModelProvider;

   /**
    * Provider id 24 is the last one set in initialize: builds PoleDetailsViewModel from the
    * SurveyorLocalServiceRepository and UserRepository.
    */
   private Provider<PoleDetailsViewModel> poleDetailsViewModelProvider;

   /**
    * Provider id 25 is the first one set in initialize2: builds ProfileViewModel from
    * UserRepository, PolygonRepository and LoginUseCasesStates.
    */
   private Provider<ProfileViewModel> profileViewModelProvider;

   /**
    * Provider id 26: builds RemarkDocumentViewModel from OrderDetailsUseCaseStates and
    * UserRepository.
    */
   private Provider<RemarkDocumentViewModel> remarkDocumentViewModelProvider;

   /**
    * Provider id 27: builds RequestPermissionViewModel from RaiseRequestUseCaseState,
    * UserRepository and PermissionTrackerRepository.
    */
   private Provider<RequestPermissionViewModel> requestPermissionViewModelProvider;

   /**
    * Provider id 28: builds ResetPasswordViewModel from LoginUseCasesStates.
    */
   private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

   /**
    * Provider id 29: builds ResidentialBuildingViewModel from the SurveyorLocalServiceRepository
    * and UserRepository.
    */
   private Provider<ResidentialBuildingViewModel> residentialBuildingViewModelProvider;

   /**
    * Provider id 30: builds RoadClosureViewModel from the SurveyorLocalServiceRepository and
    * UserRepository.
    */
   private Provider<RoadClosureViewModel> roadClosureViewModelProvider;

   /**
    * Provider id 31: builds SSOLoginViewModel from LoginUseCasesStates.
    */
   private Provider<SSOLoginViewModel> sSOLoginViewModelProvider;

   /**
    * Provider id 32: builds SearchViewModel from SearchUseCaseStates, SearchRepository,
    * UserRepository and the Application object.
    */
   private Provider<SearchViewModel> searchViewModelProvider;

   /**
    * Provider id 33: builds SubmitOrderViewModel from PolygonUseCaseState and PolygonRepository.
    */
   private Provider<SubmitOrderViewModel> submitOrderViewModelProvider;

   /**
    * Provider id 34: builds SurveyorFragmentViewModel through its factory, then injects
    * UploadImagesManager into the new instance.
    */
   private Provider<SurveyorFragmentViewModel> surveyorFragmentViewModelProvider;

   /**
    * Provider id 35: builds VerifyOtpViewModel from LoginUseCasesStates.
    */
   private Provider<VerifyOtpViewModel> verifyOtpViewModelProvider;

   /**
    * Provider id 36: builds ViewChildOrdersViewModel with no dependencies at all.
    */
   private Provider<ViewChildOrdersViewModel> viewChildOrdersViewModelProvider;

   /**
    * Provider id 37: builds XfeFeedbackViewModel from FeasibilityModuleUseCaseStates.
    */
   private Provider<XfeFeedbackViewModel> xfeFeedbackViewModelProvider;

   /**
    * Provider id 38: builds XfeFiltersViewModel from FeasibilityModuleUseCaseStates.
    */
   private Provider<XfeFiltersViewModel> xfeFiltersViewModelProvider;

   /**
    * Provider id 39, the highest id the switch in get() accepts: builds
    * XfeUserListingDialogFragmentViewModel from FeasibilityModuleUseCaseStates.
    */
   private Provider<XfeUserListingDialogFragmentViewModel> xfeUserListingDialogFragmentViewModelProvider;

  // Entry point used by other components; the trailing int is ignored.
  public DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam, int marker) {
    // Hands the four meaningful arguments to the private constructor, which does all the setup.
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  /**
   * Only this constructor assigns the parent components and provider fields. Once it returns,
   * getHiltViewModelMap can be called.
   */
  private DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

    // initialize fills ids 0 to 24 and initialize2 fills ids 25 to 39, so both must run. A field
    // left unset would stay null, and the ImmutableMap builder in getHiltViewModelMap rejects null
    // values with a NullPointerException.
    initialize(savedStateHandleParam, viewModelLifecycleParam);
    initialize2(savedStateHandleParam, viewModelLifecycleParam);

  }

  /**
   * Static bridge that lets code outside this instance run the private
   * injectSurveyorFragmentViewModel on a given component. It returns the same instance it
   * receives, now with its injected field set.
   */
  public static SurveyorFragmentViewModel accessInjectSurveyorFragmentViewModel(
      DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl component,
      SurveyorFragmentViewModel surveyorFragmentViewModel) {
    return component.injectSurveyorFragmentViewModel(surveyorFragmentViewModel);
  }

  /**
   * Creates the first 25 providers. Each call only records the three components and an id, so this
   * step is cheap and triggers no dependency lookups.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // The id is the only link between this field and a switch case in get(). The cast in get() is
    // unchecked, so pairing a field with the wrong id would hand out a different view model class
    // under this key. The error would surface only where the caller uses the result as the
    // expected type.
    this.assignLeadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
    this.boqFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
    this.commercialBuildingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    this.createOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
    this.createPolygonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
    this.fatBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
    this.feasibilityLayerSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
    this.filterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
    this.formPicturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
    this.formViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    this.gisLayerSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    this.handholeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
    this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    this.housePinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    this.housingBuildingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    this.intentLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    this.laneSurveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    this.manholeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    this.mobileLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    this.odfFormViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    this.orderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
    this.otbDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    this.poleDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
  }

  /**
   * Creates the remaining 15 providers, continuing the id sequence without gaps from 25.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
    this.remarkDocumentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    this.requestPermissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    this.residentialBuildingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
    this.roadClosureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    this.sSOLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
    this.submitOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
    // Id 34 selects the only switch case that also performs member injection after construction.
    this.surveyorFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    this.verifyOtpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
    this.viewChildOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
    this.xfeFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
    this.xfeFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
    this.xfeUserListingDialogFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
  }

  /**
   * Always returns an empty immutable map, so no view model in this component has an assisted
   * factory entry.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.<Class<?>, Object>of();
  }

  /**
   * Each call builds a fresh map, but the values are the same provider objects created at
   * construction. Repeated calls therefore share providers, though each provider's get() still
   * constructs a new view model.
   */
  @Override
  public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // The 40 must equal the number of put calls below and the number of provider ids. Change it
    // whenever a view model is added or removed.
    // Sized for the 40 entries that follow.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(40);
    // Keys are fully-qualified class names held as strings, which is why the builder is raw. A key
    // that does not match the class's real name exactly leaves that view model unreachable. Adding
    // the same name twice makes buildOrThrow throw IllegalArgumentException.
    builder.put("com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadViewModel", assignLeadViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormViewModel", boqFormViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingViewModel", commercialBuildingViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderViewModel", createOrderViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel", createPolygonViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxViewModel", fatBoxViewModelProvider);
    builder.put("com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel", feasibilityLayerSharedViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_orders.presentation.filter.FilterViewModel", filterViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesViewModel", formPicturesViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormViewModel", formViewModelProvider);
    builder.put("com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel", gisLayerSharedViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeViewModel", handholeViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentViewModel", homeFragmentViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinViewModel", housePinViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingViewModel", housingBuildingViewModelProvider);
    builder.put("com.dravibex.fiverse.auth.airtelworld.IntentLoginViewModel", intentLoginViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyViewModel", laneSurveyViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeViewModel", manholeViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginViewModel", mobileLoginViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormViewModel", odfFormViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel", orderDetailsViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_orders.presentation.orders.OrderViewModel", orderViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.otb_details.OtbDetailsViewModel", otbDetailsViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsViewModel", poleDetailsViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel", profileViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel", remarkDocumentViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionViewModel", requestPermissionViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingViewModel", residentialBuildingViewModelProvider);
    builder.put("com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureViewModel", roadClosureViewModelProvider);
    builder.put("com.dravibex.fiverse.auth.sso.SSOLoginViewModel", sSOLoginViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_search.presentation.SearchViewModel", searchViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel", submitOrderViewModelProvider);
    // SurveyorFragmentViewModel's provider is registered like the others; its extra injection step
    // is hidden inside SwitchingProvider case 34.
    builder.put("com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel", surveyorFragmentViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpViewModel", verifyOtpViewModelProvider);
    builder.put("com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersViewModel", viewChildOrdersViewModelProvider);
    builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedbackViewModel", xfeFeedbackViewModelProvider);
    builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel", xfeFiltersViewModelProvider);
    builder.put("com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragmentViewModel", xfeUserListingDialogFragmentViewModelProvider);
    // buildOrThrow fails on duplicate keys instead of keeping the last one. LazyClassKeyMap then
    // lets callers look entries up by Class object, matching on the class's name.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * Field injection runs only after the constructor has returned. So SurveyorFragmentViewModel's
   * constructor and initializers see its UploadImagesManager field unset; only code running after
   * this method can rely on it.
   */
  private SurveyorFragmentViewModel injectSurveyorFragmentViewModel(
      SurveyorFragmentViewModel instance) {
    // Fetches the UploadImagesManager from the singleton component at injection time and casts it
    // from the provider's untyped result.
    SurveyorFragmentViewModel_MembersInjector.injectUploadImagesManager(instance, (UploadImagesManager) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUploadImagesManagerProvider(singletonCImpl).get());
    return instance;
  }

  /**
   * One class serves all 40 view models: a single get() method switches on the id, in place of a
   * separate provider class per view model. Instances are created only by initialize and
   * initialize2.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    /**
     * Selects the switch case in get(). Valid ids are 0 to 39; anything else reaches the default
     * branch.
     */
    private final int id;

    public SwitchingProvider(
        DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * Builds a new object on every call, with no caching here. Each dependency is fetched from its
     * singleton provider at that moment.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadViewModel 
        // Example: a provider with id 0 fetches AssignLeadUseCaseStates, constructs
        // AssignLeadViewModel with it, and returns the result cast to T.
        return (T) new AssignLeadViewModel((AssignLeadUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideAssignLeadsUseCaseStateProvider(singletonCImpl).get());

        case 1: // com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormViewModel 
        return (T) new BoqFormViewModel((BoqFormUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideBoqFormUseCaseStateProvider(singletonCImpl).get());

        case 2: // com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingViewModel 
        return (T) new CommercialBuildingViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 3: // com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderViewModel 
        return (T) new CreateOrderViewModel((PolygonUseCaseState) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonUseCaseStateProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 4: // com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonViewModel 
        return (T) new CreatePolygonViewModel((PolygonUseCaseState) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonUseCaseStateProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 5: // com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxViewModel 
        return (T) new FatBoxViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 6: // com.dravibex.fiverse.core.presentation.viewmodel.FeasibilityLayerSharedViewModel 
        // FeasibilityModuleUseCaseStates is also requested by cases 37, 38 and 39. All four view
        // models read the same singleton provider.
        return (T) new FeasibilityLayerSharedViewModel((FeasibilityModuleUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFeasibilityModuleUseCasesProvider(singletonCImpl).get(), (FeasibilityLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFeasibilityLocalServiceRepositoryProvider(singletonCImpl).get());

        case 7: // com.dravibex.fiverse.feature_orders.presentation.filter.FilterViewModel 
        return (T) new FilterViewModel((OrderUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOrderCaseStateProvider(singletonCImpl).get());

        case 8: // com.dravibex.fiverse.feature_user.presentation.forgot_password.ForgotPasswordViewModel 
        return (T) new ForgotPasswordViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 9: // com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesViewModel 
        return (T) new FormPicturesViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get());

        case 10: // com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormViewModel 
        // Argument order must match FormViewModel's constructor: use-case states first, then the
        // polygon repository, then the persistence manager.
        return (T) new FormViewModel((FormUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFormUseCaseStateProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get(), (PersistenceManager) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePersistenceManagerInstanceProvider(singletonCImpl).get());

        case 11: // com.dravibex.fiverse.core.presentation.viewmodel.GisLayerSharedViewModel 
        return (T) new GisLayerSharedViewModel((CoreUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideCoreUseCaseStateProvider(singletonCImpl).get());

        case 12: // com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeViewModel 
        return (T) new HandholeViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get());

        case 13: // com.dravibex.fiverse.feature_home.presentation.home.HomeFragmentViewModel 
        // HomeFragmentViewModel takes the user repository first and its use-case states last,
        // unlike most cases where the use-case states come first.
        return (T) new HomeFragmentViewModel((UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get(), (HomeUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideHomeUseCaseStateProvider(singletonCImpl).get());

        case 14: // com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinViewModel 
        return (T) new HousePinViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 15: // com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingViewModel 
        return (T) new HousingBuildingViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 16: // com.dravibex.fiverse.auth.airtelworld.IntentLoginViewModel 
        return (T) new IntentLoginViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 17: // com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyViewModel 
        return (T) new LaneSurveyViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 18: // com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeViewModel 
        return (T) new ManholeViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get());

        case 19: // com.dravibex.fiverse.feature_user.presentation.mobile_login_screen.MobileLoginViewModel 
        return (T) new MobileLoginViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 20: // com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormViewModel 
        return (T) new OdfFormViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 21: // com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsViewModel 
        return (T) new OrderDetailsViewModel((OrderDetailsUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOrderDetailsCaseStateProvider(singletonCImpl).get(), (PermissionTrackerRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePermissionTrackerRepositoryProvider(singletonCImpl).get());

        case 22: // com.dravibex.fiverse.feature_orders.presentation.orders.OrderViewModel 
        return (T) new OrderViewModel((OrderUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOrderCaseStateProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get());

        case 23: // com.dravibex.fiverse.surveyor.presentation.otb_details.OtbDetailsViewModel 
        return (T) new OtbDetailsViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 24: // com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsViewModel 
        return (T) new PoleDetailsViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 25: // com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileViewModel 
        return (T) new ProfileViewModel((UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get(), (LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 26: // com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentViewModel 
        return (T) new RemarkDocumentViewModel((OrderDetailsUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOrderDetailsCaseStateProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 27: // com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionViewModel 
        return (T) new RequestPermissionViewModel((RaiseRequestUseCaseState) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRaiseRequestUseCaseStateProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), (PermissionTrackerRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePermissionTrackerRepositoryProvider(singletonCImpl).get());

        case 28: // com.dravibex.fiverse.feature_user.presentation.reset_password.ResetPasswordViewModel 
        return (T) new ResetPasswordViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 29: // com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingViewModel 
        return (T) new ResidentialBuildingViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 30: // com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureViewModel 
        return (T) new RoadClosureViewModel((SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get());

        case 31: // com.dravibex.fiverse.auth.sso.SSOLoginViewModel 
        return (T) new SSOLoginViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 32: // com.dravibex.fiverse.feature_search.presentation.SearchViewModel 
        // The fourth argument is the Application object. It is obtained through the application
        // context module held by the singleton component, not through a provider's get().
        return (T) new SearchViewModel((SearchUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSearchUseCaseStateProvider(singletonCImpl).get(), (SearchRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSearchRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(singletonCImpl)));

        case 33: // com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.SubmitOrderViewModel 
        return (T) new SubmitOrderViewModel((PolygonUseCaseState) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonUseCaseStateProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get());

        case 34: // com.dravibex.fiverse.surveyor.presentation.SurveyorFragmentViewModel 
        // Constructs through SurveyorFragmentViewModel_Factory.newInstance with four singleton
        // dependencies, then passes the result through the static bridge so that
        // UploadImagesManager is injected before it is returned.
        return (T) DaggerFTTHApplication_HiltComponents_SingletonC$ViewModelCImpl.accessInjectSurveyorFragmentViewModel(viewModelCImpl, SurveyorFragmentViewModel_Factory.newInstance((SurveyorUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorUseCaseStateProvider(singletonCImpl).get(), (SurveyorLocalServiceRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideSurveyorLocalServiceRepositoryProvider(singletonCImpl).get(), (PolygonRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePolygonRepositoryProvider(singletonCImpl).get(), (UserRepository) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideUserRepositoryProvider(singletonCImpl).get()));

        case 35: // com.dravibex.fiverse.feature_user.presentation.verify_otp.VerifyOtpViewModel 
        return (T) new VerifyOtpViewModel((LoginUseCasesStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideLoginUseCasesProvider(singletonCImpl).get());

        case 36: // com.dravibex.fiverse.feature_permission_tracker.presentation.view_child_orders.ViewChildOrdersViewModel 
        // ViewChildOrdersViewModel takes no constructor arguments, so no singleton getter is
        // called.
        return (T) new ViewChildOrdersViewModel();

        case 37: // com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedbackViewModel 
        return (T) new XfeFeedbackViewModel((FeasibilityModuleUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFeasibilityModuleUseCasesProvider(singletonCImpl).get());

        case 38: // com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFiltersViewModel 
        return (T) new XfeFiltersViewModel((FeasibilityModuleUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFeasibilityModuleUseCasesProvider(singletonCImpl).get());

        case 39: // com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragmentViewModel 
        // Last valid case: 39 matches the highest id assigned in initialize2.
        return (T) new XfeUserListingDialogFragmentViewModel((FeasibilityModuleUseCaseStates) DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideFeasibilityModuleUseCasesProvider(singletonCImpl).get());

        // Reached only for an id outside 0 to 39. It throws AssertionError carrying the bad id
        // rather than returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Declares only the int constant NONE, equal to zero, and no methods. Because it is abstract, it
   * cannot be instantiated.
   */
  @IdentifierNameString
  public abstract static class LazyClassKeyProvider {
    public static final int NONE = 0;
  }
}
