/*
 * Shows a lesson's detail page in a WebView and turns links inside it into native screens.
 * onViewCreated calls initEvent, which reads lessonId and type from the arguments, builds the page
 * URL with setUrl, enables JavaScript and DOM storage, intercepts every navigation and loads the
 * page. Note links open LessonShareActivity directly, while course-bank links do so only for a
 * logged-in user whose host activity marks the lesson public or bought. reLoad rebuilds the URL
 * from the current token and loads it again, but only after initEvent has run.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.H5Url;
import com.welmenix.solnenia.ui.activity.lesson.LessonIntroduceActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonShareActivity;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

/**
 * 简介页面
 */

public class LessonDetailsH5Fragment extends BaseFragment {
    private static final String TAG = "LessonDetailsH5Fragment";
    private String lessonId;
    /**
     * Comes from the arguments; the page URL sends it shifted by one, so 0 goes out as type=1.
     */
    private int type = 0;
    private String url = "";
    /**
     * Set at the end of initEvent; reLoad checks it so it never touches the WebView or an unread
     * lessonId before setup.
     */
    private boolean isPrepare = false;

    @BindView(R.id.web)
    WebView mWeb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_details_h5, null);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
    }

    private void initEvent() {
        // Arguments must be set; a missing lessonId stays null, and string concatenation then puts
        // the text null into the URL.
        lessonId = getArguments().getString("lessonId");
        type = getArguments().getInt("type", 0);
        setUrl();
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDomStorageEnabled(true);
        // Every navigation is reported as handled, so the WebView never follows links itself;
        // links other than note or course-bank pages are dropped.
        mWeb.setWebViewClient(new WebViewClient() {
                                  @Override
                                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                      Log.d(TAG, "url:" + url);
                                      Intent intent1 = new Intent(getContext(), LessonShareActivity.class);
                                      if (url.contains("app/note.html")) {
                                          intent1.putExtra("title", "讲义");
                                          // Takes everything after the first id=, e.g.
                                          // .../app/note.html?id=42 gives 42; any later parameters
                                          // stay attached, and with no id= the start index is -1 +
                                          // 3 = 2.
                                          String noteId = url.substring(url.indexOf("id=") + 3);
                                          intent1.putExtra("url", getUrl(H5Url.NOTE, noteId));
                                          startActivity(intent1);
                                      } else if (url.contains("app/courseBank.html")) {
                                          // When the user is not logged in the tap does nothing.
                                          if(isLogin()) {
                                              // The host must be a LessonIntroduceActivity or this
                                              // cast throws; either its isPublic or its isBuy flag
                                              // unlocks the page.
                                              if (((LessonIntroduceActivity) getActivity()).isPublic || ((LessonIntroduceActivity) getActivity()).isBuy) {
                                                  intent1.putExtra("title", "题库");
                                                  String bankId = url.substring(url.indexOf("id=") + 3);
                                                  intent1.putExtra("url", getUrl(H5Url.COURSE_BANK, bankId));
                                                  startActivity(intent1);
                                              }else {
                                                  showToast("您还未购买此课程");
                                              }
                                          }
                                      }
                                      return true;
                                  }
                              }

        );
        Log.e(TAG, "url：" + H5Url.LESSON_DETAILS + "?id=" + lessonId + "&&type=" + (type + 1));
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.loadUrl(url);
        isPrepare = true;
    }

    /**
     * Appends ?id= and the id without encoding, e.g. NOTE and 42 give NOTE?id=42.
     */
    public String getUrl(String url, String id) {
        StringBuilder builder = new StringBuilder();
        builder.append(url)
                .append("?id=")
                .append(id);
        return builder.toString();
    }

    private void setUrl() {
        // Example: lessonId 7 and type 0 give LESSON_DETAILS?id=7&&type=1, with parameters joined
        // by a double ampersand.
        url = H5Url.LESSON_DETAILS + "?id=" + lessonId + "&&type=" + (type + 1);
        // A non-null, non-empty token adds the user's id and token; getUserInfo must then return a
        // user.
        if (UserInfoManager.getInstance().getToken() != null && !UserInfoManager.getInstance().getToken().equals("")) {
            url = url + "&&userid=" + UserInfoManager.getInstance().getUserInfo().getId() + "&&loginToken=" + UserInfoManager.getInstance().getToken();
        } else {
            // Without a token both values are sent as -1.
            url = url + "&&userid=-1" + "&&loginToken=-1";
        }
    }

    @Override
    public void onDestroyView() {
        mWeb.destroy();
        super.onDestroyView();
    }

    public void reLoad() {
        // Before initEvent has run there is no page to refresh, so the call is ignored.
        if (isPrepare) {
            setUrl();
            Log.e(TAG, "url：" + H5Url.LESSON_DETAILS + "?id=" + lessonId + "&&type=" + (type + 1));
            mWeb.loadUrl(url);
        }
    }
}
