// Stand-in for com.github.barteksc:android-pdf-viewer (not served by any registry; the real one renders with pdfium): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page: index (from 0) of the page now at the view's vertical middle; pageCount: pages in the document. */
    void onPageChanged(int page, int pageCount);
}
