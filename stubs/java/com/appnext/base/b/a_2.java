// Stand-in for the Appnext SDK's bundle converter: a copies a Bundle's String, int, long, double and boolean values.
package com.appnext.base.b;

import android.os.Bundle;
import android.os.PersistableBundle;

public class a_2 {
    public static PersistableBundle a(Bundle data) {
        PersistableBundle bundle = new PersistableBundle();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }
        return bundle;
    }
}
