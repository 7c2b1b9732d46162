// Stand-in for JPush (Jiguang push SDK, not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of a tag/alias/mobile-number request, as a JPushMessageReceiver gets it. */
public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;
    private String mobileNumber;

    public JPushMessage() {
    }

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() { return sequence; }

    public int getErrorCode() { return errorCode; }

    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    public Set<String> getTags() { return tags; }

    public void setTags(Set<String> tags) { this.tags = tags; }

    public String getCheckTag() { return checkTag; }

    public void setCheckTag(String checkTag) { this.checkTag = checkTag; }

    public boolean getTagCheckStateResult() { return tagCheckStateResult; }

    public void setTagCheckStateResult(boolean result) { this.tagCheckStateResult = result; }

    public String getMobileNumber() { return mobileNumber; }

    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias
                + ", tags=" + tags + ", checkTag=" + checkTag + ", mobileNumber=" + mobileNumber + "}";
    }
}
