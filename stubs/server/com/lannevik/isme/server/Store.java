// Backend stand-in for the app's server (stubs/server): state kept in memory and the work of every search.do trade code.
package com.lannevik.isme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Backend stand-in: the in-memory state of the app's backend and the work of every trade code.
 * {@link #handle} takes the parsed body of one search.do request ({"token", "data": {"tradeCode",
 * …}, "image"}) and returns the reply envelope {"rspCod", "rspMsg", "data"}. Every method that
 * touches the state is synchronized on this object; BackendServer only moves bytes.
 */
final class Store {
    static final String OK = "000000";
    static final String NO_SESSION = "000021";
    static final String REFUSED = "000108";
    static final String BAD_REQUEST = "000001";

    static final int PAGE_SIZE = 10;
    static final int REPORT_VALID_DAYS = 30;   // a report and its code stay valid this long
    static final int DUE_DAYS = 7;             // "即将到期" on the main screen
    static final int QUERY_LIMIT = 5;          // queries allowed per authorisation code
    static final int MAX_FAILURES = 3;         // failed report attempts before a refund is offered

    static final String[] TYPE_NAMES = {"", "真我", "真是我", "真的是我"};
    /** Per report type: original price, regular (member) price, first-order price. */
    static final String[][] PRICES = {null, {"20", "10", "1"}, {"50", "30", "15"}, {"99", "60", "30"}};
    /** Codes answered without a session. */
    private static final Set<String> OPEN_CODES = Set.of("1001", "1002", "1021", "1029");

    private static final String APP_ID = "wx00isme00standin";
    private static final String MCH_ID = "1230000109";
    private static final String MCH_KEY = "isme-stand-in-merchant-key";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static final class User {
        String phone;
        String alias;
        String realName = "";        // after a passed real-name check (1027)
        String realIdCard = "";
        final Set<String> verifiedPhones = new HashSet<>();   // login phone, or passed 1013 on the report form
        final List<Query> queries = new ArrayList<>();        // own queries by code (1033)
    }

    static final class Image {
        String id;
        String owner;
        byte[] bytes;
    }

    static final class Order {
        String orderNo;
        String owner;
        int type;
        String name;
        String idCard;
        String phone;
        String imageId;
        String originalPrice;
        String vipPrice;
        String payPrice;
        int status;                  // 1 待付款, 2 已完成, 3 退款中, 4 已退款, 5 订单异常
        LocalDateTime created;
        LocalDateTime paid;
        LocalDateTime generated;
        LocalDateTime applyRefund;
        LocalDateTime refunded;
        LocalDate overDate;          // last valid day of the report
        int failures;                // failed attempts to make the report
        String reportNo;
        String html;
        String authCode;
        int codeStatus = 1;          // 1 启用, 3 停用
        int codeUses;
        final List<View> views = new ArrayList<>();
    }

    static final class View {
        String viewer;
        LocalDateTime at;
    }

    static final class Query {
        Order order;
        String authCode;
        LocalDateTime at;
    }

    static final class Notification {
        String id;
        String owner;
        int kind;                    // 1 系统消息, 2 活动消息
        int pushType;                // 1 web page, 2 report, 3 order
        int pushStatus = 1;          // 1 unread, 2 read
        LocalDateTime at;
        String title;
        String content;
        String imagePath = "";
        String url = "";
        String targetId = "";
        String comboType = "";
    }

    /** A refusal the user reads as a toast (rspCod 000108). */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();        // token → phone
    private final Map<String, String> loginCodes = new HashMap<>();      // phone → code (1001)
    private final Map<String, String> formCodes = new HashMap<>();       // phone → code (1012)
    private final Map<String, String> lastCodes = new HashMap<>();       // phone → last code sent
    private final Map<String, Image> images = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> ordersByCode = new HashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private int seq;
    private int versionNo = 1;
    private boolean forced;
    private String promptingMsg = "发现新版本，建议立即更新。";

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- entry point

    synchronized JsonObject handle(JsonObject body) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject()
                ? body.getAsJsonObject("data") : new JsonObject();
        String code = str(data, "tradeCode");
        String token = str(body, "token");
        User user = sessions.containsKey(token) ? users.get(sessions.get(token)) : null;
        if (user == null && !OPEN_CODES.contains(code)) {
            return envelope(NO_SESSION, "登录已失效，请重新登录", null);
        }
        try {
            JsonObject reply = switch (code) {
                case "1001" -> sendLoginCode(data);
                case "1002" -> login(data);
                case "1003" -> index(user);
                case "1004" -> authCodes(user, data);
                case "1005" -> manageAuthCode(user, data);
                case "1006" -> reports(user, data);
                case "1007" -> info();
                case "1008" -> reportViews(user, data);
                case "1009" -> orderList(user, data);
                case "1010" -> orderDetail(user, data);
                case "1011" -> pay(user, data);
                case "1012" -> sendFormCode(data);
                case "1013" -> checkFormCode(user, data);
                case "1014" -> cancelOrder(user, data);
                case "1015" -> logout(token);
                case "1016" -> deleteOrder(user, data);
                case "1017" -> reportDetail(user, data);
                case "1018" -> uploadImage(user, str(body, "image"));
                case "1020" -> repay(user, data);
                case "1021" -> update();
                case "1023" -> price(user, data);
                case "1024" -> notificationList(user, data);
                case "1025" -> markRead(user, data);
                case "1027" -> realName(user, data, str(body, "image"));
                case "1029" -> queryByCode(user, data);
                case "1030" -> ocr(str(body, "image"));
                case "1033" -> myQueries(user, data);
                default -> null;
            };
            if (reply == null) {
                return envelope(BAD_REQUEST, "未知的交易码：" + code, null);
            }
            return envelope(OK, "成功", reply);
        } catch (Refusal r) {
            return envelope(REFUSED, r.getMessage(), null);
        }
    }

    static JsonObject envelope(String rspCod, String rspMsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("rspCod", rspCod);
        o.addProperty("rspMsg", rspMsg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    // ---------------------------------------------------------------- test and start-command API

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** What WeChat's payment notification does: the order is paid and its report is made. */
    synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.status != 1) {
            throw new IllegalStateException("no unpaid order " + orderNo);
        }
        order.status = 2;
        order.paid = now();
        notify(order.owner, 1, 3, "支付成功", "订单" + order.orderNo + "已支付" + order.payPrice + "元。", order);
        return generate(order);
    }

    /** What the refund notification does: a refund in progress is finished. */
    synchronized void markRefunded(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.status != 3) {
            throw new IllegalStateException("no refund in progress for " + orderNo);
        }
        order.status = 4;
        order.refunded = now();
        notify(order.owner, 1, 3, "退款成功", "订单" + order.orderNo + "已退款" + order.payPrice + "元。", order);
    }

    synchronized void setVersion(int versionNo, boolean forced, String promptingMsg) {
        this.versionNo = versionNo;
        this.forced = forced;
        if (promptingMsg != null) {
            this.promptingMsg = promptingMsg;
        }
    }

    synchronized boolean knowsCode(String authCode) {
        return ordersByCode.containsKey(authCode.trim().toUpperCase());
    }

    synchronized String lastOrderNo(String phone) {
        User user = users.get(phone);
        return user == null ? null : ordersOf(user).stream().findFirst().map(o -> o.orderNo).orElse(null);
    }

    synchronized String authCode(String orderNo) {
        Order order = orders.get(orderNo);
        return order == null ? null : order.authCode;
    }

    // ---------------------------------------------------------------- login and session

    private JsonObject sendLoginCode(JsonObject data) {
        String phone = checkPhone(str(data, "phone"));
        loginCodes.put(phone, sendSms(phone, "登录"));
        return obj("sendResult", "1");
    }

    private JsonObject login(JsonObject data) {
        String phone = checkPhone(str(data, "phone"));
        String loginType = str(data, "loginType");
        if (!loginType.isEmpty() && !"1".equals(loginType)) {
            throw new Refusal("暂不支持该登录方式");
        }
        String expected = loginCodes.get(phone);
        if (expected == null || !expected.equals(str(data, "dynaCode").trim())) {
            throw new Refusal("验证码错误或已失效");
        }
        loginCodes.remove(phone);
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.phone = phone;
            user.alias = "isme_" + (++seq);
            user.verifiedPhones.add(phone);   // the login itself proved this number
            users.put(phone, user);
            announce(phone, "新用户首单优惠", "欢迎使用！首次购买任意报告享首单价，点击查看活动详情。");
        }
        String token = hex(16);
        sessions.put(token, phone);
        return obj("token", token, "thirdAccount", phone, "alias", user.alias);
    }

    private JsonObject logout(String token) {
        sessions.remove(token);
        return new JsonObject();
    }

    private JsonObject sendFormCode(JsonObject data) {
        String phone = checkPhone(str(data, "phone"));
        formCodes.put(phone, sendSms(phone, "手机号验证"));
        return obj("sendResult", "1");
    }

    private JsonObject checkFormCode(User user, JsonObject data) {
        String phone = checkPhone(str(data, "phone"));
        String expected = formCodes.get(phone);
        if (expected == null || !expected.equals(str(data, "dynaCode").trim())) {
            throw new Refusal("验证码错误或已失效");
        }
        formCodes.remove(phone);
        user.verifiedPhones.add(phone);
        return obj("result", "01");
    }

    private String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS to " + phone + " (" + purpose + "): 验证码 " + code);
        return code;
    }

    // ---------------------------------------------------------------- main screen

    private JsonObject index(User user) {
        List<Order> own = ordersOf(user);
        LocalDate today = today();
        long generated = own.stream().filter(o -> o.status == 2 && !expired(o)).count();
        long pending = own.stream().filter(o -> o.status == 1 || o.status == 5).count();
        long due = own.stream().filter(o -> o.status == 2 && !expired(o)
                && !o.overDate.isAfter(today.plusDays(DUE_DAYS))).count();
        JsonObject o = obj("generatedReports", "" + generated, "disGeneratedReports", "" + pending,
                "dueGeneratedReports", "" + due);
        for (int type = 1; type <= 3; type++) {
            o.addProperty("originalPrice" + type, PRICES[type][0]);
            o.addProperty("vipPrice" + type, PRICES[type][1]);
        }
        o.addProperty("isFirstApply", firstApply(user));
        o.addProperty("messageNum", unread(user));
        o.addProperty("idCard", user.realIdCard);
        o.addProperty("result", user.realName.isEmpty() ? "" : "01");
        o.addProperty("myQuery", user.queries.size());
        o.addProperty("name", user.realName);
        return o;
    }

    private JsonObject info() {
        return obj("isMeUrl", baseUrl + "page/sample/1", "isRealMeUrl", baseUrl + "page/sample/2",
                "isRealRealMeUrl", baseUrl + "page/sample/3", "protocol", baseUrl + "page/protocol",
                "shareContent", "身份报告，一键生成、授权查看，让别人放心认识真实的你。下载地址：" + downloadAddress());
    }

    private JsonObject update() {
        return obj("versionNo", "" + versionNo, "state", forced ? "1" : "0", "promptingMsg", promptingMsg,
                "downloadAddress", downloadAddress());
    }

    String downloadAddress() {
        return baseUrl + "download/isme-" + versionNo + ".apk";
    }

    // ---------------------------------------------------------------- ordering and paying

    private JsonObject price(User user, JsonObject data) {
        int type = reportType(data);
        return new JsonObjectBuilder().put("isFirstApply", firstApply(user))
                .put("fristPrice", PRICES[type][2]).put("price", PRICES[type][1])
                .put("originalPrice", PRICES[type][0]).build();
    }

    private JsonObject uploadImage(User user, String base64) {
        byte[] bytes = decode(base64);
        if (bytes == null || bytes.length == 0) {
            throw new Refusal("图片上传失败，请重新拍照");
        }
        Image image = new Image();
        image.id = "IMG" + (++seq);
        image.owner = user.phone;
        image.bytes = bytes;
        images.put(image.id, image);
        return obj("imageId", image.id);
    }

    private JsonObject pay(User user, JsonObject data) {
        int type = reportType(data);
        String name = str(data, "name").trim();
        String idCard = str(data, "idCard").trim();
        if (name.isEmpty() || idCard.isEmpty()) {
            throw new Refusal("请填写姓名和身份证号");
        }
        Image image = images.get(str(data, "imageId"));
        if (image == null || !image.owner.equals(user.phone)) {
            throw new Refusal("请先上传照片");
        }
        String phone = str(data, "phone").trim();
        if (phone.isEmpty()) {
            phone = user.phone;
        }
        checkPhone(phone);
        if (type >= 2 && !user.verifiedPhones.contains(phone)) {
            throw new Refusal("请先验证手机号码");
        }
        Order order = new Order();
        order.created = now();
        order.orderNo = order.created.format(COMPACT) + String.format("%04d", ++seq);
        order.owner = user.phone;
        order.type = type;
        order.name = name;
        order.idCard = idCard;
        order.phone = phone;
        order.imageId = image.id;
        order.originalPrice = PRICES[type][0];
        order.vipPrice = PRICES[type][1];
        order.status = 1;
        order.payPrice = priceDue(order);
        orders.put(order.orderNo, order);
        notify(user.phone, 1, 3, "订单待付款", "您的" + TYPE_NAMES[type] + "报告订单" + order.orderNo
                + "已创建，请尽快完成支付。", order);
        JsonObject reply = prepay(order);
        reply.addProperty("orderId", order.orderNo);
        return reply;
    }

    private JsonObject repay(User user, JsonObject data) {
        Order order = ownOrder(user, str(data, "orderNo"));
        if (order.status != 1) {
            throw new Refusal("该订单无需支付");
        }
        order.payPrice = priceDue(order);
        return prepay(order);
    }

    /** WeChat app-pay data for the order, signed as WeChat signs it (sorted fields, MD5, key). */
    private JsonObject prepay(Order order) {
        // The prepay id is made up here from the clock and random hex, and no WeChat order stands
        // behind it. In WeChat Pay the prepay id is issued by WeChat's unified-order call for a
        // real merchant order, and the app's payment step needs that id.
        String prepayId = "wx" + now().format(COMPACT) + hex(8);
        String nonce = hex(16);
        String timestamp = "" + now().atZone(ZoneId.systemDefault()).toEpochSecond();
        String sign = md5("appid=" + APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MCH_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + MCH_KEY).toUpperCase();
        return obj("appid", APP_ID, "mchId", MCH_ID, "prepayId", prepayId, "nonceStr", nonce,
                "timestamp", timestamp, "sign", sign);
    }

    /**
     * Makes the report of a paid order. The face check reads the "name|ID number" text that the
     * uploaded photo carries; a photo without it, or with another person's, leaves the order
     * abnormal (5) and counts a failure.
     */
    private boolean generate(Order order) {
        String[] face = personIn(images.get(order.imageId).bytes);
        if (face == null || !samePerson(face, order.name, order.idCard)) {
            if (order.status != 5) {
                notify(order.owner, 1, 3, "订单异常", "订单" + order.orderNo + "的人像比对未通过，报告生成失败，"
                        + "可重新查询或申请退款。", order);
            }
            order.status = 5;
            order.failures = Math.min(order.failures + 1, MAX_FAILURES);
            return false;
        }
        order.status = 2;
        order.failures = 0;
        order.generated = now();
        order.overDate = today().plusDays(REPORT_VALID_DAYS);
        order.reportNo = "BG" + order.generated.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            order.authCode = code.toString();
        } while (ordersByCode.containsKey(order.authCode));
        ordersByCode.put(order.authCode, order);
        order.html = Pages.report(order);
        notify(order.owner, 1, 2, "报告已生成", "您的" + TYPE_NAMES[order.type] + "报告已生成，授权码："
                + order.authCode + "，有效期至" + order.overDate.format(DATE) + "。", order);
        return true;
    }

    private JsonObject cancelOrder(User user, JsonObject data) {
        Order order = ownOrder(user, str(data, "orderId"));
        switch (order.status) {
            case 1:
                orders.remove(order.orderNo);
                return obj("cancelOrderResult", "1", "cancelOrderMessage", "订单已取消");
            case 2:
            case 5:
                order.status = 3;
                order.applyRefund = now();
                notify(user.phone, 1, 3, "退款申请已受理", "订单" + order.orderNo + "的退款申请已受理，"
                        + "款项将原路退回。", order);
                return obj("cancelOrderResult", "1", "cancelOrderMessage", "退款申请已提交");
            case 3:
                return obj("cancelOrderResult", "0", "cancelOrderMessage", "退款处理中，请勿重复申请");
            default:
                return obj("cancelOrderResult", "0", "cancelOrderMessage", "该订单已退款");
        }
    }

    private JsonObject deleteOrder(User user, JsonObject data) {
        Order order = ownOrder(user, str(data, "orderId"));
        if (order.status != 1) {
            return obj("refundResult", "0", "refundMessage", "只能删除待付款的订单");
        }
        orders.remove(order.orderNo);
        return obj("refundResult", "1", "refundMessage", "订单已删除");
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderList(User user, JsonObject data) {
        Predicate<Order> tab = switch (str(data, "reportType")) {
            case "1" -> o -> o.status == 1;
            case "2" -> o -> o.status == 5;
            case "3" -> o -> o.status == 3 || o.status == 4;
            case "4" -> o -> o.status == 2;
            default -> o -> true;
        };
        JsonArray list = new JsonArray();
        for (Order o : page(ordersOf(user).stream().filter(tab).collect(Collectors.toList()), data, "pageNo")) {
            boolean hasReport = o.status == 2;
            list.add(obj("orderNo", o.orderNo, "type", "" + o.type, "vipPrice", priceDue(o),
                    "originalPrice", o.originalPrice, "orderStatus", "" + o.status,
                    "validate", hasReport ? validate(o) : "", "overDate", hasReport ? o.overDate.format(DATE) : ""));
        }
        return listReply("orderList", list);
    }

    private JsonObject orderDetail(User user, JsonObject data) {
        Order o = ownOrder(user, str(data, "orderNo"));
        boolean hasReport = o.status == 2;
        long daysLeft = hasReport ? ChronoUnit.DAYS.between(today(), o.overDate) : 0;
        return obj("orderNo", o.orderNo, "type", "" + o.type, "vipPrice", o.vipPrice, "payPrice", priceDue(o),
                "originalPrice", o.originalPrice, "createDate", format(o.created), "payDate", format(o.paid),
                "reportGeneratedDate", format(o.generated),
                "reportOverDate", o.overDate == null ? "" : o.overDate.format(DATE),
                "applyRefundDate", format(o.applyRefund), "refundDate", format(o.refunded),
                "status", "" + o.status,
                "orderStatus", !hasReport ? "" : expired(o) ? "已过期" : "未过期",
                "orderSurplusTime", !hasReport ? "" : expired(o) ? o.overDate.format(DATE) : "剩余" + daysLeft + "天");
    }

    // ---------------------------------------------------------------- reports

    private JsonObject reports(User user, JsonObject data) {
        Predicate<Order> tab = switch (str(data, "reportType")) {
            case "1" -> o -> o.status == 2 && !expired(o);
            case "2" -> o -> o.status == 1 || o.status == 5;
            case "3" -> o -> o.status == 2 && expired(o);
            default -> o -> o.status == 1 || o.status == 2 || o.status == 5;
        };
        JsonArray list = new JsonArray();
        for (Order o : page(ordersOf(user).stream().filter(tab).collect(Collectors.toList()), data, "pageIndex")) {
            boolean hasReport = o.status == 2;
            list.add(obj("type", "" + o.type, "reportStatus", hasReport ? "2" : o.status == 5 ? "3" : "1",
                    "orderStatus", "" + o.status, "orderNo", o.orderNo, "searchDate", o.created.format(DATE),
                    "reportNo", hasReport ? o.reportNo : "", "validate", hasReport ? validate(o) : ""));
        }
        return listReply("reportList", list);
    }

    private JsonObject reportDetail(User user, JsonObject data) {
        Order o = ownOrder(user, str(data, "orderNo"));
        if (o.status == 5 && o.failures < MAX_FAILURES) {
            generate(o);   // "重新查询": another attempt
        }
        if (o.status != 2) {
            return obj("repeat", "" + (o.status == 5 ? o.failures : 0), "html", "", "code", "",
                    "fenxiang", "", "duanxinglianjie", "");
        }
        String shareText = "我的" + TYPE_NAMES[o.type] + "报告授权码：" + o.authCode + "，在应用首页输入授权码即可查看报告（有效期至"
                + o.overDate.format(DATE) + "）。";
        return obj("repeat", "0", "html", o.html, "code", o.authCode, "fenxiang", shareText,
                "duanxinglianjie", shareText + "查看：" + baseUrl + "r/" + o.authCode);
    }

    private JsonObject reportViews(User user, JsonObject data) {
        Order o = ownOrder(user, str(data, "orderNo"));
        List<View> views = new ArrayList<>(o.views);
        views.sort(Comparator.comparing((View v) -> v.at).reversed());
        JsonArray list = new JsonArray();
        for (View v : page(views, data, "page")) {
            list.add(obj("companyName", v.viewer, "viewDate", v.at.format(DATE_TIME), "exportDate", "未导出"));
        }
        return listReply("recordList", list);
    }

    /** 1029: open to anybody; a logged-in caller gets the query in "my queries". */
    private JsonObject queryByCode(User user, JsonObject data) {
        String code = str(data, "authCode").trim().toUpperCase();
        Order o = ordersByCode.get(code);
        String refusal = null;
        if (o == null || o.status != 2) {
            refusal = "01";
        } else if (o.codeStatus == 3) {
            refusal = "05";
        } else if (expired(o)) {
            refusal = "02";
        } else if (o.codeUses >= QUERY_LIMIT) {
            refusal = "03";
        }
        if (refusal != null) {
            return obj("status", "02", "type", refusal, "html", "");
        }
        o.codeUses++;
        View view = new View();
        view.at = now();
        view.viewer = user == null ? "匿名用户" : "手机用户 " + Pages.maskPhone(user.phone);
        o.views.add(view);
        if (user != null) {
            Query q = new Query();
            q.order = o;
            q.authCode = code;
            q.at = view.at;
            user.queries.add(q);
        }
        return obj("status", "01", "type", "", "html", o.html);
    }

    private JsonObject myQueries(User user, JsonObject data) {
        List<Query> queries = new ArrayList<>(user.queries);
        queries.sort(Comparator.comparing((Query q) -> q.at).reversed());
        JsonArray list = new JsonArray();
        for (Query q : page(queries, data, "page")) {
            list.add(obj("authCode", q.authCode, "type", "" + q.order.type, "reportNo", q.order.reportNo,
                    "name", Pages.maskName(q.order.name), "queryDate", q.at.format(DATE_TIME)));
        }
        return listReply("searclList", list);
    }

    // ---------------------------------------------------------------- authorisation codes

    private JsonObject authCodes(User user, JsonObject data) {
        List<Order> withCode = ordersOf(user).stream().filter(o -> o.status == 2).collect(Collectors.toList());
        withCode.sort(Comparator.comparing((Order o) -> o.generated).reversed());
        JsonArray list = new JsonArray();
        for (Order o : page(withCode, data, "pageNo")) {
            list.add(obj("orderNo", o.orderNo, "creationDate", o.generated.format(DATE), "type", "" + o.type,
                    "status", expired(o) ? "2" : "" + o.codeStatus));
        }
        return listReply("authCodeList", list);
    }

    /** The list screen sends the report's order number in place of the code; both are accepted. */
    private JsonObject manageAuthCode(User user, JsonObject data) {
        String key = str(data, "authCode").trim();
        Order o = ordersOf(user).stream()
                .filter(x -> x.status == 2 && (x.orderNo.equals(key) || x.authCode.equalsIgnoreCase(key)))
                .findFirst().orElseThrow(() -> new Refusal("授权码不存在"));
        String status = str(data, "status");
        if (!"1".equals(status) && !"3".equals(status)) {
            throw new Refusal("授权码状态错误");
        }
        if (expired(o)) {
            throw new Refusal("授权码已失效，无法修改");
        }
        o.codeStatus = Integer.parseInt(status);
        return obj("sendResult", "1");
    }

    // ---------------------------------------------------------------- messages

    /** Reading the system tab marks what it shows as read: that tab has no other way to do so. */
    private JsonObject notificationList(User user, JsonObject data) {
        int kind = integer(data, "type");
        if (kind != 1 && kind != 2) {
            throw new Refusal("消息类型错误");
        }
        List<Notification> own = notifications.stream().filter(n -> n.owner.equals(user.phone) && n.kind == kind)
                .collect(Collectors.toList());
        Collections.reverse(own);   // newest first
        JsonArray list = new JsonArray();
        for (Notification n : page(own, data, "pageIndex")) {
            list.add(new JsonObjectBuilder().put("pushId", n.id).put("pushType", n.pushType)
                    .put("pushStatus", n.pushStatus).put("pushDate", n.at.format(DATE_TIME))
                    .put("pushTitle", n.title).put("pushContent", n.content).put("imagePath", n.imagePath)
                    .put("url", n.url).put("targetId", n.targetId).put("comboType", n.comboType).build());
            if (kind == 1) {
                n.pushStatus = 2;
            }
        }
        return listReply("messageList", list);
    }

    private JsonObject markRead(User user, JsonObject data) {
        String id = str(data, "massageId");
        Notification n = notifications.stream().filter(x -> x.owner.equals(user.phone) && x.id.equals(id))
                .findFirst().orElseThrow(() -> new Refusal("消息不存在"));
        n.pushStatus = 2;
        return new JsonObjectBuilder().put("opCode", "001").put("messageNum", unread(user)).build();
    }

    private Notification notify(String owner, int kind, int pushType, String title, String content, Order order) {
        Notification n = new Notification();
        n.id = "" + (++seq);
        n.owner = owner;
        n.kind = kind;
        n.pushType = pushType;
        n.at = now();
        n.title = title;
        n.content = content;
        if (order != null) {
            n.targetId = order.orderNo;
            n.comboType = "" + order.type;
        }
        notifications.add(n);
        return n;
    }

    /** An operator's campaign message to one user: activity tab, opens the activity page. */
    synchronized void announce(String phone, String title, String content) {
        Notification n = notify(phone, 2, 1, title, content, null);
        n.url = baseUrl + "page/activity";
        n.imagePath = baseUrl + "img/banner.png";
    }

    private int unread(User user) {
        return (int) notifications.stream().filter(n -> n.owner.equals(user.phone) && n.pushStatus == 1).count();
    }

    // ---------------------------------------------------------------- real name and OCR

    private JsonObject realName(User user, JsonObject data, String base64) {
        String[] person = personIn(decode(base64));
        if (person == null) {
            throw new Refusal("未能识别照片中的信息，请重新拍照");
        }
        String name = str(data, "name").trim();
        String idCard = str(data, "idCard").trim();
        if (!samePerson(person, name, idCard)) {
            throw new Refusal("实名验证未通过：姓名或身份证号与照片不符");
        }
        user.realName = name;
        user.realIdCard = idCard.toUpperCase();
        return obj("result", "01", "name", user.realName, "idCard", user.realIdCard);
    }

    private JsonObject ocr(String base64) {
        String[] person = personIn(decode(base64));
        if (person == null) {
            throw new Refusal("未能识别身份证信息，请重新扫描");
        }
        return obj("result", "01", "name", person[0], "idCard", person[1]);
    }

    /** The "name|ID number" text of the image's JPEG comment (marker 0xFFFE), or null. */
    static String[] personIn(byte[] jpeg) {
        String text = jpegComment(jpeg);
        if (text == null) {
            return null;
        }
        String[] parts = text.split("\\|");
        if (parts.length != 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
            return null;
        }
        return new String[]{parts[0].trim(), parts[1].trim().toUpperCase()};
    }

    static String jpegComment(byte[] b) {
        if (b == null || b.length < 4 || (b[0] & 0xFF) != 0xFF || (b[1] & 0xFF) != 0xD8) {
            return null;
        }
        int i = 2;
        while (i + 4 <= b.length && (b[i] & 0xFF) == 0xFF) {
            int marker = b[i + 1] & 0xFF;
            if (marker == 0xFF) {                                   // fill byte
                i++;
                continue;
            }
            if (marker == 0xD9 || marker == 0xDA) {                 // end of image, start of scan
                return null;
            }
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {   // markers without length
                i += 2;
                continue;
            }
            int length = ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
            if (length < 2 || i + 2 + length > b.length) {
                return null;
            }
            if (marker == 0xFE) {
                return new String(b, i + 4, length - 2, StandardCharsets.UTF_8).trim();
            }
            i += 2 + length;
        }
        return null;
    }

    private static boolean samePerson(String[] person, String name, String idCard) {
        return person[0].equals(name.trim()) && person[1].equalsIgnoreCase(idCard.trim());
    }

    // ---------------------------------------------------------------- helpers

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    private LocalDate today() {
        return now().toLocalDate();
    }

    private boolean expired(Order o) {
        return o.overDate != null && today().isAfter(o.overDate);
    }

    private String validate(Order o) {
        return expired(o) ? "已过期" : "有效期至 " + o.overDate.format(DATE);
    }

    /**
     * What the order costs: fixed once paid; before that, the first-order price lapses as soon as
     * another order of the user is paid.
     */
    private String priceDue(Order o) {
        if (o.status != 1) {
            return o.payPrice;
        }
        return firstApply(users.get(o.owner)) ? PRICES[o.type][2] : PRICES[o.type][1];
    }

    private boolean firstApply(User user) {
        return ordersOf(user).stream().noneMatch(o -> o.paid != null);
    }

    /** The user's orders, newest first. */
    private List<Order> ordersOf(User user) {
        List<Order> own = orders.values().stream().filter(o -> o.owner.equals(user.phone)).collect(Collectors.toList());
        Collections.reverse(own);
        return own;
    }

    private Order ownOrder(User user, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.owner.equals(user.phone)) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    private static int reportType(JsonObject data) {
        int type = integer(data, "reportType");
        if (type < 1 || type > 3) {
            throw new Refusal("请选择报告类型");
        }
        return type;
    }

    private static String checkPhone(String phone) {
        String p = phone == null ? "" : phone.trim();
        if (!p.matches("1\\d{10}")) {
            throw new Refusal("请填写正确手机号码！");
        }
        return p;
    }

    /** Page numbers start at 1, ten items a page. */
    private static <T> List<T> page(List<T> all, JsonObject data, String key) {
        int page = Math.max(1, integer(data, key));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int integer(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String format(LocalDateTime t) {
        return t == null ? "" : t.format(DATE_TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply that holds one list under its key. */
    private static JsonObject listReply(String key, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add(key, list);
        return reply;
    }

    /** A JSON object of string values from key, value pairs. */
    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** For objects that mix strings, numbers and booleans. */
    private static final class JsonObjectBuilder {
        private final JsonObject o = new JsonObject();

        JsonObjectBuilder put(String key, Object value) {
            if (value instanceof Number) {
                o.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(key, (Boolean) value);
            } else {
                o.addProperty(key, value == null ? "" : value.toString());
            }
            return this;
        }

        JsonObject build() {
            return o;
        }
    }
}
