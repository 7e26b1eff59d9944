package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.emf.common.util.EMap;

/**
 * Enumeration of all {@link LimitType}s
 */
public enum LimitType
{
   /**
    * 1-1 value translation
    */
   INT,

   /**
    * Value is 1-bit shifted 2^(value)
    */
   BIT
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         // Goes through a double, so large exponents lose integer precision; example: 3 gives 8.
         return BigDecimal.valueOf(Math.pow(2,value.intValue())).toBigInteger();
      }
      @Override
      public String getUserFriendlyStringFormat()
      {
         return "(2^%s)";
      }
   },

   /**
    * 11111 value is 1-bit shifted 2^(value)-1
    */
   BIT_MINUS_1
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         // Example: 3 gives 2^3-1 = 7.
         return BIT.transformValue(object, value).subtract(BigInteger.ONE);
      }
      @Override
      public String getUserFriendlyStringFormat()
      {
         return BIT.getUserFriendlyStringFormat();
      }
   },

   /**
    * value-1
    */
   INT_MINUS_1
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         return BigDecimal.valueOf(value.intValue()-1).toBigInteger();
      }
      @Override
      public String getUserFriendlyStringFormat()
      {
         return "(%s-1)";
      }
   },

   /**
    * Upper Position Limit calculated
    */
   SLP_UPPER_POSITION_LIMIT_MAX
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         long resultingResolution = getResultingResolution(object, value.intValue());

         //Take away 1 (value / 2 - 1)
         resultingResolution /= 2;
         resultingResolution--;

         return BigInteger.valueOf(resultingResolution);
      }

      @Override
      public String getUserFriendlyStringFormat()
      {
         return "";
      }
   },

   /**
    * Lower Position Limit calculated
    **/
   SLP_LOWER_POSITION_LIMIT_MIN
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         long resultingResolution = getResultingResolution(object, value.intValue());

         //((value * (-1)) / 2)
         resultingResolution *= -1;
         resultingResolution /= 2;

         return BigInteger.valueOf(resultingResolution);
      }

      @Override
      public String getUserFriendlyStringFormat()
      {
         return "";
      }
   },

   /**
    * Upper Position Limit without hysteresis calculated.
    * (Hysteresis is only applied if SLP_M_HYST_ACTIVE and SLP_M_SAFE_RANGE are both set.)
    */
   SLP_M_UPPER_POSITION_LIMIT_MAX
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         long resultingResolution = getResultingResolution(object, value.intValue());

         //Take away 1 (value / 2 - 1)
         resultingResolution /= 2;
         resultingResolution--;

         //Subtract the hysteresis value
         resultingResolution = (int)(resultingResolution - calculateHysteresisValue(object, resultingResolution));

         return BigInteger.valueOf(resultingResolution);
      }

      @Override
      public String getUserFriendlyStringFormat()
      {
         return "";
      }
   },

   /**
    * Lower Position Limit without hysteresis calculated.
    * The hysteresis value is added to the lower limit.
    **/
   SLP_M_LOWER_POSITION_LIMIT_MIN
   {
      @Override
      public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
      {
         long resultingResolution = getResultingResolution(object, value.intValue());

         //((value * (-1)) / 2)
         resultingResolution *= -1;
         resultingResolution /= 2;

         //Add the unsigned hysteresis value
         resultingResolution = (int)(resultingResolution + calculateHysteresisValue(object, resultingResolution));

         return BigInteger.valueOf(resultingResolution);
      }

      @Override
      public String getUserFriendlyStringFormat()
      {
         return "";
      }
   };

   /**
    * Calculates the given {@link LimitType} for the given value
    * @param object The {@link ParameterMapHolder} holding the values needed for the calculation.
    * @param value The value to transform.
    * @return The transformed value.
    */
   public BigInteger transformValue(ParameterMapHolder object, BigInteger value)
   {
      return value;
   }

   /**
    * Returns the unit as a string. "%s" is containing the value.
    * @return
    */
   public String getUserFriendlyStringFormat()
   {
      return "(%s)";
   }

   /**
    * Returns the {@link LimitType} depending on the String.
    * @param s
    * @return
    */
   public static LimitType getLimitFromName(String s)
   {
      // Throws IllegalArgumentException for unknown names; the match is case-sensitive.
      return Enum.valueOf(LimitType.class, s);
   }

   //Get the resultingResolution from a given value and reduced to the internal resoultion
   private static long getResultingResolution(ParameterMapHolder object, int value)
   {
      final int INTERNAL_ENCODER_INCR_RESOLUTION = (int)(Math.pow(2, 24));

      SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(object);
      EMap<String, SafeParameter> safetyParameters = safetyCard.getFeedback().getSafetyParametersContainer().getSafetyParameters();

      //SSI Bits
      SafeParameter sfNumberOfSSIBits = safetyParameters.get(SafetyParameterNames.ENCODER_SSIBITS.getParamName());
      int numberOfSSIBits = Integer.parseInt(((SafeInteger)sfNumberOfSSIBits).getValue());

      double resultingResolution = Math.pow(2, numberOfSSIBits);

      //Gear Factor Numerator and Denominator
      SafeParameter sfGearIn = safetyParameters.get(SafetyParameterNames.ENCODER_GEARIN.getParamName());
      SafeParameter sfGearOut = safetyParameters.get(SafetyParameterNames.ENCODER_GEAROUT.getParamName());
      int gearIn = Integer.parseInt(((SafeInteger)sfGearIn).getValue());
      int gearOut = Integer.parseInt(((SafeInteger)sfGearOut).getValue());

      //Calculate to internal resolution
      resultingResolution *= gearIn;
      // The long casts truncate after each division, so rounding depends on this order.
      resultingResolution = (long)resultingResolution / gearOut;

      //Incremental Encoder Tracks per Revolution
      SafeParameter sfIncrementsPerRevolution = safetyParameters.get(SafetyParameterNames.ENCODER_INCREV.getParamName());
      int incrementsPerRevolution = Integer.parseInt(((SafeInteger)sfIncrementsPerRevolution).getValue());

      // Example: 12 SSI bits with gear 1/1 and 1024 increments give 4096*4096/1024 = 16384.
      resultingResolution *= 4096d;//Factor that is present in format
      resultingResolution = (long)resultingResolution / incrementsPerRevolution;

      //Cap the value
      if(Math.abs(resultingResolution) > INTERNAL_ENCODER_INCR_RESOLUTION)
      {
         resultingResolution = INTERNAL_ENCODER_INCR_RESOLUTION;
      }

      return (long)resultingResolution;

   }

   private static double calculateHysteresisValue(ParameterMapHolder object, long resultingResolution)
   {
      double hysteresisValue = 0;

      EMap<String, SafeParameter> safetyParameters = object.getSafetyParametersContainer().getSafetyParameters();

      SafeParameter sfIsHysteresisActive = safetyParameters.get(SafetyParameterNames.SLP_M_HYST_ACTIVE.getParamName());
      SafeParameter sfIsInvertedPositionRange = safetyParameters.get(SafetyParameterNames.SLP_M_SAFE_RANGE.getParamName());

      boolean isHysteresisActive = ((SafeBoolean)sfIsHysteresisActive).isValue();
      boolean isInvertedPositionRange = ((SafeBoolean)sfIsInvertedPositionRange).isValue();

      if(isHysteresisActive && isInvertedPositionRange)
      {
         SafeParameter sfHysteresisValue = object.getSafetyParametersContainer().getSafetyParameters().get(SafetyParameterNames.SLP_M_HYST_VALUE.getParamName());

         // The hysteresis is a whole percent of the limit magnitude; example: 10 on 2047 gives
         // 204.7.
         double hysteresisValuePercentage = Integer.parseInt(((SafeInteger)sfHysteresisValue).getValue());

         //Calculate the hysteresis value with the absolute value of the position limit
         hysteresisValue = Math.abs(resultingResolution) * hysteresisValuePercentage / 100d;
      }

      return hysteresisValue;
   }

}
