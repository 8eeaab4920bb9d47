/*
 * Handles the outcome of one request carrying HistoryTraceQueryOptions by overriding e_2's error
 * and response hooks. It keeps the owner, type, options and URL, so a failed request can be
 * reissued unchanged.
 */
package com.baidu.mapsdkplatform.comapi.synchronization.b;

import com.baidu.mapapi.synchronization.histroytrace.HistoryTraceQueryOptions;
import com.baidu.mapsdkplatform.comapi.synchronization.c.c_2;
import com.baidu.mapsdkplatform.comapi.synchronization.c.e_2;

public class d_2 extends e_2 {

    public final b.a_2 d;
    public final HistoryTraceQueryOptions b_3;
    public final String c;
    public final int a;

    public d_2(b.a_2 owner, int type, HistoryTraceQueryOptions options, String url) {
        this.d = owner;
        this.a = type;
        this.b_3 = options;
        this.c = url;
    }

    @Override
    public void a(c_2.a_2 errorCode) {
        // Only these four codes reissue the request, and only while b.d() is at most 2; b.a then
        // receives b.d() plus one.
        if ((c_2.a_2.SERVER_ERROR == errorCode || c_2.a_2.NETWORK_ERROR == errorCode
                || c_2.a_2.INNER_ERROR == errorCode || c_2.a_2.REQUEST_ERROR == errorCode)
                && (b.d() <= 2)) {
            b.a_2.a(d, c, a, b_3);
            b.a(b.d() + 1);
        }
        // Checked separately from the branch above, so it applies to every error code.
        if (2 < b.d()) {
            b.a_2.a(d, errorCode, a);
        }
    }

    @Override
    public void a(String response) {
        com.baidu.mapsdkplatform.comapi.synchronization.d.a_2.b(b.b(), "Request success, the result = " + response);
        b.a_2.a(d, 3, response, a, b_3);
        b.a(0);
    }
}
