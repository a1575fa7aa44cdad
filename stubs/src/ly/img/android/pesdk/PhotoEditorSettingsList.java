// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.config.AssetConfig;

/** The settings the editor starts with: one model of each class, made when first asked for. */
public class PhotoEditorSettingsList {
    private final Map<Class<?>, Object> models = new HashMap<>();
    private final AssetConfig config = new AssetConfig();

    public <T> T getSettingsModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                models.put(type, model = type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return type.cast(model);
    }

    public AssetConfig getConfig() {
        return config;
    }
}
