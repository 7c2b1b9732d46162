// Stand-in for com.github.barteksc:android-pdf-viewer (not served by any registry; the real one renders with pdfium): only the
// members this app calls. Pages are rendered with PDFBox (org.apache.pdfbox) instead and drawn as android Bitmaps.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Shows a PDF file as a vertical list of pages, each rendered to the view's width. Double tap
 * (when enabled) toggles a 2x zoom; swipe (when enabled) scrolls the pages.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final RecyclerView pageList;
    private final PageLayoutManager layoutManager;
    private final LruCache<Integer, Bitmap> pageCache = new LruCache<Integer, Bitmap>(6);
    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    private int currentPage = -1;
    private int spacingPx;
    private boolean doubleTapEnabled = true;
    private OnPageChangeListener pageChangeListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pageList = new RecyclerView(context);
        layoutManager = new PageLayoutManager(context);
        pageList.setLayoutManager(layoutManager);
        pageList.setAdapter(new PageAdapter());
        pageList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacingPx;
            }
        });
        pageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // posted: the list also reports from inside its layout, where the page number's label shown then
                // would keep the empty size it was measured with while hidden
                post(PDFView.this::onCurrentPageMaybeChanged);
            }
        });
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapEnabled) return false;
                // The only zoom is this double-tap toggle between 1x and 2x, which scales the
                // whole list around the tap, so page bitmaps are enlarged rather than redrawn, and
                // pinching does nothing. The library's view also zooms by pinching and re-renders
                // zoomed pages at the new scale.
                boolean zoomed = pageList.getScaleX() > 1f;
                pageList.setPivotX(e.getX());
                pageList.setPivotY(e.getY());
                pageList.setScaleX(zoomed ? 1f : 2f);
                pageList.setScaleY(zoomed ? 1f : 2f);
                return true;
            }
        });
        pageList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
        addView(pageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts configuring the display of a PDF file; nothing is shown until {@link Configurator#load()}. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private boolean swipe = true;
        private boolean doubleTap = true;
        private ScrollHandle handle;
        private OnPageChangeListener onPageChange;
        private int spacingDp;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            doubleTap = enableDoubletap;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            handle = scrollHandle;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            spacingDp = spacing;
            return this;
        }

        /** Opens the file and shows its pages. */
        public void load() {
            // The file is opened and its page count read on the calling thread here, and each page
            // is rendered only when the list binds it. The library's load() decodes the document
            // on a background task instead.
            open(this);
        }
    }

    private void open(Configurator config) {
        recycle();
        layoutManager.scrollEnabled = config.swipe;
        doubleTapEnabled = config.doubleTap;
        pageChangeListener = config.onPageChange;
        spacingPx = Math.round(config.spacingDp * getResources().getDisplayMetrics().density);
        if (scrollHandle instanceof View) removeView((View) scrollHandle);
        scrollHandle = config.handle;
        if (scrollHandle != null) scrollHandle.setupLayout(this);
        try {
            document = Loader.loadPDF(config.file);
            renderer = new PDFRenderer(document);
            pageCount = document.getNumberOfPages();
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "cannot open " + config.file, e);
            recycle();
        }
        currentPage = -1;
        pageList.getAdapter().notifyDataSetChanged();
        pageList.scrollToPosition(0);
        if (pageCount > 0) post(this::onCurrentPageMaybeChanged);
    }

    private void onCurrentPageMaybeChanged() {
        if (pageCount == 0) return;
        // the page under the view's vertical middle, the one being read; over the gap between two pages it stays as it
        // was (the first page while none is laid out)
        View middle = pageList.findChildViewUnder(pageList.getWidth() / 2f, pageList.getHeight() / 2f);
        int page = middle == null ? Math.max(currentPage, 0) : layoutManager.getPosition(middle);
        if (page == currentPage) return;
        currentPage = page;
        if (scrollHandle != null) scrollHandle.setPageNum(page + 1);
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
    }

    private Bitmap renderPage(int index, int width) {
        Bitmap cached = pageCache.get(index);
        if (cached != null && cached.getWidth() == width) return cached;
        if (renderer == null || width <= 0) return null;
        try {
            PDPage page = document.getPage(index);
            // the page's width as shown (a page turned by a quarter shows its height across); PDFBox rounds the
            // image's size down, so half a pixel more keeps the width asked for (the cache above compares it)
            float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
            BufferedImage image = renderer.renderImage(index, (width + 0.5f) / pageWidth, ImageType.RGB);
            int w = image.getWidth();
            int h = image.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
            pageCache.put(index, bitmap);
            return bitmap;
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "cannot render page " + index, e);
            return null;
        }
    }

    private void recycle() {
        pageCache.evictAll();
        if (document != null) {
            try {
                document.close();
            } catch (Exception ignored) {
            }
        }
        renderer = null;
        document = null;
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private static final class PageLayoutManager extends LinearLayoutManager {
        boolean scrollEnabled = true;

        PageLayoutManager(Context context) {
            super(context, VERTICAL, false);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setBackgroundColor(Color.WHITE);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int width = pageList.getWidth() - pageList.getPaddingLeft() - pageList.getPaddingRight();
            if (width <= 0) width = getResources().getDisplayMetrics().widthPixels;
            ((ImageView) holder.itemView).setImageBitmap(renderPage(position, width));
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
