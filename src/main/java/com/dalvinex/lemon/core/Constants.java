/*
 * Holds app-wide constants: two integer type codes, a notification id, the server address with its
 * request paths, and an SMS type string. The Http paths ending in .json are fragments that
 * HttpWrapper appends to URL_BASE, while AGREEMENT_REGISTRY and ABOUT_US are full addresses built
 * on SERVER.
 */
package com.dalvinex.lemon.core;

public class Constants {

    public static final int WITH_DRAW_TYPE = 1;
    public static final int QUICK_PAY_TYPE = 2;

    public static class Notification {
        public static final int TIMER_NOTIFICATION_ID = 1000;
        /**
         * The private constructor keeps this constant holder from being instantiated.
         */
        private Notification() {
        }
    }

    public static final class Http {

        // The system property lemon.server, when set, points every address at another server.
        private static final String SERVER = System.getProperty("lemon.server", "https://app.sample-site.example");
        /**
         * HttpWrapper puts this before every path it is given, so LOGIN_URL becomes SERVER +
         * "/htzApp/app/free/login.json". SERVER is read once, when Http is first loaded, so the
         * lemon.server property must be set before then.
         */
        public static final String URL_BASE = SERVER + "/htzApp/app";

        public static final String URL_REGISTRY_FRAG = "/free/regist.json";

        public static final String AGREEMENT_REGISTRY = SERVER + "/htzApp/xhtml_template/pdfservice.xhtml";

        public static final String LOGIN_URL = "/free/login.json";

        public static final String ABOUT_US = SERVER+"/htzApp/about/company.html";
        /**
         * 用于检测服务器端是否已登录
         */
        public static final String IS_LOGIN = "/htz/isLogin.json";

        /**
         * 投资交易信息，包括项目（产品）的信息，标的的信息和投资的计算投资本金、回款、年化回报。
         */
        public static final String INVESTMENT_DETAIL = "/free/sanProject/detail.json";
        public static final String INVESTMENT_DETAIL_LARGE = "/free/plan/detail.json";
        /**
         * 投资试算
         */
        public static final String INVESTMENT_CALC = "/free/invest/tender_calc.json";
        /**
         * 投资确认
         */
        public static final String INVESTMENT_SURE = "/free/invest/detail.json";
        /**
         * 保存投资信息,<strong>需要已登录</strong>
         */
        public static final String INVESTMENT_SAVE = "/htz/invest/ajaxsave.json";
        public static final String INVESTMENT_LARGE_SAVE = "/htz/fixincome/ajaxsave.json";

        /**
         * Small and large investment lists use separate endpoints, as do their detail and save
         * paths above.
         */
        public static final String INVESTMENTS_SMALL = "/free/sanProject/list.json";
        public static final String INVESTMENTS_LARGE = "/free/gunxueqiu/list.json";

        /**
         * The private constructor keeps this constant holder from being instantiated.
         */
        private Http() {
        }
    }

    /**
     * Interface fields are implicitly public static final, so BANK is a constant like the others.
     */
    public interface SMS {
        String BANK = "3";
    }
}
