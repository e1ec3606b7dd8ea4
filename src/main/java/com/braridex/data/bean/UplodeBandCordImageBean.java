package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;

/**
 * 上传收款码资料图片的返回
 */
public class UplodeBandCordImageBean extends BaseBean {
}
