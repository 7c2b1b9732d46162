package com.baijiayun.blive.utils;

import com.baijiayun.blive.context.BLiveError;

import java.util.List;

/**
 * Stand-in for the Baijiayun BLive SDK's queue of room-entry steps (outside code, not served): it runs its items in
 * order; after each, the listener decides whether the queue pauses (retry() runs the item again); when all ran it
 * reports the queue finished.
 */
public class SDKTaskQueue {
    public enum TaskQueueState {
        Initial, Running, Paused, Finished, Stopped
    }

    public interface BTaskQueueListener {
        void onTaskQueueShouldStart(SDKTaskQueue queue);

        void onTaskQueueFinished(SDKTaskQueue queue);

        boolean areYouNeedPauseTheTaskQueue(SDKTaskQueue queue, TaskItem<?> item);
    }

    /**
     * One step; run() returns the error that ended it, or null.
     */
    public abstract static class TaskItem<T> {
        private BLiveError error;

        protected abstract BLiveError run();

        public BLiveError getError() {
            return error;
        }
    }

    private final List<TaskItem<?>> items;
    private final BTaskQueueListener listener;
    private TaskQueueState state = TaskQueueState.Initial;
    private int index;

    public SDKTaskQueue(List<TaskItem<?>> items, BTaskQueueListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public TaskQueueState getState() {
        return state;
    }

    public void start() {
        listener.onTaskQueueShouldStart(this);
        index = 0;
        runFrom();
    }

    public void retry() {
        if (state == TaskQueueState.Paused) {
            runFrom();
        }
    }

    public void stop() {
        state = TaskQueueState.Stopped;
    }

    private void runFrom() {
        state = TaskQueueState.Running;
        while (index < items.size()) {
            TaskItem<?> item = items.get(index);
            item.error = item.run();
            if (listener.areYouNeedPauseTheTaskQueue(this, item)) {
                if (state == TaskQueueState.Running) {
                    state = TaskQueueState.Paused;
                }
                return;
            }
            if (state != TaskQueueState.Running) {
                return;
            }
            index++;
        }
        state = TaskQueueState.Finished;
        listener.onTaskQueueFinished(this);
    }
}
