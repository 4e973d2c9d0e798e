/*
 * Stand-in for the lender app's backend: plan endpoints (api.md §2 C), the user's plan holdings
 * (D) and the waiting list (W).
 */
package stubserver;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.err;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.put;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.State.Coupon;
import stubserver.State.Holding;
import stubserver.State.Loan;
import stubserver.State.Plan;
import stubserver.State.Trade;
import stubserver.State.User;
import stubserver.State.Wait;
import stubserver.StubServer.Req;

final class PlanApi {
    private PlanApi() {
    }

    static void register(StubServer s) {
        // C. plans
        s.on("nb/api/plans", false, r -> page(r, "plans", new ArrayList<>(r.st.plans.values()), p -> plan(r, p)));
        s.on("nb/api/plans/rates", false, r -> o("list", arr(List.of("A", "B", "C", "D", "E", "F"), g -> o("title", g,
                "content", pct(r.st.loans.values().stream().filter(l -> l.grade.equals(g)).mapToDouble(l -> l.rate).average().orElse(0))))));
        s.on("nb/api/plans/user/holding", true, r -> holdList(r, true));
        s.on("nb/api/plans/user/history", true, r -> holdList(r, false));
        s.on("nb/api/plans/user/summary", true, PlanApi::summary);
        s.on("nb/api/plans/user/holding/{planId}", true, PlanApi::holdDetails);
        s.on("nb/api/plans/{planId}", false, PlanApi::detail);
        s.on("nb/api/plans/{planId}/records", false, r -> page(r, "records", byPlan(r, plan(r).id), h -> o("amount", h.investment,
                "buyDate", h.buyDate, "username", State.mask(r.st.users.get(h.aid).username))));
        s.on("nb/api/plans/{planId}/questions", false, PlanApi::questions);
        s.on("api/v2/plans/{planId}/loans", false, PlanApi::loans);
        s.on("api/v2/user/plans/{planId}/quota", true, r -> quota(r, plan(r)));
        s.on("api/v2/user/plans/{planId}/buy", true, PlanApi::buy);
        s.on("api/v2/user/plans/{planId}/waitinglist/{waitingListId}/join", true, PlanApi::join);
        s.on("api/v2/user/plans/{planId}/interestcoupon/query", true, PlanApi::coupons);
        // D. my plans
        s.on("api/v2/user/plans/{planId}/detail/{lpId}", true, PlanApi::investDetail);
        s.on("api/v2/user/plans/{planId}/notes/{lpId}/sell", true, PlanApi::sell);
        s.on("api/v2/user/plans/{planId}/notes/{lpId}/partialtransfers", true, r -> o("partialTransferList",
                arr(partials(r, holding(r)),
                        t -> o("partialTransferAmount", t.amount, "partialTransferDate", t.closed))));
        s.on("api/v2/user/plans/{planId}/notes/{lpId}", true, r -> planNote(r, holding(r)));
        s.on("api/v2/user/plans/{planId}/trades", true, r -> page(r, "userPlanTrades",
                planTrades(r, t -> r.st.holdings.stream().anyMatch(h -> h.lpId == t.ref && h.planId == plan(r).id)),
                t -> planTrade(r, t)));
        s.on("api/v2/user/plans/notes", true, r -> page(r, "notes", r.st.holdingsOf(r.user.aid, true), h -> planNote(r, h)));
        s.on("api/v2/user/plans/transferrednotes", true, r -> page(r, "notes",
                planTrades(r, t -> !r.s("tradeStatus").equals("1") || t.status.equals("SOLD")), t -> {
            JSONObject j = planTrade(r, t);
            return o("askingPrice", t.salePrice, "createDate", State.date(t.created), "intRate", j.opt("intRate"),
                    "loanId", j.opt("loanId"), "loanStatus", t.status, "name", j.opt("name"), "noteAmount", t.amount,
                    "partialTransfer", t.partial, "sellAmount", t.amount, "tradeId", t.tradeId);
        }));
        s.on("api/v2/user/plans/autoreinvestments", true, PlanApi::autoReinvest);
        // W. waiting list
        s.on("api/v2/user/waitinglist/items/pending", true, r -> page(r, "items", waits(r, true), w -> waitItem(r, w)));
        s.on("api/v2/user/waitinglist/items/history", true, r -> page(r, "items", waits(r, false), w -> {
            JSONObject j = waitItem(r, w);
            return o("amount", w.amount, "createD", w.created, "id", w.id, "loanId", w.planId, "name", j.opt("name"),
                    "status", w.status, "statusD", w.statusDate);
        }));
        s.on("api/v2/user/waitinglist/items/summary", true, r -> o("historyCount", waits(r, false).size(),
                "pendingAmount", r.st.lockedPlan(r.user), "pendingCount", waits(r, true).size()));
        s.on("api/v2/user/waitinglist/cancel", true, PlanApi::cancelWait);
    }

    static Plan plan(Req r) {
        Plan p = r.st.plans.get(r.l("planId"));
        if (p == null) throw err("计划不存在");
        return p;
    }

    static Holding holding(Req r) {
        long lpId = r.l("lpId");
        for (Holding h : r.st.holdings) if (h.lpId == lpId && h.aid == r.user.aid) return h;
        throw err("持有记录不存在");
    }

    static List<Holding> byPlan(Req r, long planId) {
        List<Holding> list = r.st.holdings.stream().filter(h -> h.planId == planId).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.buyDate, a.buyDate));
        return list;
    }

    static List<Loan> planLoans(Req r, Plan p) {
        return r.st.loans.values().stream().filter(l -> l.planId == p.id).collect(Collectors.toList());
    }

    static boolean canInvest(Req r, Plan p) {
        return p.enableInvest && p.open > 0 && p.scheduled <= r.st.now();
    }

    static String pct(double rate) {
        return String.format("%.2f%%", rate * 100);
    }

    /** A plan with every field of the app's plan row. */
    static JSONObject plan(Req r, Plan p) {
        List<Holding> all = byPlan(r, p.id);
        double joined = p.joinedBase, earned = 0, held = 0;
        for (Holding h : all) {
            joined += h.investment;
            earned += r.st.earnings(h);
            if (!h.closed) held += h.principal;
        }
        List<Wait> pending = r.st.waits.stream().filter(w -> w.planId == p.id && w.status.equals("PENDING")).collect(Collectors.toList());
        String flag = p.id == 320401 ? "压岁钱" : p.minInvest <= 100 ? "新手" : p.enableWL ? "可预约" : null;
        String icon = r.base + "images/plan-" + p.id + ".png";
        return o("accumulatedEarning", State.r2(earned + p.joinedBase * 0.03), "accumulatedJoinAmount", State.r2(joined),
                "amount", p.amount, "appAmount", all.size(), "banner", o("display", p.id == 320401, "text", "新春特惠"),
                "description", p.strategy, "displayAfterInvestment", false, "enableAutoReinvest", p.autoReinvest,
                "enableInvest", canInvest(r, p), "enableWaitingList", p.enableWL,
                "flags", flag == null ? new org.json.JSONArray() : arr(List.of(flag), f -> o("color", p.color, "name", f, "simpleName", f.substring(0, 1))),
                "holderAmount", State.r2(held), "holderNum", p.memberBase + all.stream().map(h -> h.aid).distinct().count(),
                "iconFullUrl", icon, "iconUrl", icon, "incrementAmount", p.increment, "intRate", p.rate,
                "intRateDisplay", pct(p.rate), "intRateDisplayFull", pct(p.rateDown) + "~" + pct(p.rateUp),
                "interestDownLimit", p.rateDown, "interestUpLimit", p.rateUp, "interstDownLimit", p.rateDown, "interstUpLimit", p.rateUp,
                "investCount", planLoans(r, p).size(), "investStrategy", p.strategy, "loanId", p.id,
                "maxInvestAmount", p.maxInvest, "maxMonthlyInvestAmount", p.maxMonthly, "maxWaitingListInvestAmount", p.maxWL,
                "memberNum", p.memberBase + all.size(), "minInvestAmount", p.minInvest, "minStarPlanAmount", 0,
                "minWaitingListItemAmount", p.minWL, "name", p.name, "openAmount", p.open, "planColor", p.color,
                "protocolUrl", r.base + "public/terms-of-use?protocol=plan-agreement", "safeguardWay", p.safeguard,
                "scheduledDate", p.scheduled, "simpleDescription", "锁定期 " + p.lockDays + " 天", "simpleName", p.simpleName,
                "starPlan", false, "timerAmount", 0, "tip", o("display", p.scheduled > r.st.now(), "text", "即将发布"),
                "waitingListId", p.wlId, "waitingListItemCount", pending.size(),
                "waitingListItemSum", State.r2(pending.stream().mapToDouble(w -> w.amount).sum()));
    }

    private static JSONObject detail(Req r) throws Exception {
        Plan p = plan(r);
        JSONObject j = plan(r, p);
        double held = j.getDouble("holderAmount"), loanSum = 0;
        Map<String, double[]> grades = new LinkedHashMap<>();
        for (String g : new String[]{"A", "B", "C", "D", "E", "F"}) grades.put(g, new double[2]);
        for (Loan l : planLoans(r, p)) {
            grades.get(l.grade)[0] += l.amount;
            grades.get(l.grade)[1]++;
            loanSum += l.amount;
        }
        for (Map.Entry<String, double[]> g : grades.entrySet()) {
            j.put("grade" + g.getKey() + "LoanAmnt", loanSum == 0 ? 0 : State.r2(held * g.getValue()[0] / loanSum));
            j.put("grade" + g.getKey() + "LoanNum", (long) g.getValue()[1]);
        }
        return put(j, "minInvestAmount", (long) p.minInvest, "disperseLoanAmount", (long) planLoans(r, p).size(),
                "guaranteeReserve", p.guaranteeReserve, "channelAmount", 0, "channelQuota", 0, "safeLevel", "AA",
                "safeWay", p.safeguard, "descriptionM", "<p>" + p.name + "：" + p.strategy + "，预期年化 " + pct(p.rate) + "</p>",
                "investTarget", "<p>平台审核通过的 A-F 级借款</p>",
                "investDeadline", "<p>锁定期 " + p.lockDays + " 天，建议持有 " + p.adviseDays + " 天</p>",
                "interestDistribute", "<p>收益每日计算</p>", "quitType", "<p>锁定期满后可申请转让退出</p>",
                "exitpolicy", "锁定期满后可转让", "feeExplain", "转让手续费为转让金额的 " + pct(p.feeRate),
                "agreement", "<p>加入即表示同意《计划服务协议》</p>");
    }

    private static JSONObject questions(Req r) {
        Plan p = plan(r);
        List<String[]> qs = List.of(new String[]{"最低加入金额是多少？", State.money(p.minInvest) + " 元起。"},
                new String[]{"收益如何计算？", "按预期年化 " + pct(p.rate) + " 每日计算。"},
                new String[]{"可以提前退出吗？", "锁定期 " + p.lockDays + " 天后可申请转让，手续费 " + pct(p.feeRate) + "。"});
        return page(r, "questions", qs, q -> o("question", q[0], "answer", q[1]));
    }

    private static JSONObject loans(Req r) {
        Plan p = plan(r);
        String grade = r.s("grade");
        double userShare = 0, loanSum = 0;
        List<Loan> list = planLoans(r, p).stream().filter(l -> grade.isEmpty() || l.grade.equalsIgnoreCase(grade)).collect(Collectors.toList());
        for (Loan l : planLoans(r, p)) loanSum += l.amount;
        if (r.user != null) for (Holding h : r.st.holdingsOf(r.user.aid, true)) if (h.planId == p.id) userShare += h.principal;
        final double share = loanSum == 0 ? 0 : userShare / loanSum;
        return page(r, "loanItems", list, l -> o("committedAmount", l.amount, "intRate", l.rate, "loanAmount", l.amount,
                "loanClass", l.grade, "loanId", l.id, "loanLength", l.months,
                "loanMaturity", State.date(l.issued + l.months * 30 * State.DAY), "loanName", l.title, "loanStatus", l.status,
                "loanStatusText", r.st.statusText(l), "orderId", l.id, "remainingPymntCount", l.months - r.st.paid(l),
                "userCommittedAmount", State.r2(l.amount * share)));
    }

    private static double monthInvested(Req r, Plan p) {
        return r.st.holdingsOf(r.user.aid, true).stream().filter(h -> h.planId == p.id && r.st.days(h.buyDate) < 30)
                .mapToDouble(h -> h.investment).sum();
    }

    private static double waitListed(Req r, Plan p) {
        return r.st.waits.stream().filter(w -> w.aid == r.user.aid && w.planId == p.id && w.status.equals("PENDING"))
                .mapToDouble(w -> w.amount).sum();
    }

    private static List<Coupon> usable(Req r, Plan p, boolean usable) {
        return r.user.coupons.stream().filter(c -> usable == (!c.used && c.end > r.st.now() && c.planIds.contains(p.id)))
                .collect(Collectors.toList());
    }

    private static JSONObject quota(Req r, Plan p) {
        double month = monthInvested(r, p), listed = waitListed(r, p);
        double invested = r.st.holdingsOf(r.user.aid, true).stream().filter(h -> h.planId == p.id).mapToDouble(h -> h.principal).sum();
        double quota = Math.max(0, Math.min(p.open, p.maxMonthly > 0 ? p.maxMonthly - month : p.open));
        return o("currentMonthInvestedAmount", State.r2(month), "investedAmount", State.r2(invested), "investmentQuota", State.r2(quota),
                "maxInvestAmount", p.maxInvest, "maxMonthlyInvestAmount", p.maxMonthly, "maxWaitingListInvestAmount", p.maxWL,
                "waitingListQuota", State.r2(Math.max(0, p.maxWL - listed)), "waitingListedAmount", State.r2(listed),
                "availableInteretCouponNumber", usable(r, p, true).size());
    }

    private static JSONObject buy(Req r) {
        Plan p = plan(r);
        User u = r.user;
        double amount = r.d("amount");
        State.checkAmount(amount);
        if (!canInvest(r, p)) throw err(p.scheduled > r.st.now() ? "该计划尚未发布" : "该计划已满额");
        if (amount < p.minInvest) throw err("加入金额不能少于 " + State.money(p.minInvest) + " 元");
        if (p.maxInvest > 0 && amount > p.maxInvest) throw err("单笔加入金额不能超过 " + State.money(p.maxInvest) + " 元");
        if (amount > p.open) throw err("加入金额超过计划剩余额度 " + State.money(p.open) + " 元");
        if (p.maxMonthly > 0 && monthInvested(r, p) + amount > p.maxMonthly) throw err("超过本月加入上限");
        Coupon c = null;
        long couponId = r.l("interestCouponIncreasedId");
        if (couponId > 0) {
            c = r.st.coupon(u, couponId);
            if (c == null || !usable(r, p, true).contains(c)) throw err("加息券不可用");
            if (amount < c.low || amount > c.high) throw err("加息券仅适用于 " + State.money(c.low) + "-" + State.money(c.high) + " 元");
        }
        r.st.debit(u, amount);
        r.st.checkTradeKey(u, r.s("tradeKey"));
        p.open = State.r2(p.open - amount);
        Holding h = new Holding();
        h.lpId = r.st.nextId();
        h.planId = p.id;
        h.aid = u.aid;
        h.buyDate = r.st.now();
        h.principal = h.investment = amount;
        if (c != null) {
            c.used = true;
            h.couponId = c.id;
        }
        r.st.holdings.add(h);
        r.st.move(u, h.buyDate, -amount, "T28_PLAN", "加入" + p.name, p.id, p.name, 0);
        r.st.msg(u, "加入成功", "您已成功加入" + p.name + " " + State.money(amount) + " 元。");
        return o("lpId", h.lpId, "orderId", h.lpId);
    }

    private static JSONObject join(Req r) {
        Plan p = plan(r);
        User u = r.user;
        if (!p.enableWL || p.wlId != r.l("waitingListId")) throw err("该计划暂不支持预约");
        double amount = r.d("amount");
        State.checkAmount(amount);
        if (amount < p.minWL) throw err("预约金额不能少于 " + State.money(p.minWL) + " 元");
        if (waitListed(r, p) + amount > p.maxWL) throw err("预约总额不能超过 " + State.money(p.maxWL) + " 元");
        r.st.debit(u, amount);
        r.st.checkTradeKey(u, r.s("tradeKey"));
        Wait w = r.st.addWait(u, p, amount, r.st.now());
        r.st.move(u, w.created, -amount, "T28_PLAN", "预约" + p.name, p.id, p.name, 0);
        return o("itemId", w.id);
    }

    private static JSONObject coupons(Req r) {
        Plan p = plan(r);
        java.util.function.Function<Coupon, Object> f = c -> o("couponName", c.name, "endDay", c.end,
                "floatAmountLowBoundary", c.low, "floatAmountHighBoundary", c.high, "interestCouponIncreasedId", c.id,
                "period", c.period, "rate", c.rate, "startDay", c.start,
                "planNameList", arr(c.planIds, id -> r.st.plans.get(id).name));
        return o("currentPlanAvailableInterestCouponList", arr(usable(r, p, true), f),
                "currentPlanUnavailableInterestCouponList", arr(usable(r, p, false), f));
    }

    private static JSONObject holdList(Req r, boolean open) {
        Map<Long, List<Holding>> byPlan = new LinkedHashMap<>();
        for (Holding h : r.st.holdingsOf(r.user.aid, open)) byPlan.computeIfAbsent(h.planId, k -> new ArrayList<>()).add(h);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Long, List<Holding>> e : byPlan.entrySet()) {
            Plan p = r.st.plans.get(e.getKey());
            rows.add(o("accEarnings", State.r2(e.getValue().stream().mapToDouble(r.st::earnings).sum()),
                    "holdPrincipal", State.r2(e.getValue().stream().mapToDouble(h -> open ? h.principal : h.investment).sum()),
                    "intRateDownLimit", p.rateDown, "intRateUpLimit", p.rateUp, "investNum", e.getValue().size(),
                    "planColor", p.color, "planId", p.id, "planName", p.name, "rate", p.rate));
        }
        return o("planList", arr(rows, x -> x), "totalRecords", rows.size());
    }

    private static JSONObject summary(Req r) {
        double earned = r.st.holdings.stream().filter(h -> h.aid == r.user.aid).mapToDouble(r.st::earnings).sum();
        return o("holdPrincipal", r.st.planPrincipal(r.user), "accEarnings", State.r2(earned));
    }

    private static String holdStatus(Req r, Holding h) {
        Trade t = h.tradeId == 0 ? null : r.st.trade(h.tradeId);
        return t == null ? "HOLDING" : t.partial ? "PARITAL_TRANSFERING" : "TRANSFERING";
    }

    private static JSONObject holdDetails(Req r) {
        Plan p = plan(r);
        List<Holding> list = r.st.holdingsOf(r.user.aid, true).stream().filter(h -> h.planId == p.id).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.buyDate, a.buyDate));
        JSONObject j = page(r, "holdingList", list, h -> o("accEarnings", r.st.earnings(h), "buyDate", h.buyDate,
                "freeTransferable", r.st.leftDays(h) == 0 && h.tradeId == 0, "holdPrincipal", h.principal,
                "holdingDays", r.st.days(h.buyDate), "lpId", h.lpId,
                "partialTrade", State.money(partials(r, h).stream().mapToDouble(t -> t.amount).sum()),
                "status", holdStatus(r, h)));
        return put(j, "loansNum", planLoans(r, p).size(), "rate", p.rate);
    }

    private static JSONObject investDetail(Req r) {
        Holding h = holding(r);
        Plan p = r.st.plans.get(h.planId);
        return o("adviseHoldingDays", (long) p.adviseDays, "committedAmount", h.principal, "feeAmount", State.r2(h.principal * p.feeRate),
                "feeRate", p.feeRate, "hasPartialTradeHistory", !partials(r, h).isEmpty(),
                "holdingDays", r.st.days(h.buyDate), "interestReceived", r.st.earnings(h), "investment", h.investment,
                "investmentDate", h.buyDate, "investmentEndDate", h.buyDate + p.lockDays * State.DAY,
                "isInterestCouponInUse", h.couponId > 0, "leftholdingdays", r.st.leftDays(h), "loanId", p.id,
                "minPartialTransferAmount", p.minPartial, "name", p.name, "partialTradeable", h.principal > p.minPartial,
                "status", holdStatus(r, h), "tradeId", h.tradeId, "tradeable", r.st.leftDays(h) == 0 && h.tradeId == 0);
    }

    private static JSONObject sell(Req r) {
        Holding h = holding(r);
        Plan p = r.st.plans.get(h.planId);
        double amount = r.d("amount");
        State.checkAmount(amount);
        if (h.tradeId > 0) throw err("该笔加入正在转让中");
        if (r.st.leftDays(h) > 0) throw err("锁定期内不能转让，还需 " + r.st.leftDays(h) + " 天");
        if (amount > h.principal + 1e-9) throw err("转让金额不能超过持有本金 " + State.money(h.principal) + " 元");
        boolean partial = amount < h.principal - 1e-9;
        if (partial && amount < p.minPartial) throw err("部分转让金额不能少于 " + State.money(p.minPartial) + " 元");
        r.st.checkTradeKey(r.user, r.s("tradeKey"));
        Trade t = r.st.newTrade(r.user.aid, h.lpId, true, amount, amount, p.feeRate, r.st.now(), 14);
        t.partial = partial;
        h.tradeId = t.tradeId;
        return o("tradeId", t.tradeId);
    }

    static List<Trade> planTrades(Req r, java.util.function.Predicate<Trade> f) {
        List<Trade> list = r.st.trades.stream().filter(t -> t.plan && t.owner == r.user.aid && f.test(t)).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    /** Partial transfers of a holding that went through. */
    private static List<Trade> partials(Req r, Holding h) {
        return planTrades(r, t -> t.ref == h.lpId && t.partial && t.status.equals("SOLD"));
    }

    private static JSONObject planTrade(Req r, Trade t) {
        Holding h = r.st.holdings.stream().filter(x -> x.lpId == t.ref).findFirst().get();
        Plan p = r.st.plans.get(h.planId);
        return o("tradeId", t.tradeId, "loanId", p.id, "name", p.name, "intRate", p.rate, "noteAmount", h.investment,
                "noteBuyDate", State.date(h.buyDate), "orderId", h.lpId, "outstandingPrincipal", h.principal,
                "salePrice", t.salePrice, "sellAmount", t.amount, "partialTransfer", t.partial,
                "loanStatus", t.status.equals("LISTED") ? "TRANSFERING" : t.status);
    }

    private static JSONObject planNote(Req r, Holding h) {
        Plan p = r.st.plans.get(h.planId);
        return o("autoInvestOrder", r.user.autoReinvest, "committedAmount", h.principal, "intRate", p.rate,
                "interestEarned", r.st.earnings(h), "interestReceived", r.st.earnings(h), "investment", h.investment,
                "investmentDate", State.date(h.buyDate), "loanId", p.id, "loanStatus", holdStatus(r, h),
                "minPartialTransferAmount", p.minPartial, "name", p.name, "orderId", h.lpId,
                "paymentStatusText", h.tradeId > 0 ? "转让中" : "持有中", "serviceFeeRate", p.feeRate,
                "totalLoanNumber", planLoans(r, p).size(), "tradeId", h.tradeId,
                "yesterdayEarnings", r.st.days(h.buyDate) > 0 ? State.r2(h.principal * p.rate / 365) : 0,
                "interestCouponInUse", h.couponId > 0);
    }

    private static JSONObject autoReinvest(Req r) {
        List<Long> ids = r.st.holdingsOf(r.user.aid, true).stream().map(h -> h.planId).distinct().collect(Collectors.toList());
        return page(r, "userPlanList", ids, id -> {
            Plan p = r.st.plans.get(id);
            return o("planId", p.id, "planName", p.name, "rate", p.rate, "autoReinvest", p.autoReinvest && r.user.autoReinvest,
                    "enableAutoReinvest", p.autoReinvest, "holdPrincipal", State.r2(r.st.holdingsOf(r.user.aid, true).stream()
                            .filter(h -> h.planId == id).mapToDouble(h -> h.principal).sum()));
        });
    }

    private static List<Wait> waits(Req r, boolean pending) {
        List<Wait> list = r.st.waits.stream().filter(w -> w.aid == r.user.aid && pending == w.status.equals("PENDING"))
                .collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    private static JSONObject waitItem(Req r, Wait w) {
        List<Wait> queue = r.st.waits.stream().filter(x -> x.planId == w.planId && x.status.equals("PENDING")).collect(Collectors.toList());
        queue.sort((a, b) -> Long.compare(a.created, b.created));
        return o("amount", w.amount, "createD", w.created, "id", w.id, "loanId", w.planId, "name", r.st.plans.get(w.planId).name,
                "userRank", queue.indexOf(w) + 1, "waitingListUserCount", queue.size(),
                "waitingListUserAmount", State.r2(queue.stream().mapToDouble(x -> x.amount).sum()));
    }

    private static JSONObject cancelWait(Req r) {
        long id = r.l("itemId");
        Wait w = r.st.waits.stream().filter(x -> x.id == id && x.aid == r.user.aid).findFirst().orElse(null);
        if (w == null) throw err("预约记录不存在");
        if (!w.status.equals("PENDING")) throw err("该预约已处理，不能取消");
        w.status = "CANCELLED";
        w.statusDate = r.st.now();
        Plan p = r.st.plans.get(w.planId);
        r.st.move(r.user, w.statusDate, w.amount, "T16", "取消预约" + p.name, p.id, p.name, 0);
        return o();
    }
}
