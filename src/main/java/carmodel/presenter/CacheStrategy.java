package carmodel.presenter;

/**
 * 缓存策略，例如：缓存到内存，缓存到硬盘
 */
public interface CacheStrategy extends ObservableCacheStrategy,FlowableCacheStrategy {
}
