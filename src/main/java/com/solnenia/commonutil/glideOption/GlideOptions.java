/*
 * Builds Glide request options in layers, each factory starting from the one before it: plain
 * options, then no animation with automatic disk caching, then one drawable used as both
 * placeholder and error image, then a top-aligned crop.
 */
package com.solnenia.commonutil.glideOption;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideOptions {

    // 创建一个新的请求配置实例
    public static RequestOptions newOptions(){
        return  new RequestOptions();
    }

    // 创建一个带有缓存配置的请求配置实例
    public static RequestOptions cachedOptions(){
        return newOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    // 创建一个带有占位符配置的请求配置实例
    public static RequestOptions placeholderOptions(int placeholder) {
        return cachedOptions().placeholder(placeholder).error(placeholder);
    }

    // 创建一个带有裁剪配置的请求配置实例
    public static RequestOptions cropOptions(int placeholder) {
        return placeholderOptions(placeholder).transform(new StartCropTransformation());
    }

}
