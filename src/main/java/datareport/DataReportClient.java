/*
 * Sends data report requests and log-check strings through two RPC service proxies, normally
 * shared through getInstance. reportData lets one caller run at a time: it starts a ReportTask on
 * a new thread and polls the static lastResult every 50 ms until the worker stores a result
 * through setLastResult or the wait runs out. checkSuccess calls the check service synchronously
 * and reads a success flag from its JSON reply.
 */
package datareport;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;

public class DataReportClient implements DataReporter {
    public static DataReportClient instance = null;

    public x rpcService = null;
    // for static data report
    public com.alipay.tscenter.biz.rpc.report.general.DataReportService reportService = null;
    // for check success
    public com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService checkService = null;

    public DataReportClient(Context context, String productId) {
        ab setting = new ab();
        setting.a(productId);
        rpcService = new h(context);
        checkService = rpcService.a(com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService.class, setting);
        reportService = rpcService.a(com.alipay.tscenter.biz.rpc.report.general.DataReportService.class, setting);
    }

    /**
     * The first call fixes context and productId, and later calls return that instance and ignore
     * their arguments. The static lock makes concurrent first calls build only one instance.
     */
    public synchronized static DataReportClient getInstance(Context context, String productId) {
        if (instance == null) {
            instance = new DataReportClient(context, productId);
        }
        return instance;
    }

    public static com.alipay.tscenter.biz.rpc.report.general.DataReportService getReportService(DataReportClient client) {
        return client.reportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    /**
     * Shares the class lock with reportData, so reportThread cannot change during the check. While
     * a report is in flight, a result from any other thread (for example a worker from an earlier
     * timed-out report) is returned without being stored. With no report in flight, the value is
     * stored.
     */
    public static synchronized DataReportResult setLastResult(DataReportResult result) {
        if (reportThread != null && Thread.currentThread() != reportThread) {
            return result;
        }
        lastResult = result;
        return result;
    }

    public static volatile DataReportResult lastResult = null;

    private static final Object REPORT_LOCK = new Object();

    private static Thread reportThread = null;

    @Override
    public DataReportResult reportData(DataReportRequest dataReportRequest) throws InterruptedException {
        if (dataReportRequest == null) {
            return null;
        }

        if (reportService != null) {
            // REPORT_LOCK lets only one report run at a time, because every report shares the
            // single lastResult field.
            synchronized (REPORT_LOCK) {
                // for static data report
                Thread worker = new Thread(new ReportTask(this, dataReportRequest));
                // Both fields are set before the worker starts, so the worker's own setLastResult
                // is accepted and the loop below cannot return an older result.
                synchronized (DataReportClient.class) {
                    reportThread = worker;
                    lastResult = null;
                }
                try {
                    worker.start();

                    // Polls every 50 ms starting from 300000. After 6000 decrements the count
                    // reaches 0, and the loop still runs at 0, so there are up to 6001 sleeps; on
                    // timeout lastResult is still null.
                    int waitTime = 300000;
                    while (null == lastResult && waitTime >= 0) {
                        Thread.sleep(50); // 最多等约300秒
                        waitTime = waitTime - 50;
                    }
                    return lastResult;
                } finally {
                    synchronized (DataReportClient.class) {
                        reportThread = null;
                    }
                }
            }
        }

        // Without a report service, this returns whatever result was stored last, which may be
        // null.
        return lastResult;
    }

    @Override
    public boolean checkSuccess(String sourceData) throws JSONException {
        if (StringUtils.isEmpty(sourceData)) {
            return false;
        }

        boolean ret = false;

        if (checkService != null) {
            String response = null;
            // Any failure of the remote call is swallowed, which leaves response null so the
            // method returns false.
            try {
                response = checkService.logCollect(StringUtils.prepareInput(sourceData));
            } catch (Throwable e) {
            }

            if (!StringUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                // The success key must hold a JSON boolean. A missing key makes get throw
                // JSONException.
                ret = (Boolean) jsonObject.get("success");
            }
        }

        return ret;
    }

}
