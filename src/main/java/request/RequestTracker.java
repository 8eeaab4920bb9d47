package request;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 保存和管理加载请求的类 {@link Request}, 以及当前应取消还是重新启动的请求.
 */
public class RequestTracker {
    public static final String TAG = "RequestTracker";

    /**
     * Weak keys let a request that is no longer referenced elsewhere drop out of tracking without
     * removeRequest(). A request is held at most once.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * 保存暂停期间被延后或被清除的请求，直到调用 {@link #resumeRequests()} 或 {@link #clearRequests()}.
     */
    public final List<Request> pendingRequests = new ArrayList<>();

    public boolean paused;

    /** 开始跟踪给定的请求（不启动它）.*/
    @VisibleForTesting
    public void addRequest(Request request) {
        requests.add(request);
    }

    /** 停止跟踪下请求给定的和清除. {@code True}如果请求已经成功所以去除, {@code false}否则. */
    public boolean removeRequest(@Nullable Request request) {
        return removeRequestInternal(request, /* isPartial */true);
    }

    /** 跟踪并启动给定的请求；若已暂停，则清除该请求并加入待处理列表. */
    public void runRequest(@NonNull Request request) {
        // The request is tracked even while paused, so resumeRequests() and restartRequests()
        // still see it.
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            // While paused, the request is cleared instead of begin(), and is queued in
            // pendingRequests.
            request.clear();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    /**
     * 暂停所有正在运行的请求，并将其加入待处理列表.
     */
    public void pauseRequests() {
        paused = true;
        // Iterate over a snapshot so the set can change during the loop without a
        // ConcurrentModificationException.
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Attempts to restart any incomplete requests whether or not they've already run.
     */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            // Complete and cleared requests are left alone. Every other
            // request is cleared first, then begins or is queued.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!paused) {
                    request.begin();
                } else {
                    // 暂停中：留待恢复时再启动.
                    pendingRequests.add(request);
                }
            }
        }
    }

    /** 恢复请求 */
    public void resumeRequests() {
        paused = false;
        // Every tracked request that is neither complete nor running begins, whether or not it
        // was queued. The pending list is then only emptied.
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }

        pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }

    /**
     * 停止跟踪请求，取消请求，并可以选择清除资源.
     *
     * @param request      从跟踪器中删除的请求(可为空).
     */
    private boolean removeRequestInternal(@Nullable Request request, boolean isPartial) {
        // A null request counts as removed, so removeRequest(null) returns true.
        boolean isRemoved = request == null;
        if(isRemoved) {
            return true;
        }
        // Both removals run before the ||, so a request found in the set is still dropped from the
        // pending list.
        boolean isRequestSet = requests.remove(request);
        isRemoved = pendingRequests.remove(request) || isRequestSet;
        if (isRemoved) {
            // Glide 4.11 no longer recycles requests, so clear() is the whole removal.
            request.clear();
        }
        return isRemoved;
    }

    public boolean isPaused() {
        return paused;
    }

    public void clearRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            removeRequestInternal(request, /* isPartial */false);
        }

        pendingRequests.clear();
    }

    /**
     * For each outstanding request that is still running or complete at the time this method is
     * called: clear it and move it to the pending list.
     */
    public void pauseAndClearRequests() {
        paused = true;
        for (Request request : Util.getSnapshot(requests)) {
            // Unlike pauseRequests(), complete requests are also cleared and queued here.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }
}
