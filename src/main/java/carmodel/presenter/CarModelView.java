package carmodel.presenter;

/**
 * 接收网络请求过程的页面或控件,见 RequestListener
 */
public interface CarModelView extends RequestListener {
}
