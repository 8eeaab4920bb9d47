/*
 * Serves top-level and per-parent category lists, either from an in-memory map or from ProductApi.
 * Each call checks the map by key first: a hit emits the stored list through toMaybe, and a miss
 * asks the server. Both methods share the one map, so each key holds one list.
 */
package app.discount.api;

import contract.CategoryContract;

import alderio.ProductApi;

import com.module.discount.data.bean.Category;

import mvp.DisposableStore;
import mvp.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleEmitter;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

/**
 * Caches category lists in memory by parent key, for the life of this instance.
 */
public class ProductCategoryRepository extends DisposableStore implements CategoryContract {

	/**
	 * Created lazily when the first response is cached, and null until then.
	 */
	public Map<String, List<Category>> categoryCache;

	@Override
	public void getCategories(Observer<List<Category>> observer) {
		// Top-level categories are cached under the "group" key
		if (hasCachedCategories("group")) {
			// A hit hands over the very list object that was stored, so changes the observer makes
			// to it appear in later hits.
			toMaybe((SingleEmitter<List<Category>> emitter) -> {
				emitter.onSuccess(getCachedCategories("group"));
			}).subscribe(new DisposableStore.SingleObserverAdapter(1, observer));
		} else {
			// doAfterNext stores the list only after the observer has received it.
			provide(ProductApi.class).getCategoryOneList().compose(RxSchedulers.ioMain())
					.flatMap(ResponseMapper.mapResponse()).doAfterNext(c -> cacheCategories("group", c))
					.subscribe(new DisposableStore.ObserverAdapter(1, observer));
		}
	}

	@Override
	public void getSubCategories(String parent, Observer<List<Category>> observer) {
		// parent is both the request argument and the cache key, so a parent of "group" would
		// collide with the top-level entry.
		if (hasCachedCategories(parent)) {
			toMaybe((SingleEmitter<List<Category>> emitter) -> {
				emitter.onSuccess(getCachedCategories(parent));
			}).subscribe(new DisposableStore.SingleObserverAdapter(2, observer));
		} else {
			// For example, the first call for parent "a" misses, fetches and stores under "a", and
			// a second call for "a" skips the network.
			provide(ProductApi.class).getCategoryTwoList(parent).compose(RxSchedulers.ioMain())
					.flatMap(ResponseMapper.mapResponse()).doAfterNext(c -> cacheCategories(parent, c))
					.subscribe(new DisposableStore.ObserverAdapter(2, observer));
		}
	}

	private void cacheCategories(String parent, List<Category> categories) {
		// The map is created on the first store attempt even if the list is then skipped. After an
		// empty first response the map exists but stays empty, and lookups still miss.
		if (categoryCache == null) {
			categoryCache = new HashMap<>();
		}
		// Null or empty lists are never cached, so the next call asks the server again.
		if (categories != null && !categories.isEmpty()) {
			categoryCache.put(parent, categories);
		}
	}

	/**
	 * Returns null before anything is cached. Callers only reach it after hasCachedCategories
	 * returned true.
	 */
	private List<Category> getCachedCategories(String parent) {
		if (categoryCache != null) {
			return categoryCache.get(parent);
		}
		return null;
	}

	/**
	 * Key presence alone decides a hit. Since only non-empty lists are stored, a hit always
	 * returns a non-empty list.
	 */
	private boolean hasCachedCategories(String parent) {
		return categoryCache != null && categoryCache.containsKey(parent);
	}
}
