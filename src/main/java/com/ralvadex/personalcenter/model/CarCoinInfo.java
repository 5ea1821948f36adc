/*
 * Holds the coin balance, the coins about to expire and the date they expire, with one page of
 * coin records.
 */
package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The user's car-coin balance and its records.
 */
public class CarCoinInfo {
    /**
     * The balance that CarCoinActivity passes to the header row, together with the expiring coins
     * and the expire date.
     */
    public int coins;
    /** Coins that expire on expireDate (none when expireDate is empty). */
    public int expiringCoins;
    public String expireDate;
    public List<RecordsBean> records;

    /**
     * CarCoinActivity also puts a blank instance of this class first in its list to hold the
     * header row.
     */
    public static class RecordsBean {
        public String description;
        public String create_time;
        public int remain_coins;
        public int trade_type;
        public int occur_coins;

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getRemain_coins() {
            return remain_coins;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public int getOccur_coins() {
            return occur_coins;
        }
    }
}
