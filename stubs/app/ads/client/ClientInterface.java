// Stand-in for the ads SDK's client delegate interface carried by option parcels (the SDK can't
// be had here); the app calls none of its methods.
package app.ads.client;

import android.os.IInterface;

public interface ClientInterface extends IInterface {
}
