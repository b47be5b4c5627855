/*
 * Checks that tasks handed to a_2.g(app) become Robolectric JobScheduler jobs, each with the hash
 * code of the task's key as its job id and that key in its extras, and that cancelling one task,
 * then a list of tasks, removes only those jobs.
 */
package com.appnext.base.services.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Context;

import com.appnext.base.a.b.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    @Test
    public void tasksAreScheduledAndCancelledThroughJobScheduler() {
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        c sync = new c("sync");
        c report = new c("report");
        a_2.g(app).a(sync, true);
        a_2.g(app).a(report, true);
        assertEquals("sync", jobs.getPendingJob("sync".hashCode()).getExtras().getString("key"));
        // Two distinct keys give two jobs, so scheduling the second task leaves the first in
        // place.
        assertEquals(2, jobs.getAllPendingJobs().size());

        a_2.g(app).c(sync);
        assertNull(jobs.getPendingJob("sync".hashCode()));
        assertEquals(1, jobs.getAllPendingJobs().size());

        a_2.g(app).i(List.of(report));
        assertEquals(0, jobs.getAllPendingJobs().size());
    }
}
