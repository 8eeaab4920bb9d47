// Stand-in for the Baidu Map SDK: a plain view that draws its BaiduMap's markers (no tiles); tap and drag work.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private boolean dragging;
    public boolean paused, destroyed;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xF0));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        map.markers.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 地图在第一次布局之后才算加载完成
        post(map::onLoaded);
    }

    /** Pixels per degree at the current zoom (256 px world at zoom 0). */
    private float scale() {
        return (float) (256 * Math.pow(2, map.getMapStatus().zoom) / 360);
    }

    private PointF toScreen(LatLng p) {
        LatLng c = map.getMapStatus().target;
        return new PointF(getWidth() / 2f + (float) (p.longitude - c.longitude) * scale(),
                getHeight() / 2f - (float) (p.latitude - c.latitude) * scale());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            PointF pt = toScreen(marker.getPosition());
            if (marker.getIcon() != null) {
                // 图标底部中点对准位置
                canvas.drawBitmap(marker.getIcon().bitmap, pt.x - marker.getIcon().bitmap.getWidth() / 2f,
                        pt.y - marker.getIcon().bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(pt.x, pt.y, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > slop;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    MapStatus s = map.getMapStatus();
                    LatLng target = new LatLng(s.target.latitude + (event.getY() - downY) / scale(),
                            s.target.longitude - (event.getX() - downX) / scale());
                    map.changeStatus(new MapStatus.Builder(s).target(target).build(),
                            BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                } else {
                    clickMarker(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clickMarker(float x, float y) {
        if (map.markerClickListener == null) return;
        float radius = 24 * getResources().getDisplayMetrics().density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            PointF pt = toScreen(marker.getPosition());
            // 有图标时点中图标区域，否则点中位置附近
            boolean hit = marker.getIcon() != null
                    ? Math.abs(x - pt.x) <= marker.getIcon().bitmap.getWidth() / 2f && y <= pt.y
                    && y >= pt.y - marker.getIcon().bitmap.getHeight()
                    : Math.hypot(pt.x - x, pt.y - y) <= radius;
            if (hit && map.markerClickListener.onMarkerClick(marker)) return;
        }
    }
}
