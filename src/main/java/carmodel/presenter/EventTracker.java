/*
 * Builds analytics event payloads and hands them to Eventor.sendEvent as a map from wire keys to
 * values, catching and logging exceptions so a tracking failure does not reach the caller. There
 * are two paths. A Builder collects fields and build() copies them into an EventTracker, whose
 * send() drops null or empty fields and then merges extra params. The static track* helpers
 * instead fill a fresh map and send it with no filtering. Keys holds the wire names both paths
 * share, so a title, for example, goes out as ctitle.
 */
package carmodel.presenter;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//埋点工具类
public class EventTracker  {

    /**
     * Log tag passed to ErrorLogger.log in each catch block, together with the exception's string
     * form.
     */
    private static final String TAG = "EventorUtils";

    /**
     * Mutable, chainable collector of event fields. Each setter stores one value and returns this
     * builder. The alias setters further down only forward to a core setter, so several names
     * write the same field and the last call wins.
     */
    public static class Builder {
        /**
         * Extra key/value pairs merged into the payload after empty fields are stripped. The map
         * starts empty, so send() merges nothing unless setExtraParams supplies a map.
         */
        HashMap<String, String> extraParams = new HashMap<>();
        /**
         * Defaults to a click event. setType, sendClick and sendExposure change it, and the change
         * stays on the builder for later builds.
         */
        Eventor.Type type = Eventor.Type.CLICK;
        /**
         * These fields stay null until set. send() drops null and empty values, so an unset field
         * is simply absent from the payload.
         */
        String title;
        String region;
        String position;
        String refId;
        String refTitle;
        String dtype;
        String rcPara;
        String ptitle;
        String pfrom;
        String pfromRegion;
        String pfromPosition;
        String pfromType;
        String pfromId;
        String cid;
        String pid;

        /**
         * Replaces the default map rather than adding to it, and keeps the caller's map object.
         * Later changes the caller makes to that map therefore show up in any tracker built from
         * this builder. Null is tolerated because send() checks for it.
         */
        public Builder setExtraParams(HashMap<String, String> extraParams) {
            this.extraParams = extraParams;
            return Builder.this;
        }

        public Builder setType(Eventor.Type t) {
            type = t;
            return Builder.this;
        }

        public Builder setTitle(String t) {
            title = t;
            return Builder.this;
        }

        public Builder setRegion(String r){
            region = r;
            return Builder.this;
        }

        public Builder setRefId (String refId) {
            this.refId = refId;
            return Builder.this;
        }

        public Builder setPosition(String p) {
            position = p;
            return Builder.this;
        }

        public Builder setRefTitle(String refTitle) {
            this.refTitle = refTitle;
            return Builder.this;
        }

        public Builder setDtype(String type) {
            dtype = type;
            return Builder.this;
        }

        public Builder setRcPara(String rcPara) {
            this.rcPara = rcPara;
            return Builder.this;
        }

        public Builder setPtitle(String ptitle) {
            this.ptitle = ptitle;
            return Builder.this;
        }

        public Builder setPfromRegion(String region) {
            pfromRegion = region;
            return Builder.this;
        }

        public Builder setPfrom(String pfrom) {
            this.pfrom = pfrom;
            return Builder.this;
        }

        public Builder setPfromPosition(String position) {
            pfromPosition = position;
            return Builder.this;
        }

        public Builder setPfromType(String type) {
            pfromType = type;
            return Builder.this;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return Builder.this;
        }

        public Builder setPfromId(String id) {
            this.pfromId = id;
            return Builder.this;
        }

        public Builder setPid(String pid) {
            this.pid = pid;
            return Builder.this;
        }

        /**
         * Declared among the setters rather than with the other fields, but it is copied and sent
         * like them, under the reftype key.
         */
        String refType;

        public Builder setRefType(String refType) {
            this.refType = refType;
            return Builder.this;
        }

        // ---- 同一字段的其它写法 ----

        public Builder setEventType(Eventor.Type t) {
            // Alias for setType. Like the other methods in this block, it only forwards and adds
            // no behavior of its own.
            return setType(t);
        }

        public Builder type(Eventor.Type t) {
            return setType(t);
        }

        /**
         * The title aliases, from setName through element, all write the title field, which is
         * sent as ctitle. For example, setName("a") followed by setAction("b") leaves the title as
         * b.
         */
        public Builder setName(String t) {
            return setTitle(t);
        }

        public Builder setEventName(String t) {
            return setTitle(t);
        }

        public Builder setEvent(String t) {
            return setTitle(t);
        }

        public Builder setAction(String t) {
            return setTitle(t);
        }

        public Builder setFunction(String t) {
            return setTitle(t);
        }

        public Builder setCtitle(String t) {
            return setTitle(t);
        }

        public Builder setClickTitle(String t) {
            return setTitle(t);
        }

        public Builder element(String t) {
            return setTitle(t);
        }

        /**
         * The serial, content, biz, item, target, dealer, car and album id aliases all write
         * refId. A builder therefore carries only one of them, and the last one set goes out under
         * refid.
         */
        public Builder setSerialId(String id) {
            return setRefId(id);
        }

        public Builder setSerialIdText(String id) {
            return setRefId(id);
        }

        public Builder setContentId(String id) {
            return setRefId(id);
        }

        public Builder setBizId(String id) {
            return setRefId(id);
        }

        public Builder setItemId(String id) {
            return setRefId(id);
        }

        public Builder contentId(String id) {
            return setRefId(id);
        }

        /**
         * The item and content type aliases, and setTargetType, write refType, which is sent as
         * reftype.
         */
        public Builder setItemType(String type) {
            return setRefType(type);
        }

        public Builder contentType(String type) {
            return setRefType(type);
        }

        /**
         * The module, section, block and crgn aliases write region, which is sent under the crgn
         * key.
         */
        public Builder setModule(String r) {
            return setRegion(r);
        }

        public Builder setSection(String r) {
            return setRegion(r);
        }

        public Builder section(String r) {
            return setRegion(r);
        }

        public Builder setBlock(String r) {
            return setRegion(r);
        }

        /**
         * category and setCategory both write dtype.
         */
        public Builder category(String type) {
            return setDtype(type);
        }

        /**
         * All page aliases, including setPageType, write ptitle, so a page type passed later
         * overwrites a page name set earlier.
         */
        public Builder page(String ptitle) {
            return setPtitle(ptitle);
        }

        public Builder setCrgn(String r) {
            return setRegion(r);
        }

        public Builder setPage(String ptitle) {
            return setPtitle(ptitle);
        }

        public Builder setPageName(String ptitle) {
            return setPtitle(ptitle);
        }

        public Builder setPageType(String ptitle) {
            return setPtitle(ptitle);
        }

        /**
         * The source aliases write pfrom, setSourceId writes pfromId, and setEntrance writes
         * pfromRegion, which is sent as pfrom_rgn.
         */
        public Builder setSource(String pfrom) {
            return setPfrom(pfrom);
        }

        public Builder source(String pfrom) {
            return setPfrom(pfrom);
        }

        public Builder setSourceId(String id) {
            return setPfromId(id);
        }

        public Builder setEntrance(String region) {
            return setPfromRegion(region);
        }

        public Builder setTargetId(String id) {
            return setRefId(id);
        }

        public Builder setTargetType(String type) {
            return setRefType(type);
        }

        public Builder setDealerId(String id) {
            return setRefId(id);
        }

        public Builder setCarId(String id) {
            return setRefId(id);
        }

        /**
         * Forwards through setPageName to setPtitle: two hops for the same single field.
         */
        public Builder pageName(String ptitle) {
            return setPageName(ptitle);
        }

        public Builder module(String r) {
            return setModule(r);
        }

        public Builder position(String p) {
            return setPosition(p);
        }

        public Builder albumId(String id) {
            return setRefId(id);
        }

        public Builder setCategory(String type) {
            return setDtype(type);
        }

        public Builder setContentType(String type) {
            return setRefType(type);
        }

        /**
         * setContent writes rcPara, which is sent as rc_para.
         */
        public Builder setContent(String rcPara) {
            return setRcPara(rcPara);
        }

        /**
         * setPageId writes pid, which is a separate key from the ptitle that the page-name aliases
         * fill.
         */
        public Builder setPageId(String pid) {
            return setPid(pid);
        }

        /**
         * setRank writes position, so it and setPosition overwrite each other. The value goes out
         * as cpos.
         */
        public Builder setRank(String position) {
            return setPosition(position);
        }

        /** 不设额外字段,按默认的点击事件发送 */
        public Builder withDefaults() {
            // Returns this builder untouched. The click default comes from the type field's
            // initializer, not from this call.
            return Builder.this;
        }

        public void send() {
            // Builds a fresh tracker from the current fields and sends it with whatever type is
            // set. The builder keeps its state and can be sent again.
            build().send();
        }

        public void sendClick() {
            // Sets the type to CLICK on the builder itself before building, so a later send() from
            // the same builder is also a click.
            setType(Eventor.Type.CLICK).build().send();
        }

        public void sendExposure() {
            // Sets VIEW on the builder, and the setting persists: a send() afterwards sends
            // another view event unless setType changes it.
            setType(Eventor.Type.VIEW).build().send();
        }

        public EventTracker build () {
            // Each call creates a new tracker holding the string fields and type as they are now.
            // Later setter calls do not alter a tracker that is already built, except through the
            // shared extraParams map.
            return new EventTracker(this);
        }
    }

    /**
     * Private, so trackers come only from Builder.build. It copies each builder field into the
     * matching tracker field.
     */
    private EventTracker(Builder builder) {
        title = builder.title;
        region = builder.region;
        position = builder.position;
        refId = builder.refId;
        type = builder.type;
        refTitle = builder.refTitle;
        dtype = builder.dtype;
        rcPara = builder.rcPara;
        ptitle = builder.ptitle;
        pfrom = builder.pfrom;
        pfromRegion = builder.pfromRegion;
        pfromPosition = builder.pfromPosition;
        pfromType = builder.pfromType;
        cid = builder.cid;
        pfromId = builder.pfromId;
        pid = builder.pid;
        refType = builder.refType;
        // Assigns the builder's map reference, not a copy, so the tracker and the builder share
        // one map.
        params = builder.extraParams;
    }


    /**
     * Snapshot of the builder's values. send() puts each one under its Keys name, for instance
     * ptitle under ptitle and pfromRegion under pfrom_rgn.
     */
    private String title;
    private String region;
    private String position;
    private String refId;
    private Eventor.Type type;
    private String refTitle;
    private String dtype;
    private String rcPara;
    private String ptitle;
    private String pfrom;
    private String pfromRegion;
    private String pfromPosition;
    private String pfromType;
    private String cid;
    private String pfromId;
    private String pid;
    /**
     * Extra pairs that send() merges last. This is null if setExtraParams(null) was called.
     */
    private HashMap<String, String> params;
    private String refType;


    /** 同 Builder */
    public static class EventorBuilder extends Builder {
    }

    /**
     * Entry point for the builder path. It returns a plain Builder, exactly as create() does.
     */
    public static Builder newEvent() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public void reportEvent() {
        // reportEvent, report and the no-argument track all forward to send().
        send();
    }

    public void report() {
        send();
    }

    /** Sends the built event (the car-model pages' name for report()). */
    public void track() {
        // This no-argument instance overload differs from the static track(String...) overloads,
        // which bypass the builder and its empty-field filtering.
        send();
    }

    /**
     * Shared sender for several static helpers. It turns alternating key and value arguments into
     * a map and sends it with the given type. Unlike send(), it keeps null values, so a null refId
     * still goes into the map under refid.
     */
    private static void sendEvent(Eventor.Type type, String... keyValues) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Reads the arguments in pairs. The i + 1 < length test stops before an unpaired
            // trailing key, so (a, 1, b) sends only a=1 and drops b. A repeated key keeps its
            // later value.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
            Eventor.sendEvent(type, map);
        } catch (Exception e) {
            // Any exception, including one thrown inside Eventor.sendEvent, is logged and
            // swallowed. The caller gets no signal that the event was lost.
            ErrorLogger.log(TAG, "===埋点失败===" + e);
        }
    }

    public static void track(String title) {
        // The one-argument track sends a click with only ctitle set.
        trackClick(title);
    }

    public static void track(String title, String refId) {
        // The two-argument track sends a click with ctitle and refid.
        trackClickWithRefId(title, refId);
    }

    public static void track(String title, String refId, String refType) {
        sendEvent(Eventor.Type.CLICK, Keys.TITLE, title, Keys.REFID, refId, Keys.REFTYPE, refType);
    }

    public static void track(String title, String region, String refId, String refType) {
        // The argument order is title, region, refId, refType. trackClickWithCrgn below takes
        // region last and reorders it into this call.
        sendEvent(Eventor.Type.CLICK, Keys.TITLE, title, Keys.REGION, region, Keys.REFID, refId, Keys.REFTYPE, refType);
    }

    public static void trackClick(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    public static void trackClick(String title, String region, String refId, String refType) {
        track(title, region, refId, refType);
    }

    public static void trackClick(int position, String refId, String refType) {
        // The int position is turned into its decimal string, so position 3 goes out as cpos "3".
        // No ctitle is sent.
        sendEvent(Eventor.Type.CLICK, Keys.POSITION, String.valueOf(position), Keys.REFID, refId, Keys.REFTYPE, refType);
    }

    /** 点击车系(如口碑排行的车系行) */
    public static void trackSerialClick(String serialId) {
        // Sends refid with a fixed reftype and no title.
        sendEvent(Eventor.Type.CLICK, Keys.REFID, serialId, Keys.REFTYPE, "car_model");
    }

    public static void trackEvent(String title) {
        trackClick(title);
    }

    public static void trackEvent(String title, String refId) {
        trackClickWithRefId(title, refId);
    }

    public static void trackEvent(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    /** An event with the page and the page it was opened from (ptitle, pfrom). */
    public static void trackEvent(String title, String page, String fromPage, String refId, String refType) {
        // page is sent as ptitle and fromPage as pfrom. All five values go into the map even when
        // they are null.
        sendEvent(Eventor.Type.CLICK, Keys.TITLE, title, Keys.PREVIOUS_TITLE, page, Keys.PREVIOUS_FROM, fromPage,
                Keys.REFID, refId, Keys.REFTYPE, refType);
    }

    public static void trackClickEvent(String title, String refId, String refType) {
        track(title, refId, refType);
    }

    public static void trackClickWithCrgn(String title, String refId, String refType, String region) {
        // Reorders the arguments: the region passed last here becomes the second argument of the
        // four-argument track.
        track(title, region, refId, refType);
    }

    public static void trackCarClickWithType(String title, String refId, String dtype) {
        // Sends dtype rather than the reftype that the track overloads send.
        sendEvent(Eventor.Type.CLICK, Keys.TITLE, title, Keys.REFID, refId, Keys.DTYPE, dtype);
    }

    public static void trackContentWithType(String refId, String title, String refType) {
        // Uses the CONTENT event type, not CLICK.
        sendEvent(Eventor.Type.CONTENT, Keys.REFID, refId, Keys.TITLE, title, Keys.REFTYPE, refType);
    }

    public static void trackExposure(String channel, int serialId, String itemType, String trigger, int position,
                                     String refId, String refType) {
        // A view event whose parameter names differ from the keys they fill: channel goes to crgn,
        // serialId to cid, itemType to dtype and trigger to ctitle. Both ints become decimal
        // strings, so serialId 42 and position 0 give cid "42" and cpos "0".
        sendEvent(Eventor.Type.VIEW, Keys.REGION, channel, Keys.CID, String.valueOf(serialId), Keys.DTYPE, itemType,
                Keys.TITLE, trigger, Keys.POSITION, String.valueOf(position), Keys.REFID, refId, Keys.REFTYPE, refType);
    }

    public static void trackShow(String title, String region, int refId, String refType) {
        // View event in which the int refId is sent as its decimal string.
        sendEvent(Eventor.Type.VIEW, Keys.TITLE, title, Keys.REGION, region, Keys.REFID, String.valueOf(refId), Keys.REFTYPE, refType);
    }

    public static void trackPage(String title) {
        // The argument goes under ptitle, not ctitle, and the event type is view.
        sendEvent(Eventor.Type.VIEW, Keys.PREVIOUS_TITLE, title);
    }

    public static void trackPageSelected() {
        // Sends a view event with a fixed ctitle value, passed through as is.
        sendEvent(Eventor.Type.VIEW, Keys.TITLE, "wodeaiche");
    }

    public static void trackAddCarClick() {
        // These three helpers each send a click with a fixed ctitle and nothing else.
        trackClick("tianjiaaiche");
    }

    public static void trackAuthenticationClick() {
        trackClick("chezhurenzheng");
    }

    public static void trackViolationClick() {
        trackClick("weizhangchaxun");
    }

    /**
     * 点击事件
     * @param buttonName 点击事件名称
     */
    public static void trackClick(String buttonName) {
        // Builds its own map rather than calling sendEvent, with the same outcome: one ctitle
        // entry, null kept, and failures logged.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, buttonName);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     */
    public static void trackClickWithPosition(String title, String position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,title);
            // position arrives as a string here and is sent unchanged.
            map.put(Keys.POSITION,position);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     * @param buttonName 点击事件名称
     */
    public static void trackClickWithRefId(String buttonName,String refId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.REFID, refId);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     * @param buttonName 点击事件名称
     */
    public static void trackClickWithRefType(String buttonName, String refId, String refType) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, buttonName);
            map.put(Keys.REFID, refId);
            map.put(Keys.REFTYPE, refType);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     */
    public static void trackClickWithCidAndDtype(String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // The literal "cid" is the same string as Keys.CID, so it fills the same key as the
            // builder's cid.
            map.put("cid",cid);
            map.put(Keys.DTYPE,dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     */
    public static void trackClickWithCidAndType(String title, String cid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, title);
            map.put("cid", cid);
            map.put(Keys.DTYPE, dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     *  on_click,title,cid,region,position
     */
    public static void trackClickWithCidRegionPosition(String buttonName, String cid, String region, String position){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, buttonName);
            map.put("cid", cid);
            map.put(Keys.REGION, region);
            map.put(Keys.POSITION, position);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     *  on_click,title,region,refid
     */
    public static void trackClickWithRegionAndRefId(String title, String region,String refId){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, title);
            map.put(Keys.REGION, region);
            map.put(Keys.REFID, refId);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click, region refid dtype
     */
    public static void trackClickWithRegionRefIdType(String region,String refId, String dtype){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.REGION, region);
            map.put(Keys.REFID,refId);
            map.put(Keys.DTYPE, dtype);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click, title ptitle carmodel_choose_params region
     */
    public static void trackClickWithCarModelParamsAndRegion(String title,String previousTitle, String carModelParams, String region){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,title);
            map.put(Keys.PREVIOUS_TITLE, previousTitle);
            map.put(Keys.CARMODEL_CHOOSE_PARAMS, carModelParams);
            map.put(Keys.REGION, region);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log(TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     * @param buttonName 点击事件名称
     * @param region 点击区域
     */
    public static void trackClickWithRegion(String buttonName, String region) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.REGION, region);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     *  on_click, cid position title dtype
     */
    public static void trackClickWithCidPositionTitleType(String cid, String position, String title,String dotType){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid",cid);
            map.put(Keys.POSITION, position);
            map.put(Keys.TITLE, title);
            // dotType fills dtype.
            map.put(Keys.DTYPE, dotType);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     *  on_click ,cid position region type
     */
    public static void trackClickWithCidPosRegionType(String cid,int position, String region,String type){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid",cid);
            // position goes in as a boxed Integer, not a string, so the map carries an Integer
            // under cpos here while most other helpers put a String.
            map.put(Keys.POSITION, position);
            map.put(Keys.REGION, region);
            // The type argument fills dtype.
            map.put(Keys.DTYPE,type);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click, title refid reftype
     * @param buttonName 点击事件名称
     */
    public static void trackClickWithRefIdRefTypeTitle(String buttonName, String refId, String refType) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.REFID, refId);
            map.put(Keys.REFTYPE, refType);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 点击事件
     * @param buttonName 点击事件名称
     * @param carModelParams 车型选择参数
     */
    public static void trackClickWithCarModelParams(String buttonName, String carModelParams) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.CARMODEL_CHOOSE_PARAMS, carModelParams);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 内容事件
     */
    public static void trackContentWithIds(String id, String dType,  String region, String position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Content events here use the ct-prefixed keys ctid, ctpos and ctrgn rather than cid,
            // cpos and crgn. Only dtype is shared with the other helpers.
            map.put(Keys.CTID, id);
            map.put(Keys.CTPOS, position);
            map.put(Keys.DTYPE, dType);
            map.put(Keys.CTRGN, region);

            Eventor.sendEvent(Eventor.Type.CONTENT,map);
        } catch (Exception e) {
            ErrorLogger.log(  TAG, "===埋点失败===" + e);
        }
    }

    /**
     * 发送埋点
     */
    public void send() {
        // Every field is put under its wire key first, nulls included, and then stripped, so the
        // loop below decides which fields appear.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.TITLE, title);
            map.put(Keys.REGION, region);
            map.put(Keys.POSITION, position);
            map.put(Keys.REFID, refId);
            map.put(Keys.REF_TITLE, refTitle);
            map.put(Keys.DTYPE, dtype);
            map.put(Keys.RC_PARA, rcPara);
            map.put(Keys.PREVIOUS_TITLE, ptitle);
            map.put(Keys.PREVIOUS_FROM, pfrom);
            map.put(Keys.PREVIOUS_REGION, pfromRegion);
            map.put(Keys.PREVIOUS_POSITION, pfromPosition);
            map.put(Keys.PREVIOUS_TYPE, pfromType);
            map.put(Keys.PREVIOUS_ID, pfromId);
            map.put(Keys.CID, cid);
            map.put(Keys.PID, pid);
            map.put(Keys.REFTYPE, refType);

            // 去除空值
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            // Removes entries through the iterator, which allows deleting from the HashMap while
            // walking it without a ConcurrentModificationException.
            while (it.hasNext()) {
                Map.Entry<String, Object> item = it.next();
                // Drops an entry when its value is null or its string form is empty per
                // StringUtils.isEmpty. A title of "" and a title of null both leave ctitle out.
                if (item.getValue() == null || StringUtils.isEmpty(item.getValue().toString())) {
                    it.remove();
                }
            }

            // Extra params are merged after filtering, so their null or empty values are not
            // stripped. A key matching a field's key overrides it: a title of "a" with extra
            // {ctitle=b} sends ctitle=b.
            if (params != null && params.size() > 0) {
                map.putAll(params);
            }

            // Sends with the tracker's type, which is CLICK unless the builder changed it.
            Eventor.sendEvent(type,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click,dtype cid title region position
     */
    public static void trackClickWithDtypeCidRegionPosition(String buttonName, String cid, String dtype,String region,String position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.DTYPE, dtype);
            map.put("cid",cid);
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.REGION, region);
            map.put(Keys.POSITION, position);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click, refid dtype cid title region position
     */
    public static void trackClickFull(String cid, String buttonName, String region, String position, String refId, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Six-key click with no filtering, so arguments left null are put into the map as
            // null.
            map.put(Keys.REFID, refId);
            map.put(Keys.DTYPE, dtype);
            map.put("cid",cid);
            map.put(Keys.TITLE,buttonName);
            map.put(Keys.REGION, region);
            map.put(Keys.POSITION, position);
            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 口碑内容事件
     * dtype: koubei_voice
     * crgn: zongshuye
     */
    public static void trackContentKoubei(String subjectId, String position) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // These literal keys match Keys.CID, DTYPE, REGION and POSITION. dtype and crgn are
            // fixed values, and only cid and cpos come from the arguments.
            map.put("cid", subjectId);
            map.put("dtype", "koubei_voice");
            map.put("crgn", "zongshuye");
            map.put("cpos", position);

            Eventor.sendEvent(Eventor.Type.CONTENT,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * 车型库问答曝光
     * dtype: chexingwenda
     * ctrgn: chexingzongshu
     */
    public static void trackViewCarQuestion(long ctid, int ctpos) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // ctid is boxed as a Long and ctpos as an Integer, so these map values are numbers,
            // not strings. dtype and ctrgn are fixed.
            map.put(Keys.CTID, ctid);
            map.put(Keys.DTYPE, "chexingwenda");
            map.put(Keys.CTPOS, ctpos);
            map.put(Keys.CTRGN, "chexingzongshu");

            Eventor.sendEvent(Eventor.Type.VIEW,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    public static void trackView(String cid, String ctitle, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // The ctitle parameter fills the title key, the same ctitle wire name the builder
            // uses.
            map.put(Keys.CID, cid);
            map.put(Keys.TITLE, ctitle);
            map.put(Keys.DTYPE, dtype);

            Eventor.sendEvent(Eventor.Type.VIEW,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    public static void trackViewPtitleRefType(String ptitle, String refid, String reftype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // ptitle fills the ptitle key, and refid and reftype follow in a view event.
            map.put(Keys.PREVIOUS_TITLE, ptitle);
            map.put(Keys.REFID, refid);
            map.put(Keys.REFTYPE, reftype);

            Eventor.sendEvent(Eventor.Type.VIEW,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    public static void trackViewPid(String pid, String dtype) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // View event carrying only pid and dtype.
            map.put(Keys.PID, pid);
            map.put(Keys.DTYPE, dtype);

            Eventor.sendEvent(Eventor.Type.VIEW,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * on_click, dtype cid
     */
    public static void trackClickDtypeCid(String dtype, String cid) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.DTYPE, dtype);
            // Sends the same keys as trackClickWithCidAndDtype, with the arguments in the opposite
            // order.
            map.put("cid", cid);

            Eventor.sendEvent(Eventor.Type.CLICK,map);
        } catch (Exception e) {
            ErrorLogger.log( TAG,  "===埋点失败===" + e);
        }
    }

    /**
     * Wire names for payload keys, shared by the builder path and most static helpers. Helpers
     * that write literals such as "cid" or "dtype" would not follow a change made here.
     */
    static class Keys {
        /**
         * Title, position and region use the c-prefixed wire names ctitle, cpos and crgn.
         */
        public static final String TITLE = "ctitle";
        public static final String POSITION = "cpos";
        public static final String REFID = "refid";

        public static final String DTYPE = "dtype";
        public static final String PID = "pid";
        public static final String REGION = "crgn";

        public static final String RC_PARA = "rc_para";
        public static final String CTID = "ctid";
        public static final String CTPOS = "ctpos";
        public static final String CTRGN = "ctrgn";
        public static final String REF_TITLE = "reftitle";
        public static final String CARMODEL_CHOOSE_PARAMS = "carmodel_choose_params";


        /**
         * Keys about the originating page use the ptitle and pfrom names. ptitle is also the key
         * that trackPage and trackViewPtitleRefType fill directly.
         */
        public static final String PREVIOUS_TITLE = "ptitle";
        public static final String PREVIOUS_FROM = "pfrom";
        public static final String PREVIOUS_REGION = "pfrom_rgn";
        public static final String PREVIOUS_POSITION = "pfrom_pos";
        public static final String PREVIOUS_TYPE = "pfrom_type";
        public static final String PREVIOUS_ID = "pfrom_id";

        /**
         * CID equals the "cid" literal that several helpers write directly.
         */
        public static final String CID = "cid";
        public static final String REFTYPE = "reftype";

    }


}
