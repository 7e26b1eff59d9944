/*
 * Command handler that opens the mapping editor for the project of the single MappingNode selected
 * in the project tree. It reads the selection from the project view's common viewer, not from the
 * execution event, asserts that it holds exactly one MappingNode, builds an editor input from that
 * node's project and opens it in the active page. Outside a running workbench it does nothing.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler that opens the mapping editor for the {@link MappingNode} selected in the project tree.
 */
public class LaunchMappingEditorFromMappingNodeHandler extends AbstractHandler implements IHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The event's own context is not consulted; the selection comes straight from the project
        // tree viewer.
        IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
        // Each assertion throws a runtime exception on failure, so the cast below only runs on a
        // single MappingNode.
        Assert.isNotNull(selection);
        Assert.isTrue(selection.size() == 1);
        Assert.isNotNull(selection.getFirstElement());
        Assert.isTrue(selection.getFirstElement() instanceof MappingNode);
        MappingNode mappingNode = (MappingNode) selection.getFirstElement();

        ICMMappingEditorInput input = new ICMMappingEditorInput(mappingNode.getProject());
        if (PlatformUI.isWorkbenchRunning()) {
            try {
                // The editor id here has to match the id the mapping editor is registered under.
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input,
                        "com.dravera.pas.platform.interaspect.mapping.gui");
            } catch (PartInitException e) {
                // PartInitException is not an ExecutionException, so after being logged to both
                // loggers it is wrapped in a RuntimeException to propagate.
                ExceptionLogger.logException((Exception) e);
                Activator.getLogger().error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
