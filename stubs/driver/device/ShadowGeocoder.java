// Stand-in for the device's geocoding service (the platform Geocoder's backend, a host service):
// answers from the small address list in stubs/driver/addresses.json, by text and by nearest position.
package device;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(Geocoder.class)
public class ShadowGeocoder {
    /** Positions farther than this from every known address have no address. */
    private static final double MAX_KM = 50;

    /** One entry of addresses.json. */
    static class Place {
        List<String> lines = new ArrayList<>();
        String featureName, locality, adminArea, postalCode, countryName, countryCode;
        double latitude, longitude;

        Address toAddress() {
            // Addresses take the JVM's default locale in this stub, while the platform Geocoder
            // builds them with the locale it was constructed with.
            Address address = new Address(Locale.getDefault());
            for (int i = 0; i < lines.size(); i++) {
                address.setAddressLine(i, lines.get(i));
            }
            address.setFeatureName(featureName);
            address.setLocality(locality);
            address.setAdminArea(adminArea);
            address.setPostalCode(postalCode);
            address.setCountryName(countryName);
            address.setCountryCode(countryCode);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return address;
        }

        String text() {
            return (String.join(" ", lines) + " " + featureName + " " + locality + " " + adminArea + " " + postalCode + " " + countryName)
                    .toLowerCase(Locale.ROOT);
        }
    }

    private static List<Place> places;

    private static synchronized List<Place> places() throws IOException {
        if (places == null) {
            try (Reader in = Files.newBufferedReader(Paths.get("stubs/driver/addresses.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(in, new TypeToken<List<Place>>() { }.getType());
            }
        }
        return places;
    }

    @Implementation
    protected static boolean isPresent() {
        // Fixed to true in this stub; on a device, isPresent reports whether a geocoding backend
        // is installed.
        return true;
    }

    /** The addresses whose text holds every word of the name, in the list's order. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (locationName == null) {
            throw new IllegalArgumentException("locationName == null");
        }
        String[] words = locationName.toLowerCase(Locale.ROOT).split("[\\s,]+");
        List<Address> found = new ArrayList<>();
        for (Place place : places()) {
            String text = place.text();
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all && found.size() < maxResults) {
                found.add(place.toAddress());
            }
        }
        return found;
    }

    /** The addresses nearest to the position (within MAX_KM), nearest first. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // each place with its distance, in the list's order (the sort keeps it among equals)
        List<Map.Entry<Place, Double>> near = new ArrayList<>();
        // This stub does not check the position's range, unlike the platform Geocoder, which
        // throws IllegalArgumentException for a latitude outside -90..90 or a longitude outside
        // -180..180.
        for (Place place : places()) {
            double km = km(place, latitude, longitude);
            if (km <= MAX_KM) {
                near.add(Map.entry(place, km));
            }
        }
        near.sort(Map.Entry.comparingByValue());
        List<Address> found = new ArrayList<>();
        for (int i = 0; i < Math.min(maxResults, near.size()); i++) {
            found.add(near.get(i).getKey().toAddress());
        }
        return found;
    }

    private static double km(Place place, double latitude, double longitude) {
        double dLat = Math.toRadians(place.latitude - latitude);
        double dLng = Math.toRadians(place.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(place.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
