/*
 * Keeps one validation controller per safety card of a motion project's safety-card data
 * container, and sets up each card's unit calculators, error stack container and online status.
 * The constructor attaches a content adapter to the container, optionally adds the new instance to
 * a caller's list, then sets up and validates every card already present. After that, the adapter
 * reacts to model notifications. A newly set SafetyCard value gets a controller and the same
 * setup, while a card replaced by null loses its controller and the safety-card markers on its
 * file. Saving creates a resource if needed, stamps a CRC on the container, then saves it.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SaveEMFObjectWithResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.InitAllUnitCalculatorsModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetErrorStackContainerModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetOnlineStatusModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCStamper;
import com.dravera.pas.motion.safetycard.common.logic.validation.SafetyCardValidationController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class SafetyCardProject extends EObjectImpl
{
  private MotionProject _motionProject;

  private SafetyCardProjectDataContainer _safetyCardProjectDataContainer;

  /**
   * Controllers are matched to cards by card ID, not by object identity; entries are added by the
   * adapter and validateAllModelConstraints, and removed by removeValidationController.
   */
  private List<SafetyCardValidationController> _safetyCardValidationControllers;

  public SafetyCardProject(MotionProject motionProject,
      SafetyCardProjectDataContainer safetyCardProjectDataContainer, List<SafetyCardProject> toAddTo)
  {
    _motionProject = motionProject;
    _safetyCardProjectDataContainer = safetyCardProjectDataContainer;

    _safetyCardValidationControllers = new ArrayList<SafetyCardValidationController>();
    // The adapter is installed before the loop below so that later additions are tracked;
    // controllers for the cards already present are created by validateAllModelConstraints inside
    // the loop.
    attachValidationControllers(getAllSafetyCardConfigs());

    // With a null list the instance is simply not registered anywhere.
    if (toAddTo != null)
    {
      toAddTo.add(this);
    }

    // ensure unit calculators, error stack containers and online status are initialized for every card
    for (SafetyCard card : this.getAllSafetyCardConfigs())
    {
      attachAllUnitsCalculators(card);
      attachErrorStackContainer(card);
      attachOnlineStatus(card);
      // Validation runs last, after the card's calculators, error stack and online status have
      // been set up.
      validateAllModelConstraints(card);
    }
  }

  /**
   * Only adds the container adapter, and does nothing when the data container is null.
   */
  private void attachValidationControllers(List<SafetyCard> allSafetyCardConfigs)
  {
    if (_safetyCardProjectDataContainer != null)
    {
      EList<Adapter> adapters = _safetyCardProjectDataContainer.eAdapters();
      if (adapters != null)
      {
        adapters.add(new SafetyCardContainerAdapter());
      }
    }
  }

  /**
   * Each attach method runs its modifier without undo/redo, so this setup does not enter the undo
   * history; an ExecutionException is only logged, and the caller carries on with the card
   * possibly not set up.
   */
  private void attachAllUnitsCalculators(SafetyCard safetyCard)
  {
    IEMFModifier modifier = new InitAllUnitCalculatorsModifier(safetyCard);
    try
    {
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
    } catch (ExecutionException e)
    {
      MotionLogger.logError(e);
    }
  }

  private void attachErrorStackContainer(SafetyCard safetyCard)
  {
    IEMFModifier modifier = new SetErrorStackContainerModifier(safetyCard);
    try
    {
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
    } catch (ExecutionException e)
    {
      MotionLogger.logError(e);
    }
  }

  private void attachOnlineStatus(SafetyCard safetyCard)
  {
    IEMFModifier modifier = new SetOnlineStatusModifier(safetyCard);
    try
    {
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
    } catch (ExecutionException e)
    {
      MotionLogger.logError(e);
    }
  }

  /**
   * As an EContentAdapter it also attaches itself to contained objects, so changes anywhere in the
   * container tree arrive here.
   */
  private class SafetyCardContainerAdapter extends EContentAdapter
  {
    @Override
    public void notifyChanged(Notification notification)
    {
      // The super call keeps the adapter propagated to newly added children; without it, cards
      // added later would not be observed.
      super.notifyChanged(notification);
      // Any notification whose new value is a SafetyCard counts, whatever feature or object raised
      // it.
      if (notification.getNewValue() instanceof SafetyCard)
      {
        SafetyCard card = (SafetyCard) notification.getNewValue();
        SafetyCardValidationController vcontroller = new SafetyCardValidationController(card);
        _safetyCardValidationControllers.add(vcontroller);
        // Unit calculators are always initialized again, while the error stack container and
        // online status are set only when still missing.
        attachAllUnitsCalculators(card);

        if (card.getErrorStackContainer() == null)
        {
          attachErrorStackContainer(card);
        }

        if (card.getOnlineStatus() == null)
        {
          attachOnlineStatus(card);
        }
      } else if (notification.getOldValue() instanceof SafetyCard && notification.getNewValue() == null)
      {
        SafetyCard card = (SafetyCard) notification.getOldValue();
        removeValidationController(card);
        // The file comes from the old card's resource; if none resolves, the marker cleanup is
        // skipped.
        IFile _file = WorkspaceSynchronizer.getFile(((SafetyCard) notification.getOldValue()).eResource());
        IMarker[] findMarkers;
        try
        {
          if (_file != null)
          {
            // This searches the whole file, including marker subtypes, not only markers tied to
            // this card.
            findMarkers = _file.findMarkers("safetycard.marker.type", true, IResource.DEPTH_ONE);
            if (findMarkers != null && findMarkers.length > 0)
            {
              _file.deleteMarkers("safetycard.marker.type", true, IResource.DEPTH_ONE);
            }
          }
        } catch (CoreException e)
        {
          MotionLogger.logError(e);
        }
      }
    }
  }

  public MotionProject getMotionProject()
  {
    return _motionProject;
  }

  public SafetyCardProjectDataContainer getSafetyCardProjectDataContainer()
  {
    return _safetyCardProjectDataContainer;
  }

  public boolean hasData()
  {
    return hasConfigs();
  }

  /**
   * Needs a non-null data container, otherwise a NullPointerException follows; a missing
   * configuration container yields false.
   */
  public boolean hasConfigs()
  {
    boolean result = false;

    SafetyCardProjectDataContainer dataContainer = getSafetyCardProjectDataContainer();
    SafetyCardConfigContainer configContainer = dataContainer.getSafetyCardConfigurations();

    if (configContainer != null)
    {
      List<SafetyCard> safetyCardsList = configContainer.getSafetyCards();
      result = !safetyCardsList.isEmpty();
    }

    return result;
  }

  public void saveProject() throws ExecutionException
  {
    Resource scpRes = getSafetyCardProjectDataContainer().eResource();

    // A container not yet in a resource is first placed in one derived from the motion project
    // location.
    if (scpRes == null)
    {
      InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier modi;

      modi = new InitSafetyCardProjectResourceBasedOnMotionProjectLocationModifier(this);
      EMFResourceModifier.modify(modi, null);
    }
    // A CRC stamping failure is logged and shown in a message box, but the save below still
    // happens.
    try
    {
      setCRCOnSafetyCardProjectDataContainer();
    } catch (SafetyLoopException e)
    {
      MotionLogger.logError(e);
      // Needs the SWT display and an active shell, so this path assumes a UI context.
      MessageBox messageBox = new MessageBox(Display.getDefault().getActiveShell());
      messageBox.setMessage("A critical error occurrred saving project.");
      messageBox.open();
    }

    IEMFModifier modi = new SaveEMFObjectWithResourceModifier(getSafetyCardProjectDataContainer());
    EMFResourceModifier.modify(modi, null);
  }

  private void setCRCOnSafetyCardProjectDataContainer() throws SafetyLoopException
  {
    SafetyCardProjectDataContainer dataContainer = getSafetyCardProjectDataContainer();
    CRCStamper.stampCRC(dataContainer);
  }

  /**
   * Matches by card ID with equals, so the data container, the configuration container and each
   * project card's ID must be non-null.
   */
  public boolean containsSafetyCard(SafetyCard safetyCard)
  {
    boolean result = false;

    for (SafetyCard sc : getSafetyCardProjectDataContainer().getSafetyCardConfigurations().getSafetyCards())
    {
      String cardInProjectID = sc.getInformation().getCardID();
      String cardToFindId = safetyCard.getInformation().getCardID();

      if (cardInProjectID.equals(cardToFindId))
      {
        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * The same preconditions as containsSafetyCard apply; a null argument simply never matches.
   */
  public boolean containsSafetyCardWithId(String safetyCardId)
  {
    boolean result = false;

    for (SafetyCard sc : getSafetyCardProjectDataContainer().getSafetyCardConfigurations().getSafetyCards())
    {
      if (sc.getInformation().getCardID().equals(safetyCardId))
      {
        result = true;
        break;
      }
    }

    return result;
  }

  /**
   * Returns the live model list when it holds cards, otherwise a new empty ArrayList. With zero
   * cards, changes to the result therefore do not reach the model.
   */
  public List<SafetyCard> getAllSafetyCardConfigs()
  {
    List<SafetyCard> result = new ArrayList<SafetyCard>();

    SafetyCardProjectDataContainer safetyCardProjectDataContainer = getSafetyCardProjectDataContainer();
    if (safetyCardProjectDataContainer != null)
    {
      SafetyCardConfigContainer safetyCardConfigurations = safetyCardProjectDataContainer.getSafetyCardConfigurations();
      if (safetyCardConfigurations != null)
      {
        EList<SafetyCard> cards = safetyCardConfigurations.getSafetyCards();
        if (cards != null && cards.size() > 0)
        {
          result = cards;
        }
      }
    }
    return result;
  }

  /**
   * Reuses the controller registered for the card's ID, or creates and registers one first, so
   * repeated calls do not add duplicates.
   */
  public void validateAllModelConstraints(SafetyCard safetyCard)
  {
    SafetyCardValidationController controller = getValidationControllerForSafetyCard(safetyCard);

    if (controller != null)
    {
      controller.validateAllModelConstraints();
    } else
    {
      SafetyCardValidationController vcontroller = new SafetyCardValidationController(safetyCard);
      _safetyCardValidationControllers.add(vcontroller);
      vcontroller.validateAllModelConstraints();
    }
  }

  /**
   * Detaches the controller's observers before dropping it from the list; a card with no
   * controller is ignored.
   */
  public void removeValidationController(SafetyCard card)
  {
    SafetyCardValidationController validationControllerForSafetyCard = getValidationControllerForSafetyCard(card);
    if (validationControllerForSafetyCard != null)
    {
      validationControllerForSafetyCard.removeObservers();
      _safetyCardValidationControllers.remove(validationControllerForSafetyCard);
    }
  }

  /**
   * Linear search that skips null entries and returns the first controller whose card ID equals
   * the given card's, or null.
   */
  private SafetyCardValidationController getValidationControllerForSafetyCard(SafetyCard safetyCard)
  {
    SafetyCardValidationController controllerFound = null;
    for (SafetyCardValidationController controller : _safetyCardValidationControllers)
    {
      if (controller != null
          && controller.getSafetyCard().getInformation().getCardID().equals(safetyCard.getInformation().getCardID()))
      {
        controllerFound = controller;
        break;
      }
    }
    return controllerFound;
  }
}
