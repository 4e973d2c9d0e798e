/*
 * Stand-in for the lender app's backend: loans, loan notes and the secondary market (api.md §2 L).
 */
package stubserver;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.State.Holding;
import stubserver.State.Loan;
import stubserver.State.Note;
import stubserver.State.Trade;
import stubserver.State.User;
import stubserver.StubServer.Req;

final class LoanApi {
    static final double FEE_PCT = 0.005, MIN_PCT = 0.9, MAX_PCT = 1.1;
    static final int EXPIRE_DAYS = 14;

    private LoanApi() {
    }

    static void register(StubServer s) {
        s.on("api/v2/loans", false, r -> {
            List<Loan> list = r.st.loans.values().stream().filter(l -> l.planId == 0).collect(Collectors.toList());
            list.sort((a, b) -> Long.compare(b.submitted, a.submitted));
            return page(r, "loans", list, l -> listItem(r, l));
        });
        s.on("api/v2/loans/{loanId}", false, LoanApi::detail);
        s.on("api/v2/loans/{loanId}/investrecords", false, r -> records(r, loan(r), null));
        s.on("api/v2/user/loans/{loanId}/investrecords", true, r -> records(r, loan(r), r.user));
        s.on("api/v2/user/loans/{loanId}/buy", true, LoanApi::buy);
        s.on("api/v2/loans/{loanId}/collectionlog", false, r -> o("collectionLogVos",
                arr(loan(r).log, e -> o("action", e[0], "date", e[1], "details", e[2]))));
        s.on("api/v2/loans/{loanId}/paymentplan", false, LoanApi::paymentPlan);
        s.on("api/v2/loans/{loanId}/payments", true, LoanApi::installments);
        s.on("api/v2/user/loans/notes", true, LoanApi::notes);
        s.on("api/v2/user/loans/trades", true, r -> page(r, "notes", listed(r, t -> t.owner == r.user.aid), t -> {
            Note n = r.st.note(t.ref);
            Loan l = r.st.loans.get(n.loanId);
            return o("tradeId", t.tradeId, "orderId", n.orderId, "loanClass", l.grade, "listingTimeLeft", left(r, t),
                    "loanStatusText", r.st.statusText(l), "npDueD", nextDue(r, l), "loanStatus", l.status,
                    "outstandingPrincipal", r.st.outstanding(n), "remainingAccruedInterest", r.st.accrued(n),
                    "remainingPaymentCount", l.months - r.st.paid(l), "loanId", l.id, "name", l.title,
                    "salePrice", t.salePrice, "intRate", l.rate);
        }));
        s.on("api/v2/trades", false, r -> page(r, "tradeList", listed(r, t -> true), t -> marketItem(r, t)));
        s.on("api/v2/trades/{tradeId}", false, r -> {
            Trade t = r.st.trade(r.l("tradeId"));
            if (t == null || t.plan) throw err("该转让不存在");
            return noteContent(r, r.st.note(t.ref));
        });
        s.on("api/v2/user/loans/{loanId}/notes/{orderId}", true, r -> noteContent(r, visibleNote(r)));
        s.on("api/v2/user/loans/{loanId}/notes/{orderId}/sell", true, LoanApi::sell);
        s.on("api/v2/user/trades/{tradeId}/buy", true, LoanApi::buyTrade);
        s.on("api/v2/user/trades/{tradeId}/cancel", true, LoanApi::cancel);
    }

    static Loan loan(Req r) {
        Loan l = r.st.loans.get(r.l("loanId"));
        if (l == null) throw err("借款不存在");
        return l;
    }

    private static long timeLeft(Req r, Loan l) {
        return l.status.equals("INFUNDING") ? Math.max(0, l.submitted + 130 * State.DAY - r.st.now()) : 0;
    }

    private static long nextDue(Req r, Loan l) {
        return r.st.repaying(l) ? l.issued + (r.st.paid(l) + 1) * 30 * State.DAY : 0;
    }

    private static long left(Req r, Trade t) {
        return Math.max(0, t.expires - r.st.now());
    }

    /** tradeCount: how often the note was sold on the market; the app reads > 0 as "bought by transfer". */
    private static long sales(Req r, Note n) {
        return r.st.trades.stream().filter(t -> !t.plan && t.ref == n.orderId && t.status.equals("SOLD")).count();
    }

    private static double userTotal(Req r, Loan l, User u) {
        return u == null ? 0 : r.st.notesOf(u.aid, n -> n.loanId == l.id).stream().mapToDouble(n -> n.amount).sum();
    }

    private static JSONObject listItem(Req r, Loan l) {
        double mine = userTotal(r, l, r.user);
        return o("alreadyInvestedIn", mine > 0, "cashGuaranteed", l.cashGuaranteed, "collateralized", l.collateralized,
                "dailyPaid", false, "guaranteed", l.guaranteed, "investAmount", mine, "loanAmountRequested", l.amount,
                "loanGrade", l.grade, "loanId", l.id, "loanLength", l.months, "loanRate", l.rate,
                "loanTimeRemaining", timeLeft(r, l), "loanUnfundedAmount", r.st.unfunded(l), "maxInvestAmount", l.maxInvest,
                "purpose", l.purpose, "repaymentMethod", l.method, "subTypeText", l.subTypeText, "title", l.title,
                "transferable", l.transferable, "weeklyPaid", false, "loanStatus", l.status);
    }

    private static JSONObject detail(Req r) {
        Loan l = loan(r);
        double unfunded = r.st.unfunded(l);
        int investors = (int) r.st.notes.stream().filter(n -> n.loanId == l.id).map(n -> n.aid).distinct().count();
        boolean funding = l.status.equals("INFUNDING");
        return o("borrowerInfo", o("age", String.valueOf(l.bAge), "borrowerGender", l.bGender, "companyCity", l.bCity,
                        "companyIndustry", l.bIndustry, "companySize", l.bSize, "jobTime", l.bJobTime, "marital", l.bMarital,
                        "username", State.mask(l.bUser)),
                "creditInfo", o("monthlyIncome", l.income),
                "loanInfo", o("amount", l.amount, "borrowerDescription", "本人工作稳定，借款用于" + l.purpose + "。",
                        "cashGuaranteed", l.cashGuaranteed, "collateralized", l.collateralized, "dailyPaid", false,
                        "expirationDate", l.submitted + 130 * State.DAY, "fundingPercentage", State.r2((l.amount - unfunded) / l.amount),
                        "fundingReceived", State.r2(l.amount - unfunded), "grade", l.grade, "guaranteed", l.guaranteed,
                        "inFunding", funding, "notinFunding", !funding, "investorCount", investors, "issued", l.issued > 0,
                        "issuedDate", l.issued, "loanAmtRemaining", unfunded, "loanId", l.id, "loanLength", l.months,
                        "loanStatus", l.status, "loanTimeRemaining", timeLeft(r, l), "loanUnfundedAmount", unfunded,
                        "maxInvestAmount", l.maxInvest, "minInvestAmount", 100, "numberPayments", l.months, "purpose", l.purpose,
                        "rate", l.rate, "repaymentAmount", State.r2(State.schedule(l.amount, l.rate, l.months)[0][0]),
                        "repaymentMethod", l.method, "status", l.status, "subType", l.subType, "subTypeText", l.subTypeText,
                        "submissionDate", l.submitted, "title", l.title, "transferable", l.transferable, "weeklyPaid", false),
                "metadataInfo", o("verified", new JSONArray().put("身份认证").put("收入认证"), "unverified", new JSONArray().put("房产认证"),
                        "verifyId", true, "verifyIncome", true, "verifyCredit", true, "verifyHouse", false));
    }

    private static JSONObject records(Req r, Loan l, User only) {
        List<Note> list = r.st.notes.stream().filter(n -> n.loanId == l.id && (only == null || n.aid == only.aid))
                .collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.buyDate, a.buyDate));
        JSONObject j = page(r, "records", list, n -> o("amount", n.amount, "buyDate", n.buyDate,
                "username", State.mask(r.st.users.get(n.aid).username)));
        return put(j, "summaryData", o("amount", State.r2(list.stream().mapToDouble(n -> n.amount).sum())));
    }

    private static JSONObject buy(Req r) {
        Loan l = loan(r);
        User u = r.user;
        double amount = r.d("amount");
        State.checkAmount(amount);
        if (amount != Math.floor(amount)) throw err("投资金额须为整数");
        if (!l.status.equals("INFUNDING")) throw err("该借款已满标");
        double unfunded = r.st.unfunded(l);
        if (amount > unfunded) throw err("投资金额超过剩余可投金额 " + State.money(unfunded) + " 元");
        if (amount < 100 && amount < unfunded) throw err("投资金额不能少于 100 元");
        if (l.maxInvest > 0 && userTotal(r, l, u) + amount > l.maxInvest) {
            throw err("每人最多投资 " + State.money(l.maxInvest) + " 元");
        }
        r.st.debit(u, amount);
        r.st.checkTradeKey(u, r.s("tradeKey"));
        Note n = new Note();
        n.orderId = r.st.nextId();
        n.loanId = l.id;
        n.aid = u.aid;
        n.buyDate = r.st.now();
        n.amount = n.cost = amount;
        r.st.notes.add(n);
        r.st.move(u, n.buyDate, -amount, "T2", "投标", l.id, l.title, 0);
        if (r.st.unfunded(l) == 0) {
            l.status = "CURRENT";
            l.issued = r.st.now();
        }
        return o("orderId", n.orderId);
    }

    private static JSONObject paymentPlan(Req r) {
        Loan l = loan(r);
        double[][] s = State.schedule(l.amount, l.rate, l.months);
        long from = l.issued > 0 ? l.issued : r.st.now();
        List<JSONObject> rows = new ArrayList<>();
        double interest = 0, principal = 0;
        for (int i = 0; i < s.length; i++) {
            interest += s[i][1];
            principal += s[i][2];
            rows.add(o("number", i + 1, "dueDate", State.date(from + (i + 1) * 30 * State.DAY), "monthlyPayment", State.r2(s[i][0]),
                    "toInterest", State.r2(s[i][1]), "toPrincipal", State.r2(s[i][2]),
                    "principalBalanceBeforePayment", State.r2(s[i][3]), "pricinpalBalanceAfterPayment", State.r2(s[i][4]),
                    "totalInterestPaid", State.r2(interest), "totalPrincipalPaid", State.r2(principal),
                    "totalAmountPaid", State.r2(interest + principal), "payOffAmount", State.r2(s[i][3] + s[i][1])));
        }
        return o("paymentDetails", arr(rows, x -> x));
    }

    private static JSONObject installments(Req r) {
        Loan l = loan(r);
        long orderId = r.l("orderId");
        Note n = r.st.notesOf(r.user.aid, x -> x.loanId == l.id && (orderId == 0 || x.orderId == orderId)).stream()
                .findFirst().orElseThrow(() -> err("未找到该笔投资"));
        double share = n.amount / l.amount;
        double[][] s = State.schedule(l.amount, l.rate, l.months);
        int paid = r.st.paid(l);
        long from = l.issued > 0 ? l.issued : r.st.now();
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            boolean done = i < paid;
            rows.add(o("number", i + 1, "dueDate", from + (i + 1) * 30 * State.DAY, "monthlyPayment", State.r2(s[i][0] * share),
                    "status", done ? "PAID" : "UNPAID", "statusTxt", done ? "已还" : "待还",
                    "paidAmount", done ? State.r2(s[i][0] * share) : 0, "outstandingPrincipal", Math.round(s[i][4] * share),
                    "lateFeesBalance", 0));
        }
        JSONObject j = page(r, "installments", rows, x -> x);
        return put(j, "currentNumber", Math.min(paid + 1, l.months), "investmentAmount", n.cost,
                "principalBalance", r.st.outstanding(n), "status", l.status, "loanTags", new JSONArray(), "loanNumber", l.months);
    }

    private static String paymentStatus(Req r, Loan l) {
        switch (l.status) {
            case "INFUNDING": return "投标中";
            case "FINISHED": return "已还清";
            case "DEFAULTED": return "逾期";
            default: return "正常还款";
        }
    }

    private static JSONObject noteItem(Req r, Note n) {
        Loan l = r.st.loans.get(n.loanId);
        long due = nextDue(r, l);
        return o("autoInvestOrder", n.auto, "committedAmount", r.st.outstanding(n),
                "fundedPercentage", State.r2((l.amount - r.st.unfunded(l)) / l.amount), "intRate", l.rate,
                "interestCouponInUse", false, "interestEarned", r.st.interestReceived(n), "interestReceived", r.st.interestReceived(n),
                "investment", n.cost, "investmentDate", State.date(n.buyDate), "loanClass", l.grade, "loanId", l.id,
                "loanLength", l.months, "loanStatus", l.status, "loanTimeRemaining", timeLeft(r, l), "name", l.title,
                "nextPayment", due == 0 ? 0 : State.r2(State.schedule(l.amount, l.rate, l.months)[r.st.paid(l)][0] * n.amount / l.amount),
                "nextPaymentDate", due == 0 ? "" : State.date(due), "orderId", n.orderId, "paymentStatusText", paymentStatus(r, l),
                "remainingPaymentsCount", l.months - r.st.paid(l), "tradeCount", sales(r, n), "tradeId", n.tradeId);
    }

    private static JSONObject notes(Req r) {
        String type = r.s("type");
        List<Note> mine = r.st.notesOf(r.user.aid, n -> true);
        List<Note> list = mine.stream().filter(n -> {
            String st = r.st.loans.get(n.loanId).status;
            switch (type) {
                case "MyPendingNotes": return st.equals("INFUNDING");
                case "MyNotesComplete": return st.equals("FINISHED");
                case "MyNotesNew": return st.equals("CURRENT") || st.equals("DEFAULTED");
                default: return true;
            }
        }).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.buyDate, a.buyDate));
        JSONObject j = page(r, "notes", list, n -> noteItem(r, n));
        String[][] tabs = {{"投标中", "INFUNDING", "#F39C12"}, {"还款中", "CURRENT", "#27AE60"}, {"已结清", "FINISHED", "#7F8C8D"}};
        JSONArray classify = new JSONArray();
        for (String[] t : tabs) {
            classify.put(o("classifyName", t[0], "textColor", t[2], "classifyCount",
                    mine.stream().filter(n -> r.st.loans.get(n.loanId).status.equals(t[1])).count()));
        }
        double committed = 0, outstanding = 0, interest = 0;
        for (Note n : mine) {
            committed += n.cost;
            outstanding += r.st.outstanding(n);
            interest += r.st.interestReceived(n);
        }
        return put(j, "classifyList", classify, "summaryData", o("LOANS_COUNT", mine.size(), "COMMITTED_AMOUNT", State.r2(committed),
                "OUTSTANDING_PRINCIPAL", State.r2(outstanding), "INTEREST_RECEIVED", State.r2(interest),
                "INTEREST_EARNED", State.r2(interest), "PRINCIPAL_RECEIVED", State.r2(committed - outstanding),
                "PAYMENTS_RECEIVED", State.r2(committed - outstanding + interest)));
    }

    /** Listed, unexpired loan-note trades, newest first. */
    private static List<Trade> listed(Req r, java.util.function.Predicate<Trade> f) {
        List<Trade> list = r.st.trades.stream().filter(t -> !t.plan && t.status.equals("LISTED") && t.expires > r.st.now() && f.test(t))
                .collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    private static JSONObject marketItem(Req r, Trade t) {
        Note n = r.st.note(t.ref);
        Loan l = r.st.loans.get(n.loanId);
        boolean own = r.user != null && t.owner == r.user.aid;
        int left = l.months - r.st.paid(l);
        return o("alreadyOwned", r.user != null && userTotal(r, l, r.user) > 0, "cashGuaranteed", l.cashGuaranteed,
                "collateralized", l.collateralized, "committedAmount", n.amount, "dailyPaid", false, "description", l.title,
                "duration", l.months, "guaranteed", l.guaranteed, "intRate", l.rate, "listingEndDate", t.expires,
                "listingStartDate", t.created, "listingTimeLeft", left(r, t), "loanAmount", l.amount, "loanClass", l.grade,
                "loanId", l.id, "loanMaturity", left, "loanStatus", l.status, "loanStatusText", r.st.statusText(l),
                "loanTitle", l.title, "loanType", l.subType, "loanTypeText", l.subTypeText, "name", l.title,
                "npDueD", nextDue(r, l), "noteSize", n.amount, "orderId", n.orderId, "outstandingPrincipal", r.st.outstanding(n),
                "paymentMethod", l.method, "principalRecieved", State.r2(n.amount - r.st.outstanding(n)),
                "remainingPaymentCount", left, "remainingAccruedInterest", r.st.accrued(n), "salePrice", t.salePrice,
                "subTypeText", l.subTypeText, "totalListingTime", t.expires - t.created, "tradeId", t.tradeId,
                "tradeOwner", own, "isTradeOwner", own, "transferable", l.transferable, "weeklyPaid", false, "ownerAid", t.owner);
    }

    private static Note visibleNote(Req r) {
        Note n = r.st.note(r.l("orderId"));
        if (n == null || n.loanId != r.l("loanId") || (n.aid != r.user.aid && n.tradeId == 0)) throw err("债权不存在");
        return n;
    }

    private static Note ownNote(Req r) {
        Note n = visibleNote(r);
        if (n.aid != r.user.aid) throw err("这不是您的债权");
        return n;
    }

    /** tradeOwner: the user owns the note; tradeable: it may be listed or withdrawn (the footer picks sell or cancel by tradeStatus). */
    private static JSONObject noteContent(Req r, Note n) {
        Loan l = r.st.loans.get(n.loanId);
        Trade t = n.tradeId == 0 ? null : r.st.trade(n.tradeId);
        boolean owner = r.user != null && n.aid == r.user.aid;
        return o("expirationTime", t == null ? 0 : t.expires, "expireDays", EXPIRE_DAYS, "feePct", FEE_PCT,
                "investment", Math.round(n.cost), "investmentDate", n.buyDate, "listingTimeLeft", t == null ? 0 : left(r, t),
                "loanId", l.id, "loanLength", l.months, "loanStatus", l.status, "maxPricePct", MAX_PCT, "minPricePct", MIN_PCT,
                "name", l.title, "orderId", n.orderId, "outstandingPrincipal", r.st.outstanding(n),
                "paymentStatusText", paymentStatus(r, l), "remainingAccruedInterest", r.st.accrued(n),
                "remainingPaymentsCount", l.months - r.st.paid(l), "salePrice", t == null ? 0 : t.salePrice,
                "tradeId", n.tradeId, "tradeOwner", owner, "isTradeOwner", owner,
                "tradeStatus", t != null ? "出售中" : "未出售",
                "tradeable", owner && l.transferable && l.status.equals("CURRENT"), "tradeCount", sales(r, n));
    }

    private static JSONObject sell(Req r) {
        Note n = ownNote(r);
        Loan l = r.st.loans.get(n.loanId);
        if (!l.status.equals("CURRENT") || !l.transferable) throw err("该债权当前不可转让");
        if (n.tradeId > 0) throw err("该债权已在转让中");
        double principal = r.st.outstanding(n);
        double price = r.d("price");
        State.checkAmount(price);
        if (price < State.r2(principal * MIN_PCT) || price > State.r2(principal * MAX_PCT)) {
            throw err("转让价格须在 " + State.money(principal * MIN_PCT) + " - " + State.money(principal * MAX_PCT) + " 元之间");
        }
        r.st.checkTradeKey(r.user, r.s("tradeKey"));
        Trade t = r.st.listTrade(n, price, (int) r.l("expireDays"), r.st.now());
        return o("tradeId", t.tradeId);
    }

    private static JSONObject buyTrade(Req r) {
        Trade t = r.st.trade(r.l("tradeId"));
        User u = r.user;
        if (t == null || t.plan || !t.status.equals("LISTED") || t.expires <= r.st.now()) throw err("该债权已售出或已下架");
        if (t.owner == u.aid) throw err("不能购买自己转让的债权");
        r.st.debit(u, t.salePrice);
        Note n = r.st.note(t.ref);
        Loan l = r.st.loans.get(n.loanId);
        User seller = r.st.users.get(t.owner);
        double fee = State.r2(t.salePrice * t.feePct);
        long now = r.st.now();
        r.st.move(u, now, -t.salePrice, "T28", "购买债权", l.id, l.title, 0);
        r.st.move(seller, now, t.salePrice - fee, "T28_S", "债权转让", l.id, l.title, fee);
        r.st.msg(seller, "债权已售出", "您转让的债权「" + l.title + "」已售出，到账 " + State.money(t.salePrice - fee) + " 元。");
        n.aid = u.aid;
        n.buyDate = now;
        n.cost = t.salePrice;
        n.tradeId = 0;
        t.status = "SOLD";
        t.closed = now;
        return o("orderId", n.orderId);
    }

    private static JSONObject cancel(Req r) {
        Trade t = r.st.trade(r.l("tradeId"));
        if (t == null || !t.status.equals("LISTED")) throw err("该转让不存在或已结束");
        if (t.owner != r.user.aid) throw err("只能撤销自己的转让");
        t.status = "CANCELLED";
        t.closed = r.st.now();
        if (t.plan) {
            for (Holding h : r.st.holdings) if (h.lpId == t.ref) h.tradeId = 0;
        } else {
            r.st.note(t.ref).tradeId = 0;
        }
        return o();
    }
}
