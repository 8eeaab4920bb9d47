/*
 * Runs one data report on the worker thread started by DataReportClient.reportData. It hands the
 * outcome back through the static setLastResult, which the caller is polling.
 */
package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

public class ReportTask implements Runnable {

    public final DataReportClient client;
    public final DataReportRequest request;

    public ReportTask(DataReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            com.alipay.tscenter.biz.rpc.report.general.DataReportService service = DataReportClient.getReportService(client);
            // If the service returns null, no result is stored and the caller keeps polling until
            // its timeout.
            DataReportClient.setLastResult(service.reportData(request));
        } catch (Throwable e) {
            // Any failure becomes a result with success false and the stack trace in resultCode,
            // so the waiting caller stops at once instead of timing out.
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            failed.resultCode = "static data rpc upload error, " + StringUtils.getStackTrace(e);
            DataReportClient.setLastResult(failed);
            StringUtils.getStackTrace(e);
        }
    }

}
