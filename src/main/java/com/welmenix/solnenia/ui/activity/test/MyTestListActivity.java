/*
 * Screen that hosts a LessonTestListFragment in R.id.ll_root. It passes the intent's ID extra to
 * the fragment as its "lessonId" argument and shows the TITLE extra in the toolbar. The fragment
 * is refreshed on every resume.
 */
package com.welmenix.solnenia.ui.activity.test;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.fragment.lesson.LessonTestListFragment;

public class MyTestListActivity extends BaseToolBarActivity {

    /**
     * Intent extra keys callers use for the lesson id and the toolbar title.
     */
    public static String  ID = "id";
    public static String TITLE = "title";
    private LessonTestListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.activity_my_test_list, null));
        String id = getIntent().getStringExtra(ID);
        String title = getIntent().getStringExtra(TITLE);
        setTitleText(title);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Reuses a fragment already in the container, for example after the activity is recreated,
        // so a second copy is not added; only a new fragment gets arguments.
        fragment = (LessonTestListFragment) supportFragmentManager.findFragmentById(R.id.ll_root);
        if (fragment == null) {
            fragment = new LessonTestListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("lessonId",id);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.ll_root,fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start too, so the fragment is refreshed on each return to
        // this screen.
        super.onResume();
        if (fragment!=null){
            fragment.refresh();
        }
    }
}
