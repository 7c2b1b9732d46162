package app.util.id;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ID generator using the 64 characters '-',
 * '_', '0'-'9', 'A'-'Z' and 'a'-'z'.
 */
public final class UniqueIdGenerator {

    private UniqueIdGenerator() {

    }

    /**
     * Digit order sets each character's value: '0' is 0, 'A' is 10, 'a' is 36, '-' is 62, '_' is
     * 63.
     */
    private static char[] alphabet =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_"
                    .toCharArray();
    private static int alphabetLength = alphabet.length;
    private static Map<Character, Integer> charIndex =
            new HashMap<Character, Integer>(alphabetLength);
    private static String lastTimestamp;
    private static int sequence = 0;

    static {
        for (int i = 0; i < alphabetLength; i++) {
            charIndex.put(alphabet[i], i);
        }
    }

    // Transform specified string id to long
    public static long decode(String id) {
        char[] chars = id.toCharArray();
        long value = 0;

        for (char c : chars) {
            value = value * alphabetLength + charIndex.get(c);
        }

        return value;
    }

    // Transform specified long id to string
    public static String encode(long id) {
        StringBuilder sb = new StringBuilder();
        do {
            sb.insert(0, alphabet[(int) (id % alphabetLength)]);
            id = id / alphabetLength;
        } while (id > 0);

        return sb.toString();
    }

    // Method to generate the new id based on the timestamp and a sequence
    public static String nextId() {
        String timestamp = encode((new Date()).getTime());
        if (!timestamp.equals(lastTimestamp)) {
            sequence = 0;
            lastTimestamp = timestamp;
            return timestamp;
        } else {
            return timestamp + "-" + encode(sequence++);
        }
    }

}
