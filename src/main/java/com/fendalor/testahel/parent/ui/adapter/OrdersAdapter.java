/*
 * Shows a paged list of orders, one row per OrderModel. Each row shows the merchant, price, date,
 * a colored status badge, read state and an optional activation button. Binding the last row calls
 * onLoadMoreListener. addOrders then appends the next page and reports only the inserted range.
 * Taps on a row or on its activation button are sent, with the order id, to two separate
 * listeners.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.OrderModel;
import com.fendalor.testahel.parent.databinding.ListOrderItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    private static final String TAG = "OrdersAdapter";

    private ArrayList<OrderModel> orderModels;

    private Context context;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Receives the order id when the row body is tapped.
     */
    private OnClickListener onClickListener;

    /**
     * Receives the order id when the activation button is tapped.
     */
    private OnClickListener onActivationClickListener;

    public OrdersAdapter(ArrayList<OrderModel> orderModels, Context context, OnLoadMoreListener onLoadMoreListener,
                         OnClickListener onClickListener, OnClickListener onActivationClickListener) {
        this.orderModels = orderModels;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onClickListener = onClickListener;
        this.onActivationClickListener = onActivationClickListener;

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListOrderItemBinding listOrderItemBinding = ListOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new OrderViewHolder(listOrderItemBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderModel orderModel = orderModels.get(position);
        holder.listOrderItemBinding.name.setText(orderModel.getMerchantName());
        holder.listOrderItemBinding.price.setText(orderModel.getPrice(this.context, orderModel.getTotalPrice()));
        holder.listOrderItemBinding.date.setText(Utils.convertToDateFormat(orderModel.getOrderDate()));

        Typeface tf = ResourcesCompat.getFont(this.context, R.font.neo_sans_arabic_bold);
        holder.listOrderItemBinding.name.setTypeface(tf);

        holder.listOrderItemBinding.status.setText(orderModel.getOrderStatus(this.context));
        // Text color and badge fill are both picked from the status code by Utils.
        holder.listOrderItemBinding.status.setTextColor(Utils.getColorForStatusText(orderModel.getOrderStatusCode()));
        holder.listOrderItemBinding.status.setSingleLine(true);
        // The cast needs the status view's background in the layout to be a GradientDrawable.
        // Otherwise binding throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) holder.listOrderItemBinding.status.getBackground();
        drawable.setColor(Utils.getColorForStatus(orderModel.getOrderStatusCode()));


        // The activation button shows only when all of these hold: integration flag non-null and
        // equal to 1, status code "4", and getIncludingDigital true. Every other case hides it,
        // which also clears the button on recycled rows.
        if (orderModel.getIsIntegration()!=null){
            if (orderModel.getOrderStatusCode().equals("4") && orderModel.getIncludingDigital() && orderModel.getIsIntegration()==1) {
                holder.listOrderItemBinding.activation.setVisibility(View.VISIBLE);
            }else{
                holder.listOrderItemBinding.activation.setVisibility(View.GONE);
            }
        }else{
            holder.listOrderItemBinding.activation.setVisibility(View.GONE);

        }


        // A value of 0 gets the unread background; any other value gets the normal one.
        if(orderModel.getIsRead()==0) {
            holder.listOrderItemBinding.parentLayout.setBackgroundResource(R.drawable.bg_rounded_card_rectangle_unread);
        }else{
            holder.listOrderItemBinding.parentLayout.setBackgroundResource(R.drawable.bg_rounded_card_rectangle);
        }



        // Null and empty image strings both fall back to the avatar drawable, which is also the
        // placeholder passed to the loader.
        if(orderModel.getMerchantImage()!=null) {
            if (!orderModel.getMerchantImage().isEmpty()) {
                Utils.loadImage(this.context, holder.listOrderItemBinding.circleImageView, orderModel.getMerchantImage(), R.drawable.im_avatar);
            } else {
                holder.listOrderItemBinding.circleImageView.setImageResource(R.drawable.im_avatar);
            }
        }else{
            holder.listOrderItemBinding.circleImageView.setImageResource(R.drawable.im_avatar);
        }

        // With 20 orders, binding position 19 asks for more. This fires again whenever the last
        // row is rebound, so the listener must cope with repeated calls.
        if (position == orderModels.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }

    }

    @Override
    public int getItemCount() {
        return orderModels.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListOrderItemBinding listOrderItemBinding;

        public OrderViewHolder(@NonNull ListOrderItemBinding listOrderItemBinding) {
            super(listOrderItemBinding.getRoot());
            this.listOrderItemBinding = listOrderItemBinding;
            // The holder itself listens on both views; onClick tells them apart by view id.
            listOrderItemBinding.parentLayout.setOnClickListener(this);
            this.listOrderItemBinding.activation.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The position is NO_POSITION while the holder is no longer mapped to an adapter
            // position. Returning early avoids indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if(v.getId() == R.id.parent_layout) {
                // Reads the order from the live list at click time, so the id matches what the row
                // currently shows.
                OrdersAdapter.this.onClickListener.onItemClicked(orderModels.get(position).getId());
            }else if (v.getId() == R.id.activation){
                OrdersAdapter.this.onActivationClickListener.onItemClicked(orderModels.get(position).getId());
            }
        }
    }


    public void addOrders(ArrayList<OrderModel> newOrderModels) {
        // The old size is the first new index: with 20 existing and 10 new orders, rows 20 to 29
        // are reported as inserted.
        int start = orderModels.size();
        orderModels.addAll(newOrderModels);

        notifyItemRangeInserted(start, newOrderModels.size());
    }

    public void clear() {
        // Empties the caller's list as well, since it is the same reference.
        orderModels.clear();
        notifyDataSetChanged();
    }
}
