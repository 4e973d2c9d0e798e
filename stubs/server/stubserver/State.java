/*
 * In-memory state of the stand-in for the lender app's backend: users, sessions, codes, plans,
 * loans, notes, plan holdings, trades, waiting lists, money movements, messages, cards, coupons,
 * public content and payment orders, with the seed data and the rules the handlers share.
 * The data a test reads is public (the rules are package-private); only a test may call markPaid.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class State {
    public static final long DAY = 86_400_000L;
    /** Envelope "code" values of trade-key errors (TradePasswordManager.isTradeKeyErrorCode). */
    public static final String TRADE_KEY_REQUIRED = "TRADE_KEY_REQUIRED";
    public static final String TRADE_KEY_INVALID = "TRADE_KEY_INVALID";
    public static final String TRADE_KEY_NOT_SET = "TRADE_KEY_NOT_SET";

    public static final class Session {
        public String id, captcha;
        public long aid;
    }

    public static final class User {
        public long aid;
        public String username, phone, email = "", password, tradeKey, realName = "", idNumber = "";
        public String weiboId, accessToken, fastPayAccountId, fastPayBank, fastPayCard;
        public int vipLevel, freeWithdrawals = 3;
        public long bonusPoint;
        public boolean autoReinvest, phoneVerified = true;
        public double cash, lockedWithdraw;
        public Card card;
        public final List<Txn> txns = new ArrayList<>();
        public final List<Msg> msgs = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Virtual> virtuals = new ArrayList<>();
    }

    public static final class Txn {
        public long id, date, loanId;
        public String type, text, loanTitle = "", withdrawStatus = "";
        public double amount, balance, fee;
        public int sign;
    }

    public static final class Msg {
        public long id, sent;
        public String title, content;
        public boolean read;
    }

    public static final class Card {
        public int accountId, status;
        public String cardNo, bankName, holder, province = "", city = "", branch = "";
    }

    public static final class Coupon {
        public long id, start, end;
        public String name;
        public double rate, low, high;
        public int period;
        public List<Long> planIds = new ArrayList<>();
        public boolean used;
    }

    public static final class Virtual {
        public long id, start, end;
        public String activity;
        public double amount, rate;
    }

    public static final class Plan {
        public long id, wlId, scheduled;
        public String name, simpleName, color, safeguard = "风险备用金保障", strategy;
        public double rate, rateDown, rateUp, minInvest, maxInvest, maxMonthly = 200000, increment = 100;
        public double amount, open, minWL = 1000, maxWL = 100000, feeRate = 0.002, minPartial = 1000;
        public double joinedBase, guaranteeReserve;
        public int lockDays, adviseDays = 90;
        public long memberBase;
        public boolean enableWL, enableInvest = true, autoReinvest = true;
    }

    /** A plan purchase (lpId = orderId). */
    public static final class Holding {
        public long lpId, planId, aid, buyDate, tradeId, couponId;
        public double principal, investment;
        public boolean closed;
    }

    public static final class Loan {
        public long id, planId, submitted, issued;
        public String title, grade, subType, subTypeText, status, purpose, method = "等额本息";
        public double amount, rate, maxInvest;
        public int months;
        public boolean cashGuaranteed, collateralized, guaranteed, transferable = true;
        public String bUser, bGender, bCity, bIndustry, bSize, bJobTime, bMarital;
        public int bAge;
        public double income;
        public final List<String[]> log = new ArrayList<>(); // {action, date (ms, as the app parses it), details}
    }

    /** A loan note: one lender's part of a loan (orderId). */
    public static final class Note {
        public long orderId, loanId, aid, buyDate, tradeId;
        public double amount, cost;
        public boolean auto;
    }

    /** A listing on the secondary market: a loan note (plan == false) or a plan holding. */
    public static final class Trade {
        public long tradeId, ref, owner, created, expires, closed;
        public boolean plan, partial;
        public double amount, salePrice, feePct;
        public String status = "LISTED"; // LISTED, SOLD, CANCELLED
    }

    /** A waiting-list (booking) item. */
    public static final class Wait {
        public long id, planId, aid, created, statusDate;
        public double amount;
        public String status = "PENDING"; // PENDING, CANCELLED, INVESTED
    }

    /** An LLPay recharge order; stays PENDING until a test calls markPaid. */
    public static final class Order {
        public String transId;
        public long aid, created;
        public double amount;
        public String status = "PENDING";
    }

    public final long t0 = System.currentTimeMillis();
    private final SecureRandom rnd = new SecureRandom();
    private long seq = 10_000_000, tradeSeq = 600_000;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** type + ":" + target -> code; types register, resetpwd, bind, tradekey. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> lastCodeTo = new HashMap<>();
    public final Map<String, Integer> sendCount = new HashMap<>();
    public String lastCaptcha;
    public final Map<Long, Plan> plans = new LinkedHashMap<>();
    public final Map<Long, Loan> loans = new LinkedHashMap<>();
    public final List<Holding> holdings = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Wait> waits = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, int[]> banks = new LinkedHashMap<>(); // name -> single, day, month limits
    public final Map<String, Double> promoCodes = new HashMap<>(); // code -> minimum recharge
    public double withdrawFee = 2;
    public String upgradeVersion = "1.0.0", upgradeForcing = "", upgradeRecommendation = "修复已知问题，提升稳定性";
    public int upgradeUpper = 1, upgradeLower = 0;

    public State() {
        seed();
    }

    // ---- what a test reads or does ----

    public User user(String account) {
        for (User u : users.values()) {
            if (account.equals(u.phone) || account.equalsIgnoreCase(u.username)
                    || (!u.email.isEmpty() && account.equalsIgnoreCase(u.email)) || account.equals(String.valueOf(u.aid))) {
                return u;
            }
        }
        return null;
    }

    public User demo() {
        return users.get(1001L);
    }

    /** The last SMS code sent to a phone (or e-mail), of any type. */
    public String smsCode(String target) {
        return lastCodeTo.get(target);
    }

    public String lastCaptcha() {
        return lastCaptcha;
    }

    public double balance(String account) {
        return user(account).cash;
    }

    /** Marks a recharge order paid (what the payment provider would report): credits the cash. */
    public synchronized void markPaid(String transId) {
        for (Order o : orders) {
            if (o.transId.equals(transId) && o.status.equals("PENDING")) {
                o.status = "EXECUTED";
                User u = users.get(o.aid);
                move(u, now(), o.amount, "T43", "充值", 0, "", 0);
                msg(u, "充值成功", "您的充值 " + money(o.amount) + " 元已到账。");
            }
        }
    }

    // ---- shared rules ----

    public long now() {
        return System.currentTimeMillis();
    }

    long nextId() {
        return ++seq;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double r4(double v) {
        return Math.round(v * 10000) / 10000.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    String code6() {
        return String.format("%06d", rnd.nextInt(1_000_000));
    }

    String token() {
        return UUID.randomUUID().toString();
    }

    Session newSession() {
        Session s = new Session();
        s.id = token();
        sessions.put(s.id, s);
        return s;
    }

    /** Issues an SMS code (no gateway: logged and kept for tests). */
    String sendCode(String type, String target) {
        String code = code6();
        codes.put(type + ":" + target, code);
        lastCodeTo.put(target, code);
        sendCount.merge(type + ":" + target, 1, Integer::sum);
        System.out.println("[stub-server] SMS " + type + " code for " + target + ": " + code);
        return code;
    }

    boolean codeOk(String type, String target, String code) {
        return !code.isEmpty() && code.equals(codes.get(type + ":" + target));
    }

    void checkTradeKey(User u, String key) {
        if (u.tradeKey == null) throw StubServer.err(TRADE_KEY_NOT_SET, "请先设置交易密码");
        if (key.isEmpty()) throw StubServer.err(TRADE_KEY_REQUIRED, "请输入交易密码");
        if (!key.equals(u.tradeKey)) throw StubServer.err(TRADE_KEY_INVALID, "交易密码错误");
    }

    /** Checks an amount: a number > 0 with at most two decimals (debit also checks the cash balance). */
    static void checkAmount(double amount) {
        if (Double.isNaN(amount) || amount <= 0) throw StubServer.err("请输入正确的金额");
        if (Math.abs(amount * 100 - Math.round(amount * 100)) > 1e-6) throw StubServer.err("金额最多两位小数");
    }

    void debit(User u, double amount) {
        checkAmount(amount);
        if (amount > u.cash + 1e-9) throw StubServer.err("账户余额不足");
    }

    /** Changes the cash balance by delta and writes the history row. */
    Txn move(User u, long date, double delta, String type, String text, long loanId, String title, double fee) {
        u.cash = r2(u.cash + delta);
        Txn t = new Txn();
        t.id = u.txns.size() + 1;
        t.date = date;
        t.type = type;
        t.text = text;
        t.amount = r2(Math.abs(delta));
        t.sign = delta >= 0 ? 1 : -1;
        t.balance = u.cash;
        t.loanId = loanId;
        t.loanTitle = title;
        t.fee = fee;
        u.txns.add(t);
        return t;
    }

    Msg msg(User u, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.sent = now();
        m.title = title;
        m.content = content;
        u.msgs.add(m);
        return m;
    }

    static String mask(String name) {
        return name == null || name.length() < 2 ? "***" : name.substring(0, Math.min(2, name.length() - 1)) + "***";
    }

    static String maskPhone(String phone) {
        return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- loans: schedule and note values ----

    /** Equal-instalment schedule: rows {payment, interest, principal, balanceBefore, balanceAfter}. */
    static double[][] schedule(double amount, double rate, int months) {
        double m = rate / 12, pay = amount * m / (1 - Math.pow(1 + m, -months)), bal = amount;
        double[][] rows = new double[months][];
        for (int i = 0; i < months; i++) {
            double in = bal * m, pr = i == months - 1 ? bal : pay - in;
            rows[i] = new double[]{pr + in, in, pr, bal, Math.max(0, bal - pr)};
            bal -= pr;
        }
        return rows;
    }

    /** Instalments paid so far. */
    int paid(Loan l) {
        if (l.status.equals("FINISHED")) return l.months;
        if (l.issued == 0) return 0;
        return (int) Math.max(0, Math.min(l.months - 1, (now() - l.issued) / (30 * DAY)));
    }

    boolean repaying(Loan l) {
        return l.status.equals("CURRENT") || l.status.equals("DEFAULTED");
    }

    double outstanding(Note n) {
        Loan l = loans.get(n.loanId);
        if (l.status.equals("INFUNDING")) return n.amount;
        int paid = paid(l);
        return paid >= l.months ? 0 : r2(n.amount / l.amount * schedule(l.amount, l.rate, l.months)[paid][3]);
    }

    double interestReceived(Note n) {
        Loan l = loans.get(n.loanId);
        double[][] s = schedule(l.amount, l.rate, l.months);
        double sum = 0;
        for (int i = 0; i < paid(l); i++) sum += s[i][1];
        return r2(sum * n.amount / l.amount);
    }

    /** Interest accrued since the last instalment (what a note buyer pays on top of principal). */
    double accrued(Note n) {
        Loan l = loans.get(n.loanId);
        if (!repaying(l)) return 0;
        long last = l.issued + paid(l) * 30 * DAY;
        return r2(outstanding(n) * l.rate / 365 * Math.max(0, (now() - last) / DAY));
    }

    double unfunded(Loan l) {
        if (!l.status.equals("INFUNDING")) return 0;
        double sum = 0;
        for (Note n : notes) if (n.loanId == l.id) sum += n.amount;
        return r2(l.amount - sum);
    }

    String statusText(Loan l) {
        switch (l.status) {
            case "INFUNDING": return "投标中";
            case "FINISHED": return "已还清";
            case "DEFAULTED": return "坏账";
            default: return "还款中";
        }
    }

    List<Note> notesOf(long aid, Predicate<Note> f) {
        return notes.stream().filter(n -> n.aid == aid && f.test(n)).collect(Collectors.toList());
    }

    // ---- plans: holdings and money ----

    long days(long from) {
        return Math.max(0, (now() - from) / DAY);
    }

    Coupon coupon(User u, long id) {
        for (Coupon c : u.coupons) if (c.id == id) return c;
        return null;
    }

    double earnings(Holding h) {
        Plan p = plans.get(h.planId);
        double e = h.principal * p.rate * days(h.buyDate) / 365;
        Coupon c = h.couponId == 0 ? null : coupon(users.get(h.aid), h.couponId);
        if (c != null) e += h.investment * c.rate * Math.min(c.period, days(h.buyDate)) / 365;
        return r2(e);
    }

    long leftDays(Holding h) {
        long left = plans.get(h.planId).lockDays - days(h.buyDate);
        return Math.max(0, left);
    }

    List<Holding> holdingsOf(long aid, boolean open) {
        return holdings.stream().filter(h -> h.aid == aid && h.closed != open).collect(Collectors.toList());
    }

    double planPrincipal(User u) {
        return r2(holdingsOf(u.aid, true).stream().mapToDouble(h -> h.principal).sum());
    }

    double loanPrincipal(User u) {
        return r2(notesOf(u.aid, n -> repaying(loans.get(n.loanId))).stream().mapToDouble(this::outstanding).sum());
    }

    double lockedPlan(User u) {
        return r2(waits.stream().filter(w -> w.aid == u.aid && w.status.equals("PENDING")).mapToDouble(w -> w.amount).sum());
    }

    double lockedLoan(User u) {
        return r2(notesOf(u.aid, n -> loans.get(n.loanId).status.equals("INFUNDING")).stream().mapToDouble(n -> n.amount).sum());
    }

    double locked(User u) {
        return r2(lockedPlan(u) + lockedLoan(u) + u.lockedWithdraw);
    }

    double virtualEarned(Virtual v) {
        return r2(v.amount * v.rate * Math.max(0, (Math.min(now(), v.end) - v.start) / DAY) / 365);
    }

    Trade trade(long id) {
        for (Trade t : trades) if (t.tradeId == id) return t;
        return null;
    }

    Note note(long orderId) {
        for (Note n : notes) if (n.orderId == orderId) return n;
        return null;
    }

    // ---- seed data ----

    private User addUser(long aid, String name, String phone, String password, double cash) {
        User u = new User();
        u.aid = aid;
        u.username = name;
        u.phone = phone;
        u.password = password;
        u.cash = cash;
        users.put(aid, u);
        return u;
    }

    User register(String phone, String password) {
        User u = addUser(nextId(), "u" + phone, phone, password, 0);
        msg(u, "欢迎注册", "欢迎加入！完成实名认证并绑定银行卡后即可充值投资。");
        return u;
    }

    private Plan addPlan(long id, String name, double rate, double min, double max, double open, long wlId, int lockDays,
                         String color) {
        Plan p = new Plan();
        p.id = id;
        p.name = name;
        p.simpleName = name.length() > 4 ? name.substring(0, 4) : name;
        p.rate = r4(rate);
        p.rateDown = r4(rate - 0.01);
        p.rateUp = r4(rate + 0.01);
        p.minInvest = min;
        p.maxInvest = max;
        p.open = open;
        p.amount = open + 500000;
        p.wlId = wlId;
        p.enableWL = wlId > 0;
        p.lockDays = lockDays;
        p.color = color;
        p.scheduled = t0 - 2 * DAY;
        p.joinedBase = 800000 + id % 1000 * 1000;
        p.memberBase = 120 + id % 97;
        p.guaranteeReserve = 2_000_000;
        p.strategy = "分散投资于多笔 A-F 等级借款，到期可申请转让退出";
        plans.put(id, p);
        return p;
    }

    private Holding addHolding(User u, Plan p, double amount, long date) {
        Holding h = new Holding();
        h.lpId = 8_000_001 + holdings.size();
        h.planId = p.id;
        h.aid = u.aid;
        h.buyDate = date;
        h.principal = h.investment = amount;
        holdings.add(h);
        return h;
    }

    private Note addNote(User u, Loan l, double amount, long date) {
        Note n = new Note();
        n.orderId = 7_000_001 + notes.size();
        n.loanId = l.id;
        n.aid = u.aid;
        n.buyDate = date;
        n.amount = n.cost = amount;
        notes.add(n);
        return n;
    }

    private void seed() {
        String[][] bankRows = {{"工商银行", "50000"}, {"建设银行", "50000"}, {"农业银行", "20000"}, {"中国银行", "50000"},
                {"招商银行", "100000"}, {"交通银行", "20000"}, {"浦发银行", "50000"}, {"民生银行", "50000"}};
        for (String[] b : bankRows) {
            int single = Integer.parseInt(b[1]);
            banks.put(b[0], new int[]{single, single * 2, single * 10});
        }
        promoCodes.put("HONGBAO100", 1000.0);

        User demo = addUser(1001, "demo", "13800138000", "demo1234", 0);
        demo.email = "demo@lender.example";
        demo.tradeKey = "123456";
        demo.realName = "张三";
        demo.idNumber = "110101199001011234";
        demo.vipLevel = 2;
        demo.bonusPoint = 1200;
        demo.weiboId = "2000000001";
        demo.card = new Card();
        demo.card.accountId = 1001;
        demo.card.cardNo = "6222020200112233445";
        demo.card.bankName = "工商银行";
        demo.card.holder = demo.realName;
        demo.card.province = "北京";
        demo.card.city = "北京";
        demo.card.branch = "北京朝阳支行";
        demo.fastPayAccountId = "FP1001";
        demo.fastPayBank = demo.card.bankName;
        demo.fastPayCard = demo.card.cardNo;
        User newbie = addUser(1002, "newbie", "13900139000", "newbie123", 1000);
        List<User> others = new ArrayList<>();
        for (int i = 1; i <= 5; i++) others.add(addUser(1100 + i, "investor0" + i, "1370000000" + i, "investor123", 500000));

        // Plans: 320401 (lucky money, open), 194801 (full, booking), 194802, 194803, then a series.
        Plan lucky = addPlan(320401, "压岁钱投资团", 0.085, 100, 50000, 300000, 32041, 30, "#E94B35");
        Plan full = addPlan(194801, "稳盈宝·季度", 0.07, 1000, 100000, 0, 19481, 90, "#2E86DE");
        Plan fresh = addPlan(194802, "新手专享计划", 0.12, 100, 10000, 50000, 0, 15, "#27AE60");
        Plan monthly = addPlan(194803, "月月盈", 0.065, 500, 200000, 800000, 19483, 30, "#F39C12");
        String[] colors = {"#8E44AD", "#16A085", "#D35400", "#2C3E50", "#C0392B", "#2980B9"};
        for (int i = 1; i <= 21; i++) {
            double open = i % 4 == 0 || i % 4 == 1 ? 0 : 100000 + i * 5000;
            Plan p = addPlan(300000 + i * 100, "稳盈 " + i + " 期", 0.06 + (i % 5) * 0.005, 1000, 100000, open,
                    i % 4 == 1 ? 0 : 300000 + i, 30 + (i % 3) * 30, colors[i % colors.length]);
            if (i % 4 == 0) p.scheduled = t0 + (i + 1) * DAY; // to be released
        }

        // Loans: 12 held by plans, 28 on the market (in funding, repaying, finished).
        String[] grades = {"A", "B", "C", "D", "E", "F"};
        String[][] types = {{"CONSUMER", "工薪贷"}, {"CHANNEL", "渠道贷"}, {"SMB", "企业经营贷"}};
        String[] cities = {"北京", "上海", "广州", "深圳", "杭州", "成都"};
        String[] industries = {"IT/互联网", "制造业", "零售", "教育", "金融", "餐饮"};
        String[] purposes = {"装修", "资金周转", "教育", "购车", "旅游", "设备采购"};
        int[] lengths = {3, 6, 9, 12, 18, 24, 36};
        long[] planOf = {320401, 320401, 320401, 320401, 320401, 320401, 194801, 194801, 194802, 194802, 194803, 194803};
        int funding = 0, repaying = 0, finished = 0;
        for (int i = 0; i < 40; i++) {
            Loan l = new Loan();
            l.id = 5_000_001 + i;
            l.grade = grades[i % 6];
            l.subType = types[i % 3][0];
            l.subTypeText = types[i % 3][1];
            l.purpose = purposes[i % 6];
            l.title = l.subTypeText + "·" + l.purpose + " " + (i + 1);
            l.rate = r4(0.08 + (i % 6) * 0.02);
            l.months = lengths[i % 7];
            l.amount = 10000 * (1 + i % 9);
            l.submitted = t0 - (40 - i) * 3 * DAY;
            l.maxInvest = i % 3 == 0 ? 5000 : 0;
            l.cashGuaranteed = i % 3 == 0;
            l.collateralized = i % 4 == 0;
            l.guaranteed = i % 2 == 0;
            l.bUser = "borrower" + (i + 1);
            l.bGender = i % 2 == 0 ? "男" : "女";
            l.bAge = 25 + i % 20;
            l.bCity = cities[i % 6];
            l.bIndustry = industries[i % 6];
            l.bSize = i % 2 == 0 ? "50-100" : "100-500";
            l.bJobTime = String.valueOf(1 + i % 5);
            l.bMarital = i % 3 == 0 ? "未婚" : "已婚";
            l.income = 5000 + (i % 10) * 1000;
            if (i < 12) {
                l.planId = planOf[i];
                l.status = i == 5 ? "DEFAULTED" : "CURRENT";
            } else {
                l.status = i % 7 == 5 ? "FINISHED" : i % 3 == 0 ? "INFUNDING" : "CURRENT";
            }
            if (!l.status.equals("INFUNDING")) {
                long paidMonths = l.status.equals("FINISHED") ? l.months : 1 + i % Math.max(1, l.months - 1);
                l.issued = t0 - paidMonths * 30 * DAY - 5 * DAY;
            }
            if (l.grade.equals("E") || l.grade.equals("F")) {
                l.log.add(new String[]{"短信提醒", String.valueOf(l.submitted + 40 * DAY), "还款日前已发送短信提醒"});
                l.log.add(new String[]{"电话催收", String.valueOf(l.submitted + 50 * DAY), "借款人承诺近期还款"});
            }
            loans.put(l.id, l);
            if (l.planId == 0) {
                // The demo user holds notes in the first two loans in funding, three repaying, one finished.
                double mine = 0;
                if (l.status.equals("INFUNDING") && funding++ < 2) mine = 2000;
                else if (l.status.equals("CURRENT") && repaying++ < 3) mine = 3000;
                else if (l.status.equals("FINISHED") && finished++ < 1) mine = 5000;
                if (mine > 0) addNote(demo, l, mine, l.status.equals("INFUNDING") ? t0 - 2 * DAY : l.issued - DAY);
                double part = Math.round((l.status.equals("INFUNDING") ? l.amount * 0.6 : l.amount - mine) / 400) * 100;
                for (int k = 0; k < 4; k++) {
                    double amt = k < 3 || l.status.equals("INFUNDING") ? part : l.amount - mine - 3 * part;
                    addNote(others.get((i + k) % 5), l, amt, l.submitted + k * DAY);
                }
            }
        }

        // Demo user's history, in date order, starting with a recharge.
        List<Object[]> buys = new ArrayList<>(); // {date, holding or note}
        Holding h1 = addHolding(demo, lucky, 10000, t0 - 60 * DAY);
        Holding h2 = addHolding(demo, lucky, 5000, t0 - 10 * DAY);
        Holding h3 = addHolding(demo, full, 20000, t0 - 120 * DAY);
        h3.principal = 18000;
        Trade part = new Trade();
        part.tradeId = 690_001;
        part.plan = part.partial = true;
        part.ref = h3.lpId;
        part.owner = demo.aid;
        part.amount = part.salePrice = 2000;
        part.feePct = full.feeRate;
        part.created = t0 - 22 * DAY;
        part.closed = t0 - 20 * DAY;
        part.status = "SOLD";
        trades.add(part);
        Holding h4 = addHolding(demo, fresh, 8000, t0 - 140 * DAY);
        h4.closed = true;
        buys.addAll(Arrays.asList(new Object[]{h1.buyDate, h1}, new Object[]{h2.buyDate, h2}, new Object[]{h3.buyDate, h3},
                new Object[]{h4.buyDate, h4}));
        for (Note n : notesOf(demo.aid, x -> true)) buys.add(new Object[]{n.buyDate, n});
        buys.sort((a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        long start = Math.min((Long) buys.get(0)[0], t0 - 150 * DAY) - 2 * DAY;
        move(demo, start, 200000, "T43", "充值", 0, "", 0);
        move(demo, start + DAY, 88, "T14", "新手红包", 0, "", 0);
        for (Object[] b : buys) {
            if (b[1] instanceof Holding) {
                Holding h = (Holding) b[1];
                move(demo, h.buyDate, -h.investment, "T28_PLAN", "加入" + plans.get(h.planId).name, h.planId, plans.get(h.planId).name, 0);
            } else {
                Note n = (Note) b[1];
                Loan l = loans.get(n.loanId);
                move(demo, n.buyDate, -n.amount, "T2", "投标", l.id, l.title, 0);
                double[][] s = schedule(l.amount, l.rate, l.months);
                for (int k = 0; k < paid(l); k++) {
                    move(demo, l.issued + (k + 1) * 30 * DAY, r2(s[k][0] * n.amount / l.amount), "T11", "回款", l.id, l.title, 0);
                }
            }
        }
        move(demo, part.closed, 1996, "T28_S", "计划转让", full.id, full.name, 4);
        move(demo, t0 - 5 * DAY, 8000 + 8000 * 0.12 * 15 / 365, "T28_S", "计划退出", fresh.id, fresh.name, 0);
        Txn w = move(demo, t0 - 3 * DAY, -10000, "T41", "提现", 0, "", 0);
        w.withdrawStatus = "成功";
        demo.txns.sort((a, b) -> Long.compare(a.date, b.date));

        // Demo's first repaying note is listed for sale; investors list 24 notes of their own.
        Note listed = notesOf(demo.aid, n -> loans.get(n.loanId).status.equals("CURRENT")).get(0);
        listTrade(listed, r2(outstanding(listed)), LoanApi.EXPIRE_DAYS, t0 - DAY);
        int count = 0;
        for (Note n : new ArrayList<>(notes)) {
            if (n.aid != demo.aid && loans.get(n.loanId).status.equals("CURRENT") && count < 24) {
                listTrade(n, r2(outstanding(n) * (0.98 + (count % 5) * 0.01)), LoanApi.EXPIRE_DAYS, t0 - (count + 1) * 3_600_000L);
                count++;
            }
        }

        // Other investors hold every plan, so plans show members and joined records.
        int k = 0;
        for (Plan p : plans.values()) {
            addHolding(others.get(k % 5), p, 5000 + (k % 4) * 5000, t0 - (k + 3) * DAY);
            k++;
        }

        // Waiting list on the full plan: two investors ahead of the demo user.
        addWait(others.get(0), full, 2000, t0 - 9 * DAY);
        addWait(others.get(1), full, 3000, t0 - 8 * DAY);
        Wait pending = addWait(demo, full, 5000, t0 - 7 * DAY);
        move(demo, pending.created, -5000, "T28_PLAN", "预约" + full.name, full.id, full.name, 0);
        Wait cancelled = addWait(demo, full, 3000, t0 - 30 * DAY);
        cancelled.status = "CANCELLED";
        cancelled.statusDate = t0 - 29 * DAY;
        Wait invested = addWait(demo, lucky, 10000, t0 - 61 * DAY);
        invested.status = "INVESTED";
        invested.statusDate = h1.buyDate;
        // Earlier bookings, cancelled, so that the history runs past a page of 10 rows.
        for (int i = 1; i <= 9; i++) addWait(demo, full, 1000 + 100 * i, t0 - (90 + i) * DAY).status = "CANCELLED";
        demo.txns.sort((a, b) -> Long.compare(a.date, b.date));
        double bal = 0;
        for (int i = 0; i < demo.txns.size(); i++) {
            Txn t = demo.txns.get(i);
            t.id = i + 1;
            bal = r2(bal + t.sign * t.amount);
            t.balance = bal;
        }
        demo.cash = bal;

        // Coupons: two usable on 320401, one expired, one for another plan.
        addCoupon(demo, "加息券 0.5%", 0.005, 30, 1000, 50000, t0 + 30 * DAY, lucky.id);
        addCoupon(demo, "加息券 1%", 0.01, 15, 5000, 20000, t0 + 10 * DAY, lucky.id);
        addCoupon(demo, "加息券 2%", 0.02, 7, 100, 10000, t0 - DAY, lucky.id);
        addCoupon(demo, "月月盈专享券", 0.008, 30, 500, 100000, t0 + 60 * DAY, monthly.id);

        // Experience gold (virtual principal): one current, one past.
        addVirtual(demo, "新手体验金", 5000, 0.08, t0 - 5 * DAY, t0 + 25 * DAY);
        addVirtual(demo, "春节体验金", 2000, 0.1, t0 - 60 * DAY, t0 - 30 * DAY);

        String[] titles = {"加入成功", "回款通知", "系统升级公告", "加息券到账", "提现成功", "活动通知"};
        for (int i = 0; i < 12; i++) {
            Msg m = msg(demo, titles[i % titles.length], "<p>" + titles[i % titles.length] + "（第 " + (i + 1)
                    + " 条），详情见 <a href=\"/h5/news/" + (i + 1) + "\">这里</a>。</p>");
            m.sent = t0 - (12 - i) * DAY / 2;
            m.read = i < 8;
        }
    }

    static String date(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(ms));
    }

    Trade newTrade(long owner, long ref, boolean plan, double amount, double price, double feePct, long when, int days) {
        Trade t = new Trade();
        t.tradeId = ++tradeSeq;
        t.owner = owner;
        t.ref = ref;
        t.plan = plan;
        t.amount = amount;
        t.salePrice = price;
        t.feePct = feePct;
        t.created = when;
        t.expires = when + days * DAY;
        trades.add(t);
        return t;
    }

    Trade listTrade(Note n, double price, int days, long when) {
        Trade t = newTrade(n.aid, n.orderId, false, outstanding(n), price, LoanApi.FEE_PCT, when, days);
        n.tradeId = t.tradeId;
        return t;
    }

    Wait addWait(User u, Plan p, double amount, long when) {
        Wait w = new Wait();
        w.id = 900_001 + waits.size();
        w.planId = p.id;
        w.aid = u.aid;
        w.amount = amount;
        w.created = w.statusDate = when;
        waits.add(w);
        return w;
    }

    private void addCoupon(User u, String name, double rate, int period, double low, double high, long end, long planId) {
        Coupon c = new Coupon();
        c.id = 40_001 + u.coupons.size();
        c.name = name;
        c.rate = rate;
        c.period = period;
        c.low = low;
        c.high = high;
        c.start = t0 - 30 * DAY;
        c.end = end;
        c.planIds.add(planId);
        u.coupons.add(c);
    }

    private void addVirtual(User u, String name, double amount, double rate, long start, long end) {
        Virtual v = new Virtual();
        v.id = 50_001 + u.virtuals.size();
        v.activity = name;
        v.amount = amount;
        v.rate = rate;
        v.start = start;
        v.end = end;
        u.virtuals.add(v);
    }

    // ---- public content ----

    /** The home page's system notice and the time it shows between. */
    public String notice = "系统将于本周日 02:00-04:00 升级维护，期间暂停充值提现。";
    public long noticeStart = t0 - DAY, noticeEnd = t0 + 30 * DAY;
    /** Promotions {title, description, page under h5/} on offer, newest first. */
    public final List<String[]> promotions = new ArrayList<>(Arrays.asList(new String[][]{{"新春红包", "邀请好友注册，双方各得红包", "hongbao"}}));

    /** News rows {title, description}; dates count back from t0. */
    public final String[][] news = {
            {"平台运营报告发布", "本月平台成交额稳步增长，逾期率保持低位。"},
            {"春节期间服务安排", "春节期间充值提现正常处理，到账时间顺延。"},
            {"新手专享计划上线", "新用户可加入年化 12% 的新手专享计划。"},
            {"风险备用金公告", "风险备用金余额已更新，详见官网披露。"},
            {"手机客户端升级", "新版本优化了加入计划与债权转让体验。"},
            {"理财小课堂：分散投资", "把资金分散到多笔借款，可以降低单笔违约的影响。"},
            {"银行存管进展", "平台资金存管系统对接进展顺利。"},
            {"加息券使用说明", "加息券在加入计划时选择，满足金额区间即可使用。"},
            {"债权转让规则更新", "转让价格区间调整为剩余本金的 90%-110%。"},
            {"压岁钱投资团开团", "压岁钱投资团现已开放加入，最低 100 元起。"},
            {"提现手续费调整", "每月前三次提现免手续费。"},
            {"安全提示", "请勿向任何人透露短信验证码和交易密码。"}};
}
