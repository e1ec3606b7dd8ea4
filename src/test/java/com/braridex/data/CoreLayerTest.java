/*
 * Robolectric tests of data- and domain-layer rules. They check that a transaction row serializes
 * without its outer bean, that the POS update JSON pads stored counters to six digits, and that
 * DerateMerchantBalanceUseCase sends its form as a derate form and not as a merchant form.
 */
package com.braridex.data;

import static org.junit.Assert.assertEquals;

import com.braridex.data.bean.HistoryTransactionInfoBean;
import com.braridex.data.utils.CommentMethod;
import com.braridex.data.utils.Constants;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedUtil;
import com.braridex.domain.usecase.DerateMerchantBalanceUseCase;
import com.braridex.yirongma.StandIn;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data and domain layers' own rules: rows that travel between screens, the POS update request
 * and where a use case sends its form.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    @Test
    public void aTransactionRowSerializesAlone() throws Exception {
        // The row is built with no enclosing instance, so TransactionInfo is a static nested
        // class; writeObject throws NotSerializableException if the row or any non-transient field
        // it holds cannot be serialized, which fails the test.
        HistoryTransactionInfoBean.Data.TransactionInfo row = new HistoryTransactionInfoBean.Data.TransactionInfo();
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(row);
    }

    @Test
    public void thePosUpdateRequestPadsTheStoredNumbers() throws Exception {
        SharedUtil prefs = SharedUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString(Constants.MID, "864100000000001");
        // The counters are stored unpadded, so the assertions below can only pass if
        // packageUpdatePosInfo adds the padding.
        prefs.putString(Constants.BATCH_NO, "12");
        prefs.putString(Constants.TRANS_FLOW_NO, "345");
        prefs.putString(Constants.INV_NUM, "7");
        JSONObject json = CommentMethod.packageUpdatePosInfo(RuntimeEnvironment.getApplication());
        // Each counter comes back left-padded with zeros to six characters: 12 becomes 000012, 345
        // becomes 000345 and 7 becomes 000007.
        assertEquals("000012", json.getString(Constants.BATCH_NO));
        assertEquals("000345", json.getString("transFlowNo"));
        assertEquals("000007", json.getString("invNum"));
    }

    @Test
    public void aDerateMerchantIsSentAsADerateForm() {
        StandIn.fresh();
        Map<String, String> form = new HashMap<>();
        form.put("rname", "减免商户");
        form.put("contactPhone", "13800000009");
        new DerateMerchantBalanceUseCase(RuntimeEnvironment.getApplication())
                .setParamsPartMM(form, null).execute(RequestIndex.DERATE_MERCHANT);
        // The assertions read the recorded forms only after waitFor reports that derateForms has
        // an entry.
        StandIn.waitFor("the derate form", () -> !StandIn.data("derateForms").isEmpty());
        assertEquals("减免商户", StandIn.data("derateForms").get(0).get("rname"));
        // An empty merchantForms shows the form went only to the derate path.
        assertEquals(0, StandIn.data("merchantForms").size());
    }
}
