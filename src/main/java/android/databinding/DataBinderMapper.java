/*
 * Maps layout resource ids and layout tag strings to the binding classes of the app's layouts, and
 * bindable-property ids back to their names. getLayoutId turns a tag such as "layout/item_event_0"
 * into its R.layout id, getDataBinder turns such an id plus a view into the matching binding
 * object, and convertBrIdToString looks an id up in the InnerBrLookup name array. The lookups
 * share no mutable state. Each one returns 0 or null for input it does not recognize, so callers
 * must check for those values. Adding a layout means adding a case to both switches and an import
 * for its binding class.
 */
package android.databinding;

import android.view.View;

import net.zenvevik.arcub.databinding.ActivityInitBinding;
import net.zenvevik.arcub.databinding.ActivityMainBinding;
import net.zenvevik.arcub.databinding.FragmentAboutBinding;
import net.zenvevik.arcub.databinding.FragmentCategoriesBinding;
import net.zenvevik.arcub.databinding.FragmentEventDetailsBinding;
import net.zenvevik.arcub.databinding.FragmentEventListBinding;
import net.zenvevik.arcub.databinding.FragmentGalleryBinding;
import net.zenvevik.arcub.databinding.FragmentHomeBinding;
import net.zenvevik.arcub.databinding.FragmentMapBinding;
import net.zenvevik.arcub.databinding.FragmentPictureListBinding;
import net.zenvevik.arcub.databinding.FragmentSavedEventListBinding;
import net.zenvevik.arcub.databinding.FragmentSettingsBinding;
import net.zenvevik.arcub.databinding.ItemCategoryBinding;
import net.zenvevik.arcub.databinding.ItemEventBinding;
import net.zenvevik.arcub.databinding.ItemEventDetailsBinding;
import net.zenvevik.arcub.databinding.ItemEventHeaderBinding;
import net.zenvevik.arcub.databinding.ItemEventMapBinding;
import net.zenvevik.arcub.databinding.ItemEventPictureBinding;
import net.zenvevik.arcub.databinding.ItemEventPictureFooterBinding;
import net.zenvevik.arcub.databinding.ItemEventPreviewBinding;
import net.zenvevik.arcub.databinding.ItemEventSaveBinding;
import net.zenvevik.arcub.databinding.ItemEventTitleBinding;
import net.zenvevik.arcub.databinding.ItemMapLegendBinding;
import net.zenvevik.arcub.databinding.ItemNotificationEventsBinding;
import net.zenvevik.arcub.databinding.LayoutNotificationsBinding;
import net.zenvevik.databind.databinding.AutobindTemplateBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by layoutId and calls its static bind, passing the view and component
   * through unchanged. An id that is not listed here, including the 0 that getLayoutId returns for
   * an unknown tag, falls out of the switch and gets null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case returns, so none falls through into the next. Case labels must be constant
    // expressions, so the R.layout fields used here have to be static final ints.
    switch(layoutId) {
      // This layout comes from the arcub R class but binds through AutobindTemplateBinding from
      // the databind package. Every other layout here uses a class from the arcub databinding
      // package.
      case  net.zenvevik.arcub.R.layout._autobind_template:
        return AutobindTemplateBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.activity_init:
        return ActivityInitBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_about:
        return FragmentAboutBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_categories:
        return FragmentCategoriesBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_event_details:
        return FragmentEventDetailsBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_event_list:
        return FragmentEventListBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_gallery:
        return FragmentGalleryBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_map:
        return FragmentMapBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_picture_list:
        return FragmentPictureListBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_saved_event_list:
        return FragmentSavedEventListBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.fragment_settings:
        return FragmentSettingsBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_category:
        return ItemCategoryBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event:
        return ItemEventBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_details:
        return ItemEventDetailsBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_header:
        return ItemEventHeaderBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_map:
        return ItemEventMapBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_picture:
        return ItemEventPictureBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_picture_footer:
        return ItemEventPictureFooterBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_preview:
        return ItemEventPreviewBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_save:
        return ItemEventSaveBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_event_title:
        return ItemEventTitleBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_map_legend:
        return ItemMapLegendBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.item_notification_events:
        return ItemNotificationEventsBinding.bind(view, bindingComponent);
      case  net.zenvevik.arcub.R.layout.layout_notifications:
        return LayoutNotificationsBinding.bind(view, bindingComponent);
}
    // Reached only for ids with no case above. Null means no binding is known for that layout.
    return null;
  }
  /**
   * Returns null for every id, so no binding is ever built here from an array of views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a view tag to its layout id by switching on the tag's String.hashCode(). Each case
   * then confirms the match with equals, because two different strings can share a hash, and a
   * hash match whose text differs breaks out to return 0. For example, "layout/fragment_home_0"
   * hashes to the constant in its case, passes equals, and returns R.layout.fragment_home.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw NullPointerException. It
    // returns 0, the same not-found value used at the end.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      // Only the exact text with the "_0" suffix is accepted, so "layout/item_event_preview_1"
      // does not match here and ends at return 0.
      case -2129562963: {
        if(tag.equals("layout/item_event_preview_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_preview;
        }
        break;
      }
      case -2092815078: {
        if(tag.equals("layout/fragment_picture_list_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_picture_list;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_home;
        }
        break;
      }
      case -1113274012: {
        if(tag.equals("layout/item_event_0")) {
          return  net.zenvevik.arcub.R.layout.item_event;
        }
        break;
      }
      case -1029737895: {
        if(tag.equals("layout/fragment_gallery_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_gallery;
        }
        break;
      }
      case -1017054199: {
        if(tag.equals("layout/layout_notifications_0")) {
          return  net.zenvevik.arcub.R.layout.layout_notifications;
        }
        break;
      }
      case -551298634: {
        if(tag.equals("layout/fragment_saved_event_list_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_saved_event_list;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_map;
        }
        break;
      }
      case -312824476: {
        if(tag.equals("layout/fragment_event_details_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_event_details;
        }
        break;
      }
      case -114881436: {
        if(tag.equals("layout/_autobind_template_0")) {
          return  net.zenvevik.arcub.R.layout._autobind_template;
        }
        break;
      }
      case 89830218: {
        if(tag.equals("layout/item_event_header_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_header;
        }
        break;
      }
      case 159293960: {
        if(tag.equals("layout/item_map_legend_0")) {
          return  net.zenvevik.arcub.R.layout.item_map_legend;
        }
        break;
      }
      case 321248012: {
        if(tag.equals("layout/activity_init_0")) {
          return  net.zenvevik.arcub.R.layout.activity_init;
        }
        break;
      }
      case 342239031: {
        if(tag.equals("layout/fragment_categories_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_categories;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  net.zenvevik.arcub.R.layout.activity_main;
        }
        break;
      }
      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return  net.zenvevik.arcub.R.layout.item_category;
        }
        break;
      }
      case 671287869: {
        if(tag.equals("layout/item_event_title_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_title;
        }
        break;
      }
      case 779829886: {
        if(tag.equals("layout/fragment_event_list_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_event_list;
        }
        break;
      }
      case 1024969383: {
        if(tag.equals("layout/item_event_details_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_details;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_settings;
        }
        break;
      }
      case 1232615738: {
        if(tag.equals("layout/item_event_save_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_save;
        }
        break;
      }
      case 1696782657: {
        if(tag.equals("layout/item_event_map_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_map;
        }
        break;
      }
      case 1704165625: {
        if(tag.equals("layout/item_event_picture_footer_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_picture_footer;
        }
        break;
      }
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return  net.zenvevik.arcub.R.layout.fragment_about;
        }
        break;
      }
      case 1839167075: {
        if(tag.equals("layout/item_event_picture_0")) {
          return  net.zenvevik.arcub.R.layout.item_event_picture;
        }
        break;
      }
      case 2062669111: {
        if(tag.equals("layout/item_notification_events_0")) {
          return  net.zenvevik.arcub.R.layout.item_notification_events;
        }
        break;
      }
    }
    // Reached when no case matches or when equals fails after a hash match. Android never assigns
    // 0 as a resource id, so callers can test for it.
    return 0;
  }
  /**
   * Maps a bindable-property id back to its name by indexing sKeys. This works only while the
   * array order matches the BR numbering: id 18 gives "item", the same name as BR.item = 18.
   */
  String convertBrIdToString(int id) {
    // The bounds check stops negative or too-large ids from throwing
    // ArrayIndexOutOfBoundsException. With 34 names, -1 and 34 both return null, while 33 returns
    // "viewModel".
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Kept as a nested holder so that, under Java's class-initialization rules, the name array is
   * built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name whose id is i, starting with "_all" at 0. Inserting, removing or
     * reordering a name shifts every later id.
     */
    static String[] sKeys = new String[]{
      "_all",
      "addressItem",
      "appVersion",
      "backgroundClickListener",
      "canExpandDescription",
      "canExpandSchedule",
      "cancelClickListener",
      "categories",
      "categoryClickListener",
      "clickListener",
      "count",
      "expandDescriptionListener",
      "expandScheduleListener",
      "expandedDescription",
      "expandedSchedule",
      "fragment",
      "holder",
      "id",
      "item",
      "itemClickedListener",
      "mapImageUrl",
      "modifyClickListener",
      "pictureList",
      "poiClickedListener",
      "poiDescription",
      "poiImageUrl",
      "poiIndex",
      "poiPosition",
      "poiTitle",
      "saveClickListener",
      "selected",
      "text",
      "title",
      "viewModel"};
  }
}
