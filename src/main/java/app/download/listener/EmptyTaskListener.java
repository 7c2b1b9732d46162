/*
 * Gives each TaskListener callback an empty body, so a subclass overrides only the progress, speed
 * or completion events it needs.
 */
package app.download.listener;

import com.solnenia.download.task.DownloadTask;

public abstract class EmptyTaskListener implements DownloadTask.TaskListener {
    @Override
    public void onSpeed(DownloadTask task, long speedBytesPerSecond) {

    }

    @Override
    public void onComplete(DownloadTask task) {

    }

    @Override
    public void onProgressChanged(DownloadTask task, long downloadedSize) {

    }
}
