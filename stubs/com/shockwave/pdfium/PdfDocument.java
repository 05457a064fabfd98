// Stand-in for pdfium-android's PdfDocument (its native renderer cannot load on the JVM): an
// opened document handle.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public class PdfDocument {

    final ParcelFileDescriptor fd;

    PdfDocument(ParcelFileDescriptor fd) {
        this.fd = fd;
    }
}
