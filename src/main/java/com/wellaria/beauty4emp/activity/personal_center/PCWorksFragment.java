/*
 * Shows the employee's works as a grid of cover images with photo and comment counts. Tapping a
 * work opens a detail screen, and the add button opens an upload screen. After the content view is
 * first created, the views are bound, the adapter and listeners are set up and the works list is
 * requested. onStart requests the list again, so the grid reloads each time the fragment starts,
 * including on return from the upload or detail screen. Each successful response replaces the
 * adapter's whole list.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.EmployeeWorks;
import com.wellaria.beauty4emp.network.bean.request.WorksListRequest;
import com.wellaria.beauty4emp.network.bean.result.WorksListResult;

import java.util.List;

public class PCWorksFragment extends TntCacheFragment {

    @BindView(R.id.gv_works)
    GridView mGvWorks;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    Unbinder mUnbinder;

    private WorksGridAdapter mAdapterWorks;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_pc_works, new IFirstViewCreated() {
            @Override
            public void onFirstViewCreated(View v) {
                mUnbinder = ButterKnife.bind(getFragmentContext(), v);

                // initViews must run before worksList, because the response handler writes into
                // mAdapterWorks, which initViews creates.
                initViews();

                worksList();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        worksList();
    }

    private void initViews() {
        mAdapterWorks = new WorksGridAdapter(getActivityContext());
        mGvWorks.setAdapter(mAdapterWorks);

        mGvWorks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position comes straight from the grid, so it indexes the list the adapter
                // currently holds.
                EmployeeWorks works = mAdapterWorks.getItem(position);

                //进入作品详情界面
                Intent intent = new Intent(getActivityContext(), PCWorksInfoActivity.class);
                // Passes the whole EmployeeWorks object as an extra under the key works, which
                // requires it to be Serializable or Parcelable.
                intent.putExtra("works", works);
                startActivity(intent);
            }
        });

        mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入上传作品界面
                Intent intent = new Intent(getActivityContext(), PCWorksUploadActivity.class);
                startActivity(intent);
            }
        });
    }

    private void worksList() {
        // Sent with no fields set here; on failure the message is shown and the grid keeps its
        // previous list.
        WorksListRequest request = new WorksListRequest();
        ApiClient.getInstance().worksList(request, getActivityContext(), new ResponseListener<WorksListResult>() {
            @Override
            public void onSuccess(String message, WorksListResult result) {
                mAdapterWorks.setWorks(result.getList());
                mAdapterWorks.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * Adapter over the EmployeeWorks list from the latest fetch; a null list, before any response
     * arrives, gives zero cells.
     */
    public class WorksGridAdapter extends BaseAdapter {
        private List<EmployeeWorks> mWorks;
        private LayoutInflater mInflater;

        public WorksGridAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Stores the given list itself; callers follow with notifyDataSetChanged so the grid
         * redraws.
         */
        public void setWorks(List<EmployeeWorks> works) {
            mWorks = works;
        }

        @Override
        public int getCount() {
            return mWorks == null ? 0 : mWorks.size();
        }

        @Override
        public EmployeeWorks getItem(int i) {
            return mWorks.get(i);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A new cell is inflated only when there is no recycled view, and its ViewHolder is
            // kept in the view tag so recycled cells skip the view lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.grid_item_works, parent, false);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            EmployeeWorks works = mWorks.get(position);
            // The cover is set only when a photo URL is present; otherwise the image view is left
            // as it is.
            if (!TextUtils.isEmpty(works.getPhoto())) {
                viewHolder.mIvCover.setImageURI(Uri.parse(works.getPhoto()));
            }
            // Counts are formatted as plain integers, so a work with 12 photos shows 12.
            viewHolder.mTvPhotoCount.setText(String.format("%d", works.getPhotoCount()));
            viewHolder.mTvCommentCount.setText(String.format("%d", works.getCommentCount()));

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_cover)
            SimpleDraweeView mIvCover;
            @BindView(R.id.tv_photo_count)
            TextView mTvPhotoCount;
            @BindView(R.id.tv_comment_count)
            TextView mTvCommentCount;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
