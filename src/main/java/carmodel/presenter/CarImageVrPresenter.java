/*
 * Holds the media tab selection for a car image, video and VR screen, and loads serial prices for
 * it. selectMedia turns an incoming media name and an optional image tab code into a mediaType
 * string and a mediaIndex, which the view reads through the getters. indexToMediaType maps an
 * index back to a name, but only for the image tabs. loadSerialPrices starts a price request with
 * the view as its receiver, and onViewStop disposes the most recent one.
 */
package carmodel.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;

import io.reactivex.disposables.Disposable;

public class CarImageVrPresenter extends BasePresenter<CarImageVideoVrActivity> {

    CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();
    private static final String TAG = "CarImageVideoVrPresent";
    /**
     * Together with mediaIndex this forms the current selection, and every branch of selectMedia
     * sets both.
     */
    private String mediaType = "";
    private int mediaIndex = 0;
    private SummarizeModel summarizeModel;
    /**
     * Holds only the latest request from loadSerialPrices, because each call overwrites it, so
     * onViewStop can dispose just that one.
     */
    private Disposable disposable;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    public int getMediaIndex() {
        return mediaIndex;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    public CarImageVrPresenter(CarImageVideoVrActivity view) {
        super(view);
        summarizeModel = new SummarizeModel();
    }

    /**
     * Names are matched case-insensitively, and a null, empty or unknown mType falls back to the
     * outward image tab. The index order is 0 outward, 1 inner front, 2 inner behind, 3 video, 4
     * graphic, 5 official and 6 VR. For the generic "Image" name, type is a numeric tab code: 6,
     * 7, 8 and 11 pick outward, inner front, inner behind and official. For example, "Image" with
     * "8" gives Image_Inner_behind at index 2.
     */
    public void selectMedia(String mType, String type) {
        if (TextUtils.isEmpty(mType)) {
            selectDefaultMedia();
        } else {

            if ("Image".equalsIgnoreCase(mType)) {

                setMediaIndex(0);

                if (TextUtils.isEmpty(type)) {
                    setMediaType("Image_Outward");
                } else {
                    // A type that is not a number, such as "abc", makes Integer.valueOf throw; the
                    // exception is caught below and the outward tab at index 0 is selected.
                    try {
                        Integer imageTab = Integer.valueOf(type);

                        if (imageTab == 6) {
                            setMediaType("Image_Outward");
                            setMediaIndex(0);

                        } else if (imageTab == 7) {
                            setMediaType("Image_Inner_front");
                            setMediaIndex(1);

                        } else if (imageTab == 8) {
                            setMediaType("Image_Inner_behind");
                            setMediaIndex(2);

                        } else if (imageTab == 11) {
                            setMediaType("Image_Official");
                            setMediaIndex(5);
                        } else {
                            setMediaType("Image_Outward");
                            setMediaIndex(0);

                        }

                    } catch (Exception e) {
                        setMediaIndex(0);
                        setMediaType("Image_Outward");

                    }
                }
            } else if ("Image_Outward".equalsIgnoreCase(mType)) {
                setMediaIndex(0);
                setMediaType("Image_Outward");

            } else if ("Image_Inner_front".equalsIgnoreCase(mType)) {
                setMediaIndex(1);
                setMediaType("Image_Inner_front");

            } else if ("Image_Inner_behind".equalsIgnoreCase(mType)) {
                setMediaIndex(2);
                setMediaType("Image_Inner_behind");

            } else if ("Video".equalsIgnoreCase(mType)) {
                setMediaIndex(3);
                setMediaType("Video_Outward");

            } else if ("Image_Graphic".equalsIgnoreCase(mType)) {
                setMediaIndex(4);
                setMediaType("Image_Graphic");

            } else if ("Image_Official".equalsIgnoreCase(mType)) {
                setMediaIndex(5);
                setMediaType("Image_Official");

            } else if ("Vr".equalsIgnoreCase(mType)) {
                setMediaIndex(6);
                setMediaType("Vr_Outward");
            } else {
                selectDefaultMedia();
            }
        }
    }

    private void selectDefaultMedia() {
        setMediaType("Image_Outward");
        setMediaIndex(0);

    }

    /**
     * Covers only the image tabs. Index 3 (video), index 6 (VR) and any other value return an
     * empty string, so mapping an index back to the same name through selectMedia works only for
     * 0, 1, 2, 4 and 5.
     */
    public String indexToMediaType(int index) {
        String type;

        if (index == 0) {
            type = "Image_Outward";
        } else if (index == 1) {
            type = "Image_Inner_front";
        } else if (index == 2) {
            type = "Image_Inner_behind";
        } else if (index == 4) {
            type = "Image_Graphic";
        } else if (index == 5) {
            type = "Image_Official";
        } else {
            type = "";
        }
        return type;
    }

    public void loadSerialPrices(String serialId, String cityId) {
        disposable = summarizeModel.getSerialPrices(serialId, ConfigStrings.getFirstConfig(), cityId, mView);
        addDisposable(disposable);
    }

    public void onViewStop() {
        Log.i(TAG, "onViewStop: onStop");
        if (disposable != null && !disposable.isDisposed()) {
            Log.i(TAG, "onViewStop: disposed");
            disposable.dispose();
        }
    }
}
