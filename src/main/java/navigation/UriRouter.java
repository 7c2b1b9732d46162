/*
 * Turns links into screens. openImagePreview opens the image viewer for a URL. handleAppUri
 * accepts only the app's own scheme, then routes by host. The openlesson host checks the school id
 * first, then opens the lesson. The web, agreement and policy hosts get their own activities, with
 * the whole URI attached. Any other host is handed to the system. openWebUri hands http and https
 * links to the system browser. Each method reports with a boolean whether it handled the URI, or
 * returns quietly when it got nothing usable.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.solnenia.AppConfig;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.activity.CheckImageActivity;
import com.welmenix.solnenia.ui.activity.account.PrivacyPolicyActivity;
import com.welmenix.solnenia.ui.activity.account.UserAgreementActivity;
import com.welmenix.solnenia.ui.activity.common.CommonToolbarWebVeiwActivity;
import com.welmenix.solnenia.ui.dialog.SolneNiaMessageDialog;
import com.welmenix.solnenia.manager.UserInfoManager;

public class UriRouter {

    /**
     * 查看大图
     * @param mContext
     * @param url
     */
    public static void openImagePreview(final Context mContext, final String url) {
        // A null context or empty URL is ignored rather than opening an empty viewer.
        if (mContext == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Any failure to start the activity is swallowed, so a preview that cannot open does
        // nothing.
        try {
            Intent intent = new Intent(mContext, CheckImageActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * app内打开链接
     * @param mContext
     * @param uri
     */
    public static boolean handleAppUri(final Context mContext, Uri uri) {
        if (uri == null) {
            return false;
        }
        // The scheme match is case-sensitive, unlike openWebUri. Past this point every route
        // returns true unless an exception is thrown.
        if (!AppConfig.SCHEME.equals(uri.getScheme())) {
            return false;
        }
        try {
            // A URI with no host makes getHost() null; the exception lands in the catch below and
            // gives false.
            if (uri.getHost().equals("openlesson")) {
                String courseId = uri.getQueryParameter("lid");
                String schoolId = uri.getQueryParameter("sid");

                // A non-empty sid that differs from the logged-in user's school stops the route
                // and shows only the switch-campus message. An empty or missing sid skips this
                // check.
                if (!TextUtils.isEmpty(schoolId) && !schoolId.equals(UserInfoManager.getInstance().getUserInfo().getSchoolId())) {
                    String name = uri.getQueryParameter("sname");
                    name = TextUtils.isEmpty(name) ? "" : name;
                    SolneNiaMessageDialog messageDialog = new SolneNiaMessageDialog(mContext);
                    messageDialog.setMessage("请切换校区").setSureListener(view -> dismissDialog(messageDialog, view)).bindViews();
                    messageDialog.show();
                    return true;
                }
                // A missing lid still counts as handled, so the URI is consumed with nothing
                // opened.
                if (TextUtils.isEmpty(courseId)) {
                    return true;
                }
                OpenLessonTool openLessonTool = new OpenLessonTool(mContext).setLessonId(courseId);
                openLessonTool.openLesson();
                return true;
            } else if (uri.getHost().equals("showtoolbarweb")) {
                Intent intent = new Intent(mContext, CommonToolbarWebVeiwActivity.class);
                // The target activity gets the full URI, so it reads its own query parameters.
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            } else if (uri.getHost().equals("agree")) {
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            } else if (uri.getHost().equals("policy")) {
                Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            } else {
                // Unknown hosts of the app scheme are offered to any app that handles ACTION_VIEW.
                // If none does, startActivity throws and the method returns false.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            }

        } catch (Exception e) {
            return false;
        }
    }

    private static void dismissDialog(SolneNiaMessageDialog messageDialog, View view) {
        messageDialog.dismiss();
    }

    /**
     * 打开网页
     * @param mContext
     * @param uri
     * @return 是否处理了uri
     */
    public static boolean openWebUri(final Context mContext, Uri uri) {
        if (uri == null) {
            return false;
        }
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
                return true;
            } catch (Exception ex) {
                return false;
            }
        } else {
            return false;
        }

    }


}
