// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose page renderer is native
// Android code that cannot draw here, so the served fork is not added. Only the members the app
// calls: fromStream(..) -> Configurator with enableSwipe(..) and load(). load() reads the PDF's
// bytes and reports them loaded: getPageCount() gives the pages counted from the file ("/Type /Page"
// objects, not "/Pages"), and the view shows that count instead of drawing the pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    /** A page object; the name must end there, so "/Pages" (the page tree) does not count. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private boolean loaded;
    private boolean swipeEnabled = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * A document read from the stream when {@link Configurator#load()} is called; the stream is
     * closed after reading.
     */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /**
     * Pages of the loaded document; 0 until one has loaded.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Counts the page objects in the file's bytes.
     */
    static int countPages(byte[] pdf) {
        Matcher m = PAGE.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        return pages;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    private void onDocumentRead(int pages) {
        pageCount = pages;
        loaded = pages > 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loaded) {
            canvas.drawText("PDF 共" + pageCount + "页", getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }

    public class Configurator {

        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipeEnabled = enableSwipe;
            return this;
        }

        /**
         * Reads the document off the main thread (the stream may be a network stream) and shows it
         * on the main thread; a missing or unreadable document leaves the view empty.
         */
        public void load() {
            loaded = false;
            pageCount = 0;
            if (stream == null) {
                Log.e(TAG, "no document to load");
                invalidate();
                return;
            }
            new Thread(() -> {
                int pages;
                try {
                    pages = countPages(readAll(stream));
                } catch (IOException e) {
                    Log.e(TAG, "cannot read the document", e);
                    pages = 0;
                }
                final int read = pages;
                mainHandler.post(() -> onDocumentRead(read));
            }, "PDFView-load").start();
        }
    }
}
