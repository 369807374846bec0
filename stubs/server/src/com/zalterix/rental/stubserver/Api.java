package com.zalterix.rental.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.zalterix.rental.stubserver.StubServer.*;

/** The stand-in server's calls (paths under rentcar/opn/api/v1/) and the rules behind them. */
final class Api {
    static final int PAGE = 10;
    static final String[] CAR_STATUS = {"", "未支付", "已支付", "退款中", "已退还(原路)", "已退还(线下)", "逾期已处理", "逾期未处理"};
    final StubServer s;
    final Random random = new Random();

    Api(StubServer s) {
        this.s = s;
        account();
        system();
        cars();
        orders();
        deposits();
        contracts();
        others();
    }

    private void on(String path, Route r) {
        s.routes.put(path, r);
    }

    private void open(String path, Route r) {
        s.open.add(path);
        on(path, r);
    }

    // ---- account ----

    private void account() {
        open("account/login", r -> {
            JSONObject st = first("staff", x -> r.need("account").equals(x.getString("account")));
            if (st == null || !st.getString("password").equals(r.need("password"))) throw err(30001, "账号或密码错误");
            if (st.getBooleanValue("disabled")) throw err(30013, "该账号已被停用，请联系客服");
            return login(st);
        });
        open("account/sendSmsCode", r -> sms("bind", mobile(r)));
        open("account/bindMobile", r -> {
            String m = mobile(r);
            code("bind", m, r.need("identifyCode"));
            JSONObject st = r.get("openId") != null ? first("staff", x -> r.get("openId").equals(x.getString("openId"))) : r.me;
            if (st == null) throw err(30002, "未找到该微信对应的员工账号，请联系客服");
            if (first("staff", x -> m.equals(x.getString("mobile")) && x != st) != null) {
                throw err(30002, "该手机号已绑定其他账号，请联系客服");
            }
            st.put("mobile", m);
            return login(st);
        });
        open("account/forgetPwd/sendCode", r -> {
            staffOf(r);
            return sms("pwd", r.need("mobile"));
        });
        open("account/forgetPwd/verify", r -> {
            staffOf(r);
            code("pwd", r.need("mobile"), r.need("verificationCode"));
            s.verified.add(r.need("account") + "|" + r.need("mobile"));
            return "验证成功";
        });
        open("account/forgetPwd/reset", r -> {
            JSONObject st = staffOf(r);
            if (!s.verified.remove(r.need("account") + "|" + r.need("mobile"))) throw err(30005, "请先验证手机号");
            if (!r.need("newPassword").matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                throw err(10002, "密码须为6-16位字母和数字组合");
            }
            st.put("password", r.need("newPassword"));
            s.tokens.values().removeIf(id(st)::equals);
            return "密码已重置";
        });
        on("account/logout", r -> {
            s.tokens.remove(r.token);
            return "已退出登录";
        });
    }

    private JSONObject login(JSONObject st) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, id(st));
        return user(st, token);
    }

    private JSONObject user(JSONObject st, String token) {
        JSONObject store = get("stores", st.getString("storeId"));
        return obj("id", id(st), "token", token, "account", st.getString("account"), "appid", st.getString("openId"),
                "userName", st.getString("name"), "mobile", st.getString("mobile"), "storeId", id(store),
                "storeName", store.getString("name"));
    }

    private String mobile(Req r) {
        if (!r.need("mobile").matches("1\\d{10}")) throw err(10002, "手机号格式不正确");
        return r.need("mobile");
    }

    private String sms(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(purpose + ":" + mobile, code);
        s.lastSms.put(mobile, code);
        return "验证码已发送";
    }

    private void code(String purpose, String mobile, String code) {
        if (!code.equals(s.codes.get(purpose + ":" + mobile))) throw err(30003, "验证码错误或已失效");
        s.codes.remove(purpose + ":" + mobile);
    }

    private JSONObject staffOf(Req r) {
        JSONObject st = first("staff", x -> r.need("account").equals(x.getString("account")));
        if (st == null || !r.need("mobile").equals(st.getString("mobile"))) throw err(30004, "账号与手机号不匹配");
        return st;
    }

    // ---- system, files ----

    private void system() {
        open("system/checkVersion", r -> {
            JSONObject v = s.db.getJSONObject("version");
            String cur = r.get("version") == null ? "0" : r.get("version");
            boolean need = compareVersions(cur, v.getString("no")) < 0;
            return obj("isNeed", need ? 1 : 0, "isForce", need && compareVersions(cur, v.getString("minNo")) < 0 ? 1 : 0,
                    "no", v.getString("no"), "title", v.getString("title"), "content", v.getString("content"),
                    "url", s.url(v.getString("apk")));
        });
        open("system/customerServices", r -> all("customerServices"));
        open("system/commonProblems", r -> pages("faqs", "faq"));
        open("system/protocols", r -> pages("agreements", "agreement"));
        open("system/config", r -> s.db.getJSONObject("config"));
        on("file/upload", r -> {
            if (r.file == null) throw err(10001, "缺少文件");
            String name = r.fileName == null ? "" : r.fileName;
            String rel = "upload/" + ++s.seq + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            s.files.put(rel, r.file);
            return s.url(rel);
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JSONArray pages(String coll, String kind) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all(coll).size(); i++) {
            out.add(obj("title", all(coll).getJSONObject(i).getString("title"), "url", s.url("page/" + kind + "-" + (i + 1) + ".html")));
        }
        return out;
    }

    /** Files made on demand: placeholder pictures, FAQ/agreement/promotion pages, posters, template PDFs. */
    byte[] file(String rel) {
        String[] p = rel.replaceAll("\\.\\w+$", "").split("[/-]", 3);
        try {
            switch (p[0]) {
                case "img": return png(rel);
                case "promo": return png(promotionUrl(p[2]));
                case "contract":
                    JSONObject t = get("templates", p[2]);
                    return t == null ? null : pdf(templateLines(t, t.getJSONObject("fieldInfo")));
                case "page":
                    if (p[1].equals("promo")) {
                        JSONObject st = get("staff", p[2]);
                        return html("扫码租车", "<p>推广人：" + st.getString("name") + "</p><img src=\"../promo/poster-" + p[2] + ".png\">");
                    }
                    JSONObject page = all(p[1].equals("faq") ? "faqs" : "agreements").getJSONObject(Integer.parseInt(p[2]) - 1);
                    return html(page.getString("title"), "<p>" + page.getString("content") + "</p>");
                default: return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- cities, stores, cars ----

    private void cars() {
        on("area/openCities", r -> {
            Map<String, JSONArray> groups = new TreeMap<>();
            JSONArray hot = new JSONArray();
            rows("cities").forEach(c -> {
                JSONObject city = obj("id", id(c), "name", c.getString("name"), "adCode", id(c));
                groups.computeIfAbsent(c.getString("letter"), k -> new JSONArray()).add(city);
                if (c.getBooleanValue("hot")) hot.add(city);
            });
            JSONObject map = new JSONObject(true);
            map.putAll(groups);
            return obj("opnOperateAreaMap", map, "hotOpnOperateAreas", hot);
        });
        on("store/list", r -> {
            Map<String, JSONArray> districts = new LinkedHashMap<>();
            stores(r).forEach(st -> districts.computeIfAbsent(st.getString("district"), k -> new JSONArray()).add(st));
            JSONArray out = new JSONArray();
            districts.forEach((d, list) -> out.add(obj("district", d, "index", String.valueOf(out.size()), "storeStationList", list)));
            return out;
        });
        on("store/search", r -> stores(r).sorted(Comparator.comparingDouble(st -> st.getDoubleValue("distance"))).collect(toArray()));
        on("store/mine", r -> store(get("stores", r.me.getString("storeId")), 0, 0));
        on("car/brandModels", r -> brandModels(null));
        on("car/brandModelList", r -> {
            String store = r.get("storeId") != null ? r.get("storeId") : r.me.getString("storeId");
            List<JSONObject> list = rows("models")
                    .filter(m -> r.get("brandId") == null || r.get("brandId").equals(m.getString("brandId")))
                    .filter(m -> r.get("brandModelId") == null || r.get("brandModelId").equals(id(m)))
                    .collect(Collectors.toList());
            return page(r, list, m -> obj("brandModelId", id(m), "picUrl", s.url(m.getString("pic")),
                    "brandModelName", modelName(m), "transKey", m.getString("transKey"), "seats", m.getIntValue("seats"),
                    "engineCapacity", m.getString("engineCapacity"), "quantity", freeVehicles(store, id(m)).count(),
                    "storeList", new JSONArray()), "sysBrandModelVO");
        });
        on("car/shareQrCode", r -> {
            JSONObject m = must("models", r.need("brandModelId"), "车型");
            return obj("base64", base64(png("brandModel:" + id(m) + ";sharer:" + me(r))));
        });
        on("order/brandModels", r -> brandModels(order(r).getString("pickStoreId")));
        on("order/vehicles", r -> {
            JSONObject m = must("models", r.need("modelId"), "车型");
            if (r.get("brandId") != null && !r.get("brandId").equals(m.getString("brandId"))) return new JSONArray();
            return freeVehicles(r.need("storeId"), id(m)).map(v -> obj("vehicleId", id(v),
                    "vehicleNo", v.getString("no"), "brandModelName", modelName(m), "transKey", m.getString("transKey"),
                    "gasoKey", m.getString("gasoKey"), "engineCapacity", m.getString("engineCapacity"),
                    "picUrl", s.url(m.getString("pic")))).collect(toArray());
        });
    }

    private Stream<JSONObject> stores(Req r) {
        double lat = r.num("lat"), lng = r.num("lng");
        return rows("stores").filter(st -> r.get("cityAdcode") == null || r.get("cityAdcode").equals(st.getString("cityId")))
                .map(st -> store(st, lat, lng));
    }

    /** StoreBean; distance in km from (lat, lng) unless that is 0,0. */
    private JSONObject store(JSONObject st, double lat, double lng) {
        double la = st.getDoubleValue("lat"), ln = st.getDoubleValue("lng");
        double km = lat == 0 && lng == 0 ? 0 : 6371 * 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(la - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.pow(Math.sin(Math.toRadians(ln - lng) / 2), 2)));
        return obj("storeId", id(st), "name", st.getString("name"), "storeName", st.getString("name"),
                "address", st.getString("address"), "lat", la, "lng", ln, "city", get("cities", st.getString("cityId")).getString("name"),
                "cityAdcode", st.getString("cityId"), "addressType", st.getIntValue("addressType"), "franchiseeName", st.getString("franchiseeName"),
                "openTime", st.getString("openTime"), "closeTime", st.getString("closeTime"), "storePhone", st.getString("storePhone"), "district", st.getString("district"),
                "distance", Math.round(km * 100) / 100.0);
    }

    /** Brands with their models; with a store, only models that have a free vehicle there. */
    private JSONArray brandModels(String storeId) {
        JSONArray out = new JSONArray();
        rows("brands").forEach(b -> {
            JSONArray models = rows("models").filter(m -> id(b).equals(m.getString("brandId")))
                    .filter(m -> storeId == null || freeVehicles(storeId, id(m)).count() > 0)
                    .map(m -> obj("modelId", id(m), "modelName", m.getString("name"), "parentId", id(b)))
                    .collect(toArray());
            if (!models.isEmpty()) {
                out.add(obj("brandId", id(b), "brandName", b.getString("name"), "picUrl", s.url(b.getString("pic")),
                        "storeId", storeId, "brandModels", models));
            }
        });
        return out;
    }

    private Stream<JSONObject> freeVehicles(String storeId, String modelId) {
        return rows("vehicles").filter(v -> storeId.equals(v.getString("storeId")) && modelId.equals(v.getString("modelId"))
                && !v.getBooleanValue("rented"));
    }

    private String modelName(JSONObject m) {
        return get("brands", m.getString("brandId")).getString("name") + " " + m.getString("name");
    }

    // ---- orders ----

    private void orders() {
        rows("orders").forEach(this::normalize);
        on("order/fareDetail", r -> draft(r).getJSONObject("fare"));
        on("order/submit", r -> {
            double price = r.num("fixedPrice");
            if (!(price > 0)) throw err(10002, "请输入正确的订单价格");
            JSONObject o = draft(r);
            JSONObject f = o.getJSONObject("fare");
            double quoted = f.getDoubleValue("totalFee");
            if (Math.abs(price - quoted) > 0.005) line(f, "一口价调整", "报价" + money(quoted) + "元", price - quoted, price < quoted);
            f.putAll(obj("totalFee", price, "waitPayFee", price));
            String id = String.valueOf(++s.seq);
            o.putAll(obj("id", id, "serialNum", "ZX" + s.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + id,
                    "createTime", now(), "orderStatus", 10, "payStatus", 100, "sharer", me(r),
                    "memberInfo", obj("userName", "待客户确认", "mobile", "")));
            normalize(o);
            all("orders").add(o);
            return obj("base64", base64(png("order:" + o.getString("serialNum"))));
        });
        on("order/list", r -> {
            Stream<JSONObject> os = storeOrders(r.me);
            String mobile = r.get("mobile"), status = r.get("orderStatus"), types = r.get("deliverType"), fare = r.get("fareStatus");
            if (mobile != null) os = os.filter(o -> mobile.equals(o.getJSONObject("memberInfo").getString("mobile")));
            if (r.get("keyWord") != null) os = os.filter(o -> matches(o, r.get("keyWord")));
            if (status != null) os = os.filter(o -> status.equals(o.getString("orderStatus")));
            if (types != null) os = os.filter(o -> Arrays.asList(types.split(",")).contains(o.getString("deliverType")));
            if (fare != null) os = os.filter(o -> fare.equals(o.getString("fareStatus")));
            String by = "2".equals(r.get("order")) ? "pickTime" : "createTime";
            return orderPage(r, os.sorted(Comparator.comparing((JSONObject o) -> o.getString(by)).reversed()));
        });
        on("order/unservicedList", r -> orderPage(r, storeOrders(r.me).filter(o -> o.getString("staffId") == null
                && o.getIntValue("orderStatus") != 50 && matches(o, r.get("input"))).sorted(newestFirst())));
        on("order/myList", r -> orderPage(r, rows("orders").filter(o -> me(r).equals(o.getString("staffId"))
                && matches(o, r.get("input")) && (r.get("serviceStatus") == null || r.get("serviceStatus").equals(group(o))))
                .sorted(newestFirst())));
        on("order/detail", r -> bean(order(r), r.me));
        step("order/startService", "操作成功", (o, r) -> {
            if (o.getString("staffId") != null) throw err(10004, "该订单已有服务人员");
            assign(o, r.me);
        });
        step("order/confirmPay", "操作成功", (o, r) -> {
            manual(o);
            mine(o, r);
            fare(o).putAll(obj("alreadyPayFee", fare(o).getDoubleValue("totalFee"), "waitPayFee", 0.0));
            o.putAll(obj("payStatus", 200, "orderStatus", 20));
            fareStatus(o);
        }, 10);
        on("order/aliBarcode", r -> {
            JSONObject o = order(r);
            state(o, 20);
            if (dep(o, 1).getIntValue("depositStatus") != 1) throw err(10004, "车辆押金已支付");
            if (o.getIntValue("sourceType") == 1 || !o.getJSONArray("supportPayment").contains(4)) throw err(10004, "该订单不支持芝麻免押");
            String value = s.getBaseUrl() + "__sim/aliPay?orderId=" + id(o), rel = "ali/" + id(o) + ".png";
            s.files.put(rel, png(value));
            o.put("aliBarcode", true);
            return obj("codeType", "qrcode", "codeUrl", s.url(rel), "codeValue", value);
        });
        on("order/aliResult", r -> {
            if (!order(r).getBooleanValue("aliAuthorized")) throw err(40001, "免押尚未完成");
            return "免押成功";
        });
        step("order/takeCar", "办理成功", (o, r) -> {
            if (dep(o, 1).getIntValue("depositStatus") != 2) throw err(10004, "请先收取车辆押金");
            JSONObject v = must("vehicles", r.get("vehicleId") != null ? r.get("vehicleId") : o.getString("vehicleId"), "车辆");
            if (v.getBooleanValue("rented")) throw err(10004, "该车辆已出租");
            if (!v.getString("storeId").equals(o.getString("pickStoreId"))) throw err(10004, "该车辆不在取车门店");
            v.put("rented", true);
            o.putAll(obj("vehicleId", id(v), "actualPickTime", now(), "pickImg", check(r), "orderStatus", 30));
        }, 20);
        step("order/recordReturnTime", "操作成功", (o, r) -> {
            if (o.getString("actualReturnTime") != null) throw err(10004, "已记录还车时间");
            o.put("actualReturnTime", now());
        }, 30);
        on("order/returnFare", r -> returnFare(order(r)));
        step("order/returnCar", "办理成功", (o, r) -> {
            returnFare(o);
            int code = (int) r.num("orderCode");
            double amount = r.num("amount"), other = r.num("otherFee");
            if (amount < 0 || other < 0) throw err(10002, "金额不能为负数");
            boolean add = "add".equals(r.get("option"));
            if (code == 1012 && amount > 0) charge(fare(o), "超时费用", "超时还车", amount, true);
            if (code == 1013 && amount > 0) charge(fare(o), "提前还车退款", "提前还车", amount, false);
            if (other > 0) charge(fare(o), "其他费用", add ? "补收" : "退还", other, add);
            free(o);
            o.putAll(obj("returnImg", check(r), "orderStatus", 40));
            settle(o);
        }, 30);
        step("order/confirmMakeupFare", "操作成功", (o, r) -> {
            manual(o);
            if (fare(o).getDoubleValue("waitPayFee") <= 0) throw err(10004, "没有待补缴的费用");
            settleFee(o, "waitPayFee", "alreadyPayFee");
        }, 40);
        step("order/confirmRefundFare", "操作成功", (o, r) -> {
            manual(o);
            if (o.getIntValue("payStatus") != 200 || fare(o).getDoubleValue("waitRefundFee") <= 0) throw err(10004, "没有待退还的费用");
            settleFee(o, "waitRefundFee", "alreadyRefundFee");
        }, 40, 50);
        step("order/confirmSettlement", "操作成功", (o, r) -> {
            if (dep(o, 2).getIntValue("depositStatus") == 2) refund(dep(o, 2), "违章押金");
            o.put("orderStatus", 50);
        }, 60);
        step("order/cancel", "取消成功", (o, r) -> {
            if (!r.need("orderStatus").equals(o.getString("orderStatus"))) throw err(10004, "订单状态已变化，请刷新后重试");
            double fee = r.num("cancelFee"), paid = fare(o).getDoubleValue("alreadyPayFee");
            if (fee < 0 || fee > paid) throw err(10002, "取消费用不能超过已付金额" + money(paid));
            line(fare(o), "取消费用", r.get("cancelReason"), fee, false);
            fare(o).putAll(obj("waitPayFee", 0.0, "waitRefundFee", paid - fee));
            for (int t = 1; t <= 2; t++) if (dep(o, t).getIntValue("depositStatus") == 2) refund(dep(o, t), t == 1 ? "车辆押金" : "违章押金");
            if (o.getIntValue("orderStatus") == 30) free(o);
            o.putAll(obj("cancelReason", r.get("cancelReason") == null ? "" : r.get("cancelReason"), "orderStatus", 50));
            fareStatus(o);
        }, 10, 20, 30);
        on("order/checkCarInfo", r -> {
            JSONObject o = order(r);
            return obj("pickImg", checkUrls(o.getJSONObject("pickImg")), "returnImg", checkUrls(o.getJSONObject("returnImg")));
        });
        on("order/staffList", r -> {
            JSONObject o = order(r);
            String store = o.getString("pickStoreId");
            return obj("storeName", get("stores", store).getString("name"), "staffList", rows("staff")
                    .filter(x -> store.equals(x.getString("storeId")) && !x.getBooleanValue("disabled")).map(this::staff).collect(toArray()));
        });
        step("order/changeStaff", "更换成功", (o, r) -> {
            mine(o, r);
            JSONObject to = must("staff", r.need("staffId"), "员工");
            if (!to.getString("storeId").equals(o.getString("pickStoreId")) || to == r.me) throw err(10002, "请选择本门店的其他员工");
            if (r.get("remark") != null && r.get("remark").length() > 100) throw err(10002, "备注不能超过100字");
            assign(o, to);
        }, 10, 20, 30, 40, 60);
    }

    interface Step {
        void run(JSONObject order, Req r);
    }

    /** A write on the order named by orderId, allowed in the given states (none given: any); answers `done`. */
    private void step(String path, String done, Step body, int... states) {
        on(path, r -> {
            JSONObject o = order(r);
            if (states.length > 0) state(o, states);
            body.run(o, r);
            return done;
        });
    }

    private static JSONObject fare(JSONObject o) {
        return o.getJSONObject("fare");
    }

    /** Moves an open amount (waitPayFee / waitRefundFee) into its done counterpart. */
    private void settleFee(JSONObject o, String open, String done) {
        fare(o).putAll(obj(done, fare(o).getDoubleValue(done) + fare(o).getDoubleValue(open), open, 0.0));
        settle(o);
    }

    private void free(JSONObject o) {
        JSONObject v = get("vehicles", o.getString("vehicleId"));
        if (v != null) v.put("rented", false);
    }

    /** Fills what the seed (or order/submit) leaves out: deposits from the model, the quote, defaults. */
    private void normalize(JSONObject o) {
        JSONObject m = get("models", o.getString("brandModelId"));
        String pay = o.getIntValue("orderStatus") == 10 ? "100" : "200";
        Object[] defaults = {"serialNum", "ZX2024" + id(o), "source", "5", "sourceType", 3, "supportPayment", new JSONArray(new ArrayList<>(List.of(1, 4))),
                "returnStoreId", o.getString("pickStoreId"), "deliverType", 4, "pickAddressType", 1, "returnAddressType", 1,
                "payStatus", Integer.parseInt(pay), "historyStaff", new JSONArray()};
        for (int i = 0; i < defaults.length; i += 2) o.putIfAbsent((String) defaults[i], defaults[i + 1]);
        if (o.getString("staffId") != null && o.getJSONArray("historyStaff").isEmpty()) o.getJSONArray("historyStaff").add(o.getString("staffId"));
        for (String k : new String[]{"carDeposit", "violationDeposit"}) {
            JSONObject d = o.containsKey(k) ? o.getJSONObject(k) : new JSONObject(true);
            o.put(k, d);
            Object[] dd = {"amount", m.getDoubleValue(k), "depositStatus", 1, "payType", 0, "log", new JSONArray(), "deductions", new JSONArray()};
            for (int i = 0; i < dd.length; i += 2) d.putIfAbsent((String) dd[i], dd[i + 1]);
            if (d.getIntValue("depositStatus") != 1 && d.getJSONArray("log").isEmpty()) {
                log(d, d.getIntValue("payType") == 4 ? "芝麻免押授权" : "支付押金", d.getDoubleValue("amount"), o.getString("createTime"));
            }
        }
        int legs = (o.getIntValue("pickAddressType") == 3 ? 1 : 0) + (o.getIntValue("returnAddressType") == 3 ? 1 : 0);
        JSONObject f = quote(m, o.getString("pickTime"), o.getString("returnTime"), legs);
        if (o.getIntValue("payStatus") == 200) f.putAll(obj("alreadyPayFee", f.getDoubleValue("totalFee"), "waitPayFee", 0.0));
        if (o.containsKey("fare")) f.putAll(o.getJSONObject("fare"));
        o.put("fare", f);
        // seed "charges": [[title, amount]] decided at return or cancel; > 0 to pay, < 0 to refund
        for (Object c : o.containsKey("charges") ? o.getJSONArray("charges") : new JSONArray()) {
            JSONArray ch = (JSONArray) c;
            charge(f, ch.getString(0), "", Math.abs(ch.getDoubleValue(1)), ch.getDoubleValue(1) > 0);
        }
        if (!o.containsKey("fareStatus")) fareStatus(o);
    }

    /** The order an order/fareDetail or order/submit request describes (not stored). */
    private JSONObject draft(Req r) {
        JSONObject m = must("models", r.need("brandModelId"), "车型");
        LocalDateTime take = time(r.need("takeTime")), back = time(r.need("backTime"));
        if (!back.isAfter(take)) throw err(10002, "还车时间须晚于取车时间");
        String pickStore = r.get("pickStoreStationId") != null ? r.get("pickStoreStationId") : r.me.getString("storeId");
        must("stores", pickStore, "门店");
        JSONObject o = obj("brandModelId", id(m), "pickTime", TIME.format(take), "returnTime", TIME.format(back),
                "pickStoreId", pickStore);
        int pickType, returnType;
        if ("1".equals(r.get("deliverType"))) {
            pickType = returnType = 3;
            o.putAll(obj("returnStoreId", pickStore, "pickAddress", r.need("pickAddress"), "pickLat", r.num("pickLat"), "pickLng", r.num("pickLng"),
                    "returnAddress", r.need("returnAddress"), "returnLat", r.num("returnLat"), "returnLng", r.num("returnLng")));
        } else {
            o.put("returnStoreId", must("stores", r.get("returnStoreStationId") != null ? r.get("returnStoreStationId") : pickStore, "还车门店").getString("id"));
            pickType = r.get("pickAddressType") == null ? 1 : (int) r.num("pickAddressType");
            returnType = r.get("returnAddressType") == null ? 1 : (int) r.num("returnAddressType");
        }
        o.putAll(obj("pickAddressType", pickType, "returnAddressType", returnType,
                "deliverType", pickType == 3 ? (returnType == 3 ? 1 : 2) : (returnType == 3 ? 3 : 4)));
        o.put("fare", quote(m, o.getString("pickTime"), o.getString("returnTime"), (pickType == 3 ? 1 : 0) + (returnType == 3 ? 1 : 0)));
        return o;
    }

    private JSONObject quote(JSONObject m, String take, String back, int doorLegs) {
        double days = days(hours(take, back));
        JSONObject f = obj("totalFee", 0.0, "alreadyPayFee", 0.0, "waitPayFee", 0.0, "alreadyRefundFee", 0.0,
                "waitRefundFee", 0.0, "couponFee", 0.0, "fareDetailList", new JSONArray());
        line(f, "车辆租金", money(m.getDoubleValue("rent")) + "元/天×" + fmt(days) + "天", m.getDoubleValue("rent") * days, false);
        line(f, "基础服务费", money(m.getDoubleValue("service")) + "元/天×" + fmt(days) + "天", m.getDoubleValue("service") * days, false);
        line(f, "整备费", "每单", m.getDoubleValue("prepare"), false);
        if (doorLegs > 0) line(f, "上门送取费", doorLegs + "次", doorLegs * s.db.getJSONObject("settings").getDoubleValue("doorFee"), false);
        f.put("waitPayFee", f.getDoubleValue("totalFee"));
        return f;
    }

    /** Adds a fare line; amount counts into totalFee (negative amounts are shown red). */
    private void line(JSONObject f, String title, String describe, double amount, boolean red) {
        f.getJSONArray("fareDetailList").add(obj("title", title, "describe", describe, "amount", money(Math.abs(amount)), "red", red));
        f.put("totalFee", f.getDoubleValue("totalFee") + amount);
    }

    /** A charge (pay) or a refund decided at return. */
    private void charge(JSONObject f, String title, String describe, double amount, boolean pay) {
        line(f, title, describe, pay ? amount : -amount, !pay);
        String k = pay ? "waitPayFee" : "waitRefundFee";
        f.put(k, f.getDoubleValue(k) + amount);
    }

    private JSONObject returnFare(JSONObject o) {
        state(o, 30);
        if (o.getString("actualReturnTime") == null) throw err(10004, "请先记录还车时间");
        JSONObject f = o.getJSONObject("fare");
        double booked = days(hours(o.getString("pickTime"), o.getString("returnTime")));
        double used = days(hours(o.getString("actualPickTime") != null ? o.getString("actualPickTime") : o.getString("pickTime"),
                o.getString("actualReturnTime")));
        double total = Math.round(f.getDoubleValue("totalFee") / booked * used * 100) / 100.0, paid = f.getDoubleValue("alreadyPayFee");
        int code = used > booked ? 1012 : used < booked ? 1013 : 1011;
        return obj("actualReturnTime", o.getString("actualReturnTime"), "advanceFare", money(paid), "payAdvanceFare", money(paid),
                "couponFare", money(f.getDoubleValue("couponFee")), "orderCode", code,
                "orderCodeStr", code == 1011 ? "按时还车" : code == 1012 ? "超时还车" : "提前还车",
                "preTotalFare", money(total), "totalFare", money(total),
                "preDelayReturnFare", money(Math.max(0, total - paid)), "preReturnFare", money(Math.max(0, paid - total)));
    }

    private double hours(String from, String to) {
        return Duration.between(time(from), time(to)).toMinutes() / 60.0;
    }

    /** Whole days, +1 if the hours left exceed countTime, else +0.5 if any; at least 1. */
    private double days(double hours) {
        double countTime = Double.parseDouble(s.db.getJSONObject("config").getString("countTime"));
        int whole = (int) (hours / 24);
        double left = hours - whole * 24;
        return Math.max(1, whole + (left > countTime ? 1 : left > 0 ? 0.5 : 0));
    }

    private static String fmt(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private LocalDateTime time(String t) {
        try {
            return LocalDateTime.parse(t, TIME);
        } catch (DateTimeParseException e) {
            throw err(10002, "时间格式应为yyyy-MM-dd HH:mm:ss");
        }
    }

    private String now() {
        return TIME.format(s.now());
    }

    /** The OrderBean the app reads, as seen by `me`. */
    private JSONObject bean(JSONObject o, JSONObject me) {
        JSONObject b = new JSONObject(true);
        for (String k : new String[]{"id", "serialNum", "createTime", "pickTime", "returnTime", "actualPickTime", "actualReturnTime",
                "brandModelId", "orderStatus", "payStatus", "fareStatus", "deliverType", "pickAddressType", "returnAddressType",
                "cancelReason", "sharer", "source", "sourceType", "supportPayment"}) {
            b.put(k, o.get(k));
        }
        JSONObject m = get("models", o.getString("brandModelId")), v = get("vehicles", o.getString("vehicleId"));
        JSONObject car = dep(o, 1), vio = dep(o, 2), member = o.getJSONObject("memberInfo");
        JSONObject renter = o.containsKey("userInfo") ? o.getJSONObject("userInfo") : member;
        double booked = days(hours(o.getString("pickTime"), o.getString("returnTime")));
        b.putAll(obj("brandId", m.getString("brandId"), "brandModelName", modelName(m), "vehicleNo", v == null ? null : v.getString("no"),
                "pickStore", place(o, "pick"), "returnStore", place(o, "return"), "memberInfo", person(member), "userInfo", person(renter),
                "staff", staff(get("staff", o.getString("staffId"))),
                "historyStaff", o.getJSONArray("historyStaff").stream().map(id -> staff(get("staff", (String) id))).collect(toArray()),
                "isServiceStaff", me != null && id(me).equals(o.getString("staffId")) ? 1 : 0,
                "initEcontract", o.containsKey("taskId") ? 1 : 0,
                "hasInsurance", first("insurances", i -> id(o).equals(i.getString("orderId"))) != null,
                "carDeposit", deposit(car), "violationDeposit", deposit(vio),
                "totalDeposit", money(car.getDoubleValue("amount") + vio.getDoubleValue("amount")),
                "orderDetailFare", o.getJSONObject("fare"), "appointmentDays", fmt(booked),
                "appointmentHours", fmt(hours(o.getString("pickTime"), o.getString("returnTime")))));
        if (o.getString("actualPickTime") != null) {
            String end = o.getString("actualReturnTime") != null ? o.getString("actualReturnTime") : now();
            b.put("actualDays", fmt(days(hours(o.getString("actualPickTime"), end))));
            b.put("actualHours", fmt(Math.round(hours(o.getString("actualPickTime"), end))));
        }
        return b;
    }

    private JSONObject place(JSONObject o, String which) {
        String address = o.getString(which + "Address");
        if (address == null) return store(get("stores", o.getString(which + "StoreId")), 0, 0);
        return obj("storeId", o.getString(which + "StoreId"), "name", address, "storeName", address, "address", address,
                "lat", o.getDoubleValue(which + "Lat"), "lng", o.getDoubleValue(which + "Lng"), "addressType", 3);
    }

    private static JSONObject person(JSONObject p) {
        return obj("userName", p.getString("userName"), "username", p.getString("userName"), "mobile", p.getString("mobile"),
                "idCard", p.getString("idCard"));
    }

    private JSONObject staff(JSONObject st) {
        return st == null ? null : obj("id", id(st), "name", st.getString("name"), "mobile", st.getString("mobile"));
    }

    private JSONObject orderPage(Req r, Stream<JSONObject> orders) {
        return page(r, orders.collect(Collectors.toList()), o -> bean(o, r.me), "orderDetailVOS");
    }

    private Stream<JSONObject> storeOrders(JSONObject me) {
        return rows("orders").filter(o -> me.getString("storeId").equals(o.getString("pickStoreId")));
    }

    private static Comparator<JSONObject> newestFirst() {
        return Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed();
    }

    /** serviceStatus of an order: 1 待取车, 2 待还车, 3 待结算, 4 已完成. */
    private String group(JSONObject o) {
        int st = o.getIntValue("orderStatus");
        return st <= 20 ? "1" : st == 30 ? "2" : st == 50 ? "4" : "3";
    }

    private boolean matches(JSONObject o, String q) {
        if (q == null) return true;
        JSONObject v = get("vehicles", o.getString("vehicleId"));
        return Stream.of(o.getString("serialNum"), o.getJSONObject("memberInfo").getString("mobile"),
                o.getJSONObject("memberInfo").getString("userName"), v == null ? null : v.getString("no"))
                .anyMatch(x -> x != null && x.contains(q));
    }

    private JSONObject order(Req r) {
        return must("orders", r.need("orderId"), "订单");
    }

    private static void state(JSONObject o, int... allowed) {
        int st = o.getIntValue("orderStatus");
        if (Arrays.stream(allowed).anyMatch(a -> a == st)) return;
        if (st == 50 && o.getString("cancelReason") != null) throw err(10003, "订单已取消");
        throw err(10004, "当前订单状态不能进行该操作");
    }

    private static void manual(JSONObject o) {
        if (!"5".equals(o.getString("source"))) throw err(10004, "该订单不支持线下确认收款");
    }

    private static void mine(JSONObject o, Req r) {
        if (!me(r).equals(o.getString("staffId"))) throw err(10005, "您不是该订单的服务人员");
    }

    private void assign(JSONObject o, JSONObject st) {
        o.put("staffId", id(st));
        o.getJSONArray("historyStaff").add(id(st));
    }

    private static JSONObject check(Req r) {
        List<String> pics = r.get("picUrl") == null ? List.of() : Arrays.asList(r.get("picUrl").split(","));
        return obj("picUrl", new JSONArray(new ArrayList<>(pics)), "mileage", r.get("mileage"), "oil", r.get("oil"), "remark", r.get("remark"));
    }

    /** A check-car record with photo URLs the app can load: the seed keeps paths under files/, uploads are URLs already. */
    private JSONObject checkUrls(JSONObject c) {
        if (c == null) return null;
        JSONObject out = (JSONObject) c.clone();
        out.put("picUrl", c.getJSONArray("picUrl").stream().map(String::valueOf).map(u -> u.startsWith("http") ? u : s.url(u)).collect(toArray()));
        return out;
    }

    /** fareStatus 1 while something is to be paid or refunded, else 2; a returned order then moves 40 -> 60 once the car deposit is released. */
    private static void fareStatus(JSONObject o) {
        JSONObject f = o.getJSONObject("fare");
        o.put("fareStatus", f.getDoubleValue("waitPayFee") > 0.001 || f.getDoubleValue("waitRefundFee") > 0.001 ? 1 : 2);
    }

    private void settle(JSONObject o) {
        fareStatus(o);
        if (o.getIntValue("orderStatus") == 40 && o.getIntValue("fareStatus") == 2 && dep(o, 1).getIntValue("depositStatus") != 2) {
            o.put("orderStatus", 60);
        }
    }

    // ---- deposits ----

    private void deposits() {
        step("deposit/confirmCarDeposit", "操作成功", (o, r) -> pay(o, 1), 20);
        step("deposit/payViolationDeposit", "操作成功", (o, r) -> {
            manual(o);
            pay(o, 2);
        }, 40);
        step("deposit/refundCarDeposit", "操作成功", (o, r) -> release(o, 1, false), 40);
        step("deposit/refundViolationDeposit", "操作成功", (o, r) -> release(o, 2, false), 40);
        step("deposit/finishFreeDeposit", "操作成功", (o, r) -> release(o, 2, true), 40);
        on("deposit/canDeduct", r -> {
            JSONObject d = dep(order(r), type(r));
            return obj("amount", money(d.getDoubleValue("amount")), "canDeduct", money(canDeduct(d)));
        });
        step("deposit/applyDeduct", "办理成功", (o, r) -> deduct(o, r, 1), 40);
        step("deposit/deduct", "办理成功", (o, r) -> deduct(o, r, 2), 40);
        on("deposit/deductList", r -> {
            JSONObject o = order(r);
            JSONArray list = new JSONArray();
            for (int t = 1; t <= 2; t++) list.addAll(dep(o, t).getJSONArray("deductions"));
            list.sort(Comparator.comparing(x -> ((JSONObject) x).getString("createTime")).reversed());
            return obj("list", list);
        });
        on("deposit/detail", r -> {
            JSONObject d = dep(order(r), type(r));
            return obj("depositType", type(r), "allAmount", money(d.getDoubleValue("amount")), "depositStatus", deposit(d).getString("statusStr"),
                    "list", d.getJSONArray("log"));
        });
        step("deposit/complete", "操作成功", (o, r) -> {
            JSONObject d = dep(o, 1);
            double amount = r.num("deductions");
            if (amount < 0 || amount > canDeduct(d)) throw err(10002, "扣款金额超出可扣金额");
            if (amount > 0) addDeduction(o, d, 1, amount, 2, r.get("deductReason"), null);
            release(o, 1, false);
        }, 40);
    }

    private int type(Req r) {
        int t = (int) r.num("depositType");
        if (t != 1 && t != 2) throw err(10002, "押金类型错误");
        return t;
    }

    private static JSONObject dep(JSONObject o, int type) {
        return o.getJSONObject(type == 1 ? "carDeposit" : "violationDeposit");
    }

    /** DepositBean; payType 0 原路, 1 线下, 4 芝麻免押 (as supportPayment 4). */
    private static JSONObject deposit(JSONObject d) {
        int st = d.getIntValue("depositStatus"), pt = d.getIntValue("payType");
        return obj("amount", d.getDoubleValue("amount"), "depositStatus", st, "payType", pt,
                "statusStr", pt == 4 && st == 2 ? "已免押" : pt == 4 && st == 4 ? "已解除授权" : CAR_STATUS[st]);
    }

    private void pay(JSONObject o, int type) {
        JSONObject d = dep(o, type);
        if (d.getIntValue("depositStatus") != 1) throw err(10004, "押金已支付");
        d.putAll(obj("depositStatus", 2, "payType", 1));
        log(d, "线下支付押金", d.getDoubleValue("amount"), now());
    }

    private void release(JSONObject o, int type, boolean freeDeposit) {
        JSONObject d = dep(o, type);
        if (d.getIntValue("depositStatus") != 2 || (type == 2 && freeDeposit != (d.getIntValue("payType") == 4))) {
            throw err(10004, "押金当前状态不能进行该操作");
        }
        refund(d, type == 1 ? "车辆押金" : "违章押金");
        settle(o);
    }

    /** Gives back what approved deductions left: 4 (original route / free deposit released) or 5 (offline). */
    private void refund(JSONObject d, String what) {
        if (deducted(d, 1) > 0) throw err(10004, "有待审核的扣款申请");
        double back = d.getDoubleValue("amount") - deducted(d, 2);
        d.put("depositStatus", d.getIntValue("payType") == 1 ? 5 : 4);
        log(d, d.getIntValue("payType") == 4 ? "解除免押授权" : "退还" + what, back, now());
    }

    private static double deducted(JSONObject d, int status) {
        return d.getJSONArray("deductions").stream().map(x -> (JSONObject) x).filter(x -> x.getIntValue("status") == status)
                .mapToDouble(x -> x.getDoubleValue("amount")).sum();
    }

    private static double canDeduct(JSONObject d) {
        return d.getIntValue("depositStatus") != 2 ? 0 : d.getDoubleValue("amount") - deducted(d, 1) - deducted(d, 2);
    }

    /** mode 1: an application the back office reviews; mode 2: direct (sourceType 2 orders). */
    private void deduct(JSONObject o, Req r, int mode) {
        mine(o, r);
        if (o.getIntValue("fareStatus") != 2) throw err(10004, "请先结清订单费用");
        if (mode == 2 && o.getIntValue("sourceType") != 2) throw err(10004, "该订单不支持直接扣款");
        int t = type(r);
        double amount = r.num("amount");
        if (amount <= 0 || amount > canDeduct(dep(o, t)) + 0.001) throw err(10002, "扣款金额须大于0且不超过" + money(canDeduct(dep(o, t))));
        addDeduction(o, dep(o, t), t, amount, mode, r.get("remark"), r.get("picUrl"));
    }

    private void addDeduction(JSONObject o, JSONObject d, int type, double amount, int status, String remark, String pics) {
        d.getJSONArray("deductions").add(obj("id", "D" + ++s.seq, "depositType", type, "amount", money(amount), "status", status,
                "remark", remark, "picUrl", pics, "createTime", now()));
        if (status == 2) log(d, "扣除押金", amount, now());
    }

    private static void log(JSONObject d, String op, double amount, String time) {
        d.getJSONArray("log").add(obj("opCode", op, "amount", money(amount), "createTime", time));
    }

    void aliPay(String orderId) {
        JSONObject o = must("orders", orderId, "订单");
        if (!o.getBooleanValue("aliBarcode")) throw err(10004, "尚未生成免押二维码");
        for (int t = 1; t <= 2; t++) {
            JSONObject d = dep(o, t);
            if (d.getIntValue("depositStatus") == 1) {
                d.putAll(obj("depositStatus", 2, "payType", 4));
                log(d, "芝麻免押授权", d.getDoubleValue("amount"), now());
            }
        }
        o.put("aliAuthorized", true);
    }

    void review(String orderId, boolean approve) {
        JSONObject o = must("orders", orderId, "订单");
        for (int t = 1; t <= 2; t++) {
            for (Object x : dep(o, t).getJSONArray("deductions")) {
                JSONObject d = (JSONObject) x;
                if (d.getIntValue("status") != 1) continue;
                d.put("status", approve ? 2 : 3);
                if (approve) log(dep(o, t), "扣除押金", d.getDoubleValue("amount"), now());
                return;
            }
        }
        throw err(10004, "没有待审核的扣款");
    }

    // ---- e-contracts ----

    private void contracts() {
        on("econtract/templates", r -> rows("templates").filter(t -> r.get("keyword") == null || t.getString("name").contains(r.get("keyword")))
                .map(t -> obj("templateId", t.getLongValue("id"), "name", t.getString("name"), "url", s.url("contract/template-" + id(t) + ".pdf"),
                        "econtractTemplate", obj("fieldInfo", t.getJSONObject("fieldInfo").toJSONString(), "roleInfo", t.getJSONArray("roleInfo"))))
                .collect(toArray()));
        on("econtract/fillTemplate", r -> {
            JSONObject o = order(r), t = must("templates", r.need("templateId"), "合同模板");
            JSONObject st = get("stores", o.getString("pickStoreId")), renter = o.containsKey("userInfo") ? o.getJSONObject("userInfo") : o.getJSONObject("memberInfo");
            JSONArray roles = new JSONArray();
            for (Object x : t.getJSONArray("roleInfo")) {
                JSONObject role = (JSONObject) x;
                boolean company = "company".equals(role.getString("signId"));
                roles.add(obj("key", role.getString("key"), "signId", role.getString("signId"),
                        "name", company ? st.getString("franchiseeName") : renter.getString("userName"),
                        "mobile", company ? st.getString("storePhone") : renter.getString("mobile"),
                        "idNo", company ? st.getString("creditCode") : renter.getString("idCard")));
            }
            return obj("url", s.url(orderContract(o, t)), "roleInfos", roles);
        });
        on("econtract/initiateForOrder", r -> {
            JSONObject p = JSON.parseObject(r.need("initiateEcontract"));
            JSONObject o = must("orders", p.getString("orderId"), "订单"), t = must("templates", p.getString("templateId"), "合同模板");
            state(o, 30);
            mine(o, r);
            JSONObject task = task(p, t, r.me, orderContract(o, t));
            task.put("orderId", id(o));
            o.put("taskId", id(task));
            return "发起成功";
        });
        on("econtract/initiate", r -> {
            JSONObject p = JSON.parseObject(r.need("initiateEcontract"));
            JSONObject t = must("templates", p.getString("templateId"), "合同模板"), values = p.getJSONObject("field");
            for (String k : t.getJSONObject("fieldInfo").keySet()) {
                if (values == null || values.getString(k) == null || values.getString(k).isEmpty()) throw err(10002, "请填写" + t.getJSONObject("fieldInfo").getString(k));
            }
            String rel = "contract/task-" + (s.seq + 1) + ".pdf";
            s.files.put(rel, pdf(templateLines(t, values)));
            task(p, t, r.me, rel);
            return "发起成功";
        });
        on("econtract/list", r -> {
            String source = r.get("source"), kw = r.get("keyword"), status = r.get("status");
            List<JSONObject> list = rows("tasks").filter(t -> {
                boolean sent = me(r).equals(t.getString("sponsorId"));
                boolean got = t.getJSONArray("participants").stream().anyMatch(x -> r.me.getString("mobile") != null
                        && r.me.getString("mobile").equals(((JSONObject) x).getString("mobile")));
                return ("initiate".equals(source) ? sent : "receive".equals(source) ? got : sent || got)
                        && (kw == null || t.getString("theme").contains(kw))
                        && (status == null || Arrays.asList(status.split(",")).contains(t.getString("status")));
            }).sorted(newestFirst()).collect(Collectors.toList());
            return page(r, list, t -> task(t, r.me), "econtractTaskList");
        });
        on("econtract/withdraw", r -> {
            JSONObject t = must("tasks", r.need("taskId"), "合同");
            if (t.getIntValue("status") != 1 || !me(r).equals(t.getString("sponsorId"))) throw err(10004, "只有签署中的合同可由发起人撤回");
            t.putAll(obj("status", 2, "withdrawReason", r.need("reason")));
            return "已撤回";
        });
        on("econtract/orderContract", r -> {
            JSONObject o = order(r);
            if (o.getString("taskId") == null) throw err(20001, "该订单尚未发起合同");
            return task(get("tasks", o.getString("taskId")), r.me);
        });
    }

    private String orderContract(JSONObject o, JSONObject t) {
        String rel = "contract/order-" + id(o) + "-" + id(t) + ".pdf";
        JSONObject member = o.getJSONObject("memberInfo"), f = o.getJSONObject("fare");
        s.files.computeIfAbsent(rel, k -> pdf(List.of(t.getString("name"), "订单号：" + o.getString("serialNum"),
                "车型：" + modelName(get("models", o.getString("brandModelId"))), "承租人：" + member.getString("userName") + " " + member.getString("mobile"),
                "租期：" + o.getString("pickTime") + " 至 " + o.getString("returnTime"), "租金：" + money(f.getDoubleValue("totalFee")) + "元",
                t.getString("text"))));
        return rel;
    }

    private static List<String> templateLines(JSONObject t, JSONObject values) {
        List<String> lines = new ArrayList<>(List.of(t.getString("name"), t.getString("text")));
        t.getJSONObject("fieldInfo").forEach((k, label) -> lines.add(label + "：" + values.getString(k)));
        return lines;
    }

    private JSONObject task(JSONObject p, JSONObject t, JSONObject me, String rel) {
        JSONArray people = new JSONArray();
        for (Object x : p.getJSONArray("roleInfos")) {
            JSONObject role = (JSONObject) x;
            if (role.getString("name") == null || role.getString("idNo") == null) throw err(10002, "请完善签署人姓名和证件号");
            people.add(obj("name", role.getString("name"), "mobile", role.getString("mobile"), "idNo", role.getString("idNo"), "signStatus", 0));
        }
        String theme = p.getString("theme") == null || p.getString("theme").isEmpty() ? t.getString("name") : p.getString("theme");
        JSONObject task = obj("id", "T" + ++s.seq, "theme", theme, "templateId", id(t), "url", rel, "status", 1,
                "sponsorId", id(me), "createTime", now(), "participants", people);
        all("tasks").add(task);
        return task;
    }

    /** 2 for the sponsor, 4 (file withdrawn) for the participants. */
    private static int shownStatus(JSONObject t, JSONObject me) {
        return t.getIntValue("status") == 2 && !id(me).equals(t.getString("sponsorId")) ? 4 : t.getIntValue("status");
    }

    private JSONObject task(JSONObject t, JSONObject me) {
        JSONObject sponsor = get("staff", t.getString("sponsorId"));
        return obj("taskId", id(t), "theme", t.getString("theme"), "url", s.url(t.getString("url")), "status", shownStatus(t, me),
                "withdrawReason", t.getString("withdrawReason"), "sponsor", obj("name", sponsor.getString("name"), "createTime", t.getString("createTime")),
                "participants", t.getJSONArray("participants"));
    }

    void sign(String taskId, String mobile) {
        JSONObject t = must("tasks", taskId, "合同");
        if (t.getIntValue("status") != 1) throw err(10004, "合同不在签署中");
        JSONArray people = t.getJSONArray("participants");
        people.forEach(x -> {
            if (mobile == null || mobile.equals(((JSONObject) x).getString("mobile"))) ((JSONObject) x).put("signStatus", 1);
        });
        if (people.stream().allMatch(x -> ((JSONObject) x).getIntValue("signStatus") == 1)) t.put("status", 3);
    }

    // ---- insurance, messages, promotion ----

    private void others() {
        on("insurance/list", r -> {
            String orderId = id(order(r));
            return rows("insurances").filter(i -> orderId.equals(i.getString("orderId"))).map(i -> {
                JSONObject b = new JSONObject(true);
                b.putAll(i);
                b.put("statusStr", i.getIntValue("status") == 2 ? "已购买" : "可购买");
                return b;
            }).collect(toArray());
        });
        on("insurance/submit", r -> {
            JSONObject o = order(r), i = must("insurances", r.need("insuranceId"), "保险");
            if (!id(o).equals(i.getString("orderId")) || i.getIntValue("status") != 1) throw err(10004, "该保险不可购买");
            i.putAll(obj("status", 2, "information", r.get("information"), "buyTime", now(), "operator", r.me.getString("name")));
            return "购买成功";
        });
        on("message/list", r -> page(r, rows("messages").filter(m -> me(r).equals(m.getString("staffId")))
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("pushTime")).reversed()).collect(Collectors.toList()),
                m -> {
                    JSONObject b = new JSONObject(true);
                    b.putAll(m);
                    if (m.getString("linkUrl") != null) b.put("linkUrl", s.url(m.getString("linkUrl")));
                    return b;
                }, "messagePushLogVOS"));
        on("message/view", r -> {
            JSONObject m = get("messages", r.need("messageId"));
            if (m == null || !me(r).equals(m.getString("staffId"))) throw err(20001, "消息不存在");
            m.put("status", 1);
            return "ok";
        });
        on("message/unread", r -> String.valueOf(first("messages", m -> me(r).equals(m.getString("staffId"))
                && m.getIntValue("status") != 1) != null));
        on("promotion/info", r -> obj("name", r.me.getString("name"), "storeName", get("stores", r.me.getString("storeId")).getString("name"),
                "poster", s.url("promo/poster-" + me(r) + ".png"), "promotionUrl", promotionUrl(me(r)),
                "promotionOrderNum", rows("orders").filter(o -> me(r).equals(o.getString("sharer"))).count()));
        on("promotion/barcode", r -> base64(png(promotionUrl(me(r)))));
        on("promotion/orders", r -> {
            int tab = (int) r.num("orderStatus");
            return rows("orders").filter(o -> me(r).equals(o.getString("sharer"))).filter(o -> {
                int st = o.getIntValue("orderStatus");
                return tab == (st != 50 ? 1 : o.getString("cancelReason") == null ? 2 : 3);
            }).sorted(newestFirst()).map(o -> obj("serialNum", o.getString("serialNum"), "createTime", o.getString("createTime"),
                    "storeName", get("stores", o.getString("pickStoreId")).getString("name"),
                    "brandModelName", modelName(get("models", o.getString("brandModelId"))),
                    "orderFee", money(o.getJSONObject("fare").getDoubleValue("totalFee")))).collect(toArray());
        });
        on("promotion/users", r -> rows("promotedUsers").filter(u -> me(r).equals(u.getString("staffId")))
                .map(u -> obj("mobile", u.getString("mobile"), "expirationTime", u.getString("expirationTime"))).collect(toArray()));
    }

    private String promotionUrl(String staffId) {
        return s.url("page/promo-" + staffId + ".html");
    }

    // ---- state access ----

    static String id(JSONObject o) {
        return o.getString("id");
    }

    static String me(Req r) {
        return id(r.me);
    }

    JSONArray all(String coll) {
        return s.db.getJSONArray(coll);
    }

    Stream<JSONObject> rows(String coll) {
        return all(coll).stream().map(x -> (JSONObject) x);
    }

    JSONObject first(String coll, java.util.function.Predicate<JSONObject> p) {
        return rows(coll).filter(p).findFirst().orElse(null);
    }

    JSONObject get(String coll, String id) {
        return id == null ? null : first(coll, x -> id.equals(id(x)));
    }

    private JSONObject must(String coll, String id, String what) {
        JSONObject o = get(coll, id);
        if (o == null) throw err(20001, what + "不存在");
        return o;
    }

    private static java.util.stream.Collector<Object, ?, JSONArray> toArray() {
        return Collectors.toCollection(JSONArray::new);
    }

    /** One page: action=refresh starts at 0, action=loadMore at index; loadMoreIndex is the next start (never empty). */
    private static JSONObject page(Req r, List<JSONObject> rows, Function<JSONObject, JSONObject> view, String key) {
        int from = "loadMore".equals(r.get("action")) && r.get("index") != null && r.get("index").matches("\\d+") ? Integer.parseInt(r.get("index")) : 0;
        int to = Math.min(rows.size(), from + PAGE);
        JSONArray list = from < to ? rows.subList(from, to).stream().map(view).collect(toArray()) : new JSONArray();
        return obj(key, list, "loadMoreIndex", String.valueOf(Math.max(from, to)), "refreshIndex", "0");
    }
}
