/*
 * A named option with a default value and an Updater that writes it into a MessageDigest. Two
 * options are equal whenever their keys match, whatever their values or updaters. keyBytes starts
 * null and is filled lazily by Options when building a disk cache key.
 */
package options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    // Adds nothing to the digest.
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) { }
    };
    public final T value;
    public final Updater<T> updater;

    public final String key;
    /**
     * Volatile so bytes cached by one thread are seen by others; two threads may both encode the
     * key, but both get the same bytes.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(Object value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Option{key='").append(key).append('\'').append('}').toString();
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
