/*
 * Keeps a static map from each PasswordLevel to its localized display name, filled once when the
 * class loads, and looks it up in both directions. The name lookup goes straight through the map,
 * while the reverse lookup scans its entries for a matching name.
 */
package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PasswordLevelGUIUtil {

  private static Map<PasswordLevel, String> _passwordLevel2PasswordLevelNameMap;

  
  static {
    populatePasswordLevel2PasswordLevelNameMap();
  }

  private static void populatePasswordLevel2PasswordLevelNameMap() {
    _passwordLevel2PasswordLevelNameMap = new HashMap<PasswordLevel, String>();
    _passwordLevel2PasswordLevelNameMap.put(PasswordLevel.NONE, Messages.PasswordLevelGUIUtil_Level_NoAccess);
    _passwordLevel2PasswordLevelNameMap.put(PasswordLevel.FULL, Messages.PasswordLevelGUIUtil_Level_FullAccess);
    _passwordLevel2PasswordLevelNameMap.put(PasswordLevel.MAINTENANCE, Messages.PasswordLevelGUIUtil_Level_Maintenance);
    _passwordLevel2PasswordLevelNameMap.put(PasswordLevel.READONLY, Messages.PasswordLevelGUIUtil_Level_ReadOnly);
  }

  /**
   * Returns an empty string instead of null for a null or unmapped level.
   */
  public static String getPasswordLevelName4PasswordLevel(PasswordLevel pwl) {
    String name = _passwordLevel2PasswordLevelNameMap.get(pwl);
    if (name == null) {
      name = "";
    }
    return name;
  }

  public static PasswordLevel getPasswordLevel4Password(String password) {
    return getKeyByValue(_passwordLevel2PasswordLevelNameMap, password);
  }
  
  /**
   * Linear scan that returns the first entry whose value equals the argument, or null if none
   * does. Objects.equals lets a null argument match a null value. With duplicate values, HashMap
   * iteration order decides which key is returned.
   */
  public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
    T key = null;
    for (Map.Entry<T, E> entry: map.entrySet()) {
      if (Objects.equals(value, entry.getValue())) {
        key = entry.getKey();
        break;
      }
    }
    return key;
  }

}
