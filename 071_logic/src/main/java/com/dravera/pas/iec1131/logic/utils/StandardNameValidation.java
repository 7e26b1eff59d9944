/*
 * Checks a program's name in a fixed order: not null or empty, at most 256 characters, not a lone
 * underscore, then the IEC 61131 character rule from NamingObjectsValidator. Each failing step
 * stores its message with setErrorText and returns false, and success clears the message.
 * isValid(PObject, String) checks only ProgramImpl objects and accepts every other object without
 * a check.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.osgi.util.NLS;

/*
 * Validates names of programs against the IEC 61131 naming rules.
 */
public class StandardNameValidation extends ANameValidation
{
  @Override
  public boolean isValid(String name)
  {
    if(isTextNullOrEmpty(name))
    {
      setErrorText(ResourceMessages.MSG_VALIDATE_NAME_FILLED);
      return false;
    }
    // A name of exactly 256 characters passes, while 257 fails with the limit bound into the
    // message.
    if(name.length() > 256)
    {
      String errorMsg = NLS.bind(ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER, Integer.valueOf(256));
      setErrorText(errorMsg);
      return false;
    }

    // The length test keeps names such as "_a" valid, so only the single underscore is refused
    // here.
    if(name.charAt(0) =='_' && name.length() == 1)
    {
      setErrorText(PASMessages.NAMING_VALIDATE_FOLLOW_WITH);
      return false;
    }

    if(!checkValidCharacters(name))
    {
      return false;
    }
    setErrorText(null);
    return true;
  }

  @Override
  protected boolean checkValidCharacters(String name)
  {

    // A null result means the name complies; any other value is the message shown to the user.
    String valid1131=NamingObjectsValidator.isName1131RuleCompliant(name);
    if(valid1131!=null)
    {
      setErrorText(valid1131);
      return false;
    }
    setErrorText(null);
    return true;
  }
  
  @Override
  public boolean isValid(String name, boolean isVariable)
  {
    return false;
  }

  @Override
  public boolean isValid(PObject obj, String name)
  {
    if(obj instanceof ProgramImpl)
    {
      return isValid(name);
    }
    return true;
  }

@Override
public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) {
	return true;
}
}
