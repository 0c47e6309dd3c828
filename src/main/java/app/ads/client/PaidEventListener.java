/*
 * Binder interface for paid-event callbacks, plus an isEnabled query.
 */
package app.ads.client;

import android.os.IInterface;

public interface PaidEventListener extends IInterface {

    void onPaidEvent(PaidEventParcel paidEvent);

    boolean isEnabled();
}
