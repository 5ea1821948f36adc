/*
 * Supplies view transitions for image loads that use Glide's DataSource. An animation runs only
 * for the first resource of a load that did not come from the memory cache; every other case gets
 * NoTransition. The animation comes from an AnimationFactory, built either from an animation
 * resource id or from a ready Animation instance. The AnimationTransition that wraps it is created
 * once and then reused.
 */
package carmodel.presenter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import carmodel.presenter.AnimationTransition.AnimationFactory;

import com.bumptech.glide.load.DataSource;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
  private final AnimationFactory animationAdapter;
  /**
   * Created on the first build call that needs an animation, then returned by every later such
   * call.
   */
  private ViewTransition<R> transition;

  public AnimationTransitionFactory(Animation animation) {
    this(new InstanceAnimationProvider(animation));
  }

  public AnimationTransitionFactory(int animationId) {
    this(new ResourceAnimationProvider(animationId));
  }

  AnimationTransitionFactory(AnimationFactory animationAdapter) {
    this.animationAdapter = animationAdapter;
  }

  @Override public ViewTransition<R> build(DataSource dataSource, boolean isFirstResource) {
    if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
      return NoTransition.get();
    }

    if (transition == null) {
      transition = new AnimationTransition<>(animationAdapter);
    }
    return transition;
  }

  private static class ResourceAnimationProvider implements AnimationFactory {
    private final int animationId;

    ResourceAnimationProvider(int animationId) {
      this.animationId = animationId;
    }

    @Override
    public Animation create(Context context) {
      // Inflates a new Animation from the resource on each call, using the given context.
      return AnimationUtils.loadAnimation(context, animationId);
    }
  }

  private static class InstanceAnimationProvider implements AnimationFactory {
    private final Animation animation;

    InstanceAnimationProvider(Animation animation) {
      this.animation = animation;
    }

    @Override public Animation create(Context context) {
      // Returns the same Animation object on every call and ignores the context.
      return animation;
    }
  }
}
