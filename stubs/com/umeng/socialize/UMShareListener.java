// Stand-in for the Umeng share SDK's UMShareListener (platform type under the callers' obfuscated name c.b).
package com.umeng.socialize;

import com.umeng.socialize.c.b;

public interface UMShareListener {

    void onStart(b platform);

    void onResult(b platform);

    void onError(b platform, Throwable t);

    void onCancel(b platform);
}
