/*
 * Installs one app-wide handler for both RxJava errors and uncaught thread exceptions; passing
 * null leaves both untouched.
 */
package errors;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 全局异常处理：RxJava 无法投递的错误交给 handler，未捕获的异常先交给 handler 再交给原来的处理器
 */
public final class DefaultExHandler {

    public interface Handler {
        void handle(Throwable error);
    }

    private DefaultExHandler() {
    }

    public static void setHandler(Handler handler) {
        if (handler == null) {
            return;
        }
        RxJavaPlugins.setErrorHandler(handler::handle);
        // The earlier default handler is captured first, so a crash still reaches it after
        // handler.handle runs; each further setHandler call wraps the one before it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            handler.handle(error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
