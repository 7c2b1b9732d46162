/*
 * Shows a study report page in a web view, with an optional toolbar. newInstance puts the report
 * URL and number into the arguments, and init reads them back. init also builds the toolbar from
 * the flags set beforehand and installs a JavaScript bridge. The bridge forwards blackboard image
 * preview requests to the listener, and the page loads with extra query fields appended.
 * updateReportUrl loads another report into the same web view later. canGoBack and goBack expose
 * its history.
 */
package com.baijiayun.liveuibase.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings

import com.baijiayun.livecore.utils.LPJsonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.FragmentLayoutWhiteStudyReportDetailBinding
import com.tencent.smtt.sdk.WebViewClient

/**
 * 学习报告详情
 */
class StudyReportDetailFragment : BasePadFragment() {

    /**
     * Stays null until init runs. Each later use goes through safe calls, so methods called before
     * init do nothing to the page.
     */
    private var binding: FragmentLayoutWhiteStudyReportDetailBinding? = null

    private var reportUrl: String? = null
    private var reportNumber: String? = null
    private var isShowToolBar = false
    private var isPad = false
    private val WINDOW_NAME = "bjlapp"
    private var showBlackboardImageListener: ShowBlackboardImageListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_white_study_report_detail
    }

    override fun init(view: View) {
        // Reads from the arguments, so report values given to updateReportUrl before init are
        // replaced here.
        reportUrl = arguments?.getString(REPORT_URL)
        reportNumber = arguments?.getString(REPORT_NO)
        binding = FragmentLayoutWhiteStudyReportDetailBinding.bind(view)
        binding?.run {
            // The toolbar flags are read only here, so setIsShowToolbar and setIsPad must be
            // called before init to take effect.
            if (isShowToolBar) {
                toolbarBackIv.visibility = View.VISIBLE
                toolbarBackIv.setOnClickListener {
                    activity?.finish()
                }
                toolbarTitleTv.visibility = View.VISIBLE
                toolbarTitleTv.gravity = if (isPad) {
                    Gravity.CENTER_VERTICAL
                } else {
                    Gravity.CENTER
                }
            } else {
                toolbarBackIv.visibility = View.GONE
                toolbarTitleTv.visibility = View.GONE
            }
        }
        binding?.detailWebView?.run {
            enableJavaScript(
                    JSObj { jsData ->
                        jsData?.let { json ->
                            if (LPJsonUtils.toJsonObject(json).get("preview_blackboard_img")
                                            ?.asInt == 1
                            ) {
                                // Runs only when the page's JSON has preview_blackboard_img equal
                                // to 1. A null message or a missing field is ignored. reportNumber
                                // is read at callback time, so it follows updateReportUrl.
                                showBlackboardImageListener?.requestImageAndShow(reportNumber)
                            }
                        }
                    }, WINDOW_NAME
            )
            enableCache()
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = object : WebViewClient() {}
            loadUrl(getAppendAppFieldUrl())
        }
    }

    fun setIsPad(isPad: Boolean) {
        this.isPad = isPad
    }

    private fun getAppendAppFieldUrl() = reportUrl?.let { url ->
        StringBuilder(url).append("&").append("is_webview=1").append("&")
                .append("argType=1").toString()
    }

    /**
     * 更新报告地址
     */
    fun updateReportUrl(url: String, reportNumber: String) {
        reportUrl = url
        this.reportNumber = reportNumber
        binding?.detailWebView?.run {
            // Drops the earlier back history before the new report loads.
            clearHistory()
            loadUrl(getAppendAppFieldUrl())
        }
    }

    /**
     * Returns false before init, while binding is still null.
     */
    fun canGoBack() = binding?.detailWebView?.canGoBack() ?: false

    fun goBack() {
        binding?.detailWebView?.goBack()
    }

    fun setIsShowToolbar(isShowToolBar: Boolean) {
        this.isShowToolBar = isShowToolBar
    }

    fun setShowImageListener(listener: ShowBlackboardImageListener) {
        showBlackboardImageListener = listener
    }

    override fun onDestroy() {
        // Destroys the web view before the fragment itself is torn down.
        binding?.detailWebView?.destroy()
        super.onDestroy()
    }

    companion object {

        private val REPORT_URL = "report_url"
        private val REPORT_NO = "report_no"

        /**
         * @param reportUrl 报告url
         * @param reportNumber 报告编号：用于请求 本节课黑板图片 的参数
         */
        fun newInstance(reportUrl: String?, reportNumber: String?): StudyReportDetailFragment {
            val args = Bundle().apply {
                putString(REPORT_URL, reportUrl)
                putString(REPORT_NO, reportNumber)
            }
            return StudyReportDetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * 网页请求预览 本节课黑板图片 时调用
     */
    interface ShowBlackboardImageListener {

        /**
         * @param reportNo 报告编号：用于请求 本节课黑板图片 的参数
         */
        fun requestImageAndShow(reportNo: String?)
    }

}
