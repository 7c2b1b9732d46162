// Stand-in for ijkplayer's IMediaPlayer (native player, not served by any registry): only the members this app calls.
package tv.danmaku.ijk.media.player;

/** Player info codes; the values are those of android.media.MediaPlayer's MEDIA_INFO_* codes. */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START;
    int MEDIA_INFO_BUFFERING_END = android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END;
}
