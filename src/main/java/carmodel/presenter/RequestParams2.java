/*
 * Holds, as public static String fields, the exact parameter names and a few fixed parameter
 * values for building HTTP request parameters, plus some mutable runtime slots. Every member is
 * static, so callers read these fields directly and never need an instance. Fields with literal
 * initializers that are declared final are compile-time constants, which Java inlines into any
 * class that reads them; changing such a literal therefore requires recompiling those callers.
 * Fields without final, from the runtime slots onward, are read at runtime, so a reassignment
 * anywhere is seen by every later reader. Many names differ only by case, underscore or plural,
 * and each is a separate key that matches only its own spelling.
 */
package carmodel.presenter;

/**
 * Request parameter keys and fixed values used when building API calls.
 */
public class RequestParams2 {

    /**
     * Holds a parameter value rather than a parameter name, and its text is the same as oneValue
     * further down. Because both are final fields initialized with the literal "1", they are
     * interned compile-time constants, so equals and even == between them are true.
     */
    public static final String paramValueOne = "1";
    /**
     * The HTTP method words are kept in lowercase. String.equals is case-sensitive, so comparing
     * these against "GET" or "POST" with equals gives false. Only equalsIgnoreCase treats them as
     * the same.
     */
    public static final String methodGet = "get";
    /**
     * "UTF-8" is the standard charset name. It is accepted by library calls that take a charset as
     * a String, such as URLEncoder.encode(String, String) and String.getBytes(String), and it
     * names the same charset as StandardCharsets.UTF_8.
     */
    public static final String charsetUtf8 = "UTF-8";
    public static final String methodPost = "post";
    /**
     * This is the name of the key that carries the method, while methodGet and methodPost above
     * are possible values for it. Code that puts methodGet where methodKey belongs would send
     * "get" as a key name.
     */
    public static final String methodKey = "method";
    public static final String token = "token";
    public static final String sign = "sign";
    public static final String productid = "productid";
    public static final String muid = "muid";
    public static final String appid = "appid";
    /**
     * The field is called idKey, but its value is only "id". Other keys that end in "id", such as
     * productid, newsid and carid, are separate strings.
     */
    public static final String idKey = "id";
    public static final String source = "source";
    public static final String dns = "dns";
    public static final String uid = "uid";
    public static final String message = "message";
    public static final String pn = "pn";
    public static final String fac = "fac";
    public static final String path = "path";
    public static final String file = "file";
    public static final String yearid = "yearid";
    public static final String colorid = "colorid";
    public static final String groupid = "groupid";
    public static final String colorname = "colorname";
    public static final String hotonly = "hotonly";
    public static final String countall = "countall";
    /**
     * Keys are matched as exact strings, so serialName, serialID, serialId and serialid in this
     * class are four different parameters. The caller must pick the field whose text matches what
     * the receiving endpoint reads.
     */
    public static final String serialName = "serialName";
    public static final String time = "time";
    public static final String city = "city";
    public static final String groupname = "groupname";
    /**
     * The pagination keys come in three spellings in this class: pagesize and pageindex here,
     * pageSize and pageIndex further down, and the non-final PageSize and PageIndex near the end.
     * Each spelling produces a different parameter name on the wire.
     */
    public static final String pageindex = "pageindex";
    public static final String pagesize = "pagesize";
    public static final String length = "length";
    public static final String load = "load";
    public static final String page = "page";
    public static final String md5 = "md5";
    public static final String newsid = "newsid";
    public static final String commentid = "commentid";
    public static final String isrevise = "isrevise";
    public static final String parentid = "parentid";
    public static final String group = "group";
    public static final String type = "type";
    public static final String carids = "carids";
    public static final String share = "share";
    public static final String r = "r";
    public static final String remove = "remove";
    public static final String v = "v";
    public static final String forumid = "forumid";
    public static final String topicid = "topicid";
    public static final String title = "title";
    public static final String quoteid = "quoteid";
    public static final String content = "content";
    public static final String imageurl = "imageurl";
    public static final String dealerId = "dealerId";
    public static final String placename = "placename";
    public static final String allserial = "allserial";
    public static final String masterid = "masterid";
    public static final String cityid = "cityid";
    public static final String cityname = "cityname";
    public static final String level = "level";
    public static final String op = "op";
    public static final String dealerid = "dealerid";
    public static final String dvid = "dvid";
    public static final String ssn = "ssn";
    public static final String cha = "cha";
    public static final String av = "av";
    public static final String style = "style";
    public static final String order = "order";
    public static final String count = "count";
    public static final String width = "width";
    public static final String height = "height";
    public static final String data = "data";
    public static final String name = "name";
    public static final String para = "para";
    public static final String responsedata = "responsedata";
    /**
     * csId, csid and csIds differ only by letter case and a plural "s". They are three distinct
     * keys, so swapping one for another changes the request even though the names look alike.
     */
    public static final String csId = "csId";
    public static final String csid = "csid";
    public static final String csIds = "csIds";
    public static final String lbslat = "lbslat";
    public static final String month = "month";
    public static final String lbslng = "lbslng";
    public static final String distance = "distance";
    public static final String carlevel = "carlevel";
    public static final String sort = "sort";
    public static final String years = "years";
    public static final String skip = "skip";
    public static final String videoid = "videoid";
    public static final String num = "num";
    public static final String images = "images";
    public static final String quotoPostId = "quotoPostId";
    public static final String postId = "postId";
    public static final String tousername = "tousername";
    public static final String userid = "userid";
    public static final String minid = "minid";
    public static final String userip = "userip";
    public static final String optype = "optype";
    public static final String folluserid = "folluserid";
    public static final String replyid = "replyid";
    public static final String listtype = "listtype";
    public static final String plat = "plat";
    public static final String add = "add";
    public static final String osversion = "osversion";
    public static final String appver = "appver";
    public static final String devid = "devid";
    public static final String tuijian = "tuijian";
    public static final String lastmodify = "lastmodify";
    public static final String appVer = "appVer";
    /**
     * Unlike the plain identifier keys around it, this value contains dots. The whole string
     * "user.favorite.forumlist" is one literal, and nothing in this class splits it.
     */
    public static final String userFavoriteForumList = "user.favorite.forumlist";
    public static final String deviceid = "deviceid";
    public static final String dvtype = "dvtype";
    public static final String nettype = "nettype";
    public static final String osvs = "osvs";
    public static final String os = "os";
    public static final String osv = "osv";
    public static final String cyid = "cyid";
    public static final String username = "username";
    public static final String usercontact = "usercontact";
    public static final String feedbackId = "feedbackId";
    public static final String usertel = "usertel";
    public static final String repaymentperiod = "repaymentperiod";
    public static final String carprice = "carprice";
    public static final String downpaymentrate = "downpaymentrate";
    public static final String schemes = "schemes";
    /**
     * serialID uses an uppercase "ID" and therefore does not equal serialId or serialid. With
     * String keys such as map keys, each of these three makes a separate entry.
     */
    public static final String serialID = "serialID";
    /**
     * Three fields hold similar words with different spellings: platform here, platfrom below and
     * PlatForm further down. The three strings compare unequal, so the one a caller uses decides
     * which key is sent.
     */
    public static final String platform = "platform";
    public static final String appversion = "appversion";
    public static final String sysver = "sysver";
    public static final String platFormId = "platFormId";
    public static final String insertType = "insertType";
    public static final String cachetime = "cachetime";
    public static final String go = "go";
    public static final String tokens = "tokens";
    public static final String serialids = "serialids";
    public static final String pageSize = "pageSize";
    public static final String carid = "carid";
    public static final String pageIndex = "pageIndex";
    public static final String allmasterbrand = "allmasterbrand";
    public static final String alias = "alias";
    public static final String config = "config";
    /**
     * oneValue, zeroValue and twentyValue are values, not key names, and they are stored as
     * Strings rather than ints. Putting one into a parameter map needs no conversion, but
     * arithmetic on it would first need Integer.parseInt, which gives 1, 0 and 20.
     */
    public static final String oneValue = "1";
    public static final String zeroValue = "0";
    public static final String twentyValue = "20";
    /**
     * Each of these fields is final with a literal initializer, like the keys above. All of them
     * are inlined at compile time into the classes that use them.
     */
    public static final String location = "location";
    public static final String current = "current";
    public static final String lau = "lau";
    public static final String lou = "lou";
    public static final String nt = "nt";
    public static final String no = "no";
    public static final String forumId = "forumId";
    public static final String imageList = "imageList";
    public static final String serialId = "serialId";
    public static final String ifHigh = "ifHigh";
    public static final String mobileinfo = "mobileinfo";
    public static final String businessType = "businessType";
    public static final String sharefrom = "sharefrom";
    public static final String talkid = "talkid";
    public static final String newstype = "newstype";
    public static final String pageentry = "pageentry";
    public static final String newstitle = "newstitle";
    public static final String top = "top";
    public static final String from = "from";
    public static final String topicmode = "topicmode";
    public static final String newsimg = "newsimg";
    public static final String parentcontent = "parentcontent";
    public static final String newslink = "newslink";
    public static final String brandid = "brandid";
    public static final String url = "url";
    public static final String replaceCarId = "replaceCarId";
    public static final String mobile = "mobile";
    public static final String usedmiles = "usedmiles";
    public static final String carddate = "carddate";
    public static final String lng = "lng";
    public static final String orderId = "orderId";
    public static final String customId = "customId";
    public static final String salerid = "salerid";
    public static final String score = "score";
    public static final String longitude = "longitude";
    public static final String lat = "lat";
    public static final String latitude = "latitude";
    public static final String dealerids = "dealerids";
    public static final String sourceid = "sourceid";
    public static final String dealerIds = "dealerIds";
    public static final String gender = "gender";
    /**
     * channel and channelKey both hold "channel". Either one sends the same key, and because both
     * are compile-time constants, == between them is true.
     */
    public static final String channel = "channel";
    public static final String keyword = "keyword";
    public static final String votetype = "votetype";
    /**
     * CityId starts with a capital letter and is a different key from cityid, cityId and the later
     * cityidKey. Only cityidKey has the same text as cityid.
     */
    public static final String CityId = "CityId";
    public static final String voteItems = "voteItems";
    public static final String voteSerialids = "voteSerialids";
    public static final String specialid = "specialid";
    public static final String channelKey = "channel";
    public static final String campaign = "campaign";
    public static final String keys = "keys";
    public static final String styleid = "styleid";
    public static final String phone = "phone";
    public static final String ordertype = "ordertype";
    public static final String referid = "referid";
    public static final String servicePrice = "servicePrice";
    public static final String version = "version";
    public static final String videourldata = "videourldata";
    public static final String videotype = "videotype";
    public static final String size = "size";
    public static final String notdisturbmode = "notdisturbmode";
    public static final String follUserId = "follUserId";
    public static final String picsimgslist = "picsimgslist";
    public static final String enablepush = "enablepush";
    public static final String ContactAddress = "ContactAddress";
    public static final String redirectUrl = "redirectUrl";
    public static final String Postcode = "Postcode";
    public static final String shopId = "shopId";
    public static final String serviceId = "serviceId";
    public static final String IDCard = "IDCard";
    public static final String orderNo = "orderNo";
    public static final String payment = "payment";
    public static final String paymentDetail = "paymentDetail";
    public static final String promotionAmount = "promotionAmount";
    public static final String EngineCode = "EngineCode";
    public static final String PlateCode = "PlateCode";
    public static final String VinCode = "VinCode";
    public static final String RegCertCode = "RegCertCode";
    public static final String DMVRegMobile = "DMVRegMobile";
    public static final String TrafficPlatePassword = "TrafficPlatePassword";
    public static final String CarType = "CarType";
    public static final String touserid = "touserid";
    public static final String OwnerName = "OwnerName";
    public static final String payConfig = "payConfig";
    public static final String queryConfig = "queryConfig";
    public static final String OwnerId = "OwnerId";
    public static final String cartype = "cartype";
    public static final String carno = "carno";
    public static final String ecode = "ecode";
    public static final String categoryid = "categoryid";
    public static final String modelid = "modelid";
    public static final String vcode = "vcode";
    public static final String tagid = "tagid";
    public static final String serialid = "serialid";
    /**
     * Besides camelCase and all-lowercase names, this class also has snake_case keys such as
     * engine_num, body_num, license_plate_num and app_name. Each string is sent exactly as
     * written, underscores included.
     */
    public static final String engine_num = "engine_num";
    public static final String deviceName = "deviceName";
    public static final String access_token = "access_token";
    public static final String customName = "customName";
    public static final String app_name = "app_name";
    public static final String minId = "minId";
    public static final String lastPatchTime = "lastPatchTime";
    public static final String sysVersion = "sysVersion";
    public static final String carnolist = "carnolist";
    public static final String umengtoken = "umengtoken";
    public static final String channel_weiche = "channel_weiche";
    public static final String CarId = "CarId";
    public static final String license_plate_num = "license_plate_num";
    public static final String guid = "guid";
    public static final String driving_city_name = "driving_city_name";
    public static final String opType = "opType";
    public static final String body_num = "body_num";
    public static final String httpcode = "httpcode";
    public static final String MoneyAmount = "MoneyAmount";
    public static final String channelName = "channelName";
    public static final String CouponsAmount = "CouponsAmount";
    public static final String CouponsId = "CouponsId";
    public static final String PayType = "PayType";
    /**
     * PlatForm is capitalized and differs from platform and platfrom. A lookup with equals on one
     * of them will not find an entry stored under another.
     */
    public static final String PlatForm = "PlatForm";
    public static final String selltype = "selltype";
    public static final String selltime = "selltime";
    public static final String buyername = "buyername";
    public static final String licenseplatecityid = "licenseplatecityid";
    public static final String SourceTag = "SourceTag";
    public static final String haslicense = "haslicense";
    public static final String istestdrive = "istestdrive";
    public static final String interiorcolor = "interiorcolor";
    public static final String expectedbareprice = "expectedbareprice";
    public static final String CarBudgetUnit = "CarBudgetUnit";
    public static final String expectedbarepriceunit = "expectedbarepriceunit";
    public static final String CarBudget = "CarBudget";
    public static final String remark = "remark";
    public static final String TotalAmount = "TotalAmount";
    public static final String OrderId = "OrderId";
    public static final String iscycliccall = "iscycliccall";
    /**
     * pid and ts here do not match the later _pid and _ts, because the leading underscore is part
     * of each string. Likewise sign does not match _sign.
     */
    public static final String pid = "pid";
    public static final String contentkey = "contentkey";
    public static final String clientversioncode = "clientversioncode";
    public static final String city_id = "city_id";
    public static final String reftype = "reftype";
    public static final String result_count = "result_count";
    public static final String page_num = "page_num";
    public static final String device_type = "device_type";
    public static final String androidid = "androidid";
    public static final String manu = "manu";
    public static final String PriceReducedAlertModel = "PriceReducedAlertModel";
    public static final String scrw = "scrw";
    public static final String ts = "ts";
    public static final String mac = "mac";
    public static final String scrh = "scrh";
    public static final String geo = "geo";
    public static final String exposuretps = "exposuretps";
    public static final String carmodelid = "carmodelid";
    public static final String carstyleid = "carstyleid";
    public static final String carbrandid = "carbrandid";
    public static final String evaluateid = "evaluateid";
    public static final String customerid = "customerid";
    public static final String tlsc = "tlsc";
    public static final String userpicurl = "userpicurl";
    public static final String nickname = "nickname";
    public static final String vendorId = "vendorId";
    public static final String SCId = "SCId";
    public static final String liveid = "liveid";
    public static final String timePoint = "timePoint";
    public static final String iMUserID = "iMUserID";
    public static final String entry = "entry";
    public static final String showname = "showname";
    public static final String trimid = "trimid";
    public static final String way = "way";
    public static final String rating = "rating";
    public static final String datatype = "datatype";
    public static final String fueltype = "fueltype";
    public static final String category = "category";
    public static final String topicimage = "topicimage";
    public static final String purchasedate = "purchasedate";
    public static final String purchaseprice = "purchaseprice";
    public static final String goodcontent = "goodcontent";
    public static final String badcontent = "badcontent";
    public static final String postid = "postid";
    public static final String platfrom = "platfrom";
    /**
     * app_ver and App_Ver differ only in the case of two letters, and appver, appVer and
     * appversion are also separate keys. A map keyed by String can hold all five at the same time
     * as distinct entries.
     */
    public static final String app_ver = "app_ver";
    public static final String App_Ver = "App_Ver";
    public static final String devtype = "devtype";
    public static final String posttype = "posttype";
    public static final String provinceid = "provinceid";
    public static final String provincename = "provincename";
    public static final String sellerid = "sellerid";
    public static final String communityid = "communityid";
    public static final String code = "code";
    public static final String ip = "ip";
    public static final String action = "action";
    public static final String LoginType = "LoginType";
    public static final String deviceId = "deviceId";
    public static final String imei = "imei";
    public static final String UserName = "UserName";
    public static final String UserPwd = "UserPwd";
    public static final String userAvatar = "userAvatar";
    public static final String DeviceId = "DeviceId";
    public static final String ValidCode = "ValidCode";
    public static final String Mobile = "Mobile";
    public static final String UserId = "UserId";
    public static final String likes = "likes";
    public static final String password = "password";
    /**
     * nicknameKey has the same text as nickname declared earlier. Either field yields the key
     * "nickname".
     */
    public static final String nicknameKey = "nickname";
    public static final String acty = "acty";
    public static final String brand = "brand";
    public static final String actiontype = "actiontype";
    public static final String endreplyid = "endreplyid";
    public static final String usertype = "usertype";
    public static final String richcontent = "richcontent";
    public static final String realname = "realname";
    public static final String voteCheckMaxCount = "voteCheckMaxCount";
    public static final String sex = "sex";
    public static final String tel = "tel";
    public static final String onlineinfo = "onlineinfo";
    public static final String mailaddress = "mailaddress";
    public static final String cid = "cid";
    public static final String optionIds = "optionIds";
    public static final String personCount = "personCount";
    public static final String minorderid = "minorderid";
    public static final String ContactMobile = "ContactMobile";
    public static final String gid = "gid";
    public static final String ctype = "ctype";
    public static final String object = "object";
    public static final String position = "position";
    public static final String OpenId = "OpenId";
    public static final String clue = "clue";
    public static final String step = "step";
    public static final String objecttype = "objecttype";
    public static final String userId = "userId";
    public static final String feedId = "feedId";
    public static final String opustype = "opustype";
    public static final String userids = "userids";
    public static final String f = "f";
    public static final String tabType = "tabType";
    public static final String ver = "ver";
    public static final String viewtype = "viewtype";
    public static final String column = "column";
    public static final String answerid = "answerid";
    public static final String evaluationid = "evaluationid";
    public static final String subordertype = "subordertype";
    public static final String consultantid = "consultantid";
    public static final String osver = "osver";
    public static final String lastFeedId = "lastFeedId";
    public static final String followNewFeedId = "followNewFeedId";
    public static final String recommendId = "recommendId";
    public static final String caryear = "caryear";
    public static final String carId = "carId";
    public static final String carName = "carName";
    public static final String videoId = "videoId";
    public static final String cityId = "cityId";
    public static final String pageNum = "pageNum";
    public static final String state = "state";
    public static final String includeStopSale = "includeStopSale";
    public static final String modelIds = "modelIds";
    public static final String washLevel = "washLevel";
    public static final String dateTime = "dateTime";
    /**
     * OnSale is a final compile-time constant. The later onSaleKey holds the same "OnSale" text
     * but is not final, so a reassignment of onSaleKey leaves OnSale unchanged.
     */
    public static final String OnSale = "OnSale";
    public static final String totalAmount = "totalAmount";
    public static final String payMode = "payMode";
    public static final String orderNumber = "orderNumber";
    public static final String unid = "unid";
    public static final String netType = "netType";
    public static final String groupId = "groupId";
    public static final String progress = "progress";
    public static final String AlbumType = "AlbumType";
    public static final String groupnames = "groupnames";
    public static final String photoId = "photoId";
    public static final String categoryId = "categoryId";
    public static final String businessId = "businessId";
    public static final String is_recommend = "is_recommend";
    public static final String p_flag = "p_flag";
    public static final String totaltime = "totaltime";
    public static final String sysVer = "sysVer";
    public static final String subpage = "subpage";
    public static final String flag = "flag";
    public static final String priceRange = "priceRange";
    public static final String clientId = "clientId";
    public static final String answer = "answer";
    public static final String taskId = "taskId";
    public static final String scene = "scene";
    public static final String more = "more";
    public static final String energy = "energy";
    public static final String newsId = "newsId";
    public static final String voteids = "voteids";
    public static final String AllowService = "AllowService";
    public static final String AllowBest = "AllowBest";
    public static final String AllowChatPush = "AllowChatPush";
    public static final String chat_room_id = "chat_room_id";
    public static final String date = "date";
    public static final String saleState = "saleState";
    public static final String year = "year";
    public static final String albumtype = "albumtype";

    // Runtime values, assigned outside this class.
    public static String cachedValue;
    /**
     * Like cachedValue, these String slots start as null and stay null until some code assigns
     * them. A reader that uses one before it is set, for example by calling a method on it, gets a
     * NullPointerException. No field is volatile and nothing here synchronizes, so the language
     * does not guarantee that a write on one thread becomes visible on another.
     */
    public static String storedValue;
    public static String savedValue;
    /**
     * sharedCount is a plain static int, so it starts at 0. An operation such as ++ on it is a
     * separate read, add and write, and is not atomic when several threads run it.
     */
    public static int sharedCount;
    public static String heldValue;

    /**
     * fuel is final and uses a literal, so it is a compile-time constant like the keys near the
     * top. It is inlined into callers, unlike the mutable fields on either side of it.
     */
    public static final String fuel = "fuel";

    /**
     * pendingValue and globalValue follow the same rules as the earlier runtime slots. They start
     * as null, any code can replace them, and their values are shared by every user of this class
     * in the same class loader.
     */
    public static String pendingValue;
    public static String globalValue;

    /**
     * These keys go back to final compile-time constants, so the same inlining and fixed-value
     * rules as the top of the class apply.
     */
    public static final String ziMeitiId = "ziMeitiId";
    public static final String resGroups = "resGroups";
    public static final String itemId = "itemId";
    public static final String sorttype = "sorttype";
    public static final String userIds = "userIds";
    public static final String uuid = "uuid";
    public static final String frequency = "frequency";
    public static final String isShowSaleStop = "isShowSaleStop";

    /**
     * sessionValue is another mutable String slot that starts as null. Assigning it replaces the
     * value seen by every later reader in the process.
     */
    public static String sessionValue;

    public static final String objectId = "objectId";
    public static final String tracker = "tracker";
    public static final String dealers = "dealers";

    /**
     * From here to the end of the class, the key fields are not final. Each gets its literal text
     * when the class is initialized, but because it is not a compile-time constant, callers read
     * the field at runtime. A reassignment anywhere therefore changes the key that every later
     * request built from that field will use.
     */
    public static String isfollow = "isfollow";
    public static String index = "index";
    public static String occurtime = "occurtime";
    public static String awardId = "awardId";
    public static String prizeId = "prizeId";
    public static String pictureCount = "pictureCount";
    public static String section = "section";
    public static String videoUrl = "videoUrl";
    public static String videoHight = "videoHight";
    public static String videoWidth = "videoWidth";
    public static String imageUrl = "imageUrl";
    public static String modelId = "modelId";
    public static String topicId = "topicId";
    public static String groupName = "groupName";
    public static String groupLogo = "groupLogo";
    public static String notice = "notice";
    public static String mid = "mid";
    public static String p = "p";
    public static String g = "g";
    public static String c = "c";
    public static String t = "t";
    public static String d = "d";
    /**
     * ModelId, PageIndex, PageSize and GroupId are capitalized variants of earlier keys such as
     * modelId, pageindex, pageSize and groupId. Because matching is case-sensitive, each one is a
     * separate parameter name.
     */
    public static String ModelId = "ModelId";
    public static String PageIndex = "PageIndex";
    public static String PageSize = "PageSize";
    public static String GroupId = "GroupId";
    /**
     * onSaleKey starts with the same text as the final OnSale, but it can be reassigned. After a
     * reassignment, the two fields send different keys.
     */
    public static String onSaleKey = "OnSale";
    public static String ColorId = "ColorId";
    public static String InnerColorId = "InnerColorId";
    public static String StyleId = "StyleId";
    public static String positionType = "positionType";
    public static String PhotoId = "PhotoId";
    public static String AlbumIndex = "AlbumIndex";
    public static String PhotoCount = "PhotoCount";
    public static String AlbumCount = "AlbumCount";
    public static String originId = "originId";
    public static String targetId = "targetId";
    public static String masterId = "masterId";
    public static String productId = "productId";
    public static String bizId = "bizId";
    public static String bizType = "bizType";
    public static String client = "client";
    public static String estimate = "estimate";
    /**
     * occurTime differs from the earlier occurtime only by one capital letter. Both are mutable,
     * so each can also be changed on its own.
     */
    public static String occurTime = "occurTime";
    public static String friendId = "friendId";
    public static String reportType = "reportType";
    public static String reportSource = "reportSource";
    public static String reportId = "reportId";
    public static String createtime = "createtime";
    public static String parentId = "parentId";
    public static String reporterId = "reporterId";
    public static String brandId = "brandId";
    public static String lage = "lage";
    public static String hage = "hage";
    public static String lmili = "lmili";
    public static String hmili = "hmili";
    public static String dealerID = "dealerID";
    public static String clueTypeId = "clueTypeId";
    /**
     * _pid, _ts and _sign keep their leading underscore as part of the key. They therefore never
     * equal pid, ts or sign, and requests built with one set do not contain the other set's names.
     */
    public static String _pid = "_pid";
    public static String format = "format";
    public static String _ts = "_ts";
    public static String _sign = "_sign";
    public static String userTel = "userTel";
    public static String validateCode = "validateCode";
    public static String carIds = "carIds";
    public static String masterName = "masterName";
    public static String ctitle = "ctitle";
    public static String ptitle = "ptitle";
    public static String crgn = "crgn";
    public static String pfrom = "pfrom";
    public static String crdId = "crdId";
    public static String carReferPrice = "carReferPrice";
    public static String rows = "rows";
    public static String en = "en";
    public static String saleStatus = "saleStatus";
    public static String isBeListdRemind = "isBeListdRemind";
    public static String isGetMinPrice = "isGetMinPrice";
    public static String isGetConsult = "isGetConsult";
    /**
     * car_id joins carid, carId, CarId and carIds as keys for similar words. Each field's exact
     * text, including underscore and case, is what gets sent.
     */
    public static String car_id = "car_id";
    /**
     * styleId, colorId and innerColorId are lower-camel forms of the capitalized StyleId, ColorId
     * and InnerColorId above. All six are mutable and distinct from one another.
     */
    public static String styleId = "styleId";
    public static String colorId = "colorId";
    public static String innerColorId = "innerColorId";
    public static String tabName = "tabName";
    public static String albumType = "albumType";
    public static String bsid = "bsid";
    public static String ucarid = "ucarid";
    public static String price = "price";
    public static String exteriorColor = "exteriorColor";
    public static String lastId = "lastId";
    public static String sourceId = "sourceId";
    public static String trimId = "trimId";
    public static String currentPage = "currentPage";
    /**
     * cityidKey starts out equal to the final cityid, so either one yields "cityid" by default.
     * Reassigning cityidKey changes only this field, and code that uses cityid still sends the
     * original key.
     */
    public static String cityidKey = "cityid";
}
