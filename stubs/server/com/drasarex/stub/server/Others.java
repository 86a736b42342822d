// Stand-in for the app's server: selling (publishing), contracts, feedback tickets with replies and
// ratings, the message tab and the IM user call.
package com.drasarex.stub.server;

import com.drasarex.stub.server.StubServer.Fail;
import com.drasarex.stub.server.StubServer.Raw;
import com.drasarex.stub.server.StubServer.Reply;
import com.drasarex.stub.server.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.drasarex.stub.server.StubServer.copy;
import static com.drasarex.stub.server.StubServer.date;
import static com.drasarex.stub.server.StubServer.map;
import static com.drasarex.stub.server.StubServer.now;
import static com.drasarex.stub.server.StubServer.num;
import static com.drasarex.stub.server.StubServer.str;

@SuppressWarnings("unchecked")
final class Others {
    private Others() {}

    static void register(StubServer s) {
        sell(s);
        contracts(s);
        tickets(s);
        // The message tab's own rows (MessageFragment): type 1 收藏动态 (the user's collected goods whose
        // price fell below the collected price count as news, api/im/collectLog), type 2 资讯 (the
        // posts, api/im/infos); name and icon from message_types, the latest entry as title and time
        // (with none: "暂无消息", now).
        s.on("api/im/index", r -> {
            String uid = str(r.user().get("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : s.table("message_types")) {
                String title = "暂无消息";
                long time = 0;
                int number = 0;
                if (num(t.get("type")) == 1) {
                    for (Map<String, Object> c : s.where("collects", "user_id", uid)) {
                        Map<String, Object> g = Goods.goods(s, str(c.get("solesn")));
                        if (g == null) continue;
                        boolean fell = StubServer.dbl(g.get("goods_price")) < StubServer.dbl(c.get("price"));
                        if (fell) number++;
                        title = Goods.title(g) + (fell ? " 降价了" : " 已收藏");
                        time = num(c.get("time"));
                    }
                } else {
                    List<Map<String, Object>> posts = s.table("posts");
                    if (!posts.isEmpty()) {
                        Map<String, Object> p = posts.get(posts.size() - 1);
                        title = str(p.get("post_title"));
                        time = StubServer.seconds(str(p.get("post_date")));
                    }
                }
                Map<String, Object> v = copy(t);
                v.put("number", number);
                v.put("title", title);
                v.put("tip", "");
                v.put("time", String.valueOf(time == 0 ? now() : time));
                out.add(Shapes.of("MessageBean", v));
            }
            return out;
        });
        // The app decrypts this answer with a key pair the stand-in does not have: it gets the
        // plain ImUserBean fields. The IM stand-in takes the token they make (user_id names the user).
        s.on("api/im/createUser", r -> {
            Map<String, Object> u = r.user();
            String ts = String.valueOf(now()), rnd = StubServer.md5(ts + s.random.nextLong()).substring(0, 8);
            return map("user_id", str(u.get("id")), "accid", "stub", "access_token", "", "timestamp", ts,
                    "random", rnd, "signature", StubServer.md5(u.get("id") + ts + rnd), "secret", "");
        });
    }

    private static void sell(StubServer s) {
        s.on("api/buy/getBuyBaseinfos", r -> {
            Map<String, Object> b = copy(s.obj("buy_base"));
            for (String k : new String[]{"brand_ke_fu", "copyright_ke_fu", "patent_ke_fu"}) {
                Map<String, Object> st = copy(Goods.staff(s, b.get(k)));
                st.put("uid", num(st.get("uid")));
                b.put(k, st);
            }
            return Shapes.of("BuyBaseInfos", b);
        });
        String[][] kinds = {{"api/sell/sellBrand", "1", "reg_number", "term"}, {"api/sell/sellPatent", "3", "reg_number", "accounts"},
                {"api/sell/sellCopyRight", "4", "goods_name", "goods_industry"}};
        for (String[] k : kinds) {
            s.on(k[0], r -> {
                Map<String, Object> u = r.user();
                String phone = Accounts.phone(r, "phone");
                Map<String, Object> rec = map("user_id", u.get("id"), "staff_style", k[1], "phone", phone, k[2], r.need(k[2]), k[3], r.need(k[3]),
                        "expected_price", r.need("goods_price"), "goods_price", r.get("goods_price"), "state", "1", "created_at", date(now()));
                for (String f : new String[]{"reg_number", "accounts", "goods_type", "goods_name", "goods_industry", "term"}) {
                    rec.putIfAbsent(f, r.get(f));
                }
                if (str(rec.get("accounts")).isEmpty()) rec.put("accounts", rec.get(k[1].equals("4") ? "goods_name" : "reg_number"));
                s.insert("sells", rec).put("solesn", s.serial("S"));
                List<String> ids = new ArrayList<>();
                for (Map<String, Object> m : s.where("sells", "user_id", u.get("id"))) ids.add(str(m.get("id")));
                return new Reply("发布成功，请等待审核", map("lists", ids, "total", ids.size()));
            });
        }
        s.on("api/sell/lists", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Goods.reversed(s.where("sells", "user_id", r.user().get("id")))) {
                if (!r.get("staff_style").isEmpty() && !r.get("staff_style").equals(str(m.get("staff_style")))) continue;
                Map<String, Object> v = copy(m);
                if (str(m.get("staff_style")).equals("1")) v.put("term", "第" + m.get("term") + "类 ");
                out.add(v);
            }
            return Shapes.list("MySellListData", r.slice(out));
        });
    }

    // ---------------------------------------------------------------- contracts

    /** The user's contract named by contract_id, or a 4004 answer. */
    private static Map<String, Object> contract(StubServer s, Req r) {
        Map<String, Object> c = s.find("contracts", "id", r.need("contract_id"));
        if (c == null || !str(c.get("user_id")).equals(str(r.user().get("id")))) throw new Fail(4004, "合同不存在");
        return c;
    }

    private static Map<String, Object> next(Map<String, Object> c) {
        Object n = c.get("next");
        if (n == null) c.put("next", n = map());
        return (Map<String, Object>) n;
    }

    private static void contracts(StubServer s) {
        s.on("api/contract/lists", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("contracts", "user_id", r.user().get("id"))) {
                Map<String, Object> v = copy(c);
                v.put("viewpdf_url", r.base() + "stub/contract?action=view&contract_id=" + c.get("id"));
                out.add(Shapes.of("ContractBean", v));
            }
            return out;
        });
        s.on("api/contract/getInfo", r -> {
            Map<String, Object> c = contract(s, r);
            Map<String, Object> n = copy(next(c));
            n.put("sign_status", c.get("sign_status"));
            n.put("sign_level", c.get("sign_level"));
            return Shapes.of("ContractInfoBean", map("main_list", c, "next_list", n, "cert_type", s.obj("cert_type")));
        });
        // the address of the agreement page, which the app's pop-up opens in its web view
        s.on("api/contract/getAgreement", r -> r.base() + "api/help/contract?contract_id=" + contract(s, r).get("id"));
        s.on("api/contract/confirmAgreement", r -> {
            contract(s, r).put("terms_agreement", "1");
            return new Reply("已同意协议", "");
        });
        for (String path : new String[]{"api/contract/authThreeSendMsg", "api/contract/authFourSendMsg"}) {
            s.on(path, r -> {
                Map<String, Object> c = contract(s, r);
                String phone = Accounts.phone(r, "phone");
                String idcard = r.need("idcard").toUpperCase();
                if (!Accounts.idCardValid(idcard)) throw new Fail(4001, "身份证号码有误");
                Map<String, Object> n = next(c);
                n.putAll(map("name", r.need("name"), "idcard", idcard, "phone", phone, "id_type", "0"));
                if (path.endsWith("FourSendMsg")) n.put("bank_card", r.need("bankcard"));
                Accounts.sendCode(s, phone, "contract");
                return new Reply("验证码已发送", "");
            });
        }
        s.on("api/contract/authVerify", r -> {
            Map<String, Object> c = contract(s, r);
            Map<String, Object> n = next(c);
            if (str(n.get("phone")).isEmpty()) throw new Fail(4001, "请先获取验证码");
            Accounts.checkCode(s, str(n.get("phone")), r.get("vcode"));
            n.put("transaction_id", s.serial("T"));
            c.put("sign_status", 3);
            return new Reply("身份校验通过", "");
        });
        s.on("api/contract/uploadIdPhoto", r -> {
            Map<String, Object> c = contract(s, r);
            for (String k : new String[]{"front_url", "back_url", "hold_url"}) next(c).put(k, r.need(k));
            c.put("sign_status", 4);
            return new Reply("证件已上传，请等待审核", "");
        });
        s.on("api/contract/confirmContract", r -> {
            Map<String, Object> c = contract(s, r);
            if (num(c.get("sign_status")) != 7) throw new Fail(4001, "当前合同状态不可确认");
            String phone = str(next(c).get("phone"));
            Accounts.checkCode(s, phone.isEmpty() ? str(r.user().get("mobile")) : phone, r.get("code"));
            c.put("sign_status", 0);
            return new Reply("确认成功", "");
        });
        s.on("api/contract/getHighVerify", r -> r.base() + "stub/contract?action=verify&contract_id=" + contract(s, r).get("id"));
        s.on("api/contract/getContractUrl", r -> r.base() + "stub/contract?action=sign&contract_id=" + contract(s, r).get("id"));
        s.on("api/contract/getViewPdfUrl", r -> r.base() + "stub/contract?action=view&contract_id=" + contract(s, r).get("id"));
        // The signing pages of the e-sign service: opening the verify page passes the check,
        // opening the sign page signs.
        s.on("stub/contract", r -> {
            Map<String, Object> c = s.must("contracts", "id", r.need("contract_id"), "合同");
            String action = r.get("action");
            if (action.equals("verify") && num(c.get("sign_status")) != 1) c.put("sign_status", 0);
            boolean signs = action.equals("sign") && num(c.get("sign_status")) == 0;
            if (signs) {
                c.put("sign_status", 1);
                c.put("sign_time", date(now()));
            }
            // the page hands back to the app's JS bridge once it has signed
            return Raw.html("合同 " + c.get("contract_number") + "（替身）", "<p>" + c.get("for_display") + "</p><p>签署状态："
                    + (num(c.get("sign_status")) == 1 ? "已签署 " + c.get("sign_time") : "待签署") + "</p>"
                    + (signs ? "<script>window.app && app.toContract()</script>" : ""));
        });
    }

    // ---------------------------------------------------------------- feedback

    private static final String[] TICKET_STATES = {"全部", "待受理", "受理中", "已完结"};

    private static Map<String, Object> ticketView(Map<String, Object> t) {
        Map<String, Object> v = copy(t);
        v.put("created_at_format", date(num(t.get("created"))));
        v.put("created_at", date(num(t.get("created"))));
        v.put("ticket_state", str(t.get("state")));
        v.put("ticket_state_name", TICKET_STATES[(int) num(t.get("state"))]);
        return v;
    }

    private static Map<String, Object> ticket(StubServer s, Req r) {
        return Accounts.own(s, "tickets", r.need("id"), r.user());
    }

    private static Object appraise(StubServer s, Req r) {
        Map<String, Object> t = ticket(s, r);
        if (num(t.get("state")) == 3) throw new Fail(4001, "该工单已评价");
        t.putAll(map("state", 3, "solve_result", num(r.need("solve_result")), "appraisal", num(r.need("appraisal")),
                "service_attitude", num(r.get("service_attitude")), "remark", r.get("content")));
        return new Reply("评价成功", map("id", t.get("id"), "state", 3));
    }

    private static void tickets(StubServer s) {
        s.on("api/addSuggest", r -> {
            String content = r.need("content");
            Map<String, Object> u = r.userOrNull();
            int type = (int) Math.max(1, num(r.get("type")));
            List<Object> names = (List<Object>) s.data.get("suggest_types");
            s.insert("tickets", map("user_id", u == null ? "" : u.get("id"), "ticket_no", s.serial("GD"),
                    "title", content.length() > 20 ? content.substring(0, 20) + "…" : content, "content", content,
                    "type_name", names.get(Math.min(type, names.size()) - 1), "touch", r.get("touch"), "uname", r.get("uname"),
                    "state", 1, "created", now(), "notices", new ArrayList<>()));
            return new Reply("提交成功，感谢您的反馈", null);
        });
        // The ticket form: type 1 服务人员 (staff), 2 功能建议, 3 订单问题 (order_sn, staff optional);
        // the type names are the ones the detail screen tells apart.
        s.on("api/ticket/store", r -> {
            Map<String, Object> u = r.user();
            int type = (int) num(r.need("type"));
            if (type < 1 || type > 3) throw new Fail(4001, "反馈类型错误");
            String title = r.need("title");
            String content = r.need("content");
            if (!r.get("phone").matches("1\\d{10}")) throw new Fail(4001, "手机号格式不正确");
            if (type == 1) r.need("staff");
            String orderNo = "";
            if (type == 3) {
                Map<String, Object> o = s.find("orders", "order_sn", r.need("order_sn"));
                if (o == null || !str(o.get("user_id")).equals(str(u.get("id")))) throw new Fail(4004, "订单不存在");
                orderNo = str(o.get("order_sn"));
            }
            Map<String, Object> t = s.insert("tickets", map("user_id", u.get("id"), "ticket_no", s.serial("GD"), "title", title, "content", content,
                    "type_name", new String[]{"投诉", "建议", "售后"}[type - 1], "org", "客服中心", "order_no", orderNo,
                    "staff_name", r.get("staff"), "phone", r.get("phone"), "file", r.get("file"), "avatar", u.get("avatar"),
                    "state", 1, "created", now(), "notices", new ArrayList<>()));
            return new Reply("提交成功", map("id", t.get("id"), "ticket_no", t.get("ticket_no")));
        });
        s.on("api/ticket/index", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : Goods.reversed(s.where("tickets", "user_id", r.user().get("id")))) {
                if (r.get("state").matches("0?") || r.get("state").equals(str(t.get("state")))) out.add(Shapes.of("TicketBean", ticketView(t)));
            }
            return r.slice(out);
        });
        s.on("api/ticket/particulars", r -> {
            Map<String, Object> t = ticket(s, r);
            Map<String, Object> info = Shapes.of("TicketInfoBean", ticketView(t));
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> n : (List<Map<String, Object>>) t.get("notices")) {
                Map<String, Object> v = copy(n);
                v.put("ticket_id", str(t.get("id")));
                v.put("ticket_state", str(t.get("state")));
                v.put("created_at_format", v.get("created_at"));
                notes.add(v);
            }
            Map<String, Object> out = copy(info);
            out.put("ticket_info", info);
            out.put("notices", Shapes.of("NoticesBean", map("pagination", map("page", r.page(), "per_page", r.size(), "total", notes.size()),
                    "ticket_notices", r.slice(notes))));
            return out;
        });
        s.on("api/ticket/store_user_reply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = ticket(s, r);
            if (num(t.get("state")) == 3) throw new Fail(4001, "工单已完结");
            // words or pictures: a reply of pictures alone has an empty content
            if (r.get("file").isEmpty()) r.need("content");
            Map<String, Object> notice = map("id", String.valueOf(((List<?>) t.get("notices")).size() + 1),
                    "content", r.get("content"), "file", r.get("file"), "operator", u.get("user_nicename"),
                    "avatar", u.get("avatar"), "type", 2, "created_at", date(now()));
            ((List<Object>) t.get("notices")).add(notice);
            // the app reads a success only with data (the new reply)
            return new Reply("回复成功", notice);
        });
        s.on("api/ticket/store_appraise", r -> appraise(s, r));
        s.on("api/v1/ticket/store_appraise", r -> appraise(s, r));
        s.on("api/ticket/get_order_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Goods.reversed(s.where("orders", "user_id", r.user().get("id")))) {
                out.add(Shapes.of("FeedOrderList", map("lines_name", o.get("lines_name"), "order_sn", o.get("order_sn"),
                        "goods_name", o.get("lines_name"), "type", o.get("staff_style"))));
            }
            return out;
        });
    }
}
