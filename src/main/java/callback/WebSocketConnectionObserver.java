/*
 * Drives the chat socket session. On open it sends a connect frame for the service's user and
 * restarts the keep-alive schedule. Each text frame is parsed into messages, broadcast by event,
 * then handed to WebSocketService for storage and acknowledgement.
 */
package callback;

import com.module.discount.data.bean.Message;
import com.module.discount.data.bean.MessageBody;
import com.module.discount.service.WebSocketService;

import java.util.List;

import app.event.EventTracker;
import socket.ConnectionObserver;
import tools.Logger;
import websocket.WebSocketUtils;

/**
 * WebSocketService 的连接观察者：连接后登录并开始心跳，收到的消息广播给聊天页并保存、回执
 */
public class WebSocketConnectionObserver extends ConnectionObserver {
    public final WebSocketService service;

    public WebSocketConnectionObserver(WebSocketService service) {
        this.service = service;
    }

    @Override
    public void onOpen() {
        String userId = WebSocketService.getUserId(service);
        Logger.d("WebSocket --> connect " + userId);
        WebSocketUtils.sendMessage(WebSocketService.SERVICE_NAME, MessageBody.connect(userId).toString());
        WebSocketService.rescheduleKeepAlive(service);
    }

    @Override
    public void onMessage(String text) {
        Logger.d("WebSocket <-- " + text);
        List<Message> messages = Message.obtain(text);
        // Frames that yield no messages are neither broadcast nor acknowledged.
        if (messages == null || messages.isEmpty()) return;
        EventTracker.post("TAG_RECEIVE_MESSAGE", messages);
        WebSocketService.sendMessages(messages);
    }
}
