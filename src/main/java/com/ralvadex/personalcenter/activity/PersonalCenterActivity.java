/*
 * Hosts a PersonalCenterFragment for one user. The router's injector fills personId, fromSource,
 * tab and tabIndex from intent extras; onCreate passes all four to the fragment, shows it in the
 * content container and reports an event through Eventor with personId as pid. The back key in
 * landscape goes to LoginHelper instead of the default handling, an image picked with the picture
 * selector goes to the fragment as the new background, and closing when fromSource is 3 posts a
 * VideoSeekEvent.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.PersonalCenterFragment;
import com.ralvadex.news.model.event.VideoSeekEvent;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActivityRouter(path = "personalhomepage", host = "")
public class PersonalCenterActivity extends BasePersonalCenterActivity {
    @IntentParam(name = "id")
    int personId;
    @IntentParam(name = "from")
    int fromSource;
    @IntentParam(name = "tab")
    String tab;
    @IntentParam(name = "tabIndex")
    String tabIndex;

    private PersonalCenterFragment contentFragment;

    /**
     * Only id, from and flag are written; flag is not one of this class's injected fields, and tab
     * and tabIndex stay unset, so they are null in onCreate.
     */
    public static void startWithFlag(Context context, int flag, int fromSource, int userId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("from", fromSource);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    public static void startByFromAndId(Context context, int fromSource, int userId) {
        startWithFlag(context, 0, fromSource, userId);
    }

    /**
     * Example: startById(ctx, 42) calls startByFromAndId(ctx, 0, 42), which calls
     * startWithFlag(ctx, 0, 0, 42).
     */
    public static void startById(Context context, int userId) {
        startByFromAndId(context, 0, userId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_personal_activity);
        contentFragment = PersonalCenterFragment.newInstance(personId, fromSource, tab, tabIndex);
        replaceFragment(R.id.content, contentFragment);
        contentFragment.setVisible(true);

        HashMap<String, Object> params = new HashMap<>();
        params.put("dtype", "yichehao");
        params.put("pid", personId);
        Eventor.report(params);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key is consumed and forwarded, so the activity does not finish; in
        // portrait it falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LoginHelper.handleKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The VideoSeekEvent carries 0F and is posted on the default EventBus.
        if (fromSource == 3) {
            EventBus.getDefault().post(new VideoSeekEvent(0F));
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns early whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // With several selections only the first is used; an empty compress path shows an error
        // toast and skips the upload.
        if (requestCode == 4103 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_upload_background_error));
                return;
            }
            contentFragment.uploadBackground(path);
        }
    }
}
