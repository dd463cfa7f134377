// Stand-in for the Umeng share SDK's image media (UMImage), under the obfuscated name media.f that the callers use.
package com.umeng.socialize.media;

import android.content.Context;

public class f {

    private final String imageUrl;

    public f(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
