package com.dravera.pas.sspbuildsystem.logic.converter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Class that describes a file filter. This class implements the FilenameFilter class. 
 */
class FileFilter implements FilenameFilter {
    String _extension;

    public FileFilter(final String extension) {
      _extension = extension;
    }

    /**
     * Defines if the passed file accepted.
     * @param file The file.
     * @param fileName The file name.
     * @return True if accepted else false.
     */
    public boolean accept(final File file, final String fileName) {
      boolean ret = false;
      // Names without a dot are never accepted. Only the text after the last dot is compared,
      // case-insensitively, so "a.tar.XML" matches extension "xml".
      if (fileName.lastIndexOf('.') != -1) {
        ret = fileName.substring(fileName.lastIndexOf(".") + 1, (fileName.length())).equalsIgnoreCase(_extension);
      }
      
      return ret;
    }

}
