/*
 * Computes cross-reference searches from four starting points: a variable selected in source, a
 * POU or type, an FB instance and a watched debug variable. Each perform method builds a
 * ReferencesInfo from a search text, a list of IMInterface matches from the interface-model
 * services and, where available, a partial result tree rooted at a childless copy of the project.
 * It then creates a ReferencesHandler and stores the tree that crossReference returns. A new
 * instance holds null in all three result fields, and each perform call overwrites them, so the
 * getters are read only after one perform call.
 */
package com.dravera.pas.iec1131.gui.crossreference.jobs;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.crossreference.utils.CrossReferenceUtils;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerTypeImpl;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * The logic to perform Cross Reference Search (CRS)
 */
public class CrossReferenceLogic {

    /** the references handler */
    private ReferencesHandler _refHandler = null;

    /**
     * @return _refHandler
     */
    public ReferencesHandler getRefHandler() {
        return _refHandler;
    }

    /** the references result */
    private Project _resultRoot = null;

    /**
     * @return _resultRoot
     */
    public Project getResultRoot() {
        return _resultRoot;
    }

    /** infos about the references search */
    private ReferencesInfo _refInfo = null;

    /**
     * @return _refInfo;
     */
    public ReferencesInfo getRefInfo() {
        return _refInfo;
    }

    /**
     * Constructor
     */
    public CrossReferenceLogic() {

        // All three results start null, and the getters return null until a perform method has
        // run.
        _refHandler = null;
        _resultRoot = null;
        _refInfo = null;

    }

    /**
     * Performs the cross reference for variables
     *
     * @param _pou
     *            the pou
     * @param _astNode
     *            the ast node
     * @param _text
     *            the text
     */
    public void performCrossRefForVariables(POU _pou, TextNode _astNode, String _text) {

        // Decides which branch below is taken: the owning variable or external declaration for a
        // struct element, otherwise the selected node itself.
        Object o = null;

        if (_astNode instanceof AStructElemRef) {

            Node parent = _astNode.parent();

            // Climbs the AST to the nearest ASubVariableReference ancestor and stops at the root
            // (null) if none exists, which leaves o null.
            while (!(parent == null || parent instanceof ASubVariableReference)) {
                parent = parent.parent();
            }

            if (parent instanceof ASubVariableReference) {

                ASubVariableReference subVarRef = (ASubVariableReference) parent;
                PVariable var = subVarRef.getVariableReference().getVariable();
                if (var != null) {
                    // Prefixes the element with the first declared name of the owning variable,
                    // for example variable 'motor' and element 'speed' give 'motor.speed'.
                    _text = ((TTkIdentifier) var.getVarNames().get(0)).getText() + "." + _text; //$NON-NLS-1$
                    // Inside an array reference the subscript text is appended after the element,
                    // for example subscripts '2 ' turn 'motor.speed' into 'motor.speed[2]'.
                    if (parent.parent() instanceof AArrayVariableReference) {
                        AArrayVariableReference arrayRef = (AArrayVariableReference) parent.parent();
                        String subScripts = arrayRef.getSubscripts().toString();
                        if (!subScripts.isEmpty()) {
                            _text += "[" + subScripts.trim() + "]";
                        }
                    }
                }

                // An external declaration is preferred, which sends the search into the global
                // branch below.
                if (subVarRef.getVariableReference().getExternalVariable() != null) {
                    o = subVarRef.getVariableReference().getExternalVariable();
                } else {
                    o = subVarRef.getVariableReference().getVariable();
                }

            }

        }

        // Without a struct-element parent, the selected node itself is classified.
        if (o == null) {
            o = _astNode;
        }

        Project project = _pou.getProject();

        List<IMInterface> interfaces = new ArrayList<>();
        // The interface-model services controller for this project supplies the IMInterface
        // matches by name.
        IAMServicesController icmController = IAMServicesControllerImpl.getInstance(project);

        // in case of array variable the array name couldn't be with the index
        if (_astNode instanceof AArrayVariable) {
            _text = CrossReferenceUtils.getInstance().getArrayNodeName(_text);
        }

        PBaseObject partialResult = null;

        // Global variable blocks and externals are looked up by the bare text, without a POU
        // prefix, and their partial tree is built as externals.
        if (_pou instanceof GlobalVariablesImpl || o instanceof PExternalVariable) {

            interfaces = icmController.getInterfacesByName(_text);

            partialResult = CrossReferenceUtils.getInstance()
                    .createPartialResultsForExternals((TextNode) o, _astNode, project, _text, (POUImpl) _pou);

        } else {

            // varName is used only for the interface lookup, while _text, with any index, goes to
            // the partial result.
            String varName = _text;

            /*
             * The variable names on icm side are stored without index, for example, arrayVariable[1..4] variable name will be arrayVariable only.
             */
            if (_astNode instanceof AVariableReference) {
                PVariable var = ((AVariableReference) _astNode).getVariable();
                if (var instanceof AArrayVariable) {
                    varName = CrossReferenceUtils.getInstance().getArrayNodeName(varName);
                }
            }

            // Local variables are qualified by their POU. For example, POU 'Main' and variable
            // 'count' search 'Main.count', then the same name prefixed with
            // CrossReferenceUtils.RTP, and the two lists are merged.
            interfaces = icmController.getInterfacesByName(_pou.getName() + "." + varName); //$NON-NLS-1$

            interfaces.addAll(
                    icmController.getInterfacesByName(CrossReferenceUtils.RTP + _pou.getName() + "." + varName)); //$NON-NLS-1$

            partialResult = CrossReferenceUtils.getInstance().createPartialResults(_astNode, project, _text,
                    (POUImpl) _pou);

        }

        // Collects text, matches, project and partial tree; crossReference then returns the result
        // root stored for the getters.
        _refInfo = new ReferencesInfo(_text, interfaces, project, partialResult);

        _refHandler = new ReferencesHandler();

        _resultRoot = _refHandler.crossReference(_refInfo);
    }

    /**
     * Performs the cross reference for a POU / Type
     *
     * @param program
     *            POU
     */
    public void performCrossReferenceForPOU(Program program) {

        IAMServicesController icmController = IAMServicesControllerImpl.getInstance(program.getProject());

        // For a POU or type the search info comes wholly from CrossReferenceUtils; no partial tree
        // is built in this method.
        _refInfo = CrossReferenceUtils.getInstance().getReferencesInfoForProgram(program, icmController);

        _refHandler = new ReferencesHandler();

        _resultRoot = _refHandler.crossReference(_refInfo);
    }

    /**
     * Performs the cross reference for FB instances
     *
     * @param _pou
     *            the pou
     * @param _astNode
     *            the ast node
     * @param _text
     *            the text
     */
    public void performCrossReferenceForFBInstances(POU _pou, TextNode _astNode, String _text) {

        // get the watched references
        PBaseObject watchListRoot = DebugLogicUtilities.getWatchedReferences(_astNode, _text);

        // partial result tree root
        Project partialResult = null;
        // The partial tree is a childless copy of the project with the watched references as its
        // only child; with no watched references, no partial tree is passed at all.
        if (watchListRoot != null) {
            partialResult = (Project) _pou.getProject().createCopyWithoutChildren();
            partialResult.getChildren().add(watchListRoot);
        }

        Project project = _pou.getProject();

        if (partialResult != null) {
            // FB instances get no interface-model matches, so the list passed here is always
            // empty.
            _refInfo = new ReferencesInfo(_text, new ArrayList<>(), project, partialResult);
        } else {
            _refInfo = new ReferencesInfo(_text, new ArrayList<>(), project);
        }

        _refHandler = new ReferencesHandler();

        _resultRoot = _refHandler.crossReference(_refInfo);
    }

    /**
     * Performs the cross reference for watched variables
     *
     * @param var
     *            WatchedVariable
     * 
     */

    public void performCrossReferenceForWatchedVariables(WatchedVariable var) {

        // The project also becomes the root of the partial tree, as a childless copy on the next
        // lines.
        Project project = var.getProject();

        // this is the list of the ICM references
        List<IMInterface> interfaces = DebugLogicUtilities.getICMReferences(var);

        // we need a dummy tree containing the project (i.e. the model root)
        Project partialResultsRoot = (Project) var.getProject().createCopyWithoutChildren();

        // The watch-list subtree is added only when one exists; the copied project root is used
        // either way.
        PBaseObject watchListRoot = DebugLogicUtilities.getCrossReferencePartialResult(var);

        if (watchListRoot != null) {
            partialResultsRoot.getChildren().add(watchListRoot);
        }

        // look up the AST node of the watched variable via its instance path on GUI side
        String iPath = DebugLogicUtilities.arrayToString(var.getInstancePath());
        // The debug instance path is converted to its GUI form so it can be found in the instance
        // tree fetched next.
        iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
        IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance().getInstanceTree(true);
        IPlatformInstanceTreeNode node = DebugInstanceTreeOrganiser.getInstance().getTreeNodeOptimized(root, iPath);

        // If no instance-tree node is found, the partial tree keeps only the watch-list subtree
        // and no declaration subtree.
        if (node != null && node.getNode() instanceof IInstanceTreeNode) {
            Node astNode = ((IInstanceTreeNode) node.getNode()).getASTNode();

            // If astNode's parent is a global variables block or it is an external, it is a global variable, otherwise a local variable.

            if (astNode.parent() instanceof AGlobalVariables || astNode instanceof PExternalVariable) {

                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject());
                // Only the first global variables block of the project is used, and get(0)
                // requires that at least one exists.
                ArrayList<GlobalVariablesImpl> listGlobalVars = pasProject.getModel()
                        .getAllChildren(GlobalVariablesImpl.class);
                GlobalVariablesImpl globalVariablesRoot = (GlobalVariablesImpl) listGlobalVars.get(0)
                        .createCopyWithoutChildren();
                partialResultsRoot.getChildren().add(globalVariablesRoot);
                // The marker is looked up on the original block, not on the childless copy just
                // made.
                POUMarkerTypeImpl marker = GUIUtilities.getMarker(listGlobalVars.get(0), var.getVarName());
                if (marker != null) {
                    // A childless copy of the marker is added, so the partial tree shows only this
                    // variable under the copied block.
                    POUMarkerTypeImpl globalVar = (POUMarkerTypeImpl) marker.createCopyWithoutChildren();
                    globalVariablesRoot.getChildren().add(globalVar);
                }

            } else {
                // The owning POU is derived from the instance path, and a subtree for the variable
                // is built from that POU.
                String pouName = DebugLogicUtilities.getPouName(var.getInstancePath());
                POUImpl pou = ProjectNavigation.getPOU(pouName);
                PBaseObject subtree = GUIUtilities.createSubtreeForLocalVariable(pou, var.getVarName());
                partialResultsRoot.getChildren().add(subtree);
            }
        }

        // The watched variable's name is the search text, and the interface-model matches come
        // from its debug references.
        _refInfo = new ReferencesInfo(var.getVarName(), interfaces, project, partialResultsRoot);
        _refHandler = new ReferencesHandler();
        _resultRoot = _refHandler.crossReference(_refInfo);

    }

}
