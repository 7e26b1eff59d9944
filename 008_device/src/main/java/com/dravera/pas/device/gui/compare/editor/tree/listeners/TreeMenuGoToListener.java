/*
 * Builds a "Go To" context-menu entry for one side of the compare tree, chosen at construction. As
 * the menu opens, the selected DiffNode's element on that side is turned into a model object: a
 * category's model, or a GoToLocation holding a model, location and property. While doing this it
 * writes the node and parent names and the system-type flag into the shared SelectionDataCache. If
 * the action registry can open the model, a Go To action is added and the cache's go-to flag is
 * set. Otherwise, an EObject or a GoToLocation's model is passed to the status evaluator.
 */
package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import com.dravera.pas.device.gui.compare.action.DeviceCompareActionRegistry;
import com.dravera.pas.device.gui.compare.editor.IStatusEvaluator;
import com.dravera.pas.device.gui.compare.editor.SelectionDataCache;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.ISystemTypeCompareElement;
import com.dravera.pas.device.internal.resources.Messages;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

public class TreeMenuGoToListener implements IMenuListener {
    private final TreeViewer _tv;
    /**
     * True reads the left side of each DiffNode, false reads the right.
     */
    private final boolean _isLeftTree;
    private final IStatusEvaluator _statusEvaluater;

    public TreeMenuGoToListener(final TreeViewer tv, final boolean isLeftTree, final IStatusEvaluator statusReceiver) {
        _tv = tv;
        _isLeftTree = isLeftTree;
        _statusEvaluater = statusReceiver;
    }

    @Override
    public void menuAboutToShow(final IMenuManager manager) {

        final ISelection selection = _tv.getSelection();

        if (selection instanceof IStructuredSelection) {
            final IStructuredSelection sel = (IStructuredSelection) selection;
            final Object element = sel.getFirstElement();

            // The result is null when the selection is not a DiffNode or the chosen side is not a
            // device compare element.
            final Object aModel = getModelFromDiffNode(element);

            // The registry check runs first, so a model it accepts is never passed to the status
            // evaluator. The go-to flag is set when the menu is built, before the user picks the
            // action.
            if (DeviceCompareActionRegistry.INSTANCE.canOpenSingleSideAction(aModel)) {
                SelectionDataCache.getInstance().getSelectionData().setIsGoToAction(true);
                manager.add(new Action(Messages.DeviceCompare_ActionGoTo) {
                    @Override
                    public void run() {
                        DeviceCompareActionRegistry.INSTANCE.singleSideActionWithCheck(aModel);
                    }
                });

            } else if (aModel instanceof EObject) {
                _statusEvaluater.evaluate((EObject) aModel);
            } else if (aModel instanceof GoToLocation) {
                _statusEvaluater.evaluate(((GoToLocation) aModel).getModel());
            }
        }
    }

    private Object getModelFromDiffNode(final Object node) {
        Object model = null;
        if (node != null && node instanceof DiffNode) {
            final DiffNode dnode = (DiffNode) node;

            ITypedElement element = null;
            String parentName = null;
            String nodeName = null;
            if (_isLeftTree) {
                element = dnode.getLeft();
            } else {
                element = dnode.getRight();
            }

            if (dnode.getParent() != null) {
                parentName = dnode.getParent().getName();
            }

            // Name and parent name are cached for every device compare element, even one that then
            // yields no model.
            if (element != null && element instanceof IDeviceCompareElement) {
                nodeName = element.getName();

                // set name and parent data to cache for later use
                SelectionDataCache.getInstance().getSelectionData().setSelectionData(nodeName, parentName);
                if (element instanceof DeviceCompareCategory) {
                    model = ((DeviceCompareCategory) element).getModel();

                } else if (element instanceof DeviceCompareElement) {
                    final DeviceCompareElement dce = (DeviceCompareElement) element;

                    if (dce instanceof ISystemTypeCompareElement) {
                        final ISystemTypeCompareElement stce = (ISystemTypeCompareElement) dce;
                        // The system-type flag is stored in the cache as it comes, before the
                        // model is resolved.
                        final boolean genOrPSSu = stce.getSystemType();
                        SelectionDataCache.getInstance().getSelectionData().setIsGeneralTab(genOrPSSu);
                    }

                    // elements which has model reference and location
                    if (dce instanceof IModelReferenceCompareElement) {
                        final IModelReferenceCompareElement mre = (IModelReferenceCompareElement) dce;
                        model = new GoToLocation(mre.getModel(), dce.getLocation(), dce.getProperty());

                    } else {
                        // elements which has no model reference but it has parent category
                        final DeviceCompareCategory category = dce.getSourceCategory();
                        // With no source category the model stays null, so the menu gets no action
                        // and no status evaluation.
                        if (category != null) {
                            model = new GoToLocation(category.getModel(), dce.getLocation(), dce.getProperty());
                        }
                    }
                }
            }
        }
        return model;
    }
}
