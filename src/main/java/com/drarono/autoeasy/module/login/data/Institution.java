/*
 * Describes one certification entry: its state, type, description text, expiry timestamp and a
 * linked car given as car, series and brand ids and names. Both classes are Serializable and their
 * toString methods print every field, with the nested car printed through its own toString.
 */
package com.drarono.autoeasy.module.login.data;

import java.io.Serializable;

public class Institution implements Serializable {

    /**
     state:认证状态
     type:认证类型
     description:认证说明文字
     expiredate:过期时间戳
     defaultcar:专属车型
     */
    public int state,type;
    public String description;
    public long expiredate;
    public DefaultCar defaultcar;

    /**
     * DefaultCar is an inner rather than static class, so each instance holds a reference to the
     * Institution that created it, and serializing a car also writes that Institution.
     */
    public class DefaultCar implements Serializable {

        /**
         carid:车型id
         carname:车型名
         serialid:车系id
         serialname:车系名
         masterbrandid:品牌id
         masterbrandname:品牌名
         */
        public int carid,serialid,masterbrandid;
        public String carname,serialname,masterbrandname;

        @Override
        public String toString() {
            return "DefaultCar{" +
                    "carid=" + carid +
                    ", carname='" + carname + '\'' +
                    ", serialid=" + serialid +
                    ", serialname='" + serialname + '\'' +
                    ", masterbrandid=" + masterbrandid +
                    ", masterbrandname='" + masterbrandname + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "Institution{" +
                "state=" + state +
                ", description='" + description + '\'' +
                ", type=" + type +
                ", expiredate=" + expiredate +
                ", defaultcar=" + defaultcar +
                '}';
    }
}
