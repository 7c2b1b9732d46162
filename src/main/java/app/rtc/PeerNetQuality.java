/*
 * Per-stream network thresholds, identified by stream id and type, that a NetQualityStats sample
 * is checked against. The stream type decides which metrics the check uses.
 */
package app.rtc;

public class PeerNetQuality {
    public String streamId;          //流id
    public int streamType;           //流类型
    public int rtt;                  //平均往返时延时延
    public int delay;                //平均接收时延
    public int lost;                 //平均丢包

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * 当前网络状态信息是否低于阈值
     */
    public boolean isBelowThreshold(NetQualityStats stats) {
        // A null sample counts as not below the threshold and returns false.
        if (stats != null) {
            //摄像头
            if (streamType == RtcConstants.STREAM_TYPE_CAMERA) {
                // Camera streams return false only when lost and rtt both reach their thresholds.
                // E.g. with thresholds lost 5 and rtt 300, a sample of lost 6 and rtt 200 gives
                // true, because rtt is under 300.
                if (stats.getLost() >= lost && stats.getRtt() >= rtt) {
                    return false;
                }
            } else {
                // Screen, audio and any other type compare the sample's lossRate with the lost
                // threshold and its delay with the delay threshold.
                if (stats.getLossRate() >= lost && stats.getDelay() >= delay) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    @Override
    public String toString() {
        return "PeerNetQuality{" +
                "mStreamId='" + streamId + '\'' +
                ", mStreamType=" + streamType +
                ", mRtt=" + rtt +
                ", mDelay=" + delay +
                ", mLost=" + lost +
                '}';
    }
}
