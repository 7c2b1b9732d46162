/*
 * Plain holder for one network-quality sample: six int metrics, set through the constructor and
 * readable or writable through public fields or through getters and setters.
 */
package app.rtc;

//网络质量数据
public class NetQualityStats {
    public int rtt;            //往返时延
    public int lost;           //接收丢包
    /**
     * PeerNetQuality.isBelowThreshold reads rtt, lost, delay and lossRate, but not jitter or
     * bitrate.
     */
    public int jitter;
    public int delay;          //接收时延
    public int lossRate;       //端侧丢包率
    public int bitrate;

    /**
     * All six parameters are ints, so passing them out of order still compiles; the order is rtt,
     * lost, jitter, delay, lossRate, bitrate.
     */
    public NetQualityStats(int rtt, int lost, int jitter, int delay, int lossRate, int bitrate) {
        this.rtt = rtt;
        this.lost = lost;
        this.jitter = jitter;
        this.delay = delay;                //平均接收时延
        this.lossRate = lossRate;
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getLossRate() {
        return lossRate;
    }

    public void setLossRate(int lossRate) {
        this.lossRate = lossRate;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getJitter() {
        return jitter;
    }

    public void setJitter(int jitter) {
        this.jitter = jitter;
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

}
