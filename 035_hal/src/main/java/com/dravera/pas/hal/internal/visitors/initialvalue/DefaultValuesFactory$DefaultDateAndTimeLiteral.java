package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class stores a constant instance of a date and time literal node which is initialsied with a default value
 *
 */
class DefaultValuesFactory$DefaultDateAndTimeLiteral {
  /**
   * a date and time constant
   */
  private final ADateAndTimeTimeLiteral dateAndTimeLiteral;

  /**
   * a singleton instance
   */
  private static DefaultValuesFactory$DefaultDateAndTimeLiteral instance = new DefaultValuesFactory$DefaultDateAndTimeLiteral();

  /**
   * get the singleton instance
   * 
   * @return the instance of DefaultDateAndTimeLiteral of the singleton object
   */
  public static DefaultValuesFactory$DefaultDateAndTimeLiteral getInstance() {
    // The same node is handed to every caller, so whoever grafts it into a tree shares one
    // instance.
    return instance;
  }

  /**
   * get the default literal for the date and time
   * 
   * @return the default literal for the date and time literal node  
   */
  public Node getLiteral() {
    return dateAndTimeLiteral;
  }

  /**
   * Instantiates a new instance of DefaultDateAndTimeLiteral and sets the date
   * to 1.1.1970 and time to 0:0:0
   */
  private DefaultValuesFactory$DefaultDateAndTimeLiteral() {
    // The tree is built once, when the class loads, and the field is final, so its value never
    // changes.
    dateAndTimeLiteral = new ADateAndTimeTimeLiteral();
    // create and set the date part
    ADays dayNode = new ADays();
    // Day, month and year are text tokens, two digits for day and month, which gives 01-01-1970.
    TTkInteger dayToken = new TTkInteger("01");
    dayNode.setDay(dayToken);
    ADateSpec dateSpecNode = new ADateSpec();
    dateSpecNode.setDay(dayNode);
    dateSpecNode.setMonth(new TTkInteger("01"));
    dateSpecNode.setYear(new TTkInteger("1970"));
    // create seconds node
    ASeconds secondsNode = new ASeconds();
    secondsNode.setSec(new TTkInteger("00"));
    // create minutes nodes
    AMinutes minutesNode = new AMinutes();
    minutesNode.setMin(new TTkInteger("00"));
    // create hours node
    AHours hoursNode = new AHours();
    // Hour, minute and second are each "00", so the time part reads 00:00:00.
    hoursNode.setHour(new TTkInteger("00"));
    // create day time node
    ADaytime daytimeNode = new ADaytime();
    daytimeNode.setSecond(secondsNode);
    daytimeNode.setMinute(minutesNode);
    daytimeNode.setHour(hoursNode);
    // set the date and time nodes in the literal node
    dateAndTimeLiteral.setDateSpec(dateSpecNode);
    // Both parts must be set for the literal to hold a full date and time.
    dateAndTimeLiteral.setDaytime(daytimeNode);
  }
}
