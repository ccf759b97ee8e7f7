/*
 * Lets an employee change the phone number on their account in two server calls: first request a
 * verification code, then submit the new number together with that code. ButterKnife fills the
 * view fields through the generated binding class, which also wires the code button to getCode,
 * while the toolbar's right button runs commit. getCode asks for a code for the phone already
 * stored in the shared employee info and, on success, runs a 60-second countdown on the button.
 * commit sends the typed number and code, and only after the server accepts them does it update
 * the stored phone, return RESULT_OK and close.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.EmployeeUpdatePhoneRequest;
import com.wellaria.beauty4emp.network.bean.request.IdentifyCodePostRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeUpdatePhoneResult;
import com.wellaria.beauty4emp.network.bean.result.IdentifyCodePostResult;

public class ModifyPhoneActivity extends TntNavigatorActivity {
    TextView mTvUser;
    EditText mInputPhone;
    Button mBtnCode;
    EditText mInputCode;

    /**
     * Seconds left before the code button is enabled again; set to 60 when a code request succeeds
     * and decremented once per second by the posted Runnable.
     */
    private int mCodeCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Must follow setContentView so the generated binding can find the views in the inflated
        // layout; initViews then relies on mTvUser being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.modify_phone_title);
        setToolBarRight(getString(R.string.modify_phone_btn_commit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        // Shows the current employee's account from the shared data model; the phone inputs start
        // empty.
        mTvUser.setText(mDataModel.getEmployeeInfo().getAccount());
    }

    /**
     * Public because the generated binding's click listener calls it. The code goes to the phone
     * already stored for the employee, not to the text in mInputPhone; an empty stored phone shows
     * a message and sends no request.
     */
    public void getCode() {
        String phone = mDataModel.getEmployeeInfo().getPhone();
        if(TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.modify_msg_phone));
            return;
        }
        IdentifyCodePostRequest identifyCodePostRequest = new IdentifyCodePostRequest();
        identifyCodePostRequest.setAccount(phone);
        identifyCodePostRequest.setCodeType(IdentifyCodePostRequest.CODE_TYPE_PHONE_MODIFY);
        mApiClient.identifyCodePost(identifyCodePostRequest, this, new ResponseListener<IdentifyCodePostResult>() {
            @Override
            public void onSuccess(String message, IdentifyCodePostResult result) {
                // Disabling the button blocks a second code request while the countdown runs.
                mBtnCode.setEnabled(false);
                mCodeCountDown = 60;
                // Self-reposting tick that decrements once per run and posts itself again until
                // zero. Trace: it starts at 60 showing 60s; after one second it is 59 and shows 59
                // with the resend text; on the 60th tick it reaches 0, and the button is enabled
                // and gets its original label back.
                mBtnCode.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        mCodeCountDown--;
                        if(mCodeCountDown == 0) {
                            mBtnCode.setEnabled(true);
                            mBtnCode.setText(R.string.modify_btn_code);
                        } else {
                            mBtnCode.setText(String.format("%dS%s", mCodeCountDown, getString(R.string.modify_btn_code_resend)));
                            mBtnCode.postDelayed(this, 1000);
                        }
                    }
                }, 1000);
                // Runs at once, before the first tick, so the full 60 is visible immediately.
                mBtnCode.setText(String.format("%ds", mCodeCountDown));
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Both fields must be non-empty; the phone check comes first, so with both empty only the
     * phone message is shown.
     */
    private void commit() {
        // Final so the success callback can write it into the employee info.
        final String phone = mInputPhone.getText().toString();
        String code = mInputCode.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.modify_msg_phone));
            return;
        }
        if(TextUtils.isEmpty(code)) {
            showMessage(getString(R.string.modify_msg_code));
            return;
        }
        EmployeeUpdatePhoneRequest employeeUpdatePhoneRequest = new EmployeeUpdatePhoneRequest();
        employeeUpdatePhoneRequest.setPhone(phone);
        employeeUpdatePhoneRequest.setIdentifyCode(code);
        mApiClient.employeeUpdatePhone(employeeUpdatePhoneRequest, this, new ResponseListener<EmployeeUpdatePhoneResult>() {
            @Override
            public void onSuccess(String message, EmployeeUpdatePhoneResult result) {
                // The local employee info changes only after the server accepts the update, so a
                // failure leaves the old phone in place.
                mDataModel.getEmployeeInfo().setPhone(phone);
                // RESULT_OK tells the calling screen that the phone was changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }
}
