/*
 * startForResult creates a ReplaySubject, hands it and the intent to a new headless fragment, and
 * adds that fragment to the activity. The fragment starts the page in onCreate, feeds the result
 * into the subject in onActivityResult, and then removes itself. Because the subject replays, a
 * subscriber that attaches after the result has arrived still receives it.
 */
package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * 以 Observable 取页面返回的结果:结果为 RESULT_OK 时发出返回的 Intent(没有时为空 Intent)然后完成,
 * 取消时直接完成。由挂在页面上的无界面 Fragment 启动页面并接收结果。
 */
public class ActivityResultHelper {

    private static final String TAG = "ActivityResultHelper";
    /**
     * The same code starts the page and filters incoming results, so results with other request
     * codes that reach this fragment are left alone.
     */
    private static final int REQUEST_CODE = 0x5a5;

    /** 调用时即启动页面(不关心结果的调用方不订阅),结果发给订阅者 */
    public static Observable<Intent> startForResult(final Activity activity, final Intent intent) {
        final ReplaySubject<Intent> subject = ReplaySubject.create();
        ResultFragment fragment = new ResultFragment();
        fragment.subject = subject;
        fragment.intent = intent;
        FragmentManager manager = activity.getFragmentManager();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state. The fragment's onCreate, which starts the page, runs once this transaction
        // executes.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return subject;
    }

    public static Observable<Intent> startActivityForResult(Activity activity, Intent intent) {
        return startForResult(activity, intent);
    }

    /** 无界面的 Fragment:加入后启动页面,收到结果后移除自己 */
    public static class ResultFragment extends Fragment {
        Subject<Intent> subject;
        Intent intent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // 页面重建后没有请求可接,直接移除
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                subject.onNext(data != null ? data : new Intent());
            }
            subject.onComplete();
            // getFragmentManager returns null once the fragment is detached, and the removal is
            // skipped in that case.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
