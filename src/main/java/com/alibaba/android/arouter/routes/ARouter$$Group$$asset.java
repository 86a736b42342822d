/*
 * Fills a map supplied by the ARouter library with the Activity routes of the "asset" group, so
 * that a path string can later be turned into a RouteMeta naming the Activity class to open. The
 * single method only writes into that map. Each put pairs a path key with a RouteMeta built from
 * the route type, the target class, a lower-cased copy of the path, the group name, an optional
 * map from parameter names to type codes, a priority and an extra int. No state is kept between
 * calls, and no entry depends on another. Order matters only when the caller's map already holds
 * one of these keys, since put then replaces the old value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.drasarex.asset.cockroach.CrashActivity;
import com.drasarex.asset.ui.aboutme.AuthenticateServiceActivity;
import com.drasarex.asset.ui.aboutme.DiscountCouponActivity;
import com.drasarex.asset.ui.aboutme.DiscountSelectActivity;
import com.drasarex.asset.ui.aboutme.PriceConditionActivity;
import com.drasarex.asset.ui.aboutme.WillSellActivity;
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity;
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateInfoActivity;
import com.drasarex.asset.ui.aboutme.certificateCheck.CompanyCertificateCheckActivity;
import com.drasarex.asset.ui.aboutme.certificateCheck.DocumentationCheckingActivity;
import com.drasarex.asset.ui.aboutme.certificateCheck.PersonCertificationCheckActivity;
import com.drasarex.asset.ui.aboutme.contract.ContractActivity;
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckActivity;
import com.drasarex.asset.ui.aboutme.history.BrowsingHistoryActivity;
import com.drasarex.asset.ui.aboutme.invoice.ApplyInvoiceActivity;
import com.drasarex.asset.ui.aboutme.invoice.InvoiceDetailsActivity;
import com.drasarex.asset.ui.aboutme.invoice.MyInvoiceActivity;
import com.drasarex.asset.ui.aboutme.invoice.OrderInvoiceActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.AddBankCardActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.ChangeBankCardActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.MoneyFromBankActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.MyBankCardActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.RechargeActivity;
import com.drasarex.asset.ui.aboutme.myBankCard.UnderLineRechargeActivity;
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.DefCeneralizeActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.GeneralizeMoneyActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.MyGeneralizeActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.NowGuestActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.PosterActivity;
import com.drasarex.asset.ui.aboutme.myGeneralize.RuleActivity;
import com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity;
import com.drasarex.asset.ui.aboutme.order.OrderListActivity;
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity;
import com.drasarex.asset.ui.aboutme.order.PaySucceedActivity;
import com.drasarex.asset.ui.aboutme.order.PayTypeSelectActivity;
import com.drasarex.asset.ui.aboutme.publish.PublishListActivity;
import com.drasarex.asset.ui.aboutme.setting.AboutActivity;
import com.drasarex.asset.ui.aboutme.setting.CancellationActivity;
import com.drasarex.asset.ui.aboutme.setting.SettingActivity;
import com.drasarex.asset.ui.aboutme.setting.UpdatePasswordActivity;
import com.drasarex.asset.ui.aboutme.setting.accountSecurity.PrivilegeActivity;
import com.drasarex.asset.ui.aboutme.setting.address.AddressActivity;
import com.drasarex.asset.ui.aboutme.setting.address.NewAddressActivity;
import com.drasarex.asset.ui.aboutme.setting.pay.EnteringBiometricActivity;
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity;
import com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity;
import com.drasarex.asset.ui.aboutme.userInfo.UpdatePhoneActivity;
import com.drasarex.asset.ui.aboutme.userInfo.UserAvatarActivity;
import com.drasarex.asset.ui.aboutme.userInfo.UserInfoActivity;
import com.drasarex.asset.ui.deal.BrandTransferActivity;
import com.drasarex.asset.ui.deal.CopyrightTransferActivity;
import com.drasarex.asset.ui.deal.InterBrandTransferActivity;
import com.drasarex.asset.ui.deal.PatentTransferActivity;
import com.drasarex.asset.ui.homepage.RegisterAssessmentActivity;
import com.drasarex.asset.ui.information.InformationActivity;
import com.drasarex.asset.ui.information.InformationSearchActivity;
import com.drasarex.asset.ui.main.MainActivity;
import com.drasarex.asset.ui.message.CollectionDynamicActivity;
import com.drasarex.asset.ui.message.NewsListActivity;
import com.drasarex.asset.ui.other.FileReaderActivity;
import com.drasarex.asset.ui.other.WebActivity;
import com.drasarex.asset.ui.search.SearchActivity;
import com.drasarex.asset.ui.search.SearchResultActivity;
import com.drasarex.asset.ui.serve.BrandCentreActivity;
import com.drasarex.asset.ui.serve.BrandCentreDetailActivity;
import com.drasarex.asset.ui.serve.BrandCentreSearchActivity;
import com.drasarex.asset.ui.serve.ServiceDetailActivity2;
import com.drasarex.asset.ui.serve.ServiceTypeCheckActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract for the group "asset". All 69 entries below pass
 * "asset" as their group and use keys that start with "/asset/", so the group name and the first
 * path segment agree everywhere.
 */
public class ARouter$$Group$$asset implements IRouteGroup {
  /**
   * loadInto adds entries and never reads, removes or clears anything. Calling it twice leaves the
   * same keys, each mapped again to a newly built RouteMeta with the same arguments. A null atlas
   * throws NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows one pattern. The key keeps its capitals while the third argument is the
    // key lower-cased, so "/asset/MainActivity" is stored with the path "/asset/mainactivity".
    // String keys compare with equals, which is case-sensitive, so the key and the stored path
    // differ for any route whose key has capitals. The parameter map is an anonymous HashMap
    // subclass filled in its instance initializer, built anew on each call, mapping "index" to
    // code 3.
    atlas.put("/asset/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/asset/mainactivity", "asset", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    // A parameter map may list several names with different codes, here "selectNum" with 3 and
    // "discount" with 8. The code therefore belongs to each name, not to the route as a whole.
    atlas.put("/asset/aboutMe/DiscountSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountSelectActivity.class, "/asset/aboutme/discountselectactivity", "asset", new java.util.HashMap<String, Integer>(){{put("selectNum", 3); put("discount", 8); }}, -1, -2147483648));
    // Routes without parameters pass null rather than an empty map, so any reader of the parameter
    // map of a RouteMeta from this group must allow for null. This entry also uses the second of
    // the two extra values found in this method.
    atlas.put("/asset/aboutMe/browsingHistory", RouteMeta.build(RouteType.ACTIVITY, BrowsingHistoryActivity.class, "/asset/aboutme/browsinghistory", "asset", null, -1, 1073741824));
    // Only two extra values occur here. -2147483648 is Integer.MIN_VALUE, with only bit 31 set,
    // and 1073741824 is 2^30, with only bit 30 set. Their bitwise AND is 0, so (extra &
    // 1073741824) != 0 is true for this entry and false for the MainActivity entry. The sixth
    // argument is -1 on every entry.
    atlas.put("/asset/aboutMe/discountCoupon", RouteMeta.build(RouteType.ACTIVITY, DiscountCouponActivity.class, "/asset/aboutme/discountcoupon", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutMe/myCollect", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/asset/aboutme/mycollect", "asset", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, 1073741824));
    atlas.put("/asset/aboutMe/priceCondition", RouteMeta.build(RouteType.ACTIVITY, PriceConditionActivity.class, "/asset/aboutme/pricecondition", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutMe/publishList", RouteMeta.build(RouteType.ACTIVITY, PublishListActivity.class, "/asset/aboutme/publishlist", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutme/AuthenticateServiceActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticateServiceActivity.class, "/asset/aboutme/authenticateserviceactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/certificateCheck/CertificateCheckHomeActivity", RouteMeta.build(RouteType.ACTIVITY, CertificateCheckHomeActivity.class, "/asset/aboutme/certificatecheck/certificatecheckhomeactivity", "asset", null, -1, 1073741824));
    // The name "type" has code 3 here but code 8 on the order-payment entries further down. A code
    // must be read per route, never assumed from the parameter name.
    atlas.put("/asset/aboutme/certificateCheck/CertificateInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CertificateInfoActivity.class, "/asset/aboutme/certificatecheck/certificateinfoactivity", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/asset/aboutme/certificateCheck/CompanyCertificateCheckActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyCertificateCheckActivity.class, "/asset/aboutme/certificatecheck/companycertificatecheckactivity", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/asset/aboutme/certificateCheck/DocumentationCheckingActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentationCheckingActivity.class, "/asset/aboutme/certificatecheck/documentationcheckingactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/certificateCheck/PersonCertificationCheckActivity", RouteMeta.build(RouteType.ACTIVITY, PersonCertificationCheckActivity.class, "/asset/aboutme/certificatecheck/personcertificationcheckactivity", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/asset/aboutme/myBankCard/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/asset/aboutme/mybankcard/addbankcardactivity", "asset", null, -1, 1073741824));
    // This entry takes two parameters and uses -2147483648, while the bank-card entries just above
    // and below use 1073741824. The extra value does not follow the path prefix and has to be set
    // route by route.
    atlas.put("/asset/aboutme/myBankCard/ChangeBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeBankCardActivity.class, "/asset/aboutme/mybankcard/changebankcardactivity", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); put("bankDataInfo", 8); }}, -1, -2147483648));
    atlas.put("/asset/aboutme/myBankCard/MoneyFromBankActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyFromBankActivity.class, "/asset/aboutme/mybankcard/moneyfrombankactivity", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutme/myBankCard/MyBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, MyBankCardActivity.class, "/asset/aboutme/mybankcard/mybankcardactivity", "asset", new java.util.HashMap<String, Integer>(){{put("typeId", 3); }}, -1, 1073741824));
    atlas.put("/asset/aboutme/myBankCard/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/asset/aboutme/mybankcard/rechargeactivity", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutme/myBankCard/UnderLineRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, UnderLineRechargeActivity.class, "/asset/aboutme/mybankcard/underlinerechargeactivity", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutme/myGeneralize/DefCeneralizeActivity", RouteMeta.build(RouteType.ACTIVITY, DefCeneralizeActivity.class, "/asset/aboutme/mygeneralize/defceneralizeactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/myGeneralize/GeneralizeMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, GeneralizeMoneyActivity.class, "/asset/aboutme/mygeneralize/generalizemoneyactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/myGeneralize/MyGeneralizeActivity", RouteMeta.build(RouteType.ACTIVITY, MyGeneralizeActivity.class, "/asset/aboutme/mygeneralize/mygeneralizeactivity", "asset", null, -1, 1073741824));
    atlas.put("/asset/aboutme/myGeneralize/NowGuestActivity", RouteMeta.build(RouteType.ACTIVITY, NowGuestActivity.class, "/asset/aboutme/mygeneralize/nowguestactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/myGeneralize/PosterActivity", RouteMeta.build(RouteType.ACTIVITY, PosterActivity.class, "/asset/aboutme/mygeneralize/posteractivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/aboutme/myGeneralize/RuleActivity", RouteMeta.build(RouteType.ACTIVITY, RuleActivity.class, "/asset/aboutme/mygeneralize/ruleactivity", "asset", null, -1, -2147483648));
    // This entry has four parameters: "isShowBuy" and "staff_style" share code 3, while "goodSn"
    // and "type" share code 8. The names within one initializer are distinct, so put order inside
    // it does not matter. A repeated name would keep only its last code.
    atlas.put("/asset/aboutme/order/OrderFinalPaymentActivity", RouteMeta.build(RouteType.ACTIVITY, OrderFinalPaymentActivity.class, "/asset/aboutme/order/orderfinalpaymentactivity", "asset", new java.util.HashMap<String, Integer>(){{put("isShowBuy", 3); put("goodSn", 8); put("type", 8); put("staff_style", 3); }}, -1, 1073741824));
    atlas.put("/asset/aboutme/order/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/asset/aboutme/order/orderlistactivity", "asset", null, -1, 1073741824));
    // This entry repeats "goodSn", "type" and "staff_style" with the same codes as the entry
    // above. It lacks "isShowBuy" and carries the other extra value, so the two payment routes are
    // not interchangeable.
    atlas.put("/asset/aboutme/order/PayPriceActivity", RouteMeta.build(RouteType.ACTIVITY, PayPriceActivity.class, "/asset/aboutme/order/paypriceactivity", "asset", new java.util.HashMap<String, Integer>(){{put("goodSn", 8); put("type", 8); put("staff_style", 3); }}, -1, -2147483648));
    atlas.put("/asset/aboutme/order/PaySucceedActivity", RouteMeta.build(RouteType.ACTIVITY, PaySucceedActivity.class, "/asset/aboutme/order/paysucceedactivity", "asset", new java.util.HashMap<String, Integer>(){{put("payInfo", 8); }}, -1, -2147483648));
    // This entry has five parameters, the most of any route here. "discount" has code 8, the same
    // as on the DiscountSelectActivity entry, while "payment" and "auction" use 3.
    atlas.put("/asset/aboutme/order/PayTypeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PayTypeSelectActivity.class, "/asset/aboutme/order/paytypeselectactivity", "asset", new java.util.HashMap<String, Integer>(){{put("parice", 8); put("orderSn", 8); put("discount", 8); put("payment", 3); put("auction", 3); }}, -1, -2147483648));
    // The key "/asset/accountSecurity/privilege" sits directly under "/asset/" even though the
    // class comes from a deeper package. Keys are plain string literals and do not mirror the
    // package layout, so moving a class only changes its import.
    atlas.put("/asset/accountSecurity/privilege", RouteMeta.build(RouteType.ACTIVITY, PrivilegeActivity.class, "/asset/accountsecurity/privilege", "asset", null, -1, -2147483648));
    atlas.put("/asset/address", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/asset/address", "asset", null, -1, 1073741824));
    // Code 9 first appears here, for "address". Across this whole method the parameter codes are
    // only 3, 8 and 9.
    atlas.put("/asset/address/add", RouteMeta.build(RouteType.ACTIVITY, NewAddressActivity.class, "/asset/address/add", "asset", new java.util.HashMap<String, Integer>(){{put("address", 9); }}, -1, 1073741824));
    atlas.put("/asset/cockroach/CrashActivity", RouteMeta.build(RouteType.ACTIVITY, CrashActivity.class, "/asset/cockroach/crashactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/contract", RouteMeta.build(RouteType.ACTIVITY, ContractActivity.class, "/asset/contract", "asset", null, -1, 1073741824));
    // All four deal entries share one parameter, "solesn", with code 8, and the same extra value.
    // They differ only in key, stored path and target class.
    atlas.put("/asset/deal/BrandTransferActivity", RouteMeta.build(RouteType.ACTIVITY, BrandTransferActivity.class, "/asset/deal/brandtransferactivity", "asset", new java.util.HashMap<String, Integer>(){{put("solesn", 8); }}, -1, -2147483648));
    atlas.put("/asset/deal/CopyrightTransferActivity", RouteMeta.build(RouteType.ACTIVITY, CopyrightTransferActivity.class, "/asset/deal/copyrighttransferactivity", "asset", new java.util.HashMap<String, Integer>(){{put("solesn", 8); }}, -1, -2147483648));
    atlas.put("/asset/deal/InterBrandTransferActivity", RouteMeta.build(RouteType.ACTIVITY, InterBrandTransferActivity.class, "/asset/deal/interbrandtransferactivity", "asset", new java.util.HashMap<String, Integer>(){{put("solesn", 8); }}, -1, -2147483648));
    atlas.put("/asset/deal/PatentTransferActivity", RouteMeta.build(RouteType.ACTIVITY, PatentTransferActivity.class, "/asset/deal/patenttransferactivity", "asset", new java.util.HashMap<String, Integer>(){{put("solesn", 8); }}, -1, -2147483648));
    // Both file parameters use code 8. The extra value here, -2147483648, differs from that of the
    // neighbouring identity-check entry.
    atlas.put("/asset/fileReader", RouteMeta.build(RouteType.ACTIVITY, FileReaderActivity.class, "/asset/filereader", "asset", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("fileType", 8); }}, -1, -2147483648));
    // This entry is the only one that pairs a code-9 parameter, "contract", with a code-3
    // parameter, "step", and no code-8 parameter.
    atlas.put("/asset/identityCheck", RouteMeta.build(RouteType.ACTIVITY, IdentityCheckActivity.class, "/asset/identitycheck", "asset", new java.util.HashMap<String, Integer>(){{put("contract", 9); put("step", 3); }}, -1, 1073741824));
    atlas.put("/asset/information/InformationActivity", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/asset/information/informationactivity", "asset", null, -1, -2147483648));
    atlas.put("/asset/information/InformationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, InformationSearchActivity.class, "/asset/information/informationsearchactivity", "asset", null, -1, -2147483648));
    // "/asset/invoice" is a full key and also the prefix of the three invoice keys after it. Map
    // keys are whole strings, so a key that is a prefix of others never collides with them, and
    // each maps to its own class.
    atlas.put("/asset/invoice", RouteMeta.build(RouteType.ACTIVITY, MyInvoiceActivity.class, "/asset/invoice", "asset", null, -1, 1073741824));
    // All four invoice-application parameters, including "money" and the three identifiers, use
    // code 8.
    atlas.put("/asset/invoice/apply", RouteMeta.build(RouteType.ACTIVITY, ApplyInvoiceActivity.class, "/asset/invoice/apply", "asset", new java.util.HashMap<String, Integer>(){{put("money", 8); put("orderSn", 8); put("orderId", 8); put("billId", 8); }}, -1, 1073741824));
    atlas.put("/asset/invoice/details", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailsActivity.class, "/asset/invoice/details", "asset", new java.util.HashMap<String, Integer>(){{put("invoice", 9); }}, -1, 1073741824));
    atlas.put("/asset/invoice/order", RouteMeta.build(RouteType.ACTIVITY, OrderInvoiceActivity.class, "/asset/invoice/order", "asset", null, -1, 1073741824));
    atlas.put("/asset/message/collectionDynamic", RouteMeta.build(RouteType.ACTIVITY, CollectionDynamicActivity.class, "/asset/message/collectiondynamic", "asset", null, -1, -2147483648));
    atlas.put("/asset/message/newsList", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/asset/message/newslist", "asset", null, -1, -2147483648));
    atlas.put("/asset/registerAssessment", RouteMeta.build(RouteType.ACTIVITY, RegisterAssessmentActivity.class, "/asset/registerassessment", "asset", null, -1, -2147483648));
    // The search entry and the result entry share "type" with code 3 and "keyWord" with code 8.
    // The result entry adds "parms", also with code 8.
    atlas.put("/asset/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/asset/search", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); put("keyWord", 8); }}, -1, -2147483648));
    atlas.put("/asset/search/result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/asset/search/result", "asset", new java.util.HashMap<String, Integer>(){{put("type", 3); put("parms", 8); put("keyWord", 8); }}, -1, -2147483648));
    atlas.put("/asset/sell", RouteMeta.build(RouteType.ACTIVITY, WillSellActivity.class, "/asset/sell", "asset", null, -1, 1073741824));
    atlas.put("/asset/serve/BrandCentreActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCentreActivity.class, "/asset/serve/brandcentreactivity", "asset", null, -1, -2147483648));
    // This entry mixes code 9 for "parent" with code 8 for "title", so one map may hold more than
    // one kind of code.
    atlas.put("/asset/serve/BrandCentreDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCentreDetailActivity.class, "/asset/serve/brandcentredetailactivity", "asset", new java.util.HashMap<String, Integer>(){{put("parent", 9); put("title", 8); }}, -1, -2147483648));
    atlas.put("/asset/serve/BrandCentreSearchActivity", RouteMeta.build(RouteType.ACTIVITY, BrandCentreSearchActivity.class, "/asset/serve/brandcentresearchactivity", "asset", null, -1, -2147483648));
    // The key and stored path say "ServiceDetailActivity", but the target class is
    // ServiceDetailActivity2. The route is identified by the key string, not the class name, so
    // renaming the class alone leaves the path unchanged.
    atlas.put("/asset/serve/ServiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceDetailActivity2.class, "/asset/serve/servicedetailactivity", "asset", new java.util.HashMap<String, Integer>(){{put("typeId", 3); }}, -1, -2147483648));
    // "selectType" uses code 8 while "type" uses 3. As on the other entries, the code goes with
    // the name on this route only.
    atlas.put("/asset/serve/ServiceTypeCheckActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceTypeCheckActivity.class, "/asset/serve/servicetypecheckactivity", "asset", new java.util.HashMap<String, Integer>(){{put("selectType", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/asset/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/asset/setting", "asset", null, -1, -2147483648));
    atlas.put("/asset/setting/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/asset/setting/about", "asset", null, -1, -2147483648));
    atlas.put("/asset/setting/cancellation", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/asset/setting/cancellation", "asset", null, -1, -2147483648));
    atlas.put("/asset/setting/enteringBiometric", RouteMeta.build(RouteType.ACTIVITY, EnteringBiometricActivity.class, "/asset/setting/enteringbiometric", "asset", null, -1, 1073741824));
    // "/asset/setting/pay" maps to PayPwdActivity, and its nested key "/asset/setting/pay/update"
    // maps to a different class, PayPasswordActivity. Nesting in the path implies no link between
    // the two entries.
    atlas.put("/asset/setting/pay", RouteMeta.build(RouteType.ACTIVITY, PayPwdActivity.class, "/asset/setting/pay", "asset", null, -1, 1073741824));
    atlas.put("/asset/setting/pay/update", RouteMeta.build(RouteType.ACTIVITY, PayPasswordActivity.class, "/asset/setting/pay/update", "asset", null, -1, 1073741824));
    // The password-update entry uses -2147483648, while the pay-password entries just above use
    // 1073741824. Sibling settings routes therefore do not share one extra value.
    atlas.put("/asset/setting/update", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity.class, "/asset/setting/update", "asset", null, -1, -2147483648));
    atlas.put("/asset/userAvatar", RouteMeta.build(RouteType.ACTIVITY, UserAvatarActivity.class, "/asset/useravatar", "asset", null, -1, 1073741824));
    atlas.put("/asset/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/asset/userinfo", "asset", null, -1, 1073741824));
    atlas.put("/asset/userInfo/updatePhone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/asset/userinfo/updatephone", "asset", null, -1, 1073741824));
    // This is the last entry, with "url" as code 8. After it the method returns nothing, so its
    // only effect is the 69 puts into atlas.
    atlas.put("/asset/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/asset/web", "asset", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
