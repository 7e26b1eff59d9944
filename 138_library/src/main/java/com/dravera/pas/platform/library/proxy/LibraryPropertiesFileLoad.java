/*
 * Reads librarycontentversion.properties from the classpath into a new Properties object.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LibraryPropertiesFileLoad {
   
   public Properties getLibraryContentVersionPropertiyFile() {
      // The leading slash resolves the name from the classpath root instead of this class's
      // package.
      InputStream input = this.getClass().getResourceAsStream("/librarycontentversion.properties");
      
      Properties props = new Properties();
      try {
         props.load(input);
      }
      catch (IOException e) {
         // A read failure is logged and rethrown unchecked instead of returning empty properties.
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
      return props;
   }
}
