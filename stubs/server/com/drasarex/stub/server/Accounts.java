// Stand-in for the app's server: accounts, SMS codes, profile, passwords, addresses, bank cards,
// real-name certification, uploads and promotion.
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
import static com.drasarex.stub.server.StubServer.dbl;
import static com.drasarex.stub.server.StubServer.map;
import static com.drasarex.stub.server.StubServer.money;
import static com.drasarex.stub.server.StubServer.now;
import static com.drasarex.stub.server.StubServer.str;

@SuppressWarnings("unchecked")
final class Accounts {
    private Accounts() {}

    static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
    static String phone(Req r, String key) {
        String m = r.need(key);
        if (!m.matches("^1\\d{10}$")) throw new Fail(4001, "手机号格式不正确");
        return m;
    }

    /** Checks (and uses up) the last code sent to the phone. */
    static void checkCode(StubServer s, String phone, String code) {
        String[] e = s.sms.get(phone);
        if (code.isEmpty()) throw new Fail(4001, "请输入验证码");
        if (e == null || !e[1].equals(code)) throw new Fail(4001, "验证码错误");
        s.sms.remove(phone);
    }

    /** Issues a code to the phone and logs it as "SMS <phone> <type> <code>". */
    static void sendCode(StubServer s, String phone, String type) {
        // Nothing reaches the phone in this stub. The code only goes to standard output and into
        // s.sms, which keeps one code per phone, so a new code replaces the last, and stub/sms
        // reads it back.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.sms.put(phone, new String[]{type, code});
        System.out.println("SMS " + phone + " " + type + " " + code);
    }

    static Map<String, Object> byMobile(StubServer s, String mobile) {
        Map<String, Object> u = s.find("users", "mobile", mobile);
        return u != null ? u : s.find("users", "user_login", mobile);
    }

    /** UserInfoBean of the user, with counts from the stand-in's state. */
    static Map<String, Object> info(StubServer s, Map<String, Object> u) {
        Map<String, Object> v = copy(u);
        String id = str(u.get("id"));
        int coupons = 0;
        for (Map<String, Object> c : s.where("user_coupons", "user_id", id)) {
            if (Orders.couponState(c) == 0) coupons++;
        }
        int[] sells = new int[5];
        for (Map<String, Object> m : s.where("sells", "user_id", id)) sells[(int) StubServer.num(m.get("staff_style")) % 5]++;
        double rebate = 0;
        for (Map<String, Object> g : extendOrders(s, id)) rebate += dbl(g.get("sup_rebate"));
        Map<String, Object> auth = s.find("auths", "uid", id);
        v.put("collect_count", s.where("collects", "user_id", id).size());
        v.put("history_count", s.where("histories", "user_id", id).size());
        v.put("coupon_count", coupons);
        v.put("brand_count", sells[1]);
        v.put("patent_count", sells[3]);
        v.put("copyright_count", sells[4]);
        v.put("total_extend", money(rebate));
        v.put("is_pay_pass", str(u.get("pay_pass")).isEmpty() ? 0 : 1);
        v.put("is_user_pass", str(u.get("password")).isEmpty() ? 0 : 1);
        v.put("authentication", auth == null ? 0 : auth.get("status"));
        return Shapes.of("UserInfoBean", v);
    }

    static Reply loggedIn(StubServer s, Map<String, Object> u, String msg) {
        return new Reply(msg, map("token", s.login(u), "userInfo", info(s, u)));
    }

    static Map<String, Object> newUser(StubServer s, String mobile, String password) {
        return s.insert("users", map("user_login", mobile, "mobile", mobile, "password", password, "pay_pass", "",
                "user_nicename", "用户" + mobile.substring(7), "avatar", "", "available", "0.00", "freeze", "0.00",
                "user_group", 1, "user_status", 1, "created", now()));
    }

    /** Paid orders of the users the user brought in, as GeneralizeMoney records. */
    static List<Map<String, Object>> extendOrders(StubServer s, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> guest : s.where("users", "sup_id", uid)) {
            for (Map<String, Object> o : s.where("orders", "user_id", guest.get("id"))) {
                if (StubServer.num(o.get("status")) < 2 || StubServer.num(o.get("status")) > 4) continue;
                Map<String, Object> g = copy(o);
                g.put("mobile", guest.get("mobile"));
                g.put("avatar", guest.get("avatar"));
                g.put("user_id", guest.get("id"));
                g.put("create_time", guest.get("created") == null ? "" : date(StubServer.num(guest.get("created"))));
                g.put("sup_id", uid);
                g.put("accounts", o.get("lines_name"));
                g.put("sup_rebate", money(dbl(o.get("paid")) * 0.05));
                out.add(Shapes.of("GeneralizeMoney", g));
            }
        }
        return out;
    }

    /** GB 11643 check digit of an 18-character identity card number. */
    static boolean idCardValid(String id) {
        if (!id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static void register(StubServer s) {
        s.on("api/getTicket", r -> map("ticket", s.data.get("captcha_appid")));
        s.on("api/sendSms", r -> {
            String phone = phone(r, "phone");
            String type = r.need("type");
            Map<String, Object> u = byMobile(s, phone);
            if (type.equals("1012") && u != null) throw new Fail(4001, "该手机号已注册");
            if ((type.equals("1010") || type.equals("1002")) && u == null) throw new Fail(4001, "该手机号未注册");
            if (type.equals("1020")) {
                // the exclusive transfer account itself, not a code
                Map<String, Object> a = s.find("special_accounts", "special_id", r.need("special_id"));
                if (a == null) throw new Fail(4004, "专属账号不存在");
                String text = "您的专属充值账号：户名" + a.get("account_name") + "，开户行" + a.get("account_bank")
                        + "，账号" + a.get("special_account");
                s.insert("sms_texts", map("phone", phone, "type", type, "text", text, "time", now()));
                // The account text is stored in sms_texts and printed. It is not sent to the
                // phone.
                System.out.println("SMS " + phone + " " + type + " " + text);
                return new Reply("专属账号已发送至您的手机", "");
            }
            sendCode(s, phone, type);
            return new Reply("验证码已发送", "");
        });
        s.on("stub/sms", r -> {
            String[] e = s.sms.get(r.need("phone"));
            if (e == null) throw new Fail(4004, "没有发往该手机号的验证码");
            return map("phone", r.get("phone"), "type", e[0], "code", e[1]);
        });
        s.on("api/doLoginByAccout", r -> {
            String name = r.need("username");
            String password = r.need("password");
            Map<String, Object> u = byMobile(s, name);
            if (u == null || !password.equals(u.get("password"))) throw new Fail(4001, "账号或密码错误");
            return loggedIn(s, notLoggedOff(u), "登录成功");
        });
        s.on("api/doLoginByMobile", r -> {
            String mobile = phone(r, "mobile");
            checkCode(s, mobile, r.get("code"));
            Map<String, Object> u = byMobile(s, mobile);
            return loggedIn(s, u != null ? notLoggedOff(u) : newUser(s, mobile, ""), "登录成功");
        });
        s.on("api/reg", r -> {
            String mobile = phone(r, "mobile");
            String password = r.need("password");
            if (!password.matches(PASSWORD)) throw new Fail(4001, "密码须为8-18位字母和数字的组合");
            if (byMobile(s, mobile) != null) throw new Fail(4001, "该手机号已注册");
            checkCode(s, mobile, r.get("code"));
            return loggedIn(s, newUser(s, mobile, password), "注册成功");
        });
        s.on("api/userRefreshToken", r -> {
            r.user();
            return new Reply("登录有效", null);
        });
        s.on("api/refreshUser", r -> info(s, r.user()));
        s.on("api/startAppUp", r -> Shapes.of("LoginOutInfoObj", map("uuid_list", new ArrayList<>())));
        s.on("api/get_app_icon", r -> map("tag", s.data.get("app_icon_tag")));
        s.on("api/updateJpushId", r -> {
            r.user().put("jpush_id", r.need("jpush_id"));
            return null;
        });
        s.on("api/verifyPhone", r -> {
            Map<String, Object> u = r.user();
            String mobile = phone(r, "mobile");
            if (!mobile.equals(u.get("mobile"))) throw new Fail(4001, "手机号与当前账号不一致");
            checkCode(s, mobile, r.get("code"));
            return new Reply("验证成功", "");
        });
        s.on("api/user/updatePhone", r -> {
            Map<String, Object> u = r.user();
            String mobile = phone(r, "mobile");
            if (byMobile(s, mobile) != null) throw new Fail(4001, "该手机号已被使用");
            checkCode(s, mobile, r.get("code"));
            if (str(u.get("user_login")).equals(u.get("mobile"))) u.put("user_login", mobile);
            u.put("mobile", mobile);
            return new Reply("手机号修改成功", "");
        });
        s.on("api/user/updatePwd", r -> {
            String mobile = phone(r, "mobile");
            String password = r.need("user_pass");
            if (!password.matches(PASSWORD)) throw new Fail(4001, "密码须为8-18位字母和数字的组合");
            Map<String, Object> u = byMobile(s, mobile);
            if (u == null) throw new Fail(4001, "该手机号未注册");
            checkCode(s, mobile, r.get("code"));
            u.put("password", password);
            return new Reply("密码修改成功", "");
        });
        s.on("api/user/updatePayPass", r -> {
            Map<String, Object> u = r.user();
            String mobile = phone(r, "mobile");
            String pass = r.need("pay_pass");
            if (!pass.matches("^\\d{6}$")) throw new Fail(4001, "支付密码须为6位数字");
            if (!mobile.equals(u.get("mobile"))) throw new Fail(4001, "手机号与当前账号不一致");
            checkCode(s, mobile, r.get("code"));
            u.put("pay_pass", pass);
            return new Reply("支付密码设置成功", "");
        });
        s.on("api/user/verifyPwd", r -> {
            checkPayPass(r.user(), r.need("pay_pass"));
            return new Reply("验证成功", "");
        });
        s.on("api/user/isLogOff", r -> map("is_logoff", StubServer.num(r.user().get("is_logoff"))));
        // The checks the cancellation page lists: nothing left in the account, no order still open.
        s.on("api/user/logOff", r -> {
            Map<String, Object> u = r.user();
            if (dbl(u.get("available")) != 0 || dbl(u.get("freeze")) != 0) throw new Fail(4001, "账户余额或冻结资金不为0，无法注销");
            for (Map<String, Object> o : s.where("orders", "user_id", u.get("id"))) {
                long st = StubServer.num(o.get("status"));
                if (st == 1 || st == 2 || st == 3 || StubServer.num(o.get("apply_refund")) == 1) throw new Fail(4001, "账号内有未完成的订单，无法注销");
            }
            u.put("is_logoff", 1);
            return new Reply("注销申请已提交", "");
        });
        s.on("api/user/updateAvatar", r -> {
            r.user().put("avatar", r.need("img"));
            return new Reply("头像修改成功", "");
        });
        s.on("api/uploadFile", r -> upload(s, r));
        s.on("api/user/uploadAvatar", r -> upload(s, r));
        s.on("stub/file/*", r -> {
            Object[] f = (Object[]) s.obj("files").get(r.path.substring("stub/file/".length()));
            if (f == null) throw new Fail(4004, "文件不存在");
            return new Raw((String) f[0], (byte[]) f[1]);
        });
        // Every stub/img path answers with the same fixed PNG, whatever name is asked for.
        s.on("stub/img/*", r -> new Raw("image/png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")));
        addresses(s);
        banks(s);
        s.on("api/user/getAuthInfo", r -> {
            Map<String, Object> a = s.find("auths", "uid", r.user().get("id"));
            if (a == null) throw new Fail(4001, "尚未提交实名认证");
            return Shapes.of("CertificateHome", a);
        });
        // A submission waits for the back office (status 1 待审核, see stub/review); a person's
        // completed certification stands, a company may send changed data for review again.
        s.on("api/user/userAuth", r -> {
            Map<String, Object> u = r.user();
            int type = (int) StubServer.num(r.need("identify_type"));
            String name = r.get("realname");
            String idcard = r.get("idcard").toUpperCase();
            if (name.isEmpty()) throw new Fail(4001, type == 1 ? "请填写真实姓名" : "请填写企业名称");
            if (idcard.isEmpty()) throw new Fail(4001, type == 1 ? "请填写身份证号" : "请填写统一社会信用代码");
            Map<String, Object> a = map("uid", u.get("id"), "identify_type", type, "realname", name, "idcard", idcard,
                    "phone", u.get("mobile"), "create_time", now(), "create_time_string", date(now()),
                    "status", 1, "status_string", "待审核", "auth_reason", "");
            for (String k : type == 1 ? new String[]{"picture_1", "picture_2", "picture_3"} : new String[]{"company_identify"}) {
                if (r.get(k).isEmpty()) throw new Fail(4001, type == 1 ? "请上传身份证照片" : "请上传营业执照");
                a.put(k, r.get(k));
            }
            Map<String, Object> old = s.find("auths", "uid", u.get("id"));
            if (old != null && StubServer.num(old.get("status")) == 1) throw new Fail(4001, "认证资料审核中，请勿重复提交");
            if (old != null && StubServer.num(old.get("status")) == 2 && type == 1) throw new Fail(4001, "已完成实名认证");
            s.table("auths").remove(old);
            s.insert("auths", a);
            return new Reply("认证资料已提交，请等待审核", "待审核");
        });
        // Stand-in only: the back office reviews what the user's phone has waiting. A
        // certification passes when a person's ID number has a right check digit (a company's
        // credit code is 18 characters); photos of a contract's signer (4 审核中) pass; an
        // invoice applied for (1) is issued (3) with its scan.
        s.on("stub/review", r -> {
            Map<String, Object> u = byMobile(s, r.need("phone"));
            if (u == null) throw new Fail(4004, "用户不存在");
            Map<String, Object> a = s.find("auths", "uid", u.get("id"));
            if (a != null && StubServer.num(a.get("status")) == 1) {
                boolean ok = StubServer.num(a.get("identify_type")) == 1 ? idCardValid(str(a.get("idcard")))
                        : str(a.get("idcard")).matches("[0-9A-Z]{18}");
                a.put("status", ok ? 2 : 3);
                a.put("status_string", ok ? "认证完成" : "认证失败");
                a.put("auth_reason", ok ? "" : StubServer.num(a.get("identify_type")) == 1 ? "身份证号码校验未通过" : "统一社会信用代码有误");
            }
            for (Map<String, Object> c : s.where("contracts", "user_id", u.get("id"))) {
                if (StubServer.num(c.get("sign_status")) == 4) c.put("sign_status", 7);
            }
            for (Map<String, Object> inv : s.where("invoices", "user_id", u.get("id"))) {
                if (StubServer.num(inv.get("state")) != 1) continue;
                inv.put("state", 3);
                inv.put("pics", java.util.Collections.singletonList(r.base() + "stub/img/invoice_" + inv.get("id") + ".png"));
            }
            return new Reply("审核完成", null);
        });
        s.on("api/user/myPosters", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = copy(s.obj("poster"));
            p.put("user_login", u.get("user_login"));
            p.put("mobile", u.get("mobile"));
            p.put("sup_id", u.get("id"));
            p.put("invite_url", r.base() + "stub/invite?sup=" + u.get("id"));
            return Shapes.of("Poster", p);
        });
        s.on("stub/invite", r -> Raw.html("邀请注册（替身）", "<p>邀请人编号 " + r.get("sup") + "</p>"));
        s.on("api/user/extendPay", r -> r.slice(extendOrders(s, str(r.user().get("id")))));
        s.on("api/user/extendUsers", r -> {
            String uid = str(r.user().get("id"));
            String status = r.get("status");
            List<Object> list = new ArrayList<>();
            int ordered = 0;
            int unordered = 0;
            for (Map<String, Object> g : s.where("users", "sup_id", uid)) {
                boolean has = false;
                for (Map<String, Object> o : s.where("orders", "user_id", g.get("id"))) {
                    has |= StubServer.num(o.get("status")) >= 2 && StubServer.num(o.get("status")) <= 4;
                }
                if (has) ordered++;
                else unordered++;
                if (status.equals("4") && !has || status.equals("1") && has) continue;
                list.add(Shapes.of("GeneralizeGuestListBean", map("avatar", g.get("avatar"), "mobile", g.get("mobile"),
                        "id", StubServer.num(g.get("id")), "is_ordered", has ? 1 : 0,
                        "create_time", date(StubServer.num(g.get("created"))))));
            }
            return map("ordered", ordered, "un_ordered", unordered, "user_list", r.slice(list));
        });
    }

    /** A cancelled account (api/user/logOff) logs in no more. */
    static Map<String, Object> notLoggedOff(Map<String, Object> u) {
        if (StubServer.num(u.get("is_logoff")) == 1) throw new Fail(4001, "该账号已注销");
        return u;
    }

    static void checkPayPass(Map<String, Object> u, String pass) {
        if (str(u.get("pay_pass")).isEmpty()) throw new Fail(4001, "请先设置支付密码");
        if (!pass.equals(u.get("pay_pass"))) throw new Fail(4001, "支付密码错误");
    }

    private static Object upload(StubServer s, Req r) {
        byte[] b = r.files.get("mypic");
        if (b == null) throw new Fail(4001, "缺少参数：mypic");
        String name = r.fileNames.get("mypic");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String key = s.serial("F") + ext;
        String type = ext.equals(".png") ? "image/png" : ext.matches("\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        s.obj("files").put(key, new Object[]{type, b});
        // Uploads are kept in the server's own memory under a serial key. Both pic and qiniu_url
        // point back at its stub/file/ path, which serves them.
        return map("name", name, "pic", "stub/file/" + key, "qiniu_url", r.base() + "stub/file/" + key, "size", String.valueOf(b.length));
    }

    private static void addresses(StubServer s) {
        s.on("api/user/addressLists", r -> {
            List<Map<String, Object>> list = new ArrayList<>(s.where("addresses", "user_id", r.user().get("id")));
            list.sort((a, b) -> Long.compare(StubServer.num(b.get("is_default")), StubServer.num(a.get("is_default"))));
            return Shapes.list("AddressBean", list);
        });
        s.on("api/user/addAddress", r -> {
            Map<String, Object> u = r.user();
            String name = r.need("name");
            String tel = phone(r, "phone");
            Map<String, Object> a = r.get("address_id").isEmpty() ? null : own(s, "addresses", r.get("address_id"), u);
            Map<String, Object> rec = map("user_id", u.get("id"), "name", name, "tel", tel, "address", r.need("detail"),
                    "is_default", r.get("is_default").equals("1") ? 1 : 0, "inputtime", now(), "status", 1);
            for (String level : new String[]{"province", "city", "area"}) {
                Map<String, Object> area = s.find("areas", "id", r.need(level));
                if (area == null) throw new Fail(4001, "请选择所在地区");
                rec.put(level, area.get("name"));
                rec.put(level + "_id", str(area.get("id")));
            }
            List<Map<String, Object>> mine = s.where("addresses", "user_id", u.get("id"));
            if (mine.isEmpty() || mine.size() == 1 && a != null) rec.put("is_default", 1);
            if (StubServer.num(rec.get("is_default")) == 1) mine.forEach(m -> m.put("is_default", 0));
            if (a != null) a.putAll(rec);
            else s.insert("addresses", rec);
            return new Reply("保存成功", "");
        });
        s.on("api/user/delAddress", r -> {
            s.table("addresses").remove(own(s, "addresses", r.need("address_id"), r.user()));
            return new Reply("删除成功", "");
        });
        s.on("api/getSpecialAreas", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : s.table("areas")) {
                out.add(map("area_id", a.get("id"), "area_name", a.get("name"), "parent_id", a.get("reid"), "area_type", a.get("level")));
            }
            return out;
        });
        s.on("api/getAreas", r -> Shapes.list("AreasBean2", s.table("areas")));
    }

    /** The card number's check digit (Luhn). */
    static boolean luhn(String card) {
        int sum = 0;
        for (int i = card.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = card.charAt(i) - '0';
            if (k % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The user's own record of the table, or a 4004 answer. */
    static Map<String, Object> own(StubServer s, String table, String id, Map<String, Object> u) {
        Map<String, Object> m = s.find(table, "id", id);
        if (m == null || !str(m.get("user_id")).equals(str(u.get("id")))) throw new Fail(4004, "记录不存在");
        return m;
    }

    private static void banks(StubServer s) {
        s.on("api/getAllBanks", r -> Shapes.list("BankInfo", s.table("banks")));
        s.on("api/user/bankLists", r -> Shapes.list("MyBankCard", s.where("cards", "user_id", r.user().get("id"))));
        s.on("api/user/addBank", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> auth = s.find("auths", "uid", u.get("id"));
            if (auth == null || StubServer.num(auth.get("status")) != 2) throw new Fail(4001, "请先完成实名认证");
            String holder = r.need("bank_account");
            String card = r.need("bank_card").replace(" ", "");
            if (!card.matches("\\d{12,19}")) throw new Fail(4001, "银行卡号格式不正确");
            Map<String, Object> bank = s.find("banks", "id", r.need("bankid"));
            if (bank == null) throw new Fail(4001, "请选择开户银行");
            String mobile = phone(r, "mobile");
            Map<String, Object> old = r.get("bid").isEmpty() ? null : own(s, "cards", r.get("bid"), u);
            if (old == null) checkCode(s, mobile, r.get("code"));
            boolean nameMatch = holder.equals(auth.get("realname"));
            // The card's review ends at once in this stub. It is judged only by the holder name
            // against the certified real name and by the Luhn check digit.
            boolean match = nameMatch && luhn(card);
            Map<String, Object> rec = map("user_id", u.get("id"), "uid", StubServer.num(u.get("id")), "bank_account", holder,
                    "bank_card", card, "bankid", StubServer.num(bank.get("id")), "bank_name", bank.get("bank_name"),
                    "bank_area", r.get("bank_area"), "bank_city", r.get("bank_city"), "branch_name", r.get("branch_name"),
                    "bank_phone", mobile, "create_time", date(now()), "bank_status", match ? 2 : 3,
                    "bank_reason", match ? "" : nameMatch ? "银行卡号校验未通过" : "开户名与实名认证信息不一致");
            if (old != null) old.putAll(rec);
            else s.insert("cards", rec);
            return new Reply(match ? "银行卡已添加" : "银行卡审核失败", match ? "审核通过" : "审核失败");
        });
        s.on("api/user/withdraw", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> card = own(s, "cards", r.need("bank_id"), u);
            if (StubServer.num(card.get("bank_status")) != 2) throw new Fail(4001, "该银行卡审核未通过,请使用其他银行卡");
            double amount = dbl(r.need("money"));
            if (amount <= 0) throw new Fail(4001, "请输入正确的提现金额");
            if (amount > dbl(u.get("available"))) throw new Fail(4001, "提现金额不能大于可提现金额");
            String mobile = phone(r, "mobile");
            if (!mobile.equals(u.get("mobile"))) throw new Fail(4001, "手机号与账号不一致");
            checkPayPass(u, r.need("pay_pass"));
            checkCode(s, mobile, r.get("code"));
            // held in freeze until the bank transfer is done
            u.put("available", money(dbl(u.get("available")) - amount));
            u.put("freeze", money(dbl(u.get("freeze")) + amount));
            String tail = str(card.get("bank_card")).replaceAll(".*(.{4})$", "$1");
            s.insert("capitals", map("user_id", u.get("id"), "capital_sn", s.serial("ZJ"), "action_name", "提现",
                    "sketch", "提现至" + card.get("bank_name") + "(" + tail + ")", "figure", money(amount),
                    "available", u.get("available"), "freeze", u.get("freeze"), "startdate", date(now()), "enddate", "",
                    "status", 1, "type", 2, "capital_type", 2, "capital_status", "处理中", "choose_bank", card.get("id"),
                    "bank_money", money(amount), "order_id", "", "users_id", StubServer.num(u.get("id"))));
            return new Reply("提现申请已提交", null);
        });
    }
}
