/*
 * Turns a Boolean observer into a single no-argument success hook.
 */
package app.core.subscriber;

import mvp.Observer;

/**
 * 只关心结果为 true 的情况：onNext(true) 调用 onSuccess，false 和错误被忽略
 */
public abstract class BooleanCallback implements Observer<Boolean> {

    public BooleanCallback() {
    }

    @Override
    public void onNext(Boolean b) {
        // Boolean.TRUE.equals also treats a null value as not true.
        if (Boolean.TRUE.equals(b)) {
            onSuccess();
        }
    }

    /**
     * Errors are swallowed on purpose and never reach onSuccess.
     */
    @Override
    public void onError(Throwable e) {
    }

    public abstract void onSuccess();
}
