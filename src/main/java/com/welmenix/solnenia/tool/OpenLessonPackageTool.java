/*
 * Asks the server whether a lesson package still exists before opening its detail screen. Callers
 * set the id with setPackageId, which returns this for chaining, then call openPackage; a
 * signed-out user is sent to login instead. The LessonpkgExistPresenter created per call answers
 * through lessonpkgExistSuccess or onError. Those callbacks, like hideLoading, clear the loading
 * flag that suppresses repeat requests.
 */
package com.welmenix.solnenia.tool;

import android.content.Context;
import android.content.Intent;

import com.welmenix.solnenia.contract.lessonpkg.LessonpkgExistContract;
import com.welmenix.solnenia.entity.request.LessonpkgExistRequest;
import com.welmenix.solnenia.entity.response.LessonpkgExistData;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.presenter.lessonpkg.LessonpkgExistPresenter;
import com.welmenix.solnenia.ui.activity.account.LoginActivity;
import com.welmenix.solnenia.ui.activity.lessonpkg.LessonpkgInfoActivity;
import com.solnenia.commonutil.ToastUtil;

public class OpenLessonPackageTool implements LessonpkgExistContract.View {

    private Context context;
    /**
     * Stays 0 unless setPackageId is called, and 0 is then sent as pkg_id.
     */
    private int packageId = 0;
    private boolean loading = false;

    public OpenLessonPackageTool(Context context){
        this.context = context;
    }

    public OpenLessonPackageTool setPackageId(int packageId){
        this.packageId = packageId;
        return this;
    }

    /**
     * 打开课程包
     */
    public void openPackage(){
        if (!UserInfoManager.getInstance().isLoggedIn()){
            ToastUtil.show(context,"请登录!");
            context.startActivity(new Intent(context,LoginActivity.class));
            return;
        }
        // A tap while a check is pending is dropped, not queued.
        if (loading){
            return;
        }
        loading = true;
        LessonpkgExistContract.Presenter presenter = new LessonpkgExistPresenter(this,context);
        LessonpkgExistRequest request = new LessonpkgExistRequest();
        request.pkg_id = packageId;
        presenter.lessonpkgExist(request);
    }

    @Override
    public void lessonpkgExistSuccess(LessonpkgExistData packageResult) {
        loading = false;
        if (packageResult == null)
            return;
        // Only is_existed 1 opens the package; any other value shows the taken-down toast.
        if (packageResult.is_existed == 1){
            Intent intent = new Intent(context, LessonpkgInfoActivity.class);
            // The same id that was checked is passed on under the pkg_id extra.
            intent.putExtra("pkg_id",packageId);
            context.startActivity(intent);
        }else{
            ToastUtil.show(context,"课程已下架");
        }
    }

    public void onCancelled() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Unlike a null success result, an error is shown to the user using the server's message.
        loading = false;
        ToastUtil.show(context,msg);
    }
}
