/*
 * A Glide Key that maps Option objects to chosen values. get falls back to each option's default
 * when the option is not in the map. Two Options are equal when their maps are equal, and
 * updateDiskCacheKey feeds every stored entry into a digest through its option's updater.
 */
package options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    public final String toString() {
        return new StringBuilder("Options{values=").append(values).append('}').toString();
    }

    public final <T> T get(Option<T> option) {
        // The containsKey check is needed because a stored value may itself be null; getOrDefault
        // alone could not tell that apart from an absent option.
        if (!values.containsKey(option)) {
            return option.value;
        }
        return (T) values.getOrDefault(option, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            return values.equals(((Options) o).values);
        }
        return false;
    }

    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the map by index, passing each option's key bytes and its stored value, not the
        // default, to that option's updater.
        int i = 0;
        while (true) {
            if (i < values.size()) {
                Option option = (Option) values.keyAt(i);
                Object value = values.valueAt(i);
                Option.Updater updater = option.updater;
                // The encoded key is cached on the Option, so later digests reuse it instead of
                // encoding again.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
