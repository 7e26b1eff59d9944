package com.dravera.pas.platform.interaspect.services.logicaladdress.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collection of utilities for mapping file paths.
 *
 */
public class MappingFileUtils {

  /**
   * Pattern to verify if a folder path corresponds to a model object assigned to the logicaladdress
   * domain.
   */
  public static final Pattern MAPPING_PARAMETERS_PATH_PATTERN =
      Pattern.compile("^.+/src/(-MAPPING).*$");

  /**
   * Check if the gives full path is a model object path in the given domain.
   *
   * @param path The full path to check.
   * @return True, if the given path is a model object path in the given domain, otherwise false.
   */
  public static boolean isMappingModelObjectPath(String path) {
    // matches() must cover the whole path, so a path like "/proj/src/-MAPPINGS/x.mapxmi" also
    // passes because of the trailing ".*". A null path throws.
    Matcher m = MAPPING_PARAMETERS_PATH_PATTERN.matcher(path);
    return m.matches();
  }
}
