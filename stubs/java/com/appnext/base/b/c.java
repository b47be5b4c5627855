// Stand-in for the Appnext SDK's task serializer: f puts a task's key in a PersistableBundle.
package com.appnext.base.b;

import android.os.PersistableBundle;

public class c {
    public static PersistableBundle f(com.appnext.base.a.b.c task) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("key", task.bg());
        return bundle;
    }
}
