/*
 * Opens the matching lesson screen for a lesson id. The caller sets lessonId, and optionally
 * videoId, through the chained setters, then calls openLesson. A logged-out user is sent to
 * LoginActivity. Otherwise openLesson asks LessonPresenter.checkBuyAndLive and picks an activity
 * from the reply's liveInfo, buyFlag and bjyFlag. The requesting flag blocks a second request
 * until the first one answers.
 */
package com.welmenix.solnenia.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welmenix.solnenia.entity.request.LessonDetailRequest;
import com.welmenix.solnenia.entity.response.BuyLiveInfo;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonLiveListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonVideoDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.BjyLessonVideoListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.LessonLiveDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.PolyvLessonLiveListInfoActivity;
import com.welmenix.solnenia.ui.activity.lesson.PolyvLessonVideoDetailActivity;
import com.welmenix.solnenia.ui.activity.lesson.PolyvLessonVideoListInfoActivity;
import com.solnenia.commonutil.ToastUtil;

import event.CategoryRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class OpenLessonTool {

    private Context context;
    private String lessonId;
    private String videoId;
    /**
     * Set when a checkBuyAndLive call starts and cleared in both showError and onSuccess; while it
     * is set, openLesson returns without doing anything.
     */
    private boolean requesting = false;

    public OpenLessonTool(Context context) {
        this.context = context;
    }

    public void openLesson() {
        // The login check comes before the requesting guard, so a logged-out tap always redirects,
        // even while a request is pending.
        if(!UserInfoManager.getInstance().isLoggedIn()) {
            ToastUtil.show(context,"请登录!");
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if(requesting) {
            return;
        }
        requesting = true;

        LessonPresenter presenter = new LessonPresenter(context);
        LessonDetailRequest request = new LessonDetailRequest();
        request.lessonId = lessonId;
        // lessonId and videoId are read again inside the callback, so values set between this call
        // and the reply are the ones placed in the intent.
        presenter.checkBuyAndLive(request, new HandleErrorObserver<ApiResponse<BuyLiveInfo>>() {
            @Override
            public void showError(int code, String errorMsg) {
                super.showError(code, errorMsg);
                requesting = false;
                // Only error code -1 posts a CategoryRefreshEvent on the default EventBus; other
                // codes get just the base handling.
                if (code == -1) {
                    EventBus.getDefault().post(new CategoryRefreshEvent());
                }
            }

            @Override
            public void onSuccess(ApiResponse<BuyLiveInfo> result) {
                BuyLiveInfo response = result.getData();
                // Cleared before the null check, so an empty data field does not leave openLesson
                // locked.
                requesting = false;
                if(response == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lesson_id",lessonId);
                // liveInfo "52" with buyFlag 1 opens the live list activity, Bjy or Polyv by
                // bjyFlag; "52" without purchase opens LessonLiveDetailActivity whatever bjyFlag
                // says. Any other liveInfo opens the video list when bought and the video detail
                // otherwise, again split by bjyFlag. For example, liveInfo "7", buyFlag 0 and
                // bjyFlag false lead to PolyvLessonVideoDetailActivity.
                if (response.liveInfo.equals("52")) {
                    if (response.buyFlag == 1) {
                        // video_id is added only for bought lessons and only when non-empty, while
                        // lesson_id is always present.
                        if(!TextUtils.isEmpty(videoId)) {
                            intent.putExtra("video_id",videoId);
                        }
                        if (response.bjyFlag) {
                            intent.setClass(context, BjyLessonLiveListInfoActivity.class);
                        } else {
                            intent.setClass(context, PolyvLessonLiveListInfoActivity.class);
                        }
                    } else {
                        intent.setClass(context, LessonLiveDetailActivity.class);
                    }
                } else {
                    if (response.buyFlag == 1) {
                        if(!TextUtils.isEmpty(videoId)) {
                            intent.putExtra("video_id",videoId);
                        }
                        if (response.bjyFlag) {
                            intent.setClass(context, BjyLessonVideoListInfoActivity.class);
                        } else {
                            intent.setClass(context, PolyvLessonVideoListInfoActivity.class);
                        }
                    } else {
                        if (response.bjyFlag) {
                            intent.setClass(context, BjyLessonVideoDetailActivity.class);
                        } else {
                            intent.setClass(context, PolyvLessonVideoDetailActivity.class);
                        }
                    }
                }
                context.startActivity(intent);
            }

        });
    }

    /**
     * Setters return this so calls chain, as in new
     * OpenLessonTool(ctx).setLessonId(id).openLesson().
     */
    public OpenLessonTool setLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public OpenLessonTool setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }
}
