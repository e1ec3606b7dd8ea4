/*
 * Holds the string keys and code values the app shares. Most are preference or JSON field names,
 * some are fixed type codes, and a few non-final statics hold mutable app-wide state.
 * CommentMethod uses MID, TID, BATCH_NO, TRANS_FLOW_NO and INV_NUM as SharedUtil lookup keys, and
 * also uses MID, TID and BATCH_NO as JSON request keys.
 */
package com.braridex.data.utils;

/**
 * 常量类
 */
public class Constants {
	
	public static final String TID = "tid";//变量说明为终端id
	public static final String PWD = "password";
	public static final String MID = "mid";

	public static final String DEVICES_LIST = "devie_list";
	public static final String IS_FIRST_CONNECT = "is_first_connect";
	/**
	 * This value and TRANS_FLOW_NO's match the literal JSON keys CommentMethod writes, so the
	 * stored key and the request key coincide.
	 */
	public static final String INV_NUM = "invNum";
	public static final String TRANS_FLOW_NO = "transFlowNo";
	/**
	 * This value is both the stored key and the request field name, so changing it changes both.
	 */
	public static final String BATCH_NO = "batachNo";
	/**门牌号*/
	public static final String STREET = "street";
	/**地址*/
	public static final String ADDR = "address";
	/**城市*/
	public static final String CITY = "city";
	public static final String COUNTRY="country";
	public static final String DISTRICT = "district";
	public static final String LONGITUDE = "longitude";
	public static final String ALTITUDE = "altitude";
	public static final String ACCNUM = "accNum";
	public static final String USER_NAME = "username";
	public static final String TRANS_INVNO = "trans_invNo";
	public static final String IP = "ip";
	public static final String RNAME = "rname";
	public static final String BNO = "bno";
	public static final String HELP_HTML_URL = "https://download.example/help.html";

	public static final String CONTACT_PHONE = "contactPhone";
	public static final String APPROVE_STATUS = "approve_status";
	/**
	 * A status value, not a key: "Y" marks the approved state.
	 */
	public static final String APPROVE_STATE_PASS = "Y";
	public static final String MERCHANTID = "merchantID";
	public static final String SYSDATE = "sysDate";
	public static final String QRCODE_URL = "qrCodeUrl";
	public static final String QRCODE_URL_IS_SUCCESS = "qrCodeUrlIsSuccess";
	public static final String BANK_ACCNO = "bank_accno";
	public static final String LEGAL_NUM="legalNum";

	public static final String BANK_BRANCH="bank_branch";
	public static final String Name="bankAccName";
	public static final String ACCOUNTING_NAME="accounting_name";

	public static final String PAYBANK_ID="paybank_id";
	/**
	 * Mutable and empty at start; any code may overwrite it, so its content depends on what last
	 * assigned it.
	 */
	public static String BANKCARD_MESSAGE = "";
	public static final String VERIFY_STATUS = "verify_status";
	public static final String VERIFY_RESULT = "verify_result";
	/**
	 * The three point states are distinct ints from 0 to 2.
	 */
	public static final int POINT_STATE_NORMAL = 0;
	public static final int POINT_STATE_SELECTED = 1;
	public static final int POINT_STATE_WRONG = 2;
	public static final String AGAO_MERCHANT = "0";

	public static final String COMPANY_MERCHANT = "3";
	/**
	 * Has the same value "2" as PERSONAL_MERCHANT, so a comparison by value cannot tell the two
	 * apart.
	 */
	public static final String PERSONAL_ = "2";
	public static final String PUBLIC_ = "1";
	public static final String FAVORABLE_MERCHANT = "4";
	public static final String DERATE_MERCHANT = "5";
	/**
	 * Non-final and unassigned here, so it reads null until something sets it; HAS_TID behaves the
	 * same way.
	 */
	public static String SIGNPATH;

	public static final String PERSONAL_MERCHANT = "2";
	public static final String settMethod = "000000";
// 对公对私标识    对公-ACCTYPE_COMPANY;
// 个人经营：ACCTYPE_BUSINESS;
// 个人：ACCTYPE_PERSONAL
	public static final String ACCTYPE_COMPANY = "4";
    public static final String ACCTYPE_BUSINESS = "5";
	public static final String ACCTYPE_PERSONAL = "6";
	public static final String MERCHANT_NAME = "merchantName";

	public static String HAS_TID;

	public static final String AREACODE = "areaCode";
	public static final String BLUETOOTH_NAME="bluetoothName";
	public static final String AREATYPE = "areaType";

	public static final String AGENT_ID = "agentId";

	public static final String Notice_NUM = "notice_num";

	//  表示从哪个入口进入
	public static START_WAY startWay = START_WAY.CARD_MANAGER;

	/**
	 * Shares the value 2 with POINT_STATE_WRONG, so the int alone does not say which meaning
	 * applies.
	 */
	public static final int UPLOAD_SIGN_FAIL = 2;
	//全局枚举类：启动方式
	 public enum START_WAY{
		CARD_MANAGER ,CARD_LIST
	}
}
