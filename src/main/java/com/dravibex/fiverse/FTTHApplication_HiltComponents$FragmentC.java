/*
 * Defines the per-fragment container. ActivityC includes FragmentBuilderModule and implements
 * FragmentComponentManager's builder entry point, so each fragment's component inherits the
 * activity, retained and singleton bindings above it and adds MapLayerModule's. Hilt calls the
 * matching inject method when a fragment attaches and fills its @Inject fields from this graph, so
 * those fields are unset before attachment. DefaultViewModelFactories.FragmentEntryPoint gives
 * fragments the ViewModel factory backed by ViewModelC. ViewWithFragmentBuilderModule gives views
 * created with a fragment context a ViewWithFragmentC child.
 */
package com.dravibex.fiverse;

import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment;
import com.dravibex.fiverse.feasibility_module.presentation.feasibility_map.FeasibilityModuleFragment_GeneratedInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_feedback.XfeFeedback_GeneratedInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_filters.XfeFilters_GeneratedInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.UserListFragment;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.UserListFragment_GeneratedInjector;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment;
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.XfeUserListingDialogFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment;
import com.dravibex.fiverse.feature_home.presentation.assign.AssignLeadFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.boq_form.AddNewFieldDialog;
import com.dravibex.fiverse.feature_home.presentation.boq_form.AddNewFieldDialog_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormFragment;
import com.dravibex.fiverse.feature_home.presentation.boq_form.BoqFormFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragment;
import com.dravibex.fiverse.feature_home.presentation.home.HomeFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment;
import com.dravibex.fiverse.feature_home.presentation.order_details.OrderDetailsFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment;
import com.dravibex.fiverse.feature_home.presentation.remark_document.RemarkDocumentFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrdersDialog;
import com.dravibex.fiverse.feature_home.presentation.un_sync_polygon.UnSyncOrdersDialog_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog;
import com.dravibex.fiverse.feature_home.presentation.user_action.UserActionDialog_GeneratedInjector;
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog;
import com.dravibex.fiverse.feature_home.presentation.user_action.ViewActionMessageDialog_GeneratedInjector;
import com.dravibex.fiverse.feature_map_filters.di.MapLayerModule;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment;
import com.dravibex.fiverse.feature_map_filters.presentation.ui.MapLayerBottomFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet;
import com.dravibex.fiverse.feature_orders.presentation.filter.FilterBottomSheet_GeneratedInjector;
import com.dravibex.fiverse.feature_orders.presentation.orders.MyOrderFragment;
import com.dravibex.fiverse.feature_orders.presentation.orders.MyOrderFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragment;
import com.dravibex.fiverse.feature_orders.presentation.orders.OrderFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment;
import com.dravibex.fiverse.feature_permission_tracker.presentation.raise_request.RaiseRequestFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionOptionsFragment;
import com.dravibex.fiverse.feature_permission_tracker.presentation.request_options.RequestPermissionOptionsFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.LocationWarningBottomSheet;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.LocationWarningBottomSheet_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderBottomFragment;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.create_order.CreateOrderBottomFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control.PolygonControlBottomFragment;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_control.PolygonControlBottomFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet;
import com.dravibex.fiverse.feature_polygon.presentation.bottom_fragment.polygon_submit.UpdateOrderStatusBottomsheet_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.CreatePolygonFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment;
import com.dravibex.fiverse.feature_polygon.presentation.create_polygon_screen.sub_polygon.SubPolygonBottomSheetFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.edit_polygon.EditPolygonFragment;
import com.dravibex.fiverse.feature_polygon.presentation.edit_polygon.EditPolygonFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet;
import com.dravibex.fiverse.feature_polygon.presentation.form_screen.FormBottomSheet_GeneratedInjector;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment;
import com.dravibex.fiverse.feature_polygon.presentation.mock_tool.tool_setup.ToolSetupFragment_GeneratedInjector;
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileFragment;
import com.dravibex.fiverse.feature_profile.presentation.profile_screen.ProfileFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment;
import com.dravibex.fiverse.surveyor.presentation.SurveyorFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment;
import com.dravibex.fiverse.surveyor.presentation.bottomsheet.AddMissingElementsFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.commercial.CommercialBuildingFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.housing.HousingBuildingFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment;
import com.dravibex.fiverse.surveyor.presentation.buildings.residential.ResidentialBuildingFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment;
import com.dravibex.fiverse.surveyor.presentation.fatBox_form.FatBoxDialogFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment;
import com.dravibex.fiverse.surveyor.presentation.form_pictures.FormPicturesFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.hand_hole_details.HandholeFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment;
import com.dravibex.fiverse.surveyor.presentation.house_pin.HousePinFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyDialogFragment;
import com.dravibex.fiverse.surveyor.presentation.lane_survey_form.LaneSurveyDialogFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment;
import com.dravibex.fiverse.surveyor.presentation.man_hole_details.ManholeFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment;
import com.dravibex.fiverse.surveyor.presentation.odf_form.OdfFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment;
import com.dravibex.fiverse.surveyor.presentation.otb_details.OtbFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment;
import com.dravibex.fiverse.surveyor.presentation.pole_details.PoleDetailsFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment;
import com.dravibex.fiverse.surveyor.presentation.road_closure.RoadClosureFormFragment_GeneratedInjector;
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog;
import com.dravibex.fiverse.surveyor.presentation.un_sync_surveyor.UnSyncSurveyorDialog_GeneratedInjector;
import com.dravibex.fiverse.utils.permission_handler.PermissionBaseFragment;
import com.dravibex.fiverse.utils.permission_handler.PermissionBaseFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@FragmentScoped
@Subcomponent(
    modules = {
      ViewWithFragmentBuilderModule.class,
      MapLayerModule.class
    }
)
public abstract class FTTHApplication_HiltComponents$FragmentC implements GeneratedComponent,FeasibilityModuleFragment_GeneratedInjector,XfeFeedback_GeneratedInjector,XfeFilters_GeneratedInjector,UserListFragment_GeneratedInjector,XfeUserListingDialogFragment_GeneratedInjector,AssignLeadFragment_GeneratedInjector,AddNewFieldDialog_GeneratedInjector,BoqFormFragment_GeneratedInjector,HomeFragment_GeneratedInjector,OrderDetailsFragment_GeneratedInjector,RemarkDocumentFragment_GeneratedInjector,UnSyncOrdersDialog_GeneratedInjector,UserActionDialog_GeneratedInjector,ViewActionMessageDialog_GeneratedInjector,MapLayerBottomFragment_GeneratedInjector,FilterBottomSheet_GeneratedInjector,MyOrderFragment_GeneratedInjector,OrderFragment_GeneratedInjector,RaiseRequestFragment_GeneratedInjector,RequestPermissionOptionsFragment_GeneratedInjector,LocationWarningBottomSheet_GeneratedInjector,CreateOrderBottomFragment_GeneratedInjector,PolygonControlBottomFragment_GeneratedInjector,UpdateOrderStatusBottomsheet_GeneratedInjector,CreatePolygonFragment_GeneratedInjector,SubPolygonBottomSheetFragment_GeneratedInjector,EditPolygonFragment_GeneratedInjector,FormBottomSheet_GeneratedInjector,ToolSetupFragment_GeneratedInjector,ProfileFragment_GeneratedInjector,SurveyorFragment_GeneratedInjector,AddMissingElementsFragment_GeneratedInjector,CommercialBuildingFormFragment_GeneratedInjector,HousingBuildingFormFragment_GeneratedInjector,ResidentialBuildingFormFragment_GeneratedInjector,FatBoxDialogFragment_GeneratedInjector,FormPicturesFragment_GeneratedInjector,HandholeFormFragment_GeneratedInjector,HousePinFormFragment_GeneratedInjector,LaneSurveyDialogFragment_GeneratedInjector,ManholeFormFragment_GeneratedInjector,OdfFormFragment_GeneratedInjector,OtbFormFragment_GeneratedInjector,PoleDetailsFragment_GeneratedInjector,RoadClosureFormFragment_GeneratedInjector,UnSyncSurveyorDialog_GeneratedInjector,PermissionBaseFragment_GeneratedInjector,FragmentComponent,DefaultViewModelFactories.FragmentEntryPoint,ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint
     {
  // Each abstract inject method overrides the method of the matching _GeneratedInjector interface
  // in the implements list. Dagger writes its body, which sets the @Inject members of that one
  // instance, including inherited ones, and injecting the same instance again reassigns them.
  @Override
  public abstract void injectAddMissingElementsFragment(AddMissingElementsFragment p0);

  // BoqFormViewModel, from this dialog's package, is registered in ViewModelC, so it can be
  // obtained through the Hilt factory from here.
  @Override
  public abstract void injectAddNewFieldDialog(AddNewFieldDialog p0);

  // AssignLeadViewModel shares this fragment's package and is keyed in ActivityRetainedC and bound
  // in ViewModelC.
  @Override
  public abstract void injectAssignLeadFragment(AssignLeadFragment p0);

  @Override
  public abstract void injectBoqFormFragment(BoqFormFragment p0);

  // CommercialBuildingViewModel, in the same package, is registered in both view-model module
  // lists.
  @Override
  public abstract void injectCommercialBuildingFormFragment(CommercialBuildingFormFragment p0);

  // CreateOrderViewModel shares this fragment's package and is registered for the Hilt factory.
  @Override
  public abstract void injectCreateOrderBottomFragment(CreateOrderBottomFragment p0);

  // CreatePolygonViewModel shares this package. SubPolygonBottomSheetFragment, in a nested
  // package, has its own inject method.
  @Override
  public abstract void injectCreatePolygonFragment(CreatePolygonFragment p0);

  // The edit_polygon package registers no view model of its own in ViewModelC.
  @Override
  public abstract void injectEditPolygonFragment(EditPolygonFragment p0);

  // FatBoxViewModel, from the same package, is registered for the Hilt factory.
  @Override
  public abstract void injectFatBoxDialogFragment(FatBoxDialogFragment p0);

  // No view model is registered from this fragment's package. The shared layer view models
  // registered in ViewModelC come from the core package instead.
  @Override
  public abstract void injectFeasibilityModuleFragment(FeasibilityModuleFragment p0);

  // FilterViewModel, in this bottom sheet's package, is registered in both module lists.
  @Override
  public abstract void injectFilterBottomSheet(FilterBottomSheet p0);

  // FormViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectFormBottomSheet(FormBottomSheet p0);

  // FormPicturesViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectFormPicturesFragment(FormPicturesFragment p0);

  // HandholeViewModel, in the same package, is registered in both module lists.
  @Override
  public abstract void injectHandholeFormFragment(HandholeFormFragment p0);

  // HomeFragmentViewModel shares this fragment's package and is registered for the Hilt factory.
  @Override
  public abstract void injectHomeFragment(HomeFragment p0);

  // HousePinViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectHousePinFormFragment(HousePinFormFragment p0);

  // HousingBuildingViewModel, in the same package, is registered in both module lists.
  @Override
  public abstract void injectHousingBuildingFormFragment(HousingBuildingFormFragment p0);

  // LaneSurveyViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectLaneSurveyDialogFragment(LaneSurveyDialogFragment p0);

  @Override
  public abstract void injectLocationWarningBottomSheet(LocationWarningBottomSheet p0);

  // ManholeViewModel, in the same package, is registered in both module lists.
  @Override
  public abstract void injectManholeFormFragment(ManholeFormFragment p0);

  // This fragment's package is the one that supplies MapLayerModule, which is installed in this
  // component, so its bindings are reachable when this fragment is injected.
  @Override
  public abstract void injectMapLayerBottomFragment(MapLayerBottomFragment p0);

  // MyOrderFragment and OrderFragment share a package with OrderViewModel, which is registered for
  // the Hilt factory.
  @Override
  public abstract void injectMyOrderFragment(MyOrderFragment p0);

  // OdfFormViewModel shares this package and is registered in both module lists.
  @Override
  public abstract void injectOdfFormFragment(OdfFormFragment p0);

  // OrderDetailsViewModel shares this fragment's package and is registered for the Hilt factory.
  @Override
  public abstract void injectOrderDetailsFragment(OrderDetailsFragment p0);

  @Override
  public abstract void injectOrderFragment(OrderFragment p0);

  // The view model from this package is named OtbDetailsViewModel in both module lists.
  @Override
  public abstract void injectOtbFormFragment(OtbFormFragment p0);

  // PermissionBaseFragment has its own inject method. Injecting a subclass through its own method
  // also sets the @Inject members declared here, since Dagger's members injection covers
  // supertypes.
  @Override
  public abstract void injectPermissionBaseFragment(PermissionBaseFragment p0);

  // PoleDetailsViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectPoleDetailsFragment(PoleDetailsFragment p0);

  @Override
  public abstract void injectPolygonControlBottomFragment(PolygonControlBottomFragment p0);

  // ProfileViewModel, in the same package, is registered in both module lists.
  @Override
  public abstract void injectProfileFragment(ProfileFragment p0);

  @Override
  public abstract void injectRaiseRequestFragment(RaiseRequestFragment p0);

  // RemarkDocumentViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectRemarkDocumentFragment(RemarkDocumentFragment p0);

  // The view model from this package is named RequestPermissionViewModel in both module lists.
  @Override
  public abstract void injectRequestPermissionOptionsFragment(RequestPermissionOptionsFragment p0);

  // ResidentialBuildingViewModel shares this package and is registered for the Hilt factory.
  @Override
  public abstract void injectResidentialBuildingFormFragment(ResidentialBuildingFormFragment p0);

  // RoadClosureViewModel, in the same package, is registered in both module lists.
  @Override
  public abstract void injectRoadClosureFormFragment(RoadClosureFormFragment p0);

  @Override
  public abstract void injectSubPolygonBottomSheetFragment(SubPolygonBottomSheetFragment p0);

  // SurveyorFragmentViewModel shares this fragment's package and is registered for the Hilt
  // factory.
  @Override
  public abstract void injectSurveyorFragment(SurveyorFragment p0);

  @Override
  public abstract void injectToolSetupFragment(ToolSetupFragment p0);

  @Override
  public abstract void injectUnSyncOrdersDialog(UnSyncOrdersDialog p0);

  @Override
  public abstract void injectUnSyncSurveyorDialog(UnSyncSurveyorDialog p0);

  // The view model from this bottom sheet's package is named SubmitOrderViewModel in both module
  // lists.
  @Override
  public abstract void injectUpdateOrderStatusBottomsheet(UpdateOrderStatusBottomsheet p0);

  @Override
  public abstract void injectUserActionDialog(UserActionDialog p0);

  // UserListFragment shares a package with XfeUserListingDialogFragment and its
  // XfeUserListingDialogFragmentViewModel, but each class needs its own inject method.
  @Override
  public abstract void injectUserListFragment(UserListFragment p0);

  @Override
  public abstract void injectViewActionMessageDialog(ViewActionMessageDialog p0);

  // XfeFeedbackViewModel, from the same package, is registered for the Hilt factory.
  @Override
  public abstract void injectXfeFeedback(XfeFeedback p0);

  // XfeFiltersViewModel shares this package and is registered in both module lists.
  @Override
  public abstract void injectXfeFilters(XfeFilters p0);

  @Override
  public abstract void injectXfeUserListingDialogFragment(XfeUserListingDialogFragment p0);

  // FragmentComponentBuilder requires the Fragment instance before build(), which makes that
  // Fragment available as a binding to this component and to its ViewWithFragmentC children.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {}
}
