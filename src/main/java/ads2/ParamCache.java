package ads2;

import java.util.HashMap;
import java.util.Map;

public abstract class ParamCache {

    private HashMap<String, Object> params = null;

    /**
     * Generates and caches the parameters.
     * The `populate` method is invoked only once per ParamCache instance.
     *
     * @return A map containing the parameter key-value pairs.
     */
    public final Map<String, Object> getParams() {
        if (null == params) {
            // The map is filled only on the first call; addDefaults runs after populate and sees
            // its entries. Later calls return the same map.
            populate(params = new HashMap<>());
            addDefaults(params);
        }

        return params;
    }

    public void addDefaults(Map<String, Object> params){}
    public abstract void populate(HashMap<String, Object> params);

}
