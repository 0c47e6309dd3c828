/*
 * Binder interface with one call that passes a locale string and two wrapped objects.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OutOfContextTester extends IInterface {

    void testOutOfContext(String locale, IObjectWrapper overlay, IObjectWrapper lifecycle);
}
