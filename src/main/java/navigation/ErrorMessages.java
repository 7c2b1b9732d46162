package navigation;

/**
 * Turns a player play-error code into the message shown to the user. The code is kept in the text
 * so a report can be traced back to the player's reason.
 */
public class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(int what) {
        return "视频播放失败，请稍后重试(错误码:" + what + ")";
    }
}
