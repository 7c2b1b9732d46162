/*
 * Shows a local PDF file whose path and title arrive as intent extras. The viewer has swipe,
 * double-tap zoom, a scroll handle, page spacing and a page-change listener, and the back button
 * closes the screen.
 */
package com.welmenix.solnenia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import pdf.PdfPageListener;

import com.welmenix.solnenia.databinding.ActivityPdfviewBinding;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

public class PDFViewActivity extends BaseActivity {
    /**
     * Intent extra keys: callers put the file path and the title under these names.
     */
    public static final String EXTRA_PDF_PATH = "pdf_path";
    public static final String EXTRA_TITLE = "title";

    ActivityPdfviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String pdfPath = getIntent().getStringExtra(EXTRA_PDF_PATH);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        // A missing or empty title is shown as blank text.
        if (TextUtils.isEmpty(title)) binding.txtTitle.setText("");
        else binding.txtTitle.setText(title);

        // Nothing is loaded when the path is empty or the file does not exist. No message is shown
        // in those cases, and the viewer stays blank.
        if (!TextUtils.isEmpty(pdfPath)) {
            File docFile = new File(pdfPath);
            if (docFile.exists()) {
                // Exceptions thrown while configuring or starting the load are logged and reported
                // with a generic toast; the screen stays open.
                try {
                    binding.viewPdf
                            .fromFile(docFile)
                            .enableSwipe(true)
                            .enableDoubletap(true)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .onPageChange(new PdfPageListener(binding.viewPdf))
                            .spacing(10)
                            .load();
                } catch (Exception e) {
                    Log.e("PDFViewActivity", "Failed to load PDF", e);
                    showToast("发生错误");
                }
            }
        }
        bindClicks(binding.btnBack);
    }

    @Override
    public void onViewClicked(View v) {
        finish();
    }
}
