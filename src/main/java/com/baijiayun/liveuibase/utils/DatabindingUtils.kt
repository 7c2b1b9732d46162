/*
 * Static helpers used from data-binding layouts and from code to format clock times and style
 * avatars. The formatter is created lazily and shared. The image adapter loads a URL through Glide
 * with a circular crop, and the colour adapter tints a round view from a user number.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.baijiayun.glide.Glide
import com.baijiayun.glide.load.resource.bitmap.CircleCrop
import com.baijiayun.glide.request.RequestOptions
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.RoundImageView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

class DatabindingUtils {

    @SuppressLint("ConstantLocale")
    companion object {
        /**
         * The formatter is built on first use, so the default locale at that moment stays fixed
         * for later calls, which is why the ConstantLocale warning is suppressed.
         */
        private val simpleDataFormat by lazy {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }

        /**
         * Takes epoch milliseconds and keeps only the 24-hour hour and minute, so a moment at
         * 14:05 local time becomes "14:05".
         */
        fun formatTime(time: Long): String {
            return simpleDataFormat.format(time)
        }


        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImg(imageView: ImageView, s: String?) {
            val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
                .error(R.drawable.base_ic_baijiayun_logo)
            // A null URL starts no load, so any image already in the view stays; the logo only
            // replaces images whose load fails.
            s?.let {
                Glide.with(imageView.context).load(it).apply(requestOptions).into(imageView)
            }
        }

        @BindingAdapter("setCircleBackgroundByUserNumber")
        @JvmStatic
        fun setCircleBackgroundByUserNumber(imageView: RoundImageView, userNumber: String) {
            // ColorUtil's result is passed to HSVToColor as hue, saturation and value components.
            imageView.setCircleBackgroundColor(Color.HSVToColor(ColorUtil.getColor(userNumber)))
        }

    }

}
