/*
 * Static helpers that start other screens from a Context: a QQ chat for a given number, the image
 * viewer for a URL, or the target of a "solnenia" link. Launch failures become a toast for QQ, are
 * swallowed for the image viewer, and turn into a false result for links, so no caller has to
 * catch them.
 */
package com.welmenix.solnenia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.tool.OpenLessonTool;
import com.welmenix.solnenia.ui.activity.CheckImageActivity;
import com.solnenia.commonutil.AppUtils;
import com.solnenia.commonutil.ToastUtil;

public class ActivityUtil {
    public static void talkQQ(Context context,String qq) {
        // 判断是否安装腾讯QQ
        if (AppUtils.checkApkExist(context, "com.tencent.mobileqq")) {
            try {
                // 启动QQ app聊天窗口
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq
                        + "&version=1"));
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(context, context.getString(R.string.txt_start_qq_app_fail));
            }
        } else {
            ToastUtil.show(context, context.getString(R.string.txt_not_have_qq_app));
        }
    }

    /**
     * 打开看图页
     *
     * @param context
     * @param url
     */
    public static void checkImage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url))
            return;

        try {
            Intent intent = new Intent(context, CheckImageActivity.class);
            // The image address is passed under the extra key "url".
            intent.putExtra("url", url);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static boolean checkUriForActivity(Context context, Uri uri) {
        if (uri == null)
            return false;

        // Only links with the "solnenia" scheme are handled here; any other scheme returns false so
        // the caller can deal with the link itself.
        if (!"solnenia".equals(uri.getScheme()))
            return false;

        try {
            String host = uri.getHost();
            // A null host throws here and is caught below, so the method returns false.
            if (host.equals("openlesson")) {
                String lid = uri.getQueryParameter("lid");
                if (TextUtils.isEmpty(lid))
                    return true;

                OpenLessonTool lessonTool = new OpenLessonTool(context);
                lessonTool.setLessonId(lid).openLesson();
            } else {
                // Any other host under the solnenia scheme is sent out again as a VIEW intent with
                // the same URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception e) {
            // Any failure, including having no activity that can take the intent, reports false so
            // the caller can handle the link itself.
            return false;
        }


        return true;
    }
}
