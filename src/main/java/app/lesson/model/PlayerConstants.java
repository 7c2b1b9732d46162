/*
 * Integer codes for player screen modes, actions, control bar states, errors, orientations and
 * repeat modes, plus volume bounds.
 */
package app.lesson.model;

public interface PlayerConstants {
    //屏幕尺寸参数
    int SCREEN_NORMAL = 1;
    int SCREEN_FULL   = 2;
    int SCREEN_TINY   = 3;
    //动作常量参数
    int ACTION_PLAY   = 1;
    int ACTION_PAUSE  = 2;
    int ACTION_STOP   = 3;
    int ACTION_SEEK   = 4;
    int ACTION_SWITCH = 5;
    //控制栏显示隐藏
    int CONTROL_HIDE   = 0;
    int CONTROL_SHOW   = 1;
    int CONTROL_LOCK   = 2;
    int CONTROL_UNLOCK = 3;
    //声音
    double VOLUME_MAX = 1.0;
    double VOLUME_MIN = 0.0;


    //播放错误
    int ERROR_NONE = 0;//没有异常
    int ERROR_NETWORK = 1;//网络异常
    int ERROR_DECODE = 2;//解码异常

    //屏幕方向
    int ORIENTATION_AUTO = 0;
    int ORIENTATION_PORTRAIT = 1;
    int ORIENTATION_LANDSCAPE = 2;
    int ORIENTATION_REVERSE = 3;

    //播放模式
    int REPEAT_ONE = 1;//单曲循环
    int REPEAT_OFF = 0;// 不循环
}
