// Stand-in for the app's server: home and deal-tab data, listings of trademarks, international
// trademarks, patents and copyrights (search, filters, sort, detail), IP services, news,
// favourites and browsing history.
package com.drasarex.stub.server;

import com.drasarex.stub.server.StubServer.Fail;
import com.drasarex.stub.server.StubServer.Raw;
import com.drasarex.stub.server.StubServer.Reply;
import com.drasarex.stub.server.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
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
final class Goods {
    private Goods() {}

    static final String[] TABLES = {"marks", "patents", "copyrights"};

    /** A trademark, patent or copyright by solesn, or a service by id; null when there is none. */
    static Map<String, Object> goods(StubServer s, String key) {
        for (String t : TABLES) {
            Map<String, Object> g = s.find(t, "solesn", key);
            if (g != null) return g;
        }
        return s.find("services", "id", key);
    }

    static String title(Map<String, Object> g) {
        for (String k : new String[]{"accounts", "goods_name", "title"}) {
            if (!str(g.get(k)).isEmpty()) return str(g.get(k));
        }
        return "";
    }

    /** The staff record (StaffData) the item names, or the next one in turn. */
    static Map<String, Object> staff(StubServer s, Object id) {
        Map<String, Object> st = s.find("staffs", "uid", id);
        if (st == null) {
            List<Map<String, Object>> all = s.table("staffs");
            long n = num(s.data.getOrDefault("staff_turn", 0L));
            s.data.put("staff_turn", n + 1);
            st = all.get((int) (n % all.size()));
        }
        return Shapes.of("StaffData", st);
    }

    static long epoch(Object date) {
        String d = str(date);
        if (d.matches("\\d+")) return Long.parseLong(d);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(d).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The list bean of a trademark, patent, copyright or service (TrademarkBean, PatentBean, ...). */
    static Map<String, Object> item(StubServer s, Map<String, Object> g) {
        Map<String, Object> v = copy(g);
        switch (str(g.get("kind"))) {
            case "marks":
                if (num(g.get("market")) == 2) {
                    v.put("staff", staff(s, g.get("staff_id")));
                    v.put("goods_price", num(g.get("goods_price")));
                    v.put("reg_time", epoch(g.get("reg_time")));
                    v.put("created_at", epoch(g.get("created_at")));
                    v.put("old_goods_id", num(g.get("old_goods_id")));
                    return Shapes.of("InterTrademarkBean", v);
                }
                v.put("highlight", map("term", g.get("term_str")));
                return Shapes.of("TrademarkBean", v);
            case "patents":
                return Shapes.of("PatentBean", v);
            case "copyrights":
                return Shapes.of("CopyrightBean", v);
            default:
                // a service shown as goods (history): its name and picture under the goods' names
                v.putIfAbsent("accounts", g.get("title"));
                v.putIfAbsent("img", g.get("icon"));
                return Shapes.of("ServiceDetailData", v);
        }
    }

    static List<Object> items(StubServer s, List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : rows) out.add(item(s, g));
        return out;
    }

    /** Rows matching the request: keyword, option filters (key -> field by alias), price range, sort. */
    static List<Map<String, Object>> search(Req r, List<Map<String, Object>> rows, List<Map<String, Object>> groups,
                                            Map<String, String> alias, String... text) {
        List<String> keys = new ArrayList<>(alias.keySet());
        for (Map<String, Object> g : groups) keys.add(str(g.get("key")));
        String kw = r.get("keyword").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        next:
        for (Map<String, Object> row : rows) {
            if (!kw.isEmpty()) {
                boolean hit = false;
                for (String f : text) hit |= str(row.get(f)).toLowerCase().contains(kw);
                if (!hit) continue;
            }
            for (String k : keys) {
                String v = r.get(k);
                if (v.isEmpty() || k.equals("price") || k.equals("sort_type")) continue;
                String field = alias.getOrDefault(k, k);
                if (!Arrays.asList(v.split(",")).contains(str(row.get(field)))) continue next;
            }
            String[] range = r.get("price").split("-", -1);
            double price = dbl(row.get("goods_price"));
            if (range.length == 2 && (!range[0].isEmpty() && price < dbl(range[0]) || !range[1].isEmpty() && price >= dbl(range[1]))) continue;
            out.add(row);
        }
        Comparator<Map<String, Object>> order = Comparator.comparingLong(m -> -num(m.get("is_top")));
        switch (r.get("sort_type")) {
            case "1": order = Comparator.comparingDouble(m -> dbl(m.get("goods_price"))); break;
            case "2": order = Comparator.comparingDouble(m -> -dbl(m.get("goods_price"))); break;
            case "3": order = Comparator.comparingLong(m -> -epoch(m.get("created_at"))); break;
            default:
        }
        out.sort(order);
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> options(StubServer s, String name) {
        return (List<Map<String, Object>>) s.obj("options").getOrDefault(name, new ArrayList<>());
    }

    static List<Map<String, Object>> market(StubServer s, int market) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.table("marks")) {
            if (num(m.get("market")) == market) out.add(m);
        }
        return out;
    }

    static <T> List<T> first(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    /** The detail answer of a listing item: {detail, is_collect, collect_id, staff, recommend, im_*}. */
    private static Map<String, Object> detail(StubServer s, Req r, String table, String bean, String recBean) {
        Map<String, Object> g = s.must(table, "solesn", r.need("solesn"), "商品");
        g.put("hits", num(g.get("hits")) + 1);
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> c = null;
        if (u != null) {
            for (Map<String, Object> m : s.where("collects", "user_id", u.get("id"))) {
                if (str(m.get("solesn")).equals(str(g.get("solesn")))) c = m;
            }
        }
        Map<String, Object> staff = staff(s, g.get("staff_id"));
        Map<String, Object> d = copy(g);
        d.put("is_collect", c == null ? 0 : 1);
        d.put("staff_style", str(g.get("staff_style")));
        if (!d.containsKey("goods_images")) d.put("goods_images", table.equals("patents") ? str(g.get("img")) : Arrays.asList(g.get("img")));
        // Recommendations: the other items of the same market, a new batch on each call (换一批)
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> o : s.table(table)) {
            if (o != g && num(o.get("market")) == num(g.get("market"))) others.add(o);
        }
        long turn = num(s.data.getOrDefault("rec_turn", 0L));
        s.data.put("rec_turn", turn + 1);
        int size = Math.min(4, Math.max(1, others.size() - 1));
        List<Object> rec = new ArrayList<>();
        for (int k = 0; k < Math.min(size, others.size()); k++) {
            Map<String, Object> o = others.get((int) ((turn * size + k) % others.size()));
            Map<String, Object> x = copy(o);
            x.put("staff", staff(s, o.get("staff_id")));
            rec.add(Shapes.of(recBean, x));
        }
        return Shapes.of(bean, map("detail", d, "is_collect", c == null ? 0 : 1, "collect_id", c == null ? "" : c.get("id"),
                "staff", staff, "recommend", rec, "im_id", staff.get("im_id"),
                "im_goods_url", r.base() + "stub/goods?solesn=" + g.get("solesn"), "im_business", table));
    }

    static void register(StubServer s) {
        seed(s);
        home(s);
        listings(s);
        services(s);
        mine(s);
    }

    /** Marks each goods row with its table (kind) and staff style; again after each reset. */
    static void seed(StubServer s) {
        for (String t : TABLES) {
            for (Map<String, Object> g : s.table(t)) {
                g.put("kind", t);
                g.putIfAbsent("staff_style", t.equals("patents") ? 3 : t.equals("copyrights") ? 4 : num(g.get("market")) == 2 ? 10 : 1);
            }
        }
        for (Map<String, Object> g : s.table("services")) g.put("kind", "services");
    }

    private static void home(StubServer s) {
        s.on("api/packages/latest", r -> s.obj("version"));
        s.on("api/getStaffs", r -> staff(s, r.get("uid")));
        s.on("api/getBanner", r -> map("android_banner", banners(s, r.get("type").isEmpty() ? "1" : r.get("type"))));
        s.on("api/getAdSetting", r -> {
            Map<String, Object> groups = new LinkedHashMap<>();
            for (Map<String, Object> a : s.table("ads")) {
                ((List<Object>) groups.computeIfAbsent(str(a.get("group")), k -> new ArrayList<>())).add(a);
            }
            return Shapes.of("AdvertiseGroupBean", groups);
        });
        s.on("api/index", r -> {
            Map<String, Object> d = copy(s.obj("index"));
            Map<String, Object> ads = new LinkedHashMap<>();
            for (Map<String, Object> a : s.table("ads")) {
                ((List<Object>) ads.computeIfAbsent(str(a.get("group")), k -> new ArrayList<>())).add(a);
            }
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> sv : s.table("services")) {
                if (num(sv.get("is_hot")) > 0) {
                    Map<String, Object> h = copy(sv);
                    h.put("goods_name", sv.get("title"));
                    h.put("goods_price", sv.get("price"));
                    h.put("solesn", sv.get("id"));
                    hot.add(h);
                }
            }
            List<Object> news = new ArrayList<>();
            for (Map<String, Object> m : s.table("menus")) {
                Map<String, Object> n = copy(m);
                n.put("data", posts(r, first(s.where("posts", "term", m.get("term")), 3)));
                news.add(n);
            }
            d.put("inter_marks", first(items(s, market(s, 2)), 5));
            d.put("goods_brand_info", first(items(s, market(s, 1)), 5));
            d.put("goods_patent_info", first(items(s, s.table("patents")), 5));
            d.put("goods_bq_info", first(items(s, s.table("copyrights")), 5));
            d.put("android_banner", banners(s, "1"));
            d.put("android_jingang", ads.get("jingang"));
            d.put("advertise", ads.get("index_ad"));
            d.put("staffs", staff(s, null));
            d.put("hot_service", hot);
            d.put("news_data", news);
            return Shapes.of("IndexDataBean", d);
        });
        s.on("api/transaction/index", r -> Shapes.of("DealIndexBean", map("config", options(s, "deal"),
                "marks", first(items(s, market(s, 1)), 12), "patents", first(items(s, s.table("patents")), 12),
                "copyright", first(items(s, s.table("copyrights")), 12), "inter_marks", first(items(s, market(s, 2)), 12),
                "android_banner", banners(s, "1"))));
        s.on("api/getHotSearchs", r -> {
            Map<String, Object> groups = new LinkedHashMap<>();
            for (Map<String, Object> h : s.table("hot")) {
                ((List<Object>) groups.computeIfAbsent(str(h.get("group")), k -> new ArrayList<>())).add(h);
            }
            return Shapes.of("HotSearchBean", groups);
        });
        s.on("api/search/complete", r -> {
            String kw = r.need("keyword").toLowerCase();
            List<String> out = new ArrayList<>();
            for (String t : new String[]{"marks", "patents", "copyrights", "services"}) {
                for (Map<String, Object> g : s.table(t)) {
                    String name = title(g);
                    if (name.toLowerCase().contains(kw) && !out.contains(name) && out.size() < 10) out.add(name);
                }
            }
            return out;
        });
        s.on("api/getPosts", r -> {
            String kw = r.get("keyword");
            String term = r.get("term").isEmpty() ? str(s.table("menus").get(0).get("term")) : r.get("term");
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> p : s.table("posts")) {
                if (kw.isEmpty() ? str(p.get("term")).equals(term) : (str(p.get("post_title")) + p.get("post_content")).contains(kw)) posts.add(p);
            }
            return Shapes.of("InformationEntity", map("data", posts(r, r.slice(posts)), "menu_data", s.table("menus")));
        });
        s.on("stub/post", r -> {
            Map<String, Object> p = s.must("posts", "id", r.need("id"), "文章");
            return Raw.html(str(p.get("post_title")), "<p>" + p.get("post_content") + "</p>");
        });
        s.on("api/help/*", r -> {
            Object text = s.obj("help").get(r.path.substring("api/help/".length()));
            if (text == null) throw new Fail(4004, "页面不存在");
            String[] t = str(text).split("\n", 2);
            return Raw.html(t[0], "<p>" + (t.length > 1 ? t[1] : "") + "</p>");
        });
        s.on("api/getRedGifts", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> gift = null;
            for (Map<String, Object> c : s.table("coupons")) {
                if (str(c.get("gift")).equals(r.need("type"))) gift = c;
            }
            if (gift == null) throw new Fail(4004, "红包活动已结束");
            for (Map<String, Object> c : s.where("user_coupons", "user_id", u.get("id"))) {
                if (str(c.get("template")).equals(str(gift.get("code")))) {
                    return map("coupon", Shapes.of("DiscountData", Orders.coupon(s, c)), "is_received", "1");
                }
            }
            Map<String, Object> c = Orders.giveCoupon(s, u, gift);
            return new Reply("领取成功", map("coupon", Shapes.of("DiscountData", Orders.coupon(s, c)), "is_received", "0"));
        });
    }

    /** News posts as the app lists them: each links to its page unless it names its own. */
    private static List<Object> posts(Req r, List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            Map<String, Object> v = copy(p);
            if (str(p.get("article_url")).isEmpty()) v.put("article_url", r.base() + "stub/post?id=" + p.get("id"));
            out.add(v);
        }
        return out;
    }

    private static List<Map<String, Object>> banners(StubServer s, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.where("banners", "type", type)) out.add(Shapes.of("BannerBean", b));
        return out;
    }

    private static void listings(StubServer s) {
        Map<String, String> markAlias = map2("trems", "term", "country", "area", "area", "market");
        s.on("api/public/mark/options", r -> Shapes.list("OptionGroupBean", options(s, r.get("area").equals("2") ? "inter_mark" : "mark")));
        s.on("api/public/patent/options", r -> Shapes.list("OptionGroupBean", options(s, "patent")));
        s.on("api/public/copyright/options", r -> Shapes.list("OptionGroupBean", options(s, "copyright")));
        s.on("api/mark/search", r -> {
            if (r.get("area").isEmpty()) r.p.put("area", "1");
            String opts = r.get("area").equals("2") ? "inter_mark" : "mark";
            return r.pageOf(items(s, search(r, s.table("marks"), options(s, opts), markAlias,
                    "accounts", "feature", "reg_number", "term_str", "area_str")));
        });
        s.on("api/patent/search", r -> r.pageOf(items(s, search(r, s.table("patents"), options(s, "patent"), map2(),
                "accounts", "goods_industry_str", "reg_number", "goods_type_str"))));
        s.on("api/copyright/search", r -> r.pageOf(items(s, search(r, s.table("copyrights"), options(s, "copyright"), map2(),
                "goods_name", "goods_industry_str", "accounts"))));
        s.on("api/getAreaInfo", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.table("countries")) {
                // data_num: how many of the group's countries are chosen (the app shows "已选N项"); none yet
                out.add(Shapes.of("FiltrateAreaBean", map("id", c.get("id"), "name", c.get("name"), "child", c.get("child"), "data_num", 0)));
            }
            return out;
        });
        s.on("api/mark/detail", r -> detail(s, r, "marks", "DealBrandDeailGroup", "DealBrandRecommendData"));
        s.on("api/patent/detail", r -> detail(s, r, "patents", "DealPatentDetailGroupData", "DealPatentRecommendData"));
        s.on("api/copyright/detail", r -> detail(s, r, "copyrights", "DealCopyRightDetailGroupData", "DealCopyrightRecommendData"));
        s.on("stub/goods", r -> {
            Map<String, Object> g = goods(s, r.need("solesn"));
            if (g == null) throw new Fail(4004, "商品不存在");
            return Raw.html(title(g), "<p>" + g.get("solesn") + " ￥" + g.get("goods_price") + "</p>");
        });
        s.on("api/getBrandTerms", r -> {
            String parent = r.get("parent").isEmpty() ? "0" : r.get("parent");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("brand_terms", "parent", parent)) {
                Map<String, Object> v = copy(t);
                v.put("lists", Shapes.list("BrandCateBean", s.where("brand_terms", "parent", t.get("id"))));
                out.add(Shapes.of("BrandCateBean", v));
            }
            return r.p.containsKey("page") || r.p.containsKey("p") ? r.slice(out) : out;
        });
        s.on("api/getBrandTermsSearch", r -> {
            // the classes that hold a match, each with its matching groups and their matching goods
            String name = r.need("name");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.where("brand_terms", "parent", "0")) {
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> g : s.where("brand_terms", "parent", c.get("id"))) {
                    List<Map<String, Object>> goods = new ArrayList<>();
                    for (Map<String, Object> t : s.where("brand_terms", "parent", g.get("id"))) {
                        if (str(t.get("name")).contains(name)) goods.add(t);
                    }
                    if (goods.isEmpty() && str(g.get("name")).contains(name)) goods = s.where("brand_terms", "parent", g.get("id"));
                    if (goods.isEmpty()) continue;
                    Map<String, Object> v = copy(g);
                    v.put("lists", Shapes.list("BrandCateBean", goods));
                    groups.add(Shapes.of("BrandCateBean", v));
                }
                if (groups.isEmpty()) continue;
                Map<String, Object> v = copy(c);
                v.put("lists", groups);
                out.add(Shapes.of("BrandCateBean", v));
            }
            return out;
        });
        s.on("api/case/assess", r -> {
            String kw = r.need("keyword");
            int similar = 0;
            for (Map<String, Object> m : s.table("marks")) {
                String name = str(m.get("accounts"));
                if (!name.isEmpty() && (name.contains(kw) || kw.contains(name))) similar++;
            }
            return Shapes.of("CaseAssessBean", map("percent", (double) Math.max(5, 90 - 20 * similar), "count", String.valueOf(similar),
                    "tips", similar == 0 ? "未发现近似商标，注册成功率较高" : "发现" + similar + "件近似商标，建议调整商标名称",
                    "staff", staff(s, null)));
        });
        s.on("api/verifyService", r -> {
            String n = r.need("number");
            Map<String, Object> st = null;
            for (String k : new String[]{"card", "qq", "wechat", "phone"}) if (st == null) st = s.find("staffs", k, n);
            return Shapes.of("ServiceCheckResult", st == null
                    ? map("status", 0, "number", n, "prompt", "未查询到该工号，请谨防诈骗", "msg", "查询无结果")
                    : map("status", 1, "number", n, "prompt", "工号" + n + "为本平台认证顾问：" + st.get("name"), "msg", "认证顾问"));
        });
    }

    static Map<String, String> map2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put(kv[k], kv[k + 1]);
        return m;
    }

    // ---------------------------------------------------------------- services

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> caseOptions(StubServer s, String name) {
        return (List<Map<String, Object>>) s.obj("case_options").getOrDefault(name, new ArrayList<>());
    }

    /** The option item with that id in the (nested) list, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> option(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> o : list) {
            if (str(o.get("id")).equals(id)) return o;
            Object sub = o.get("lists");
            if (sub instanceof List) {
                Map<String, Object> f = option((List<Map<String, Object>>) sub, id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The price of a service with the chosen options: {total, "what was chosen"}. */
    @SuppressWarnings("unchecked")
    static Object[] price(StubServer s, Map<String, Object> service, Req r) {
        int n = Math.max(1, (int) num(r.get("number")));
        double each = dbl(service.get("real_price"));
        List<String> chosen = new ArrayList<>();
        String[][] lists = {{"country", "country"}, {"risk", "risks"}, {"serivce", "serivces"}};
        for (String[] l : lists) {
            for (String id : r.get(l[0]).split(",")) {
                Map<String, Object> o = id.isEmpty() ? null : option(caseOptions(s, l[1]), id);
                if (o == null) continue;
                each += dbl(o.get("price"));
                chosen.add(str(o.get("name")));
            }
        }
        Map<String, Object> hy = null;
        for (Map<String, Object> h : caseOptions(s, "hangye")) {
            if (str(h.get("id")).equals(r.get("hy"))) hy = h;
        }
        if (hy != null) chosen.add(str(hy.get("name")));
        int classes = 0;
        for (String k : new String[]{"zy", "gl"}) {
            for (String id : r.get(k).split(",")) if (!id.isEmpty()) classes++;
        }
        each += classes * dbl(s.obj("case_price").get("class_price"));
        if (classes > 0) chosen.add(classes + "个类别");
        return new Object[]{each * n, (chosen.isEmpty() ? str(service.get("title")) : String.join("，", chosen)) + " ×" + n};
    }

    private static void services(StubServer s) {
        s.on("api/case/lists", r -> {
            Map<String, Object> cats = new LinkedHashMap<>();
            for (Map<String, Object> sv : s.table("services")) {
                Map<String, Object> groups = (Map<String, Object>) cats.computeIfAbsent(str(sv.get("cat")), k -> new LinkedHashMap<>());
                Map<String, Object> g = (Map<String, Object>) groups.computeIfAbsent(str(sv.get("group")),
                        k -> map("name", k, "lists", new ArrayList<>()));
                ((List<Object>) g.get("lists")).add(sv);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : cats.entrySet()) out.put(e.getKey(), new ArrayList<>(((Map<String, Object>) e.getValue()).values()));
            return Shapes.of("ServiceTypeData", out);
        });
        s.on("api/case/search", r -> r.pageOf(items(s, search(r, s.table("services"), new ArrayList<>(), map2(), "title", "intro"))));
        s.on("api/case/getDetailRepair", r -> {
            Map<String, Object> sv = s.must("services", "id", r.need("id"), "服务");
            Map<String, Object> d = copy(s.obj("service_page"));
            d.putAll(sv);
            Map<String, Object> u = r.userOrNull();
            boolean collected = false;
            if (u != null) {
                for (Map<String, Object> c : s.where("collects", "user_id", u.get("id"))) {
                    collected |= str(c.get("solesn")).equals(str(sv.get("id")));
                }
            }
            List<Map<String, Object>> rec = new ArrayList<>();
            for (Map<String, Object> o : s.where("services", "cat", sv.get("cat"))) {
                if (o != sv && rec.size() < 4) rec.add(o);
            }
            Map<String, Object> staff = staff(s, sv.get("staff_id"));
            d.put("detail", sv);
            d.put("options", str(sv.get("options")));  // "" for a service with none
            d.put("staff", staff);
            d.put("is_collect", collected ? 1 : 0);
            d.put("recommend", rec);
            d.put("im_id", staff.get("im_id"));
            d.put("im_goods_url", r.base() + "stub/goods?solesn=" + sv.get("id"));
            d.put("im_business", "services");
            return Shapes.of("ServiceDetail2", d);
        });
        s.on("api/public/case/options", r -> {
            Map<String, Object> cfg = new LinkedHashMap<>();
            for (String name : r.need("options").split(",")) {
                List<Map<String, Object>> list = caseOptions(s, name);
                String parent = name.equals("risks") ? r.get("country") : name.equals("serivces") ? r.get("risks") : "";
                if (!parent.isEmpty()) {
                    List<Map<String, Object>> sub = new ArrayList<>();
                    for (Map<String, Object> o : list) if (str(o.get("pid")).equals(parent)) sub.add(o);
                    if (!sub.isEmpty()) list = sub;
                }
                cfg.put(name, list);
            }
            return map("config", Shapes.of("ServiceSelectData", cfg));
        });
        s.on("api/case/get_price", r -> {
            Object[] p = price(s, s.must("services", "id", r.need("id"), "服务"), r);
            return map("price", money((Double) p[0]), "yixuan", p[1]);
        });
        s.on("api/addConsultLog", r -> {
            Map<String, Object> u = r.userOrNull();
            s.insert("consults", map("user_id", u == null ? "" : u.get("id"), "service_id", r.get("service_id"),
                    "sole_sn", r.get("sole_sn"), "time", now()));
            return null;
        });
    }

    // ---------------------------------------------------------------- favourites, history

    private static void mine(StubServer s) {
        s.on("api/user/addCollect", r -> {
            Map<String, Object> u = r.user();
            String sn = r.need("solesn");
            Map<String, Object> g = goods(s, sn);
            if (g == null) throw new Fail(4004, "商品不存在");
            for (Map<String, Object> c : s.where("collects", "user_id", u.get("id"))) {
                if (str(c.get("solesn")).equals(sn)) return new Reply("已收藏", map("collect_id", c.get("id")));
            }
            Map<String, Object> c = s.insert("collects", map("user_id", u.get("id"), "solesn", sn,
                    "staff_style", num(g.get("staff_style")), "price", g.get("goods_price"), "time", now()));
            return new Reply("收藏成功", map("collect_id", c.get("id")));
        });
        s.on("api/user/delCollect", r -> {
            Map<String, Object> c = Accounts.own(s, "collects", r.need("collect_id"), r.user());
            s.table("collects").remove(c);
            return new Reply("已取消收藏", map("collect_id", c.get("id")));
        });
        s.on("api/user/collect", r -> {
            String style = r.get("staff_style").isEmpty() ? "1" : r.get("staff_style");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : reversed(s.where("collects", "user_id", r.user().get("id")))) {
                Map<String, Object> g = goods(s, str(c.get("solesn")));
                long st = num(c.get("staff_style"));
                if (g == null || !(style.equals(String.valueOf(st)) || style.equals("1") && st == 10)) continue;
                Map<String, Object> v = copy(g);
                v.put("goods_id", str(g.getOrDefault("goods_id", g.get("id"))));
                v.put("goods_name", title(g));
                v.put("picture", g.get("img"));
                v.put("collect_id", c.get("id"));
                v.put("is_out", num(g.get("goods_is_out")) == 2 ? 1 : 0);
                out.add(Shapes.of("GoodsCollectBean", v));
            }
            return r.slice(out);
        });
        s.on("stub/offSale", r -> {
            Map<String, Object> g = goods(s, r.need("solesn"));
            if (g == null) throw new Fail(4004, "商品不存在");
            g.put("goods_is_out", 2);
            return new Reply("已下架", null);
        });
        s.on("api/history/addHistory", r -> {
            Map<String, Object> u = r.user();
            String sn = r.get("solesn");
            Map<String, Object> g = goods(s, sn.isEmpty() ? r.need("goods_id") : sn);
            if (g == null) throw new Fail(4004, "商品不存在");
            for (Map<String, Object> h : s.where("histories", "user_id", u.get("id"))) {
                if (h.get("goods") == g) s.table("histories").remove(h);
            }
            s.insert("histories", map("user_id", u.get("id"), "goods", g, "time", now()));
            return null;
        });
        s.on("api/history/lists", r -> {
            String style = r.get("staff_style");
            String want = style.isEmpty() ? "services" : style.equals("3") ? "patents" : style.equals("4") ? "copyrights" : "marks";
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : reversed(s.where("histories", "user_id", r.user().get("id")))) {
                Map<String, Object> g = (Map<String, Object>) h.get("goods");
                if (!want.equals(g.get("kind"))) continue;
                out.add(map("id", h.get("id"), "goods_id", str(g.get("id")), "date", date(num(h.get("time"))).substring(0, 10),
                        "number", "", "staff_style", str(g.get("staff_style")), "goods_is_out", num(g.get("goods_is_out")),
                        "goods_info", item(s, g)));
            }
            return r.slice(out);
        });
        s.on("api/im/infos", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : s.table("posts")) {
                Map<String, Object> v = copy(p);
                v.put("desc", p.get("post_excerpt"));
                v.put("img", p.get("smeta"));
                v.put("link_url", r.base() + "stub/post?id=" + p.get("id"));
                out.add(Shapes.of("NewsBean", v));
            }
            return r.slice(out);
        });
        s.on("api/im/collectLog", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : reversed(s.where("collects", "user_id", r.user().get("id")))) {
                Map<String, Object> g = goods(s, str(c.get("solesn")));
                if (g == null) continue;
                // only collected items whose price changed since, or that went off sale
                boolean sold = num(g.get("goods_is_out")) == 2;
                if (!sold && dbl(c.get("price")) == dbl(g.get("goods_price"))) continue;
                Map<String, Object> v = copy(g);
                v.put("goods_id", str(g.get("id")));
                v.put("accounts", title(g));
                v.put("price_original", c.get("price"));
                v.put("price", g.get("goods_price"));
                v.put("state", sold ? "已出售" : dbl(g.get("goods_price")) > dbl(c.get("price")) ? "涨价" : "降价");
                v.put("created_at", date(num(c.get("time"))));
                out.add(Shapes.of("DynamicBean", v));
            }
            return r.slice(out);
        });
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }
}
