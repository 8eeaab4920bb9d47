/*
 * Two-callback consumer that the store's adapters forward values and errors to.
 */
package mvp;

public interface Observer<T> {

    void onNext(T data);

    void onError(Throwable e);
}
