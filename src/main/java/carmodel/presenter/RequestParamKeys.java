/*
 * String constants, mostly parameter key names plus a few literal values such as method names, a
 * charset name and digit strings. Several keys share a spelling with another but differ in case or
 * separator, such as userid, userId and UserId. A few constants hold identical values. Values are
 * matched exactly, so it is the value, not the constant's name, that decides which text is sent.
 */
package carmodel.presenter;

/**
 * Interface fields are implicitly public static final, and these are compile-time constants, so
 * classes that use them copy the values in. Changing a value needs those classes rebuilt.
 */
public interface RequestParamKeys {
    /**
     * Same value as oneText; either constant yields the string 1, and equals treats them alike.
     */
    String oneFlag = "1";
    /**
     * Lower-case method values. An equals check against GET in upper case would not match them,
     * though equalsIgnoreCase would.
     */
    String httpGet = "get";
    /**
     * A standard charset name that Charset.forName and URLEncoder.encode accept.
     */
    String charsetUtf8 = "UTF-8";
    String httpPost = "post";
    /**
     * Renaming a constant leaves the sent text unchanged, but editing its value changes the key
     * itself.
     */
    String method = "method";
    String token = "token";
    String sign = "sign";
    String productId = "productid";
    String muid = "muid";
    String appId = "appid";
    String idKey = "id";
    String source = "source";
    String dns = "dns";
    String uid = "uid";
    String message = "message";
    String pn = "pn";
    String fac = "fac";
    String path = "path";
    String file = "file";
    String yearId = "yearid";
    String colorId = "colorid";
    String groupId = "groupid";
    String colorName = "colorname";
    String hotOnly = "hotonly";
    String countAll = "countall";
    String time = "time";
    String city = "city";
    String categoryId = "categoryid";
    String pageSize = "pagesize";
    String groupName = "groupname";
    String length = "length";
    String page = "page";
    String newsId = "newsid";
    String md5 = "md5";
    String load = "load";
    String isRevise = "isrevise";
    String parentId = "parentid";
    String commentId = "commentid";
    String group = "group";
    String carIds = "carids";
    String share = "share";
    String type = "type";
    String rParam = "r";
    /**
     * Single-letter values r and v. They are full keys as they stand, not prefixes of longer ones.
     */
    String vParam = "v";
    String forumId = "forumid";
    String add = "add";
    String topicId = "topicid";

    /**
     * quoteid
     */
    String quoteId = "quoteid";
    String content = "content";
    String title = "title";
    String imageUrl = "imageurl";
    String masterId = "masterid";
    String count = "count";
    String op = "op";

    /**
     * cityId holds cityid. The same word also appears as CityId in cityIdCaps, cityId in
     * cityIdCamel and city_id in cityIdSnake, so there are four distinct keys.
     */
    String cityId = "cityid";

    String allSerial = "allserial";

    String cityName = "cityname";

    String placeName = "placename";

    String dealerId = "dealerid";

    String level = "level";

    String dvId = "dvid";

    String cha = "cha";

    String av = "av";
    String ssn = "ssn";
    /**
     * dealerIdCamel holds dealerId while dealerId holds dealerid. Java string equality is
     * case-sensitive, so the two are separate map keys.
     */
    String dealerIdCamel = "dealerId";
    String name = "name";
    String width = "width";
    String order = "order";
    String height = "height";
    String style = "style";

    String openId = "openId";

    String thirdName = "thirdName";

    String data = "data";
    String para = "para";
    String csid = "csid";

    String responseData = "responsedata";
    String lbsLat = "lbslat";
    String lbsLng = "lbslng";
    String years = "years";

    String distance = "distance";

    String carLevel = "carlevel";

    String month = "month";
    String skip = "skip";
    String sort = "sort";

    String videoId = "videoid";

    String images = "images";

    String quotoPostId = "quotoPostId";

    String num = "num";

    String postId = "postId";

    String tracker = "tracker";

    /**
     * userIdLower is userid, while userIdCamel is userId and userIdCaps is UserId: three distinct
     * keys.
     */
    String userIdLower = "userid";

    String userIp = "userip";

    String opType = "optype";

    String minId = "minid";

    String follUserIdLower = "folluserid";

    String replyId = "replyid";

    String listType = "listtype";

    String plat = "plat";

    String osVersion = "osversion";

    String remove = "remove";

    String appVer = "appver";

    String devId = "devid";

    /**
     * appVer holds appver; appVerCamel holds appVer and appVerUnderscore holds app_ver, so choose
     * by value.
     */
    String appVerCamel = "appVer";

    String dvType = "dvtype";

    /**
     * The only dotted value here. Exact matching means only this whole string matches, not its
     * parts.
     */
    String favoriteForumList = "user.favorite.forumlist";



    String lastModify = "lastmodify";

    /**
     * deviceId holds deviceid, unlike deviceIdCamel with deviceId and deviceIdCaps with DeviceId.
     */
    String deviceId = "deviceid";

    String tuijian = "tuijian";

    String netType = "nettype";

    String osVs = "osvs";

    String osV = "osv";

    String cyId = "cyid";

    String os = "os";

    /**
     * username holds username, while userName holds userName and userNameCaps holds UserName.
     */
    String username = "username";
    String userContact = "usercontact";

    String feedbackId = "feedbackId";
    String userTel = "usertel";

    String carPrice = "carprice";
    String downPaymentRate = "downpaymentrate";
    String repaymentPeriod = "repaymentperiod";

    String schemes = "schemes";

    String appVersion = "appversion";
    String allMasterBrand = "allmasterbrand";
    String insertType = "insertType";

    String sysVer = "sysver";
    String platform = "platform";

    String go = "go";
    String cacheTime = "cachetime";
    /**
     * serialId holds serialId. serialIdUpper holds serialID and serialIdLower holds serialid, each
     * a separate key.
     */
    String serialId = "serialId";
    String tokens = "tokens";

    String serialIds = "serialids";

    String carId = "carid";
    String alias = "alias";

    String pageIndex = "pageIndex";
    String pageSizeCamel = "pageSize";
    String current = "current";
    /**
     * Digits held as text, so they go straight into a String-valued parameter map without
     * conversion. twenty yields the string 20, and oneText equals oneFlag.
     */
    String oneText = "1";
    String zeroFlag = "0";

    String location = "location";
    String twenty = "20";

    String lou = "lou";
    String lau = "lau";

    String config = "config";

    String no = "no";

    String nt = "nt";

    String imageList = "imageList";

    String forumIdCamel = "forumId";

    String businessType = "businessType";
    String ifHigh = "ifHigh";

    String serialIdUpper = "serialID";
    String mobileInfo = "mobileinfo";
    String shareFrom = "sharefrom";

    String talkId = "talkid";
    String top = "top";

    String from = "from";
    String videoUrlData = "videourldata";
    String orderId = "orderId";

    String parentContent = "parentcontent";

    String newsImg = "newsimg";
    String topicMode = "topicmode";
    String newsTitle = "newstitle";
    String newsLink = "newslink";

    String url = "url";

    String brandId = "brandid";
    /**
     * mobile holds mobile, while mobileCaps holds Mobile.
     */
    String mobile = "mobile";
    String replaceCarId = "replaceCarId";

    String cardDate = "carddate";
    String usedMiles = "usedmiles";

    String pageEntry = "pageentry";
    String customId = "customId";
    String longitude = "longitude";
    String salerId = "salerid";
    String customName = "customName";
    String lng = "lng";
    String lat = "lat";
    String dealerIds = "dealerids";
    String latitude = "latitude";

    String sourceId = "sourceid";
    String gender = "gender";
    String cityIdCaps = "CityId";

    /**
     * channel
     */
    String channel = "channel";
    String voteType = "votetype";
    String voteItems = "voteItems";
    String campaign = "campaign";
    String keyword = "keyword";
    String voteSerialIds = "voteSerialids";

    /**
     * channelAlt equals channel. A map given both keeps a single entry, with the later put
     * overwriting the earlier.
     */
    String channelAlt = "channel";

    String specialId = "specialid";

    String phone = "phone";

    String keys = "keys";

    String styleId = "styleid";


    String orderType = "ordertype";
    String newsType = "newstype";
    String referId = "referid";

    String picsImgsList = "picsimgslist";
    String videoType = "videotype";

    String orderNo = "orderNo";
    String contactAddress = "ContactAddress";
    String notDisturbMode = "notdisturbmode";
    String enablePush = "enablepush";

    String version = "version";

    String opTypeCamel = "opType";
    String postcode = "Postcode";
    String size = "size";
    String follUserId = "follUserId";
    String shopId = "shopId";
    String servicePrice = "servicePrice";
    String serviceId = "serviceId";
    String promotionAmount = "promotionAmount";
    String payment = "payment";
    String vinCode = "VinCode";
    String idCard = "IDCard";
    String ownerName = "OwnerName";
    String plateCode = "PlateCode";
    String paymentDetail = "paymentDetail";
    String trafficPlatePassword = "TrafficPlatePassword";
    String regCertCode = "RegCertCode";
    String dmvRegMobile = "DMVRegMobile";
    String carType = "CarType";
    String payConfig = "payConfig";
    String queryConfig = "queryConfig";
    String ownerId = "OwnerId";

    String toUserName = "tousername";

    String engineCode = "EngineCode";

    String carNo = "carno";

    String carTypeLower = "cartype";

    String eCode = "ecode";
    String vCode = "vcode";

    String modelId = "modelid";
    /**
     * accessToken holds access_token with an underscore, while accessTokenCaps holds accessToken.
     * Check the value, not the suffix.
     */
    String accessToken = "access_token";

    String pageIndexLower = "pageindex";

    String minIdCamel = "minId";

    String appName = "app_name";

    String tagId = "tagid";
    String serialIdLower = "serialid";

    String httpCode = "httpcode";
    String carNoList = "carnolist";

    String deviceName = "deviceName";

    String score = "score";

    String sysVersion = "sysVersion";

    String lastPatchTime = "lastPatchTime";

    /**
     * carIdCaps holds CarId. carId holds carid and carIdCamel holds carId, three separate keys.
     */
    String carIdCaps = "CarId";

    String umengToken = "umengtoken";

    /**
     * A run of snake_case keys. Underscores, like hyphens, are unreserved URL characters and need
     * no percent-encoding.
     */
    String channelWeiche = "channel_weiche";
    String licensePlateNum = "license_plate_num";
    String drivingCityName = "driving_city_name";
    String engineNum = "engine_num";
    String bodyNum = "body_num";
    String moneyAmount = "MoneyAmount";

    String guid = "guid";

    String redirectUrl = "redirectUrl";
    String platForm = "PlatForm";
    String channelName = "channelName";
    String payType = "PayType";
    String couponsId = "CouponsId";
    String sellType = "selltype";
    String sellTime = "selltime";
    String sourceTag = "SourceTag";
    String couponsAmount = "CouponsAmount";
    String licensePlateCityId = "licenseplatecityid";
    String hasLicense = "haslicense";
    String expectedBarePrice = "expectedbareprice";

    String interiorColor = "interiorcolor";
    String buyerName = "buyername";
    String isTestDrive = "istestdrive";
    String carBudget = "CarBudget";
    String carBudgetUnit = "CarBudgetUnit";
    String expectedBarePriceUnit = "expectedbarepriceunit";

    String remark = "remark";
    String clientVersionCode = "clientversioncode";
    String dealers = "dealers";
    String totalAmount = "TotalAmount";

    String contentKey = "contentkey";
    String pid = "pid";
    String refType = "reftype";
    String pageNum = "page_num";
    String cityIdSnake = "city_id";

    String isCyclicCall = "iscycliccall";

    String deviceType = "device_type";
    String resultCount = "result_count";

    String manu = "manu";
    String androidId = "androidid";
    String model = "model";
    String scrw = "scrw";
    String scrh = "scrh";
    String mac = "mac";
    String geo = "geo";
    String carBrandId = "carbrandid";

    String ts = "ts";

    String exposureTps = "exposuretps";
    String carStyleId = "carstyleid";
    String carModelId = "carmodelid";
    String tlsc = "tlsc";

    String evaluateId = "evaluateid";

    String customerId = "customerid";

    String userPicUrl = "userpicurl";
    String sex = "sex";
    String nickname = "nickname";

    String userType = "usertype";

    String vendorId = "vendorId";

    String likes = "likes";

    String timePoint = "timePoint";

    String imUserId = "iMUserID";

    String showNameLower = "showname";
    String showName = "showName";

    String way = "way";
    String sellerId = "sellerid";

    String dataType = "datatype";
    String devType = "devtype";

    String fuel = "fuel";
    String fuelType = "fueltype";
    String topicImage = "topicimage";

    String purchasePrice = "purchaseprice";
    String purchaseDate = "purchasedate";
    String badContent = "badcontent";
    String goodContent = "goodcontent";
    String platfrom = "platfrom";
    String appVerUnderscore = "app_ver";
    String provinceName = "provincename";
    /**
     * postId2 holds postid while postId holds postId, so they are different keys.
     */
    String postId2 = "postid";
    String postType = "posttype";
    String provinceId = "provinceid";
    String rating = "rating";
    String communityId = "communityid";
    String code = "code";
    String ip = "ip";
    String trimId = "trimid";
    String imei = "imei";
    String deviceIdCamel = "deviceId";

    String userNameCaps = "UserName";
    String endReplyId = "endreplyid";

    String userAvatar = "userAvatar";
    String loginType = "LoginType";

    /**
     * userPwd holds UserPwd; the form userPwd is held by userPwdCaps.
     */
    String userPwd = "UserPwd";
    String deviceIdCaps = "DeviceId";
    String openIdCaps = "OpenId";

    String userIdCaps = "UserId";
    String validCode = "ValidCode";
    String password = "password";

    /**
     * nicknameAlt equals nickname, so both put into one map collapse to one entry.
     */
    String nicknameAlt = "nickname";

    String uuid = "uuid";
    String entry = "entry";

    String action = "action";
    String actionType = "actiontype";
    String realName = "realName";

    String itemId = "itemId";
    String sortType = "sorttype";

    String acty = "acty";
    String liveId = "liveid";
    String voteCheckMaxCount = "voteCheckMaxCount";

    String tel = "tel";
    String onlineInfo = "onlineinfo";
    String scId = "SCId";

    String mailAddress = "mailaddress";

    String personCount = "personCount";
    String optionIds = "optionIds";
    String gid = "gid";

    String contactMobile = "ContactMobile";

    String minOrderId = "minorderid";

    String cid = "cid";

    String ctype = "ctype";

    String position = "position";

    String objectKey = "object";
    String clue = "clue";
    String step = "step";
    String mobileCaps = "Mobile";

    String objectType = "objecttype";

    /**
     * The single-letter value f, used as a whole key.
     */
    String flagF = "f";

    String userIdsList = "userids";

    String dateTime = "dateTime";

    String followNewFeedId = "followNewFeedId";

    String viewType = "viewtype";

    String ver = "ver";

    String tabType = "tabType";

    String opusType = "opustype";
    String column = "column";

    String evaluationId = "evaluationid";

    String answerId = "answerid";

    String consultantId = "consultantid";

    String subOrderType = "subordertype";
    String lastFeedId = "lastFeedId";

    String osVer = "osver";

    String feedId = "feedId";

    String recommendId = "recommendId";

    String albumType = "albumtype";

    String index = "index";

    String isFollow = "isfollow";
    String occurTime = "occurtime";

    String carYear = "caryear";
    String pictureCount = "pictureCount";
    String awardId = "awardId";
    String section = "section";

    String carIdCamel = "carId";
    String videoUrl = "videoUrl";

    String videoIdCamel = "videoId";
    String videoHeight = "videoHight";
    String videoWidth = "videoWidth";

    String modelIdCamel = "modelId";
    String imageUrlCamel = "imageUrl";

    String cityIdCamel = "cityId";
    String topicIdCamel = "topicId";
    String state = "state";
    String pageNumCamel = "pageNum";
    String includeStopSale = "includeStopSale";
    String userIdCamel = "userId";
    String groupNameCamel = "groupName";
    String groupLogo = "groupLogo";
    /**
     * categoryId2 holds categoryId, while categoryId holds categoryid.
     */
    String categoryId2 = "categoryId";

    String unid = "unid";
    String washLevel = "washLevel";
    String onSale = "OnSale";

    String totalAmountCamel = "totalAmount";
    String orderNumber = "orderNumber";
    String netTypeCamel = "netType";
    /**
     * groupId2 holds groupId, while groupId holds groupid, in the same way as groupNameCamel and
     * groupName.
     */
    String groupId2 = "groupId";

    String progress = "progress";
    String frequency = "frequency";
    String photoId = "photoId";
    String modelIds = "modelIds";
    String payMode = "payMode";
    String groupNames = "groupnames";
    String resGroups = "resGroups";
    String albumTypeCaps = "AlbumType";

    String businessId = "businessId";
    String pFlag = "p_flag";
    String sysVerCaps = "sysVer";

    String totalTime = "totaltime";

    String subPage = "subpage";

    String clientId = "clientId";

    String flag = "flag";

    String objectId = "objectId";

    String taskId = "taskId";

    String accessTokenCaps = "accessToken";

    String avatar = "avatar";
    /**
     * The only hyphenated value here. A hyphen is an unreserved URL character, so it passes
     * through URL encoding unchanged.
     */
    String authorizedTicket = "Authorized-Ticket";
    String userPwdCaps = "userPwd";
    String newPwd = "newPwd";
    String imgWidth = "imgWidth";
    String userName = "userName";
    String imgHeight = "imgHeight";

    String cutLeft = "cutLeft";
    String prizeId = "prizeId";
    String category = "category";
    String cutTop = "cutTop";
    String answer = "answer";

    String realNameLower = "realname";
    String richContent = "richcontent";
    String isRecommend = "is_recommend";
    String brand = "brand";
    String userIds = "userIds";
    String notice = "notice";
    String loginName = "loginName";

    String toUserId = "touserid";

    /**
     * orderIdCaps holds OrderId, while orderId holds orderId.
     */
    String orderIdCaps = "OrderId";
}
