/*
 * Fragment-level Hilt component that injects dependencies into the app's fragments, dialogs and
 * bottom sheets. It keeps references to its singleton, activity-retained and activity parent
 * components, and builds one binding of its own: a MapLayerManager provider, which DoubleCheck
 * caches for the life of this component instance. Each public inject method either does nothing or
 * calls a private helper. The helper reads each dependency from a parent component's provider, or
 * from the local MapLayerManager provider, and hands it to that fragment type's MembersInjector.
 * ViewModel factory lookups go to the activity component, and view components nested under a
 * fragment are built with this instance as their parent. The constructor must finish, which runs
 * initialize, before any inject method that needs MapLayerManager is called, because those helpers
 * read the provider field that initialize sets.
 */
package com.dravibex.fiverse;

import androidx.fragment.app.Fragment;

import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment;
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment_MembersInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback_MembersInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.UserListFragment;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment_MembersInjector;
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment;
import com.dravibex.fiverse.feature_home.presentation.boq_form.AddNewFieldDialog;
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormFragment;
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragment;
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragment_MembersInjector;
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment;
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment_MembersInjector;
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment;
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrdersDialog;
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog;
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog;
import com.dravibex.fiverse.feature_map_filters.di.MapLayerModule_ProvideMapLayerManagerFactory;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager;
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet;
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet_MembersInjector;
import com.dravibex.fiverse.feature_orders.presentation.orders.MyOrderFragment;
import com.dravibex.fiverse.feature_orders.presentation.orders.MyOrderFragment_MembersInjector;
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragment;
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragment_MembersInjector;
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment;
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionOptionsFragment;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.LocationWarningBottomSheet;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderBottomFragment;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control.PolygonControlBottomFragment;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment_MembersInjector;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment;
import com.dravibex.fiverse.feature_polygon.presentation.edit_polygon.EditPolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment;
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileFragment;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment;
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment;
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment;
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment;
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyDialogFragment;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment_MembersInjector;
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog;
import com.dravibex.fiverse.utils.permission_handler.PermissionBaseFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Sits below the activity component in the scope chain. It holds no fragment-specific state apart
 * from the cached MapLayerManager provider, so every dependency other than MapLayerManager
 * resolves through the three parent references below.
 */
final class DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl extends FTTHApplication_HiltComponents$FragmentC {
  /**
   * Application-wide parent, the source of most dependencies here, such as the persistence
   * manager, the repositories and the upload-images manager.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Activity-retained parent. It is not read directly in this class but is passed on to
   * SwitchingProvider and to the view-with-fragment builder so that nested code can reach it.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Activity parent. It supplies the navigation authenticator and the ViewModel factory factory.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Self-reference handed to SwitchingProvider and to the view builder. It is set at field
   * initialisation, so it is already non-null when the private constructor calls initialize.
   */
  private final DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  /**
   * Not final because it is assigned in initialize rather than in a field initialiser. It stays
   * null until initialize runs, and any helper that calls get() on it before then would throw a
   * NullPointerException.
   */
  private Provider<MapLayerManager> provideMapLayerManagerProvider;

  /**
   * Public entry point used by the activity-level builder. The trailing int is never read; the
   * call passes straight to the four-argument private constructor.
   */
  public DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragment, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
  }

  /**
   * Assigns the three parent references first and only then calls initialize. This order matters
   * because initialize passes these fields into SwitchingProvider, and if it ran earlier the
   * provider would capture nulls and fail the first time MapLayerManager is requested.
   */
  private DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragment) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;

    // The fragment argument is passed along but initialize does not read it; the only work done
    // there is building the MapLayerManager provider.
    initialize(fragment);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final Fragment fragment) {
    // The SwitchingProvider with id 0 builds a new MapLayerManager on each get. DoubleCheck wraps
    // it so the first get builds one instance and later gets return that same object. As a result,
    // CreatePolygonFragment, FeasibilityModuleFragment and SurveyorFragment injected through this
    // component instance all share one MapLayerManager.
    this.provideMapLayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<MapLayerManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
  }

  /**
   * No fragment-level ViewModel bindings are added here; the call returns whatever the activity
   * component reports, so fragments use the same factory configuration as their host activity.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  /**
   * The public inject methods return void, so the instance returned by each private helper is
   * discarded. The public methods exist only to run the member assignments for one concrete
   * fragment type.
   */
  @Override
  public void injectAddMissingElementsFragment(AddMissingElementsFragment addMissingElementsFragment) {
    injectAddMissingElementsFragment2(addMissingElementsFragment);
  }

  /**
   * Empty body: no members are injected for this type, so the call leaves the dialog untouched.
   * The same holds for every other inject method below whose body is empty.
   */
  @Override
  public void injectAddNewFieldDialog(AddNewFieldDialog addNewFieldDialog) {
  }

  @Override
  public void injectAssignLeadFragment(AssignLeadFragment assignLeadFragment) {
  }

  @Override
  public void injectBoqFormFragment(BoqFormFragment boqFormFragment) {
  }

  /**
   * Delegates to a helper that sets only the upload-images manager.
   */
  @Override
  public void injectCommercialBuildingFormFragment(
      CommercialBuildingFormFragment commercialBuildingFormFragment) {
    injectCommercialBuildingFormFragment2(commercialBuildingFormFragment);
  }

  @Override
  public void injectCreateOrderBottomFragment(CreateOrderBottomFragment createOrderBottomFragment) {
  }

  /**
   * CreatePolygonFragment takes four dependencies, including the component-local MapLayerManager,
   * so it needs initialize to have run.
   */
  @Override
  public void injectCreatePolygonFragment(CreatePolygonFragment createPolygonFragment) {
    injectCreatePolygonFragment2(createPolygonFragment);
  }

  @Override
  public void injectEditPolygonFragment(EditPolygonFragment editPolygonFragment) {
  }

  @Override
  public void injectFatBoxDialogFragment(FatBoxDialogFragment fatBoxDialogFragment) {
  }

  /**
   * FeasibilityModuleFragment mixes the local MapLayerManager, singleton-scoped values and the
   * activity-scoped navigation authenticator.
   */
  @Override
  public void injectFeasibilityModuleFragment(FeasibilityModuleFragment feasibilityModuleFragment) {
    injectFeasibilityModuleFragment2(feasibilityModuleFragment);
  }

  @Override
  public void injectFilterBottomSheet(FilterBottomSheet filterBottomSheet) {
    injectFilterBottomSheet2(filterBottomSheet);
  }

  @Override
  public void injectFormBottomSheet(FormBottomSheet formBottomSheet) {
  }

  @Override
  public void injectFormPicturesFragment(FormPicturesFragment formPicturesFragment) {
    injectFormPicturesFragment2(formPicturesFragment);
  }

  @Override
  public void injectHandholeFormFragment(HandholeFormFragment handholeFormFragment) {
    injectHandholeFormFragment2(handholeFormFragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragment2(homeFragment);
  }

  @Override
  public void injectHousePinFormFragment(HousePinFormFragment housePinFormFragment) {
  }

  @Override
  public void injectHousingBuildingFormFragment(
      HousingBuildingFormFragment housingBuildingFormFragment) {
    injectHousingBuildingFormFragment2(housingBuildingFormFragment);
  }

  @Override
  public void injectLaneSurveyDialogFragment(LaneSurveyDialogFragment laneSurveyDialogFragment) {
  }

  @Override
  public void injectLocationWarningBottomSheet(LocationWarningBottomSheet locationWarningBottomSheet) {
  }

  @Override
  public void injectManholeFormFragment(ManholeFormFragment manholeFormFragment) {
    injectManholeFormFragment2(manholeFormFragment);
  }

  @Override
  public void injectMapLayerBottomFragment(MapLayerBottomFragment mapLayerBottomFragment) {
  }

  @Override
  public void injectMyOrderFragment(MyOrderFragment myOrderFragment) {
    injectMyOrderFragment2(myOrderFragment);
  }

  @Override
  public void injectOdfFormFragment(OdfFormFragment odfFormFragment) {
    injectOdfFormFragment2(odfFormFragment);
  }

  @Override
  public void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment) {
    injectOrderDetailsFragment2(orderDetailsFragment);
  }

  @Override
  public void injectOrderFragment(OrderFragment orderFragment) {
    injectOrderFragment2(orderFragment);
  }

  @Override
  public void injectOtbFormFragment(OtbFormFragment otbFormFragment) {
  }

  /**
   * PermissionBaseFragment receives nothing here. Any subclass with its own inject method above is
   * handled by that method alone, and a subclass whose method is empty likewise gets nothing.
   */
  @Override
  public void injectPermissionBaseFragment(PermissionBaseFragment permissionBaseFragment) {
  }

  @Override
  public void injectPoleDetailsFragment(PoleDetailsFragment poleDetailsFragment) {
    injectPoleDetailsFragment2(poleDetailsFragment);
  }

  @Override
  public void injectPolygonControlBottomFragment(
      PolygonControlBottomFragment polygonControlBottomFragment) {
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
  }

  @Override
  public void injectRaiseRequestFragment(RaiseRequestFragment raiseRequestFragment) {
  }

  @Override
  public void injectRemarkDocumentFragment(RemarkDocumentFragment remarkDocumentFragment) {
  }

  @Override
  public void injectRequestPermissionOptionsFragment(
      RequestPermissionOptionsFragment requestPermissionOptionsFragment) {
  }

  @Override
  public void injectResidentialBuildingFormFragment(
      ResidentialBuildingFormFragment residentialBuildingFormFragment) {
    injectResidentialBuildingFormFragment2(residentialBuildingFormFragment);
  }

  @Override
  public void injectRoadClosureFormFragment(RoadClosureFormFragment roadClosureFormFragment) {
    injectRoadClosureFormFragment2(roadClosureFormFragment);
  }

  @Override
  public void injectSubPolygonBottomSheetFragment(
      SubPolygonBottomSheetFragment subPolygonBottomSheetFragment) {
  }

  /**
   * SurveyorFragment has the most members injected of any type in this component: five values
   * drawn from all three sources.
   */
  @Override
  public void injectSurveyorFragment(SurveyorFragment surveyorFragment) {
    injectSurveyorFragment2(surveyorFragment);
  }

  @Override
  public void injectToolSetupFragment(ToolSetupFragment toolSetupFragment) {
  }

  @Override
  public void injectUnSyncOrdersDialog(UnSyncOrdersDialog unSyncOrdersDialog) {
  }

  @Override
  public void injectUnSyncSurveyorDialog(UnSyncSurveyorDialog unSyncSurveyorDialog) {
  }

  @Override
  public void injectUpdateOrderStatusBottomsheet(
      UpdateOrderStatusBottomsheet updateOrderStatusBottomsheet) {
  }

  @Override
  public void injectUserActionDialog(UserActionDialog userActionDialog) {
  }

  @Override
  public void injectUserListFragment(UserListFragment userListFragment) {
  }

  @Override
  public void injectViewActionMessageDialog(ViewActionMessageDialog viewActionMessageDialog) {
  }

  @Override
  public void injectXfeFeedback(XfeFeedback xfeFeedback) {
    injectXfeFeedback2(xfeFeedback);
  }

  @Override
  public void injectXfeFilters(XfeFilters xfeFilters) {
  }

  @Override
  public void injectXfeUserListingDialogFragment(
      XfeUserListingDialogFragment xfeUserListingDialogFragment) {
    injectXfeUserListingDialogFragment2(xfeUserListingDialogFragment);
  }

  /**
   * Creates a fresh builder on each call and passes all four scopes, with this instance as the
   * fragment parent, so views built from it can resolve singleton, retained, activity and fragment
   * bindings.
   */
  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new DaggerFTTHApplication_HiltComponents_SingletonC$ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
  }

  /**
   * Each assignment calls get() on a parent provider at the moment of injection, so whether the
   * fragment receives a shared or a new object depends on how that parent provider is scoped. The
   * statements run in the order written, so the navigation authenticator is set before the
   * persistence manager.
   */
  private AddMissingElementsFragment injectAddMissingElementsFragment2(
      AddMissingElementsFragment instance) {
    AddMissingElementsFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    AddMissingElementsFragment_MembersInjector.injectPersistenceManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePersistenceManagerInstance(singletonCImpl).get());
    return instance;
  }

  private CommercialBuildingFormFragment injectCommercialBuildingFormFragment2(
      CommercialBuildingFormFragment instance) {
    CommercialBuildingFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  /**
   * The polygon repository, circle KML manager and persistence manager come from the singleton
   * component, and the MapLayerManager comes from this component's cached provider. If initialize
   * had not run, the last line would throw before returning.
   */
  private CreatePolygonFragment injectCreatePolygonFragment2(CreatePolygonFragment instance) {
    CreatePolygonFragment_MembersInjector.injectPolygonRepository(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePolygonRepository(singletonCImpl).get());
    CreatePolygonFragment_MembersInjector.injectCircleKMLManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideCircleLManagerInstance(singletonCImpl).get());
    CreatePolygonFragment_MembersInjector.injectPersistenceManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePersistenceManagerInstance(singletonCImpl).get());
    CreatePolygonFragment_MembersInjector.injectMapLayerManager(instance, provideMapLayerManagerProvider.get());
    return instance;
  }

  /**
   * MapLayerManager is assigned first, then the app controller, the navigation authenticator and
   * the persistence manager. Any exception from a provider leaves the fragment with only the
   * earlier members set.
   */
  private FeasibilityModuleFragment injectFeasibilityModuleFragment2(
      FeasibilityModuleFragment instance) {
    FeasibilityModuleFragment_MembersInjector.injectMapLayerManager(instance, provideMapLayerManagerProvider.get());
    FeasibilityModuleFragment_MembersInjector.injectAppController(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providesAppControllerProvider(singletonCImpl).get());
    FeasibilityModuleFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    FeasibilityModuleFragment_MembersInjector.injectPersistenceManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePersistenceManagerInstance(singletonCImpl).get());
    return instance;
  }

  /**
   * Only the navigation authenticator is needed, and it is taken from the activity component.
   */
  private FilterBottomSheet injectFilterBottomSheet2(FilterBottomSheet instance) {
    FilterBottomSheet_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    return instance;
  }

  /**
   * Sets two singleton-sourced values, the upload-images manager and then the log helper.
   */
  private FormPicturesFragment injectFormPicturesFragment2(FormPicturesFragment instance) {
    FormPicturesFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    FormPicturesFragment_MembersInjector.injectLogHelper(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.logHelperProvider(singletonCImpl).get());
    return instance;
  }

  private HandholeFormFragment injectHandholeFormFragment2(HandholeFormFragment instance) {
    HandholeFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  /**
   * Sets the log manager repository from the singleton component, then the navigation
   * authenticator from the activity component.
   */
  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    HomeFragment_MembersInjector.injectLogManagerRepository(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideLogManagerRepository(singletonCImpl).get());
    HomeFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    return instance;
  }

  private HousingBuildingFormFragment injectHousingBuildingFormFragment2(
      HousingBuildingFormFragment instance) {
    HousingBuildingFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  /**
   * Like the other survey form helpers here, this injects only the upload-images manager, obtained
   * through the singleton component's provider accessor.
   */
  private ManholeFormFragment injectManholeFormFragment2(ManholeFormFragment instance) {
    ManholeFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  /**
   * MyOrderFragment, OrderDetailsFragment and OrderFragment each receive just the navigation
   * authenticator, through identical helpers.
   */
  private MyOrderFragment injectMyOrderFragment2(MyOrderFragment instance) {
    MyOrderFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    return instance;
  }

  private OdfFormFragment injectOdfFormFragment2(OdfFormFragment instance) {
    OdfFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  private OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    return instance;
  }

  private OrderFragment injectOrderFragment2(OrderFragment instance) {
    OrderFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    return instance;
  }

  private PoleDetailsFragment injectPoleDetailsFragment2(PoleDetailsFragment instance) {
    PoleDetailsFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  private ResidentialBuildingFormFragment injectResidentialBuildingFormFragment2(
      ResidentialBuildingFormFragment instance) {
    ResidentialBuildingFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  private RoadClosureFormFragment injectRoadClosureFormFragment2(RoadClosureFormFragment instance) {
    RoadClosureFormFragment_MembersInjector.injectUploadImagesManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUploadImagesManager(singletonCImpl).get());
    return instance;
  }

  /**
   * The injected repository comes from providePermissionTrackerRepository, not from a polygon or
   * user repository. MapLayerManager is assigned last, from this component's DoubleCheck provider,
   * so it is the same instance that CreatePolygonFragment or FeasibilityModuleFragment would get
   * from this component.
   */
  private SurveyorFragment injectSurveyorFragment2(SurveyorFragment instance) {
    SurveyorFragment_MembersInjector.injectCircleKMLManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideCircleLManagerInstance(singletonCImpl).get());
    SurveyorFragment_MembersInjector.injectPersistenceManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePersistenceManagerInstance(singletonCImpl).get());
    SurveyorFragment_MembersInjector.injectRepository(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePermissionTrackerRepository(singletonCImpl).get());
    SurveyorFragment_MembersInjector.injectNavigationAuthenticator(instance, DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl.provideNavigationAuthenticator(activityCImpl).get());
    SurveyorFragment_MembersInjector.injectMapLayerManager(instance, provideMapLayerManagerProvider.get());
    return instance;
  }

  /**
   * Injects one value, the user repository from the singleton component.
   */
  private XfeFeedback injectXfeFeedback2(XfeFeedback instance) {
    XfeFeedback_MembersInjector.injectUserRepository(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUserRepository(singletonCImpl).get());
    return instance;
  }

  /**
   * Sets the user repository, the event-log use case and the persistence manager, all taken from
   * the singleton component in that order.
   */
  private XfeUserListingDialogFragment injectXfeUserListingDialogFragment2(
      XfeUserListingDialogFragment instance) {
    XfeUserListingDialogFragment_MembersInjector.injectUserRepository(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideUserRepository(singletonCImpl).get());
    XfeUserListingDialogFragment_MembersInjector.injectEventLogUseCase(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providesEventLogUseCase(singletonCImpl).get());
    XfeUserListingDialogFragment_MembersInjector.injectPersistenceManager(instance, DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.providePersistenceManagerInstance(singletonCImpl).get());
    return instance;
  }

  /**
   * A single Provider class serves every binding this component builds itself, choosing what to
   * construct by its integer id rather than using one class per binding. It keeps all four
   * component references so that each branch can reach whatever scope its factory needs.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    private final DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

    /**
     * Selects the branch in get(). Only 0 is handled, and the lone creation site in initialize
     * passes exactly 0.
     */
    private final int id;

    public SwitchingProvider(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerFTTHApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
        DaggerFTTHApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
        DaggerFTTHApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
      this.id = id;
    }

    /**
     * The unchecked cast is needed because each branch returns a concrete type, while the method
     * must return the caller's T. The cast relies on T matching the type built for the given id.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Does no caching of its own: each call with id 0 builds a new MapLayerManager. Sharing
      // comes only from the DoubleCheck wrapper applied in initialize.
      switch (id) {
        case 0: // com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerManager
        // Builds the manager from two inputs: the surveyor use-case state, read from the singleton
        // component's provider, and the application Context, taken from the application context
        // module. Both are resolved at the moment get() runs, not when the provider is created.
        return (T) MapLayerModule_ProvideMapLayerManagerFactory.provideMapLayerManager(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.provideSurveyorUseCaseStateProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerFTTHApplication_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

        // An id with no branch throws an AssertionError carrying that id; for example, a provider
        // created with id 1 fails on its first get with AssertionError(1), not with a null result.
        default: throw new AssertionError(id);
      }
    }
  }
}
