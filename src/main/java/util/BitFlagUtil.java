package util;

/**
 * Bit sets kept in an int, e.g. the lesson filter: has(6, 4) is true, setFlag(6, 2, false) gives
 * 4, build(0, true, 4) gives 4. A flag of several bits counts as set only when all are set.
 */
public class BitFlagUtil {

    public static boolean has(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static boolean hasFlag(int flags, int flag) {
        return has(flags, flag);
    }

    /** flags with flag set (on true) or cleared (on false). */
    public static int setFlag(int flags, int flag, boolean on) {
        return on ? (flags | flag) : (flags & ~flag);
    }

    public static int build(int flags, boolean on, int flag) {
        return setFlag(flags, flag, on);
    }
}
