// Stand-in for Polyv's bundled copy of DanmakuFlameMaster (net.polyv.danmaku; not served by any registry): only the members this app calls.
package net.polyv.danmaku.danmaku.parser;

/** A source of danmaku data that a parser reads. */
public interface IDataSource<T> {

    /** The loaded data, or null when there is none. */
    T data();

    /** Frees what the source holds. */
    void release();
}
