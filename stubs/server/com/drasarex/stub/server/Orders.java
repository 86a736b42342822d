// Stand-in for the app's server: orders and their states, payment (balance with the pay password;
// WeChat, Alipay and online banking never confirm), coupons, balance and fund movements, invoices.
package com.drasarex.stub.server;

import com.drasarex.stub.server.StubServer.Fail;
import com.drasarex.stub.server.StubServer.Raw;
import com.drasarex.stub.server.StubServer.Reply;
import com.drasarex.stub.server.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.drasarex.stub.server.StubServer.copy;
import static com.drasarex.stub.server.StubServer.date;
import static com.drasarex.stub.server.StubServer.dbl;
import static com.drasarex.stub.server.StubServer.map;
import static com.drasarex.stub.server.StubServer.money;
import static com.drasarex.stub.server.StubServer.now;
import static com.drasarex.stub.server.StubServer.num;
import static com.drasarex.stub.server.StubServer.str;

@SuppressWarnings("unchecked")
final class Orders {
    private Orders() {}

    /** Order states: 1 to pay, 2 booked (deposit paid), 3 handing over (paid), 4 done, 7 cancelled. */
    static final String[] STATES = {"", "待付款", "已预定", "交接中", "已完成", "已退罚", "已退款", "已取消"};
    /** Pay types 1 to 4. */
    static final String[] MODES = {"", "余额支付", "网银支付", "支付宝支付", "微信支付"};

    // ---------------------------------------------------------------- coupons

    /** A user coupon's state: 0 usable, 1 used, 5 expired. */
    static int couponState(Map<String, Object> c) {
        int st = (int) num(c.get("state"));
        return st == 0 && num(c.get("overdue_time")) < now() ? 5 : st;
    }

    /** DiscountData fields of a user coupon (its template's terms with its own code, times, state). */
    static Map<String, Object> coupon(StubServer s, Map<String, Object> c) {
        Map<String, Object> v = copy(s.find("coupons", "code", c.get("template")));
        v.putAll(c);
        v.put("state", couponState(c));
        v.put("isout", couponState(c) == 0 ? 0 : 1);
        return v;
    }

    static Map<String, Object> giveCoupon(StubServer s, Map<String, Object> u, Map<String, Object> template) {
        Map<String, Object> c = map("user_id", u.get("id"), "template", template.get("code"),
                "code", s.serial("C"), "get_time", now(), "overdue_time", now() + 86400 * num(template.get("days")), "state", 0);
        s.insert("user_coupons", c);
        notice(s, u.get("id"), "coupon", "优惠券到账", "您获得一张" + template.get("description"));
        return c;
    }

    static void notice(StubServer s, Object uid, String type, String title, String content) {
        s.im.notice(s.insert("notices", map("user_id", uid, "type", type, "title", title, "content", content, "time", now())));
    }

    // ---------------------------------------------------------------- orders

    static Map<String, Object> order(StubServer s, Req r) {
        Map<String, Object> o = s.find("orders", "order_sn", r.need("order_sn"));
        if (o == null || !str(o.get("user_id")).equals(str(r.user().get("id")))) throw new Fail(4004, "订单不存在");
        return o;
    }

    /** What the next payment of the order is: the deposit first when it has one, else the rest. */
    static double due(Map<String, Object> o, String payment) {
        if (num(o.get("status")) == 1 && dbl(o.get("foregift")) > 0 && !payment.equals("2")) return dbl(o.get("foregift"));
        return dbl(o.get("all_money")) - dbl(o.get("paid"));
    }

    /** OrderData (list) and OrderDetail (detail) fields of an order. */
    static Map<String, Object> view(StubServer s, Map<String, Object> o) {
        Map<String, Object> v = copy(o);
        Map<String, Object> g = Goods.goods(s, str(o.get("solesn")));
        if (g == null) g = map();
        v.put("order_id", str(o.get("id")));
        v.put("order_status", o.get("status"));
        v.put("statuString", STATES[(int) num(o.get("status"))] + (num(o.get("apply_refund")) == 1 ? "（退款中）" : ""));
        v.put("num", o.get("number"));
        v.put("type", o.get("staff_style"));
        v.put("titleName", o.get("lines_name"));
        v.put("brandDetailDes", g.get("feature"));
        v.put("payable", money(num(o.get("status")) <= 2 ? due(o, "1") : 0));
        v.put("live_time", num(o.get("status")) == 1 ? Math.max(0, num(o.get("created")) + 86400 - now()) : 0);
        v.put("is_receipt", num(o.get("status")) >= 3 && num(o.get("status")) <= 4 ? 1 : 0);
        v.put("goods_info", map("img", g.get("img"), "accounts", o.get("lines_name"), "goods_sn", o.get("solesn"),
                "feature", g.get("feature"), "term", g.get("term"), "pay_date", o.get("pay_date"), "reg_time", g.get("reg_time"),
                "overdue_time", g.get("overdue_time")));
        return v;
    }

    static Map<String, Object> create(StubServer s, Map<String, Object> u, Map<String, Object> g, String kind, int number,
                                      double total, double foregift, String options) {
        String sn = s.serial("YZ");
        Map<String, Object> address = null;
        for (Map<String, Object> a : s.where("addresses", "user_id", u.get("id"))) {
            if (num(a.get("is_default")) == 1) address = a;
        }
        s.insert("orders", map("order_sn", sn, "user_id", u.get("id"), "data_type", kind,
                "solesn", kind.equals("case") ? str(g.get("id")) : g.get("solesn"), "goods_id", str(g.get("id")),
                "staff_style", num(g.get("staff_style")), "staff_id", g.get("staff_id"), "lines_name", Goods.title(g),
                "options", options, "number", number, "total", money(total), "foregift", money(foregift),
                "service_money", "0.00", "all_money", money(total), "paid", "0.00", "discount", "0.00",
                "other_money", "0.00", "notarization_money", "0.00", "status", 1, "apply_refund", 0, "affiliation", 0,
                "is_address", address == null ? 0 : 1, "address", address, "created", now(), "pat_date", date(now()), "pay_date", ""));
        notice(s, u.get("id"), "order", "订单已提交", Goods.title(g) + "，订单号" + sn);
        return map("ordersn", sn);
    }

    /** A payment has gone through: the order, the coupon and the notices follow. */
    static void settle(StubServer s, Map<String, Object> pay) {
        Map<String, Object> o = s.find("orders", "order_sn", pay.get("order_sn"));
        o.put("paid", money(dbl(o.get("paid")) + dbl(pay.get("due"))));
        o.put("discount", money(dbl(o.get("discount")) + dbl(pay.get("discount"))));
        o.put("status", dbl(o.get("paid")) >= dbl(o.get("all_money")) - 0.001 ? 3 : 2);
        o.put("pay_date", date(now()));
        Map<String, Object> c = s.find("user_coupons", "code", pay.get("discount_code"));
        if (c != null) c.put("state", 1);
        pay.put("status", 1);
        notice(s, o.get("user_id"), "order", "支付成功", o.get("lines_name") + " 已支付 ￥" + pay.get("pay_money"));
    }

    /** A one-page PDF showing [line] (ASCII), with its cross-reference table. */
    static byte[] pdf(String line) {
        String text = "BT /F1 14 Tf 20 40 Td (" + line + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static Map<String, Object> paySuccess(StubServer s, Map<String, Object> pay) {
        Map<String, Object> o = s.find("orders", "order_sn", pay.get("order_sn"));
        Map<String, Object> st = Goods.staff(s, o.get("staff_id"));
        Map<String, Object> v = copy(pay);
        v.put("order_id", num(o.get("id")));
        v.put("staff", map("staff_id", st.get("uid"), "staff_name", st.get("name"), "staff_qq", st.get("qq"), "staff_tel", st.get("phone")));
        return Shapes.of("PaySuccess", v);
    }

    /** Money in or out of the balance, written as a fund movement. */
    static void capital(StubServer s, Map<String, Object> u, double amount, String action, Object orderId) {
        u.put("available", money(dbl(u.get("available")) + amount));
        s.insert("capitals", map("user_id", u.get("id"), "capital_sn", s.serial("ZJ"), "action_name", action,
                "sketch", action, "figure", money(Math.abs(amount)), "available", u.get("available"), "freeze", u.get("freeze"),
                "startdate", date(now()), "enddate", date(now()), "status", 2, "type", amount >= 0 ? 1 : 2,
                "capital_type", amount >= 0 ? 1 : 2, "capital_status", "已完成", "order_id", str(orderId), "users_id", num(u.get("id"))));
    }

    static void register(StubServer s) {
        s.on("api/order/add_order", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> g = Goods.goods(s, r.need("solesn"));
            if (g == null || g.get("kind").equals("services")) throw new Fail(4004, "商品不存在");
            if (num(g.get("goods_is_out")) == 2) throw new Fail(4001, "该商品已失效");
            for (Map<String, Object> o : s.where("orders", "solesn", g.get("solesn"))) {
                if (num(o.get("status")) >= 2 && num(o.get("status")) <= 4) throw new Fail(4001, "该商品已被预定");
            }
            int n = Math.max(1, (int) num(r.get("number")));
            double total = dbl(g.get("goods_price")) * n;
            return new Reply("下单成功", create(s, u, g, str(g.get("kind")).replace("s", ""), n, total,
                    Math.round(total * dbl(s.obj("case_price").get("deposit_rate"))), ""));
        });
        s.on("api/order/add_case_order", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> sv = s.must("services", "id", r.need("id"), "服务");
            Object[] p = Goods.price(s, sv, r);
            Map<String, Object> g = copy(sv);
            if (!r.get("staff_id").isEmpty()) g.put("staff_id", r.get("staff_id"));
            return new Reply("下单成功", create(s, u, g, "case", Math.max(1, (int) num(r.get("number"))), (Double) p[0], 0, (String) p[1]));
        });
        s.on("api/order/lists", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Goods.reversed(s.where("orders", "user_id", r.user().get("id")))) {
                if (r.get("status").isEmpty() || r.get("status").equals(str(o.get("status")))) out.add(Shapes.of("OrderData", view(s, o)));
            }
            Map<String, Object> page = r.pageOf(out);
            page.put("order_data", page.get("lists"));
            return page;
        });
        s.on("api/order/detail", r -> {
            Map<String, Object> o = order(s, r);
            List<Object> discounts = new ArrayList<>();
            for (Map<String, Object> c : s.where("user_coupons", "user_id", o.get("user_id"))) {
                Map<String, Object> v = coupon(s, c);
                if (couponState(c) == 0 && due(o, "1") >= dbl(v.get("condition"))) discounts.add(Shapes.of("DiscountData", v));
            }
            Map<String, Object> g = Goods.goods(s, str(o.get("solesn")));
            return map("order", Shapes.of("OrderDetail", view(s, o)), "discounts", discounts,
                    "good", g == null ? null : Goods.item(s, g), "staff", Goods.staff(s, o.get("staff_id")));
        });
        s.on("api/order/cancel", r -> {
            Map<String, Object> o = order(s, r);
            if (num(o.get("status")) != 1) throw new Fail(4001, "当前订单状态不可取消");
            o.put("status", 7);
            notice(s, o.get("user_id"), "order", "订单已取消", o.get("lines_name") + "，订单号" + o.get("order_sn"));
            return new Reply("取消成功", null);
        });
        s.on("api/order/apply_refund", r -> {
            Map<String, Object> o = order(s, r);
            long st = num(o.get("status"));
            if (st != 2 && st != 3) throw new Fail(4001, "当前订单状态不可申请退款");
            boolean withdraw = r.get("type").equals("2");
            if (withdraw != (num(o.get("apply_refund")) == 1)) throw new Fail(4001, withdraw ? "该订单没有退款申请" : "退款申请已提交");
            o.put("apply_refund", withdraw ? 0 : 1);
            notice(s, o.get("user_id"), "order", withdraw ? "已取消退款申请" : "退款申请已提交", str(o.get("order_sn")));
            return new Reply(withdraw ? "已取消退款申请" : "退款申请已提交", null);
        });
        s.on("api/order/receipt", r -> {
            Map<String, Object> o = order(s, r);
            List<Object> out = new ArrayList<>();
            if (num(o.get("status")) >= 3 && num(o.get("status")) <= 4) {
                out.add(Shapes.of("AssetDepartmentReturnInfo", map("file_name", o.get("lines_name") + "交接资料.html",
                        "path", r.base() + "stub/receipt?order_sn=" + o.get("order_sn"), "is_download", 1, "add_time", now())));
                for (String ext : new String[]{"txt", "pdf"}) {
                    out.add(Shapes.of("AssetDepartmentReturnInfo", map("file_name", o.get("lines_name") + "交接清单." + ext,
                            "path", r.base() + "stub/receipt/" + o.get("order_sn") + "." + ext, "is_download", 1, "add_time", now())));
                }
            }
            return out;
        });
        s.on("stub/receipt", r -> {
            Map<String, Object> o = s.must("orders", "order_sn", r.need("order_sn"), "订单");
            return Raw.html("交接资料（替身）", "<p>" + o.get("lines_name") + " 订单号 " + o.get("order_sn") + "</p>");
        });
        s.on("stub/receipt/*", r -> {
            String name = r.path.substring("stub/receipt/".length());
            Map<String, Object> o = s.must("orders", "order_sn", name.replaceAll("\\.\\w+$", ""), "订单");
            if (name.endsWith(".txt")) return new Raw("text/plain; charset=utf-8",
                    ("交接清单（替身）\n" + o.get("lines_name") + " 订单号 " + o.get("order_sn") + "\n").getBytes(StandardCharsets.UTF_8));
            if (name.endsWith(".pdf")) return new Raw("application/pdf", pdf("Order " + o.get("order_sn")));
            throw new Fail(4004, "文件不存在");
        });
        s.on("api/order/orderAddress", r -> {
            Map<String, Object> a = (Map<String, Object>) order(s, r).get("address");
            if (a == null) throw new Fail(4001, "该订单没有收货地址");
            return Shapes.of("OrderCertificate", map("name", a.get("name"), "tel", a.get("tel"), "proivnce", a.get("province"),
                    "city", a.get("city"), "address", a.get("area") + " " + a.get("address")));
        });
        s.on("api/order/pay", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = order(s, r);
            long st = num(o.get("status"));
            if (st != 1 && st != 2 || num(o.get("apply_refund")) == 1) throw new Fail(4001, "当前订单状态不可支付");
            double due = due(o, r.get("payment"));
            double discount = 0;
            String code = r.get("discount_code");
            if (!code.isEmpty()) {
                Map<String, Object> c = s.find("user_coupons", "code", code);
                if (c == null || !str(c.get("user_id")).equals(str(u.get("id"))) || couponState(c) != 0
                        || due < dbl(coupon(s, c).get("condition"))) throw new Fail(4001, "优惠券不可用");
                discount = Math.min(due, dbl(coupon(s, c).get("money")));
            }
            int type = (int) num(r.need("pay_type"));
            double money = due - discount;
            String serial = s.serial("PAY");
            Map<String, Object> pay = s.insert("payments", map("serial_number", serial, "order_sn", o.get("order_sn"),
                    "pay_type", type, "pay_mode", MODES[Math.min(4, Math.max(0, type))],
                    "due", money(due), "discount", money(discount), "discount_code", code, "pay_money", money(money), "status", 0,
                    "pay_url", "", "sign", "", "wechat_config", null));
            if (type == 1) {
                if (!r.get("pay_token").isEmpty()) {
                    String expected = StubServer.md5(r.header("token") + o.get("order_sn"));
                    if (!r.get("pay_token").equals(expected)) throw new Fail(4001, "指纹支付校验失败");
                } else {
                    Accounts.checkPayPass(u, r.need("paypass"));
                }
                if (dbl(u.get("available")) < money) throw new Fail(4001, "余额不足");
                capital(s, u, -money, "订单支付", o.get("id"));
                settle(s, pay);
                return new Reply("支付成功", paySuccess(s, pay));
            }
            if (type == 2) pay.put("pay_url", r.base() + "stub/pay?serial_number=" + serial);
            else if (type == 3) pay.put("sign", "stub_alipay_order=" + serial + "&total_amount=" + money(money));
            else if (type == 4) pay.put("wechat_config", map("appid", "stub", "partnerid", "stub", "prepayid", serial,
                    "timestamp", String.valueOf(now()), "noncestr", StubServer.md5(serial).substring(0, 16),
                    "package_age", "Sign=WXPay", "sign", StubServer.md5(serial + now())));
            else throw new Fail(4001, "不支持的支付方式");
            return new Reply("请完成支付", paySuccess(s, pay));
        });
        s.on("stub/pay", r -> {
            Map<String, Object> pay = s.must("payments", "serial_number", r.need("serial_number"), "支付单");
            return Raw.html("网银支付（替身）", "<p>订单 " + pay.get("order_sn") + " 应付 ￥" + pay.get("pay_money")
                    + "</p><p>" + (num(pay.get("status")) == 1 ? "已支付" : "待支付：替身服务器不确认网银支付") + "</p>");
        });
        s.on("api/verification/pay", r -> {
            r.user();
            Map<String, Object> pay = s.must("payments", "serial_number", r.need("serial_number"), "支付单");
            if (num(pay.get("status")) != 1) throw new Fail(4001, "支付未完成");
            return new Reply("支付成功", paySuccess(s, pay));
        });
        s.on("api/user/coupon", r -> {
            boolean invalid = r.get("state").equals("4");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Goods.reversed(s.where("user_coupons", "user_id", r.user().get("id")))) {
                if (invalid == (couponState(c) != 0)) out.add(Shapes.of("DiscountData", coupon(s, c)));
            }
            return map("coupon_lists", r.slice(out));
        });
        s.on("api/user/capital", r -> r.pageOf(Shapes.list("PriceConditionData",
                Goods.reversed(s.where("capitals", "user_id", r.user().get("id"))))));
        s.on("api/getSpecialAccounts", r -> {
            Map<String, Object> u = r.user();
            List<Object> acc = new ArrayList<>();
            for (Map<String, Object> a : s.where("special_accounts", "user_id", u.get("id"))) {
                Map<String, Object> v = copy(a);
                v.put("user_mobile", u.get("mobile"));
                acc.add(v);
            }
            return Shapes.of("RechargeData", map("is_have", acc.isEmpty() ? 0 : 1, "staffs", Goods.staff(s, null),
                    "account", acc.isEmpty() ? null : acc, "tips", s.table("recharge_tips")));
        });
        invoices(s);
    }

    private static void invoices(StubServer s) {
        s.on("api/user/billLists", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Goods.reversed(s.where("orders", "user_id", r.user().get("id")))) {
                if (num(o.get("status")) < 2 || num(o.get("status")) > 4) continue;
                Map<String, Object> inv = s.find("invoices", "order_id", o.get("id"));
                Map<String, Object> v = copy(o);
                v.put("order_id", str(o.get("id")));
                v.put("money", o.get("paid"));
                v.put("amount", o.get("paid"));
                v.put("accounts", o.get("lines_name"));
                v.put("created", o.get("created"));
                v.put("state", inv == null ? 0 : inv.get("state"));
                v.put("bill_id", inv == null ? "" : inv.get("id"));
                out.add(Shapes.of("InvoiceBean", v));
            }
            return r.slice(out);
        });
        s.on("api/bill/list", r -> Shapes.list("InvoiceBean", r.slice(Goods.reversed(s.where("invoices", "user_id", r.user().get("id"))))));
        s.on("api/user/addReceipt", r -> {
            Map<String, Object> u = r.user();
            String title = r.need("bill_start");
            int billType = (int) num(r.need("bill_type"));
            if (billType == 2 && r.get("tax_num").isEmpty()) throw new Fail(4001, "请填写纳税人识别号");
            Map<String, Object> inv;
            Map<String, Object> o;
            if (!r.get("bill_id").isEmpty()) {
                inv = Accounts.own(s, "invoices", r.get("bill_id"), u);
                if (num(inv.get("state")) == 3) throw new Fail(4001, "该发票已开具");
                o = s.find("orders", "id", inv.get("order_id"));
            } else {
                o = s.find("orders", "id", r.need("order_id"));
                if (o == null || !str(o.get("user_id")).equals(str(u.get("id")))) throw new Fail(4004, "订单不存在");
                if (num(o.get("status")) < 2 || num(o.get("status")) > 4) throw new Fail(4001, "订单未支付，不能开票");
                if (s.find("invoices", "order_id", o.get("id")) != null) throw new Fail(4001, "该订单已申请发票");
                inv = s.insert("invoices", map("user_id", u.get("id"), "order_id", str(o.get("id"))));
            }
            Map<String, Object> area = s.find("areas", "id", r.get("area_id"));
            Map<String, Object> city = s.find("areas", "id", r.get("city_id"));
            inv.putAll(map("bill_id", inv.get("id"), "order_sn", o.get("order_sn"), "money", o.get("paid"),
                    "all_money", o.get("all_money"), "amount", o.get("paid"), "accounts", o.get("lines_name"),
                    "lines_name", o.get("lines_name"), "staff_style", str(o.get("staff_style")), "state", 1,
                    "style", num(r.need("style")), "bill_style", num(r.need("style")), "bill_type", billType,
                    "bill_start", title, "tax_num", r.get("tax_num"), "phone", r.get("phone"), "area", r.get("fp_address"),
                    "area_name", area == null ? "" : area.get("name"), "city_name", city == null ? "" : city.get("name"),
                    "created", now(), "fp_ext", java.util.Arrays.asList(r.get("name"), r.get("fp_bank"), r.get("fp_bank_account"))));
            return new Reply("发票申请已提交", "");
        });
    }
}
