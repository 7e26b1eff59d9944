package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class stores a time literal node initialised with a default value
 * 
 */
class DefaultValuesFactory$DefaultTimeLiteral {
  /**
   * a constant time literal node which has a default value set
   */
  private final ADurationTimeLiteral durationLiteral;

  /**
   * a singleton instance of the class
   */
  private static DefaultValuesFactory$DefaultTimeLiteral instance = new DefaultValuesFactory$DefaultTimeLiteral();

  /**
   * get the singleton instance stored
   * 
   * @return the default duration Literal
   */
  public static DefaultValuesFactory$DefaultTimeLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of the duration type
   */
  public Node getLiteral() {
    return durationLiteral;
  }

  /**
   * Instantiates a new instance of DefaultTimeLiteral and sets the seconds to
   * zero
   */
  private DefaultValuesFactory$DefaultTimeLiteral() {
    // Built once when the class loads and never rebuilt.
    durationLiteral = new ADurationTimeLiteral();
    // create seconds node
    ASeconds secondsNode = new ASeconds();
    // Seconds "0" with fractional part "0" give a zero duration.
    secondsNode.setSec(new TTkInteger("0"));
    secondsNode.setFractionalPart(new TTkInteger("0"));
    // create interval node
    AInterval intervalNode = new AInterval();
    // Only seconds are set; hours and minutes are left unset on the daytime node.
    ADaytime daytimeNode = new ADaytime();
    daytimeNode.setSecond(secondsNode);
    intervalNode.setDaytime(daytimeNode);
    // set the interval node to the literal
    durationLiteral.setDuration(intervalNode);
  }
}
