/*
 * Shows the employee's introduction text and a grid of their images, and lets them add one image
 * at a time. Once the content view is first created, the views are bound, the introduction is read
 * from DataModel, the grid adapter is built and the image list is requested. A successful list
 * response replaces the adapter's list. Tapping the add button opens a picker and uploads the
 * first chosen photo through OssClient. The resulting URL is posted to the server, and when that
 * post succeeds the list is requested again so the grid shows the new image.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.global.CommonAction;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.EmployeeImg;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgPostRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgPostResult;
import com.wellaria.beauty4emp.ossali.OssClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PCImgsFragment extends TntCacheFragment {

    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.gv_imgs)
    GridView mGvImgs;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;
    /**
     * Introduction text taken from the cached employee info in initDatas; only initDatas sets it,
     * so it is not refreshed afterwards.
     */
    private String mIntroStr;
    /**
     * Created in initViews and shared with the list fetch, which swaps in each new list.
     */
    private ImgGridAdapter mAdapterImg;

    Unbinder mUnbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_pc_imgs, new IFirstViewCreated() {
            @Override
            public void onFirstViewCreated(View v) {
                mUnbinder = ButterKnife.bind(getFragmentContext(), v);

                // The order matters: initViews needs the bound views, and employeeImgList needs
                // mAdapterImg, which initViews creates.
                initDatas();
                initViews();

                employeeImgList();
            }
        });
    }

    private void initDatas() {
        mIntroStr = DataModel.getInstance().getEmployeeInfo().getIntroduction();
    }

    private void initViews() {
        mTvIntro.setText(mIntroStr);

        mAdapterImg = new ImgGridAdapter(getActivityContext());
        mGvImgs.setAdapter(mAdapterImg);

        mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonAction.showImgPickerDialog(getActivityContext(), new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        switch (requestCode) {
                            // Only CommonAction.REQUEST_CODE_PICK is acted on; any other code is ignored.
                            case CommonAction.REQUEST_CODE_PICK:
                                // A picker result with no photos ends here without uploading; when
                                // several photos come back, only the first one, at index 0, is
                                // uploaded.
                                if (resultList == null || resultList.size() == 0) {
                                    return;
                                }
                                uploadImg(resultList.get(0).getPhotoPath());
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        // Picker errors are shown to the user and nothing is uploaded.
                        showMessage(errorMsg);
                    }
                });
            }
        });
    }

    //获取店员图片
    private void employeeImgList() {
        // The request is sent with no fields set here; the whole image list returned replaces the
        // adapter's list, and notifyDataSetChanged redraws the grid.
        EmployeeImgListRequest request = new EmployeeImgListRequest();
        ApiClient.getInstance().employeeImgList(request, getActivityContext(), new ResponseListener<EmployeeImgListResult>() {
            @Override
            public void onSuccess(String message, EmployeeImgListResult result) {
                mAdapterImg.setImgs(result.getList());
                mAdapterImg.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                showMessage(error);
            }
        });
    }

    //上传店员图片
    private void uploadImg(final String imgPath) {
        // Wraps the single local path in a one-item list, since the uploader takes a list of
        // images.
        OssClient.ImageItem item = new OssClient.ImageItem(OssClient.ImageType.Img, imgPath);
        List<OssClient.ImageItem> imgs = new ArrayList<>(1);
        imgs.add(item);

        OssClient.getInstance().uploadImageMulti(getActivityContext(), true, imgs, new OssClient.OssUpLoadMultiListener() {
            @Override
            public void onRequestCompleted(LinkedHashMap<String, String> urlMap, List<String> urlErrorList) {
                // A null map means the upload produced no result at all, so the failure message is
                // shown and nothing is posted.
                if (urlMap == null) {
                    showMessage(getString(R.string.oss_fail));
                    return;
                }

                // The map is looked up by the local path that was passed in, so a missing entry
                // means this image failed to upload even though the call completed.
                String photoUrl = urlMap.get(imgPath);
                if (photoUrl == null) {
                    showMessage(getString(R.string.oss_fail));
                    return;
                }
                employeeImgPost(photoUrl);
            }
        });
    }

    //店员图片上传
    private void employeeImgPost(String photoUrl) {
        // Registers the uploaded image's remote URL with the server; the list is fetched again
        // only after this succeeds, so a failed post leaves the grid unchanged.
        EmployeeImgPostRequest request = new EmployeeImgPostRequest();
        request.setEmployeeImage(photoUrl);
        ApiClient.getInstance().employeeImgPost(request, getActivityContext(), new ResponseListener<EmployeeImgPostResult>() {
            @Override
            public void onSuccess(String message, EmployeeImgPostResult result) {
                employeeImgList();
            }

            @Override
            public void onFail(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * Grid adapter over the EmployeeImg list from the last successful fetch; until setImgs is
     * called the list is null and getCount reports zero cells.
     */
    public class ImgGridAdapter extends BaseAdapter {
        private List<EmployeeImg> mImgs;
        private LayoutInflater mInflater;

        public ImgGridAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the given list itself rather than a copy; callers must call notifyDataSetChanged
         * afterwards, as employeeImgList does.
         */
        public void setImgs(List<EmployeeImg> imgs) {
            mImgs = imgs;
        }

        @Override
        public int getCount() {
            return mImgs == null ? 0 : mImgs.size();
        }

        @Override
        public EmployeeImg getItem(int i) {
            return mImgs.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflates a cell only when no recycled view is supplied, and caches its ViewHolder in
            // the view tag so later reuse skips the view lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.grid_item_img, parent, false);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            EmployeeImg img = mImgs.get(position);
            // An empty or missing URL clears the image, so a recycled cell does not keep showing
            // the picture of the item it last displayed.
            if (!TextUtils.isEmpty(img.getEmployeeImg())) {
                viewHolder.mIvImg.setImageURI(Uri.parse(img.getEmployeeImg()));
            } else {
                viewHolder.mIvImg.setImageURI((Uri) null);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_img)
            SimpleDraweeView mIvImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
