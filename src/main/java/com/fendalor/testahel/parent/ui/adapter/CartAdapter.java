/*
 * Lists cart items, each with a quantity counter, unit price, line total and first product image.
 * Quantity changes and deletions are reported to an UpdateQuantityListener, and the adapter does
 * not apply them to the list itself. The caller's list is kept by reference; addCarts and
 * clearCart change it and redraw every row. Each holder registers itself as the counter's release
 * callback and as the delete button's click listener, and reads its item by the current adapter
 * position when an event fires.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.PrizeImageModel;
import com.fendalor.testahel.parent.databinding.ListCartItemBinding;
import com.fendalor.testahel.parent.ui.listener.UpdateQuantityListener;
import com.fendalor.testahel.parent.ui.widget.RepeatListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartItemViewHolder> {
    private static final String TAG = "CartAdapter";
    ArrayList<CartModel> cartModels;
    Context mContext;
    /**
     * Index of the single image shown for an item that has images.
     */
    private static final int FIRST_IMAGE = 0;

    UpdateQuantityListener updateQuantityListener;

    public CartAdapter(ArrayList<CartModel> cartModels, Context mContext, UpdateQuantityListener updateQuantityListener) {
        this.cartModels = cartModels;
        this.mContext = mContext;
        this.updateQuantityListener = updateQuantityListener;
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListCartItemBinding listCartItemBinding = ListCartItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartItemViewHolder(listCartItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        CartModel cartModel = cartModels.get(position);
        holder.listCartItemBinding.prizeName.setText(cartModel.getName(mContext));
        holder.listCartItemBinding.prizePriceFor1
                .setText(cartModel.getProductVariant().getPriceTextForString(mContext, String.valueOf(cartModel.getProductVariant().getPrice())));


        // The counter is bounded from 1 up to the variant's stock. Any failure here is logged and
        // skips the remaining counter calls for this bind.
        try {
            holder.listCartItemBinding.horizontalCounter.setMinValue(1.0);
            holder.listCartItemBinding.horizontalCounter.setCurrentValue(cartModel.getQuantity().doubleValue());
            holder.listCartItemBinding.horizontalCounter.setMaxValue(cartModel.getProductVariant().getQuantity().doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The line total is the quantity times the unit price as a float, then formatted by the
        // variant; for example, 3 items at 2.5 give 7.5.
        float priceForALL = cartModel.getQuantity() * cartModel.getProductVariant().getPrice();
        holder.listCartItemBinding.priceForAll.setText(
                cartModel.getProductVariant().getPriceTextForString(mContext, String.valueOf(priceForALL)));

        // Only the first image is loaded; an empty image list shows im_placeholder.
        if (!cartModel.getProductImages().isEmpty()) {
            PrizeImageModel prizeImageModel = cartModel.getProductImages().get(FIRST_IMAGE);
            Utils.loadImage(mContext, holder.listCartItemBinding.prizeImage, prizeImageModel.getDestination(), R.drawable.about_logo_icon);
        } else {
            holder.listCartItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
        }
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.neo_sans_arabic_bold);
        holder.listCartItemBinding.prizeName.setTypeface(typeface);

    }

    public void addCarts(ArrayList<CartModel> newCarts) {
        cartModels.addAll(newCarts);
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

    class CartItemViewHolder extends RecyclerView.ViewHolder implements RepeatListener.ReleaseCallback, View.OnClickListener {
        ListCartItemBinding listCartItemBinding;

        public CartItemViewHolder(ListCartItemBinding listCartItemBinding) {
            super(listCartItemBinding.getRoot());
            this.listCartItemBinding = listCartItemBinding;
            listCartItemBinding.horizontalCounter.setOnReleaseListener(this);
            listCartItemBinding.deleteParent.setOnClickListener(this);
        }

        @Override
        public void onRelease() {
            try {
                // An invalid position such as NO_POSITION makes get throw, and the catch below
                // only logs it.
                CartModel cartModel = cartModels.get(getAdapterPosition());

                // When the counter is at its maximum and the cart already holds that many, the
                // release changes nothing. For example, with stock 4, cart 4 and counter 4, a
                // max-quantity toast is shown and no update is sent.
                if (listCartItemBinding.horizontalCounter.getMaxValue().intValue() == listCartItemBinding.horizontalCounter.getCurrentValue().intValue()) {
                    if (cartModel.getQuantity() == listCartItemBinding.horizontalCounter.getMaxValue().intValue()) {
                        Utils.showFailedToast(mContext, mContext.getString(R.string.max_quantity, cartModel.getName(mContext)));
                        return;
                    }
                }
                // Releasing at 1 when the cart quantity is already 1 is taken as a request to
                // remove the item. Otherwise the counter value is sent as the new quantity.
                if (listCartItemBinding.horizontalCounter.getCurrentValue() == 1 && cartModel.getQuantity() == 1) {
                    updateQuantityListener.onDelete(cartModel);
                } else {
                    updateQuantityListener.onUpdate(cartModel, listCartItemBinding.horizontalCounter.getCurrentValue().intValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Deletion is only requested here; the listener decides how the list and the
                // adapter are updated.
                CartModel cartModel = cartModels.get(getAdapterPosition());
                updateQuantityListener.onDelete(cartModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
