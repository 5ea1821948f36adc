/*
 * One Robolectric test that adds series 2002 to the signed-in user's favourites with a form POST
 * sent straight to the server, then opens the favourites page by its route. It switches to the car
 * tab and expects the series "安驰X5" to be listed, so the check covers both the server's stored
 * favourite and the page that reads it.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.personalcenter.activity.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.openRoute;
import static org.junit.Assert.assertEquals;

/**
 * Favourites (y://user/myfavorites): the page's car tab holds the car-model part's favourite series list
 * (CarFavoriteFragment, reached by class name), which shows what the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FavouritesTest {

    @Test
    public void favouritesShowTheCollectedSeries() throws Exception {
        String base = PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        HttpURLConnection add = (HttpURLConnection) new URL(base + "/usercar-svc/user/addfavouriteserials").openConnection();
        // setDoOutput must be true before getOutputStream is called, or the connection refuses to
        // give a request body.
        add.setDoOutput(true);
        add.setRequestMethod("POST");
        add.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = add.getOutputStream()) {
            // The body is URL-encoded form data, matching the Content-Type set above.
            out.write("serialids=2002".getBytes("UTF-8"));
        }
        // Checking for status 200 confirms the favourite was stored before any page is opened.
        assertEquals(200, add.getResponseCode());
        Activity host = PersonalTestSupport.host();
        CollectionActivity page = openRoute(host, "ralvadex.yicheapp://user/myfavorites");
        // The tap's result is not checked; if the car tab was not selected, the awaitShows that
        // follows fails instead.
        PersonalTestSupport.clickText(page.getWindow().getDecorView(), "车型");
        awaitShows(page, "安驰X5");
    }
}
