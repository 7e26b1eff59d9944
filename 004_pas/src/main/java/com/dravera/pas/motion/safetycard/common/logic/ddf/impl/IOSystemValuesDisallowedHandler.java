package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

import java.util.ArrayList;
import java.util.List;

public class IOSystemValuesDisallowedHandler
{
   //List that contains all IO Systems for which the values are disallowed
   public List<IOSystem> _ioSystemValuesDisallowed = new ArrayList<IOSystem>();

   public IOSystemValuesDisallowedHandler(List<IOSystem> ioSystemValuesDisallowed)
   {
      _ioSystemValuesDisallowed = ioSystemValuesDisallowed;
   }
}
