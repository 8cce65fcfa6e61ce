package com.data.sathi.network.response;

import java.util.List;

public class HistoryResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row: type 0 is a debit (extra holds the mobile), any other type a credit; completed 1 is
     * success, 2 canceled, anything else pending.
     */
    public static class DataBean {
        private String tid;
        private int type;
        private String amount;
        private String extra;
        private int completed;
        private String created_at;

        public String getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getExtra() {
            return extra;
        }

        public int getCompleted() {
            return completed;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
