// Stand-in for the Appnext SDK's abstract task scheduler, which b_2 extends over JobScheduler.
package com.appnext.base.services.a;

import android.os.Bundle;

import java.util.List;

public abstract class c {

    public abstract void b(com.appnext.base.a.b.c task);

    public abstract void h(List<com.appnext.base.a.b.c> tasks);

    protected abstract void a(com.appnext.base.a.b.c task, long start, long period);

    protected abstract void b(com.appnext.base.a.b.c task, long start, long delay);

    protected abstract void a(com.appnext.base.a.b.c task, long start, Bundle data);

    /** schedules the task to start now, with its data */
    public final void a(com.appnext.base.a.b.c task, boolean rescheduleIfExists, Bundle data) {
        a(task, System.currentTimeMillis(), data);
    }

    /** cancels the task */
    public final void c(com.appnext.base.a.b.c task) {
        b(task);
    }

    /** cancels all the tasks */
    public final void i(List<com.appnext.base.a.b.c> tasks) {
        h(tasks);
    }
}
