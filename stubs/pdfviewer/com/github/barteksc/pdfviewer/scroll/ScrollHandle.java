// Stand-in for com.github.barteksc:android-pdf-viewer (not served by any registry; the real one renders with pdfium): only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/** A view that PDFView places over itself and keeps told of the page shown. */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    /** pageNum counts from 1. */
    void setPageNum(int pageNum);
}
