package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.exception.InvalidSerialNumberException;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddMotionDeviceToPMCModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetMotionDeviceNameModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.resource.TransactionEditingDomainGateway;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This class provides functionality for handling objects in the clipboard of the pas.motion perspective.
 */
public class ClipboardUtils {

  /**
   * Copies all selected motion devices from the project tree view to the clipboard.
   *
   * @param event
   *          The ExecutionEvent which was fired by the handler.
   */
  public static void copyMotionDevice(ExecutionEvent event) {

    // Any other selection type is ignored, so the command does nothing and the clipboard keeps its
    // previous contents.
    if ((HandlerUtil.getCurrentSelection(event) instanceof StructuredSelection)) {

      StructuredSelection selection = (StructuredSelection) (HandlerUtil.getCurrentSelection(event));
      List<MotionDevice> motionDevices = new ArrayList<>();

      // Non-device elements in a mixed selection are skipped. If none are devices, the empty list
      // leaves the clipboard unchanged.
      for (Object element : selection.toList()) {
        if (element instanceof MotionDevice) {
          motionDevices.add((MotionDevice) element);
        }
      }

      copyMotionDevice(motionDevices);
    }

  }

  /**
   * Pastes the contents of the clipboard into the first selected {@link PMC}.
   *
   * @param event
   *          The ExecutionEvent which was fired by the handler.
   *
   * @throws ExecutionException
   *           Is thrown when several operations on the EMF model could not be performed properly.
   * @throws InvalidSerialNumberException
   *           Is thrown when the paste operation would lead to a violation on unique serial numbers.
   */
  public static void pasteMotionDevice(ExecutionEvent event) throws ExecutionException, InvalidSerialNumberException {

    // Only the first PMC in the selection receives the paste. If the selection holds no PMC, pmc
    // stays null and the paste below returns without changes.
    if ((HandlerUtil.getCurrentSelection(event) instanceof StructuredSelection)) {

      StructuredSelection selection = (StructuredSelection) HandlerUtil.getCurrentSelection(event);
      PMC pmc = null;

      for (Object o : selection.toList()) {
        if (o instanceof PMC) {
          pmc = (PMC) o;
          break;
        }
      }

      pasteMotionDevice(pmc);
    }
  }

  /**
   * Copies all {@link MotionDevice}s from the project tree view to the clipboard.
   * This means that all {@link MotionDevice}s are stored in a list which is saved in the clipboard of the Transactional Editing Domain.
   *
   * @param motionDevices The motion devices which shall be copied by the clipboard.
   */
  protected static void copyMotionDevice(List<MotionDevice> motionDevices) {

    // The clipboard belongs to a project's editing domain, so with no device there is no project
    // to resolve and nothing to store.
    if (motionDevices == null || motionDevices.size() <= 0) {
      // We need at least one motion device to retrieve the transactional editing domain.
      return;
    }

    // Get the first of the given motion devices.
    MotionDevice firstDevice = motionDevices.get(0);
    // All devices go into the first device's project clipboard. Devices from other projects in the
    // same selection end up there too.
    MotionProject motionProject = MotionProjectManager.getInstance().getMotionProject(firstDevice);
    // Store a new list of the motion devices in the clipboard.
    TransactionEditingDomainGateway.getTransactionEditingDomain(motionProject).setClipboard(
            new ArrayList<Object>(motionDevices));
  }

  /**
   * Pastes the contents of the clipboard into the given motion device collection. This means that the clipboard of the Transactional Editing Domain is read into the motionDeviceContainer.
   *
   * @param motionDeviceContainer
   *          The {@link PMC} to which the content of the clipboard shall be added.
   * @throws ExecutionException
   *           Is thrown when several operations on the EMF model could not be performed properly.
   * @throws InvalidSerialNumberException
   *           Is thrown when the paste operation would lead to a violation on unique serial numbers.
   */
  protected static void pasteMotionDevice(PMC motionDeviceContainer) throws ExecutionException,
  InvalidSerialNumberException {

    // Null comes from a selection without a PMC and is treated as "nothing to paste".
    if (motionDeviceContainer == null) {
      return;
    }

    MotionProject motionProject = MotionProjectManager.getInstance().getMotionProject(motionDeviceContainer);
    Collection<Object> objectsInClipboard = TransactionEditingDomainGateway.getTransactionEditingDomain(motionProject).getClipboard();
    // This snapshot is taken once before the loop. Devices added during this paste are not in it,
    // so two clipboard devices are never checked against each other for names or serial numbers.
    List<MotionDevice> allMotionDevices = ProjectInspectorUtils.getAllMotionDevicesFromProject(motionProject);

    // The clipboard is read, not consumed. Its contents stay after pasting, so the same devices
    // can be pasted again.
    if (objectsInClipboard != null) {
      for (Object objectInClipboard : objectsInClipboard) {
        if (objectInClipboard instanceof MotionDevice) {
          MotionDevice device = (MotionDevice) objectInClipboard;

          // Create a copy if the motion device is already used in the project view.
          if (isDeviceInList(device, allMotionDevices)) {
            // Identity match means the very object is already in the model. Adding it again would
            // move it rather than duplicate it, so a copy is added instead. Clipboard objects not
            // found in the project are added as they are.
            device = EcoreUtil.copy(device);
          }

          // Renaming happens before the serial check. If the serial check throws, the device may
          // already have been renamed.
          ensureUniqueDeviceName(device, allMotionDevices);

          if (hasDuplicateSerialNumber(device, allMotionDevices)) {
            // Devices from earlier iterations are already added when this throws, so a partial
            // paste can remain in the model.
            throw new InvalidSerialNumberException();
          }

          // Add the motion device to the project.
          EMFResourceModifier.modifyWithoutUndoRedoSupport(new AddMotionDeviceToPMCModifier(motionProject, device));
        }
      }
    }
  }

  /**
   * Ensure whether the defined {@link MotionDevice}'s name is unique in the given list of devices.
   * If it is not unique a new unique name is generated for the device.
   * @param current The device to ensure for.
   * @param allDevices The list of all devices in the project. The default name must be unique inside this list.
   *
   * @throws ExecutionException
   *           When the renaming did not work properly.
   */
  private static void ensureUniqueDeviceName(MotionDevice current, List<MotionDevice> allDevices) throws ExecutionException {

    // The name is only replaced when it clashes. The new name is generated from the device's own
    // project, not from allDevices.
    if (MotionDeviceTypeHelper.doesDeviceNameAlreadyExist(current.getName(), allDevices, null)) {

      MotionProject motionProject = MotionProjectManager.getInstance().getMotionProject(current);
      String uniqueName = MotionDeviceTypeHelper.createUniqueDeviceName(motionProject);

      EMFResourceModifier.modifyWithoutUndoRedoSupport(new SetMotionDeviceNameModifier(current, uniqueName));
    }
  }

  /**
   * Returns whether there is a {@link MotionDevice} in the clipboard or not.
   *
   * @return <code>true</code> if there is a {@link MotionDevice} object in the clipboard, otherwise <code>false</code>.
   */
  public static boolean isMotionDeviceInClippboard() {

    boolean motionDeviceInClipboard = false;
    List<MotionProject> allProjects = MotionProjectManager.getInstance().getAllProjects();

    // The label lets the first device found in any project end both loops at once.
    loop: for (MotionProject motionProject : allProjects) {
      TransactionalEditingDomain transactionEditingDomain = TransactionEditingDomainGateway.getTransactionEditingDomain(motionProject);
      Collection<Object> clipboard = transactionEditingDomain.getClipboard();

      if (clipboard == null) {
        continue;
      }

      for (Object object : clipboard) {
        if (object instanceof MotionDevice) {
          motionDeviceInClipboard = true;
          break loop;
        }
      }
    }

    return motionDeviceInClipboard;
  }

  /**
   * Checks if a {@link MotionDevice} is already in a list of {@link MotionDevice}s.
   *
   * @param device
   *          The motion device which shall be checked.
   * @param allMotionDevices
   *          The whole project or subproject.
   * @return <code>true</code> if the device is part of the motion device collection, else <code>false</code>.
   */
  private static boolean isDeviceInList(MotionDevice device, List<MotionDevice> allMotionDevices) {

    boolean deviceUsedInList = false;

    for (MotionDevice currentDevice : allMotionDevices) {
      // Reference equality is used on purpose. An equal-looking copy does not count, only the same
      // instance.
      if (device == currentDevice) {
        deviceUsedInList = true;

        break;
      }
    }
    return deviceUsedInList;
  }

  /**
   * Checks if an irritation is detected with the serial number of an existing and one to be added motion device.
   * An irritation means that two devices have the same serial number.
   *
   * @param deviceToAdd
   *          The motion device to add to the existing motion device collection.
   * @param existingMotionDevices
   *          The existing motion devices in the model.
   *
   * @return <code>true</code> if two motion devices have the same serial numbers, else <code>false</code>.
   */
  private static boolean hasDuplicateSerialNumber(MotionDevice deviceToAdd, List<MotionDevice> existingMotionDevices) {

    boolean hasDuplicate = false;

    for (MotionDevice motionDevice : existingMotionDevices) {
      // The third argument is passed through unchanged. How it affects the comparison is decided
      // in MotionDeviceTypeHelper.
      if (MotionDeviceTypeHelper.doDevicesHaveSameSerialNumber(deviceToAdd, motionDevice, true)) {
        hasDuplicate = true;

        break;
      }
    }
    return hasDuplicate;
  }

  /**
   * Returns all objects of all opened projects which are located in the {@link TransactionalEditingDomain} of each project.
   * Note that even if the object has already been pasted from the {@link TransactionalEditingDomain}'s clipboard into the model the object is still there.
   * Only the {@link TransactionalEditingDomain#setClipboard(Collection)} method modifies the current clipboard.
   *
   * @return All objects from each opened project which are in the {@link TransactionalEditingDomain} of the project.
   */
  public static Collection<Object> getAllTedClipboardItemsFromAllProjects() {

    // The result is a new list, so changing it does not touch any project clipboard. Duplicates
    // across projects are kept.
    Collection<Object> allClipboardItems = new ArrayList<>();
    List<MotionProject> allProjects = MotionProjectManager.getAllProjects();

    for (MotionProject motionProject : allProjects) {

      TransactionalEditingDomain ted = TransactionEditingDomainGateway.getTransactionEditingDomain(motionProject);
      Collection<Object> tedClipboard = ted.getClipboard();

      if (tedClipboard != null) {
        for (Object o : tedClipboard) {
          allClipboardItems.add(o);
        }
      }
    }

    return allClipboardItems;
  }

  /**
   * This method clears all {@link TransactionalEditingDomain} clipboards in all projects.
   * <p>
   * For more informations on the {@link TransactionalEditingDomain} clipboard see the javadoc of {@link #getAllTedClipboardItemsFromAllProjects()}.
   */
  public static void clearAllTedClipboards() {

    List<MotionProject> allProjects = MotionProjectManager.getAllProjects();

    for (MotionProject motionProject : allProjects) {

      TransactionalEditingDomain ted = TransactionEditingDomainGateway.getTransactionEditingDomain(motionProject);
      // A project without an editing domain is skipped here. The other methods in this class
      // dereference the domain without this check.
      if (ted != null) {

        Collection<Object> tedClipboard = ted.getClipboard();

        if (tedClipboard != null) {
          // The clipboard collection is cleared in place rather than replaced through
          // setClipboard, so anyone holding a reference to it also sees it emptied.
          tedClipboard.clear();
        }
      }
    }
  }
}
