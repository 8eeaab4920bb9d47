/*
 * Keeps one OkHttp WebSocket per service name in a shared map and exposes its traffic as an RxJava
 * stream of Event objects. Each subscription to observeConnection adds a subscriber to the
 * service's Connection. The first subscriber opens the socket, and when the last one disposes the
 * socket is closed. The Connection is also the socket's listener: it marks itself open, pushes
 * OPEN, MESSAGE and CLOSED events, and after a close or failure schedules a new connect on the io
 * scheduler while subscribers remain. Sending only reaches a connection that is observed and
 * already open.
 */
package websocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * OkHttp WebSocket 连接，每个服务名一个连接，断开后每隔 interval 重连，直到没有订阅者
 */
public final class WebSocketUtils {
    /**
     * Builder uses this unless url(...) is called, and connect still lets the discount.ws.url
     * system property take precedence over the configured url.
     */
    public static final String DEFAULT_URL = "ws://api.shop.example:8082/ws";

    /**
     * init replaces this Config. Connections read it at every connect and reconnect, so a new
     * Config also takes effect on the next reconnect of existing connections.
     */
    private static Config config = new Config.Builder().build();
    /**
     * An entry is created on the first observeConnection and is never removed here, so a service's
     * Connection, with its subject, outlives its subscribers and is reused later.
     */
    private static final Map<String, Connection> connections = new ConcurrentHashMap<>();

    private WebSocketUtils() {
    }

    public static void init(Config config) {
        WebSocketUtils.config = config;
    }

    /**
     * 订阅连接事件（连接成功、收到文本、断开）；第一个订阅者建立连接，最后一个取消订阅时关闭连接
     */
    public static Observable<Event> observeConnection(String serviceName) {
        Connection connection = connection(serviceName);
        // A PublishSubject replays nothing, so a subscriber that arrives after OPEN sees only
        // later events. Each subscription retains once and each disposal releases once, so with
        // two subscribers the socket stays until both dispose.
        return connection.events
                .doOnSubscribe(d -> connection.retain())
                .doOnDispose(connection::release);
    }

    public static void sendMessage(String serviceName, String message) {
        send(serviceName, message);
    }

    /**
     * 发送文本帧，observer 在主线程收到是否已交给连接发送
     */
    public static void sendToService(String serviceName, String message, Observer<? super Boolean> result) {
        // Runs send on the io scheduler and delivers its boolean on the main thread. The result is
        // false when the service was never observed or its socket is not open yet, for example
        // before OPEN has arrived.
        Observable.fromCallable(() -> send(serviceName, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result);
    }

    private static boolean send(String serviceName, String message) {
        // Uses get rather than connection(), so sending never creates a Connection or opens a
        // socket.
        Connection connection = connections.get(serviceName);
        return connection != null && connection.send(message);
    }

    private static Connection connection(String serviceName) {
        Connection connection = connections.get(serviceName);
        if (connection == null) {
            // putIfAbsent followed by get means that if two threads race, both return the single
            // instance that won, not the one each created.
            connections.putIfAbsent(serviceName, new Connection());
            connection = connections.get(serviceName);
        }
        return connection;
    }

    public static final class Config {
        public final OkHttpClient client;
        public final String url;
        public final long intervalMillis;

        Config(Builder builder) {
            // Pings at the same interval reveal a dead connection, which then reconnects.
            OkHttpClient base = builder.client != null ? builder.client : new OkHttpClient();
            // For example, the default 3000 ms gives a ping every 3 s and a reconnect 3 s after a
            // close, while interval(2, TimeUnit.SECONDS) makes both 2000 ms. newBuilder leaves the
            // caller's client unchanged.
            client = base.newBuilder().pingInterval(builder.intervalMillis, TimeUnit.MILLISECONDS).build();
            url = builder.url;
            intervalMillis = builder.intervalMillis;
        }

        public static final class Builder {
            OkHttpClient client;
            String url = DEFAULT_URL;
            long intervalMillis = 3000;

            public Builder client(OkHttpClient client) {
                this.client = client;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            public Builder interval(long interval, TimeUnit unit) {
                // Stored in milliseconds, so a finer unit truncates: 1500 MICROSECONDS becomes 1.
                this.intervalMillis = unit.toMillis(interval);
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    /**
     * 连接事件：OPEN 已连接，MESSAGE 收到文本（text），CLOSED 已断开（之后自动重连）
     */
    public static final class Event {
        public static final int OPEN = 1;
        public static final int MESSAGE = 2;
        public static final int CLOSED = 3;

        public final int type;
        /**
         * Set only for MESSAGE events; OPEN and CLOSED carry null.
         */
        public final String text;

        Event(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    private static final class Connection extends WebSocketListener {
        /**
         * Serialized because onNext is called from OkHttp's listener threads and from the
         * reconnect task, whose calls can overlap.
         */
        final Subject<Event> events = PublishSubject.<Event>create().toSerialized();
        /**
         * socket, open and subscribers are guarded by this Connection's lock. socket is null while
         * nobody is subscribed and while a reconnect is pending.
         */
        WebSocket socket;
        boolean open;
        int subscribers;

        synchronized void retain() {
            subscribers++;
            // Only the first retain, or one made while a reconnect is pending, connects; later
            // calls just count.
            if (socket == null) connect();
        }

        synchronized void release() {
            // The count is clamped at 0 so an extra release cannot make it negative. Nulling
            // socket before OkHttp reports the close makes reconnectLater ignore that socket, so a
            // deliberate close never reconnects.
            if (--subscribers <= 0) {
                subscribers = 0;
                if (socket != null) socket.close(1000, null);
                socket = null;
                open = false;
            }
        }

        synchronized boolean send(String message) {
            // Returns false before onOpen, after release, and when OkHttp does not accept the
            // frame.
            return open && socket != null && socket.send(message);
        }

        /**
         * Called only with the lock held, from retain and from the scheduled reconnect task.
         */
        private void connect() {
            // The URL is read on every (re)connect, so the system property can point to another server.
            String url = System.getProperty("discount.ws.url", config.url);
            // This Connection is the listener. newWebSocket returns at once, and the outcome
            // arrives later in onOpen or onFailure.
            socket = config.client.newWebSocket(new Request.Builder().url(url).build(), this);
        }

        private synchronized void reconnectLater(WebSocket closed) {
            // Only the current socket reconnects, and only while someone is still subscribed.
            if (closed != socket || subscribers == 0) return;
            open = false;
            socket = null;
            // CLOSED is emitted while the lock is still held, before the retry is scheduled.
            events.onNext(new Event(Event.CLOSED, null));
            // The task checks again under the lock. If the last subscriber left meanwhile it does
            // nothing, and if a new retain already connected, socket is set, so no second socket
            // opens.
            Schedulers.io().scheduleDirect(() -> {
                synchronized (Connection.this) {
                    if (socket == null && subscribers > 0) connect();
                }
            }, config.intervalMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
            synchronized (this) {
                // Ignores the open of a replaced or released socket. open is set under the lock,
                // but the event is sent after the lock is released.
                if (webSocket != socket) return;
                open = true;
            }
            events.onNext(new Event(Event.OPEN, null));
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            events.onNext(new Event(Event.MESSAGE, text));
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            // Answers the peer's close with normal closure 1000 so the close handshake completes
            // and onClosed follows, which then schedules a reconnect.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            reconnectLater(webSocket);
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
            // Failures, including a failed first connect, take the same path as a close: a CLOSED
            // event, then a retry after intervalMillis.
            reconnectLater(webSocket);
        }
    }
}
