// Stand-in for pdfium-android's PdfiumCore (a renderer whose native libraries cannot load on the
// JVM): every page is A4 and renders as a plain white page.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PdfiumCore {

    private static final int A4_WIDTH_POINTS = 595;
    private static final int A4_HEIGHT_POINTS = 842;

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return new PdfDocument(fd);
    }

    public long openPage(PdfDocument document, int pageIndex) {
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument document, int pageIndex) {
        return A4_WIDTH_POINTS;
    }

    public int getPageHeightPoint(PdfDocument document, int pageIndex) {
        return A4_HEIGHT_POINTS;
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument document) {
        try {
            document.fd.close();
        } catch (IOException ignored) {
        }
    }
}
