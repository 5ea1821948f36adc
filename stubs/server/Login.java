package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

/**
 * Sign-in and account endpoints of the login module (API.md 3.3). The app sends each request's
 * fields as one "token" field holding them as JSON. No SMS goes out: a code the app asks for is kept
 * in the sms_codes collection (and printed), the stand-in's outbox GET /stub/sms?mobile= shows the
 * latest one, and the sign-in checks it. Signing in with a code signs in the phone's account,
 * creating it on first sign-in.
 * Records: users (UserId, UserName, pwd, Mobile, NickName, UserAvatar, surname, gender, Token),
 * sms_codes, reset_tokens, uploads, logouts.
 */
final class Login implements Routes.Module {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The sign-in (SSO) cookie's name. */
    static final String AUTH_COOKIE = "auth";

    @Override
    public void register(Routes routes, final Store store) {
        // codes: sign-in, forgotten password, registration, binding a phone
        routes.on("/app-biz-svc/user/sendLoginSMS", req -> sendCode(store, mobile(token(req))));
        routes.on("/app-biz-svc/user/sendRetrievePwdSMS", req -> sendCode(store, mobile(token(req))));
        routes.on("/user/SendSmsAuthCode", req -> sendCode(store, mobile(token(req))));
        routes.on("/user/SendSmsCode/", req -> {
            String mobile = mobile(token(req));
            if (store.byId("users", "Mobile", mobile) != null) {
                throw new Routes.Fail(3024, "该手机号已注册，请直接登录");
            }
            sendCode(store, mobile);
            return new JsonObject();
        });
        routes.on("/user/sendsmsvalcode", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            JsonObject owner = store.byId("users", "Mobile", mobile);
            if (owner != null && !same(owner, "UserId", str(token, "userId"))) {
                throw new Routes.Fail(206, "该手机号已绑定其他账号");
            }
            sendCode(store, mobile);
            JsonObject bean = new JsonObject();
            bean.addProperty("Mobile", mobile);
            return bean;
        });
        routes.on("/app-biz-svc/user/sendThirdpartyBindSMS", req -> {
            String mobile = mobile(token(req));
            JsonObject msg = new JsonObject();
            if (store.byId("users", "Mobile", mobile) != null) {
                msg.addProperty("SendStatus", 0);
                msg.addProperty("TipTitle", "该手机号已注册");
                msg.addProperty("TipContent", "请用该手机号登录");
            } else {
                sendCode(store, mobile);
                msg.addProperty("SendStatus", 1);
            }
            return msg;
        });

        // the stand-in's SMS outbox: the latest code sent to a mobile
        routes.on("/stub/sms", req -> {
            JsonObject code = latestCode(store, req.str("mobile"));
            if (code == null) {
                throw new Routes.Fail(0, "no code for " + req.str("mobile"));
            }
            return Store.str(code, "code");
        });

        // sign in with phone and code; the first sign-in creates the account
        routes.on("/app-biz-svc/user/mobilelogin", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            checkCode(store, mobile, str(token, "code"));
            JsonObject user = store.byId("users", "Mobile", mobile);
            if (user == null) {
                user = newUser(store, mobile);
            }
            return answer(req, user, 1);
        });

        // sign in with user name (or phone) and password; an account without a phone must bind one
        routes.on("/app-biz-svc/user/login", req -> {
            JsonObject token = token(req);
            String name = str(token, "userName");
            JsonObject user = store.byId("users", "UserName", name);
            if (user == null) {
                user = store.byId("users", "Mobile", name);
            }
            if (user == null || !same(user, "pwd", str(token, "password"))) {
                throw new Routes.Fail(0, "用户名或密码错误");
            }
            return answer(req, user, empty(Store.str(user, "Mobile")) ? 2 : 1);
        });

        // forgotten password: the code gives a token that allows the new password
        routes.on("/app-biz-svc/user/retrievepwd", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            checkCode(store, mobile, str(token, "code"));
            JsonObject result = new JsonObject();
            if (store.byId("users", "Mobile", mobile) == null) {
                result.addProperty("retrieveStatus", 0);
                result.addProperty("tipContent", "该手机号未注册");
            } else {
                JsonObject reset = new JsonObject();
                reset.addProperty("mobile", mobile);
                reset.addProperty("accessToken", UUID.randomUUID().toString());
                store.add("reset_tokens", reset);
                result.addProperty("retrieveStatus", 1);
                result.add("accessToken", reset.get("accessToken"));
            }
            return result;
        });
        routes.on("/app-biz-svc/user/resetpwd", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            List<JsonObject> resets = Store.where(store.all("reset_tokens"), "accessToken", str(token, "accessToken"));
            resets = Store.where(resets, "mobile", mobile);
            String password = str(token, "password");
            if (resets.isEmpty() || empty(str(token, "accessToken"))) {
                throw new Routes.Fail(0, "验证已失效，请重新获取验证码");
            }
            if (password == null || password.length() < 6) {
                throw new Routes.Fail(2, "密码至少6位");
            }
            store.remove("reset_tokens", "accessToken", str(token, "accessToken"));
            JsonObject user = store.byId("users", "Mobile", mobile);
            user.addProperty("pwd", password);
            return answer(req, user, 1);
        });

        // registration with phone, code and password, then the account's profile
        routes.on("/user/MobileReg/", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            checkCode(store, mobile, str(token, "code"));
            if (store.byId("users", "Mobile", mobile) != null) {
                throw new Routes.Fail(3024, "该手机号已注册，请直接登录");
            }
            JsonObject user = newUser(store, mobile);
            user.addProperty("pwd", str(token, "password"));
            JsonObject answer = answer(req, user, 1);
            answer.addProperty("RegisterStatus", 1);
            return answer;
        });
        routes.on("/app-biz-svc/user/checkusername", req -> {
            String nickName = req.str("nickName");
            JsonObject status = new JsonObject();
            boolean taken = !empty(nickName) && store.byId("users", "NickName", nickName) != null;
            status.addProperty("UserNameStatus", taken ? 0 : 1);
            if (taken) {
                status.addProperty("UserNameSuggest", freeNickName(store, nickName));
            }
            return status;
        });
        routes.on("/app-biz-svc/user/v4/imporveUserInfo", req -> {
            JsonObject token = token(req);
            JsonObject user = signedIn(store, str(token, "userId"));
            String nickName = str(token, "nickName");
            JsonObject other = store.byId("users", "NickName", nickName);
            if (other != null && other != user) {
                throw new Routes.Fail(4, "该昵称已存在，推荐使用“{0}”");
            }
            user.addProperty("NickName", nickName);
            user.addProperty("surname", str(token, "surname"));
            user.addProperty("gender", str(token, "gender"));
            if (!empty(str(token, "avatar"))) {
                user.addProperty("UserAvatar", str(token, "avatar"));
            }
            return answer(req, user, 1);
        });
        routes.on("/app-biz-svc/user/changeusertitle", req -> {
            JsonObject title = new JsonObject();
            title.addProperty("surname", req.str("realName"));
            title.addProperty("gender", req.str("gender"));
            return store.add("user_titles", title);
        });

        // binding a phone to the signed-in account
        routes.on("/app-biz-svc/user/bindMobile", req -> {
            if ("GET".equals(req.method)) {
                JsonObject user = signedIn(store, req.str("userId"));
                JsonObject status = new JsonObject();
                status.addProperty("bindStatus", !empty(Store.str(user, "Mobile")));
                status.add("mobile", user.get("Mobile"));
                return status;
            }
            JsonObject token = token(req);
            String mobile = mobile(token);
            JsonObject user = signedIn(store, str(token, "userId"));
            checkCode(store, mobile, str(token, "code"));
            JsonObject owner = store.byId("users", "Mobile", mobile);
            if (owner != null && owner != user) {
                throw new Routes.Fail(206, "该手机号已绑定其他账号");
            }
            user.addProperty("Mobile", mobile);
            JsonObject bean = new JsonObject();
            bean.add("UserId", user.get("UserId"));
            bean.addProperty("Mobile", mobile);
            bean.addProperty("EnableMobileValidate", true);
            return bean;
        });
        // binding a phone to the account of a sign-in that needs one (its Token in the header)
        routes.on("/user/ExternalMobileBind", req -> {
            JsonObject token = token(req);
            String mobile = mobile(token);
            JsonObject user = store.byId("users", "Token", req.header("Authorized-Ticket"));
            if (user == null || empty(req.header("Authorized-Ticket"))) {
                throw new Routes.Fail(0, "登录已失效，请重新登录");
            }
            checkCode(store, mobile, str(token, "code"));
            if (store.byId("users", "Mobile", mobile) != null) {
                throw new Routes.Fail(206, "该手机号已绑定其他账号");
            }
            user.addProperty("Mobile", mobile);
            return answer(req, user, 1);
        });

        routes.on("/user/LogOut", req -> {
            JsonObject logout = new JsonObject();
            logout.addProperty("UserId", req.str("UserId"));
            logout.addProperty("UserName", req.str("UserName"));
            logout.addProperty("PushToken", req.str("PushToken"));
            // signing out ends the sign-in: its token names nobody any more and the cookie is dropped
            JsonObject user = cookieUser(store, req);
            if (user != null) {
                user.remove("Token");
            }
            req.answerHeaders.add("Set-Cookie", AUTH_COOKIE + "=; Path=/; Max-Age=0");
            return store.add("logouts", logout);
        });

        // avatars: kept as uploaded and served back
        routes.on("/app-biz-svc/user/uploadavatar", req -> {
            if (req.uploads.isEmpty()) {
                throw new Routes.Fail(2, "请选择头像");
            }
            Req.Upload upload = req.uploads.get(0);
            JsonObject record = new JsonObject();
            record.addProperty("fileName", upload.fileName);
            record.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(upload.content));
            store.add("uploads", record);
            String url = StubServer.baseUrl() + "/stub/uploads/" + Store.str(record, "id");
            JsonObject user = new JsonObject();
            JsonArray imgs = new JsonArray();
            imgs.add(url);
            user.add("imgs", imgs);
            user.addProperty("avatarPath", url);
            return user;
        });
        routes.on("/stub/uploads/{id}", req -> {
            JsonObject record = store.byId("uploads", "id", req.var("id"));
            if (record == null) {
                throw new Routes.Fail(0, "no upload " + req.var("id"));
            }
            return new Routes.Raw(java.util.Base64.getDecoder().decode(Store.str(record, "bytes")), "image/jpeg");
        });
    }

    /** The request's fields: the JSON the app sends in its "token" field. */
    private static JsonObject token(Req req) {
        String token = req.str("token");
        if (token == null || token.isEmpty()) {
            throw new Routes.Fail(2, "参数错误");
        }
        JsonElement json = new JsonParser().parse(token);
        if (!json.isJsonObject()) {
            throw new Routes.Fail(2, "参数错误");
        }
        return json.getAsJsonObject();
    }

    private static String str(JsonObject record, String field) {
        return Store.str(record, field);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean same(JsonObject record, String field, String value) {
        String v = Store.str(record, field);
        return v != null && v.equals(value);
    }

    /** The token's mobile, which must be an 11-digit Chinese mobile number. */
    private static String mobile(JsonObject token) {
        String mobile = str(token, "mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new Routes.Fail(2, "请输入正确的手机号");
        }
        return mobile;
    }

    private static JsonObject sendCode(Store store, String mobile) {
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.add("sms_codes", code);
        System.out.println("stand-in SMS to " + mobile + ": " + Store.str(code, "code"));
        JsonObject sent = new JsonObject();
        sent.addProperty("tipContent", "验证码已发送");
        return sent;
    }

    private static JsonObject latestCode(Store store, String mobile) {
        List<JsonObject> codes = Store.sort(Store.where(store.all("sms_codes"), "mobile", mobile), "id", true);
        return codes.isEmpty() || empty(mobile) ? null : codes.get(0);
    }

    /** The code must be the latest one sent to the mobile; it can be used once. */
    private static void checkCode(Store store, String mobile, String code) {
        JsonObject latest = latestCode(store, mobile);
        if (empty(code)) {
            throw new Routes.Fail(2, "请输入验证码");
        }
        if (latest == null || !code.equals(Store.str(latest, "code"))) {
            throw new Routes.Fail(0, "验证码错误");
        }
        store.remove("sms_codes", "mobile", mobile);
    }

    private static JsonObject signedIn(Store store, String userId) {
        JsonObject user = empty(userId) ? null : store.byId("users", "UserId", userId);
        if (user == null) {
            throw new Routes.Fail(0, "请先登录");
        }
        return user;
    }

    private static JsonObject newUser(Store store, String mobile) {
        long max = 1000;
        for (JsonObject u : store.all("users")) {
            Double id = Store.number(u, "UserId");
            if (id != null) {
                max = Math.max(max, id.longValue());
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserId", max + 1);
        user.addProperty("UserName", "m" + mobile);
        user.addProperty("NickName", "车友" + mobile.substring(7));
        user.addProperty("Mobile", mobile);
        user.addProperty("UserAvatar", "");
        return store.add("users", user);
    }

    private static String freeNickName(Store store, String nickName) {
        for (int i = 1; ; i++) {
            if (store.byId("users", "NickName", nickName + i) == null) {
                return nickName + i;
            }
        }
    }

    /** The signed-in user whose token the request's sign-in cookie holds, or null. */
    static JsonObject cookieUser(Store store, Req req) {
        String token = req.cookie(AUTH_COOKIE);
        return empty(token) ? null : store.byId("users", "Token", token);
    }

    /**
     * The user as the app's UserModel reads it, with a fresh sign-in token and its cookie; a
     * completed sign-in also sets the cookie, by which later requests name their user.
     */
    private static JsonObject answer(Req req, JsonObject user, int loginStatus) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("Token", token);
        if (loginStatus == 1) {
            req.answerHeaders.add("Set-Cookie", AUTH_COOKIE + "=" + token + "; Path=/; HttpOnly");
        }
        JsonObject model = new JsonObject();
        for (String field : new String[]{"UserId", "UserName", "NickName", "UserAvatar", "Mobile", "Token"}) {
            if (user.has(field)) {
                model.add(field, user.get(field));
            }
        }
        model.add("showName", user.get("NickName"));
        model.add("avatarPath", user.get("UserAvatar"));
        model.addProperty("LoginStatus", loginStatus);
        model.addProperty("AuthCookieName", AUTH_COOKIE);
        model.addProperty("AuthToken", token);
        JsonArray cookies = new JsonArray();
        JsonObject cookie = new JsonObject();
        cookie.addProperty("Name", AUTH_COOKIE);
        cookie.addProperty("Value", token);
        cookie.addProperty("Domain", ".carapp.example");
        cookies.add(cookie);
        model.add("Cookies", cookies);
        return model;
    }
}
