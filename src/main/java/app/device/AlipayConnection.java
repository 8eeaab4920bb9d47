/*
 * Connects an Android bound service to a PayService: on connect it stores the wrapped IAlixPay
 * interface and wakes one thread waiting on the PayService lock; on disconnect it clears that
 * interface.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public class AlipayConnection implements ServiceConnection {
    public final PayService payService;

    public AlipayConnection(PayService service) {
        this.payService = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (PayService.getLock(payService)) {
            PayService.setService(payService, IAlixPay.Stub.asInterface(service));
            PayService.getLock(payService).notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PayService.setService(payService, null);
    }
}
