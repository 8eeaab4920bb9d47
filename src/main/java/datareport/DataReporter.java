/*
 * Sends a report request and waits for its result, which is why it can throw InterruptedException;
 * checkSuccess reads a response string as JSON.
 */
package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 上报服务
 */
public interface DataReporter {

    DataReportResult reportData(DataReportRequest dataReportRequest) throws InterruptedException;

    boolean checkSuccess(String sourceData) throws JSONException;
}
