/*
 * Clears CacheUtils' cache, the history rows of forms 1 and 2 and the signed-in user's browse
 * records, then emits CacheUtils.getCacheSize as the result. All of this runs inside one toMaybe
 * job that ends in SingleObserverAdapter 1.
 */
package app.discount.api;

import contract.CacheContract;

import android.content.Context;

import mvp.DisposableStore;
import mvp.Observer;

import io.reactivex.SingleEmitter;

import database.ApiManager;

import app.common.UserManager;
import app.util.CacheUtils;

import app.network.RxSchedulers;

public class CacheClearRepository extends DisposableStore implements CacheContract {
	@Override
	public void clearCache(Context context, Observer<String> observer) {
		toMaybe((SingleEmitter<String> e) -> {
			CacheUtils.clearCache(context);
			ApiManager.getInstance().historyDao().deleteByForm(2);
			ApiManager.getInstance().historyDao().deleteByForm(1);
			final String uid = UserManager.getInstance().getUserId();
			// Browse records are kept per user, so with no signed-in user that delete is skipped.
			if (uid != null) {
				ApiManager.getInstance().browseRecordDao().deleteByUser(uid);
			}
			e.onSuccess(CacheUtils.getCacheSize(context));
		}).compose(RxSchedulers.applySingle()).subscribe(new DisposableStore.SingleObserverAdapter(1, observer));
	}
}
