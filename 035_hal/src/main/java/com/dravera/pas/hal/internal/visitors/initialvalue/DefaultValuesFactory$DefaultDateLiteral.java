package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * this class holds a constant instance of a date literal node which is
 * initialized with a default value
 * 
 */
class DefaultValuesFactory$DefaultDateLiteral {

  /**
   * a date literal which is used when the default value for date is needed
   */
  private final ADateTimeLiteral dateLiteral;

  /**
   * a singleton instance
   */
  private static DefaultValuesFactory$DefaultDateLiteral instance = new DefaultValuesFactory$DefaultDateLiteral();

  /**
   * get the singleton instance
   * 
   * @return the instance of DefaultDateLiteral of the singleton object
   */
  public static DefaultValuesFactory$DefaultDateLiteral getInstance() {
    // The same node goes to every caller; changing it changes the default everywhere.
    return instance;
  }

  /**
   * get the default Literal for the date
   * 
   * @return the default literal for the date literal node
   */
  public Node getLiteral() {
    return dateLiteral;
  }

  /**
   * Instantiates a new instance of DefaultDateLiteral and sets the date to
   * 1.1.1970
   */
  private DefaultValuesFactory$DefaultDateLiteral() {
    // Built once when the class loads; the day is wrapped in an ADays node while month and year
    // are bare tokens.
    dateLiteral = new ADateTimeLiteral();
    // create and set the date part
    ADays dayNode = new ADays();
    TTkInteger dayToken = new TTkInteger("01");
    dayNode.setDay(dayToken);
    ADateSpec dateSpecNode = new ADateSpec();
    dateSpecNode.setDay(dayNode);
    dateSpecNode.setMonth(new TTkInteger("01"));
    // The year is a four-digit token, giving 01-01-1970.
    dateSpecNode.setYear(new TTkInteger("1970"));
    dateLiteral.setDateSpec(dateSpecNode);
  }
}
