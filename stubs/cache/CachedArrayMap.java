// Stand-in for Glide's options map (CachedHashCodeArrayMap) under the name options.Options uses.
package cache;

public final class CachedArrayMap extends collection.ArrayMapBase {
}
