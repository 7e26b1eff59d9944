package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IParameterLimit;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Passes every call through to the translator, so the limit value and message are recomputed for
 * each holder.
 */
public class ParameterLimit implements IParameterLimit
{
   /**
    * Translator providing the limit value of the parameter
    */
   protected final ParameterValueTranslator _xmlValueTranslator;


   /**
    * Initialize the limit of the parameter
    *
    * @param xmlValueTranslator
    *          The translator providing the limit value.
    */
   public ParameterLimit(ParameterValueTranslator xmlValueTranslator)
   {
      _xmlValueTranslator = xmlValueTranslator;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public BigInteger getParameterValue(ParameterMapHolder object)
   {
      return _xmlValueTranslator.getLimitValue(object);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Set<String> getParameterNames()
   {
      return _xmlValueTranslator.getParameterNames();
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public String getRangeMessage(ParameterMapHolder object)
   {
      return _xmlValueTranslator.getRangeMessage(object);
   }

}
