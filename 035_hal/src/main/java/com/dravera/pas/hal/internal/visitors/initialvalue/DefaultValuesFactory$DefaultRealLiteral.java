package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class stores a real initialised with a default value
 * 
 */
class DefaultValuesFactory$DefaultRealLiteral {
  /**
   * a real constant initialised with a default value
   */
  private final ARealNumericLiteral realLiteral;

  /**
   * a singleton instance stored
   */
  private static DefaultValuesFactory$DefaultRealLiteral instance = new DefaultValuesFactory$DefaultRealLiteral();

  /**
   * gets an instance of DefaultRealLiteral
   * @return the default real literal singleton instance
   */
  public static DefaultValuesFactory$DefaultRealLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of a real type
   */
  public Node getLiteral() {
    return realLiteral;
  }

  /**
   * Instantiates a new instance of DefaultRealLiteral and set to zero for
   * fraction and integral
   */
  private DefaultValuesFactory$DefaultRealLiteral() {
    // Built once when the class loads and never rebuilt.
    realLiteral = new ARealNumericLiteral();
    realLiteral.setIntegral(new TTkInteger("0"));
    // Integral "0" and fraction "0" together give 0.0.
    realLiteral.setFraction(new TTkInteger("0"));
  }
}
