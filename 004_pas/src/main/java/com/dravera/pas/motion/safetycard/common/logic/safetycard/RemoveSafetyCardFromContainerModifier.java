/*
 * Deletes the card with a given card ID from a project data container, then restamps the
 * container's CRC and saves its EMF resource, all within one modify call. The order matters
 * because the stamp is computed over the already reduced content, and the saved resource holds
 * both. A CRC failure is logged and rethrown as an ExecutionException before the save is reached.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCStamper;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier removing a single {@link SafetyCard} from a {@link SafetyCardProjectDataContainer}, re-stamping the CRC and
 * saving the resource.
 * 
 */
public class RemoveSafetyCardFromContainerModifier extends AEMFModifier {

  private final SafetyCardProjectDataContainer _dataContainer;
  private final String _cardID;

  public RemoveSafetyCardFromContainerModifier(SafetyCardProjectDataContainer pContainer, String pCardID) {
    _dataContainer = pContainer;
    _cardID = pCardID;
  }

  @Override
  public IStatus modify() throws ExecutionException {

    SafetyCardConfigContainer configContainer = _dataContainer.getSafetyCardConfigurations();
    List<SafetyCard> safetyCardsList = configContainer.getSafetyCards();
    for(SafetyCard safetyCard : safetyCardsList){
      // Only the first card with a matching ID is removed. The loop breaks right after the removal
      // instead of iterating on over the changed list. If no card matches, the list is left
      // unchanged, but the stamp and save still run.
      if(safetyCard.getInformation().getCardID().equals(_cardID)){
        configContainer.getSafetyCards().remove(safetyCard);
        break;
      }
    }
    
    // update CRC stamp
    try {
      CRCStamper.stampCRC(_dataContainer);
    }
    catch (SafetyLoopException e) {
      MotionLogger.logError(e);
      throw new ExecutionException(e.getMessage());
    }

    EMFUtils.saveResource(_dataContainer.eResource());

    return Status.OK_STATUS;
  }

  @Override
  public String getDescriptionForUndoableStack() {
    return "Remove safety card";
  }

  @Override
  public EObject getModifiableObject() {
    return _dataContainer.getSafetyCardConfigurations();
  }

}
