/*
 * Stores incoming chat messages and acknowledges them. Messages that carry an error or have no id
 * are dropped. The rest are written with replace and then signed for in a single frame, whose ids
 * are joined by WebSocketService.
 */
package callback;

import com.module.discount.data.bean.Message;
import com.module.discount.data.bean.MessageBody;
import com.module.discount.service.WebSocketService;

import java.util.ArrayList;
import java.util.List;

import app.localstore.MessageDao;
import database.ApiManager;
import websocket.WebSocketUtils;

/**
 * 保存收到的消息，并向服务器回执（sign，extand 为逗号连接的 msgId）
 */
public class SendMessagesTask implements Runnable {
    public final List<Message> messages;

    public SendMessagesTask(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public void run() {
        // Failure reports (errAppMsgId) are about our own messages: nothing to store or sign.
        List<Message> received = new ArrayList<>();
        for (Message message : messages) {
            if (!message.hasError() && message.getMsgId() != null) received.add(message);
        }
        // Returning early means no empty acknowledgement is sent when every message was filtered
        // out.
        if (received.isEmpty()) return;
        MessageDao dao = ApiManager.getInstance().messageDao();
        // Every kept message is stored before the acknowledgement frame is sent.
        for (Message message : received) {
            dao.replace(message);
        }
        WebSocketUtils.sendMessage(WebSocketService.SERVICE_NAME,
                MessageBody.sign(WebSocketService.joinMessageIds(received)).toString());
    }
}
