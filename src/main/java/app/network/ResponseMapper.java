/*
 * Turns a server Response into an RxJava stream, for use inside flatMap. A successful response
 * with data becomes a one-item Observable. Every other response becomes an error carrying an
 * ApiException with the response status. mapResponse holds the logic, mapText handles string
 * payloads on top of it, and the two remaining factories return the same mapper.
 */
package app.network;

import app.discount.exception.ApiException;

import com.module.discount.data.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 解析服务器返回：status 为 0 时发出 data，否则发出携带服务器 msg 的 ApiException
 */
public final class ResponseMapper {

    private ResponseMapper() {
    }

    /**
     * A new lambda is returned on each call, but it keeps no state, so one instance can be shared
     * across streams.
     */
    public static <T> Function<Response<T>, ObservableSource<T>> mapResponse() {
        return response -> {
            if (response.isSuccessful()) {
                T result = response.getResult();
                if (result != null) {
                    return Observable.just(result);
                }
                // RxJava does not allow null items. A success without data means "none yet" (no
                // card, no shop): the callers show their empty/create state on ApiException, which
                // then carries no message, so that no error toast tells of it.
            }
            // Example: a failed response with status 3 and message "x" emits ApiException("x", 3),
            // while a success with a null result emits an ApiException with a null message and the
            // success status.
            return Observable.error(new ApiException(response.isSuccessful() ? null : response.getMessage(), response.getStatus()));
        };
    }

    /**
     * For Response<String> (codes sent, messages, amounts): a success without data still reaches
     * the observer, as "" (those callers ignore or just show the text).
     */
    public static Function<Response<String>, ObservableSource<String>> mapText() {
        // A successful null payload is caught here before mapResponse, which would otherwise turn
        // it into an error; every other case is delegated unchanged.
        return response -> response.isSuccessful() && response.getResult() == null
                ? Observable.just("") : ResponseMapper.<String>mapResponse().apply(response);
    }

    /**
     * Another name for mapResponse; it behaves identically.
     */
    public static <T> Function<Response<T>, ObservableSource<T>> unwrap() {
        return mapResponse();
    }

    /**
     * Another name for mapResponse; it behaves identically.
     */
    public static <T> Function<Response<T>, ObservableSource<T>> extractResult() {
        return mapResponse();
    }
}
