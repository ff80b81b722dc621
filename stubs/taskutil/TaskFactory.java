// Stand-in for Play Core's Tasks helper.
package taskutil;

import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskFactory {
    public static PendingTask completed(Object result) {
        TaskSource source = new TaskSource();
        source.setResult(result);
        return source.task;
    }
}
