package com.ralvadex.libcommon.address.beans;

import java.util.List;

/**
 * The address change set since a timestamp: changed rows of each level and the ids deleted.
 */
public class Address {
    private List<Adrbean> province;
    private List<Adrbean> city;
    private List<Adrbean> county;
    private List<Adrbean> street;
    private Deleted deleted;

    public List<Adrbean> getProvince() {
        return province;
    }

    public List<Adrbean> getCity() {
        return city;
    }

    public List<Adrbean> getCounty() {
        return county;
    }

    public List<Adrbean> getStreet() {
        return street;
    }

    public Deleted getDeleted() {
        return deleted;
    }

    /**
     * The ids (regionId) deleted at each level.
     */
    public static class Deleted {
        private List<String> province;
        private List<String> city;
        private List<String> county;
        private List<String> street;

        public List<String> getProvince() {
            return province;
        }

        public List<String> getCity() {
            return city;
        }

        public List<String> getCounty() {
            return county;
        }

        public List<String> getStreet() {
            return street;
        }
    }
}
