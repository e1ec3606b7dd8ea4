package com.braridex.data.utils;

import com.braridex.yirongma.member.utils.ImageUtil;

/**
 * 选图、缩放、压缩、保存图片：与会员模块的 ImageUtil 是同一套方法(拍照 4097，相册 4098)
 */
public class TestImageUtils extends ImageUtil {
}
