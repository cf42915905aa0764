/*
 * Lists the products of one order, one row per ProductModel. Each row shows the name, unit price,
 * quantity, a line total and an image. The adapter works on the caller's ArrayList directly.
 * addCarts and clearCart change that list and then redraw the whole list.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ProductModel;
import com.fendalor.testahel.parent.databinding.ListCartItemForOrderBinding;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.CartItemForDeliveryViewHolder> {
    ArrayList<ProductModel> productModels;
    Context mContext;


    public OrderDetailsAdapter(ArrayList<ProductModel> productModels, Context mContext) {
        this.productModels = productModels;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CartItemForDeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListCartItemForOrderBinding listCartItemForOrderBinding = ListCartItemForOrderBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new CartItemForDeliveryViewHolder(listCartItemForOrderBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull CartItemForDeliveryViewHolder holder, int position) {
        ProductModel productModel = productModels.get(position);
        holder.listCartItemBinding.prizeName.setText(productModel.getName(this.mContext));
        // The unit price text comes from the net price, while the line total below uses
        // getPrice().
        holder.listCartItemBinding.unitPrice.setText(productModel.getPrice(this.mContext, productModel.getNetPrice()));
        holder.listCartItemBinding.x.setText(String.valueOf(productModel.getQuantity()));
        // Line total is quantity times getPrice() in float, for example 3 × 2.5 = 7.5, formatted
        // by the model.
        float totalPrice = productModel.getQuantity() * productModel.getPrice();
        holder.listCartItemBinding.totalPrice.setText(productModel.getPrice(this.mContext, totalPrice));

        // When the net price is 0, the unit price text is overwritten with the line total text.
        if (productModel.getNetPrice() == 0) {
            holder.listCartItemBinding.unitPrice.setText(productModel.getPrice(this.mContext, totalPrice));
        }

        // Both null and empty image strings fall back to the placeholder. Both branches set the
        // image, so a recycled row never keeps an old picture.
        if (productModel.getProductImage() != null && !productModel.getProductImage().isEmpty()) {
            Utils.loadImage(mContext, holder.listCartItemBinding.prizeImage, productModel.getProductImage(), R.drawable.about_logo_icon);
        } else {
            holder.listCartItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
        }

        // The bold font is looked up again on every bind and applied to the name only.
        Typeface tf = ResourcesCompat.getFont(this.mContext, R.font.neo_sans_arabic_bold);
        holder.listCartItemBinding.prizeName.setTypeface(tf);
    }

    public void addCarts(ArrayList<ProductModel> newCarts) {
        // Appends to the shared list. The full refresh rebinds every row, not only the new ones.
        productModels.addAll(newCarts);
        notifyDataSetChanged();
    }

    public void clearCart() {
        // Clears the caller's list too, since the adapter holds the same reference.
        productModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }


    /**
     * Keeps the view binding, so that rows reach their views through it.
     */
    static class CartItemForDeliveryViewHolder extends RecyclerView.ViewHolder {
        ListCartItemForOrderBinding listCartItemBinding;

        public CartItemForDeliveryViewHolder(@NonNull ListCartItemForOrderBinding listCartItemBinding) {
            super(listCartItemBinding.getRoot());
            this.listCartItemBinding = listCartItemBinding;
        }
    }
}
