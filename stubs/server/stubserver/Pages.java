/*
 * Stand-in for the lender app's backend: the non-API HTTP of api.md §4 — captcha image,
 * placeholder images (one solid colour each), the LLPay payment pages the web view loads, in-app
 * web pages (h5/..., public/...), the community forum (forum/...) and the upgrade APK file.
 */
package stubserver;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubserver.State.Order;
import stubserver.StubServer.Req;
import stubserver.StubServer.Response;

final class Pages {
    private static final int[] COLOURS = {0xE94B35, 0x2E86DE, 0x27AE60, 0xF39C12, 0x8E44AD, 0x16A085};

    private Pages() {
    }

    /** The page for r, or null when r is an API call. */
    static Response serve(Req r) throws IOException {
        String p = r.path;
        if (p.equals("images/captcha.jpg")) {
            String code = String.format("%04d", (int) (Math.random() * 10000));
            r.ensureSession().captcha = code;
            r.st.lastCaptcha = code;
            System.out.println("[stub-server] captcha for session " + r.session.id + ": " + code);
            // The image is a plain grey 100×40 PNG that does not show the four digits, unlike a
            // real captcha image. The code is only stored on the session and the shared state and
            // printed to the console, so a tester has to read it from there.
            return new Response(200, "image/png", png(0xDDDDDD, 100, 40));
        }
        if (p.startsWith("images/")) {
            return new Response(200, "image/png", png(COLOURS[Math.floorMod(p.hashCode(), COLOURS.length)], 64, 64));
        }
        if (p.startsWith("download/") && p.endsWith(".apk")) {
            // An empty zip archive: downloadable, but not an installable package.
            return new Response(200, "application/vnd.android.package-archive", new byte[]{0x50, 0x4B, 5, 6,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        }
        if (p.equals("llpayh5/authpay.htm")) return payPage(r);
        if (p.equals("payment/llpay/return")) {
            return page("支付结果", "<p>支付结果确认中，订单号 " + esc(r.s("transId")) + "。</p>");
        }
        if (p.startsWith("h5/") || p.startsWith("public/")) return webPage(r);
        if (p.equals("forum") || p.startsWith("forum/")) return forumPage(r);
        return null;
    }

    private static Response page(String title, String body) {
        return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** In-app web pages; those that need the user show the session's state or a login link. */
    private static Response webPage(Req r) {
        String p = r.path;
        String who = r.user == null ? "<p>请先<a href=\"" + r.base + "h5/login?action=login\">登录</a>。</p>"
                : "<p>" + esc(r.user.username) + "，您的可用余额 " + State.money(r.user.cash) + " 元。</p>";
        if (p.startsWith("h5/hongbao")) return page("新春红包", who + "<p>邀请好友注册，双方各得红包。</p>");
        if (p.equals("h5/my-account") || p.equals("h5/experience-money")) return page("我的账户", who);
        if (p.equals("h5/login")) return page("登录", "<p>请在客户端登录后重试。</p>");
        if (p.startsWith("public/")) {
            return page(r.s("protocol").isEmpty() ? p.substring(7) : r.s("protocol"), "<p>协议条款（测试环境）。</p>");
        }
        return page(p.substring(3), "<p>" + esc(p) + "</p>");
    }

    /** The community forum: its home, and a member's VIP page showing the session user's level and points. */
    private static Response forumPage(Req r) {
        String share = "<script>if (window.DRJS) DRJS.setShareInfo('?title=' + document.title"
                + " + '&description=&iconurl=' + encodeURIComponent('" + r.base + "images/forum.png') + '&link='"
                + " + encodeURIComponent(location.href));</script>";
        if (r.s("do").equals("vip")) {
            String level = r.user == null ? "<p>请先登录。</p>" : "<p>" + esc(r.user.username) + "：VIP" + r.user.vipLevel
                    + "，积分 " + r.user.bonusPoint + "</p>";
            return page("我的VIP", level + share);
        }
        return page("社区", "<p>理财心得 · 新手问答 · 平台公告</p>" + share);
    }

    /** The LLPay page: shows the order and leaves it unpaid; "返回商户" opens url_return. */
    private static Response payPage(Req r) {
        String back = r.base;
        String info;
        try {
            JSONObject req = new JSONObject(r.s("req_data"));
            back = req.optString("url_return", back);
            Order ord = null;
            for (Order o : r.st.orders) if (o.transId.equals(req.optString("no_order"))) ord = o;
            info = ord == null ? "<p>订单不存在</p>" : "<p>订单号：" + esc(ord.transId) + "</p><p>金额：" + State.money(ord.amount)
                    + " 元</p><p>状态：" + (ord.status.equals("EXECUTED") ? "已支付" : "待支付") + "</p>";
        } catch (Exception e) {
            info = "<p>支付参数错误</p>";
        }
        return page("快捷支付", info + "<p><a id=\"back\" href=\"" + esc(back) + "\">返回商户</a></p>");
    }

    /** A w×h PNG of one solid RGB colour. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
