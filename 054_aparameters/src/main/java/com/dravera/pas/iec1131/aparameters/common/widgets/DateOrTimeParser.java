/*
 * Turns the text of a date or time literal into an AValue. parse wraps the text in a one-variable
 * program, parses it and walks the tree depth first. The variable case for the declared type runs
 * first: it stores a zero-valued placeholder of the matching class and then descends into its
 * children. When the walk reaches a literal, that literal's case checks the placeholder's class
 * and, if it matches, replaces the placeholder with the parsed value. The result stays in a field
 * until the next parse, which does not clear it first.
 */
package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.math.BigInteger;

/**
 * Parser for the Date_and_Time associated Values.
 * Supported categories are:
 * <ol>
 * <li>Date_and_Time</li>
 * <li>Date</li>
 * <li>Time of Day</li>
 * <li>Duration (Time)</li>
 * </ol>
 */
public class DateOrTimeParser
extends DepthFirstAdapter
{
   /*
    * The AValue equivalent of the parsed value.
    */
   private AValue aValueEquivalent;

   /**
    * Joins an integer part and a fractional part into text Double.parseDouble accepts, so "7" and
    * "25" become "7.25".
    */
   private static final String DOT = ".";

   /**
    * Get the AValue equivalent of the text value parsed previously.
    */
   public AValue getAValueEquivalent()
   {
      // Stays null until a parse has reached one of the variable cases; otherwise it holds the
      // value from the most recent such parse.
      return aValueEquivalent;
   }


   /**
    * Parse the input text.
    * @param typeName The type of values
    *                 (Date_And_Time, DATE, TIME OF DAY, TIME).
    * @param value The value of the variable (Date_And_Time, DATE, TIME)
    */

   public void parse(final String typeName, final String value)
   {
      // For typeName TIME and value T#1h this builds a program dummy whose VAR block declares foo
      // : TIME := T#1h. The value is inserted as is, so it must be a literal the grammar accepts.
      final StringBuilder dummyVarSection = new StringBuilder();
      dummyVarSection.append("PROGRAM dummy\r\n").
         append("VAR\r\n").
         append("foo : ").
         append(typeName).
         append(" := ").
         append(value).
         append(";\r\n").
         append("END_VAR");
      final ParserFactory factory = new ParserFactory();
      // The text is parsed with the VAR parser type, and the tree it returns is the one walked
      // next.
      final Start node = factory.Parse(ParserType.VAR, dummyVarSection.toString());
      // Walking the tree with this visitor triggers the case methods below, which leave their
      // result in aValueEquivalent.
      node.apply(this);
   }

   /**
    * The zero placeholder's class decides which literal case will accept the initializer.
    */
   @Override
   public void caseADateAndTimeVariable (final ADateAndTimeVariable node)
   {
      // Initialize with the variable type.
      // It is used to determine the class of the AValue object.
      aValueEquivalent = new DateTimeValue(BigInteger.ZERO);

      // The base class descends into this node's children, where the initializer literal is
      // visited after the placeholder is set.
      super.caseADateAndTimeVariable(node);
   }

   /**
    * Sets a DateValue placeholder so that only a date literal is accepted.
    */
   @Override
   public void caseADateVariable (final ADateVariable node)
   {
      // Initialize with the variable type.
      // It is used to determine the class of the AValue object.
      aValueEquivalent = new DateValue(BigInteger.ZERO);

      super.caseADateVariable(node);
   }

   /**
    * Sets a TimeValue placeholder so that only a duration literal is accepted.
    */
   @Override
   public void caseATimeVariable (final ATimeVariable node)
   {
      // Initialize aValueEquivalent with the variable type.
      // It is used to determine
      // the class of the AValue object.
      aValueEquivalent = new TimeValue(BigInteger.ZERO);

      super.caseATimeVariable(node);
   }

   /**
    * Sets a TimeOfDayValue placeholder so that only a time-of-day literal is accepted.
    */
   @Override
   public void caseATodVariable (final ATodVariable node)
   {
      // Initialize aValueEquivalent with the variable type.
      // It is used to determine the class of the AValue object.
      aValueEquivalent = new TimeOfDayValue(BigInteger.ZERO);

      super.caseATodVariable(node);
   }

   @Override
   public void caseADateAndTimeTimeLiteral(final ADateAndTimeTimeLiteral node)
   {
      // A literal that does not match the declared type changes nothing, so the zero placeholder
      // remains the result.
      if (!(aValueEquivalent instanceof DateTimeValue)) {
         // The target is of another type.
         return;
      }

      final PDateSpec date = node.getDateSpec();
      final PDaytime time  = node.getDaytime();

      // The date and time fields are read as integers from the token text; only the seconds may
      // carry a fraction.
      final int     day    = Integer.parseInt(date.getDay().getDay().getText());
      final int     month  = Integer.parseInt(date.getMonth().getText());
      final int     year   = Integer.parseInt(date.getYear().getText());
      final int     hour   = Integer.parseInt(time.getHour().getHour().getText());
      final int     min    = Integer.parseInt(time.getMinute().getMin().getText());

      // Seconds "30" with fraction "5" give 30.5; without a fraction the whole number alone is
      // parsed.
      final StringBuilder sec = new StringBuilder(time.getSecond().getSec().getText());
      if (time.getSecond().getFractionalPart() != null) {
         sec.append(DOT).append(time.getSecond().getFractionalPart().getText());
      }
      final double seconds = Double.parseDouble(sec.toString());

      // Argument order is day, month, year, hour, minute, seconds.
      aValueEquivalent = new DateTimeValue(day, month, year, hour, min, seconds);

   }


   @Override
   public void caseADateTimeLiteral(final ADateTimeLiteral node)
   {
      // The date literal is converted only when a date variable set the placeholder.
      if (!(aValueEquivalent instanceof DateValue)) {
         // The target is of another type.
         return;
      }

      final PDateSpec date = node.getDateSpec();
      final int     day    = Integer.parseInt(date.getDay().getDay().getText());
      final int     month  = Integer.parseInt(date.getMonth().getText());
      final int     year   = Integer.parseInt(date.getYear().getText());

      // Argument order is day, month, year.
      aValueEquivalent = new DateValue(day, month, year);

   }

   @Override
   public void caseADurationTimeLiteral(final ADurationTimeLiteral node)
   {
      // The duration literal is converted only when a time variable set the placeholder.
      if (!(aValueEquivalent instanceof TimeValue)) {
         // The target is of another type.
         return;
      }

      // Every part missing from the literal stays 0.0. For T#1h30m the hour becomes 1.0, the
      // minute 30.0 and all the other parts 0.0.
      double day      = 0.0;
      double hour     = 0.0;
      double min      = 0.0;
      double seconds  = 0.0;
      double milliseconds  = 0.0;

      // Each part is optional, so both its node and its number token are checked for null before
      // the text is read.
      if (node.getDuration().getDays() != null) {
         if (node.getDuration().getDays().getDay() != null) {
            final StringBuilder daySB = new StringBuilder(node.getDuration().getDays().getDay().getText());
            if (node.getDuration().getDays().getFractionalPart() != null) {
               daySB.append(DOT).
               append(node.getDuration().getDays().getFractionalPart().getText());
            }
            day = Double.parseDouble(daySB.toString());
         }
      }

      // Hours, minutes and seconds all sit under one daytime node; each may carry its own
      // fractional part.
      if (node.getDuration().getDaytime() != null) {
         final PDaytime daytime = node.getDuration().getDaytime();
         if (daytime.getHour() != null) {
            if (daytime.getHour().getHour() != null) {
               final StringBuilder hourSB = new StringBuilder(daytime.getHour().getHour().getText());
               if (daytime.getHour().getFractionalPart() != null) {
                  hourSB.append(DOT).
                  append(daytime.getHour().getFractionalPart().getText());
               }
               hour = Double.parseDouble(hourSB.toString());
            }
         }

         if (daytime.getMinute() != null) {
            if (daytime.getMinute().getMin() != null) {
               final StringBuilder minSB = new StringBuilder(daytime.getMinute().getMin().getText());
               if (daytime.getMinute().getFractionalPart() != null) {
                  minSB.append(DOT).
                  append(daytime.getMinute().getFractionalPart().getText());
               }
               min = Double.parseDouble(minSB.toString());
            }
         }

         if (daytime.getSecond() != null) {
            if (daytime.getSecond().getSec() != null) {
               final StringBuilder sec = new StringBuilder(daytime.getSecond().getSec().getText());
               if (daytime.getSecond().getFractionalPart() != null) {
                  sec.append(DOT).
                  append(daytime.getSecond().getFractionalPart().getText());
               }
               seconds = Double.parseDouble(sec.toString());
            }
         }
      }
      // Milliseconds are read the same way and may also carry a fraction.
      if (node.getDuration().getMillisecs() != null) {
         if (node.getDuration().getMillisecs().getMillisec() != null) {
            final StringBuilder millis  = new StringBuilder(node.getDuration().getMillisecs().getMillisec().getText());
            if (node.getDuration().getMillisecs().getFractionalPart() != null) {
               millis.append(DOT).
               append(node.getDuration().getMillisecs().getFractionalPart().getText());
            }
            milliseconds = Double.parseDouble(millis.toString());
         }
      }
      // Only the presence of a sign node is checked, not which sign it holds; if present, the
      // duration is negative.
      final boolean isNegative = node.getDuration().getSign() != null;

      // The parts are passed separately, with the sign as a flag and not applied to any single
      // part.
      aValueEquivalent = new TimeValue(day, hour, min, seconds, milliseconds, isNegative);
   }


   @Override
   public void caseATimeOfDayTimeLiteral(final ATimeOfDayTimeLiteral node)
   {
      // The time-of-day literal is converted only when a time-of-day variable set the placeholder.
      if (!(aValueEquivalent instanceof TimeOfDayValue)) {
         // The target is of another type.
         return;
      }

      final PDaytime time  = node.getDaytime();

      final int     hour   = Integer.parseInt(time.getHour().getHour().getText());
      final int     min    = Integer.parseInt(time.getMinute().getMin().getText());

      // The seconds take a fractional part the same way as in the date-and-time case, so "5" with
      // fraction "125" become 5.125.
      final StringBuilder sec  = new StringBuilder(time.getSecond().getSec().getText());
      if (time.getSecond().getFractionalPart() != null) {
         sec.append(DOT).append(time.getSecond().getFractionalPart().getText());
      }
      final double seconds = Double.parseDouble(sec.toString());

      // Argument order is hour, minute, seconds.
      aValueEquivalent = new TimeOfDayValue(hour, min, seconds);
   }
}
