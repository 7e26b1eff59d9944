package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class stores a time of day literal with a default initialised value
 */
class DefaultValuesFactory$DefaultTimeOfDayLiteral {
  /**
   * a constant of a time of day literal which is initialised with a default
   * value
   */
  private final ATimeOfDayTimeLiteral timeOfDayLiteral;

  /**
   * a singleton instance of the class
   */
  private static DefaultValuesFactory$DefaultTimeOfDayLiteral instance = new DefaultValuesFactory$DefaultTimeOfDayLiteral();

  /**
   * get the singleton instance
   * 
   * @return the instance of DefaultTimeOfDayLiteral of the singleton object
   */
  public static DefaultValuesFactory$DefaultTimeOfDayLiteral getInstance() {
    // Every caller gets one shared node, not a copy.
    return instance;
  }

  /**
   * @return the default literal of a time of day type
   */
  public Node getLiteral() {
    return timeOfDayLiteral;
  }

  /**
   * Instantiates a new instance of DefaultTimeOfDayLiteral and sets the time to
   * 00:00:00
   */
  private DefaultValuesFactory$DefaultTimeOfDayLiteral() {
    // Built once when the class loads and never rebuilt.
    timeOfDayLiteral = new ATimeOfDayTimeLiteral();
    // create and set the day time part
    // create seconds node
    ASeconds secondsNode = new ASeconds();
    // Hour, minute and second are each "00", giving 00:00:00.
    secondsNode.setSec(new TTkInteger("00"));
    // create minutes nodes
    AMinutes minutesNode = new AMinutes();
    minutesNode.setMin(new TTkInteger("00"));
    // create hours node
    AHours hoursNode = new AHours();
    hoursNode.setHour(new TTkInteger("00"));
    // create day time node
    ADaytime daytimeNode = new ADaytime();
    daytimeNode.setSecond(secondsNode);
    daytimeNode.setMinute(minutesNode);
    daytimeNode.setHour(hoursNode);
    // set the day time node in the literal node
    timeOfDayLiteral.setDaytime(daytimeNode);
  }
}
