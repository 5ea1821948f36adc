/*
 * Holds a user's profile: ids and flags as ints, display strings, and a Roles object that groups
 * nine Institution entries, one per role kind. Serialization and toString both walk down from
 * UserInfo through Roles into each Institution and its DefaultCar.
 */
package com.drarono.autoeasy.module.login.data;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * uid:用户uid
     * avatarpath:用户头像地址
     * mobile:手机号
     * showname:用户显示名
     * bound:绑定信息
     * realname:用户实名
     * gender:用户显示性别
     * roles:角色列表
     * mobilebound:是否绑定手机
     */
    public int uid,bound,gender,mobilebound;
    public String avatarpath,mobile,showname,realname;
    public Roles roles;

    /**
     * Roles is an inner class, so every instance is tied to an enclosing UserInfo; any role left
     * null prints as null in toString.
     */
    public class Roles implements Serializable {
        public Institution yicheaccount,organizationauthor,chanjingauthor,yicheauthor,appauthentication,organization,yicheorganization,caridentification,vip;

        @Override
        public String toString() {
            return "Roles{" +
                    "yicheaccount=" + yicheaccount +
                    ", organizationauthor=" + organizationauthor +
                    ", chanjingauthor=" + chanjingauthor +
                    ", yicheauthor=" + yicheauthor +
                    ", appauthentication=" + appauthentication +
                    ", organization=" + organization +
                    ", yicheorganization=" + yicheorganization +
                    ", caridentification=" + caridentification +
                    ", vip=" + vip +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints every field, with roles shown through Roles.toString or as null when unset.
        return "UserInfo{" +
                "uid=" + uid +
                ", avatarpath='" + avatarpath + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mobilebound=" + mobilebound +
                ", showname='" + showname + '\'' +
                ", bound=" + bound +
                ", realname='" + realname + '\'' +
                ", gender=" + gender +
                ", roles=" + roles +
                '}';
    }
}
