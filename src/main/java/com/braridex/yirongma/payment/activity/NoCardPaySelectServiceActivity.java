/*
 * Lets the user pick one service option for a card-free payment and then places the order. The
 * intent supplies the accno, qpcid and money extras, and load sends accno and money to the
 * selection presenter. The SELECT_SERVICE reply fills the list. Tapping a row stores that row's
 * isPoint value and highlights the row. The confirm button sends qpcid, money and isPoint through
 * a second presenter, and its NOCARDPAY_MAKE_ORDER reply either opens a web screen with the
 * returned HTML or shows that text as a toast.
 */
package com.braridex.yirongma.payment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braridex.data.bean.NoCardPayMakeOrderBean;
import com.braridex.data.bean.NoCardPaySelectServiceBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.yirongma.R;
import com.braridex.yirongma.payment.adapter.NoCardPayServiceAdapter;
import com.braridex.yirongma.payment.base.BasicActivity;
import com.braridex.yirongma.payment.presenter.NoCardPayMakeOrderPresenter;
import com.braridex.yirongma.payment.presenter.NoCardPaySelectServicePresenter;
import com.braridex.yirongma.payment.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class NoCardPaySelectServiceActivity extends BasicActivity<NoCardPaySelectServicePresenter> {
    private String accno;
    private String qpcid;
    private String money;
    private NoCardPayServiceAdapter adapter;
    /**
     * Holds the isPoint of the last tapped row. It is null until a row is tapped, and btn_ok
     * checks it before ordering.
     */
    private String isPoint;

    @Bind(R.id.lv_typeList)
    ListView mServiceList;
    @Bind(R.id.tv_head)
    TextView tv_head;

    @Override
    protected NoCardPaySelectServicePresenter getPresenter() {
        return new NoCardPaySelectServicePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_select_service;
    }

    @Override
    public void initView() {
        super.initView();
        tv_head.setText("选择服务");
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        accno = intent.getStringExtra("accno");
        qpcid = intent.getStringExtra("qpcid");
        money = intent.getStringExtra("money");
        mServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter returning PointListEntity objects from
                // getItemAtPosition.
                NoCardPaySelectServiceBean.ObjEntity.PointListEntity itemContent = (NoCardPaySelectServiceBean.ObjEntity.PointListEntity) parent.getItemAtPosition(position);
                isPoint = itemContent.getIsPoint();
                // Tapping another row overwrites isPoint and passes the new position to the
                // adapter's setCurrentItemPosition.
                if (adapter != null) {
                    adapter.setCurrentItemPosition(position);
                }
            }
        });
    }

    @Override
    protected void load() {
        super.load();
        // Uses accno and money, which initData reads from the intent. Both are null if those
        // extras were not supplied.
        presenter.selectServiceRequest(accno,money);
    }

    @OnClick(R.id.btn_ok)
    public void btn_ok(){
        // With no row tapped, isPoint is empty, and the user is asked to choose a service instead
        // of an order being placed.
        if (TextUtils.isEmpty(isPoint)){
            ToastUtil.shortShow(context(),"选择服务类型");
        }else {
            // A new make-order presenter is built and registered with addPresenter on each
            // confirmed tap. The NOCARDPAY_MAKE_ORDER branch of showInfo hides the loading
            // indicator shown here.
            NoCardPayMakeOrderPresenter presenter=new NoCardPayMakeOrderPresenter(NoCardPaySelectServiceActivity.this);
            addPresenter(presenter);
            showLoading();
            presenter.makeOrderRequest(qpcid,money,isPoint);
        }

    }


    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        switch (type) {
            case SELECT_SERVICE:
                NoCardPaySelectServiceBean bean= (NoCardPaySelectServiceBean) map.get("bean");
                NoCardPaySelectServiceBean.ObjEntity obj=bean.getObj();
                if(obj!=null){
                    String status=obj.getStatus();
                    String message=obj.getMessage();
                    List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> pointList=obj.getPointList();
                    // Only status "0" fills the list. The first reply creates the adapter, and
                    // each later reply appends its pointList to the existing adapter instead of
                    // replacing it. Any other status shows the server message when one is present.
                    if("0".equals(status)){
                        if(adapter==null){
                            adapter=new NoCardPayServiceAdapter(context(),pointList);
                            mServiceList.setAdapter(adapter);
                        }else{
                            adapter.addData(pointList);
                        }
                    }else{
                        if(!TextUtils.isEmpty(message)){
                            ToastUtil.shortShow(context(),message);
                        }
                    }
                }
                break;
            case NOCARDPAY_MAKE_ORDER:
                hideLoading();
                NoCardPayMakeOrderBean orderOean= (NoCardPayMakeOrderBean) map.get("bean");
                String status=orderOean.getStatus();
                String rtnHtml=orderOean.getHtml();
                // On status "0" the returned HTML is handed to the web activity under the extra
                // rtnHtml. Otherwise the same html field is shown as a long toast.
                if("0".equals(status)){
                    Intent intent = new Intent(this,NoCardPayOrderWebActivity.class);
                    intent.putExtra("rtnHtml",rtnHtml);
                    startActivity(intent);
                }else{
                    ToastUtil.longShow(rtnHtml);
                }
                break;

        }
    }

    @OnClick(R.id.ll_back)
    public void close(){
        finish();
    }
}
