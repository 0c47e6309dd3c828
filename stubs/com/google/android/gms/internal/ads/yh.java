// Stand-in for an ads SDK binder interface that the SDK's option parcels carry (the SDK can't be
// had here); the app calls none of its methods.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface yh extends IInterface {
}
