package com.dravera.pas.network.gui;

/**
 * Defines attribute keys for device marker instances.
 */
public class NetworkMarkerAttributes {

  /** Domain name of network markers. */
  public static final String NETWORK_MARKER_DOMAIN = "NETWORK";//$NON-NLS-1$

  /**
   * Marker attribute keys; a marker carries the key with itself as value, and its presence alone
   * classifies the marker.
   */
  public static final String ERROR_KEY_SNPV2_UNSUPPORTED = "SNPV2_UNSUPPORTED";//$NON-NLS-1$

  public static final String ERROR_KEY_PASConnect_UNSUPPORTED = "PASconnect_UNSUPPORTED";//$NON-NLS-1$

  public static final String ERROR_KEY_BIND2POOL_UNSUPPORTED = "BIND2POOL_UNSUPPORTED";//$NON-NLS-1$
  
  public static final String ERROR_KEY_UPDOWNBACKUP_UNSUPPORTED  ="UPDOWNBACKUP_UNSUPPORTED";//$NON-NLS-1$

  /**
   * the device name use to Open SnpV2 and bind2pool unsupported markers. 
   */
  public static final String ERROR_KEY_DEVICE_NAME = "DEVICE_NAME";//$NON-NLS-1$
}
