/*
 * Shows a list of product activations, one card per item, built from a view binding. Items are
 * added through addActivations, which redraws the whole list. onBindViewHolder then fills each
 * card. It hides the pin, code, how-to-use and expiry rows when their value is null or empty, and
 * draws a CODE_128 barcode from the code when the barcode flag is 1. Tapping or long-pressing the
 * pin or the code copies it through copyToClipboard, which also shows a success toast. The context
 * given to the constructor supplies fonts, strings, image loading and the clipboard service.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ProductActivationModel;
import com.fendalor.testahel.parent.databinding.ListActivationDetailsItemBinding;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class ActivationsAdapter extends RecyclerView.Adapter<ActivationsAdapter.ActivationViewHolder> {
    /**
     * Used for the font, the localized name and price, image loading, the clipboard service and
     * the toast, so it is needed for every bind and every copy.
     */
    private Context context;
    /**
     * Starts empty and only grows through addActivations; the positions passed to onBindViewHolder
     * index into it.
     */
    private ArrayList<ProductActivationModel> productActivationModels;

    public ActivationsAdapter(Context context) {
        productActivationModels = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ActivationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching to it, because RecyclerView attaches the
        // row itself.
        ListActivationDetailsItemBinding listActivationDetailsItemBinding = ListActivationDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivationViewHolder(listActivationDetailsItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivationViewHolder holder, int position) {
        ProductActivationModel productActivationModel = productActivationModels.get(position);
        // The font is looked up again on each bind and applied to the name, which is kept to a
        // single line.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold);
        holder.listActivationDetailsItemBinding.prizeName.setTypeface(typeface);
        holder.listActivationDetailsItemBinding.prizeName.setSingleLine(true);
        holder.listActivationDetailsItemBinding.prizeName.setText(productActivationModel.getName(context));
        // Each optional field below sets VISIBLE and GONE explicitly, because a recycled holder
        // keeps the visibility left by the item it showed before. A null pin and an empty pin are
        // hidden the same way.
        if (productActivationModel.getPin() != null) {
            if (!productActivationModel.getPin().isEmpty()) {
                holder.listActivationDetailsItemBinding.binNumber.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.binNumberText.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.line3.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.binNumber.setText(productActivationModel.getPin());
                // The listener captures this item's model. A rebind replaces the listener, so a
                // recycled row copies the pin of its current item.
                holder.listActivationDetailsItemBinding.binNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyToClipboard(productActivationModel.getPin());
                    }
                });
                holder.listActivationDetailsItemBinding.binNumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        copyToClipboard(productActivationModel.getPin());
                        // Returning true consumes the long press, so it does not also fire as a
                        // click.
                        return true;
                    }
                });
            } else {
                holder.listActivationDetailsItemBinding.binNumber.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.binNumberText.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.line3.setVisibility(View.GONE);
            }
        } else {
            holder.listActivationDetailsItemBinding.binNumber.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.binNumberText.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.line3.setVisibility(View.GONE);
        }

        // Same null-or-empty rule as the pin, applied to the code row, its label and divider
        // line2.
        if (productActivationModel.getCode() != null) {
            if (!productActivationModel.getCode().isEmpty()) {
                holder.listActivationDetailsItemBinding.codeNumber.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.codeNumberText.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.line2.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.codeNumber.setText(productActivationModel.getCode());
                holder.listActivationDetailsItemBinding.codeNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyToClipboard(productActivationModel.getCode());
                    }
                });
                holder.listActivationDetailsItemBinding.codeNumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        copyToClipboard(productActivationModel.getCode());
                        return true;
                    }
                });
            } else {
                holder.listActivationDetailsItemBinding.codeNumber.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.codeNumberText.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.line2.setVisibility(View.GONE);
            }
        } else {
            holder.listActivationDetailsItemBinding.codeNumber.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.codeNumberText.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.line2.setVisibility(View.GONE);
        }

        // The price text is built by the model from its own price value and the context.
        holder.listActivationDetailsItemBinding.priceForAll.setText(productActivationModel.getPrice(context, productActivationModel.getPrice()));


        // A non-empty image URL is loaded with about_logo_icon passed to Utils.loadImage. A null
        // or empty URL sets im_placeholder directly.
        if (productActivationModel.getProductImage() != null) {
            if (!productActivationModel.getProductImage().isEmpty())
                Utils.loadImage(context, holder.listActivationDetailsItemBinding.prizeImage, productActivationModel.getProductImage(), R.drawable.about_logo_icon);
            else
                holder.listActivationDetailsItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
        } else
            holder.listActivationDetailsItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);

        // Only the whole how-to-use block is toggled, and its text is set only when the block is
        // shown.
        if (productActivationModel.getHowToUse() != null) {
            if (!productActivationModel.getHowToUse().isEmpty()) {
                holder.listActivationDetailsItemBinding.howToUseLayout.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.howToUse.setText(productActivationModel.getHowToUse());
            } else
                holder.listActivationDetailsItemBinding.howToUseLayout.setVisibility(View.GONE);
        } else
            holder.listActivationDetailsItemBinding.howToUseLayout.setVisibility(View.GONE);

        // The expiry date is shown as the stored string, with no date parsing.
        if (productActivationModel.getExpireDate() != null) {
            if (!productActivationModel.getExpireDate().isEmpty()) {
                holder.listActivationDetailsItemBinding.expiryDate.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.expiryDateText.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.line4.setVisibility(View.VISIBLE);
                holder.listActivationDetailsItemBinding.expiryDate.setText(productActivationModel.getExpireDate());
            } else {
                holder.listActivationDetailsItemBinding.expiryDate.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.expiryDateText.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.line4.setVisibility(View.GONE);
            }
        } else {
            holder.listActivationDetailsItemBinding.expiryDate.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.expiryDateText.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.line4.setVisibility(View.GONE);
        }

        // Only a barcode flag of exactly 1 shows the barcode; any other value hides both barcode
        // views.
        if (productActivationModel.getBarcode() == 1) {
            holder.listActivationDetailsItemBinding.barcode.setVisibility(View.VISIBLE);
            holder.listActivationDetailsItemBinding.barcodeImage.setVisibility(View.VISIBLE);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap;
            // An encoding failure is logged, and the barcode views are cleared and hidden.
            try {
                // Encodes the code as a CODE_128 bitmap of 800 by 250 pixels. The bitmap is made
                // again on each bind.
                bitmap = barcodeEncoder.encodeBitmap(productActivationModel.getCode(), BarcodeFormat.CODE_128, 800, 250);
                holder.listActivationDetailsItemBinding.barcodeImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                holder.listActivationDetailsItemBinding.barcodeImage.setImageBitmap(null);
                holder.listActivationDetailsItemBinding.barcode.setVisibility(View.GONE);
                holder.listActivationDetailsItemBinding.barcodeImage.setVisibility(View.GONE);
            }
        } else {
            holder.listActivationDetailsItemBinding.barcode.setVisibility(View.GONE);
            holder.listActivationDetailsItemBinding.barcodeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text, replacing what was there, then confirms
     * with a success toast.
     */
    private void copyToClipboard(String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied text", data);
        clipboard.setPrimaryClip(clip);
        Utils.showSuccessToast(context, context.getString(R.string.copied_successfully));
    }

    @Override
    public int getItemCount() {
        return productActivationModels.size();
    }

    /**
     * Appends the new items after the existing ones, so passing the same list twice shows each
     * item twice. notifyDataSetChanged then rebinds every visible row.
     */
    public void addActivations(ArrayList<ProductActivationModel> newActivations) {
        productActivationModels.addAll(newActivations);
        notifyDataSetChanged();
    }


    /**
     * Keeps the row binding so that bind can reach every row view without lookups.
     */
    static class ActivationViewHolder extends RecyclerView.ViewHolder {
        ListActivationDetailsItemBinding listActivationDetailsItemBinding;

        public ActivationViewHolder(ListActivationDetailsItemBinding listActivationDetailsItemBinding) {
            super(listActivationDetailsItemBinding.getRoot());
            this.listActivationDetailsItemBinding = listActivationDetailsItemBinding;
        }
    }
}
