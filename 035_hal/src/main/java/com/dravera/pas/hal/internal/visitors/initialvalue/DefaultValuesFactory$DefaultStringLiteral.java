package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;

/**
 * this class stores a string literal with a default initial value
 * 
 */
class DefaultValuesFactory$DefaultStringLiteral {
  /**
   * a string initialised with a default value
   */
  private final AStringConstant stringLiteral;

  /**
   * a singleton instance
   */
  private static DefaultValuesFactory$DefaultStringLiteral instance = new DefaultValuesFactory$DefaultStringLiteral();

  /**
   * get the singleton instance
   * 
   * @return the default string literal singleton instance
   */
  public static DefaultValuesFactory$DefaultStringLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of a string type
   */
  public Node getLiteral() {
    return stringLiteral;
  }

  /**
   * Instantiates a new instance of DefaultStringLiteral and sets the string to
   * an empty string
   */
  private DefaultValuesFactory$DefaultStringLiteral() {
    // Built once when the class loads and never rebuilt.
    stringLiteral = new AStringConstant();
    // The token holds the two quote characters themselves, so the literal is written as an empty
    // quoted string.
    stringLiteral.setString(new TTkSingleByteCharacter("\"\""));
  }
}
