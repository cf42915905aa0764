/*
 * Turns Android layout resource ids into the view-binding objects for this module's data-binding
 * layouts, and answers the reverse and auxiliary lookups that the data-binding runtime asks of a
 * mapper. An R.layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * internal id from 1 to 75. getDataBinder then checks the root view's tag and hands off to one of
 * two switch methods, split at internal id 50, which compare the tag with the expected
 * "layout/<name>_0" string and construct the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to the R.layout id, and convertBrIdToString names the two binding-variable
 * ids. All tables are static and filled once at class initialization, and the methods keep no
 * other state.
 */
package com.fendalor.testahel.parent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.databinding.ActivityActivationDetailsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityCartBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityNewStatisticsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityOrderDetailsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityOrdersBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityPrizeDetailsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityTermsAndConditionsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityTrendingBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityWalaPlusRetailerDetailsBindingImpl;
import com.fendalor.testahel.parent.databinding.ActivityWishListBindingImpl;
import com.fendalor.testahel.parent.databinding.AddActivityBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.AddChildRewardFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.AddNewRewordFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.AddRewardFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.AddRewardIconFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.ChildDetailsFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBindingImpl;
import com.fendalor.testahel.parent.databinding.ChildHistoryDetailsFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.ChildrenFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.CustomGridSuggestedIconRowLayoutBindingImpl;
import com.fendalor.testahel.parent.databinding.CustomWalaPlusRowLayoutBindingImpl;
import com.fendalor.testahel.parent.databinding.DetailsToolbarContainerBindingImpl;
import com.fendalor.testahel.parent.databinding.EvaluationFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentAddGoalBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentAddRewardNameBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentAddSkillBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentAddSuggestedBehaviorBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentAnnouncementBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentChildHistoryBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentCitiesBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentDeliveryInformationBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentEvaluationConfirmationBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentFilterBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentGoalsStatisticsBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentGoodBehaviorsStatisticsBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentHowToUseBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentMarketplaceBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentMessageBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentOrderDetailsBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentOrderSummaryBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentPrizeImageBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentRetailerInfoBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentRetailerOffersBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentSelectGoalBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentSelectSkillBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentSkillsStatisticsBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentVariantsBottomSheetBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentWalaPlusBindingImpl;
import com.fendalor.testahel.parent.databinding.FragmentWelcomeBindingImpl;
import com.fendalor.testahel.parent.databinding.FullStickerItemBindingImpl;
import com.fendalor.testahel.parent.databinding.GeneratePasswordFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.LayoutAlertDialogBindingImpl;
import com.fendalor.testahel.parent.databinding.ListActivationDetailsItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListCartItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListCartItemForDeliveryBindingImpl;
import com.fendalor.testahel.parent.databinding.ListCartItemForOrderBindingImpl;
import com.fendalor.testahel.parent.databinding.ListFilterItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListGoalStatisticsBindingImpl;
import com.fendalor.testahel.parent.databinding.ListGoodBehaviorStatisticBindingImpl;
import com.fendalor.testahel.parent.databinding.ListLocationItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListMostBoughtPrizeItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListMostBoughtPrizeRecyclerItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListMostUsedActivityItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListOrderItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListPrizeItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListSkillStatisticBindingImpl;
import com.fendalor.testahel.parent.databinding.ListTrendingHeaderItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListVariantItemBindingImpl;
import com.fendalor.testahel.parent.databinding.ListWishItemBindingImpl;
import com.fendalor.testahel.parent.databinding.OfferItemBindingImpl;
import com.fendalor.testahel.parent.databinding.StatisticDetailsFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.StatisticsFragmentBindingImpl;
import com.fendalor.testahel.parent.databinding.StickerItemBindingImpl;
import com.fendalor.testahel.parent.databinding.SuggestedBehaviorRowLayoutBindingImpl;
import com.fendalor.testahel.parent.databinding.ToolbarContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Every public method is an override, and the
 * only other methods are the two private switch helpers. The class has no instance fields, so the
 * behaviour of an instance depends only on the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of this module's layouts", so a real layout must never
   * be given 0.
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONDETAILS = 1;

  /**
   * The numbering follows the alphabetical order of the layout names. Inserting a layout in the
   * middle shifts every later id by one. It can also push a layout across the 50 boundary:
   * full_sticker_item would move from 50 to 51, and its case would then have to move into
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYCART = 2;

  /**
   * Each constant is used in exactly two places: as a value in the static block below and as a
   * case label in one switch method. Changing a value here is enough to keep the two in step, as
   * long as the new value stays in the same block of 50.
   */
  private static final int LAYOUT_ACTIVITYNEWSTATISTICS = 3;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 4;

  private static final int LAYOUT_ACTIVITYORDERS = 5;

  private static final int LAYOUT_ACTIVITYPRIZEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 7;

  private static final int LAYOUT_ACTIVITYTRENDING = 8;

  private static final int LAYOUT_ACTIVITYWALAPLUSRETAILERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYWISHLIST = 10;

  private static final int LAYOUT_ADDACTIVITYBOTTOMSHEET = 11;

  private static final int LAYOUT_ADDCHILDREWARDFRAGMENT = 12;

  private static final int LAYOUT_ADDNEWREWORDFRAGMENT = 13;

  private static final int LAYOUT_ADDREWARDFRAGMENT = 14;

  private static final int LAYOUT_ADDREWARDICONFRAGMENT = 15;

  private static final int LAYOUT_CHILDDETAILSFRAGMENT = 16;

  private static final int LAYOUT_CHILDDETAILSTOOLBAR = 17;

  private static final int LAYOUT_CHILDHISTORYDETAILSFRAGMENT = 18;

  private static final int LAYOUT_CHILDRENFRAGMENT = 19;

  private static final int LAYOUT_CUSTOMGRIDSUGGESTEDICONROWLAYOUT = 20;

  private static final int LAYOUT_CUSTOMWALAPLUSROWLAYOUT = 21;

  private static final int LAYOUT_DETAILSTOOLBARCONTAINER = 22;

  private static final int LAYOUT_EVALUATIONFRAGMENT = 23;

  private static final int LAYOUT_FRAGMENTADDGOAL = 24;

  private static final int LAYOUT_FRAGMENTADDREWARDNAME = 25;

  private static final int LAYOUT_FRAGMENTADDSKILL = 26;

  private static final int LAYOUT_FRAGMENTADDSUGGESTEDBEHAVIOR = 27;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 28;

  private static final int LAYOUT_FRAGMENTCHILDHISTORY = 29;

  private static final int LAYOUT_FRAGMENTCITIESBOTTOMSHEET = 30;

  private static final int LAYOUT_FRAGMENTDELIVERYINFORMATION = 31;

  private static final int LAYOUT_FRAGMENTEVALUATIONCONFIRMATIONBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 33;

  private static final int LAYOUT_FRAGMENTGOALSSTATISTICS = 34;

  private static final int LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS = 35;

  private static final int LAYOUT_FRAGMENTHOWTOUSE = 36;

  private static final int LAYOUT_FRAGMENTMARKETPLACE = 37;

  private static final int LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET = 38;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 39;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 40;

  private static final int LAYOUT_FRAGMENTPRIZEIMAGE = 41;

  private static final int LAYOUT_FRAGMENTRETAILERINFO = 42;

  private static final int LAYOUT_FRAGMENTRETAILEROFFERS = 43;

  private static final int LAYOUT_FRAGMENTSELECTGOAL = 44;

  private static final int LAYOUT_FRAGMENTSELECTSKILL = 45;

  private static final int LAYOUT_FRAGMENTSKILLSSTATISTICS = 46;

  private static final int LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET = 47;

  private static final int LAYOUT_FRAGMENTWALAPLUS = 48;

  private static final int LAYOUT_FRAGMENTWELCOME = 49;

  /**
   * Value 50 is the last id of the first block. getDataBinder computes (50 - 1) / 50 = 0, so the
   * case for this layout has to live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FULLSTICKERITEM = 50;

  /**
   * Value 51 opens the second block. (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which is why this layout's case starts that method rather than ending the first one.
   */
  private static final int LAYOUT_GENERATEPASSWORDFRAGMENT = 51;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 52;

  private static final int LAYOUT_LISTACTIVATIONDETAILSITEM = 53;

  private static final int LAYOUT_LISTCARTITEM = 54;

  private static final int LAYOUT_LISTCARTITEMFORDELIVERY = 55;

  private static final int LAYOUT_LISTCARTITEMFORORDER = 56;

  private static final int LAYOUT_LISTFILTERITEM = 57;

  private static final int LAYOUT_LISTGOALSTATISTICS = 58;

  private static final int LAYOUT_LISTGOODBEHAVIORSTATISTIC = 59;

  private static final int LAYOUT_LISTLOCATIONITEM = 60;

  private static final int LAYOUT_LISTMOSTBOUGHTPRIZEITEM = 61;

  private static final int LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM = 62;

  private static final int LAYOUT_LISTMOSTUSEDACTIVITYITEM = 63;

  private static final int LAYOUT_LISTORDERITEM = 64;

  private static final int LAYOUT_LISTPRIZEITEM = 65;

  private static final int LAYOUT_LISTSKILLSTATISTIC = 66;

  private static final int LAYOUT_LISTTRENDINGHEADERITEM = 67;

  private static final int LAYOUT_LISTVARIANTITEM = 68;

  private static final int LAYOUT_LISTWISHITEM = 69;

  private static final int LAYOUT_OFFERITEM = 70;

  private static final int LAYOUT_STATISTICDETAILSFRAGMENT = 71;

  private static final int LAYOUT_STATISTICSFRAGMENT = 72;

  private static final int LAYOUT_STICKERITEM = 73;

  private static final int LAYOUT_SUGGESTEDBEHAVIORROWLAYOUT = 74;

  /**
   * 75 is the highest internal id and matches the initial capacities of INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. It still falls in block 1, since (75 - 1) / 50 = 1. Ids up to
   * 100 would stay in block 1. An id of 101 or more gives block 2, which has no case in
   * getDataBinder, so such a layout would get a null binding.
   */
  private static final int LAYOUT_TOOLBARCONTAINER = 75;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. A capacity of 75 holds
   * every entry without growing the arrays. Any key not put here reads back as 0, which
   * getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Each put ties one R.layout id to one internal constant. The static block runs once, when the
    // class is initialized, which happens before any instance exists to call getDataBinder. If two
    // puts used the same R.layout key, only the later value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_activation_details, LAYOUT_ACTIVITYACTIVATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_new_statistics, LAYOUT_ACTIVITYNEWSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_prize_details, LAYOUT_ACTIVITYPRIZEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_trending, LAYOUT_ACTIVITYTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_wala_plus_retailer_details, LAYOUT_ACTIVITYWALAPLUSRETAILERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.activity_wish_list, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.add_activity_bottom_sheet, LAYOUT_ADDACTIVITYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.add_child_reward_fragment, LAYOUT_ADDCHILDREWARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.add_new_reword_fragment, LAYOUT_ADDNEWREWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.add_reward_fragment, LAYOUT_ADDREWARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.add_reward_icon_fragment, LAYOUT_ADDREWARDICONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.child_details_fragment, LAYOUT_CHILDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.child_details_toolbar, LAYOUT_CHILDDETAILSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.child_history_details_fragment, LAYOUT_CHILDHISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.children_fragment, LAYOUT_CHILDRENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.custom_grid_suggested_icon_row_layout, LAYOUT_CUSTOMGRIDSUGGESTEDICONROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.custom_wala_plus_row_layout, LAYOUT_CUSTOMWALAPLUSROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.details_toolbar_container, LAYOUT_DETAILSTOOLBARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.evaluation_fragment, LAYOUT_EVALUATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_add_goal, LAYOUT_FRAGMENTADDGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_add_reward_name, LAYOUT_FRAGMENTADDREWARDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_add_skill, LAYOUT_FRAGMENTADDSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_add_suggested_behavior, LAYOUT_FRAGMENTADDSUGGESTEDBEHAVIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_child_history, LAYOUT_FRAGMENTCHILDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_cities_bottom_sheet, LAYOUT_FRAGMENTCITIESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_delivery_information, LAYOUT_FRAGMENTDELIVERYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_evaluation_confirmation_bottom_sheet, LAYOUT_FRAGMENTEVALUATIONCONFIRMATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_goals_statistics, LAYOUT_FRAGMENTGOALSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_good_behaviors_statistics, LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_how_to_use, LAYOUT_FRAGMENTHOWTOUSE);
    // Example: R.layout.fragment_marketplace maps to 37. getDataBinder sends 37 to
    // internalGetViewDataBinding0 because (37 - 1) / 50 = 0, and case LAYOUT_FRAGMENTMARKETPLACE
    // there checks for the tag "layout/fragment_marketplace_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_marketplace, LAYOUT_FRAGMENTMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_message_bottom_sheet, LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_prize_image, LAYOUT_FRAGMENTPRIZEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_retailer_info, LAYOUT_FRAGMENTRETAILERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_retailer_offers, LAYOUT_FRAGMENTRETAILEROFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_select_goal, LAYOUT_FRAGMENTSELECTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_select_skill, LAYOUT_FRAGMENTSELECTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_skills_statistics, LAYOUT_FRAGMENTSKILLSSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_variants_bottom_sheet, LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_wala_plus, LAYOUT_FRAGMENTWALAPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.full_sticker_item, LAYOUT_FULLSTICKERITEM);
    // From this entry on, the internal ids are 51 and above. getDataBinder therefore routes these
    // layouts to the second switch method, although the table itself treats all 75 entries alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.generate_password_fragment, LAYOUT_GENERATEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_activation_details_item, LAYOUT_LISTACTIVATIONDETAILSITEM);
    // Example: R.layout.list_cart_item maps to 54. (54 - 1) / 50 = 1, so its binding is built in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_cart_item, LAYOUT_LISTCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_cart_item_for_delivery, LAYOUT_LISTCARTITEMFORDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_cart_item_for_order, LAYOUT_LISTCARTITEMFORORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_filter_item, LAYOUT_LISTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_goal_statistics, LAYOUT_LISTGOALSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_good_behavior_statistic, LAYOUT_LISTGOODBEHAVIORSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_location_item, LAYOUT_LISTLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_most_bought_prize_item, LAYOUT_LISTMOSTBOUGHTPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_most_bought_prize_recycler_item, LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_most_used_activity_item, LAYOUT_LISTMOSTUSEDACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_order_item, LAYOUT_LISTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_prize_item, LAYOUT_LISTPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_skill_statistic, LAYOUT_LISTSKILLSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_trending_header_item, LAYOUT_LISTTRENDINGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_variant_item, LAYOUT_LISTVARIANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.list_wish_item, LAYOUT_LISTWISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.statistic_details_fragment, LAYOUT_STATISTICDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.statistics_fragment, LAYOUT_STATISTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.suggested_behavior_row_layout, LAYOUT_SUGGESTEDBEHAVIORROWLAYOUT);
    // This is the last of 75 puts. A layout with a binding class but no entry here is never bound
    // by this mapper, because getDataBinder returns null for an unknown id before it looks at the
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendalor.testahel.parent.R.layout.toolbar_container, LAYOUT_TOOLBARCONTAINER);
  }

  /**
   * Builds the binding for internal ids 1 through 50. internalId picks the case, and tag must
   * equal the one string expected for that layout. A match constructs the BindingImpl from the
   * given component and root view. A mismatch throws IllegalArgumentException naming the layout
   * and the tag received. An id with no case here, such as 51 passed in by mistake, leaves the
   * switch and returns null instead of throwing.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case block ends in a return or a throw, so no case can fall through into the next. The
    // braces scope each block but do not by themselves stop fall-through.
    switch(internalId) {
      // Example: for R.layout.activity_activation_details the lookup yields 1, getDataBinder
      // computes (1 - 1) / 50 = 0, and this case runs with the root view's tag.
      case  LAYOUT_ACTIVITYACTIVATIONDETAILS: {
        // The constant string is the receiver of equals. A tag that is not a String, or any other
        // string, simply fails the test instead of throwing. The "layout/" prefix and the "_0"
        // suffix are part of the exact text compared.
        if ("layout/activity_activation_details_0".equals(tag)) {
          // component is passed to the constructor without being inspected. view is the root
          // already checked for a non-null tag by getDataBinder.
          return new ActivityActivationDetailsBindingImpl(component, view);
        }
        // Reaching here means the view carries a tag, but not this layout's tag. String
        // concatenation puts the received tag's toString() into the message, which is what tells a
        // mismatched layout apart from a mistyped one.
        throw new IllegalArgumentException("The tag for activity_activation_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new ActivityCartBindingImpl(component, view);
        }
        // A wrong tag is never silently ignored. The exception leaves this method and
        // getDataBinder unchanged and reaches whoever asked for the binding.
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSTATISTICS: {
        if ("layout/activity_new_statistics_0".equals(tag)) {
          return new ActivityNewStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new ActivityOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIZEDETAILS: {
        if ("layout/activity_prize_details_0".equals(tag)) {
          return new ActivityPrizeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prize_details is invalid. Received: " + tag);
      }
      // The tag names activity_terms_and_conditions in full. Only an exact match is accepted, so a
      // tag for any other layout, even one sharing a prefix, reaches the throw below.
      case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRENDING: {
        if ("layout/activity_trending_0".equals(tag)) {
          return new ActivityTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALAPLUSRETAILERDETAILS: {
        if ("layout/activity_wala_plus_retailer_details_0".equals(tag)) {
          return new ActivityWalaPlusRetailerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wala_plus_retailer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHLIST: {
        if ("layout/activity_wish_list_0".equals(tag)) {
          return new ActivityWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDACTIVITYBOTTOMSHEET: {
        if ("layout/add_activity_bottom_sheet_0".equals(tag)) {
          return new AddActivityBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_activity_bottom_sheet is invalid. Received: " + tag);
      }
      // Internal id 12: (12 - 1) / 50 = 0 keeps this layout in the first method, like every id
      // from 1 to 50.
      case  LAYOUT_ADDCHILDREWARDFRAGMENT: {
        if ("layout/add_child_reward_fragment_0".equals(tag)) {
          return new AddChildRewardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_child_reward_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDNEWREWORDFRAGMENT: {
        if ("layout/add_new_reword_fragment_0".equals(tag)) {
          return new AddNewRewordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_new_reword_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDREWARDFRAGMENT: {
        if ("layout/add_reward_fragment_0".equals(tag)) {
          return new AddRewardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_reward_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDREWARDICONFRAGMENT: {
        if ("layout/add_reward_icon_fragment_0".equals(tag)) {
          return new AddRewardIconFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_reward_icon_fragment is invalid. Received: " + tag);
      }
      // child_details_fragment (16) and child_details_toolbar (17) are separate layouts with
      // separate tags. A view inflated from one cannot be bound as the other, because the tag test
      // is an exact comparison.
      case  LAYOUT_CHILDDETAILSFRAGMENT: {
        if ("layout/child_details_fragment_0".equals(tag)) {
          return new ChildDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDDETAILSTOOLBAR: {
        if ("layout/child_details_toolbar_0".equals(tag)) {
          return new ChildDetailsToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_details_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDHISTORYDETAILSFRAGMENT: {
        if ("layout/child_history_details_fragment_0".equals(tag)) {
          return new ChildHistoryDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_history_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDRENFRAGMENT: {
        if ("layout/children_fragment_0".equals(tag)) {
          return new ChildrenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for children_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMGRIDSUGGESTEDICONROWLAYOUT: {
        if ("layout/custom_grid_suggested_icon_row_layout_0".equals(tag)) {
          return new CustomGridSuggestedIconRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_grid_suggested_icon_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMWALAPLUSROWLAYOUT: {
        if ("layout/custom_wala_plus_row_layout_0".equals(tag)) {
          return new CustomWalaPlusRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_wala_plus_row_layout is invalid. Received: " + tag);
      }
      // details_toolbar_container (22) and toolbar_container (75) share a suffix but sit in
      // different switch methods. The internal id decides the method and the full tag text decides
      // the match.
      case  LAYOUT_DETAILSTOOLBARCONTAINER: {
        if ("layout/details_toolbar_container_0".equals(tag)) {
          return new DetailsToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_toolbar_container is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATIONFRAGMENT: {
        if ("layout/evaluation_fragment_0".equals(tag)) {
          return new EvaluationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evaluation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGOAL: {
        if ("layout/fragment_add_goal_0".equals(tag)) {
          return new FragmentAddGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREWARDNAME: {
        if ("layout/fragment_add_reward_name_0".equals(tag)) {
          return new FragmentAddRewardNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_reward_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSKILL: {
        if ("layout/fragment_add_skill_0".equals(tag)) {
          return new FragmentAddSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSUGGESTEDBEHAVIOR: {
        if ("layout/fragment_add_suggested_behavior_0".equals(tag)) {
          return new FragmentAddSuggestedBehaviorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_suggested_behavior is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENT: {
        if ("layout/fragment_announcement_0".equals(tag)) {
          return new FragmentAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
      }
      // fragment_child_history (29) and child_history_details_fragment (18) are distinct entries.
      // The shared words in their names have no effect on the lookup, which only compares whole
      // ids and whole strings.
      case  LAYOUT_FRAGMENTCHILDHISTORY: {
        if ("layout/fragment_child_history_0".equals(tag)) {
          return new FragmentChildHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITIESBOTTOMSHEET: {
        if ("layout/fragment_cities_bottom_sheet_0".equals(tag)) {
          return new FragmentCitiesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cities_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYINFORMATION: {
        if ("layout/fragment_delivery_information_0".equals(tag)) {
          return new FragmentDeliveryInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_information is invalid. Received: " + tag);
      }
      // Only the "layout/" form of the tag is accepted here. A tag with any other prefix or index
      // suffix for this layout falls through to the IllegalArgumentException below.
      case  LAYOUT_FRAGMENTEVALUATIONCONFIRMATIONBOTTOMSHEET: {
        if ("layout/fragment_evaluation_confirmation_bottom_sheet_0".equals(tag)) {
          return new FragmentEvaluationConfirmationBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluation_confirmation_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
        if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
          return new FragmentFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOALSSTATISTICS: {
        if ("layout/fragment_goals_statistics_0".equals(tag)) {
          return new FragmentGoalsStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goals_statistics is invalid. Received: " + tag);
      }
      // Internal id 35 appears both in the static table as the value for
      // R.layout.fragment_good_behaviors_statistics and here as the case label. Both must change
      // together, or getDataBinder would pick a case for the wrong layout.
      case  LAYOUT_FRAGMENTGOODBEHAVIORSSTATISTICS: {
        if ("layout/fragment_good_behaviors_statistics_0".equals(tag)) {
          return new FragmentGoodBehaviorsStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_good_behaviors_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWTOUSE: {
        if ("layout/fragment_how_to_use_0".equals(tag)) {
          return new FragmentHowToUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_to_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETPLACE: {
        if ("layout/fragment_marketplace_0".equals(tag)) {
          return new FragmentMarketplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marketplace is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEBOTTOMSHEET: {
        if ("layout/fragment_message_bottom_sheet_0".equals(tag)) {
          return new FragmentMessageBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSUMMARY: {
        if ("layout/fragment_order_summary_0".equals(tag)) {
          return new FragmentOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIZEIMAGE: {
        if ("layout/fragment_prize_image_0".equals(tag)) {
          return new FragmentPrizeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prize_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETAILERINFO: {
        if ("layout/fragment_retailer_info_0".equals(tag)) {
          return new FragmentRetailerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retailer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETAILEROFFERS: {
        if ("layout/fragment_retailer_offers_0".equals(tag)) {
          return new FragmentRetailerOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retailer_offers is invalid. Received: " + tag);
      }
      // fragment_select_goal (44) and fragment_select_skill (45) are adjacent ids with parallel
      // tags. Each case still builds only its own binding class.
      case  LAYOUT_FRAGMENTSELECTGOAL: {
        if ("layout/fragment_select_goal_0".equals(tag)) {
          return new FragmentSelectGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSKILL: {
        if ("layout/fragment_select_skill_0".equals(tag)) {
          return new FragmentSelectSkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLSSTATISTICS: {
        if ("layout/fragment_skills_statistics_0".equals(tag)) {
          return new FragmentSkillsStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skills_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVARIANTSBOTTOMSHEET: {
        if ("layout/fragment_variants_bottom_sheet_0".equals(tag)) {
          return new FragmentVariantsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_variants_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALAPLUS: {
        if ("layout/fragment_wala_plus_0".equals(tag)) {
          return new FragmentWalaPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wala_plus is invalid. Received: " + tag);
      }
      // Internal id 49, the second-to-last one in this method: (49 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case this method serves. The next layout in the numbering,
      // generate_password_fragment, is handled by internalGetViewDataBinding1.
      case  LAYOUT_FULLSTICKERITEM: {
        if ("layout/full_sticker_item_0".equals(tag)) {
          return new FullStickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_sticker_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. Every value in INTERNAL_LAYOUT_ID_LOOKUP
    // from 1 to 50 has a case here, so calls coming through getDataBinder always return or throw
    // before this line.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 through 75. With the work
   * split in two, each method holds at most 50 cases, and getDataBinder chooses between them by
   * (id - 1) / 50. An id below 51 has no case here and gets null.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1, the first id this method serves.
      case  LAYOUT_GENERATEPASSWORDFRAGMENT: {
        if ("layout/generate_password_fragment_0".equals(tag)) {
          return new GeneratePasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generate_password_fragment is invalid. Received: " + tag);
      }
      // Internal id 52. The tag repeats the word "layout" once in its prefix and once in the name
      // itself, and the whole string must match.
      case  LAYOUT_LAYOUTALERTDIALOG: {
        if ("layout/layout_alert_dialog_0".equals(tag)) {
          return new LayoutAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTACTIVATIONDETAILSITEM: {
        if ("layout/list_activation_details_item_0".equals(tag)) {
          return new ListActivationDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_activation_details_item is invalid. Received: " + tag);
      }
      // list_cart_item (54), list_cart_item_for_delivery (55) and list_cart_item_for_order (56)
      // are three distinct layouts. Because the test uses equals and not a prefix match,
      // "layout/list_cart_item_0" never matches the two longer names, although it shares their
      // start.
      case  LAYOUT_LISTCARTITEM: {
        if ("layout/list_cart_item_0".equals(tag)) {
          return new ListCartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCARTITEMFORDELIVERY: {
        if ("layout/list_cart_item_for_delivery_0".equals(tag)) {
          return new ListCartItemForDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_cart_item_for_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCARTITEMFORORDER: {
        if ("layout/list_cart_item_for_order_0".equals(tag)) {
          return new ListCartItemForOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_cart_item_for_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTFILTERITEM: {
        if ("layout/list_filter_item_0".equals(tag)) {
          return new ListFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOALSTATISTICS: {
        if ("layout/list_goal_statistics_0".equals(tag)) {
          return new ListGoalStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goal_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODBEHAVIORSTATISTIC: {
        if ("layout/list_good_behavior_statistic_0".equals(tag)) {
          return new ListGoodBehaviorStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_good_behavior_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOCATIONITEM: {
        if ("layout/list_location_item_0".equals(tag)) {
          return new ListLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_location_item is invalid. Received: " + tag);
      }
      // list_most_bought_prize_item (61) and list_most_bought_prize_recycler_item (62) differ only
      // by one word. Each tag string is compared in full, so neither can be bound with the other's
      // class.
      case  LAYOUT_LISTMOSTBOUGHTPRIZEITEM: {
        if ("layout/list_most_bought_prize_item_0".equals(tag)) {
          return new ListMostBoughtPrizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_most_bought_prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMOSTBOUGHTPRIZERECYCLERITEM: {
        if ("layout/list_most_bought_prize_recycler_item_0".equals(tag)) {
          return new ListMostBoughtPrizeRecyclerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_most_bought_prize_recycler_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMOSTUSEDACTIVITYITEM: {
        if ("layout/list_most_used_activity_item_0".equals(tag)) {
          return new ListMostUsedActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_most_used_activity_item is invalid. Received: " + tag);
      }
      // Internal id 64. list_order_item here is a list entry layout distinct from activity_orders
      // (5), which is bound in the first method.
      case  LAYOUT_LISTORDERITEM: {
        if ("layout/list_order_item_0".equals(tag)) {
          return new ListOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPRIZEITEM: {
        if ("layout/list_prize_item_0".equals(tag)) {
          return new ListPrizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSKILLSTATISTIC: {
        if ("layout/list_skill_statistic_0".equals(tag)) {
          return new ListSkillStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_skill_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTTRENDINGHEADERITEM: {
        if ("layout/list_trending_header_item_0".equals(tag)) {
          return new ListTrendingHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_trending_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVARIANTITEM: {
        if ("layout/list_variant_item_0".equals(tag)) {
          return new ListVariantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_variant_item is invalid. Received: " + tag);
      }
      // Internal id 69. A list_wish_item view whose tag is missing never reaches this point,
      // because getDataBinder throws a RuntimeException first.
      case  LAYOUT_LISTWISHITEM: {
        if ("layout/list_wish_item_0".equals(tag)) {
          return new ListWishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_wish_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERITEM: {
        if ("layout/offer_item_0".equals(tag)) {
          return new OfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
      }
      // statistic_details_fragment (71) and statistics_fragment (72) differ by a single letter in
      // their first word. The exact tag comparison keeps them apart.
      case  LAYOUT_STATISTICDETAILSFRAGMENT: {
        if ("layout/statistic_details_fragment_0".equals(tag)) {
          return new StatisticDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistic_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSFRAGMENT: {
        if ("layout/statistics_fragment_0".equals(tag)) {
          return new StatisticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for statistics_fragment is invalid. Received: " + tag);
      }
      // sticker_item is id 73 and is handled here. full_sticker_item, id 50, is handled in the
      // other method. Only their ids, not their similar names, route them.
      case  LAYOUT_STICKERITEM: {
        if ("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTEDBEHAVIORROWLAYOUT: {
        if ("layout/suggested_behavior_row_layout_0".equals(tag)) {
          return new SuggestedBehaviorRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for suggested_behavior_row_layout is invalid. Received: " + tag);
      }
      // Internal id 75 is the last case, matching the highest constant. A new layout numbered 76
      // to 100 would need its case added in this method.
      case  LAYOUT_TOOLBARCONTAINER: {
        if ("layout/toolbar_container_0".equals(tag)) {
          return new ToolbarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_container is invalid. Received: " + tag);
      }
    }
    // As in the first method, every value from 51 to 75 has a case above, so getDataBinder never
    // receives null from here for a layout it knows.
    return null;
  }

  /**
   * Turns an R.layout id and an inflated root view into that layout's binding. It looks up the
   * internal id; if the id is 0, the layout is not one of this module's and null is returned
   * without touching the view. Otherwise the root view must carry a tag, and the internal id picks
   * a switch method. Example: internal id 23 gives (23 - 1) / 50 = 0 and goes to
   * internalGetViewDataBinding0; 66 gives (66 - 1) / 50 = 1 and goes to
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout id that was not put in the
    // table yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All internal ids are positive, so this test is true exactly for the 75 layouts in the table
    // and false for everything else.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's. A view from another
      // module's layout never needs a tag for this method to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is a hard failure, not a null result, so the
        // caller gets an exception instead of a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids in blocks of 50: 1 to 50 give 0 and 51 to 100 give 1.
      // Subtracting 1 first keeps id 50 in block 0. Without it, 50 / 50 = 1 would send
      // full_sticker_item to the second method, which has no case for it and would return null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids that are not in the table. A block number other than 0 or 1 would
    // also end here, but internal ids stop at 75, so only blocks 0 and 1 occur.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null for a null or
   * empty array and for layouts not in the table. For a listed layout it only checks that the
   * first view has a tag, throwing if not, and then returns null. No branch in this method
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard is what makes the views[0] access below valid. Without it, an empty array would
    // throw ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. Any other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a view tag to its R.layout id. A null tag and any tag not in
   * InnerLayoutIdLookup both give 0. Example: "layout/offer_item_0" returns R.layout.offer_item,
   * while "layout/offer_item" without the suffix, or "layout/offer_item_1", returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag away from the HashMap lookup and gives it the same result
    // as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the class initialization of InnerLayoutIdLookup, which fills
    // the map. The map is therefore built on the first getLayoutId call, not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a tag missing from the map returns 0 instead
    // of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id. With the two entries in InnerBrLookup, 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null, because SparseArray.get returns null for an absent
   * key. The value is handed back without a null check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two other mappers for the data-binding runtime to consult alongside this one. Each call
   * builds a new list holding new mapper instances, so nothing is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the backing array never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper shipped with the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.moyasar.android.sdk package, a dependency that supplies its own
    // DataBinderMapperImpl.
    result.add(new com.moyasar.android.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. As a static nested class, it is initialized on the
   * first read of sKeys, so the table is built when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by binding-variable id. Only ids 0 and 1 are present, which is why the capacity is
     * 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId, mirroring INTERNAL_LAYOUT_ID_LOOKUP in the
   * other direction. Each of its 75 tags matches a case string in one switch method, and each
   * value is a key of INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table needs matching
   * entries in the other and in the switch methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 75 rounds up to a table of 128 buckets, with a resize threshold of 96
     * at the default load factor of 0.75. All 75 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Keys are the exact tag strings, including the "layout/" prefix and the "_0" suffix, that
      // the switch methods compare against. A key that differed by one character here would make
      // getLayoutId return 0 for views that getDataBinder still binds.
      sKeys.put("layout/activity_activation_details_0", com.fendalor.testahel.parent.R.layout.activity_activation_details);
      sKeys.put("layout/activity_cart_0", com.fendalor.testahel.parent.R.layout.activity_cart);
      sKeys.put("layout/activity_new_statistics_0", com.fendalor.testahel.parent.R.layout.activity_new_statistics);
      sKeys.put("layout/activity_order_details_0", com.fendalor.testahel.parent.R.layout.activity_order_details);
      sKeys.put("layout/activity_orders_0", com.fendalor.testahel.parent.R.layout.activity_orders);
      sKeys.put("layout/activity_prize_details_0", com.fendalor.testahel.parent.R.layout.activity_prize_details);
      sKeys.put("layout/activity_terms_and_conditions_0", com.fendalor.testahel.parent.R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_trending_0", com.fendalor.testahel.parent.R.layout.activity_trending);
      sKeys.put("layout/activity_wala_plus_retailer_details_0", com.fendalor.testahel.parent.R.layout.activity_wala_plus_retailer_details);
      sKeys.put("layout/activity_wish_list_0", com.fendalor.testahel.parent.R.layout.activity_wish_list);
      sKeys.put("layout/add_activity_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.add_activity_bottom_sheet);
      sKeys.put("layout/add_child_reward_fragment_0", com.fendalor.testahel.parent.R.layout.add_child_reward_fragment);
      sKeys.put("layout/add_new_reword_fragment_0", com.fendalor.testahel.parent.R.layout.add_new_reword_fragment);
      sKeys.put("layout/add_reward_fragment_0", com.fendalor.testahel.parent.R.layout.add_reward_fragment);
      sKeys.put("layout/add_reward_icon_fragment_0", com.fendalor.testahel.parent.R.layout.add_reward_icon_fragment);
      sKeys.put("layout/child_details_fragment_0", com.fendalor.testahel.parent.R.layout.child_details_fragment);
      sKeys.put("layout/child_details_toolbar_0", com.fendalor.testahel.parent.R.layout.child_details_toolbar);
      sKeys.put("layout/child_history_details_fragment_0", com.fendalor.testahel.parent.R.layout.child_history_details_fragment);
      sKeys.put("layout/children_fragment_0", com.fendalor.testahel.parent.R.layout.children_fragment);
      sKeys.put("layout/custom_grid_suggested_icon_row_layout_0", com.fendalor.testahel.parent.R.layout.custom_grid_suggested_icon_row_layout);
      sKeys.put("layout/custom_wala_plus_row_layout_0", com.fendalor.testahel.parent.R.layout.custom_wala_plus_row_layout);
      sKeys.put("layout/details_toolbar_container_0", com.fendalor.testahel.parent.R.layout.details_toolbar_container);
      sKeys.put("layout/evaluation_fragment_0", com.fendalor.testahel.parent.R.layout.evaluation_fragment);
      sKeys.put("layout/fragment_add_goal_0", com.fendalor.testahel.parent.R.layout.fragment_add_goal);
      sKeys.put("layout/fragment_add_reward_name_0", com.fendalor.testahel.parent.R.layout.fragment_add_reward_name);
      sKeys.put("layout/fragment_add_skill_0", com.fendalor.testahel.parent.R.layout.fragment_add_skill);
      sKeys.put("layout/fragment_add_suggested_behavior_0", com.fendalor.testahel.parent.R.layout.fragment_add_suggested_behavior);
      sKeys.put("layout/fragment_announcement_0", com.fendalor.testahel.parent.R.layout.fragment_announcement);
      sKeys.put("layout/fragment_child_history_0", com.fendalor.testahel.parent.R.layout.fragment_child_history);
      sKeys.put("layout/fragment_cities_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.fragment_cities_bottom_sheet);
      sKeys.put("layout/fragment_delivery_information_0", com.fendalor.testahel.parent.R.layout.fragment_delivery_information);
      sKeys.put("layout/fragment_evaluation_confirmation_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.fragment_evaluation_confirmation_bottom_sheet);
      sKeys.put("layout/fragment_filter_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.fragment_filter_bottom_sheet);
      sKeys.put("layout/fragment_goals_statistics_0", com.fendalor.testahel.parent.R.layout.fragment_goals_statistics);
      sKeys.put("layout/fragment_good_behaviors_statistics_0", com.fendalor.testahel.parent.R.layout.fragment_good_behaviors_statistics);
      sKeys.put("layout/fragment_how_to_use_0", com.fendalor.testahel.parent.R.layout.fragment_how_to_use);
      sKeys.put("layout/fragment_marketplace_0", com.fendalor.testahel.parent.R.layout.fragment_marketplace);
      sKeys.put("layout/fragment_message_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.fragment_message_bottom_sheet);
      sKeys.put("layout/fragment_order_details_0", com.fendalor.testahel.parent.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_summary_0", com.fendalor.testahel.parent.R.layout.fragment_order_summary);
      sKeys.put("layout/fragment_prize_image_0", com.fendalor.testahel.parent.R.layout.fragment_prize_image);
      sKeys.put("layout/fragment_retailer_info_0", com.fendalor.testahel.parent.R.layout.fragment_retailer_info);
      sKeys.put("layout/fragment_retailer_offers_0", com.fendalor.testahel.parent.R.layout.fragment_retailer_offers);
      sKeys.put("layout/fragment_select_goal_0", com.fendalor.testahel.parent.R.layout.fragment_select_goal);
      sKeys.put("layout/fragment_select_skill_0", com.fendalor.testahel.parent.R.layout.fragment_select_skill);
      sKeys.put("layout/fragment_skills_statistics_0", com.fendalor.testahel.parent.R.layout.fragment_skills_statistics);
      sKeys.put("layout/fragment_variants_bottom_sheet_0", com.fendalor.testahel.parent.R.layout.fragment_variants_bottom_sheet);
      sKeys.put("layout/fragment_wala_plus_0", com.fendalor.testahel.parent.R.layout.fragment_wala_plus);
      sKeys.put("layout/fragment_welcome_0", com.fendalor.testahel.parent.R.layout.fragment_welcome);
      // full_sticker_item and generate_password_fragment are adjacent here, as in the internal
      // numbering. This map carries no internal ids, so the 50/51 split between switch methods
      // plays no part in getLayoutId.
      sKeys.put("layout/full_sticker_item_0", com.fendalor.testahel.parent.R.layout.full_sticker_item);
      sKeys.put("layout/generate_password_fragment_0", com.fendalor.testahel.parent.R.layout.generate_password_fragment);
      sKeys.put("layout/layout_alert_dialog_0", com.fendalor.testahel.parent.R.layout.layout_alert_dialog);
      sKeys.put("layout/list_activation_details_item_0", com.fendalor.testahel.parent.R.layout.list_activation_details_item);
      // The tags "layout/list_cart_item_0", "layout/list_cart_item_for_delivery_0" and
      // "layout/list_cart_item_for_order_0" are separate HashMap keys. A lookup only succeeds for
      // the whole string, never for a shared prefix.
      sKeys.put("layout/list_cart_item_0", com.fendalor.testahel.parent.R.layout.list_cart_item);
      sKeys.put("layout/list_cart_item_for_delivery_0", com.fendalor.testahel.parent.R.layout.list_cart_item_for_delivery);
      sKeys.put("layout/list_cart_item_for_order_0", com.fendalor.testahel.parent.R.layout.list_cart_item_for_order);
      sKeys.put("layout/list_filter_item_0", com.fendalor.testahel.parent.R.layout.list_filter_item);
      sKeys.put("layout/list_goal_statistics_0", com.fendalor.testahel.parent.R.layout.list_goal_statistics);
      sKeys.put("layout/list_good_behavior_statistic_0", com.fendalor.testahel.parent.R.layout.list_good_behavior_statistic);
      sKeys.put("layout/list_location_item_0", com.fendalor.testahel.parent.R.layout.list_location_item);
      sKeys.put("layout/list_most_bought_prize_item_0", com.fendalor.testahel.parent.R.layout.list_most_bought_prize_item);
      sKeys.put("layout/list_most_bought_prize_recycler_item_0", com.fendalor.testahel.parent.R.layout.list_most_bought_prize_recycler_item);
      sKeys.put("layout/list_most_used_activity_item_0", com.fendalor.testahel.parent.R.layout.list_most_used_activity_item);
      sKeys.put("layout/list_order_item_0", com.fendalor.testahel.parent.R.layout.list_order_item);
      sKeys.put("layout/list_prize_item_0", com.fendalor.testahel.parent.R.layout.list_prize_item);
      sKeys.put("layout/list_skill_statistic_0", com.fendalor.testahel.parent.R.layout.list_skill_statistic);
      sKeys.put("layout/list_trending_header_item_0", com.fendalor.testahel.parent.R.layout.list_trending_header_item);
      sKeys.put("layout/list_variant_item_0", com.fendalor.testahel.parent.R.layout.list_variant_item);
      sKeys.put("layout/list_wish_item_0", com.fendalor.testahel.parent.R.layout.list_wish_item);
      sKeys.put("layout/offer_item_0", com.fendalor.testahel.parent.R.layout.offer_item);
      sKeys.put("layout/statistic_details_fragment_0", com.fendalor.testahel.parent.R.layout.statistic_details_fragment);
      sKeys.put("layout/statistics_fragment_0", com.fendalor.testahel.parent.R.layout.statistics_fragment);
      sKeys.put("layout/sticker_item_0", com.fendalor.testahel.parent.R.layout.sticker_item);
      sKeys.put("layout/suggested_behavior_row_layout_0", com.fendalor.testahel.parent.R.layout.suggested_behavior_row_layout);
      // This is the last of 75 puts, matching the 75 entries of INTERNAL_LAYOUT_ID_LOOKUP. A
      // duplicate key would overwrite its earlier value and leave the map with fewer than 75
      // entries.
      sKeys.put("layout/toolbar_container_0", com.fendalor.testahel.parent.R.layout.toolbar_container);
    }
  }
}
