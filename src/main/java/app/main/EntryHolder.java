/*
 * Packs several unrelated roles into one object, where what primary, secondary and flag hold
 * depends on the constructor used. Kind 0 keeps two lists of CellLabel that the label methods
 * search and extend. Kind 4 reports a tracked operation to an OperationReporter on success or
 * failure, and kind 9 appends indexes to a StringBuilder. The lock-based methods synchronize on
 * primary and keep either an ActivityTracker or a queue of completion listeners in secondary,
 * creating it on first use.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.ActivityTracker;
import com.google.android.gms.internal.ads.ActivityTrackerListener;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AsyncFunction;
import com.google.android.gms.internal.ads.AsyncInput;
import com.google.android.gms.internal.ads.BackgroundExecutor;
import com.google.android.gms.internal.ads.DirectExecutor;
import com.google.android.gms.internal.ads.FlagEntry;
import com.google.android.gms.internal.ads.FlagStore;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.FutureResult;
import com.google.android.gms.internal.ads.OperationReporter;
import com.google.android.gms.internal.ads.StartupTask;
import com.google.android.gms.internal.ads.TrackedOperation;
import com.google.android.gms.internal.ads.TrackerEvent;
import com.google.android.gms.tasks.QueuedCompletionListener;
import com.google.android.gms.tasks.Task;

import logging.AdsLog;
import serialization.ElementVisitor;
import serialization.SerialConfiguration;
import serialization.SerialDescriptor;
import support.MergedHelpers;
import view.ViewCommand;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class EntryHolder implements AsyncFunction, FutureCallback, ViewCommand, ElementVisitor {

    /**
     * Fixed by the constructor as 0, 1, 3, 4, 9 or the type passed in; toString is the only method
     * that reads it.
     */
    public final int kind;
    /**
     * Holds a CellLabel list (kind 0), an OperationReporter (kind 4), a StringBuilder (kind 9), an
     * account name (kind 1) or a plain Object used as a lock.
     */
    public Object primary;
    /**
     * Holds the second CellLabel list, a TrackedOperation, an executor, a SerialConfiguration, a
     * fixed account type string, or the tracker or listener queue that the lock-based methods
     * create on demand.
     */
    public Object secondary;
    /**
     * Its meaning depends on the kind: first element in visitElement, flush after enqueue for kind
     * 4, restriction for kind 1, and initialized or draining in the lock-based methods.
     */
    public boolean flag;

    //constructor for a holder that wraps two ArrayLists of CellLabels
    public EntryHolder(int index, int value){
        this.kind =0;
        primary = new ArrayList<CellLabel>();
        secondary = new ArrayList<CellLabel>();
        flag = false;
        ((ArrayList<CellLabel>)primary).add(new CellLabel(index, value,1));
    }

    /**
     * Writes indexes as a comma-separated list. flag, which the kind 9 constructor sets to true,
     * suppresses the separator before the first index, so 2, 5 and 7 give "2, 5, 7".
     */
    public void visitElement(SerialDescriptor descriptor, int index) {
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.primary).append(", ");
        }
        ((StringBuilder) this.primary).append(index);
    }

    public FutureResult apply(AsyncInput input) {
        throw null;
    }

    public boolean perform(View view) {
        MergedHelpers.checkRemovedCast(this.primary);
        throw null;
    }

    /**
     * rc 1 selects the first list, and any other value, not only 2, selects the second.
     */
    public ArrayList<CellLabel> getLabels(int rc) {
         return (ArrayList<CellLabel>) (rc == 1 ? primary : secondary);
    }

    /**
     * Adds the sizes of both lists, so a label added twice is counted twice.
     */
    public int labelCount(){
        return ((ArrayList<CellLabel>)primary).size() + ((ArrayList<CellLabel>)secondary).size();
    }

    /**
     * Matches on cell index alone, whatever the number, and returns at the first hit, searching
     * the first list before the second.
     */
    public boolean containsCell(int index){
        for (CellLabel cl : (ArrayList<CellLabel>)primary){
            if (cl.cellIndex == index){
                return true;
            }
        }
        for (CellLabel cl : (ArrayList<CellLabel>)secondary){
            if (cl.cellIndex == index){
                return true;
            }
        }
        return false;
    }

    /**
     * Index and number must match in the same label; a label with the right index but another
     * number doesn't count.
     */
    public boolean containsLabel(int index, int value){

        for (CellLabel cl : (ArrayList<CellLabel>)primary){
            if ((cl.cellIndex == index) && (cl.number == value)){
                return true;
            }
        }

        for (CellLabel cl : (ArrayList<CellLabel>)secondary){
            if ((cl.cellIndex == index) && (cl.number == value)){
                return true;
            }
        }
        return false;
    }

    /**
     * rc 1 appends to the first list and rc 2 to the second, tagging each CellLabel with that same
     * code. Any other rc is ignored without error, and duplicates are not checked.
     */
    public void addLabel(int index, int value, int rc){
        switch(rc){
            case 1:
                ((ArrayList<CellLabel>)primary).add(new CellLabel(index, value, 1));
                break;
            case 2:
                ((ArrayList<CellLabel>)secondary).add(new CellLabel(index, value, 2));
                break;
        }

    }

    /**
     * Requires primary to be a List of FlagEntry, as built for kind 5.
     */
    public void clearFlags(){
        for (FlagEntry item : (List<FlagEntry>)primary){
            item.flag = false;
        }
    }

    @Override
    public String toString() {
        switch (this.kind){
            case 0:
                // Kind 0 prints every label of the first list and then of the second, one per line
                // with a trailing newline; an empty holder gives an empty string.
                String res = "";
                for (CellLabel cl : (ArrayList<CellLabel>)primary){
                    res= res + cl + "\n";
                }
                for (CellLabel cl : (ArrayList<CellLabel>)secondary){
                    res= res + cl + "\n";
                }
                return res;
            default:
              // Other kinds fall back to Object's default text of class name and hash code.
              return super.toString();
        }
    }

    /**
     * Kind 3 sets only the background executor, kind 5 an empty list and a direct executor, and
     * kind 7 only a plain Object.
     */
    public EntryHolder(int type,Object o){

        kind = type;

        switch (kind){
            case 3:
                secondary =
                    BackgroundExecutor.INSTANCE;
                break;
            case 5:
                primary = new ArrayList<>();
                secondary = DirectExecutor.INSTANCE;
                flag = false;
                break;

            case 7:
               primary= new Object();
               break;
            default:
                // The fresh Object gives the lock-based methods a monitor, and secondary stays
                // null until attach, initialize or enqueue fills it.
                primary = new Object();
                secondary= null;
                flag = false;
                break;
        }

    }

    /**
     * Reads the tracker's current activity under the lock and returns null while no tracker has
     * been created.
     */
    public Activity getActivity() {
        Activity activity;
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return null;
            }
            activity = tracker.currentActivity;
        }
        return activity;
    }

    /**
     * Creates the queue on first use; listeners wait there in FIFO order until flushQueue hands
     * them a task.
     */
    public void enqueue(QueuedCompletionListener listener) {
        synchronized (primary) {
            if (secondary == null) {
                secondary = new ArrayDeque<>();
            }
            ((Queue) secondary).add(listener);
        }
    }

    /**
     * Uses the same null rule as getActivity; application is filled in once initialize has
     * registered the tracker.
     */
    public Application getApplication() {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return null;
            }
            return tracker.application;
        }
    }

    // Drains the queued listeners outside the lock; the flag keeps a single drain running at a time.
    public void flushQueue(Task task) {
        // Returns at once when nothing was ever queued or another call is already draining.
        synchronized (primary) {
            if (secondary == null || flag) {
                return;
            }
            flag = true;
        }
        // Other threads can enqueue while a listener runs, and this same loop picks up those
        // additions before flag is cleared.
        while (true) {
            QueuedCompletionListener listener;
            synchronized (primary) {
                listener = (QueuedCompletionListener) ((Queue) secondary).poll();
                if (listener == null) {
                    // Clearing flag in the same locked block as the empty poll means that a
                    // listener enqueued at that moment is either polled here or left for the next
                    // flushQueue call.
                    flag = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    public void attach(ActivityTrackerListener callback) {
        synchronized (primary) {
            if (secondary == null) {
                secondary = new ActivityTracker();
            }
            ((ActivityTracker) secondary).addListener(callback);
        }
    }

    /**
     * Runs the setup at most once: flag turns true only after success, so a context that yields no
     * Application leaves flag false, and a later call can try again.
     */
    public void initialize(Context context) {
        synchronized (primary) {
            if (!flag) {

                // Prefers the application context and falls back to the given context when it is
                // null.
                Context context2 = context.getApplicationContext();
                if (context2 == null) {
                    context2 = context;
                }
                Application application = context2 instanceof Application ? (Application) context2 : null;
                if (application == null) {
                    AdsLog.log("Can not cast Context to Application");
                } else {
                    if (secondary == null) {
                        secondary = new ActivityTracker();
                    }
                    ActivityTracker tracker = (ActivityTracker) secondary;
                    // tracker.registered is set right after registering. This keeps the callbacks
                    // from being registered twice, even when attach created the tracker earlier.
                    if (!tracker.registered) {
                        application.registerActivityLifecycleCallbacks(tracker);
                        // An Activity passed in becomes the tracker's current activity at once,
                        // without waiting for a lifecycle callback.
                        if (context instanceof Activity) {
                            tracker.setActivity((Activity) context);
                        }
                        tracker.application = application;
                        tracker.backgroundTimeout = (Long) FlagStore.INSTANCE.get(AdsFlag.BACKGROUND_TIMEOUT);
                        tracker.registered = true;
                    }
                    flag = true;
                }
            }
        }
    }

    /**
     * Events are dropped when no tracker exists. Otherwise the tracker handles them while the lock
     * is held, so they are serialized with attach and initialize.
     */
    public void dispatch(TrackerEvent event) {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return;
            }
            tracker.dispatch(event);
        }
    }

    /**
     * Kind 4 holds OperationReporter in primary and TrackedOperation in secondary. Nothing happens
     * unless operation.isTracked() holds.
     */
    public final void onFailure(Throwable error) {
        OperationReporter manager = (OperationReporter) primary;
        TrackedOperation operation = (TrackedOperation) secondary;
        if (operation.isTracked()) {
            operation.setError(error);
            operation.setSuccess(false);
            // Error and failure state are set before the operation is queued, and a true flag
            // flushes the reporter at once.
            manager.enqueue(operation);
            if (flag) {
                ((OperationReporter) primary).flush();
            }
        }
    }


    /**
     * Stores the background executor in secondary and hands it a StartupTask for this holder, with
     * code 7 and the context.
     */
    public EntryHolder(Context context){
        kind = 3;

        Executor executor = BackgroundExecutor.INSTANCE;
        secondary=executor;
        executor.execute(new StartupTask(this, 7, context));
    }

    /**
     * Unlike onFailure, this has no isTracked check: every success marks the operation successful
     * and queues it, flushing when flag is true.
     */
    public void onSuccess(final Object result) {
        final TrackedOperation operation = (TrackedOperation) secondary;
        operation.setSuccess(true);
        ((OperationReporter) primary).enqueue(operation);
        if (flag) {
            ((OperationReporter) primary).flush();
        }
    }

    /**
     * For kind 4, flush decides whether each outcome is flushed to the reporter immediately.
     */
    public EntryHolder(OperationReporter manager, TrackedOperation operation, boolean flush) {
        kind =4;
        primary = manager;
        secondary = operation;
        flag = flush;
    }

    /**
     * For kind 9, flag starts true so that visitElement writes no separator before the first
     * index.
     */
    public EntryHolder(SerialConfiguration config, StringBuilder str){
        this.kind =9;
        this.secondary=config;
        this.primary=str;
        this.flag=true;
    }

    /**
     * Kind 1 pairs the account name with a fixed account type string in secondary and stores
     * isRestricted in flag.
     */
    public EntryHolder(String accountName, boolean isRestricted){
        kind =1;
        Object accountType1 = "com.google.android.gms";
        this.secondary=accountType1;
        this.primary=accountName;
        this.flag=isRestricted;

    }


}
