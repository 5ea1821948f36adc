/*
 * Holds one falling sprite of the rain: a scaled bitmap, its position, fall speed and whether it
 * carries a bonus. The constructor picks a random scale, horizontal position and speed, and places
 * the item just above the top edge.
 */
package com.ralvadex.libcommon.redpacket;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Random;

public class RedPacketRainItem {
    public Bitmap bitmap;
    public float x;
    public float y;
    public int width;
    public int height;
    public float speed;
    public float angle;//倾斜的角度
    public boolean isRedPacket;
    public int bonus;

    /**
     * Takes ownership of the passed bitmap and recycles it after scaling unless it is kept as is,
     * so callers must not draw it again. A width of 0 falls back to the display width.
     */
    public RedPacketRainItem(Context context, Bitmap bitmap, int baseSpeedY, float maxScale, float minScale, int width) {

        // Math.random() gives a value in [0, 1), and a value outside [minScale, maxScale] becomes
        // maxScale. With 0.5 and 0.8, a roll of 0.3 gives 0.8 and a roll of 0.6 stays.
        double randScale = Math.random();
        if (randScale < minScale || randScale > maxScale) {
            randScale = maxScale;
        }
        this.width = (int) (bitmap.getWidth() * randScale);
        // The height keeps the aspect ratio using integer math: a 100x150 bitmap at scale 0.6
        // gives width 60 and height 60*150/100 = 90.
        this.height = this.width * bitmap.getHeight() / bitmap.getWidth();
        int screenWidth = 0;
        if (width == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        } else {
            screenWidth = width;
        }
        this.bitmap = Bitmap.createScaledBitmap(bitmap, this.width, this.height, true);
        if (this.bitmap != bitmap) {
            bitmap.recycle();
        }
        Random rand = new Random();
        // nextInt needs a positive screen width. With 1080 and an item 60 wide, rnd runs from -60
        // to 1019 and negative values become 0, so the item never starts past the right edge.
        int rnd = rand.nextInt(screenWidth) - this.width;
        if (rnd <= 0) {
            rnd = 0;
        }
        this.x = rnd;
        this.y = -this.height;
        // Adds up to 1000 to the base speed.
        this.speed = baseSpeedY + (float) Math.random() * 1000f;
        this.angle = 45f;
        isRedPacket = rollRedPacket();
        Log.i("aaaa__x___y", "x:" + x + "____y:" + y);
    }

    public boolean containsPoint(float x, float y) {
        // Each side gets 50 pixels of slack, so taps just outside the bitmap still count as hits.
        boolean insideLeft = this.x - 50 < x;
        boolean insideRight = this.x + 50 + width > x;
        boolean insideTop = this.y - 50 < y;
        boolean insideBottom = this.y + 50 + height > y;
        if (insideLeft && insideRight && insideTop && insideBottom) {
            return true;
        }
        return false;
    }

    public boolean rollRedPacket() {
        Random random = new Random();
        // Rolls 1 to 10, and the five even rolls win, so half the items carry a bonus of 4, 8, 12,
        // 16 or 20. Odd rolls leave bonus as it was.
        int rand = random.nextInt(10) + 1;
        if (rand % 2 == 0) {
            bonus = rand * 2;
            return true;
        }
        return false;
    }

    public void recycleBitmap() {
        // The check means a second call does not recycle the bitmap again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
