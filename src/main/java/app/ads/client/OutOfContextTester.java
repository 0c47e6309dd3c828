package app.ads.client;

import android.os.IInterface;

public interface OutOfContextTester extends IInterface {

    void testOutOfContext(String locale, com.google.android.gms.dynamic.b_2 overlay, com.google.android.gms.dynamic.b_2 lifecycle);
}
