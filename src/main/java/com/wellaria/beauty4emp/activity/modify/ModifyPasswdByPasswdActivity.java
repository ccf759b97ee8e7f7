/*
 * Changes the password by entering the old one. The toolbar button runs commit, which checks that
 * old, new and confirmation passwords are present and that new and confirmation match, then sends
 * the old and new passwords as hashes and shows the server's message either way. toByCode opens
 * ModifyPasswdByCodeActivity for users who reset the password with a code instead.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByPwdRequest;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByPwdResult;

import net.lanbezo.utils.SecureUtil;

public class ModifyPasswdByPasswdActivity extends TntNavigatorActivity
{
  TextView mTvUser;
  EditText mInputOld;
  EditText mInputNew;
  EditText mInputConfirm;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_passwd_by_passwd);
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

  /**
   * Both code-reset links in the layout call this through the binding class.
   */
  public void toByCode(View v)
  {
    startActivity(new Intent(this, ModifyPasswdByCodeActivity.class));
  }

  private void commit()
  {
    String oPasswd = mInputOld.getText().toString();
    String nPasswd = mInputNew.getText().toString();
    String cPasswd = mInputConfirm.getText().toString();
    // Checks old, new and confirmation in that order; the first empty field shows its message and
    // stops before any request.
    if (TextUtils.isEmpty(oPasswd))
    {
      showMessage(getString(R.string.modify_msg_old));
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
    // Only the new password and its confirmation are compared; the old password is checked by the
    // server.
    if (!nPasswd.equals(cPasswd))
    {
      showMessage(getString(R.string.modify_msg_unmatch));
      return;
    }

    UpdatePasswdByPwdRequest requestParam = new UpdatePasswdByPwdRequest();
    // both passwords are sent as salted MD5 hashes
    requestParam.setPasswd(SecureUtil.md5("<PASSWORD_SALT>" + oPasswd));
    requestParam.setNewPasswd(SecureUtil.md5("<PASSWORD_SALT>" + nPasswd));
    mApiClient.updatePasswdByPwd(requestParam, this, new ResponseListener<UpdatePasswdByPwdResult>()
    {
      @Override public void onSuccess(String message, UpdatePasswdByPwdResult responseResult)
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
