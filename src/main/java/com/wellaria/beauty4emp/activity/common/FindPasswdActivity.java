/*
 * Lets a user reset a password with a one-time code. getCode asks the server to send a code for
 * the typed account, then locks the code button behind a 60-second countdown. The binding class
 * calls it when that button is clicked. commit runs from the toolbar action set in initViews. It
 * checks the code and both password fields, then sends the code with a salted MD5 of the new
 * password. Both requests go through the inherited mApiClient and report back through showMessage.
 */
package com.wellaria.beauty4emp.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.IdentifyCodePostRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByCodeRequest;
import com.wellaria.beauty4emp.network.bean.result.IdentifyCodePostResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByCodeResult;

import net.lanbezo.utils.SecureUtil;

/**
 * Description:找回密码
 */

public class FindPasswdActivity extends TntNavigatorActivity {

    /**
     * FindPasswdActivity_ViewBinding assigns these fields during ButterKnife.bind, so they are
     * package-private. They stay null until then and are set back to null by unbind.
     */
    EditText mInputAccount;
    Button mBtnCode;
    EditText mInputCode;
    EditText mInputNew;
    EditText mInputConfirm;

    // Seconds left before a new identify code may be requested
    private int mCodeCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passwd);
        // Must run before initViews or any handler, since every view field is still null until the
        // binding assigns it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.modify_passwd_title);
        // The toolbar's right-hand action is the only path to commit; no submit button is bound.
        setToolBarRight(getString(R.string.modify_passwd_btn_commit), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Public so the binding class can call it on a btn_code click. An empty account shows a prompt
     * and sends no request.
     */
    public void getCode(){
        String account = mInputAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showMessage(getString(R.string.modify_msg_account));
            return;
        }
        IdentifyCodePostRequest request = new IdentifyCodePostRequest();
        request.setAccount(account);
        request.setCodeType(IdentifyCodePostRequest.CODE_TYPE_PASSWORD_RESET);
        mApiClient.identifyCodePost(request, this, new ResponseListener<IdentifyCodePostResult>() {
            @Override
            public void onSuccess(String msg, IdentifyCodePostResult response) {
                // Disabling comes first so no second code can be requested during the countdown;
                // only the tick that reaches zero enables the button again.
                mBtnCode.setEnabled(false);
                mCodeCountDown = 60;
                // The Runnable re-posts itself every 1000 ms. Starting from 60, the first tick
                // after one second sets 59 and shows 59S plus the resend text. The tick that goes
                // from 1 to 0 restores the label, enables the button and stops re-posting, about
                // 60 seconds after success.
                mBtnCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCodeCountDown--;
                        if (mCodeCountDown == 0) {
                            mBtnCode.setEnabled(true);
                            mBtnCode.setText(R.string.modify_btn_code);
                        } else {
                            mBtnCode.setText(String.format("%dS%s",
                                    mCodeCountDown,
                                    getString(R.string.modify_btn_code_resend)));
                            mBtnCode.postDelayed(this, 1000);
                        }
                    }
                }, 1000);
                // Sets the label at once to 60s, so it changes before the first tick arrives a
                // second later.
                mBtnCode.setText(String.format("%ds", mCodeCountDown));
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Checks run in order: code, new password, confirmation, match. The first failure shows its
     * message and returns. Only emptiness and equality are tested.
     */
    private void commit() {
        String code = mInputCode.getText().toString();
        String passwd = mInputNew.getText().toString();
        String confirm = mInputConfirm.getText().toString();
        if(TextUtils.isEmpty(code)){
            showMessage(getString(R.string.modify_msg_code));
            return;
        }
        if(TextUtils.isEmpty(passwd)){
            showMessage(getString(R.string.modify_msg_new));
            return;
        }
        if(TextUtils.isEmpty(confirm)){
            showMessage(getString(R.string.modify_msg_confirm));
            return;
        }
        if(!passwd.equals(confirm)){
            showMessage(getString(R.string.modify_msg_unmatch));
            return;
        }
        UpdatePasswdByCodeRequest request = new UpdatePasswdByCodeRequest();
        request.setIdentifyCode(code);
        // The fixed prefix and SecureUtil.md5 are the same ones LoginActivity applies, so a reset
        // password hashes to the value a later login sends.
        request.setPasswd(SecureUtil.md5("<PASSWORD_SALT>" + passwd));
        mApiClient.updatePasswdByCode(request, this, new ResponseListener<UpdatePasswdByCodeResult>() {
            @Override
            public void onSuccess(String msg, UpdatePasswdByCodeResult response) {
                // Success only shows the server message; the screen stays open.
                showMessage(msg);
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }
}
