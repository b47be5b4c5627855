package com.appnext.base.services.b;

import android.content.Context;
import android.os.Build;

import com.appnext.base.services.a.b_2;
import com.appnext.base.services.a.c;
import com.appnext.core.g;

import java.util.List;

/**
 * the manager of all the schedulers
 */
public class a_2 {

    /**
     * volatile is needed for the double-checked locking in g(), so other threads never see a
     * half-built instance.
     */
    private static volatile a_2 instance;
    /**
     * the scheduler used to schedule the tasks
     */
    private c scheduler;

    /**
     * C'tor
     *
     * @param context the context handed to the scheduler.
     */
    public a_2(Context context) {
        try {
            // JobScheduler exists only from API 21, so older devices get the other scheduler.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                scheduler = new com.appnext.base.services.a.a_2(context);
            }else {
                scheduler = new b_2(context);
            }
        } catch (Throwable t) {
            // On failure, scheduler stays null for the life of the singleton.
            g.c(t);
        }
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored once the instance
     * exists.
     */
    public static a_2 g(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context);
                }
            }
        }
        return instance;
    }

    /**
     * hands a task to the provided scheduler
     *
     * @param task the task to schedule
     */
    public final void a(com.appnext.base.a.b.c task, boolean rescheduleIfExists) {
        scheduler.a(task, rescheduleIfExists, null);
    }

    /**
     * hands a task to the provided scheduler's c()
     *
     * @param task the task
     */
    public final void c(com.appnext.base.a.b.c task) {
        scheduler.c(task);
    }

    /**
     * hands a list of tasks to the provided scheduler's i()
     *
     * @param tasks the list of tasks
     */
    public final void i(List<com.appnext.base.a.b.c> tasks) {
        scheduler.i(tasks);
    }
}
