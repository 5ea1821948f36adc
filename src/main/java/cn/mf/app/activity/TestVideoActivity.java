/*
 * Test screen that starts a car detail ad request through SummarizeModel with itself as listener.
 * It also labels the play button with a URL-decoded string and adds a CarAppraiseFragment into
 * fl_content. The request callbacks are empty and canReceive returns false.
 */
package cn.mf.app.activity;

import carmodel.presenter.RequestListener;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;

import cn.mf.app.R;

import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.libcommon.BPBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TestVideoActivity extends BPBaseActivity implements RequestListener {

    private MediaPlayer mediaPlayer;
    private Button playButton;
    private Button extraButton1;
    private Button extraButton2;
    private Button extraButton3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video);
        playButton = (Button) findViewById(R.id.btn_play);
        new SummarizeModel().getCarDetAd(TestVideoActivity.class.getSimpleName(), "draronoPlus", this);
        try {
            String testString = "1.5L%20LX%20MT%20舒适版&c";
            // Decoding turns each %20 into a space and leaves "&c" and the Chinese text unchanged,
            // giving "1.5L LX MT 舒适版&c". Java requires every platform to support UTF-8, so the
            // catch below is not expected to run.
            String s = URLDecoder.decode(testString, "UTF-8");
            playButton.setText(s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CarAppraiseFragment carAppraiseFragment = CarAppraiseFragment.newInstanceWithUser("1", "1", "48364300");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, carAppraiseFragment).commit();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    public boolean canReceive() {
        return false;
    }
}
