package pdf;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Page listener of the PDF screen: keeps track of the page at the middle of its {@link PDFView} and
 * reads it out as the view's content description ("3/12"), so accessibility services announce
 * the page while the document scrolls.
 */
public class PdfPageListener implements OnPageChangeListener {
    private final PDFView pdfView;
    private int currentPage;
    private int pageCount;

    public PdfPageListener(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        this.currentPage = page;
        this.pageCount = pageCount;
        pdfView.setContentDescription((page + 1) + "/" + pageCount);
    }

    /** Index, from 0, of the page at the view's middle; 0 before the first change. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }
}
