// Stand-in for the Appnext SDK's scheduled task, known by its key.
package com.appnext.base.a.b;

public class c {
    private final String key;

    public c(String key) {
        this.key = key;
    }

    public String bg() {
        return key;
    }
}
