package com.dravera.pas.device.logic.metadataprovider;

import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.net.URL;

/** Implementation of {@link IMetaDataReaderProvider} for the device plug-in */
public class DeviceMetaProvider implements IMetaDataReaderProvider {

   /** Constants */
   private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/device/meta/sspobjects.xml"; //$NON-NLS-1$

   /** {@inheritDoc} */
   public URL getSSPObjectURL() {
      // Resolved against this class's loader; the result is null if the file is not on the
      // classpath.
      return getClass().getResource(SSP_OBJECTS_FILE);
   }

}
