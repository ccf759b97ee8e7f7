/*
 * Shows an employee's received evaluations: a line of labels, per-type counts on the filter
 * buttons, and a paged list of comments. When the view is first created, the fragment binds its
 * views, installs listeners and sends three independent requests through ApiClient. Their
 * callbacks fill the tag text, the button captions and the list adapter. The filter buttons and
 * pull-to-refresh both restart paging at page 1 through newQueryEvaluates, while the list's
 * load-more listener advances mPage through loadMore. mPage, mTotal and mTypeEvaluate are the
 * shared state that doQueryEvaluates reads to build each page request and that its callback
 * updates.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.EmployeeLabel;
import com.wellaria.beauty4emp.network.bean.Evaluate;
import com.wellaria.beauty4emp.network.bean.request.EmployeeLabelCountRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluateCountRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluatePageRequest;
import com.wellaria.beauty4emp.network.bean.result.EmployeeLabelCountResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluateCountResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluatePageResult;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import net.lanbezo.refresh.LoadMoreListView;

/**
 * 我的评价碎片类
 *
 */

public class PCEvaluatesFragment extends TntCacheFragment {

    /**
     * Type sent with every page request. The empty string asks for all types, and it is also what
     * any unknown button id maps to.
     */
    private String mTypeEvaluate = "";
    /**
     * mPage is reset to 1 on every new query and grows by one per load-more, which a failed one
     * undoes. mTotal holds the total from the latest page response.
     */
    private int mPage,mTotal; // 当前页码

    @BindView(R.id.tv_tags)
    TextView mTvTags;

    @BindView(R.id.rb_all)
    RadioButton mRbAll;

    @BindView(R.id.rb_pic)
    RadioButton mRbPic;

    @BindView(R.id.rb_positive)
    RadioButton mRbPositive;

    @BindView(R.id.rb_moderate)
    RadioButton mRbModerate;

    @BindView(R.id.rb_negative)
    RadioButton mRbNegative;

    @BindView(R.id.rg_types)
    RadioGroup mRgTypes;

    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.lv_evaluates)
    LoadMoreListView mLvEvaluates;

    /**
     * Created in initViews and shared by both the first-page and the load-more paths of the page
     * callback.
     */
    private EvaluateListAdapter mAdapterEvaluate;

    Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_pc_evaluates,
                new IFirstViewCreated() {
                    @Override
                    public void onFirstViewCreated(View view) {
                        // Binding must come first, because initViews and the response callbacks
                        // use the bound fields. initViews runs before the queries so that
                        // mAdapterEvaluate exists before any page result arrives.
                        mUnbinder = ButterKnife.bind(getFragmentContext(), view);
                        initViews();
                        // The three requests are not ordered against each other; each callback
                        // touches only its own views, so they may finish in any order.
                        LableCount();
                        evaluateCount();
                        newQueryEvaluates();
                    }
                });
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        mAdapterEvaluate = new EvaluateListAdapter(getActivityContext());
        mLvEvaluates.setAdapter(mAdapterEvaluate);

        // Horizontal drags are not taken as pulls, so sideways gestures do not start a refresh.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check is made against the list rather than content, so a refresh starts only
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvEvaluates, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh reloads page 1 under the current filter; its indicator is stopped
                // in the page callback.
                newQueryEvaluates();
            }
        });

        mRgTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a type string. For example, checking rb_pic sets
                // "pic" and then loads page 1 of only that type.
                switch (checkedId) {
                    case R.id.rb_all:
                        mTypeEvaluate = "";
                        break;

                    case R.id.rb_pic:
                        mTypeEvaluate = "pic";
                        break;

                    case R.id.rb_positive:
                        mTypeEvaluate = "positive";
                        break;

                    case R.id.rb_moderate:
                        mTypeEvaluate = "moderate";
                        break;

                    case R.id.rb_negative:
                        mTypeEvaluate = "negative";
                        break;

                    default:
                        mTypeEvaluate = "";
                        break;
                }

                // Every change reloads from page 1 under the new type and replaces the rows shown;
                // the load-more listener is then reset by that response.
                newQueryEvaluates();
            }
        });
    }

    /**
     * 获取标签并显示
     */
    private void LableCount() {
        // The request is sent empty. The names in the result list are joined, each followed by
        // four spaces, so labels A and B give "A    B    ". A null list shows empty text instead
        // of failing.
        EmployeeLabelCountRequest req = new EmployeeLabelCountRequest();
        ApiClient.getInstance().employeeLabelCount(req, getActivityContext(), new ResponseListener<EmployeeLabelCountResult>() {
            @Override
            public void onSuccess(String message, EmployeeLabelCountResult result) {
                String tagStr = "";
                if (result.getList() != null) {
                    for (EmployeeLabel tag : result.getList()) {
                        tagStr += tag.getName() + "    ";
                    }
                }

                mTvTags.setText(tagStr);
            }

            @Override
            public void onFail(String message) {
                // A failure is only reported through showMessage; the tag text keeps whatever it
                // had before.
                showMessage(message);
            }
        });
    }
    /**
     * 评价数量
     */
    private void evaluateCount() {
        OrderEvaluateCountRequest req = new OrderEvaluateCountRequest();
        ApiClient.getInstance().orderEvaluateCount(req, getActivityContext(), new ResponseListener<OrderEvaluateCountResult>() {
            @Override
            public void onSuccess(String message, OrderEvaluateCountResult result) {
                // Each caption is its string resource followed directly by the count, with no
                // separator. For example, label L with count 5 gives "L5".
                mRbAll.setText(String.format("%s%d", getString(R.string.pc_evaluates_btn_all), result.getAllComment()));
                mRbPic.setText(String.format("%s%d", getString(R.string.pc_evaluates_btn_pic), result.getPicComment()));
                mRbPositive.setText(String.format("%s%d", getString(R.string.pc_evaluates_btn_positive), result.getPositiveComment()));
                mRbModerate.setText(String.format("%s%d", getString(R.string.pc_evaluates_btn_moderate), result.getModerateComment()));
                mRbNegative.setText(String.format("%s%d", getString(R.string.pc_evaluates_btn_negative), result.getNegativeComment()));
            }

            @Override
            public void onFail(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * 查询评价信息
     */
    private void newQueryEvaluates() {
        // A fresh query always starts from page 1, which tells the callback to replace rather than
        // append and to end the pull-to-refresh indicator.
        mPage = 1;
        doQueryEvaluates();
    }
    private void doQueryEvaluates() {
        // Requests page mPage of 10 rows with the current type. The callback reads mPage itself,
        // not the page stored in the request, so the value at response time decides between the
        // replace and append paths.
        OrderEvaluatePageRequest req = new OrderEvaluatePageRequest();
        req.setPage(mPage);
        req.setPageSize(10);
        req.setType(mTypeEvaluate);

        ApiClient.getInstance().orderEvaluatePage(req, getActivityContext(), new ResponseListener<OrderEvaluatePageResult>() {
            @Override
            public void onSuccess(String message, OrderEvaluatePageResult result) {
                mTotal = result.getTotal();
                if (mPage == 1) {
                    mPtrFrame.refreshComplete();
                    // Page 1 replaces the adapter's list with the returned rows, and the adapter
                    // keeps that list by reference.
                    mAdapterEvaluate.setEvaluates(result.getRows());
                }else {
                    mLvEvaluates.onLoadMoreComplete();
                    // Later pages are appended to the list already held. For example, after pages
                    // 1 and 2 of 10 rows each, the adapter shows 20.
                    mAdapterEvaluate.addEvaluates(result.getRows());
                }

                // One notify after either data change covers both paths, so the list redraws with
                // the new count.
                mAdapterEvaluate.notifyDataSetChanged();

                // 添加/移除 加载更多
                if (mPage < mTotal) {
                    // mTotal counts pages, so the listener stays attached only while pages after
                    // mPage remain.
                    mLvEvaluates.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMore();
                        }
                    });
                } else {
                    // With no listener, the list stops asking for more at the bottom until a later
                    // response with pages left attaches one again.
                    mLvEvaluates.setOnLoadMoreListener(null);
                }
            }

            @Override
            public void onFail(String message) {
                // Both indicators are ended because the failure may belong to either a refresh or
                // a load-more. A failed load-more steps mPage back, so the next one asks again.
                mPtrFrame.refreshComplete();
                mLvEvaluates.onLoadMoreComplete();
                if (mPage > 1) mPage--;
                showMessage(message);
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // mPage is raised before the request, so doQueryEvaluates asks for the next page and its
        // callback takes the append path. On failure, onFail steps it back.
        mPage++;

        doQueryEvaluates();
    }


    /**
     * 评价列表适配器
     */
    public class EvaluateListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * Row data. It is null until the first setEvaluates or addEvaluates, which getCount treats
         * as zero rows; getView and getItem index into it directly.
         */
        private List<Evaluate> mEvaluates;

        public EvaluateListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setEvaluates(List<Evaluate> evaluates) {
            mEvaluates = evaluates;
        }

        public void addEvaluates(List<Evaluate> evaluates) {
            // When no list is held yet, the given list itself is adopted. Otherwise its rows are
            // added to the held list, which is changed in place.
            if (mEvaluates == null) {
                mEvaluates = evaluates;
            } else {
                mEvaluates.addAll(evaluates);
            }
        }

        public void clearEvaluates() {
            if (mEvaluates != null) {
                mEvaluates.clear();
            }
        }

        @Override
        public int getCount() {
            return mEvaluates == null ? 0 : mEvaluates.size();
        }

        @Override
        public Evaluate getItem(int position) {
            return mEvaluates.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, so an id names a slot, not a particular
            // evaluation, across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates the item layout and stores its holder in the tag, while a
            // recycled row reuses that holder. Each field below must therefore be reset for every
            // position, not only set when data exists.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_evaluate, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 获取数据
            Evaluate evaluate = mEvaluates.get(position);

            if (!TextUtils.isEmpty(evaluate.getCommentPersonHead())) {
                holder.mIvAvatar.setImageURI(Uri.parse(evaluate.getCommentPersonHead()));
            } else {
                // Clearing the avatar keeps a recycled row from showing the previous item's
                // picture.
                holder.mIvAvatar.setImageURI((Uri) null);
            }

            holder.mTvName.setText(evaluate.getCommentPersonName());
            holder.mTvComment.setText(evaluate.getCommentContent());
            holder.mTvTime.setText(evaluate.getCommentTime());

            // 显示图片
            if (evaluate.getImages() != null && evaluate.getImages().size() != 0) {
                // The strip shows only for a non-null, non-empty image list. With no images it is
                // set to GONE, so it takes no space in the row.
                holder.mLayoutImgs.setVisibility(View.VISIBLE);

                // The second image is set only when there are two or more, and cleared otherwise.
                // Any further images are not shown.
                if (evaluate.getImages().size() > 1) {
                    holder.mIvImg2.setImageURI(Uri.parse(evaluate.getImages().get(1)));

                    // 为图片添加等宽的LayoutParams
                    // Height is 4/3 of the width the view gets when measured, e.g. 300 px gives
                    // 400 px. Width 0 with weight 1 makes the images share the row width evenly.
                    LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1;
                    holder.mIvImg2.setLayoutParams(params);
                    holder.mIvImg2.setAspectRatio(3f / 4f);
                } else {
                    holder.mIvImg2.setImageURI((Uri) null);
                }

                // mIvImg1 gets fresh layout params on every bind, while mIvImg2 keeps whatever
                // params it last had when there is only one image.
                holder.mIvImg1.setImageURI(Uri.parse(evaluate.getImages().get(0)));

                // 为图片添加等宽的LayoutParams
                // Same sizing rule as above, taken from mIvImg1's own width.
                LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                holder.mIvImg1.setLayoutParams(params);
                holder.mIvImg1.setAspectRatio(3f / 4f);
            } else {
                holder.mLayoutImgs.setVisibility(View.GONE);
            }


            return convertView;
        }


        /**
         * Holds one row's views. The constructor fills the fields through ButterKnife, which uses
         * the matching ViewHolder binding class.
         */
        class ViewHolder {
            @BindView(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;

            @BindView(R.id.tv_name)
            TextView mTvName;

            @BindView(R.id.iv_img1)
            SimpleDraweeView mIvImg1;

            @BindView(R.id.iv_img2)
            SimpleDraweeView mIvImg2;

            @BindView(R.id.layout_imgs)
            LinearLayout mLayoutImgs;

            @BindView(R.id.tv_comment)
            TextView mTvComment;

            @BindView(R.id.tv_time)
            TextView mTvTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
