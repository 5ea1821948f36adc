/*
 * Full-screen picture viewer: callers start it with either a list of address strings or a list of
 * serializable picture records, plus a start index, a download flag and a title. onCreate turns
 * whichever list arrived into urls, which then drives the pager adapter, the "n/total" counter and
 * the save action; records, when present, also supply the description that showPage shows. An
 * empty or missing list finishes the page at once. Each page is a zoomable PhotoView created when
 * the pager asks for it and removed when the pager drops it.
 */
package com.ralvadex.libgallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libgallery.R;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libgallery.widget.ImageDescLayout;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;

import java.util.ArrayList;

import carmodel.presenter.ImageLoader;
import carmodel.presenter.SaveCallback;

/**
 * 大图浏览: swipes through pictures (addresses, or pictures with descriptions) from the given one,
 * shows "n/total", the title and the picture's description, and saves the shown picture to the
 * album when downloading is allowed. Tapping a picture closes the page.
 */
public class BpGalleryActivity extends Activity {

    static final String EXTRA_PATHS = "paths";
    static final String EXTRA_INFOS = "infos";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_CAN_DOWNLOAD = "canDownload";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_IMAGE_TITLE = "imageTitle";

    /**
     * Address of every page in pager order; filled once in onCreate and indexed by pager position
     * everywhere else.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    /**
     * Null when the page was started with plain paths, and then no description is ever shown.
     */
    private ArrayList<ImageInfoImp> infos;
    private TextView indexView;
    private ImageDescLayout descLayout;

    /**
     * Passes null titles, so the title bar shows empty text.
     */
    public static void startWithPaths(Activity context, ArrayList<String> paths, int position, boolean canDownload) {
        startWithPathsAndRefs(context, paths, position, canDownload, null, null);
    }

    public static void startWithPathsAndRefs(Activity context, ArrayList<String> paths, int position, boolean canDownload,
                                             String title, String imageTitle) {
        context.startActivity(new Intent(context, BpGalleryActivity.class)
                .putStringArrayListExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_CAN_DOWNLOAD, canDownload)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IMAGE_TITLE, imageTitle));
    }

    /**
     * The whole list travels as one Serializable extra, so ImageInfoImp and everything it holds
     * must stay serializable.
     */
    public static void startWithInfosAndRefs(Activity context, ArrayList<ImageInfoImp> infos, int position, boolean canDownload,
                                             String title, String imageTitle) {
        context.startActivity(new Intent(context, BpGalleryActivity.class)
                .putExtra(EXTRA_INFOS, infos)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_CAN_DOWNLOAD, canDownload)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IMAGE_TITLE, imageTitle));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_main);
        Intent intent = getIntent();
        // Records take priority: when both extras are present, the paths extra is ignored.
        infos = (ArrayList<ImageInfoImp>) intent.getSerializableExtra(EXTRA_INFOS);
        if (infos != null) {
            for (ImageInfoImp info : infos) {
                // Keeps index i of urls in step with index i of infos, which showPage relies on
                // when it reads a description by position.
                urls.add(info.getUrl());
            }
        } else if (intent.getStringArrayListExtra(EXTRA_PATHS) != null) {
            urls.addAll(intent.getStringArrayListExtra(EXTRA_PATHS));
        }
        // Returning here keeps the rest of onCreate and showPage from indexing an empty list.
        if (urls.isEmpty()) {
            finish();
            return;
        }
        indexView = (TextView) findViewById(R.id.tv_index);
        descLayout = (ImageDescLayout) findViewById(R.id.desc_layout);
        TextView titleView = (TextView) findViewById(R.id.tv_gallery_title);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A null or empty title is shown as empty text.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        final ViewPager pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Clamps the requested start into range: with 5 pictures, 7 becomes 4 and -2 becomes 0.
        int position = Math.max(0, Math.min(intent.getIntExtra(EXTRA_POSITION, 0), urls.size() - 1));
        pager.setCurrentItem(position, false);
        // Sets the counter and description for the start page; later pages are handled by the
        // listener above.
        showPage(position);

        View download = findViewById(R.id.download_icon);
        // A missing flag counts as false, which hides the download button.
        download.setVisibility(intent.getBooleanExtra(EXTRA_CAN_DOWNLOAD, false) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the picture at the pager's current position, not the one the page opened
                // on; the callbacks only show a toast for success or failure.
                ImageLoader.load(urls.get(pager.getCurrentItem())).saveImage(BpGalleryActivity.this, new SaveCallback() {
                    @Override
                    public void onSuccess(String path) {
                        ToastUtils.show("图片已保存到相册");
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show("图片保存失败");
                    }
                });
            }
        });
        findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Position is 0-based, so page 0 of 3 shows "1/3"; a null or empty description hides the
     * layout.
     */
    private void showPage(int position) {
        indexView.setText((position + 1) + "/" + urls.size());
        String desc = infos == null ? null : infos.get(position).getDescs();
        if (TextUtils.isEmpty(desc)) {
            descLayout.setVisibility(View.GONE);
        } else {
            descLayout.setVisibility(View.VISIBLE);
            descLayout.setImgDesc(desc);
        }
    }

    /**
     * The PhotoView itself is the key object returned to ViewPager, which is why isViewFromObject
     * compares by identity.
     */
    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Both listener callbacks are empty, so loading and failure show nothing beyond what
            // the wrapper itself does.
            new PhotoViewWrapper(photoView).load(urls.get(position), new PhotoViewWrapper.PhotoLoadListener() {
                @Override
                protected void onPrepare() {
                }

                @Override
                public void onFailure() {
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem for this position.
            container.removeView((View) object);
        }
    }
}
