/*
 * Holds app-wide constant values: storage region and bucket, preference keys, local folder names,
 * name-parsing patterns and size limits.
 */
package com.evtanor.mobox.utils;

public class Constants {
    public static final String REGION = "us-east-1";

    public static final String COGNITO_POOL_ID = "us-east-1:00000000-0000-0000-0000-000000000000";
    public static final String BUCKET_NAME = "example-bucket";

    public static final String PREFS_LAUNCHED_BEFORE = "launchedBefore";

    public static final String SEPARATOR = "/";

    public final static String LOCAL_MOBOX_FOLDER = "Mobox";
    public final static String LOCAL_MYDOCS_FOLDER = "Mydocs";
    public static final String LOCAL_MOBOX_CONFIG_FOLDER = "Mobox_Admin_Config/";
    /**
     * Resolves to "Mobox_Admin_Config/Images/"; the trailing slash of the config folder supplies
     * the separator.
     */
    public static final String IMAGES_FOLDER = LOCAL_MOBOX_CONFIG_FOLDER + "Images/";
    public static final String POSITION_SEPARATOR = "-";
    /**
     * Matches names starting with a number and a hyphen, such as "12 - Brochures"; the replacement
     * pattern removes the "12 -" prefix, leaving " Brochures".
     */
    public static final String REGEX_START_WITH_NUMBERS = "\\d+\\s*-.*";
    public static final String REGEX_START_WITH_NUMBERS_REPLACEMENT = "\\d+\\s*-";
    /**
     * 0.8 × 255 = 204.0, cast down to an alpha of 204 out of 255.
     */
    public static final int ALPHA_PHONE_CATEGORY_BACKGROUND = (int) (0.8 * 255.0f);

    public static final float MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE = 9.0F;

    /**
     * Maximum size of files that can be downloaded on mobile data
     */
    public static final int MAX_SIZE_OF_FILES_TO_DOWNLOAD_ON_MOBILE_DATA = 25 * 1024 * 1024;
    private Constants() {

    }
}
