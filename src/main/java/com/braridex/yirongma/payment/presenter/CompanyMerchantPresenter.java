/*
 * Drives the company merchant onboarding screen. It turns a form map into text fields and image
 * paths for a submit or modify request, and it runs three lookups that fill the province, city and
 * merchant-category spinners. Submitting first stores the caller's map in mMap, because
 * getMessageMap and getPathMap both read it. It then sends both maps through the shared useCase
 * with the inherited subscriber, and success shows the returned message as a toast. Each lookup
 * instead installs its own anonymous subscriber on that same useCase: getBeanSetData copies names
 * into a list field, and the adapter callback later binds that list to the spinner on the UI
 * thread.
 */
package com.braridex.yirongma.payment.presenter;

import android.support.v7.widget.AppCompatSpinner;
import android.widget.Toast;

import com.braridex.data.bean.CityBean;
import com.braridex.data.bean.CompanyMerchantBean;
import com.braridex.data.bean.MerChantInfoBean;
import com.braridex.data.bean.ProvinceBean;
import com.braridex.data.utils.LogUtil;
import com.braridex.data.utils.RequestIndex;
import com.braridex.domain.usecase.CompanyMerchantUseCase;
import com.braridex.net.remote.LoadingBean;
import com.braridex.yirongma.payment.adapter.CityAdapter;
import com.braridex.yirongma.payment.adapter.MerchantInfoAdapter;
import com.braridex.yirongma.payment.adapter.ProvinceAdapter;
import com.braridex.yirongma.payment.base.BaseActivity;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.subscriber.CitySubscriber;
import com.braridex.yirongma.payment.subscriber.MerchantInfoSubscriber;
import com.braridex.yirongma.payment.subscriber.ProvinceSubscriber;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * @description P层处理入驻逻辑
 */
public class CompanyMerchantPresenter extends BasePresenter<CompanyMerchantUseCase,CompanyMerchantBean> {

    /**
     * The adapter is created the first time a lookup's adapter callback finds a non-empty list,
     * and is then reused. It is bound once, to the spinner passed in on that first run.
     */
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private MerchantInfoAdapter mMerchantInfoAdapter;
    /**
     * Raw lists of display names for provinces, cities and categories. Each getBeanSetData
     * rebuilds its list as a new ArrayList, and each list stays null until the first response that
     * carries a non-null list.
     */
    private List mProList;
    private List mCityList;
    private List mMerchantInfoList;
    /**
     * Form values for the current submit or modify call, keyed by the screen's field names. Set at
     * the start of companyPresenter and modifyPresenter; read by getMessageMap and getPathMap.
     */
    private Map<String, String> mMap;
    /**
     * The map the merchant-info subscriber hands to gethMap. It is null until that callback runs,
     * and getHmap returns it as is.
     */
    private Map<String, String> HMap;
    public CompanyMerchantPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected CompanyMerchantUseCase getUseCase() {
        return new CompanyMerchantUseCase(mContext);
    }

    /**
     * Shows the returned message as a short toast; a null result shows nothing. The toast is
     * posted with runOnUiThread so it is created on the main thread, whichever thread delivers the
     * result.
     */
    @Override
    protected void success(CompanyMerchantBean companyMerchantBean) {
        if (!(companyMerchantBean==null)){
            // Copied into a final local so the Runnable below can capture it.
            final String msg = companyMerchantBean.getMsg();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    protected void onProcess(LoadingBean loadingBean) {

    }

    /**
     * Returns the bean type that matches this presenter's result type parameter.
     */
    @Override
    protected Class<?> getGenericsClass() {
        return CompanyMerchantBean.class;
    }



    /**
     * 企业商户入驻
     */
    public void companyPresenter(Map<String, String> map) {
        // This must be stored before the builders below run, because both read mMap. A null map
        // makes getMessageMap throw NullPointerException on its first mMap.get.
        this.mMap=map;
        // Uses the inherited subscriber rather than a per-call one, and passes the text-field map
        // and the file-path map side by side, both built from the same mMap.
        useCase.setSubscriber(subscriber)
                .setParamsPartMM(getMessageMap(),getPathMap())
                .execute(RequestIndex.COMPANY_MERCHANT);

    }



    /**
     * Renames form keys to request field names: for example, the form's merchantClass value is
     * sent as merchantType and fengDing is sent as feeAmt. busid, unNo, loginName, userID and
     * merType are fixed values and are not taken from the form. A key missing from mMap is stored
     * as null, which HashMap accepts, so the field is not skipped.
     */
    private Map<String,String> getMessageMap() {
        Map<String,String> tMap= new HashMap<>();
        tMap.put("busid","15981");
        tMap.put("unNo","902001");
        tMap.put("loginName","ddd");
        tMap.put("userID","9281");
        tMap.put("bmid",mMap.get("bmid"));
        tMap.put("approveStatus",mMap.get("approveStatus"));
        tMap.put("merType","3");
        tMap.put("merchantType",mMap.get("merchantClass"));
        tMap.put("feeAmt",mMap.get("fengDing"));//封顶
        tMap.put("bankName",mMap.get("bankNameDetil"));
        tMap.put("businessScope",mMap.get("businessScope"));//经营范围
        tMap.put("Baddr",mMap.get("detilAddress"));

        tMap.put("bno",mMap.get("businessNumber"));
        tMap.put("accType",mMap.get("accountNature"));
        tMap.put("settleCycle",mMap.get("settleCycle"));
        tMap.put("legalPerson",mMap.get("corporationName"));//企业法人姓名
        tMap.put("rname",mMap.get("manageName"));
        LogUtil.i("=========manageName======"+mMap.get("manageName"));
        tMap.put("tid",mMap.get("terminalNumber"));
        tMap.put("legalNum",mMap.get("corporationIDNumber"));
        tMap.put("bankAccNo",mMap.get("settlementNumber"));//结算账号
        tMap.put("bankSendCode",mMap.get("bankName"));
        tMap.put("bankAccName",mMap.get("openBankName"));//开户行
        tMap.put("",mMap.get("settlementAccount"));//结算户名
        tMap.put("",mMap.get("businessRegister"));//商户注册码
        tMap.put("",mMap.get("licenseNo"));//统一社会信用码
        tMap.put("",mMap.get("contactPerson"));
        tMap.put("",mMap.get("paymentNumber"));
        tMap.put("contactPhone",mMap.get("phone"));//手机号

        tMap.put("bankFeeRate",mMap.get("debitCard_jie"));//借记卡费率
        tMap.put("creditBankRate",mMap.get("debitCard_dai"));//贷记卡费率
        tMap.put("",mMap.get("moneyCount"));
        tMap.put("remarks",mMap.get("remark"));
        tMap.put("bankProvinceCode",mMap.get("province"));
        LogUtil.i("=========city======"+mMap.get("city"));
        LogUtil.i("=========city======"+mMap.get("province"));
        tMap.put("areaCode",mMap.get("city"));
        tMap.put("mccid",mMap.get("code"));//商户类型
        tMap.put("legalType",mMap.get("corporationClass"));//有效证件类型
        tMap.put("installedSIM",mMap.get("simType"));//是否安装sim卡
        tMap.put("bmaid",mMap.get("unitType"));//银行账户单位类型
        // Fixed file names for the twelve uploads. Each key here pairs with the same key plus
        // "File" in getPathMap; for example, photoUpLoad names the file whose path goes out as
        // photoUpLoadFile, taken from pic1. The one exception is legalUploadFileName, whose path
        // key is legalUploadFile.
        tMap.put("photoUpLoad","photoUpLoad.png");
        tMap.put("registryUpLoad","registryUpLoad.png");
        tMap.put("bupLoad","bupLoad.png");
        tMap.put("legalUploadFileName","legalUploadFileName.png");
        tMap.put("materialUpLoad","materialUpLoad.png");
        tMap.put("rupLoad","rupLoad.png");
        tMap.put("bigdealUpLoad","bigdealUpLoad.png");
        tMap.put("materialUpLoad3","materialUpLoad3.png");
        tMap.put("materialUpLoad4","materialUpLoad4.png");
        tMap.put("materialUpLoad5","materialUpLoad5.png");
        tMap.put("materialUpLoad2","materialUpLoad2.png");
        tMap.put("materialUpLoad1","materialUpLoad1.png");
        return tMap;
    }


    /**
     * Maps upload field names to the form's pic1 to pic12 entries: pic1 goes to photoUpLoadFile,
     * pic4 to legalUploadFile and pic12 to materialUpLoad1File. The numbered material keys do not
     * follow the pic numbers; pic8 feeds materialUpLoad3File and pic11 feeds materialUpLoad2File.
     * Any picture absent from the form stays null here.
     */
    private Map<String, String> getPathMap() {
        Map<String,String> pMap= new HashMap<>();
        pMap.put("photoUpLoadFile",mMap.get("pic1"));
        pMap.put("registryUpLoadFile",mMap.get("pic2"));
        pMap.put("bupLoadFile",mMap.get("pic3"));
        pMap.put("legalUploadFile",mMap.get("pic4"));
        pMap.put("materialUpLoadFile",mMap.get("pic5"));
        pMap.put("rupLoadFile",mMap.get("pic6"));
        pMap.put("bigdealUpLoadFile",mMap.get("pic7"));
        pMap.put("materialUpLoad3File",mMap.get("pic8"));
        pMap.put("materialUpLoad4File",mMap.get("pic9"));
        pMap.put("materialUpLoad5File",mMap.get("pic10"));
        pMap.put("materialUpLoad2File",mMap.get("pic11"));
        pMap.put("materialUpLoad1File",mMap.get("pic12"));
        return pMap;
    }


    /**
     * 获取省份
     */
    public void provincePresenter(final AppCompatSpinner province) {
       // The subscriber is bound to the given spinner. Its callbacks share mProList and
       // mProvinceAdapter with the presenter instead of returning values.
       final ProvinceSubscriber provinceSubscriber = new ProvinceSubscriber(mContext) {
           @Override
           public void onProcess(LoadingBean loadingBean) {

           }

           @Override
           public void getBeanSetData(ProvinceBean provinceBean) {
               // Keeps only each entry's PROVINCE_NAME, in response order. A null obj list leaves
               // mProList untouched, so the earlier list, or null, remains.
               List<ProvinceBean.ObjEntity> list = provinceBean.getObj();
               if(list != null){
                   int size = list.size();
                   LogUtil.i("Province_List_Size:" + "======"  + size);
                   // A fresh list each time, so names from an earlier response are not mixed in.
                   mProList = new ArrayList<>();
                   for (int i = 0; i <size ; i++) {
                       String province_name = provinceBean.getObj().get(i).getPROVINCE_NAME();
                       mProList.add(province_name);
                   }
               }
           }

           @Override
           public void setProviceAdapter() {
                // The spinner and adapter must be touched on the main thread, hence runOnUiThread.
                // A null list does nothing and an empty list shows a no-data toast. Otherwise, the
                // first run creates the adapter and sets it on the spinner, and later runs call
                // notifyDataSetChanged on the existing adapter.
                CompanyMerchantPresenter.this.mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mProList != null){
                            if(mProList.size() != 0){
                                if(mProvinceAdapter == null){
                                    mProvinceAdapter = new ProvinceAdapter(CompanyMerchantPresenter.this.mContext, mProList, 0);
                                    province.setAdapter(mProvinceAdapter);
                                } else{
                                    mProvinceAdapter.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtil.show("没有数据！");
                            }
                        }
                    }
                });
           }

           // The province map handed in here is not kept.
           @Override
           public void getProMap(Map<String, String> proMap) {

           }

           @Override
           public void error() {
                // On error, only the loading indicator is hidden; the spinner keeps whatever it
                // already showed.
                CompanyMerchantPresenter.this.mContext.hideLoading();
           }
       };
        // Replaces the subscriber on the shared useCase just before executing, so the province
        // response reaches the anonymous callbacks above.
        useCase.setSubscriber(provinceSubscriber)
                .setParams(getProvincePackage())
                .execute(RequestIndex.GET_PROVINCE);
    }

    /**
     * Carries no caller-supplied data; getCityPackage and getMerchantInfoPackage build the same
     * body.
     */
    private RequestBody getProvincePackage() {
        RequestBody requestBody = new FormBody.Builder()
                .add("", "")
                .build();
        return requestBody;
    }


    /**
     * 获取城市
     */
    public void cityPresenter(final AppCompatSpinner city) {
        // Same flow as provincePresenter, but AREA_NAME values go into mCityList and are bound to
        // the given city spinner.
        CitySubscriber citySubscriber = new CitySubscriber(mContext) {
            @Override
            public void onProcess(LoadingBean loadingBean) {

            }

            @Override
            public void getBeanSetData(CityBean cityBean) {
                // A null obj list leaves mCityList as it was.
                List<CityBean.ObjEntity> list = cityBean.getObj();
                if(list != null){
                    int size = list.size();
                    LogUtil.i("City_List_Size:" + "======"  + size);
                    mCityList = new ArrayList<>();
                    for (int i = 0; i <size ; i++) {
                        String city_name = cityBean.getObj().get(i).getAREA_NAME();
                        mCityList.add(city_name);
                    }
                }
            }

            @Override
            public void setCityAdapter() {
                // Same handling as the province adapter: nothing for null, a toast for empty,
                // binding on the first run and a refresh call after that.
                CompanyMerchantPresenter.this.mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mCityList != null){
                            if(mCityList.size() != 0){
                                if(mCityAdapter == null){
                                    mCityAdapter = new CityAdapter(CompanyMerchantPresenter.this.mContext, mCityList, 0);
                                    city.setAdapter(mCityAdapter);
                                } else{
                                    mCityAdapter.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtil.show("没有数据！");
                            }
                        }
                    }
                });
            }

            // The area map handed in here is not kept.
            @Override
            public void gethAreaMap(Map<String, String> areaMap) {

            }

            @Override
            public void error() {
                CompanyMerchantPresenter.this.mContext.hideLoading();
            }
        };
        // Runs on the same useCase, replacing whichever subscriber the previous call set.
        useCase.setSubscriber(citySubscriber)
                .setParams(getCityPackage())
                .execute(RequestIndex.GET_CITY);
    }

    private RequestBody getCityPackage() {
        RequestBody requestBody = new FormBody.Builder()
                .add("", "")
                .build();
        return requestBody;
    }



    /**
     * 获取营商类型
     */
    public void merChantInfoPresenter(final AppCompatSpinner merchantInfo) {
        // Fills mMerchantInfoList from MCCNAME values. Unlike the other two lookups, it also keeps
        // the map its subscriber passes to gethMap.
        MerchantInfoSubscriber merchantInfoSubscriber = new MerchantInfoSubscriber(mContext) {
            @Override
            public void onProcess(LoadingBean loadingBean) {

            }

            @Override
            public void getBeanSetData(MerChantInfoBean merChantInfoBean) {
                List<MerChantInfoBean.ObjEntity> list = merChantInfoBean.getObj();
                if(list != null){
                    int size = list.size();
                    LogUtil.i("MerchantInfo_List_Size:" + "======"  + size);
                    mMerchantInfoList = new ArrayList<>();
                    for (int i = 0; i <size ; i++) {
                        String merchantInfo_name = merChantInfoBean.getObj().get(i).getMCCNAME();
                        mMerchantInfoList.add(merchantInfo_name);
                    }
                }
            }

            @Override
            public void setMerChantInfoAdapter() {
                CompanyMerchantPresenter.this.mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mMerchantInfoList != null){
                            if(mMerchantInfoList.size() != 0){
                                if(mMerchantInfoAdapter == null){
                                    mMerchantInfoAdapter = new MerchantInfoAdapter(CompanyMerchantPresenter.this.mContext, mMerchantInfoList, 0);
                                    merchantInfo.setAdapter(mMerchantInfoAdapter);
                                } else{
                                    mMerchantInfoAdapter.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtil.show("没有数据！");
                            }
                        }
                    }
                });
            }

            @Override
            public void gethMap(Map<String, String> hMap) {
                // Stored for getHmap; each delivery replaces the previous map.
                HMap=hMap;
            }

            @Override
            public void error() {
                CompanyMerchantPresenter.this.mContext.hideLoading();
            }
        };
        useCase.setSubscriber(merchantInfoSubscriber)
                .setParams(getMerchantInfoPackage())
                .execute(RequestIndex.GET_MERCHANT_INFO);
    }

    private RequestBody getMerchantInfoPackage() {
        RequestBody requestBody = new FormBody.Builder()
                .add("", "")
                .build();
        return requestBody;
    }

    /**
     * Returns null until a merchant-info response has reached gethMap.
     */
    public Map<String,String> getHmap(){
        return  HMap;
    }

    /**
     * 企业信息修改
     */
    public void modifyPresenter(Map<String, String> map) {
        // Sends the same payload as companyPresenter, built from this new map, but under
        // COMPANY_MERCHANT_MODIFY. mMap is overwritten, so the builders always read the last map
        // passed to either method.
        this.mMap=map;
        useCase.setSubscriber(subscriber)
                .setParamsPartMM(getMessageMap(),getPathMap())
                .execute(RequestIndex.COMPANY_MERCHANT_MODIFY);
    }
}
