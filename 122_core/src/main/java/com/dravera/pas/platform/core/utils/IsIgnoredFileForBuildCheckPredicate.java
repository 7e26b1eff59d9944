/*
 * Decides whether a file or directory name is excluded from build checks by testing it against
 * fixed regular expressions; FileDirectoryManager.deepDirList negates this predicate to choose
 * which entries it collects and descends into.
 */
package com.dravera.pas.platform.core.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsIgnoredFileForBuildCheckPredicate implements Predicate<String> {

  private static Collection<Pattern> IGNORE_PATTERNS = Arrays.asList(Pattern.compile("NonCRC"),
      Pattern.compile(".*\\.hwconfig_notation"), Pattern.compile(".*\\.notation"),
      Pattern.compile("usermanagement\\.platformxmi"), Pattern.compile("\\.metadata"),Pattern.compile("pasconnect\\.properties"));

  @Override
  public boolean test(String fileName) {
    for (Pattern p : IGNORE_PATTERNS) {
      Matcher m = p.matcher(fileName);
      // matches() requires the whole name to match, so "NonCRC" excludes only an entry named
      // exactly NonCRC, not one named NonCRC.txt.
      if (m.matches()) {
        return true;
      }
    }
    return false;
  }

}
