/*
 * Decides from a response's invoice header data whether the invoice home screen shows content or
 * its empty state, and binds that data to the header view. It also exposes three lists for header,
 * body and footer items.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.InvoiceHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHomePresenter extends BasePresenter<InvoiceHomeActivity> {
    private List headerItems = new ArrayList();
    private List bodyItems = new ArrayList();
    private List footerItems = new ArrayList();

    public InvoiceHomePresenter(InvoiceHomeActivity baseView) {
        super(baseView);
    }

    public List getHeaderItems() {
        return headerItems;
    }

    public List getBodyItems() {
        return bodyItems;
    }

    public List getFooterItems() {
        return footerItems;
    }

    public void bindInvoice(DraroNoCarResBean carResBean) {
        InvoiceHomeHeaderBean tempInvoice = carResBean.getFapiaoJianew();
        // Only a cover list of exactly 13 entries counts as valid; any other size, or a null
        // header bean, shows the empty state. carResBean must be non-null.
        if (tempInvoice == null || tempInvoice.getCover().size() <= 0 || tempInvoice.getCover().size() != 13) {
            // Both branches skip the view when mView is null.
            if (mView != null) {
                mView.showEmpty();
            }
        } else {
            if (mView != null) {
                mView.showSuccess();
                mView.getHeaderView().bind("", tempInvoice);
            }
        }
    }
}
