package com.evtanor.mobox;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.volvobus.novamarcomdigital";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "BusNANova";
  public static final int VERSION_CODE = 20200300;
  public static final String VERSION_NAME = "2.9.0";
  public static final boolean ANALYTICS = true;
  public static final String REMOTE_CONFIG_KEY = "Mobox_Admin_Config/mobox.json";
  public static final String CONFIG_KEY = "mobox.json";
  public static final String BUCKET_NAME = "mobox-nova-bus";
  public static final String REGION = "us-east-1";
  public static final String COGNITO_POOL_ID = "us-east-1:COGNITO_POOL_ID_PLACEHOLDER";
}
