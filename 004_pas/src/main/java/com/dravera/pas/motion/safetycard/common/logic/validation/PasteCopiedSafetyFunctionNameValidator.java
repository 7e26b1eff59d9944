package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Validator for the Name of a safety function that was copied and needs to be pasted.
 * The difference to {@link SafetyFunctionNameValidator} is that we need to make sure the 
 * name is not the same as the name of teh origin from which the function was copied.
 *
 */
public class PasteCopiedSafetyFunctionNameValidator extends SafetyFunctionNameValidator {

  /**
   * Creates a new {@link PasteCopiedSafetyFunctionNameValidator}.
   * 
   * @param safetyCard
   *            the {@link SafetyCard} to which the {@link SafetyFunction} is
   *            related to.
   * @param selectedFunction
   *            the function that was copied.
   */
  public PasteCopiedSafetyFunctionNameValidator(final SafetyCard safetyCard, Function selectedFunction) {
    super(safetyCard, selectedFunction);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.motion.safetycard.common.logic.validation.
   * SafetyFunctionNameValidator#validateName(java.lang.String)
   */
  @Override
  protected String validateName(final String newNameCandidate) {

    // The validator's function is the copy source, so its name is the one being compared here.
    String currentName = getFunction().getInformation().getName();

    // The copy must not keep the name of its origin
    if (currentName.equalsIgnoreCase(newNameCandidate)) {
      return Messages.Safety_Function_Name_Already_Exists;
    }
    
    return super.validateName(newNameCandidate);
  }

}
