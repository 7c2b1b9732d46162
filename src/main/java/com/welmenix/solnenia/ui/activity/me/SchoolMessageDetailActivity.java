/*
 * Shows a single notice passed in the launching intent as a serialized NoticePage.NoticeItem, with
 * its title, scrollable content and formatted time.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivitySchoolMessageDetailBinding;
import com.welmenix.solnenia.entity.response.NoticePage;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.solnenia.commonutil.DateUtil;

public class SchoolMessageDetailActivity extends BaseToolBarActivity {

    /**
     * Key under which the caller puts the serializable notice item.
     */
    public static final String EXTRA_DATA = "data";

     ActivitySchoolMessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchoolMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NoticePage.NoticeItem noticeItem = null;
        // A wrong type or failed read is swallowed and leaves noticeItem null.
        try {
            noticeItem =  (NoticePage.NoticeItem) getIntent().getSerializableExtra(EXTRA_DATA);
        } catch (Exception ignored) {

        }

        setTitleText("查看详情");
        setToolbarColor(getColor(R.color.appbasecolor));
        setTitleColor(getColor(R.color.white));
        getTitleView().setBackgroundResource(R.drawable.btn_back_white);

        // Without an item, only the styled toolbar is shown and the text views keep their layout
        // defaults.
        if (noticeItem == null) {
            return;
        }

        // Lets long content scroll inside the text view itself.
        binding.txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        binding.txtTitle.setText(TextUtils.isEmpty(noticeItem.title) ? "" : noticeItem.title);
        binding.txtContent.setText(TextUtils.isEmpty(noticeItem.content) ? "" : noticeItem.content);
        // The timeline is in seconds; multiplying by 1000L gives milliseconds as a long, so
        // 1700000000 becomes 1700000000000.
        binding.txtTime.setText(DateUtil.format(noticeItem.timeline * 1000L, "yyyy-MM-dd HH:mm"));
    }
}
