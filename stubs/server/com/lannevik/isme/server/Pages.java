// Backend stand-in for the app's server (stubs/server): pages and files the replies point to, and the HTML of a generated report.
package com.lannevik.isme.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Backend stand-in: the pages and files that its replies point to (sample reports, the user
 * agreement, the activity page, the short-link page, the message banner and the update package)
 * and the HTML of a generated report.
 */
final class Pages {

    private Pages() {
    }

    /** The report of a paid order, made from the data the order was placed with. */
    static String report(Store.Order o) {
        StringBuilder rows = new StringBuilder(checks(o.type, o.name, o.idCard, o.phone));
        rows.append(section("报告信息", row("报告编号", o.reportNo)
                + row("生成时间", o.generated.format(Store.DATE_TIME))
                + row("有效期至", o.overDate.format(Store.DATE))));
        return page(Store.TYPE_NAMES[o.type] + "报告", rows.toString());
    }

    /** What a report of the type contains, with made-up data. */
    static String sample(int type) {
        StringBuilder rows = new StringBuilder("<p class=\"note\">样例报告，数据均为虚构。</p>");
        rows.append(checks(type, "张三", "110101199001010011", "13800000000"));
        rows.append(section("报告信息", row("报告编号", "BG202401010001") + row("有效期", Store.REPORT_VALID_DAYS + "天")));
        return page(Store.TYPE_NAMES[type] + "报告样例", rows.toString());
    }

    /** The checks that a report of the type holds, on the data given (shown masked). */
    private static String checks(int type, String name, String idCard, String phone) {
        String rows = section("身份核验",
                row("姓名", name) + row("身份证号", maskIdCard(idCard)) + row("核验结果", "姓名与身份证号一致"));
        if (type >= 2) {
            rows += section("人像比对", row("比对照片", "本人现场拍摄") + row("比对结果", "照片与身份证信息为同一人"));
        }
        if (type >= 3) {
            rows += section("手机号核验", row("手机号", maskPhone(phone)) + row("核验结果", "短信验证通过，号码由本人使用"));
        }
        return rows;
    }

    static String protocol() {
        return page("用户协议", "<ol>"
                + "<li>您提交的姓名、身份证号、手机号与照片仅用于生成您本人的身份报告。</li>"
                + "<li>报告自生成之日起" + Store.REPORT_VALID_DAYS + "天内有效，过期后不能再通过授权码查看。</li>"
                + "<li>每份报告附带一个授权码，您可随时停用或启用；每个授权码最多可查询" + Store.QUERY_LIMIT + "次。</li>"
                + "<li>报告生成失败时，您可以重新查询或申请退款，款项原路退回。</li>"
                + "</ol>");
    }

    static String activity() {
        StringBuilder prices = new StringBuilder();
        for (int type = 1; type < Store.TYPE_NAMES.length; type++) {
            prices.append(type > 1 ? "，" : "").append(Store.TYPE_NAMES[type]).append(Store.PRICES[type][2]).append("元");
        }
        return page("新用户首单优惠", "<p>首次购买任意报告享首单价：" + prices + "。</p>"
                + "<p>活动对每位用户的第一笔已支付订单有效。</p>");
    }

    static String shortLink(String authCode, boolean known) {
        if (!known) {
            return page("授权码无效", "<p>链接中的授权码不存在。</p>");
        }
        return page("查看报告", "<p>授权码：<b>" + escape(authCode) + "</b></p>"
                + "<p>请在应用首页输入授权码查看报告。</p>");
    }

    static String home(String baseUrl) {
        return page("Backend stand-in", "<p>POST " + escape(baseUrl) + "search.do</p><ul>"
                + "<li><a href=\"page/sample/1\">真我样例</a></li><li><a href=\"page/sample/2\">真是我样例</a></li>"
                + "<li><a href=\"page/sample/3\">真的是我样例</a></li><li><a href=\"page/protocol\">用户协议</a></li></ul>");
    }

    /** The banner of the activity message: a 64 x 32 solid blue PNG. */
    static byte[] banner() {
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAgCAIAAAAt/+nTAAAAN0lEQVR42u3PQQkAAAgEsKtiaYtawAw+"
                + "hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQErhbw+VDEzNaWHQAAAABJRU5ErkJggg==");
    }

    /** The update package: a zip like an APK, holding only a note (no real build is served). */
    static byte[] updatePackage(int versionNo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("Update package of version " + versionNo + " served by the backend stand-in.\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String maskPhone(String phone) {
        return phone == null || phone.length() != 11 ? "" + phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String maskName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.charAt(0) + "*".repeat(name.length() - 1);
    }

    static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 11) {
            return "" + idCard;
        }
        return idCard.substring(0, 6) + "*".repeat(idCard.length() - 10) + idCard.substring(idCard.length() - 4);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px;color:#2196f3}"
                + "h2{font-size:16px;border-bottom:1px solid #ececec;padding-bottom:4px}td{padding:4px 12px 4px 0}"
                + ".note{color:#afafaf}</style></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String section(String title, String rows) {
        return "<h2>" + escape(title) + "</h2><table>" + rows + "</table>";
    }

    private static String row(String label, String value) {
        return "<tr><td>" + escape(label) + "</td><td>" + escape(value) + "</td></tr>";
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
