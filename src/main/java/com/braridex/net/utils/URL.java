/*
 * Holds endpoint addresses as string constants, each made by appending a path to the shared base
 * address Constant.URL_HYB. They are grouped by bank card, wallet and withdrawal, merchant, and
 * bill or collection code. Callers pass these strings as the request target, as LMFMainActivity
 * does with WALLET_NEW_BALANCE.
 */
package com.braridex.net.utils;

/**
 * 各接口地址，建在 Constant 的基础地址上
 */
public class URL {

    /*********************************************** 银行卡 ***********************************************/
    public static final String ADD_BANK_CARD = Constant.URL_HYB + "/bankCard/addBankCard.do";
    /**
     * Despite the constant's name, the path queries the bank card list.
     */
    public static final String CHOOSE_BANK_CARD = Constant.URL_HYB + "/bankCard/queryBankCardList.do";

    /*********************************************** 钱包、提现 ***********************************************/
    public static final String WALLET_BALANCE = Constant.URL_HYB + "/wallet/queryBalance.do";
    /**
     * LMFMainActivity.openMyBalance posts to this variant, not to WALLET_BALANCE.
     */
    public static final String WALLET_NEW_BALANCE = Constant.URL_HYB + "/wallet/queryNewBalance.do";
    public static final String TIXIAN = Constant.URL_HYB + "/wallet/tiXian.do";
    public static final String TIXIAN_NEW = Constant.URL_HYB + "/wallet/tiXianNew.do";
    public static final String TIXIAN_RECORD = Constant.URL_HYB + "/wallet/queryTiXianRecord.do";
    public static final String TIXIAN_NEW_RECORD = Constant.URL_HYB + "/wallet/queryTiXianNewRecord.do";
    public static final String UPDATE_SWITCH_STATUS = Constant.URL_HYB + "/wallet/updateSwitchStatus.do";

    /*********************************************** 商户 ***********************************************/
    public static final String QUERY_MERCHENT_INFO = Constant.URL_HYB + "/merchant/queryAutonymCertificationInfo.do";
    public static final String QUERY_SING_INFO = Constant.URL_HYB + "/merchant/querySingInfo.do";

    /*********************************************** 账单、收款码 ***********************************************/
    public static final String BILL_DETAIL = Constant.URL_HYB + "/juhebill/queryBillDetail.do";
    /**
     * Unlike the others, these two paths end in .action and sit directly under the base address
     * with no module segment.
     */
    public static final String QUERY_COLLECTION_CODE_LIST = Constant.URL_HYB + "/queryCollectionCodeList.action";
    public static final String QUERY_STORE_BIND_INFO = Constant.URL_HYB + "/queryStoreBindingInfo.action";
}
