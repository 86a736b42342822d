// Stand-in for the app's server: the response beans' fields (from com.drasarex.asset.bean), so
// that every non-null field the app reads is present in an answer.
package com.drasarex.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shapes {
    private Shapes() {}

    /*
     * "Bean=field:type ...". Types: s String, i Int/Long, d Double/Float, b Boolean, m map,
     * o any value, Name another bean, [t a list of t; a leading ? marks a nullable field that is
     * left out when the record has no value.
     */
    private static final String[] DEFS = {
            "LoginOutInfoObj=uuid_list:[s login_out_info:LoginOutInfo",
            "AdvertiseGroupBean=brand_ad:[AdvertiseBean copyright_ad:[AdvertiseBean "
                + "index_ad:[AdvertiseBean jiaoyi_ad:[AdvertiseBean patent_ad:[AdvertiseBean",
            "IndexDataBean=inter_marks:[InterTrademarkBean dynamic_data:[DynamicData "
                + "android_banner:[BannerBean android_jingang:[AdvertiseBean fixed_data:FixedDataBean "
                + "staffs:StaffData advertise:[AdvertiseBean hot_service:[HotServiceBean "
                + "goods_brand_info:[TrademarkBean goods_patent_info:[PatentBean "
                + "goods_bq_info:[CopyrightBean news_data:[NewEntity",
            "RedGiftsData=coupon:DiscountData is_received:s",
            "StaffData=avatar:s avatar_2:s card:s charge:i manager:i name:s phone:s qq:s qqtype:i "
                + "score:s sqq:s style:i type:i uid:s wechat:s wx2wm:s post_name:s teamname:s im_id:s",
            "DealIndexBean=config:[OptionGroupBean marks:[TrademarkBean patents:[PatentBean "
                + "copyright:[CopyrightBean inter_marks:[InterTrademarkBean android_banner:[BannerBean",
            "ServiceTypeData=copyright:[ServiceTypeCheckFirstData mark:[ServiceTypeCheckFirstData "
                + "patent:[ServiceTypeCheckFirstData",
            "GroupBannerBean=android_banner:[BannerBean",
            "MessageBean=type:i icon:?s name:s title:s time:s number:i tip:s",
            "UserInfoBean=id:s user_login:s user_nicename:s user_qq:?s avatar:?s mobile:?s "
                + "available:s freeze:s img:s user_group:i is_vip:i user_status:i user_email:s "
                + "collect_count:i coupon_count:i patent_count:i copyright_count:i brand_count:i "
                + "history_count:i total_extend:s is_pay_pass:i is_user_pass:i authentication:i",
            "LoginBean=token:s userInfo:UserInfoBean",
            "HotSearchBean=inter_brand_hot:[HotKeyWordBean service_hot:[HotKeyWordBean "
                + "brand_hot:[HotKeyWordBean patent_hot:[HotKeyWordBean copyright_hot:[HotKeyWordBean",
            "TrademarkBean=_version:i highlight:Highlight tags:[s accounts:s all_term:s created_at:s "
                + "feature:s goods_id:s goods_is_out:?i goods_price:s img:s is_sale:i is_top:i mark:i "
                + "old_goods_id:s reg_number:s reg_time:s sale_price:s solesn:s term:s",
            "InterTrademarkBean=staff:StaffData area_img:s area_str:s _version:i accounts:s "
                + "all_term:s area:i created_at:i feature:s good_sale:i goods_id:s goods_price:i img:s "
                + "is_img_update:i is_price_show:i is_sale:i is_top:i mark:i old_goods_id:i recommend_img:s "
                + "reg_number:s reg_time:i sale_price:s solesn:s staff_style:i tags:[s term:s term_small:s",
            "PatentBean=accounts:s goods_industry:s tags:[s goods_industry_str:s goods_is_out:?i "
                + "goods_price:s goods_type:s goods_type_str:s id:i img:s is_top:i sale_price:s solesn:s",
            "CopyrightBean=goods_industry:s tags:[s goods_industry_str:s goods_name:s goods_price:s "
                + "goods_type:s goods_type_str:s id:i goods_is_out:?i is_top:i main_img:[s sale_price:s "
                + "solesn:s accounts:s transactio_mode_str:s",
            "ServiceDetailData=add_time:i advantage:s case_content:s case_title:s collect_range:i "
                + "concept:s goods_is_out:?i datas:s del_flag:i detail:s flow:s free_gift:s "
                + "home_list_order:i icon:s id:s intro:s is_hot:i keywords:i list_order:i num:i other:i "
                + "picture:s price:s price_1:s price_2:s price_3:s real_price:s role_type:i second_url:s "
                + "share_range:i staff_style:i status:i time_limit:s times_range:i title:s type:i "
                + "updated_at:s url:s wx_agent_type:i wx_lr_type:i wx_type:i xcx_img:s img:s goods_price:s "
                + "accounts:s min_num:i num_range_price:?[ServiceDetailNumber help_content:?s help_title:?s "
                + "help_url:?s",
            "OptionGroupBean=name:s key:s type:i data:[OptionBean",
            "FiltrateAreaBean=child:[FiltrateAreaChild data_num:i id:s name:s isSelected:b",
            "BrandCateBean=id:s term:s code:s goods_code:s name:s parent:s level:?s "
                + "lists:?[BrandCateBean",
            "InformationEntity=data:[NewsData menu_data:[MenuData",
            "DealBrandDeailGroup=detail:DealBrandDeailData is_collect:i collect_id:s staff:StaffData "
                + "recommend:[DealBrandRecommendData im_id:s im_goods_url:s im_business:s",
            "DealCopyRightDetailGroupData=detail:DealCopyrightDetailData is_collect:i collect_id:s "
                + "staff:StaffData recommend:[DealCopyrightRecommendData im_id:?s im_goods_url:?s "
                + "im_business:?s",
            "DealPatentDetailGroupData=detail:DealPatentDetailData staff:StaffData is_collect:i "
                + "collect_id:s recommend:[DealPatentRecommendData im_id:s im_goods_url:s im_business:s",
            "ServiceDetail2=detail:ServiceDetailData2 header_list:ServiceHeader "
                + "about_list:ServiceBody procedure_list:ServiceBody material_list:ServiceBody "
                + "certificate_list:ServiceBody staff:StaffData options:?s is_collect:i "
                + "recommend:[ServiceRecommend im_id:s im_goods_url:s im_business:s",
            "config=config:ServiceSelectData",
            "CaseAssessBean=percent:d count:s tips:s staff:StaffData",
            "ServiceCheckResult=msg:?s number:?s prompt:s status:i",
            "CollectData=collect_id:s",
            "AddOrderResult=ordersn:s",
            "OrderData=is_address:i is_receipt:i affiliation:s all_money:s apply_refund:i auction:i "
                + "discount:s exchange_method:i foregift:s goods_id:s goods_info:GoodsInfo "
                + "notarization_money:s num:i order_id:s order_sn:s order_status:i other_money:s paid:s "
                + "pat_date:s service_money:s staff_style:i lines_name:s total:s type:i",
            "AssetDepartmentReturnInfo=file_name:s path:s is_download:i add_time:i",
            "OrderCertificate=name:s tel:s proivnce:s city:s address:s express:s way_bill:s",
            "PaySuccess=order_id:i order_sn:s pay_mode:s pay_type:i pay_money:s serial_number:s "
                + "pay_url:s staff:PayStaff sign:s wechat_config:WechatPay",
            "DiscountData=code:s condition:d description:?s get_time:d isout:d level_money:d money:s "
                + "overdue_time:d state:i style:i type:d",
            "RechargeData=is_have:i staffs:StaffData account:?[AccountBean tips:?[RechargeTipBean",
            "Order=order:OrderDetail discounts:?[DiscountData good:?o staff:?StaffData",
            "UpLoadImgResult=name:s pic:?s qiniu_url:s size:s",
            "AddressBean=id:s user_id:s name:s tel:s province:s province_id:s city:s city_id:s area:s "
                + "area_id:s address:s is_default:i inputtime:i status:i",
            "AreasBean=area_id:i area_name:s parent_id:i area_type:i",
            "AreasBean2=id:i name:s reid:i disorder:i",
            "GoodsCollectBean=img:s goods_id:s goods_name:s goods_price:s picture:s goods_industry:s "
                + "goods_type:s auth_range:s staff_style:i solesn:s state:i feature:s term:s collect_id:s "
                + "is_out:i",
            "HistoryTrademarkBean=goods_info:TrademarkBean id:s goods_id:s date:s number:s "
                + "staff_style:s goods_is_out:i",
            "HistoryPatentBeanBean=goods_info:PatentBean id:s goods_id:s date:s number:s "
                + "staff_style:s goods_is_out:i",
            "HistoryServiceBean=goods_info:ServiceDetailData id:s goods_id:s date:s number:s "
                + "staff_style:s goods_is_out:i",
            "HistoryCopyrightBeanBean=goods_info:CopyrightBean id:s goods_id:s date:s number:s "
                + "staff_style:s goods_is_out:i",
            "PriceConditionData=action_name:s alipay_number:s available:s bank_money:s capital_sn:s "
                + "capital_type:i capital_status:s choose_bank:s enddate:s figure:s form_loan_id:s freeze:s "
                + "id:s img_url:s is_urgent:i order_id:s other:s project:i reason:s remark:s "
                + "second_img_url:s session_md5:s sketch:s startdate:s status:i type:i user_login:s "
                + "users_id:i",
            "InvoiceBean=id:s money:s all_money:s state:i style:i created:i bill_type:i bill_start:s "
                + "bill_style:i tax_num:s order_sn:s accounts:s lines_name:s staff_style:s order_id:s "
                + "amount:s bill_id:s pics:?[s phone:s area:?s area_name:?s city_name:?s fp_ext:?[s",
            "CertificateHome=auth_reason:?s bank_id:i bankcard:s company_identify:s create_time:i "
                + "create_time_string:s id:i idcard:s identify_type:i kind:i launch_id:i phone:s "
                + "picture_1:s picture_2:s picture_3:s realname:s source:i status:i status_string:s type:i "
                + "uid:i",
            "MyBankCard=auth_id:d bank_account:s bank_card:s bank_area:s bank_city:s bank_name:s "
                + "branch_name:s bank_reason:s bank_status:i bankid:i create_time:s creator:i bank_phone:s "
                + "id:?s source:i type:i uid:i isChange:b",
            "BankInfo=bank_name:s id:s",
            "GeneralizeMoney=accounts:s all_money:s auction:i avatar:s create_time:s lines_name:s "
                + "mobile:s order_sn:s pat_date:s staff_style:i status:i sup_id:i kefu_qq:s sup_rebate:?s "
                + "user_id:s",
            "GeneralizeGuest=ordered:i un_ordered:i user_list:?[GeneralizeGuestListBean",
            "Poster=add_time:i big_img:s data_type:i end_time:i icon:s start_time:i sup_id:i type:i "
                + "url:s url_params:s user_login:?s mobile:s invite_url:?s",
            "BuyBaseInfos=brand_category:[BrandCategory brand_ke_fu:ServiceInfo copyright_cats:m "
                + "copyright_ke_fu:ServiceInfo patent_goods_type:m patent_ke_fu:ServiceInfo",
            "MySellListData=accounts:s area:s created_at:s expected_price:s feature:s goods_id:s "
                + "goods_price:s goods_sn:s goods_tgr:s id:s img:s is_used:s old_goods_id:s overdue_time:s "
                + "recommend_img:s reg_number:s reg_time:s solesn:s staff_style:s state:s term:s "
                + "term_small:s",
            "ContractBean=id:s contract_number:s contract_member_id:s for_display:s creator_job_no:s "
                + "line_id:s ctime:s viewpdf_url:s download_url:s service_provider:s sign_status:i "
                + "sign_level:i sign_time:s is_file:s org:s terms_agreement:s agreementUrl:s",
            "ContractInfoBean=main_list:ContractBean next_list:ContractNextBean cert_type:m",
            "TicketBean=created_at:s created_at_format:s id:s ticket_no:s ticket_state:s "
                + "ticket_state_name:s title:s type_name:s",
            "TicketInfoBean=order_no:s staff_name:s content:s created_at:s created_at_format:s id:s "
                + "org:s file:s ticket_state:s ticket_state_name:s ticket_no:s avatar:s appraisal:i "
                + "solve_result:i service_attitude:i remark:s title:s",
            "NoticesBean=pagination:PaginationBean ticket_notices:[Notices",
            "FeedOrderList=lines_name:s order_sn:s goods_name:s type:i",
            "NewsBean=id:s post_title:s post_content:s post_date:s desc:s img:s link_url:s",
            "DynamicBean=goods_id:s solesn:s accounts:s price_original:s price:s type:s "
                + "goods_industry:s staff_style:i state:s feature:s term:s img:s created_at:s",
            "HotServiceBean=id:i goods_name:s url:s second_url:s goods_price:s real_price:s picture:s "
                + "solesn:s detail:s is_hot:i intro:s",
            "NewEntity=id:s name:s term:s data:[NewsData",
            "LoginOutInfo=title:s content:s login_time:s phone_model:s message_type:s",
            "AdvertiseBean=name:s type:s data_type:s sort:s icon:s big_img:s url:s url_type:s "
                + "url_params:s start_time:i end_time:i add_time:i",
            "DynamicData=name:s value:s",
            "BannerBean=img:s href:s sort:i alt:s",
            "FixedDataBean=satisfied_most:s order_most:s adviser_most:s",
            "ServiceTypeCheckFirstData=name:s lists:[ServiceTypeCheckSecondaryData",
            "HotKeyWordBean=id:s name:s data_type:s sort:i url:s url_type:i url_params:s",
            "Highlight=term:s",
            "ServiceDetailNumber=name:s value:s",
            "OptionBean=isSelected:b id:s name:s",
            "FiltrateAreaChild=id:s name:s isSelected:b",
            "NewsData=post_date:s post_content:s post_title:s smeta:s post_author:s article_url:s "
                + "id:s",
            "MenuData=id:s name:s term:s",
            "DealBrandDeailData=image_tmp:[ImgTmp accounts:s all_term:s app_date:s area:s area_str:s "
                + "area_img:s is_mianyi:?i brand_certificate:s describe:s feature:s first_pub_number:s "
                + "first_pub_time:s good_sale:s goods_id:s goods_images:[s goods_price:s goods_sn:s "
                + "goods_tgr:i hits:s id:s img:s template_img:s is_exclusive:s is_sale:s is_tag:s "
                + "is_collect:i is_top:s maihui_uid:s mark:s mark_str:s make_price:s new_icon_back:s "
                + "new_icon_position:s number:s old_goods_id:s overdue_time:s platform:s pub_date:s "
                + "recommend_img:s reg_number:s reg_pub_number:s reg_time:s sale_price:s solesn:s "
                + "staff_style:s state:i term:s term_small:s term_str:s tags:[s uid:s video_cover:s "
                + "video_source:s",
            "DealBrandRecommendData=staff:StaffData is_price_show:i area_str:s area_img:s accounts:s "
                + "feature:s goods_id:s goods_price:s id:s img:s is_sale:s old_goods_id:s recommend_img:s "
                + "sale_price:s solesn:s staff_style:s term:s term_small:s tags:?[s",
            "DealCopyrightDetailData=actors:s img:s area:i is_collect:i auth_area:s auth_area_str:s "
                + "auth_limit:s auth_mode:s is_mianyi:?i staff_style:s auth_mode_str:s auth_range:s "
                + "auth_range_str:s auther_intro:s certificate_picture:s details:s director:s "
                + "goods_industry:i goods_industry_str:s goods_name:s goods_price:s goods_sn:s goods_tgr:i "
                + "goods_type:s goods_xsjl:i goods_xsr:i goods_xszg:i id:s is_sale:i main_img:?[s minutes:i "
                + "numbers:i pub_date:s reg_state:i sale_price:s solesn:s state:i tags:[s time_years:i "
                + "transactio_mode:s transactio_mode_str:s uid:?i works_intro:s",
            "DealCopyrightRecommendData=goods_industry:i goods_industry_str:s goods_name:s "
                + "goods_price:s goods_type:s id:i is_top:i main_img:[s sale_price:s solesn:s tags:?[s "
                + "transactio_mode_str:?s",
            "DealPatentDetailData=accounts:s app_time:s is_collect:i describe:s good_sale:i "
                + "goods_images:s goods_industry:i goods_industry_str:s goods_price:s goods_sn:s "
                + "goods_tgr:i goods_type:i goods_type_str:s staff_style:s id:s img:?s is_mianyi:?i "
                + "is_exclusive:i is_package:i is_sale:i overdue_time:s package_price:s pub_date:s "
                + "reg_number:s solesn:s state:i status:s status_str:s tags:[s",
            "DealPatentRecommendData=accounts:s goods_industry:i goods_industry_str:s goods_price:s "
                + "goods_type:i goods_type_str:s id:i img:s is_top:i sale_price:s solesn:s tags:?[s",
            "ServiceDetailData2=id:s title:s is_hot:i price:s price_1:s price_2:s price_3:s "
                + "real_price:s second_url:s staff_style:i min_num:?i max_num:?i "
                + "num_range_price:?[ServiceDetailNumber help_title:?s help_url:?s",
            "ServiceHeader=intro:?s concept:?s banner:?s icon_list:[IconBean",
            "ServiceRecommend=icon:s id:i intro:s is_hot:i other:i picture:s price:s real_price:s "
                + "second_url:s staff_style:i title:s",
            "ServiceSelectData=country:?[SelectDetailData hangye:?[SelectMapData "
                + "risks:?[SelectDetailData serivces:?[SelectDetailData",
            "GoodsInfo=img:?s accounts:s goods_sn:s feature:?s term:s pay_date:s refund_date:s "
                + "sell_discount:s reg_time:s overdue_time:s",
            "PayStaff=staff_id:s staff_name:s staff_qq:s staff_tel:s",
            "WechatPay=appid:s partnerid:s prepayid:s timestamp:s noncestr:s package_age:s sign:s",
            "AccountBean=bank_id:i account_name:?s account_bank:?s special_account:?s user_mobile:?s "
                + "special_id:?s",
            "RechargeTipBean=content:s remark:?s focus:i",
            "OrderDetail=is_receipt:i is_address:i affiliation:i all_money:s apply_refund:i auction:i "
                + "data_type:s discount:s exchange_method:i foregift:s goods_id:s id:s live_time:i "
                + "notarization_money:s pay_date:s platform:s payable:s number:i order_sn:s other_money:s "
                + "paid:s pat_date:s service_money:s staff_style:i status:i statuString:s total:s type:i "
                + "titleName:s brandDetailDes:s lines_name:s",
            "GeneralizeGuestListBean=avatar:s create_time:s id:i is_ordered:i mobile:s",
            "BrandCategory=id:s l3_sn:s level:i name:s note:s parent:s year:s",
            "ServiceInfo=avatar:s charge:i manager:i name:s phone:s qq:s qqtype:i score:s sqq:s "
                + "state:i style:i teamname:s type:i uid:i",
            "ContractNextBean=id:s member_id:s username:s phone:s email:s name:s id_type:s idcard:s "
                + "bank_card:s front_url:s back_url:s hold_url:s sign_status:i sign_level:i sign_time:s "
                + "transaction_id:s customer_id:s serial_no:s terms_agreement:i",
            "PaginationBean=page:i per_page:i total:i",
            "Notices=brand_id:s content:s created_at:s created_at_format:s file:s id:s operator:s "
                + "avatar:s ticket_id:s ticket_state:s type:i",
            "ServiceTypeCheckSecondaryData=icon:s id:i intro:s is_hot:i other:i picture:s price:s "
                + "real_price:s second_url:s staff_style:i title:s",
            "ImgTmp=logo:s id:s template_id:s type:s image:s logo_param:[LogoParam",
            "IconBean=name:s url:s url_2:s",
            "SelectDetailData=lists:?[SelectDetailData id:i pid:i name:s isSelect:b type:s hide:i",
            "SelectMapData=id:i lists:m name:s",
            "LogoParam=gravity:s high:i radius:i rotate:d style:s wide:i x:d y:d",
            "ServiceBody=title:?s icon:?s describe:?s content_list:[o",
            "ApkInfoBean=name:s channel:s version:s internal_version:s md5:s size:i log:s url:s "
                + "method:i",
            "DeatilPrice=price:s yixuan:s",
    };

    private static final Map<String, String[][]> SHAPES = new HashMap<>();

    static {
        for (String d : DEFS) {
            String[] fields = d.substring(d.indexOf('=') + 1).trim().split("\\s+");
            String[][] f = new String[fields.length][];
            for (int k = 0; k < fields.length; k++) f[k] = fields[k].split(":");
            SHAPES.put(d.substring(0, d.indexOf('=')), f);
        }
    }

    /** The bean's fields, in order: from rec where present, else the type's zero value. */
    static Map<String, Object> of(String bean, Map<String, ?> rec) {
        String[][] fields = SHAPES.get(bean);
        if (fields == null) throw new IllegalArgumentException("no shape " + bean);
        if (rec == null) rec = Collections.emptyMap();
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] f : fields) {
            Object v = fill(f[1], rec.get(f[0]));
            if (v != null || !f[1].startsWith("?")) out.put(f[0], v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(String bean, List<?> recs) {
        return (List<Object>) fill("[" + bean, recs);
    }

    @SuppressWarnings("unchecked")
    private static Object fill(String type, Object v) {
        boolean nullable = type.startsWith("?");
        String t = nullable ? type.substring(1) : type;
        if (v == null) return nullable ? null : zero(t);
        if (t.startsWith("[") && v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(fill(t.substring(1), o));
            return l;
        }
        if (SHAPES.containsKey(t) && v instanceof Map) return of(t, (Map<String, ?>) v);
        return v;
    }

    private static Object zero(String t) {
        switch (t) {
            case "s": return "";
            case "i": return 0L;
            case "d": return 0.0;
            case "b": return false;
            case "m": return new LinkedHashMap<>();
            case "o": return null;
            default: return t.startsWith("[") ? new ArrayList<>() : of(t, null);
        }
    }
}
