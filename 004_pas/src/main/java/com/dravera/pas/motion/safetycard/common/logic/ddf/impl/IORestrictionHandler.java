package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.HashSet;
import java.util.Set;

/*
 * XML Handler Class to handle the Restrictions from the XML File
 */
public class IORestrictionHandler
{
   public static final String CARD_IO = "CardIO";

   //Spliter to get all Functions from the xml string
   private static final String SPLITER = ",";

   private static final String NOT = "!";

   //Set that contains all available functions
   private final Set<String> _functionSet = new HashSet<String>();

   // Blacklist or Whitelist mode
   private boolean _blackList = false;

   public IORestrictionHandler(String restrictionString)
   {
      //Check if blacklist or whitelist mode is in usage
      if(restrictionString.startsWith(NOT))
      {
         restrictionString = restrictionString.substring(1);
         _blackList = true;
      }

      //Collect all the restrictions in the set
      String[] functions = restrictionString.split(SPLITER);
      for(String restriction : functions)
      {
         _functionSet.add(restriction);
      }
   }

   /**
    * Checks if the given Connection is allowed
    * @param connectionTo
    * @return
    */
   public boolean isConnectionAllowed(String connectionTo)
   {
      //Blacklist mode then test negativ if allowed
      return _blackList ^ _functionSet.contains(connectionTo);
   }

   /**
    * Returns if the io is allowed to connect
    * @param io
    * @return
    */
   public boolean isConnectionAllowed(IO io)
   {
      return isConnectionAllowed(getConnectionString(io));
   }

   /**
    * Returns the String that is used inside the restriction string in the xml
    * @param io
    * @return
    */
   public String getConnectionString(IO io)
   {
      // IOs of other kinds map to the empty string and are judged against the list like any other
      // name.
      String connectionString = "";

      if(io instanceof SafetyCardIO)
      {
         connectionString = CARD_IO;
      }
      else if(io instanceof FunctionIO)
      {
         Function functionFromIO = SafetyCardConfigUtil.getFunctionFromIO(io);
         connectionString = ModelUtil.getFunctionTypeName(functionFromIO);
      }

      return connectionString;
   }

}
