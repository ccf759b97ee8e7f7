/*
 * Feeds a list with one row per Item, showing its name, list price, a discounted price when a
 * discount is set, and the ordered count with plus and minus icons. A tap on either icon changes
 * that Item's count in place, turns it into an OrderPostDetail with getDetail, posts that as an
 * EventItemChanged tagged "from_list" on the default EventBus, and redraws the list. setItems
 * keeps the list it is given rather than a copy, so counts changed here are seen by whoever passed
 * it in.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.event.EventItemChanged;
import com.wellaria.beauty4emp.network.bean.Item;
import com.wellaria.beauty4emp.network.bean.OrderPostDetail;

import java.util.List;

import net.lanbezo.utils.NumberUtil;
import net.lanbezo.view.TntIconText;

import org.greenrobot.eventbus.EventBus;

public class OCDItemListAdapter extends BaseAdapter
{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Item> mItems;
    // 此参数为0则不是活动项目
    private float mDiscount;

    public OCDItemListAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    // 如果是活动，该参数的有效值 0 < x < 1，例如设置为0.6时，项目打6折
    public void setItemDiscount(float discount)
    {
        // Only exactly 0 means no discount; getView and getDetail use any other value as a
        // multiplier, even one outside 0 to 1.
        mDiscount = discount;
    }

    public void setItems(List<Item> items)
    {
        mItems = items;
    }

    @Override
    public int getCount()
    {
        // Until setItems is given a list, the adapter reports no rows.
        if (mItems == null) return 0;
        return mItems.size();
    }

    @Override
    public Item getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change when the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.list_item_oc_detail, parent,false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so a recycled row skips the id lookups.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final Item item = mItems.get(position);
        holder.mTvName.setText(item.getName());
        // The list price is shown with no decimals, so 12.8 appears as 13.
        holder.mTvPrice.setText(String.format("%.0f", item.getPrice()));

        if (mDiscount == 0) {
            // Each branch resets what the other one sets, because a recycled row may still carry
            // the strikethrough or an old discounted price.
            holder.mTvPrice.getPaint().setFlags(0);
            holder.mTvActivity.setText(null);
        } else {
            holder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // For a price of 100 and a discount of 0.5 the row shows 50 beside the struck-through
            // 100.
            float activityPrice = NumberUtil.floatRoundUp(item.getPrice() * mDiscount, 0);
            holder.mTvActivity.setText(String.format("%.0f", activityPrice));
        }

        // Hiding the minus icon at a count of zero is what keeps taps in the list from lowering
        // the count below zero.
        if (item.getNum() <= 0)
        {
            holder.mTvNum.setVisibility(View.GONE);
            holder.mIconSubtract.setVisibility(View.GONE);
        }
        else
        {
            holder.mTvNum.setVisibility(View.VISIBLE);
            holder.mIconSubtract.setVisibility(View.VISIBLE);
            holder.mTvNum.setText(String.format("%d", item.getNum()));
        }

        // Listeners are set on every bind because a recycled row's icons would otherwise still act
        // on the Item it showed before.
        holder.mIconPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                item.setNum(item.getNum() + 1);
                OrderPostDetail detail = getDetail(item);
                EventBus.getDefault().post(new EventItemChanged(detail, "from_list"));
                notifyDataSetChanged();
            }
        });
        holder.mIconSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                item.setNum(item.getNum() - 1);
                OrderPostDetail detail = getDetail(item);
                EventBus.getDefault().post(new EventItemChanged(detail, "from_list"));
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private OrderPostDetail getDetail(Item item)
    {
        OrderPostDetail detail = new OrderPostDetail();
        detail.setType(OrderPostDetail.TYPE_ORDER_POST_ITEM);
        detail.setName(item.getName());
        detail.setItemId(item.getThisId());
        detail.setPrice(item.getPrice());
        detail.setNum(item.getNum());

        if (mDiscount == 0) {
            // The total is rounded once, as below: a price of 12.8 with count 3 gives 38.4, so 38.
            detail.setAmount((int) NumberUtil.floatRoundUp(item.getPrice() * item.getNum(), 0));
        } else {
            // With a discount, amount is the discounted total rounded once and activity holds the
            // unrounded discounted unit price: price 100, discount 0.5 and count 3 give amount 150
            // and activity 50.
            detail.setAmount((int) NumberUtil.floatRoundUp(item.getPrice() * mDiscount * item.getNum(), 0));
            detail.setActivity(item.getPrice() * mDiscount);
        }

        return detail;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)     TextView mTvName;
        @BindView(R.id.tv_price)    TextView mTvPrice;
        @BindView(R.id.tv_activity) TextView mTvActivity;
        @BindView(R.id.icon_subtract) TntIconText mIconSubtract;
        @BindView(R.id.tv_num)      TextView mTvNum;
        @BindView(R.id.icon_plus)   TntIconText mIconPlus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
