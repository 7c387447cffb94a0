/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, play-services-maps): the real
 * map needs Google Play services on a device and never calls back here. It keeps the lines and
 * markers added to it, and its view (SupportMapFragment's) draws them plainly: everything added is
 * fitted into the view, lines in their colour and width, markers as red dots, the title of the
 * marker whose info window is shown beside it. There are no map tiles.
 */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    private static final int BACKGROUND_COLOR = Color.parseColor("#E8EAED");
    private static final int MARKER_COLOR = Color.parseColor("#D32F2F");

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Marker infoWindowMarker;
    private View view;

    GoogleMap() {
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(added[0]);
                redraw();
            }
        });
        polylines.add(added[0]);
        redraw();
        return added[0];
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] added = new Marker[1];
        added[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                infoWindowMarker = added[0];
                redraw();
            }
        });
        markers.add(added[0]);
        redraw();
        return added[0];
    }

    /** The lines on the map (added and not removed), oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The plain drawing always fits everything added into the view, so the camera moves nothing. */
    public void moveCamera(CameraUpdate update) {
    }

    /** Lines here are not clickable (the default for a polyline), so the listener is never called. */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
    }

    /** No polygons are ever added, so the listener is never called. */
    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
    }

    void attachView(View view) {
        this.view = view;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    /** Draws the lines and markers, with the lat/lng bounds of all of them fitted into width x height. */
    void draw(Canvas canvas, int width, int height, float density) {
        canvas.drawColor(BACKGROUND_COLOR);

        List<LatLng> all = new ArrayList<>();
        for (Polyline polyline : polylines) {
            all.addAll(polyline.getPoints());
        }
        for (Marker marker : markers) {
            if (marker.getPosition() != null) {
                all.add(marker.getPosition());
            }
        }
        if (all.isEmpty()) {
            return;
        }

        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        Projection projection = new Projection(minLat, maxLat, minLng, maxLng, width, height, 32 * density);

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = projection.x(points.get(i));
                float y = projection.y(points.get(i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(polyline.getColor());
            linePaint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, linePaint);
        }

        Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = 8 * density;
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = projection.x(marker.getPosition());
            float y = projection.y(marker.getPosition());
            markerPaint.setStyle(Paint.Style.FILL);
            markerPaint.setColor(MARKER_COLOR);
            canvas.drawCircle(x, y, radius, markerPaint);
            markerPaint.setStyle(Paint.Style.STROKE);
            markerPaint.setStrokeWidth(2 * density);
            markerPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius, markerPaint);
        }

        if (infoWindowMarker != null && markers.contains(infoWindowMarker)
                && infoWindowMarker.getPosition() != null && infoWindowMarker.getTitle() != null) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(14 * density);
            float x = projection.x(infoWindowMarker.getPosition());
            float y = projection.y(infoWindowMarker.getPosition());
            String title = infoWindowMarker.getTitle();
            float textWidth = textPaint.measureText(title);
            float pad = 6 * density;
            RectF box = new RectF(x - textWidth / 2 - pad, y - radius - 2 * pad - 14 * density - pad,
                    x + textWidth / 2 + pad, y - radius - pad);
            Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            canvas.drawText(title, box.left + pad, box.bottom - pad - textPaint.descent(), textPaint);
        }
    }

    /** Equirectangular projection of the bounds into the view, keeping their aspect, centred. */
    private static final class Projection {
        private final double centerLat, centerLng, lngScale, scale;
        private final float centerX, centerY;

        Projection(double minLat, double maxLat, double minLng, double maxLng, int width, int height, float padding) {
            centerLat = (minLat + maxLat) / 2;
            centerLng = (minLng + maxLng) / 2;
            lngScale = Math.cos(Math.toRadians(centerLat));
            double spanX = (maxLng - minLng) * lngScale;
            double spanY = maxLat - minLat;
            double usableWidth = Math.max(1, width - 2 * padding);
            double usableHeight = Math.max(1, height - 2 * padding);
            if (spanX <= 0 && spanY <= 0) {
                scale = 1;
            } else {
                scale = Math.min(spanX > 0 ? usableWidth / spanX : Double.MAX_VALUE,
                        spanY > 0 ? usableHeight / spanY : Double.MAX_VALUE);
            }
            centerX = width / 2f;
            centerY = height / 2f;
        }

        float x(LatLng p) {
            return (float) (centerX + (p.longitude - centerLng) * lngScale * scale);
        }

        float y(LatLng p) {
            return (float) (centerY - (p.latitude - centerLat) * scale);
        }
    }
}
