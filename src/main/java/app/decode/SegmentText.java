/*
 * Splits a string of GS1 digits into bracketed element strings. A static table is parsed once into
 * DATA_LENGTHS, mapping each application identifier prefix to a length rule. normalize tries
 * prefixes of two, three and four digits, cuts off the first field that matches and recurses on
 * the rest, joining the pieces. Any text the table cannot split makes the whole call throw
 * NotFoundException.
 */
package app.decode;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the digits of a GS1 general-purpose field into element strings with each application
 * identifier in brackets, e.g. "0112345678901231" becomes "(01)12345678901231".
 */
public final class SegmentText {
    /**
     * AI prefix to data length: "=" fixed, "<" at most. A "+" key is a 3-digit prefix whose AI has
     * a fourth digit (e.g. 3103 for net weight with 3 decimals).
     */
    private static final Map<String, String> DATA_LENGTHS = new HashMap<>();

    static {
        String table =
            "00=18 01=14 02=14 10<20 11=6 12=6 13=6 15=6 16=6 17=6 20=2 21<20 22<29 30<8 37<8 90<30 " +
            "91<30 92<30 93<30 94<30 95<30 96<30 97<30 98<30 99<30 " +
            "235<28 240<30 241<30 242<6 243<20 250<30 251<30 253<30 254<20 255<25 400<30 401<30 " +
            "402=17 403<30 410=13 411=13 412=13 413=13 414=13 415=13 416=13 417=13 420<20 421<15 " +
            "422=3 423<15 424=3 425<15 426=3 427<3 710<20 711<20 712<20 713<20 714<20 715<20 " +
            "310+=6 311+=6 312+=6 313+=6 314+=6 315+=6 316+=6 320+=6 321+=6 322+=6 323+=6 324+=6 " +
            "325+=6 326+=6 327+=6 328+=6 329+=6 330+=6 331+=6 332+=6 333+=6 334+=6 335+=6 336+=6 " +
            "337+=6 340+=6 341+=6 342+=6 343+=6 344+=6 345+=6 346+=6 347+=6 348+=6 349+=6 350+=6 " +
            "351+=6 352+=6 353+=6 354+=6 355+=6 356+=6 357+=6 360+=6 361+=6 362+=6 363+=6 364+=6 " +
            "365+=6 366+=6 367+=6 368+=6 369+=6 390+<15 391+<18 392+<15 393+<18 394+=4 395+=6 703+<30 " +
            "723+<30 " +
            "4300<35 4301<35 4302<70 4303<70 4304<70 4305<70 4306<70 4307=2 4308<30 4309=20 4310<35 " +
            "4311<35 4312<70 4313<70 4314<70 4315<70 4316<70 4317=2 4318<20 4319<30 4320<35 4321=1 " +
            "4322=1 4323=1 4324=10 4325=10 4326=6 7001=13 7002<30 7003=10 7004<4 7005<12 7006=6 " +
            "7007<12 7008<3 7009<10 7010<2 7011<10 7020<20 7021<20 7022<20 7023<30 7040=4 7240<20 " +
            "8001=14 8002<20 8003<30 8004<30 8005=6 8006=18 8007<34 8008<12 8009<50 8010<30 8011<12 " +
            "8012<20 8013<25 8017=18 8018=18 8019<10 8020<25 8026=18 8100=6 8101=10 8102=2 8110<70 " +
            "8111=4 8112<70 8200<70 ";
        // Entries are separated by single spaces; trim drops the trailing space first.
        for (String entry : table.trim().split(" ")) {
            // An entry holds only one of '=' or '<', so the other index is -1 and max picks the
            // one present.
            int split = Math.max(entry.indexOf('='), entry.indexOf('<'));
            // The key stops before the sign and the value keeps it, so normalize reads the rule
            // kind from the first character and the length after it.
            DATA_LENGTHS.put(entry.substring(0, split), entry.substring(split));
        }
    }

    private SegmentText() {
    }

    /**
     * Null for empty input; throws when no known AI starts the text or a fixed-length field is
     * cut short.
     */
    public static String normalize(String raw) throws NotFoundException {
        // This also ends the recursion: once the last field uses up the text, the remainder is
        // empty and the caller appends nothing.
        if (raw.isEmpty()) {
            return null;
        }
        // Prefixes are tried shortest first, so a two-digit match wins over a longer one.
        for (int prefix = 2; prefix <= 4; prefix++) {
            if (raw.length() < prefix) {
                throw NotFoundException.getNotFoundInstance();
            }
            String length = DATA_LENGTHS.get(raw.substring(0, prefix));
            // "+" keys are checked only at four digits. For "3103000500", "31" and "310" miss,
            // "310+" gives "=6", fieldEnd = 4 + 6 = 10, and the result is "(3103)000500".
            if (prefix == 4 && DATA_LENGTHS.containsKey(raw.substring(0, 3) + "+")) {
                length = DATA_LENGTHS.get(raw.substring(0, 3) + "+");
            }
            if (length != null) {
                int fieldEnd = prefix + Integer.parseInt(length.substring(1));
                if (length.charAt(0) == '<') {
                    // A variable field takes up to its maximum or to the end of the text: "10123"
                    // gives min(5, 22) = 5, which yields "(10)123".
                    fieldEnd = Math.min(raw.length(), fieldEnd);
                } else if (raw.length() < fieldEnd) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // A failure anywhere in the rest propagates, so no partial result is returned.
                String rest = normalize(raw.substring(fieldEnd));
                String field = "(" + raw.substring(0, prefix) + ")" + raw.substring(prefix, fieldEnd);
                return rest == null ? field : field + rest;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
