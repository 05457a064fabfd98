/*
 * Maps Android layout resource ids and view tags to concrete data binding classes for 29 layouts.
 * A layout's R.layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * internal number from 1 to 29, which getDataBinder switches on. The root view's tag string then
 * selects the binding class, so one layout can have separate default and sw600dp bindings.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, and convertBrIdToString
 * resolves bindable property ids to names. All lookup tables are static and filled once during
 * class initialization, so every instance shares them.
 */
package com.evtanor.mobox;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evtanor.mobox.databinding.ActivityImageGalleryBindingImpl;
import com.evtanor.mobox.databinding.ActivityLaunchBindingImpl;
import com.evtanor.mobox.databinding.ActivityLoginBindingImpl;
import com.evtanor.mobox.databinding.ActivityMainBindingImpl;
import com.evtanor.mobox.databinding.ActivityMarcomBindingImpl;
import com.evtanor.mobox.databinding.ActivityMyDocImportBindingImpl;
import com.evtanor.mobox.databinding.ActivityMyDocsBindingImpl;
import com.evtanor.mobox.databinding.ActivityWebLinkBindingImpl;
import com.evtanor.mobox.databinding.DialogFilteringBindingImpl;
import com.evtanor.mobox.databinding.DialogMyDocsItemActionBindingImpl;
import com.evtanor.mobox.databinding.DialogMydocsOrderingBindingImpl;
import com.evtanor.mobox.databinding.FragmentGalleryPageBindingImpl;
import com.evtanor.mobox.databinding.FragmentModulesDownloadBindingImpl;
import com.evtanor.mobox.databinding.FragmentServicesBindingImpl;
import com.evtanor.mobox.databinding.FragmentSettingsBindingImpl;
import com.evtanor.mobox.databinding.FragmentTabBindingImpl;
import com.evtanor.mobox.databinding.FragmentTermsAndConditionsDialogBindingImpl;
import com.evtanor.mobox.databinding.ItemCategoryBindingImpl;
import com.evtanor.mobox.databinding.ItemCategoryBindingSw600dpImpl;
import com.evtanor.mobox.databinding.ItemFileBindingImpl;
import com.evtanor.mobox.databinding.ItemFileBindingSw600dpImpl;
import com.evtanor.mobox.databinding.ItemModuleBindingImpl;
import com.evtanor.mobox.databinding.ItemModuleDownloadBindingImpl;
import com.evtanor.mobox.databinding.ItemSectionBindingImpl;
import com.evtanor.mobox.databinding.ItemSectionBindingSw600dpImpl;
import com.evtanor.mobox.databinding.ItemTabBindingImpl;
import com.evtanor.mobox.databinding.LayoutCopyToMyDocsButtonBindingImpl;
import com.evtanor.mobox.databinding.LayoutDeleteButtonBindingImpl;
import com.evtanor.mobox.databinding.LayoutDownloadProgressMenuButtonBindingImpl;
import com.evtanor.mobox.databinding.LayoutFilterMenuButtonBindingImpl;
import com.evtanor.mobox.databinding.LayoutSendButtonBindingImpl;
import com.evtanor.mobox.databinding.ViewSettingsEntryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper. Each override answers unknown layouts or tags with
 * null or 0 rather than throwing; the exceptions come only from a known layout whose view has a
 * missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 29. They cannot start at 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats only values above 0 as
   * known. Adding a layout needs a fresh number here, a put in the static block, a switch case,
   * and its tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 1;
  private static final int LAYOUT_ACTIVITYLAUNCH = 2;
  private static final int LAYOUT_ACTIVITYLOGIN = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYMARCOM = 5;
  private static final int LAYOUT_ACTIVITYMYDOCIMPORT = 6;
  private static final int LAYOUT_ACTIVITYMYDOCS = 7;
  private static final int LAYOUT_ACTIVITYWEBLINK = 8;
  private static final int LAYOUT_DIALOGFILTERING = 9;
  private static final int LAYOUT_DIALOGMYDOCSITEMACTION = 10;
  private static final int LAYOUT_DIALOGMYDOCSORDERING = 11;
  private static final int LAYOUT_FRAGMENTGALLERYPAGE = 12;
  private static final int LAYOUT_FRAGMENTMODULESDOWNLOAD = 13;
  private static final int LAYOUT_FRAGMENTSERVICES = 14;
  private static final int LAYOUT_FRAGMENTSETTINGS = 15;
  private static final int LAYOUT_FRAGMENTTAB = 16;
  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONSDIALOG = 17;
  private static final int LAYOUT_ITEMCATEGORY = 18;
  private static final int LAYOUT_ITEMFILE = 19;
  private static final int LAYOUT_ITEMMODULE = 20;
  private static final int LAYOUT_ITEMMODULEDOWNLOAD = 21;
  private static final int LAYOUT_ITEMSECTION = 22;
  private static final int LAYOUT_ITEMTAB = 23;
  private static final int LAYOUT_LAYOUTCOPYTOMYDOCSBUTTON = 24;
  private static final int LAYOUT_LAYOUTDELETEBUTTON = 25;
  private static final int LAYOUT_LAYOUTDOWNLOADPROGRESSMENUBUTTON = 26;
  private static final int LAYOUT_LAYOUTFILTERMENUBUTTON = 27;
  private static final int LAYOUT_LAYOUTSENDBUTTON = 28;
  private static final int LAYOUT_VIEWSETTINGSENTRY = 29;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. Its initial capacity
   * of 29 matches the put calls in the static block, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each layout gets exactly one entry, even when it has a sw600dp variant, because the variant
    // is chosen later by tag rather than by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marcom, LAYOUT_ACTIVITYMARCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_doc_import, LAYOUT_ACTIVITYMYDOCIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_docs, LAYOUT_ACTIVITYMYDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_link, LAYOUT_ACTIVITYWEBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filtering, LAYOUT_DIALOGFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_docs_item_action, LAYOUT_DIALOGMYDOCSITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mydocs_ordering, LAYOUT_DIALOGMYDOCSORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_page, LAYOUT_FRAGMENTGALLERYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modules_download, LAYOUT_FRAGMENTMODULESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions_dialog, LAYOUT_FRAGMENTTERMSANDCONDITIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module, LAYOUT_ITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module_download, LAYOUT_ITEMMODULEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_copy_to_my_docs_button, LAYOUT_LAYOUTCOPYTOMYDOCSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_button, LAYOUT_LAYOUTDELETEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_progress_menu_button, LAYOUT_LAYOUTDOWNLOADPROGRESSMENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_menu_button, LAYOUT_LAYOUTFILTERMENUBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_button, LAYOUT_LAYOUTSENDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_entry, LAYOUT_VIEWSETTINGSENTRY);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.item_file gives
   * internal number 19; the tag "layout-sw600dp/item_file_0" then yields
   * ItemFileBindingSw600dpImpl, and any other non-null tag throws IllegalArgumentException. A
   * layoutId absent from the lookup skips every check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0 from SparseIntArray, and that value marks a layout this mapper
    // does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so every known layout shares this null check. A
      // view without a tag fails here with RuntimeException instead of reaching a case or the
      // final null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests the tag with equals on a string literal. This also works for non-String
      // tags, which simply compare unequal and end in the case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          if ("layout/activity_image_gallery_0".equals(tag)) {
            return new ActivityImageGalleryBindingImpl(component, view);
          }
          // The message includes the received tag, which shows a view whose tag does not belong to
          // the layout that layoutId names.
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARCOM: {
          if ("layout/activity_marcom_0".equals(tag)) {
            return new ActivityMarcomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marcom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOCIMPORT: {
          if ("layout/activity_my_doc_import_0".equals(tag)) {
            return new ActivityMyDocImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_doc_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOCS: {
          if ("layout/activity_my_docs_0".equals(tag)) {
            return new ActivityMyDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLINK: {
          if ("layout/activity_web_link_0".equals(tag)) {
            return new ActivityWebLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERING: {
          if ("layout/dialog_filtering_0".equals(tag)) {
            return new DialogFilteringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filtering is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYDOCSITEMACTION: {
          if ("layout/dialog_my_docs_item_action_0".equals(tag)) {
            return new DialogMyDocsItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_docs_item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYDOCSORDERING: {
          if ("layout/dialog_mydocs_ordering_0".equals(tag)) {
            return new DialogMydocsOrderingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mydocs_ordering is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYPAGE: {
          if ("layout/fragment_gallery_page_0".equals(tag)) {
            return new FragmentGalleryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULESDOWNLOAD: {
          if ("layout/fragment_modules_download_0".equals(tag)) {
            return new FragmentModulesDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modules_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICES: {
          if ("layout/fragment_services_0".equals(tag)) {
            return new FragmentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONSDIALOG: {
          if ("layout/fragment_terms_and_conditions_dialog_0".equals(tag)) {
            return new FragmentTermsAndConditionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions_dialog is invalid. Received: " + tag);
        }
        // Two tags are accepted here: the sw600dp tag yields the sw600dp binding class and the
        // default tag the plain class. The two strings differ, so the order of these checks does
        // not change the result.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout-sw600dp/item_category_0".equals(tag)) {
            return new ItemCategoryBindingSw600dpImpl(component, view);
          }
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        // Same two-variant handling as item_category, but with the default tag tested first. At
        // most one literal can equal the tag, so the order is irrelevant.
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_file_0".equals(tag)) {
            return new ItemFileBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        // Layouts with a single variant accept only their default tag and throw for anything else.
        case  LAYOUT_ITEMMODULE: {
          if ("layout/item_module_0".equals(tag)) {
            return new ItemModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULEDOWNLOAD: {
          if ("layout/item_module_download_0".equals(tag)) {
            return new ItemModuleDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module_download is invalid. Received: " + tag);
        }
        // Two variants again, with the default tag tested first; either order gives the same
        // outcome.
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new ItemSectionBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_section_0".equals(tag)) {
            return new ItemSectionBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPYTOMYDOCSBUTTON: {
          if ("layout/layout_copy_to_my_docs_button_0".equals(tag)) {
            return new LayoutCopyToMyDocsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy_to_my_docs_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDELETEBUTTON: {
          if ("layout/layout_delete_button_0".equals(tag)) {
            return new LayoutDeleteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADPROGRESSMENUBUTTON: {
          if ("layout/layout_download_progress_menu_button_0".equals(tag)) {
            return new LayoutDownloadProgressMenuButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_progress_menu_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERMENUBUTTON: {
          if ("layout/layout_filter_menu_button_0".equals(tag)) {
            return new LayoutFilterMenuButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_menu_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSENDBUTTON: {
          if ("layout/layout_send_button_0".equals(tag)) {
            return new LayoutSendButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_send_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGSENTRY: {
          if ("layout/view_settings_entry_0".equals(tag)) {
            return new ViewSettingsEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the 29
    // known numbers has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for bindings built from an array of root views. A null or empty array returns null.
   * For a known layout it only checks that views[0] carries a tag and throws RuntimeException if
   * not. No layout is matched after that check, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first element's tag is read; the other views in the array are not examined.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a root view's tag string to its R.layout id.
   * Both variant tags of a layout give the same id; for example, "layout/item_section_0" and
   * "layout-sw600dp/item_section_0" both return R.layout.item_section. A null or unrecognised tag
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The ternary turns that null into 0; unboxing it
    // directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable property id to its name. Only ids 0 and 1 are stored, and
   * SparseArray.get returns null for any other id, so callers receive null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on each call. The list holds the data binding library's base
   * adapters mapper, so the caller can consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built only when sKeys is first read, under Java class
   * initialization rules. Within this file, that read happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids are the keys and names the values; the capacity of 2 matches these two puts.
      sKeys.put(0, "_all");
      sKeys.put(1, "handlers");
    }
  }

  /**
   * Holds 32 tag-to-layout entries: one per layout, plus an extra entry for each of the three
   * layouts with a sw600dp variant. Like InnerBrLookup, it is initialized on first access, which
   * here comes from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_image_gallery_0", R.layout.activity_image_gallery);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_marcom_0", R.layout.activity_marcom);
      sKeys.put("layout/activity_my_doc_import_0", R.layout.activity_my_doc_import);
      sKeys.put("layout/activity_my_docs_0", R.layout.activity_my_docs);
      sKeys.put("layout/activity_web_link_0", R.layout.activity_web_link);
      sKeys.put("layout/dialog_filtering_0", R.layout.dialog_filtering);
      sKeys.put("layout/dialog_my_docs_item_action_0", R.layout.dialog_my_docs_item_action);
      sKeys.put("layout/dialog_mydocs_ordering_0", R.layout.dialog_mydocs_ordering);
      sKeys.put("layout/fragment_gallery_page_0", R.layout.fragment_gallery_page);
      sKeys.put("layout/fragment_modules_download_0", R.layout.fragment_modules_download);
      sKeys.put("layout/fragment_services_0", R.layout.fragment_services);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tab_0", R.layout.fragment_tab);
      sKeys.put("layout/fragment_terms_and_conditions_dialog_0", R.layout.fragment_terms_and_conditions_dialog);
      // Paired variant tags share one R.layout value, so getLayoutId cannot tell the variants
      // apart. Only getDataBinder distinguishes them, by comparing the tag itself.
      sKeys.put("layout-sw600dp/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout-sw600dp/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_module_0", R.layout.item_module);
      sKeys.put("layout/item_module_download_0", R.layout.item_module_download);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout-sw600dp/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      sKeys.put("layout/layout_copy_to_my_docs_button_0", R.layout.layout_copy_to_my_docs_button);
      sKeys.put("layout/layout_delete_button_0", R.layout.layout_delete_button);
      sKeys.put("layout/layout_download_progress_menu_button_0", R.layout.layout_download_progress_menu_button);
      sKeys.put("layout/layout_filter_menu_button_0", R.layout.layout_filter_menu_button);
      sKeys.put("layout/layout_send_button_0", R.layout.layout_send_button);
      sKeys.put("layout/view_settings_entry_0", R.layout.view_settings_entry);
    }
  }
}
