/*
 * Loads video info asynchronously, returning a Task that completes with it.
 */
package app.task.source;

import com.huawei.hmf.tasks.Task;

public interface TaskSource {
    Task<VideoInfo> loadVideoInfo();
}
