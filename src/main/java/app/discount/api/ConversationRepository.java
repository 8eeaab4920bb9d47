/*
 * Wraps ChatApi calls for a user's conversation list, for system push messages and for two confirm
 * calls. Each call is composed with RxSchedulers.ioMain() and passed to an ObserverAdapter
 * numbered 1 to 4, and only the two list calls are unwrapped by ResponseMapper.
 */
package app.discount.api;

import contract.ConversationContract;

import alderio.ChatApi;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Conversation;
import com.module.discount.data.bean.PushMessage;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.List;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class ConversationRepository extends DisposableStore implements ConversationContract {
	@Override
	public void updateConversationStatus(String relatedId, String shopUserId, boolean confirm, Observer<SimpleResponse> observer) {
		// confirm maps to 1 and false maps to 2, not 0, unlike CartRepository's checked flag.
		provide(ChatApi.class).confirmCreditQuotaApply(relatedId, shopUserId, confirm ? 1 : 2)
			.compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(4, observer));
	}

	@Override
	public void updateConversationNotify(String relatedId, String userType, boolean isNew, Observer<SimpleResponse> observer) {
		// isNew maps the same way, true to 1 and false to 2, for the install receipt call.
		provide(ChatApi.class).confirmInstallDugReceipt(relatedId, userType, isNew ? 1 : 2)
			.compose(RxSchedulers.ioMain()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}

	@Override
	public void getConversations(String userId, Observer<List<Conversation>> observer) {
		provide(ChatApi.class).getChatMessageList(userId)
			.compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse())
			.subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void getPushMessages(String userType, Observer<List<PushMessage>> observer) {
		// Push messages are selected by user type, not by user id.
		provide(ChatApi.class).getSystemPushMessages(userType)
			.compose(RxSchedulers.ioMain()).flatMap(ResponseMapper.mapResponse())
			.subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}
}
