package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class stores a Signed literal node with a default initial value 
 * 
 *
 */
class DefaultValuesFactory$DefaultSignedLiteral {
  /**
   * a signed literal node with a default initial value
   */ 
  private final ASignedNumericLiteral signedLiteral;

  /**
   * a singleton instance stored
   */ 
  private static DefaultValuesFactory$DefaultSignedLiteral instance = new DefaultValuesFactory$DefaultSignedLiteral();

  /**
   * gets the singleton instance
   * @return the default signed literal singleton instance
   */ 
  public static DefaultValuesFactory$DefaultSignedLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of a signed type
   */ 
  public Node getLiteral() {
    return signedLiteral;
  }

  /**
   * Instantiates a new instance of DefaultSignedLiteral and set to zero
   */ 
  private DefaultValuesFactory$DefaultSignedLiteral() {
    // Built once when the class loads and never rebuilt.
    signedLiteral = new ASignedNumericLiteral();
    // The value token is the text "0" with no sign.
    signedLiteral.setValue(new TTkInteger("0"));
  }
}
