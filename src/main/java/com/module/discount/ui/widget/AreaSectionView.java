/*
 * A touch overlay for choosing an area. In rectangle mode the user drags from an empty spot to
 * draw a selection, then moves it by its middle or resizes it by its edges and corners, with
 * everything outside dimmed. After enterPathMode it shows a closed four-point outline whose
 * corners are dragged one at a time. onTouchEvent records the down point and calls detectRegion to
 * classify it, then routes drags past the touch slop to moveOrResize or moveCorner; these update
 * cropRect, the four corner points and the listeners, and request a redraw. onDraw draws either
 * the outline or the mask, border and corner ticks, depending on pathMode; reset returns to
 * rectangle mode with an empty selection.
 */
package com.module.discount.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.module.discount.R;

public class AreaSectionView extends View {

    //----------------------------------------------------------------------------------------------
    // Public Nested Class
    //----------------------------------------------------------------------------------------------

    public interface GestureListener {
        /**
         * Called on every ACTION_DOWN with the region just detected, which may be None (no
         * rectangle yet) or Out.
         */
        void onRegionSelected(Region region);

        /**
         * Called on ACTION_UP before path mode clears the region; isDragging tells whether the
         * pointer went past the touch slop during this gesture.
         */
        void onRegionReleased(Region region, boolean isDragging);
    }

    public interface PointsChangeListener {
        /**
         * Receives the view's own Point fields, not copies, so their values keep changing with
         * later drags.
         */
        void onPointsChanged(Point leftTopPoint, Point rightTopPoint, Point leftBottomPoint, Point rightBottomPoint);
    }

    public interface RectChangeListener {
        /**
         * Receives cropRect itself, not a copy; in path mode it holds the bounding box of the
         * outline.
         */
        void onRectChanged(Rect rect);
        /**
         * Fired on ACTION_UP after a drag. In rectangle mode this happens for any region except
         * Out; in path mode it happens only when one of the four corners was dragged.
         */
        void onRectEditEnd();
    }

    //----------------------------------------------------------------------------------------------
    // Public Datum Class
    //----------------------------------------------------------------------------------------------

    public enum Region {
        /**
         * Center means inside cropRect but outside every corner and edge band; None appears only
         * when cropRect is empty; Out means outside the rectangle and all of its bands.
         */
        Center,
        None,
        Out,
        LeftTop,
        RightTop,
        LeftBottom,
        RightBottom,
        Left,
        Top,
        Right,
        Bottom,
    }

    //----------------------------------------------------------------------------------------------
    // Static Datum
    //----------------------------------------------------------------------------------------------

    public static final int ACTIVE_STROKE_WIDTH = 8;
    /**
     * Stroke width of the outline drawn in path mode.
     */
    public static final int PATH_STROKE_WIDTH = 6;
    /**
     * Starting value of boundsMargin, also used as the stroke width of the rectangle border.
     */
    public static final int DEFAULT_MARGIN = 3;
    /**
     * Works as a minimum rather than a maximum: at 100 px wide or less, canMoveLeft and
     * canMoveRight only let a side move outward. The check uses the width before the move, so one
     * large step from 150 px wide can still end well under 100.
     */
    public static final int MAX_RECT_WIDTH = 100;
    /**
     * Same rule as MAX_RECT_WIDTH, applied to height by canMoveTop and canMoveBottom.
     */
    public static final int MAX_RECT_HEIGHT = 100;
    /**
     * Upper bound for tickLength, which is otherwise half the shorter side of cropRect.
     */
    public static final int MAX_TICK_LENGTH = 30;
    /**
     * Half-size of each square hit box, so a corner box is 80 by 80 px centred on the corner.
     */
    public static final int TOUCH_RADIUS = 40;         // 触摸有效半径

    //----------------------------------------------------------------------------------------------
    // Data
    //----------------------------------------------------------------------------------------------

    public Paint paint;
    /**
     * The selection in view coordinates. Rectangle mode edits it directly; in path mode updatePath
     * recomputes it as the bounding box of the outline.
     */
    public Rect cropRect;
    public Point touchDownPoint; // 手指点击时的坐标
    public Point touchDownRectOrigin; // 点击时裁剪区的起始坐标（左上角）
    /**
     * The four corner points of the outline. In rectangle mode updateCornerPoints sets them to
     * cropRect inset by boundsMargin; in path mode moveCorner moves them one at a time.
     */
    public Point leftTopPoint;
    public Point rightTopPoint;
    public Point leftBottomPoint;
    public Point rightBottomPoint;
    /**
     * The outline drawn in path mode. updatePath rebuilds it from the corner points, and onDraw
     * also rebuilds it when it is empty.
     */
    public Path clipPath;

    public int boundsMargin; // 边距
    public int maskColor; // 遮罩色（在矩形之外的区域覆盖颜色）
    public int borderColor; // 边框颜色

    /**
     * How far corner ticks start outside the rectangle, and the gap kept from the right and bottom
     * view edges when the rectangle is moved or resized.
     */
    public float cornerOffset;

    /**
     * Latched true once the pointer moves past touchSlop on either axis; only the next ACTION_DOWN
     * resets it.
     */
    public boolean isDragging;
    public Region currentRegion = Region.None;
    public boolean rectEditable = true; // 是否允许矩形模式编辑（移动/调整矩形）
    public boolean pathMode = false; // 是否强制为路径模式

    /**
     * False from ACTION_DOWN until ACTION_UP. While it is false and borderColor is transparent,
     * drawPath draws the outline grey so it stays visible during a touch.
     */
    public boolean needsRefresh;

    public int touchSlop;
    public int tickLength;
    /**
     * Measured size cached by onMeasure; all clamping reads these values instead of the canvas
     * size.
     */
    public int viewWidth;
    public int viewHeight;

    public RectChangeListener rectChangeListener;
    public GestureListener gestureListener;
    public PointsChangeListener pointsChangeListener;

    //----------------------------------------------------------------------------------------------
    // Default Implement
    //----------------------------------------------------------------------------------------------

    public AreaSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth(); // 宽
        viewHeight = getMeasuredHeight(); // 高
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        needsRefresh = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pathMode) {
            // This runs the first time a path-mode frame is drawn after reset. Because the corner
            // points still mirror the last rectangle at that point, the outline starts as that
            // rectangle inset by boundsMargin.
            if (clipPath.isEmpty()) {
                updatePath();
            }

            drawPath(canvas);
            return;
        }

        drawMask(canvas);
        drawRectBorder(canvas);
        drawCorners(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // Coordinates are truncated to whole pixels, and the rectangle and hit tests work only in
        // ints.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Marks a gesture as under way; drawPath reads this to pick the grey outline
                // colour.
                needsRefresh = false;

                isDragging = false;
                touchDownPoint.set(x, y);
                // Stores the rectangle's origin at touch-down so that clampPosition can keep the
                // finger's offset inside the rectangle while it is moved.
                touchDownRectOrigin.set(cropRect.left, cropRect.top);

                detectRegion(x, y);

                // detectRegion returns None only when cropRect is empty. A touch there starts a
                // zero-size rectangle at the finger, and moveOrResize then grows it by its
                // bottom-right corner.
                if (rectEditable && currentRegion == Region.None) {
                    cropRect.left = x;
                    cropRect.top = y;
                    cropRect.right = x;
                    cropRect.bottom = y;
                }

                performClick();

                /* 回调 */
                if (gestureListener != null) {
                    gestureListener.onRegionSelected(currentRegion);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // With a touch slop of 8 px, a move of 9 px on either axis turns dragging on. It
                // stays on even if the finger comes back.
                if (Math.abs(x - touchDownPoint.x) > touchSlop
                        || Math.abs(y - touchDownPoint.y) > touchSlop) {
                    isDragging = true;
                }

                if (isDragging) {
                    if (rectEditable) { moveOrResize(x, y); }
                    else { moveCorner(x, y); }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (gestureListener != null) {
                    gestureListener.onRegionReleased(currentRegion, isDragging);
                }

                // In path mode a gesture counts as an edit only after dragging a corner. Clearing
                // the region afterwards stops the next gesture from inheriting it.
                if (!rectEditable) {
                    boolean editEnd = (currentRegion == Region.LeftTop || currentRegion == Region.RightTop
                            || currentRegion == Region.LeftBottom || currentRegion == Region.RightBottom);

                    if (editEnd && isDragging && rectChangeListener != null) {
                        rectChangeListener.onRectEditEnd();
                    }

                    currentRegion = Region.None;
                }
                /*当其不在区域上并非拖拽的时候不做处理*/
                else if (currentRegion != Region.Out && isDragging) {
                    if (rectChangeListener != null) {
                        rectChangeListener.onRectEditEnd();
                    }
                }

                // The redraw is needed only when the border is transparent: then the outline
                // switches from grey back to borderColor, and it stays the same otherwise.
                needsRefresh = true;
                if (borderColor == Color.TRANSPARENT) {
                    invalidate();
                }
                break;
        }

        // The view consumes the event unless the drag started outside the rectangle; in that case
        // View's default handling decides the result.
        if (currentRegion != Region.Out || !isDragging) {
            // 1.不在区域外或未拖动的时候直接消费触摸事件
            result = true;
        } else {
            // 2.处于区域外并拖动的时候则交给父类处理
            result = super.onTouchEvent(event);
        }

        return result;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    //----------------------------------------------------------------------------------------------
    // Private Method
    //----------------------------------------------------------------------------------------------

    private void initialize() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The system touch slop for this context, used to tell a tap from a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);

        cropRect = new Rect();
        clipPath = new Path();

        touchDownPoint = new Point();
        touchDownRectOrigin = new Point();
        leftTopPoint = new Point();
        rightTopPoint = new Point();
        leftBottomPoint = new Point();
        rightBottomPoint = new Point();

        // Corner ticks start 4 px outside the rectangle, and moved or resized edges keep 4 px from
        // the right and bottom.
        cornerOffset = 4f;
        boundsMargin = DEFAULT_MARGIN;

        borderColor = Color.TRANSPARENT;

        maskColor = Color.parseColor("#66000000");
    }

    /**
     * 根据对角点更新绘制路径
     */
    private void updatePath() {
        // Joins the points in clockwise order, left-top, right-top, right-bottom, left-bottom,
        // then closes the shape back to the start.
        clipPath.reset();

        clipPath.moveTo(leftTopPoint.x, leftTopPoint.y);
        clipPath.lineTo(rightTopPoint.x, rightTopPoint.y);
        clipPath.lineTo(rightBottomPoint.x, rightBottomPoint.y);
        clipPath.lineTo(leftBottomPoint.x, leftBottomPoint.y);
        clipPath.close();

        RectF rectF = new RectF();

        clipPath.computeBounds(rectF, true/*exact*/);
        // cropRect becomes the truncated bounds, so hit testing and moveCorner's minimum size
        // follow the outline. Points (10,20), (110,15), (115,90) and (5,95) give cropRect
        // (5,15,115,95).
        cropRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    private void updateCornerPoints() {
        // For cropRect (100,100,300,200) and a margin of 3, left-top becomes (103,103) and
        // right-bottom becomes (297,197). An empty (0,0,0,0) rect gives (3,3), (-3,3), (3,-3) and
        // (-3,-3).
        leftTopPoint.set(cropRect.left + boundsMargin, cropRect.top + boundsMargin);
        rightTopPoint.set(cropRect.right - boundsMargin, cropRect.top + boundsMargin);
        leftBottomPoint.set(cropRect.left + boundsMargin, cropRect.bottom - boundsMargin);
        rightBottomPoint.set(cropRect.right - boundsMargin, cropRect.bottom - boundsMargin);
    }

    private void updateTickLength() {
        if (cropRect == null) {
            return;
        }

        // A 40x200 rect gives a tick length of 20, and a 200x300 rect gives 150, which is capped
        // to 30.
        int length = Math.min(cropRect.width(), cropRect.height()) / 2;

        if (length < MAX_TICK_LENGTH) {
            tickLength = length;
        } else {
            tickLength = MAX_TICK_LENGTH;
        }
    }

    /**
     * 检测点击区域
     *
     * @param x 横坐标
     * @param y 纵坐标
     */
    private void detectRegion(int x, int y) {
        // With no rectangle, every touch is None. In path mode this also blocks corner hits,
        // because the corners are only tested after this check.
        if (cropRect == null || cropRect.isEmpty()) {
            currentRegion = Region.None;
            return;
        }

        Rect touchRect = new Rect();

        // Path mode tests only the four corner points, in this order, and the first box that
        // contains the point wins where boxes overlap.
        if (!rectEditable) {
            touchRect.left = leftTopPoint.x - TOUCH_RADIUS;
            touchRect.top = leftTopPoint.y - TOUCH_RADIUS;
            touchRect.right = leftTopPoint.x + TOUCH_RADIUS;
            touchRect.bottom = leftTopPoint.y + TOUCH_RADIUS;

            if (touchRect.contains(x, y)) {
                currentRegion = Region.LeftTop;
                return;
            }

            touchRect.left = rightTopPoint.x - TOUCH_RADIUS;
            touchRect.top = rightTopPoint.y - TOUCH_RADIUS;
            touchRect.right = rightTopPoint.x + TOUCH_RADIUS;
            touchRect.bottom = rightTopPoint.y + TOUCH_RADIUS;

            if (touchRect.contains(x, y)) {
                currentRegion = Region.RightTop;
                return;
            }

            touchRect.left = leftBottomPoint.x - TOUCH_RADIUS;
            touchRect.top = leftBottomPoint.y - TOUCH_RADIUS;
            touchRect.right = leftBottomPoint.x + TOUCH_RADIUS;
            touchRect.bottom = leftBottomPoint.y + TOUCH_RADIUS;

            if (touchRect.contains(x, y)) {
                currentRegion = Region.LeftBottom;
                return;
            }

            touchRect.left = rightBottomPoint.x - TOUCH_RADIUS;
            touchRect.top = rightBottomPoint.y - TOUCH_RADIUS;
            touchRect.right = rightBottomPoint.x + TOUCH_RADIUS;
            touchRect.bottom = rightBottomPoint.y + TOUCH_RADIUS;

            if (touchRect.contains(x, y)) {
                currentRegion = Region.RightBottom;
                return;
            }

            // Here Center means inside the outline's bounding box, which can include points
            // outside the outline itself.
            if (cropRect.contains(x, y)) {
                currentRegion = Region.Center;
            } else {
                currentRegion = Region.Out;
            }

            return;
        }

        // 左上角
        touchRect.left = cropRect.left - TOUCH_RADIUS;
        touchRect.top = cropRect.top - TOUCH_RADIUS;
        touchRect.right = cropRect.left + TOUCH_RADIUS;
        touchRect.bottom = cropRect.top + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.LeftTop;
            return;
        }

        // 右上角
        touchRect.left = cropRect.right - TOUCH_RADIUS;
        touchRect.top = cropRect.top - TOUCH_RADIUS;
        touchRect.right = cropRect.right + TOUCH_RADIUS;
        touchRect.bottom = cropRect.top + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.RightTop;
            return;
        }

        // 左下角
        touchRect.left = cropRect.left - TOUCH_RADIUS;
        touchRect.top = cropRect.bottom - TOUCH_RADIUS;
        touchRect.right = cropRect.left + TOUCH_RADIUS;
        touchRect.bottom = cropRect.bottom + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.LeftBottom;
            return;
        }

        // 右下角
        touchRect.left = cropRect.right - TOUCH_RADIUS;
        touchRect.top = cropRect.bottom - TOUCH_RADIUS;
        touchRect.right = cropRect.right + TOUCH_RADIUS;
        touchRect.bottom = cropRect.bottom + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.RightBottom;
            return;
        }

        // 左边
        touchRect.left = cropRect.left - TOUCH_RADIUS;
        touchRect.top = cropRect.top + TOUCH_RADIUS;
        touchRect.right = cropRect.left + TOUCH_RADIUS;
        touchRect.bottom = cropRect.bottom - TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.Left;
            return;
        }

        // 上边
        touchRect.left = cropRect.left + TOUCH_RADIUS;
        touchRect.top = cropRect.top - TOUCH_RADIUS;
        touchRect.right = cropRect.right - TOUCH_RADIUS;
        touchRect.bottom = cropRect.top + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.Top;
            return;
        }

        // 右边
        touchRect.left = cropRect.right - TOUCH_RADIUS;
        touchRect.top = cropRect.top + TOUCH_RADIUS;
        touchRect.right = cropRect.right + TOUCH_RADIUS;
        touchRect.bottom = cropRect.bottom - TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.Right;
            return;
        }

        // 下边
        touchRect.left = cropRect.left + TOUCH_RADIUS;
        touchRect.top = cropRect.bottom - TOUCH_RADIUS;
        touchRect.right = cropRect.right - TOUCH_RADIUS;
        touchRect.bottom = cropRect.bottom + TOUCH_RADIUS;

        if (touchRect.contains(x, y)) {
            currentRegion = Region.Bottom;
            return;
        }

        // 中间
        if (cropRect.contains(x, y)) {
            currentRegion = Region.Center;
        } else {
            currentRegion = Region.Out;
        }
    }

    // 移动/调整矩形（矩形选区模式）
    private void moveOrResize(int x, int y) {
        if (currentRegion == Region.Center) {
            // Moving keeps the size and only changes the origin, which clampPosition limits to the
            // view.
            int[] clamped = clampPosition(x, y);
            cropRect.offsetTo(clamped[0], clamped[1]);
        } else if (currentRegion == Region.Left && canMoveLeft(x)) {
            // The left and top edges stop at boundsMargin, while the right and bottom edges stop
            // cornerOffset short of the view's far side.
            cropRect.left = Math.max(boundsMargin, x);
        } else if (currentRegion == Region.Top && canMoveTop(y)) {
            cropRect.top = Math.max(boundsMargin, y);
        } else if (currentRegion == Region.Right && canMoveRight(x)) {
            cropRect.right = Math.min(x, (int) (viewWidth - cornerOffset));
        } else if (currentRegion == Region.Bottom && canMoveBottom(y)) {
            cropRect.bottom = Math.min(y, (int) (viewHeight - cornerOffset));
        } else if (currentRegion == Region.LeftTop) {
            if (canMoveLeft(x)) {
                cropRect.left = Math.max(boundsMargin, x);
            }

            if (canMoveTop(y)) {
                cropRect.top = Math.max(boundsMargin, y);
            }
        } else if (currentRegion == Region.RightTop) {
            if (canMoveRight(x)) {
                cropRect.right = Math.min(x, (int) (viewWidth - cornerOffset));
            }

            if (canMoveTop(y)) {
                cropRect.top = Math.max(boundsMargin, y);
            }
        } else if (currentRegion == Region.LeftBottom) {
            if (canMoveLeft(x)) {
                cropRect.left = Math.max(boundsMargin, x);
            }

            if (canMoveBottom(y)) {
                cropRect.bottom = Math.min(y, (int) (viewHeight - cornerOffset));
            }
        } else if (currentRegion == Region.RightBottom || currentRegion == Region.None) {
            // currentRegion == Region.None 时：初始为一个空矩形，通过拖动调整右下角大小
            if (canMoveRight(x)) {
                cropRect.right = Math.min(x, (int) (viewWidth - cornerOffset));
            }

            if (canMoveBottom(y)) {
                cropRect.bottom = Math.min(y, (int) (viewHeight - cornerOffset));
            }
        }

        // A redraw is requested after every move step, even when the canMove checks blocked every
        // edge.
        invalidate();

        // Keeping the corner points in step with cropRect makes a later enterPathMode start its
        // outline from the current rectangle.
        updateCornerPoints();
        if (rectChangeListener != null) {
            rectChangeListener.onRectChanged(cropRect);
        }
    }

    private boolean canMoveLeft(int x) {
        // With width 100 and left at 50, x = 60 is refused because the width is not over 100 and
        // 60 is not left of 50; x = 40 is allowed.
        return cropRect.width() > MAX_RECT_WIDTH || x < cropRect.left;
    }

    private boolean canMoveRight(int x) {
        return cropRect.width() > MAX_RECT_WIDTH || x > cropRect.right;
    }

    private boolean canMoveTop(int y) {
        return cropRect.height() > MAX_RECT_HEIGHT || y < cropRect.top;
    }

    private boolean canMoveBottom(int y) {
        return cropRect.height() > MAX_RECT_HEIGHT || y > cropRect.bottom;
    }

    /**
     * 防止裁剪区域超出视图
     */
    private int[] clampPosition(int x, int y) {
        int[] positionArray = {x, y};

        // An empty rect moves with the raw finger position, because no offset or bounds apply.
        if (cropRect == null || cropRect.isEmpty()) {
            return positionArray;
        }

        // The finger's offset from the rectangle's top-left at touch-down. Down at (150,120) with
        // origin (100,100) gives (50,20), so a finger at (400,300) puts the origin at (350,280).
        int xOffset = touchDownPoint.x - touchDownRectOrigin.x;
        int yOffset = touchDownPoint.y - touchDownRectOrigin.y;

        // 防止裁剪区域左正在超出左边
        x = Math.max((int) cornerOffset, x - xOffset);
        // 防止裁剪区域正在右边超出
        x = Math.min(viewWidth - cropRect.width() - (int) cornerOffset, x);

        // 防止裁剪区域正在超出上边
        y = Math.max((int) cornerOffset, y - yOffset);
        // 防止裁剪区域正在下边超出
        y = Math.min(viewHeight - cropRect.height() - (int) cornerOffset, y);

        positionArray[0] = x;
        positionArray[1] = y;

        return positionArray;
    }

    /**
     * 移动边角拖拽点（路径模式）
     */
    private void moveCorner(int x, int y) {
        boolean needsInvalidate = false;

        // Corners must keep two-thirds of the current bounding width and height apart; 300 px wide
        // bounds give 200. This limit comes from the bounds after the last move, so it shrinks as
        // the outline shrinks.
        int widthLen = cropRect.width() * 2 / 3;
        int heightLen = cropRect.height() * 2 / 3;

        if (currentRegion == Region.LeftTop) {
            // The left-top corner cannot go right of right-top minus that width, nor below
            // left-bottom minus that height. After that it is kept inside the view.
            leftTopPoint.set(Math.min(rightTopPoint.x - widthLen, x), Math.min(leftBottomPoint.y - heightLen, y));
            clampToView(leftTopPoint);

            needsInvalidate = true;
        } else if (currentRegion == Region.RightTop) {
            rightTopPoint.set(Math.max(leftTopPoint.x + widthLen, x), Math.min(rightBottomPoint.y - heightLen, y));
            clampToView(rightTopPoint);

            needsInvalidate = true;
        } else if (currentRegion == Region.LeftBottom) {
            leftBottomPoint.set(Math.min(rightBottomPoint.x - widthLen, x), Math.max(leftTopPoint.y + heightLen, y));
            clampToView(leftBottomPoint);

            needsInvalidate = true;
        } else if (currentRegion == Region.RightBottom) {
            rightBottomPoint.set(Math.max(leftTopPoint.x + widthLen, x), Math.max(rightTopPoint.y + heightLen, y));
            clampToView(rightBottomPoint);

            needsInvalidate = true;
        }

        if (needsInvalidate) {
            // The outline and cropRect are updated before the listeners run, so they see the new
            // bounds.
            updatePath();

            if (rectChangeListener != null) {
                rectChangeListener.onRectChanged(cropRect);
            }

            if (pointsChangeListener != null) {
                pointsChangeListener.onPointsChanged(leftTopPoint, rightTopPoint, leftBottomPoint, rightBottomPoint);
            }

            invalidate();
        }
    }

    /**
     * 防止控制点超出视图
     */
    private void clampToView(Point point) {
        // Keeps a point at least boundsMargin away from every view edge, using the cached measured
        // size.
        point.x = Math.max(boundsMargin, point.x); // 防止左超出
        point.x = Math.min(viewWidth - boundsMargin, point.x); // 防止右超出

        point.y = Math.max(boundsMargin, point.y); // 防止上超出
        point.y = Math.min(viewHeight - boundsMargin, point.y); // 防止下超出
    }

    /**
     * 在视图上绘制路径
     */
    private void drawPath(Canvas canvas) {
        // Uses the grey colour only during a touch while borderColor is transparent; after the
        // touch, a transparent border makes the outline invisible.
        if (needsRefresh || borderColor != Color.TRANSPARENT) {
            paint.setColor(borderColor);
        } else {
            paint.setColor(0xFFCCCCCC);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(PATH_STROKE_WIDTH);

        canvas.drawPath(clipPath, paint);
    }

    // 在矩形区域外绘制遮罩
    private void drawMask(Canvas canvas) {
        // The mask covers the canvas size, not the cached view size.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // A transparent mask skips all four fills. The mask itself has no empty-rect check, so
        // after reset almost the whole canvas is dimmed.
        if (maskColor == Color.TRANSPARENT) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);

        // 上矩形
        canvas.drawRect(0, 0, width, cropRect.top, paint);
        // 左矩形
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom + 1, paint);
        // 右矩形
        canvas.drawRect(cropRect.right + 1, cropRect.top, width, cropRect.bottom + 1, paint);
        // 下矩形
        canvas.drawRect(0, cropRect.bottom + 1, width, height, paint);

    }

    // 在矩形区域的边角绘制额外标记
    private void drawCorners(Canvas canvas) {
        if (cropRect == null || cropRect.isEmpty()) {
            return;
        }

        // 画刻度
        paint.setColor(getResources().getColor(R.color.colorAccent));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ACTIVE_STROKE_WIDTH);

        // Worked out again on each draw, because cropRect can change between frames.
        updateTickLength();

        // 左上角
        canvas.drawLine(cropRect.left - cornerOffset,
                cropRect.top,
                cropRect.left - cornerOffset + tickLength,
                cropRect.top,
                paint);

        canvas.drawLine(cropRect.left,
                cropRect.top - cornerOffset,
                cropRect.left,
                cropRect.top - cornerOffset + tickLength,
                paint);

        // 右上角
        canvas.drawLine(cropRect.right + cornerOffset,
                cropRect.top,
                cropRect.right + cornerOffset - tickLength,
                cropRect.top,
                paint);

        canvas.drawLine(cropRect.right,
                cropRect.top - cornerOffset,
                cropRect.right,
                cropRect.top - cornerOffset + tickLength,
                paint);

        // 左下角
        canvas.drawLine(cropRect.left - cornerOffset,
                cropRect.bottom,
                cropRect.left - cornerOffset + tickLength,
                cropRect.bottom,
                paint);

        canvas.drawLine(cropRect.left,
                cropRect.bottom + cornerOffset,
                cropRect.left,
                cropRect.bottom + cornerOffset - tickLength,
                paint);

        // 右下角
        canvas.drawLine(cropRect.right + cornerOffset,
                cropRect.bottom,
                cropRect.right + cornerOffset - tickLength,
                cropRect.bottom,
                paint);

        canvas.drawLine(cropRect.right,
                cropRect.bottom + cornerOffset,
                cropRect.right,
                cropRect.bottom + cornerOffset - tickLength,
                paint);
    }

    // 绘制矩形边框
    private void drawRectBorder(Canvas canvas) {
        // The border, like the corner ticks, is skipped while there is no rectangle, but the mask
        // still draws.
        if (cropRect == null || cropRect.isEmpty()) {
            return;
        }

        // 设置要绘制的矩形边框的颜色
        paint.setColor(0xFFCCCCCC);
        // 设置画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置矩形边框的线条宽度为3像素
        paint.setStrokeWidth(DEFAULT_MARGIN);
        // 在视图上绘制矩形
        canvas.drawRect(cropRect, paint);
    }

    //----------------------------------------------------------------------------------------------
    // Public Method
    //----------------------------------------------------------------------------------------------

    public void enterPathMode() {
        // Turns off rectangle editing. The outline is built from the current corner points on the
        // next draw only if clipPath is empty, which reset guarantees.
        rectEditable = false;
        pathMode = true;

        needsRefresh = true;
        invalidate();
    }

    public boolean isRectEmpty() {
        return cropRect == null || cropRect.isEmpty();
    }

    /**
     * 是否处于矩形编辑模式 (false after enterPathMode until reset).
     */
    public boolean isActive() {
        return rectEditable;
    }

    public void reset() {
        rectEditable = true;
        pathMode = false;

        needsRefresh = true;

        // Empties the rect, so the next touch in rectangle mode starts a new selection (region
        // None).
        cropRect.setEmpty();
        clipPath.reset();

        updateCornerPoints();

        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        // Redraws only when the colour actually changes.
        if (borderColor != color) {
            borderColor = color;

            invalidate();
        }
    }

    public void setOnGestureListener(GestureListener listener) {
        gestureListener = listener;
    }

    public void setOnPointsChangeListener(PointsChangeListener listener) {
        pointsChangeListener = listener;
    }

    public void setOnRectChangeListener(RectChangeListener listener) {
        rectChangeListener = listener;
    }

    /**
     * Copies the selection into the caller's Rect and does nothing when it is null.
     */
    public void getCropRect(Rect out) {
        if (out != null) {
            out.set(cropRect);
        }
    }

    public Point getLeftBottom() {
        // The getters return new Point copies, unlike the listener callbacks, which pass the live
        // fields.
        return new Point(leftBottomPoint);
    }

    public Point getLeftTop() {
        return new Point(leftTopPoint);
    }

    public Point getRightBottom() {
        return new Point(rightBottomPoint);
    }

    public Point getRightTop() {
        return new Point(rightTopPoint);
    }
}
