/*
 * Parses command-line arguments into a map from key to value, splitting each one at its first '='
 * and echoing it to stdout. A bare argument maps to "", so contains, which only checks for null,
 * is true for plain flags.
 */
package com.dravera.pas.platform.headless;

import java.util.HashMap;

public class ArgsParser {

  private String _usageMessage;
  private HashMap<String, String> _mapArgsToValues = new HashMap<String, String>();

  public ArgsParser(String[] args, String usageMessage) {
    if (args == null){
      // A null array leaves both the map and _usageMessage empty, so printUsage then prints
      // "null".
      return;
    }

    _usageMessage = usageMessage;

    System.out.println("Command line arguments:");
    for (String arg : args) {
      // Only the first '=' splits the argument, so "-A=b=c" gives key "-A" and value "b=c".
      int index = arg.indexOf('=');
      String key = null;
      String val = null;
      
      if (index != -1) {
        key = arg.substring(0,index);
        val = arg.substring(index+1, arg.length());

        System.out.println(key + "=" + val);
      }
      else {
        key = arg;
        val = "";

        System.out.println(key);
      }
      
      // On a repeated key, parsing stops: earlier arguments stay in the map, and this one and all
      // later ones are dropped.
      if (_mapArgsToValues.containsKey(key)) {
        System.out.println("Argument: " + key
                        + " specified more than once");
        // Early exit
        return;
      }
      
      _mapArgsToValues.put(key, val);
    }
  }

  public void printArgFailure(String argName) {
    System.out.println("Failed to get argument: " + argName);
    printUsage();
  }

  public void printUsage() {
    System.out.println(_usageMessage);
  }

  public boolean contains(String argName) {
    if (get(argName) != null) {
      return true;
    }
    return false;
  }
  
  public String get(String argName) {
    return _mapArgsToValues.get(argName);
  }

  /**
   * The default is used only when the key is absent; a bare flag returns "".
   */
  public String get(String argName, String defaultVal) {
    assert defaultVal != null;
    
    String val = get(argName);
    if (val == null) {
      return defaultVal;
    }
    
    return val;
  }
}
