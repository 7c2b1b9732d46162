/*
 * Video info loader that also marks and resets a SourceStatus and exposes a uid.
 */
package app.task.source;

import com.huawei.hmf.tasks.Task;

public interface LearnTaskSource {
    Task<VideoInfo> loadVideoInfo();
    void markStatus(SourceStatus status);
    void resetStatus(SourceStatus status);
    String getUid();
}
