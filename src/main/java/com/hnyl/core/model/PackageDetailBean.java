/*
 * Gson target for the package/detail data: authtype and an optional after_notice block. The field
 * names match the JSON keys because Gson maps fields by name.
 */
package com.hnyl.core.model;

public class PackageDetailBean {
    /**
     * The auth-dialog test sets the server's authtype to 1 and then expects a verification dialog
     * after login.
     */
    private int authtype;
    private AfterNotice after_notice;

    public int getAuthtype() {
        return authtype;
    }

    public AfterNotice getAfter_notice() {
        return after_notice;
    }

    public static class AfterNotice {
        private String text;
        private final int state;
        private final int close;
        private final int close_time;

        /**
         * Gson fills fields by reflection and does not call this constructor, so text can still
         * come from the JSON.
         */
        public AfterNotice(int state, int close, int close_time) {
            this.state = state;
            this.close = close;
            this.close_time = close_time;
        }

        public String getText() {
            return text;
        }

        public int getState() {
            return state;
        }

        public int getClose() {
            return close;
        }

        public int getClose_time() {
            return close_time;
        }
    }
}
