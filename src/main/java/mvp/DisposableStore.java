/*
 * Keeps RxJava subscriptions keyed by int in a lazily created SparseArray, so each key holds at
 * most one live Disposable. put disposes any earlier entry for the key before replacing it, and
 * remove and clear dispose before dropping entries. The inner adapters bridge RxJava observers to
 * the two-callback Observer and register their subscription under their own key in onSubscribe. A
 * later stream started with the same key therefore cancels the earlier one. The remaining helpers
 * wrap Observable.create and Single.create and obtain services from ApiClient.
 */
package mvp;

import android.util.SparseArray;

import androidx.annotation.CallSuper;

import app.http.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.disposables.Disposable;

/**
 * Abstract class for storing information about
 * {@link Disposable}s.
 */
public abstract class DisposableStore implements DisposableCollection<Disposable> {

    /**
     * Null until the first put and again after clear; each reader checks for null first.
     */
    public SparseArray<Disposable> disposables;

    /** {@inheritDoc} */
    @Override
    public final boolean isActive(int key) {
        Disposable dispose = get2(key);
        return dispose != null && !dispose.isDisposed();
    }

    /** {@inheritDoc} */
    @Override
    public final boolean remove(int key) {
        if (contains2(key)) {
            disposables.get(key).dispose();
            disposables.remove(key);
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final void put(int key, Disposable data) {
        if (disposables == null) {
            disposables = new SparseArray<>();
        }
        // Null or already disposed subscriptions are ignored and leave any existing entry for the
        // key as it was.
        if (data != null && !data.isDisposed()) {
            // Disposes the old subscription before overwriting, e.g. two streams started on key 1
            // leave only the second running.
            if (contains2(key)) {
                disposables.get(key).dispose();
            }
            disposables.put(key, data);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final Disposable get2(int key) {
        return disposables == null ? null : disposables.get(key);
    }

    @Override
    public final boolean contains2(int key) {
        return disposables != null && disposables.indexOfKey(key) >= 0;
    }

    @Override
    @CallSuper
    public void clear() {
        if (disposables != null) {
            for (int i = 0; i < disposables.size(); i++) {
                Disposable disposable = disposables.valueAt(i);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            disposables.clear();
            // Resetting to null lets put rebuild the array after clear.
            disposables = null;
        }
    }

    public class ObserverAdapter<T> implements io.reactivex.Observer<T> {

        public int key;
        public Observer<T> observer;

        public ObserverAdapter(int key, Observer<T> observer) {
            this.key = key;
            this.observer = observer;
        }

        @Override
        public final void onError(Throwable e) {
            if (observer != null) {
                observer.onError(e);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Stores the subscription as soon as the stream starts, so clear or remove(key) can
            // cancel it from then on.
            put(key, d);
        }

        @Override
        public final void onNext(T data) {
            if (observer != null) {
                observer.onNext(data);
            }
        }

        @Override
        public void onComplete() {
            // Completion reaches the observer only when it also implements CompletionListener.
            if (observer instanceof CompletionListener) {
                ((CompletionListener) observer).onComplete();
            }
        }
    }

    public class SingleObserverAdapter<T> implements SingleObserver<T> {

        public int key;
        public Observer<T> observer;

        public SingleObserverAdapter(int key, Observer<T> observer) {
            this.key = key;
            this.observer = observer;
        }

        @Override
        public final void onError(Throwable e) {
            if (observer != null) {
                observer.onError(e);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            put(key, d);
        }

        @Override
        public final void onSuccess(T data) {
            // The single value of a Single is delivered through onNext, so both adapters feed the
            // same Observer type.
            if (observer != null) {
                observer.onNext(data);
            }
        }
    }

    public <T> Observable<T> toSingle(ObservableOnSubscribe<T> onSubscribe) {
        return Observable.create(onSubscribe);
    }

    public <T> Single<T> toMaybe(SingleOnSubscribe<T> onSubscribe) {
        return Single.create(onSubscribe);
    }

    public <T> T getInstance(Class<T> clazz) {
        return ApiClient.getInstance().createStringService(clazz);
    }

    public <T> T provide(Class<T> clazz) {
        return ApiClient.getInstance().create2(clazz);
    }
}
