// Stand-in for the Baidu Map SDK: the map model behind a TextureMapView (status, markers, listeners).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) handler.post(callback::onMapLoaded);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Moves at once; the listener hears start, change and finish. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) changeStatus(update.status, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    /** Like setMapStatus, but the move ends on a later main-thread turn, as an animation would. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        handler.post(() -> moveTo(update.status));
    }

    public Marker addOverlay(MarkerOptions options) {
        if (options == null || options.position == null) return null;
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void changeStatus(MapStatus newStatus, int reason) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, reason);
        }
        moveTo(newStatus);
    }

    private void moveTo(MapStatus newStatus) {
        status = newStatus;
        view.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
