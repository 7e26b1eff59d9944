package com.dravera.pas.platform.gui.internal.dialogs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for backup files.
 */
final class BackupFileFilter implements FilenameFilter {

  /**
   * Backup extension.
   */
  protected static String ext = ".par"; //$NON-NLS-1$

  /**
   * Constructor.
   */
  public BackupFileFilter() {

    // Do nothing.
  }

  /**
   * Case sensitive, so a name ending in ".PAR" is rejected; the directory argument is ignored.
   */
  @Override
  public boolean accept(File dir, String name) {

    return name.endsWith(ext);
  }

}
