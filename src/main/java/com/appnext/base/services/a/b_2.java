package com.appnext.base.services.a;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.appnext.base.services.OperationJobService;
import com.appnext.core.g;

import java.util.List;

/**
 * schedules jobs using the jobscheduler api. This API is available for API 21 and up
 */
public final class b_2 extends c {
    /**
     * the minimum period of running tasks supported by the api
     */
    private static final int MIN_PERIOD = 15 * 60 * 1000;

    /**
     * the jobScheduler used for scheduling all the tasks
     */
    private JobScheduler jobScheduler;
    /**
     * the application context generated from the context given to the constructor.
     */
    private Context mContext;

    /**
     * C'tor
     *
     * @param context a context, its application context is kept
     */
    public b_2(Context context) {
        try {
            // Only the application context is kept, so this scheduler never holds on to an
            // activity.
            mContext = context.getApplicationContext();
            jobScheduler =
                    (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        } catch (Throwable t) {
            // If this fails, the fields stay null, and each later call ends in its own catch and
            // logs instead of scheduling.
            g.c(t);
        }
    }

    /**
     * cancel a job
     *
     * @param task the task to cancel
     */
    @Override
    public final void b(com.appnext.base.a.b.c task) {
        try {
            // The id must match the one built in schedule(). Two tasks whose bg() values are equal
            // share one job id and cancel or replace each other.
            jobScheduler.cancel(task.bg().hashCode());
        } catch (Throwable t) {
            g.c(t);
        }
    }

    /**
     * cancels all jobs
     *
     * @param tasks not used, every job is cancelled
     */
    @Override
    public final void h(List<com.appnext.base.a.b.c> tasks) {
        try {
            jobScheduler.cancelAll();
        } catch (Throwable t) {
            g.c(t);
        }
    }

    /**
     * schedule a repeating task
     *
     * @param task   the task to schedule
     * @param start  the scheduling time, for immediate scheduling make sure its a time in the past
     * @param period the interval to run the task in
     */
    @Override
    protected final void a(com.appnext.base.a.b.c task, long start, long period) {
        schedule(task, start, period, null);
    }

    /**
     * schedule the given task to run daily
     *
     * @param task  the task to schedule
     * @param start the scheduling time, for immediate scheduling make sure its a time in the past
     * @param delay not used, the interval is always one day
     */
    @Override
    protected final void b(com.appnext.base.a.b.c task, long start, long delay) {
        // The interval is 86,400,000 ms, whatever delay is passed.
        schedule(task, start, 24 * 60 * 60 * 1000, null);
    }

    /**
     * schedule a task along with params. the params are delivered to the task.
     *
     * @param task  the scheduled task to run
     * @param start the scheduling time, for immediate scheduling make sure its a time in the past
     * @param data  the data to pass to the task
     */
    @Override
    protected final void a(com.appnext.base.a.b.c task, long start, Bundle data) {
        // A period of 0 makes this a one-shot job, because setPeriodic is never called.
        schedule(task, start, 0, data);
    }

    /**
     * perform scheduling by the jobscheduler api
     *
     * @param task   the task to schedule
     * @param start  the time to start the task on
     * @param period the interval to run the task in
     * @param data   the bundle to include with the task
     */
    private void schedule(com.appnext.base.a.b.c task, long start, long period, Bundle data) {
        try {
            JobInfo.Builder builder = new JobInfo.Builder(
                    task.bg().hashCode(), // the job id, derived from the task's bg()
                    new ComponentName(mContext, OperationJobService.class) // the service.
            ).setPersisted(true) // keeps the job across reboots
             .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY); // the network requirements
            // The task itself travels in the job extras. The caller's bundle is nested under
            // "more_data" only when it converts to a non-null PersistableBundle.
            PersistableBundle jobData = com.appnext.base.b.c.f(task);
            if (data != null) {
                PersistableBundle moreData = com.appnext.base.b.a_2.a(data);
                if (moreData != null) {
                    jobData.putPersistableBundle("more_data", moreData);
                }
            }
            // Periods under 15 minutes are raised to 900,000 ms. For example, 300,000 becomes
            // 900,000. Zero and negative periods are left alone and mean one-shot.
            if (period > 0 && period < MIN_PERIOD) {
                period = MIN_PERIOD;
            }
            // A start at or before now runs as soon as possible. After the clamp above, any
            // positive period passes this check and the job repeats.
            if (start <= System.currentTimeMillis()) {
                if (period > 0 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || period >= MIN_PERIOD)) {
                    // period is supported
                    builder.setPeriodic(period);
                }
            } else {
                // A future start becomes a one-shot delayed job and the period is ignored. The
                // delay is at least 60,000 ms, so a start 10 s ahead still waits 1 min.
                builder.setMinimumLatency(Math.max(
                        start - System.currentTimeMillis(),
                        1 * 60 * 1000) // atleast 1 min
                );
                jobData.putString("schedule", "true"); // one time task
            }
            builder.setExtras(jobData);
            // Scheduling with an id that is already in use replaces the earlier job.
            jobScheduler.schedule(builder.build());
        } catch (Throwable t) {
            g.c(t);
        }
    }
}
