/*
 * Describes a comment's author: a numeric uid, three strings and a Roles group of four optional
 * identities. Each identity extends Role, which holds an integer state and a description. Only the
 * Caridentification identity carries more data, a Defaultcar holding an int masterbrandid. All
 * fields are plain getters and setters. Every class here is Serializable, directly or through
 * Role, so the whole graph serializes together.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.io.Serializable;

/**
 * 评论的作者:id、用户名、昵称、头像与身份(官方、认证车主、大V、作者)
 */
public class CommonUserBean implements Serializable {
    private int uid;
    private String username;
    private String showname;
    private String avatarpath;
    /**
     * roles stays null until set, so callers must check it before reading any identity.
     */
    private Roles roles;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getAvatarpath() {
        return avatarpath;
    }

    public void setAvatarpath(String avatarpath) {
        this.avatarpath = avatarpath;
    }

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    /** 身份:各项的 state 为 1 时成立 */
    public static class Roles implements Serializable {
        /**
         * Each identity field is null until set. A missing identity therefore reads as null, not
         * as a Role whose state is 0.
         */
        private Organization organization;
        private Caridentification caridentification;
        private Yicheaccount yicheaccount;
        private Yicheauthor yicheauthor;

        public Organization getOrganization() {
            return organization;
        }

        public void setOrganization(Organization organization) {
            this.organization = organization;
        }

        public Caridentification getCaridentification() {
            return caridentification;
        }

        public void setCaridentification(Caridentification caridentification) {
            this.caridentification = caridentification;
        }

        public Yicheaccount getYicheaccount() {
            return yicheaccount;
        }

        public void setYicheaccount(Yicheaccount yicheaccount) {
            this.yicheaccount = yicheaccount;
        }

        public Yicheauthor getYicheauthor() {
            return yicheauthor;
        }

        public void setYicheauthor(Yicheauthor yicheauthor) {
            this.yicheauthor = yicheauthor;
        }

        /** 一项身份 */
        public static class Role implements Serializable {
            /**
             * An int that defaults to 0 when never set. Under the rule on Roles, 0 means the
             * identity is not held.
             */
            private int state;
            private String description;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /** 官方机构 */
        public static class Organization extends Role {
        }

        /** 认证车主 */
        public static class Caridentification extends Role {
            /**
             * defaultcar is set separately from state and stays null unless given. A held car
             * identity can still have no car.
             */
            private Defaultcar defaultcar;

            public Defaultcar getDefaultcar() {
                return defaultcar;
            }

            public void setDefaultcar(Defaultcar defaultcar) {
                this.defaultcar = defaultcar;
            }

            /** 认证的车 */
            public static class Defaultcar implements Serializable {
                /**
                 * Defaults to 0 when never set.
                 */
                private int masterbrandid;

                public int getMasterbrandid() {
                    return masterbrandid;
                }

                public void setMasterbrandid(int masterbrandid) {
                    this.masterbrandid = masterbrandid;
                }
            }
        }

        /** 大V */
        public static class Yicheaccount extends Role {
        }

        /** 作者 */
        public static class Yicheauthor extends Role {
        }
    }
}
