// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.backend.model.config;

import java.util.LinkedHashMap;
import java.util.Map;

/** The assets the editor can use, by id. */
public class AssetConfig {
    private final Map<String, ImageStickerAsset> assets = new LinkedHashMap<>();

    /** Adds the asset; one with the same id is replaced only when replace is set. */
    public void addAsset(boolean replace, ImageStickerAsset asset) {
        if (replace || !assets.containsKey(asset.id)) assets.put(asset.id, asset);
    }
}
