/*
 * Shows the cart items of a delivery screen in a RecyclerView, one row per CartModel, with the row
 * layout built through view binding. Each row shows the item name, the unit price, the quantity
 * and a line total of quantity times unit price, plus the first product image or a placeholder.
 * The adapter keeps the list it was given, and addCarts and clearCart change that same list and
 * then redraw every row.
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
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.databinding.ListCartItemForDeliveryBinding;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class CartForDeliveryAdapter extends RecyclerView.Adapter<CartForDeliveryAdapter.CartItemForDeliveryViewHolder> {

    /**
     * The constructor stores the caller's list without copying it, so both sides share it. A
     * change made from outside is not shown until a notify call runs.
     */
    ArrayList<CartModel> cartModels;
    Context mContext;
    private final static int FIRST_IMAGE = 0;

    public CartForDeliveryAdapter(ArrayList<CartModel> cartModels, Context context) {
        this.cartModels = cartModels;
        this.mContext = context;
    }

    @NonNull
    @Override
    public CartItemForDeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListCartItemForDeliveryBinding cartBinding = ListCartItemForDeliveryBinding.inflate(inflater, parent, false);
        return new CartItemForDeliveryViewHolder(cartBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemForDeliveryViewHolder holder, int position) {
        // get the current model and bind it to the holder
        CartModel cartModel = cartModels.get(position);

        holder.listCartItemBinding.prizeName.setText(cartModel.getName(mContext));
        holder.listCartItemBinding.prizePriceFor1.setText(cartModel.getProductVariant().getPriceTextForString(mContext, String.valueOf(cartModel.getProductVariant().getPrice())));
        holder.listCartItemBinding.quantity.setText(String.valueOf(cartModel.getQuantity()));

        // The line total is a float, so quantity 3 at price 2.5 gives 7.5. String.valueOf of a
        // float always has a decimal part, so 3 at price 2 is passed on as "6.0".
        float totalPrice = cartModel.getQuantity() * cartModel.getProductVariant().getPrice();

        holder.listCartItemBinding.priceForAll.setText(cartModel.getProductVariant().getPriceTextForString(mContext, String.valueOf(totalPrice)));


        // Only the image at index 0 is loaded. With no images the placeholder is set directly, so
        // a recycled row never keeps the previous item's picture.
        if (!cartModel.getProductImages().isEmpty()) {
            Utils.loadImage(mContext, holder.listCartItemBinding.prizeImage, cartModel.getProductImages().get(FIRST_IMAGE).getDestination(), R.drawable.about_logo_icon);
        } else {
            holder.listCartItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
        }
        // The bold font is looked up again on every bind and applied to the name each time.
        Typeface boldTypeface = ResourcesCompat.getFont(mContext, R.font.neo_sans_arabic_bold);
        holder.listCartItemBinding.prizeName.setTypeface(boldTypeface);
    }

    /**
     * The new carts are appended to the shared list, so the caller's list grows too. Every row is
     * then redrawn, not just the new range.
     */
    public void addCarts(ArrayList<CartModel> cart) {
        cartModels.addAll(cart);
        notifyDataSetChanged();
    }

    public void clearCart() {
        cartModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cartModels.size();
    }

    static class CartItemForDeliveryViewHolder extends RecyclerView.ViewHolder {
        ListCartItemForDeliveryBinding listCartItemBinding;

        public CartItemForDeliveryViewHolder(ListCartItemForDeliveryBinding listCartItemBinding) {
            super(listCartItemBinding.getRoot());
            this.listCartItemBinding = listCartItemBinding;
        }
    }
}
