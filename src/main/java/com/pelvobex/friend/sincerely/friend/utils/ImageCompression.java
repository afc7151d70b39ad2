/*
 * Callback that receives the picked images or videos as LocalMedia entries, together with an
 * integer type.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选好的图片或视频
 */
public interface ImageCompression {
    void onSuccess(List<LocalMedia> list, int type);
}
