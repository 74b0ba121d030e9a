/*
 * Stand-in for the app's HTTP API server: the in-memory state (seeded from stubs/server/seed.json)
 * and the logic of every endpoint the app calls. Codes are generated and checked, tokens issued on
 * login and required where the app sends them, balances and orders kept for real. Recharge orders
 * stay unpaid: nothing here pays one, only markOrderPaid, which test code alone calls.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ApiState {
    static final int NOT_LOGGED_IN = 401;
    static final int FAILED = 1_000_001;
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject seed;
    private final String mqttBroker;
    private final Supplier<String> baseUrl;
    private final AtomicLong sequence = new AtomicLong(1000);
    public final JsonArray accounts;
    public final JsonArray orders;
    public final JsonArray drives;
    /** Codes sent, key "target#scene" (a mobile number or an e-mail address, and the scene). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** Access token to account id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Uploaded log files: name, level, account id, text. */
    public final List<JsonObject> uploadedLogs = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    ApiState(JsonObject seed, String mqttBroker, Supplier<String> baseUrl) {
        this.seed = seed;
        this.mqttBroker = mqttBroker;
        this.baseUrl = baseUrl;
        this.accounts = seed.getAsJsonArray("accounts");
        this.orders = seed.getAsJsonArray("orders");
        this.drives = seed.getAsJsonArray("drives");
        files.put("files/app-release.apk", buildApk(seed.getAsJsonObject("version")));
    }

    // ---- test hooks ------------------------------------------------------------------------

    /** The last SMS or e-mail code sent to this mobile number or address, or null. */
    public String lastCode(String target) {
        return lastCodes.get(target);
    }

    /** Marks a recharge order paid and credits the balance. Only tests call this. */
    public synchronized void markOrderPaid(String orderNo) {
        JsonObject order = find(orders, "no", orderNo);
        if (order == null || "10".equals(str(order, "status"))) {
            throw new IllegalStateException("no unpaid order " + orderNo);
        }
        order.addProperty("status", "10");
        order.addProperty("successTime", time(System.currentTimeMillis()));
        order.addProperty("tradeOrderNo", "T" + orderNo);
        JsonObject account = find(accounts, "id", str(order, "userId"));
        account.addProperty("balance", money(num(account, "balance").add(num(order, "totalPrice"))));
    }

    // ---- dispatch --------------------------------------------------------------------------

    synchronized ApiServer.Answer handle(ApiServer.Request r) {
        if (r.path.startsWith("files/")) {
            byte[] bytes = r.path.startsWith("files/img/") && r.path.endsWith(".png") ? files.computeIfAbsent(r.path, ApiState::plainPng) : files.get(r.path);
            return bytes == null ? new ApiServer.Answer(404, "text/plain", new byte[0])
                    : new ApiServer.Answer(200, r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
        }
        if (r.path.equals("pay/page")) {
            JsonObject order = find(orders, "no", r.param("orderCode"));
            String text = "<html><body><h3>" + (order == null ? "订单不存在" : "订单 " + str(order, "no") + " 等待支付："
                    + str(order, "currencyLogo") + str(order, "chargePrice")) + "</h3></body></html>";
            return new ApiServer.Answer(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject user = user(r);
        switch (r.path) {
            case "member/auth/send-sms-code": return ok(sendCode(r.param("mobile"), r.param("scene")));
            case "member/auth/send-email-code": return ok(sendCode(r.param("email"), r.param("scene")));
            case "member/auth/sms-login": return ok(smsLogin(r));
            case "member/auth/email-login": return ok(emailLogin(r));
            case "member/auth/getPhoneWithToken-login": return ok(failure(FAILED, "一键登录不可用"));
            case "member/auth/email-register": return ok(register(r));
            case "member/auth/email-reset": return ok(reset(r));
            case "member/auth/get-login-type": return ok(success(seed.get("loginType")));
            case "rc/banner/get": return ok(success(filter(seed.getAsJsonArray("banners"), "bannerType", r.param("bannerType"))));
            case "rc/homepage/get": return ok(success(homepage()));
            case "rc/dict/app_setting/get": return ok(success(new JsonPrimitive(GSON.toJson(seed.get("appSetting")))));
            case "rc/dict/get": return ok(success(filter(seed.getAsJsonArray("dicts"), "dictType", r.param("dictType"))));
            case "rc/livepage/getZoneLiveListByRoomName": return ok(success(rooms(room -> str(room, "roomName").contains(r.param("roomName") == null ? "" : r.param("roomName")))));
            case "rc/livepage/getZoneLiveListByZoneId": return ok(success(rooms(room -> str(room, "zoneId").equals(r.param("zoneId")))));
            case "rc/livepage/get": return ok(roomDetail(r.param("liveId"), !"0".equals(r.param("showPasswordDevice"))));
            case "rc/device/detail": return ok(deviceDetail(r.param("id")));
            case "rc/upgrade/version/get": return ok(success(version()));
            case "rc/charge/rank": return ok(success(rankings(r)));
            case "rc/charge/config/get": return ok(success(chargeConfig()));
            case "rc/charge/fee/calc": return ok(calcFee(r));
            default: break;
        }
        if (user == null) {
            return ok(failure(NOT_LOGGED_IN, "账号未登录"));
        }
        switch (r.path) {
            case "member/auth/logout": tokens.remove(r.header("Authorization")); return ok(success(JsonNull.INSTANCE));
            case "member/user/unsubscribe": return ok(unsubscribe(user));
            case "rc/member/details": return ok(success(publicUser(user)));
            case "rc/member/update": return ok(updateProfile(user, r));
            case "rc/member/upload": return ok(uploadAvatar(user, r));
            case "rc/gift/exchange": return ok(exchangeGift(user, r.param("giftCode")));
            case "rc/device/fault/report":
            case "rc/device/conn/report": return ok(report(user, r));
            case "rc/device/drive/history": return ok(success(driveHistory(user, r)));
            case "rc/drivehistory/get": return ok(driveDetail(user, r.param("channelId")));
            case "rc/drivehistory/updateWebrtcType": return ok(updateWebrtcType(user, r));
            case "rc/rtcConnect/buildRTCConnect": return ok(buildRtcConnect(user, r));
            case "rc/rtcConnect/connectReply": return ok(connectReply(user, r.param("channelId")));
            case "app/device/uploadLog": return ok(uploadLog(user, r));
            case "rc/charge/order/wechat/create": return ok(createOrder(user, r, "wechat"));
            case "rc/charge/order/alipay/create": return ok(createOrder(user, r, "alipay"));
            case "rc/charge/order/paypal/create": return ok(createOrder(user, r, "paypal"));
            case "rc/charge/order/create": return ok(createOrder(user, r, r.param("payType")));
            case "rc/charge/order/history": return ok(success(orderHistory(user, r)));
            case "rc/charge/order/get": return ok(orderDetail(user, r.param("id")));
            case "rc/charge/order/check": return ok(checkOrder(user, r.param("orderSn")));
            default: return json(404, failure(404, "接口不存在：" + r.path));
        }
    }

    // ---- accounts --------------------------------------------------------------------------

    private JsonObject user(ApiServer.Request r) {
        String token = r.header("Authorization");
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find(accounts, "id", id);
    }

    private JsonObject sendCode(String target, String scene) {
        if (target == null || target.isEmpty()) {
            return failure(FAILED, "请输入手机号或邮箱");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        codes.put(target + "#" + (scene == null ? "1" : scene), code);
        lastCodes.put(target, code);
        System.out.println("[api-server] code for " + target + " (scene " + scene + "): " + code);
        return success(new JsonPrimitive(true));
    }

    /** Checks and uses up a code sent to target for the scene. */
    private boolean useCode(String target, String scene, String code) {
        return code != null && codes.remove(target + "#" + scene, code);
    }

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(account, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("userId", str(account, "id"));
        info.addProperty("accessToken", token);
        info.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("expiresTime", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        info.addProperty("openid", "");
        return success(info);
    }

    private JsonObject smsLogin(ApiServer.Request r) {
        String mobile = r.param("mobile");
        if (!useCode(mobile, "1", r.param("code"))) {
            return failure(FAILED, "验证码错误或已失效");
        }
        JsonObject account = find(accounts, "mobile", mobile);
        if (account == null) {
            account = newAccount(null, mobile, null);
        }
        return login(account);
    }

    private JsonObject emailLogin(ApiServer.Request r) {
        JsonObject account = find(accounts, "email", r.param("email"));
        if (account == null || !str(account, "password").equals(r.param("password"))) {
            return failure(FAILED, "邮箱或密码错误");
        }
        return login(account);
    }

    private JsonObject register(ApiServer.Request r) {
        String email = r.param("email");
        String password = r.param("password");
        if (find(accounts, "email", email) != null) {
            return failure(FAILED, "该邮箱已注册");
        }
        if (password == null || password.length() < 4 || password.length() > 16) {
            return failure(FAILED, "请输入密码(4-16个字符)");
        }
        if (!useCode(email, "1", r.param("code"))) {
            return failure(FAILED, "验证码错误或已失效");
        }
        newAccount(email, null, password);
        return success(new JsonPrimitive(true));
    }

    private JsonObject reset(ApiServer.Request r) {
        String email = r.param("email");
        JsonObject account = find(accounts, "email", email);
        if (account == null) {
            return failure(FAILED, "该邮箱未注册");
        }
        String password = r.param("password");
        if (password == null || password.length() < 4 || password.length() > 16) {
            return failure(FAILED, "请输入密码(4-16个字符)");
        }
        if (!useCode(email, "4", r.param("code"))) {
            return failure(FAILED, "验证码错误或已失效");
        }
        account.addProperty("password", password);
        tokens.values().removeIf(id -> id.equals(str(account, "id")));
        return success(new JsonPrimitive(true));
    }

    private JsonObject newAccount(String email, String mobile, String password) {
        JsonObject account = new JsonObject();
        String id = String.valueOf(sequence.incrementAndGet());
        account.addProperty("id", id);
        account.addProperty("nickname", "用户" + id);
        account.addProperty("email", email);
        account.addProperty("mobile", mobile);
        account.addProperty("password", password == null ? "" : password);
        account.addProperty("sex", "0");
        account.addProperty("balance", "0.00");
        account.addProperty("levelName", "新手");
        accounts.add(account);
        return account;
    }

    private JsonObject unsubscribe(JsonObject user) {
        accounts.remove(user);
        tokens.values().removeIf(id -> id.equals(str(user, "id")));
        return success(JsonNull.INSTANCE);
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private JsonObject updateProfile(JsonObject user, ApiServer.Request r) {
        for (String field : new String[]{"nickname", "avatar", "sex"}) {
            String value = r.param(field);
            if (value != null) {
                user.addProperty(field, value);
            }
        }
        return success(new JsonPrimitive(true));
    }

    private JsonObject uploadAvatar(JsonObject user, ApiServer.Request r) {
        ApiServer.Part part = r.files.get("file");
        if (part == null || part.bytes.length == 0) {
            return failure(FAILED, "请选择图片");
        }
        String path = "files/avatar/" + str(user, "id") + "_" + sequence.incrementAndGet() + "_" + part.fileName;
        files.put(path, part.bytes);
        String url = baseUrl.get() + "app-api/" + path;
        user.addProperty("avatar", url);
        JsonObject data = new JsonObject();
        data.addProperty("avatar", url);
        return success(data);
    }

    private JsonObject exchangeGift(JsonObject user, String giftCode) {
        JsonObject gift = find(seed.getAsJsonArray("giftCodes"), "code", giftCode);
        if (gift == null) {
            return failure(FAILED, "兑换码无效");
        }
        if (gift.has("usedBy")) {
            return failure(FAILED, "兑换码已使用");
        }
        gift.addProperty("usedBy", str(user, "id"));
        user.addProperty("balance", money(num(user, "balance").add(num(gift, "amount"))));
        return success(new JsonPrimitive(str(gift, "amount")));
    }

    // ---- rooms and devices -----------------------------------------------------------------

    private JsonArray rooms(java.util.function.Predicate<JsonObject> which) {
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            if (which.test(e.getAsJsonObject())) {
                result.add(roomSummary(e.getAsJsonObject()));
            }
        }
        return result;
    }

    /** A room as LiveRoomBean: the device counts are worked out from its devices. */
    private JsonObject roomSummary(JsonObject room) {
        JsonObject copy = room.deepCopy();
        copy.remove("devices");
        int online = 0;
        int driving = 0;
        for (JsonElement id : room.getAsJsonArray("devices")) {
            JsonObject device = find(seed.getAsJsonArray("devices"), "id", id.getAsString());
            online += "1".equals(str(device, "devicePresence")) ? 1 : 0;
            driving += "1".equals(str(device, "deviceOperationState")) ? 1 : 0;
        }
        copy.addProperty("numOfDevice", String.valueOf(online));
        copy.addProperty("numOfDriving", String.valueOf(driving));
        copy.addProperty("numOfIdle", String.valueOf(online - driving));
        return copy;
    }

    private JsonObject roomDetail(String liveId, boolean showPasswordDevices) {
        JsonObject room = find(seed.getAsJsonArray("rooms"), "id", liveId);
        if (room == null) {
            return failure(FAILED, "直播间不存在");
        }
        JsonObject detail = roomSummary(room);
        JsonArray devices = new JsonArray();
        for (JsonElement id : room.getAsJsonArray("devices")) {
            JsonObject device = find(seed.getAsJsonArray("devices"), "id", id.getAsString());
            if (showPasswordDevices || !"1".equals(str(device, "hasPassword"))) {
                devices.add(publicDevice(device));
            }
        }
        detail.add("deviceList", devices);
        detail.add("imgList", filter(seed.getAsJsonArray("banners"), "bannerType", "3"));
        return success(detail);
    }

    private static JsonObject publicDevice(JsonObject device) {
        JsonObject copy = device.deepCopy();
        copy.remove("password");
        copy.remove("streamType");
        return copy;
    }

    private JsonObject deviceDetail(String id) {
        JsonObject device = find(seed.getAsJsonArray("devices"), "id", id);
        return device == null ? failure(FAILED, "设备不存在") : success(publicDevice(device));
    }

    private JsonObject homepage() {
        JsonObject home = seed.getAsJsonObject("homepage").deepCopy();
        home.add("imgList", filter(seed.getAsJsonArray("banners"), "bannerType", "1"));
        home.add("videoList", filter(seed.getAsJsonArray("banners"), "bannerType", "2"));
        home.add("liveList", rooms(room -> true));
        home.add("hotLiveList", rooms(room -> room.has("hot") && room.get("hot").getAsBoolean()));
        JsonArray zones = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("zones")) {
            JsonObject zone = e.getAsJsonObject().deepCopy();
            zone.add("liveList", rooms(room -> str(room, "zoneId").equals(str(zone, "id"))));
            zones.add(zone);
        }
        home.add("zoneList", zones);
        return home;
    }

    private JsonObject version() {
        JsonObject version = seed.getAsJsonObject("version").deepCopy();
        version.addProperty("downloadUrl", baseUrl.get() + "app-api/files/app-release.apk");
        return version;
    }

    // ---- driving ---------------------------------------------------------------------------

    private JsonObject buildRtcConnect(JsonObject user, ApiServer.Request r) {
        JsonObject device = find(seed.getAsJsonArray("devices"), "id", r.param("deviceId"));
        if (device == null) {
            return failure(FAILED, "设备不存在");
        }
        if (!"1".equals(str(device, "devicePresence"))) {
            return failure(FAILED, "设备离线");
        }
        if (!"0".equals(str(device, "deviceOperationState"))) {
            return failure(FAILED, "设备使用中");
        }
        if ("1".equals(str(device, "hasPassword")) && !str(device, "password").equals(r.param("password"))) {
            return failure(FAILED, "设备密码错误");
        }
        if (num(user, "balance").signum() <= 0) {
            return failure(FAILED, "余额不足，请先充值");
        }
        JsonObject room = roomOf(str(device, "id"));
        String channelId = "CH" + sequence.incrementAndGet();
        JsonObject drive = new JsonObject();
        drive.addProperty("id", channelId);
        drive.addProperty("userId", str(user, "id"));
        drive.addProperty("deviceId", str(device, "id"));
        drive.addProperty("deviceName", str(device, "deviceName"));
        drive.addProperty("deviceUrl", str(device, "deviceUrl"));
        drive.addProperty("roomName", room == null ? "" : str(room, "roomName"));
        drive.addProperty("startTime", String.valueOf(System.currentTimeMillis()));
        drive.addProperty("price", "0.00");
        drives.add(drive);
        device.addProperty("deviceOperationState", "1");
        String id = str(device, "id");
        JsonObject rtc = seed.getAsJsonObject("rtc");
        JsonObject info = new JsonObject();
        info.addProperty("streamType", device.has("streamType") ? device.get("streamType").getAsInt() : 2);
        info.add("iceServers", rtc.get("iceServers"));
        info.addProperty("appSignalTopic", "rc/" + id + "/signal/app");
        info.addProperty("deviceSignalTopic", "rc/" + id + "/signal/device");
        info.addProperty("appTopic", "rc/" + id + "/app");
        info.addProperty("deviceTopic", "rc/" + id + "/device");
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("mqttServerUrl", mqttBroker);
        mqtt.addProperty("mqttServerPort", java.net.URI.create(mqttBroker).getPort());
        mqtt.addProperty("serverTopic", "rc/" + id + "/server");
        mqtt.addProperty("mqttUsername", str(user, "id"));
        mqtt.addProperty("mqttPass", r.header("Authorization"));
        info.add("mqtt", mqtt);
        info.addProperty("RTCToken", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("account", str(user, "id"));
        info.addProperty("channelId", channelId);
        return success(info);
    }

    private JsonObject roomOf(String deviceId) {
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("devices")) {
                if (id.getAsString().equals(deviceId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject connectReply(JsonObject user, String channelId) {
        JsonObject drive = ownDrive(user, channelId);
        if (drive == null) {
            return failure(FAILED, "连接不存在");
        }
        drive.addProperty("connected", true);
        return success(JsonNull.INSTANCE);
    }

    private JsonObject ownDrive(JsonObject user, String channelId) {
        JsonObject drive = find(drives, "id", channelId);
        return drive != null && str(drive, "userId").equals(str(user, "id")) ? drive : null;
    }

    /** Not wrapped in BaseResponse: the drive's channel and its new WebRTC type. */
    private JsonObject updateWebrtcType(JsonObject user, ApiServer.Request r) {
        JsonObject drive = ownDrive(user, r.param("channelId"));
        JsonObject result = new JsonObject();
        if (drive != null) {
            drive.addProperty("webrtcType", r.param("webrtcType"));
            result.addProperty("channelId", str(drive, "id"));
            result.addProperty("webrtcType", r.param("webrtcType"));
        }
        return result;
    }

    /**
     * Takes a fault or connection report. A connection report with actionType 2 (disconnect)
     * ends the user's open drive on that device: it is charged per started minute at the room
     * fee plus the device's plugin fees, and the device is free again.
     */
    private JsonObject report(JsonObject user, ApiServer.Request r) {
        if (r.path.equals("rc/device/conn/report") && "2".equals(r.param("actionType"))) {
            for (JsonElement e : drives) {
                JsonObject drive = e.getAsJsonObject();
                if (str(drive, "deviceId").equals(r.param("deviceId")) && str(drive, "userId").equals(str(user, "id")) && !drive.has("endTime")) {
                    endDrive(user, drive);
                }
            }
        }
        return success(JsonNull.INSTANCE);
    }

    private void endDrive(JsonObject user, JsonObject drive) {
        long end = System.currentTimeMillis();
        long minutes = Math.max(1, (end - Long.parseLong(str(drive, "startTime")) + 59_999) / 60_000);
        JsonObject device = find(seed.getAsJsonArray("devices"), "id", str(drive, "deviceId"));
        JsonObject room = roomOf(str(drive, "deviceId"));
        BigDecimal rate = room == null ? BigDecimal.ZERO : num(room, "feeStandard");
        for (JsonElement plugin : device.getAsJsonArray("plugins")) {
            rate = rate.add(num(plugin.getAsJsonObject(), "feeStandard"));
        }
        BigDecimal price = rate.multiply(BigDecimal.valueOf(minutes));
        drive.addProperty("endTime", String.valueOf(end));
        drive.addProperty("lengthOfDriving", String.valueOf(minutes));
        drive.addProperty("price", money(price));
        user.addProperty("balance", money(num(user, "balance").subtract(price)));
        device.addProperty("deviceOperationState", "0");
    }

    private JsonObject driveHistory(JsonObject user, ApiServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        long minutes = 0;
        for (JsonElement e : drives) {
            JsonObject drive = e.getAsJsonObject();
            if (str(drive, "userId").equals(str(user, "id")) && inMonth(Long.parseLong(str(drive, "startTime")), r)) {
                JsonObject row = drive.deepCopy();
                row.addProperty("avatarUrl", str(user, "avatar"));
                mine.add(row);
                minutes += drive.has("lengthOfDriving") ? Long.parseLong(str(drive, "lengthOfDriving")) : 0;
            }
        }
        mine.sort(Comparator.comparing((JsonObject d) -> Long.parseLong(str(d, "startTime"))).reversed());
        for (JsonObject row : mine) { // the list shows these as they come: display text
            row.addProperty("startTime", time(Long.parseLong(str(row, "startTime"))));
            if (row.has("endTime")) {
                row.addProperty("endTime", time(Long.parseLong(str(row, "endTime"))));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("lengthOfDrivingTotal", String.valueOf(minutes));
        data.add("drivingList", page(mine, r));
        return data;
    }

    private JsonObject driveDetail(JsonObject user, String channelId) {
        JsonObject drive = ownDrive(user, channelId);
        if (drive == null) {
            return failure(FAILED, "记录不存在");
        }
        JsonObject detail = drive.deepCopy();
        detail.addProperty("memberUserId", str(user, "id"));
        detail.addProperty("nickname", str(user, "nickname"));
        return success(detail);
    }

    private JsonObject uploadLog(JsonObject user, ApiServer.Request r) {
        ApiServer.Part part = r.files.get("file");
        if (part == null) {
            return failure(FAILED, "没有日志文件");
        }
        JsonObject log = new JsonObject();
        log.addProperty("name", part.fileName);
        log.addProperty("level", r.param("level"));
        log.addProperty("userId", str(user, "id"));
        log.addProperty("text", new String(part.bytes, StandardCharsets.UTF_8));
        uploadedLogs.add(log);
        return success(JsonNull.INSTANCE);
    }

    // ---- recharge --------------------------------------------------------------------------

    private JsonObject chargeConfig() {
        JsonObject config = seed.getAsJsonObject("chargeConfig").deepCopy();
        for (JsonElement option : config.getAsJsonArray("chargeOptions")) {
            option.getAsJsonObject().addProperty("currency", str(config, "currency"));
            option.getAsJsonObject().addProperty("currencyLogo", str(config, "currencyLogo"));
        }
        return config;
    }

    /** The commission of a pay method: the amount times the method's rate, to the cent. */
    private BigDecimal commission(String payType, BigDecimal price) {
        JsonObject rates = seed.getAsJsonObject("feeRates");
        BigDecimal rate = rates.has(payType) ? rates.get(payType).getAsBigDecimal() : BigDecimal.ZERO;
        return price.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal price(String text) {
        try {
            return text == null ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject calcFee(ApiServer.Request r) {
        BigDecimal price = price(r.param("chargePrice"));
        if (price == null || price.signum() <= 0) {
            return failure(FAILED, "请输入正确的充值金额");
        }
        JsonObject config = seed.getAsJsonObject("chargeConfig");
        BigDecimal commission = commission(r.param("payType"), price);
        JsonObject data = new JsonObject();
        data.addProperty("commission", money(commission));
        data.addProperty("chargePriceWithCommission", money(price.add(commission)));
        data.addProperty("currency", str(config, "currency"));
        data.addProperty("currencyLogo", str(config, "currencyLogo"));
        return success(data);
    }

    private JsonObject createOrder(JsonObject user, ApiServer.Request r, String payType) {
        JsonObject config = seed.getAsJsonObject("chargeConfig");
        BigDecimal price = price(r.param("chargePrice"));
        if (price == null || price.compareTo(num(config, "chargePriceMin")) < 0) {
            return failure(FAILED, "最低" + str(config, "currencyLogo") + str(config, "chargePriceMin") + "起充");
        }
        BigDecimal give = BigDecimal.ZERO;
        boolean option = false;
        for (JsonElement e : config.getAsJsonArray("chargeOptions")) {
            if (num(e.getAsJsonObject(), "chargePrice").compareTo(price) == 0) {
                give = num(e.getAsJsonObject(), "givePrice");
                option = true;
            }
        }
        if (!option && "0".equals(str(config, "allowCustomAmounts"))) {
            return failure(FAILED, "不支持自定义金额");
        }
        long seq = sequence.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(seq));
        order.addProperty("no", "CO" + seq);
        order.addProperty("merchantOrderId", "M" + seq);
        order.addProperty("userId", str(user, "id"));
        order.addProperty("currency", str(config, "currency"));
        order.addProperty("currencyLogo", str(config, "currencyLogo"));
        order.addProperty("chargePrice", money(price));
        order.addProperty("givePrice", money(give));
        order.addProperty("totalPrice", money(price.add(give)));
        order.addProperty("commission", money(commission(payType, price)));
        order.addProperty("status", "0");
        order.addProperty("payType", payType);
        order.addProperty("createTime", time(System.currentTimeMillis()));
        orders.add(order);
        String no = str(order, "no");
        switch (payType) {
            case "wechat": {
                JsonObject params = new JsonObject();
                params.addProperty("partnerid", "stand-in");
                params.addProperty("prepayid", no);
                params.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                params.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is just the hex String.hashCode of the order number joined to the
                // nonce, and partnerid is a fixed text. WeChat Pay checks a sign that is computed
                // over these fields with the merchant's key, so the WeChat SDK would not accept
                // these parameters for a real payment.
                params.addProperty("sign", Integer.toHexString((no + params.get("noncestr").getAsString()).hashCode()));
                return success(params);
            }
            case "alipay":
                // This order string holds only out_trade_no and total_amount. The Alipay SDK's
                // order string for app payment also carries app_id, method, biz_content and a
                // sign, so a real Alipay client would reject it.
                return success(new JsonPrimitive("out_trade_no=" + no + "&total_amount=" + str(order, "chargePrice")));
            case "paypal": {
                JsonObject params = seed.getAsJsonObject("paypal").deepCopy();
                JsonObject info = new JsonObject();
                info.addProperty("id", no);
                params.add("orderInfo", info);
                return success(params);
            }
            default: {
                JsonObject params = new JsonObject();
                params.addProperty("paymentUrl", baseUrl.get() + "app-api/pay/page?orderCode=" + no);
                params.addProperty("orderCode", no);
                return success(params);
            }
        }
    }

    private JsonObject orderHistory(JsonObject user, ApiServer.Request r) {
        JsonObject config = seed.getAsJsonObject("chargeConfig");
        List<JsonObject> mine = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "userId").equals(str(user, "id")) && inMonth(parseTime(str(order, "createTime")), r)) {
                mine.add(order);
                if ("10".equals(str(order, "status"))) {
                    total = total.add(num(order, "chargePrice"));
                }
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("currency", str(config, "currency"));
        data.addProperty("currencyLogo", str(config, "currencyLogo"));
        data.addProperty("chargeTotal", money(total));
        data.add("orderList", page(mine, r));
        return data;
    }

    private JsonObject orderDetail(JsonObject user, String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null || !str(order, "userId").equals(str(user, "id"))) {
            return failure(FAILED, "订单不存在");
        }
        return success(order);
    }

    private JsonObject checkOrder(JsonObject user, String orderSn) {
        JsonObject order = find(orders, "no", orderSn);
        if (order == null || !str(order, "userId").equals(str(user, "id"))) {
            return failure(FAILED, "订单不存在");
        }
        return "10".equals(str(order, "status")) ? success(order) : failure(FAILED, "订单未支付");
    }

    /** Recharge rankings: paid totals per account, highest first; rankType "month" counts this month only. */
    private JsonArray rankings(ApiServer.Request r) {
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        Calendar now = Calendar.getInstance();
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            Calendar created = Calendar.getInstance();
            created.setTimeInMillis(parseTime(str(order, "createTime")));
            boolean thisMonth = created.get(Calendar.YEAR) == now.get(Calendar.YEAR) && created.get(Calendar.MONTH) == now.get(Calendar.MONTH);
            if ("10".equals(str(order, "status")) && (!"month".equals(r.param("rankType")) || thisMonth)) {
                totals.merge(str(order, "userId"), num(order, "chargePrice"), BigDecimal::add);
            }
        }
        List<Map.Entry<String, BigDecimal>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> entry : sorted) {
            JsonObject account = find(accounts, "id", entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("rank", String.valueOf(rows.size() + 1));
            row.addProperty("nickname", account == null ? "已注销" : str(account, "nickname"));
            row.addProperty("chargePriceTotal", money(entry.getValue()));
            rows.add(row);
        }
        return page(rows, r).getAsJsonArray("list");
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** One page of rows: pageNo from 1, pageSize 10 unless given; total counts every row. */
    private static JsonObject page(List<JsonObject> rows, ApiServer.Request r) {
        int pageNo = r.param("pageNo") == null ? 1 : Integer.parseInt(r.param("pageNo"));
        int pageSize = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    /** Whether a time falls in the request's year and month (either may be absent). */
    private static boolean inMonth(long millis, ApiServer.Request r) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String year = r.param("year");
        String month = r.param("month");
        return (year == null || year.isEmpty() || Integer.parseInt(year) == c.get(Calendar.YEAR))
                && (month == null || month.isEmpty() || Integer.parseInt(month) == c.get(Calendar.MONTH) + 1);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray array, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : array) {
            if (value == null || value.equals(str(e.getAsJsonObject(), field))) {
                result.add(e);
            }
        }
        return result;
    }

    /** The seed's device with this id, or null. */
    public JsonObject device(String id) {
        return find(seed.getAsJsonArray("devices"), "id", id);
    }

    static String str(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal num(JsonObject object, String field) {
        String text = str(object, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject success(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("msg", "");
        response.add("data", data);
        return response;
    }

    static JsonObject failure(int code, String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        return response;
    }

    private static ApiServer.Answer ok(JsonObject body) {
        return json(200, body);
    }

    static ApiServer.Answer json(int status, JsonObject body) {
        return new ApiServer.Answer(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The seed's images (files/img/*.png): a plain PNG in one solid colour, told apart by the name. */
    private static byte[] plainPng(String name) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 + (name.hashCode() & 0x7f7f7f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The APK offered for the update: a zip holding a manifest entry that names the version. */
    private static byte[] buildApk(JsonObject version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.control.yun\" android:versionCode=\"" + str(version, "versionCode")
                    + "\" android:versionName=\"" + str(version, "versionName") + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
