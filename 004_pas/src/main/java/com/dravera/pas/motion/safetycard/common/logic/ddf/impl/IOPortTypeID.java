package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo.IOPortInfoType;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

import java.util.Objects;

/**
 * Key combining an {@link IOSystem} and an {@link IOPortInfoType}.
 */
public class IOPortTypeID
{
   private final IOSystem _ioSystem;
   private final IOPortInfoType _ioType;

   /**
    * A unique ID for an {@link IOSystem} and {@link IOPortInfoType}
    * 
    * @param ioSystem
    * @param ioType
    */
   public IOPortTypeID(IOSystem ioSystem, IOPortInfoType ioType)
   {
      super();
      _ioSystem = ioSystem;
      _ioType = ioType;
   }

   /**
    * @return the ioSystem
    */
   public IOSystem getIoSystem()
   {
      return _ioSystem;
   }

   /**
    * @return the ioType
    */
   public IOPortInfoType getIoType()
   {
      return _ioType;
   }

   @Override
   public String toString()
   {
      return "%s:%s".formatted(_ioSystem, _ioType);
   }

   @Override
   public int hashCode()
   {
      // Must hash the same fields that equals compares, because this type serves as a key.
      return Objects.hash(_ioSystem, _ioType);
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      IOPortTypeID other = (IOPortTypeID) obj;
      // Compares by identity, which matches enum-style constants; this stays consistent with
      // hashCode as long as both fields are compared the same way.
      if (_ioSystem != other._ioSystem || _ioType != other._ioType)
         return false;
      return true;
   }

}
