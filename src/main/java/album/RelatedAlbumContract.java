package album;

import com.ralvadex.news.model.AlbumNews;

/** The related-albums page: a growing list of albums to look at after one. */
public interface RelatedAlbumContract {

    interface AlbumView {
        void showEmpty();

        void showError();

        /** The first page. */
        void showAlbums(AlbumNews news);

        /** A further page. */
        void appendAlbums(AlbumNews news);

        void onRefreshFinished();

        void onLoadMoreFinished();

        void setLoadMoreEnabled(boolean enabled);

        void resetLoadMoreFinished();

        boolean isActive();
    }
}
