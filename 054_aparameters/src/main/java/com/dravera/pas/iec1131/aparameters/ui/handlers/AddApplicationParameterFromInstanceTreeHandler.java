/*
 * Adds application parameters from a selection in the instance tree. Selection, project and link
 * lookup are delegated to one AddVariableFromInstanceTreeHelper. preValidate walks the structured
 * selection and maps each tree node up to its root variable's AST node. That node is checked with
 * checkVariableValidForAP and then tested as global- or program-rooted; one passing node lets the
 * command proceed, and otherwise the gathered message is left for execute to show.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.gui.editor.handers.AddVariableFromInstanceTreeHelper;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.predicates.GlobalOrProgramRootedPredicate;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddApplicationParameterFromInstanceTreeHandler extends AbstractAddApplicationParametersHandler {
    /**
     * Shared by every hook override and by preValidate, so all of them read the same selection
     * from the event.
     */
    private final AddVariableFromInstanceTreeHelper _treeHelper = new AddVariableFromInstanceTreeHelper();

    @Override
    protected Collection<TextNode> getSelectedNodes(ExecutionEvent event) {
        return _treeHelper.getSelectedNodes(event);
    }

    @Override
    protected IPasProject getPasProject(ExecutionEvent event) {
        return _treeHelper.getPasProject(event);
    }

    @Override
    protected List<Link> getVariableLinks(Collection<TextNode> selectedNodes, ExecutionEvent event) {
        return _treeHelper.getVariableLinks(selectedNodes, event);
    }

    @Override
    protected boolean preValidate(Collection<TextNode> selectedNodes, ExecutionEvent event) {
        // Check each selected instance tree node via its AST node; the first valid one lets the command proceed.
        String errorMessage = null;

        IStructuredSelection selection = _treeHelper.getSelectionFromEvent(event);
        if (selection != null) {
            Iterator<?> selectionIterator = selection.iterator();
            while (selectionIterator.hasNext()) {
                Object node = selectionIterator.next(); // a single node from the instance tree
                if (node instanceof IEC1131InstanceTreeNode) {
                    // Get AST node associated with the selection
                    TextNode astNode = null;
                    IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) node;

                    // Validity is judged on the root variable's AST node rather than on the
                    // selected tree node itself.
                    IPlatformInstanceTreeNode rootVariableNode = PITUtils.reverseUpToPVariableNode(itNode);
                    if (rootVariableNode instanceof IEC1131InstanceTreeNode) {
                        astNode = (TextNode) (((IEC1131InstanceTreeNode) rootVariableNode).getAstNodeFor(false));
                    }
                    // Tree nodes with no AST node are skipped and add no message.
                    if (astNode != null) {
                        String message = checkVariableValidForAP(astNode);
                        if (message == null) {
                            IAstController astController = astNode.getAstControllerFor();
                            // If the controller is not an AstController, the rooted test is
                            // skipped and the node counts as valid.
                            if (astController instanceof AstController) {
                                GlobalOrProgramRootedPredicate predicate = new GlobalOrProgramRootedPredicate((AstController) astController);

                                // The rooted test uses the selected node's own link, whereas the
                                // validity check above used the root variable's AST node.
                                boolean programRooted = predicate.test(itNode.getLink());

                                // The message variant depends on the enclosing section: function
                                // var section, type section, or any other section.
                                if (!programRooted) {
                                    PSection section = Utilities.reverseUpToPSection(astNode);
                                    if (section instanceof AFunctionVarSection) {
                                        message = Messages.ApplicationParameters_CantAddNon1131RootedVariableMessage_Function;
                                    } else if (section instanceof ATypeSection) {
                                        message = Messages.ApplicationParameters_CantAddNon1131RootedVariableMessage_Type;
                                    } else {
                                        message = Messages.ApplicationParameters_CantAddNon1131RootedVariableMessage;
                                    }
                                }
                            }
                        }

                        if (message != null) {
                            // The first failure keeps its specific message; a second failure
                            // replaces it with the multiple-variables message. For example, a
                            // constant plus a temp variable selected yields that message.
                            errorMessage = (errorMessage == null) ? message : Messages.ApplicationParameters_CannotAddMultipleVariablesMessage;
                        } else {
                            return true; // validated - is OK!
                        }
                    }
                }
            }

        }

        // No valid variable found: report the collected error message.
        setCurrentErrorMessage(errorMessage);
        // When the selection is null or has no usable nodes, errorMessage stays null and execute
        // shows nothing.
        return false;
    }

}
