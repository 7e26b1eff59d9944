/*
 * Common-navigator content provider that places safety card configurations under elements of the
 * project tree. For a device, or a NetworkNode holding one, getChildren lists the cards whose
 * device id equals the device's id. For a PMC it lists the cards that have no device id. Cards are
 * found by mapping the element to its MotionProject and that to the registered SafetyCardProject;
 * if either lookup finds nothing, the result is empty. hasChildren answers only for
 * safety-module-capable devices, and init registers the tree's mouse listener on the navigator.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.Capability;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.CapabilityNotFoundException;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.gui.listeners.SafetyCardTreeMouseListener;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Content provider for the safety card configuration tree.
 * 
 */
public class SafetyCardConfigTreeNodeContentProvider implements ICommonContentProvider
{
  /**
   * constructor
   */
  public SafetyCardConfigTreeNodeContentProvider()
  {

  }

  /** {@inheritDoc} */
  @Override
  public void dispose()
  {
    // nothing to do
  }

  /** {@inheritDoc} */
  @Override
  public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
  {
    // nothing to do
  }

  /** {@inheritDoc} */
  @Override
  public Object[] getElements(final Object inputElement)
  {
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public Object[] getChildren(final Object parentElement)
  {
    // Starting with an empty list means a parent of any other type yields an empty array rather
    // than null.
    List<Object> childrenList = new ArrayList<>();

    if (parentElement instanceof NetworkNode)
    {
      NetworkNode node = (NetworkNode) parentElement;
      // A NetworkNode contributes the cards of the device it holds.
      childrenList = findDeviceContainsSafetyCard(node.getDevice());
    }
    else if (parentElement instanceof PMC)
    {
      // find all safety cards which are not assigned to a device
      final MotionProject motionProject = MotionProjectManager.getMotionProject((PMC) parentElement);
      final SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);

      if (safetyCardProject != null)
      {
        for (SafetyCard sc : safetyCardProject.getAllSafetyCardConfigs())
        {
          // add only free safety cards
          if (sc.getInformation().getDeviceid() == null || sc.getInformation().getDeviceid().isEmpty())
          {
            // A card counts as free when its device id is null or the empty string, and such cards
            // are listed under the PMC.
            childrenList.add(sc);
          }
        }
      }
    }
    else if (parentElement instanceof MotionDevice)
    {
      childrenList = findDeviceContainsSafetyCard((MotionDevice) parentElement);
    }

    // The result is never null; an empty list becomes an empty array.
    return childrenList.toArray();
  }

  /**
   * find the safety cards for the given device
   * 
   * @param motionDevice
   *          the motion device
   * @return the list of safety cards assigned to the given device
   */
  private List<Object> findDeviceContainsSafetyCard(MotionDevice motionDevice)
  {
    // This list is returned empty when the device is null or no motion or safety card project is
    // found.
    List<Object> childrenList = new ArrayList<>();
    if (motionDevice != null)
    {
      String deviceID = motionDevice.getDeviceId();
      final MotionProject motionProject = MotionProjectManager.getMotionProject(motionDevice);

      if (motionProject != null)
      {
        final SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
        if (safetyCardProject != null)
        {
          // add all safety cards which are assigned to this device in this configuration
          for (SafetyCard sc : safetyCardProject.getAllSafetyCardConfigs())
          {
            // A card with a null device id never matches here. Every matching card is added, so
            // several cards sharing one device id all appear.
            if (deviceID.equals(sc.getInformation().getDeviceid()))
            {
              childrenList.add(sc);
            }
          }
        }
      }
    }
    return childrenList;
  }

  /** {@inheritDoc} */
  @Override
  public Object getParent(final Object element)
  {
    Object parent = null;
    if (element instanceof SafetyCardProject)
    {
      // Only a SafetyCardProject has a parent, namely its motion project; every other element, a
      // SafetyCard included, yields null.
      parent = ((SafetyCardProject) element).getMotionProject();
    }
    return parent;
  }

  /** {@inheritDoc} */
  @Override
  public boolean hasChildren(final Object element)
  {
    // Only a MotionDevice or a NetworkNode's device is examined; every other element, a PMC
    // included, reaches the final return false.
    MotionDevice motionDevice = null;
    if (element != null && element instanceof MotionDevice)
    {
      motionDevice = (MotionDevice) element;
    }
    else if (element != null && element instanceof NetworkNode)
    {
      motionDevice = ((NetworkNode) element).getDevice();
    }

    try
    {
      // A device whose drive motion capability is still null is skipped without querying
      // SAFETY_MODULE_CAPABLE. A capable device reports children only if at least one card is
      // assigned to it.
      if (motionDevice != null && motionDevice.getDriveMotionCapability() != null // scan not finished
          && (DriveMotionCapabilityHelper.getCapabilityBoolean(Capability.SAFETY_MODULE_CAPABLE, motionDevice)))
      {
        List<Object> children = findDeviceContainsSafetyCard(motionDevice);
        if (children.size() > 0)
        {
          return true;
        }
      }
    }
    catch (CapabilityNotFoundException e)
    {
      // can not happen for a drive device
      MotionLogger.logError(e);
    }
    // for any other element
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public void restoreState(final IMemento aMemento)
  {
    // nothing to do

  }

  /** {@inheritDoc} */
  @Override
  public void saveState(final IMemento aMemento)
  {
    // nothing to do

  }

  /** {@inheritDoc} */
  @Override
  public void init(final ICommonContentExtensionSite aConfig)
  {
    // When no navigator is available, no mouse listener is registered; each init call that finds
    // one registers a new SafetyCardTreeMouseListener.
    ProjectTreeCommonNavigator navigator = (ProjectTreeCommonNavigator) GUIUtils.getCommonNavigator();
    if (navigator != null)
    {
      navigator.registerMouseListener(new SafetyCardTreeMouseListener());
    }
  }

}
