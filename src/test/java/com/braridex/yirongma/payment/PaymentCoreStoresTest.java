/*
 * Runs the store, collection-code, desk and speaker presenters and checks both what they report
 * and what StandIn then holds. Results come back through probe.await as maps of beans. When the
 * presenter only updates the screen, the result shows as a dialog, a toast or probe.isFinishing
 * instead. The stored rows are then looked up with StandIn.find by tid, tidName, yunId or id. The
 * data has three stores, and S001 has desks T0001 and T0002. The static picture helper here writes
 * the image files that the other payment test classes also pass to presenters.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.braridex.data.bean.AddKuanTaiBean;
import com.braridex.data.bean.BindReceiptCodeBean;
import com.braridex.data.bean.CollectionCodeBean;
import com.braridex.data.bean.KuanTaiBean;
import com.braridex.data.bean.OpenNewStoreBean;
import com.braridex.data.bean.StoreManageBean;
import com.braridex.data.bean.UplodeBandCordImageBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.R;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.AddKuanTaiPresenter;
import com.braridex.yirongma.payment.presenter.BindEquipPresenter;
import com.braridex.yirongma.payment.presenter.BindReceiptCodePresenter;
import com.braridex.yirongma.payment.presenter.CapturePresenter;
import com.braridex.yirongma.payment.presenter.CollectionCodeManagerPresenter;
import com.braridex.yirongma.payment.presenter.KuanTaiPresenter;
import com.braridex.yirongma.payment.presenter.ManagerStorePresenter;
import com.braridex.yirongma.payment.presenter.OpenNewStorePresenter;
import com.braridex.yirongma.payment.presenter.StoreManagePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stores, collection codes, desks and speakers: presenter, use case and request against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCoreStoresTest {

    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void storeListIsSearchedAndPaged() {
        ManagerStorePresenter presenter = new ManagerStorePresenter(probe);
        // The keyword narrows the list to a single store, S002, and count gives the number of
        // matches.
        presenter.queryStoreList(0, "海淀");
        StoreManageBean bean = (StoreManageBean) probe.await(null).get("storeManageBean");
        assertEquals("1", bean.getCount());
        assertEquals("S002", bean.getData().get(0).getStoreId());

        // With an empty keyword and index 2 the count stays at the total of 3, but the data holds
        // only one store.
        presenter.queryStoreList(2, "");
        bean = (StoreManageBean) probe.await(null).get("storeManageBean");
        assertEquals("3", bean.getCount());
        assertEquals(1, bean.getData().size());
        assertEquals("示例便利店西城店", bean.getData().get(0).getStoreName());
    }

    @Test
    public void storeManagerListsStoresTheirCodesAndThePaySources() {
        StoreManagePresenter presenter = new StoreManagePresenter(probe);
        // queryStoreList and queryStoreList1 both report under STORE_LIST, so each result is
        // awaited before the next call.
        presenter.queryStoreList(0, 0, "", true);
        assertEquals("3", ((StoreManageBean) probe.await(RequestIndex.STORE_LIST).get("storeManageBean")).getCount());
        presenter.queryStoreList1(true);
        assertEquals(3, ((StoreManageBean) probe.await(RequestIndex.STORE_LIST).get("storeManageBean")).getData().size());

        // Collection codes come back under codeListData in the store bean's type, so getStoreId on
        // each entry holds the code's id, such as T0001.
        presenter.getCodeData(Probe.MER_ID, "S001", "0");
        List<StoreManageBean.ObjBean> codes = (List<StoreManageBean.ObjBean>) probe.await(RequestIndex.TID_LIST).get("codeListData");
        assertEquals(2, codes.size());
        assertEquals("T0001", codes.get(0).getStoreId());
        // An empty store id with the merchant id lists the pay sources, which number three here.
        presenter.getSourceData(Probe.MER_ID, "", "0");
        assertEquals(3, ((List) probe.await(RequestIndex.SOURCE_LIST).get("sourceListData")).size());
    }

    @Test
    public void codeManagerListsDesksBindsASpeakerAndAddsADesk() {
        CollectionCodeManagerPresenter presenter = new CollectionCodeManagerPresenter(probe);
        // The desk list for S001 returns both of its desks, with the front desk first.
        presenter.queryStoreBind(0, "S001", 1);
        CollectionCodeBean desks = (CollectionCodeBean) probe.await(null).get("data");
        assertEquals(2, desks.getData().size());
        assertEquals("前台款台", desks.getData().get(0).tidName);

        // Binding speaker Y0002 to desk T0002 is recorded as that code row's cloudId.
        presenter.bindCloud("Y0002", "S001", "T0002");
        assertEquals("0", ((CollectionCodeBean) probe.await(RequestIndex.BIND).get("result")).getStatus());
        assertEquals("Y0002", StandIn.find("codes", "tid", "T0002").get("cloudId"));
        // the same speaker again is refused, and still reported
        presenter.bindCloud("Y0002", "S001", "T0001");
        assertEquals("1", ((CollectionCodeBean) probe.await(RequestIndex.BIND).get("result")).getStatus());

        // This presenter's addKuanTai returns nothing through await, so success shows only in the
        // toast and the new code row found by tidName.
        presenter.addKuanTai(Probe.MER_ID, "S002", "", "收银台二");
        assertNull(probe.await(RequestIndex.ADD_NEW_KUANTAI));
        StandIn.toast("添加款台成功");
        assertNotNull(StandIn.find("codes", "tidName", "收银台二"));
    }

    @Test
    public void deskListAndTheTwoWaysToAddADesk() {
        KuanTaiPresenter presenter = new KuanTaiPresenter(probe);
        // Both the keyword and the store id are passed to the desk query, and only the status is
        // checked.
        presenter.queryKuanTai(0, 0, "生鲜", true, "S001");
        assertEquals("0", ((KuanTaiBean) probe.await(RequestIndex.QUERY_KUANTAI).get("kuanTaiBean")).getStatus());
        // the merchant number it is given is sent, so the desk is added to the merchant's store
        presenter.addKuanTai(Probe.MER_ID, "S001", "", "夜班款台");
        assertNull(probe.await(RequestIndex.ADD_NEW_KUANTAI));
        assertEquals("S001", StandIn.find("codes", "tidName", "夜班款台").get("storeId"));

        // AddKuanTaiPresenter takes only the store and the name, and unlike KuanTaiPresenter it
        // returns an AddKuanTaiBean.
        new AddKuanTaiPresenter(probe).addKuanTai("S003", "西城款台");
        AddKuanTaiBean added = (AddKuanTaiBean) probe.await(RequestIndex.ADD_NEW_KUANTAI).get("addKuanTaiBean");
        assertEquals("0", added.getStatus());
        assertEquals("S003", StandIn.find("codes", "tidName", "西城款台").get("storeId"));
    }

    @Test
    public void bindingASpeakerToAStoreClosesTheScreen() {
        // Nothing reaches await here; the bind shows in the toast, the finishing screen and the
        // speaker row's new storeId.
        new BindEquipPresenter(probe).bindCloudYun("Y0003", "S002", "1");
        StandIn.toast("绑定成功");
        assertTrue(probe.isFinishing());
        assertEquals("S002", StandIn.find("speakers", "yunId", "Y0003").get("storeId"));
    }

    @Test
    public void aPrintedCodeIsBoundToTheStoreOnce() {
        // The success dialog appears asynchronously, so its message is read only after waitFor
        // sees it; its left button then closes the screen.
        new BindReceiptCodePresenter(probe).bindReceiptCode("门口收款码", "S003", Probe.MID, "Q0001", "8721", "示例便利店");
        StandIn.waitFor("the bound dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("绑定成功", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("S003", StandIn.find("codes", "tid", "Q0001").get("storeId"));
        dialog.findViewById(R.id.btn_left).performClick();
        assertTrue(probe.isFinishing());

        CapturePresenter capture = new CapturePresenter(probe);
        // CapturePresenter binds the same Q0001 again by another path and gets success false with
        // a message, because the code is already tied to S003.
        capture.bindReceiptCode(Probe.MID, "Q0001", "8721", "示例便利店");
        BindReceiptCodeBean again = (BindReceiptCodeBean) probe.await(RequestIndex.BIND_RECEIPT_CODE).get("bean");
        assertEquals(false, again.isSuccess());
        assertEquals("该收款码已绑定", again.getMsg());
    }

    @Test
    public void scannedCodeMaterialIsUploaded() throws IOException {
        // The scanned material's file path is read from the SharedUtil key pic1, and the upload is
        // stored against the MID with the part name photoUpLoadFile.
        SharedUtil.getInstance(probe).putString("pic1", picture("shop.png"));
        new CapturePresenter(probe).personalPresenter();
        UplodeBandCordImageBean bean = (UplodeBandCordImageBean) probe.await(RequestIndex.UPLODEBANDCARDIMG).get("bean");
        assertEquals("0", bean.getStatus());
        assertEquals("photoUpLoadFile", StandIn.find("uploads", "id", Probe.MID).get("part"));
    }

    @Test
    public void aNewStoreIsOneTheListThenShows() throws IOException {
        // The store photo path is passed directly, and after success a keyword search on the new
        // store's district finds exactly one.
        new OpenNewStorePresenter(probe).addStoreDetail(Probe.MER_ID, "示例便利店东城店", "北京市东城区", "010-60000004", picture("store.png"));
        assertEquals("0", ((OpenNewStoreBean) probe.await(null).get("openNewStoreBean")).getStatus());
        assertFalse(org.robolectric.shadows.ShadowProgressDialog.getLatestDialog().isShowing());
        new ManagerStorePresenter(probe).queryStoreList(0, "东城");
        assertEquals("1", ((StoreManageBean) probe.await(null).get("storeManageBean")).getCount());
    }

    /**
     * Writes a short fixed byte sequence to a file of the given name in the application cache
     * directory and returns its absolute path. A second call with the same name overwrites the
     * file, and try-with-resources closes the stream even when the write fails. It is static and
     * package-private so the other test classes can call it without an instance.
     */
    static String picture(String name) throws IOException {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file.getAbsolutePath();
    }
}
