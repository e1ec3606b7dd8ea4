/*
 * Builds the app's file-save directory under CommonUtil's root path; only the SD-card result ends
 * with a slash.
 */
package com.braridex.yirongma.member.utils;

import com.braridex.yirongma.common.util.CommonUtil;

/**
 * @description：该管理类目的是提供一些文件系统操作的通用方法
 */
public class FileManager {
    public static String getSaveFilePath(){
       if(CommonUtil.hasSDCard()){ // 有SD卡
            return CommonUtil.getRootFilePath() + "com.hrt.consumer/files/";
        } else {
            return CommonUtil.getRootFilePath() + "com.hrt.consumer/files";
        }
    }
}
