/*
 * Shows one employee work passed in the launching intent under the extra "works": its photos,
 * description, counts, labels and comment list, and lets the user post comments or replies and
 * delete the work. onCreate binds the views, reads the work, fills the static fields and both
 * adapters, then starts the label and comment-page requests, whose callbacks write into the tags
 * view and the comment adapter. Tapping a comment stores it in mReplyComment and changes the input
 * hint; losing focus, pressing back or a successful post clears that state. A successful post
 * reloads the comment page, and a confirmed delete finishes the activity on success.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Comment;
import com.wellaria.beauty4emp.network.bean.EmployeeWorks;
import com.wellaria.beauty4emp.network.bean.WorksLabel;
import com.wellaria.beauty4emp.network.bean.request.CommentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.CommentPostRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksDeleteRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksLabelListRequest;
import com.wellaria.beauty4emp.network.bean.result.CommentPageResult;
import com.wellaria.beauty4emp.network.bean.result.CommentPostResult;
import com.wellaria.beauty4emp.network.bean.result.WorksDeleteResult;
import com.wellaria.beauty4emp.network.bean.result.WorksLabelListResult;
import com.wellaria.beauty4emp.view.RatioDraweeView;

import java.util.List;

import net.lanbezo.view.TntMeasureListView;

public class PCWorksInfoActivity extends TntNavigatorActivity {
    
    /**
     * These view fields are filled by PCWorksInfoActivity_ViewBinding during ButterKnife.bind and
     * are null before that call.
     */
    TntMeasureListView mLvWorks;
    TextView           mTvLongDesc;
    TextView           mTvTags;
    TextView           mTvDate;
    TextView           mTvCommnetCount;
    TextView           mTvCollectCount;
    TntMeasureListView mLvComments;
    EditText           mInputComment;

    /**
     * Read from the intent in initDatas; every request uses its id, so it must be set before
     * initViews and the network calls run.
     */
    private EmployeeWorks mWorks;
    /**
     * Comment being replied to; null means the next post is top-level. Set by a list tap, cleared
     * on focus loss, the back key or a successful post.
     */
    private Comment       mReplyComment;
    
    private WorksListAdapter   mAdapterImgs;
    private CommentListAdapter mAdapterComments;
    
    /**
     * Set to 1 in initDatas and sent as the page number, with a fixed page size of 10.
     */
    private int mPage; // 评论页码
    

    @Override
    protected void onCreate(Bundle savedInstanceStare) {
        super.onCreate(savedInstanceStare);
        setContentView(R.layout.activity_pc_works_info);
        // Must run before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        
        // initDatas comes first because initViews reads mWorks.
        initDatas();
        initViews();

        // Both requests start only after the views and adapters exist, since their callbacks write
        // into mTvTags and mAdapterComments.
        worksLabelList();
        commnetPage();
    }
    
    /**
     * onStart follows onCreate, so mAdapterImgs is already set when this runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        
        // 作品图片重新显示
        mAdapterImgs.notifyDataSetChanged();
    }
    
    private void initDatas() {
        mWorks = (EmployeeWorks)getIntent().getSerializableExtra("works");
        mPage = 1;
    }
    
    private void initViews() {
        setTitle(R.string.pc_works_info_title);
        
        mAdapterImgs = new WorksListAdapter(this);
        // The photo URL list is handed to the adapter as is; getCount returns 0 when it is null.
        mAdapterImgs.setImgs(mWorks.getPhotos());
        mLvWorks.setAdapter(mAdapterImgs);
        mTvLongDesc.setText(mWorks.getLongDesc());
        // Counts are formatted with %d, so a collection count of 12 shows as "12".
        mTvCollectCount.setText(String.format("%d", mWorks.getCollectionCount()));
        mTvCommnetCount.setText(String.format("%d", mWorks.getCommentCount()));

        mAdapterComments = new CommentListAdapter(this);
        mLvComments.setAdapter(mAdapterComments);
        mLvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's list directly; the hint becomes the
                // reply label followed by the commenter's name.
                mReplyComment = mAdapterComments.getItem(position);
                mInputComment.setHint(String.format("%s%s", getString(R.string.pc_works_info_text_reply), mReplyComment.getCommentPersonName()));
                mInputComment.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Requesting focus alone may not raise the keyboard, so it is shown explicitly
                // with SHOW_FORCED.
                imm.showSoftInput(mInputComment, InputMethodManager.SHOW_FORCED);
            }
        });

        setToolBarRight(getString(R.string.pc_works_info_btn_delete), new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        
        // 输入获取焦点后,点击空白处取消的话要重置界面
        mInputComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mReplyComment = null;
                    mInputComment.setHint(R.string.pc_works_info_hint_comment);
                }
            }
        });
        
        // 输入获取焦点后,点击"返回"(软键盘取消)要重置界面
        mInputComment.setOnKeyListener(new View.OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires on both key down and key up, so this reset can run twice; returning
                // false leaves the back event unconsumed so its normal handling still happens.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mReplyComment = null;
                    mInputComment.setHint(R.string.pc_works_info_hint_comment);
                }

                return false;
            }
        });
    }

    /**
     * 作品标签列表查询
     */
    private void worksLabelList() {
        WorksLabelListRequest request = new WorksLabelListRequest();
        request.setWorksId(mWorks.getThisId());
        mApiClient.worksLabelList(request, this, new ResponseListener<WorksLabelListResult>() {

            @Override
            public void onSuccess(String msg, WorksLabelListResult data) {
                // Builds the label text by appending each name plus four spaces, e.g. labels A and
                // B give "A    B    "; a null list sets the view to the empty string.
                String tags = "";
                if (data.getList() != null) {
                    for(WorksLabel label : data.getList()) {
                        tags += label.getLabelName() + "    ";
                    }
                }
                
                mTvTags.setText(tags);
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }
    
    /**
     * 评论分页查询
     */
    private void commnetPage() {
        CommentPageRequest request = new CommentPageRequest();
        request.setObjectId(mWorks.getThisId());
        // The object type "WORKS" plus the work id select this work's comments; the same pair is
        // sent when posting.
        request.setObjectType("WORKS");
        request.setPage(mPage);
        request.setPageSize(10);
        mApiClient.commentPage(request, this, new ResponseListener<CommentPageResult>() {

            @Override
            public void onSuccess(String msg, CommentPageResult data) {
                // Replaces the whole list with the returned rows rather than appending, so
                // reloading after a post shows the fresh page.
                mAdapterComments.setComments(data.getRows());
                mAdapterComments.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }
    
    /**
     * 删除确认dialog
     */
    private void showDeleteDialog() {
        // Deletion happens only through the positive button; the negative button's listener does
        // nothing and the dialog just closes.
        new AlertDialog.Builder(this).setTitle(R.string.dialog_alert).setMessage(R.string.pc_works_info_msg_delete)
                                     .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doDelete();
                }
            }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
    }

    /**
     * 执行删除
     */
    private void doDelete() {
        WorksDeleteRequest request = new WorksDeleteRequest();
        request.setWorksId(mWorks.getThisId());
        mApiClient.worksDelete(request, this, new ResponseListener<WorksDeleteResult>() {

            @Override
            public void onSuccess(String msg, WorksDeleteResult data) {
                // On success the server message is shown and the activity closes; on failure it
                // stays open and shows the message.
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
     * 评论提交
     */
    public void comment() {
        // Empty input is rejected locally with a prompt and no request is sent.
        if (mInputComment.length() == 0) {
            showMessage(getString(R.string.pc_works_info_msg_comment));
            return;
        }
        
        CommentPostRequest request = new CommentPostRequest();
        request.setObjectId(mWorks.getThisId());
        request.setObjectType("WORKS");
        request.setCommentContent(mInputComment.getText().toString());
        // Only a reply carries replyCommentId; without a selected comment the post is top-level.
        if (mReplyComment != null) {
            request.setReplyCommentId(mReplyComment.getThisId());
        }
        mApiClient.commentPost(request, this, new ResponseListener<CommentPostResult>() {

            @Override
            public void onSuccess(String msg, CommentPostResult data) {
                // Clears the text and reply state and restores the default hint before reloading,
                // so the next post starts as a top-level comment.
                mInputComment.setText(null);
                mReplyComment = null;
                mInputComment.setHint(R.string.pc_works_info_hint_comment);
                commnetPage();
            }

            @Override
            public void onFail(String msg) {
                showMessage(msg);
            }
        });
    }
    
    /**
     * 评论内容Adapter
     */
    public class CommentListAdapter extends BaseAdapter {
        
        private LayoutInflater mInflater;
        private List<Comment>  mComments;
        
        public CommentListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }
        
        public void setComments(List<Comment> comments) {
            mComments = comments;
        }
        
        /**
         * Adopts the given list object itself when none is held, so later calls add into that same
         * list.
         */
        public void addComments(List<Comment> comments) {
            if(mComments == null) {
                mComments = comments;
            } else {
                mComments.addAll(comments);
            }
        }

        @Override
        public int getCount() {
            // A list not yet loaded counts as empty, so the ListView can render before the page
            // request returns.
            if (mComments == null) {
                return 0;
            }
            return mComments.size();
        }

        @Override
        public Comment getItem(int position) {
            return mComments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered, and its ViewHolder is
            // cached in the tag so recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_comment, parent, false);
                
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            
            Comment comment = mComments.get(position);
            // The avatar URL is parsed only when non-empty.
            if (!TextUtils.isEmpty(comment.getCommentPersonHead())) {
                holder.mIvAvatar.setImageURI(Uri.parse(comment.getCommentPersonHead()));
            }
            holder.mTvName.setText(comment.getCommentPersonName());
            holder.mTvTime.setText(comment.getCommentTime());
            // A comment without a reply person id is shown as plain text; otherwise it is rendered
            // as HTML: reply label, the reply person's name in colour with a full-width colon,
            // then the content.
            if(TextUtils.isEmpty(comment.getReplyPersonId())) {
                holder.mTvComment.setText(comment.getCommentContent());
            } else {
                // 用户输入的内容需转义后再拼入HTML
                String replyName = comment.getReplyPersonName() == null ? null : TextUtils.htmlEncode(comment.getReplyPersonName());
                String content = comment.getCommentContent() == null ? null : TextUtils.htmlEncode(comment.getCommentContent());
                holder.mTvComment.setText(Html.fromHtml(String.format("%s<font color='#44c2ce'>%s：</font>%s", getString(R.string.pc_works_info_text_reply), replyName, content)));
            }

            return convertView;
        }
        
        class ViewHolder {
            SimpleDraweeView mIvAvatar;
            TextView         mTvName;
            TextView         mTvTime;
            TextView         mTvComment;
            
            /**
             * ButterKnife.bind fills the four fields through
             * PCWorksInfoActivity$CommentListAdapter$ViewHolder_ViewBinding.
             */
            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    
    /**
     * Feeds the work's photo URLs into mLvWorks, one RatioDraweeView row per URL.
     */
    public class WorksListAdapter extends BaseAdapter {
        
        private LayoutInflater mInflater;
        private List<String>  mImgs;
        
        public WorksListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }
        
        public void setImgs(List<String> img) {
            mImgs = img;
        }

        @Override
        public int getCount() {
            if (mImgs == null) {
                return 0;
            }
            return mImgs.size();
        }

        @Override
        public String getItem(int position) {
            return mImgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Same recycling scheme as the comment adapter: a holder is created and tagged only
            // when convertView is null.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_works, parent, false);
                
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            String img = mImgs.get(position);
            // Empty or null URLs are skipped rather than parsed.
            if (!TextUtils.isEmpty(img)) {
                holder.mIvWorks.setImageURI(Uri.parse(img));
            }

            return convertView;
        }
        
        class ViewHolder {
            RatioDraweeView mIvWorks;
            
            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
