/*
 * Collects four photos of a work, an introduction, a category and labels, uploads the photos
 * through OssClient and then posts the work. onCreate fills four empty photo slots and loads the
 * WORKS categories and label kinds from the data model, then wires the photo grid, the category
 * flow layout and the list of label kinds. Tapping a grid cell records its position and opens a
 * picker, and onResume writes the picked path into that slot. doUpload checks every input and
 * uploads the images, then maps each local path to its upload result in slot order and hands the
 * list to workPost, which builds the request and closes the screen on success.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.global.CommonAction;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.BusinessCategory;
import com.wellaria.beauty4emp.network.bean.LabelInfo;
import com.wellaria.beauty4emp.network.bean.LabelKind;
import com.wellaria.beauty4emp.network.bean.LabelPost;
import com.wellaria.beauty4emp.network.bean.request.WorksPostRequest;
import com.wellaria.beauty4emp.network.bean.result.WorksPostResult;
import com.wellaria.beauty4emp.ossali.OssClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.lanbezo.view.TntMeasureGridView;
import net.lanbezo.view.TntMeasureListView;

public class PCWorksUploadActivity extends TntNavigatorActivity {

    /**
     * Number of photo slots; workPost reads indexes 0 to 3 of the upload results, so the request
     * depends on this being 4.
     */
    private static final int WORKS_COUNT = 4;

    /**
     * These four are set by ButterKnife.bind in onCreate from the layout ids and are null before
     * that call.
     */
    TntMeasureGridView mGvWorks;
    EditText mInputIntro;
    TagFlowLayout mTagflowCategories;
    TntMeasureListView mLvTags;

    /**
     * One local path per slot, with an empty string meaning not yet chosen; after initDatas slots
     * are only replaced with set, so the size stays WORKS_COUNT.
     */
    private List<String> mWorks;

    private List<BusinessCategory> mCategories;
    private List<LabelKind> mLabelKinds;

    private UploadWorksGridAdapter mAdapterWorks;
    private TagListAdapter mAdapterTags;

    /**
     * Hand-off between the picker callback and onResume: mTempPos is set on tap and mTempImage
     * when the picker succeeds; empty and -1 mean nothing is pending.
     */
    private String mTempImage = "";
    private int mTempPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_works_upload);
        ButterKnife.bind(this);
        initDatas();
        initViews();
    }

    /**
     * If the user taps a cell and then cancels, mTempImage stays empty, so nothing changes and
     * mTempPos keeps the old position until the next tap overwrites it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 选取图片返回后刷新作品
        if (mTempPos < 0 || TextUtils.isEmpty(mTempImage))
            return;

        mWorks.set(mTempPos, mTempImage);
        mAdapterWorks.notifyDataSetChanged();
        mTempImage = "";
        mTempPos = -1;
    }

    /**
     * Saves the pending pick so it survives the activity being recreated while the picker is open;
     * Android restores it before onResume runs.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTempImage", mTempImage);
        outState.putInt("mTempPos", mTempPos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null result here is handled in onResume, because TextUtils.isEmpty treats null like an
        // empty string.
        mTempImage = savedInstanceState.getString("mTempImage");
        mTempPos = savedInstanceState.getInt("mTempPos");
    }

    /**
     * Must run before initViews, because the category adapter takes mCategories when it is built
     * and the grid and list adapters read mWorks and mLabelKinds.
     */
    private void initDatas() {
        mWorks = new ArrayList<>(WORKS_COUNT);
        for (int i = 0; i < WORKS_COUNT; i++)
            mWorks.add("");

        mCategories = mDataModel.getCategoriesByType("WORKS");
        mLabelKinds = mDataModel.getLabelKindWithLabelsByTarget("WORKS");
    }

    private void initViews() {
        setTitle(R.string.pc_works_upload_title);
        setToolBarRight(getString(R.string.pc_works_upload_btn_upload), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpload();
            }
        });

        mAdapterWorks = new UploadWorksGridAdapter(this);
        mGvWorks.setAdapter(mAdapterWorks);
        // The position is recorded before the picker opens; on success only the first returned
        // photo is used, and resultList.get(0) needs at least one entry.
        mGvWorks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTempPos = position;
                CommonAction.showWorksPickerDialog(PCWorksUploadActivity.this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mTempImage = resultList.get(0).getPhotoPath();
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        showMessage(errorMsg);
                    }
                });
            }
        });

        // The flow layout reports selections as positions in mCategories, which workPost uses to
        // look up the chosen category.
        mTagflowCategories.setAdapter(new TagAdapter<BusinessCategory>(mCategories) {
            @Override
            public View getView(FlowLayout parent, int position, BusinessCategory category) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_tag, parent, false);
                tv.setText(category.getName());
                return tv;
            }
        });

        mAdapterTags = new TagListAdapter(this);
        mLvTags.setAdapter(mAdapterTags);
    }

    /**
     * Checks run in order: every slot filled, intro not empty, a category selected, at least one
     * label. The first failure shows its message and stops, so images are uploaded only when the
     * form is complete.
     */
    private void doUpload() {
        // 作品
        for (String work : mWorks) {
            if (TextUtils.isEmpty(work)) {
                showMessage(getString(R.string.pc_works_upload_msg_works));
                return;
            }
        }

        // 作品介绍
        if (mInputIntro.length() == 0) {
            showMessage(getString(R.string.pc_works_upload_msg_intro));
            return;
        }

        // 作品分类
        if (mTagflowCategories.getSelectedList() == null || mTagflowCategories.getSelectedList().size() <= 0) {
            showMessage(getString(R.string.pc_works_upload_msg_category));
            return;
        }

        // 作品标签
        List<LabelInfo> labels = mAdapterTags.getSelectedLabelInfos();
        // getSelectedLabelInfos returns null only when mLabelKinds is null, and an empty list when
        // no label is selected; both block the upload.
        if (labels == null || labels.size() == 0) {
            showMessage(getString(R.string.pc_works_upload_msg_tags));
            return;
        }

        // 上传图片
        List<OssClient.ImageItem> imageItems = new ArrayList<>(mWorks.size());
        for (String work : mWorks)
            imageItems.add(new OssClient.ImageItem(OssClient.ImageType.Works, work));
        OssClient.getInstance().uploadImageMulti(this, true, imageItems, new OssClient.OssUpLoadMultiListener() {
            @Override
            public void onRequestCompleted(LinkedHashMap<String, String> imgMap, List<String> thumbList) {
                // A null map means the upload failed as a whole. Otherwise every local path must
                // map to a non-empty result or nothing is posted; since the map is keyed by path,
                // two slots holding the same file share one entry.
                if (imgMap == null) {
                    showMessage(getString(R.string.oss_fail));
                    return;
                }

                // items keeps slot order, so items.get(0) is the photo of the first grid cell.
                List<String> items = new ArrayList<>(mWorks.size());
                for (String work : mWorks) {
                    String item = imgMap.get(work);
                    if (TextUtils.isEmpty(item)) {
                        showMessage(getString(R.string.oss_fail));
                        return;
                    } else {
                        items.add(item);
                    }
                }

                // 提交
                workPost(items);
            }
        });
    }

    /**
     * Reads the intro, category and labels again rather than taking them from doUpload, so it uses
     * whatever the form holds when the upload finishes.
     */
    private void workPost(List<String> items) {
        // 介绍
        String intro = mInputIntro.getText().toString();

        // 分类
        int i = (int) mTagflowCategories.getSelectedList().toArray()[0];
        BusinessCategory categoryInfo = mCategories.get(i);

        // 标签（已选）
        List<LabelInfo> labelInfos = mAdapterTags.getSelectedLabelInfos();

        // 标签（组装）
        List<LabelPost> labelPosts = new ArrayList<>(labelInfos.size());
        for (LabelInfo labelInfo : labelInfos) {
            LabelPost label = new LabelPost();
            label.setLabelId(labelInfo.getThisId());
            label.setLabelName(labelInfo.getName());
            labelPosts.add(label);
        }

        // 请求实体
        WorksPostRequest request = new WorksPostRequest();
        // items must hold at least four entries; the four slots go to photo, photo1, photo2 and
        // photo3 in grid order.
        request.setPhoto(items.get(0));
        request.setPhoto1(items.get(1));
        request.setPhoto2(items.get(2));
        request.setPhoto3(items.get(3));
        request.setWorksCategoryId(categoryInfo.getThisId());
        request.setLongDesc(intro);
        request.setLabels(labelPosts);

        // 上传
        mApiClient.worksPost(request, this, new ResponseListener<WorksPostResult>() {
            @Override
            public void onSuccess(String msg, WorksPostResult result) {
                showMessage(msg);
                finish();
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Shows one cell per slot by reading the outer mWorks list directly, so after mWorks changes
     * the caller must call notifyDataSetChanged.
     */
    public class UploadWorksGridAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public UploadWorksGridAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (mWorks == null)
                return 0;
            else
                return mWorks.size();
        }

        @Override
        public String getItem(int i) {
            return mWorks.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            // A recycled cell keeps its holder in the view tag, so views are looked up only once
            // per cell.
            if (view == null) {
                view = mInflater.inflate(R.layout.grid_item_upload_works, viewGroup, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            String item = mWorks.get(i);
            if (TextUtils.isEmpty(item)) {
                // INVISIBLE rather than GONE keeps the image's layout space, so empty and filled
                // cells stay the same size.
                vh.mIvWorks.setVisibility(View.INVISIBLE);
            } else {
                vh.mIvWorks.setVisibility(View.VISIBLE);

                // Loads the local file with EXIF rotation applied and decodes it at the view's
                // layout size to limit memory; passing the old controller lets Fresco reuse it
                // when a cell is recycled.
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(item)))
                        .setAutoRotateEnabled(true)
                        .setResizeOptions(new ResizeOptions(vh.mIvWorks.getLayoutParams().width, vh.mIvWorks.getLayoutParams().height));
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(builder.build())
                        .setOldController(vh.mIvWorks.getController())
                        .build();
                vh.mIvWorks.setController(controller);
            }
            return view;
        }

        class ViewHolder {
            SimpleDraweeView mIvWorks;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * One row per label kind, each with its own flow layout of that kind's labels. Selections are
     * stored on the LabelInfo objects, so getSelectedLabelInfos can collect them across all rows.
     */
    public class TagListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public TagListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (mLabelKinds == null)
                return 0;
            else
                return mLabelKinds.size();
        }

        @Override
        public LabelKind getItem(int i) {
            return mLabelKinds.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_tag, viewGroup, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }

            final LabelKind labelKind = mLabelKinds.get(i);
            vh.mTvKindName.setText(labelKind.getName());
            // A kind whose option type is "single", in any letter case, allows one label; any
            // other value sets -1, which this flow layout treats as no limit.
            if (labelKind.getOptionType().equalsIgnoreCase("single")) {
                vh.mTagflowTags.setMaxSelectCount(1);
            } else {
                vh.mTagflowTags.setMaxSelectCount(-1);
            }

            // A new adapter is set on every bind, so a recycled row shows this kind's labels and
            // not those of the kind it showed before.
            vh.mTagflowTags.setAdapter(new TagAdapter<LabelInfo>(labelKind.getLabelInfos()) {
                @Override
                public View getView(FlowLayout parent, int position, LabelInfo labelInfo) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_tag, parent, false);
                    tv.setText(labelInfo.getName());
                    return tv;
                }
            });
            vh.mTagflowTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Each click copies the tags the layout shows checked to the labels' own flags,
                    // so a "single" kind keeps one label, and the selection outlives the row view.
                    Set<Integer> checked = ((TagFlowLayout) parent).getSelectedList();
                    for (int k = 0; k < labelKind.getLabelInfos().size(); k++) {
                        labelKind.getLabelInfos().get(k).setSelected(checked.contains(k));
                    }
                    return false;
                }
            });

            return view;
        }

        /**
         * Returns null only when mLabelKinds is null. Otherwise it returns a list, possibly empty,
         * in kind order and then label order, and it skips kinds that have no label list.
         */
        public List<LabelInfo> getSelectedLabelInfos() {
            if (mLabelKinds == null)
                return null;

            List<LabelInfo> labelInfos = new ArrayList<>();
            for (LabelKind labelKind : mLabelKinds) {
                if (labelKind.getLabelInfos() == null)
                    continue;

                for (LabelInfo labelInfo : labelKind.getLabelInfos()) {
                    if (labelInfo.isSelected())
                        labelInfos.add(labelInfo);
                }
            }

            return labelInfos;
        }

        class ViewHolder {
            TextView mTvKindName;
            TagFlowLayout mTagflowTags;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
