package carmodel.presenter;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Badge
 */
public interface Badge {
    /**
     * 当Badge被拖拽时的拖拽状态监听器
     */
    interface BadgeDragListener {
        /**
         * 拖拽开始
         */
        int DRAG_STATE_START = 1;

        /**
         * 拖拽ing
         */
        int DRAG_STATE_DRAGGING = 2;

        /**
         * 拖拽结束
         */
        int DRAG_STATE_END = 3;

        /**
         * 拖拽取消
         */
        int DRAG_STATE_CANCEL = 4;

        /**
         * Badge回到原位
         */
        int DRAG_STATE_RESTORE = 5;

        /**
         * Badge拖拽中状态的回调
         * @param dragState 拖拽状态
         * @param badge 拖拽的badge
         * @param targetView badge所绑定的目标view
         */
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }

    /**
     * 设置Badge坐标偏移
     *
     * @param x      x坐标偏移量
     * @param y      y坐标偏移量
     * @param adjust 是否自动调整
     * @return Badge的实现类
     */
    Badge setBadgeOffset(float x, float y, boolean adjust);

    /**
     * 设置Badge固定偏移
     *
     * @param offset 偏移量
     * @param adjust 是否自动调整
     * @return Badge的实现类
     */
    Badge setBadgeFixedOffset(float offset, boolean adjust);

    /**
     * 设置badge内容到badge边缘的距离
     *
     * @param padding 距离
     * @param adjust  是否自动调整
     * @return Badge的实现类
     */
    Badge setBadgePadding(float padding, boolean adjust);

    /**
     * 设置Badge外边距
     *
     * @param margin     外边距
     * @param adjustBoth 是否自动调整
     * @return Badge的实现类
     */
    Badge setBadgeMargin(int side, float margin, boolean adjustBoth);

    /**
     * 设置Badge是否可拖拽
     *
     * @param draggable 是否可拖拽
     * @return Badge的实现类
     */
    Badge setDraggable(boolean draggable);

    /**
     * 当前Badge是否已被拖拽
     *
     * @return 是否已被拖拽
     */
    boolean isDragging();

    /**
     * 设置Badge拖拽监听器
     *
     * @param dragListener 用于监听可拖拽Badge的拖拽状态
     * @return Badge的实现类
     */
    Badge setDragListener(BadgeDragListener dragListener);

    /**
     * badge是否显示
     */
    boolean isBadgeShown();

    /**
     * Badge是否可拖拽
     */
    boolean isDraggable();

    /**
     * 获取badge的x坐标
     */
    float getBadgeX(boolean dragCenterX);

    /**
     * 获取badge的y坐标
     */
    float getBadgeY(boolean dragCenterY);

    /**
     * 获取Badge宽度
     */
    float getBadgeWidth(boolean k);

    /**
     * 获取Badge高度
     */
    float getBadgeHeight(boolean k);

    /**
     * 设置 badge 显示/隐藏
     * @param hide ture 隐藏badge
     */
    void setBadgeHidden(boolean hide);

    /**
     * 获取当前Badge被拖拽中的中心点
     */
    PointF getDragCenter();

    /**
     * 设置整数角标内容
     * @param badgeNum badge 数字
     * @return Badge的实现类
     */
    Badge setBadgeNumber(int badgeNum);

    /**
     * 获取当前设置的Badge数字
     */
    int getBadgeNumber();

    Badge setBadgeScale(float scale, boolean adjust);

    Badge setBadgeBackground(Drawable badgeDrawable);

    Drawable getBadgeBackground();

    /**
     * 设置Badge背景颜色
     * @param badgeBackgroundColor -- Badge背景颜色
     * @return Badge的实现类
     */
    Badge setBadgeBackgroundColor(int badgeBackgroundColor);

    /**
     * 获取Badge背景颜色
     */
    int getBadgeBackgroundColor();

    /**
     * 设置Badge文字内容
     * @param badgeText -- badge文本内容
     * @return Badge实现类
     */
    Badge setBadgeText(String badgeText);

    /**
     * 获取Badge文本内容
     */
    String getBadgeText();

    /**
     * 获取Badge文本内容颜色
     */
    int getBadgeTextColor();

    /**
     * 设置Badge文本内容颜色
     * @param badgeTextColor -- Badge文本内容颜色
     * @return Badge实现类
     */
    Badge setBadgeTextColor(int badgeTextColor);

    /**
     * 绑定Badge到指定View上
     * @param targetView -- Badge依附的View
     * @return Badge实现类
     */
    Badge bindTargetView(View targetView);

    View getTargetView();

    /**
     * 设置Badge的gravity
     * @param badgeGravity -- gravity
     * @return Badge实现类
     */
    Badge setBadgeGravity(int badgeGravity);

    /**
     * 获取当前设置的gravity
     */
    int getBadgeGravity();

    /**
     * 设置Drawable为背景
     * @param animated 是否显示动画
     */
    Badge setBadgeBackgroundAnimated(Drawable drawable, boolean animated);

    /**
     * 设置Badge显示状态
     */
    Badge setBadgeVisible(boolean force);
}
