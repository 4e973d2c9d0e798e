/*
 * Stand-in for the lender app's backend: funds and account overview (api.md §2 F), bank card,
 * recharge through LLPay orders and withdraw (K).
 */
package stubserver;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.State.Card;
import stubserver.State.Holding;
import stubserver.State.Loan;
import stubserver.State.Note;
import stubserver.State.Order;
import stubserver.State.Txn;
import stubserver.State.User;
import stubserver.State.Virtual;
import stubserver.StubServer.Req;

/**
 * Registers the fund, bank-card, recharge and withdraw routes. Handlers compute figures from
 * State's holdings, notes, loans and experience-gold entries, pass reported sums through State.r2,
 * and change the user's fields directly.
 */
final class FundApi {
    private FundApi() {
    }

    static void register(StubServer s) {
        // F. funds
        s.on("api/v2/user/cashbalance", true, r -> o("result", r.user.cash));
        s.on("api/v2/user/accountprofile", true, FundApi::accountProfile);
        // totalAssets adds cash, plan and loan principal and the locked amounts through total.
        // outstandingPrincipal is the principal alone.
        s.on("api/v2/user/accountprofile/assetprofile", true, r -> {
            State st = r.st;
            User u = r.user;
            return o("totalAssets", total(st, u), "outstandingPrincipal", State.r2(st.planPrincipal(u) + st.loanPrincipal(u)),
                    "principalDetails", o("planPrincipal", st.planPrincipal(u), "loanPrincipal", st.loanPrincipal(u)),
                    "lockedAmount", st.locked(u), "lockedAmountDetails", o("planLockedAmount", st.lockedPlan(u),
                            "loanLockedAmount", st.lockedLoan(u), "withdrawLockedAmount", u.lockedWithdraw),
                    "availableCash", u.cash);
        });
        s.on("api/v2/user/accountprofile/principalprofile", true, r -> o("totalPrincipal",
                State.r2(r.st.planPrincipal(r.user) + r.st.loanPrincipal(r.user)), "planPrincipal", r.st.planPrincipal(r.user),
                "loanPrincipal", r.st.loanPrincipal(r.user)));
        s.on("api/v2/user/accountprofile/lockedamounts", true, r -> o("lockedAmount", r.st.locked(r.user),
                "lockedPlanAmount", r.st.lockedPlan(r.user), "lockedLoanAmount", r.st.lockedLoan(r.user),
                "lockedWithdrawAmount", r.user.lockedWithdraw));
        s.on("api/v2/user/accountprofile/earnings", true, FundApi::earnings);
        // accumulatedEarnings sums every experience-gold entry, ended or not. The available amount
        // counts only entries not yet ended.
        s.on("api/v2/user/accountprofile/virtualprincipalprofile", true, r -> o("accumulatedEarnings",
                State.r2(r.user.virtuals.stream().mapToDouble(r.st::virtualEarned).sum()),
                "availableVirtualPrincipalAmount", experience(r)));
        // queryType PREVIOUS, in any case, lists ended entries; any other value, including none,
        // lists current ones.
        s.on("api/v2/user/accountprofile/virtualprincipals", true, r -> page(r, "details",
                current(r, !r.s("queryType").equalsIgnoreCase("PREVIOUS")), v -> virtual(r, v)));
        // Newest first, from a reversed copy that leaves r.user.txns untouched.
        s.on("api/v2/user/assetprofile/transactions", true, r -> {
            List<Txn> list = new ArrayList<>(r.user.txns);
            Collections.reverse(list);
            // detailFlag is true only for a transaction tied to a loan, that is, one with loanId
            // above 0.
            return page(r, "history", list, t -> o("completionDate", State.date(t.date), "amount", t.amount, "balance", t.balance,
                    "detailFlag", t.loanId > 0, "loanId", t.loanId, "loanTitle", t.loanTitle, "serviceFeeAmount", t.fee,
                    "sign", t.sign, "subType", "", "transId", t.id, "transType", t.type, "transTypeText", t.text,
                    "withDrawStatus", t.withdrawStatus));
        });
        s.on("api/v2/user/paymentcalendar", true, FundApi::calendar);
        // K. bank card, recharge, withdraw
        s.on("api/v2/payment/gateway/getSavingBank", true, r -> {
            Card c = r.user.card;
            if (c == null) throw err("未绑定银行卡");
            return o("accountId", c.accountId, "cardId", c.cardNo, "bankName", c.bankName, "bankMaskedNum", maskCard(c.cardNo),
                    "holderName", c.holder, "bankProvince", c.province, "bankCity", c.city, "bankBranch", c.branch, "status", c.status);
        });
        s.on("api/v2/payment/gateway/addBankCard", true, FundApi::addCard);
        s.on("api/v2/payment/gateway/unbund", false, FundApi::unbind);
        // Bank names are the keys of State.banks, in that map's iteration order.
        s.on("api/v2/payment/gateway/banks", false, r -> o("data", arr(new ArrayList<>(r.st.banks.keySet()), b -> b)));
        // balanceNum is the number of free withdrawals left; once it reaches 0, withdraw charges
        // withdrawFee.
        s.on("api/v2/payment/gateway/allowWithdraw", true, r -> o("data", o("visible", true,
                "balanceNum", r.user.freeWithdrawals, "withdrawFee", r.st.withdrawFee)));
        s.on("api/v2/user/assetprofile", true, r -> o("userAsset", o("availableWithdrawCash", r.user.cash,
                "availableCash", r.user.cash)));
        s.on("api/v2/payment/gateway/confirmWithdraw", true, FundApi::withdraw);
        // Each bank's limit array is read as single, daily and monthly amounts; addFunds enforces
        // only the single-payment one.
        s.on("payment/fastpay/getAmountLimit", false, r -> page(r, "data", new ArrayList<>(r.st.banks.keySet()), b -> o(
                "bankName", b, "maxSingleAmount", r.st.banks.get(b)[0], "maxDayAmount", r.st.banks.get(b)[1],
                "maxMonthAmount", r.st.banks.get(b)[2])));
        // Returns an empty object until submitAccount has set a fast-pay account.
        s.on("payment/fastpay/getBankAccountDetail", true, r -> r.user.fastPayAccountId == null ? o()
                : o("data", o("cardBankNm", r.user.fastPayBank, "cardNum", maskCard(r.user.fastPayCard))));
        s.on("payment/fastpay/getAccount", true, r -> {
            if (r.user.fastPayAccountId == null) throw err("请先绑定快捷支付银行卡");
            return o("data", o("accountId", r.user.fastPayAccountId));
        });
        s.on("payment/fastpay/submitAccount", true, FundApi::submitAccount);
        s.on("payment/fastpay/addFunds", true, FundApi::addFunds);
        s.on("api/v2/activity/promotioncode/addfunds/verify", true, r -> {
            // Runs the same check as addFunds: the code must exist and the amount must reach its
            // minimum.
            checkPromo(r, r.s("code"), r.d("transferAmt"));
            return o("code", r.s("code"), "valid", true);
        });
        s.on("payment/llpay/query", true, r -> {
            // order only finds the caller's own orders. thirdPartyStatus maps EXECUTED to SUCCESS
            // and every other status to WAITING.
            Order ord = order(r, r.s("transId"));
            return o("data", o("status", ord.status, "tranAmount", ord.amount, "tranId", ord.transId,
                    "tranDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ord.created)),
                    "actorBalance", r.user.cash, "errorMsg", "", "thirdPartyStatus", ord.status.equals("EXECUTED") ? "SUCCESS" : "WAITING"));
        });
    }

    static double total(State st, User u) {
        // Cash plus plan and loan principal plus locked amounts.
        return State.r2(u.cash + st.planPrincipal(u) + st.loanPrincipal(u) + st.locked(u));
    }

    static String maskCard(String no) {
        // Keeps the last four characters after three masked groups. A number shorter than four
        // shows whole: 12 gives **** **** **** 12. Null gives an empty string.
        return no == null ? "" : "**** **** **** " + no.substring(Math.max(0, no.length() - 4));
    }

    private static double experience(Req r) {
        // Sums the amounts of experience-gold entries that have not ended.
        return State.r2(current(r, true).stream().mapToDouble(v -> v.amount).sum());
    }

    private static List<Virtual> current(Req r, boolean current) {
        // With current true, keeps entries ending after now; with false, keeps those already
        // ended. An entry ending exactly now therefore counts as ended.
        return r.user.virtuals.stream().filter(v -> current == (v.end > r.st.now())).collect(Collectors.toList());
    }

    private static JSONObject virtual(Req r, Virtual v) {
        // interestReceivedlastTime is one day's interest, amount × rate / 365: 10000 at 0.08 gives
        // about 2.19. lastPayDate is one day before now, or one day before the end for an ended
        // entry.
        return o("id", v.id, "activityName", v.activity, "amount", v.amount, "rate", v.rate, "startDate", v.start, "endDate", v.end,
                "accumulatedIncome", r.st.virtualEarned(v), "interestReceivedlastTime", State.r2(v.amount * v.rate / 365),
                "lastPayDate", Math.min(r.st.now(), v.end) - State.DAY);
    }

    /** Earnings of each of the last seven days, item by item, from holdings, notes and experience gold. */
    private static JSONObject earnings(Req r) throws Exception {
        State st = r.st;
        User u = r.user;
        // Midnight today in the server's default zone. Day d is that midnight minus d days, so d=0
        // is today and d=6 is six days back.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        List<JSONObject> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            long day = c.getTimeInMillis() - d * State.DAY;
            List<JSONObject> items = new ArrayList<>();
            double sum = 0;
            for (Holding h : st.holdingsOf(u.aid, true)) {
                // A holding earns on a day only if it was bought before that day's midnight, so
                // one bought today earns nothing today. Each item is principal × the plan's rate /
                // 365, rounded before it is added to the sum.
                if (h.buyDate >= day) continue;
                double e = State.r2(h.principal * st.plans.get(h.planId).rate / 365);
                sum += e;
                items.add(o("name", st.plans.get(h.planId).name, "businessDate", State.date(day), "earningAmount", e,
                        "reinvest", u.autoReinvest));
            }
            // Notes count only while their loan is repaying, and they earn on their outstanding
            // principal rather than their face amount.
            for (Note n : st.notesOf(u.aid, x -> st.repaying(st.loans.get(x.loanId)))) {
                if (n.buyDate >= day) continue;
                Loan l = st.loans.get(n.loanId);
                double e = State.r2(st.outstanding(n) * l.rate / 365);
                sum += e;
                items.add(o("name", l.title, "businessDate", State.date(day), "earningAmount", e, "reinvest", false));
            }
            for (Virtual v : u.virtuals) {
                // An experience-gold entry counts on a day that falls after its start and no later
                // than its end.
                if (v.start >= day || v.end < day) continue;
                double e = State.r2(v.amount * v.rate / 365);
                sum += e;
                items.add(o("name", v.activity, "businessDate", State.date(day), "earningAmount", e, "reinvest", false));
            }
            days.add(o("date", State.date(day), "totalEarnings", State.r2(sum), "earningList", arr(items, x -> x)));
        }
        // These totals come from State's all-time earned amounts, not from the seven days above.
        // Here every holding with the user's aid counts, while the daily loop uses
        // holdingsOf(u.aid, true).
        double plan = st.holdings.stream().filter(h -> h.aid == u.aid).mapToDouble(st::earnings).sum();
        double loan = st.notesOf(u.aid, n -> true).stream().mapToDouble(st::interestReceived).sum();
        double virt = u.virtuals.stream().mapToDouble(st::virtualEarned).sum();
        return o("accumulatedEarnings", State.r2(plan + loan + virt), "planEarnings", State.r2(plan), "loanEarnings", State.r2(loan),
                "virtualPrincipalEarnings", State.r2(virt), "latestEarnings", arr(days, x -> x),
                "todayEarnings", days.get(0).getDouble("totalEarnings"));
    }

    /**
     * One month's repayments by day (yyyy-MM-dd): the user's note instalments (SEC) and experience-gold
     * interest at its end (VIRTUAL), received when due before now, else still to receive.
     */
    private static JSONObject calendar(Req r) throws Exception {
        State st = r.st;
        Calendar c = Calendar.getInstance();
        // clear removes the time fields, so from is midnight on the 1st. The request's month is
        // 1-based: month=3 sets Calendar month 2, March. to is the next month's 1st and is
        // excluded.
        c.clear();
        c.set((int) r.l("year"), (int) r.l("month") - 1, 1);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        long to = c.getTimeInMillis();
        JSONObject rcv = new JSONObject(), toRcv = new JSONObject();
        // Only notes on issued loans (issued above 0) get instalments, since due dates count from
        // the issue time.
        for (Note n : st.notesOf(r.user.aid, x -> st.loans.get(x.loanId).issued > 0)) {
            Loan l = st.loans.get(n.loanId);
            // The schedule is for the whole loan, with columns read as amount, interest and
            // principal. A note takes its fraction of each row: 1000 of a 100000 loan takes 1%.
            double[][] s = State.schedule(l.amount, l.rate, l.months);
            double share = n.amount / l.amount;
            for (int i = 0; i < l.months; i++) {
                // Instalment i falls (i+1)×30 days after issue, not on calendar months.
                // Instalments due at or before the note's purchase are left out.
                long due = l.issued + (i + 1) * 30 * State.DAY;
                if (due < from || due >= to || due <= n.buyDate) continue;
                // Instalments with an index below st.paid(l) go under received; the rest go under
                // to-receive.
                day(i < st.paid(l) ? rcv : toRcv, due).put(o("loanId", l.id, "loanType", "SEC", "name", l.title,
                        "amount", State.r2(s[i][0] * share), "int", State.r2(s[i][1] * share),
                        "princp", State.r2(s[i][2] * share), "latefee", 0));
            }
        }
        for (Virtual v : r.user.virtuals) {
            if (v.end < from || v.end >= to) continue;
            // An experience-gold entry appears once, on its end day, with the interest for its
            // whole span: 10000 at 0.08 over 30 days gives about 65.75. It counts as received once
            // that day is not after now.
            day(v.end <= st.now() ? rcv : toRcv, v.end).put(o("loanId", v.id, "loanType", "VIRTUAL", "name", v.activity,
                    "amount", 0, "int", State.r2(v.amount * v.rate * ((v.end - v.start) / State.DAY) / 365), "princp", 0, "latefee", 0));
        }
        return o("calendarRcv", rcv, "calendarToRcv", toRcv);
    }

    /**
     * Gets the date's array or creates it, so entries due on the same day share one array.
     */
    private static JSONArray day(JSONObject days, long date) throws Exception {
        String key = State.date(date);
        if (!days.has(key)) days.put(key, new JSONArray());
        return days.getJSONArray(key);
    }

    private static JSONObject accountProfile(Req r) throws Exception {
        // Reuses earnings, so today's and accumulated figures match the earnings route exactly.
        JSONObject e = earnings(r);
        State st = r.st;
        User u = r.user;
        return o("todayEarnings", e.getDouble("todayEarnings"), "accumulatedEarnings", e.getDouble("accumulatedEarnings"),
                "totalAssets", total(st, u), "virtualPrincipal", experience(r),
                "availableCash", u.cash, "outstandingPrincipal", State.r2(st.planPrincipal(u) + st.loanPrincipal(u)),
                "lockedAmount", st.locked(u));
    }

    private static void needRealName(User u) {
        if (u.realName.isEmpty()) throw err("请先完成实名认证");
    }

    /**
     * A card pending unbind (status 11) gets its own message before the general already-bound
     * check. After spaces are removed the number must be 12 to 19 digits. The holder may be
     * omitted, but a given holder must equal the real name, and the stored holder is always the
     * real name.
     */
    private static JSONObject addCard(Req r) {
        User u = r.user;
        needRealName(u);
        if (u.card != null && u.card.status == 11) throw err("银行卡解绑审核中，请稍后再试");
        if (u.card != null) throw err("您已绑定银行卡");
        String no = r.s("bankAccount").replace(" ", "");
        String bank = r.s("bankName");
        String holder = r.s("holderName");
        if (!no.matches("\\d{12,19}")) throw err("请输入正确的银行卡号");
        if (bank.isEmpty()) throw err("请选择开户银行");
        if (!holder.isEmpty() && !holder.equals(u.realName)) throw err("持卡人须与实名认证姓名一致");
        Card c = new Card();
        c.accountId = (int) r.st.nextId();
        c.cardNo = no;
        c.bankName = bank;
        c.holder = u.realName;
        c.province = r.s("state");
        c.city = r.s("city");
        c.branch = r.s("cardBranchNm");
        u.card = c;
        return o("accountId", c.accountId);
    }

    /**
     * The route is not marked as needing sign-in, so r.user may be null. With no user, the first
     * user found with this card's accountId is taken; with a user, only that user qualifies. A
     * non-empty upload is required, and a repeat while status is 11 is refused.
     */
    private static JSONObject unbind(Req r) {
        long accountId = r.l("accountId");
        User u = r.user;
        for (User x : r.st.users.values()) if (x.card != null && x.card.accountId == accountId && (u == null || u == x)) u = x;
        if (u == null || u.card == null || u.card.accountId != accountId) throw err("银行卡不存在");
        if (r.file == null || r.file.length == 0) throw err("请上传手持银行卡照片");
        if (u.card.status == 11) throw err("解绑申请已提交，请耐心等待审核");
        u.card.status = 11;
        r.st.msg(u, "解绑申请已提交", "您的银行卡解绑申请已提交，审核通过后即可重新绑卡。");
        return o("status", 11);
    }

    /**
     * Checks run in order: amount, card present and not pending unbind, branch, funds including
     * the fee, then the trade key. Nothing changes until all of them pass. The 1e-9 margin lets an
     * exact-balance withdrawal pass despite floating-point error.
     */
    private static JSONObject withdraw(Req r) {
        User u = r.user;
        double amount = r.d("amount");
        State.checkAmount(amount);
        Card c = u.card;
        if (c == null) throw err("请先绑定银行卡");
        if (c.status == 11) throw err("银行卡解绑审核中，暂不能提现");
        // A card saved with no branch takes the branch, and any given province and city, from the
        // first withdraw request.
        if (c.branch.isEmpty()) {
            c.branch = r.s("cardBranchNm");
            c.province = r.s("state").isEmpty() ? c.province : r.s("state");
            c.city = r.s("city").isEmpty() ? c.city : r.s("city");
        }
        if (c.branch.isEmpty()) throw err("请填写开户支行");
        // With cash 100, a fee of 2 and no free withdrawals, 98 passes and 98.5 fails. While free
        // withdrawals remain, the fee is 0 and one of them is used up.
        double fee = u.freeWithdrawals > 0 ? 0 : r.st.withdrawFee;
        if (amount + fee > u.cash + 1e-9) throw err("可提现金额不足" + (fee > 0 ? "（含手续费 " + State.money(fee) + " 元）" : ""));
        r.st.checkTradeKey(u, r.s("tradeKey"));
        if (u.freeWithdrawals > 0) u.freeWithdrawals--;
        // The amount alone goes into lockedWithdraw, while amount plus fee goes to move as a
        // negative T41 entry with the fee recorded.
        u.lockedWithdraw = State.r2(u.lockedWithdraw + amount);
        Txn t = r.st.move(u, r.st.now(), -(amount + fee), "T41", "提现", 0, "", fee);
        t.withdrawStatus = "处理中";
        r.st.msg(u, "提现申请已受理", "提现 " + State.money(amount) + " 元至" + c.bankName + "尾号" + c.cardNo.substring(c.cardNo.length() - 4) + "，预计 1-2 个工作日到账。");
        return o("amount", amount, "fee", fee);
    }

    /**
     * Unlike addCard, the bank must be a key of State.banks. The account id is always FP plus the
     * aid, so resubmitting replaces the card and bank but keeps the id.
     */
    private static JSONObject submitAccount(Req r) {
        User u = r.user;
        needRealName(u);
        String no = r.s("bankAccount").replace(" ", "");
        String bank = r.s("bankName");
        if (!no.matches("\\d{12,19}")) throw err("请输入正确的银行卡号");
        if (!r.st.banks.containsKey(bank)) throw err("暂不支持该银行");
        u.fastPayAccountId = "FP" + u.aid;
        u.fastPayBank = bank;
        u.fastPayCard = no;
        return o("data", o("accountId", u.fastPayAccountId));
    }

    /**
     * promoCodes maps each code to its minimum recharge. An amount equal to the minimum passes,
     * and an amount read as NaN always fails.
     */
    private static void checkPromo(Req r, String code, double amount) {
        Double min = r.st.promoCodes.get(code);
        if (min == null) throw err("优惠码无效");
        if (Double.isNaN(amount) || amount < min) throw err("充值满 " + State.money(min) + " 元才能使用该优惠码");
    }

    /**
     * Creates and stores an order, then returns the payment request as text. Nothing here credits
     * cash. A bank missing from banks skips the single-payment limit.
     */
    private static JSONObject addFunds(Req r) throws Exception {
        User u = r.user;
        needRealName(u);
        if (u.fastPayAccountId == null || !u.fastPayAccountId.equals(r.s("accountId"))) throw err("支付账户不存在");
        double amount = r.d("amount");
        State.checkAmount(amount);
        int[] limit = r.st.banks.get(u.fastPayBank);
        if (limit != null && amount > limit[0]) throw err(u.fastPayBank + "单笔充值限额 " + limit[0] + " 元");
        String promo = r.s("promotionCode");
        if (!promo.isEmpty()) checkPromo(r, promo, amount);
        Order ord = new Order();
        ord.transId = "R" + r.st.nextId();
        ord.aid = u.aid;
        ord.amount = amount;
        ord.created = r.st.now();
        r.st.orders.add(ord);
        // risk_item and data are sent as nested JSON strings, not as objects.
        JSONObject risk = o("user_info_mercht_userno", String.valueOf(u.aid), "user_info_full_name", u.realName,
                "user_info_id_no", u.idNumber, "user_info_bind_phone", u.phone == null ? "" : u.phone);
        JSONObject data = o("oid_partner", "stub", "busi_partner", "101001", "user_id", String.valueOf(u.aid),
                "no_order", ord.transId, "dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(ord.created)),
                "name_goods", "账户充值", "money_order", State.money(amount), "id_no", u.idNumber, "acct_name", u.realName,
                "card_no", u.fastPayCard, "url_return", r.base + "payment/llpay/return?transId=" + ord.transId,
                "risk_item", risk.toString());
        return o("transId", ord.transId, "data", data.toString());
    }

    static Order order(Req r, String transId) {
        // Matching on both transId and the caller's aid means another user's order is reported as
        // not existing.
        for (Order ord : r.st.orders) if (ord.transId.equals(transId) && ord.aid == r.user.aid) return ord;
        throw err("订单不存在");
    }
}
