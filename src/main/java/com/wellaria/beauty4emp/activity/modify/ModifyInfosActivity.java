/*
 * Lets the employee edit their profile: avatar, nickname, sex, phone, price and introduction.
 * onCreate binds the views, takes the profile request object and the sex code list from
 * mDataModel, then fills the fields from that object. The avatar picker and the sex dialog only
 * record the choice in mAvatarPath and mCodeSex; nothing is sent until the toolbar button runs
 * doCommit. doCommit validates the inputs, writes them into mEmployeePut, uploads a newly picked
 * avatar first and then calls employeePut, which on success stores the object in the cached
 * employee info and posts EventEmployeeInfosChanged. The phone row opens ModifyPhoneActivity, and
 * the shown number is read again when that screen returns RESULT_OK.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.event.EventEmployeeInfosChanged;
import com.wellaria.beauty4emp.global.CommonAction;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Code;
import com.wellaria.beauty4emp.network.bean.request.EmployeePutRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeePutResult;
import com.wellaria.beauty4emp.ossali.OssClient;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lanbezo.utils.UiUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfosActivity extends TntNavigatorActivity
{
  /**
   * Passed to startActivityForResult in toModifyPhone and matched in onActivityResult to recognise
   * the phone screen's result.
   */
  private static final int REQUEST_CODE_MODIFY_PHONE = 888;

  /**
   * Profile object from the cached employee info; doCommit writes the edits into it, employeePut
   * sends it, and on success it is stored back in the cache.
   */
  private EmployeePutRequest mEmployeePut;

  private List<Code> mCodeSexs;
  /**
   * Stays null until a sex is picked in the dialog; while null, doCommit keeps the sex value
   * already in mEmployeePut.
   */
  private Code mCodeSex;

  /**
   * Path of the avatar file to upload, either the picked photo or a compressed copy in the cache
   * directory; while empty, doCommit sends the profile without an upload.
   */
  private String mAvatarPath;
  SimpleDraweeView mIvAvatar;
  EditText mInputNick;
  TextView mTvSex;
  TextView mTvPhone;
  EditText mInputPrice;
  EditText mInputIntro;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_infos);
    // Must run after setContentView so the views exist, and before initViews, which writes into
    // them.
    ButterKnife.bind(this);
    initDatas();
    initViews();
  }

  private void initDatas()
  {
    mEmployeePut = mDataModel.getEmployeeInfo().getEmployeePut();
    mCodeSexs = mDataModel.getCodesByKindId(DataModel.CODE_KIND_SEX);
  }

  private void initViews()
  {
    setTitle(R.string.modify_infos_title);
    setToolBarRight(getString(R.string.modify_infos_btn_commit), new View.OnClickListener()
    {
      @Override public void onClick(View v)
      {
        doCommit();
      }
    });

    // Without a profile object the fields stay empty, but the commit button above is already in
    // place.
    if (null == mEmployeePut)
      return;

    if (null != mEmployeePut.getPhoto())
      mIvAvatar.setImageURI(mEmployeePut.getPhoto());

    mInputNick.setText(mEmployeePut.getNickName());

    mTvSex.setText(mDataModel.getCodeName(DataModel.CODE_KIND_SEX, mEmployeePut.getSex()));

    mTvPhone.setText(mDataModel.getEmployeeInfo().getPhone());

    // "%.0f" rounds the price to a whole number with half-up rounding, so 128.6 shows as "129",
    // which doCommit's Integer.parseInt can read back.
    mInputPrice.setText(String.format("%.0f", mEmployeePut.getPrice()));

    mInputIntro.setText(mEmployeePut.getIntroduction());
  }

  public void modifyAvatar()
  {
    CommonAction.showAvatarPickerDialog(this, new GalleryFinal.OnHanlderResultCallback()
        {
          @Override public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList)
          {
            // Only the first picked photo is used.
            mAvatarPath = resultList.get(0).getPhotoPath();

            // images larger than 500 KB are compressed into a new file in the cache before upload,
            // so the picked photo itself stays as it was
            if (CommonAction.getFileSizeByKB(resultList.get(0).getPhotoPath()) > 500)
            {
              // The timestamp in the name makes each compression write a new file in the cache
              // directory.
              mAvatarPath = new File(getCacheDir(), System.currentTimeMillis() + ".jpg").getPath();
              CommonAction.compressImage(resultList.get(0).getPhotoPath(),
                  mAvatarPath, 100, 100);
            }
            else
              mAvatarPath = resultList.get(0).getPhotoPath();

            // Shows the chosen file in the avatar view, scaled to a 55 dp square.
            CommonAction.resizeImage(mIvAvatar, Uri.fromFile(new File(mAvatarPath)),
                UiUtil.dip2px(ModifyInfosActivity.this, 55),
                UiUtil.dip2px(ModifyInfosActivity.this, 55));
          }

          @Override public void onHanlderFailure(int requestCode, String errorMsg)
          {
            showMessage(errorMsg);
          }
        });
  }

  public void modifySex()
  {
    if (null == mCodeSexs)
      return;
    // Names are added in the same order as mCodeSexs, so a dialog position indexes straight back
    // into that list.
    List<String> names = new ArrayList<>(mCodeSexs.size());
    for (Code sexCode : mCodeSexs)
    {
      names.add(sexCode.getName());
    }
    DialogPlus.newDialog(this)
        .setAdapter(new ArrayAdapter<String>(this, R.layout.simple_list_item_1, R.id.text, names))
        .setGravity(Gravity.CENTER)
        .setCancelable(true)
        .setOnItemClickListener(new OnItemClickListener()
        {
          @Override public void onItemClick(DialogPlus dialog, Object item, View view, int position)
          {
            mCodeSex = mCodeSexs.get(position);
            mTvSex.setText(mCodeSex.getName());
            dialog.dismiss();
          }
        })
        .create().show();
  }

  public void toModifyPhone()
  {
    startActivityForResult(new Intent(this, ModifyPhoneActivity.class), REQUEST_CODE_MODIFY_PHONE);
  }

  /**
   * Checks nickname, price and introduction in that order; the first failure shows a message and
   * returns before mEmployeePut is changed. The price must be a whole int: "120" passes, while
   * "12.5" or a value above 2147483647 makes Integer.parseInt fail.
   */
  private void doCommit()
  {
    String nickName = mInputNick.getText().toString();
    String price = mInputPrice.getText().toString();
    String intro = mInputIntro.getText().toString();
    if (TextUtils.isEmpty(nickName))
    {
      showMessage(getString(R.string.modify_infos_msg_nick));
      return;
    }
    if (TextUtils.isEmpty(price))
    {
      showMessage(getString(R.string.modify_infos_msg_price));
      return;
    }
    int priceVal;
    try
    {
      priceVal = Integer.parseInt(price);
    }
    catch (NumberFormatException nfe)
    {
      showMessage(getString(R.string.modify_infos_msg_price));
      return;
    }
    if (TextUtils.isEmpty(intro))
    {
      showMessage(getString(R.string.modify_infos_msg_intro));
      return;
    }

    mEmployeePut.setNickName(nickName);

    if (null != mCodeSex)
      mEmployeePut.setSex(mCodeSex.getCodeValue());

    mEmployeePut.setPrice(priceVal);

    mEmployeePut.setIntroduction(intro);

    // a newly picked avatar is uploaded first, then its key is saved with the profile
    if (!TextUtils.isEmpty(mAvatarPath))
    {
      OssClient.ImageItem imageItem = new OssClient.ImageItem(OssClient.ImageType.Avatar, mAvatarPath);
      List<OssClient.ImageItem> imageItemList = new ArrayList<>(1);
      imageItemList.add(imageItem);
      OssClient.getInstance().uploadImageMulti(this, true, imageItemList, new OssClient.OssUpLoadMultiListener()
      {
        @Override public void onRequestCompleted(LinkedHashMap<String, String> multiKeyMap, List<String> requestIds)
        {
          // A null map means the upload failed, so the profile is not sent at all.
          if (null == multiKeyMap)
          {
            showMessage(getString(R.string.oss_fail));
            return;
          }

          // The result map is looked up by the same local path that was uploaded, which gives that
          // image's stored key.
          String key = multiKeyMap.get(mAvatarPath);

          if (null == key)
          {
            showMessage(getString(R.string.oss_fail));
            return;
          }

          // The photo is replaced only once the upload has returned a key, and only then is the
          // profile sent.
          mEmployeePut.setPhoto(key);

          employeePut();
        }
      });
    }
    else
    {
      employeePut();
    }
  }

  private void employeePut()
  {
    mApiClient.employeePut(mEmployeePut, this, new ResponseListener<EmployeePutResult>()
    {
      @Override public void onSuccess(String message, EmployeePutResult responseResult)
      {
        // The cache is updated only after the server accepts the change; the event lets other
        // screens show the new data.
        mDataModel.getEmployeeInfo().setEmployeePut(mEmployeePut);
        EventBus.getDefault().post(new EventEmployeeInfosChanged());
        showMessage(message);
      }

      @Override public void onFail(String message)
      {
        showMessage(message);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only a successful return from the phone screen refreshes the number, reading it again from
    // the cached employee info.
    if (REQUEST_CODE_MODIFY_PHONE == requestCode && RESULT_OK == resultCode)
    {
      mTvPhone.setText(mDataModel.getEmployeeInfo().getPhone());
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
