/*
 * Shows a paged feed of text-and-image posts in one of two layouts: a list of posts, or a
 * three-column grid of all their images. The posts are sorted newest-first or oldest-first by
 * their parsed creation time. init binds the views, wires the order toggle, the layout toggle and
 * load-more, renders whatever model is held, and then posts the first request. observeActions
 * subscribes on the main thread to config changes, new posts and deletions. Request results, new
 * posts and deletions all pass through updateDataModel, which stores the model, converts HTML once
 * per item and re-renders in the current order. Rendering either builds a fresh adapter or swaps
 * data into the existing one of the right type.
 */
package com.baijiayun.liveuibase.graphiclive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.glide.Glide
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentGraphicLiveBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemGridGraphicContentBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemLinearGraphicContentBinding
import com.baijiayun.liveuibase.widgets.PictureWatcherFragment
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale

class GraphicLiveFragment : BasePadFragment() {

    /**
     * Holds the in-flight page request; it is replaced on every request, so only the latest
     * response is applied.
     */
    private var disposeOfRequestContentList: Disposable? = null
    /**
     * Set from the page number of the first-page response and reset to 0 in onDestroyView.
     */
    private var maxPage: Int = 0
    var disposableOfConfigChange: Disposable? = null
    var disposableOfNewMessage: Disposable? = null
    var disposableOfDeleteMessage: Disposable? = null
    private var lpDataModel: LPGraphicLiveDataModel? = null
    /**
     * Tracks the items whose content has already been converted from HTML. Membership is by object
     * identity, so the check does not depend on the model's equals or hashCode.
     */
    private val convertedContents: MutableSet<LPGraphicLiveContentModel> =
        Collections.newSetFromMap(IdentityHashMap<LPGraphicLiveContentModel, Boolean>())
    /**
     * Avatar drawn in every list row. init sets it to the bundled default before anything renders,
     * and it is replaced when the host avatar bitmap loads.
     */
    lateinit var defaultDrawable: Drawable
    /**
     * True renders newest first; false renders oldest first. onDestroyView resets it to true.
     */
    private var isReverseOrder = true
    /**
     * True shows the post list; false shows the image grid. onDestroyView resets it to true.
     */
    private var isLinear = true
    var binding: BjyBaseFragmentGraphicLiveBinding? = null
    /**
     * Parses createTime for every sort; an unparseable time throws, and a null result fails the !!
     * assertion.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Flattens the image URLs of each post in list order, e.g. posts with [a, b] and [c] give [a,
     * b, c]. Grid positions index into this flat list.
     */
    private fun getImageUrls(sortedList: List<LPGraphicLiveContentModel>) =
        mutableListOf<String>().apply {
            sortedList.forEach {
                addAll(it.imageUrls)
            }
        }

    // A blank host nickname falls back to the default publisher label.
    private fun publisherName(): String =
        if (TextUtils.isEmpty(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname)) {
            getString(R.string.bjy_base_graphic_live_item_publisher)
        } else {
            routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname
        }

    /**
     * Page 0 is the first load: its response replaces the held model and sets maxPage. Any other
     * page is appended to the held model's list and updates the model's page, and the response is
     * dropped if no model is held yet. On error, load-more stays enabled only while posts are
     * already shown.
     */
    private fun requestData(page: Int = 0) {
        // Cancels the previous request so an older, slower response cannot be applied after a
        // newer one.
        disposeOfRequestContentList?.dispose()
        disposeOfRequestContentList = routerViewModel.liveRoom.liveEEVM.requestGraphicLiveData(page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveDataModel ->
                binding?.smartRefreshLayout?.finishLoadMore(true)
                if (page == 0) {
                    maxPage = liveDataModel.page
                    updateDataModel(liveDataModel)
                } else {
                    lpDataModel?.run {
                        // The model's page follows the last loaded page, and the load-more
                        // listener requests page - 1 from it.
                        this.page = liveDataModel.page
                        if (list == null) {
                            list = mutableListOf()
                        }
                        // New items are appended at the end; display order comes from the sort
                        // done when rendering, not from list position.
                        list.addAll(liveDataModel.list)
                        updateDataModel(this)
                    }
                }
            }, {
                it.printStackTrace()
                showToastMessage("加载失败")
                binding?.smartRefreshLayout?.finishLoadMore(false)
                binding?.smartRefreshLayout?.setEnableLoadMore(!lpDataModel?.list.isNullOrEmpty())
            })
    }

    /**
     * Loads the host avatar as a bitmap. On success it replaces defaultDrawable before refreshing.
     */
    private fun updateAvatarDrawable() {
        Glide.with(contextReference).asBitmap().load(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostAvatarUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    defaultDrawable = BitmapDrawable(contextReference.resources, resource)
                    updateDataWhetherLoadSuccessful()
                }

                // No error drawable is configured on this request, so Glide passes null here, and
                // a failed load still refreshes with the current drawable.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (errorDrawable == null)
                        updateDataWhetherLoadSuccessful()
                }

                private fun updateDataWhetherLoadSuccessful() {
                    // Nothing is refreshed unless the graphic config status equals 1.
                    if (routerViewModel.liveRoom.liveEEVM.graphicConfig.status != 1) return
                    lpDataModel?.run {
                        // With no posts yet, the first page is fetched; otherwise the held posts
                        // are re-rendered so rows pick up the new avatar. Nothing happens if no
                        // model is held.
                        if (this.list.isNullOrEmpty())
                            requestData()
                        else
                            updateDataModel(this)
                    }
                }
            })
    }

    /**
     * Keeps the given model, makes every item's content plain text, then renders through the view
     * matching the current sort order.
     */
    private fun updateDataModel(lpDataModel: LPGraphicLiveDataModel) {
        this.lpDataModel = lpDataModel
        lpDataModel.list?.forEach {
            // The content is rewritten in place as plain text, and every item is converted only
            // once.
            if (convertedContents.add(it)) it.content = Html.fromHtml(it.content).toString()
        }
        if (isReverseOrder) {
            updateReverseOrderView(this.lpDataModel?.list)
        } else {
            updateOrderView(this.lpDataModel?.list)
        }
    }

    /**
     * Always installs a new grid adapter with three columns. The list must already be sorted,
     * because no sort happens here.
     */
    private fun updateGridImageView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            placeIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_nine_grid))
            placeTv.text = getString(R.string.bjy_base_graphic_live_grid_layout)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                // The !! cannot fail, because updateViewHasDataOrNot runs this action only for a
                // non-empty list.
                graphicContentRecycler.adapter = GraphicLiveGridAdapter(contextReference, getImageUrls(list!!))
                graphicContentRecycler.layoutManager = GridLayoutManager(contextReference, 3)
            }
        }
    }

    /**
     * The new adapter captures publisherName() and defaultDrawable as they are at this moment; a
     * later avatar change reaches it only through setContentModels.
     */
    private fun updateLinearGraphicView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            placeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    contextReference,
                    R.drawable.bjy_base_ic_linear_layout
                )
            )
            placeTv.text = getString(R.string.bjy_base_graphic_live_linear_layout)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                graphicContentRecycler.adapter = GraphicLiveLinearAdapter(
                    contextReference,
                    publisherName(),
                    defaultDrawable,
                    list!!
                )
                graphicContentRecycler.layoutManager = LinearLayoutManager(contextReference)
            }
        }
    }

    /**
     * Renders oldest first. It sets the order icon and label, sorts ascending by parsed
     * createTime, then fills whichever layout isLinear selects.
     */
    private fun updateOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            sequenceIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_order))
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_order)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                // sortedWith is stable, so posts with equal timestamps keep their list order.
                val sortedList = list!!.sortedWith(Comparator { a, b ->
                    compareValues(
                        simpleDateFormat.parse(a.createTime)!!.time,
                        simpleDateFormat.parse(b.createTime)!!.time
                    )
                })
                if (isLinear) {
                    // A new adapter is built when none exists or the current one is the other
                    // layout's type; otherwise the existing adapter is reused and given the new
                    // data.
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveGridAdapter) {
                        // 线性
                        updateLinearGraphicView(sortedList)
                    } else {
                        // 正序-线性-adapter 设置新 list
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(
                            sortedList, publisherName(),
                            defaultDrawable
                        )
                    }
                } else {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveLinearAdapter) {
                        // 九宫格布局
                        updateGridImageView(sortedList)
                    } else {
                        // 正序-宫格-adapter 设置新 list
                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(getImageUrls(sortedList))
                    }
                }
            }
        }
    }

    /**
     * Mirror of updateOrderView: the comparator arguments are swapped, so posts sort by descending
     * creation time.
     */
    private fun updateReverseOrderView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            sequenceIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_reverse_order))
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_reverse_order)
            updateViewHasDataOrNot(list.isNullOrEmpty()) {
                val sortedList = list!!.sortedWith(Comparator { a, b ->
                    compareValues(
                        simpleDateFormat.parse(b.createTime)!!.time,
                        simpleDateFormat.parse(a.createTime)!!.time
                    )
                })
                if (isLinear) {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveGridAdapter) {
                        // 线性
                        updateLinearGraphicView(sortedList)
                    } else {
                        // 倒序-线性-adapter 设置新 list
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(
                            sortedList,
                            publisherName(), defaultDrawable
                        )
                    }
                } else {
                    if (graphicContentRecycler.adapter == null || graphicContentRecycler.adapter is GraphicLiveLinearAdapter) {
                        // 九宫格布局
                        updateGridImageView(sortedList)
                    } else {
                        // 倒序-宫格-adapter 设置新 list
                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(getImageUrls(sortedList))
                    }
                }
            }
        }
    }

    /**
     * With no data, this shows the empty placeholder, hides the recycler, disables load-more and
     * skips action. With data, it shows the recycler, runs action and then re-enables load-more.
     */
    private fun updateViewHasDataOrNot(isEmpty: Boolean, action: () -> Unit = {}) {
        binding?.let {
            if (isEmpty) {
                // 无数据进行初始化数据
                it.graphicContentRecycler.visibility = View.GONE
                it.graphicNoContentIv.visibility = View.VISIBLE
                it.graphicNoContentTv.visibility = View.VISIBLE
                it.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                // 有数据设置数据
                it.graphicContentRecycler.visibility = View.VISIBLE
                it.graphicNoContentIv.visibility = View.GONE
                it.graphicNoContentTv.visibility = View.GONE
                action()
                it.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.bjy_base_fragment_graphic_live

    override fun init(view: View) {
        binding = BjyBaseFragmentGraphicLiveBinding.bind(view)
        // Must be assigned before any render, because the list adapter reads it.
        defaultDrawable = ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_live_default_avatar)!!

        updateAvatarDrawable()

        binding?.run {
            // Renders in the opposite order first, then flips the flag, so isReverseOrder always
            // matches what is on screen.
            sequenceIv.setOnClickListener {
                if (isReverseOrder)
                    updateOrderView(lpDataModel?.list)
                else
                    updateReverseOrderView(lpDataModel?.list)
                isReverseOrder = !isReverseOrder
            }
            // Switches to the other layout and sorts the posts here in the current direction,
            // since the layout methods do not sort. The flag flips after the render.
            placeIv.setOnClickListener {
                if (isLinear) {
                    updateGridImageView(
                        if (isReverseOrder) {
                            lpDataModel?.list ?.sortedByDescending { simpleDateFormat.parse(it.createTime)!!.time }
                        } else {
                            lpDataModel?.list?.sortedBy { simpleDateFormat.parse(it.createTime)!!.time }
                        }
                    )
                } else {
                    updateLinearGraphicView(
                        if (isReverseOrder) {
                            lpDataModel?.list ?.sortedByDescending { simpleDateFormat.parse(it.createTime)!!.time }
                        } else {
                            lpDataModel?.list ?.sortedBy { simpleDateFormat.parse(it.createTime)!!.time }
                        }
                    )
                }
                isLinear = !isLinear
            }
            // lpDataModel is not cleared in onDestroyView, so a recreated view shows the held
            // posts at once; on first creation it is null and the empty state shows.
            if (isReverseOrder)
                updateReverseOrderView(lpDataModel?.list)
            else
                updateOrderView(lpDataModel?.list)
            // Deferred to the view's message queue, so the request starts after init has returned.
            graphicContentRecycler.post {
                // 请求第一次数据
                requestData()
            }
            // 初始化刷新控件
            smartRefreshLayout.setEnableRefresh(false)
            // Pages count down: if the held model is on page 3, load-more requests 2, then 1. Once
            // page 1 is reached, a toast is shown instead of a request. Nothing happens while no
            // model is held.
            smartRefreshLayout.setOnLoadMoreListener {
                lpDataModel?.run {
                    if (page == 1) {
                        showToastMessage("无法加载更多")
                        smartRefreshLayout.finishLoadMore(false)
                    } else {
                        requestData(page - 1)
                    }
                    // Load-more stays off until a non-empty render turns it back on in
                    // updateViewHasDataOrNot, or a failed request re-enables it.
                    smartRefreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    override fun observeActions() {
        super.observeActions()
        // Stores the new config on the room info, then reloads the avatar, which re-renders or
        // fetches data if the status equals 1.
        disposableOfConfigChange = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveConfigChange
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 配置变化获取新配置
                routerViewModel.liveRoom.roomInfo.graphicLiveConfig = it
                updateAvatarDrawable()
            }, { it.printStackTrace() })

        disposableOfNewMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveNewMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (lpDataModel ?: LPGraphicLiveDataModel().also { it1 -> it1.page = 1 }.apply {
                    lpDataModel = this
                }).apply {
                    if (list == null) list = mutableListOf()
                    // The new post is inserted at the front; the sort in updateDataModel still
                    // decides where it appears.
                    list.add(0, it)
                }.run {
                    updateDataModel(this)
                }
            }, { it.printStackTrace() })

        disposableOfDeleteMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveDeleteMessage
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                lpDataModel?.run {
                    if (list != null) {
                        // An empty list returns early, without a re-render.
                        if (list.isEmpty()) return@run
                        // The labelled run stops the loop right after the first matching post is
                        // removed. Iterating further after remove would risk a
                        // ConcurrentModificationException. A list with no match is still
                        // re-rendered below.
                        run break1@ {
                            list.forEach inList@{ liveContent ->
                                if (liveContent.graphicId == it.graphicId) {
                                    list.remove(liveContent)
                                    return@break1
                                }
                            }
                        }
                    }
                    updateDataModel(this)
                }
            }, { it.printStackTrace() })
    }

    /**
     * The held model and the converted-item set survive this, so a recreated view reuses them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(disposeOfRequestContentList)
        LPRxUtils.dispose(disposableOfConfigChange)
        LPRxUtils.dispose(disposableOfNewMessage)
        LPRxUtils.dispose(disposableOfDeleteMessage)
        isLinear = true
        isReverseOrder = true
        maxPage = 0
        binding = null
    }

    /**
     * Each row shows the host name and avatar, the post's createTime, its converted text and its
     * images laid out in a FlexboxLayout.
     */
    inner class GraphicLiveLinearAdapter(
        private val context: Context,
        private var hostNickname: String,
        private var hostAvatar: Drawable,
        private var list: List<LPGraphicLiveContentModel>
    ) : RecyclerView.Adapter<GraphicLiveLinearAdapter.GraphicViewHolder>() {

        private val placeHolderDrawable =
            ContextCompat.getDrawable(context, R.drawable.common_crop_image_placeholder)

        inner class GraphicViewHolder(val binding: BjyBaseItemLinearGraphicContentBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: GraphicViewHolder, position: Int) {
            val model = list[position]
            holder.binding.run {
                itemPublisherAvatar.setImageDrawable(hostAvatar)
                itemPublisherName.text = hostNickname
                itemPublishTime.text = model.createTime
                itemPublishContent.text = model.content
                // Rows are recycled, so image views from a previously bound post are removed
                // before this post's images are added.
                flexboxLayout.removeAllViews()
                model.imageUrls?.let {
                    // return@run leaves the binding block, so a post with no images shows only its
                    // text.
                    if (it.isEmpty()) return@run
                    for (i in model.imageUrls.indices) {
                        // The grid item layout is inflated without a parent, and its root is used
                        // directly as an ImageFilterView.
                        LayoutInflater.from(context).inflate(R.layout.bjy_base_item_grid_graphic_content, null)
                            .run inflated@{
                                this as ImageFilterView
                                Glide.with(context).load(model.imageUrls[i]).apply(
                                    RequestOptions()
                                        .placeholder(placeHolderDrawable)
                                        .error(placeHolderDrawable)
                                ).into(this)
                                this.setOnClickListener {
                                    // Opens the viewer on this post's own images, starting at the
                                    // clicked index.
                                    showDialogFragment(PictureWatcherFragment.newInstance(model.imageUrls, i, false))
                                }
                                // Every image is a square whose side is the
                                // bjy_base_graphic_pic_side dimension.
                                context.resources.getDimension(R.dimen.bjy_base_graphic_pic_side).toInt().let { side ->
                                    FlexboxLayout.LayoutParams(side, side).apply {
                                        // Groups images in threes by FlexboxLayout order, e.g.
                                        // indices 0 to 2 get order 1 and indices 3 to 5 get order
                                        // 2. Images with the same order keep the order in which
                                        // they were added.
                                        order = i / 3 + 1
                                    }.run {
                                        holder.binding.flexboxLayout.addView(this@inflated, this)
                                    }
                                }
                            }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GraphicViewHolder(
                BjyBaseItemLinearGraphicContentBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.bjy_base_item_linear_graphic_content, parent, false)
                )
            )

        override fun getItemCount(): Int = list.size

        /**
         * Replaces the posts, name and avatar together, then rebinds every row.
         */
        fun setContentModels(
            models: List<LPGraphicLiveContentModel>,
            name: String,
            avatar: Drawable
        ) {
            this.list = models
            this.hostNickname = name
            this.hostAvatar = avatar
            notifyDataSetChanged()
        }
    }

    /**
     * Shows the flattened image URLs of all sorted posts, one image per cell.
     */
    inner class GraphicLiveGridAdapter(
        private val context: Context,
        private var list: List<String>
    ) : RecyclerView.Adapter<GraphicLiveGridAdapter.GridViewHolder>() {

        inner class GridViewHolder(val binding: BjyBaseItemGridGraphicContentBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            holder.itemView.setOnClickListener {
                // Opens the viewer on the full flat list at this cell's position, captured when
                // the cell was bound.
                showDialogFragment(PictureWatcherFragment.newInstance(list, position, false))
            }
            Glide.with(context).load(list[position]).into(holder.binding.itemGraphicIv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GridViewHolder(
            BjyBaseItemGridGraphicContentBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.bjy_base_item_grid_graphic_content,
                    parent,
                    false
                )
            )
        )

        override fun getItemCount() = list.size

        /**
         * Replaces the URL list and rebinds every cell.
         */
        fun setUrls(urls: List<String>) {
            list = urls
            notifyDataSetChanged()
        }

    }
}
