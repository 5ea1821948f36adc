package mvp;

/** What a live room's comment list asks of its presenter, and the room events it passes on. */
public class LiveCommentContract {

    public interface Presenter {
        /** The latest page of comments (page counts up while the list grows). */
        void loadLatest(int page);

        /** The comments before lastId (the list was pulled down). */
        void loadBefore(int page, int lastId);

        void loadNext(int page);

        void updateSupport(int total);

        void onLogin();

        void onLiveStart();

        void onLiveEnd();

        void updateVisitCount(int count);
    }
}
