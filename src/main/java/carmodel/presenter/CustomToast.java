package carmodel.presenter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvadex.libadapter.R;

/**
 * A Toast that shows its own inflated layout with an optional icon and a message, centred on
 * screen. The constructor inflates the layout before any setter can run, so setIcon and setText
 * always find their views.
 */
public class CustomToast extends Toast {

    private ImageView iconView;
    private TextView messageView;
    private Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.libadapter_view_toast, null, false);
        setView(layout);
        iconView = (ImageView) layout.findViewById(R.id.iv_icon);
        messageView = (TextView) layout.findViewById(R.id.tv_msg);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setIcon(int resId) {
        // A resource id of 0 or less hides the icon with GONE, so it takes no space and the toast
        // shows text only.
        if (resId > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);
    }

    @Override
    public void setText(int res) {
        // Gets the string from the context and passes it to the CharSequence override, so the text
        // goes into the custom message view.
        setText(context.getString(res));
    }
}
