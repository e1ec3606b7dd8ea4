/*
 * Central table of backend addresses, most of them built by appending a path to one admin-console
 * base string, so changing that base changes all of them. A few values are read from the running
 * application's string resources when the class first initializes, and the static methods use them
 * to pick an address. MERCHANT_ORDER chooses among fixed about-page and download addresses,
 * changed refines one download case, and AGENT_ID switches the certification calls between two
 * base hosts. The class holds only static members. Initializing it needs
 * HRTApplication.getInstance() to reach the application.
 */
package com.braridex.yirongma.member.utils;

import android.content.Context;

import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.R;

public class Constant {


	/**
	 * Written out as full literals instead of URL plus a path, so these two notice addresses keep
	 * their host and console even if URL is edited.
	 */
	public static final String	MERCHANT_NOTICE				 = "https://backend.example/JHAdminConsole/MerchantNotice/queryHYBAnnouncement.do";	//查询商家公告
	public static final String	HYB_MERCHANT_NOTICE			 = "https://backend.example/JHAdminConsole/MerchantNotice/queryHYBNotice.do";			//查询宝商、服务商公告

	/**
	 * Ends in a slash, so fields built on it, such as PLACEORDER, append a path with no leading
	 * slash; URL below has no trailing slash and its paths start with one.
	 */
	public static final String	HTTP_PROTOCOL				 = "https://backend.example/";
	// 商家后台
	public static final String	URL							 = "https://backend.example/JHAdminConsole";
	/**
	 * Alias of URL; both are final String constants, so they always hold the same text.
	 */
	public static final String	VALUE_CARD_URL				 = URL;

	public static final String REFUND_PAY_URL = "https://refund.example/";

	/**
	 * Not final, so it can be reassigned at runtime; the certification methods near the end
	 * concatenate it on every call, so a new value takes effect from their next call on.
	 */
	public static String CERT_URL = "https://cert.example/HrtApp";

	/**
	 * Non-final base for the same certification calls when AGENT_ID is not 0, read at call time
	 * like CERT_URL; uploadOldUserInfo is the exception, since it spells this host out in full and
	 * never reads this field.
	 */
	public static String TEZHI_CERT_URL = "https://cert-alt.example/merch";

	/**
	 * Mutable switch read by getHrtAppUrl and getHrtMerchUrl on each call; when true both return
	 * the same fixed IP address instead of their separate host names.
	 */
	public static boolean DUIZHANG_DEBUG = false;

	/**
	 * The trailing slash lets a path be appended directly; no field or method in this class builds
	 * on this value.
	 */
	public static String	CreditCardPayment								= "https://card.example/CreditCardPayment/";//信用卡支付URL

	// 以下取值来自资源配置
	public static int changed = Integer.valueOf(HRTApplication.getInstance().getApplicationContext().getResources()
			.getString(R.string.changed));
	/**
	 * This and changed just above are parsed from string resources with Integer.valueOf while the
	 * class initializes. The first access that initializes Constant therefore needs
	 * HRTApplication.getInstance() to return the application. That access is a method call, or a
	 * read of a field that is not a compile-time constant. A resource that is not a decimal
	 * integer throws NumberFormatException, which surfaces as ExceptionInInitializerError and
	 * leaves the class unusable. AGENT_ID picks the certification base: 0 selects CERT_URL,
	 * anything else TEZHI_CERT_URL.
	 */
	public static int AGENT_ID = Integer.valueOf(HRTApplication.getInstance().getApplicationContext().getResources()
			.getString(R.string.AGENT_ID));
	/**
	 * Parsed from the same AGENT_ID resource as AGENT_ID, so both start equal; neither is final,
	 * so either can be reassigned without the other following.
	 */
	public static int AGENT_ID_DIFF = Integer.valueOf(HRTApplication.getInstance().getApplicationContext()
			.getResources().getString(R.string.AGENT_ID));
	/**
	 * Kept as the raw resource text with no numeric parsing, so any string is accepted here.
	 */
	public static final String settMethod = HRTApplication.getInstance().getApplicationContext().getResources()
			.getString(R.string.settMethod);
	/**
	 * Final copy of the MERCHANT_ORDER resource. getAboutUsUrl and getLoadApkUrl both switch on
	 * it, so each returns the same address on every call for the life of the process. The one
	 * exception is getLoadApkUrl case 0, which also reads the mutable changed.
	 */
	public static final int MERCHANT_ORDER = Integer.valueOf(HRTApplication.getInstance().getApplicationContext()
			.getResources().getString(R.string.MERCHANT_ORDER));

	//获取代理商ID
	public static final String				Query_Agent         = URL+"/merchant/getAgent.do";

	//获取注册验证码
	public static final String	Encryption_LOGIN_CALL			 = URL+"/merchant/getRegisterCodeToDES.do";
	public static final String	FORGET_Encryption_CODE_URL		 = URL+"/merchant/getYrmCodeToDES.do";

	//判断是否可以退款
	public final static String	CHECK_REFUND		= REFUND_PAY_URL + "YRMComboPayment/refund/apply.do";

	public static final String	GET_REGISTER_CODE			 = URL + "/merchant/getRegisterCode.do";					// 新版新建商家获取验证码接口(新版)
	/**
	 * Like most endpoint fields here, this is URL plus a literal path. Because URL is itself a
	 * final String literal, the whole expression is a compile-time constant that the compiler
	 * copies into every class reading it. After editing URL or a path, those classes must be
	 * rebuilt too. Reading such a field does not trigger initialization of Constant.
	 */
	public static final String	CODE_URL					 = URL + "/merchant/getCode.do";
	public static final String	CHECK_CODE_URL				 = URL + "/merchant/checkCode.do";
	public static final String	GET_CODE_URL				 = URL + "/consumer/getValidationCode.do";
	public static final String	SENDVER_CODE				 = URL + "/sendVerCode/sendVerCode.do";

	public static final String	REGISTER_URL				 = URL + "/merchant/register.do";							// 新版新建商家(新版)
																															// 注册

	// 设置地理位置
	public static final String	URL_SET_LOCATION			 = URL + "/merchant/setLocation.do";
																															
	// 修改密码
	public static final String	RES_PASSWORD_URL			 = URL + "/merchant/yrm/resetPassword.do";

	// 选择注册界面二维码地址
	public static final String	MYCODE_URL					 = "http://site.example/download.html?&merchantID=";

	public static final String	PUBLISH_COUPON_URL			 = URL + "/Coupon/publishCouponTemplate.do";			// 发布优惠券模板到YRM后台
																															
	public static final String	OPEN_ANIMATION				 = URL + "/phoneAd/queryAdUrl.do";
	public static final String	QUERY_CODE					 = URL + "/captcha/getCaptcha.do";						// 获取验证码地址
	public static final String	QUERY_NOTBY_COUPON_URL 		 = URL + "/coupon/queryNotPassCouponTemplate.do";		// 查询优惠券模板
	public static final String	QUERY_USING_COUPON_URL 		 = URL + "/coupon/queryUsingCouponTemplate.do";			// 查询优惠券模板
	public static final String	QUERY_VERIFYING_COUPON_URL 	 = URL + "/coupon/queryVerifyingCouponTemplate.do";		// 查询优惠券模板
	public static final String	QUERY_OFFLINE_COUPON_URL 	 = URL + "/coupon/queryOfflineCouponTemplate.do";		// 查询优惠券模板
	public static final String	QUERY_COUPON_HIS_URL 		 = URL + "/coupon/queryCouponStatusHis.do";				// 优惠券使用统计历史数据接口
	public static final String	QUERY_COUPON_TODAY_URL 		 = URL + "/coupon/queryCouponStatusToday.do";			// 优惠券使用统计今日数据接口

	public static final String	LOGIN_URL					 = URL + "/merchant/yrm/merlogin.do";					// 宝商登录接口(新版)
	public static final String	MERSHOW						 = URL + "/merchant/queryMerDataHist.do";

	/**
	 * Same text as MERSHOW above; the two are independent constants, so editing one leaves the
	 * other unchanged.
	 */
	public static final String	MERSHOW_CHONGQING = URL + "/merchant/queryMerDataHist.do";

	public static final String	QUERY_APK_VERSION			 = URL + "/merchant/queryVersion.do";


	/**
	 * Compile-time constant true; any class testing it is compiled with that value, so switching
	 * it needs those classes rebuilt as well, not only this one.
	 */
	public static final boolean	LOG_DEBUG					 = true;
	/**
	 * An int compile-time constant, so it is also copied into reading classes when they are
	 * compiled.
	 */
	public static final int		PAGE_SIZE					 = 20;
	

	public static final String	KEEP_DEVICE_TOKEN 			 = URL + "/umeng/keepDeviceToken.do";
	public static final String	KEEP_TOKEN 				     = URL + "/vendor/keepToken.do";

	public static final String	CRASH_FEED_BACK 			 = URL + "/inforFeedBack/crashFeedBack.do";				// 崩溃信息反馈接口

	public static final String	QUERY_HUIBALANCE 			 = URL + "/huimaidan/merchant/queryHuiBalance.do";

	public static final String	QUERY_HUIBALANCE_CHONGQING 	 = URL + "/huimaidan/merchant/queryChongQingHuiBalance.do";


	public static final String	UPDATE_HUIBALANCE 			 = URL + "/huimaidan/merchant/updateHuiBalance.do";

	public static final String	HYBHUI_PAYBILL 			 	 = URL + "/huimaidan/merchant/queryHYBHuiDingDan.do";
	public static final String	HUIPAY_MEMBER 			 	 = URL + "/huimaidan/merchant/queryHYHuiDingDan.do";
	public static final String	HUIZONG 			 	 	 = URL + "/huimaidan/merchant/hmdSummary.do";
	public static final String	HUIORDER_FLOW 			 	 = URL + "/huimaidan/merchant/hmdTransFlow.do";
	public static final String	DUIZHANG 			 	 	 = URL + "/huimaidan/merchant/hmdCheck.do";
	public static final String	QUERY_IS_HUIMERCHARCH 		 = URL + "/huimaidan/merchant/queryIsHuiShangHu.do";
	public static final String	HMD_CONSUME_CALLQUERY 		 = URL + "/huimaidan/merchant/hmdConsumeCallUQuery.do";
	public static final String	HMD_CONSUME_CALLUPDATE 		 = URL + "/huimaidan/merchant/hmdConsumeCallUpdate.do";
	public static final String	BRANCH_SHOP_TRANS_SUM 		 = URL + "/huimaidan/merchant/hmdHeadOfficeSummary.do";
	public static final String	CHANGR_DATA 			 	 = URL + "/huimaidan/merchant/updRecommDish.do";
	public static final String	QUERYHMDTRANSRULE 			 = URL + "/hmdTransRule/queryHmdTransRule.do";
	public static final String	HUIMAIDAN_RECHARE_REPORT 	 = URL + "/report/merHMD/hmdRechargeReport.do";
	public static final String	STAFF_SCAN_CODE 			 = URL + "/report/merHMD/empQrPerformance.do";

	public static final String	ORDER_STATUS 			 	 = URL + "/taskQuery/queryQuinckOrderStatus.do";


	public static final String	QUERY_STATUS 			 	 = URL + "/merchant/queryStatus.do";
	/**
	 * Same address as QUERY_STATUS just above; both resolve to /merchant/queryStatus.do under URL.
	 */
	public static final String	QUERY_MERCHANT_STATUS 		 = URL + "/merchant/queryStatus.do";

	public static final String	UPLOAD_MERCHANT_IMG_URL 	 = URL + "/MerchantNotice/updateImage.do";//上传商家图片(新版)
	public static final String	URL_QUERY_NOTICE 			 = URL + "/MerchantNotice/queryNotice.do";//查询商家公告(新版)
	public static final String	ADD_NOTICE_IMG_URL 			 = URL + "/MerchantNotice/addNotice.do";
	public static final String	UPDATE_NOTICE_INTRODUCE_URL  = URL + "/MerchantNotice/updateNotice.do";

	public static final String	LMF_NOTICE 					 = URL + "/annou/getPopupAnnounce.do";

	public static final String	NOTICEINFO 					 = URL + "/annou/getAnnouncementInfo.do";

	public static final String	ADD_REPLY_URL 				 = URL + "/merchant/membercomment/addReply.do";			// 会员评论回复新接口

	// 卡券的 操作
	public static final String	FOBIDDEN_COUPON 			 = URL + "/merchant/coupon/forbiddenCoupon.do";
	public static final String	DELETE_COUPON 				 = URL + "/merchant/coupon/deleteCouponApp.do";
	
	public static final String	UPDATE_COUPON_DETAILS 		 = URL + "/merchant/coupon/updateMerchantCouponApp.do";
	/**
	 * Same path as QUERY_COUPON_BY_GRADE further down; both are kept as separate literals, so a
	 * change to one is not seen through the other.
	 */
	public static final String	QUERY_COUPON_DETAILS 		 = URL + "/merchant/coupon/queryCouponByGrade.do";
	public static final String	QUERY_MER_PUBLISH_COUPON 	 = URL + "/merchant/coupon/queryMerPublishCoupon.do";
	public static final String	QUERY_MER_NOPUBLISH_COUPON 	 = URL + "/merchant/coupon/queryMerNoPublishCoupon.do";
	public static final String	APPLY_COUPON 				 = URL + "/MerchantCouponPermission/applyCouponPermission.do";
	public static final String	COUPONDETAIL_QUERY 			 = URL + "/merchantCoupon/queryCouponDetailSummary.do";
	public static final String	GROUP_QUERY 				 = URL + "/merchantCoupon/queryCouponSummary.do";
	
	public static final String	MERCHANT_TEMPLATES 			 = URL + "/merchant/queryVC/merVCTemplate.do";
	
	
	
	public static final String	CLEAR_SESSION 				 = URL + "/merchant/clearSession.do";
	
	// 发券的 操作
	
	public static final String	QUERY_MER_CAN_SEND_COUPON 	 = URL + "/merchant/coupon/queryMerSendCoupon.do";
	public static final String	QUERY_COUPON_BY_GRADE 		 = URL + "/merchant/coupon/queryCouponByGrade.do";
	public static final String	UPDATE_END_DATE 			 = URL + "/merchant/coupon/updateEndDate.do";
	
	
	public static final String	QUERY_IDENTITYING_CODE 		 = URL + "/getMsgCode/getMsgCodeToDES.do";

	public static final String	IMAGE_PICTURE 				 = URL + "/CouponImageTemplateManager/getCouponTemplateImageByKind.do";
	public static final String	ADD_COUPON_IMAGE_URL 		 = URL + "/merchantCoupon/addCouponImage.do";
	public static final String IMAGE_TYPE = URL + "/CouponImageTemplateManager/CouponImageTemplateManager.do";
	
	
	
	//消费管理
	//查询消费记录
	public static final String	URL_CONSUME_CONFIRM 		 = URL + "/MemberConsume/querywaiting.do";				// 查询消费管理接口
	//确认消费记录
	public static final String	URL_CONFIRM_UPLOAD			 = URL + "/MemberConsume/confirmconsume.do";				// 确认消费管理接口
	//查询优惠券时间、试用范围信息
	public static final String	COUPON_INFO_URL 			 = URL + "/Coupon/couponInfo.do";				// 查询优惠券内容
	//查询会员优惠券 （新）
	public static final String	QUERY_COUPON_URL 			 = URL + "/merchantCoupon/queryCoupon.do";
	public static final String	PREPARETO_CONSUME			 = URL + "/MemConsume/queryMemCoupon.do";			//验证会员时选择优惠券
	public static final String	CONSUME_AFTER_BACE_COUPON 	 = URL + "/MemConsume/queryCouponIsAfterConsume.do";			//查询有关消费之后返券的会员ID
	/**
	 * Same address as QUERY_COUPON in the coupon-setting group further down, despite the different
	 * name.
	 */
	public static final String	SEND_COUPON_TO_MEMBER 		 = URL + "/MerchantCouponSet/queryCoupon.do";				// 查询优惠券
	public static final String	QUERY_CONSUME_COUNT 		 = URL + "/MemberConsume/queryconsume.do";				// 查询消费笔数
	public static final String	QUERY_ALL_CONSUME_URL 		 = URL + "/MemberConsume/querySumConsume.do";			// 累计消费金额接口
	public static final String	QUERY_RECENTLY_CONSUME 		 = URL + "/MemberConsume/queryRecentlyConsume.do";
	public static final String	QUERY_TODAY_CONSUME_URL 	 = URL + "/MemberConsume/queryTodayConsume.do";			// 今日消费金额接口
	public static final String	QUERY_MEMBER 				 = URL + "/MemberConsume/querymember.do";
	public static final String	NONMEMBER_CONSUME_QUERY 	 = URL + "/MemberConsume/queryItem.do";
	/**
	 * Resolves to the same address as MEMBER_MESSAGE_URL in the member-list group. QUERY_MEMBER
	 * two lines up is a different address under /MemberConsume.
	 */
	public static final String	QUERY_M 					 = URL + "/merchant/membermanage/querymember.do";				// 验证会员时查询
	public static final String	SEND_VOUCHER 				 = URL + "/Coupon/sendCouponToMember.do";						// 推送优惠券
	public static final String	VOUCHER_OPERATE 			 = URL + "/Coupon/queryVoucherOperateInfo.do";
	public static final String	CONFIRM_CONSUME 			 = URL + "/merchant/consumeManager/merConsumeMem.do";
	public static final String	CONSUME_SEND_COUPON 		 = URL + "/merchant/consumeManager/merAfterConsumeCoupon.do";
	public static final String	CAN_DELETE_COUPON 			 = URL + "/merchant/merMemConsumer/queryWaitConsCoupon.do";
	public static final String	DEL_CONSUME_COUPON 			 = URL + "/merchant/merMemConsumer/singleConsumerCoupon.do";
	public static final String	QUERY_NO_PAY_COUPON 		 = URL + "/merchant/waitPay/queryMemNoPayCoupon.do";
	public static final String	POINT_REFOUND 				 = URL + "/refundManager/merCallRefund.do";
	
	
	
	public static final String	NONMEMBER_WATER_CONSUME 	 = URL + "/MemberConsume/queryNonMemberLog.do";
	
	public static final String	MEMBER_COMMENT_URL 			 = URL + "/merchant/membercomment/queryComment.do";		// 查询会员评论接口
	/**
	 * Identical text to MEMBER_COMMENT_URL. The /memComment paths further down, QUERY_COMMENT and
	 * REPLY_COMMENT, are a separate set on the same host.
	 */
	public static final String	URL_QUERY_COMMENT 			 = URL + "/merchant/membercomment/queryComment.do";
	
	//公用评论
	public static final String	DELETE_COMMENT_URL 			 = URL + "/merchant/membercomment/deleteComment.do";			// 删除会员评论接口
	public static final String	DELETE_REPLY_URL 			 = URL + "/merchant/membercomment/deleteReply.do";				// 删除我的回复评论接口
	public static final String	QUERY_COMMENT_COUNT 		 = URL + "/merchant/membercomment/queryTodayAndAllCommentCount.do";
	public static final String	QUERY_COMMENT 				 = URL + "/memComment/queryComment.do";
	public static final String	REPLY_COMMENT 				 = URL + "/memComment/replyComment.do";
	public static final String	COMMENT_MEM 				 = URL + "/merAddMem/commentMem.do";

	// 会员列表
	public static final String	MEMBER_MESSAGE_URL 			 = URL + "/merchant/membermanage/querymember.do";					// 查询会员信息接口
	public static final String	QUERY_RECENTLY_MEMBER 		 = URL + "/merchant/membermanage/queryRecentlyMember.do"; 		// 查询最近来访会员
	public static final String	QUERY_TODAY_MEMBER 			 = URL + "/merchant/membermanage/queryTodayMember.do"; 			// 查询今日新增会员
	public static final String	MEMBER_CONSUME_RECORD_URL 	 = URL + "/merchant/membermanage/memberConsumeList.do"; 		// 查询会员消费记录接口
	public static final String	MEMBER_SCORE_RECORD_URL 	 = URL + "/merchant/membermanage/memberPointList.do"; 			// 查询会员积分记录接口
	public static final String	QUERYCOMMENT_ITEM_URL 		 = URL + "/myConsumer/queryConsumerDetails.do"; 				// 查询评论里会员点击的具体内容接口
	public static final String	ZERO_INTEGRAFRAGMENT 		 = URL + "/merchant/membermanage/queryZeroPointMember.do";		// 查询零积分的会员
	public static final String	QUERY_HYGL_MEMBER_BALANCE_DA = URL + "/merchant/membermanage/queryLimafuBalance.do";			// 从后台会员管理查询付款客户余额
	public static final String	QUERY_HYGL_MEMBER_INFORMATION_DA = URL + "/merchant/membermanage/queryLimafuMember.do";
	public static final String	MEMBER_BIRTHDAY_REMIND 		 = URL+"/MerMemStatement/queryMemBirthday.do";
	public static final String	QUERY_MEMBER_INFO 			 = URL+"/merchant/membermanage/querymemberinfo.do";
	public static final String	QUERY_ALL_VIP 				 = URL+"/merchant/membermanage/queryAllVipMember.do";
	public static final String	QUERY_ALL_MEMBER 			 = URL+"/merchant/membermanage/queryAllMember.do";
	public static final String	QUERY_MEMBER_COUNT 			 = URL+"/merchant/membermanage/querymembertodayandallcount.do";
	public static final String	UPDATE_MERINFO_DETAIL 		 = URL+"/merchant/membermanage/updateMemInfoDetail.do";
	public static final String	MER_ADD_MEM 				 = URL+"/merAddMem/merAddMem.do";
	public static final String	MEMDATE_NUMBER 				 = URL+"/memberCount/getMemDateNumber.do";
	public static final String	QUERY_MER_ALL_MEMBER 		 = URL+"/merPoint/queryMemberPoint.do";
	public static final String	MEMBER_BALANCE 				 = URL+"/member/balance/getMemberBalanceNew.do";
	public static final String	TEABS_DETAIL 				 = URL+"/member/balance/getTransDetail.do";
	//会员生日
	public static final String	QUERY_MEMBER_BIRTHDAY 		 = URL + "/merchant/membermanage/membeBirthDay.do";
	public static final String	TOADY_BIRTHDAY_MEMBER 		 = URL+"/merchant/membermanage/queryBirthdayMember.do";
	
	public static final String	UPDATE_MEMPHONE 			 = URL + "/merManagerMem/updateMemPhone.do";				// 修改会员手机号
	
	
	// 储值卡相关

	public static final String NEWMAKECARD = URL+"/newValueCard/makeCard.do";

	public static final String MERCARDINFO = URL+"/newValueCard/getMerCardInf.do";

	public static final String CARDTRADINF = URL+"/newValueCard/getCardTradInf.do";

	public static final String UPDATE_VALUE_CARD_RULE = URL+"/newValueCard/upIsDec.do";

	/**
	 * The path segment here is newvaluecard in lower case, while the fields just above use
	 * newValueCard. The strings differ, so each spelling must be kept as written when editing.
	 */
	public static final String DISABLE_VALUE_CARD = URL+"/newvaluecard/disableVcCard.do";
	public static final String VALUE_CARD_SUMMARY = URL+"/newvaluecard/cardTotal.do";

	public static final String ACTIVE_VALUE_CARD = URL+"/merchant/valuecard/activeCard.do";
	public static final String VALUE_CARD_RECHARGE = URL+"/merchant/valuecard/recharge.do";
	public static final String ADD_VALUE_CARD_IMAGE = URL+"/merchant/vcType/addValueCardImage.do";
	public static final String ADD_VALUE_CARD_TYPE = URL+"/merchant/vcType/addCardType.do";
	public static final String MODIFY_VALUE_CARD_RULE = URL+"/merchant/vcType/modifyCardRule.do";
	public static final String MODIFY_VALUE_CARD_TYPE = URL+"/merchant/unpublished/updateCard.do";
	public static final String DEL_VALUE_CARD_TYPE = URL+"/merchant/unpublished/delCard.do";
	public static final String GET_TEMPLATE = URL+"/merchant/published/queryValueCardDetail.do";
	public static final String QUERY_MER_VALUECARD = URL+"/merchant/published/queryValueCardList.do";
	public static final String SEND_VALUE_CARD_MUILT = URL+"/merchant/published/merGiveValeCard.do";
	public static final String QUERY_RECHARGE_VALUE_CARD = URL+"/merchant/queryVC/myValueCard.do";
	public static final String QUERY_CARD_TRANS = URL+"/merchant/queryVC/queryCardTrans.do";
	public static final String VALUE_CARD_CARD_BIN_LIST = URL+"/merchant/queryVC/queryMerCardbin.do";
	public static final String VALUE_CARD_CONSUME_CONFIRM = URL+"/merchant/consumeVC/confirmConsume.do";
	public static final String VALUE_CARD_CONSUME_SEND_CODE = URL+"/merchant/consumeVC/callConsume.do";
	public static final String VALUE_CARD_MULTI_CONSUME_CONFIRM = URL+"/merchant/consumeVC/confirmConsumMultiCard.do";
	public static final String VCDATE_COUNT = URL+"/merchant/vcReport/getVCDateCount.do";
	public static final String QUERY_MEMBER_LIST = URL+"/merchant/vcactive/querycardlist.do";
	public static final String VC_ACTIVE_CARD = URL+"/merchant/vcactive/active.do";
	public static final String VC_CONSUME = URL+"/merchant/vcconsume/consume.do";
	public static final String VC_CONSUME_CARD_LIST = URL+"/merchant/vcconsume/queryMemCardList.do";
	public static final String VC_CONSUME_SINGLE_CARD = URL+"/merchant/vcconsume/consumecard.do";
	public static final String VC_LOCK = URL+"/merchant/vclock/lock.do";
	public static final String VC_UNLOCK = URL+"/merchant/vclock/unlock.do";
	public static final String VC_QUERY_CARD = URL+"/merchant/vcreadcard/querycard.do";
	public static final String VC_QUERY_MEMBER = URL+"/merchant/vcreadcard/querymember.do";
	public static final String VC_RECHARGE = URL+"/merchant/vcrecharge/recharge.do";
	public static final String VC_RECHARGE_CARD_LIST = URL+"/merchant/vcrecharge/querycardlist.do";
	public static final String REPORT_FORM = URL+"/valuecard/report/getWeeklyAmount.do";
	public static final String REPORT_DATE_FORM = URL+"/valuecard/report/getDateAmount.do";
	public static final String REPORT_TIME_FORM = URL+"/valuecard/report/getTimeAmount.do";

	public static final String				NEW_OBJECT_INFO 		 	 = URL + "/vcItemManager/insertVCItem.do";//新增实物

	public static final String				QUERY_VC_ITEM 		 		 = URL + "/vcItemManager/queryVcItem.do";//查询实物

	public static final String QUERY_MEM_MER_VALUECARD_DETAIL              = URL+"/merchant/valuecard/cardActiveStatus.do";

	public static final String QUERY_DISHES 		        = URL+"/food/dish/queryCategory.do";
	public static final String BRANCH_REPORT 		        = URL+"/generalBranch/queryGeneralBranchInfo.do";//分公司的明细报表

	public static final String ADD_DISHES 		        	= URL+"/food/dish/addCategory.do";
	/**
	 * Reply endpoint under /memComment, distinct from ADD_REPLY_URL, which points at
	 * /merchant/membercomment/addReply.do.
	 */
	public static final String ADDREPLY 		            = URL+"/memComment/addReply.do"; //评论回复

	public static final String UPDATE_CATEGORY 		        = URL+"/food/dish/updateCategory.do";
	public static final String DELETE_CATEGORY 		        = URL+"/food/dish/updateStatus.do";
	public static final String QUERY_DISH_LIST 		        = URL+"/food/dish/queryAllDishes.do";

	public static final String ADD_DISH 		        	= URL+"/food/dish/addDish.do";

	public static final String QUERY_VALUECARD_DATA         = URL+"/merchant/valuecard/queryValueCardData.do";

	public static final String UPDATE_DISH 		            = URL+"/food/dish/updateDish.do";
	public static final String DELETE_DISH 		            = URL+"/food/dish/updateDishStatus.do";//删除菜品
	public static final String ADD_SIGNATURE		        = URL+"/huimaidan/merchant/addMerRecommDishes.do";//新增招牌菜
	public static final String ADD_USER                     = URL+"/merchant/adduser.do";//新增用户
	/**
	 * Same path as EXCHANGE_RECORD in the goods group below; the two constants do not share a
	 * definition.
	 */
	public static final String MEM_EXCHISTORY_GOODS_INFO                     = URL+"/mer/item/memExcHistoryGoodsInfo.do";
	public static final String ADD_OVERSERVICE		        = URL+"/huimaidan/merchant/merAddOtherFacilites.do";//新增增值服务
	public static final String DEL_COMMENT = URL + "/memComment/delComment.do";//删除评论
	public static final String DUIZHANG_CHONGQING                     = URL + "/huimaidan/merchant/hmdChongQingCheck.do";
	public static final String HUIMAIDAN_RECHARE_REPORT_CHONGQING  = URL+"/report/merHMD/hmdChongQingRechargeReport.do";


	// 添加优惠券模板
	public static final String	ADD_COUPON_URL 				 = URL + "/merchantCoupon/addCoupon.do";
	public static final String	OFFLINE_COUPON_URL 			 = URL + "/Coupon/offlineCoupon.do";	

	public static final String	QUERY_CZK_BILLING_DA		 	 = URL + "/vcTransFlow/getVCTransFlow.do";					// 查询储值卡流水

	public static final String	PRINTTICKET_HUIPAY 			 = URL + "/huimaidan/merchant/printTicket.do";	//打印

	public static final String	PAYMENT_BRANCH 				 = URL + "/limafuReport/getBranch.do";						// 获取支行报表

	public static final String	QUERY_LANDMARKS 			 = URL + "/parameterQuery/getLandmark.do";
	public static final String	QUERY_AREA 					 = URL + "/parameterQuery/queryArea.do";
	public static final String	QUERY_LANDMARK 				 = URL + "/parameterQuery/queryLandmark.do";

	public static final String	QUERY_TODAY_STATISTICS 		 = URL + "/merchant/inforStatistic/inforByDay.do";
	public static final String	TODAY_STATISTICS 			 = URL + "/Coupon/queryTodayVoucherStatistics.do";
	public static final String	QUERY_MEN_INFO 				 = URL + "/memberCount/queryMemInfo.do";
	public static final String	QUERY_HISTORY_STATISTICS 	 = URL + "/historyData/queryHistoryData.do";


	public static final String	SHOW_ADD_GOODS 				 = URL + "/mer/item/getGoodsInfByMer.do";
	public static final String	ADD_GOODS 					 = URL + "/mer/item/addItem.do";
	public static final String	UPDATE_GOODS 				 = URL + "/mer/item/modifyGoods.do";
	public static final String	DETELE_GOODS 				 = URL + "/mer/item/shelfGoods.do";
	public static final String	EXCHANGE_RECORD 			 = URL + "/mer/item/memExcHistoryGoodsInfo.do";
	public static final String	EXCHANGE_SUBMIT 			 = URL + "/mer/item/getGoods.do";
	public static final String	INTEGRAL_EXCHANGE 			 = URL + "/mer/item/getExchangeGoods.do";
	
	public static final String	MEMBER_QUERY 			 	 = URL + "/employee/query.do";
	public static final String	ADD_DELETE_UPDATE_STAFF 	 = URL + "/employee/manage.do";
	public static final String	EMPLOYEEMENU 			 	 = URL + "/merEmployee/queryEmployeeMenu.do";


	public static final String	CHECK_TID 					 = URL + "/lmfMer/checkTidRelation.do";


	public static final String GENERALREP_INFOBEAN = URL + "/lmfMer/getGeneralRepInfo.do";//查询某商家总报表


	//优惠券的详情信息
	public static final String	VOUCHER_DETAIL = URL + "/Coupon/queryMemberVoucherDetailInfo.do";
	public static final String	MEMBER_VOUCHER = URL + "/MerchantCouponSet/queryMemberVoucherInfo.do";
	
	public static final String	DELETE_COUPON_URL 	 = URL + "/merchantCoupon/deleteCoupon.do";

	public static final String	QUERY_INFO 					 = URL + "/merchant/queryInfo.do";						// 查询商户信息
	public static final String	QUERY_CERTIFICATE 			   = URL + "/merchant/queryCertificate.do";// 查看营业执照
	public static final String	MODIFY_CERTIFICATE 			   = URL + "/merchant/modifyCertificate.do";// 修改营业执照

	/**
	 * Ends with an open merchantid query parameter, so text appended to this string becomes that
	 * parameter's value; appending 1001, for example, gives
	 * .../queryBusinessLicence.do?merchantid=1001.
	 */
	public static final String	QUERY_BUSSINESS_LICENCE 	   = URL + "/merchant/queryBusinessLicence.do?merchantid=";
	public static final String	MODIFY_BUSS_LICENCE 		       = URL + "/merchant/modifyBusinessLicence.do";// 修改营业执照
	public static final String	ADD_BUSINESSHOUR 		       = URL + "/merchant/updateMerTimeSpan.do";


	public static final String	QUERY_BANKS 				 = URL + "/parameterQuery/getCityProvince.do";
	public static final String	QUERY_CITY 					 = URL + "/parameterQuery/queryCity.do";
	public static final String	QUERY_BANK_ZFHH 			 = URL + "/parameterQuery/queryBankInfo.do";
	public static final String	VOl_CARD_MAKE 				 = URL + "/VCManager/CardOrder/addCardOrder.do";

	// 提交商家信息
	public static final String	ADD_INFO 					 = URL + "/merchant/addInfo.do";

	public static final String	QUERY_INDUSTRY_TYPE 		 = URL + "/parameterQuery/queryIndustryType.do";
	public static final String	CHANGE_SETTLEMENT 			 = URL + "/settlementType/updatesettlementType.do";
	
	//新增修改优惠券StructMsg接口(新版)
	public static final String	ADD_COUPON_TEMPLATE 		 = URL +"/merchant/coupon/addVoucher.do";
	
	
	public static final String BATCH_ACTIVATED_CARD = URL + "/merchant/valuecard/batchActivatedCard.do";
	
	


	public static final String	GET_MYCOUPON_SINGLE_URL 	 = URL + "/member/coupon1/myCouponListSingle.do";					// 获取会员的卡券信息



	// 统一支付请求
	public static final String	PLACEORDER 					 = HTTP_PROTOCOL + "WeChatConsole/weiXinScanPayTest/placeOrder.do";
	/**
	 * Built on HTTP_PROTOCOL rather than URL, so this and PLACEORDER above point at another
	 * console path on the same host instead of under JHAdminConsole.
	 */
	public static final String	DISCOUNTINFO 				 = HTTP_PROTOCOL + "WeChatConsole/weiXinScanPayTest/queryDiscountInfo.do";

	/**
	 * A separate host; the trailing slash lets UNION_PAY_URL append its console path directly.
	 */
	public static final String	UNION_PAY 					 = "https://gateway.example/";
	public static final String	UNION_PAY_URL 				 = UNION_PAY + "WeChatConsole/";
	/**
	 * A standalone literal on its own host, not derived from UNION_PAY or UNION_PAY_URL, so it
	 * does not follow edits to them; no other field here builds on it.
	 */
	public static final String	UNION_PAY_URL2 				 = "https://gateway-test.example/YRMComboPayment/";
	public static final String	UNION_PAY_QE_CODE 			 = UNION_PAY_URL + "payment/native/placeOrder.do";
	public static final String	UNION_PAY_QUERY_ORDER_STATUS = UNION_PAY_URL + "payment/scan/orderQuery.do";
	public static final String	UNION_PAY_SCAN 				 = UNION_PAY_URL + "payment/scanPay.do";
	public static final String	PAY_SCAN 					 = UNION_PAY_URL + "payment/scanBarcode.do";

	public static final String	alipay 						 = URL + "/alipay/handlerAlipay.do";

	// 设置h活动送券规则、开关状态信息修改
	public static final String	SET_COUPON 					 = URL + "/MerchantCouponSet/setCoupon.do";
	public static final String	QUERY_COUPON 				 = URL + "/MerchantCouponSet/queryCoupon.do";

	// 查询商家积分兑现比例
	public static final String	QUERY_POINT_CASH_PERCENT 	 = URL + "/MerchantPointsCashPercent/queryPointsCashPercent.do";
	// 设置商家积分兑现比例
	public static final String	SET_POINTS_CASH_PERCENT 	 = URL + "/MerchantPointsCashPercent/setPointsCashPercent.do";
	/** 单个会员扫码支付核销优惠券返钱 */
	public static final String	PAY_COUPON_AT_SHOP 			 = URL + "/member/payment/memPayCoupon.do";

	// 缺省主页界面数据拉取
	public static final String	QUERY_MAIN_DATA 			 = URL + "/merchantprop/queryDataAndName.do";
	// 今日收入
	public static final String	TODAY_INCOME_URL 			 = URL + "/jhBill/queryTotalAmount.do";
	public static final String	PAYMENT_TRANS_ORDER 		 = URL + "/juhebill/queryJuHeBill.do";						// 收入结算单

	public static final String QUERY_REWARD_AMOUNT          = URL + "/report/merGroupMapping/queryRewardAmount.do";
	public static final String UNREAFCOUNT = URL + "/merMessage/unreadCount.do";

	public static final String	BANNER 						 = URL + "/lmfPartner/adv/queryAdv.do";
	public static final String	QUERY_AD 					 = URL + "/member/getAdImage.do";
	
	//查询该商家的积分制度
	public static final String   QUERY_POINT_RULES				  = URL+"/pointRules/queryPointRules.do";
	
	//修改该商家的积分制度
	public static final String   UPDATE_POINT_RULES				  = URL+"/pointRules/updatePointRules.do";
	
	//会员积分的调整
	public static final String  ADJUST_POINT                      = URL+"/ManagePoints/adjustPoint.do";


	public static final String	QUERY_LMF_BILLING_DA 		 = URL + "/jhBill/queryBills.do";									// 查询拉卡拉流水明细
	public static final String	QUERY_LMF_NEW_BILLING_DA 	 = URL + "/juhebill/queryYrmTransDetail.do";				// 查询拉卡拉流水明细
	public static final String	QUERY_LMF_NEW_BILLING_DA1 	 = URL + "/juhebill/queryDailySplitBills.do";

	public static final String	MUST_PAY_SUMMARY 			 = URL + "/juhepay/sumReport.do";
	public static final String	MUST_PAY_TRANS_FLOW 		 = URL + "/juhepay/juHeTransReport.do";


	// 汇买单查询接口
	public static final String	HUITRADE 					 = URL +"/allhuimaidan/queryAllHuiDingDan.do";

	// 重庆兴业有关的接口
	public static final String HUITRADE_CHONGQING = "https://backend.example/JHAdminConsole/allhuimaidan/allhuidingdanYB.do";

	public static final String	NONMEMBER_CONSUME 			 = URL + "/MemberConsume/nonMemberConsume.do";
	// 非会员消费

	// 汇买单介绍页面
	public static final String	HUI_ORDER_ADVANTAGE 		 = "http://site.example/moblie/hybInfo.html";
	public static final String	HUI_ORDER_GOOD_STORY 		 = "http://site.example/moblie/sucCase.html";
	public static final String	HUI_ORDER_IS_WHAT 			 = "http://site.example/moblie/hybUnd.html";
	
	// 用户上传信息反馈
	public static final String	SEND_MESSAGE_TO_SERVER 		 = URL + "/inforFeedBack/userInfoFeedBack.do";
	// 商户上传数据到服务器
	public static final String	MER_TO_SERVER 				 = URL + "/merchantPush/sendDeviceInfo.do";

	public static final String	SEND_PUSH_SHORTMESSAGE 		 = URL + "/pushMessage/sendShortMessage.do";
	public static final String	QUERY_PUSH_MESSAGE_DETAIL 	 = URL + "/pushMessage/queryPushMessageDetails.do";
	public static final String	SEND_PUSH_MESSAGE 			 = URL + "/pushMessage/sendJgMessage.do";

	public static final String	QUERY_PUSH_MESSAGE_HISTORY   = URL + "/pushMessage/queryPushMessage.do";

	public static final String	QUERY_FEEDBACK_STATUS 		 = URL + "/merchant/queryAuditState.do";

	public static final String	APPLY_REBATE 				 = URL + "/huimaidan/merchant/applyHmdRefund.do";

	public static final String	CANCEL_REBATE 				 = URL + "/huimaidan/merchant/cancelHmdRefund.do";
	public static final String	HUIORDER_TRADE_SUMMARY 		 = URL + "/huimaidan/merchant/hmdTransSummary.do";
	public static final String	HUIORDER_TRADE_SUMMARY_CHONGQING = URL + "/huimaidan/merchant/hmdChongQingTransSummary.do";
	public static final String	TAKE_OUT_SETTING 			 = URL + "/order/rule/addTakeoutRule.do";
	public static final String	ORDER_SETTING 				 = URL + "/order/rule/addRule.do";							// 新版设置语音规则接口
	public static final String	MANGE_COUPON_URL			 = URL + "/merchantCoupon/manageCoupon.do";					// 活动管理
	
	public static final String	QUERY_RULE 					 = URL + "/order/rule/queryRule.do";						// 查询语音规则接口
	public static final String	QUERY_TAKE_OUT 				 = URL + "/order/rule/queryTakeoutRule.do";

	public static final String	CUBECORECONB_SOLE 			 = URL + "/merchant/setMID.do";

	// 机具绑定
	public static final String	BIND_POS_MID 				 = URL + "/posBindMid/bindMid.do";
	public static final String	INSERT_OLD_TERMINAL 		 = URL + "/oldConsumerBindPos/bindPos.do";
	public static final String	INSERT_TERMINAL 			 = URL + "/mpos/insertTerminal.do";

	
	//mPOS当面付
	public static String MPOS_URL = "https://backend.example/CubeMPOSConsole";

	
	/**
	 * MPOS_URL and the five fields built from it here are not final, and they are computed once
	 * when the class initializes. Reassigning MPOS_URL afterwards leaves these addresses on the
	 * old base unless each one is reassigned too.
	 */
	public static String	UPDATE_MPOS_BAND_STATE 						 = MPOS_URL+"/terminal/getReturnParam.do";//N900绑定机具接口
	public static String	UPDATE_MPOS_PARAM 						 	 = MPOS_URL+"/mpos/updateTerminal.do";//N900更新机具参数
	public static String	QUERY_MPOS_DATA 						 	 = MPOS_URL+"/terminal/queryPosInfo.do";//N900查询机具接口
	public static String	QUERY_MPOS_TID 						 	 	 = MPOS_URL+"/terminal/queryTid.do";//N900查询TID
	public static String	GET_MPOS_DATA 						 		 = MPOS_URL+"/mpos/getMposInfo.do";//N900获取机具信息结构体
	/**
	 * Final but not a compile-time constant, because MPOS_URL is not final. Its value is fixed at
	 * class initialization from whatever MPOS_URL held then, and reading it initializes Constant.
	 */
	public static final String	MPS_SYNC_MESSAGE 					 = MPOS_URL+"/mpos/syncMpos.do";
	public static final String	GET_BIN_BANK 						 = MPOS_URL+"/bank/getBankPayline.do";
	public static final String	GET_MID 							 = MPOS_URL+"/mpos/getMerMID.do";
	public static final String	SET_SMPOSSIGN 						 = MPOS_URL+"/smpos/setSMposSign.do";
	public static final String	SET_SMPOS_TXNINFO 					 = MPOS_URL+"/smpos/setSMposTxnInfo.do";




	// 关于我们页面地址
	public static String getAboutUsUrl() {
		// The application object serves as the Context for the case-0 resource lookup; it is
		// fetched even when another case is taken.
		Context context = HRTApplication.getInstance();
		String url = "";
		switch (MERCHANT_ORDER) {
		case 0:
			url = context.getString(R.string.about_us_url);
			break;
		case 1:
			url = "http://site.example/aboutus/tuofu.html";
			break;
		case 2:
			url = "http://site.example/aboutus/jiushua.html";
			break;
		case 3:
			url = "http://site.example/aboutus/futai.html";
			break;
		case 4:
			url = "http://site.example/aboutus/tiantianshua.html";
			break;
		case 5:
			url = "http://site.example/aboutus/junzhifu.html";
			break;
		case 6:
			url = "http://site.example/aboutus/mofang.html";
			break;
		default:
			break;
		}
		// An empty string here means MERCHANT_ORDER matched no case; for case 0 the result is
		// whatever the resource holds.
		return url;
	}

	// 安装包下载地址
	public static String getLoadApkUrl() {

		// Starts empty so that unmatched values return an empty string rather than null.
		String apkUrl = "";
		// Maps MERCHANT_ORDER to a download address: 1 to 6 and 11 to 20 each have one fixed file.
		// Values 7 to 10, and anything outside 0 to 20, match no case and return the empty string.
		// For example, 12 gives .../xfbhybsh.apk and 8 gives an empty string.
		switch (MERCHANT_ORDER) {
		case 0:
			// Case 0 also depends on changed: 0 gives hybsh.apk and 1 gives hyb.apk. Any other
			// value leaves apkUrl empty even though MERCHANT_ORDER matched. In this class, changed
			// is read only here.
			if (changed == 0) {
				apkUrl = "https://site.example/download/android/hybsh.apk";
			} else if (changed == 1) {
				apkUrl = "https://site.example/download/android/hyb.apk";
			}
			break;
		case 1:
			apkUrl = "https://site.example/download/android/jjhybsh.apk";
			break;
		case 2:
			apkUrl = "https://site.example/download/android/tfhybsh.apk";
			break;
		case 3:
			apkUrl = "https://site.example/download/android/fthybsh.apk";
			break;
		case 4:
			apkUrl = "https://site.example/download/android/ttshybsh.apk";
			break;
		case 5:
			apkUrl = "https://site.example/download/android/jzfhybsh.apk";
			break;
		case 6:
			apkUrl = "https://site.example/download/android/mfhybsh.apk";
			break;
		case 11:
			apkUrl = "https://site.example/download/android/tdhybsh.apk";
			break;
		case 12:
        	apkUrl = "https://site.example/download/android/xfbhybsh.apk";
			break;
        case 13:
            apkUrl = "https://site.example/download/android/pqrthybsh.apk";
            break;
		case 14:
			apkUrl = "https://site.example/download/android/zsychybsh.apk";
			break;
        case 15:
           apkUrl = "https://site.example/download/android/ysxfhybsh.apk";
            break;
		case 16:
			apkUrl = "https://site.example/download/android/xinyizhifu.apk";
			break;
		case 17:
			apkUrl = "https://site.example/download/android/guoxinzhifu.apk";
			break;
		case 18:
			apkUrl = "https://site.example/download/android/liqingyuan.apk";
			break;
		case 19:
			apkUrl = "https://site.example/download/android/caifubao.apk";
			break;
		case 20:
			apkUrl = "https://site.example/download/android/lszfhybsh.apk";
			break;
		}
		return apkUrl;
	}


	public static String uploadCertInfo() {
		if (AGENT_ID == 0) {
			return CERT_URL + "/phone/phoneMicroMerchantInfo_addMicroMerchantInfo.action";
		}

		return TEZHI_CERT_URL + "/phone/phoneMicroMerchantInfo_addMicroMerchantInfo.action";
	}

	/**
	 * 根据商户号从服务器上获取资料
	 */
	public static String queryCertInfo() {
		if (AGENT_ID == 0) {
			return CERT_URL + "/phone/phoneMicroMerchantInfo_queryMicroMerchantInfo.action";
		}

		return TEZHI_CERT_URL + "/phone/phoneMicroMerchantInfo_queryMicroMerchantInfo.action";
	}

	public static String updateCertInfo() {
		if (AGENT_ID == 0) {
			return CERT_URL + "/phone/phoneMicroMerchantInfo_updateMicroMerchantInfo.action";
		}

		return TEZHI_CERT_URL + "/phone/phoneMicroMerchantInfo_updateMicroMerchantInfo.action";
	}

	/**
	 * 上传老用户绑定通道和商家信息
	 */
	public static String uploadOldUserInfo() {
		// Same AGENT_ID test, but the non-zero branch returns a full literal instead of
		// TEZHI_CERT_URL plus the path. It matches that concatenation only while TEZHI_CERT_URL
		// keeps its initial value, and reassigning TEZHI_CERT_URL does not change this result.
		if (AGENT_ID == 0) {
			return CERT_URL + "/phone/phoneMicroMerchantInfo_addMerchantTermianalInfoByPhone.action";
		}
		return "https://cert-alt.example/merch/phone/phoneMicroMerchantInfo_addMerchantTermianalInfoByPhone.action";
	}

	/**
	 * 页面验证接口
	 */
	public static String verification() {
		// Unlike the /phone methods above, this and the two task-detail methods below use a
		// /sysAdmin path under the selected base.
		if (AGENT_ID == 0) {
			return CERT_URL + "/sysAdmin/merchantAuthenticity_addMerchantAuthInfo.action";
		}
		return TEZHI_CERT_URL + "/sysAdmin/merchantAuthenticity_addMerchantAuthInfo.action";
	}


	/**
	 * Returns a bare host with no scheme or path. With DUIZHANG_DEBUG false it is cert.example,
	 * the host inside CERT_URL's initial value; with it true it is the fixed IP address.
	 */
	public static String getHrtAppUrl() {
		return DUIZHANG_DEBUG ? "10.51.30.129" : "cert.example";
	}

	/**
	 * Same switch as getHrtAppUrl, but the non-debug host is the one in TEZHI_CERT_URL's initial
	 * value; in debug mode both methods return the same address.
	 */
	public static String getHrtMerchUrl() {
		return DUIZHANG_DEBUG ? "10.51.30.129" : "cert-alt.example";
	}

	/**
	 * Evaluated on each call, so the result follows the current AGENT_ID and the current value of
	 * whichever base field it selects.
	 */
	public static String queryChangeToStatus() {
		if (AGENT_ID == 0) {
			return CERT_URL + "/sysAdmin/merchantTaskDetail5_queryChangeT0Status.action";
		}
		return TEZHI_CERT_URL + "/sysAdmin/merchantTaskDetail5_queryChangeT0Status.action";
	}

	public static String addMerchantTaskDetail5Data() {
		if (AGENT_ID == 0) {
			return CERT_URL + "/sysAdmin/merchantTaskDetail5_addMerchantTaskDetail5Data.action";
		}
		return TEZHI_CERT_URL + "/sysAdmin/merchantTaskDetail5_addMerchantTaskDetail5Data.action";
	}






	/************************************************************ 挂在物理设备 汇买单 ****************************************************************************/
	public static final String	ELEC_INVOICE 				                    = com.braridex.net.utils.Constant.URL_HYB+"/invoice/queryMerInvoiceStatus.do";
	/**
	 * This field and the invoice field above it are built on com.braridex.net.utils.Constant, a
	 * different class with the same simple name, hence the fully qualified reference. Their values
	 * depend on that class's URL_HYB and URL_BAODAN, not on URL here.
	 */
	public static final String	UPLODE_ELEC_INVOICE 				            = com.braridex.net.utils.Constant.URL_HYB+"/invoice/insertMerInvoice.do";
	public static final String	BIND 				 		                = com.braridex.net.utils.Constant.URL_HYB+"/yun/bind.do";
	public static final String	QUERY_STORE_BIND_INFO 				              = com.braridex.net.utils.Constant.URL_HYB+"/queryStoreBindingInfo.action";
	/**
	 * The only field in this group built on URL_BAODAN; every other one uses URL_HYB.
	 */
	public static final String	ADD_KUANTAI 				                        = com.braridex.net.utils.Constant.URL_BAODAN+"/insertCashDevice.action";
	public static final String	STORE_LIST                                        = com.braridex.net.utils.Constant.URL_HYB+"/queryStoreList.action";
	public static final String	KUANTAI_LIST 				                        = com.braridex.net.utils.Constant.URL_HYB+"/juhebill/queryDesk.do";
	public static final String	QUERY_DESK_TRANS_SUM                           =com.braridex.net.utils.Constant.URL_HYB +"/juhebill/queryDeskYrmTransSum.do";
	public static final String	QUERY_YUN_BY_STOREID                           =com.braridex.net.utils.Constant.URL_HYB +"/yun/queryYunByStoreId.action";

}
