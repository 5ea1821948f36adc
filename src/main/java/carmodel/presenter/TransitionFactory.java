/*
 * Chooses a ViewTransition from a resource's data source and first-resource flag.
 */
package carmodel.presenter;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
  ViewTransition<R> build(DataSource dataSource, boolean isFirstResource);
}
