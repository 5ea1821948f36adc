package com.ralvadex.personalcenter.model;

/**
 * The "iOSAppStore" config group: whether the loan entry is shown.
 */
public class LoanShownBean {
    public IOSLoan iOSLoan;

    public static class IOSLoan {
        public boolean shown;
    }
}
