package options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes data of one type into a resource of another type.
 *
 * @param <T> The type of the data to decode.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns whether this decoder can decode the given data with the given options.
   *
   * @param t The data to check.
   * @param options Options to use to decode the data.
   */
  boolean handles(T t, Options options);

  /**
   * Decodes the given data into a resource.
   *
   * @param t The data to decode a resource from.
   * @param width The requested width in pixels.
   * @param height The requested height in pixels.
   * @param options Options to apply to the data to decode the resource.
   */
  Resource<Z> decode(T t, int width, int height, Options options);
}
