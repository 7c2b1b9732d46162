package com.welmenix.solnenia.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.model.ShareItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SharePopupWindowAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

		/**
		 * data may be null. Each row uses the item_share layout.
		 */
		public SharePopupWindowAdapter(@Nullable List<ShareItem> data) {
				super(R.layout.item_share, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, ShareItem item) {
				helper
						.setText(R.id.txt_share_name, item.getName())
						.setImageResource(R.id.img_share_icon, item.getIconRes())
				;
				helper.addOnClickListener(new int[]{R.id.btn_share});
		}
}
