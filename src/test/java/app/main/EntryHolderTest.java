/*
 * EntryHolder takes on a different job depending on its constructor, and each test builds it a
 * different way. With code 7 it tracks an activity, dispatches events to an attached listener, and
 * keeps a queue of task listeners that is flushed against a task. Built with a reporter, an
 * operation and a flag, it reports completed operations; built with a StringBuilder, it joins
 * visited indices into text.
 */
package app.main;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.android.gms.internal.ads.OperationReporter;
import com.google.android.gms.internal.ads.TrackedOperation;
import com.google.android.gms.internal.ads.TrackerEvent;
import com.google.android.gms.tasks.Task;

import serialization.SerialConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class EntryHolderTest {
    @Test
    public void activityTrackerFollowsTheActivityAndDispatches() {
        // Before initialize no activity is known, so getActivity returns null.
        EntryHolder holder = new EntryHolder(7, null);
        assertNull(holder.getActivity());
        List<String> events = new ArrayList<>();
        holder.attach(event -> events.add(event.name));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        holder.initialize(activity);
        assertSame(activity, holder.getActivity());
        assertSame(activity.getApplication(), holder.getApplication());
        holder.dispatch(new TrackerEvent("resume"));
        assertEquals(Collections.singletonList("resume"), events);
    }

    @Test
    public void listenerQueueDrainsOnceInOrder() {
        EntryHolder queue = new EntryHolder(7, null);
        Task task = new Task();
        List<String> calls = new ArrayList<>();
        // This listener enqueues another while the queue is being flushed; the test expects that
        // late listener to run in the same flush, after the one already queued.
        queue.enqueue(t -> {
            calls.add("a");
            queue.enqueue(late -> calls.add("c"));
        });
        queue.enqueue(t -> calls.add(t == task ? "b" : "?"));
        queue.flushQueue(task);
        // A second flush calls nothing again, so each listener runs exactly once.
        queue.flushQueue(task);
        assertEquals(Arrays.asList("a", "b", "c"), calls);
    }

    @Test
    public void operationCompletionReportsTrackedOperations() {
        OperationReporter manager = new OperationReporter();
        TrackedOperation failed = new TrackedOperation(true);
        TrackedOperation untracked = new TrackedOperation(false);
        TrackedOperation done = new TrackedOperation(true);
        Throwable error = new IllegalStateException();
        new EntryHolder(manager, failed, true).onFailure(error);
        new EntryHolder(manager, untracked, true).onFailure(error);
        new EntryHolder(manager, done, false).onSuccess("ok");
        // Only tracked operations reach the reporter: the failed one is sent, the successful one
        // queued, and the untracked failure appears in neither list.
        assertSame(error, failed.error);
        assertTrue(done.success);
        assertEquals(Collections.singletonList(failed), manager.sent);
        assertEquals(Collections.singletonList(done), manager.queued);
    }

    @Test
    public void joinsIndices() {
        StringBuilder text = new StringBuilder();
        EntryHolder joiner = new EntryHolder((SerialConfiguration) null, text);
        // The first call writes 3 alone; the second adds the ", " separator before 5.
        joiner.visitElement(null, 3);
        joiner.visitElement(null, 5);
        assertEquals("3, 5", text.toString());
    }
}
