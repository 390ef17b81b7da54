/*
 * Maps Android layout resources to their generated binding classes, in both directions.
 * getDataBinder takes an inflated root view and a layout id, and passes both, with the binding
 * component, to that layout's static bind method. It returns null for an id it does not list.
 * getLayoutId turns a view tag string of the form "layout/<name>_0" back into the matching
 * R.layout id: it switches on the tag's hash first, confirms with equals, and returns 0 for null
 * or unknown tags. convertBrIdToString reads names by index from a one-entry table, and since the
 * class keeps no instance state, its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import move.car.R;
import move.car.databinding.ActivityAboutUsLayoutBinding;
import move.car.databinding.ActivityAccountAndSecurityLayoutBinding;
import move.car.databinding.ActivityAddCarBinding;
import move.car.databinding.ActivityAppraiseBinding;
import move.car.databinding.ActivityAppraiseDetailsBinding;
import move.car.databinding.ActivityBannerBinding;
import move.car.databinding.ActivityCarBinding;
import move.car.databinding.ActivityCarMoudleBinding;
import move.car.databinding.ActivityChooseCouponBinding;
import move.car.databinding.ActivityCommonProblemLayoutBinding;
import move.car.databinding.ActivityCommonlyAddressBinding;
import move.car.databinding.ActivityConfirmOrderBinding;
import move.car.databinding.ActivityConsumptionBinding;
import move.car.databinding.ActivityCouponBinding;
import move.car.databinding.ActivityEditCarNumBinding;
import move.car.databinding.ActivityEditContactsBinding;
import move.car.databinding.ActivityEditPersonBinding;
import move.car.databinding.ActivityFeedbackLayoutBinding;
import move.car.databinding.ActivityHeadLinesBinding;
import move.car.databinding.ActivityHomeBinding;
import move.car.databinding.ActivityImageShowBinding;
import move.car.databinding.ActivityInformationLayoutBinding;
import move.car.databinding.ActivityLicenseBinding;
import move.car.databinding.ActivityOpenAreaBinding;
import move.car.databinding.ActivityOrderConfirmBinding;
import move.car.databinding.ActivityOrderDetailsBinding;
import move.car.databinding.ActivityOrderLayoutBinding;
import move.car.databinding.ActivityOrderPayBinding;
import move.car.databinding.ActivityOrderRecordingBinding;
import move.car.databinding.ActivityPayBinding;
import move.car.databinding.ActivityProjectListBinding;
import move.car.databinding.ActivityProjectMapBinding;
import move.car.databinding.ActivityRechargeBinding;
import move.car.databinding.ActivityRechargeRcordBinding;
import move.car.databinding.ActivityReplacePhoneLayoutBinding;
import move.car.databinding.ActivityServiceAgreementLayoutBinding;
import move.car.databinding.ActivityServiceLayoutBinding;
import move.car.databinding.ActivityServiceModelLayoutBinding;
import move.car.databinding.ActivityServiceUserBinding;
import move.car.databinding.ActivitySetPayPasswordBinding;
import move.car.databinding.ActivitySetPwBinding;
import move.car.databinding.ActivitySettingsLayoutBinding;
import move.car.databinding.ActivityShowItemBinding;
import move.car.databinding.ActivitySmsVerificationBinding;
import move.car.databinding.ActivitySubjectDetailsBinding;
import move.car.databinding.ActivityTheWalletBinding;
import move.car.databinding.ActivityUserAgreementBinding;
import move.car.databinding.AddImageItemBinding;
import move.car.databinding.FragmentCouponTimeoutBinding;
import move.car.databinding.FragmentCouponUnusedBinding;
import move.car.databinding.FragmentCouponUsedBinding;
import move.car.databinding.FragmentHomePageBinding;
import move.car.databinding.FragmentHomePageChildBinding;
import move.car.databinding.FragmentMeBinding;
import move.car.databinding.FragmentMyOrderBinding;
import move.car.databinding.FragmentOrderBinding;
import move.car.databinding.FragmentSubjectCommentBinding;
import move.car.databinding.FragmentSubjectServiceBinding;
import move.car.databinding.ItemLayoutBaseImageBinding;
import move.car.databinding.ItemLayoutCarListBinding;
import move.car.databinding.ItemLayoutCommentBinding;
import move.car.databinding.ItemLayoutCommonlyBinding;
import move.car.databinding.ItemLayoutConsumptionBinding;
import move.car.databinding.ItemLayoutCouponBinding;
import move.car.databinding.ItemLayoutEvaluationBinding;
import move.car.databinding.ItemLayoutHomePageChildBinding;
import move.car.databinding.ItemLayoutItemBinding;
import move.car.databinding.ItemLayoutMessageBinding;
import move.car.databinding.ItemLayoutOpenAreaBinding;
import move.car.databinding.ItemLayoutOrderImageBinding;
import move.car.databinding.ItemLayoutOrderListBinding;
import move.car.databinding.ItemLayoutRechargePanelBinding;
import move.car.databinding.ItemLayoutRechargeRcordBinding;
import move.car.databinding.ItemLayoutRegisterGiveCouponBinding;
import move.car.databinding.ItemLayoutServiceUserBinding;
import move.car.databinding.ItemLayoutVouncherCouponBinding;
import move.car.databinding.ItemProjectListBinding;
import move.car.databinding.NewsTitleHeadBinding;
import move.car.databinding.PasswordPopViewBinding;
import move.car.databinding.SelectAddressPopBinding;

class DataBinderMapper {
  /**
   * Fixed at 18. As a static final int set from a literal, it is a compile-time constant, so any
   * code reading it has the value inlined at compile time rather than fetched from this class.
   */
  static final int TARGET_MIN_SDK = 18;

  /**
   * Takes no arguments and sets nothing, because every lookup below works only from its parameters
   * and from static data.
   */
  public DataBinderMapper() {
  }

  /**
   * Dispatches on layoutId alone; view and component are handed unchanged to the chosen bind
   * method, which builds the binding object. Example: with layoutId equal to
   * R.layout.activity_home, the switch reaches that case and returns
   * ActivityHomeBinding.bind(view, component). An id not listed, such as the 0 that getLayoutId
   * gives for an unknown tag, matches no case and falls out of the switch to null, so callers must
   * check the result for null before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Switch case labels must be constant expressions, so each R.layout field used here has to be
    // a compile-time constant int. Two layouts sharing one id value would also fail to compile as
    // duplicate labels.
    switch(layoutId) {
    // Every case returns at once, so nothing falls through and the order of cases does not change
    // the result. Most binding classes are named after their layout in upper camel case with
    // Binding appended, as here, but the title, add-image and popup entries further down do not
    // follow that pattern.
    case  R.layout.activity_about_us_layout:
      return ActivityAboutUsLayoutBinding.bind(view, component);
    case  R.layout.activity_account_and_security_layout:
      return ActivityAccountAndSecurityLayoutBinding.bind(view, component);
    case  R.layout.activity_add_car:
      return ActivityAddCarBinding.bind(view, component);
    case  R.layout.activity_appraise:
      return ActivityAppraiseBinding.bind(view, component);
    case  R.layout.activity_appraise_details:
      return ActivityAppraiseDetailsBinding.bind(view, component);
    case  R.layout.activity_banner:
      return ActivityBannerBinding.bind(view, component);
    case  R.layout.activity_car:
      return ActivityCarBinding.bind(view, component);
    case  R.layout.activity_car_moudle:
      return ActivityCarMoudleBinding.bind(view, component);
    case  R.layout.activity_choose_coupon:
      return ActivityChooseCouponBinding.bind(view, component);
    case  R.layout.activity_common_problem_layout:
      return ActivityCommonProblemLayoutBinding.bind(view, component);
    case  R.layout.activity_commonly_address:
      return ActivityCommonlyAddressBinding.bind(view, component);
    case  R.layout.activity_confirm_order:
      return ActivityConfirmOrderBinding.bind(view, component);
    case  R.layout.activity_consumption:
      return ActivityConsumptionBinding.bind(view, component);
    case  R.layout.activity_coupon:
      return ActivityCouponBinding.bind(view, component);
    case  R.layout.activity_edit_car_num:
      return ActivityEditCarNumBinding.bind(view, component);
    case  R.layout.activity_edit_contacts:
      return ActivityEditContactsBinding.bind(view, component);
    case  R.layout.activity_edit_person:
      return ActivityEditPersonBinding.bind(view, component);
    case  R.layout.activity_feedback_layout:
      return ActivityFeedbackLayoutBinding.bind(view, component);
    case  R.layout.activity_head_lines:
      return ActivityHeadLinesBinding.bind(view, component);
    // activity_home pairs with ActivityHomeBinding; this is the pairing used in the worked example
    // for getDataBinder, and it is also the id that the activity_home_0 tag resolves to in
    // getLayoutId.
    case  R.layout.activity_home:
      return ActivityHomeBinding.bind(view, component);
    case  R.layout.activity_image_show:
      return ActivityImageShowBinding.bind(view, component);
    case  R.layout.activity_information_layout:
      return ActivityInformationLayoutBinding.bind(view, component);
    case  R.layout.activity_license:
      return ActivityLicenseBinding.bind(view, component);
    case  R.layout.activity_open_area:
      return ActivityOpenAreaBinding.bind(view, component);
    case  R.layout.activity_order_confirm:
      return ActivityOrderConfirmBinding.bind(view, component);
    case  R.layout.activity_order_details:
      return ActivityOrderDetailsBinding.bind(view, component);
    case  R.layout.activity_order_layout:
      return ActivityOrderLayoutBinding.bind(view, component);
    case  R.layout.activity_order_pay:
      return ActivityOrderPayBinding.bind(view, component);
    case  R.layout.activity_order_recording:
      return ActivityOrderRecordingBinding.bind(view, component);
    case  R.layout.activity_pay:
      return ActivityPayBinding.bind(view, component);
    case  R.layout.activity_project_list:
      return ActivityProjectListBinding.bind(view, component);
    case  R.layout.activity_project_map:
      return ActivityProjectMapBinding.bind(view, component);
    case  R.layout.activity_recharge:
      return ActivityRechargeBinding.bind(view, component);
    case  R.layout.activity_recharge_rcord:
      return ActivityRechargeRcordBinding.bind(view, component);
    case  R.layout.activity_replace_phone_layout:
      return ActivityReplacePhoneLayoutBinding.bind(view, component);
    case  R.layout.activity_service_agreement_layout:
      return ActivityServiceAgreementLayoutBinding.bind(view, component);
    case  R.layout.activity_service_layout:
      return ActivityServiceLayoutBinding.bind(view, component);
    case  R.layout.activity_service_model_layout:
      return ActivityServiceModelLayoutBinding.bind(view, component);
    case  R.layout.activity_service_user:
      return ActivityServiceUserBinding.bind(view, component);
    case  R.layout.activity_set_pay_password:
      return ActivitySetPayPasswordBinding.bind(view, component);
    case  R.layout.activity_set_pw:
      return ActivitySetPwBinding.bind(view, component);
    case  R.layout.activity_settings_layout:
      return ActivitySettingsLayoutBinding.bind(view, component);
    case  R.layout.activity_show_item:
      return ActivityShowItemBinding.bind(view, component);
    case  R.layout.activity_sms_verification:
      return ActivitySmsVerificationBinding.bind(view, component);
    case  R.layout.activity_subject_details:
      return ActivitySubjectDetailsBinding.bind(view, component);
    case  R.layout.activity_the_wallet:
      return ActivityTheWalletBinding.bind(view, component);
    case  R.layout.activity_user_agreement:
      return ActivityUserAgreementBinding.bind(view, component);
    // Fragment layouts are bound exactly as activity layouts are; the switch draws no distinction
    // between the kinds of screen a layout serves.
    case  R.layout.fragment_coupon_timeout:
      return FragmentCouponTimeoutBinding.bind(view, component);
    case  R.layout.fragment_coupon_unused:
      return FragmentCouponUnusedBinding.bind(view, component);
    case  R.layout.fragment_coupon_used:
      return FragmentCouponUsedBinding.bind(view, component);
    case  R.layout.fragment_home_page:
      return FragmentHomePageBinding.bind(view, component);
    case  R.layout.fragment_home_page_child:
      return FragmentHomePageChildBinding.bind(view, component);
    case  R.layout.fragment_me:
      return FragmentMeBinding.bind(view, component);
    case  R.layout.fragment_my_order:
      return FragmentMyOrderBinding.bind(view, component);
    case  R.layout.fragment_order:
      return FragmentOrderBinding.bind(view, component);
    case  R.layout.fragment_subject_comment:
      return FragmentSubjectCommentBinding.bind(view, component);
    case  R.layout.fragment_subject_service:
      return FragmentSubjectServiceBinding.bind(view, component);
    // Item layouts from here on follow the same one-line pattern; only the pairing of id to
    // binding class differs from case to case.
    case  R.layout.item_layout_base_image:
      return ItemLayoutBaseImageBinding.bind(view, component);
    case  R.layout.item_layout_car_list:
      return ItemLayoutCarListBinding.bind(view, component);
    case  R.layout.item_layout_comment:
      return ItemLayoutCommentBinding.bind(view, component);
    case  R.layout.item_layout_commonly:
      return ItemLayoutCommonlyBinding.bind(view, component);
    case  R.layout.item_layout_consumption:
      return ItemLayoutConsumptionBinding.bind(view, component);
    case  R.layout.item_layout_coupon:
      return ItemLayoutCouponBinding.bind(view, component);
    case  R.layout.item_layout_evaluation:
      return ItemLayoutEvaluationBinding.bind(view, component);
    case  R.layout.item_layout_home_page_child:
      return ItemLayoutHomePageChildBinding.bind(view, component);
    case  R.layout.item_layout_item:
      return ItemLayoutItemBinding.bind(view, component);
    case  R.layout.item_layout_message:
      return ItemLayoutMessageBinding.bind(view, component);
    case  R.layout.item_layout_open_area:
      return ItemLayoutOpenAreaBinding.bind(view, component);
    case  R.layout.item_layout_order_image:
      return ItemLayoutOrderImageBinding.bind(view, component);
    case  R.layout.item_layout_order_list:
      return ItemLayoutOrderListBinding.bind(view, component);
    case  R.layout.item_layout_recharge_panel:
      return ItemLayoutRechargePanelBinding.bind(view, component);
    case  R.layout.item_layout_recharge_rcord:
      return ItemLayoutRechargeRcordBinding.bind(view, component);
    case  R.layout.item_layout_register_give_coupon:
      return ItemLayoutRegisterGiveCouponBinding.bind(view, component);
    case  R.layout.item_layout_service_user:
      return ItemLayoutServiceUserBinding.bind(view, component);
    // Here the binding class name does not follow the layout name: item_layout_title is bound with
    // NewsTitleHeadBinding. Deriving the class from the layout name by pattern would break this
    // pairing.
    case  R.layout.item_layout_title:
      return NewsTitleHeadBinding.bind(view, component);
    case  R.layout.item_layout_vouncher_coupon:
      return ItemLayoutVouncherCouponBinding.bind(view, component);
    // Likewise, item_layut_add_image is paired with AddImageItemBinding. The layout name is
    // spelled exactly as its R.layout field is, and the case label must use that exact field.
    case  R.layout.item_layut_add_image:
      return AddImageItemBinding.bind(view, component);
    case  R.layout.item_project_list:
      return ItemProjectListBinding.bind(view, component);
    // Both layout_ entries pair with classes named differently from their layouts:
    // PasswordPopViewBinding for the password layout and SelectAddressPopBinding for the address
    // layout.
    case  R.layout.layout_password_pop:
      return PasswordPopViewBinding.bind(view, component);
    case  R.layout.layout_pop_select_address:
      return SelectAddressPopBinding.bind(view, component);
  }
  // Reached only when no case matched. Null is the not-found signal here; an unknown id throws no
  // exception.
  return null;
}

  /**
   * Overload for a binding given an array of root views. Unlike the public overload it is
   * package-private, and it returns null for every layoutId, so a caller passing a View array gets
   * no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
}

  /**
   * Resolves a tag string to its layout id by hashing once, then comparing against the single
   * string expected under that hash. Example: the tag "layout/activity_home_0" is checked only
   * under label 293647131; when its hash lands there, equals succeeds and R.layout.activity_home
   * is returned. A tag whose hash matches a label but whose text differs breaks out and gets 0, as
   * does any tag whose hash matches no label.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 here, before hashCode is called; calling hashCode on null would
    // otherwise throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is computed from the characters alone, so the same tag text gives the same
    // code on every call and every run. That is what lets fixed int case labels stand in for
    // strings.
    final int code = tag.hashCode();
    // A hash only narrows the choice, because different strings can share a hashCode, so each case
    // still confirms with equals. If a new tag ever shares a hash with an existing one, both
    // equals checks must go in the same case block, because a second case with the same label is a
    // compile error.
    switch(code) {
      // Each block has the same shape: compare against one exact tag, return its layout id on a
      // match, otherwise break to the final return 0. The tag must match in full, including the
      // layout/ prefix and the _0 suffix, so "layout/item_layout_service_user_1" or
      // "item_layout_service_user_0" both give 0.
      case -2141510380: {
        if(tag.equals("layout/item_layout_service_user_0")) {
          return  R.layout.item_layout_service_user;
        }
        // On a failed comparison, the break sends control past the switch to return 0 instead of
        // on into the next block's equals check.
        break;
      }
      // Labels run in ascending numeric order, negative values first. Java does not require any
      // order, so a new label could go anywhere, but keeping the order makes a duplicate label
      // easy to spot.
      case -2118459145: {
        if(tag.equals("layout/item_layout_commonly_0")) {
          return  R.layout.item_layout_commonly;
        }
        break;
      }
      case -2090234328: {
        if(tag.equals("layout/item_layout_car_list_0")) {
          return  R.layout.item_layout_car_list;
        }
        break;
      }
      case -2067739293: {
        if(tag.equals("layout/activity_recharge_0")) {
          return  R.layout.activity_recharge;
        }
        break;
      }
      case -2057500350: {
        if(tag.equals("layout/activity_replace_phone_layout_0")) {
          return  R.layout.activity_replace_phone_layout;
        }
        break;
      }
      case -1892051798: {
        if(tag.equals("layout/activity_feedback_layout_0")) {
          return  R.layout.activity_feedback_layout;
        }
        break;
      }
      case -1878681086: {
        if(tag.equals("layout/item_layout_comment_0")) {
          return  R.layout.item_layout_comment;
        }
        break;
      }
      case -1823678038: {
        if(tag.equals("layout/item_layout_message_0")) {
          return  R.layout.item_layout_message;
        }
        break;
      }
      case -1782336512: {
        if(tag.equals("layout/activity_project_list_0")) {
          return  R.layout.activity_project_list;
        }
        break;
      }
      case -1676998221: {
        if(tag.equals("layout/fragment_me_0")) {
          return  R.layout.fragment_me;
        }
        break;
      }
      case -1658125606: {
        if(tag.equals("layout/activity_car_0")) {
          return  R.layout.activity_car;
        }
        break;
      }
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
          return  R.layout.activity_pay;
        }
        break;
      }
      case -1625932074: {
        if(tag.equals("layout/fragment_my_order_0")) {
          return  R.layout.fragment_my_order;
        }
        break;
      }
      case -1582666361: {
        if(tag.equals("layout/activity_license_0")) {
          return  R.layout.activity_license;
        }
        break;
      }
      case -1516370007: {
        if(tag.equals("layout/fragment_subject_service_0")) {
          return  R.layout.fragment_subject_service;
        }
        break;
      }
      case -1447922689: {
        if(tag.equals("layout/activity_about_us_layout_0")) {
          return  R.layout.activity_about_us_layout;
        }
        break;
      }
      case -1372395268: {
        if(tag.equals("layout/item_project_list_0")) {
          return  R.layout.item_project_list;
        }
        break;
      }
      case -1278061852: {
        if(tag.equals("layout/activity_common_problem_layout_0")) {
          return  R.layout.activity_common_problem_layout;
        }
        break;
      }
      case -1157334558: {
        if(tag.equals("layout/activity_coupon_0")) {
          return  R.layout.activity_coupon;
        }
        break;
      }
      case -1017701499: {
        if(tag.equals("layout/activity_service_agreement_layout_0")) {
          return  R.layout.activity_service_agreement_layout;
        }
        break;
      }
      case -940411492: {
        if(tag.equals("layout/activity_head_lines_0")) {
          return  R.layout.activity_head_lines;
        }
        break;
      }
      case -905826613: {
        if(tag.equals("layout/activity_set_pay_password_0")) {
          return  R.layout.activity_set_pay_password;
        }
        break;
      }
      case -826484361: {
        if(tag.equals("layout/activity_order_layout_0")) {
          return  R.layout.activity_order_layout;
        }
        break;
      }
      case -659785627: {
        if(tag.equals("layout/item_layout_coupon_0")) {
          return  R.layout.item_layout_coupon;
        }
        break;
      }
      case -527009566: {
        if(tag.equals("layout/activity_edit_car_num_0")) {
          return  R.layout.activity_edit_car_num;
        }
        break;
      }
      case -456226898: {
        if(tag.equals("layout/layout_password_pop_0")) {
          return  R.layout.layout_password_pop;
        }
        break;
      }
      case -455572741: {
        if(tag.equals("layout/item_layout_evaluation_0")) {
          return  R.layout.item_layout_evaluation;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return  R.layout.activity_order_details;
        }
        break;
      }
      case -445725400: {
        if(tag.equals("layout/activity_open_area_0")) {
          return  R.layout.activity_open_area;
        }
        break;
      }
      case -385182260: {
        if(tag.equals("layout/activity_settings_layout_0")) {
          return  R.layout.activity_settings_layout;
        }
        break;
      }
      case -375435139: {
        if(tag.equals("layout/activity_sms_verification_0")) {
          return  R.layout.activity_sms_verification;
        }
        break;
      }
      case -369173674: {
        if(tag.equals("layout/fragment_coupon_unused_0")) {
          return  R.layout.fragment_coupon_unused;
        }
        break;
      }
      case -354177623: {
        if(tag.equals("layout/activity_commonly_address_0")) {
          return  R.layout.activity_commonly_address;
        }
        break;
      }
      case -333907780: {
        if(tag.equals("layout/activity_project_map_0")) {
          return  R.layout.activity_project_map;
        }
        break;
      }
      case -299125074: {
        if(tag.equals("layout/activity_edit_contacts_0")) {
          return  R.layout.activity_edit_contacts;
        }
        break;
      }
      case -297953097: {
        if(tag.equals("layout/item_layout_register_give_coupon_0")) {
          return  R.layout.item_layout_register_give_coupon;
        }
        break;
      }
      case -128103637: {
        if(tag.equals("layout/item_layout_recharge_panel_0")) {
          return  R.layout.item_layout_recharge_panel;
        }
        break;
      }
      case -78031663: {
        if(tag.equals("layout/activity_service_user_0")) {
          return  R.layout.activity_service_user;
        }
        break;
      }
      case -72251549: {
        if(tag.equals("layout/fragment_coupon_timeout_0")) {
          return  R.layout.fragment_coupon_timeout;
        }
        break;
      }
      case -35516077: {
        if(tag.equals("layout/fragment_home_page_child_0")) {
          return  R.layout.fragment_home_page_child;
        }
        break;
      }
      case -31547922: {
        if(tag.equals("layout/item_layout_order_list_0")) {
          return  R.layout.item_layout_order_list;
        }
        break;
      }
      case -27519170: {
        if(tag.equals("layout/item_layout_consumption_0")) {
          return  R.layout.item_layout_consumption;
        }
        break;
      }
      case -338326: {
        if(tag.equals("layout/activity_appraise_details_0")) {
          return  R.layout.activity_appraise_details;
        }
        break;
      }
      // This is the first positive label; everything above it is negative. A hash's sign has no
      // meaning of its own and follows only from int overflow during String.hashCode.
      case 29706279: {
        if(tag.equals("layout/activity_appraise_0")) {
          return  R.layout.activity_appraise;
        }
        break;
      }
      case 40182833: {
        if(tag.equals("layout/activity_car_moudle_0")) {
          return  R.layout.activity_car_moudle;
        }
        break;
      }
      case 65899741: {
        if(tag.equals("layout/activity_image_show_0")) {
          return  R.layout.activity_image_show;
        }
        break;
      }
      case 74744886: {
        if(tag.equals("layout/fragment_home_page_0")) {
          return  R.layout.fragment_home_page;
        }
        break;
      }
      case 95344582: {
        if(tag.equals("layout/activity_service_model_layout_0")) {
          return  R.layout.activity_service_model_layout;
        }
        break;
      }
      case 102339525: {
        if(tag.equals("layout/item_layout_open_area_0")) {
          return  R.layout.item_layout_open_area;
        }
        break;
      }
      case 194032943: {
        if(tag.equals("layout/item_layout_home_page_child_0")) {
          return  R.layout.item_layout_home_page_child;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return  R.layout.activity_home;
        }
        break;
      }
      case 314960597: {
        if(tag.equals("layout/activity_account_and_security_layout_0")) {
          return  R.layout.activity_account_and_security_layout;
        }
        break;
      }
      case 370151963: {
        if(tag.equals("layout/activity_show_item_0")) {
          return  R.layout.activity_show_item;
        }
        break;
      }
      case 433621428: {
        if(tag.equals("layout/activity_recharge_rcord_0")) {
          return  R.layout.activity_recharge_rcord;
        }
        break;
      }
      case 456819445: {
        if(tag.equals("layout/activity_subject_details_0")) {
          return  R.layout.activity_subject_details;
        }
        break;
      }
      case 475630996: {
        if(tag.equals("layout/activity_choose_coupon_0")) {
          return  R.layout.activity_choose_coupon;
        }
        break;
      }
      case 568948422: {
        if(tag.equals("layout/activity_order_recording_0")) {
          return  R.layout.activity_order_recording;
        }
        break;
      }
      case 576785328: {
        if(tag.equals("layout/activity_edit_person_0")) {
          return  R.layout.activity_edit_person;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return  R.layout.activity_user_agreement;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return  R.layout.activity_confirm_order;
        }
        break;
      }
      case 628434240: {
        if(tag.equals("layout/activity_set_pw_0")) {
          return  R.layout.activity_set_pw;
        }
        break;
      }
      case 719122645: {
        if(tag.equals("layout/activity_order_confirm_0")) {
          return  R.layout.activity_order_confirm;
        }
        break;
      }
      case 751983885: {
        if(tag.equals("layout/item_layout_order_image_0")) {
          return  R.layout.item_layout_order_image;
        }
        break;
      }
      case 990109700: {
        if(tag.equals("layout/item_layout_vouncher_coupon_0")) {
          return  R.layout.item_layout_vouncher_coupon;
        }
        break;
      }
      case 990776288: {
        if(tag.equals("layout/layout_pop_select_address_0")) {
          return  R.layout.layout_pop_select_address;
        }
        break;
      }
      case 1258155907: {
        if(tag.equals("layout/activity_the_wallet_0")) {
          return  R.layout.activity_the_wallet;
        }
        break;
      }
      case 1295931184: {
        if(tag.equals("layout/activity_service_layout_0")) {
          return  R.layout.activity_service_layout;
        }
        break;
      }
      case 1477766355: {
        if(tag.equals("layout/fragment_subject_comment_0")) {
          return  R.layout.fragment_subject_comment;
        }
        break;
      }
      case 1518824253: {
        if(tag.equals("layout/fragment_coupon_used_0")) {
          return  R.layout.fragment_coupon_used;
        }
        break;
      }
      case 1563065313: {
        if(tag.equals("layout/activity_consumption_0")) {
          return  R.layout.activity_consumption;
        }
        break;
      }
      case 1652127592: {
        if(tag.equals("layout/activity_banner_0")) {
          return  R.layout.activity_banner;
        }
        break;
      }
      case 1673356780: {
        if(tag.equals("layout/item_layout_base_image_0")) {
          return  R.layout.item_layout_base_image;
        }
        break;
      }
      case 1694777234: {
        if(tag.equals("layout/item_layout_item_0")) {
          return  R.layout.item_layout_item;
        }
        break;
      }
      case 1700392764: {
        if(tag.equals("layout/activity_add_car_0")) {
          return  R.layout.activity_add_car;
        }
        break;
      }
      case 1705465143: {
        if(tag.equals("layout/item_layout_recharge_rcord_0")) {
          return  R.layout.item_layout_recharge_rcord;
        }
        break;
      }
      case 1759080661: {
        if(tag.equals("layout/fragment_order_0")) {
          return  R.layout.fragment_order;
        }
        break;
      }
      case 1846788377: {
        if(tag.equals("layout/activity_information_layout_0")) {
          return  R.layout.activity_information_layout;
        }
        break;
      }
      // This tag resolves to R.layout.item_layout_title, which getDataBinder binds with
      // NewsTitleHeadBinding. Between them, the two methods link this tag to a class whose name
      // does not echo the tag.
      case 1870002235: {
        if(tag.equals("layout/item_layout_title_0")) {
          return  R.layout.item_layout_title;
        }
        break;
      }
      // The tag keeps the layut spelling of its layout, so only that exact text matches. The id
      // returned is the one getDataBinder pairs with AddImageItemBinding.
      case 1978482699: {
        if(tag.equals("layout/item_layut_add_image_0")) {
          return  R.layout.item_layut_add_image;
        }
        break;
      }
      case 2086777533: {
        if(tag.equals("layout/activity_order_pay_0")) {
          return  R.layout.activity_order_pay;
        }
        break;
      }
    }
    // Reached after any break, or when the hash matches no label. Passing this 0 to getDataBinder
    // matches no case there, so an unknown tag ends in null rather than an exception. A layout
    // must therefore be listed in both methods: an id returned here that getDataBinder does not
    // list still yields null there.
    return 0;
  }

  /**
   * Maps a binding-resource id to its name by direct array index. With the one-entry table below,
   * id 0 gives "_all" and every other id, including any negative one, gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked because a negative index, or one at or past the length, would throw
    // ArrayIndexOutOfBoundsException. The upper bound reads the table's own length, so growing the
    // table needs no change to this test.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the table in a nested class means the array is built when that class is first used
   * rather than when DataBinderMapper loads. Within this file, convertBrIdToString is the only
   * code that reads it.
   */
  private static class InnerBrLookup {
    /**
     * Each array position is the id it answers for, so entry 0 is "_all". Inserting a name before
     * an existing one would shift the result for every later id.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
