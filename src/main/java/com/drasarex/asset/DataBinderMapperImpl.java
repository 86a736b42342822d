/*
 * Turns a layout resource ID and an inflated root view into the matching generated binding object
 * for 112 layouts, and answers the reverse and side lookups that a DataBinderMapper must provide.
 * A layout ID is first turned into a dense internal number from 1 to 112 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of three switch methods by blocks of 50,
 * and that method checks the view's tag against the layout's expected string before constructing
 * the binding. getLayoutId runs the other way, from tag string to layout ID, through
 * InnerLayoutIdLookup, and convertBrIdToString maps small numeric IDs to names through
 * InnerBrLookup. collectDependencies returns two further mappers for a caller to consult alongside
 * this one.
 */
package com.drasarex.asset;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.databinding.ActivityAddBankCardBindingImpl;
import com.drasarex.asset.databinding.ActivityAddFeedbackBindingImpl;
import com.drasarex.asset.databinding.ActivityApplyInvoiceBindingImpl;
import com.drasarex.asset.databinding.ActivityBrandTransferBindingImpl;
import com.drasarex.asset.databinding.ActivityCertificateCheckHomeBindingImpl;
import com.drasarex.asset.databinding.ActivityCertificateInfoBindingImpl;
import com.drasarex.asset.databinding.ActivityChangeBankCardBindingImpl;
import com.drasarex.asset.databinding.ActivityCompanyCertificateCheckBindingImpl;
import com.drasarex.asset.databinding.ActivityCopyrightTransferBindingImpl;
import com.drasarex.asset.databinding.ActivityFeedBackDetailBindingImpl;
import com.drasarex.asset.databinding.ActivityFeedBackEvaluateBindingImpl;
import com.drasarex.asset.databinding.ActivityFeedbackBindingImpl;
import com.drasarex.asset.databinding.ActivityFileReaderBindingImpl;
import com.drasarex.asset.databinding.ActivityIdentityCheck3BindingImpl;
import com.drasarex.asset.databinding.ActivityInformationSearchBindingImpl;
import com.drasarex.asset.databinding.ActivityInterBrandTransferBindingImpl;
import com.drasarex.asset.databinding.ActivityInvoiceDetailsBindingImpl;
import com.drasarex.asset.databinding.ActivityMoneyFromBankBindingImpl;
import com.drasarex.asset.databinding.ActivityMyGeneralizeBindingImpl;
import com.drasarex.asset.databinding.ActivityNewAddressBindingImpl;
import com.drasarex.asset.databinding.ActivityOrderFinalPaymentBindingImpl;
import com.drasarex.asset.databinding.ActivityPatentTransferBindingImpl;
import com.drasarex.asset.databinding.ActivityPayPriceBindingImpl;
import com.drasarex.asset.databinding.ActivityPaySucceedBindingImpl;
import com.drasarex.asset.databinding.ActivityPayTypeSelectBindingImpl;
import com.drasarex.asset.databinding.ActivityPayUpdatePasswordBindingImpl;
import com.drasarex.asset.databinding.ActivityPrivilegeBindingImpl;
import com.drasarex.asset.databinding.ActivitySearchResult1BindingImpl;
import com.drasarex.asset.databinding.ActivityUpdatePasswordBindingImpl;
import com.drasarex.asset.databinding.ActivityUpdatePhoneBindingImpl;
import com.drasarex.asset.databinding.ActivityUpdatePhoneStepBindingImpl;
import com.drasarex.asset.databinding.ActivityUserAvatarBindingImpl;
import com.drasarex.asset.databinding.ActivityWillSellBindingImpl;
import com.drasarex.asset.databinding.DialogAccoutOfflineBindingImpl;
import com.drasarex.asset.databinding.FragmentFiltrateTypeBindingImpl;
import com.drasarex.asset.databinding.FragmentIdentityCheck1BindingImpl;
import com.drasarex.asset.databinding.FragmentIdentityCheck2BindingImpl;
import com.drasarex.asset.databinding.FragmentIdentityCheck3BindingImpl;
import com.drasarex.asset.databinding.FragmentListInformationBindingImpl;
import com.drasarex.asset.databinding.FragmentPasswordLoginBindingImpl;
import com.drasarex.asset.databinding.FragmentPhoneLoginBindingImpl;
import com.drasarex.asset.databinding.FragmentRegisterBindingImpl;
import com.drasarex.asset.databinding.FragmentSearchBindingImpl;
import com.drasarex.asset.databinding.FragmentServiceSearchResultBindingImpl;
import com.drasarex.asset.databinding.FragmentServiceTransferResultBindingImpl;
import com.drasarex.asset.databinding.ItemAddImageBindingImpl;
import com.drasarex.asset.databinding.ItemAddressBindingImpl;
import com.drasarex.asset.databinding.ItemBasePatentAndCopyrightBindingImpl;
import com.drasarex.asset.databinding.ItemBrowsingHistoryCopyrightBindingImpl;
import com.drasarex.asset.databinding.ItemBrowsingHistoryPatentBindingImpl;
import com.drasarex.asset.databinding.ItemBrowsingHistoryServerBindingImpl;
import com.drasarex.asset.databinding.ItemBrowsingHistoryTimeBindingImpl;
import com.drasarex.asset.databinding.ItemBrowsingHistoryTrademarkBindingImpl;
import com.drasarex.asset.databinding.ItemClassifySubtitleBindingImpl;
import com.drasarex.asset.databinding.ItemClassifyTitleBindingImpl;
import com.drasarex.asset.databinding.ItemCollectCopyrightBindingImpl;
import com.drasarex.asset.databinding.ItemCollectPatentBindingImpl;
import com.drasarex.asset.databinding.ItemCollectTrademarkBindingImpl;
import com.drasarex.asset.databinding.ItemContractBindingImpl;
import com.drasarex.asset.databinding.ItemCopyrightDynamicBindingImpl;
import com.drasarex.asset.databinding.ItemFiltrateAreaLeftBindingImpl;
import com.drasarex.asset.databinding.ItemFiltrateAreaRightBindingImpl;
import com.drasarex.asset.databinding.ItemFiltrateOrderBindingImpl;
import com.drasarex.asset.databinding.ItemFiltrateTypeContentBindingImpl;
import com.drasarex.asset.databinding.ItemFiltrateTypeTitleBindingImpl;
import com.drasarex.asset.databinding.ItemGeneralSingleBindingImpl;
import com.drasarex.asset.databinding.ItemHomeCarouselBindingImpl;
import com.drasarex.asset.databinding.ItemHomepageInformationBindingImpl;
import com.drasarex.asset.databinding.ItemHomepageJingang2BindingImpl;
import com.drasarex.asset.databinding.ItemHomepageJingangBindingImpl;
import com.drasarex.asset.databinding.ItemInvoiceBindingImpl;
import com.drasarex.asset.databinding.ItemListAdBindingImpl;
import com.drasarex.asset.databinding.ItemListCopyrightBindingImpl;
import com.drasarex.asset.databinding.ItemListInterBrandRecommondBindingImpl;
import com.drasarex.asset.databinding.ItemListInterTrademarkBindingImpl;
import com.drasarex.asset.databinding.ItemListPatentBindingImpl;
import com.drasarex.asset.databinding.ItemListServerBindingImpl;
import com.drasarex.asset.databinding.ItemListTrademarkBindingImpl;
import com.drasarex.asset.databinding.ItemMessageBindingImpl;
import com.drasarex.asset.databinding.ItemNewsBindingImpl;
import com.drasarex.asset.databinding.ItemOrderInvoiceBindingImpl;
import com.drasarex.asset.databinding.ItemOrderSelectBindingImpl;
import com.drasarex.asset.databinding.ItemPatentDynamicBindingImpl;
import com.drasarex.asset.databinding.ItemRechargeTipBindingImpl;
import com.drasarex.asset.databinding.ItemSearchHistoryBindingImpl;
import com.drasarex.asset.databinding.ItemSearchHotBindingImpl;
import com.drasarex.asset.databinding.ItemSearchRelationBindingImpl;
import com.drasarex.asset.databinding.ItemServiceAdvertisementBindingImpl;
import com.drasarex.asset.databinding.ItemServiceGoodsBindingImpl;
import com.drasarex.asset.databinding.ItemServiceHomeBindingImpl;
import com.drasarex.asset.databinding.ItemServiceTitleBindingImpl;
import com.drasarex.asset.databinding.ItemStaffAddBindingImpl;
import com.drasarex.asset.databinding.ItemStaffAddImageBindingImpl;
import com.drasarex.asset.databinding.ItemStaffEvaluateBindingImpl;
import com.drasarex.asset.databinding.ItemStaffFeedbackBindingImpl;
import com.drasarex.asset.databinding.ItemStaffInfoBindingImpl;
import com.drasarex.asset.databinding.ItemStaffSystemInfoBindingImpl;
import com.drasarex.asset.databinding.ItemStaffUserInfoBindingImpl;
import com.drasarex.asset.databinding.ItemTrademarkDynamicBindingImpl;
import com.drasarex.asset.databinding.LayoutInterTransferDatumBindingImpl;
import com.drasarex.asset.databinding.LayoutLowConnectBindingImpl;
import com.drasarex.asset.databinding.LayoutMygeneralizeItemBindingImpl;
import com.drasarex.asset.databinding.LayoutOrderDetailBindingImpl;
import com.drasarex.asset.databinding.LayoutOrderDetailBrandBindingImpl;
import com.drasarex.asset.databinding.LayoutOrderDetailCopyrightBindingImpl;
import com.drasarex.asset.databinding.LayoutOrderDetailInterBrandBindingImpl;
import com.drasarex.asset.databinding.LayoutOrderDetailPatentBindingImpl;
import com.drasarex.asset.databinding.LayoutTopInformationBrandBindingImpl;
import com.drasarex.asset.databinding.LayoutTopInformationCopyrightBindingImpl;
import com.drasarex.asset.databinding.LayoutTopInformationInterBrandBindingImpl;
import com.drasarex.asset.databinding.LayoutTopInformationPatentBindingImpl;
import com.drasarex.asset.databinding.LayoutTransferDatumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in five places that must agree: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in one of the internalGetViewDataBinding methods, the tag
 * literal inside that case, and its entry in InnerLayoutIdLookup. A layout added in only some of
 * these places can leave getDataBinder returning null, leave getLayoutId returning 0, or make
 * getDataBinder throw for a tag that getLayoutId accepts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not a layout of this mapper", so a constant set to 0 would
   * make its layout unreachable even though it had a put and a case.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * The numbers run without gaps, in the same order as the switch cases. The value also decides
   * which method must hold the case, because getDataBinder routes by (id - 1) / 50: for 2 this is
   * 1 / 50 = 0, which selects internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYADDFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYAPPLYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYBRANDTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYCERTIFICATECHECKHOME = 5;

  private static final int LAYOUT_ACTIVITYCERTIFICATEINFO = 6;

  private static final int LAYOUT_ACTIVITYCHANGEBANKCARD = 7;

  private static final int LAYOUT_ACTIVITYCOMPANYCERTIFICATECHECK = 8;

  private static final int LAYOUT_ACTIVITYCOPYRIGHTTRANSFER = 9;

  /**
   * The constants follow the alphabetical order of the layout file names. This is why
   * activity_feed_back_detail (10) and activity_feed_back_evaluate (11) come before
   * activity_feedback (12): the underscore sorts before the letter b.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKEVALUATE = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFILEREADER = 13;

  /**
   * activity_identity_check3 is a different layout from fragment_identity_check_3 (38), and the
   * two have different tag strings. Only the number is used at runtime, so renaming a constant
   * changes nothing as long as its value and case move with it.
   */
  private static final int LAYOUT_ACTIVITYIDENTITYCHECK3 = 14;

  private static final int LAYOUT_ACTIVITYINFORMATIONSEARCH = 15;

  private static final int LAYOUT_ACTIVITYINTERBRANDTRANSFER = 16;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILS = 17;

  private static final int LAYOUT_ACTIVITYMONEYFROMBANK = 18;

  private static final int LAYOUT_ACTIVITYMYGENERALIZE = 19;

  private static final int LAYOUT_ACTIVITYNEWADDRESS = 20;

  private static final int LAYOUT_ACTIVITYORDERFINALPAYMENT = 21;

  private static final int LAYOUT_ACTIVITYPATENTTRANSFER = 22;

  private static final int LAYOUT_ACTIVITYPAYPRICE = 23;

  private static final int LAYOUT_ACTIVITYPAYSUCCEED = 24;

  private static final int LAYOUT_ACTIVITYPAYTYPESELECT = 25;

  private static final int LAYOUT_ACTIVITYPAYUPDATEPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYPRIVILEGE = 27;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT1 = 28;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYUPDATEPHONE = 30;

  private static final int LAYOUT_ACTIVITYUPDATEPHONESTEP = 31;

  private static final int LAYOUT_ACTIVITYUSERAVATAR = 32;

  private static final int LAYOUT_ACTIVITYWILLSELL = 33;

  /**
   * The dialog layout sorts between the activity and fragment layouts, so its ID falls in the
   * middle of the first block. The prefix of the name plays no part in routing: (34 - 1) / 50 = 0
   * sends it to the first switch method like the activities.
   */
  private static final int LAYOUT_DIALOGACCOUTOFFLINE = 34;

  private static final int LAYOUT_FRAGMENTFILTRATETYPE = 35;

  /**
   * The three identity-check fragment layouts take the consecutive IDs 36, 37 and 38. Their tags
   * end in _1_0, _2_0 and _3_0, so each case must compare against its own full string and not just
   * a prefix.
   */
  private static final int LAYOUT_FRAGMENTIDENTITYCHECK1 = 36;

  private static final int LAYOUT_FRAGMENTIDENTITYCHECK2 = 37;

  private static final int LAYOUT_FRAGMENTIDENTITYCHECK3 = 38;

  private static final int LAYOUT_FRAGMENTLISTINFORMATION = 39;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 40;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 41;

  private static final int LAYOUT_FRAGMENTREGISTER = 42;

  private static final int LAYOUT_FRAGMENTSEARCH = 43;

  private static final int LAYOUT_FRAGMENTSERVICESEARCHRESULT = 44;

  private static final int LAYOUT_FRAGMENTSERVICETRANSFERRESULT = 45;

  /**
   * The item layouts start here and straddle the block boundary. IDs 46 to 50 still give group 0,
   * while the rest of the item layouts from 51 on give group 1. As a result, the browsing-history
   * cases are split between the first two switch methods.
   */
  private static final int LAYOUT_ITEMADDIMAGE = 46;

  private static final int LAYOUT_ITEMADDRESS = 47;

  private static final int LAYOUT_ITEMBASEPATENTANDCOPYRIGHT = 48;

  private static final int LAYOUT_ITEMBROWSINGHISTORYCOPYRIGHT = 49;

  /**
   * This is the last ID of the first block: (50 - 1) / 50 = 0. Without the subtraction, 50 / 50
   * would be 1 and this layout would be routed to a method that has no case for it.
   */
  private static final int LAYOUT_ITEMBROWSINGHISTORYPATENT = 50;

  /**
   * This is the first ID of the second block: (51 - 1) / 50 = 1, so its case sits in
   * internalGetViewDataBinding1 even though its name groups it with the browsing-history layouts
   * handled in the first method.
   */
  private static final int LAYOUT_ITEMBROWSINGHISTORYSERVER = 51;

  private static final int LAYOUT_ITEMBROWSINGHISTORYTIME = 52;

  private static final int LAYOUT_ITEMBROWSINGHISTORYTRADEMARK = 53;

  private static final int LAYOUT_ITEMCLASSIFYSUBTITLE = 54;

  private static final int LAYOUT_ITEMCLASSIFYTITLE = 55;

  private static final int LAYOUT_ITEMCOLLECTCOPYRIGHT = 56;

  private static final int LAYOUT_ITEMCOLLECTPATENT = 57;

  private static final int LAYOUT_ITEMCOLLECTTRADEMARK = 58;

  private static final int LAYOUT_ITEMCONTRACT = 59;

  private static final int LAYOUT_ITEMCOPYRIGHTDYNAMIC = 60;

  private static final int LAYOUT_ITEMFILTRATEAREALEFT = 61;

  private static final int LAYOUT_ITEMFILTRATEAREARIGHT = 62;

  private static final int LAYOUT_ITEMFILTRATEORDER = 63;

  private static final int LAYOUT_ITEMFILTRATETYPECONTENT = 64;

  private static final int LAYOUT_ITEMFILTRATETYPETITLE = 65;

  private static final int LAYOUT_ITEMGENERALSINGLE = 66;

  private static final int LAYOUT_ITEMHOMECAROUSEL = 67;

  private static final int LAYOUT_ITEMHOMEPAGEINFORMATION = 68;

  private static final int LAYOUT_ITEMHOMEPAGEJINGANG = 69;

  /**
   * The names jingang and jingang2 sort with the shorter one first, so the layout ending in 2 gets
   * the higher number, 70. Both numbers stay in group 1.
   */
  private static final int LAYOUT_ITEMHOMEPAGEJINGANG2 = 70;

  private static final int LAYOUT_ITEMINVOICE = 71;

  private static final int LAYOUT_ITEMLISTAD = 72;

  private static final int LAYOUT_ITEMLISTCOPYRIGHT = 73;

  private static final int LAYOUT_ITEMLISTINTERBRANDRECOMMOND = 74;

  private static final int LAYOUT_ITEMLISTINTERTRADEMARK = 75;

  private static final int LAYOUT_ITEMLISTPATENT = 76;

  private static final int LAYOUT_ITEMLISTSERVER = 77;

  private static final int LAYOUT_ITEMLISTTRADEMARK = 78;

  private static final int LAYOUT_ITEMMESSAGE = 79;

  private static final int LAYOUT_ITEMNEWS = 80;

  private static final int LAYOUT_ITEMORDERINVOICE = 81;

  private static final int LAYOUT_ITEMORDERSELECT = 82;

  private static final int LAYOUT_ITEMPATENTDYNAMIC = 83;

  private static final int LAYOUT_ITEMRECHARGETIP = 84;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 85;

  private static final int LAYOUT_ITEMSEARCHHOT = 86;

  private static final int LAYOUT_ITEMSEARCHRELATION = 87;

  private static final int LAYOUT_ITEMSERVICEADVERTISEMENT = 88;

  private static final int LAYOUT_ITEMSERVICEGOODS = 89;

  private static final int LAYOUT_ITEMSERVICEHOME = 90;

  private static final int LAYOUT_ITEMSERVICETITLE = 91;

  /**
   * The staff item layouts take the run from 92 to 98. Inserting a new layout alphabetically among
   * them would shift every later constant by one, and LAYOUT_LAYOUTINTERTRANSFERDATUM would then
   * move from 100 to 101 and so into the third switch method.
   */
  private static final int LAYOUT_ITEMSTAFFADD = 92;

  private static final int LAYOUT_ITEMSTAFFADDIMAGE = 93;

  private static final int LAYOUT_ITEMSTAFFEVALUATE = 94;

  private static final int LAYOUT_ITEMSTAFFFEEDBACK = 95;

  private static final int LAYOUT_ITEMSTAFFINFO = 96;

  private static final int LAYOUT_ITEMSTAFFSYSTEMINFO = 97;

  private static final int LAYOUT_ITEMSTAFFUSERINFO = 98;

  /**
   * This value and the next one, 100, close the second block. Any renumbering that pushes a
   * constant above 100 also has to move its case into internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMTRADEMARKDYNAMIC = 99;

  /**
   * This is the last ID of the second block: (100 - 1) / 50 = 1. The next constant, 101, gives 100
   * / 50 = 2 and is handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTINTERTRANSFERDATUM = 100;

  private static final int LAYOUT_LAYOUTLOWCONNECT = 101;

  private static final int LAYOUT_LAYOUTMYGENERALIZEITEM = 102;

  /**
   * The order-detail layouts occupy 103 to 107, all in the third block. Their tag strings differ
   * only after layout_order_detail, so each must be matched in full.
   */
  private static final int LAYOUT_LAYOUTORDERDETAIL = 103;

  private static final int LAYOUT_LAYOUTORDERDETAILBRAND = 104;

  private static final int LAYOUT_LAYOUTORDERDETAILCOPYRIGHT = 105;

  private static final int LAYOUT_LAYOUTORDERDETAILINTERBRAND = 106;

  private static final int LAYOUT_LAYOUTORDERDETAILPATENT = 107;

  private static final int LAYOUT_LAYOUTTOPINFORMATIONBRAND = 108;

  private static final int LAYOUT_LAYOUTTOPINFORMATIONCOPYRIGHT = 109;

  private static final int LAYOUT_LAYOUTTOPINFORMATIONINTERBRAND = 110;

  private static final int LAYOUT_LAYOUTTOPINFORMATIONPATENT = 111;

  /**
   * This is the highest internal ID, equal to the number of layouts, and the same figure is used
   * as the capacity of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout at 113
   * would still route to group 2, since (113 - 1) / 50 = 2. One at 151 or above would give group
   * 3, which getDataBinder's switch has no case for, so it would get null.
   */
  private static final int LAYOUT_LAYOUTTRANSFERDATUM = 112;

  /**
   * Keys are R.layout resource IDs and values are the internal IDs above. The 112 passed in is
   * only an initial capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // The static block runs once when the class is initialized, before any getDataBinder call can
    // read the table. Each put pairs one layout resource with its internal ID. Putting the same
    // key twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_feedback, LAYOUT_ACTIVITYADDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_invoice, LAYOUT_ACTIVITYAPPLYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_transfer, LAYOUT_ACTIVITYBRANDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_check_home, LAYOUT_ACTIVITYCERTIFICATECHECKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_info, LAYOUT_ACTIVITYCERTIFICATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_bank_card, LAYOUT_ACTIVITYCHANGEBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_certificate_check, LAYOUT_ACTIVITYCOMPANYCERTIFICATECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copyright_transfer, LAYOUT_ACTIVITYCOPYRIGHTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back_evaluate, LAYOUT_ACTIVITYFEEDBACKEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_reader, LAYOUT_ACTIVITYFILEREADER);
    // activity_identity_check3 maps to 14 and fragment_identity_check_3 maps to 38 further down.
    // The two resources have distinct IDs, so both entries survive in the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_check3, LAYOUT_ACTIVITYIDENTITYCHECK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_search, LAYOUT_ACTIVITYINFORMATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inter_brand_transfer, LAYOUT_ACTIVITYINTERBRANDTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_details, LAYOUT_ACTIVITYINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_from_bank, LAYOUT_ACTIVITYMONEYFROMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_generalize, LAYOUT_ACTIVITYMYGENERALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_address, LAYOUT_ACTIVITYNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_final_payment, LAYOUT_ACTIVITYORDERFINALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patent_transfer, LAYOUT_ACTIVITYPATENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_price, LAYOUT_ACTIVITYPAYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_succeed, LAYOUT_ACTIVITYPAYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_type_select, LAYOUT_ACTIVITYPAYTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_update_password, LAYOUT_ACTIVITYPAYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privilege, LAYOUT_ACTIVITYPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result1, LAYOUT_ACTIVITYSEARCHRESULT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone, LAYOUT_ACTIVITYUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone_step, LAYOUT_ACTIVITYUPDATEPHONESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_avatar, LAYOUT_ACTIVITYUSERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_will_sell, LAYOUT_ACTIVITYWILLSELL);
    // The key is the resource ID as spelled in the layout's file name, dialog_accout_offline. The
    // R reference must match that spelling exactly or this line will not compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_accout_offline, LAYOUT_DIALOGACCOUTOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtrate_type, LAYOUT_FRAGMENTFILTRATETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_check_1, LAYOUT_FRAGMENTIDENTITYCHECK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_check_2, LAYOUT_FRAGMENTIDENTITYCHECK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_check_3, LAYOUT_FRAGMENTIDENTITYCHECK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_information, LAYOUT_FRAGMENTLISTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_search_result, LAYOUT_FRAGMENTSERVICESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_transfer_result, LAYOUT_FRAGMENTSERVICETRANSFERRESULT);
    // From here on the item layouts are put in the same order as their constants, 46 onward. Order
    // does not matter to a SparseIntArray, but keeping it matched to the constants makes a missing
    // put easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_image, LAYOUT_ITEMADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_patent_and_copyright, LAYOUT_ITEMBASEPATENTANDCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history_copyright, LAYOUT_ITEMBROWSINGHISTORYCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history_patent, LAYOUT_ITEMBROWSINGHISTORYPATENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history_server, LAYOUT_ITEMBROWSINGHISTORYSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history_time, LAYOUT_ITEMBROWSINGHISTORYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history_trademark, LAYOUT_ITEMBROWSINGHISTORYTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_subtitle, LAYOUT_ITEMCLASSIFYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_title, LAYOUT_ITEMCLASSIFYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_copyright, LAYOUT_ITEMCOLLECTCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_patent, LAYOUT_ITEMCOLLECTPATENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_trademark, LAYOUT_ITEMCOLLECTTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, LAYOUT_ITEMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copyright_dynamic, LAYOUT_ITEMCOPYRIGHTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtrate_area_left, LAYOUT_ITEMFILTRATEAREALEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtrate_area_right, LAYOUT_ITEMFILTRATEAREARIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtrate_order, LAYOUT_ITEMFILTRATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtrate_type_content, LAYOUT_ITEMFILTRATETYPECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filtrate_type_title, LAYOUT_ITEMFILTRATETYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_single, LAYOUT_ITEMGENERALSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_carousel, LAYOUT_ITEMHOMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_information, LAYOUT_ITEMHOMEPAGEINFORMATION);
    // The two jingang layouts map to 69 and 70, in that order, which matches the sort order of
    // their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_jingang, LAYOUT_ITEMHOMEPAGEJINGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_jingang2, LAYOUT_ITEMHOMEPAGEJINGANG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_ad, LAYOUT_ITEMLISTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_copyright, LAYOUT_ITEMLISTCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_inter_brand_recommond, LAYOUT_ITEMLISTINTERBRANDRECOMMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_inter_trademark, LAYOUT_ITEMLISTINTERTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_patent, LAYOUT_ITEMLISTPATENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_server, LAYOUT_ITEMLISTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_trademark, LAYOUT_ITEMLISTTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_invoice, LAYOUT_ITEMORDERINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_select, LAYOUT_ITEMORDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patent_dynamic, LAYOUT_ITEMPATENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_tip, LAYOUT_ITEMRECHARGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_relation, LAYOUT_ITEMSEARCHRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_advertisement, LAYOUT_ITEMSERVICEADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_goods, LAYOUT_ITEMSERVICEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_home, LAYOUT_ITEMSERVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_title, LAYOUT_ITEMSERVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_add, LAYOUT_ITEMSTAFFADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_add_image, LAYOUT_ITEMSTAFFADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_evaluate, LAYOUT_ITEMSTAFFEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_feedback, LAYOUT_ITEMSTAFFFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_info, LAYOUT_ITEMSTAFFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_system_info, LAYOUT_ITEMSTAFFSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff_user_info, LAYOUT_ITEMSTAFFUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trademark_dynamic, LAYOUT_ITEMTRADEMARKDYNAMIC);
    // layout_inter_transfer_datum maps to 100, the last ID routed to the second switch method.
    // layout_low_connect on the next line maps to 101 and is the first one routed to the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inter_transfer_datum, LAYOUT_LAYOUTINTERTRANSFERDATUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_connect, LAYOUT_LAYOUTLOWCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mygeneralize_item, LAYOUT_LAYOUTMYGENERALIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail, LAYOUT_LAYOUTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_brand, LAYOUT_LAYOUTORDERDETAILBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_copyright, LAYOUT_LAYOUTORDERDETAILCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_inter_brand, LAYOUT_LAYOUTORDERDETAILINTERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_detail_patent, LAYOUT_LAYOUTORDERDETAILPATENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_information_brand, LAYOUT_LAYOUTTOPINFORMATIONBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_information_copyright, LAYOUT_LAYOUTTOPINFORMATIONCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_information_inter_brand, LAYOUT_LAYOUTTOPINFORMATIONINTERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_information_patent, LAYOUT_LAYOUTTOPINFORMATIONPATENT);
    // This is the last of the 112 puts. A LAYOUT_ constant without a put here is never returned by
    // the lookup, so its case could never run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transfer_datum, LAYOUT_LAYOUTTRANSFERDATUM);
  }

  /**
   * Builds the binding for internal IDs 1 to 50. Each case compares the root view's tag with the
   * single string its layout expects, then constructs the binding from the shared
   * DataBindingComponent and the view. A tag that does not match raises IllegalArgumentException
   * naming the layout and the tag received. An ID with no case here falls to default and yields
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are compile-time constants, so two LAYOUT_ constants with the same value
    // inside this switch would fail to compile. Two equal values placed in different switch
    // methods would not be caught this way.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        // Calling equals on the literal rather than on tag means a tag that is not a String simply
        // fails to match. The caller has already rejected a null tag, so a mismatch here means a
        // tag of another layout or of another type. For example, a view inflated from
        // activity_add_feedback but passed with the ID of activity_add_bank_card would fail here.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new ActivityAddBankCardBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a known layout that has a wrong tag
        // from an ID this method does not own, which goes to default instead. The message includes
        // the received tag to show which layout's view was actually passed.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFEEDBACK: {
        if ("layout/activity_add_feedback_0".equals(tag)) {
          return new ActivityAddFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYINVOICE: {
        if ("layout/activity_apply_invoice_0".equals(tag)) {
          return new ActivityApplyInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDTRANSFER: {
        if ("layout/activity_brand_transfer_0".equals(tag)) {
          return new ActivityBrandTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATECHECKHOME: {
        if ("layout/activity_certificate_check_home_0".equals(tag)) {
          return new ActivityCertificateCheckHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_check_home is invalid. Received: " + tag);
      }
      // activity_certificate_info and activity_certificate_check_home share a prefix but are
      // matched by full string equality, so neither tag can satisfy the other's case.
      case  LAYOUT_ACTIVITYCERTIFICATEINFO: {
        if ("layout/activity_certificate_info_0".equals(tag)) {
          return new ActivityCertificateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEBANKCARD: {
        if ("layout/activity_change_bank_card_0".equals(tag)) {
          return new ActivityChangeBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYCERTIFICATECHECK: {
        if ("layout/activity_company_certificate_check_0".equals(tag)) {
          return new ActivityCompanyCertificateCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_certificate_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYRIGHTTRANSFER: {
        if ("layout/activity_copyright_transfer_0".equals(tag)) {
          return new ActivityCopyrightTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copyright_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
        if ("layout/activity_feed_back_detail_0".equals(tag)) {
          return new ActivityFeedBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKEVALUATE: {
        if ("layout/activity_feed_back_evaluate_0".equals(tag)) {
          return new ActivityFeedBackEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_evaluate is invalid. Received: " + tag);
      }
      // activity_feedback and the two activity_feed_back_ layouts are separate cases with separate
      // tag strings. The underscore is significant in each comparison.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEREADER: {
        if ("layout/activity_file_reader_0".equals(tag)) {
          return new ActivityFileReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_reader is invalid. Received: " + tag);
      }
      // The expected tag here is "layout/activity_identity_check3_0", with no underscore before
      // the 3. The fragment cases further down use "_3_0" for their own layout.
      case  LAYOUT_ACTIVITYIDENTITYCHECK3: {
        if ("layout/activity_identity_check3_0".equals(tag)) {
          return new ActivityIdentityCheck3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_check3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATIONSEARCH: {
        if ("layout/activity_information_search_0".equals(tag)) {
          return new ActivityInformationSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERBRANDTRANSFER: {
        if ("layout/activity_inter_brand_transfer_0".equals(tag)) {
          return new ActivityInterBrandTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inter_brand_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEDETAILS: {
        if ("layout/activity_invoice_details_0".equals(tag)) {
          return new ActivityInvoiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONEYFROMBANK: {
        if ("layout/activity_money_from_bank_0".equals(tag)) {
          return new ActivityMoneyFromBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_money_from_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGENERALIZE: {
        if ("layout/activity_my_generalize_0".equals(tag)) {
          return new ActivityMyGeneralizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_generalize is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWADDRESS: {
        if ("layout/activity_new_address_0".equals(tag)) {
          return new ActivityNewAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERFINALPAYMENT: {
        if ("layout/activity_order_final_payment_0".equals(tag)) {
          return new ActivityOrderFinalPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_final_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATENTTRANSFER: {
        if ("layout/activity_patent_transfer_0".equals(tag)) {
          return new ActivityPatentTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patent_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPRICE: {
        if ("layout/activity_pay_price_0".equals(tag)) {
          return new ActivityPayPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCEED: {
        if ("layout/activity_pay_succeed_0".equals(tag)) {
          return new ActivityPaySucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTYPESELECT: {
        if ("layout/activity_pay_type_select_0".equals(tag)) {
          return new ActivityPayTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYUPDATEPASSWORD: {
        if ("layout/activity_pay_update_password_0".equals(tag)) {
          return new ActivityPayUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVILEGE: {
        if ("layout/activity_privilege_0".equals(tag)) {
          return new ActivityPrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT1: {
        if ("layout/activity_search_result1_0".equals(tag)) {
          return new ActivitySearchResult1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPHONE: {
        if ("layout/activity_update_phone_0".equals(tag)) {
          return new ActivityUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPHONESTEP: {
        if ("layout/activity_update_phone_step_0".equals(tag)) {
          return new ActivityUpdatePhoneStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAVATAR: {
        if ("layout/activity_user_avatar_0".equals(tag)) {
          return new ActivityUserAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWILLSELL: {
        if ("layout/activity_will_sell_0".equals(tag)) {
          return new ActivityWillSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_will_sell is invalid. Received: " + tag);
      }
      // The expected tag is built from the layout file name as written, so it has to match
      // dialog_accout_offline exactly, including its spelling.
      case  LAYOUT_DIALOGACCOUTOFFLINE: {
        if ("layout/dialog_accout_offline_0".equals(tag)) {
          return new DialogAccoutOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_accout_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTRATETYPE: {
        if ("layout/fragment_filtrate_type_0".equals(tag)) {
          return new FragmentFiltrateTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtrate_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYCHECK1: {
        if ("layout/fragment_identity_check_1_0".equals(tag)) {
          return new FragmentIdentityCheck1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_check_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYCHECK2: {
        if ("layout/fragment_identity_check_2_0".equals(tag)) {
          return new FragmentIdentityCheck2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_check_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYCHECK3: {
        if ("layout/fragment_identity_check_3_0".equals(tag)) {
          return new FragmentIdentityCheck3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_check_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTINFORMATION: {
        if ("layout/fragment_list_information_0".equals(tag)) {
          return new FragmentListInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
        if ("layout/fragment_password_login_0".equals(tag)) {
          return new FragmentPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new FragmentPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICESEARCHRESULT: {
        if ("layout/fragment_service_search_result_0".equals(tag)) {
          return new FragmentServiceSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICETRANSFERRESULT: {
        if ("layout/fragment_service_transfer_result_0".equals(tag)) {
          return new FragmentServiceTransferResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_transfer_result is invalid. Received: " + tag);
      }
      // This is the first item-layout case, ID 46. The five item cases in this method (46 to 50)
      // follow the same pattern as the activity cases above; only their numbers decide that they
      // live here.
      case  LAYOUT_ITEMADDIMAGE: {
        if ("layout/item_add_image_0".equals(tag)) {
          return new ItemAddImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASEPATENTANDCOPYRIGHT: {
        if ("layout/item_base_patent_and_copyright_0".equals(tag)) {
          return new ItemBasePatentAndCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_patent_and_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBROWSINGHISTORYCOPYRIGHT: {
        if ("layout/item_browsing_history_copyright_0".equals(tag)) {
          return new ItemBrowsingHistoryCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browsing_history_copyright is invalid. Received: " + tag);
      }
      // ID 50 is the last case this method can receive, because getDataBinder routes only IDs 1 to
      // 50 here.
      case  LAYOUT_ITEMBROWSINGHISTORYPATENT: {
        if ("layout/item_browsing_history_patent_0".equals(tag)) {
          return new ItemBrowsingHistoryPatentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browsing_history_patent is invalid. Received: " + tag);
      }
      // Every ID from 1 to 50 has a case above, so getDataBinder reaches this branch only if a
      // constant is renumbered out of this block or a case is removed. The null then passes
      // straight out of getDataBinder.
      default: {
        return null;
      }
    }
  }

  /**
   * Performs the same tag check and construction as internalGetViewDataBinding0, but for internal
   * IDs 51 to 100, which getDataBinder sends here when (id - 1) / 50 equals 1. Each of those fifty
   * IDs has exactly one case below.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The constants switched on here are the ones numbered 51 to 100. A case for an ID outside
    // that range would compile but could never be reached through getDataBinder.
    switch(internalId) {
      // ID 51 is the first case of this method, even though the other browsing-history layouts (49
      // and 50) are handled in internalGetViewDataBinding0.
      case  LAYOUT_ITEMBROWSINGHISTORYSERVER: {
        if ("layout/item_browsing_history_server_0".equals(tag)) {
          return new ItemBrowsingHistoryServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browsing_history_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBROWSINGHISTORYTIME: {
        if ("layout/item_browsing_history_time_0".equals(tag)) {
          return new ItemBrowsingHistoryTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browsing_history_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBROWSINGHISTORYTRADEMARK: {
        if ("layout/item_browsing_history_trademark_0".equals(tag)) {
          return new ItemBrowsingHistoryTrademarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browsing_history_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYSUBTITLE: {
        if ("layout/item_classify_subtitle_0".equals(tag)) {
          return new ItemClassifySubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYTITLE: {
        if ("layout/item_classify_title_0".equals(tag)) {
          return new ItemClassifyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTCOPYRIGHT: {
        if ("layout/item_collect_copyright_0".equals(tag)) {
          return new ItemCollectCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTPATENT: {
        if ("layout/item_collect_patent_0".equals(tag)) {
          return new ItemCollectPatentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_patent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTTRADEMARK: {
        if ("layout/item_collect_trademark_0".equals(tag)) {
          return new ItemCollectTrademarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTRACT: {
        if ("layout/item_contract_0".equals(tag)) {
          return new ItemContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOPYRIGHTDYNAMIC: {
        if ("layout/item_copyright_dynamic_0".equals(tag)) {
          return new ItemCopyrightDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copyright_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTRATEAREALEFT: {
        if ("layout/item_filtrate_area_left_0".equals(tag)) {
          return new ItemFiltrateAreaLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtrate_area_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTRATEAREARIGHT: {
        if ("layout/item_filtrate_area_right_0".equals(tag)) {
          return new ItemFiltrateAreaRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtrate_area_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTRATEORDER: {
        if ("layout/item_filtrate_order_0".equals(tag)) {
          return new ItemFiltrateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtrate_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTRATETYPECONTENT: {
        if ("layout/item_filtrate_type_content_0".equals(tag)) {
          return new ItemFiltrateTypeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtrate_type_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTRATETYPETITLE: {
        if ("layout/item_filtrate_type_title_0".equals(tag)) {
          return new ItemFiltrateTypeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtrate_type_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENERALSINGLE: {
        if ("layout/item_general_single_0".equals(tag)) {
          return new ItemGeneralSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_general_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAROUSEL: {
        if ("layout/item_home_carousel_0".equals(tag)) {
          return new ItemHomeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEINFORMATION: {
        if ("layout/item_homepage_information_0".equals(tag)) {
          return new ItemHomepageInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_information is invalid. Received: " + tag);
      }
      // The two jingang layouts have separate tag strings, "layout/item_homepage_jingang_0" and
      // "layout/item_homepage_jingang2_0". Because the comparison uses full equality, the shorter
      // tag never matches the case of the longer one.
      case  LAYOUT_ITEMHOMEPAGEJINGANG: {
        if ("layout/item_homepage_jingang_0".equals(tag)) {
          return new ItemHomepageJingangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_jingang is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEJINGANG2: {
        if ("layout/item_homepage_jingang2_0".equals(tag)) {
          return new ItemHomepageJingang2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_jingang2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVOICE: {
        if ("layout/item_invoice_0".equals(tag)) {
          return new ItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTAD: {
        if ("layout/item_list_ad_0".equals(tag)) {
          return new ItemListAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCOPYRIGHT: {
        if ("layout/item_list_copyright_0".equals(tag)) {
          return new ItemListCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_copyright is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout name exactly as spelled, item_list_inter_brand_recommond,
      // so the comparison succeeds only against that spelling.
      case  LAYOUT_ITEMLISTINTERBRANDRECOMMOND: {
        if ("layout/item_list_inter_brand_recommond_0".equals(tag)) {
          return new ItemListInterBrandRecommondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_inter_brand_recommond is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINTERTRADEMARK: {
        if ("layout/item_list_inter_trademark_0".equals(tag)) {
          return new ItemListInterTrademarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_inter_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPATENT: {
        if ("layout/item_list_patent_0".equals(tag)) {
          return new ItemListPatentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_patent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSERVER: {
        if ("layout/item_list_server_0".equals(tag)) {
          return new ItemListServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTRADEMARK: {
        if ("layout/item_list_trademark_0".equals(tag)) {
          return new ItemListTrademarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERINVOICE: {
        if ("layout/item_order_invoice_0".equals(tag)) {
          return new ItemOrderInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSELECT: {
        if ("layout/item_order_select_0".equals(tag)) {
          return new ItemOrderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATENTDYNAMIC: {
        if ("layout/item_patent_dynamic_0".equals(tag)) {
          return new ItemPatentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_patent_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGETIP: {
        if ("layout/item_recharge_tip_0".equals(tag)) {
          return new ItemRechargeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOT: {
        if ("layout/item_search_hot_0".equals(tag)) {
          return new ItemSearchHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRELATION: {
        if ("layout/item_search_relation_0".equals(tag)) {
          return new ItemSearchRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_relation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEADVERTISEMENT: {
        if ("layout/item_service_advertisement_0".equals(tag)) {
          return new ItemServiceAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_advertisement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEGOODS: {
        if ("layout/item_service_goods_0".equals(tag)) {
          return new ItemServiceGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEHOME: {
        if ("layout/item_service_home_0".equals(tag)) {
          return new ItemServiceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICETITLE: {
        if ("layout/item_service_title_0".equals(tag)) {
          return new ItemServiceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_title is invalid. Received: " + tag);
      }
      // The staff cases from 92 to 98 differ only in their suffix, for example item_staff_add and
      // item_staff_add_image. Each one needs its full tag string.
      case  LAYOUT_ITEMSTAFFADD: {
        if ("layout/item_staff_add_0".equals(tag)) {
          return new ItemStaffAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFADDIMAGE: {
        if ("layout/item_staff_add_image_0".equals(tag)) {
          return new ItemStaffAddImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_add_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFEVALUATE: {
        if ("layout/item_staff_evaluate_0".equals(tag)) {
          return new ItemStaffEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFFEEDBACK: {
        if ("layout/item_staff_feedback_0".equals(tag)) {
          return new ItemStaffFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFINFO: {
        if ("layout/item_staff_info_0".equals(tag)) {
          return new ItemStaffInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFSYSTEMINFO: {
        if ("layout/item_staff_system_info_0".equals(tag)) {
          return new ItemStaffSystemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFFUSERINFO: {
        if ("layout/item_staff_user_info_0".equals(tag)) {
          return new ItemStaffUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEMARKDYNAMIC: {
        if ("layout/item_trademark_dynamic_0".equals(tag)) {
          return new ItemTrademarkDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trademark_dynamic is invalid. Received: " + tag);
      }
      // ID 100 is the last case this method can receive: (100 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTINTERTRANSFERDATUM: {
        if ("layout/layout_inter_transfer_datum_0".equals(tag)) {
          return new LayoutInterTransferDatumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inter_transfer_datum is invalid. Received: " + tag);
      }
      // All fifty IDs routed here have cases, so this branch yields null only if the tables and
      // cases drift apart.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles the final, partial block. Only IDs 101 to 112 exist, so this method has twelve cases
   * against the fifty in each of the other two, and it has room for up to 38 more before IDs reach
   * group 3.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // ID 101 is the first one routed here: (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTLOWCONNECT: {
        if ("layout/layout_low_connect_0".equals(tag)) {
          return new LayoutLowConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_low_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYGENERALIZEITEM: {
        if ("layout/layout_mygeneralize_item_0".equals(tag)) {
          return new LayoutMygeneralizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mygeneralize_item is invalid. Received: " + tag);
      }
      // layout_order_detail and the four order-detail variants below it are distinct layouts,
      // numbered 103 to 107, and each is checked against its own tag.
      case  LAYOUT_LAYOUTORDERDETAIL: {
        if ("layout/layout_order_detail_0".equals(tag)) {
          return new LayoutOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAILBRAND: {
        if ("layout/layout_order_detail_brand_0".equals(tag)) {
          return new LayoutOrderDetailBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAILCOPYRIGHT: {
        if ("layout/layout_order_detail_copyright_0".equals(tag)) {
          return new LayoutOrderDetailCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAILINTERBRAND: {
        if ("layout/layout_order_detail_inter_brand_0".equals(tag)) {
          return new LayoutOrderDetailInterBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail_inter_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAILPATENT: {
        if ("layout/layout_order_detail_patent_0".equals(tag)) {
          return new LayoutOrderDetailPatentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_detail_patent is invalid. Received: " + tag);
      }
      // The top-information layouts take IDs 108 to 111 and follow the same check-then-construct
      // pattern as every other case.
      case  LAYOUT_LAYOUTTOPINFORMATIONBRAND: {
        if ("layout/layout_top_information_brand_0".equals(tag)) {
          return new LayoutTopInformationBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_information_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPINFORMATIONCOPYRIGHT: {
        if ("layout/layout_top_information_copyright_0".equals(tag)) {
          return new LayoutTopInformationCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_information_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPINFORMATIONINTERBRAND: {
        if ("layout/layout_top_information_inter_brand_0".equals(tag)) {
          return new LayoutTopInformationInterBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_information_inter_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPINFORMATIONPATENT: {
        if ("layout/layout_top_information_patent_0".equals(tag)) {
          return new LayoutTopInformationPatentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_information_patent is invalid. Received: " + tag);
      }
      // ID 112 is the highest internal ID and the last case of the last method.
      case  LAYOUT_LAYOUTTRANSFERDATUM: {
        if ("layout/layout_transfer_datum_0".equals(tag)) {
          return new LayoutTransferDatumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transfer_datum is invalid. Received: " + tag);
      }
      // This branch is reached only for an ID of 101 or more that has no case here.
      default: {
        return null;
      }
    }
  }

  /**
   * This is the entry point for a layout inflated with a single root view. It returns a new
   * binding for a known layout whose view carries the matching tag. It returns null for a layout
   * this mapper does not know, and it throws for a known layout whose view has no tag or the wrong
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId that is not in the table comes back as 0, which skips the block below and ends in
    // null. IDs of layouts that belong to other mappers therefore fall through without error.
    int tmpInternalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(tmpInternalId > 0) {
      // The tag is read once here for all 112 layouts, so the switch methods only have to compare
      // strings.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
        // in the switch methods. Callers that catch one do not catch the other unless they catch
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the IDs into blocks of 50 starting at 1: 1 to 50 give 0, 51 to 100
      // give 1, and 101 to 112 give 2. For example, ID 75 gives 74 / 50 = 1. Subtracting 1 first
      // keeps ID 50 in block 0.
      int groupId = (tmpInternalId - 1) / 50;
      // The switch has no default case. A groupId above 2 leaves it without a match and falls to
      // the final return null.
      switch(groupId) {
        // Group 0 covers the activity, dialog and fragment layouts plus the first five item
        // layouts.
        case 0: {
          return internalGetViewDataBinding0(component, view, tmpInternalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, tmpInternalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, tmpInternalId, tag);
        } }
    }
    // This line is reached for layouts this mapper does not know and for a group number that has
    // no method.
    return null;
  }

  /**
   * This overload handles a layout given as several root views. It returns null for a null or
   * empty array and for an unknown layoutId, and it throws when the first view has no tag. It
   * constructs no binding for any layout of this mapper, so when those checks pass it still
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This check uses <= 0 where the single-view overload uses > 0. Both treat the 0 returned for
    // a missing key as an unknown layout.
    int tmpInternalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(tmpInternalId <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; the other views in the array are never read.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * This is the reverse of getDataBinder's lookup: it takes the tag string found on an inflated
   * root view and returns its R.layout ID. For example, "layout/item_news_0" gives
   * R.layout.item_news. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects, so the null check on the next line must come before the value
    // is unboxed to int. Unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric ID to its stored name, for example 1 to "item" and 2 to "presenter". Keys
   * outside 0 to 92 give null, which is returned unchanged, unlike getLayoutId, which substitutes
   * 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding two further mappers: one from the data binding base
   * adapters library and one from a framework package. The initial capacity of 2 matches the two
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A fresh instance is created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper for com.wellanix.framework. It is named by its full path because this class has
    // the same simple name.
    result.add(new com.wellanix.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes a nested static class on its first active use, so this table is built only
   * when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 94; the block below fills keys 0 to 92, which is 93 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      // Key 0 maps to "_all" rather than to a property name. The remaining keys run from 1 to 92
      // without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "position");
      sKeys.put(4, "defaultCardPortrait");
      sKeys.put(5, "serviceBean");
      sKeys.put(6, "generalizeMoneyIcon");
      sKeys.put(7, "data");
      sKeys.put(8, "oldPhone");
      sKeys.put(9, "companyName");
      sKeys.put(10, "isShowArea");
      sKeys.put(11, "phoneNum");
      sKeys.put(12, "type");
      sKeys.put(13, "isFirstSendCode");
      // isSelecetArea here and isSelectBrand at key 61 are distinct entries. convertBrIdToString
      // returns each string exactly as stored, so any comparison against a returned name must use
      // that exact spelling.
      sKeys.put(14, "isSelecetArea");
      sKeys.put(15, "productName");
      sKeys.put(16, "guestName");
      sKeys.put(17, "number");
      sKeys.put(18, "password");
      sKeys.put(19, "generalizeMoneyName");
      sKeys.put(20, "price");
      sKeys.put(21, "oldName");
      sKeys.put(22, "model");
      sKeys.put(23, "worker");
      sKeys.put(24, "patentBean");
      sKeys.put(25, "bean");
      // The keys s1 to s4 are not consecutive: key 29, "area", sits between s3 at 28 and s4 at 30.
      // A name therefore cannot be computed from a counter and must be looked up.
      sKeys.put(26, "s1");
      sKeys.put(27, "s2");
      sKeys.put(28, "s3");
      sKeys.put(29, "area");
      sKeys.put(30, "s4");
      sKeys.put(31, "groupDealed");
      sKeys.put(32, "tax");
      sKeys.put(33, "groupBuyer");
      sKeys.put(34, "groupSeller");
      sKeys.put(35, "isShowFiltrate");
      sKeys.put(36, "isDefault");
      sKeys.put(37, "phone");
      sKeys.put(38, "isSelecetPrice");
      sKeys.put(39, "receivePath");
      sKeys.put(40, "histroyStatus");
      sKeys.put(41, "isShowWarnStaff2");
      sKeys.put(42, "name");
      sKeys.put(43, "isShowWarnStaff1");
      sKeys.put(44, "isSelecetType");
      sKeys.put(45, "style");
      sKeys.put(46, "isShowBtn");
      sKeys.put(47, "isSelecetOrder");
      sKeys.put(48, "orderBean");
      sKeys.put(49, "receivePathDetail");
      sKeys.put(50, "bankNum");
      sKeys.put(51, "code");
      sKeys.put(52, "defaultCardHold");
      sKeys.put(53, "orderSn");
      sKeys.put(54, "icon");
      sKeys.put(55, "bankName");
      sKeys.put(56, "grantedPhotoPermission");
      sKeys.put(57, "content");
      sKeys.put(58, "auction");
      sKeys.put(59, "result");
      sKeys.put(60, "grantedMicrophonePermission");
      sKeys.put(61, "isSelectBrand");
      sKeys.put(62, "personBuyer");
      sKeys.put(63, "isSelectPrice");
      sKeys.put(64, "ruleName");
      sKeys.put(65, "isSelecetMore");
      sKeys.put(66, "brandBean");
      sKeys.put(67, "address");
      sKeys.put(68, "isFirstSend");
      sKeys.put(69, "grantedCameraPermission");
      sKeys.put(70, "mobile");
      sKeys.put(71, "isEmpty");
      sKeys.put(72, "ruleIcon");
      sKeys.put(73, "styleInfo");
      sKeys.put(74, "oldArea");
      sKeys.put(75, "posterIcon");
      sKeys.put(76, "personSeller");
      sKeys.put(77, "isOutLogin");
      sKeys.put(78, "keyWord");
      sKeys.put(79, "copyrightBean");
      sKeys.put(80, "defaultCardEmblem");
      sKeys.put(81, "isSelectPlatform");
      sKeys.put(82, "posterName");
      sKeys.put(83, "money");
      sKeys.put(84, "detailed");
      sKeys.put(85, "oldDetailed");
      sKeys.put(86, "showPassword");
      sKeys.put(87, "oldIsDefault");
      sKeys.put(88, "isShowWarnPhone");
      sKeys.put(89, "personalName");
      sKeys.put(90, "personDealed");
      sKeys.put(91, "time");
      // Key 92 is the highest key, so convertBrIdToString(93) or any larger value returns null.
      sKeys.put(92, "guestIcon");
    }
  }

  /**
   * Like InnerBrLookup, this class is initialized on first use, here by getLayoutId. Its 112 keys
   * are the same tag strings the internalGetViewDataBinding methods compare against. A tag renamed
   * in one place but not the other would make getLayoutId and getDataBinder disagree about that
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 112 passed in is HashMap's initial capacity, not a limit. The map resizes as needed
     * under its default load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Values use the fully qualified R class of this package, which resolves to the same
      // R.layout IDs as the unqualified references in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_bank_card_0", com.drasarex.asset.R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_add_feedback_0", com.drasarex.asset.R.layout.activity_add_feedback);
      sKeys.put("layout/activity_apply_invoice_0", com.drasarex.asset.R.layout.activity_apply_invoice);
      sKeys.put("layout/activity_brand_transfer_0", com.drasarex.asset.R.layout.activity_brand_transfer);
      sKeys.put("layout/activity_certificate_check_home_0", com.drasarex.asset.R.layout.activity_certificate_check_home);
      sKeys.put("layout/activity_certificate_info_0", com.drasarex.asset.R.layout.activity_certificate_info);
      sKeys.put("layout/activity_change_bank_card_0", com.drasarex.asset.R.layout.activity_change_bank_card);
      sKeys.put("layout/activity_company_certificate_check_0", com.drasarex.asset.R.layout.activity_company_certificate_check);
      sKeys.put("layout/activity_copyright_transfer_0", com.drasarex.asset.R.layout.activity_copyright_transfer);
      sKeys.put("layout/activity_feed_back_detail_0", com.drasarex.asset.R.layout.activity_feed_back_detail);
      sKeys.put("layout/activity_feed_back_evaluate_0", com.drasarex.asset.R.layout.activity_feed_back_evaluate);
      sKeys.put("layout/activity_feedback_0", com.drasarex.asset.R.layout.activity_feedback);
      sKeys.put("layout/activity_file_reader_0", com.drasarex.asset.R.layout.activity_file_reader);
      sKeys.put("layout/activity_identity_check3_0", com.drasarex.asset.R.layout.activity_identity_check3);
      sKeys.put("layout/activity_information_search_0", com.drasarex.asset.R.layout.activity_information_search);
      sKeys.put("layout/activity_inter_brand_transfer_0", com.drasarex.asset.R.layout.activity_inter_brand_transfer);
      sKeys.put("layout/activity_invoice_details_0", com.drasarex.asset.R.layout.activity_invoice_details);
      sKeys.put("layout/activity_money_from_bank_0", com.drasarex.asset.R.layout.activity_money_from_bank);
      sKeys.put("layout/activity_my_generalize_0", com.drasarex.asset.R.layout.activity_my_generalize);
      sKeys.put("layout/activity_new_address_0", com.drasarex.asset.R.layout.activity_new_address);
      sKeys.put("layout/activity_order_final_payment_0", com.drasarex.asset.R.layout.activity_order_final_payment);
      sKeys.put("layout/activity_patent_transfer_0", com.drasarex.asset.R.layout.activity_patent_transfer);
      sKeys.put("layout/activity_pay_price_0", com.drasarex.asset.R.layout.activity_pay_price);
      sKeys.put("layout/activity_pay_succeed_0", com.drasarex.asset.R.layout.activity_pay_succeed);
      sKeys.put("layout/activity_pay_type_select_0", com.drasarex.asset.R.layout.activity_pay_type_select);
      sKeys.put("layout/activity_pay_update_password_0", com.drasarex.asset.R.layout.activity_pay_update_password);
      sKeys.put("layout/activity_privilege_0", com.drasarex.asset.R.layout.activity_privilege);
      sKeys.put("layout/activity_search_result1_0", com.drasarex.asset.R.layout.activity_search_result1);
      sKeys.put("layout/activity_update_password_0", com.drasarex.asset.R.layout.activity_update_password);
      sKeys.put("layout/activity_update_phone_0", com.drasarex.asset.R.layout.activity_update_phone);
      sKeys.put("layout/activity_update_phone_step_0", com.drasarex.asset.R.layout.activity_update_phone_step);
      sKeys.put("layout/activity_user_avatar_0", com.drasarex.asset.R.layout.activity_user_avatar);
      sKeys.put("layout/activity_will_sell_0", com.drasarex.asset.R.layout.activity_will_sell);
      // Keys must match the tag literals in the switch methods exactly, including the
      // dialog_accout_offline spelling. Otherwise getLayoutId would return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/dialog_accout_offline_0", com.drasarex.asset.R.layout.dialog_accout_offline);
      sKeys.put("layout/fragment_filtrate_type_0", com.drasarex.asset.R.layout.fragment_filtrate_type);
      sKeys.put("layout/fragment_identity_check_1_0", com.drasarex.asset.R.layout.fragment_identity_check_1);
      sKeys.put("layout/fragment_identity_check_2_0", com.drasarex.asset.R.layout.fragment_identity_check_2);
      sKeys.put("layout/fragment_identity_check_3_0", com.drasarex.asset.R.layout.fragment_identity_check_3);
      sKeys.put("layout/fragment_list_information_0", com.drasarex.asset.R.layout.fragment_list_information);
      sKeys.put("layout/fragment_password_login_0", com.drasarex.asset.R.layout.fragment_password_login);
      sKeys.put("layout/fragment_phone_login_0", com.drasarex.asset.R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_register_0", com.drasarex.asset.R.layout.fragment_register);
      sKeys.put("layout/fragment_search_0", com.drasarex.asset.R.layout.fragment_search);
      sKeys.put("layout/fragment_service_search_result_0", com.drasarex.asset.R.layout.fragment_service_search_result);
      sKeys.put("layout/fragment_service_transfer_result_0", com.drasarex.asset.R.layout.fragment_service_transfer_result);
      sKeys.put("layout/item_add_image_0", com.drasarex.asset.R.layout.item_add_image);
      sKeys.put("layout/item_address_0", com.drasarex.asset.R.layout.item_address);
      sKeys.put("layout/item_base_patent_and_copyright_0", com.drasarex.asset.R.layout.item_base_patent_and_copyright);
      sKeys.put("layout/item_browsing_history_copyright_0", com.drasarex.asset.R.layout.item_browsing_history_copyright);
      sKeys.put("layout/item_browsing_history_patent_0", com.drasarex.asset.R.layout.item_browsing_history_patent);
      sKeys.put("layout/item_browsing_history_server_0", com.drasarex.asset.R.layout.item_browsing_history_server);
      sKeys.put("layout/item_browsing_history_time_0", com.drasarex.asset.R.layout.item_browsing_history_time);
      sKeys.put("layout/item_browsing_history_trademark_0", com.drasarex.asset.R.layout.item_browsing_history_trademark);
      sKeys.put("layout/item_classify_subtitle_0", com.drasarex.asset.R.layout.item_classify_subtitle);
      sKeys.put("layout/item_classify_title_0", com.drasarex.asset.R.layout.item_classify_title);
      sKeys.put("layout/item_collect_copyright_0", com.drasarex.asset.R.layout.item_collect_copyright);
      sKeys.put("layout/item_collect_patent_0", com.drasarex.asset.R.layout.item_collect_patent);
      sKeys.put("layout/item_collect_trademark_0", com.drasarex.asset.R.layout.item_collect_trademark);
      sKeys.put("layout/item_contract_0", com.drasarex.asset.R.layout.item_contract);
      sKeys.put("layout/item_copyright_dynamic_0", com.drasarex.asset.R.layout.item_copyright_dynamic);
      sKeys.put("layout/item_filtrate_area_left_0", com.drasarex.asset.R.layout.item_filtrate_area_left);
      sKeys.put("layout/item_filtrate_area_right_0", com.drasarex.asset.R.layout.item_filtrate_area_right);
      sKeys.put("layout/item_filtrate_order_0", com.drasarex.asset.R.layout.item_filtrate_order);
      sKeys.put("layout/item_filtrate_type_content_0", com.drasarex.asset.R.layout.item_filtrate_type_content);
      sKeys.put("layout/item_filtrate_type_title_0", com.drasarex.asset.R.layout.item_filtrate_type_title);
      sKeys.put("layout/item_general_single_0", com.drasarex.asset.R.layout.item_general_single);
      sKeys.put("layout/item_home_carousel_0", com.drasarex.asset.R.layout.item_home_carousel);
      sKeys.put("layout/item_homepage_information_0", com.drasarex.asset.R.layout.item_homepage_information);
      sKeys.put("layout/item_homepage_jingang_0", com.drasarex.asset.R.layout.item_homepage_jingang);
      sKeys.put("layout/item_homepage_jingang2_0", com.drasarex.asset.R.layout.item_homepage_jingang2);
      sKeys.put("layout/item_invoice_0", com.drasarex.asset.R.layout.item_invoice);
      sKeys.put("layout/item_list_ad_0", com.drasarex.asset.R.layout.item_list_ad);
      sKeys.put("layout/item_list_copyright_0", com.drasarex.asset.R.layout.item_list_copyright);
      sKeys.put("layout/item_list_inter_brand_recommond_0", com.drasarex.asset.R.layout.item_list_inter_brand_recommond);
      sKeys.put("layout/item_list_inter_trademark_0", com.drasarex.asset.R.layout.item_list_inter_trademark);
      sKeys.put("layout/item_list_patent_0", com.drasarex.asset.R.layout.item_list_patent);
      sKeys.put("layout/item_list_server_0", com.drasarex.asset.R.layout.item_list_server);
      sKeys.put("layout/item_list_trademark_0", com.drasarex.asset.R.layout.item_list_trademark);
      sKeys.put("layout/item_message_0", com.drasarex.asset.R.layout.item_message);
      sKeys.put("layout/item_news_0", com.drasarex.asset.R.layout.item_news);
      sKeys.put("layout/item_order_invoice_0", com.drasarex.asset.R.layout.item_order_invoice);
      sKeys.put("layout/item_order_select_0", com.drasarex.asset.R.layout.item_order_select);
      sKeys.put("layout/item_patent_dynamic_0", com.drasarex.asset.R.layout.item_patent_dynamic);
      sKeys.put("layout/item_recharge_tip_0", com.drasarex.asset.R.layout.item_recharge_tip);
      sKeys.put("layout/item_search_history_0", com.drasarex.asset.R.layout.item_search_history);
      sKeys.put("layout/item_search_hot_0", com.drasarex.asset.R.layout.item_search_hot);
      sKeys.put("layout/item_search_relation_0", com.drasarex.asset.R.layout.item_search_relation);
      sKeys.put("layout/item_service_advertisement_0", com.drasarex.asset.R.layout.item_service_advertisement);
      sKeys.put("layout/item_service_goods_0", com.drasarex.asset.R.layout.item_service_goods);
      sKeys.put("layout/item_service_home_0", com.drasarex.asset.R.layout.item_service_home);
      sKeys.put("layout/item_service_title_0", com.drasarex.asset.R.layout.item_service_title);
      sKeys.put("layout/item_staff_add_0", com.drasarex.asset.R.layout.item_staff_add);
      sKeys.put("layout/item_staff_add_image_0", com.drasarex.asset.R.layout.item_staff_add_image);
      sKeys.put("layout/item_staff_evaluate_0", com.drasarex.asset.R.layout.item_staff_evaluate);
      sKeys.put("layout/item_staff_feedback_0", com.drasarex.asset.R.layout.item_staff_feedback);
      sKeys.put("layout/item_staff_info_0", com.drasarex.asset.R.layout.item_staff_info);
      sKeys.put("layout/item_staff_system_info_0", com.drasarex.asset.R.layout.item_staff_system_info);
      sKeys.put("layout/item_staff_user_info_0", com.drasarex.asset.R.layout.item_staff_user_info);
      sKeys.put("layout/item_trademark_dynamic_0", com.drasarex.asset.R.layout.item_trademark_dynamic);
      sKeys.put("layout/layout_inter_transfer_datum_0", com.drasarex.asset.R.layout.layout_inter_transfer_datum);
      sKeys.put("layout/layout_low_connect_0", com.drasarex.asset.R.layout.layout_low_connect);
      sKeys.put("layout/layout_mygeneralize_item_0", com.drasarex.asset.R.layout.layout_mygeneralize_item);
      sKeys.put("layout/layout_order_detail_0", com.drasarex.asset.R.layout.layout_order_detail);
      sKeys.put("layout/layout_order_detail_brand_0", com.drasarex.asset.R.layout.layout_order_detail_brand);
      sKeys.put("layout/layout_order_detail_copyright_0", com.drasarex.asset.R.layout.layout_order_detail_copyright);
      sKeys.put("layout/layout_order_detail_inter_brand_0", com.drasarex.asset.R.layout.layout_order_detail_inter_brand);
      sKeys.put("layout/layout_order_detail_patent_0", com.drasarex.asset.R.layout.layout_order_detail_patent);
      sKeys.put("layout/layout_top_information_brand_0", com.drasarex.asset.R.layout.layout_top_information_brand);
      sKeys.put("layout/layout_top_information_copyright_0", com.drasarex.asset.R.layout.layout_top_information_copyright);
      sKeys.put("layout/layout_top_information_inter_brand_0", com.drasarex.asset.R.layout.layout_top_information_inter_brand);
      sKeys.put("layout/layout_top_information_patent_0", com.drasarex.asset.R.layout.layout_top_information_patent);
      // This is the last of the 112 entries, and it matches the LAYOUT_LAYOUTTRANSFERDATUM case
      // that ends internalGetViewDataBinding2.
      sKeys.put("layout/layout_transfer_datum_0", com.drasarex.asset.R.layout.layout_transfer_datum);
    }
  }
}
