// Stands in for the app's backend server (zjtc-park-app): the in-memory state and the rules that change it.
package server;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Store {

    static final long MINUTE = 60000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    static final int MAX_CARS = 5;

    static final class User {
        int id;
        String phone, password, nickname, avatarUrl, email, address, birthday, createTime;
        int sex = 3, autoPay = 1, creditScore = 100;
        double balance;
        final Set<Integer> favourites = new LinkedHashSet<>();
    }

    static final class Park {
        int id, basisPrice, reservePrice, lotCount, lotFree, maxTime, pushLevel, pickMode;
        String name, provinceAlias, cityAlias, regionAlias, address, costDescription, description, principal, principalPhone;
        String isReserve;
        double lng, lat;
        String image;
        final List<String> plans = new ArrayList<>();
    }

    static final class Car {
        int id, userId, carType, isEv;
        String carNumber, createTime;
    }

    static final class MonthCard {
        int id, userId, parkId, carId, newEnergy;
        String monthlyCard, validStartTime, validEndTime, labelMc, createTime;
    }

    /** A booking (carFlowOrder): status 1 unpaid, 2 paid, 3 cancelled, 4 used by an entry. */
    static final class Reservation {
        int id, userId, parkId, carId, carType, timeLen, status = 1, couponId;
        String carNumber, flowOrderNo, createTime, reserveEndTime;
        double amount, reliefPrice, prepayment, refund;
        boolean invoiced;
    }

    /** A stay in a park (parkCarHistory): status 1 parked, 2 pick-up booked, 3 paid, 4 left. */
    static final class ParkRecord {
        int id, userId, parkId, carType, status = 1, pickMode, reservationId, couponId, queueNo;
        String carNumber, flowOrderNo, createTime, goOutTime, lc, fl, parkingNo;
        long enterTime, outTime, paidTime;
        double reliefPrice, orderAmount, paid;
        boolean invoiced;
        byte[] picture;
    }

    /** couponType 1 cash (nominalValue yuan off), 2 discount (nominalValue tenths paid, 8.5 = 85%). */
    static final class Coupon {
        int id, userId, couponType;
        double nominalValue;
        long validStart, validEnd;
        boolean used;
        String createTime;
    }

    /** type 1 money in, 2 money out. */
    static final class Trade {
        int id, userId, type;
        String remark, createTime;
        double amount;
    }

    static final class InvoiceTitle {
        int id, userId, titleType, deleteFlag = 1, isDefualt = 2;
        String invoiceTitle, identifier, userInbox, phone, address, bankAddress, bankAccount, createTime, useTime;
    }

    static final class Invoice {
        int id, userId, invoiceTitleId, invoiceType, status;
        String invoiceTitle, description, email, invoiceCode, invoiceNumber, createTime;
        double amount;
        final List<Reservation> reservations = new ArrayList<>();
        final List<ParkRecord> records = new ArrayList<>();
    }

    static final class Message {
        int id, userId, deleteFlag = 1;
        String title, content, createTime;
        boolean read;
    }

    /** A billing order prepared for WeChat or Alipay; only markPaid settles it. */
    static final class Prepared {
        String orderNo, kind;
        int userId, refId, couponId, payWay;
        double amount;
        boolean paid;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Park> parks = new ArrayList<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> settings = new ArrayList<>();
    final List<Car> cars = new ArrayList<>();
    final List<MonthCard> cards = new ArrayList<>();
    final List<Reservation> reservations = new ArrayList<>();
    final List<ParkRecord> records = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<InvoiceTitle> titles = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final List<Map<String, Object>> suggestions = new ArrayList<>();
    final List<Prepared> prepared = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private int nextId = 1;

    int id() {
        return nextId++;
    }

    // ---- lookups

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Park park(int id) {
        for (Park p : parks) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Car car(int userId, int id) {
        for (Car c : cars) {
            if (c.id == id && c.userId == userId) {
                return c;
            }
        }
        return null;
    }

    Reservation reservation(int userId, int id) {
        for (Reservation r : reservations) {
            if (r.id == id && r.userId == userId) {
                return r;
            }
        }
        return null;
    }

    ParkRecord record(int userId, int id) {
        for (ParkRecord r : records) {
            if (r.id == id && r.userId == userId) {
                return r;
            }
        }
        return null;
    }

    Coupon coupon(int userId, int id) {
        for (Coupon c : coupons) {
            if (c.id == id && c.userId == userId) {
                return c;
            }
        }
        return null;
    }

    // ---- accounts

    User createUser(String phone, String password) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.password = password;
        u.nickname = "车主" + phone.substring(Math.max(0, phone.length() - 4));
        u.createTime = fmt(now());
        users.put(u.id, u);
        Seed.welcome(this, u);
        return u;
    }

    String login(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return token;
    }

    void logoutAll(User u) {
        tokens.values().removeIf(v -> v == u.id);
    }

    String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    // ---- money

    void trade(User u, int type, String remark, double amount) {
        Trade t = new Trade();
        t.id = id();
        t.userId = u.id;
        t.type = type;
        t.remark = remark;
        t.amount = money(amount);
        t.createTime = fmt(now());
        trades.add(t);
        u.balance = money(u.balance + (type == 1 ? amount : -amount));
    }

    /** 1 usable now, 2 expired, 3 not yet valid. */
    static int expiry(Coupon c, long at) {
        if (at > c.validEnd) {
            return 2;
        }
        return at < c.validStart ? 3 : 1;
    }

    /** What the coupon takes off an amount; 0 for none. Throws when the coupon cannot be used. */
    double relief(int userId, long couponId, double amount) {
        if (couponId <= 0) {
            return 0;
        }
        Coupon c = coupon(userId, (int) couponId);
        if (c == null) {
            throw new Fail("优惠券不存在");
        }
        if (c.used) {
            throw new Fail("优惠券已使用");
        }
        int e = expiry(c, now());
        if (e == 2) {
            throw new Fail("优惠券已过期");
        }
        if (e == 3) {
            throw new Fail("优惠券未到使用期限");
        }
        double off = c.couponType == 1 ? c.nominalValue : amount * (1 - c.nominalValue / 10.0);
        return money(Math.max(0, Math.min(off, amount)));
    }

    void useCoupon(int userId, long couponId) {
        if (couponId > 0) {
            coupon(userId, (int) couponId).used = true;
        }
    }

    // ---- parking

    /** Fee of a stay: every begun hour at the park's basis price (at least one hour); frozen once paid. */
    double orderAmount(ParkRecord r) {
        if (r.status >= 3) {
            return r.orderAmount;
        }
        long minutes = (now() - r.enterTime) / MINUTE;
        long hours = Math.max(1, (minutes + 59) / 60);
        return money(hours * park(r.parkId).basisPrice);
    }

    double offsetAmount(ParkRecord r) {
        if (r.reservationId == 0) {
            return 0;
        }
        return reservation(r.userId, r.reservationId).prepayment;
    }

    static String useTime(long from, long to) {
        long minutes = Math.max(0, (to - from) / MINUTE);
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** A car passes the gate of a park: a stay starts, using the user's paid booking there if any. */
    ParkRecord parkCar(User u, String carNumber, Park p, long enterTime) {
        ParkRecord r = new ParkRecord();
        r.id = id();
        r.userId = u.id;
        r.parkId = p.id;
        r.carNumber = carNumber;
        r.carType = 1;
        for (Car c : cars) {
            if (c.userId == u.id && c.carNumber.equals(carNumber)) {
                r.carType = c.carType;
            }
        }
        r.pickMode = p.pickMode;
        r.enterTime = enterTime;
        r.createTime = fmt(enterTime);
        r.flowOrderNo = "TC" + stamp(enterTime) + r.id;
        for (Reservation b : reservations) {
            if (b.userId == u.id && b.parkId == p.id && b.status == 2 && b.carNumber.equals(carNumber)) {
                b.status = 4;
                r.reservationId = b.id;
                break;
            }
        }
        if (r.reservationId == 0) {
            p.lotFree = Math.max(0, p.lotFree - 1);
        }
        int n = 0;
        for (ParkRecord o : records) {
            if (o.parkId == p.id) {
                n++;
            }
        }
        r.lc = String.valueOf((char) ('A' + n % 3));
        r.fl = "B" + (1 + n % 2);
        r.parkingNo = String.format(Locale.ROOT, "%03d", 12 + n * 7 % 180);
        r.picture = png(160, 100, 40 + n * 10 % 60, n % 6);
        records.add(r);
        message(u, "车辆入场", "您的车辆" + carNumber + "于" + fmt(enterTime) + "驶入" + p.name + ",车位" + r.lc + "区" + r.fl + "层" + r.parkingNo + "号。");
        return r;
    }

    void leavePark(ParkRecord r, long outTime) {
        r.status = 4;
        r.outTime = outTime;
        Park p = park(r.parkId);
        p.lotFree = Math.min(p.lotCount, p.lotFree + 1);
    }

    /** Settles a booking or a stay as paid with the given way; balance payments are charged here. */
    void settle(User u, String kind, int refId, long couponId, int payWay, double amount) {
        String way = payWay == 1 ? "余额" : payWay == 2 ? "微信" : "支付宝";
        if ("reservation".equals(kind)) {
            Reservation b = reservation(u.id, refId);
            b.reliefPrice = relief(u.id, couponId, b.amount);
            b.prepayment = money(b.amount - b.reliefPrice);
            b.couponId = (int) couponId;
            useCoupon(u.id, couponId);
            b.status = 2;
            Park p = park(b.parkId);
            p.lotFree = Math.max(0, p.lotFree - 1);
            if (payWay == 1) {
                trade(u, 2, "预约停车费(" + way + ")", b.prepayment);
            }
            message(u, "预约成功", "您已预约" + p.name + ",请于" + b.reserveEndTime + "前入场。");
        } else if ("parking".equals(kind)) {
            ParkRecord r = record(u.id, refId);
            amount = orderAmount(r);
            double offset = offsetAmount(r);
            r.reliefPrice = relief(u.id, couponId, Math.max(0, amount - offset));
            r.couponId = (int) couponId;
            useCoupon(u.id, couponId);
            double due = money(amount - offset - r.reliefPrice);
            r.orderAmount = amount;
            r.paid = money(offset + Math.max(0, due));
            r.paidTime = now();
            r.status = 3;
            if (payWay == 1 && due > 0) {
                trade(u, 2, "停车费(" + way + ")", due);
            }
            if (due < 0) {
                trade(u, 1, "预约费退还", -due);
            }
            message(u, "缴费成功", "您的车辆" + r.carNumber + "已缴费,请于15分钟内出场。");
        } else {
            trade(u, 1, "账户充值(" + way + ")", amount);
        }
    }

    Prepared prepare(User u, String kind, int refId, double amount, long couponId, int payWay) {
        Prepared p = new Prepared();
        p.userId = u.id;
        p.kind = kind;
        p.refId = refId;
        p.amount = money(amount);
        p.couponId = (int) couponId;
        p.payWay = payWay;
        p.orderNo = (payWay == 2 ? "WX" : "ZFB") + stamp(now()) + id();
        prepared.add(p);
        return p;
    }

    boolean markPaid(String orderNo) {
        for (Prepared p : prepared) {
            if (p.orderNo.equals(orderNo) && !p.paid) {
                User u = users.get(p.userId);
                if ("reservation".equals(p.kind) && reservation(u.id, p.refId).status != 1
                        || "parking".equals(p.kind) && record(u.id, p.refId).status >= 3) {
                    return false;
                }
                try {
                    settle(u, p.kind, p.refId, p.couponId, p.payWay, p.amount);
                } catch (Fail e) {
                    return false;
                }
                p.paid = true;
                return true;
            }
        }
        return false;
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.id = id();
        m.userId = u.id;
        m.title = title;
        m.content = content;
        m.createTime = fmt(now());
        messages.add(m);
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String stamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm", "yyyy-MM-dd"); -1 when not a time. */
    static long parse(String s) {
        if (s == null) {
            return -1;
        }
        String[] forms = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : forms) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f);
                df.setLenient(false);
                return df.parse(s.trim()).getTime();
            } catch (ParseException e) {
                // next form
            }
        }
        return -1;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Great-circle distance in metres. */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static String distanceText(int metres) {
        return metres < 1000 ? metres + "米" : String.format(Locale.ROOT, "%.1f公里", metres / 1000.0);
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    /** A plain PNG picture: a grey field with one highlighted bay (no AWT needed). */
    static byte[] png(int w, int h, int shade, int bay) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int bayW = w / 6;
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean line = x % bayW == 0 || y == h / 2;
                boolean mark = x / bayW == bay && y > h / 2 + 4 && y < h - 4;
                int v = line ? 240 : 90 + shade;
                raw.write(mark ? 230 : v);
                raw.write(mark ? 80 : v);
                raw.write(mark ? 40 : v);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes();
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    /** A business refusal: answered as {"code":500,"msg":...}. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }
}
