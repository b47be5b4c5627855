// Stand-in for the Appnext SDK's scheduler below API 21; minSdkVersion 21 keeps it unused.
package com.appnext.base.services.a;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class a_2 extends c {
    public a_2(Context context) {
    }

    @Override
    public void b(com.appnext.base.a.b.c task) {
    }

    @Override
    public void h(List<com.appnext.base.a.b.c> tasks) {
    }

    @Override
    protected void a(com.appnext.base.a.b.c task, long start, long period) {
    }

    @Override
    protected void b(com.appnext.base.a.b.c task, long start, long delay) {
    }

    @Override
    protected void a(com.appnext.base.a.b.c task, long start, Bundle data) {
    }
}
