package com.dravera.pas.sspbuildsystem.logic;

/**
 * This class describes all extensions IDs, which this plug-in may contribute.
 * 
 */
public interface IExtensionIDs {

  /** Extension point ID for the net providers. */
  String NET_PROVIDER_EXTENSION_ID = "com.dravera.pas.sspbuildsystem.logic" + ".INetProvider"; //$NON-NLS-1$ //$NON-NLS-2$

  /** Class attribute. */
  String NET_PROVIDER_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

  /** Extension point ID for the build system. */
  String BUILD_EXTENSION_ID = "com.dravera.pas.sspbuildsystem.logic" + ".IBuild"; //$NON-NLS-1$ //$NON-NLS-2$

  /** Class attribute. */
  String BUILD_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
  
  /** Extension point ID for the runtime validators. */
  String RUNTIME_VALIDATOR_EXTENSION_ID = "com.dravera.pas.sspbuildsystem.logic" + ".IRuntimeValidator"; //$NON-NLS-1$ //$NON-NLS-2$

  /** Class attribute. */
  String RUNTIME_VALIDATOR_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
  
  /** Extension point ID for the converter validators. */
  String CONVERTER_VALIDATOR_EXTENSION_ID = "com.dravera.pas.sspbuildsystem.logic" + ".IConverterValidator"; //$NON-NLS-1$ //$NON-NLS-2$

  /** Class attribute. */
  String CONVERTER_VALIDATOR_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$
}
