/*
 * Turns typed text into address suggestions. The filter's performFiltering runs findAddresses off
 * the main thread; findAddresses asks the Geocoder for up to MAX_RESULTS matches and flattens each
 * one with addressText. publishResults then swaps the resulting list into resultList on the main
 * thread. getCount and getItem read only resultList, so the rows offered are those of the last
 * published lookup.
 */
package com.app.chiry.Adapter;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Address suggestions for an AutoCompleteTextView: the typed text is looked up with the
 * Geocoder on the filter's background thread and the matching addresses are offered as rows.
 */
public class AdpOfDestinationAddress extends ArrayAdapter<String> implements Filterable {
    private static final int MAX_RESULTS = 5;
    Activity activity;
    /**
     * Replaced whole by publishResults and never edited in place; it starts empty, so no rows show
     * before the first lookup.
     */
    List<String> resultList = new ArrayList<>();

    public AdpOfDestinationAddress(Activity activity, int resource, int textViewResourceId) {
        super(activity, resource, textViewResourceId);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Blank text skips the lookup and leaves values null, which publishResults turns
                // into an empty list; for example "  " trims to length 0 and gives no rows.
                if (constraint != null && constraint.toString().trim().length() > 0) {
                    List<String> addresses = findAddresses(constraint.toString().trim());
                    filterResults.values = addresses;
                    filterResults.count = addresses.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null result or null values falls back to a new empty list, so getCount never
                // meets null.
                resultList = results != null && results.values != null
                        ? (List<String>) results.values : new ArrayList<>();
                // With rows the view refreshes, and with none it is invalidated, which drops the
                // old suggestions.
                if (resultList.size() > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * One line per match, the address lines joined with ", ". A lookup failure gives no rows.
     */
    private List<String> findAddresses(String text) {
        List<String> found = new ArrayList<>();
        try {
            // This is a blocking lookup, which is acceptable here because findAddresses runs only
            // from performFiltering; it returns at most MAX_RESULTS matches.
            List<Address> addresses = new Geocoder(activity).getFromLocationName(text, MAX_RESULTS);
            if (addresses != null) {
                for (Address address : addresses) {
                    String line = addressText(address);
                    // An address without any address line gives an empty string and is left out.
                    if (line.length() > 0) {
                        found.add(line);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the Geocoder's IOException when its service is unreachable, is
            // printed, and the rows collected so far are returned.
            e.printStackTrace();
        }
        return found;
    }

    /**
     * The address lines joined with ", ".
     */
    public static String addressText(Address address) {
        StringBuilder text = new StringBuilder();
        // getMaxAddressLineIndex is -1 for an address with no lines, so the loop does not run and
        // the result is "". Lines "A" and "B" give "A, B".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }
}
