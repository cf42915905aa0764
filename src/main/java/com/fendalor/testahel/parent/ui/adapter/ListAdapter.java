/*
 * Shows a mixed list of model objects in a plain list widget as one text row per item, and reuses
 * row views through a holder stored in each view's tag. The text comes from each model's own name
 * getter, picked by a runtime type check, and language items also get a text color that marks the
 * item at the first position.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.model.GenderOptional;
import com.fendalor.testahel.parent.data.model.Language;
import com.fendalor.testahel.parent.data.model.Relative;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed in is kept, not copied, so changes made by its owner reach getCount and
     * getView; entries are expected to be one of the five handled model types.
     */
    private List<Object> items;

    public ListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        //the row id is the position in the list
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when there is no recycled view to reuse, and the holder goes into
        // the view's tag so later calls skip the findViewById lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_item_row_layout, parent, false);
            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The instanceof chain picks the matching model's name getter; an item of any other type
        // gets no text set here.
        if (items.get(position) instanceof Gender) {
            Gender gender = (Gender) items.get(position);
            holder.txtTitle.setText(gender.getName());
        } else if (items.get(position) instanceof GenderOptional) {
            GenderOptional genderOptional = (GenderOptional) items.get(position);
            holder.txtTitle.setText(genderOptional.getName());
        } else if (items.get(position) instanceof Relative) {
            Relative relative = (Relative) items.get(position);
            holder.txtTitle.setText(relative.getName());
        } else if (items.get(position) instanceof Language) {
            Language language = (Language) items.get(position);
            holder.txtTitle.setText(language.getName());
            // Both branches set a color because a reused row keeps the color from its last use;
            // e.g. a view first bound at position 0 and later reused at position 3 would otherwise
            // keep the accent color.
            if (position == 0) {
                holder.txtTitle.setTextColor(Color.parseColor("#6559AC"));
            } else {
                holder.txtTitle.setTextColor(Color.BLACK);
            }
        } else if (items.get(position) instanceof BehaviorType) {
            BehaviorType behaviorType = (BehaviorType) items.get(position);
            holder.txtTitle.setText(behaviorType.getName());
        }

        return convertView;
    }

    /**
     * Caches the row's single text view so each rebind avoids a view lookup.
     */
    public class ViewHolder {
        public TextView txtTitle;
    }
}
