/*
 * Paid-event listener whose isEnabled always answers true and whose onPaidEvent does nothing.
 */
package app.ads.client;

import app.ads.PaidEventHandler;

public final class DefaultPaidEventListener extends PaidEventListenerStub {

    public DefaultPaidEventListener(PaidEventHandler listener) {}

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onPaidEvent(PaidEventParcel paidEvent) {}
}
