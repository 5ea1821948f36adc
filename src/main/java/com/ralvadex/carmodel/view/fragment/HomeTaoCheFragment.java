/*
 * Shows a content fragment fetched from CarModuleRouter inside the carmodel_parent container of
 * its own layout. The constructor sets the page title by looking up the class's simple name in
 * FragmentEvent and marks the parent fragment as not selected. Once the view exists, onViewCreated
 * attaches the content child unless the container already holds one. showed sets a white title
 * background. onDestroyView disposes any live subscription, forgets the content reference and
 * releases the ButterKnife bindings made in onCreateView. A static helper reads a text asset into
 * a single string.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.HomeTaoChePresenter2;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HomeTaoCheFragment extends BaseLazyFragment {
    private Unbinder unbinder;
    public String brandInitTag = "S_TAG_BRAND_INIT_DATA";
    public String headerInitTag = "S_TAG_Header_INIT_DATA";
    public MultiTypeAdapter adapter;

    private Loading loading;
    private io.reactivex.disposables.Disposable disposable;

    private BPBaseFragment contentFragment;

    @Override
    public Object createPresenterInstance() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public HomeTaoCheFragment() {
        // getClass() is used, so a subclass would look up its own simple name rather than this
        // class's.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    public HomeTaoChePresenter2 newPresenter() {
        return new HomeTaoChePresenter2(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_home_tao_che, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, which is why attachContentFragment first checks for an existing
        // child.
        attachContentFragment();
    }

    private void attachContentFragment() {
        // A child still held in the container from an earlier view is kept, so rebuilding the
        // view does not stack a second one beside it.
        if (getChildFragmentManager().findFragmentById(R.id.carmodel_parent) != null) {
            return;
        }
        // May return null, in which case nothing is attached.
        contentFragment = CarModuleRouter.getTaoCheHomeFragment();
        // The isAdded check stops a fragment that is already attached from being added a second
        // time.
        if (contentFragment != null && !contentFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.carmodel_parent, contentFragment).commitAllowingStateLoss();
        }
    }

    private void initData() {

    }

    @Override
    public void showed() {
        // Resolves the white color through getResources, so this needs the fragment to be attached
        // to a context.
        setTitleBack(getResources().getColor(R.color.carmodel_c_FFFFFF), true);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    // Reads an asset file into one string, lines joined without separators
    public static String readAssetFile(Context ctx, String fileName) {
        // If the file cannot be opened or read, the IOException is printed and whatever was
        // collected so far is returned; that is empty if the open itself failed. Example: an asset
        // with the lines ab and cd yields abcd.
        StringBuilder returnString = new StringBuilder();
        try {
            AssetManager assetManager = ctx.getAssets();
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = "";
            while ((line = bf.readLine()) != null)
                returnString.append(line);
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return returnString.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes only a subscription that is still live, so a null or finished one is skipped.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (null != contentFragment) {
            // Only the reference is dropped. The child stays in the child fragment manager, which
            // lets attachContentFragment find it when the view is rebuilt.
            contentFragment = null;
        }
        if (null != unbinder) {
            // Clears the fields bound in onCreateView.
            unbinder.unbind();
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

}
