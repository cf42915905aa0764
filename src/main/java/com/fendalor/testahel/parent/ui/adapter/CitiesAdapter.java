/*
 * Shows a paged, single-choice list of cities in the variant row layout, with a tick on the
 * selected city. The selection lives only in selectedCityId: a tap stores the tapped city's id and
 * redraws all rows, and getSelectedCity looks that id up in the loaded list. Binding the last row
 * asks OnLoadMoreListener for more, and addCities appends the next page and announces only the
 * inserted range.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.CityModel;
import com.fendalor.testahel.parent.databinding.ListVariantItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CityViewHolder> {
    private ArrayList<CityModel> cityModels;
    private Context context;
    /**
     * An id is kept rather than a position, so the choice still holds when pages are appended or
     * the list is cleared and reloaded.
     */
    private int selectedCityId;
    private OnLoadMoreListener onLoadMoreListener;


    public CitiesAdapter(ArrayList<CityModel> cityModels, Context context, int selectedCityId, OnLoadMoreListener onLoadMoreListener) {
        this.cityModels = cityModels;
        this.context = context;
        this.selectedCityId = selectedCityId;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This is a linear search by id, and the first match wins. It returns null when the id is not
     * among the loaded cities, for example after clear() or when the starting id is on a page not
     * yet fetched.
     */
    public CityModel getSelectedCity() {
        for (CityModel city : cityModels) {
            if (selectedCityId == city.getId()) {
                return city;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListVariantItemBinding binding = ListVariantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {

        CityModel cityModel = cityModels.get(position);

        holder.listVariantItemBinding.name.setText(cityModel.getName(context));

        if (selectedCityId == cityModel.getId()) {
            holder.listVariantItemBinding.tick.setVisibility(View.VISIBLE);
        } else {
            holder.listVariantItemBinding.tick.setVisibility(View.INVISIBLE);
        }

        // The request fires whenever the last row is bound, including rebinds from scrolling back
        // or from the full redraw after a tap, so the listener may be called more than once for
        // the same end. An empty list has no last row, so it never triggers a request.
        if (position == cityModels.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }

    }

    @Override
    public int getItemCount() {
        return cityModels.size();
    }

    /**
     * The inserted range starts at the old size. With 20 cities and a page of 10, rows 20 to 29
     * are announced and the existing rows are not redrawn.
     */
    public void addCities(ArrayList<CityModel> cities) {
        int CurrentLength = cityModels.size();
        cityModels.addAll(cities);
        notifyItemRangeInserted(CurrentLength, cities.size());

    }

    public void clear() {
        cityModels.clear();
        notifyDataSetChanged();
    }

    class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ListVariantItemBinding listVariantItemBinding;


        public CityViewHolder(ListVariantItemBinding listVariantItemBinding) {
            super(listVariantItemBinding.getRoot());
            this.listVariantItemBinding = listVariantItemBinding;
            // The shared row layout has a price view that this adapter never fills, so it is
            // hidden once when the holder is created.
            listVariantItemBinding.price.setVisibility(View.GONE);
            listVariantItemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CityModel clickedCity = cityModels.get(position);
            selectedCityId = clickedCity.getId();
            // The position of the previously ticked row is not tracked, so every row is redrawn to
            // clear the old tick and show the new one.
            notifyDataSetChanged();
        }


    }

}
