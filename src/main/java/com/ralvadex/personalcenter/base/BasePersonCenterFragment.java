/*
 * Base fragment for personal-center tabs. Its constructor sets a title looked up by the concrete
 * class's simple name, and onActivityCreated injects router parameters. inflateAndBind inflates a
 * layout and binds its views, keeping the Unbinder that onDestroyView releases before calling
 * super.
 */
package com.ralvadex.personalcenter.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.personalcenter.finals.PersonalCenterFragmentEvent;
import com.drarono.router.Router;

public class BasePersonCenterFragment extends BPMainTabFragment {

    private String pageTitle;
    private Unbinder unbinder;

    public BasePersonCenterFragment() {
        // getClass() returns the runtime subclass even inside this constructor, so each subclass
        // looks up its own entry.
        setPtitle(PersonalCenterFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.i("TAG", "onCreate " + getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fields filled by Router are set only from this callback onward, after the host activity
        // exists.
        Router.injectParams(this);
    }

    protected View inflateAndBind(LayoutInflater inflater, int layout, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layout, container, attachToRoot);
        // The Unbinder is kept so onDestroyView can clear the bindings; a subclass that inflates
        // without this helper leaves it null, which the check there allows.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
