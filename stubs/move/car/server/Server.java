// Stand-in for the app's own server (ApiService.BASE_URL), which cannot be had: serves the ApiService paths the app calls, from in-memory state and the catalogue in catalogue.json.
package move.car.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {

    interface Handler {
        Object handle(Map<String, String> p, List<Object[]> files) throws Exception;
    }

    static class Account {
        String id, mobilePhone, password, payPassword, userName, displayName, sex, headPicture, referrerId;
        double balance;
        List<String> usedAddresses = new ArrayList<>();
        List<Vehicle> vehicles = new ArrayList<>();
        List<Coupon> coupons;
        List<Card> cards = new ArrayList<>();
    }

    static class Vehicle {
        String id, carNumber, vehicleName, vehicleType, vehicleTypeId, vehicleColor;
        @SerializedName("default")
        int isDefault;
    }

    static class Coupon {
        String id, couponName, validity;
        double couponPrce;
        int couponType, days;
        boolean used;
    }

    static class Card {
        String itemName, validity;
        int numberTimesRemaining;
    }

    static class Order {
        String id, orderNumber, orderState, orderType, orderTime, appointmenttime, itemId, itemName, carNumber,
                vehicleName, carColor, carModel, address, longitude, latitude, staffid;
        transient String accountId, couponIds = "", pendingCoupons = "", payWay;
        double orderTotal, payTotal;
        int payType, isEvaluation;
        List<String> frontPictrue = new ArrayList<>(), bihendPictrue = new ArrayList<>();
        transient Map<String, String> evaluation;
    }

    // A recharge or a times-card purchase, paid through Alipay or WeChat.
    static class Bill {
        String id, orderNumber, accountId, kind, cardId, createdDate, remark;
        double orderTotal;
        boolean paid;
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject cat;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Map<String, Object>> spending = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> accessLog = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 100;
    private HttpServer http;

    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The technicians' side: 2 -> 3 (a technician accepts), 3 -> 4 (starts; pictures before), 4 -> 5 (finishes; pictures after). */
    public synchronized void advanceOrder(String orderId, String... pictures) {
        Order o = order(orderId);
        switch (o.orderState) {
            case "2":
                if (empty(o.staffid)) o.staffid = (String) staffNear(o.longitude, o.latitude).get(0).get("id");
                o.orderState = "3";
                break;
            case "3":
                o.frontPictrue.addAll(Arrays.asList(pictures));
                o.orderState = "4";
                break;
            case "4":
                o.bihendPictrue.addAll(Arrays.asList(pictures));
                o.orderState = "5";
                break;
            default:
                throw new IllegalStateException("order " + orderId + " cannot advance from state " + o.orderState);
        }
    }

    /** The payment provider's notice that an order, recharge or card purchase was paid (Alipay or WeChat, as last asked for). */
    public synchronized boolean notifyPaid(String orderNumber) {
        for (Order o : orders) {
            if (o.orderNumber.equals(orderNumber) && "1".equals(o.orderState)) {
                pay(o, pick(acc(o.accountId), o.pendingCoupons), "2".equals(o.payWay) ? 2 : 1);
                return true;
            }
        }
        Bill b = bill(orderNumber, null);
        if (b == null || b.paid) return false;
        settle(b);
        return true;
    }

    /** The SMS code last sent to a phone, as the phone would receive it. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Each request's path and query, as the server's access log records them. */
    public synchronized List<String> accessLog() {
        return new ArrayList<>(accessLog);
    }

    /** The order number of the latest recharge or card order, as its payment provider knows it. */
    public synchronized String lastBill() {
        return bills.get(bills.size() - 1).orderNumber;
    }

    /** Publishes a new release of a client, as the operators would. */
    public synchronized void publishApk(String sys, String version, String remark) {
        JsonObject rel = new JsonObject();
        rel.addProperty("version", version);
        rel.addProperty("remark", remark);
        cat.getAsJsonObject("apk").add(sys, rel);
    }

    private Server() throws IOException {
        try (InputStreamReader r = new InputStreamReader(Server.class.getResourceAsStream("catalogue.json"), UTF_8)) {
            cat = gson.fromJson(r, JsonObject.class);
        }
        for (JsonElement e : arr("accounts")) {
            Account a = gson.fromJson(e, Account.class);
            for (Vehicle v : a.vehicles) v.vehicleType = str(find("vehicleTypes", "id", v.vehicleTypeId), "vehicleNo");
            prepare(a);
            JsonArray bought = e.getAsJsonObject().getAsJsonArray("boughtCards");
            for (int i = 0; bought != null && i < bought.size(); i++) {
                JsonObject b = bought.get(i).getAsJsonObject();
                grant(a, find("cards", "timesCardProjectId", str(b, "cardId"))).numberTimesRemaining -= b.get("used").getAsInt();
            }
            accounts.add(a);
        }
        routes();
    }

    private void routes() {
        // accounts
        on("SMS/GetSms", (p, f) -> {
            String phone = p.get("telephone");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            return env(true, "验证码已发送", null);
        });
        on("api/Account/AccountLogin", (p, f) -> {
            String phone = p.get("mobilePhone"), pw = p.get("password");
            if (empty(phone)) return fail("请输入手机号");
            if (empty(pw)) return fail("请输入密码");
            Account a = byPhone(phone);
            if (a == null) return fail("该手机号未注册");
            if (!pw.equals(a.password)) return fail("密码错误");
            return env(true, "登录成功", profile(a));
        });
        on("api/Account/GetAccountInfo", (p, f) -> {
            Account a = acc(p.get("id"));
            return a == null ? fail("用户不存在") : ok(profile(a));
        });
        on("api/Account/UpdateAccount", (p, f) -> {
            Account a = acc(p.get("id"));
            if (a == null) return fail("用户不存在");
            a.userName = or(p.get("UserName"), a.userName);
            a.displayName = or(p.get("DisplayName"), a.displayName);
            a.sex = or(p.get("Sex"), a.sex);
            a.headPicture = or(p.get("HeadPicture"), a.headPicture);
            return env(true, "修改成功", null);
        });
        on("api/Account/UpdatePasswordUser", (p, f) -> {
            Account a = byPhone(p.get("Phone"));
            if (a == null) return fail("该手机号未注册");
            if (!useCode(a.mobilePhone, p.get("Code"))) return fail("验证码错误");
            a.password = p.get("Password");
            return env(true, "密码修改成功", null);
        });
        on("api/Account/UpdatePhone", (p, f) -> {
            Account a = acc(p.get("AccountID"));
            String phone = p.get("Phone");
            if (a == null) return fail("用户不存在");
            if (byPhone(phone) != null) return fail("该手机号已注册");
            if (!useCode(phone, p.get("Code"))) return fail("验证码错误");
            a.mobilePhone = phone;
            return env(true, "手机号更换成功", null);
        });
        on("api/Account/PayThePassword", (p, f) -> {
            Account a = acc(p.get("AccountID"));
            String pw = p.get("UpdatePassword");
            if (a == null) return fail("用户不存在");
            if (pw == null || !pw.matches("\\d{6}")) return fail("支付密码须为6位数字");
            if (!useCode(a.mobilePhone, p.get("valicateCode"))) return fail("验证码错误");
            a.payPassword = pw;
            return env(true, "支付密码设置成功", null);
        });
        on("api/Account/UploadFile", (p, f) -> {
            List<String> paths = new ArrayList<>();
            for (Object[] file : f) {
                String name = (String) file[0];
                String path = "upload/" + now("yyyyMMdd") + "/" + (++seq) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                files.put(path, (byte[]) file[1]);
                paths.add(path);
            }
            return env(true, "上传成功", paths);
        });
        on("api/Account/GetReferrer", (p, f) -> {
            Account a = acc(p.get("accountId"));
            if (a == null) return fail("用户不存在");
            int all = 0, real = 0;
            for (Account r : accounts) {
                if (!a.id.equals(r.referrerId)) continue;
                all++;
                if (spending.stream().anyMatch(s -> r.id.equals(s.get("accountId")))) real++;
            }
            return ok(map("accountCounts", all + "人", "accountRealCounts", real + "人"));
        });
        // vehicles
        on("api/Account/GetVehicle", (p, f) -> {
            Account a = acc(p.get("AccountID"));
            if (a == null) return fail("用户不存在");
            return a.vehicles.isEmpty() ? fail("暂无车辆") : ok(a.vehicles);
        });
        on("api/Account/UpdateVehicle", (p, f) -> {
            Account a = acc(p.get("accountId"));
            if (a == null) return fail("用户不存在");
            String id = p.get("id"), num = p.get("carNumber");
            Vehicle v = empty(id) ? null : vehicle(a, id);
            if (!empty(id) && v == null) return fail("车辆不存在");
            for (Vehicle o : a.vehicles) if (o != v && num.equals(o.carNumber)) return fail("该车牌号已添加");
            JsonObject type = find("vehicleTypes", "vehicleNo", p.get("vehicleType"));
            String msg = v == null ? "添加成功" : "修改成功";
            if (v == null) {
                v = new Vehicle();
                v.id = next();
                v.isDefault = a.vehicles.isEmpty() ? 1 : 0;
                a.vehicles.add(v);
            }
            v.carNumber = num;
            v.vehicleName = p.get("vehicleName");
            v.vehicleColor = p.get("vehicleColor");
            v.vehicleTypeId = str(type, "id");
            v.vehicleType = str(type, "vehicleNo");
            return env(true, msg, null);
        });
        on("api/Account/GetDeleteVehicle", (p, f) -> {
            for (Account a : accounts) {
                Vehicle v = vehicle(a, p.get("VehicleId"));
                if (v == null) continue;
                a.vehicles.remove(v);
                if (v.isDefault == 1 && !a.vehicles.isEmpty()) a.vehicles.get(0).isDefault = 1;
                return env(true, "删除成功", null);
            }
            return fail("车辆不存在");
        });
        on("api/Account/UpdateVehicleDefault", (p, f) -> {
            Account a = acc(p.get("AccountID"));
            Vehicle v = a == null ? null : vehicle(a, p.get("VihicleID"));
            if (v == null) return fail("车辆不存在");
            for (Vehicle o : a.vehicles) o.isDefault = o == v ? 1 : 0;
            return env(true, "设置成功", null);
        });
        // catalogue
        on("api/Account/GetBannersInfo", (p, f) -> ok(arr("banners")));
        on("api/Account/GetAnnouncements", (p, f) -> ok(arr("notices")));
        on("api/Account/GetShowItem", (p, f) -> ok(arr("showItems")));
        on("api/Account/GetVehicleTypes", (p, f) -> ok(arr("vehicleTypes")));
        on("api/Account/GetVehicleModels", (p, f) -> ok(arr("brands")));
        on("api/Account/LicensePlateNumber", (p, f) -> ok(arr("platePrefixes")));
        on("api/Account/GetCommentSelect", (p, f) -> ok(arr("evaluations")));
        on("api/Account/GetRechargeAmount", (p, f) -> ok(arr("rechargePanels")));
        on("api/Account/getOpenRegion", (p, f) -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : arr("areas")) out.add(map("address", str(e, "address"), "areaCode", str(e, "areaCode")));
            return ok(out);
        });
        on("api/Apk/GetApk", (p, f) -> {
            JsonObject rel = cat.getAsJsonObject("apk").getAsJsonObject(p.get("sys"));
            String version = str(rel, "version"), path = "download/carwash-" + version + ".apk";
            files.computeIfAbsent(path, k -> version.getBytes(UTF_8));
            return ok(map("version", version, "remark", str(rel, "remark"), "sysPath", getBaseUrl() + path));
        });
        // areas, projects, times, staff
        on("api/Account/getIsInAreaCoordinates", (p, f) -> {
            JsonObject ar = area(p.get("Longitude"), p.get("Latitude"));
            return ar == null ? fail("当前区域暂未开通服务") : env(true, "当前区域已开通服务", str(ar, "areaCode"));
        });
        on("api/Account/AreaCoordinates", (p, f) -> {
            double x = num(p.get("Longitude")), y = num(p.get("Latitude"));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : arr("areas")) {
                JsonArray fence = e.getAsJsonObject().getAsJsonArray("fence");
                if (meters(x, y, lon(fence.get(0)), lat(fence.get(0))) > 50000) continue;
                List<Object> pts = new ArrayList<>();
                for (JsonElement pt : fence) pts.add(map("longitude", String.valueOf(lon(pt)), "latitude", String.valueOf(lat(pt))));
                out.add(pts);
            }
            return ok(out);
        });
        on("api/Order/GetFareaCodeProject", (p, f) -> {
            JsonObject ar = area(p.get("Longitude"), p.get("Latitude"));
            if (ar == null) return fail("当前区域暂未开通服务");
            Map<String, Object> out = map();
            for (String kind : new String[]{"features", "groups"}) {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : arr(kind)) if (offers(ar, str(e, "id"))) list.add(feature(e.getAsJsonObject()));
                out.put(kind, list);
            }
            // The service-item list shows the packages as its common items.
            out.put("defaults", out.get("groups"));
            return ok(out);
        });
        on("api/Account/GetProjectsItems", (p, f) -> {
            JsonObject pk = project(p.get("Id"));
            return pk == null ? fail("项目不存在") : ok(map("picture", pk.get("picture"), "remark", str(pk, "remark")));
        });
        on("api/Order/GetVehicleProjectPrice", (p, f) -> {
            JsonObject ar = area(p.get("Longitude"), p.get("Latitude"));
            if (ar == null) return fail("当前区域暂未开通服务");
            if (!offers(ar, p.get("projectId"))) return fail("当前区域暂无该项目");
            Double price = price(p.get("projectId"), p.get("vehicleTypeId"));
            return price == null ? fail("请选择车辆类型") : env(true, "成功", money(price));
        });
        on("api/Account/GetScheduledTime", (p, f) -> area(p.get("Longitude"), p.get("Latitude")) == null
                ? env(true, "当前区域暂无预约时间", null) : ok(slots()));
        on("api/Staff/GetTodayWorkUser", (p, f) -> {
            List<Map<String, Object>> near = staffNear(p.get("lon"), p.get("lat"));
            return near.isEmpty() ? fail("当前区域暂无服务人员") : ok(near);
        });
        on("api/Account/GetComment", (p, f) -> {
            List<Object> out = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.evaluation == null || !o.itemId.equals(p.get("Id"))) continue;
                Account a = acc(o.accountId);
                out.add(map("headPicture", a.headPicture, "displayName", a.displayName, "remark", o.evaluation.get("remark"),
                        "createdDate", o.evaluation.get("createdDate")));
            }
            for (JsonElement e : arr("comments")) {
                Account a = acc(str(e, "accountId"));
                if (str(e, "itemId").equals(p.get("Id"))) out.add(map("headPicture", a.headPicture, "displayName", a.displayName,
                        "remark", str(e, "remark"), "createdDate", str(e, "createdDate")));
            }
            return page(out, p.get("PageIndex"), "暂无评价");
        });
        // orders
        on("api/Order/CreateOrder", (p, f) -> {
            Account a = acc(p.get("OrderAccountID"));
            if (a == null) return fail("请先登录");
            if (unpaid(a) != null) return fail("您有未支付的订单，请先处理");
            JsonObject ar = area(p.get("Longitude"), p.get("Latitude"));
            if (ar == null) return fail("当前区域暂未开通服务");
            // One project id (an order on the map), or the JSON list of service items chosen from the list, charged as listed.
            String items = p.get("orderItems");
            boolean listed = items != null && items.startsWith("[");
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            if (listed) for (JsonElement e : gson.fromJson(items, JsonArray.class)) ids.add(str(e, "id"));
            else ids.add(items);
            if (ids.isEmpty()) return fail("请至少选择一项服务");
            for (String id : ids) if (project(id) == null || !offers(ar, id)) return fail("当前区域暂无该项目");
            Vehicle v = null;
            for (Vehicle c : a.vehicles) if (c.carNumber.equals(p.get("CarNumber"))) v = c;
            if (v == null) return fail("请选择车辆");
            Double price = 0.0;
            for (String id : ids) {
                Double one = price(id, listed ? str(arr("vehicleTypes").get(0), "id") : v.vehicleTypeId);
                price = price == null || one == null ? null : price + one;
                names.add(str(project(id), "itemName"));
            }
            if (price == null || !(Math.abs(price - num(p.get("orderTotal"))) < 0.005)) return fail("订单金额有误，请重新下单");
            String type = "1".equals(p.get("OrderType")) ? "1" : "0";
            if ("1".equals(type) && empty(p.get("Appointmenttime"))) return fail("请选择预约时间");
            if (empty(p.get("Address"))) return fail("请选择车辆位置");
            if (!empty(p.get("StaffId")) && find("staff", "id", p.get("StaffId")) == null) return fail("服务人员不存在");
            Order o = new Order();
            o.id = next();
            o.orderNumber = number();
            o.accountId = a.id;
            o.orderState = "1";
            o.orderType = type;
            o.orderTime = now(TIME);
            o.appointmenttime = "1".equals(type) ? p.get("Appointmenttime") : o.orderTime;
            o.itemId = String.join(",", ids);
            o.itemName = String.join("、", names);
            o.orderTotal = price;
            o.carNumber = v.carNumber;
            o.vehicleName = v.vehicleName;
            o.carColor = v.vehicleColor;
            o.carModel = v.vehicleType;
            o.address = p.get("Address");
            o.longitude = p.get("Longitude");
            o.latitude = p.get("Latitude");
            o.staffid = empty(p.get("StaffId")) ? null : p.get("StaffId");
            orders.add(o);
            return env(true, "下单成功", map("id", o.id, "orderNumber", o.orderNumber));
        });
        on("api/Order/GetOrderInfo", (p, f) -> {
            Order o = order(p.get("orderId"));
            if (o == null) return fail("订单不存在");
            JsonObject j = gson.toJsonTree(o).getAsJsonObject();
            JsonObject s = find("staff", "id", o.staffid);
            j.addProperty("displayUserName", s == null ? "" : str(s, "userName"));
            j.addProperty("start", s == null ? 0 : star(s));
            if (s != null) {
                j.addProperty("picture", str(s, "picture"));
                j.addProperty("staffPhone", str(s, "phone"));
                j.addProperty("staffLongitude", str(s, "longitude"));
                j.addProperty("staffLatitude", str(s, "latitude"));
            }
            return ok(j);
        });
        on("api/Order/GetUserOrder", (p, f) -> {
            String state = p.get("OrderState");
            List<Object> out = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.accountId.equals(p.get("userID")) && (empty(state) || "0".equals(state) || state.equals(o.orderState))) out.add(o);
            }
            return page(out, p.get("PageIndex"), "暂无订单");
        });
        on("api/Account/getUsedAddress", (p, f) -> {
            Account a = acc(p.get("AccountId"));
            if (a == null) return fail("用户不存在");
            List<Object> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).accountId.equals(a.id)) seen.add(orders.get(i).address);
            seen.addAll(a.usedAddresses);
            for (int i = 0; i < seen.size(); i++) if (seen.indexOf(seen.get(i)) == i) out.add(map("address", seen.get(i)));
            return out.isEmpty() ? fail("暂无常用地址") : ok(out);
        });
        on("api/Order/GetUserOrderNoPay", (p, f) -> {
            Account a = acc(p.get("userId"));
            Order o = a == null ? null : unpaid(a);
            return o == null ? fail("暂无未支付订单") : env(true, "您有未支付的订单", map("id", o.id));
        });
        on("api/Order/CancelOrder", (p, f) -> {
            Order o = order(p.get("OrderId"));
            if (o == null) return fail("订单不存在");
            if (!"1".equals(o.orderState)) return fail("订单当前状态不可取消");
            o.orderState = "6";
            return env(true, "取消成功", null);
        });
        on("api/Account/GetClipCoupon", (p, f) -> {
            Order o = order(p.get("OrderId"));
            if (o == null || !"1".equals(o.orderState)) return fail("订单不存在或已支付");
            double due = due(o, pick(acc(o.accountId), p.get("CouPonId")));
            return due < 0 ? fail("优惠券不可用") : env(true, "成功", money(due));
        });
        on("api/Order/PayRemainPrice", (p, f) -> {
            Order o = byNumber(p.get("orderNumber"));
            if (o == null) return fail("订单不存在");
            if (!"1".equals(o.orderState)) return fail("订单已支付或已取消");
            Account a = acc(o.accountId);
            if (!a.payPassword.equals(p.get("payPassWord"))) return fail("支付密码错误");
            List<Coupon> cs = pick(a, p.get("CouponId"));
            double due = due(o, cs);
            if (due < 0) return fail("优惠券不可用");
            if (a.balance < due) return fail("余额不足，请先充值");
            a.balance = round(a.balance - due);
            pay(o, cs, 3);
            return env(true, "支付成功", null);
        });
        on("api/AliaPay/GetAliPayParam", (p, f) -> {
            Order o = order(p.get("OrderId"));
            return o == null ? fail("订单不存在") : orderPay(o, p.get("CouponId"), "1");
        });
        on("api/WinPay/PayProduct", (p, f) -> {
            Order o = byNumber(p.get("orderNumber"));
            return o == null ? fail("订单不存在") : orderPay(o, p.get("couponId"), "2");
        });
        on("api/Account/BalanceRefundRecord", (p, f) -> refund(order(p.get("OrderId")), 3));
        on("api/AliaPay/RefundPay", (p, f) -> refund(byNumber(p.get("orderNumber")), 1));
        on("api/WinPay/WinRefundPay", (p, f) -> refund(byNumber(p.get("orderNumber")), 2));
        on("api/Order/CreateOrderEvaluation", (p, f) -> {
            Order o = order(p.get("orderID"));
            if (o == null) return fail("订单不存在");
            if (!"5".equals(o.orderState)) return fail("订单未完成，暂不能评价");
            if (o.isEvaluation == 1) return fail("该订单已评价");
            Map<String, String> ev = new LinkedHashMap<>();
            for (String k : new String[]{"washCarSpeed", "washCarService", "washCarQuality"}) {
                if (p.get(k) == null || !p.get(k).matches("[1-5]")) return fail("评分有误");
                ev.put(k, p.get(k));
            }
            ev.put("remark", or(p.get("remark"), ""));
            ev.put("createdDate", now(TIME));
            o.evaluation = ev;
            o.isEvaluation = 1;
            return env(true, "评价成功", null);
        });
        on("api/Order/GetOrderEvaluation", (p, f) -> {
            Order o = order(p.get("OrderId"));
            return o == null || o.evaluation == null ? fail("暂无评价") : ok(o.evaluation);
        });
        on("api/Order/GetAccountOrders", (p, f) -> {
            List<Object> out = new ArrayList<>();
            for (int i = spending.size() - 1; i >= 0; i--) if (spending.get(i).get("accountId").equals(p.get("AccountId"))) out.add(spending.get(i));
            return page(out, p.get("PageIndex"), "暂无消费记录");
        });
        // coupons
        on("api/Account/GetAccountCouponsState", (p, f) -> {
            Account a = acc(p.get("AccountId"));
            if (a == null) return fail("用户不存在");
            String state = p.get("CouponState");
            double price = num(p.get("OrderPrice"));
            List<Coupon> out = new ArrayList<>();
            for (Coupon c : a.coupons) {
                String s = c.used ? "1" : expired(c) ? "2" : "0";
                if (s.equals(state) && !("0".equals(s) && price > 0 && c.couponPrce >= price)) out.add(c);
            }
            return out.isEmpty() ? fail("暂无优惠券") : ok(out);
        });
        on("api/Account/GetAccountCoupons", (p, f) -> {
            Order o = order(p.get("OrderId"));
            if (o == null) return fail("订单不存在");
            int type = "3".equals(p.get("CouponType")) ? 1 : 2;
            List<Coupon> out = new ArrayList<>();
            for (Coupon c : usable(acc(o.accountId))) if (c.couponType == type && c.couponPrce < o.orderTotal) out.add(c);
            return out.isEmpty() ? fail("暂无可用优惠券") : ok(out);
        });
        // recharges
        on("api/Account/SaveRechargeRecords", (p, f) -> {
            Account a = acc(p.get("accountId"));
            double amount = num(p.get("orderTotal"));
            if (a == null) return fail("用户不存在");
            if (!(amount > 0)) return fail("请输入正确的充值金额");
            Bill b = newBill(a, "recharge", round(amount));
            return env(true, "下单成功", map("id", b.id, "orderNumber", b.orderNumber));
        });
        on("api/AliaPay/GetRechargePayParam", (p, f) -> billPay(bill(null, p.get("OrderId")), "recharge", "1"));
        on("api/WinPay/PayRecharge", (p, f) -> billPay(bill(p.get("orderNumber"), null), "recharge", "2"));
        on("api/Account/GetRechargeRecords", (p, f) -> {
            List<Object> out = new ArrayList<>();
            for (int i = bills.size() - 1; i >= 0; i--) {
                Bill b = bills.get(i);
                if (b.paid && "recharge".equals(b.kind) && b.accountId.equals(p.get("AccountId"))) {
                    out.add(map("createdDate", b.createdDate, "orderTotal", b.orderTotal, "remark", b.remark));
                }
            }
            return out.isEmpty() ? fail("暂无充值记录") : ok(out);
        });
        // times cards
        on("api/TimesCard/getTimesCardListByFence", (p, f) -> {
            JsonObject ar = area(p.get("Longitude"), p.get("Latitude"));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : arr("cards")) {
                if (ar == null || !str(ar, "areaCode").equals(str(e, "areaCode"))) continue;
                JsonObject c = e.getAsJsonObject();
                out.add(map("timesCardProjectId", str(c, "timesCardProjectId"), "itemName", str(c, "itemName"),
                        "cardPrice", c.get("cardPrice").getAsDouble(), "numberTimes", c.get("numberTimes").getAsInt(),
                        "validity", c.get("validityDays").getAsInt() + "天", "areaFenceGroup", str(ar, "areaCode"), "areaFenceGroupName", str(ar, "address")));
            }
            return out.isEmpty() ? fail("当前区域暂无次卡") : ok(out);
        });
        on("api/TimesCard/BuyTimesCardWithAccount", (p, f) -> {
            Account a = acc(p.get("accountId"));
            if (a == null) return fail("用户不存在");
            JsonObject ar = area(p.get("longitude"), p.get("latitude"));
            JsonObject c = find("cards", "timesCardProjectId", p.get("timesCardProjectId"));
            if (ar == null || c == null || !str(ar, "areaCode").equals(str(c, "areaCode"))) return fail("该次卡在当前区域不可购买");
            if (!(Math.abs(c.get("cardPrice").getAsDouble() - num(p.get("carPrice"))) < 0.005) || !str(c, "numberTimes").equals(p.get("numberTimes"))) {
                return fail("次卡信息已变更，请刷新后重试");
            }
            Bill b = newBill(a, "card", c.get("cardPrice").getAsDouble());
            b.cardId = str(c, "timesCardProjectId");
            return env(true, "下单成功", map("id", b.id, "orderNumber", b.orderNumber));
        });
        on("api/AliaPay/GetTimesCardPayParam", (p, f) -> billPay(bill(null, p.get("OrderId")), "card", "1"));
        on("api/WinPay/PayTimesCard", (p, f) -> billPay(bill(p.get("orderNumber"), null), "card", "2"));
        on("api/TimesCard/GetRemainingNumber", (p, f) -> {
            Account a = acc(p.get("accountId"));
            if (a == null) return fail("用户不存在");
            return a.cards.isEmpty() ? fail("您还没有次卡") : ok(a.cards);
        });
    }

    // ---- HTTP ----

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (this) {
                accessLog.add(ex.getRequestURI().toString());
                Handler h = routes.get(path);
                if (files.containsKey(path)) {
                    out = files.get(path);
                    type = "application/octet-stream";
                } else if (h == null) {
                    status = 404;
                    out = gson.toJson(fail("接口不存在")).getBytes(UTF_8);
                } else {
                    Map<String, String> p = new HashMap<>();
                    List<Object[]> f = new ArrayList<>();
                    byte[] body = ex.getRequestBody().readAllBytes();
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, f);
                    else form(new String(body, UTF_8), p);
                    form(ex.getRequestURI().getRawQuery(), p);
                    out = gson.toJson(h.handle(p, f)).getBytes(UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(fail("服务器错误：" + e)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, List<Object[]> f) {
        byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(ISO_8859_1);
        int i = indexOf(body, sep, 0);
        while (i >= 0) {
            int start = i + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            file.find();
            f.add(new Object[]{file.group(1), data});
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- answers ----

    private static Map<String, Object> env(boolean ok, String msg, Object data) {
        return map("isSucess", ok ? "true" : "false", "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return env(true, "成功", data);
    }

    private static Map<String, Object> fail(String msg) {
        return env(false, msg, null);
    }

    private static Map<String, Object> page(List<Object> all, String index, String none) {
        int from = (Math.max(1, (int) num(index)) - 1) * 10;
        Map<String, Object> m = all.isEmpty() ? fail(none) : ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size()))));
        m.put("judge", from + 10 < all.size() ? 1 : 0);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Map<String, Object> profile(Account a) {
        Vehicle v = null;
        for (Vehicle c : a.vehicles) if (v == null || c.isDefault == 1) v = c;
        return map("id", a.id, "mobilePhone", a.mobilePhone, "userName", a.userName, "displayName", a.displayName, "sex", a.sex,
                "headPicture", a.headPicture, "rechargeTotal", a.balance, "payPassword", empty(a.payPassword) ? "" : "true",
                "couponsTotal", usable(a).size(), "vehicleTypeId", v == null ? null : v.vehicleTypeId, "vehicle", v);
    }

    private Map<String, Object> feature(JsonObject pk) {
        Map<String, Object> m = map("id", str(pk, "id"), "itemName", str(pk, "itemName"), "description", str(pk, "description"), "imagePath", str(pk, "imagePath"));
        String[] names = {"smallCarName", "suvCarName", "mpvCarName"}, prices = {"smallCarPrice", "suvPrice", "mpvPrice"};
        JsonArray types = arr("vehicleTypes");
        for (int i = 0; i < names.length && i < types.size(); i++) {
            m.put(names[i], str(types.get(i), "vehicleNo"));
            m.put(prices[i], money(price(str(pk, "id"), str(types.get(i), "id"))));
        }
        // Service items are listed at the first vehicle type's price.
        m.put("itemPrice", m.get(prices[0]));
        return m;
    }

    private Map<String, Object> slots() {
        JsonObject t = cat.getAsJsonObject("timeSlots");
        int from = t.get("startHour").getAsInt(), to = t.get("endHour").getAsInt();
        LocalDateTime first = LocalDateTime.now().plusMinutes(t.get("leadMinutes").getAsInt());
        List<String> allHours = new ArrayList<>(), allMinutes = new ArrayList<>(), hours0 = new ArrayList<>(), minutes0 = new ArrayList<>(), days = new ArrayList<>();
        for (JsonElement m : t.getAsJsonArray("minutes")) allMinutes.add(m.getAsString() + "分");
        int last = Integer.parseInt(allMinutes.get(allMinutes.size() - 1).substring(0, 2));
        boolean today = first.toLocalDate().equals(LocalDate.now());
        for (int h = from; h < to; h++) {
            allHours.add(String.format("%02d点", h));
            if (today && (h > first.getHour() || h == first.getHour() && last >= first.getMinute())) hours0.add(String.format("%02d点", h));
        }
        if (hours0.isEmpty()) today = false;
        if (today && hours0.get(0).startsWith(String.format("%02d", first.getHour()))) {
            for (String m : allMinutes) if (Integer.parseInt(m.substring(0, 2)) >= first.getMinute()) minutes0.add(m);
        } else {
            minutes0.addAll(allMinutes);
        }
        LocalDate d = today ? LocalDate.now() : LocalDate.now().plusDays(1);
        for (int i = 0; i < t.get("days").getAsInt(); i++, d = d.plusDays(1)) days.add(d + d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
        return map("days", days, "hours", Arrays.asList(map("array", today ? hours0 : allHours), map("array", allHours)),
                "minutes", Arrays.asList(map("array", minutes0), map("array", allMinutes)));
    }

    private List<Map<String, Object>> staffNear(String lon, String lat) {
        JsonObject ar = area(lon, lat);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : arr("staff")) {
            if (ar == null || !str(ar, "areaCode").equals(str(e, "areaCode"))) continue;
            long m = Math.round(meters(num(lon), num(lat), num(str(e, "longitude")), num(str(e, "latitude"))));
            out.add(map("id", str(e, "id"), "userName", str(e, "userName"), "longitude", str(e, "longitude"),
                    "latitude", str(e, "latitude"), "distance", String.valueOf(m)));
        }
        out.sort(Comparator.comparingLong(m -> Long.parseLong((String) m.get("distance"))));
        return out;
    }

    private float star(JsonObject staff) {
        int n = 0, sum = 0;
        for (Order o : orders) {
            if (o.evaluation == null || !str(staff, "id").equals(o.staffid)) continue;
            n += 3;
            for (String k : new String[]{"washCarSpeed", "washCarService", "washCarQuality"}) sum += Integer.parseInt(o.evaluation.get(k));
        }
        return n == 0 ? staff.get("star").getAsFloat() : Math.round(sum * 2f / n) / 2f;
    }

    // ---- money ----

    private Map<String, Object> orderPay(Order o, String couponIds, String way) {
        if (!"1".equals(o.orderState)) return fail("订单已支付或已取消");
        double due = due(o, pick(acc(o.accountId), couponIds));
        if (due < 0) return fail("优惠券不可用");
        o.payWay = way;
        o.pendingCoupons = or(couponIds, "");
        return env(true, "成功", "1".equals(way) ? alipay(o.orderNumber, due, o.itemName) : wx(o.orderNumber));
    }

    private Map<String, Object> billPay(Bill b, String kind, String way) {
        if (b == null || !kind.equals(b.kind)) return fail("订单不存在");
        if (b.paid) return fail("订单已支付");
        return env(true, "成功", "1".equals(way) ? alipay(b.orderNumber, b.orderTotal, "recharge".equals(kind) ? "账户充值" : "购买次卡") : wx(b.orderNumber));
    }

    private Map<String, Object> refund(Order o, int payType) {
        if (o == null) return fail("订单不存在");
        if (o.payType != payType || !"2".equals(o.orderState) && !"3".equals(o.orderState)) return fail("该订单不可退款");
        Account a = acc(o.accountId);
        if (payType == 3) a.balance = round(a.balance + o.payTotal);
        for (Coupon c : a.coupons) if (Arrays.asList(o.couponIds.split(",")).contains(c.id)) c.used = false;
        o.orderState = "6";
        return env(true, "退款成功", null);
    }

    private void pay(Order o, List<Coupon> cs, int payType) {
        double due = due(o, cs);
        StringBuilder ids = new StringBuilder();
        for (Coupon c : cs) {
            c.used = true;
            ids.append(c.id).append(',');
        }
        o.couponIds = ids.toString();
        o.payTotal = due;
        o.payType = payType;
        o.orderState = "2";
        spend(o.accountId, o.itemName, due);
    }

    private void settle(Bill b) {
        Account a = acc(b.accountId);
        b.paid = true;
        b.createdDate = now(TIME);
        if ("card".equals(b.kind)) {
            JsonObject c = find("cards", "timesCardProjectId", b.cardId);
            grant(a, c);
            spend(a.id, str(c, "itemName"), b.orderTotal);
            return;
        }
        a.balance = round(a.balance + b.orderTotal);
        b.remark = "充值成功";
        for (JsonElement e : arr("rechargePanels")) {
            JsonObject pn = e.getAsJsonObject();
            if (pn.get("couponPrce").getAsDouble() > 0 && pn.get("rechargePrice").getAsDouble() == b.orderTotal) {
                Coupon c = new Coupon();
                c.couponName = str(pn, "couponName");
                c.couponPrce = pn.get("couponPrce").getAsDouble();
                c.couponType = 1;
                c.days = 30;
                a.coupons.add(ready(c));
                b.remark = "充值成功，赠送" + money(c.couponPrce) + "元优惠券";
            }
        }
    }

    private double due(Order o, List<Coupon> cs) {
        if (cs == null) return -1;
        double sum = 0;
        for (Coupon c : cs) sum += c.couponPrce;
        return cs.isEmpty() ? o.orderTotal : sum < o.orderTotal ? round(o.orderTotal - sum) : -1;
    }

    private List<Coupon> pick(Account a, String ids) {
        List<Coupon> out = new ArrayList<>();
        if (a == null || empty(ids)) return out;
        for (String id : ids.split(",")) {
            if (id.isEmpty()) continue;
            Coupon hit = null;
            for (Coupon c : usable(a)) if (c.id.equals(id) && !out.contains(c)) hit = c;
            if (hit == null) return null;
            out.add(hit);
        }
        return out;
    }

    private static String alipay(String number, double amount, String subject) {
        try {
            // The string has no sign or sign_type field, which an Alipay app-pay order string
            // carries, so the Alipay SDK cannot verify it.
            return "app_id=carwash&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + number + "&total_amount=" + money(amount)
                    + "&subject=" + URLEncoder.encode(subject, "UTF-8") + "&timestamp=" + URLEncoder.encode(now(TIME), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, Object> wx(String number) {
        // The "sign" value is fixed, not a signature computed over these fields as WeChat Pay
        // requires, so only a client that skips the check accepts it.
        return map("appid", "wxcarwash", "partnerid", "1900000001", "prepayid", "wx" + number, "package", "Sign=WXPay",
                "noncestr", number, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
    }

    // ---- state ----

    private void prepare(Account a) {
        if (a.coupons == null) a.coupons = gson.fromJson(arr("registrationCoupons"), new TypeToken<List<Coupon>>() { }.getType());
        for (Coupon c : a.coupons) ready(c);
    }

    private Coupon ready(Coupon c) {
        c.id = next();
        c.validity = LocalDate.now().plusDays(c.days).toString();
        return c;
    }

    private Card grant(Account a, JsonObject sale) {
        Card c = new Card();
        c.itemName = str(sale, "itemName");
        c.numberTimesRemaining = sale.get("numberTimes").getAsInt();
        c.validity = LocalDateTime.now().plusDays(sale.get("validityDays").getAsInt()).format(DateTimeFormatter.ofPattern(TIME));
        a.cards.add(c);
        return c;
    }

    private Bill newBill(Account a, String kind, double total) {
        Bill b = new Bill();
        b.id = next();
        b.orderNumber = number();
        b.accountId = a.id;
        b.kind = kind;
        b.orderTotal = total;
        bills.add(b);
        return b;
    }

    private void spend(String accountId, String item, double total) {
        spending.add(map("accountId", accountId, "itemName", item, "orderTotal", total, "orderTime", now(TIME)));
    }

    private List<Coupon> usable(Account a) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : a.coupons) if (!c.used && !expired(c)) out.add(c);
        return out;
    }

    private static boolean expired(Coupon c) {
        return LocalDate.parse(c.validity).isBefore(LocalDate.now());
    }

    private Account acc(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts) if (a.mobilePhone.equals(phone)) return a;
        return null;
    }

    private boolean useCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private static Vehicle vehicle(Account a, String id) {
        for (Vehicle v : a.vehicles) if (v.id.equals(id)) return v;
        return null;
    }

    private Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    private Order byNumber(String number) {
        for (Order o : orders) if (o.orderNumber.equals(number)) return o;
        return null;
    }

    private Order unpaid(Account a) {
        for (Order o : orders) if (o.accountId.equals(a.id) && "1".equals(o.orderState)) return o;
        return null;
    }

    private Bill bill(String number, String id) {
        for (Bill b : bills) if (b.orderNumber.equals(number) || b.id.equals(id)) return b;
        return null;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private String number() {
        return now("yyyyMMddHHmmss") + (++seq);
    }

    // ---- catalogue ----

    private JsonArray arr(String key) {
        return cat.getAsJsonArray(key);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : arr(list)) if (value != null && value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject project(String id) {
        JsonObject pk = find("features", "id", id);
        return pk != null ? pk : find("groups", "id", id);
    }

    private Double price(String projectId, String typeId) {
        JsonObject pk = project(projectId);
        JsonObject prices = pk == null ? null : pk.getAsJsonObject("prices");
        return prices == null || typeId == null || !prices.has(typeId) ? null : prices.get(typeId).getAsDouble();
    }

    private static boolean offers(JsonObject area, String projectId) {
        return projectId != null && area.getAsJsonArray("projects").contains(new JsonPrimitive(projectId));
    }

    // The area whose code is given as the longitude, or whose fence holds the point.
    private JsonObject area(String lon, String lat) {
        JsonObject byCode = find("areas", "areaCode", lon);
        if (byCode != null) return byCode;
        double x = num(lon), y = num(lat);
        for (JsonElement e : arr("areas")) {
            JsonArray fence = e.getAsJsonObject().getAsJsonArray("fence");
            boolean in = false;
            for (int i = 0, j = fence.size() - 1; i < fence.size(); j = i++) {
                double xi = lon(fence.get(i)), yi = lat(fence.get(i)), xj = lon(fence.get(j)), yj = lat(fence.get(j));
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
            }
            if (in) return e.getAsJsonObject();
        }
        return null;
    }

    private static double lon(JsonElement pt) {
        return pt.getAsJsonArray().get(0).getAsDouble();
    }

    private static double lat(JsonElement pt) {
        return pt.getAsJsonArray().get(1).getAsDouble();
    }

    private static double meters(double lon1, double lat1, double lon2, double lat2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---- small helpers ----

    private static String str(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String or(String s, String other) {
        return empty(s) ? other : s;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return BigDecimal.valueOf(round(d)).stripTrailingZeros().toPlainString();
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
