// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated d.d.c.o.o.f) and its builder.
package d.d.c.o.o;

import org.json.JSONException;
import org.json.JSONObject;

/** A set of config values (JSON object of key to value text). */
public class f_2 {
  public final JSONObject a;

  public f_2(JSONObject configs) {
    this.a = configs;
  }

  /** A new builder. */
  public static b_2 a() {
    return new b_2();
  }

  /** The value of the key, or null. */
  public String a(String key) {
    return a.has(key) ? a.optString(key) : null;
  }

  /** Builder of a container; a is the values. */
  public static class b_2 {
    public JSONObject a = new JSONObject();

    public f_2 a() throws JSONException {
      return new f_2(new JSONObject(a.toString()));
    }
  }
}
