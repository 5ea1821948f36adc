/*
 * Data holder for one loan entry wrapped in an outer bean, made of flag, text, schema, show-text
 * and id strings. Each setter stores an empty string in place of null, and each getter returns an
 * empty string for a null field, so callers need no null checks even for fields that were never
 * set.
 */
package com.ralvadex.search.bean;

public class CarModelIntelligentLoanBean {
    /**
     * Stays null until setLoan is called; unlike the inner strings, it gets no default.
     */
    private Loan loan;

    public Loan getLoan() {
        return loan;
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
    }

    public static class Loan {
        private String flag;

        private String text;

        private String schema;

        private String showText;

        private String crdId;

        public String getFlag() {
            return flag == null ? "" : flag;
        }

        public void setFlag(String flag) {
            this.flag = flag == null ? "" : flag;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text == null ? "" : text;
        }

        public String getSchema() {
            return schema == null ? "" : schema;
        }

        public void setSchema(String schema) {
            this.schema = schema == null ? "" : schema;
        }

        public String getShowText() {
            return showText == null ? "" : showText;
        }

        public void setShowText(String showText) {
            this.showText = showText == null ? "" : showText;
        }

        public String getCrdId() {
            return crdId == null ? "" : crdId;
        }

        public void setCrdId(String crdId) {
            this.crdId = crdId == null ? "" : crdId;
        }
    }
}
