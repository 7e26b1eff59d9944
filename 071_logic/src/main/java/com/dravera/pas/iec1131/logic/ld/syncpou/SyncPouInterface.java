package com.dravera.pas.iec1131.logic.ld.syncpou;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlockInterface;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * After a pou has been modified, the interface of its corresponding call
 * symbol instance must be changed accordingly. This class updates that
 * interface.
 */
public class SyncPouInterface {
  
  /**
   * Update the resource
   * 
   * @param ig the interface generator
   * @param callSymbolNode the corresponding call symbol
   * @param interfaceList of strings
   */
  public void updateResource(final IPasProject project, final InterfaceGenerator ig, final CallSymbol callSymbolNode,
      final ArrayList<HashMap<String, String>> interfaceList, ArrayList<HashMap<String, String>> outInterfaceList) {
    TransactionalEditingDomain ted = project.getTransactionalEditingDomain();
    IUndoableOperation updateToResource = new PASAbstractEMFOperation(ted, "add eobject to resource") {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        List<LadderBlockInterface> inputInterfaces = ig.getInputs();
        // Sync the inputs
        for (int i = 1; i < inputInterfaces.size(); i++) {
          String currentName = inputInterfaces.get(i).getName();
          if ((i < callSymbolNode.getInputSockets().size()) && callSymbolNode.getInputSockets().get(i) != null) {
            callSymbolNode.getInputSockets().get(i).getSocketIdentifier().setName(currentName);
          }
          // add a new input socket together with its PrimeInput
          else {
            // The new socket is appended at the end, which equals index i only when the node had
            // exactly i sockets before. The PrimeInput objects created with it are added to the
            // call symbol's resource.
            LadderCreationFactory.addInputSocketWithPrimeObject(callSymbolNode, currentName);
            int numInputSockets = callSymbolNode.getInputSockets().size();
            InputSocket is = callSymbolNode.getInputSockets().get(numInputSockets - 1);
            Iterator<OutputSocket> itr = is.getOutputs().iterator();
            while (itr.hasNext()) {
              OutputSocket os = itr.next();
              if (os.getParent() instanceof PrimeInput) {
                PrimeInput pi = (PrimeInput) os.getParent();
                LadderModelUtils.addEObjectToResource(callSymbolNode.eResource(),
                    project.getTransactionalEditingDomain(), pi);
              }
            }
          }
          // The mapping lookup uses the upper-cased socket name, so the map keys must be upper
          // case. A matched entry is removed, so a later socket with the same name finds no entry
          // there.
          List<OutputSocket> outs = callSymbolNode.getInputSockets().get(i).getOutputs();
          if (outs.isEmpty() || !(outs.get(0).getParent() instanceof PrimeInput)) {
            // the socket is not wired to a variable box, so there is no variable name to sync
            continue;
          }
          for (HashMap<String, String> ifaceMapping : interfaceList) {
            if (ifaceMapping.containsKey(currentName.toUpperCase())) {
              // This assumes the socket at index i now exists; its first output was checked above
              // to belong to a PrimeInput.
              PrimeInput x = (PrimeInput) callSymbolNode.getInputSockets().get(i).getOutputs().get(0).getParent();
              x.getVarName().setName(ifaceMapping.get(currentName.toUpperCase()));
              ifaceMapping.remove(currentName.toUpperCase());
              break;
            } else {
              // this mapping has no entry for the name: clear the variable name
              PrimeInput x = (PrimeInput) callSymbolNode.getInputSockets().get(i).getOutputs().get(0).getParent();
              x.getVarName().setName(null);
            }
          }
        }
        // remove redundant input sockets if available
        if (ig.getInputs().size() < callSymbolNode.getInputSockets().size()) {
          // The deletion runs from the last socket down to index ig.getInputs().size(), so later
          // indices stay valid. For example, with 5 sockets and 3 interface inputs, sockets 4 and
          // 3 are removed.
          int sizeBeforeSync = (callSymbolNode.getInputSockets().size() - 1);
          for (int i = sizeBeforeSync; i > ig.getInputs().size() - 1; i--) {
            // The PrimeInput is deleted through the socket before the socket itself is removed
            // from the list.
            LadderModelUtil.deletePrimeInputFromModelAndResource(callSymbolNode.getInputSockets().get(i));
            callSymbolNode.getInputSockets().remove(i);
          }
        }

        List<LadderBlockInterface> outputInterfaces = ig.getOutputs();

        // Sync the outputs
        for (int i = 1; i < outputInterfaces.size(); i++) {
          String currentName = outputInterfaces.get(i).getName();
          if (i < callSymbolNode.getOutputSockets().size() && callSymbolNode.getOutputSockets().get(i) != null) {
            callSymbolNode.getOutputSockets().get(i).getSocketIdentifier().setName(currentName);
          } else {
            LadderCreationFactory.addOutputSocketWithPrimeObject(callSymbolNode, currentName);
            int numOutputSockets = callSymbolNode.getOutputSockets().size();
            OutputSocket os = callSymbolNode.getOutputSockets().get(numOutputSockets - 1);
            Iterator<InputSocket> itr = os.getInputs().iterator();
            while (itr.hasNext()) {
              InputSocket is = itr.next();
              if (is.getParent() instanceof PrimeOutput) {
                PrimeOutput po = (PrimeOutput) is.getParent();
                LadderModelUtils.addEObjectToResource(callSymbolNode.eResource(),
                    project.getTransactionalEditingDomain(), po);
              }
            }
          }
          List<InputSocket> ins = callSymbolNode.getOutputSockets().get(i).getInputs();
          if (ins.isEmpty() || !(ins.get(0).getParent() instanceof PrimeOutput)) {
            // the socket is not wired to a variable box, so there is no variable name to sync
            continue;
          }
          for (HashMap<String, String> ifaceMapping : outInterfaceList) {
            if (ifaceMapping.containsKey(currentName.toUpperCase())) {
              // This mirrors the input case. The output socket at index i was checked above to
              // have at least one input whose parent is a PrimeOutput.
              PrimeOutput x = (PrimeOutput) callSymbolNode.getOutputSockets().get(i).getInputs().get(0).getParent();
              x.getVarName().setName(ifaceMapping.get(currentName.toUpperCase()));
              ifaceMapping.remove(currentName.toUpperCase());
              break;
            } else {
              // this mapping has no entry for the name: clear the variable name
              PrimeOutput x = (PrimeOutput) callSymbolNode.getOutputSockets().get(i).getInputs().get(0).getParent();
              x.getVarName().setName(null);
            }
          }
        }
        // Remove the redundant
        if (ig.getOutputs().size() < callSymbolNode.getOutputSockets().size()) {
          // Output sockets are removed from the end down to index ig.getOutputs().size(), matching
          // the input cleanup.
          int sizeBeforeSync = (callSymbolNode.getOutputSockets().size() - 1);
          for (int i = sizeBeforeSync; i > ig.getOutputs().size() - 1; i--) {
            LadderModelUtil.deletePrimeOutputFromModelAndResource(callSymbolNode.getOutputSockets()
                .get(i));
            callSymbolNode.getOutputSockets().remove(i);
          }
        }

        return Status.OK_STATUS;
      }
    };

    // Execution goes through the transactional editing domain, so all model changes above run
    // inside one operation. A failure is only logged, and the caller gets no signal.
    try {
      updateToResource.execute(null, null);
    } catch (ExecutionException exEx) {
      ExceptionLogger.logException(exEx);
    }
  }

  /**
   * Check if the interface of the call symbol differs from the pou interface
   * 
   * @param project
   * @NOTE Caution: This method accesses the model as read only
   */
  public boolean canEnable(final IPasProject project, final InterfaceGenerator ig, CallSymbol callSymbolNode,
      final ArrayList<HashMap<String, String>> interfaceList, ArrayList<HashMap<String, String>> outInterfaceList) {
    // The block type is resolved through the project's library manager.
    AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
    String initTypeValue = astCtrl.getLibManager().getExtensibleParameterName(callSymbolNode.getType().getName());
    if (initTypeValue != null) {
      // never enabled for blocks with an extensible parameter
      return false;
    }
    List<LadderBlockInterface> inputInterfaces = ig.getInputs();
    List<LadderBlockInterface> outputInterfaces = ig.getOutputs();

    // A count mismatch counts as a difference, including the skipped index 0.
    if (!(inputInterfaces.size() == callSymbolNode.getInputSockets().size())) {
      return true;
    }
    if (!(outputInterfaces.size() == callSymbolNode.getOutputSockets().size())) {
      return true;
    }
    // Enable if the input sockets order is changed
    for (int i = 1; i < inputInterfaces.size(); i++) {
      String currentName = inputInterfaces.get(i).getName();
      if ((i < callSymbolNode.getInputSockets().size()) && callSymbolNode.getInputSockets().get(i) != null) {
        String declName = callSymbolNode.getInputSockets().get(i).getSocketIdentifier().getName();
        // This throws if a socket identifier name is null.
        if (!declName.equalsIgnoreCase(currentName)) {
          return true;
        }
      }
    }

    for (int i = 1; i < outputInterfaces.size(); i++) {
      String currentName = outputInterfaces.get(i).getName();
      if (i < callSymbolNode.getOutputSockets().size() && callSymbolNode.getOutputSockets().get(i) != null) {
        String declName = callSymbolNode.getOutputSockets().get(i).getSocketIdentifier().getName();
        if (!declName.equalsIgnoreCase(currentName)) {
          return true;
        }
      }
    }

    return false;
  }
}
