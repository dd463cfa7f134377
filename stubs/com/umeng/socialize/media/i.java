// Stand-in for the Umeng share SDK's web page media (UMWeb), under the obfuscated name media.i that the callers
// use: new i(url), b(description), a(f thumb), a(String title).
package com.umeng.socialize.media;

public class i {

    private final String url;
    private String description;

    public i(String url) {
        this.url = url;
    }

    /** Sets the description. */
    public void b(String description) {
        this.description = description;
    }

    /** Sets the thumbnail. */
    public void a(f thumb) {
    }

    /** Sets the title. */
    public void a(String title) {
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
