// Stand-in for Glide's Key under the name options.Options implements: it hands on to Glide's own Key (CHARSET, updateDiskCacheKey).
package options;

public interface Key extends com.bumptech.glide.load.Key {
}
