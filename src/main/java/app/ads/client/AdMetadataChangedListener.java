package app.ads.client;

import android.os.IInterface;

/**
 * Binder callback interface; its proxy sends onAdMetadataChanged as transaction 1.
 */
public interface AdMetadataChangedListener extends IInterface {

    /**
     * Invoked when ad metadata is changed.
     */
    void onAdMetadataChanged();
}
