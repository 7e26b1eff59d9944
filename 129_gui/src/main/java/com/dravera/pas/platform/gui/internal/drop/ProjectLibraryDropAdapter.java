/*
 * Lets a common navigator accept drops into the active project's library. validateDrop allows a
 * drop only for a local selection transfer onto a library whose parent is the active project, and
 * only when the canMove feature expression evaluates true. handleDrop then adds the dropped tree
 * selection to the active project library, unless any dropped element is already one of its
 * children. The drop reports OK only when the add succeeds and CANCEL in every other case.
 */
package com.dravera.pas.platform.gui.internal.drop;

import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.impl.LibraryImpl;
import com.dravera.pas.platform.library.logic.manager.ProjectLibraryManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ProjectImpl;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 *         Drop Class for libraries to the projectlibrary
 */
public class ProjectLibraryDropAdapter extends CommonDropAdapterAssistant {

  /**
   * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter,
   *      org.eclipse.swt.dnd.DropTargetEvent, java.lang.Object)
   */
  @Override
  public IStatus handleDrop(final CommonDropAdapter dropAdapter, final DropTargetEvent dropTargetEvent, final Object target) {
    // Stays false when the dropped data is not a TreeSelection, which leads to CANCEL.
    boolean success = false;
    boolean existing = false;
    if (dropTargetEvent.data instanceof TreeSelection) {
      List elements = ((TreeSelection) dropTargetEvent.data).toList();
      // Works on the active project library, not on the target argument, which handleDrop does not
      // use.
      ProjectLibraryManager projManager = new ProjectLibraryManager(ProjectLibraryManager.getActiveProjectLibrary());

      // check if elements already exist
      Library lib = ProjectLibraryManager.getActiveProjectLibrary();
      // Current children of the active library, compared with equals against each dropped element.
      EList<PBaseObject> elementsAdded = lib.getChildren();
      Object elementAdded;

      // Both loops stop at the first match. One duplicate rejects the whole drop, including
      // elements that are new.
      for (int i = 0; i < elementsAdded.size() && !existing; i++) {
        elementAdded = elementsAdded.get(i);
        for (int j = 0; j < elements.size() && !existing; j++) {
          if (elementAdded.equals(elements.get(j))) {
            existing = true;
          }
        }
      }
      if (!existing) { // only if elements don't exist yet
        // The manager's result alone decides the returned status.
        success = projManager.addToProjectLibrary(elements);
      }
    }
    if (success) {
      return Status.OK_STATUS;

    } else {
      return Status.CANCEL_STATUS;
    }

  }

  /**
   * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object, int,
   *      org.eclipse.swt.dnd.TransferData)
   */
  @Override
  public IStatus validateDrop(final Object target, final int operation, final TransferData transferType) {
    boolean isEnable;
    // Both conditions are required: a selection dragged within this application, dropped onto a
    // library.
    if (LocalSelectionTransfer.getTransfer().isSupportedType(transferType) && (target instanceof LibraryImpl)) {
      LibraryImpl libImpl = (LibraryImpl) target;

      // evaluate feature key 'canMove'
      isEnable = FeatureMapHandler.evaluateFeatureExpression("canMove"); //$NON-NLS-1$

      // drop on library
      if (libImpl.getParent() instanceof ProjectImpl && ((ProjectImpl) libImpl.getParent()).isActive() && isEnable) {
        // Reached only for a library directly under the active project, with canMove granted.
        return Status.OK_STATUS;
      }
    }
    // Every other target, transfer type or denied feature refuses the drop.
    return Status.CANCEL_STATUS;
  }
}
