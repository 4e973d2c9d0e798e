/*
 * Stand-in for the lender app's backend: accounts, registration, profile and security
 * (api.md §2 A), home and public content (B) and in-app messages (G).
 */
package stubserver;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.State.Msg;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

/**
 * Registers the account, public-content and in-app message routes on a StubServer. Each handler
 * reads its request through Req and the shared State, answers with JSON built by o or page, and
 * rejects bad input by throwing what err or ApiError builds.
 */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * Routes marked true read r.user with no null check of their own. Routes marked false, such as
     * fetchCode, check r.user themselves where they need it.
     */
    static void register(StubServer s) {
        // A. accounts
        s.on("api/v2/users/login", false, AccountApi::login);
        // Signs in with a stored access token. The name must find a user whose token, set by the
        // profile/accesstoken route, equals the one sent, so a user who never fetched a token
        // cannot sign in this way.
        s.on("api/v2/users/login/token", false, r -> {
            User u = r.st.user(r.s("userName"));
            if (u == null || u.accessToken == null || !u.accessToken.equals(r.s("accessToken"))) throw err("登录已过期，请重新登录");
            r.login(u);
            return o("aid", u.aid);
        });
        // Signs in by Weibo openId alone; no access token is checked here. An openId linked to no
        // account gets the distinct lender_not_a_member code rather than the one err gives.
        s.on("api/v2/users/login/thirdparty", false, r -> {
            User u = weibo(r, r.s("openId"));
            if (u == null) throw new ApiError("lender_not_a_member", "", "该微博账号尚未注册");
            r.login(u);
            return social(u);
        });
        // An openId already linked reuses that account, so repeating this call never makes a
        // duplicate. A new openId gets an account registered with no phone or password, named
        // weibo_ plus the openId. With no password, password login refuses it until the
        // password/set route is used.
        s.on("api/v2/users/thirdparty/register", false, r -> {
            String openId = r.s("openId");
            if (openId.isEmpty() || r.s("accessToken").isEmpty()) throw err("微博授权失败");
            User u = weibo(r, openId);
            if (u == null) {
                u = r.st.register(null, null);
                u.username = "weibo_" + openId;
                u.weiboId = openId;
                u.phoneVerified = false;
            }
            r.login(u);
            return social(u);
        });
        // Only the session's aid is cleared, so other session fields such as the captcha are kept.
        // With no session, nothing happens.
        s.on("api/v2/users/logout", false, r -> {
            if (r.session != null) r.session.aid = 0;
            return o();
        });
        s.on("api/v2/users/fetchverifycode4register", false, AccountApi::registerCode);
        s.on("api/v2/users/create", false, AccountApi::create);
        s.on("api/v2/users/fetchverifycode", false, AccountApi::fetchCode);
        // Only checks the reset code and does not remove it, so the submit route can check the
        // same code again and consume it there.
        s.on("api/v2/users/password/reset/verify", false, r -> {
            String target = r.s("emailOrPhone");
            if (!r.st.codeOk("resetpwd", target, r.s("confCode"))) throw err("验证码错误");
            return o();
        });
        s.on("api/v2/users/password/reset/submit", false, AccountApi::resetPassword);
        s.on("api/v2/user/profile", true, r -> profile(r, r.user));
        s.on("api/v2/user/profile/update", true, AccountApi::update);
        // Sets a first login password, as for a Weibo-made account whose password starts null.
        // Once one is set, this route refuses, and the change route must be used instead.
        s.on("api/v2/user/profile/password/set", true, r -> {
            if (r.user.password != null) throw err("登录密码已设置");
            String p = r.s("password");
            checkPassword(p);
            if (!p.equals(r.s("confirmPassword"))) throw err("两次输入的密码不一致");
            r.user.password = p;
            return o();
        });
        s.on("api/v2/user/profile/password/change", true, r -> {
            // An account whose stored password is null never matches here, so it has to use the
            // set route.
            if (!r.s("oldPassword").equals(r.user.password)) throw err("原密码错误");
            checkPassword(r.s("newPassword"));
            r.user.password = r.s("newPassword");
            return o();
        });
        s.on("api/v2/user/profile/password/verify", true, r -> {
            if (r.user.password == null || !r.user.password.equals(r.s("password"))) throw err("密码错误");
            return o("actionSuccess", true);
        });
        s.on("api/v2/user/profile/accesstoken", true, r -> {
            // Each call replaces the previous token, so only the latest one works for the
            // login/token route.
            r.user.accessToken = r.st.token();
            return o("accessToken", r.user.accessToken);
        });
        s.on("api/v2/user/profile/phone/bind", true, AccountApi::bindPhone);
        s.on("api/v2/user/tradekey/fetchverifycode", true, r -> {
            if (r.user.phone == null) throw err("请先绑定手机号");
            r.st.sendCode("tradekey", r.user.phone);
            return o("target", State.maskPhone(r.user.phone));
        });
        // The SMS code is checked before the six-digit format, and it is removed only after the
        // key is stored. A key in the wrong format therefore leaves the code usable for a retry.
        s.on("api/v2/user/tradekey", true, r -> {
            String key = r.s("tradeKey");
            if (r.user.phone == null || !r.st.codeOk("tradekey", r.user.phone, r.s("confCode"))) throw err("短信验证码错误");
            if (!key.matches("\\d{6}")) throw err("交易密码须为 6 位数字");
            r.user.tradeKey = key;
            r.st.codes.remove("tradekey:" + r.user.phone);
            return o();
        });
        s.on("api/v2/user/tradekey/checkexisting", true, r -> o("hasTradeKey", r.user.tradeKey != null));
        s.on("nb/api/public/version", false, r -> o("currentVersion", r.st.upgradeVersion, "upperVersion", r.st.upgradeUpper,
                "lowerVersion", r.st.upgradeLower, "link", r.base + "download/lender.apk", "forcing", r.st.upgradeForcing,
                "recommendation", r.st.upgradeRecommendation));
        // B. public content
        s.on("nb/api/public/notice", false, r -> {
            // The notice times are formatted in the server's default time zone with no zone
            // suffix, unlike the GMT RFC 1123 dates used elsewhere.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            return o("content", r.st.notice, "link", r.base + "h5/notice",
                    "startTime", iso.format(new Date(r.st.noticeStart)), "endTime", iso.format(new Date(r.st.noticeEnd)));
        });
        s.on("nb/api/public/activities", false, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < r.st.promotions.size(); i++) {
                // Each promotion row is read as title, description and a slug that names its
                // image, page and share URLs.
                String[] p = r.st.promotions.get(i);
                // Item i is dated i+1 days before t0, so the first promotion is one day old.
                list.add(o("index", i, "pubDate", rfc1123(r.st.t0 - (i + 1) * State.DAY), "type", "hongbao", "appText", "抢红包",
                        "imageURL", r.base + "images/" + p[2] + ".png", "title", p[0], "link", r.base + "h5/" + p[2], "description", p[1],
                        "shareLink", r.base + "h5/" + p[2] + "/share", "shareImageURL", r.base + "images/" + p[2] + "-share.png"));
            }
            return page(r, "activities", list, x -> x);
        });
        // With type=survey this returns one survey object instead of the banner list. It carries
        // the same image under both imageURL and imageUrl.
        s.on("nb/api/public/banners", false, r -> r.s("type").equals("survey")
                ? o("title", "用户满意度调查", "link", r.base + "h5/survey", "description", "花一分钟告诉我们您的想法",
                "imageURL", r.base + "images/survey.png", "imageUrl", r.base + "images/survey.png", "pubDate", rfc1123(r.st.t0),
                "enableTime", r.st.t0, "linkEnableTime", "", "slug", 1)
                : o("banners", banners(r)));
        s.on("mobile/getNewsAndBanners", false, r -> {
            List<JSONObject> news = new ArrayList<>();
            // News rows are [title, description] and go through item like the banners, so news i
            // is dated i days before t0.
            for (int i = 0; i < r.st.news.length; i++) news.add(item(r, i, "news", r.st.news[i][0], r.st.news[i][1]));
            return o("news", arr(news, x -> x), "banners", banners(r));
        });
        // G. in-app messages
        s.on("api/v2/user/appmsgs", true, r -> {
            // Reverses a copy, so the last-added message comes first and r.user.msgs keeps its
            // order.
            List<Msg> list = new ArrayList<>(r.user.msgs);
            Collections.reverse(list);
            JSONObject j = page(r, "msgList", list, m -> o("msgId", m.id, "title", m.title, "content", m.content, "sentTm", m.sent,
                    "isRead", m.read));
            // msgSize is the count of all messages, whatever page put in msgList.
            return put(j, "msgSize", list.size());
        });
        s.on("api/v2/user/appmsgs/unread", true, r -> o("unreadNum", r.user.msgs.stream().filter(m -> !m.read).count()));
        s.on("api/v2/user/appmsgs/readall", true, r -> {
            for (Msg m : r.user.msgs) m.read = true;
            return o();
        });
        // Marks the first message whose id equals the msgId path value. An unknown id is an error,
        // not a silent success.
        s.on("api/v2/user/appmsgs/{msgId}/read", true, r -> {
            for (Msg m : r.user.msgs) {
                if (m.id == r.l("msgId")) {
                    m.read = true;
                    return o();
                }
            }
            throw err("消息不存在");
        });
    }

    /**
     * Checks only the length: 6 to 20 characters inclusive, so 5 or 21 characters are refused.
     */
    static void checkPassword(String p) {
        if (p.length() < 6 || p.length() > 20) throw err("密码长度须为 6-20 位");
    }

    static void checkPhone(String phone) {
        // Accepts exactly eleven digits starting with 1, with no country prefix or spaces.
        if (!phone.matches("1\\d{10}")) throw err("请输入正确的手机号码");
    }

    /**
     * Compares with the captcha stored in the session, ignoring case. It is false with no session
     * or no stored captcha. The stored captcha is not cleared here, so it keeps matching within
     * the session.
     */
    static boolean captchaOk(Req r, String captcha) {
        return r.session != null && r.session.captcha != null && r.session.captcha.equalsIgnoreCase(captcha);
    }

    /**
     * Scans every user for a linked Weibo id. If two share one, the first found in iteration order
     * wins.
     */
    private static User weibo(Req r, String openId) {
        for (User u : r.st.users.values()) if (openId.equals(u.weiboId)) return u;
        return null;
    }

    /**
     * nickName and userName both carry the username.
     */
    private static JSONObject social(User u) {
        return o("realName", u.realName, "nickName", u.username, "userName", u.username);
    }

    private static JSONObject login(Req r) {
        String account = r.s("userName");
        if (account.isEmpty()) throw err("请输入账号");
        User u = r.st.user(account);
        // An unknown account, a password-less (Weibo-made) account and a wrong password all get
        // the same message.
        if (u == null || u.password == null || !u.password.equals(r.s("password"))) throw err("账号或密码错误");
        r.login(u);
        return o("aid", u.aid, "username", u.username);
    }

    /**
     * The phone must be free and the captcha must match before a code is sent. needCaptcha is true
     * once the send count State keeps under register:phone reaches 2, for example after the second
     * send to that phone.
     */
    private static JSONObject registerCode(Req r) {
        String phone = r.s("phone");
        checkPhone(phone);
        if (r.st.user(phone) != null) throw err("该手机号已注册");
        if (!captchaOk(r, r.s("captcha"))) throw err("图形验证码错误");
        r.st.sendCode("register", phone);
        return o("needCaptcha", r.st.sendCount.get("register:" + phone) >= 2);
    }

    /**
     * The phone is checked as free again, because another account may have taken it since the code
     * was sent. The code is checked before the password, so a bad password leaves the code usable.
     * The code is removed only once the account exists, and the new user is signed in at once.
     */
    private static JSONObject create(Req r) {
        String phone = r.s("phone");
        String password = r.s("password");
        checkPhone(phone);
        if (r.st.user(phone) != null) throw err("该手机号已注册");
        if (!r.st.codeOk("register", phone, r.s("confCode"))) throw err("短信验证码错误");
        checkPassword(password);
        User u = r.st.register(phone, password);
        r.st.codes.remove("register:" + phone);
        r.login(u);
        return o("aid", u.aid, "username", u.username);
    }

    private static JSONObject fetchCode(Req r) {
        String target = r.s("emailOrPhone");
        String type = r.s("type");
        String captcha = r.s("captcha");
        // For bind, the caller must be signed in and the phone must be free or already this
        // user's, and a captcha is always required. Other types only require the target to be a
        // registered account.
        if (type.equals("bind")) {
            if (r.user == null) throw new ApiError("login", "", "请先登录");
            checkPhone(target);
            User other = r.st.user(target);
            if (other != null && other != r.user) throw err("该手机号已被其他账号使用");
            if (!captchaOk(r, captcha)) throw err("图形验证码错误");
        } else {
            if (r.st.user(target) == null) throw err("该账号未注册");
            // A resend (no captcha) is allowed once a captcha-checked code went to this account.
            if ((!captcha.isEmpty() || !r.st.codes.containsKey(type + ":" + target)) && !captchaOk(r, captcha)) throw err("图形验证码错误");
        }
        // The code is stored under type:target, the same key that codeOk, codes.remove and the
        // resend check use.
        r.st.sendCode(type, target);
        return o();
    }

    /**
     * Checks the code again even though the verify route passed it. The code is consumed only
     * after the length and confirmation checks pass, so a mistyped confirmation leaves it usable.
     */
    private static JSONObject resetPassword(Req r) {
        String target = r.s("emailOrPhone");
        String password = r.s("password");
        User u = r.st.user(target);
        if (u == null) throw err("该账号未注册");
        if (!r.st.codeOk("resetpwd", target, r.s("confCode"))) throw err("验证码错误或已过期");
        checkPassword(password);
        if (!password.equals(r.s("passwordConfirmation"))) throw err("两次输入的密码不一致");
        u.password = password;
        r.st.codes.remove("resetpwd:" + target);
        return o();
    }

    static JSONObject profile(Req r, User u) {
        // The update route only stores 18-character ID numbers; such a number shows its first 4
        // characters, 10 stars and its last 4. mobilePhoneVerified needs both a phone and the
        // verified flag, so a Weibo-made account shows false until bindPhone.
        JSONObject j = o("aid", u.aid, "username", u.username, "usernameSeted", true, "email", u.email, "emailVerified", false,
                "phone", u.phone == null ? "" : u.phone, "maskedPhone", State.maskPhone(u.phone),
                "mobilePhoneVerified", u.phone != null && u.phoneVerified, "realName", u.realName,
                "idCard", u.idNumber.isEmpty() ? "" : u.idNumber.substring(0, 4) + "**********" + u.idNumber.substring(14),
                "landingPwdSeted", u.password != null, "paymentPwdSeted", u.tradeKey != null, "autoReinvest", u.autoReinvest,
                "bonusPoint", u.bonusPoint, "drCoin", 0, "enterprise", false, "foreigner", false, "gender", "",
                "boundSocialAccounts", u.weiboId == null ? new JSONArray() : new JSONArray().put("WEIBO"),
                "profilePictureURL", r.base + "images/avatar-" + u.aid + ".png", "selfReferralKey", u.username,
                "lastDailyBonusPoint", 0, "lastDailyDrCoinAmount", 0, "downgradeInMillis", 0);
        // The app treats the presence of vipLevel as "is a VIP".
        return u.vipLevel > 0 ? put(j, "vipLevel", u.vipLevel) : j;
    }

    /**
     * Fields are applied one after another. A later failing check throws after earlier fields have
     * already changed: autoReinvest, for example, is stored before a bad ID number is refused. A
     * realName with a valid ID completes real-name verification once; any later realName is
     * refused.
     */
    private static JSONObject update(Req r) {
        User u = r.user;
        if (r.has("autoReinvest")) u.autoReinvest = r.b("autoReinvest");
        String name = r.s("realName"), id = r.s("idNumber"), phone = r.s("phoneNumber");
        if (!name.isEmpty()) {
            if (!u.realName.isEmpty()) throw err("您已完成实名认证");
            if (!id.matches("\\d{17}[\\dXx]")) throw err("请输入正确的身份证号码");
            u.realName = name;
            u.idNumber = id.toUpperCase(Locale.ROOT);
        } else if (!id.isEmpty() && !id.equalsIgnoreCase(u.idNumber)) {
            // An account with no ID number on file takes the one given; one on file must match.
            if (!u.idNumber.isEmpty() || !id.matches("\\d{17}[\\dXx]")) throw err("身份证号码不正确");
            u.idNumber = id.toUpperCase(Locale.ROOT);
        }
        // phoneNumber is only compared with the bound phone and never stored; changing the phone
        // goes through bindPhone.
        if (!phone.isEmpty() && !phone.equals(u.phone)) throw err("手机号码不正确");
        if (r.has("email")) u.email = r.s("email");
        if (r.has("username")) {
            // The new username must not resolve through State.user to some other account. Reusing
            // your own current username is allowed.
            User other = r.st.user(r.s("username"));
            if (other != null && other != u) throw err("用户名已被使用");
            u.username = r.s("username");
        }
        return o();
    }

    /**
     * Checks run in this order: phone format, password, the ID number on file, phone free, then
     * the bind code. The code is consumed only after all of them pass. An account with no password
     * passes the password check whatever is sent.
     */
    private static JSONObject bindPhone(Req r) {
        User u = r.user;
        String phone = r.s("phone");
        String password = r.s("password");
        checkPhone(phone);
        // After a Weibo check the app sends no password; one that is sent must be the login password.
        if (u.password != null && !password.isEmpty() && !u.password.equals(password)) throw err("登录密码错误");
        if (!u.idNumber.isEmpty() && !u.idNumber.equalsIgnoreCase(r.s("idNumber"))) throw err("身份证号码不正确");
        User other = r.st.user(phone);
        if (other != null && other != u) throw err("该手机号已被其他账号使用");
        if (!r.st.codeOk("bind", phone, r.s("confCode"))) throw err("短信验证码错误");
        r.st.codes.remove("bind:" + phone);
        u.phone = phone;
        u.phoneVerified = true;
        return o("target", phone, "authStatus", "VERIFIED");
    }

    /**
     * Formats in GMT with English day and month names, so the result does not depend on the
     * server's locale or zone.
     */
    static String rfc1123(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(ms));
    }

    /**
     * Item i, counting from 0, is dated i days before t0 and numbered i+1 in its image, link and
     * guid; i=0 with kind news gives guid news-1.
     */
    private static JSONObject item(Req r, int i, String kind, String title, String description) {
        return o("index", i, "title", title, "description", description, "pubDate", rfc1123(r.st.t0 - i * State.DAY),
                "lastBuildDate", rfc1123(r.st.t0), "author", "平台运营", "imageURL", r.base + "images/" + kind + "-" + (i + 1) + ".png",
                "link", r.base + "h5/" + kind + "/" + (i + 1), "guid", kind + "-" + (i + 1));
    }

    private static JSONArray banners(Req r) {
        // The three banner rows are fixed here and not read from State.
        String[][] rows = {{"压岁钱投资团", "最低 100 元起，年化 8.5%"}, {"新手专享", "新用户专享 12% 年化"}, {"邀请有礼", "邀请好友各得红包"}};
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) list.add(item(r, i, "banner", rows[i][0], rows[i][1]));
        return arr(list, x -> x);
    }
}
