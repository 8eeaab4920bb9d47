package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat WebSocket on its own port: the RFC 6455 handshake, text/close/ping frames, and the
 * app's actions (1 connect, 2 send, 3 sign, 4 keep-alive, 5 unread). Messages are kept in the Db
 * table "chat"; the receiver gets them at once when connected, or as a backlog on connect.
 */
final class ChatSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ShopServer s;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        volatile String userId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write(i > 3 ? 0 : (payload.length >>> (8 * i)) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }

        void sendText(String text) {
            try {
                send(1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                drop(this);
            }
        }
    }

    ChatSocket(ShopServer s) throws IOException {
        this.s = s;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "standin-ws");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-ws-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Conn c : conns) {
            drop(c);
        }
    }

    private void drop(Conn c) {
        conns.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(Socket socket) {
        Conn conn = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String key = null;
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(18).trim();
                }
            }
            OutputStream out = socket.getOutputStream();
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            conn = new Conn(socket);
            conns.add(conn);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long length = b1 & 0x7F;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0F;
                if (opcode == 8) {
                    conn.send(8, payload);
                    break;
                } else if (opcode == 9) {
                    conn.send(10, payload);
                } else if (opcode == 0 || opcode == 1) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        onText(conn, new String(message.toByteArray(), StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } catch (Exception e) {
            // the peer went away
        }
        if (conn != null) {
            drop(conn);
        } else {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void onText(Conn conn, String text) {
        JsonObject body = new JsonParser().parse(text).getAsJsonObject();
        int action = body.get("action").getAsInt();
        JsonObject chat = body.has("chatMsg") && body.get("chatMsg").isJsonObject() ? body.getAsJsonObject("chatMsg") : null;
        Db db = s.db;
        synchronized (db) {
            if (str(chat, "senderId") != null) {
                conn.userId = str(chat, "senderId");
            }
            if (action == 1) {
                // Connect: hand over what arrived while offline, one batch per sender.
                Map<String, List<Rec>> bySender = new LinkedHashMap<>();
                for (Rec m : db.list("chat", m -> m.is("receiverId", conn.userId) && m.is("signed", false))) {
                    bySender.computeIfAbsent(m.s("senderId"), k -> new ArrayList<>()).add(m);
                }
                for (List<Rec> batch : bySender.values()) {
                    conn.sendText(s.gson.toJson(batch));
                }
            } else if (action == 2) {
                String receiver = str(chat, "receiverId");
                String msg = str(chat, "msg");
                if (conn.userId == null || receiver == null || msg == null || msg.isEmpty()
                        || (!receiver.equals("0") && db.get("user", receiver) == null)) {
                    List<Rec> failed = new ArrayList<>();
                    failed.add(Rec.of("errAppMsgId", str(chat, "appMsgId"), "senderId", conn.userId, "receiverId", receiver, "msg", msg,
                            "sendTime", System.currentTimeMillis()));
                    conn.sendText(s.gson.toJson(failed));
                    return;
                }
                Rec peer = db.get("user", receiver);
                Rec m = db.add("chat", Rec.of("senderId", conn.userId, "receiverId", receiver, "msg", msg, "appMsgId", str(chat, "appMsgId"),
                        "receiverHeadPhoto", peer == null ? null : peer.s("headPhoto"), "sendTime", System.currentTimeMillis(), "signed", false));
                m.with("msgId", m.s("id"));
                List<Rec> one = new ArrayList<>();
                one.add(m);
                for (Conn c : conns) {
                    if (receiver.equals(c.userId)) {
                        c.sendText(s.gson.toJson(one));
                    }
                }
            } else if (action == 3 || action == 5) {
                // 3 signs (acknowledges) the listed messages; 5 marks one unread again.
                String ids = action == 3 ? str(body, "extand") : str(chat, "msgId");
                for (String id : ids == null ? new String[0] : ids.split(",")) {
                    Rec m = db.get("chat", id.trim());
                    if (m != null && m.is("receiverId", conn.userId)) {
                        m.with("signed", action == 3);
                    }
                }
            }
            // 4 = keep-alive: nothing to answer.
        }
    }
}
