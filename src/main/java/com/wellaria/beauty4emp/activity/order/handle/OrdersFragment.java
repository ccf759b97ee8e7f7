/*
 * Shows the orders of one order state as a paged list with pull-to-refresh and load-more. When the
 * content view is first created, the state is read from the fragment arguments, the adapter is
 * attached and page 1 is requested. Pulling down restarts at page 1, and reaching the list end
 * asks for the next page. Every query goes through doQuery, whose success callback replaces or
 * appends rows depending on mPage and then decides whether load-more stays active, while a failure
 * rolls mPage back. Tapping a row opens the order detail screen with that order and the state.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.TntCacheFragment;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.network.ResponseListener;
import com.wellaria.beauty4emp.network.bean.Order;
import com.wellaria.beauty4emp.network.bean.OrderDetail;
import com.wellaria.beauty4emp.network.bean.request.OrderPageRequest;
import com.wellaria.beauty4emp.network.bean.result.OrderPageResult;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import net.lanbezo.refresh.LoadMoreListView;
import net.lanbezo.view.TntIconText;

public class OrdersFragment extends TntCacheFragment {

    @BindView(R.id.lv_orders)
    LoadMoreListView mLvOrders;
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * State code sent as the query filter and forwarded to the detail screen; mStateStr is its
     * display text, used in the failure message.
     */
    private String mState;
    private String mStateStr;

    Unbinder mUnbinder;

    private OrderListAdapter mAdapterOrder;

    /**
     * One-based page of the last request, shared by doQuery, its callbacks and loadMore.
     */
    private int mPage;
    private int mTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, container, R.layout.fragment_orders, new IFirstViewCreated() {

            @Override
            public void onFirstViewCreated(View vContent) {
                // The order matters: initDatas sets mState before newQuery sends it, and initViews
                // creates the adapter that the query callback fills.
                mUnbinder = ButterKnife.bind(getFragmentContext(), vContent);
                initDatas();
                initViews();
                newQuery();
            }
        });
    }

    private void initDatas() {
        mState = getArguments().getString("order_state");
        mStateStr = getArguments().getString("order_state_str");
    }

    private void initViews() {
        mAdapterOrder = new OrderListAdapter(getActivityContext());
        mLvOrders.setAdapter(mAdapterOrder);

        mLvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = mAdapterOrder.getItem(position);

                Intent intent = new Intent(getActivityContext(), OrderDetailActivity.class);
                intent.putExtra("order", order);
                intent.putExtra("order_state", mState);
                intent.putExtra("order_state_str", mStateStr);

                startActivity(intent);
            }
        });

        // Horizontal drags are not taken as pull-to-refresh gestures.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the order list cannot scroll further up, so
                // pulling in the middle of the list just scrolls it.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvOrders, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                newQuery();
            }
        });
    }

    /**
     * Resetting to page 1 makes the success callback replace the rows instead of appending to
     * them.
     */
    private void newQuery() {
        mPage = 1;
        doQuery();
    }

    private void doQuery() {
        OrderPageRequest req = new OrderPageRequest();
        req.setPage(mPage);
        // Pages hold 10 orders each, so page n covers orders 10(n-1)+1 to 10n.
        req.setPageSize(10);
        req.setState(mState);

        ApiClient.getInstance().orderPage(req, getActivityContext(), new ResponseListener<OrderPageResult>() {
            @Override
            public void onSuccess(String msg, OrderPageResult result) {
                mTotal = result.getTotal();

                // Page 1 comes from a first load or a pull-refresh, so the refresh header is
                // closed and the rows replaced; any later page closes the load-more footer and is
                // appended.
                if (mPage == 1) {
                    mPtrFrame.refreshComplete();

                    mAdapterOrder.setOrders(result.getRows());
                } else {
                    mLvOrders.onLoadMoreComplete();

                    mAdapterOrder.addOrders(result.getRows());
                }
                mAdapterOrder.notifyDataSetChanged();

                // mTotal counts pages: the load-more listener stays attached only while pages after
                // mPage remain. Otherwise it is removed, so no further page is requested.
                if (mPage < mTotal) {
                    // Example: with mTotal 3, pages 1 and 2 keep this listener, so the list end
                    // calls loadMore; after page 3 the else branch removes it.
                    mLvOrders.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMore();
                        }
                    });
                } else {
                    mLvOrders.setOnLoadMoreListener(null);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Both indicators are stopped, whichever of them started the failed request.
                mPtrFrame.refreshComplete();
                mLvOrders.onLoadMoreComplete();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (mPage > 1) {
                    mPage--;
                }

                // The message is built from two string resources with the state text between them.
                showMessage(String.format("%s%s%s", getString(R.string.order_message_no_orders1), mStateStr, getString(R.string.order_message_no_orders2)));
            }
        });
    }

    private void loadMore() {
        // The page is raised before the query so doQuery sends it; onFail lowers it again if the
        // request fails.
        mPage++;

        doQuery();
    }

    // ////////////////////////////////////////////////////////////////////////
    // // Order Adapter
    // ////////////////////////////////////////////////////////////////////////

    public class OrderListAdapter extends BaseAdapter {

        /**
         * Rows are shown in list order; a null list counts as empty.
         */
        private LayoutInflater mInflater;
        private Context mContext;
        private List<Order> mOrders;

        /**
         * Replaces the current rows with the given list.
         */
        public void setOrders(List<Order> orders) {
            mOrders = orders;
        }

        /**
         * Appends a page, or takes the list as the first one when none is held yet.
         */
        public void addOrders(List<Order> orders) {
            if (mOrders == null) {
                mOrders = orders;
            } else {
                mOrders.addAll(orders);
            }
        }

        public void clearOrders() {
            if (mOrders != null) {
                mOrders.clear();
            }
        }

        public OrderListAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mOrders == null ? 0 : mOrders.size();
        }

        /**
         * Expects a position within getCount, as the list supplies; it is not checked here.
         */
        @Override
        public Order getItem(int position) {
            return mOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the row positions, so they are not stable when rows change.
            return position;
        }

        /**
         * @see android.widget.ListAdapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                // Passing false with the parent gives the row its layout parameters without
                // attaching it, which the list does itself.
                convertView = mInflater.inflate(R.layout.list_item_order, parent, false);

                holder = new ViewHolder(convertView);
                // The holder rides in the view's tag, so a recycled row skips the view lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Order order = mOrders.get(position);

            holder.mTvTime.setText(order.getCreTime());
            holder.mTvNo.setText(order.getOrderNo());
            // A recycled row still shows its previous order's picture, so a row without one clears it.
            if (TextUtils.isEmpty(order.getVipId())) {
                holder.mIvAvatar.setImageURI((Uri) null);
                holder.mTvName.setText(getString(R.string.order_text_unvip));
            } else {
                // A VIP without a head image URL gets a cleared avatar, for the same recycling
                // reason.
                if (!TextUtils.isEmpty(order.getVipHead())) {
                    holder.mIvAvatar.setImageURI(Uri.parse(order.getVipHead()));
                } else {
                    holder.mIvAvatar.setImageURI((Uri) null);
                }
                holder.mTvName.setText(order.getVipName());
            }
            // Example: label "Amount ", amount 120 and unit "¥" give "Amount 120¥"; %d needs an
            // integer amount.
            holder.mTvAmount.setText(String.format("%s%d%s", getString(R.string.order_text_amount), order.getAmount(), getString(R.string.text_money_unit)));
            // Recycled rows still hold the previous order's detail lines, which would pile up
            // without this clear.
            holder.mLayoutDetails.removeAllViews();
            if (order.getDetailList() != null) {
                for (OrderDetail detail : order.getDetailList()) {
                    RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.list_item_order_layout_detail, null);

                    int iconStr = 0;
                    String strDetail = "";
                    // A detail with an item id shows the items icon and just its name; otherwise
                    // it shows the other icon and name times count, e.g. name "Shampoo", num 2
                    // gives "Shampoox2".
                    if (!TextUtils.isEmpty(detail.getItemId())) {
                        iconStr = R.string.iconfont_items;
                        strDetail = detail.getName();
                    } else {
                        iconStr = R.string.iconfont_mdses;
                        strDetail = String.format("%sx%d", detail.getName(), detail.getNum());
                    }

                    ((TntIconText) layout.findViewById(R.id.icon_detail_type)).setText(iconStr);
                    ((TextView) layout.findViewById(R.id.tv_detail_name)).setText(strDetail);

                    holder.mLayoutDetails.addView(layout);
                }
            }

            return convertView;
        }

        /**
         * Filled by ButterKnife in its constructor, so its fields are set as soon as it is built.
         */
        class ViewHolder {
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.tv_no)
            TextView mTvNo;
            @BindView(R.id.iv_avatar)
            SimpleDraweeView mIvAvatar;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_amount)
            TextView mTvAmount;
            @BindView(R.id.layout_details)
            LinearLayout mLayoutDetails;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
