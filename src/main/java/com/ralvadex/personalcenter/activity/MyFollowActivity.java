/*
 * Lets the user pick one of the people they follow and returns that choice to the caller. A
 * FollowFragment shows the follow list for the current user. Tapping a row puts its display name
 * and user id into the result as "name" and "id", sets RESULT_OK and closes the screen.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.FollowFragment;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;

public class MyFollowActivity extends BasePersonalCenterActivity {

    /**
     * Only builds the intent; the caller must launch it for a result to receive the pick.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MyFollowActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_my_follow_activity);
        isTransactionIdle();
    }

    private void isTransactionIdle() {
        titleStyle().simpleStyle().setTitle(getString(R.string.personcenter_select_follow_person));
        FollowFragment fragment = FollowFragment.newInstance(LoginHelper.getUserId());
        replaceFragment(R.id.fl_content, fragment);
        fragment.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int action) {
                // The pick is read from the row view's tag, which must hold a FansAndFollow, not
                // from the position.
                FansAndFollow fansAndFollow = (FansAndFollow) view.getTag();
                Intent data = new Intent();
                data.putExtra("name", fansAndFollow.showName);
                data.putExtra("id", fansAndFollow.userId);
                // Leaving with back instead of a pick leaves the result as cancelled.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
