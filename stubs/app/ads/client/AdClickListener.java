// Stand-in for the ads SDK's click listener interface (the SDK can't be had here).
package app.ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
