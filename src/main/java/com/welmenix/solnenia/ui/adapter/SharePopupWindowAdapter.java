/*
 * Fills share rows from a list of ShareEnum values, showing each entry's name and icon and
 * registering its share button for child-click events.
 */
package com.welmenix.solnenia.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.enumType.ShareEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SharePopupWindowAdapter extends BaseQuickAdapter<ShareEnum, BaseViewHolder> {

		public SharePopupWindowAdapter(@Nullable List<ShareEnum> data) {
				// Every row uses the item_share layout.
				super(R.layout.item_share, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder helper, ShareEnum item) {
				helper
						.setText(R.id.txt_share_name, item.getName())
						.setImageResource(R.id.img_share_icon, item.getResId())
				;
				// Clicks on btn_share go to the adapter's child-click listener along with the row
				// position; they are not handled here.
				helper.addOnClickListener(new int[]{R.id.btn_share});
		}
}
