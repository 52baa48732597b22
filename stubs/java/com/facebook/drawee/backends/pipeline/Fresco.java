// Stand-in for the Fresco image library (com.facebook.drawee): pictures are loaded by
// Universal Image Loader (see SimpleDraweeView), which the app sets up itself, so there is
// nothing to start here.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
