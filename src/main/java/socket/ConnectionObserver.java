/*
 * Turns the stream of connection events into onOpen, onMessage and onClosed callbacks, and acts as
 * its own Disposable. The first subscription is kept under the object's lock, and dispose()
 * cancels it whether the subscription arrives before or after the call.
 */
package socket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import websocket.WebSocketUtils;

/**
 * WebSocket 连接事件的观察者；dispose() 取消订阅（最后一个订阅者取消时连接关闭）
 */
public abstract class ConnectionObserver implements Observer<WebSocketUtils.Event>, Disposable {
    private Disposable upstream;
    private boolean disposed;

    @Override
    public final synchronized void onSubscribe(Disposable d) {
        // Subscribing again (another ACTION_CONNECT) keeps the first subscription, so every event
        // is handled once.
        if (upstream != null || disposed) {
            d.dispose();
        } else {
            upstream = d;
        }
    }

    @Override
    public final void onNext(WebSocketUtils.Event event) {
        switch (event.type) {
            case WebSocketUtils.Event.OPEN:
                onOpen();
                break;
            case WebSocketUtils.Event.MESSAGE:
                onMessage(event.text);
                break;
            // Every type other than OPEN and MESSAGE, unknown ones included, is handled as a
            // close.
            default:
                onClosed();
                break;
        }
    }

    /** 连接已建立（包括重连） */
    public abstract void onOpen();

    /** 收到文本帧 */
    public abstract void onMessage(String text);

    /** 连接断开，稍后自动重连 */
    public void onClosed() {
    }

    /**
     * Errors and completion are ignored unless a subclass overrides these methods.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final synchronized void dispose() {
        // Marked first, so a subscription that arrives later is disposed on arrival.
        disposed = true;
        if (upstream != null) upstream.dispose();
    }

    @Override
    public final synchronized boolean isDisposed() {
        return disposed;
    }
}
