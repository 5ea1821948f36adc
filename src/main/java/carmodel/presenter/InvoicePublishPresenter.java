/*
 * Gathers the details of a car purchase invoice (image, date, city, car id and name, price,
 * dealer) as strings on the presenter, uploads the invoice picture, and submits the fields through
 * InvoicePublishModel once they validate. Setters hold the form state, and getters return "" for
 * anything unset, so submitInvoice's checks and the model call never see null. Each Disposable
 * returned by the model is handed to addDisposable.
 */
package carmodel.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.InvoicePublishModel;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.view.activity.InvoicePublishActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InvoicePublishPresenter extends BasePresenter<InvoicePublishActivity> {
    //发票图片
    private String invoiceImage;
    //购车日期
    private String purchaseDate;
    //所在城市
    private String city;
    //车型id
    private String carId;
    //车型名称
    private String carModel;
    //发票价格
    private String invoicePrice;
    //购车商家
    private String dealerName;

    /**
     * Public flag defaulting to false; nothing in this class reads or changes it.
     */
    public boolean agreed = false;

    private final InvoicePublishModel invoiceModel;

    public InvoicePublishPresenter(InvoicePublishActivity view) {
        super(view);
        invoiceModel = new  InvoicePublishModel();
    }

    /**
     * 上传列表中的第一张图片
     */
    public void uploadInvoiceImages(Context context,String imageOkey, int uploadid,
                                    String signature, CarModelView modelView, List<LocalMedia> picPathList) {
        // A null or empty list starts nothing; any entries after the first are not uploaded.
        if (!CollectionUtils.isEmpty(picPathList)) {
                Disposable disposable = invoiceModel.uploadImages(context,imageOkey, uploadid, signature, modelView, picPathList.get(0));
                addDisposable(disposable);
        }
    }

    public void submitInvoice(String token, String uid, String platform, CarModelView modelView) {
        // Checks run in a fixed order and only the toast for the first failing field is shown;
        // nothing is sent unless all of them pass.
        if (TextUtils.isEmpty(getInvoiceImage())) {
            ToastUtils.showToast("请上传发票图片");
        } else if (TextUtils.isEmpty(getCarModel())) {
            ToastUtils.showToast("请选择车型");
        } else if (TextUtils.isEmpty(getCity())) {
            ToastUtils.showToast("请选择城市");
        } else if (TextUtils.isEmpty(getPurchaseDate())) {
            ToastUtils.showToast("请选择购车日期");
        } else if (TextUtils.isEmpty(getInvoicePrice()) || CarModelUtils.parseDoubleSafe(getInvoicePrice()) <= 0) {
            ToastUtils.showToast("请填写发票价格");
        } else if (TextUtils.isEmpty(getDealerName())) {
            ToastUtils.showToast("请填购车商家");
        } else {
            // The second argument is always an empty string. The car id is not among the checks,
            // so it may go out as "".
            Disposable disposable = invoiceModel.saveInvoice(token, "",getCarId(), getCarModel(), getCity(),
                    getPurchaseDate(), getDealerName(), getInvoicePrice(), uid, platform,getInvoiceImage(), modelView);
            addDisposable(disposable);
        }
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    public String getInvoiceImage() {
        // Null becomes "", which is what lets the emptiness checks treat an unset field and a
        // blank one alike.
        return invoiceImage == null ? "" : invoiceImage;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseDate() {
        return purchaseDate == null ? "" : purchaseDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarId() {
        return carId == null ? "" : carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarModel() {
        return carModel == null ? "" : carModel;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInvoicePrice() {
        return invoicePrice == null ? "" : invoicePrice;
    }
}
