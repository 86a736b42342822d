// Stand-in for the app's IM servers: the IM websocket, a minimal RFC 6455 server on a JDK
// ServerSocket (one thread per socket: the upgrade handshake with Sec-WebSocket-Accept, masked
// client frames, text/binary/continuation frames, ping/pong, close). On connect it sends the
// "opened" system.notice in a plain binary frame with the socket's msg_key and authorize_token;
// every later frame, both ways, is AES/CBC/PKCS5 with the first 32 characters of msg_key as key
// and the last 16 as IV (as yz.drasarex.im.encryption.BitEncryption does), sent as binary.
package com.drasarex.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.drasarex.stub.server.StubServer.map;

@SuppressWarnings("unchecked")
final class ImSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int MAX_MESSAGE = 16 << 20;

    private final Im im;
    private final ServerSocket server;
    /** IM user id -> its open sockets; guarded by the stand-in's lock. */
    private final Map<String, List<Conn>> open = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    ImSocket(Im im, int port) throws IOException {
        this.im = im;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread t = new Thread(this::accept, "im-ws-accept");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        List<Conn> all = new ArrayList<>();
        synchronized (im.s) {
            for (List<Conn> l : open.values()) all.addAll(l);
        }
        for (Conn c : all) c.close(1001, "server stopped");
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                Thread t = new Thread(new Conn(c), "im-ws-" + c.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Whether the user has an open socket. */
    boolean online(String user) {
        List<Conn> l = open.get(user);
        return l != null && !l.isEmpty();
    }

    /** Sends the JSON, ciphered, to every open socket of the user; false when there is none. */
    boolean send(String user, String json) {
        List<Conn> l = open.get(user);
        if (l == null || l.isEmpty()) return false;
        for (Conn c : new ArrayList<>(l)) c.send(json);
        return true;
    }

    private static byte[] aes(int mode, byte[] data, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c.doFinal(data);
    }

    /** One client socket. */
    private final class Conn implements Runnable {
        private final Socket socket;
        private InputStream in;
        private OutputStream out;
        private String user;
        private String key;
        private String iv;

        Conn(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
                if (!handshake()) return;
                readFrames();
            } catch (IOException e) {
                if (im.s.log) System.out.println("IM ws " + user + ": " + e);
            } finally {
                synchronized (im.s) {
                    List<Conn> l = user == null ? null : open.get(user);
                    if (l != null) l.remove(this);
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // gone already
                }
                if (im.s.log && user != null) System.out.println("IM ws " + user + " closed");
            }
        }

        /** Reads the upgrade request and answers it; true when the socket is open. */
        private boolean handshake() throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int n = 0; n < 4; ) {
                int b = in.read();
                if (b < 0) throw new EOFException("no request");
                head.write(b);
                n = b == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : b == '\r' ? 1 : 0;
                if (head.size() > 16384) return refuse("431 Request Header Fields Too Large");
            }
            String[] lines = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
            String[] first = lines[0].split(" ");
            Map<String, String> h = new HashMap<>();
            for (int k = 1; k < lines.length; k++) {
                int c = lines[k].indexOf(':');
                if (c > 0) h.put(lines[k].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[k].substring(c + 1).trim());
            }
            String wsKey = h.get("sec-websocket-key");
            if (first.length < 2 || !first[0].equals("GET") || wsKey == null || !"websocket".equalsIgnoreCase(h.get("upgrade"))) {
                return refuse("400 Bad Request");
            }
            String target = first[1];
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            String k = randomKey();
            String token;
            synchronized (im.s) {
                user = im.userOfQuery(query);
                if (user == null) return refuse("401 Unauthorized");
                String accept;
                try {
                    accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                            .digest((wsKey + GUID).getBytes(StandardCharsets.ISO_8859_1)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                key = k.substring(0, 32);
                iv = k.substring(32);
                token = StubServer.md5(user + ":" + System.nanoTime() + ":" + random.nextLong());
                im.authorized.put(token, user);
                // The notice goes out before anything else can be sent to this socket (sends hold the lock).
                write(2, Json.write(map("cmd", "system.notice", "data", map("notice_type", "opened"),
                        "ext", map("msg_key", k, "authorize_token", token))).getBytes(StandardCharsets.UTF_8));
                open.computeIfAbsent(user, u -> new ArrayList<>()).add(this);
            }
            if (im.s.log) System.out.println("IM ws " + user + " opened (" + query + ")");
            return true;
        }

        private boolean refuse(String status) throws IOException {
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return false;
        }

        private String randomKey() {
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < 48; k++) b.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
            return b.toString();
        }

        private int read() throws IOException {
            int b = in.read();
            if (b < 0) throw new EOFException("socket closed");
            return b;
        }

        private byte[] readFully(long n) throws IOException {
            byte[] b = new byte[(int) n];
            for (int at = 0; at < n; ) {
                int r = in.read(b, at, (int) n - at);
                if (r < 0) throw new EOFException("socket closed");
                at += r;
            }
            return b;
        }

        private void readFrames() throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int messageOp = 0;
            while (true) {
                int b0 = read();
                int b1 = read();
                boolean fin = (b0 & 0x80) != 0;
                int op = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (read() << 8) | read();
                } else if (len == 127) {
                    len = 0;
                    for (int k = 0; k < 8; k++) len = (len << 8) | read();
                }
                if ((b1 & 0x80) == 0) {
                    close(1002, "client frames must be masked");
                    return;
                }
                if (len < 0 || len > MAX_MESSAGE || message.size() + len > MAX_MESSAGE) {
                    close(1009, "message too big");
                    return;
                }
                byte[] mask = readFully(4);
                byte[] p = readFully(len);
                for (int k = 0; k < p.length; k++) p[k] ^= mask[k % 4];
                switch (op) {
                    case 0:
                    case 1:
                    case 2:
                        if (op != 0) {
                            message.reset();
                            messageOp = op;
                        }
                        message.write(p, 0, p.length);
                        if (fin) received(messageOp, message.toByteArray());
                        break;
                    case 8:
                        close(p.length >= 2 ? ((p[0] & 0xff) << 8) | (p[1] & 0xff) : 1000, "");
                        return;
                    case 9:
                        write(10, p);
                        break;
                    case 10:
                        break;
                    default:
                        close(1002, "unknown opcode " + op);
                        return;
                }
            }
        }

        /** A whole message: binary is ciphered JSON (plain JSON is taken too), text is plain JSON. */
        private void received(int op, byte[] p) {
            String text = null;
            if (op == 2) {
                try {
                    text = new String(aes(Cipher.DECRYPT_MODE, p, key, iv), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    text = null;
                }
            }
            if (text == null) text = new String(p, StandardCharsets.UTF_8);
            if (im.s.log) System.out.println("IM ws " + user + " <- " + text);
            Object json;
            try {
                json = Json.parse(text.trim());
            } catch (RuntimeException e) {
                if (im.s.log) System.out.println("IM ws " + user + ": not JSON, dropped");
                return;
            }
            if (!(json instanceof Map)) return;
            synchronized (im.s) {
                try {
                    im.frame(user, (Map<String, Object>) json);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        /** Sends the JSON as a ciphered binary frame; a socket that fails is closed. */
        void send(String json) {
            if (im.s.log) System.out.println("IM ws " + user + " -> " + json);
            try {
                write(2, aes(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8), key, iv));
            } catch (Exception e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // its reader ends and unregisters it
                }
            }
        }

        private synchronized void write(int op, byte[] p) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write(0x80 | op);
            if (p.length < 126) {
                b.write(p.length);
            } else if (p.length < 65536) {
                b.write(126);
                b.write(p.length >> 8);
                b.write(p.length);
            } else {
                b.write(127);
                for (int k = 7; k >= 0; k--) b.write((int) ((long) p.length >> (8 * k)));
            }
            b.write(p, 0, p.length);
            out.write(b.toByteArray());
            out.flush();
        }

        /** Sends a close frame with the code and closes the socket. */
        void close(int code, String reason) {
            byte[] r = reason.getBytes(StandardCharsets.UTF_8);
            byte[] p = new byte[2 + r.length];
            p[0] = (byte) (code >> 8);
            p[1] = (byte) code;
            System.arraycopy(r, 0, p, 2, r.length);
            try {
                write(8, p);
            } catch (IOException ignored) {
                // closing anyway
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // gone already
            }
        }
    }
}
