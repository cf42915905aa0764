/*
 * Wraps one Notification as a FlexibleAdapter item that inflates a card row and fills it with the
 * notification's text, date and, for one type, an image. Two items count as equal when their
 * notifications are equal, and that identity is what the adapter uses to match items. A click on
 * the card passes the wrapped notification to the listener given at construction.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Notification;
import com.fendalor.testahel.parent.ui.listener.OnNotificationSelectListener;
import com.fendalor.testahel.parent.utils.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Objects;

public class NotificationFlexibleItem extends AbstractFlexibleItem<NotificationFlexibleItem.NotificationViewHolder> {
    private Notification notification;
    private OnNotificationSelectListener onNotificationSelectListener;

    public NotificationFlexibleItem(Notification notification, OnNotificationSelectListener onNotificationSelectListener) {
        this.notification = notification;
        this.onNotificationSelectListener = onNotificationSelectListener;
    }


    @Override
    public boolean equals(Object inObject) {
          // Equality depends only on the wrapped notification. Two items holding equal
          // notifications, or two both holding null, are treated as the same item.
          if (this == inObject) return true;
          if (!(inObject instanceof NotificationFlexibleItem)) return false;
          return Objects.equals(notification, ((NotificationFlexibleItem) inObject).notification);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing the same single field.
        return Objects.hashCode(notification);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.custom_notification_row_layout;
    }

    @Override
    public NotificationViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
        if (notification != null) {

            // Default title is the body text; the branch below may replace it.
            holder.tvTitle.setText(notification.getBody(adapter.getRecyclerView().getContext()));
            holder.tvDate.setText(Utils.getLocalDate3(notification.getCreatedAt()));
            // Only the exact type string "whislist" gets the image and the combined title.
            if (notification.getType().equals("whislist")) {
                holder.productImage.setVisibility(View.VISIBLE);
                Utils.loadImageNotification(
                        adapter.getRecyclerView().getContext(),
                        holder.productImage,
                        notification.getPayload().getImage(),
                        R.drawable.about_logo_icon
                );
                // Title followed by the quoted body, for example a title Sale and a body Shoes
                // give: Sale "Shoes".
                holder.tvTitle.setText(String.format(
                        "%s %s",
                        notification.getTitle(adapter.getRecyclerView().getContext()),
                        String.format("\"%s\"", notification.getBody(adapter.getRecyclerView().getContext()))));
            } else {
                // Holders are recycled, so the image has to be hidden again for other types or an
                // earlier row's image would stay visible.
                holder.productImage.setVisibility(View.GONE);
            }


            // The listener is set again on each bind, so a recycled card reports the notification
            // it is showing now.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNotificationSelectListener.onSelect(notification);
                }
            });
        }
    }

    /**
     * Looks up its views once when created; bindViewHolder then only writes to these fields.
     */
    public class NotificationViewHolder extends FlexibleViewHolder {
        TextView tvTitle, tvDate;
        ImageView productImage;
        CardView cardView;

        public NotificationViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            productImage = view.findViewById(R.id.product_image);
            cardView = view.findViewById(R.id.card_view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }

}
