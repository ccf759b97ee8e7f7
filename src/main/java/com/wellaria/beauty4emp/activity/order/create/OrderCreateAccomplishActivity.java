/*
 * Confirmation screen shown after an order is created or, when the is_modify_order extra is true,
 * modified. Only the create case adds a toolbar button that starts OrderCreateVipActivity to begin
 * another order. In both cases a home icon returns to MainActivity, and the handle button, wired
 * by the generated binding, opens OrderActivity. Pressing back also leads to MainActivity.
 */
package com.wellaria.beauty4emp.activity.order.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.common.TntNavigatorActivity;
import com.wellaria.beauty4emp.activity.order.handle.OrderActivity;

public class OrderCreateAccomplishActivity extends TntNavigatorActivity {

    TextView mTvAccomplish;
    Button mBtnHandle;

    private boolean mIsModifyOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create_accomplish);
        ButterKnife.bind(this);
        initDatas();
        initViews();
    }

    private void initDatas() {
        Intent intent = getIntent();
        // Defaults to false, so an intent without the extra is treated as a newly created order.
        mIsModifyOrder = intent.getBooleanExtra("is_modify_order", false);
    }

    private void initViews() {
        if(!mIsModifyOrder) {
            setTitle(R.string.order_create_complement_title);
            setToolBarRight(getString(R.string.order_create_accomplish_btn_continue), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderCreateAccomplishActivity.this, OrderCreateVipActivity.class);
                    startActivity(intent);
                }
            });
            mTvAccomplish.setText(R.string.order_create_accomplish_text_accomplish);
        } else {
            setTitle(R.string.order_modify_accomplish_title);
            mTvAccomplish.setText(R.string.order_modify_accomplish_text_accomplish);
        }
        setToolBarLeft(getLayoutInflater().inflate(R.layout.icon_home, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toMain();
            }
        });
    }

    /**
     * Public because the generated binding calls it when the handle button is clicked.
     */
    public void toHandle() {
        Intent intent = new Intent(this, OrderActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, and MainActivity is then started in its
        // place.
        toMain();
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought back and the screens
        // above it are removed, instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }
}
