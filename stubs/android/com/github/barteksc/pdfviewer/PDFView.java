/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), whose renderer
 * is native code that can't run here. A plain view: load() reads the document from the Uri through
 * the ContentResolver, counts its pages (the "/Type /Page" objects, not "/Pages", in the file's
 * bytes; nothing is rendered) and draws one plain white block per page, the spacing apart, so a run
 * can see the right file arrived. A document that can't be read shows one block in the invalid page
 * colour.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    /** A page object's type entry; \b keeps the page tree's "/Pages" out. */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page\\b");
    /** Height over width of an A4 page, the shape each page block is drawn in. */
    private static final float PAGE_RATIO = 1.414f;
    private static final int BACKGROUND_COLOR = Color.parseColor("#E0E0E0");

    private final Paint pagePaint = new Paint();
    private int pageCount;
    private boolean loadFailed;
    private int invalidPageColor = Color.WHITE;
    private int spacingPx;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** Pages of the last loaded document; 0 before a load or when it could not be read. */
    public int getPageCount() {
        return pageCount;
    }

    private void load(Uri uri, int invalidPageColor, int spacingDp) {
        this.invalidPageColor = invalidPageColor;
        this.spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
        pageCount = 0;
        loadFailed = false;
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // ISO-8859-1 maps every byte to one char, so binary parts can't break the match.
            Matcher matcher = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), Charset.forName("ISO-8859-1")));
            while (matcher.find()) {
                pageCount++;
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Cannot read " + uri, e);
            loadFailed = true;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (pageCount == 0) {
            loadFailed = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND_COLOR);
        int blocks = loadFailed ? 1 : pageCount;
        if (blocks == 0) {
            return;
        }
        pagePaint.setColor(loadFailed ? invalidPageColor : Color.WHITE);
        // Every page is fitted into the view: full width when they all fit, smaller otherwise.
        float width = getWidth() - 2f * spacingPx;
        float height = width * PAGE_RATIO;
        float maxHeight = (getHeight() - (blocks + 1f) * spacingPx) / blocks;
        if (height > maxHeight) {
            height = Math.max(1, maxHeight);
            width = height / PAGE_RATIO;
        }
        float left = (getWidth() - width) / 2;
        float top = spacingPx;
        for (int i = 0; i < blocks; i++) {
            canvas.drawRect(left, top, left + width, top + height, pagePaint);
            top += height + spacingPx;
        }
    }

    /** The settings of one load, as fromUri(uri)...load() gives them. */
    public class Configurator {
        private final Uri uri;
        private int invalidPageColor = Color.WHITE;
        private int spacing;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** Colour of a page that can't be shown. */
        public Configurator invalidPageColor(int invalidPageColor) {
            this.invalidPageColor = invalidPageColor;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(uri, invalidPageColor, spacing);
        }
    }
}
