// Stands in for the app's backend server (zjtc-park-app): one method per endpoint, working on the Store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Store.Car;
import server.Store.Coupon;
import server.Store.Fail;
import server.Store.Invoice;
import server.Store.InvoiceTitle;
import server.Store.Message;
import server.Store.MonthCard;
import server.Store.Park;
import server.Store.ParkRecord;
import server.Store.Prepared;
import server.Store.Reservation;
import server.Store.Trade;
import server.Store.User;

final class Api {

    static final String WX_APP_ID = "wx5tub0000000000a";
    static final String WX_PARTNER_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000000";
    private static final int AROUND_METRES = 10000;

    private final Store s;
    /** "http://host:port/" of the current request, for absolute picture and page links. */
    String base;
    /** msg of the current answer; null means the default. */
    String msg;

    Api(Store s) {
        this.s = s;
    }

    // ---- endpoints without a user (ignoreauthenticate/*)

    Object open(String[] seg, JsonObject in) {
        String name = seg.length > 1 ? seg[1] : "";
        switch (name) {
            case "checkRegisterPhone": {
                String phone = phone(seg, 2);
                if (s.userByPhone(phone) != null) {
                    throw new Fail("该手机号已注册");
                }
                msg = "该手机号可以注册";
                return null;
            }
            case "sendsmscode": {
                String phone = phone(seg, 2);
                String code = s.sendSms(phone);
                // The code only goes to this process's standard output; unlike a real SMS send, no
                // text message leaves the server, though the reply says it was sent.
                System.out.println("[stub-server] SMS to " + phone + ": " + code);
                msg = "验证码已发送至" + phone;
                return null;
            }
            case "verificationCode": {
                String phone = phone(seg, 2);
                if (!s.codeMatches(phone, arg(seg, 3))) {
                    throw new Fail("验证码错误");
                }
                msg = "验证成功";
                return null;
            }
            case "register": {
                String phone = phone(seg, 2);
                String pwd = password(arg(seg, 3));
                if (s.userByPhone(phone) != null) {
                    throw new Fail("该手机号已注册");
                }
                if (!s.codeMatches(phone, arg(seg, 4))) {
                    throw new Fail("验证码错误");
                }
                s.smsCodes.remove(phone);
                s.createUser(phone, pwd);
                msg = "注册成功";
                return null;
            }
            case "forgetPassword": {
                String phone = phone(seg, 2);
                String pwd = password(arg(seg, 3));
                User u = s.userByPhone(phone);
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
                if (!s.codeMatches(phone, arg(seg, 4))) {
                    throw new Fail("验证码错误");
                }
                s.smsCodes.remove(phone);
                u.password = pwd;
                s.logoutAll(u);
                msg = "密码已重置";
                return null;
            }
            case "aroundParking": {
                double[] at = coords(in);
                if (at == null) {
                    throw new Fail("缺少位置坐标");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Park p : s.parks) {
                    if (Store.distance(at[0], at[1], p.lat, p.lng) <= AROUND_METRES) {
                        list.add(park(p, at, null));
                    }
                }
                // orderIndex (Tab_Near's sort tabs): "2" most free lots first, "3" cheapest first, else nearest
                // first; ties go nearest first.
                final String order = str(in, "orderIndex");
                Collections.sort(list, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        int c = 0;
                        if ("2".equals(order)) {
                            c = (Integer) b.get("lotFree") - (Integer) a.get("lotFree");
                        } else if ("3".equals(order)) {
                            c = (Integer) a.get("basisPrice") - (Integer) b.get("basisPrice");
                        }
                        return c != 0 ? c : (Integer) a.get("distanceVal") - (Integer) b.get("distanceVal");
                    }
                });
                return list;
            }
            case "list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : s.banners) {
                    Map<String, Object> m = new LinkedHashMap<>(b);
                    m.put("publicizeImage", link((String) b.get("publicizeImage")));
                    m.put("publicizeUrl", link((String) b.get("publicizeUrl")));
                    list.add(m);
                }
                return page(list, seg, 2);
            }
            default:
                throw new NotFound();
        }
    }

    // ---- endpoints of a signed-in user

    Object call(User u, String[] seg, JsonObject in) {
        String key = seg[0] + "/" + (seg.length > 1 ? seg[1] : "");
        switch (key) {
            case "appUser/info":
                return user(u);
            case "appUser/update":
                return updateUser(u, in);
            case "appUser/updatePassword": {
                if (!u.password.equals(str(in, "password"))) {
                    throw new Fail("原密码错误");
                }
                u.password = password(str(in, "newPassword"));
                s.logoutAll(u);
                msg = "密码修改成功";
                return null;
            }
            case "userCars/save":
                return saveCar(u, in);
            case "userCars/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Car c : s.cars) {
                    if (c.userId == u.id) {
                        list.add(car(c));
                    }
                }
                return page(list, seg, 2);
            }
            case "userCars/delete": {
                Car c = s.car(u.id, intArg(seg, 2));
                if (c == null) {
                    throw new Fail("车辆不存在");
                }
                s.cars.remove(c);
                msg = "删除成功";
                return null;
            }
            case "userMonthlyCard/save":
                return saveCard(u, in);
            case "userMonthlyCard/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (MonthCard c : s.cards) {
                    if (c.userId == u.id) {
                        list.add(card(u, c));
                    }
                }
                return page(list, seg, 2);
            }
            case "userMonthlyCard/info":
                return card(u, monthCard(u, intArg(seg, 2)));
            case "userMonthlyCard/delete":
                s.cards.remove(monthCard(u, intArg(seg, 2)));
                msg = "删除成功";
                return null;
            case "carPark/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Park p : s.parks) {
                    list.add(park(p, null, null));
                }
                return page(list, seg, 2);
            }
            case "carPark/info": {
                Park p = s.park(intArg(seg, 2));
                if (p == null) {
                    throw new Fail("停车场不存在");
                }
                return park(p, coords(in), u);
            }
            case "myCollection/saveOrDel": {
                Park p = s.park((int) num(in, "collTableId", 0));
                if (p == null) {
                    throw new Fail("停车场不存在");
                }
                boolean had = u.favourites.remove(p.id);
                if (!had) {
                    u.favourites.add(p.id);
                }
                msg = had ? "取消收藏成功" : "收藏成功";
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isCollect", had ? "2" : "1");
                return m;
            }
            case "myCollection/myCollectionParkingList": {
                double[] at = coords(in);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int id : u.favourites) {
                    list.add(0, park(s.park(id), at, null));
                }
                return page(list, seg, 2);
            }
            case "carFlowOrder/save":
                return book(u, in);
            case "carFlowOrder/info":
                return booking(reservation(u, intArg(seg, 2)));
            case "carFlowOrder/cancelAppointment":
                return cancel(u, reservation(u, intArg(seg, 2)));
            case "carFlowOrder/checkCoupon": {
                double amount = Store.money(dbl(in, "amount", 0));
                long couponId = num(in, "couponId", 0);
                double relief = s.relief(u.id, couponId, amount);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", amount);
                m.put("reliefPrice", relief);
                m.put("prepayment", Store.money(amount - relief));
                m.put("couponId", couponId);
                return m;
            }
            case "carFlowOrder/wechatPayment":
                return wechat(prepareBooking(u, reservation(u, (int) num(in, "orderSource", 0)), num(in, "couponId", 0), 2));
            case "parkCarHistory/currentuser":
                return page(history(u, (int) num(in, "dataType", 1)), seg, 3);
            case "parkCarHistory/info":
                return stay(record(u, intArg(seg, 2)));
            case "parkCarHistory/parkingHistoryPayInfo":
                return payInfo(record(u, intArg(seg, 2)));
            case "parkCarHistory/checkCoupon": {
                ParkRecord r = record(u, (int) num(in, "id", 0));
                long couponId = num(in, "couponId", 0);
                double amount = s.orderAmount(r);
                double offset = s.offsetAmount(r);
                double relief = s.relief(u.id, couponId, Math.max(0, amount - offset));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderAmount", amount);
                m.put("offsetAmount", offset);
                m.put("reliefPrice", relief);
                m.put("paymentPrice", Store.money(amount - offset - relief));
                m.put("couponId", couponId);
                return m;
            }
            case "parkCarHistory/searchMyCar":
                return searchCar(str(in, "carNo"));
            case "parkCarHistory/reservationGetCar":
                return pickUp(u, in);
            case "parkCarHistory/wechatPayment":
                return wechat(prepareStay(u, record(u, (int) num(in, "orderSource", 0)), num(in, "couponId", 0), 2));
            case "userConsumeHistory/payTheFee":
                return payFromBalance(u, in);
            case "userConsumeHistory/fundetails": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Trade t : s.trades) {
                    if (t.userId == u.id) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", t.id);
                        m.put("type", t.type);
                        m.put("remark", t.remark);
                        m.put("createTime", t.createTime);
                        m.put("price", (t.type == 1 ? "+" : "-") + String.format(Locale.ROOT, "%.2f", t.amount));
                        list.add(0, m);
                    }
                }
                return page(list, seg, 2);
            }
            case "userConsumeHistory/wechatAppRecharge":
                return rechargeOrWithdraw(u, in);
            case "alipay/sign":
                return alipay(u, seg.length > 2 ? seg[2] : "", in);
            case "coupon/listByUserId":
            case "coupon/listByUserIdAndOrder": {
                boolean forOrder = key.endsWith("AndOrder");
                long now = Store.now();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Coupon c : s.coupons) {
                    if (c.userId == u.id && (!forOrder || !c.used && Store.expiry(c, now) == 1)) {
                        list.add(coupon(c, now));
                    }
                }
                return page(list, seg, 2);
            }
            case "selfInvoiceTitle/save":
            case "selfInvoiceTitle/update":
                return saveTitle(u, in, key.endsWith("update"));
            case "selfInvoiceTitle/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (InvoiceTitle t : s.titles) {
                    if (t.userId == u.id && t.deleteFlag == 1) {
                        list.add(title(t));
                    }
                }
                return page(list, seg, 2);
            }
            case "selfInvoiceTitle/info":
                return title(invoiceTitle(u, intArg(seg, 2)));
            case "selfInvoiceTitle/delete": {
                InvoiceTitle t = invoiceTitle(u, intArg(seg, 2));
                t.deleteFlag = 2;
                if (t.isDefualt == 1) {
                    t.isDefualt = 2;
                    for (InvoiceTitle o : s.titles) {
                        if (o.userId == u.id && o.deleteFlag == 1) {
                            o.isDefualt = 1;
                            break;
                        }
                    }
                }
                msg = "删除成功";
                return null;
            }
            case "userBilling/save":
                return invoice(u, in);
            case "userBilling/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Invoice v : s.invoices) {
                    if (v.userId == u.id) {
                        list.add(0, invoiceRow(v));
                    }
                }
                return page(list, seg, 2);
            }
            case "userBilling/info":
                return invoiceInfo(u, invoiceOf(u, intArg(seg, 2)));
            case "mail/sendMimeMessage":
                return mail(u, str(in, "recipientAddress"));
            case "platformMessage/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                List<Message> shown = new ArrayList<>();
                for (Message m : s.messages) {
                    if (m.userId == u.id && m.deleteFlag == 1) {
                        list.add(0, message(m));
                        shown.add(0, m);
                    }
                }
                Map<String, Object> page = page(list, seg, 2);
                int from = Math.max(0, (intArg(seg, 2) - 1) * intArg(seg, 3));
                for (int i = from; i < Math.min(shown.size(), from + intArg(seg, 3)); i++) {
                    shown.get(i).read = true;
                }
                return page;
            }
            case "platformMessage/notReadlist": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Message m : s.messages) {
                    if (m.userId == u.id && m.deleteFlag == 1 && !m.read) {
                        list.add(0, message(m));
                    }
                }
                return list;
            }
            case "platformMessage/clearmymsn":
                for (Message m : s.messages) {
                    if (m.userId == u.id) {
                        m.deleteFlag = 2;
                    }
                }
                msg = "已清空";
                return null;
            case "platformSetting/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> row : s.settings) {
                    Map<String, Object> m = new LinkedHashMap<>(row);
                    String d = (String) row.get("description");
                    if (d.startsWith("static/")) {
                        m.put("description", link(d));
                    }
                    list.add(m);
                }
                return page(list, seg, 2);
            }
            case "suggestions/save": {
                String text = str(in, "description");
                if (text == null || text.trim().isEmpty()) {
                    throw new Fail("请输入您要反馈的内容");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.id());
                m.put("userId", u.id);
                m.put("phone", u.phone);
                m.put("description", text);
                m.put("createTime", Store.fmt(Store.now()));
                s.suggestions.add(m);
                msg = "提交成功";
                return m.get("id");
            }
            default:
                throw new NotFound();
        }
    }

    /** file/uploadFiles: stores each part and answers where it is served. */
    List<Map<String, Object>> upload(List<String> names, List<byte[]> contents) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            String name = names.get(i) == null ? "" : names.get(i);
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 ? name.substring(dot).toLowerCase() : ".jpg";
            String path = "upload/" + s.id() + ext;
            s.files.put(path, contents.get(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("filePath", path);
            list.add(m);
        }
        if (list.isEmpty()) {
            throw new Fail("未收到文件");
        }
        msg = "上传成功";
        return list;
    }

    // ---- accounts

    Map<String, Object> user(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("registerPhone", u.phone);
        m.put("nickname", u.nickname);
        m.put("avatarUrl", u.avatarUrl);
        m.put("email", u.email);
        m.put("address", u.address);
        m.put("birthday", u.birthday);
        m.put("sex", u.sex);
        m.put("creditScore", u.creditScore);
        m.put("balance", u.balance);
        m.put("autoPay", u.autoPay);
        m.put("createTime", u.createTime);
        return m;
    }

    private Object updateUser(User u, JsonObject in) {
        String id = str(in, "id");
        if (id != null && num(in, "id", -1) != u.id) {
            throw new Fail("无权修改该用户");
        }
        if (in.has("nickname")) {
            String nick = str(in, "nickname");
            if (nick == null || nick.trim().isEmpty()) {
                throw new Fail("昵称不能为空");
            }
            u.nickname = nick.trim();
        }
        if (in.has("email")) {
            String email = str(in, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Fail("邮箱格式不正确");
            }
            u.email = email;
        }
        if (in.has("birthday")) {
            long t = Store.parse(str(in, "birthday"));
            if (t < 0) {
                throw new Fail("生日格式不正确");
            }
            u.birthday = Store.fmt(t);
        }
        if (in.has("sex")) {
            int sex = (int) num(in, "sex", 3);
            u.sex = sex == 1 || sex == 2 ? sex : 3;
        }
        if (in.has("autoPay")) {
            u.autoPay = num(in, "autoPay", 1) == 2 ? 2 : 1;
        }
        if (in.has("avatarUrl")) {
            u.avatarUrl = str(in, "avatarUrl");
        }
        if (in.has("address")) {
            u.address = str(in, "address");
        }
        msg = "修改成功";
        return null;
    }

    // ---- parks

    /** A park as CarPark/CarParkDetail read it; with distance when coordinates are given, with isCollect for a user. */
    Map<String, Object> park(Park p, double[] at, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("carParkName", p.name);
        m.put("provinceAlias", p.provinceAlias);
        m.put("cityAlias", p.cityAlias);
        m.put("regionAlias", p.regionAlias);
        m.put("carParkAddress", p.address);
        m.put("parkCoordinateX", String.valueOf(p.lng));
        m.put("parkCoordinateY", String.valueOf(p.lat));
        m.put("lotCount", p.lotCount);
        m.put("lotFree", p.lotFree);
        m.put("basisPrice", p.basisPrice);
        m.put("reservePrice", p.reservePrice);
        m.put("maxTime", p.maxTime);
        m.put("pushLevel", p.pushLevel);
        m.put("isReserve", p.isReserve);
        m.put("status", 1);
        m.put("type", 1);
        m.put("deleteFlag", 1);
        m.put("costDescription", p.costDescription);
        m.put("carParkDescription", p.description);
        m.put("carParkImage", link(p.image));
        m.put("principal", p.principal);
        m.put("principalPhone", p.principalPhone);
        if (at != null) {
            int d = Store.distance(at[0], at[1], p.lat, p.lng);
            m.put("distanceVal", d);
            m.put("distanceText", Store.distanceText(d));
        }
        if (u != null) {
            m.put("isCollect", u.favourites.contains(p.id) ? "1" : "2");
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String plan : p.plans) {
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("parkPlanImage", link(plan));
                plans.add(pm);
            }
            m.put("parkPlans", plans);
        }
        return m;
    }

    // ---- cars and month cards

    private Map<String, Object> car(Car c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("userId", c.userId);
        m.put("carNumber", c.carNumber);
        m.put("carType", c.carType);
        m.put("isEv", c.isEv);
        m.put("createTime", c.createTime);
        return m;
    }

    private Object saveCar(User u, JsonObject in) {
        String plate = str(in, "carNumber");
        if (plate == null || plate.trim().length() < 7) {
            throw new Fail("请输入正确的车牌号");
        }
        plate = plate.trim().toUpperCase();
        int n = 0;
        for (Car c : s.cars) {
            if (c.userId == u.id) {
                n++;
                if (c.carNumber.equals(plate)) {
                    throw new Fail("该车辆已添加");
                }
            }
        }
        if (n >= Store.MAX_CARS) {
            throw new Fail("最多只能添加" + Store.MAX_CARS + "辆车");
        }
        Car c = new Car();
        c.id = s.id();
        c.userId = u.id;
        c.carNumber = plate;
        c.carType = num(in, "carType", 1) == 2 ? 2 : 1;
        c.isEv = num(in, "isEv", 1) == 2 ? 2 : 1;
        c.createTime = Store.fmt(Store.now());
        s.cars.add(c);
        msg = "添加成功";
        return c.id;
    }

    private MonthCard monthCard(User u, int id) {
        for (MonthCard c : s.cards) {
            if (c.id == id && c.userId == u.id) {
                return c;
            }
        }
        throw new Fail("月卡不存在");
    }

    private Map<String, Object> card(User u, MonthCard c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("labelMc", c.labelMc);
        m.put("monthlyCard", c.monthlyCard);
        m.put("parkId", c.parkId);
        m.put("parkIdAlias", s.park(c.parkId).name);
        m.put("carNumberId", c.carId);
        Car car = s.car(u.id, c.carId);
        m.put("carNumberIdAlias", car == null ? null : car.carNumber);
        m.put("userId", u.id);
        m.put("userIdAlias", u.nickname);
        m.put("phone", u.phone);
        m.put("validStartTime", c.validStartTime);
        m.put("validEndTime", c.validEndTime);
        m.put("newEnergy", c.newEnergy);
        m.put("isBackCard", 1);
        m.put("deleteFlag", 1);
        m.put("createTime", c.createTime);
        return m;
    }

    private Object saveCard(User u, JsonObject in) {
        Park p = s.park((int) num(in, "parkId", -1));
        if (p == null) {
            throw new Fail("请选择停车场");
        }
        String number = str(in, "monthlyCard");
        if (number == null || number.trim().isEmpty()) {
            throw new Fail("请输入月卡号");
        }
        Car car = s.car(u.id, (int) num(in, "carNumberId", -1));
        if (car == null) {
            throw new Fail("请选择车辆");
        }
        long start = Store.parse(str(in, "validStartTime"));
        long end = Store.parse(str(in, "validEndTime"));
        if (start < 0 || end < 0) {
            throw new Fail("请选择有效期");
        }
        if (end <= start) {
            throw new Fail("结束日期须晚于开始日期");
        }
        MonthCard c = new MonthCard();
        c.id = s.id();
        c.userId = u.id;
        c.parkId = p.id;
        c.carId = car.id;
        c.monthlyCard = number.trim();
        c.validStartTime = Store.fmt(start);
        c.validEndTime = Store.fmt(end);
        c.labelMc = str(in, "labelMc");
        c.newEnergy = (int) num(in, "newEnergy", car.isEv);
        c.createTime = Store.fmt(Store.now());
        s.cards.add(c);
        msg = "添加成功";
        return c.id;
    }

    // ---- bookings (carFlowOrder)

    private Reservation reservation(User u, int id) {
        Reservation r = s.reservation(u.id, id);
        if (r == null) {
            throw new Fail("订单不存在");
        }
        return r;
    }

    private Object book(User u, JsonObject in) {
        Park p = s.park((int) num(in, "parkId", -1));
        if (p == null) {
            throw new Fail("停车场不存在");
        }
        if (!"2".equals(p.isReserve)) {
            throw new Fail("该停车场暂不支持预约");
        }
        Car car = s.car(u.id, (int) num(in, "userCarId", -1));
        if (car == null) {
            throw new Fail("请选择车辆");
        }
        int hours = (int) num(in, "timeLen", 0);
        if (hours < 1 || hours > p.maxTime) {
            throw new Fail("预约时长须在1到" + p.maxTime + "小时之间");
        }
        if (p.lotFree <= 0) {
            throw new Fail("该停车场暂无空余车位");
        }
        for (Reservation o : s.reservations) {
            if (o.carId == car.id && o.userId == u.id && o.status == 2) {
                throw new Fail("该车辆已有未完成的预约");
            }
        }
        long now = Store.now();
        Reservation r = new Reservation();
        r.id = s.id();
        r.userId = u.id;
        r.parkId = p.id;
        r.carId = car.id;
        r.carNumber = car.carNumber;
        r.carType = car.carType;
        r.timeLen = hours;
        r.amount = Store.money(hours * p.reservePrice);
        r.prepayment = r.amount;
        r.createTime = Store.fmt(now);
        r.reserveEndTime = Store.fmt(now + hours * Store.HOUR);
        r.flowOrderNo = "YY" + Store.stamp(now) + r.id;
        s.reservations.add(r);
        msg = "预约订单已生成";
        return r.id;
    }

    private Map<String, Object> booking(Reservation r) {
        Park p = s.park(r.parkId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("status", r.status);
        m.put("flowOrderNo", r.flowOrderNo);
        m.put("userCarId", r.carId);
        m.put("carCard", r.carNumber);
        m.put("carType", r.carType);
        m.put("parkId", p.id);
        m.put("carParkName", p.name);
        m.put("carPark", park(p, null, null));
        m.put("operateUserId", r.userId);
        m.put("createTime", r.createTime);
        m.put("reserveendtime", r.reserveEndTime);
        m.put("timeLen", r.timeLen);
        m.put("amount", r.amount);
        m.put("reliefPrice", r.reliefPrice);
        m.put("prepayment", r.prepayment);
        m.put("refund", r.refund);
        m.put("couponId", r.couponId);
        m.put("deleteFlag", 1);
        return m;
    }

    private Object cancel(User u, Reservation r) {
        if (r.status != 1 && r.status != 2) {
            throw new Fail(r.status == 3 ? "该预约已取消" : "该预约已使用,不能取消");
        }
        Park p = s.park(r.parkId);
        if (r.status == 2) {
            p.lotFree = Math.min(p.lotCount, p.lotFree + 1);
            if (r.prepayment > 0) {
                r.refund = r.prepayment;
                s.trade(u, 1, "预约取消退款", r.refund);
            }
        }
        r.status = 3;
        s.message(u, "预约已取消", "您在" + p.name + "的预约已取消" + (r.refund > 0 ? ",预约费" + r.refund + "元已退回钱包。" : "。"));
        msg = "取消预约成功";
        return null;
    }

    // ---- stays (parkCarHistory)

    private ParkRecord record(User u, int id) {
        ParkRecord r = s.record(u.id, id);
        if (r == null) {
            throw new Fail("停车记录不存在");
        }
        return r;
    }

    private List<Map<String, Object>> history(User u, int dataType) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (dataType == 1 || dataType == 2) {
            for (Reservation r : s.reservations) {
                if (r.userId != u.id) {
                    continue;
                }
                boolean show = dataType == 1 ? r.status == 2 || r.status == 3
                        : (r.status == 2 || r.status == 4) && r.prepayment > 0 && !r.invoiced;
                if (show) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", r.id);
                    m.put("tableType", 1);
                    m.put("status", r.status);
                    m.put("pickMode", 0);
                    m.put("carNumber", r.carNumber);
                    m.put("carParkName", s.park(r.parkId).name);
                    m.put("createTime", r.createTime);
                    m.put("reserveEndTime", r.reserveEndTime);
                    m.put("useTime", r.timeLen + "小时");
                    m.put("price", r.prepayment);
                    list.add(m);
                }
            }
        }
        for (ParkRecord r : s.records) {
            if (r.userId != u.id || dataType == 2 && (r.status < 3 || r.invoiced || invoiceable(r) <= 0)
                    || dataType == 4 && r.status == 4) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("tableType", 2);
            m.put("status", r.status);
            m.put("pickMode", r.pickMode);
            m.put("carNumber", r.carNumber);
            m.put("carParkName", s.park(r.parkId).name);
            m.put("createTime", r.createTime);
            m.put("useTime", Store.useTime(r.enterTime, r.outTime > 0 ? r.outTime : Store.now()));
            m.put("price", dataType == 2 ? invoiceable(r) : r.status >= 3 ? r.paid : s.orderAmount(r));
            list.add(m);
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("createTime")).compareTo((String) a.get("createTime"));
            }
        });
        return list;
    }

    /** What a paid stay adds to an invoice: its payment beyond the booking fee (the booking is invoiced on its own). */
    private double invoiceable(ParkRecord r) {
        return Store.money(r.paid - s.offsetAmount(r));
    }

    private Map<String, Object> stay(ParkRecord r) {
        Park p = s.park(r.parkId);
        long now = Store.now();
        Map<String, Object> m = payInfo(r);
        m.put("carType", r.carType);
        m.put("pickMode", r.pickMode);
        m.put("parkId", p.id);
        m.put("carPark", park(p, null, null));
        if (r.reservationId != 0) {
            Reservation b = s.reservation(r.userId, r.reservationId);
            m.put("planParkOrder", booking(b));
            m.put("reserveEnterTime", b.reserveEndTime);
        }
        m.put("parkSpaceDescription", r.lc + "区" + r.fl + "层" + r.parkingNo + "号");
        m.put("nowTime", Store.fmt(now));
        if (r.outTime > 0) {
            m.put("realOutTime", Store.fmt(r.outTime));
        }
        m.put("reserveGoOutTime", r.goOutTime);
        int queue = 0;
        if (r.status == 2) {
            for (ParkRecord o : s.records) {
                if (o.parkId == r.parkId && o.status == 2 && o.goOutTime.compareTo(r.goOutTime) <= 0) {
                    queue++;
                }
            }
        }
        m.put("queueNo", queue);
        return m;
    }

    private Map<String, Object> payInfo(ParkRecord r) {
        double amount = s.orderAmount(r);
        double offset = s.offsetAmount(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("status", r.status);
        m.put("flowOrderNo", r.flowOrderNo);
        m.put("carNumber", r.carNumber);
        m.put("carParkName", s.park(r.parkId).name);
        m.put("createTime", r.createTime);
        m.put("realEnterTime", Store.fmt(r.enterTime));
        m.put("useTime", Store.useTime(r.enterTime, r.outTime > 0 ? r.outTime : Store.now()));
        m.put("orderAmount", amount);
        m.put("offsetAmount", offset);
        m.put("reliefPrice", r.reliefPrice);
        m.put("needPay", r.status >= 3 ? 0.0 : Store.money(amount - offset - r.reliefPrice));
        m.put("couponId", r.couponId);
        return m;
    }

    private Object searchCar(String plate) {
        if (plate == null || plate.trim().isEmpty()) {
            throw new Fail("请输入车牌号");
        }
        for (int i = s.records.size() - 1; i >= 0; i--) {
            ParkRecord r = s.records.get(i);
            if (r.status < 4 && r.carNumber.equalsIgnoreCase(plate.trim())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("carNumber", r.carNumber);
                m.put("carParkName", s.park(r.parkId).name);
                m.put("lc", r.lc);
                m.put("fl", r.fl);
                m.put("parkingNo", r.parkingNo);
                m.put("pictureByte", Base64.getEncoder().encodeToString(r.picture));
                return m;
            }
        }
        throw new Fail("未找到该车辆的停车信息");
    }

    private Object pickUp(User u, JsonObject in) {
        ParkRecord r = record(u, (int) num(in, "id", 0));
        if (r.status != 1) {
            throw new Fail(r.status == 2 ? "已预约取车" : "该车辆已缴费或已出场");
        }
        if (r.pickMode != 1) {
            throw new Fail("该停车场不支持预约取车");
        }
        long t = Store.parse(str(in, "reserveGoOutTime"));
        if (t < 0 || t <= Store.now()) {
            throw new Fail("请选择正确的出场时间");
        }
        r.goOutTime = Store.fmt(t);
        r.status = 2;
        s.message(u, "预约取车成功", "您的车辆" + r.carNumber + "将于" + r.goOutTime + "送至出口。");
        msg = "预约取车成功";
        return null;
    }

    // ---- money

    private Object payFromBalance(User u, JsonObject in) {
        String no = str(in, "singleNumber");
        long couponId = num(in, "couponId", 0);
        for (Reservation r : s.reservations) {
            if (r.userId == u.id && r.flowOrderNo.equals(no)) {
                if (r.status != 1) {
                    throw new Fail(r.status == 3 ? "订单已取消" : "订单已支付");
                }
                double due = Store.money(r.amount - s.relief(u.id, couponId, r.amount));
                if (due > u.balance) {
                    throw new Fail("余额不足");
                }
                s.settle(u, "reservation", r.id, couponId, 1, due);
                msg = "支付成功";
                return null;
            }
        }
        for (ParkRecord r : s.records) {
            if (r.userId == u.id && r.flowOrderNo.equals(no)) {
                if (r.status >= 3) {
                    throw new Fail("订单已支付");
                }
                double amount = s.orderAmount(r);
                double offset = s.offsetAmount(r);
                double due = Store.money(amount - offset - s.relief(u.id, couponId, Math.max(0, amount - offset)));
                if (due > u.balance) {
                    throw new Fail("余额不足");
                }
                s.settle(u, "parking", r.id, couponId, 1, due);
                msg = "支付成功";
                return null;
            }
        }
        throw new Fail("订单不存在");
    }

    private Prepared prepareBooking(User u, Reservation r, long couponId, int payWay) {
        if (r.status != 1) {
            throw new Fail(r.status == 3 ? "订单已取消" : "订单已支付");
        }
        double due = r.amount - s.relief(u.id, couponId, r.amount);
        return s.prepare(u, "reservation", r.id, due, couponId, payWay);
    }

    private Prepared prepareStay(User u, ParkRecord r, long couponId, int payWay) {
        if (r.status >= 3) {
            throw new Fail("订单已支付");
        }
        double amount = s.orderAmount(r);
        double offset = s.offsetAmount(r);
        double due = amount - offset - s.relief(u.id, couponId, Math.max(0, amount - offset));
        if (due <= 0) {
            throw new Fail("无需支付,请使用余额支付");
        }
        return s.prepare(u, "parking", r.id, due, couponId, payWay);
    }

    private Object rechargeOrWithdraw(User u, JsonObject in) {
        int operateType = (int) num(in, "operateType", 1);
        if (operateType == 2) {
            double amount = Store.money(dbl(in, "amount", 0));
            if (amount < 1) {
                throw new Fail("提现金额不能少于1元");
            }
            if (amount > u.balance) {
                throw new Fail("余额不足");
            }
            s.trade(u, 2, "提现到微信", amount);
            msg = "提现申请已提交";
            return null;
        }
        double yuan = Store.money(dbl(in, "amount", 0) / 100.0);
        if (yuan <= 0) {
            throw new Fail("充值金额有误");
        }
        return wechat(s.prepare(u, "recharge", 0, yuan, 0, 2));
    }

    private Object alipay(User u, String service, JsonObject in) {
        Prepared p;
        if (service.equals("userConsumeHistoryService")) {
            double yuan = Store.money(dbl(in, "amount", 0));
            if (yuan <= 0) {
                throw new Fail("充值金额有误");
            }
            p = s.prepare(u, "recharge", 0, yuan, 0, 3);
        } else {
            String orderNo = str(in, "orderNo");
            String[] parts = orderNo == null ? new String[0] : orderNo.split("-");
            int id;
            long couponId;
            try {
                id = Integer.parseInt(parts[0].trim());
                couponId = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 0;
            } catch (RuntimeException e) {
                throw new Fail("订单号有误");
            }
            if (service.equals("carFlowOrderService")) {
                p = prepareBooking(u, reservation(u, id), couponId, 3);
            } else if (service.equals("parkCarHistoryService")) {
                p = prepareStay(u, record(u, id), couponId, 3);
            } else {
                throw new NotFound();
            }
        }
        String subject = "recharge".equals(p.kind) ? "钱包充值" : "reservation".equals(p.kind) ? "预约停车费" : "停车费";
        String biz = "{\"out_trade_no\":\"" + p.orderNo + "\",\"total_amount\":\"" + String.format(Locale.ROOT, "%.2f", p.amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(base + "zjtc-park-app/alipay/notify")
                + "&sign_type=RSA2&timestamp=" + enc(Store.fmt(Store.now())) + "&version=1.0";
        msg = "订单已生成";
        // Alipay signs an RSA2 order string with SHA256withRSA under the merchant's private key;
        // this stub only Base64-encodes a plain SHA-256 digest of the encoded string, with no key.
        return unsigned + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", unsigned)));
    }

    private Map<String, Object> wechat(Prepared p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", WX_APP_ID);
        m.put("partnerid", WX_PARTNER_ID);
        // WeChat Pay hands out prepayid from its unified-order call; this stub builds one from the
        // local order number and calls out to nothing.
        m.put("prepayid", "wx" + p.orderNo);
        m.put("noncestr", s.hex(16));
        m.put("timestamp", String.valueOf(Store.now() / 1000));
        m.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            sb.append(k).append('=').append(m.get(k)).append('&');
        }
        // WeChat Pay appends the merchant's API key here; this stub always appends the fixed text
        // stub, so the sign keeps the MD5 upper-hex form but rests on no real key.
        sb.append("key=stub");
        StringBuilder sign = new StringBuilder();
        for (byte b : digest("MD5", sb.toString())) {
            sign.append(String.format("%02X", b));
        }
        m.put("sign", sign.toString());
        m.put("orderNo", p.orderNo);
        msg = "订单已生成";
        return m;
    }

    private Map<String, Object> coupon(Coupon c, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("userId", c.userId);
        m.put("couponType", c.couponType);
        m.put("nominalValue", c.nominalValue == Math.floor(c.nominalValue) ? (Object) (int) c.nominalValue : c.nominalValue);
        m.put("isExpired", Store.expiry(c, now));
        m.put("isUse", c.used ? 2 : 1);
        m.put("validStartTime", Store.fmt(c.validStart));
        m.put("validEndTime", Store.fmt(c.validEnd));
        m.put("createTime", c.createTime);
        return m;
    }

    // ---- invoices

    private InvoiceTitle invoiceTitle(User u, int id) {
        for (InvoiceTitle t : s.titles) {
            if (t.id == id && t.userId == u.id && t.deleteFlag == 1) {
                return t;
            }
        }
        throw new Fail("发票抬头不存在");
    }

    private Map<String, Object> title(InvoiceTitle t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("invoiceTitleId", t.id);
        m.put("userId", t.userId);
        m.put("titleType", t.titleType);
        m.put("invoiceTitle", t.invoiceTitle);
        m.put("identifier", t.identifier);
        m.put("userInbox", t.userInbox);
        m.put("phone", t.phone);
        m.put("address", t.address);
        m.put("bankAddress", t.bankAddress);
        m.put("bankAccount", t.bankAccount);
        m.put("isDefualt", t.isDefualt);
        m.put("deleteFlag", t.deleteFlag);
        m.put("useTime", t.useTime);
        m.put("createTime", t.createTime);
        return m;
    }

    private Object saveTitle(User u, JsonObject in, boolean update) {
        InvoiceTitle t;
        if (update) {
            t = invoiceTitle(u, (int) num(in, "id", 0));
        } else {
            t = new InvoiceTitle();
            t.id = s.id();
            t.userId = u.id;
            t.createTime = Store.fmt(Store.now());
            t.isDefualt = 1;
            for (InvoiceTitle o : s.titles) {
                if (o.userId == u.id && o.deleteFlag == 1) {
                    t.isDefualt = 2;
                }
            }
        }
        String name = str(in, "invoiceTitle");
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("请输入发票抬头");
        }
        String inbox = str(in, "userInbox");
        if (inbox == null || !inbox.contains("@")) {
            throw new Fail("邮箱格式不正确");
        }
        t.titleType = num(in, "titleType", 1) == 2 ? 2 : 1;
        t.invoiceTitle = name.trim();
        t.identifier = str(in, "identifier");
        t.userInbox = inbox;
        t.phone = str(in, "phone");
        t.address = str(in, "address");
        t.bankAddress = str(in, "bankAddress");
        t.bankAccount = str(in, "bankAccount");
        if (!update) {
            s.titles.add(t);
        }
        msg = update ? "修改成功" : "添加成功";
        return t.id;
    }

    private Object invoice(User u, JsonObject in) {
        Invoice v = new Invoice();
        for (int id : ids(str(in, "carFlowOrderId"))) {
            Reservation r = s.reservation(u.id, id);
            if (r == null || r.invoiced || r.prepayment <= 0 || r.status != 2 && r.status != 4) {
                throw new Fail("订单" + id + "不可开票");
            }
            v.reservations.add(r);
        }
        for (int id : ids(str(in, "carParkId"))) {
            ParkRecord r = s.record(u.id, id);
            if (r == null || r.invoiced || r.status < 3 || invoiceable(r) <= 0) {
                throw new Fail("订单" + id + "不可开票");
            }
            v.records.add(r);
        }
        if (v.reservations.isEmpty() && v.records.isEmpty()) {
            throw new Fail("请选择开票订单");
        }
        String name = str(in, "invoiceTitle");
        long titleId = num(in, "invoiceTitleId", 0);
        if (titleId > 0) {
            InvoiceTitle t = invoiceTitle(u, (int) titleId);
            t.useTime = Store.fmt(Store.now());
            name = t.invoiceTitle;
        }
        if (name == null || name.trim().isEmpty()) {
            throw new Fail("请选择发票抬头");
        }
        double amount = 0;
        for (Reservation r : v.reservations) {
            amount += r.prepayment;
            r.invoiced = true;
        }
        for (ParkRecord r : v.records) {
            amount += invoiceable(r);
            r.invoiced = true;
        }
        v.id = s.id();
        v.userId = u.id;
        v.invoiceTitleId = (int) titleId;
        v.invoiceTitle = name;
        v.invoiceType = (int) num(in, "invoiceType", 1);
        v.description = str(in, "description");
        v.email = str(in, "email");
        v.amount = Store.money(amount);
        v.status = 2;
        v.invoiceCode = "011001900111";
        v.invoiceNumber = String.valueOf(10000000 + v.id);
        v.createTime = Store.fmt(Store.now());
        s.invoices.add(v);
        s.message(u, "发票已开具", "您申请的电子发票(" + v.invoiceTitle + "," + v.amount + "元)已开具。");
        msg = "开票申请已提交";
        return v.id;
    }

    private Invoice invoiceOf(User u, int id) {
        for (Invoice v : s.invoices) {
            if (v.id == id && v.userId == u.id) {
                return v;
            }
        }
        throw new Fail("发票不存在");
    }

    private Map<String, Object> invoiceRow(Invoice v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("status", v.status);
        m.put("amount", v.amount);
        m.put("invoiceCode", v.invoiceCode);
        m.put("invoiceNumber", v.invoiceNumber);
        m.put("invoiceTitle", v.invoiceTitle);
        m.put("invoiceType", v.invoiceType);
        m.put("createTime", v.createTime);
        return m;
    }

    private Map<String, Object> invoiceInfo(User u, Invoice v) {
        Map<String, Object> m = invoiceRow(v);
        m.put("description", v.description);
        m.put("email", v.email);
        m.put("phone", u.phone);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Reservation r : v.reservations) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("carParkName", s.park(r.parkId).name);
            l.put("useTime", r.timeLen + "小时");
            l.put("price", r.prepayment);
            l.put("createTime", r.createTime);
            lines.add(l);
        }
        for (ParkRecord r : v.records) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("carParkName", s.park(r.parkId).name);
            l.put("useTime", Store.useTime(r.enterTime, r.outTime > 0 ? r.outTime : r.paidTime));
            l.put("price", invoiceable(r));
            l.put("createTime", r.createTime);
            lines.add(l);
        }
        m.put("historyList", lines);
        return m;
    }

    private Object mail(User u, String to) {
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("邮箱格式不正确");
        }
        Invoice last = null;
        for (Invoice v : s.invoices) {
            if (v.userId == u.id) {
                last = v;
            }
        }
        if (last == null) {
            throw new Fail("暂无可发送的发票");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("to", to);
        m.put("phone", u.phone);
        m.put("invoiceId", last.id);
        m.put("subject", "电子发票 " + last.invoiceCode + "-" + last.invoiceNumber);
        m.put("body", last.invoiceTitle + " " + last.amount + "元");
        m.put("time", Store.fmt(Store.now()));
        s.mails.add(m);
        msg = "发送成功";
        return null;
    }

    // ---- messages

    private Map<String, Object> message(Message m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", m.id);
        o.put("recvUser", m.userId);
        o.put("msgTitle", m.title);
        o.put("msgContent", m.content);
        o.put("createTime", m.createTime);
        o.put("isRead", m.read ? 2 : 1);
        o.put("deleteFlag", m.deleteFlag);
        return o;
    }

    // ---- input helpers

    static String str(JsonObject in, String k) {
        JsonElement e = in.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject in, String k, double def) {
        String v = str(in, k);
        try {
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long num(JsonObject in, String k, long def) {
        return (long) dbl(in, k, def);
    }

    /** lat, lng from parkCoordinateY / parkCoordinateX; null when absent. */
    private static double[] coords(JsonObject in) {
        double lng = dbl(in, "parkCoordinateX", Double.NaN);
        double lat = dbl(in, "parkCoordinateY", Double.NaN);
        return Double.isNaN(lng) || Double.isNaN(lat) ? null : new double[]{lat, lng};
    }

    private static String arg(String[] seg, int i) {
        return seg.length > i ? seg[i] : null;
    }

    private static int intArg(String[] seg, int i) {
        try {
            return Integer.parseInt(arg(seg, i));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    private static String phone(String[] seg, int i) {
        String p = arg(seg, i);
        if (p == null || !p.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return p;
    }

    private static String password(String p) {
        if (p == null || p.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        return p;
    }

    private static List<Integer> ids(String csv) {
        List<Integer> list = new ArrayList<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.trim().isEmpty()) {
                    try {
                        list.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new Fail("订单号有误");
                    }
                }
            }
        }
        return list;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String[] seg, int at) {
        int page = seg.length > at ? intArg(seg, at) : 1;
        int size = seg.length > at + 1 ? intArg(seg, at + 1) : 10;
        int from = Math.max(0, (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("total", all.size());
        return m;
    }

    private String link(String path) {
        return path == null || path.isEmpty() ? path : base + path;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No such endpoint: answered with HTTP 404. */
    static final class NotFound extends RuntimeException {
    }
}
