/*
 * Assigns each bindable property name a consecutive int id from 0 to 21. The core package's table
 * holds the same names with the same numbers, so an id means the same property in both packages.
 */
package com.github.kr328.clash.common;

public class BR {
  /**
   * Id 0 is the only id that DataBinderMapperImpl's InnerBrLookup turns back into a name ("_all").
   */
  public static final int _all = 0;

  public static final int accessControlMode = 1;

  public static final int buildTime = 2;

  public static final int clashRunning = 3;

  public static final int expireEnable = 4;

  public static final int modeText = 5;

  public static final int nodeName = 6;

  public static final int self = 7;

  public static final int showAccessControl = 8;

  public static final int showAgreement = 9;

  public static final int showBanner = 10;

  public static final int showChat = 11;

  public static final int showNavImg = 12;

  public static final int showPrivacy = 13;

  public static final int showRenew = 14;

  public static final int showResetTraffic = 15;

  public static final int showTgGroup = 16;

  public static final int showTrafficLog = 17;

  public static final int sub = 18;

  public static final int title = 19;

  public static final int trafficEnable = 20;

  public static final int versionName = 21;
}
