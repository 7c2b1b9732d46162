/*
 * Shows a bottom sheet of room users to pick one to mention. A ChatUsersPresenter fills a
 * ChatUserAdapter page by page and on name search, and this view passes its change notices on to
 * the adapter. In onViewCreated the router from the host LiveRoomBaseActivity goes into the
 * presenter before the first loadMore and subscribe. A tapped user is written to the router's
 * chooseAtUser value, so callers read the choice from there.
 */
package com.baijiayun.liveuibase.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.chat.privatechat.ChatUserAdapter
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersContract
import com.baijiayun.liveuibase.chat.privatechat.ChatUsersPresenter
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentChooseAtuserBinding
import com.baijiayun.liveuibase.utils.LinearLayoutWrapManager
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.getDp
import com.baijiayun.liveuibase.utils.getScreenHeight
import com.baijiayun.liveuibase.widgets.SimpleTextWatcher

class ChooseAtUserDialog : BaseDialogFragment(), ChatUsersContract.View {

    /**
     * Binds to contentView on first use, so it must not be read before the base class has inflated
     * the layout; the first read here is in onViewCreated.
     */
    private val binding by lazy {
        BjyBaseFragmentChooseAtuserBinding.bind(contentView)
    }

    private val presenter: ChatUsersPresenter by lazy {
        ChatUsersPresenter(this, true)
    }

    private val adapter by lazy {
        ChatUserAdapter(context, presenter)
    }

    /**
     * Both are refreshed from the layout manager on each scroll state change and compared against
     * visibleThreshold to decide when to page.
     */
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private val visibleThreshold = 5

    override fun setPresenter(presenter: ChatUsersContract.Presenter?) {
        super.setBasePresenter(presenter)
    }

    override fun privateChatUserChanged(changed: Boolean) {

    }

    override fun showPrivateChatLabel(label: String?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_choose_atuser
    }

    override fun init(bundle: Bundle?, savedState: Bundle?) {

    }

    /**
     * The whole list is redrawn because the contract passes no changed range.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Requires the host to be a LiveRoomBaseActivity; the cast or the !! throws otherwise.
        val router = (activity as LiveRoomBaseActivity?)!!.routerListener
        if (router.isLiveEE) {
            binding.titleContainer.visibility = View.VISIBLE
            binding.dialogTitleTv.setText(R.string.bjy_base_choose_you_want_at)
            binding.dialogCloseContainer.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        hideTitleBar()
        // The router must be set before loadMore issues the first page request; setWindowParams
        // also reads it back through presenter.router.
        presenter.setRouter(router)
        presenter.loadMore()


        setPresenter(presenter)
        presenter.subscribe()

        // The chosen user is published through chooseAtUser rather than returned, then the dialog
        // closes even if state was already saved.
        adapter.setItemClickListener { _, user, _ ->
            router.chooseAtUser.value = user
            this@ChooseAtUserDialog.dismissAllowingStateLoss()
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(activity)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                totalItemCount = manager.itemCount
                lastVisibleItem = manager.findLastVisibleItemPosition()
                // Checked only when the scroll state changes, and skipped while a request runs so
                // a page is not asked for twice. Example: 20 items with position 15 last visible
                // gives 20 <= 15 + 5, so the next page loads.
                if (!presenter.isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    presenter.loadMore()
                }
            }
        })
        binding.userSearchContainer.background = DrawableBuilder()
            .solidColor(ContextCompat.getColor(view.context, R.color.base_main_color_layer_10))
            .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .build()


        binding.closeIv.setOnClickListener {
            binding.userSearchEt.setText("")
        }

        // Search runs only for the IME search action; returning false leaves the event unconsumed
        // so the editor's default handling still happens.
        binding.userSearchEt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                presenter.searchByName(binding.userSearchEt.text.toString())
                //隐藏软键盘
                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(
                        binding.userSearchEt.windowToken,
                        0
                    );
                }
            }
            false
        }
        binding.userSearchEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while there is text; tapping it empties the field,
                // which hides it again through this watcher.
                binding.closeIv.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // In the isLiveEE layout the sheet fills the screen height minus the main video height;
        // otherwise it is a fixed 228dp tall. Either way it spans the full width at the bottom.
        if (presenter.router.isLiveEE) {
            windowParams.height = getScreenHeight(context!!) - context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_ee_main_video_height)
        } else {
            windowParams.height = 228f.getDp().toInt()
        }
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM
        windowParams.windowAnimations = R.style.BJYBaseSendMsgDialogAnim
    }
}
