/*
 * Observer passed with each WebSocket send: it logs the message together with the result or the
 * failure, then forwards to the caller's callback when one was given.
 */
package app.discount.api;

import com.module.discount.data.bean.Message;

import mvp.Observer;

import tools.Logger;

/** 处理IM消息的发送结果 */
public class MessageSendCallback implements Observer<Boolean> {

	public final WebSocketMessageRepository repository;
	public final Message message;
	public final Observer<Boolean> callback;

	public MessageSendCallback(WebSocketMessageRepository repository, Message message, Observer<Boolean> callback) {
		this.repository = repository;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public void onNext(Boolean result) {
		Logger.d("WebSocket sendMessage: " + message + "  result: " + result);
		// callback may be null, since sendMessage passes its observer through unchecked; results
		// are then only logged.
		if (callback != null) callback.onNext(result);
	}

	@Override
	public void onError(Throwable e) {
		Logger.error("WebSocket sendMessage failed", e);
		if (callback != null) callback.onError(e);
	}
}
