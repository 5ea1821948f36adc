/*
 * Models a user profile (avatar path, follow type, display name, login name and numeric id) plus a
 * nested Roles tree of four role records. State is private and reached through accessors, though
 * not every field has both a getter and a setter. Each role record keeps an int state code.
 * Caridentification also holds a Defaultcar with a master brand id.
 */
package com.ralvadex.carmodel.bean.common;

public class CarCommonUserBean {
    private String avatarpath;
    /**
     * getFollowType with a capital F returns this int, while getfollowType is a separate method
     * that does not read it.
     */
    private int followType;
    private Roles roles;
    private String showname;
    /**
     * uid defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int uid;
    /**
     * username has a setter but no getter in this class, so it cannot be read back here.
     */
    private String username;

    public String getAvatarpath() {
        return avatarpath;
    }

    public int getFollowType() {
        return followType;
    }

    public Roles getRoles() {
        return roles;
    }

    public String getShowname() {
        return showname;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Returns null in every case and does not read followType, so use getFollowType for the stored
     * value.
     */
    public String getfollowType() {
        return null;
    }

    public void setAvatarpath(String avatarpath) {
        this.avatarpath = avatarpath;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Ignores text, changes no field and returns null in every case.
     */
    public Object setfollowType(String text) {
        return null;
    }

    /**
     * Groups one record per role kind, and any of the four is null until its setter is called.
     */
    public static class Roles {
        private Caridentification caridentification;
        private Organization organization;
        private Yicheaccount yicheaccount;
        private Yicheauthor yicheauthor;

        public Caridentification getCaridentification() {
            return caridentification;
        }

        public Organization getOrganization() {
            return organization;
        }

        public Yicheaccount getYicheaccount() {
            return yicheaccount;
        }

        public Yicheauthor getYicheauthor() {
            return yicheauthor;
        }

        public void setCaridentification(Caridentification caridentification) {
            this.caridentification = caridentification;
        }

        public void setOrganization(Organization organization) {
            this.organization = organization;
        }

        public void setYicheaccount(Yicheaccount yicheaccount) {
            this.yicheaccount = yicheaccount;
        }

        public void setYicheauthor(Yicheauthor yicheauthor) {
            this.yicheauthor = yicheauthor;
        }

        /**
         * Holds a state code together with a Defaultcar, both with getters and setters.
         */
        public static class Caridentification {
            private Defaultcar defaultcar;
            private int state;

            public Defaultcar getDefaultcar() {
                return defaultcar;
            }

            public int getState() {
                return state;
            }

            public void setDefaultcar(Defaultcar defaultcar) {
                this.defaultcar = defaultcar;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Carries only a master brand id, which defaults to 0 when unset.
             */
            public static class Defaultcar {
                private int masterbrandid;

                public int getMasterbrandid() {
                    return masterbrandid;
                }

                public void setMasterbrandid(int masterbrandid) {
                    this.masterbrandid = masterbrandid;
                }
            }
        }

        /**
         * Read-only here: state and description have getters but no setters.
         */
        public static class Yicheauthor {
            private String description;
            private int state;

            public String getDescription() {
                return description;
            }

            public int getState() {
                return state;
            }
        }

        /**
         * state can be set and read, but description can only be set, since it has no getter here.
         */
        public static class Organization {
            private int state;
            private String description;

            public int getState() {
                return state;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Mirrors Organization: state is readable and settable, while description can only be set.
         */
        public static class Yicheaccount {
            private int state;
            private String description;

            public int getState() {
                return state;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
