package com.ralvadex.libcommon.address;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.address.beans.Street;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Address picker job: the dialog opens the address database that ships with the app and walks
 * province, city, district and street; the pick goes to the caller with each level's id and name.
 * The database takes the server's change set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AddressPickerJobTest {

    private Activity page;
    /**
     * JUnit makes a new test instance for each test, so each test starts with this list empty;
     * each listener call adds one entry.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pickingEachLevelReportsTheAddressAndClosesTheDialog() throws Exception {
        AdrDialog dialog = new AdrDialog(page, new AddressPickListener() {
            @Override
            public void onAddressPicked(String provinceId, String provinceName, String cityId, String cityName,
                                        String districtId, String districtName, String streetId, String streetName) {
                picked.add(provinceId + provinceName + "/" + cityId + cityName + "/" + districtId + districtName
                        + "/" + streetId + streetName);
            }
        });
        dialog.show();
        // Returns null, and so keeps await polling with the main looper running, until the list
        // exists and its adapter has rows; tapping earlier would find nothing.
        RecyclerView list = SharedTestSupport.await(() -> {
            RecyclerView found = findList(dialog.getWindow().getDecorView());
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });

        // The first tap picks the province row; the second finds the same name again at the next
        // level, which is why the expected result holds it twice.
        tap(list, "北京市");
        tap(list, "北京市");
        tap(list, "东城区");
        tap(list, "东华门街道");

        // One listener call after the street level, with each level written as id followed by name
        // and the levels joined by "/".
        assertEquals("[110000北京市/110100北京市/110101东城区/110101001东华门街道]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSavedAddressWhoseDistrictIsGoneOpensAFreshPick() throws Exception {
        // The saved district "110199" is not in the database, so the picker starts from the
        // province list again; that is why the test can tap a different province.
        AdrDialog dialog = new AdrDialog(page, "110000", "北京市", "110100", "北京市", "110199", "旧区", "", "",
                new AddressPickListener() {
                    @Override
                    public void onAddressPicked(String provinceId, String provinceName, String cityId, String cityName,
                                                String districtId, String districtName, String streetId, String streetName) {
                        picked.add(provinceId + provinceName + "/" + cityId + cityName + "/" + districtId + districtName
                                + "/" + streetId + streetName);
                    }
                });
        dialog.show();
        RecyclerView list = SharedTestSupport.await(() -> {
            RecyclerView found = findList(dialog.getWindow().getDecorView());
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });

        tap(list, "广东省");
        tap(list, "深圳市");
        tap(list, "南山区");
        tap(list, "粤海街道");

        // Only the new pick is reported: the saved address never reaches the listener.
        assertEquals("[440000广东省/440300深圳市/440305南山区/440305001粤海街道]", picked.toString());
    }

    @Test
    public void theServersChangeSetAddsAStreetToTheDatabase() throws Exception {
        AddressManager manager = AddressManager.getInstance();
        assertTrue(manager.openDatabase(1));
        // Before the update, parent 111 holds one street.
        assertEquals("[东华门街道]", names(manager.getStreetsByParent(111)));

        manager.checkForUpdates();

        // checkForUpdates works off the main thread, so the test polls: await treats false as "not
        // yet" and returns once the second street is stored.
        SharedTestSupport.await(() -> manager.getStreetsByParent(111).size() == 2);
        assertEquals("[东华门街道, 景山街道]", names(manager.getStreetsByParent(111)));
    }

    private static String names(List<Street> streets) {
        List<String> names = new ArrayList<>();
        for (Street street : streets) {
            // A street's name is read through getCityName.
            names.add(street.getCityName());
        }
        return names.toString();
    }

    /** Lays the list out and taps the row showing the name. */
    private static void tap(RecyclerView list, String name) {
        // A RecyclerView creates its child rows only in a layout pass, so the list is measured and
        // laid out at a fixed 1080 by 1600 before every tap; rows that do not fit are not children
        // and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows that are TextViews themselves can match; a row holding its text in a child
            // view is skipped.
            TextView text = row instanceof TextView ? (TextView) row : null;
            if (text != null && name.equals(text.getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row shows the name.
        throw new AssertionError(name + " not in the list");
    }

    /**
     * Depth-first search that returns the first RecyclerView in the view tree, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
