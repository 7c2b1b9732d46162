package com.baijiayun.liveuibase.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baijiayun.glide.Glide
import com.baijiayun.livecore.ppt.photoview.PhotoView
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils

/**
 * 图片预览弹框
 */
class PictureWatcherFragment : BaseDialogFragment() {

    companion object {
        private const val PICTURE_URLS = "picture_urls"
        private const val POSITION = "position"
        private const val IS_SHOW_PAGE = "is_show_page"

        fun newInstance(pictureUrls: List<String>, position: Int, isShowPage: Boolean) = PictureWatcherFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(PICTURE_URLS, ArrayList(pictureUrls))
                putInt(POSITION, position)
                putBoolean(IS_SHOW_PAGE, isShowPage)
            }
        }
    }

    private val pictureUrls: List<String> get() = requireArguments().getStringArrayList(PICTURE_URLS)!!
    val position: Int get() = requireArguments().getInt(POSITION)
    val isShowPage: Boolean get() = requireArguments().getBoolean(IS_SHOW_PAGE)

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_picture_watcher
    }

    override fun init(savedInstanceState: Bundle?, extra: Bundle?) {
        hideBackground().contentBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.base_transparent
                )
        )
        val tvPage: TextView = contentView.findViewById(R.id.tv_page)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        val pictureViewPage: PreviewViewpager =
                contentView.findViewById(R.id.picture_view_page)
        pictureViewPage.adapter = PicturePagerAdapter(pictureUrls)
        if (isShowPage) {
            ivClose.visibility = View.VISIBLE
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvPage.visibility = View.VISIBLE
            tvPage.text = "${position + 1}/${pictureUrls.size}"
            // 翻页时更新页码
            pictureViewPage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tvPage.text = "${position + 1}/${pictureUrls.size}"
                }
            })
        } else {
            tvPage.visibility = View.GONE
            ivClose.visibility = View.GONE
        }
        pictureViewPage.currentItem = position
    }

    override fun onDestroy() {
        (`$`.id(R.id.picture_view_page).view() as PreviewViewpager).clearOnPageChangeListeners()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setWindowParams(params: WindowManager.LayoutParams?) {
        params!!.width = WindowManager.LayoutParams.MATCH_PARENT
        params.dimAmount = 0.85F
        params.windowAnimations = R.style.BJYViewBigPicAnim
    }

    inner class PicturePagerAdapter(val urls: List<String>) : PagerAdapter() {

        override fun getCount() = urls.size

        override fun isViewFromObject(view: View, obj: Any) = view == (obj as ViewHolder).rootView

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val vh = obj as ViewHolder
            Glide.with(requireContext()).clear(vh.photoView)
            container.removeView(vh.rootView)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context: Context = requireContext()
            val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.bjy_base_item_picture_watcher, container, false)
            val vh = ViewHolder(itemView)
            Glide.with(context).load(
                    AliCloudImageUtil.getScaledUrl(
                            urls[position],
                            "m_mfit",
                            DisplayUtils.getScreenWidthPixels(context),
                            DisplayUtils.getScreenHeightPixels(context)
                    )
            ).into(vh.photoView)
            vh.photoView.setOnClickListener {
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
            }
            container.addView(vh.rootView)
            return vh
        }
    }

    class ViewHolder(val rootView: View) {
        val photoView: PhotoView = rootView.findViewById(R.id.item_photo_view)
    }
}
