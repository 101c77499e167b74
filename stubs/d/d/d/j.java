// Stand-in for Gson's entry class (com.google.gson.Gson) under the name the app calls; hands on to the real Gson.
package d.d.d;

import com.google.gson.Gson;

public class j {
    public final Gson gson = new Gson();

    /** Reads the JSON text into a new object of the given class (Gson.fromJson). */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
