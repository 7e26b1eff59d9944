package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;

/**
 * this class stores a wide string literal initialised with a default value
 * 
 * 
 */
class DefaultValuesFactory$DefaultWideStringLiteral {
  /**
   * the wide string constant of an empty string
   */
  private final AWideStringConstant wideStringLiteral;

  /**
   * a singleton instance
   */
  private static DefaultValuesFactory$DefaultWideStringLiteral instance = new DefaultValuesFactory$DefaultWideStringLiteral();

  /**
   * @return the singleton instance
   */
  public static DefaultValuesFactory$DefaultWideStringLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of a wide string type
   */
  public Node getLiteral() {
    return wideStringLiteral;
  }

  /**
   * Instantiates a new instance of DefaultWideStringLiteral and sets the wide
   * string to an empty string
   */
  private DefaultValuesFactory$DefaultWideStringLiteral() {
    // Built once when the class loads and never rebuilt.
    wideStringLiteral = new AWideStringConstant();
    // As with the single-byte string, the token holds the two quote characters, giving an empty
    // quoted string.
    wideStringLiteral.setString(new TTkDoubleByteCharacter("\"\""));
  }
}
