/*
 * Resets the password with a code sent to the employee's phone. getCode, wired to the code button
 * by the binding class, asks the server for a reset code and, on success, disables the button for
 * a 60 second countdown. The toolbar button runs commit, which checks that code, new password and
 * confirmation are present and match, hashes the new password and sends it with the code. The
 * server's message is shown whether the request succeeds or fails.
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
import com.wellaria.beauty4emp.network.bean.request.IdentifyCodePostRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByCodeRequest;
import com.wellaria.beauty4emp.network.bean.result.IdentifyCodePostResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByCodeResult;

import net.lanbezo.utils.SecureUtil;

public class ModifyPasswdByCodeActivity extends TntNavigatorActivity
{
  TextView mTvUser;
  Button mBtnCode;
  EditText mInputCode;
  EditText mInputNew;
  EditText mInputConfirm;

  /**
   * Seconds left before the code button is enabled again; it is changed only by the countdown
   * runnable posted on mBtnCode.
   */
  private int mCodeCountDown;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_passwd_by_code);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews()
  {
    setTitle(R.string.modify_passwd_title);
    setToolBarRight(getString(R.string.modify_passwd_btn_commit), new View.OnClickListener()
    {
      @Override public void onClick(View v)
      {
        commit();
      }
    });
    mTvUser.setText(mDataModel.getEmployeeInfo().getAccount());
  }

  public void getCode()
  {
    // The code goes to the cached phone number, not to the account shown in mTvUser; without a
    // phone no request is made.
    String phone = mDataModel.getEmployeeInfo().getPhone();
    if (TextUtils.isEmpty(phone))
    {
      showMessage(getString(R.string.modify_msg_account));
      return;
    }
    IdentifyCodePostRequest requestParam = new IdentifyCodePostRequest();
    requestParam.setAccount(phone);
    requestParam.setCodeType(IdentifyCodePostRequest.CODE_TYPE_PASSWORD_RESET);
    mApiClient.identifyCodePost(requestParam, this, new ResponseListener<IdentifyCodePostResult>()
    {
      @Override public void onSuccess(String message, IdentifyCodePostResult responseResult)
      {
        // disable the button and count down once per second before a new code may be requested
        mBtnCode.setEnabled(false);
        mCodeCountDown = 60;
        // The runnable reposts itself every second: from 60 it shows 59, 58 and so on, and when it
        // reaches 0 it stops reposting, enables the button and restores its label, so the button
        // stays disabled for 60 seconds.
        mBtnCode.postDelayed(new Runnable()
        {
          @Override public void run()
          {
            mCodeCountDown--;
            if (0 == mCodeCountDown)
            {
              mBtnCode.setEnabled(true);
              mBtnCode.setText(R.string.modify_btn_code);
            }
            else
            {
              mBtnCode.setText(String.format("%dS%s", mCodeCountDown,
                  getString(R.string.modify_btn_code_resend)));
              mBtnCode.postDelayed(this, 1000);
            }
          }
        }, 1000);
        // Shows "60s" at once, before the first tick a second later.
        mBtnCode.setText(String.format("%ds", mCodeCountDown));
      }

      @Override public void onFail(String message)
      {
        showMessage(message);
      }
    });
  }

  private void commit()
  {
    String code = mInputCode.getText().toString();
    String nPasswd = mInputNew.getText().toString();
    String cPasswd = mInputConfirm.getText().toString();
    if (TextUtils.isEmpty(code))
    {
      showMessage(getString(R.string.modify_msg_code));
      return;
    }
    if (TextUtils.isEmpty(nPasswd))
    {
      showMessage(getString(R.string.modify_msg_new));
      return;
    }
    if (TextUtils.isEmpty(cPasswd))
    {
      showMessage(getString(R.string.modify_msg_confirm));
      return;
    }
    // The comparison is exact and case-sensitive and only runs once all three fields are filled.
    if (!nPasswd.equals(cPasswd))
    {
      showMessage(getString(R.string.modify_msg_unmatch));
      return;
    }

    UpdatePasswdByCodeRequest requestParam = new UpdatePasswdByCodeRequest();
    // The request carries only the code and the hashed new password, not the account.
    requestParam.setIdentifyCode(code);
    // the password is sent as a salted MD5 hash
    requestParam.setPasswd(SecureUtil.md5("<PASSWORD_SALT>" + nPasswd));
    mApiClient.updatePasswdByCode(requestParam, this, new ResponseListener<UpdatePasswdByCodeResult>()
    {
      @Override public void onSuccess(String message, UpdatePasswdByCodeResult responseResult)
      {
        showMessage(message);
      }

      @Override public void onFail(String message)
      {
        showMessage(message);
      }
    });
  }
}
