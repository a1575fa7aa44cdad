/*
 * A view is turned into a binding in two steps. The layout resource id is first mapped to a small
 * internal number, and then the root view's tag is checked against the tag that layout must carry.
 * getLayoutId runs the other way, from a tag string back to the layout id, and convertBrIdToString
 * turns variable ids into names. Anything this mapper does not recognise gives null or 0, so
 * MergedDataBinderMapper can ask the mapper that collectDependencies returns. All lookup tables
 * are static and are filled once, when their class is first used.
 */
package com.prinono.fruitlabapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prinono.fruitlabapp.databinding.FragmentPlayerRankTabBindingImpl;
import com.prinono.fruitlabapp.databinding.FragmentPlayersProfileBindingImpl;
import com.prinono.fruitlabapp.databinding.ItemGenericPostLayoutBindingImpl;
import com.prinono.fruitlabapp.databinding.ItemIconLabelBindingImpl;
import com.prinono.fruitlabapp.databinding.LandscapeVideoDetailFragmentBindingImpl;
import com.prinono.fruitlabapp.databinding.RvArcadeTransactionLayoutBindingImpl;
import com.prinono.fruitlabapp.databinding.RvFactPostItemBindingImpl;
import com.prinono.fruitlabapp.databinding.RvImagePostItemNewBindingImpl;
import com.prinono.fruitlabapp.databinding.RvPurchasePipsReportLayoutBindingImpl;
import com.prinono.fruitlabapp.databinding.RvVideoPostItem2NewBindingImpl;
import com.prinono.fruitlabapp.databinding.SingleFactFragmentBindingImpl;
import com.prinono.fruitlabapp.databinding.SinglePhotoFragmentBindingImpl;
import com.prinono.fruitlabapp.databinding.SlicesVideoLayoutBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its *BindingImpl. The view's tag "layout/NAME_0"
 * (set on the root in res/layout) must match the layout it was inflated from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers start at 1 and not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of this app's layouts".
   */
  private static final int LAYOUT_FRAGMENT_PLAYER_RANK_TAB = 1;

  private static final int LAYOUT_FRAGMENT_PLAYERS_PROFILE = 2;

  private static final int LAYOUT_ITEM_GENERIC_POST_LAYOUT = 3;

  private static final int LAYOUT_ITEM_ICON_LABEL = 4;

  private static final int LAYOUT_LANDSCAPE_VIDEO_DETAIL_FRAGMENT = 5;

  private static final int LAYOUT_RV_ARCADE_TRANSACTION_LAYOUT = 6;

  private static final int LAYOUT_RV_FACT_POST_ITEM = 7;

  private static final int LAYOUT_RV_IMAGE_POST_ITEM_NEW = 8;

  private static final int LAYOUT_RV_PURCHASE_PIPS_REPORT_LAYOUT = 9;

  private static final int LAYOUT_RV_VIDEO_POST_ITEM2_NEW = 10;

  private static final int LAYOUT_SINGLE_FACT_FRAGMENT = 11;

  private static final int LAYOUT_SINGLE_PHOTO_FRAGMENT = 12;

  private static final int LAYOUT_SLICES_VIDEO_LAYOUT = 13;

  /**
   * Keyed by R.layout id, with a value from 1 to 13. A layout id that was never put here reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs one R.layout id with its constant, and the switch in getDataBinder needs a
    // case for each constant. A layout added here without a case gets past the tag check and then
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.fragment_player_rank_tab, LAYOUT_FRAGMENT_PLAYER_RANK_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.fragment_players_profile, LAYOUT_FRAGMENT_PLAYERS_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.item_generic_post_layout, LAYOUT_ITEM_GENERIC_POST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.item_icon_label, LAYOUT_ITEM_ICON_LABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.landscape_video_detail_fragment, LAYOUT_LANDSCAPE_VIDEO_DETAIL_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.rv_arcade_transaction_layout, LAYOUT_RV_ARCADE_TRANSACTION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.rv_fact_post_item, LAYOUT_RV_FACT_POST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.rv_image_post_item_new, LAYOUT_RV_IMAGE_POST_ITEM_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.rv_purchase_pips_report_layout, LAYOUT_RV_PURCHASE_PIPS_REPORT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.rv_video_post_item2_new, LAYOUT_RV_VIDEO_POST_ITEM2_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.single_fact_fragment, LAYOUT_SINGLE_FACT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.single_photo_fragment, LAYOUT_SINGLE_PHOTO_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinono.fruitlabapp.R.layout.slices_video_layout, LAYOUT_SLICES_VIDEO_LAYOUT);
  }

  /**
   * Example: layoutId R.layout.item_icon_label is found as 4. A root tagged
   * "layout/item_icon_label_0" then yields an ItemIconLabelBindingImpl, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails loudly instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag that is not a String, or one with a
      // different suffix, falls through to that case's exception.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_PLAYER_RANK_TAB: {
          if ("layout/fragment_player_rank_tab_0".equals(tag)) {
            return new FragmentPlayerRankTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_rank_tab is invalid. Received: " + tag);
        }
        // Same pattern as the case above: the matching tag builds the binding, and anything else
        // throws with the tag it received.
        case  LAYOUT_FRAGMENT_PLAYERS_PROFILE: {
          if ("layout/fragment_players_profile_0".equals(tag)) {
            return new FragmentPlayersProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_players_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GENERIC_POST_LAYOUT: {
          if ("layout/item_generic_post_layout_0".equals(tag)) {
            return new ItemGenericPostLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_post_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ICON_LABEL: {
          if ("layout/item_icon_label_0".equals(tag)) {
            return new ItemIconLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDSCAPE_VIDEO_DETAIL_FRAGMENT: {
          if ("layout/landscape_video_detail_fragment_0".equals(tag)) {
            return new LandscapeVideoDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landscape_video_detail_fragment is invalid. Received: " + tag);
        }
        // The rv_ layouts follow the same rule, and any root inflated from them must carry the
        // exact "_0" tag.
        case  LAYOUT_RV_ARCADE_TRANSACTION_LAYOUT: {
          if ("layout/rv_arcade_transaction_layout_0".equals(tag)) {
            return new RvArcadeTransactionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_arcade_transaction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_FACT_POST_ITEM: {
          if ("layout/rv_fact_post_item_0".equals(tag)) {
            return new RvFactPostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_fact_post_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_IMAGE_POST_ITEM_NEW: {
          if ("layout/rv_image_post_item_new_0".equals(tag)) {
            return new RvImagePostItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_image_post_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_PURCHASE_PIPS_REPORT_LAYOUT: {
          if ("layout/rv_purchase_pips_report_layout_0".equals(tag)) {
            return new RvPurchasePipsReportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_purchase_pips_report_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_VIDEO_POST_ITEM2_NEW: {
          if ("layout/rv_video_post_item2_new_0".equals(tag)) {
            return new RvVideoPostItem2NewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_video_post_item2_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_FACT_FRAGMENT: {
          if ("layout/single_fact_fragment_0".equals(tag)) {
            return new SingleFactFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_fact_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_PHOTO_FRAGMENT: {
          if ("layout/single_photo_fragment_0".equals(tag)) {
            return new SinglePhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_photo_fragment is invalid. Received: " + tag);
        }
        // Last case. Binding classes are built fresh on every call, and nothing is cached here.
        case  LAYOUT_SLICES_VIDEO_LAYOUT: {
          if ("layout/slices_video_layout_0".equals(tag)) {
            return new SlicesVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slices_video_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view is tagged still comes back
      // null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check. For example, "layout/slices_video_layout_0" gives
   * R.layout.slices_video_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 without touching the map; an unknown tag also ends as 0 through the
      // null check below.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 5 gives "viewModel". An id outside 0 to 6 is absent from the SparseArray, so null is
   * returned.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds one entry, the base-adapters mapper, which the merged mapper also asks about
   * layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the name table is built only when convertBrIdToString is first called. Its
   * keys must stay equal to the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "post");
      sKeys.put(2, "ppb");
      sKeys.put(3, "resourceId");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Also lazily built, on the first getLayoutId call. Each key is the same tag string that
   * getDataBinder checks for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_player_rank_tab_0", com.prinono.fruitlabapp.R.layout.fragment_player_rank_tab);
      sKeys.put("layout/fragment_players_profile_0", com.prinono.fruitlabapp.R.layout.fragment_players_profile);
      sKeys.put("layout/item_generic_post_layout_0", com.prinono.fruitlabapp.R.layout.item_generic_post_layout);
      sKeys.put("layout/item_icon_label_0", com.prinono.fruitlabapp.R.layout.item_icon_label);
      sKeys.put("layout/landscape_video_detail_fragment_0", com.prinono.fruitlabapp.R.layout.landscape_video_detail_fragment);
      sKeys.put("layout/rv_arcade_transaction_layout_0", com.prinono.fruitlabapp.R.layout.rv_arcade_transaction_layout);
      sKeys.put("layout/rv_fact_post_item_0", com.prinono.fruitlabapp.R.layout.rv_fact_post_item);
      sKeys.put("layout/rv_image_post_item_new_0", com.prinono.fruitlabapp.R.layout.rv_image_post_item_new);
      sKeys.put("layout/rv_purchase_pips_report_layout_0", com.prinono.fruitlabapp.R.layout.rv_purchase_pips_report_layout);
      sKeys.put("layout/rv_video_post_item2_new_0", com.prinono.fruitlabapp.R.layout.rv_video_post_item2_new);
      sKeys.put("layout/single_fact_fragment_0", com.prinono.fruitlabapp.R.layout.single_fact_fragment);
      sKeys.put("layout/single_photo_fragment_0", com.prinono.fruitlabapp.R.layout.single_photo_fragment);
      sKeys.put("layout/slices_video_layout_0", com.prinono.fruitlabapp.R.layout.slices_video_layout);
    }
  }
}
