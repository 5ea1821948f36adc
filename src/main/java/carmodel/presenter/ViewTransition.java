package carmodel.presenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Applies the transition to the view behind the adapter; the meaning of the boolean result is left
 * to implementations.
 */
public interface ViewTransition<R> {
/** Applies the transition for {@code current} through the given {@link ViewAdapter}. */
boolean transition(R current, ViewAdapter adapter);

/** Manages setting and getting the current {@link android.graphics.drawable.Drawable} for a {@link android.view.View}. */
interface ViewAdapter {
  /**
   * Can be null, so callers must handle a view that has no drawable yet.
   */
  @Nullable
  Drawable getCurrentDrawable();

  void setDrawable(Drawable drawable);

  View getView();
}
}
