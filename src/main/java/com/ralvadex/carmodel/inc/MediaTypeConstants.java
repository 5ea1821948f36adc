/*
 * Names media kinds as a type prefix (Image, Video or Vr, also given alone as IMAGE_TYPE,
 * VIDEO_TYPE and VR_TYPE) joined by an underscore to a position such as Outward or Inner_front.
 */
package com.ralvadex.carmodel.inc;

/**
 * 媒体类型
 */

public interface MediaTypeConstants {

    String OUTWARD_IMAGE = "Image_Outward";
    String INNER_FRONT_IMAGE = "Image_Inner_front";
    String GRAPHIC_IMAGE = "Image_Graphic";
    String INNER_BEHIND_IMAGE = "Image_Inner_behind";
    String OFFICIAL_IMAGE = "Image_Official";

    String OUTWARD_VIDEO = "Video_Outward";
    String INNER_FRONT_VIDEO = "Video_Inner_front";
    String INNER_BEHIND_VIDEO = "Video_Inner_behind";

    String INNER_VR = "Vr_Inner";
    String OUTWARD_VR = "Vr_Outward";

    String IMAGE_TYPE = "Image";
    String VIDEO_TYPE = "Video";
    String VR_TYPE = "Vr";
}
