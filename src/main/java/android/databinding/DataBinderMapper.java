/*
 * Turns layout resource ids and view tag strings into binding objects, and small integer ids into
 * names. getDataBinder switches on a layout id and hands the view and binding component to the
 * static bind method of the binding class paired with that id. It returns null for any id it does
 * not list. getLayoutId maps a tag such as "layout/activity_login_0" back to its layout id, and
 * each id it can return has a case in getDataBinder, so a tag read from a view can be passed
 * through both in turn. convertBrIdToString reads names by position from a static array, and the
 * class keeps no per-instance state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.AboutUsBinding;
import com.welretra.ccpark.databinding.AddCarActivityBinding;
import com.welretra.ccpark.databinding.MyWalletBinding;
import com.welretra.ccpark.databinding.MyWalletOneBinding;
import com.welretra.ccpark.databinding.NearParkBinding;
import com.welretra.ccpark.databinding.NearParkingBinding;
import com.welretra.ccpark.databinding.OrderPayBinding;
import com.welretra.ccpark.databinding.ParkingRecordBinding;
import com.welretra.ccpark.databinding.PaySetBinding;
import com.welretra.ccpark.databinding.PaySuccessBinding;
import com.welretra.ccpark.databinding.RegisterActivityBinding;
import com.welretra.ccpark.databinding.ReverseCarActivityBinding;
import com.welretra.ccpark.databinding.ReverseCarTwoActivityBinding;
import com.welretra.ccpark.databinding.SetPwdActivityBinding;
import com.welretra.ccpark.databinding.SettingActivityBinding;
import com.welretra.ccpark.databinding.SmsCodeActivityBinding;
import com.welretra.ccpark.databinding.StopDetailBinding;
import com.welretra.ccpark.databinding.StopParkListBinding;
import com.welretra.ccpark.databinding.RecordDetailBinding;
import com.welretra.ccpark.databinding.AppointStopCarBinding;
import com.welretra.ccpark.databinding.TakeCarBinding;
import com.welretra.ccpark.databinding.ActivityTakeCarYuBinding;
import com.welretra.ccpark.databinding.ActivityTradeDetailBinding;
import com.welretra.ccpark.databinding.ActivityWebviewBinding;
import com.welretra.ccpark.databinding.ActivityWechatBackBinding;
import com.welretra.ccpark.databinding.BaseTitleBinding;
import com.welretra.ccpark.databinding.DialogSureBinding;
import com.welretra.ccpark.databinding.DialogSureContentBinding;
import com.welretra.ccpark.databinding.DialogSureRegisterBinding;
import com.welretra.ccpark.databinding.DialogSureTwoBinding;
import com.welretra.ccpark.databinding.EmptyLayoutBinding;
import com.welretra.ccpark.databinding.ItemInvoiceDetailBinding;
import com.welretra.ccpark.databinding.ItemInvoiceHistoryBinding;
import com.welretra.ccpark.databinding.ItemInvoiceManageBinding;
import com.welretra.ccpark.databinding.ItemLookUpManageBinding;
import com.welretra.ccpark.databinding.ItemMsgCenterBinding;
import com.welretra.ccpark.databinding.ItemMyCarBinding;
import com.welretra.ccpark.databinding.ItemMyCollectionBinding;
import com.welretra.ccpark.databinding.ItemMyCouponBinding;
import com.welretra.ccpark.databinding.ItemMyMonthCardBinding;
import com.welretra.ccpark.databinding.ItemMyWalletBinding;
import com.welretra.ccpark.databinding.ItemNearParkBinding;
import com.welretra.ccpark.databinding.ItemParkingRecordBinding;
import com.welretra.ccpark.databinding.ItemSearchDestinaBinding;
import com.welretra.ccpark.databinding.ItemSetOneBinding;
import com.welretra.ccpark.databinding.ItemStopParkListBinding;
import com.welretra.ccpark.databinding.ItemTradeDetailBinding;
import com.welretra.ccpark.databinding.LeftslideBinding;
import com.welretra.ccpark.databinding.ListviewHeaderBinding;
import com.welretra.ccpark.databinding.PopCarBinding;
import com.welretra.ccpark.databinding.PopFindAddrBinding;
import com.welretra.ccpark.databinding.PopMapselectBinding;
import com.welretra.ccpark.databinding.PopOrderStopCarTimeBinding;
import com.welretra.ccpark.databinding.PopPhotoselectBinding;
import com.welretra.ccpark.databinding.ActivityAddLookUpBinding;
import com.welretra.ccpark.databinding.PopSelectAddrBinding;
import com.welretra.ccpark.databinding.PopShareBinding;
import com.welretra.ccpark.databinding.ProgressBinding;
import com.welretra.ccpark.databinding.TabFindBinding;
import com.welretra.ccpark.databinding.TabHomepageBinding;
import com.welretra.ccpark.databinding.TabNearBinding;
import com.welretra.ccpark.databinding.ActivityAddMonthCardBinding;
import com.welretra.ccpark.databinding.ActivityApplyWithdrawBinding;
import com.welretra.ccpark.databinding.ActivityAppointmentStopCarBinding;
import com.welretra.ccpark.databinding.ActivityBasicInfoBinding;
import com.welretra.ccpark.databinding.ActivityChangeAddressBinding;
import com.welretra.ccpark.databinding.ChangeNickBinding;
import com.welretra.ccpark.databinding.ChangePwdBinding;
import com.welretra.ccpark.databinding.ChangeSexBinding;
import com.welretra.ccpark.databinding.FeedBackBinding;
import com.welretra.ccpark.databinding.ForgetPwdBinding;
import com.welretra.ccpark.databinding.InvoiceDetailBinding;
import com.welretra.ccpark.databinding.ActivityInvoiceHistoryBinding;
import com.welretra.ccpark.databinding.ActivityInvoiceInfoBinding;
import com.welretra.ccpark.databinding.ActivityInvoiceManageBinding;
import com.welretra.ccpark.databinding.ActivityLoginBinding;
import com.welretra.ccpark.databinding.ActivityLookInvoiceBinding;
import com.welretra.ccpark.databinding.ActivityLookUpManageBinding;
import com.welretra.ccpark.databinding.MainTabBinding;
import com.welretra.ccpark.databinding.MsgCenterBinding;
import com.welretra.ccpark.databinding.MyCarBinding;
import com.welretra.ccpark.databinding.MyCollectionBinding;
import com.welretra.ccpark.databinding.MyCouponBinding;
import com.welretra.ccpark.databinding.MyMonthCardBinding;

/**
 * Package-private, so only code in android.databinding can reach it directly. Its methods are
 * instance methods, but they read only constants and the static key table, so every instance
 * answers the same way.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 20;
  /**
   * Takes no arguments and sets nothing, so a fresh instance is as good as any other.
   */
  public DataBinderMapper() {
  }
  /**
   * Looks up the binding class for one inflated layout and returns what that class's bind gives
   * back, typed as ViewDataBinding. The view is expected to be the root of the layout named by
   * layoutId, and bindingComponent is passed through unchanged. When the id matches no case the
   * method returns null, so callers must check the result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are constant ints. The pairings cannot be derived from names. For example,
    // activity_regist goes to RegisterActivityBinding and activity_seting goes to
    // SettingActivityBinding. Read each case before renaming a layout or a binding class.
    switch(layoutId) {
                // Cases run in alphabetical order of layout name, which only helps reading: an int
                // switch dispatches the same way whatever the order.
                case R.layout.activity_about_us:
                    return AboutUsBinding.bind(view, bindingComponent);
                case R.layout.activity_add_car:
                    return AddCarActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_add_look_up:
                    return ActivityAddLookUpBinding.bind(view, bindingComponent);
                case R.layout.activity_add_month_card:
                    return ActivityAddMonthCardBinding.bind(view, bindingComponent);
                // activity_applay_ti_xian is paired with ActivityApplyWithdrawBinding. getLayoutId
                // uses the layout spelling in the tag "layout/activity_applay_ti_xian_0", so
                // renaming the layout means changing this case and that tag together.
                case R.layout.activity_applay_ti_xian:
                    return ActivityApplyWithdrawBinding.bind(view, bindingComponent);
                case R.layout.activity_appointment_stop_car:
                    return ActivityAppointmentStopCarBinding.bind(view, bindingComponent);
                case R.layout.activity_basic_info:
                    return ActivityBasicInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_change_address:
                    return ActivityChangeAddressBinding.bind(view, bindingComponent);
                case R.layout.activity_change_nick:
                    return ChangeNickBinding.bind(view, bindingComponent);
                case R.layout.activity_change_pwd:
                    return ChangePwdBinding.bind(view, bindingComponent);
                case R.layout.activity_change_sex:
                    return ChangeSexBinding.bind(view, bindingComponent);
                case R.layout.activity_feed_back:
                    return FeedBackBinding.bind(view, bindingComponent);
                case R.layout.activity_forget_pwd:
                    return ForgetPwdBinding.bind(view, bindingComponent);
                case R.layout.activity_invoice_detail:
                    return InvoiceDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_invoice_history:
                    return ActivityInvoiceHistoryBinding.bind(view, bindingComponent);
                case R.layout.activity_invoice_info:
                    return ActivityInvoiceInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_invoice_manage:
                    return ActivityInvoiceManageBinding.bind(view, bindingComponent);
                case R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_look_invoice:
                    return ActivityLookInvoiceBinding.bind(view, bindingComponent);
                case R.layout.activity_look_up_manage:
                    return ActivityLookUpManageBinding.bind(view, bindingComponent);
                case R.layout.activity_main_tab:
                    return MainTabBinding.bind(view, bindingComponent);
                case R.layout.activity_msg_center:
                    return MsgCenterBinding.bind(view, bindingComponent);
                case R.layout.activity_my_car:
                    return MyCarBinding.bind(view, bindingComponent);
                case R.layout.activity_my_collection:
                    return MyCollectionBinding.bind(view, bindingComponent);
                case R.layout.activity_my_coupon:
                    return MyCouponBinding.bind(view, bindingComponent);
                case R.layout.activity_my_month_card:
                    return MyMonthCardBinding.bind(view, bindingComponent);
                case R.layout.activity_my_wallet:
                    return MyWalletBinding.bind(view, bindingComponent);
                case R.layout.activity_my_wallet_one:
                    return MyWalletOneBinding.bind(view, bindingComponent);
                // activity_near_park and activity_near_parking are separate layouts with separate
                // classes. Both bind results are returned as ViewDataBinding, so swapping the two
                // return lines would still compile and the compiler would not catch the mix-up.
                case R.layout.activity_near_park:
                    return NearParkBinding.bind(view, bindingComponent);
                case R.layout.activity_near_parking:
                    return NearParkingBinding.bind(view, bindingComponent);
                case R.layout.activity_order_pay:
                    return OrderPayBinding.bind(view, bindingComponent);
                case R.layout.activity_parking_record:
                    return ParkingRecordBinding.bind(view, bindingComponent);
                case R.layout.activity_pay_set:
                    return PaySetBinding.bind(view, bindingComponent);
                case R.layout.activity_pay_success:
                    return PaySuccessBinding.bind(view, bindingComponent);
                case R.layout.activity_regist:
                    return RegisterActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_reverse_car:
                    return ReverseCarActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_reverse_car_two:
                    return ReverseCarTwoActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_set_pwd:
                    return SetPwdActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_seting:
                    return SettingActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_sms_code:
                    return SmsCodeActivityBinding.bind(view, bindingComponent);
                case R.layout.activity_stop_detail:
                    return StopDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_stop_park_list:
                    return StopParkListBinding.bind(view, bindingComponent);
                case R.layout.activity_stop_record_detail:
                    return RecordDetailBinding.bind(view, bindingComponent);
                // activity_sure_appoint_stop_car goes to AppointStopCarBinding, not to
                // ActivityAppointmentStopCarBinding, which belongs to
                // activity_appointment_stop_car above.
                case R.layout.activity_sure_appoint_stop_car:
                    return AppointStopCarBinding.bind(view, bindingComponent);
                // Likewise, activity_sure_take_car_yu goes to TakeCarBinding, while
                // activity_take_car_yu on the next case goes to ActivityTakeCarYuBinding.
                case R.layout.activity_sure_take_car_yu:
                    return TakeCarBinding.bind(view, bindingComponent);
                case R.layout.activity_take_car_yu:
                    return ActivityTakeCarYuBinding.bind(view, bindingComponent);
                case R.layout.activity_trade_detail:
                    return ActivityTradeDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_webview:
                    return ActivityWebviewBinding.bind(view, bindingComponent);
                case R.layout.activity_wechat_back:
                    return ActivityWechatBackBinding.bind(view, bindingComponent);
                // From here the cases cover layouts without the activity_ prefix: the base_title,
                // dialog_, item_, pop_ and tab_ layouts plus a few single ones. A tag lookup
                // reaches each of them only because getLayoutId has a matching "_0" tag for it.
                case R.layout.base_title:
                    return BaseTitleBinding.bind(view, bindingComponent);
                case R.layout.dialog_sure:
                    return DialogSureBinding.bind(view, bindingComponent);
                case R.layout.dialog_sure_content:
                    return DialogSureContentBinding.bind(view, bindingComponent);
                case R.layout.dialog_sure_register:
                    return DialogSureRegisterBinding.bind(view, bindingComponent);
                case R.layout.dialog_sure_two:
                    return DialogSureTwoBinding.bind(view, bindingComponent);
                case R.layout.empty_layout:
                    return EmptyLayoutBinding.bind(view, bindingComponent);
                case R.layout.item_invoice_detail:
                    return ItemInvoiceDetailBinding.bind(view, bindingComponent);
                case R.layout.item_invoice_history:
                    return ItemInvoiceHistoryBinding.bind(view, bindingComponent);
                case R.layout.item_invoice_manage:
                    return ItemInvoiceManageBinding.bind(view, bindingComponent);
                case R.layout.item_look_up_manage:
                    return ItemLookUpManageBinding.bind(view, bindingComponent);
                // The layout item_msg_ceter is paired with ItemMsgCenterBinding. The two spellings
                // differ, so a text search for one name will not find the other.
                case R.layout.item_msg_ceter:
                    return ItemMsgCenterBinding.bind(view, bindingComponent);
                case R.layout.item_my_car:
                    return ItemMyCarBinding.bind(view, bindingComponent);
                case R.layout.item_my_collection:
                    return ItemMyCollectionBinding.bind(view, bindingComponent);
                case R.layout.item_my_coupon:
                    return ItemMyCouponBinding.bind(view, bindingComponent);
                case R.layout.item_my_month_card:
                    return ItemMyMonthCardBinding.bind(view, bindingComponent);
                case R.layout.item_my_wallet:
                    return ItemMyWalletBinding.bind(view, bindingComponent);
                case R.layout.item_near_park:
                    return ItemNearParkBinding.bind(view, bindingComponent);
                case R.layout.item_parking_record:
                    return ItemParkingRecordBinding.bind(view, bindingComponent);
                case R.layout.item_search_destina:
                    return ItemSearchDestinaBinding.bind(view, bindingComponent);
                case R.layout.item_set_one:
                    return ItemSetOneBinding.bind(view, bindingComponent);
                case R.layout.item_stop_park_list:
                    return ItemStopParkListBinding.bind(view, bindingComponent);
                case R.layout.item_trade_detail:
                    return ItemTradeDetailBinding.bind(view, bindingComponent);
                case R.layout.leftslide:
                    return LeftslideBinding.bind(view, bindingComponent);
                case R.layout.listview_header:
                    return ListviewHeaderBinding.bind(view, bindingComponent);
                case R.layout.pop_car:
                    return PopCarBinding.bind(view, bindingComponent);
                case R.layout.pop_find_addr:
                    return PopFindAddrBinding.bind(view, bindingComponent);
                case R.layout.pop_mapselect:
                    return PopMapselectBinding.bind(view, bindingComponent);
                case R.layout.pop_order_stop_car_time:
                    return PopOrderStopCarTimeBinding.bind(view, bindingComponent);
                case R.layout.pop_photoselect:
                    return PopPhotoselectBinding.bind(view, bindingComponent);
                case R.layout.pop_selectaddr:
                    return PopSelectAddrBinding.bind(view, bindingComponent);
                case R.layout.pop_share:
                    return PopShareBinding.bind(view, bindingComponent);
                case R.layout.progress:
                    return ProgressBinding.bind(view, bindingComponent);
                case R.layout.tab_find:
                    return TabFindBinding.bind(view, bindingComponent);
                case R.layout.tab_homepage:
                    return TabHomepageBinding.bind(view, bindingComponent);
                case R.layout.tab_near:
                    return TabNearBinding.bind(view, bindingComponent);
      }
    // Reached for any id with no case. That includes 0, which getLayoutId returns for a null or
    // unknown tag, so a failed tag lookup passed straight in gives null here rather than an
    // exception.
    return null;
  }
  /**
   * Overload for a layout given as several root views. It returns null for every input, so none of
   * the layouts listed above is resolved through this path, and a caller holding a View array gets
   * no binding from this class.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a view tag to its layout id by exact string match. For example, "layout/tab_near_0"
   * returns R.layout.tab_near. By contrast, "layout/tab_near_1", "tab_near_0" and
   * "LAYOUT/tab_near_0" each return 0. The tags cover the same 84 layouts as getDataBinder, each
   * written as "layout/" plus the layout name plus "_0".
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is caught first and mapped to
    // the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // String case labels must be distinct, so the order of entries does not change any result and
    // new entries can go anywhere. A tag added here without a matching getDataBinder case would
    // yield an id that then binds to null.
    switch(tag) {
      // Entries are not sorted, so search for a layout's name rather than scanning. Each entry
      // returns the R.layout constant named by the tag once the "layout/" prefix and "_0" suffix
      // are removed.
      case "layout/activity_invoice_info_0":
        return R.layout.activity_invoice_info;
      case "layout/item_my_collection_0":
        return R.layout.item_my_collection;
      case "layout/activity_forget_pwd_0":
        return R.layout.activity_forget_pwd;
      case "layout/activity_set_pwd_0":
        return R.layout.activity_set_pwd;
      case "layout/pop_mapselect_0":
        return R.layout.pop_mapselect;
      case "layout/item_invoice_history_0":
        return R.layout.item_invoice_history;
      case "layout/pop_find_addr_0":
        return R.layout.pop_find_addr;
      case "layout/activity_reverse_car_two_0":
        return R.layout.activity_reverse_car_two;
      case "layout/activity_my_collection_0":
        return R.layout.activity_my_collection;
      case "layout/activity_applay_ti_xian_0":
        return R.layout.activity_applay_ti_xian;
      case "layout/item_stop_park_list_0":
        return R.layout.item_stop_park_list;
      case "layout/activity_add_look_up_0":
        return R.layout.activity_add_look_up;
      case "layout/activity_reverse_car_0":
        return R.layout.activity_reverse_car;
      case "layout/leftslide_0":
        return R.layout.leftslide;
      case "layout/activity_sure_appoint_stop_car_0":
        return R.layout.activity_sure_appoint_stop_car;
      case "layout/item_my_month_card_0":
        return R.layout.item_my_month_card;
      case "layout/activity_pay_success_0":
        return R.layout.activity_pay_success;
      case "layout/activity_regist_0":
        return R.layout.activity_regist;
      case "layout/activity_change_address_0":
        return R.layout.activity_change_address;
      case "layout/pop_order_stop_car_time_0":
        return R.layout.pop_order_stop_car_time;
      case "layout/activity_my_month_card_0":
        return R.layout.activity_my_month_card;
      case "layout/activity_trade_detail_0":
        return R.layout.activity_trade_detail;
      case "layout/activity_my_car_0":
        return R.layout.activity_my_car;
      case "layout/tab_find_0":
        return R.layout.tab_find;
      case "layout/item_invoice_manage_0":
        return R.layout.item_invoice_manage;
      case "layout/pop_share_0":
        return R.layout.pop_share;
      case "layout/activity_look_up_manage_0":
        return R.layout.activity_look_up_manage;
      case "layout/progress_0":
        return R.layout.progress;
      case "layout/activity_sms_code_0":
        return R.layout.activity_sms_code;
      case "layout/tab_near_0":
        return R.layout.tab_near;
      case "layout/activity_take_car_yu_0":
        return R.layout.activity_take_car_yu;
      case "layout/empty_layout_0":
        return R.layout.empty_layout;
      case "layout/item_trade_detail_0":
        return R.layout.item_trade_detail;
      case "layout/item_msg_ceter_0":
        return R.layout.item_msg_ceter;
      case "layout/item_my_car_0":
        return R.layout.item_my_car;
      case "layout/activity_my_coupon_0":
        return R.layout.activity_my_coupon;
      case "layout/activity_stop_park_list_0":
        return R.layout.activity_stop_park_list;
      case "layout/activity_change_pwd_0":
        return R.layout.activity_change_pwd;
      case "layout/activity_change_sex_0":
        return R.layout.activity_change_sex;
      case "layout/activity_change_nick_0":
        return R.layout.activity_change_nick;
      case "layout/pop_car_0":
        return R.layout.pop_car;
      case "layout/item_invoice_detail_0":
        return R.layout.item_invoice_detail;
      case "layout/activity_look_invoice_0":
        return R.layout.activity_look_invoice;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_near_parking_0":
        return R.layout.activity_near_parking;
      case "layout/activity_add_month_card_0":
        return R.layout.activity_add_month_card;
      case "layout/activity_my_wallet_0":
        return R.layout.activity_my_wallet;
      case "layout/activity_invoice_manage_0":
        return R.layout.activity_invoice_manage;
      case "layout/listview_header_0":
        return R.layout.listview_header;
      case "layout/dialog_sure_two_0":
        return R.layout.dialog_sure_two;
      case "layout/item_search_destina_0":
        return R.layout.item_search_destina;
      case "layout/dialog_sure_content_0":
        return R.layout.dialog_sure_content;
      case "layout/pop_selectaddr_0":
        return R.layout.pop_selectaddr;
      case "layout/activity_invoice_history_0":
        return R.layout.activity_invoice_history;
      case "layout/item_my_coupon_0":
        return R.layout.item_my_coupon;
      case "layout/activity_main_tab_0":
        return R.layout.activity_main_tab;
      case "layout/dialog_sure_register_0":
        return R.layout.dialog_sure_register;
      case "layout/activity_feed_back_0":
        return R.layout.activity_feed_back;
      case "layout/item_set_one_0":
        return R.layout.item_set_one;
      case "layout/activity_msg_center_0":
        return R.layout.activity_msg_center;
      case "layout/dialog_sure_0":
        return R.layout.dialog_sure;
      case "layout/pop_photoselect_0":
        return R.layout.pop_photoselect;
      case "layout/activity_seting_0":
        return R.layout.activity_seting;
      case "layout/item_parking_record_0":
        return R.layout.item_parking_record;
      case "layout/activity_stop_record_detail_0":
        return R.layout.activity_stop_record_detail;
      case "layout/activity_invoice_detail_0":
        return R.layout.activity_invoice_detail;
      case "layout/activity_pay_set_0":
        return R.layout.activity_pay_set;
      case "layout/activity_near_park_0":
        return R.layout.activity_near_park;
      case "layout/base_title_0":
        return R.layout.base_title;
      case "layout/activity_sure_take_car_yu_0":
        return R.layout.activity_sure_take_car_yu;
      case "layout/activity_about_us_0":
        return R.layout.activity_about_us;
      case "layout/item_my_wallet_0":
        return R.layout.item_my_wallet;
      case "layout/activity_appointment_stop_car_0":
        return R.layout.activity_appointment_stop_car;
      case "layout/activity_basic_info_0":
        return R.layout.activity_basic_info;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/activity_my_wallet_one_0":
        return R.layout.activity_my_wallet_one;
      case "layout/activity_add_car_0":
        return R.layout.activity_add_car;
      case "layout/tab_homepage_0":
        return R.layout.tab_homepage;
      case "layout/activity_wechat_back_0":
        return R.layout.activity_wechat_back;
      case "layout/activity_parking_record_0":
        return R.layout.activity_parking_record;
      case "layout/item_look_up_manage_0":
        return R.layout.item_look_up_manage;
      case "layout/activity_stop_detail_0":
        return R.layout.activity_stop_detail;
      case "layout/item_near_park_0":
        return R.layout.item_near_park;
      case "layout/activity_order_pay_0":
        return R.layout.activity_order_pay;
    }
    // 0 serves as "no layout". Android does not assign 0 as a resource id, so this value cannot be
    // mistaken for a real layout.
    return 0;
  }
  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id falls outside
   * the array.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so negative and too-large ids return null instead of throwing
    // ArrayIndexOutOfBoundsException. With the four entries below, id 3 gives "vm", while id 4 and
    // id -1 both give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Reading sKeys here is the first use of InnerBrLookup, so the JVM initialises the nested
    // class and builds the array on the first call, not when DataBinderMapper loads.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the id-to-name table in its own nested class. Its static array is created only when
   * sKeys is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id: 0 is "_all", 1 is "baseTilte", 2 is "model" and 3 is "vm".
     * Inserting or reordering entries moves every later id to a different name, so the order must
     * stay in step with the ids callers pass. The array is static and not final, so a write to any
     * slot changes convertBrIdToString results for all instances.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"baseTilte"
      ,"model"
      ,"vm"};
  }

}
