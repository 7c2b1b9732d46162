/*
 * Shows a lesson's materials as three pages of LessonEbookTypeFragment, types 1, 2 and 3, in a
 * ViewPager. A row of RadioButtons built at runtime serves as tabs. Checking a button calls
 * selectPage, which moves the pager to that button's index. Swiping the pager checks the button at
 * the new index. Both directions stop because RadioGroup.check ignores an id that is already
 * checked and the ViewPager does not report a page that is already current. Button index and page
 * index stay equal because the group is emptied before the buttons are added.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentLessonEbookBinding;
import com.welmenix.solnenia.ui.adapter.TablayoutPagerAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;
import com.solnenia.commonutil.DensityUtil;

public class LessonEBookFragment extends BaseFragment {

    protected String lessonId;

    FragmentLessonEbookBinding binding;

    /**
     * i is the checked button's view id, not an index; the child with that id gives the page
     * index, and the page count bounds it.
     */
    private void selectPage(TablayoutPagerAdapter ebookAdapter, RadioGroup radioGroup, int i) {
        for (int j = 0; j < binding.radioGroup.getChildCount(); j++) {
            if (binding.radioGroup.getChildAt(j) instanceof RadioButton && binding.radioGroup.getChildAt(j).getId() == i) {
                if (j < ebookAdapter.getCount()) {
                    binding.viewPager.setCurrentItem(j);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLessonEbookBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public static LessonEBookFragment newInstance(String freeLessonId) {
        LessonEBookFragment fragment = new LessonEBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", freeLessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lessonId = getArguments().getString("lessonId");
        // The child fragment manager makes the pages owned by this fragment, so they follow its
        // lifecycle.
        TablayoutPagerAdapter ebookAdapter = new TablayoutPagerAdapter(getChildFragmentManager());
        ebookAdapter.addFragment(LessonEbookTypeFragment.newInstance(lessonId, 1), "课程讲义");
        ebookAdapter.addFragment(LessonEbookTypeFragment.newInstance(lessonId, 2), "课程资料");
        ebookAdapter.addFragment(LessonEbookTypeFragment.newInstance(lessonId, 3), "课程拓展");
        binding.viewPager.setAdapter(ebookAdapter);


        // Emptying the group first makes child position j match page j, which both listeners
        // depend on.
        binding.radioGroup.removeAllViews();
        for (int i = 0; i < ebookAdapter.getCount(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // The button is added before it is styled: adding it gives it default
            // RadioGroup.LayoutParams and a generated id, which the check below and selectPage
            // rely on.
            binding.radioGroup.addView(radioButton);
            radioButton.setText(ebookAdapter.getPageTitle(i));

            final int colorChecked = context.getColor(R.color.white);
            final int colorUnchecked = context.getColor(R.color.appbasecolor);

            // Text is white while checked and appbasecolor otherwise, drawn over the selector
            // background.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked}
                    },
                    new int[]{colorChecked, colorUnchecked}
            );

            radioButton.setTextColor(colorStateList);

            // A transparent button drawable hides the radio circle, so only the background and
            // text show.
            ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
            radioButton.setButtonDrawable(transparentDrawable);

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_lesson_ebook_index_bg);
            radioButton.setBackground(drawable);
            // A size without a unit is taken as sp.
            radioButton.setTextSize(14);
            radioButton.setIncludeFontPadding(false);

            final ViewGroup.LayoutParams layoutParams = radioButton.getLayoutParams();

            // Weight 1 with width 0 splits the row equally among the three buttons; the 40 dp
            // height is converted to pixels.
            if (layoutParams instanceof RadioGroup.LayoutParams) {
                ((RadioGroup.LayoutParams) layoutParams).weight = 1;
                layoutParams.width = 0;
                layoutParams.height = DensityUtil.dip2px(context, 40);
                radioButton.setLayoutParams(layoutParams);
            }

            radioButton.setGravity(Gravity.CENTER);
            // The first button is checked before the listener is attached, so this does not call
            // selectPage; the pager starts at page 0 anyway.
            radioButton.setChecked(i == 0);
        }

        binding.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> selectPage(ebookAdapter, radioGroup, i));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // The bounds check keeps a page without a matching button from being indexed.
                if (i < binding.radioGroup.getChildCount()) {
                    binding.radioGroup.check(binding.radioGroup.getChildAt(i).getId());
                }
            }
        });
    }
}
