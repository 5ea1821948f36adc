package relation;

/**
 * The list of a user's fans and what its presenter tells it.
 */
public interface FansContract {

    interface FansView extends FollowContract.FollowView {
        boolean isListEmpty();
    }
}
