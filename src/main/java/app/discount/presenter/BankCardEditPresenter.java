/*
 * Presenter for the bank card form that picks a repository from the launching intent, sends a
 * verification code to the typed phone and submits the card as an update or as a new card.
 * createModel reads the intent through view, so the view must be attached before it runs, and it
 * also stores the card being edited in bankCard. The save and update callbacks report back through
 * presenter.view, and onTick feeds the code countdown to the view.
 */
package app.discount.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.CountDownHelper;
import app.contract.BankCardContract;
import app.core.Dismissible;
import contract.AccountContract;
import app.discount.api.AccountRepository;
import app.discount.api.ShopRepository;
import app.discount.api.UserProfileService;
import app.util.StringUtils;
import com.module.discount.data.bean.BankCard;
import mvp.BaseMvpPresenter;
import com.module.discount.R;

/**
 * 银行卡的Presenter
 *
 */
public class BankCardEditPresenter extends BaseMvpPresenter<AccountContract,
    BankCardContract.BankCardView> implements BankCardContract.BankCardPresenter, CountDownHelper.OnCountDownProgressListener {

    /**
     * Created in onCreate and cancelled in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    public CountDownHelper count;
    /**
     * The card passed in the intent. Null means the form adds a new card, and non-null means
     * submitBind updates this card by its id.
     */
    public BankCard bankCard;

    @NonNull
    @Override
    public AccountContract createModel() {
        Intent intent = view.getIntent();
        bankCard = intent.getParcelableExtra("INTENT_BANK_CARD");

        // A missing extra counts as 11 and gives ShopRepository. A value of 12 gives
        // AccountRepository, and any other value gives UserProfileService.
        int fromWhere = intent.getIntExtra("INTENT_FROM_WHERE", 11);
        if (fromWhere == 11) {
            return new ShopRepository();
        }

        if (fromWhere == 12) {
            return new AccountRepository();
        }

        return new UserProfileService();
    }

    @Override
    public void onCreate() {
        // 用来控制验证码获取的倒计时
        count = new CountDownHelper();
        count.setOnCountDownProgressListener(this);
    }

    @Override
    public void onDestroy() {
        // 释放掉验证码倒数
        count.cancel();
    }

    @Override
    public void onStart() {
        // 显示银行卡的信息
        if (bankCard != null) {
            view.showCard(bankCard);
        }
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        // The remaining seconds are narrowed to int for the view.
        view.showStatus((int) secondsUntilFinished);
    }

    @Override
    public void sendCode() {
        String phone = view.getPhone();
        // The code is sent to the typed phone. An empty phone stops here with a hint, before any
        // loading indicator opens.
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.prompt_mobile_empty);
            return;
        }

        Dismissible dismiss = view.showLoading(R.string.verify_code_waiting);
        model.getAccountDetail(phone, new UpdateResultObserver(this, dismiss));
    }

    @Override
    public void submitBind() {
        String cardNumber = view.getCardNumber();
        String bankName = view.getBankName();
        String cardName = view.getHolderName();
        String cardId = view.getCardId();
        String phone = view.getPhone();

        // All five fields must be non-empty by StringUtils.isEmpty. One blank field blocks both
        // the update path and the add path.
        boolean hasEmpty = isEmpty(cardNumber) || isEmpty(bankName) || isEmpty(cardName) ||
            isEmpty(cardId) || isEmpty(phone);
        if (hasEmpty) {
            // 有信息为空，不予提交
            view.showToast(R.string.full_data_hint);
            return;
        }

        // The stored card's id becomes updateBankCard's cardId, and the form's card id value is
        // passed on as idCardNumber, so the names shift between the two methods.
        if (bankCard != null) {
            // 更新银行卡
            updateBankCard(bankCard.getId(), cardNumber, bankName,
                cardName, cardId, phone);
        } else {
            // 添加银行卡
            addBankCard(cardNumber, bankName, cardName, cardId, phone);

        }
    }

    /**
     * 判断内容是否为空
     */
    private boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    /**
     * 更新银行卡
     */
    private void updateBankCard(String cardId, String cardNumber, String bankName,
                                String cardName, String idCardNumber, String phoneNumber) {
        Dismissible dismiss = view.showLoading();

        // The cast needs model to be a UserProfileService, which createModel returns only when
        // INTENT_FROM_WHERE is neither 11 nor 12.
        UserProfileService service = (UserProfileService) model;
        service.saveDetailedInfo(cardId, cardNumber, bankName, cardName, idCardNumber, phoneNumber,
            new BankCardUpdateCallback(this, dismiss));
    }

    /**
     * 添加银行卡
     */
    private void addBankCard(String cardNumber, String bankName, String cardName,
                             String cardId, String phone) {
        Dismissible dismiss = view.showLoading();
        // Adding goes through whichever repository createModel chose, and BankCardSaveCallback
        // reports the result.
        model.submitWithdrawAccount(cardNumber, bankName, cardName, cardId, phone,
            new BankCardSaveCallback(this, dismiss));
    }
}
