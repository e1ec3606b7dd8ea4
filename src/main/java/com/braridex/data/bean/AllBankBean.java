/*
 * Types the inherited data as a list of BankInfo entries.
 */
package com.braridex.data.bean;

import com.braridex.data.base.BaseBean;
import java.util.List;

/**
 * 全部银行名称
 */
public class AllBankBean extends BaseBean<List<AllBankBean.BankInfo>> {
    public static class BankInfo {
    }
}
