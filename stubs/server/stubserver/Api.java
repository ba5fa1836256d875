/*
 * Stand-in for the app's server, which cannot be had here: the answer to each path the app
 * calls, computed from the Store and the request's parameters and session.
 */
package stubserver;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import static stubserver.Store.money;
import static stubserver.Store.r2;

/**
 * Maps each request path, with the base prefix stripped, to a handler: HTML page handlers are
 * tried first, then JSON handlers. Every call first settles the Store for today and looks up the
 * session user. A JSON path under /htz/ with no session user gets code 2001. Otherwise the
 * handler's result is wrapped under code 0000, and a Fail becomes code 2000 with its message, or a
 * 404 page for HTML paths. Handlers share the Store's sessions, SMS codes and verified phones, so
 * a code from sendCode must come before register, verifyPhone or card binding, and verifyPhone
 * must come within ten minutes before resetPassword.
 */
class Api {

    private static final String BASE = "/htzApp/app";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Map<String, String> SMS_PURPOSES = new HashMap<>();
    private static final Map<String, String> STATES = new HashMap<>();

    static {
        SMS_PURPOSES.put("12", "注册");
        SMS_PURPOSES.put("8", "找回登录密码");
        SMS_PURPOSES.put("3", "绑定银行卡");
        STATES.put("1", "即将上线");
        STATES.put("3", "正在募集");
        STATES.put("5", "募集完毕");
        STATES.put("6", "正在还款");
        STATES.put("7", "还款完毕");
    }

    /** Bad input, answered with code 2000 and this message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    static class Answer {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        String body;
        /** The session that log-in or registration opened, for Set-Cookie. */
        String newSession;
    }

    private static class Request {
        final Map<String, String> params;
        final Store.User user;
        String newSession;

        Request(Map<String, String> params, Store.User user) {
            this.params = params;
            this.user = user;
        }

        String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    private interface Route {
        Object run(Request r);
    }

    private final Store store;
    private final String server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> json = new HashMap<>();
    private final Map<String, Route> pages = new HashMap<>();

    Api(Store store, String server) {
        this.store = store;
        this.server = server;
        json.put("/free/login.json", this::login);
        json.put("/free/regist.json", this::register);
        json.put("/free/getPhoneMsgCode.json", this::sendCode);
        json.put("/free/findloginpass/byphone.json", this::verifyPhone);
        json.put("/free/updateloginpassword.json", this::resetPassword);
        json.put("/free/area.json", r -> areas());
        json.put("/free/sanProject/list.json", r -> m("list", page(r, projects(false), this::smallView)));
        json.put("/free/gunxueqiu/list.json", r -> m("list", page(r, projects(true), this::largeView)));
        json.put("/free/invest/detail.json", this::confirmInfo);
        json.put("/free/invest/tender_calc.json", this::calc);
        json.put("/htz/bankCodeList.json", this::bankCodes);
        json.put("/htz/banklist.json", r -> m("withdrawbank", cards(r.user, false), "quickpaybank", cards(r.user, true)));
        json.put("/htz/withdrawbank.json", this::bindWithdrawCard);
        json.put("/htz/cashapplypage.json", this::withdrawPage);
        json.put("/htz/cashapplyconfirm.json", r -> m("handleMoney", money(r.user.fee())));
        json.put("/htz/cashapply.json", this::withdraw);
        json.put("/htz/invest/ajaxsave.json", r -> save(r, false));
        json.put("/htz/fixincome/ajaxsave.json", r -> save(r, true));
        json.put("/htz/investLog.json", this::investLog);
        json.put("/htz/repaymentLog.json", this::repaymentLog);
        json.put("/htz/rechargeLog.json", this::rechargeLog);
        json.put("/htz/withdrawalLog.json", this::withdrawalLog);
        json.put("/htz/messageList.json", this::messageList);
        json.put("/htz/messageDetail.json", this::messageDetail);
        json.put("/htz/saveSuggest.json", this::suggest);
        json.put("/htz/realNameInterfaceAuth.json", this::realName);
        json.put("/htz/updatepaypass.json", this::setPayPassword);
        // SetPasswordActivity posts "/htz//updateloginpassword.json"; repeated slashes are merged.
        json.put("/htz/updateloginpassword.json", this::changePassword);
        json.put("/htz/fundpage.json", this::fundPage);
        // Pages opened in a WebView, which carries no session cookie.
        pages.put("/free/sanProject/detail.json", r -> projectPage(r, false));
        pages.put("/free/plan/detail.json", r -> projectPage(r, true));
        pages.put("/htz/androidsign.json", this::signPage);
        pages.put("/htz/androidrecharge.json", this::rechargePage);
        pages.put("/htzApp/about/company.html", this::aboutPage);
        pages.put("/htzApp/xhtml_template/pdfservice.xhtml", this::agreementPage);
    }

    Answer answer(String path, Map<String, String> params, String sessionId) {
        String key = path.startsWith(BASE + "/") ? path.substring(BASE.length()) : path;
        store.settle(LocalDate.now());
        Request r = new Request(params, store.sessions.get(sessionId));
        Answer answer = new Answer();
        Route page = pages.get(key);
        Route route = json.get(key);
        if (page != null) {
            answer.type = "text/html;charset=UTF-8";
            try {
                answer.body = (String) page.run(r);
            } catch (Fail f) {
                answer.status = 404;
                answer.body = html("页面不存在", f.getMessage());
            }
        } else if (route == null) {
            answer.status = 404;
            answer.type = "text/plain;charset=UTF-8";
            answer.body = "Not found: " + path;
        } else if (key.startsWith("/htz/") && r.user == null) {
            answer.body = gson.toJson(m("code", "2001"));
        } else {
            try {
                answer.body = gson.toJson(m("code", "0000", "data", route.run(r)));
                answer.newSession = r.newSession;
            } catch (Fail f) {
                answer.body = gson.toJson(m("code", "2000", "msg", f.getMessage()));
            }
        }
        return answer;
    }

    // Accounts

    private Object login(Request r) {
        Store.User u = store.user(r.p("username"));
        if (u == null || !u.password.equals(r.p("password"))) {
            throw new Fail("用户名或密码错误");
        }
        return signIn(r, u);
    }

    private Object signIn(Request r, Store.User u) {
        r.newSession = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        store.sessions.put(r.newSession, u);
        return userView(u);
    }

    private Object register(Request r) {
        String name = r.p("username");
        String phone = r.p("phone");
        String password = r.p("password");
        if (name.trim().length() < 2 || name.length() > 20) {
            throw new Fail("用户名须为2-20个字符");
        }
        if (store.user(name) != null) {
            throw new Fail("该用户名已被注册，请换一个");
        }
        checkPhone(phone);
        if (store.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        checkNewPassword(password);
        checkCode(phone, "12", r.p("phoneCheckCode"));
        return signIn(r, store.addUser(name, password, phone, LocalDateTime.now()));
    }

    private Object sendCode(Request r) {
        String phone = r.p("phone");
        String type = r.p("innerType");
        String purpose = SMS_PURPOSES.get(type);
        if (purpose == null) {
            throw new Fail("不支持的短信类型");
        }
        checkPhone(phone);
        boolean registered = store.userByPhone(phone) != null;
        if ("12".equals(type) && registered) {
            throw new Fail("该手机号已注册，请直接登录");
        }
        if (!"12".equals(type) && !registered) {
            throw new Fail("该手机号尚未注册");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        store.codes.put(phone + "/" + type, new Store.Code(code, LocalDateTime.now().plusMinutes(10)));
        System.out.println("SMS code " + code + " to " + phone + " (innerType " + type + ", " + purpose + ")");
        return "短信验证码已发送";
    }

    private void checkCode(String phone, String type, String code) {
        Store.Code sent = store.codes.get(phone + "/" + type);
        if (sent == null || !sent.code.equals(code)) {
            throw new Fail("短信验证码错误");
        }
        if (sent.expires.isBefore(LocalDateTime.now())) {
            throw new Fail("短信验证码已过期，请重新获取");
        }
        store.codes.remove(phone + "/" + type);
    }

    private Object verifyPhone(Request r) {
        String phone = r.p("phone");
        if (store.userByPhone(phone) == null) {
            throw new Fail("该手机号尚未注册");
        }
        checkCode(phone, "8", r.p("phonecode"));
        store.verifiedPhones.put(phone, LocalDateTime.now().plusMinutes(10));
        return "验证成功";
    }

    private Object resetPassword(Request r) {
        String phone = r.p("phone");
        String password = r.p("password");
        LocalDateTime until = store.verifiedPhones.get(phone);
        if (until == null || until.isBefore(LocalDateTime.now())) {
            throw new Fail("请先通过短信验证码验证手机号");
        }
        if (!password.equals(r.p("comfirmpassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        checkNewPassword(password);
        Store.User u = store.userByPhone(phone);
        u.password = password;
        store.verifiedPhones.remove(phone);
        store.sessions.values().removeIf(u::equals);
        return "登录密码已重置，请重新登录";
    }

    private Object changePassword(Request r) {
        Store.User u = r.user;
        String password = r.p("password");
        if (!u.password.equals(r.p("currentpassword"))) {
            throw new Fail("原登录密码错误");
        }
        checkNewPassword(password);
        if (password.equals(u.password)) {
            throw new Fail("新密码不能与原密码相同");
        }
        u.password = password;
        store.sessions.values().removeIf(u::equals);
        return "登录密码已修改，请重新登录";
    }

    private Object setPayPassword(Request r) {
        Store.User u = r.user;
        String password = r.p("password");
        if (u.payPassword != null && !u.payPassword.equals(r.p("currentpassword"))) {
            throw new Fail("原交易密码错误");
        }
        checkNewPassword(password);
        if (password.equals(u.password)) {
            throw new Fail("交易密码不能与登录密码相同");
        }
        u.payPassword = password;
        return userView(u);
    }

    private Object realName(Request r) {
        Store.User u = r.user;
        String name = r.p("realname").trim();
        String id = r.p("card_id").trim().toUpperCase(Locale.US);
        if (u.realName != null) {
            throw new Fail("您已完成实名认证");
        }
        if (name.length() < 2 || name.length() > 30) {
            throw new Fail("请填写真实姓名");
        }
        if (!validIdCard(id)) {
            throw new Fail("身份证号码不正确，请核对后重新输入");
        }
        for (Store.User other : store.users) {
            if (id.equals(other.idCard)) {
                throw new Fail("该身份证号已被其他账户认证");
            }
        }
        u.realName = name;
        u.idCard = id;
        return userView(u);
    }

    /** 15 digits, or 17 digits and the GB 11643 check character. */
    private static boolean validIdCard(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的11位手机号");
        }
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 8 || password.length() > 16) {
            throw new Fail("密码长度须为8-16位");
        }
    }

    private static void checkPayPassword(Store.User u, String password) {
        if (u.payPassword == null) {
            throw new Fail("请先在安全中心设置交易密码");
        }
        if (!u.payPassword.equals(password)) {
            throw new Fail("交易密码错误");
        }
    }

    private static Object userView(Store.User u) {
        return m("username", u.name, "phone", u.phone, "phoneactivestatus", 2, "emailactivestatus", 1,
                "is_realname", u.realName != null ? 2 : 1, "has_payment_pwd", u.payPassword != null ? 2 : 1);
    }

    // Projects and investing

    private List<Store.Project> projects(boolean plan) {
        List<Store.Project> list = new ArrayList<>();
        for (Store.Project p : store.projects) {
            if (p.plan == plan) {
                list.add(p);
            }
        }
        return list;
    }

    private Store.Project project(String pid) {
        for (Store.Project p : store.projects) {
            if (p.id.equals(pid)) {
                return p;
            }
        }
        throw new Fail("项目不存在");
    }

    private Object smallView(Store.Project p) {
        return m("project_id", p.id, "pname", p.name, "year_revenue", money(p.rate) + "%",
                "financing_limit", money(p.min), "financing_amount_wanyuan", money(p.amount / 10000),
                "progress", p.progress(), "project_status", p.status, "is_new", p.forNew ? 2 : 1);
    }

    private Object largeView(Store.Project p) {
        return m("project_id", p.id, "pname", p.name, "year_revenue", money(p.rate) + "%",
                "is_allow_invest", p.open() ? 1 : 0, "project_days", String.valueOf(p.days));
    }

    private Object confirmInfo(Request r) {
        Store.Project p = project(r.p("pid"));
        Store.User u = r.user;
        double available = u == null ? 0 : u.available;
        List<Object> coupons = new ArrayList<>();
        coupons.add(m("id", "0", "name", "不使用加息券"));
        for (Store.Coupon c : u == null || p.plan ? new ArrayList<Store.Coupon>() : u.coupons) {
            if (!c.used) {
                coupons.add(m("id", String.valueOf(c.id), "name", c.name));
            }
        }
        return m("avalible_use", money(available), "avalible_use_display", grouped(available) + "元",
                "start_money", money(p.min), "available_invest_money", money(p.remaining()),
                "available_invest_money_display", grouped(p.remaining()) + "元",
                "app_aval_reward", u != null && !p.plan && u.reward > 0 ? "1" : "0",
                "app_aval_rewardquan", coupons.size() > 1 ? "1" : "0",
                "contract_name", "《" + p.name + "投资协议》",
                "contract_url", server + "/htzApp/xhtml_template/pdfservice.xhtml?pid=" + p.id,
                "quanList", coupons);
    }

    /** Profit of amount at the project's rate plus the coupon's, and the sum to pay after reward. */
    private Object calc(Request r) {
        Store.Project p = project(r.p("pid"));
        double amount = investAmount(p, r.p("amount"));
        Store.Coupon coupon = coupon(r.user, r.p("mid"));
        double addRate = coupon == null ? 0 : coupon.rate;
        double usable = usableReward(r.user, amount);
        double rebate = Math.min(parse(r.p("reward"), "奖励币金额不正确"), usable);
        double profit = 0;
        for (Store.Period period : Store.schedule(p, amount, addRate, LocalDate.now())) {
            profit += period.interest;
        }
        return m("allRate", money(profit), "mammonNotice", coupon == null ? "0" : "1",
                "add_rate", "+" + money(addRate) + "%", "is_rebate", rebate > 0 ? "1" : "0",
                "rebate", money(rebate), "need_reward_money", money(usable),
                "need_money", money(amount - rebate));
    }

    private Object save(Request r, boolean plan) {
        Store.Project p = project(r.p("pid"));
        if (p.plan != plan) {
            throw new Fail("项目不存在");
        }
        double amount = investAmount(p, r.p("invest_amount"));
        Store.User u = r.user;
        if (p.forNew && !u.investments.isEmpty()) {
            throw new Fail("新手专享项目仅限首次投资的用户");
        }
        checkPayPassword(u, r.p("paypassword"));
        Store.Coupon coupon = plan ? null : coupon(u, r.p("user_quan_id"));
        double reward = plan ? 0 : Math.min(parse(r.p("virtual_money"), "奖励币金额不正确"), usableReward(u, amount));
        if (r2(amount - reward) > u.available) {
            throw new Fail("可用余额不足，请先充值");
        }
        Store.Investment inv = store.invest(u, p, amount, coupon, reward, LocalDateTime.now());
        return m("tid", String.valueOf(inv.id), "msg", "投资成功");
    }

    private static double investAmount(Store.Project p, String text) {
        if (!p.open()) {
            throw new Fail("该项目当前不可投资");
        }
        double amount = parse(text, "请输入正确的投资金额");
        if (amount < p.min) {
            throw new Fail("投资金额不能低于起投金额" + money(p.min) + "元");
        }
        if (amount > p.remaining()) {
            throw new Fail("投资金额不能超过项目可投金额" + money(p.remaining()) + "元");
        }
        return amount;
    }

    /** Reward money pays at most 1% of an investment. */
    private static double usableReward(Store.User u, double amount) {
        return u == null ? 0 : Math.min(u.reward, r2(amount / 100));
    }

    /** "0" or nothing: no coupon. */
    private static Store.Coupon coupon(Store.User u, String id) {
        if (id.isEmpty() || "0".equals(id)) {
            return null;
        }
        for (Store.Coupon c : u == null ? new ArrayList<Store.Coupon>() : u.coupons) {
            if (!c.used && String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw new Fail("该加息券不可用");
    }

    private Object investLog(Request r) {
        boolean paid = "2".equals(r.p("invest_status"));
        List<Store.Investment> list = new ArrayList<>();
        for (Store.Investment inv : newestFirst(r.user.investments, i -> i.time)) {
            boolean allPaid = true;
            for (Store.Period period : inv.periods) {
                allPaid &= period.paid;
            }
            if (allPaid == paid) {
                list.add(inv);
            }
        }
        return m("list", page(r, list, this::investView));
    }

    private Object investView(Store.Investment inv) {
        double paid = 0;
        double unpaid = 0;
        for (Store.Period period : inv.periods) {
            if (period.paid) {
                paid += period.principal + period.interest;
            } else {
                unpaid += period.principal + period.interest;
            }
        }
        return m("tid", String.valueOf(inv.id), "project_name", inv.project.name, "project_code", inv.project.code,
                "create_time", inv.time.format(TIME), "yield", money(inv.project.rate + inv.addRate) + "%",
                "tender_money", money(inv.amount), "invest_paid", money(paid), "invest_unpaid", money(unpaid));
    }

    private Object repaymentLog(Request r) {
        for (Store.Investment inv : r.user.investments) {
            if (String.valueOf(inv.id).equals(r.p("tid"))) {
                List<Object> list = new ArrayList<>();
                for (Store.Period p : inv.periods) {
                    list.add(m("cid", p.id, "tid", inv.id, "days", p.days, "value_date_up", p.start.format(DAY),
                            "repay_time", p.due.format(DAY), "repay_benjin", p.principal, "repay_lixi", p.interest,
                            "repay_allmoney", r2(p.principal + p.interest), "pay_status", p.paid ? "已支付" : "未支付"));
                }
                return m("investLog", investView(inv), "list", list);
            }
        }
        throw new Fail("投资记录不存在");
    }

    // Money, cards and logs

    private Object fundPage(Request r) {
        Store.User u = r.user;
        double due = 0;
        double interest = 0;
        for (Store.Investment inv : u.investments) {
            for (Store.Period period : inv.periods) {
                due += period.paid ? 0 : period.principal + period.interest;
                interest += period.paid ? 0 : period.interest;
            }
        }
        int coupons = 0;
        for (Store.Coupon c : u.coupons) {
            coupons += c.used ? 0 : 1;
        }
        return m("all_money", money(u.available + u.withdrawing() + due), "available_money", money(u.available),
                "accept_interest", money(interest), "withdraw", money(u.withdrawing()),
                "reward_money", money(u.reward), "num_of_coupon", String.valueOf(coupons),
                "bank_num", String.valueOf(u.cards.size()));
    }

    private Object areas() {
        List<Object> list = new ArrayList<>();
        for (Store.Province p : store.provinces) {
            List<Object> cities = new ArrayList<>();
            for (Store.City c : p.cities) {
                cities.add(m("cityId", c.id, "cityName", c.name));
            }
            list.add(m("provinceId", p.id, "provinceName", p.name, "cities", cities));
        }
        return list;
    }

    private Object bankCodes(Request r) {
        String type = r.p("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail("银行卡类型不正确");
        }
        List<Object> list = new ArrayList<>();
        for (Store.Bank b : store.banks) {
            if ("1".equals(type) || b.quickPay) {
                list.add(m("bank_id", b.id, "bank_name", b.name));
            }
        }
        return m("bankList", list);
    }

    private static List<Object> cards(Store.User u, boolean quickPay) {
        List<Object> list = new ArrayList<>();
        for (Store.Card c : u.cards) {
            if (c.quickPay == quickPay) {
                list.add(m("card_id", String.valueOf(c.id), "bank_name", c.bank.name,
                        "cardno", c.number.substring(0, 4) + " **** **** " + tail(c.number)));
            }
        }
        return list;
    }

    private Object bindWithdrawCard(Request r) {
        Store.User u = r.user;
        if (u.realName == null) {
            throw new Fail("请先完成实名认证");
        }
        Store.Bank bank = null;
        for (Store.Bank b : store.banks) {
            bank = b.id.equals(r.p("bank_id")) ? b : bank;
        }
        if (bank == null) {
            throw new Fail("请选择开户银行");
        }
        String number = r.p("bankcard").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        for (Store.Card c : u.cards) {
            if (!c.quickPay && c.number.equals(number)) {
                throw new Fail("该银行卡已绑定");
            }
        }
        Store.City city = null;
        for (Store.Province p : store.provinces) {
            for (Store.City c : p.cities) {
                city = p.id.equals(r.p("provinceId")) && c.id.equals(r.p("cityId")) ? c : city;
            }
        }
        if (city == null) {
            throw new Fail("请选择开户省市");
        }
        checkCode(u.phone, "3", r.p("phonecode"));
        store.addCard(u, bank, number, false, city);
        return "绑卡成功";
    }

    private Object withdrawPage(Request r) {
        Store.User u = r.user;
        return m("name", u.realName == null ? "未实名认证" : u.realName, "available_money", money(u.available),
                "available_money_format", grouped(u.available), "withdraw", money(u.withdrawing()),
                "investrpay_money", money(u.repaid));
    }

    private Object withdraw(Request r) {
        Store.User u = r.user;
        double cash = parse(r.p("cashmoney"), "请输入正确的提现金额");
        if (cash < 50) {
            throw new Fail("提现金额不能小于50元");
        }
        Store.Card card = null;
        for (Store.Card c : u.cards) {
            card = !c.quickPay && String.valueOf(c.id).equals(r.p("cashbankId")) ? c : card;
        }
        if (card == null) {
            throw new Fail("提现银行卡不存在，请重新选择");
        }
        checkPayPassword(u, r.p("paypassword"));
        if (cash > u.available) {
            throw new Fail("提现金额不能超过可用余额" + money(u.available) + "元");
        }
        store.withdraw(u, card, cash, LocalDateTime.now());
        return "提现申请已提交，请等待审核";
    }

    private Object rechargeLog(Request r) {
        return m("list", page(r, newestFirst(r.user.recharges, x -> x.time), x -> m("bank_name", x.card.bank.name,
                "money", money(x.money), "createtime", x.time.format(TIME), "serial_number", x.serial, "status", x.status)));
    }

    private Object withdrawalLog(Request r) {
        return m("list", page(r, newestFirst(r.user.withdrawals, x -> x.time), x -> m("bank_name", x.card.bank.name,
                "bank_card_tail_number", tail(x.card.number), "cash_money", money(x.cash),
                "handle_money", money(x.fee), "accept_money", money(x.cash - x.fee),
                "createtime", x.time.format(TIME), "status", x.status)));
    }

    // Messages and suggestions

    private Object messageList(Request r) {
        boolean read = "1".equals(r.p("status"));
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message message : newestFirst(r.user.messages, x -> x.time)) {
            if (message.read == read) {
                list.add(message);
            }
        }
        return m("list", page(r, list, x -> m("mid", String.valueOf(x.id), "title", x.title,
                "sendtime", x.time.format(TIME))));
    }

    private Object messageDetail(Request r) {
        for (Store.Message message : r.user.messages) {
            if (String.valueOf(message.id).equals(r.p("mid"))) {
                message.read = true;
                return m("title", message.title, "sendtime", message.time.format(TIME), "content", message.content);
            }
        }
        throw new Fail("消息不存在");
    }

    private Object suggest(Request r) {
        String content = r.p("content").trim();
        if (content.length() <= 10) {
            throw new Fail("意见内容至少需要11个字");
        }
        if (content.length() > 250) {
            throw new Fail("意见内容请限制在250字以内");
        }
        store.suggestions.add(LocalDateTime.now().format(TIME) + " " + r.user.name + ": " + content);
        return "感谢您的反馈";
    }

    // Pages

    private Object projectPage(Request r, boolean plan) {
        Store.Project p = project(r.p("pid"));
        if (p.plan != plan) {
            throw new Fail("项目不存在");
        }
        return html(p.name, "项目编号：" + p.code, "年化收益：" + money(p.rate) + "%", "期限：" + p.days + "天",
                "项目总额：" + grouped(p.amount) + "元，已募集" + p.progress() + "%，可投" + grouped(p.remaining()) + "元",
                "起投金额：" + money(p.min) + "元" + (p.forNew ? "（新手专享）" : ""),
                "还款方式：" + (p.plan ? "到期一次还本付息" : "每30天付息，到期还本"),
                "状态：" + (p.plan && "5".equals(p.status) ? "已售罄" : STATES.get(p.status)), p.intro);
    }

    private Object signPage(Request r) {
        String bank = "未知银行";
        for (Store.Bank b : store.banks) {
            bank = b.id.equals(r.p("bank_id")) ? b.name : bank;
        }
        return html("快捷绑卡", "银行：" + bank + "，卡号尾号" + tail(r.p("paycard")),
                "快捷支付签约由第三方支付机构的页面完成，本替身服务器没有该页面，无法在此签约。");
    }

    private Object rechargePage(Request r) {
        String card = "";
        for (Store.User u : store.users) {
            for (Store.Card c : u.cards) {
                card = c.quickPay && String.valueOf(c.id).equals(r.p("bindbankid"))
                        ? "，快捷卡：" + c.bank.name + "尾号" + tail(c.number) : card;
            }
        }
        return html("充值", "充值金额：" + r.p("money") + "元" + card,
                "充值由第三方支付机构的页面完成，本替身服务器没有该页面，无法在此充值。");
    }

    private Object aboutPage(Request r) {
        int open = 0;
        for (Store.Project p : store.projects) {
            open += p.open() ? 1 : 0;
        }
        return html("关于我们", "本平台为出借人提供散标与理财计划两类投资项目，资金由合作银行存管。",
                "在售项目" + open + "个，注册用户" + store.users.size() + "位。");
    }

    /** With pid: the investment contract of that project; without: the registration agreement. */
    private Object agreementPage(Request r) {
        if (!r.p("pid").isEmpty()) {
            Store.Project p = project(r.p("pid"));
            return html("《" + p.name + "投资协议》",
                    "出借人通过本平台出借资金投资项目" + p.name + "（项目编号" + p.code + "）。",
                    "年化收益" + money(p.rate) + "%，期限" + p.days + "天，"
                            + (p.plan ? "到期一次还本付息。" : "每30天付息，到期还本。"),
                    "出借人确认已了解项目风险，按本协议约定收取本金与收益。");
        }
        return html("用户注册协议", "用户注册即表示同意遵守本平台的各项规则。",
                "用户应提供真实、准确的身份信息，妥善保管登录密码与交易密码。",
                "平台依法保护用户的个人信息，不向无关第三方披露。");
    }

    // Helpers

    private static <T> List<Object> page(Request r, List<T> all, Function<T, Object> view) {
        int index = Math.max(1, parseInt(r.p("pageIndex"), 1));
        int size = Math.max(1, parseInt(r.p("pageSize"), 10));
        List<Object> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            page.add(view.apply(all.get(i)));
        }
        return page;
    }

    private static <T> List<T> newestFirst(List<T> items, Function<T, LocalDateTime> time) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing(time).reversed());
        return sorted;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A non-negative amount rounded to cents. */
    private static double parse(String text, String error) {
        try {
            double value = r2(Double.parseDouble(text));
            if (value >= 0 && value < 1e12) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(error);
    }

    private static String grouped(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    private static String tail(String number) {
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    private static String html(String title, String... paragraphs) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String p : paragraphs) {
            sb.append("<p>").append(escape(p)).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
