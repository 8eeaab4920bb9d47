/*
 * Pool task that builds a GET c_2 with the callback, passes it the executor's a and b settings,
 * then calls request.a with the URL.
 */
package com.baidu.mapsdkplatform.comapi.synchronization.c;

public class b extends a_2.a_3 {

    public final a_2 c;

    public final String b;

    public final e_2 a;

    public b(a_2 executor, e_2 callback, String url) {
        this.c = executor;
        this.a = callback;
        this.b = url;
    }

    @Override
    public void a() {
        c_2 request = new c_2("GET", a);
        request.b(a_2.a(c));
        request.a(a_2.b(c));
        request.a(b);
    }
}
