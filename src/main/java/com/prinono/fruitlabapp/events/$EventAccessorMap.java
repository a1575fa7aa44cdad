/*
 * Builds a lookup table from a class to its accessor class, inside a static initializer that runs
 * once, when this class is first used. The field does not get a new map. It points at the same
 * HashMap as the base events package's accessor map, so both classes share every entry. Before
 * adding its own entry, the initializer touches the accessor map of each listed module. Then it
 * registers CustomAcceptButton.
 */
package com.prinono.fruitlabapp.events;

import com.prinono.fruitlabapp.utility.$CustomAcceptButton_EventAccessor;
import com.prinono.fruitlabapp.utility.CustomAcceptButton;

import java.util.HashMap;

public final class $EventAccessorMap {
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap;

    static {
        // Assigns a reference, not a copy, so the put below can also be seen through the base map.
        classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

        // Reading each static field forces its class to initialize, which runs its static block.
        // size() is called only to touch the field, and its result is discarded. Because of this
        // order, all those initializers have run before this class adds its own entry.
        ly.img.android.pesdk.backend.video_core.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.brush.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.text_design.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.sticker.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.adjustment.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.brush.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.filter.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.text_design.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.overlay.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.text.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.filter.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.focus.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.sticker.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.adjustment.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.all.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.video_trim.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.transform.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.frame.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.text.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.overlay.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.frame.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();

        // HashMap.put replaces any mapping already present for CustomAcceptButton, so this entry
        // wins over one added earlier for the same key.
        classAccessorsMap.put(CustomAcceptButton.class, $CustomAcceptButton_EventAccessor.class);
    }
}
