/*
 * Shows a result screen after an order step, picking its message and whether an evaluate button
 * appears from the state and vip id in the launching intent. onCreate binds the views, reads the
 * extras, then sets up the views. The home icon and the back key both return to the main screen,
 * bringing an existing instance forward instead of stacking a new one.
 */
package com.wellaria.beauty4emp.activity.order.handle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;

public class OrderAccomplishActivity extends TntNavigatorActivity{
    private String mState;
    private String mOrderId;
    private String mVipId;

    /**
     * These view fields are non-private so the generated binding class in this package can assign
     * them. They stay null until bind runs.
     */
    TextView mTvAccomplish;
    Button mBtnOrder;
    Button mBtnEvaluate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_accomplish);
        // Binding must follow setContentView, so the ids exist, and precede initViews, which
        // dereferences these views.
        ButterKnife.bind(OrderAccomplishActivity.this);

        // The extras must be read before initViews, which branches on mState and mVipId.
        initDatas();
        initViews();
    }

    private void initDatas() {
        mState = getIntent().getStringExtra("order_accomplish_state");
        mOrderId = getIntent().getStringExtra("order_id");
        mVipId = getIntent().getStringExtra("vip_id");
    }

    private void initViews() {
        setTitle(R.string.order_accomplish_title);

        // "10I": order committed but not yet paid
        if (!TextUtils.isEmpty(mState) && mState.equalsIgnoreCase("10I")) {
            mTvAccomplish.setText(R.string.order_accomplish_text_commit_ok);
            mBtnEvaluate.setVisibility(View.GONE);
        } else {
            mTvAccomplish.setText(R.string.order_accomplish_text_pay_ok);
            mBtnEvaluate.setVisibility(View.VISIBLE);
        }

        // This check runs after the state branch, so it overrides it: state "10S" with an empty
        // vip id still ends with the evaluate button hidden.
        if (TextUtils.isEmpty(mVipId))
            mBtnEvaluate.setVisibility(View.GONE);

        setToolBarLeft(getLayoutInflater().inflate(R.layout.icon_home, null),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMain();
                    }
                });
    }

    public void toOrder() {
        Intent intent = new Intent(this, OrderActivity.class);
        startActivity(intent);
    }

    public void toEvaluate() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The inherited back handling runs first, then the main screen is started.
        toMain();
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing main screen in the task, so going
        // home leaves no order screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }
}
