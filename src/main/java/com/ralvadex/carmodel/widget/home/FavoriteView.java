/*
 * Shows a horizontal list of at most ten favorite car-series labels in a RecyclerView, inflated
 * from a ViewStub on the first non-empty data. Both setters share the tracks list and merge into
 * it through mergeTracks, which appends entries of the second list not already in the first and
 * caps the result at ten. setNetDataToView also converts network favorites to track beans and
 * saves the merged list in reverse order under the "carmodel_track.txt" key.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.FavoriteLabelsAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FavoriteView extends RelativeLayout {

    private ViewStub labelsStub;
    private Context context;
    private FavoriteLabelsAdapter labelsAdapter;
    /**
     * Null until the first non-empty data arrives; afterwards it holds at most ten entries and
     * backs the adapter's labels.
     */
    private List<CarModelTrackBeen> tracks;

    public FavoriteView(@NonNull Context context) {
        this(context, null);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.carmodel_view_favorite, this);
        labelsStub = findViewById(R.id.viewstub_labels);
    }

    public void setDataToView(List<CarModelTrackBeen> trackBeens) {
        if (trackBeens == null || trackBeens.size() == 0) {
            return;
        }
        if (tracks == null) {
            // Copies the first ten entries so this view's list is separate from the caller's.
            tracks = new ArrayList<>(trackBeens.subList(0, Math.min(10, trackBeens.size())));
        } else {
            // The incoming entries come first and existing ones are appended, so new data wins the
            // front. For incoming [A, B] and existing [B, C] the result is [A, B, C]. This also
            // appends into the caller's list.
            tracks = mergeTracks(trackBeens, tracks);
        }
        List<CarModelTrackBeen> temps = new ArrayList<>();

        if (labelsAdapter == null) {
            // A ViewStub can be inflated only once; the null adapter marks the first call, and
            // both setters use the same check.
            labelsStub.inflate();
            RecyclerView labels = findViewById(R.id.carmodel_home_newcar_favorite_labels);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labels.setLayoutManager(manager);
            labelsAdapter = new FavoriteLabelsAdapter(context);
            labels.setAdapter(labelsAdapter);
            labelsAdapter.setLabels(tracks);

        } else {
            labelsAdapter.setLabels(tracks);
        }
    }
    /**
     * 合并数据并且保存在本地
     */
    public void setNetDataToView(List<NewCarHomePage.FavoriteBean> trackBeens) {
        if (trackBeens == null || trackBeens.size() == 0) {
            return;
        }
        List<CarModelTrackBeen> nets = toTrackBeens(trackBeens);
        List<CarModelTrackBeen> tempTracks = new ArrayList<>();
        //存在本地的
        if (tracks == null) {
            // Keeps a subList view of the converted list, which mergeTracks can append to on a
            // later call.
            tracks = nets.subList(0, Math.min(10, nets.size()));
        } else {
            // Once ten or more entries are held, network favorites are dropped entirely: nothing
            // is saved and the adapter is not refreshed.
            if (tracks.size() >= 10) {
                return;
            }
            // Here existing entries stay first and network ones are appended. For existing [A, B]
            // and network [B, X] the result is [A, B, X].
            tracks = mergeTracks(tracks, nets);
        }
        if (!CollectionUtils.isEmpty(tracks)) {
            // 倒序保存
            for (int i = tracks.size() - 1; i >= 0; i--) {
                tempTracks.add(tracks.get(i));
            }
            String findSiteJson = new Gson().toJson(tempTracks);
            AutoEasyPrefs.getDefaultInstance().putString("carmodel_track.txt", findSiteJson);
            AutoEasyPrefs.getDefaultInstance().release();
        }
        if (labelsAdapter == null) {
            labelsStub.inflate();
            RecyclerView labels = findViewById(R.id.carmodel_home_newcar_favorite_labels);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labels.setLayoutManager(manager);
            labelsAdapter = new FavoriteLabelsAdapter(context);
            labels.setAdapter(labelsAdapter);
            labelsAdapter.setLabels(tracks);

        } else {
            labelsAdapter.setLabels(tracks);
        }
    }

    /**
     * Copies the name and converts the id, image and dealer price to strings into a new bean for
     * each network favorite, keeping their order.
     */
    private List<CarModelTrackBeen> toTrackBeens(List<NewCarHomePage.FavoriteBean> tracks){
        List<CarModelTrackBeen> list = new ArrayList<>();
        for(NewCarHomePage.FavoriteBean track : tracks){
            CarModelTrackBeen trackBeen = new CarModelTrackBeen();
            trackBeen.arg_serial_name = track.getCsShowName();
            trackBeen.arg_serial_id = String.valueOf(track.getCsId());
            trackBeen.arg_serial_icon = String.valueOf(track.getImage());
            trackBeen.arg_serial_dealerPrice = String.valueOf(track.getDealerPrice());
            list.add(trackBeen);
        }
        return list;
    }

    /**
     * Duplicates are found with contains, so the bean's equals decides what counts as already
     * present; the first list is changed in place.
     */
    private List<CarModelTrackBeen> mergeTracks(List<CarModelTrackBeen> nets, List<CarModelTrackBeen> tracks){
        for(CarModelTrackBeen track : tracks){
            if(!nets.contains(track))
                nets.add(track);
        }
        // Returns a subList view of the first list, cut to at most ten entries.
        return nets.subList(0, Math.min(10, nets.size()));
    }
}
