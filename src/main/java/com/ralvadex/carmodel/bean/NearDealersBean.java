package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class NearDealersBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String callCenterNumber;
        private Object carInfo;
        private String dealerId;
        private String dealerName;
        private String distance;
        private String logoUrl;
        private String mapLat;
        private String mapLng;
        private Object masterId;
        private Object remark;
        private String saleRegion;
        private String venderTypeName;
        private Object vendorSaleAddress;

        public String getCallCenterNumber() {
            return callCenterNumber;
        }

        public Object getCarInfo() {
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

        public Object getMasterId() {
            return masterId;
        }

        public Object getRemark() {
            return remark;
        }

        public String getSaleRegion() {
            return saleRegion;
        }

        public String getVenderTypeName() {
            return venderTypeName;
        }

        public Object getVendorSaleAddress() {
            return vendorSaleAddress;
        }
    }

    public static class PopupBean {
    }
}
