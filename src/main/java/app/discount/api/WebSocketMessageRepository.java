/*
 * Reads and marks a conversation's stored messages through the message DAO, stores messages, and
 * sends new ones to the WebSocket service as text bodies. Sends report back through a
 * MessageSendCallback wrapped in an ObserverAdapter that gets a fresh number for each send.
 */
package app.discount.api;

import contract.MessageContract;

import database.ApiManager;

import com.module.discount.data.bean.Message;
import com.module.discount.data.bean.MessageBody;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.UserManager;

import app.network.RxSchedulers;

import websocket.WebSocketUtils;

public class WebSocketMessageRepository extends DisposableStore implements MessageContract {

	/**
	 * Counter for send numbers; it is pre-incremented, so the first send uses 1001 and the second
	 * uses 1002.
	 */
	public int requestCounter = 1000;

	@Override
	public void getMessageHistory(final String conversationId, Observer<List<Message>> observer) {
		toMaybe((SingleEmitter<List<Message>> emitter) -> {
			final String userId = UserManager.getInstance().getUserId();
			// Messages are marked read before they are loaded, so the returned list is fetched
			// after the read update.
			ApiManager.getInstance().messageDao().markRead(userId, conversationId);
			final List<Message> messages = ApiManager.getInstance().messageDao().findConversation(userId, conversationId);
			emitter.onSuccess(messages);
		}).subscribeOn(RxSchedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DisposableStore.SingleObserverAdapter(3, observer));
	}

	@Override
	public void sendMessage(Message message, Observer<Boolean> observer) {
		if (message != null) {
			final MessageBody body = MessageBody.send(message);
			final MessageSendCallback callback = new MessageSendCallback(this, message, observer);
			WebSocketUtils.sendToService("com.module.discount.service.WebSocketService", body.toString(), new DisposableStore.ObserverAdapter(++requestCounter, callback));
		} else {
			// A null message fails at once with a NullPointerException passed to the observer, if
			// there is one, without touching the service.
			if (observer != null) observer.onError(new NullPointerException("can not send empty Message."));
		}
	}

	@Override
	public long updateMessage(Message message) {
		return ApiManager.getInstance().messageDao().replace(message);
	}

	@Override
	public long insertMessage(Message message) {
		return ApiManager.getInstance().messageDao().insert(message);
	}
}
