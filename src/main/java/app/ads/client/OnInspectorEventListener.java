/*
 * Binder callback interface that takes one AdErrorParcel per inspector event.
 */
package app.ads.client;

import android.os.IInterface;

public interface OnInspectorEventListener extends IInterface {

    void notifyInspectorEvent(AdErrorParcel adError);
}
