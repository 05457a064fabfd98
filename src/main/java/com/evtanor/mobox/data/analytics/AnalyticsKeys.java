package com.evtanor.mobox.data.analytics;

/**
 * Holds the fixed strings sent to analytics. Values ending in "key" are context attribute keys;
 * the rest are state or action names, so changing any string changes what gets reported.
 */
public class AnalyticsKeys {

  /**
   * Filled by AdobeAnalytics with the two-letter language code of the default locale, for example
   * "en".
   */
  public static final String KEY_LANGUAGE_NAME = "language.name"; // context attribute key

  public static final String KEY_APP_NAME = "app.name"; // context attribute key
  public static final String KEY_SCHEME = "scheme.url"; // context attribute key

  public static final String KEY_MODULE_NAME = "module.name"; // context attribute key

  public static final String KEY_SEGMENT_NAME = "segment.name"; // context attribute key

  public static final String KEY_FILE_NAME = "file.name"; // context attribute key
  public static final String KEY_FILE_BUCKET = "file.bucketname"; // context attribute key

  /**
   * The key string is "app.role", not a role-specific name, so reports filter on that literal.
   */
  public static final String KEY_USER_ROLE = "app.role"; // context attribute key

  public static final String KEY_TAB_NAME = "tab.name"; // context attribute key

  public static final String STATE_LOGIN = "Login Screen"; // state name
  public static final String ACTION_BUTTON_LOG_ONLINE = "Logged In Online"; // action name for login online button
  public static final String ACTION_BUTTON_LOG_OFFLINE = "Logged In Offline"; // action name for login offline button
  public static final String ACTION_BUTTON_UPDATE_ALL = "Update all document button"; // action name for Update all button
  public static final String ACTION_BUTTON_UPDATE_USER_CONTROLS = "Update all User Controls"; // action name for Update all User Controls

  public static final String STATE_MODULE_MY_DOCS = "MyDocs Module Screen"; // state name
  public static final String ACTION_BUTTON_MY_DOCS_EDIT_DONE = "MyDocs edit button"; // action name for My Docs edit button
  public static final String ACTION_BUTTON_MY_DOCS_NEW_SECTION = "MyDocs new section button"; // action name for My Docs add section button

  public static final String STATE_MODULE_DOC_ONLINE = "Doc Online Module Screen"; // state name
  public static final String STATE_MODULE_LINK = "Link Module Loaded"; // state name

  public static final String ACTION_MODULE_LOAD = "Module loads"; // action name for module entry
  public static final String ACTION_TAB_SELECTED = "Tab selected"; // action name for tab clicked
  public static final String ACTION_FILE_DOWNLOAD = "File Clicked to Download"; // action name for file clicked to download
  public static final String ACTION_FILE_DISPLAY = "File Clicked to Display"; // action name for file clicked
  public static final String ACTION_SEGMENT_CHANGED = "Segment changed"; // action name for Segment Module

  public static final String ACTION_LOGOUT = "Logout"; // action name for logout
  public static final String ACTION_APP_LAUNCH = "App launches"; // action name for app launches

  public static final String ACTION_OTHER_APP_LAUNCH = "Other app launches"; // action name for "other" (scheme) app launches

  /**
   * Unlike its neighbours this name is camel case with no spaces; reports match the exact string.
   */
  public static final String ACTION_USER_AGREED_TO_TOS = "usersAgreedToTerms"; // action name for agreeing to the terms

  public static final String ACTION_ROLE_USED = "Role used for account"; // action name for roles used by user at login

  public static final String ACTION_POPOVER_LANGUAGE = "Language Popover"; // action name for popover of language

  public static final String ACTION_DELETE_FILES = "Delete files"; // action name for "Delete" MyDocs function
  public static final String ACTION_MAIL_FILES = "Mail files"; // action name for "Send" MyDocs function
  public static final String ACTION_COPY_FILES_TO_MY_DOCS = "Copy files to MyDocs"; // action name for "Copy" MyDocs function

  // do not create instances
  private AnalyticsKeys() {}

}
