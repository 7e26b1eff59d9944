package com.dravera.pas.iec1131.logic.resourcemapping;

import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function used for determining the types container path from the changed path data; returns an empty
 * string if the path does not match.
 */
class TypesContainerPathSupplier implements Function<ChangedPathData, String>
{
  /** Pattern for the dtcontainerxmi file, the directory, or the metadata file */
  private static final Pattern TYPES_CONTAINER_PATH_PATTERN = 
      Pattern.compile("(^.+)/src/-IEC61131D(?:/(?:\\.dtcontainerxmi|\\.metadata))?$");
  
  /**
   * Group 1 is everything before "/src/-IEC61131D". For example, "P/a/src/-IEC61131D/.metadata"
   * gives "P/a". Any other path, including other files in that directory, gives "".
   */
  @Override
  public String apply(ChangedPathData cData)
  {
    Matcher m = TYPES_CONTAINER_PATH_PATTERN.matcher(cData.getFullResourcePath());
    return m.matches() ? m.group(1) : "";
  }
}
