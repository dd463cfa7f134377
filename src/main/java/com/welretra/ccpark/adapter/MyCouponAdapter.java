/*
 * Draws coupon rows whose colours, seal and texts depend on type, expiry and use. Used or expired
 * coupons are greyed out with a seal; other coupons keep the active colours. Cash and discount
 * coupons swap which text view holds the symbol and which holds the value. A tap explains why a
 * coupon cannot be used, or forwards the row to the listener.
 */
package com.welretra.ccpark.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.welretra.ccpark.R;
import com.welretra.ccpark.databinding.ItemMyCouponBinding;
import com.welretra.ccpark.model.CouponItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.tools.ToastUtils;

public class MyCouponAdapter extends CommnBindRecycleAdapter<CouponItem, ItemMyCouponBinding> {

    public MyCouponAdapter(Context context, int layoutId, List<CouponItem> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(ItemMyCouponBinding viewDataBinding, final ItemViewHolder holder, CouponItem couponItem, int position) {
        int type = couponItem.getCouponType();//优惠券类型  1:现金券 其他:折扣券
        int isExpired = couponItem.getIsExpired();//是否过期 2:已过期; 3:未到使用期限
        int isUse = couponItem.getIsUse();//是否已经使用 2:已使用 
        // Greyed only for expired (2) or used (2); state 3, not yet valid, falls to the active
        // branch and is stopped later in the click handler.
        if(2 == isExpired || 2 == isUse){
            //已经使用或已过期
            viewDataBinding.yang.setBackgroundResource(R.mipmap.coupon_hui);
            viewDataBinding.leftBg.setVisibility(View.VISIBLE);
            // Expired takes priority for the seal, so a coupon that is both expired and used shows
            // `bg_seal_pass`.
            viewDataBinding.leftBg.setImageResource(2 == isExpired? R.mipmap.bg_seal_pass : R.mipmap.bg_seal_use);
            viewDataBinding.tvNowUse.setTextColor(context.getResources().getColor(R.color.dddddd));
            viewDataBinding.tvNowUse.setBackgroundResource(R.drawable.comm_empty_ddd_cir_5_bg);
            viewDataBinding.guoqi.setTextColor(context.getResources().getColor(R.color.c808bad));
            viewDataBinding.price.setTextColor(context.getResources().getColor(R.color.c808bad));
            viewDataBinding.xianjin.setTextColor(context.getResources().getColor(R.color.c808bad));
            viewDataBinding.time.setTextColor(context.getResources().getColor(R.color.c808bad));
        }else {
            //优惠券可用
            viewDataBinding.leftBg.setVisibility(View.GONE);
            viewDataBinding.tvNowUse.setTextColor(context.getResources().getColor(R.color.ff5a74));
            viewDataBinding.tvNowUse.setBackgroundResource(R.drawable.comm_empty_ff5a74_cir_5_bg);
            viewDataBinding.guoqi.setTextColor(context.getResources().getColor(R.color.ffffff));
            viewDataBinding.price.setTextColor(context.getResources().getColor(R.color.ffffff));
            viewDataBinding.xianjin.setTextColor(context.getResources().getColor(R.color.ffffff));
            viewDataBinding.time.setTextColor(context.getResources().getColor(R.color.ffffff));
            // Active coupons use `coupon_hong` for cash (type 1) and `coupon_ju` for every other
            // type.
            viewDataBinding.yang.setBackgroundResource(type == 1? R.mipmap.coupon_hong : R.mipmap.coupon_ju);
        }
        // Cash shows a small ¥ and a large value, for example "¥" "5"; a discount shows a large
        // value and a small 折, for example "8" "折".
        if(1 == type){
            // `getDimension` returns pixels, so the size is applied with `COMPLEX_UNIT_PX` to
            // avoid scaling it a second time.
            viewDataBinding.guoqi.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_22));
            viewDataBinding.price.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_42));
            viewDataBinding.guoqi.setText("¥");
            viewDataBinding.price.setText(couponItem.getNominalValue()+"");
            viewDataBinding.xianjin.setText("现金券");
        }else {
            viewDataBinding.guoqi.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_42));
            viewDataBinding.price.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.text_size_22));

            viewDataBinding.guoqi.setText(couponItem.getNominalValue()+"");
            viewDataBinding.price.setText("折");
            viewDataBinding.xianjin.setText("折扣券");
        }
        String startTime = couponItem.getValidStartTime();
        String endTime = couponItem.getValidEndTime();
        // Cleared first so a recycled row never keeps another coupon's period; a period is written
        // only when both times have a space, showing the parts before it joined by "-".
        viewDataBinding.time.setText("");
        if(startTime != null && startTime.contains(" ")){
            String[] startTimeFinal = startTime.split(" ");
            if(endTime != null && endTime.contains(" ")){
                String[] endTimeFinal = endTime.split(" ");
                viewDataBinding.time.setText("有效期:"+startTimeFinal[0]+"-"+endTimeFinal[0]);
            }
        }
        // Checked in the order expired, not yet valid, used, each with its own toast; only a
        // coupon passing all three reaches the listener. The states used are the ones read at bind
        // time.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(2 == isExpired){
                    ToastUtils.showToast("优惠劵已过期");
                }else if(3 == isExpired){
                    ToastUtils.showToast("优惠劵未到使用期限");
                }else if(2 == isUse){
                    ToastUtils.showToast("优惠劵已使用");
                }else{
                    clickListener.onClick(view, holder.getLayoutPosition(), "item");
                }

            }
        });
    }
}
