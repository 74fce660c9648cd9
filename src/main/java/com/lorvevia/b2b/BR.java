/*
 * Numbers the binding variables 0 to 20 in the ASCII order of their names, uppercase before
 * lowercase, so mUnitPrice (11) comes before mainController (12).
 */
package com.lorvevia.b2b;

/**
 * Binding variable ids, as the data-binding compiler would generate them; they match
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 is the one data binding reads as all properties at once;
   * BaseNotifiableObservable.notifyChange sends exactly this value.
   */
  public static final int _all = 0;
  public static final int authCodeSRT = 1;
  public static final int authInviterSRT = 2;
  public static final int controller = 3;
  public static final int loginController = 4;
  public static final int mController = 5;
  public static final int mMarquee = 6;
  public static final int mMenu = 7;
  public static final int mModel = 8;
  public static final int mTitle = 9;
  public static final int mTitleBar = 10;
  public static final int mUnitPrice = 11;
  public static final int mainController = 12;
  public static final int menuController = 13;
  public static final int model = 14;
  public static final int moreController = 15;
  public static final int phoneNumberSRT = 16;
  public static final int privateNumberSRT = 17;
  public static final int settingsController = 18;
  public static final int showMoreController = 19;
  public static final int title = 20;
}
