// Stand-in for Glide's Resource under the name options.ResourceDecoder returns: it hands on to Glide's own interface.
package resource;

public interface ResourceRef<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
