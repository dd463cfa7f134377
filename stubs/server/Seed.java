// Stands in for the app's backend server (zjtc-park-app): its seed data (parks, banners, settings, coupons, one ready account).
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Seed {

    static final String READY_PHONE = "13800138000";
    static final String READY_PASSWORD = "123456";

    /** Parks around Tiananmen, Beijing: name, region, address, lat, lng, basis/reserve price per hour, lots, free, max booking hours, push level, reservable, pick mode. */
    private static final Object[][] PARKS = {
            {"王府井地下停车场", "东城区", "王府井大街88号", 39.9145, 116.4115, 10, 5, 320, 46, 4, 1, "2", 1},
            {"天安门东停车场", "东城区", "东长安街1号", 39.9075, 116.4040, 8, 4, 150, 12, 3, 2, "2", 2},
            {"东单公园停车场", "东城区", "东单北大街3号", 39.9080, 116.4180, 6, 3, 90, 30, 2, 2, "2", 2},
            {"前门大街停车场", "东城区", "前门东大街12号", 39.8990, 116.3980, 10, 5, 200, 0, 2, 2, "1", 2},
            {"西单大悦城停车场", "西城区", "西单北大街131号", 39.9110, 116.3740, 12, 6, 500, 88, 6, 1, "2", 1},
            {"国贸商城停车场", "朝阳区", "建国门外大街1号", 39.9090, 116.4590, 15, 8, 800, 210, 8, 2, "2", 1},
    };

    private static final String[][] BANNERS = {
            {"新用户注册送停车券", "static/banner1.png", "static/banner1.html", ""},
            {"预约停车 到场即停", "static/banner2.png", "", "<h2>预约停车</h2><p>提前预约车位,到场即停,预约费可抵扣停车费。</p>"},
            {"钱包充值优惠", "static/banner3.png", "static/banner3.html", ""},
    };

    private static final String[][] SETTINGS = {
            {"aboutUs", "关于我们", "static/about.html"},
            {"usingHelp", "使用帮助", "static/help.html"},
            {"serviceInfo", "服务条款", "static/service.html"},
            {"serviceHotline", "客服热线", "400-800-1234"},
            {"androidVersion", "当前版本", "1.0.0"},
            {"iosVersion", "iOS版本", "1.0.0"},
    };

    private static final String[][] PAGES = {
            {"static/about.html", "关于我们", "掌上停车帮您找车位、约车位、付停车费。"},
            {"static/help.html", "使用帮助", "登录后在首页选择停车场,可预约车位、缴费、反向寻车。"},
            {"static/service.html", "服务条款", "使用本服务即表示您同意平台的服务条款。"},
            {"static/banner1.html", "新用户福利", "注册即送5元现金券和8.5折停车券。"},
            {"static/banner3.html", "充值优惠", "钱包余额可直接支付停车费和预约费。"},
    };

    static void fill(Store s) {
        for (int i = 0; i < PARKS.length; i++) {
            Object[] row = PARKS[i];
            Store.Park p = new Store.Park();
            p.id = s.id();
            p.name = (String) row[0];
            p.provinceAlias = "北京市";
            p.cityAlias = "北京市";
            p.regionAlias = (String) row[1];
            p.address = (String) row[2];
            p.lat = (Double) row[3];
            p.lng = (Double) row[4];
            p.basisPrice = (Integer) row[5];
            p.reservePrice = (Integer) row[6];
            p.lotCount = (Integer) row[7];
            p.lotFree = (Integer) row[8];
            p.maxTime = (Integer) row[9];
            p.pushLevel = (Integer) row[10];
            p.isReserve = (String) row[11];
            p.pickMode = (Integer) row[12];
            p.costDescription = p.basisPrice + "元/小时,不足1小时按1小时计;预约" + p.reservePrice + "元/小时";
            p.description = p.name + "位于" + p.regionAlias + p.address + ",共" + p.lotCount + "个车位。";
            p.principal = "管理员";
            p.principalPhone = "010-6512" + String.format("%04d", 1000 + i);
            p.image = "static/park" + p.id + ".png";
            s.files.put(p.image, Store.png(240, 150, i * 12, i));
            for (int k = 1; k <= 2; k++) {
                String plan = "static/park" + p.id + "-plan" + k + ".png";
                s.files.put(plan, Store.png(240, 150, 30 + k * 20, k + i));
                p.plans.add(plan);
            }
            s.parks.add(p);
        }
        for (int i = 0; i < BANNERS.length; i++) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("publicizeName", BANNERS[i][0]);
            b.put("publicizeImage", BANNERS[i][1]);
            b.put("publicizeUrl", BANNERS[i][2]);
            b.put("publicizeText", BANNERS[i][3]);
            s.files.put(BANNERS[i][1], Store.png(360, 160, 20 + i * 25, i * 2));
            s.banners.add(b);
        }
        for (String[] row : SETTINGS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("settingMark", row[0]);
            m.put("settingValue", row[1]);
            m.put("description", row[2]);
            s.settings.add(m);
        }
        for (String[] page : PAGES) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h2>"
                    + page[1] + "</h2><p>" + page[2] + "</p></body></html>";
            s.files.put(page[0], html.getBytes(StandardCharsets.UTF_8));
        }
        ready(s);
    }

    /** What every new account gets: four coupons (one usable cash, one usable discount, one expired, one not yet valid) and a greeting. */
    static void welcome(Store s, Store.User u) {
        long now = Store.now();
        coupon(s, u, 1, 5, now - Store.DAY, now + 30 * Store.DAY);
        coupon(s, u, 2, 8.5, now - Store.DAY, now + 30 * Store.DAY);
        coupon(s, u, 1, 10, now - 40 * Store.DAY, now - 10 * Store.DAY);
        coupon(s, u, 1, 3, now + 5 * Store.DAY, now + 35 * Store.DAY);
        s.message(u, "欢迎使用掌上停车", "注册成功,已为您发放新人优惠券,请在我的优惠券中查看。");
    }

    private static void coupon(Store s, Store.User u, int type, double value, long start, long end) {
        Store.Coupon c = new Store.Coupon();
        c.id = s.id();
        c.userId = u.id;
        c.couponType = type;
        c.nominalValue = value;
        c.validStart = start;
        c.validEnd = end;
        c.createTime = Store.fmt(start);
        s.coupons.add(c);
    }

    /** The ready account: two cars, a recharge, one finished and paid stay, one cancelled booking, one car parked now. */
    private static void ready(Store s) {
        Store.User u = s.createUser(READY_PHONE, READY_PASSWORD);
        u.nickname = "停车达人";
        u.email = "driver@example.com";
        u.address = "北京市东城区王府井大街1号";
        u.birthday = "1990-01-01 00:00:00";
        u.sex = 1;
        s.messages.get(s.messages.size() - 1).read = true;
        long now = Store.now();
        String[][] cars = {{"京A12345", "1", "1"}, {"京AD88888", "2", "2"}};
        for (String[] c : cars) {
            Store.Car car = new Store.Car();
            car.id = s.id();
            car.userId = u.id;
            car.carNumber = c[0];
            car.carType = Integer.parseInt(c[1]);
            car.isEv = Integer.parseInt(c[2]);
            car.createTime = Store.fmt(now - 20 * Store.DAY);
            s.cars.add(car);
        }
        s.trade(u, 1, "账户充值(微信)", 250);
        dated(s, now - 10 * Store.DAY);

        Store.ParkRecord done = s.parkCar(u, "京A12345", s.parks.get(1), now - 8 * Store.DAY);
        long out = done.enterTime + 150 * Store.MINUTE;
        done.orderAmount = 3 * s.park(done.parkId).basisPrice;
        done.paid = done.orderAmount;
        done.paidTime = out - 5 * Store.MINUTE;
        s.trade(u, 2, "停车费(余额)", done.paid);
        dated(s, done.paidTime);
        s.leavePark(done, out);

        Store.Reservation b = new Store.Reservation();
        b.id = s.id();
        b.userId = u.id;
        Store.Park p = s.parks.get(2);
        b.parkId = p.id;
        b.carId = s.cars.get(0).id;
        b.carNumber = "京A12345";
        b.carType = 1;
        b.timeLen = 2;
        b.amount = 2 * p.reservePrice;
        b.prepayment = b.amount;
        b.createTime = Store.fmt(now - 3 * Store.DAY);
        b.reserveEndTime = Store.fmt(now - 3 * Store.DAY + 2 * Store.HOUR);
        b.flowOrderNo = "YY" + Store.stamp(now - 3 * Store.DAY) + b.id;
        b.status = 3;
        b.refund = b.prepayment;
        s.reservations.add(b);
        s.trade(u, 2, "预约停车费(余额)", b.prepayment);
        dated(s, now - 3 * Store.DAY);
        s.trade(u, 1, "预约取消退款", b.refund);
        dated(s, now - 3 * Store.DAY + 30 * Store.MINUTE);

        s.parkCar(u, "京A12345", s.parks.get(0), now - 135 * Store.MINUTE);
    }

    private static void dated(Store s, long millis) {
        s.trades.get(s.trades.size() - 1).createTime = Store.fmt(millis);
    }
}
