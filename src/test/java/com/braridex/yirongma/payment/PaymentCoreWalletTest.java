/*
 * Checks the wallet, withdrawal and bank-card presenters against StandIn's wallet and card data.
 * Each result is read from probe.await under the presenter's request index, and the stored balance
 * or records are then looked up in StandIn to confirm the change. Bodies set with
 * StandIn.nextReply for a request path drive the failure branches, and the next call to that path
 * gets the usual answer again. The balance checks in three tests each assume the wallet starts at
 * 1520.35.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braridex.data.bean.AllBankBean;
import com.braridex.data.bean.BankInfoBean;
import com.braridex.data.bean.ChooseBankCardBean;
import com.braridex.data.bean.MyBalanceBean;
import com.braridex.data.bean.TiXianNewRecordBean;
import com.braridex.data.bean.TiXianRecordBean;
import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.presenter.AddBankCardPresenter;
import com.braridex.yirongma.payment.presenter.BankCardChangeRecordPresenter;
import com.braridex.yirongma.payment.presenter.BankCardInfoPresenter;
import com.braridex.yirongma.payment.presenter.ChooseBankCardPresenter;
import com.braridex.yirongma.payment.presenter.ModifyCardMessagePresenter;
import com.braridex.yirongma.payment.presenter.MyBalancePresenter;
import com.braridex.yirongma.payment.presenter.MyWalletPresenter;
import com.braridex.yirongma.payment.presenter.QueryAllBankNamePresenter;
import com.braridex.yirongma.payment.presenter.TiXianNewPresenter;
import com.braridex.yirongma.payment.presenter.TiXianPresenter;
import com.braridex.yirongma.payment.presenter.TiXianRecordPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Wallet, withdrawals and bank cards.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCoreWalletTest {

    /**
     * This account number is used for withdrawals and lookups, and StandIn reports it as a debit
     * card.
     */
    private static final String CARD = "6222020200001234567";
    private Probe probe;

    @Before
    public void setUp() {
        probe = Probe.open();
    }

    @Test
    public void walletBalanceOldAndNew() {
        MyWalletPresenter presenter = new MyWalletPresenter(probe);
        // balance comes back as a Double, while minCash and the newer query's money are strings.
        presenter.getBalance(Probe.MER_ID);
        Map balance = probe.await(RequestIndex.WALLET_BALANCE);
        assertEquals(1520.35, (Double) balance.get("balance"), 0.001);
        assertEquals("10.00", balance.get("minCash"));
        presenter.queryBalance();
        assertEquals("200.00", probe.await(RequestIndex.WALLET_NEW_BALANCE).get("money"));
        // an unknown merchant: the view still hears back, without data
        presenter.getBalance("M99999");
        assertNull(probe.await(RequestIndex.WALLET_BALANCE));
    }

    @Test
    public void withdrawalsLowerTheBalanceAndAreListed() {
        // Withdrawing 100.00 from 1520.35 leaves 1420.35 in the stored wallet.
        new TiXianPresenter(probe).tiXian(Probe.MER_ID, Probe.MID, "中国工商银行", CARD, "张示例", "102100000001", "100.00");
        assertEquals("提现申请已提交", probe.await(RequestIndex.TIXIAN).get("msg"));
        assertEquals("1420.35", StandIn.find("wallets", "merId", Probe.MER_ID).get("balance"));

        TiXianNewPresenter presenter = new TiXianNewPresenter(probe);
        // 99999.00 is more than the balance and only raises a toast; 20.00 then goes through,
        // returns nothing to await, and brings 1420.35 down to 1400.35.
        presenter.tiXianNew(Probe.MID, "99999.00", "张示例", CARD, "102100000001", "支行");
        StandIn.toast("提现金额超过可提现余额");
        presenter.tiXianNew(Probe.MID, "20.00", "张示例", CARD, "102100000001", "支行");
        assertNull(probe.await(RequestIndex.TIXIAN_NEW));
        assertEquals("1400.35", StandIn.find("wallets", "merId", Probe.MER_ID).get("balance"));

        TiXianRecordPresenter records = new TiXianRecordPresenter(probe);
        // The old record list has four entries, with the 20.00 withdrawal just made first.
        records.getTiXianRecord(Probe.MER_ID);
        TiXianRecordBean old = (TiXianRecordBean) probe.await(RequestIndex.TIXIAN_RECORD).get("data");
        assertEquals(4, old.getData().size());
        assertEquals("20.00", old.getData().get(0).cashAmt);
        // The newer record query asks for page 2 with "3" and gets one entry, 300.00, whose field
        // is the upper-case CASHAMT.
        records.getTiXianNewRecord(Probe.MID, 2, "3", "", "", true);
        TiXianNewRecordBean page2 = (TiXianNewRecordBean) probe.await(RequestIndex.TIXIAN_NEW_RECODE).get("data");
        assertEquals(1, page2.obj.size());
        assertEquals("300.00", page2.obj.get(0).CASHAMT);
    }

    @Test
    public void balanceWithdrawalFromTheBalanceScreensPresenter() {
        // Withdrawing the whole 1520.35 leaves 0.00, and the reply bean carries an info object.
        new MyBalancePresenter(probe).balanceDrawOut(new FormBody.Builder().add("mid", Probe.MID)
                .add("bankAccNo", CARD).add("money", "1520.35").build());
        Map reply = probe.await(RequestIndex.QUERY_WALLET_ASSET);
        assertEquals(true, reply.get("success"));
        assertEquals("0.00", StandIn.find("wallets", "merId", Probe.MER_ID).get("balance"));
        assertNotNull(((MyBalanceBean) reply.get("bean")).getObj().getInfo());
    }

    @Test
    public void cardLookupsByNumber() {
        // Lookups by card number return the issuer and the card type: the account card is debit
        // and 6225880000000001 is credit.
        new TiXianNewPresenter(probe).queryBankCardInfo(CARD);
        Map issuer = probe.await(RequestIndex.GET_BANKCARD_DETAIL);
        assertEquals("中国工商银行", issuer.get("paymentBank"));
        assertEquals("借记卡", issuer.get("cardType"));

        new ModifyCardMessagePresenter(probe).querBankName("6225880000000001");
        assertEquals("信用卡", probe.await(RequestIndex.GET_BANKCARD_DETAIL).get("cardType"));

        // getBank on a third number has only its status checked.
        new AddBankCardPresenter(probe).getBank("6217000010000000009");
        assertEquals("0", ((BankInfoBean) probe.await(RequestIndex.GETBANK).get("bean")).getStatus());

        // the card-number lookup now reaches the stand-in, and its account comes back
        new BankCardInfoPresenter(probe).queryBankInfoDetail(CARD);
        Map account = probe.await(RequestIndex.GET_USER_MESSAGE);
        assertEquals("张示例", account.get("bankAccName"));
        assertEquals("110101198001010011", account.get("legalNum"));
        // a lookup that finds no account: the flag alone
        StandIn.nextReply("/JHAdminConsole/bankCard/queryBankName.do", "{\"success\":false,\"msg\":\"查询失败\"}");
        new BankCardInfoPresenter(probe).queryBankInfoDetail(CARD);
        assertEquals(false, probe.await(RequestIndex.GET_USER_MESSAGE).get("success"));
    }

    @Test
    public void settlementCardStatusChangesAndLogin() throws Exception {
        BankCardInfoPresenter info = new BankCardInfoPresenter(probe);
        // Approval status for the mid is Y with the account number, and login on the same
        // presenter reports success true.
        info.bankCardApproveStatus(new FormBody.Builder().add("mid", Probe.MID).build());
        Map status = probe.await(RequestIndex.BANK_CARD_APPROVE_STATUS);
        assertEquals("Y", status.get("approvestatus"));
        assertEquals(CARD, status.get("bankNumber"));
        info.login();
        assertEquals(true, probe.await(RequestIndex.BAODAN_LOGIN).get("success"));

        new TiXianNewPresenter(probe).queryBankCardStatus();
        assertEquals("张示例", probe.await(RequestIndex.BANK_CARD_APPROVE_STATUS).get("bankAccName"));
        // an empty reply and a refusal without obj close the loading and show nothing
        StandIn.nextReply("/JHAdminConsole/bankCard/bankCardApproveStatus.do", "");
        new TiXianNewPresenter(probe).queryBankCardStatus();
        StandIn.waitFor("the loading to close", () -> !org.robolectric.shadows.ShadowProgressDialog.getLatestDialog().isShowing());
        assertTrue(probe.nothingShown());

        BankCardChangeRecordPresenter records = new BankCardChangeRecordPresenter(probe);
        // The refusal is served once: the first getApproveMessage shows its msg, and the second
        // returns the one stored change record.
        StandIn.nextReply("/JHAdminConsole/bankCard/getBankCardApproveMessage.do", "{\"success\":false,\"msg\":\"没有记录\"}");
        records.getApproveMessage(new FormBody.Builder().add("mid", Probe.MID).build());
        assertEquals("没有记录", probe.await(RequestIndex.GET_APPROVE_MESSAGE).get("msg"));
        records.getApproveMessage(new FormBody.Builder().add("mid", Probe.MID).build());
        assertEquals(1, ((List) probe.await(RequestIndex.GET_APPROVE_MESSAGE).get("mLists")).size());

        // The card-face picture is read from SharedUtil's bankCardFaceFile key, and a successful
        // commit adds a second change record.
        SharedUtil.getInstance(probe).putString("bankCardFaceFile", PaymentCoreStoresTest.picture("card.png"));
        Map<String, String> form = new HashMap<>();
        form.put("mid", Probe.MID);
        form.put("bankAccNo", "6217000010000000009");
        new ModifyCardMessagePresenter(probe).commitModifyData(form);
        assertEquals(true, probe.await(RequestIndex.COMMIT_MODIFY_BANKCARD).get("success"));
        records.getApproveMessage(new FormBody.Builder().add("mid", Probe.MID).build());
        assertEquals(2, ((List) probe.await(RequestIndex.GET_APPROVE_MESSAGE).get("mLists")).size());
    }

    @Test
    public void addedCardIsAmongTheMerchantsCards() {
        // After the credit card is added the merchant has two cards, with the new one second.
        new AddBankCardPresenter(probe).addBankCard(Probe.MER_ID, Probe.MID, "招商银行", "6225880000000001", "张示例", "308584000013");
        assertEquals("添加成功", probe.await(RequestIndex.ADD_BANK_CARD).get("msg"));
        new ChooseBankCardPresenter(probe).getBankList(Probe.MER_ID);
        ChooseBankCardBean cards = (ChooseBankCardBean) probe.await(RequestIndex.CHOOSE_BANK_CARD).get("data");
        assertEquals(2, cards.getData().size());
        assertEquals("信用卡", cards.getData().get(1).cardType);
        // the same card twice: only the server's message
        new AddBankCardPresenter(probe).addBankCard(Probe.MER_ID, Probe.MID, "招商银行", "6225880000000001", "张示例", "308584000013");
        // The duplicate gives only the toast, and probe.nothingShown confirms that no result
        // reached the view.
        StandIn.toast("该卡已添加");
        assertTrue(probe.nothingShown());
    }

    @Test
    public void allBankNames() {
        QueryAllBankNamePresenter presenter = new QueryAllBankNamePresenter(probe);
        presenter.querAllBankName();
        // The older query lists five bank names, and getAllBankName1 returns an AllBankBean that
        // is checked only by its status.
        assertEquals(5, ((List) probe.await(null).get("list")).size());
        presenter.getAllBankName1();
        assertEquals("0", ((AllBankBean) probe.await(RequestIndex.GET_ALL_BANK).get("dataBean")).getStatus());
    }
}
