/*
 * Opens the photo album by route and the related-albums page by its start method, then checks that
 * the server's title, caption, page counter, author and picture counts show. The last test hands
 * the related list's adapter an album built in the test that has no cover pictures. It then waits
 * for that album's count text, showing that a reused row takes the new item's count.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ralvadex.news.activity.RelatedAlbumActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.ralvadex.news.adapter.RelatedAlbumAdapter;
import com.ralvadex.news.model.News;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/** Photo album and related albums: an author's album from the server, then the albums related to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AlbumJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void albumShowsItsFirstPageAuthorAndSeries() throws Exception {
        WeMediaAlbumActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/album.xiangqing?id=701").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "新款SUV实拍图集");
        awaitText(root, "新车前脸采用大尺寸格栅设计。");
        // Page counter for the first of three pictures.
        awaitText(root, "1/3");
        awaitText(root, "汽车评测君");
    }

    @Test
    public void relatedAlbumsListTheSameSeriesFirst() throws Exception {
        // As the album page opens it when its last page is passed.
        RelatedAlbumActivity page = open(host, () -> RelatedAlbumActivity.start(host, "701", "2001"));
        // Decor view of the related page, searched for the two album titles and their count.
        View root = page.getWindow().getDecorView();
        awaitText(root, "紧凑型轿车内饰图解");
        awaitText(root, "车展现场美图");
        // A row's picture count is shown as the number followed by 图.
        awaitText(root, "2图");
    }

    @Test
    public void relatedAlbumWithoutPicturesShowsItsOwnCount() throws Exception {
        RelatedAlbumActivity page = open(host, () -> RelatedAlbumActivity.start(host, "701", "2001"));
        View root = page.getWindow().getDecorView();
        // Waits for the first load, so the later setNews replaces rows already bound instead of
        // filling an empty list.
        awaitText(root, "2图");
        // A refresh hands the list an album without cover pictures: the reused row shows its count.
        News album = new News();
        // The item has a type, a title and an image count but no cover pictures; its imgCount of 8
        // is where the awaited 8图 comes from.
        album.type = 23;
        album.title = "新车到店实拍";
        album.imgCount = 8;
        ArrayList<News> list = new ArrayList<>();
        list.add(album);
        ((RelatedAlbumAdapter) NewsDetailTestSupport.filledList(root).getAdapter()).setNews(list);
        awaitText(root, "8图");
    }
}
