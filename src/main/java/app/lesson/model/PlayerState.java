package app.lesson.model;

/**
 * Names only, so any ordinal comparison depends on this declaration order.
 */
public enum PlayerState {
    //错误
    STATE_ERROR,
    //空闲
    STATE_IDLE,
    //初始化
    STATE_INITIALIZED,
    //缓冲开始
    STATE_BUFF_START,
    //缓冲结束
    STATE_BUFF_END,
    //资源准备完成
    STATE_PREPARED,
    //播放
    STATE_STARTED,
    //暂停
    STATE_PAUSED,
    //停止
    STATE_STOPPED,
    // 播放完毕
    STATE_PLAYBACK_COMPLETED
}
