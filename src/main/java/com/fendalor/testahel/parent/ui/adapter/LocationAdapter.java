/*
 * Lists retailer locations as city-and-address rows and, when a row is tapped, asks the system to
 * open that location's coordinates in a map app. The adapter owns its list: addLocations swaps the
 * contents and redraws. At click time the view holder reads the same list by adapter position. If
 * no installed app can handle the map request, it shows a failure toast instead.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.RetailerLocation;
import com.fendalor.testahel.parent.databinding.ListLocationItemBinding;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    private ArrayList<RetailerLocation> locations;
    private Context context;

    public LocationAdapter(Context context) {
        this.context = context;
        locations = new ArrayList<>();
    }

    /***
     * Replaces the locations shown by the adapter.
     * @param locations Any array list of items to be added in the adapter.
     */
    public void addLocations(ArrayList<RetailerLocation> locations) {
        // The incoming items are copied into the adapter's own list, so the caller may reuse or
        // change its list afterwards; passing an empty list clears all rows.
        this.locations.clear();
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int i) {
        ListLocationItemBinding binding=ListLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder viewHolder, int i) {
       RetailerLocation retailerLocation= locations.get(i);
        // City and address share one text view, split by a line break.
        viewHolder.binding.location.setText(retailerLocation.getCity()+"\n");
        viewHolder.binding.location.append(retailerLocation.getAddress());
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListLocationItemBinding binding;
        public LocationViewHolder(ListLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A tap can arrive while the row is being removed or the data reset, when no adapter
            // position exists to read.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RetailerLocation location1=locations.get(position);
            // Builds a geo URI from the coordinates; e.g. latitude 24.7 and longitude 46.7 give
            // "geo:24.7,46.7".
            String geoUri = String.format(Locale.ENGLISH,"geo:%s,%s", String.valueOf(location1.getLatitude()), String.valueOf(location1.getLongitude()));
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
            // Checking for a handling activity first avoids the exception startActivity throws
            // when no app can open the URI.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }else{
                Utils.showFailedToast(context, context.getString(R.string.no_map));
            }
        }
    }
}
