/*
 * Holds a fixed lookup table from fully qualified activity class names to route path strings. The
 * table is filled once, in the static initializer, when the class is first loaded. It is then
 * published through MAP as a read-only view, so callers only ever read from it. A lookup takes a
 * class name as the key and yields its path, or null when that name has no entry.
 */
package com.drasarex.asset.mananger.router;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明：路由对应Map
 */
public class RouterMap {
    /**
     * Read-only view over the table built below. Calling put, remove or clear on it throws
     * UnsupportedOperationException, and no other code keeps a reference to the backing map, so
     * its contents stay as they were set during class initialisation.
     */
    public static final Map<String, String> MAP;

    static {
        // Keys must be exact fully qualified class names. Renaming or moving an activity without
        // changing its key here makes lookups for it return null. Calling put twice with the same
        // key keeps only the later value, so each class name should appear once.
        Map<String, String> map = new HashMap<>();
        // Paths are plain strings compared exactly, so case matters: the entries below use both
        // "/asset/aboutMe/" and "/asset/aboutme/" as prefixes, and these count as different paths.
        map.put("com.drasarex.asset.ui.main.MainActivity", "/asset/MainActivity");
        map.put("com.drasarex.asset.ui.aboutme.DiscountSelectActivity", "/asset/aboutMe/DiscountSelectActivity");
        map.put("com.drasarex.asset.ui.aboutme.history.BrowsingHistoryActivity", "/asset/aboutMe/browsingHistory");
        map.put("com.drasarex.asset.ui.aboutme.DiscountCouponActivity", "/asset/aboutMe/discountCoupon");
        map.put("com.drasarex.asset.ui.aboutme.FeedbackActivity", "/asset/aboutMe/feedback");
        // This feedback activity is in a different package from the aboutme one above and has its
        // own, different path, so a caller must look up the exact class name of the one it means.
        map.put("com.drasarex.asset.ui.feedback.FeedBackActivity", "/feedback/FeedBackActivity");
        map.put("com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity", "/asset/aboutMe/myCollect");
        map.put("com.drasarex.asset.ui.aboutme.PriceConditionActivity", "/asset/aboutMe/priceCondition");
        map.put("com.drasarex.asset.ui.aboutme.publish.PublishListActivity", "/asset/aboutMe/publishList");
        map.put("com.drasarex.asset.ui.aboutme.AuthenticateServiceActivity", "/asset/aboutme/AuthenticateServiceActivity");
        // The certificateCheck, myBankCard, myGeneralize and order entries build their path from
        // the lower-case aboutme prefix, the sub-package name and the simple class name. For
        // example, ...certificateCheck.CertificateInfoActivity becomes
        // /asset/aboutme/certificateCheck/CertificateInfoActivity.
        map.put("com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity", "/asset/aboutme/certificateCheck/CertificateCheckHomeActivity");
        map.put("com.drasarex.asset.ui.aboutme.certificateCheck.CertificateInfoActivity", "/asset/aboutme/certificateCheck/CertificateInfoActivity");
        map.put("com.drasarex.asset.ui.aboutme.certificateCheck.CompanyCertificateCheckActivity", "/asset/aboutme/certificateCheck/CompanyCertificateCheckActivity");
        map.put("com.drasarex.asset.ui.aboutme.certificateCheck.DocumentationCheckingActivity", "/asset/aboutme/certificateCheck/DocumentationCheckingActivity");
        map.put("com.drasarex.asset.ui.aboutme.certificateCheck.PersonCertificationCheckActivity", "/asset/aboutme/certificateCheck/PersonCertificationCheckActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.AddBankCardActivity", "/asset/aboutme/myBankCard/AddBankCardActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.ChangeBankCardActivity", "/asset/aboutme/myBankCard/ChangeBankCardActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.MoneyFromBankActivity", "/asset/aboutme/myBankCard/MoneyFromBankActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.MyBankCardActivity", "/asset/aboutme/myBankCard/MyBankCardActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.RechargeActivity", "/asset/aboutme/myBankCard/RechargeActivity");
        map.put("com.drasarex.asset.ui.aboutme.myBankCard.UnderLineRechargeActivity", "/asset/aboutme/myBankCard/UnderLineRechargeActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.DefCeneralizeActivity", "/asset/aboutme/myGeneralize/DefCeneralizeActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.GeneralizeMoneyActivity", "/asset/aboutme/myGeneralize/GeneralizeMoneyActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.MyGeneralizeActivity", "/asset/aboutme/myGeneralize/MyGeneralizeActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.NowGuestActivity", "/asset/aboutme/myGeneralize/NowGuestActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.PosterActivity", "/asset/aboutme/myGeneralize/PosterActivity");
        map.put("com.drasarex.asset.ui.aboutme.myGeneralize.RuleActivity", "/asset/aboutme/myGeneralize/RuleActivity");
        map.put("com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity", "/asset/aboutme/order/OrderFinalPaymentActivity");
        map.put("com.drasarex.asset.ui.aboutme.order.OrderListActivity", "/asset/aboutme/order/OrderListActivity");
        map.put("com.drasarex.asset.ui.aboutme.order.PayPriceActivity", "/asset/aboutme/order/PayPriceActivity");
        map.put("com.drasarex.asset.ui.aboutme.order.PaySucceedActivity", "/asset/aboutme/order/PaySucceedActivity");
        map.put("com.drasarex.asset.ui.aboutme.order.PayTypeSelectActivity", "/asset/aboutme/order/PayTypeSelectActivity");
        // Paths need not mirror the package: the setting.accountSecurity and setting.address
        // activities map to short paths directly under /asset.
        map.put("com.drasarex.asset.ui.aboutme.setting.accountSecurity.PrivilegeActivity", "/asset/accountSecurity/privilege");
        map.put("com.drasarex.asset.ui.aboutme.setting.address.AddressActivity", "/asset/address");
        map.put("com.drasarex.asset.ui.aboutme.setting.address.NewAddressActivity", "/asset/address/add");
        map.put("com.drasarex.asset.cockroach.CrashActivity", "/asset/cockroach/CrashActivity");
        map.put("com.drasarex.asset.ui.aboutme.contract.ContractActivity", "/asset/contract");
        map.put("com.drasarex.asset.ui.deal.BrandTransferActivity", "/asset/deal/BrandTransferActivity");
        map.put("com.drasarex.asset.ui.deal.CopyrightTransferActivity", "/asset/deal/CopyrightTransferActivity");
        map.put("com.drasarex.asset.ui.deal.PatentTransferActivity", "/asset/deal/PatentTransferActivity");
        // IdentityCheckActivity is in the contract package but gets its own top-level path,
        // /asset/identityCheck, not one nested under /asset/contract.
        map.put("com.drasarex.asset.ui.aboutme.contract.IdentityCheckActivity", "/asset/identityCheck");
        map.put("com.drasarex.asset.ui.aboutme.invoice.MyInvoiceActivity", "/asset/invoice");
        map.put("com.drasarex.asset.ui.aboutme.invoice.ApplyInvoiceActivity", "/asset/invoice/apply");
        map.put("com.drasarex.asset.ui.aboutme.invoice.InvoiceDetailsActivity", "/asset/invoice/details");
        map.put("com.drasarex.asset.ui.aboutme.invoice.OrderInvoiceActivity", "/asset/invoice/order");
        map.put("com.drasarex.asset.ui.homepage.RegisterAssessmentActivity", "/asset/registerAssessment");
        map.put("com.drasarex.asset.ui.search.SearchActivity", "/asset/search");
        map.put("com.drasarex.asset.ui.search.SearchResultActivity", "/asset/search/result");
        map.put("com.drasarex.asset.ui.aboutme.WillSellActivity", "/asset/sell");
        map.put("com.drasarex.asset.ui.serve.BrandCentreActivity", "/asset/serve/BrandCentreActivity");
        map.put("com.drasarex.asset.ui.serve.BrandCentreDetailActivity", "/asset/serve/BrandCentreDetailActivity");
        map.put("com.drasarex.asset.ui.serve.BrandCentreSearchActivity", "/asset/serve/BrandCentreSearchActivity");
        // The key's class name ends in 2 while the path drops it, so looking up
        // ServiceDetailActivity2 returns /asset/serve/ServiceDetailActivity. A class named plain
        // ServiceDetailActivity in this package would find no entry.
        map.put("com.drasarex.asset.ui.serve.ServiceDetailActivity2", "/asset/serve/ServiceDetailActivity");
        map.put("com.drasarex.asset.ui.serve.ServiceTypeCheckActivity", "/asset/serve/ServiceTypeCheckActivity");
        map.put("com.drasarex.asset.ui.aboutme.setting.SettingActivity", "/asset/setting");
        map.put("com.drasarex.asset.ui.aboutme.setting.AboutActivity", "/asset/setting/about");
        map.put("com.drasarex.asset.ui.aboutme.setting.CancellationActivity", "/asset/setting/cancellation");
        map.put("com.drasarex.asset.ui.aboutme.setting.pay.EnteringBiometricActivity", "/asset/setting/enteringBiometric");
        map.put("com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity", "/asset/setting/pay");
        map.put("com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity", "/asset/setting/pay/update");
        map.put("com.drasarex.asset.ui.aboutme.setting.UpdatePasswordActivity", "/asset/setting/update");
        map.put("com.drasarex.asset.ui.aboutme.userInfo.UserInfoActivity", "/asset/userInfo");
        // UserAvatarActivity is in the userInfo package, but its path /asset/userAvatar sits
        // beside /asset/userInfo rather than under it.
        map.put("com.drasarex.asset.ui.aboutme.userInfo.UserAvatarActivity", "/asset/userAvatar");
        map.put("com.drasarex.asset.ui.aboutme.userInfo.UpdatePhoneActivity", "/asset/userInfo/updatePhone");
        map.put("com.drasarex.asset.ui.other.WebActivity", "/asset/web");
        map.put("com.drasarex.asset.ui.other.FileReaderActivity", "/asset/fileReader");
        map.put("com.drasarex.asset.ui.message.CollectionDynamicActivity", "/asset/message/collectionDynamic");
        map.put("com.drasarex.asset.ui.message.NewsListActivity", "/asset/message/newsList");
        map.put("com.drasarex.asset.ui.information.InformationActivity", "/asset/information/InformationActivity");
        map.put("com.drasarex.asset.ui.information.InformationSearchActivity", "/asset/information/InformationSearchActivity");
        // The order of the put calls does not affect lookups, and iterating MAP does not follow
        // it, because HashMap keeps no insertion order; new entries can go anywhere in this block.
        map.put("com.drasarex.asset.ui.deal.InterBrandTransferActivity", "/asset/deal/InterBrandTransferActivity");
        // The wrapping happens only after every put, so the read-only view is complete before any
        // code can read MAP.
        MAP = Collections.unmodifiableMap(map);
    }
}
