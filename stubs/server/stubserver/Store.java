/*
 * Stand-in for the app's server, which cannot be had here: its state, kept in memory, the demo
 * data it starts with, and the money operations (invest, repay, recharge, withdraw).
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Store {

    static final String DEMO_USER = "demo";
    static final String DEMO_PASSWORD = "demo1234";
    static final String DEMO_PAY_PASSWORD = "12345678";

    static class Bank {
        final String id, name;
        /** Whether the bank offers quick pay (bankCodeList type 2); every bank takes withdrawals. */
        final boolean quickPay;

        Bank(String id, String name, boolean quickPay) {
            this.id = id;
            this.name = name;
            this.quickPay = quickPay;
        }
    }

    static class City {
        final String id, name;

        City(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static class Province {
        final String id, name;
        final List<City> cities;

        Province(String id, String name, City... cities) {
            this.id = id;
            this.name = name;
            this.cities = Arrays.asList(cities);
        }
    }

    static class Card {
        int id;
        Bank bank;
        String number;
        boolean quickPay;
        City city;
    }

    /** 加息券: raises an investment's yearly rate by rate percent. */
    static class Coupon {
        int id;
        String name;
        double rate;
        boolean used;
    }

    static class Message {
        int id;
        String title, content;
        LocalDateTime time;
        boolean read;
    }

    static class Recharge {
        String serial;
        Card card;
        double money;
        LocalDateTime time;
        /** Only a recharge with status 成功 is credited; one that 失败 is not. */
        String status;
    }

    static class Withdrawal {
        int id;
        Card card;
        double cash, fee;
        LocalDateTime time;
        String status;
    }

    static class Project {
        String id, code, name, intro;
        /** A plan (理财计划, paid back at the end) rather than a 散标 (interest every 30 days). */
        boolean plan;
        /** Open to users without investments only. */
        boolean forNew;
        double amount, raised, rate, min;
        int days;
        /** SmallInvestment.getState codes: 1 coming, 3 raising, 5 full, 6 repaying, 7 repaid. */
        String status;

        double remaining() {
            return r2(amount - raised);
        }

        boolean open() {
            return "3".equals(status) && remaining() > 0;
        }

        int progress() {
            return (int) (raised * 100 / amount);
        }
    }

    /** One repayment of an investment. */
    static class Period {
        int id, days;
        LocalDate start, due;
        double principal, interest;
        boolean paid;
    }

    static class Investment {
        int id;
        Project project;
        double amount, addRate, reward;
        LocalDateTime time;
        List<Period> periods;
    }

    static class User {
        String name, password, payPassword, phone, realName, idCard;
        double available, reward;
        /** The part of the available money that came from repayments: withdrawn without fee. */
        double repaid;
        final List<Card> cards = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Investment> investments = new ArrayList<>();
        final List<Recharge> recharges = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();

        double withdrawing() {
            double sum = 0;
            for (Withdrawal w : withdrawals) {
                sum += "审核中".equals(w.status) ? w.cash : 0;
            }
            return r2(sum);
        }

        /** 2.00 per withdrawal, none while money from repayments is left. */
        double fee() {
            return repaid > 0 ? 0 : 2;
        }
    }

    /** An SMS code with its expiry. */
    static class Code {
        final String code;
        final LocalDateTime expires;

        Code(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    final List<Bank> banks = new ArrayList<>();
    final List<Province> provinces = new ArrayList<>();
    final List<Project> projects = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final List<String> suggestions = new ArrayList<>();
    /** Session id to user. */
    final Map<String, User> sessions = new HashMap<>();
    /** phone + "/" + innerType to the last code sent. */
    final Map<String, Code> codes = new HashMap<>();
    /** Phones whose password-recovery code was verified, until when they may reset the password. */
    final Map<String, LocalDateTime> verifiedPhones = new HashMap<>();
    private int nextId = 1;

    Store() {
        banks.add(new Bank("ICBC", "工商银行", true));
        banks.add(new Bank("CCB", "建设银行", true));
        banks.add(new Bank("ABC", "农业银行", true));
        banks.add(new Bank("BOC", "中国银行", true));
        banks.add(new Bank("CMB", "招商银行", true));
        banks.add(new Bank("BOCOM", "交通银行", false));
        banks.add(new Bank("PSBC", "邮储银行", false));
        provinces.add(new Province("11", "北京市", new City("1101", "东城区"), new City("1102", "西城区"), new City("1105", "朝阳区")));
        provinces.add(new Province("31", "上海市", new City("3101", "黄浦区"), new City("3115", "浦东新区")));
        provinces.add(new Province("44", "广东省", new City("4401", "广州市"), new City("4403", "深圳市"), new City("4404", "珠海市")));
        provinces.add(new Province("33", "浙江省", new City("3301", "杭州市"), new City("3302", "宁波市"), new City("3303", "温州市")));
        provinces.add(new Province("51", "四川省", new City("5101", "成都市"), new City("5107", "绵阳市")));

        Project houseLoan = project("1005", false, "房产抵押贷 D01", 2000000, 1990000, 13.2, 120, 1000, "以借款人名下房产抵押，按月付息，到期还本。");
        Project quarterly = project("2004", true, "季享计划 第12期", 3000000, 2995000, 8.0, 90, 1000, "90天期理财计划，到期一次还本付息。");
        project("1001", false, "新手专享 车贷宝", 500000, 123000, 12.0, 30, 100, "新手专享，车辆抵押借款，30天期。").forNew = true;
        project("1002", false, "企业经营贷 A12", 1000000, 640000, 10.8, 180, 1000, "小微企业流动资金借款，按月付息，到期还本。");
        project("1003", false, "消费分期 B07", 300000, 300000, 9.6, 90, 100, "个人消费分期借款包，已满标。").status = "5";
        project("1004", false, "供应链融资 C03", 800000, 200000, 11.5, 360, 5000, "核心企业应付账款融资，按月付息。");
        project("1006", false, "设备租赁 E02", 600000, 0, 10.2, 150, 1000, "设备融资租赁项目，即将上线。").status = "1";
        project("2001", true, "稳盈计划 90天", 5000000, 2300000, 8.5, 90, 1000, "90天期理财计划，到期一次还本付息。");
        project("2002", true, "稳盈计划 180天", 10000000, 4100000, 9.6, 180, 1000, "180天期理财计划，到期一次还本付息。");
        project("2003", true, "稳盈计划 360天", 50000000, 50000000, 11.0, 360, 10000, "360天期理财计划，已售罄。").status = "5";

        // The demo user: money from a top-up (after one that failed), a plan repaid in full and a 散标 being repaid.
        LocalDateTime now = LocalDateTime.now();
        User demo = addUser(DEMO_USER, DEMO_PASSWORD, "13800138000", now.minusDays(140));
        demo.payPassword = DEMO_PAY_PASSWORD;
        demo.realName = "张三";
        demo.idCard = "110105199003071239";
        demo.reward = 20;
        Card quickPay = addCard(demo, banks.get(0), "6222020200112233445", true, null);
        addCard(demo, banks.get(1), "6217000010012345678", false, provinces.get(0).cities.get(0));
        addCoupon(demo, "加息券 +1.0%", 1.0);
        addCoupon(demo, "加息券 +0.5%", 0.5);
        recharge(demo, quickPay, 8000, now.minusDays(135), "失败");
        recharge(demo, quickPay, 60000, now.minusDays(130), "成功");
        invest(demo, quarterly, 5000, null, 0, now.minusDays(120));
        quarterly.status = "7";
        invest(demo, houseLoan, 10000, null, 0, now.minusDays(45));
        houseLoan.status = "6";
        settle(now.minusDays(20).toLocalDate());
        withdraw(demo, demo.cards.get(1), 3000, now.minusDays(20)).status = "成功";
        settle(now.toLocalDate());
    }

    private Project project(String id, boolean plan, String name, double amount, double raised, double rate, int days, double min, String intro) {
        Project p = new Project();
        p.id = id;
        p.code = (plan ? "JH" : "SB") + "2024" + id;
        p.plan = plan;
        p.name = name;
        p.amount = amount;
        p.raised = raised;
        p.rate = rate;
        p.days = days;
        p.min = min;
        p.intro = intro;
        p.status = "3";
        projects.add(p);
        return p;
    }

    User addUser(String name, String password, String phone, LocalDateTime time) {
        User u = new User();
        u.name = name;
        u.password = password;
        u.phone = phone;
        users.add(u);
        message(u, "欢迎加入", "尊敬的" + name + "，欢迎注册成为平台用户。完成实名认证、设置交易密码并绑定银行卡后即可充值投资。", time);
        return u;
    }

    Card addCard(User u, Bank bank, String number, boolean quickPay, City city) {
        Card card = new Card();
        card.id = nextId++;
        card.bank = bank;
        card.number = number;
        card.quickPay = quickPay;
        card.city = city;
        u.cards.add(card);
        return card;
    }

    private void addCoupon(User u, String name, double rate) {
        Coupon coupon = new Coupon();
        coupon.id = nextId++;
        coupon.name = name;
        coupon.rate = rate;
        u.coupons.add(coupon);
    }

    void message(User u, String title, String content, LocalDateTime time) {
        Message m = new Message();
        m.id = nextId++;
        m.title = title;
        m.content = content;
        m.time = time;
        u.messages.add(m);
    }

    User user(String name) {
        for (User u : users) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The repayments of amount in p, started on start: every 30 days for 散标, once for a plan. */
    static List<Period> schedule(Project p, double amount, double addRate, LocalDate start) {
        List<Period> periods = new ArrayList<>();
        int step = p.plan ? p.days : 30;
        for (int done = 0; done < p.days; done += step) {
            Period period = new Period();
            period.days = Math.min(step, p.days - done);
            period.start = start.plusDays(done);
            period.due = period.start.plusDays(period.days);
            period.interest = r2(amount * (p.rate + addRate) / 100 * period.days / 365);
            periods.add(period);
        }
        periods.get(periods.size() - 1).principal = amount;
        return periods;
    }

    /** Takes amount - reward from the balance and reward from the reward money. */
    Investment invest(User u, Project p, double amount, Coupon coupon, double reward, LocalDateTime time) {
        Investment inv = new Investment();
        inv.id = nextId++;
        inv.project = p;
        inv.amount = amount;
        inv.reward = reward;
        inv.time = time;
        if (coupon != null) {
            coupon.used = true;
            inv.addRate = coupon.rate;
        }
        inv.periods = schedule(p, amount, inv.addRate, time.toLocalDate());
        for (Period period : inv.periods) {
            period.id = nextId++;
        }
        u.available = r2(u.available - amount + reward);
        u.reward = r2(u.reward - reward);
        u.repaid = Math.min(u.repaid, u.available);
        p.raised = r2(p.raised + amount);
        if (p.remaining() <= 0) {
            p.status = "5";
        }
        u.investments.add(inv);
        message(u, "投资成功", "您已成功投资" + p.name + " " + money(amount) + "元，年化收益"
                + money(p.rate + inv.addRate) + "%，共" + inv.periods.size() + "期回款。", time);
        return inv;
    }

    /** Pays every repayment due by today into its user's balance. */
    void settle(LocalDate today) {
        for (User u : users) {
            for (Investment inv : u.investments) {
                for (Period period : inv.periods) {
                    if (!period.paid && !period.due.isAfter(today)) {
                        period.paid = true;
                        double sum = r2(period.principal + period.interest);
                        u.available = r2(u.available + sum);
                        u.repaid = r2(u.repaid + sum);
                        message(u, "回款到账", inv.project.name + "的一期回款" + money(sum) + "元已到账。",
                                period.due.atTime(9, 0));
                    }
                }
            }
        }
    }

    void recharge(User u, Card card, double money, LocalDateTime time, String status) {
        Recharge r = new Recharge();
        r.serial = "CZ" + time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId++;
        r.card = card;
        r.money = money;
        r.time = time;
        r.status = status;
        if ("成功".equals(status)) {
            u.available = r2(u.available + money);
        }
        u.recharges.add(r);
    }

    Withdrawal withdraw(User u, Card card, double cash, LocalDateTime time) {
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.card = card;
        w.cash = cash;
        w.fee = u.fee();
        w.time = time;
        w.status = "审核中";
        u.available = r2(u.available - cash);
        u.repaid = Math.max(0, Math.min(r2(u.repaid - cash), u.available));
        u.withdrawals.add(w);
        message(u, "提现申请已提交", "您申请提现" + money(cash) + "元到" + card.bank.name + "尾号"
                + card.number.substring(card.number.length() - 4) + "，手续费" + money(w.fee) + "元。", time);
        return w;
    }

    static double r2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
