/*
 * Lists nearby dealers, each ListBean holding contact number, name, address, distance, map
 * position and logo as strings. ListBean alone is Serializable, so single entries can be written
 * with Java serialization while the wrapper cannot.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class NearDealersBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
     * removing or renaming a field changes it, and stored older forms then fail to read.
     */
    public static class ListBean implements java.io.Serializable {
        private String callCenterNumber;
        private String carInfo;
        private String dealerId;
        private String dealerName;
        private String distance;
        private String logoUrl;
        /**
         * mapLat and mapLng are text; parse them to double before placing a map point, and handle
         * null when a dealer has no position.
         */
        private String mapLat;
        private String mapLng;
        private String masterId;
        private String remark;
        private String saleRegion;
        private String venderTypeName;
        private String vendorSaleAddress;

        public String getCallCenterNumber() {
            return callCenterNumber;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public String getDealerId() {
            return dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getDistance() {
            return distance;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMapLat() {
            return mapLat;
        }

        public String getMapLng() {
            return mapLng;
        }

        public String getMasterId() {
            return masterId;
        }

        public String getRemark() {
            return remark;
        }

        public String getSaleRegion() {
            return saleRegion;
        }

        public String getVenderTypeName() {
            return venderTypeName;
        }

        public String getVendorSaleAddress() {
            return vendorSaleAddress;
        }
    }

    /**
     * Declares no members.
     */
    public static class PopupBean {
    }
}
