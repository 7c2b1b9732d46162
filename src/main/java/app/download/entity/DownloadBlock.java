package app.download.entity;

/**
 * One byte range that a download connection fetches: from {@link #getStart()} to
 * {@link #getEnd()} inclusive. The end is -1 while the total size is unknown. A fresh download
 * has one block from 0; a resumed one starts where the partial file ends.
 */
public class DownloadBlock {
    private final long start;
    private final long end;

    public DownloadBlock(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /** Number of bytes in the block, or -1 while its end is unknown. */
    public long getLength() {
        return end < 0 ? -1 : end - start + 1;
    }

    @Override
    public String toString() {
        return "DownloadBlock{" + start + "-" + (end < 0 ? "" : String.valueOf(end)) + "}";
    }
}
