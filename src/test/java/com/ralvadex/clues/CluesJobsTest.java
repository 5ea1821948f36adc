/*
 * Drives the leads module's pages under Robolectric the way users reach them: each test resolves a
 * route URI (or calls a router service) from a bare host activity, builds the activity from the
 * intent the host recorded, fills its fields and taps confirm. The requests answer on other
 * threads, so the test then polls the backend started in setup through its record endpoints until
 * the lead for that test's mobile appears, and checks the stored fields. Every test uses its own
 * mobile number, so a lookup by mobile only matches leads that test sent. await is the shared
 * bridge: it idles the main looper between polls so callbacks posted by the requests get to run.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.clues.view.activity.PriceLoanDraroNoHuiActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.taoche.UsedCarTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The leads module's jobs, opened the way the program opens them (their routes, the car-model and
 * leads services) and answered by the stand-in server, which keeps each lead sent: price asks,
 * loan applications, test drives and reminders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CluesJobsTest {
    /**
     * Scheme prefix joined to every route string passed to open; the router resolves the whole URI
     * to an activity and starts it through host.
     */
    private static final String ROUTE = "ralvadex.yicheapp://";

    /**
     * Root URL of the test backend, returned by startBackendAndLibrary; get and post append their
     * paths to it, so every lookup depends on setup having run first.
     */
    private String base;
    /**
     * Plain activity that launches every routed page; Robolectric only records those launches, so
     * shadowOf(host).getNextStartedActivity() yields the intent the router produced.
     */
    private Activity host;

    /**
     * The order matters: the backend and library come up before the leads module is initialised,
     * and the modules are registered with the router before any test resolves a route.
     */
    @Before
    public void startTheLeadsModule() throws Exception {
        base = SharedTestSupport.startBackendAndLibrary();
        CluesInitializer.init(RuntimeEnvironment.getApplication(), false);
        // Registers the car-model module with the router; the launch-reminder test reaches that
        // module's service path and the dealer loan opens its city picker.
        Router.addModules("carmodel");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Waits in two stages: first for the car name, then for the loading cover to clear and confirm
     * to become clickable, since a tap before the dealers arrive would send no or different
     * dealers.
     */
    @Test
    public void askPriceSendsTheLeadToTheFirstLocalDealers() throws Exception {
        PriceAskActivity page = open(PriceAskActivity.class, "drarono.app/xuanche.askprice?serialId=2001&carId=300101");
        // await stops on the first non-null value, so "? true : null" turns the boolean check into
        // that contract.
        await(() -> text(page, R.id.clues_textview_car_name).contains("安驰A3") ? true : null);
        String mobile = "13700000001";
        type(page, R.id.clues_edittext_name, "李先生");
        type(page, R.id.clues_edittext_mobile, mobile);
        await(() -> loaded(page) && page.findViewById(R.id.clues_textview_confrim).isClickable() ? true : null);
        page.findViewById(R.id.clues_textview_confrim).performClick();

        // Submission is asynchronous, so the stored lead is polled; lead returns the last one kept
        // for this mobile.
        JsonObject lead = await(() -> lead(mobile));
        assertEquals("inquiry", str(lead, "kind"));
        assertEquals("2001", str(lead, "csId"));
        assertEquals("李先生", str(lead, "name"));
        // the draronoPlus config: three dealers, local ones only
        assertEquals("10001,10002,10006", str(lead, "dealerIds"));
    }

    /**
     * Here the city has an offer for the series, and the stored lead changes kind to "enquiry" and
     * carries the offer's id in crdId instead of a plain inquiry.
     */
    @Test
    public void aCityOfferTurnsThePriceAskIntoAnEnquiryOnTheOffer() throws Exception {
        PriceAskActivity page = open(PriceAskActivity.class, "drarono.app/xuanche.askprice?serialId=2002&carId=300104");
        await(() -> text(page, R.id.clues_textview_car_name).contains("安驰X5") && loaded(page) ? true : null);
        String mobile = "13700000002";
        type(page, R.id.clues_edittext_name, "周女士");
        type(page, R.id.clues_edittext_mobile, mobile);
        page.findViewById(R.id.clues_textview_confrim).performClick();

        JsonObject lead = await(() -> lead(mobile));
        assertEquals("enquiry", str(lead, "kind"));
        assertEquals("CRD2002201", str(lead, "crdId"));
    }

    /**
     * The loan form needs an SMS code: tapping code_get makes the backend issue one, smsCode reads
     * it back from the backend, and only then is it typed and confirm tapped.
     */
    @Test
    public void aLoanIsSentWithTheSmsCodeTheServerSent() throws Exception {
        PriceLoanActivity page = open(PriceLoanActivity.class, "drarono.app/xuanche.applyforaloanchose?serialId=2004&carId=300110");
        // The rebate text appearing shows the loan offer has loaded before any field is filled.
        await(() -> text(page, R.id.clues_textview_rebate).contains("36期免息") ? true : null);
        String mobile = "13700000003";
        type(page, R.id.clues_textview_name_value, "赵先生");
        type(page, R.id.clues_textview_phone_value, mobile);
        page.findViewById(R.id.clues_textview_code_get).performClick();
        // The inner await polls until the backend has a code for this mobile, so the field is
        // never filled with null.
        type(page, R.id.clues_textview_code_value, await(() -> smsCode(mobile)));
        page.findViewById(R.id.clues_textview_confrim).performClick();

        JsonObject lead = await(() -> lead(mobile));
        assertEquals("loan", str(lead, "kind"));
        assertEquals("2004", str(lead, "csId"));
    }

    /** A wrong code sends no loan; the retry with the right one sends each chosen dealer once. */
    @Test
    public void aWrongSmsCodeSendsNoLoanAndTheRetrySendsEachDealerOnce() throws Exception {
        // Same page and series as the loan test, with a fresh mobile so that test's leads are not
        // counted here.
        PriceLoanActivity page = open(PriceLoanActivity.class, "drarono.app/xuanche.applyforaloanchose?serialId=2004&carId=300110");
        await(() -> text(page, R.id.clues_textview_rebate).contains("36期免息") ? true : null);
        String mobile = "13700000004";
        type(page, R.id.clues_textview_name_value, "钱先生");
        type(page, R.id.clues_textview_phone_value, mobile);
        page.findViewById(R.id.clues_textview_code_get).performClick();
        String code = await(() -> smsCode(mobile));
        // Types a code that cannot match the real one: if the real code is 000000 it types 111111,
        // otherwise 000000.
        type(page, R.id.clues_textview_code_value, code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.clues_textview_confrim).performClick();

        // Waiting for the error toast means the rejected submit has been answered, so the zero
        // count below is not racing a request still in flight.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(0, leads(mobile).size());

        // The retry reuses the same page and code; the check below proves the earlier rejected
        // attempt left no dealer queued twice.
        type(page, R.id.clues_textview_code_value, code);
        page.findViewById(R.id.clues_textview_confrim).performClick();
        // dealerNames is read from the stored lead while the page's own widget gives the dealers
        // actually selected.
        String names = str(await(() -> lead(mobile)), "dealerNames");
        List<YichehuiDealerBean> chosen = ((DraroNoHuiDealerContent) page.findViewById(R.id.clues_ask_price_dealer_content)).getSelectedList();
        // With more than one dealer chosen, the check below covers the case where duplicates could
        // appear; the names string is the failure message.
        assertTrue(names, chosen.size() > 1);
        // indexOf equal to lastIndexOf means each chosen dealer's name occurs exactly once in the
        // stored names.
        for (YichehuiDealerBean dealer : chosen) {
            assertEquals(names, names.indexOf(dealer.name), names.lastIndexOf(dealer.name));
        }
    }

    @Test
    public void aTestDriveIsBookedWithTheChosenDealers() throws Exception {
        // Test-drive bookings are routed by a different path form from the price ask's, without
        // the host prefix segment used there.
        OrderDriverActivity page = open(OrderDriverActivity.class, "draronoApp/xuanche/orderTestDrive?serialId=2003&carId=300107");
        RecyclerView dealers = (RecyclerView) page.findViewById(R.id.clues_price_ask_recyclerview);
        // The adapter must exist and hold rows before the layout check below counts the laid-out
        // children.
        await(() -> text(page, R.id.clues_textview_car_name).contains("北辰星悦")
                && dealers.getAdapter() != null && dealers.getAdapter().getItemCount() > 0 ? true : null);
        // each dealer's row wraps its content, so the list shows them all
        assertEquals(dealers.getAdapter().getItemCount(), UsedCarTestSupport.layOut(dealers).getChildCount());
        String mobile = "13700000005";
        type(page, R.id.clues_edittext_name, "孙先生");
        type(page, R.id.clues_edittext_mobile, mobile);
        page.findViewById(R.id.clues_textview_confrim).performClick();

        JsonObject lead = await(() -> lead(mobile));
        // Test drives are stored with clueTypeId "6" rather than a kind; the sheet test below
        // checks the same value.
        assertEquals("6", str(lead, "clueTypeId"));
        // The first chosen dealer is 10001, the first local dealer also seen in the ask-price
        // test.
        assertTrue(str(lead, "dealerIds").startsWith("10001"));
    }

    /** A dealer's 预约试驾 opens the booking for that dealer: the car row stays pinned and the city row is hidden. */
    @Test
    public void aDealersTestDriveBookingOpens() throws Exception {
        // A dealerId in the route makes it a booking for that one dealer.
        OrderDriverActivity page = open(OrderDriverActivity.class, "draronoApp/xuanche/orderTestDrive?serialId=2003&carId=300107&dealerId=10001");
        await(() -> text(page, R.id.clues_textview_car_name).contains("北辰星悦") ? true : null);
        // With the dealer fixed, the city row is hidden.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.clues_ll_city_item).getVisibility());
    }

    /**
     * The sheet's car name is searched anywhere in its window because the test does not rely on a
     * single view id for it.
     */
    @Test
    public void theTestDriveSheetBooksFromItsRows() throws Exception {
        ComplexOrderDriverDialogActivity sheet = open(ComplexOrderDriverDialogActivity.class,
                "draronoApp/xuanche/orderTestDriveDialog?serialId=2001&carId=300101&dealerId=10001");
        // findText walks the whole decor view, so the name may sit in any TextView of the sheet.
        await(() -> findText(sheet.getWindow().getDecorView(), "安驰A3") ? true : null);
        String mobile = "13700000006";
        EditText name = (EditText) sheet.findViewById(R.id.clues_edittext_name);
        EditText phone = (EditText) sheet.findViewById(R.id.clues_edittext_mobile);
        name.setText("吴先生");
        phone.setText(mobile);
        // No loading or clickability wait here; the sheet is built with a dealer already given in
        // the route.
        sheet.findViewById(R.id.clues_textview_confrim).performClick();

        // The stored lead shows the sheet books a test drive of the routed series.
        JsonObject lead = await(() -> lead(mobile));
        assertEquals("6", str(lead, "clueTypeId"));
        assertEquals("2001", str(lead, "csId"));
    }

    /** The dealer loan's city row opens the city picker, and the page closes without a crash. */
    @Test
    public void theDealerLoansCityRowOpensTheCityPicker() throws Exception {
        // Launched through an ActivityController instead of open so the test can drive the page to
        // destroy at the end.
        Router.buildWithUri(ROUTE + "draronoApp/xuanche/dealerLoan?serialId=2001&carId=300101").go(host);
        ActivityController<DealerLoanActivity> loan = Robolectric.buildActivity(DealerLoanActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        await(() -> text(loan.get(), R.id.clues_textview_car_name).contains("安驰A3") ? true : null);
        // The city row's click starts another activity; its intent is recorded on the loan page,
        // not on host.
        loan.get().findViewById(R.id.clues_ll_city_item).performClick();
        // Runs the work the click posted so the picker's start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(loan.get()).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(CarCityChooseActivity.class.getName(), picker.getComponent().getClassName());
        // Pausing, stopping and destroying the page must not throw; an exception here fails the
        // test.
        loan.pause().stop().destroy();
    }

    @Test
    public void theInstalmentLoanGoesToTheOffersDealers() throws Exception {
        // The instalment loan for the series with a city offer, routed by its own path.
        PriceLoanDraroNoHuiActivity page = open(PriceLoanDraroNoHuiActivity.class,
                "draronoApp/xuanche/YCHLoan?serialId=2002&carId=300104");
        // The down-payment text appearing shows the offer's terms have loaded.
        await(() -> text(page, R.id.clues_textview_rebate).contains("首付") ? true : null);
        String mobile = "13700000007";
        ((EditText) page.findViewById(R.id.clues_edittext_name)).setText("郑先生");
        ((EditText) page.findViewById(R.id.clues_edittext_mobile)).setText(mobile);
        // Same SMS code flow as the other loans: request, read back from the backend, then type.
        page.findViewById(R.id.clues_textview_code_get).performClick();
        ((EditText) page.findViewById(R.id.clues_textview_code_value)).setText(await(() -> smsCode(mobile)));
        page.findViewById(R.id.clues_textview_confrim).performClick();

        JsonObject lead = await(() -> lead(mobile));
        assertEquals("loan", str(lead, "kind"));
        // The lead carries the offer's id and the same three local dealers as the plain price ask.
        assertEquals("CRD2002201", str(lead, "crdId"));
        assertEquals("10001,10002,10006", str(lead, "dealerIds"));
    }

    /**
     * The price-drop alert also needs an SMS code; its lead is stored with kind "price_remind".
     */
    @Test
    public void aPriceDropAlertIsSubscribed() throws Exception {
        PriceReducedAlertActivity page = open(PriceReducedAlertActivity.class,
                "draronoApp/xuanche/reducePriceNotificationSubmmit?serialId=2005&carId=300113");
        await(() -> text(page, R.id.clues_textview_car_name).contains("北辰M6") ? true : null);
        String mobile = "13700000008";
        type(page, R.id.clues_textview_name_value, "王先生");
        type(page, R.id.clues_textview_phone_value, mobile);
        page.findViewById(R.id.clues_textview_code_get).performClick();
        type(page, R.id.clues_textview_code_value, await(() -> smsCode(mobile)));
        page.findViewById(R.id.clues_textview_confrim).performClick();

        JsonObject lead = await(() -> lead(mobile));
        assertEquals("price_remind", str(lead, "kind"));
        assertEquals("2005", str(lead, "csId"));
    }

    @Test
    public void aLaunchReminderIsSubscribedFromTheCarModelService() throws Exception {
        // Opens the reminder through the car-model service with host as the activity, as other
        // pages do; the intent is recorded on host.
        Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarOnMarketRemindActivity")
                .addMethodParams("key_activity", host)
                .addMethodParams("key_serialId", "2006")
                .addMethodParams("key_carId", "")
                .addMethodParams("key_from", "chexingzongshuyejieshao")
                .execute();
        // Runs the service's posted start so the intent is there to read.
        ShadowLooper.idleMainLooper();
        CarOnMarketRemindActivity page = start(CarOnMarketRemindActivity.class, shadowOf(host).getNextStartedActivity());
        String mobile = "13700000009";
        type(page, R.id.clues_et_name, "冯先生");
        type(page, R.id.clues_et_phone, mobile);
        // the consulting service's row turns it off; the button says what it does
        page.findViewById(R.id.clues_subscribe_item_3).performClick();
        // Read after the row tap, so the button's text reflects the state that tap left.
        TextView subscribe = (TextView) page.findViewById(R.id.clues_subscription);
        assertEquals("立即订阅", subscribe.getText().toString());
        subscribe.performClick();

        JsonObject lead = await(() -> lead(mobile));
        assertEquals("listed_remind", str(lead, "kind"));
        assertEquals("2006", str(lead, "csId"));
        // Both flags are stored as the text "0" and "1" after the row 3 tap.
        assertEquals("0", str(lead, "isBeListdRemind"));
        assertEquals("1", str(lead, "isGetConsult"));
    }

    @Test
    public void theLeadsServiceKeepsTheSavedPhoneAndCallsADealer() throws Exception {
        // Setter and getter go through the leads service path; the getter returning the same
        // number shows the phone is kept between calls.
        service("setCluesSaveMobile", "key_activity", host, "key_phone", "13700000010");
        assertEquals("13700000010", service("getCluesSaveMobile", "key_activity", host));

        // Keys and values alternate; service pairs them up in order.
        service("callPhone", "key_activity", host, "key_serialId", "2001", "key_carId", "", "key_type", 1,
                "key_id", "10002", "key_salerId", "", "key_phone", "010-00000000", "key_ptitle", "",
                "key_crgn", "", "key_pfrom", "");
        // The dial dialog appears after a request answers, so it is polled; dialogOver ignores
        // dialogs shown over other activities.
        Dialog dial = await(() -> dialogOver(host));
        // The asserted number differs from the one passed as key_phone, so the dialog does not
        // simply echo the number given to the call.
        assertTrue(findText(dial.getWindow().getDecorView(), "400-8101-1037"));
    }

    @Test
    public void anEncryptedMobileAndNameAreStoredReadable() throws Exception {
        // Posts straight to the add endpoint with no page, so only the backend's handling of
        // encrypted fields is tested.
        String mobile = "13700000011";
        post("/app_carmodel/api/v1/inquiry/add", "platFormId", "6", "clueTypeId", "32", "cityId", "201",
                "csId", "2001", "carId", "300101", "dealerIds", "10001",
                "mobile", CryptoUtils.encrypt(mobile, "YOUR_ENCRYPTION_KEY"),
                "name", CryptoUtils.encrypt("陈女士", "YOUR_ENCRYPTION_KEY"));

        // No await needed: post reads the response before returning, so the lead is already
        // stored. The lookup by the plain mobile finding it shows the backend decrypted the
        // number.
        JsonObject lead = lead(mobile);
        assertNotNull(lead);
        assertEquals("陈女士", str(lead, "name"));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type, String route) {
        // go only records the launch on host; start then builds the activity from that intent.
        Router.buildWithUri(ROUTE + route).go(host);
        return start(type, shadowOf(host).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent means the route resolved to nothing; the class check fails early if it
        // resolved to another page.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the idle after it runs work
        // posted during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        // String.valueOf gives "null" for a missing text instead of throwing, so callers' contains
        // checks just return false.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The price ask's loading cover is gone: it stays after the car's name until the city's offer
     * or the dealers have come.
     */
    private static boolean loaded(Activity page) {
        // The cover is a container whose children are removed once loaded, so an empty container
        // means loading is over.
        return ((ViewGroup) page.findViewById(R.id.clues_loading)).getChildCount() == 0;
    }

    /**
     * Depth-first search; returns on the first TextView whose text contains the part, so partial
     * matches count.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The latest dialog shown over the activity (a page of an earlier test may still show its own
     * when its request answers late).
     */
    private static Dialog dialogOver(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end so the newest matching dialog is returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            // Unwraps ContextWrapper layers until reaching the activity or a context that wraps
            // nothing further, since a dialog's context may be a wrapper around the activity.
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                return shown.get(i);
            }
        }
        // null tells await to keep polling.
        return null;
    }

    /** Runs the main looper until the value is there (the requests answer on other threads). */
    private static <T> T await(Callable<T> value) throws Exception {
        // At most 1500 polls with a 20 ms sleep each, about 30 seconds plus looper time, before
        // the timeout error.
        for (int i = 0; i < 1500; i++) {
            // Idling first lets callbacks that request threads posted to the main thread run
            // before the value is checked.
            ShadowLooper.idleMainLooper();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static Object service(String method, Object... keysAndValues) {
        com.drarono.router.service.ServiceCall call = Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core").setMethodValue(method);
        // i + 1 < length stops before a trailing key with no value, so such a key is dropped; keys
        // must be Strings or the cast throws.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            call.addMethodParams((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Object result = call.execute();
        // Idles after the call so main-thread work it triggered has run before the result is used.
        ShadowLooper.idleMainLooper();
        return result;
    }

    private static String str(JsonObject record, String field) {
        // Returns null for an absent or JSON null field; numbers come back as their text, so a
        // stored 6 reads as "6".
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : null;
    }

    /** The leads the stand-in server kept for the mobile. */
    private JsonArray leads(String mobile) throws Exception {
        return get("/stub/leads?mobile=" + mobile).getAsJsonArray("data");
    }

    /** The last lead kept for the mobile, or null. */
    private JsonObject lead(String mobile) throws Exception {
        JsonArray list = leads(mobile);
        // The last element is taken as the latest lead for the mobile; an empty list gives null so
        // await keeps polling.
        return list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject();
    }

    /** The latest code the stand-in "sent" to the mobile, or null. */
    private String smsCode(String mobile) throws Exception {
        JsonObject json = get("/stub/sms?mobile=" + mobile);
        // Any status other than 1 means no code yet, and null keeps await polling.
        return json.get("status").getAsInt() == 1 ? json.get("data").getAsString() : null;
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The "\\A" delimiter makes next() return the whole body in one token; an empty body
            // would throw NoSuchElementException.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private JsonObject post(String path, String... fields) throws Exception {
        List<String> pairs = new ArrayList<>();
        // Only values are URL-encoded; keys are written as given, so they must not need encoding.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            pairs.add(fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        // Enabling output makes the connection send a body, which turns the request into a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(String.join("&", pairs).getBytes("UTF-8"));
        }
        // Reading the response waits for the server's answer, so the stored lead is in place when
        // post returns.
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
