// Stand-in for the ads SDK's ad object handed to the app's ad callbacks (the SDK can't be had
// here); the app calls none of its methods.
package com.google.android.gms.internal.ads;

public interface bh {
}
