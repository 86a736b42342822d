// Stand-in for the app's IM servers: the IM REST calls (yz.drasarex.im.net.IMAPI) under /im/ on
// the stand-in's port, answered as {"code": "000000", "message": "...", "data": ...}, and the chat
// state the IM websocket (ImSocket) works on: chats, messages, read receipts, typing, the staff's
// answers and system notices.
package com.drasarex.stub.server;

import com.drasarex.stub.server.StubServer.Fail;
import com.drasarex.stub.server.StubServer.Handler;
import com.drasarex.stub.server.StubServer.Req;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.drasarex.stub.server.StubServer.copy;
import static com.drasarex.stub.server.StubServer.map;
import static com.drasarex.stub.server.StubServer.md5;
import static com.drasarex.stub.server.StubServer.now;
import static com.drasarex.stub.server.StubServer.num;
import static com.drasarex.stub.server.StubServer.str;

@SuppressWarnings("unchecked")
final class Im {
    /** What a staff member's automatic answer starts with. */
    static final String STAFF_PREFIX = "客服: ";

    final StubServer s;
    final ImSocket ws;
    /** authorize_token (sent with a socket's "opened" notice) -> IM user id. */
    final Map<String, String> authorized = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-staff");
        t.setDaemon(true);
        return t;
    });

    Im(StubServer s, int wsPort) throws IOException {
        this.s = s;
        this.ws = new ImSocket(this, wsPort);
        rest();
    }

    void stop() {
        ws.stop();
        later.shutdownNow();
    }

    // ---------------------------------------------------------------- users

    /**
     * The IM user a socket's query names: ImUserBean.token ("accid=..&user_id=..&timestamp=..")
     * names its user_id; a main-API token names its user; any other non-empty query is a visitor
     * with an id of its own. The signature is not checked. Null for an empty query.
     */
    String userOfQuery(String query) {
        if (query == null || query.isEmpty()) return null;
        Map<String, String> p = new HashMap<>();
        for (String kv : query.split("&")) {
            int e = kv.indexOf('=');
            try {
                if (e > 0) p.put(kv.substring(0, e), java.net.URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed escape: the pair is left out
            }
        }
        if (!str(p.get("user_id")).isEmpty()) return p.get("user_id");
        String main = s.tokens.get(p.containsKey("token") ? p.get("token") : query);
        return main != null ? main : "guest" + md5(query).substring(0, 8);
    }

    /** The IM user the authorize-token header names: a 4000 answer when it is missing. */
    private String user(Req r) {
        String t = r.header("authorize-token").trim();
        if (t.isEmpty()) throw new Fail(4000, "authorize-token 缺失，请先连接 IM");
        String id = authorized.get(t);
        if (id == null) id = s.tokens.get(t);
        return id != null ? id : "guest" + md5(t).substring(0, 8);
    }

    private Map<String, Object> staff(String id) {
        return s.find("staffs", "im_id", id);
    }

    private static String url(String base, Object path) {
        String p = str(path);
        return p.isEmpty() || p.matches("(?i)https?://.*") ? p : base + p.replaceAll("^/", "");
    }

    String name(String id) {
        Map<String, Object> st = staff(id);
        if (st != null) return str(st.get("name"));
        Map<String, Object> u = s.find("users", "id", id);
        if (u == null) return id;
        return str(u.get("user_nicename")).isEmpty() ? str(u.get("user_login")) : str(u.get("user_nicename"));
    }

    /** The SideUser fields of an IM user (app user, staff member or visitor). */
    private Map<String, Object> sideUser(String id, String base) {
        Map<String, Object> st = staff(id);
        Map<String, Object> u = s.find("users", "id", id);
        String team = st == null ? "" : str(st.get("teamname"));
        long created = u == null ? 0 : num(u.get("created"));
        return map("created_at", created, "id", id, "name", name(id),
                "role", st != null ? "staff" : u != null ? "user" : "visitor", "source", st != null ? "staff" : "app",
                "status", 1, "is_visitor", st == null && u == null ? 1 : 0, "third_id", st != null ? str(st.get("uid")) : u != null ? id : "",
                "updated_at", created, "avatar", url(base, st != null ? st.get("avatar") : u != null ? u.get("avatar") : ""),
                "remark", st == null ? "" : str(st.get("post_name")),
                "number", st != null ? str(st.get("card")) : u != null ? str(u.get("mobile")) : "",
                "department", map("id", st == null ? "" : str(st.get("style")), "name", team, "path_name", team));
    }

    // ---------------------------------------------------------------- chats and messages

    /** The chat between the two users, made when make is set; null when there is none. */
    private Map<String, Object> chat(String a, String b, boolean make) {
        for (Map<String, Object> c : s.table("im_chats")) {
            String f = str(c.get("from_user_id")), t = str(c.get("to_user_id"));
            if (f.equals(a) && t.equals(b) || f.equals(b) && t.equals(a)) return c;
        }
        if (!make) return null;
        long n = now();
        return s.insert("im_chats", map("from_user_id", a, "to_user_id", b, "created_at", n, "active_at", n));
    }

    private List<Map<String, Object>> messagesOf(Object chatId) {
        List<Map<String, Object>> out = s.where("im_messages", "chat_id", chatId);
        Collections.reverse(out);
        return out;
    }

    private Map<String, Object> store(String from, String to, String type, String content, Object ext, Object sendId) {
        Map<String, Object> c = chat(from, to, true);
        long n = now();
        c.put("active_at", n);
        return s.insert("im_messages", map("chat_id", str(c.get("id")), "user_id", from, "to_user_id", to, "type", type,
                "content", content, "created_at", n, "received_at", 0L, "readed_at", 0L, "status", 1L, "send_id", sendId,
                "ext", ext instanceof Map ? ext : map()));
    }

    /** A stored message as a socket frame's data; with the sender's send_id for its echo. */
    private Map<String, Object> wire(Map<String, Object> m, boolean echo) {
        Map<String, Object> d = map("id", m.get("id"), "chat_id", m.get("chat_id"), "msg_type", m.get("type"),
                "content", m.get("content"), "timestamp", m.get("created_at"), "from_user", m.get("user_id"),
                "from_user_name", name(str(m.get("user_id"))), "to_user", m.get("to_user_id"), "status", m.get("status"),
                "ext", m.get("ext"));
        if (echo) d.put("send_id", m.get("send_id"));
        return d;
    }

    /** Sends the frame to every open socket of the user; false when the user has none. */
    private boolean deliver(String user, String cmd, Map<String, Object> data) {
        return ws.send(user, Json.write(map("cmd", cmd, "data", data)));
    }

    /** A decrypted frame from the user's socket. Called holding the stand-in's lock. */
    void frame(String user, Map<String, Object> f) {
        Map<String, Object> d = f.get("data") instanceof Map ? (Map<String, Object>) f.get("data") : map();
        String cmd = str(f.get("cmd"));
        if (cmd.equals("message.send")) {
            send(user, d, f.get("ext"));
        } else if (cmd.equals("event.trigger")) {
            event(user, d);
        } else if (s.log) {
            System.out.println("IM " + user + ": unknown cmd " + cmd);
        }
    }

    /**
     * message.send: stored, passed to the receiver's sockets (message.receive), echoed to the
     * sender's sockets with its state (1 sent, 3 received); a staff member with no socket of
     * its own reads it and types a second later, and answers a second after that.
     */
    private void send(String from, Map<String, Object> d, Object ext) {
        String to = str(d.get("to_user"));
        String type = str(d.get("msg_type"));
        if (to.isEmpty()) {
            Map<String, Object> echo = copy(d);
            echo.putAll(map("from_user", from, "status", -1L, "timestamp", now()));
            deliver(from, "message.echo", echo);
            return;
        }
        Map<String, Object> m = store(from, to, type.isEmpty() ? "text" : type, str(d.get("content")), ext, d.get("send_id"));
        boolean online = ws.online(to);
        boolean staff = !online && staff(to) != null;
        if (online || staff) {
            m.put("status", 3L);
            m.put("received_at", now());
        }
        deliver(to, "message.receive", wire(m, false));
        if (staff) later.schedule(() -> staffAnswer(m), 1, TimeUnit.SECONDS);
        deliver(from, "message.echo", wire(m, true));
    }

    private void staffAnswer(Map<String, Object> m) {
        synchronized (s) {
            if (!s.table("im_messages").contains(m)) return; // the stand-in was reset meanwhile
            String staff = str(m.get("to_user_id"));
            String user = str(m.get("user_id"));
            read(staff, user, Collections.singleton(str(m.get("id"))), Collections.<String>emptySet());
            deliver(user, "event.receive", map("msg_type", "typing", "content", "", "from_user", staff,
                    "from_user_name", name(staff), "to_user", user, "timestamp", now()));
        }
        later.schedule(() -> staffReply(m), 1, TimeUnit.SECONDS);
    }

    private void staffReply(Map<String, Object> m) {
        synchronized (s) {
            if (!s.table("im_messages").contains(m)) return;
            String staff = str(m.get("to_user_id"));
            String user = str(m.get("user_id"));
            String type = str(m.get("type"));
            String text = type.equals("text") ? str(m.get("content"))
                    : "已收到" + (type.equals("image") ? "[图片]" : type.equals("link") ? "[链接]" : type.equals("custom:goods") ? "[商品]" : "[消息]");
            Map<String, Object> a = store(staff, user, "text", STAFF_PREFIX + text, map(), null);
            if (ws.online(user)) {
                a.put("status", 3L);
                a.put("received_at", now());
            }
            deliver(user, "message.receive", wire(a, false));
        }
    }

    /**
     * The reader has read the peer's messages named by id or by chat: they become read (4) and the
     * peer gets an event.receive "readed" naming them.
     */
    private void read(String reader, String peer, Set<String> ids, Set<String> chats) {
        Set<String> read = new LinkedHashSet<>();
        for (Map<String, Object> m : s.table("im_messages")) {
            if (!str(m.get("to_user_id")).equals(reader) || !str(m.get("user_id")).equals(peer)) continue;
            if (!ids.contains(str(m.get("id"))) && !chats.contains(str(m.get("chat_id")))) continue;
            if (num(m.get("status")) != 4) {
                m.put("status", 4L);
                m.put("readed_at", now());
            }
            read.add(str(m.get("id")));
        }
        deliver(peer, "event.receive", map("msg_type", "readed", "msg_id", new ArrayList<>(read), "chat_id", new ArrayList<>(chats),
                "from_user", reader, "from_user_name", name(reader), "to_user", peer, "timestamp", now()));
    }

    private static Set<String> strings(Object list) {
        Set<String> out = new LinkedHashSet<>();
        if (list instanceof List) for (Object o : (List<Object>) list) out.add(str(o));
        return out;
    }

    /** event.trigger: "readed" marks messages read; others (typing, ...) go to the peer as they are. */
    private void event(String from, Map<String, Object> d) {
        String to = str(d.get("to_user"));
        String type = str(d.get("msg_type"));
        if (type.equals("readed")) {
            read(from, to, strings(d.get("msg_id")), strings(d.get("chat_id")));
        } else {
            deliver(to, "event.receive", map("msg_type", type, "content", str(d.get("content")), "from_user", from,
                    "from_user_name", name(from), "to_user", to, "timestamp", now()));
        }
    }

    /** A notice of the main stand-in (Orders.notice) pushed to the user's sockets as system.notice. */
    void notice(Map<String, Object> n) {
        deliver(str(n.get("user_id")), "system.notice", map("id", n.get("id"), "notice_type", n.get("type"),
                "title", n.get("title"), "content", n.get("content"), "timestamp", n.get("time"), "order_id", str(n.get("order_id"))));
    }

    // ---------------------------------------------------------------- REST

    private Map<String, Object> chatMessage(Map<String, Object> m) {
        String from = str(m.get("user_id")), to = str(m.get("to_user_id"));
        return map("chat_id", m.get("chat_id"), "content", m.get("content"), "created_at", m.get("created_at"), "id", m.get("id"),
                "readed_at", m.get("readed_at"), "received_at", m.get("received_at"), "status", m.get("status"),
                "to_user_id", to, "to_user_name", name(to), "type", m.get("type"), "user_id", from, "user_name", name(from));
    }

    private static Map<String, Object> pagination(Req r, int total) {
        return map("page", r.page(), "per_page", r.size(), "total", total);
    }

    private void rest() {
        routes.put("api/chat/history", r -> {
            String me = user(r);
            Map<String, Object> c = chat(me, r.need("target_id"), false);
            List<Map<String, Object>> all = c == null ? new ArrayList<>() : messagesOf(c.get("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : r.slice(all)) out.add(chatMessage(m));
            return map("messages", out, "pagination", pagination(r, all.size()));
        });
        routes.put("api/chat/lists", r -> {
            String me = user(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : s.table("im_chats")) {
                if (me.equals(str(c.get("from_user_id"))) || me.equals(str(c.get("to_user_id")))) mine.add(c);
            }
            mine.sort((a, b) -> Long.compare(num(b.get("active_at")), num(a.get("active_at"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.slice(mine)) {
                String side = me.equals(str(c.get("from_user_id"))) ? str(c.get("to_user_id")) : str(c.get("from_user_id"));
                List<Map<String, Object>> ms = messagesOf(c.get("id"));
                int unread = 0;
                for (Map<String, Object> m : ms) if (me.equals(str(m.get("to_user_id"))) && num(m.get("status")) != 4) unread++;
                Map<String, Object> last = chatMessage(ms.get(0));
                last.remove("to_user_name");
                last.remove("user_name");
                Map<String, Object> v = map("active_at", c.get("active_at"), "created_at", c.get("created_at"),
                        "from_user_id", c.get("from_user_id"), "id", c.get("id"), "new_message", last, "new_message_count", unread,
                        "side_user", sideUser(side, r.base()), "to_user_id", c.get("to_user_id"));
                out.add(v);
            }
            return map("chats", out, "pagination", pagination(r, mine.size()));
        });
        routes.put("api/notice/lists", r -> {
            String me = user(r);
            List<Map<String, Object>> all = s.where("notices", "user_id", me);
            Collections.reverse(all);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : r.slice(all)) {
                out.add(map("id", str(n.get("id")), "type", str(n.get("type")), "user_id", me, "third_id", me,
                        "title", str(n.get("title")), "content", str(n.get("content")), "order_id", str(n.get("order_id")),
                        "coupon_id", str(n.get("coupon_id")), "valuation_id", str(n.get("valuation_id")), "business", str(n.get("business")),
                        "solesn", str(n.get("solesn")), "url", str(n.get("url")), "image", str(n.get("image")),
                        "timestamp", num(n.get("time")), "created_at", num(n.get("time"))));
            }
            return out;
        });
        routes.put("api/user/info", r -> {
            user(r);
            List<Object> out = new ArrayList<>();
            for (String id : r.need("user_ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> u = sideUser(id.trim(), r.base());
                out.add(map("id", u.get("id"), "third_id", u.get("third_id"), "name", u.get("name"), "avatar", u.get("avatar"),
                        "role", u.get("role"), "source", u.get("source"), "status", u.get("status"), "is_visitor", u.get("is_visitor"),
                        "updated_at", u.get("updated_at"), "created_at", u.get("created_at")));
            }
            return out;
        });
        // The file is kept with the main stand-in's uploads and served back at stub/file/<name>.
        routes.put("api/upload/image", r -> {
            user(r);
            byte[] b = r.files.get("file");
            if (b == null) throw new Fail(4001, "缺少参数：file");
            String name = str(r.fileNames.get("file"));
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
            String type = ext.equals(".png") ? "image/png" : ext.matches("\\.jpe?g") ? "image/jpeg" : ext.equals(".gif") ? "image/gif"
                    : ext.equals(".webp") ? "image/webp" : "application/octet-stream";
            String key = s.serial("IM") + ext;
            s.obj("files").put(key, new Object[]{type, b});
            return map("url", r.base() + "stub/file/" + key);
        });
    }

    /** The HTTP context /im/: path "im/api/..." is answered by the route "api/...". */
    void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "").replaceFirst("^im(/|$)", "");
        int status = 200;
        Map<String, Object> out;
        Req r = null;
        synchronized (s) {
            try {
                r = new Req(s, ex, path);
                Handler h = routes.get(path);
                if (h == null) {
                    status = 404;
                    out = envelope("4004", "接口不存在：im/" + path, null);
                } else {
                    out = envelope("000000", "success", h.handle(r));
                }
            } catch (Fail f) {
                out = envelope(String.valueOf(f.code), f.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                out = envelope("5000", "服务器错误：" + e, null);
            }
        }
        byte[] body = Json.write(out).getBytes(StandardCharsets.UTF_8);
        if (s.log) System.out.println(ex.getRequestMethod() + " im/" + path + " " + (r == null ? "" : r.p) + " -> "
                + (body.length > 300 ? new String(body, 0, 300, StandardCharsets.UTF_8) + "…" : new String(body, StandardCharsets.UTF_8)));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }
}
