/*
 * A forward migration step that gives a PASconnect subproject a default PASconnect version. It
 * reads pasproject.properties from the target project folder. Only when the subproject flag is Y,
 * in any case, it adds the version key if absent and writes the whole file back. Backward
 * migration does nothing. Read and write errors are logged and rethrown as RuntimeException.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The implementation of the migration for PASCONNECT version update
 * 
 * 
 */
public class PASConnectMigrator extends ASimpleMigration {

  /**
   * {@inheritDoc}
   */
  @Override
  public void migrateForward(MigrationContext context) {

    updatePASProjectProperties(context);

  }

  /**
   * When the project is a PASconnect subproject without a PASconnect version, set the default version
   * 
   * @param context
   */
  private void updatePASProjectProperties(MigrationContext context) {
    Properties prop = loadProperties(context);
    String isPASConnectSubproject = prop.getProperty(IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
    // A missing key or any other value leaves the file untouched. For example, "y" or "Y"
    // qualifies, while "N" or no entry does not.
    if (isPASConnectSubproject != null && isPASConnectSubproject.equalsIgnoreCase("Y")) {
      OutputStream output = null;

      try {

        // Opening the stream empties the file at once. Its content survives only because it was
        // already loaded into prop and the full set is stored back below.
        output = new FileOutputStream(context.getProjectFolderTo() + "\\" + "pasproject.properties"); //$NON-NLS-1$

        String isPASConnectVersion = prop.getProperty(IPasProject.Prop.PASCONNECT_VERSION.name());
        // An existing version is kept whatever its value, yet the file is still rewritten.
        if (isPASConnectVersion == null) {
          prop.setProperty(IPasProject.Prop.PASCONNECT_VERSION.name(), "1.2.*");

        }

        // save properties to project folder
        prop.store(output, null);

      } catch (Exception exception) {
        ExceptionLogger.logException(exception);
        // The failure is logged and rethrown unchecked, which ends this migration step.
        throw new RuntimeException(exception);
      } finally {
        if (output != null) {
          try {
            // Errors on close are only logged, so they do not replace the outcome of the store.
            output.close();
          } catch (IOException e) {
            ExceptionLogger.logException(e);
          }
        }
      }
    }
  }

  /**
   * Load current properties of pasproject.properties file
   * 
   * @param context
   * @return - properties
   */
  private Properties loadProperties(MigrationContext context) {

    Properties prop = null;
    FileInputStream istream = null;
    try {
      prop = new Properties();
      // A missing file raises FileNotFoundException here, which is logged and rethrown, so the
      // step fails instead of skipping the project.
      istream = new FileInputStream(context.getProjectFolderTo() + "\\" + "pasproject.properties"); //$NON-NLS-1$
      // load a properties file
      prop.load(istream);

    } catch (Exception exception) {
      ExceptionLogger.logException(exception);
      throw new RuntimeException(exception);
    } finally {
      if (istream != null) {
        try {
          istream.close();
        } catch (IOException e) {
          ExceptionLogger.logException(e);
        }
      }
    }
    // The result is never null, because any load failure throws before this point.
    return prop;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void migrateBackwards(MigrationContext context) {
    // nothing to do
  }
}
