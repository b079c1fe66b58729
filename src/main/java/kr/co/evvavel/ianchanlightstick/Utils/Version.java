/*
 * The parts are split once in the constructor. compareTo, equals and hashCode all read them
 * through part, which pads missing positions with 0.
 */
package kr.co.evvavel.ianchanlightstick.Utils;

/**
 * A dotted version name compared part by part as numbers: "1.0.10" is newer than "1.0.9", and
 * missing parts count as 0, so "1.0" equals "1.0.0".
 */
public class Version implements Comparable<Version> {
    private final String[] parts;

    public Version(String version) {
        parts = version.split("\\.");
    }

    private int part(int i) {
        // The part is parsed again on every call, and a part that is not a number, such as "2b",
        // throws NumberFormatException.
        return i < parts.length ? Integer.parseInt(parts[i]) : 0;
    }

    @Override
    public int compareTo(Version that) {
        int length = Math.max(parts.length, that.parts.length);
        for (int i = 0; i < length; i++) {
            int compare = Integer.compare(part(i), that.part(i));
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Version && compareTo((Version) that) == 0;
    }

    @Override
    public int hashCode() {
        int length = parts.length;
        // Trailing zero parts are skipped, so "1.0" and "1.0.0" get the same hash, in line with
        // equals.
        while (length > 0 && part(length - 1) == 0) {
            length--;
        }
        int hash = 0;
        for (int i = 0; i < length; i++) {
            hash = 31 * hash + part(i);
        }
        return hash;
    }
}
