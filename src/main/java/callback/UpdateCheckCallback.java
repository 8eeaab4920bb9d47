/*
 * Decides what UpdateService does after an update check. An available update is stored on the
 * service, cached and announced by event. No update or a failed check stops the service.
 */
package callback;

import com.module.discount.data.bean.UpdateInfo;
import com.module.discount.service.UpdateService;

import app.common.WeakCache;
import app.event.EventTracker;
import mvp.Observer;

/**
 * 检查更新的结果：有新版本时保存到 UpdateService 并通知主页弹出更新提示，否则结束服务
 */
public class UpdateCheckCallback implements Observer<UpdateInfo> {
    public final UpdateService service;

    public UpdateCheckCallback(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onNext(UpdateInfo info) {
        if (info != null && info.hasUpdate()) {
            // The service keeps running with the info until the prompt, which shows its notes, starts the download.
            WeakCache.getInstance().put("KEY_UPDATE_INFO", UpdateService.setUpdateInfo(service, info));
            EventTracker.post("TAG_APP_HAS_UPDATE");
        } else {
            service.stopSelf();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed check ends the service the same way as a result with no update.
        service.stopSelf();
    }
}
