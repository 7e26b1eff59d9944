/*
 * Walks a parsed program tree and records decoration entries (a name or node id, a position and a
 * token type) for declarations, variable references, type names and literals, so an editor can
 * colour them. Each section handler first builds a fresh UserDefinedResolver; code and variable
 * sections also call setUp, which gathers diagnostic links for the section's POU and, once per
 * run, the POU name and the application-parameter paths. tokenTypeGetter joins type validity, type
 * safety and the parameter or diagnostic match of a path into one token type. Textual and ladder
 * entries go into one map keyed by matcher and SFC entries into a map of lists; reset() clears the
 * collected state for another run.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.ui.PlatformUI;

/**
 * AST visitor that collects decoration information (token types) for the
 * variables, types and literals of textual and graphical code sections. The
 * DecoratingVarsInfo object allows variables to be matched by name or by
 * coordinates.
 */
public class FancifyVisitor extends DepthFirstAdapter {

    /**
     * Text-section entries keyed by DecoratingVarsInfo.getMatcher(); created lazily by
     * addToFancifyMap, and the first entry stored for a key is kept.
     */
    private Map<String, DecoratingVarsInfo> _fancifyElements = null;
    /**
     * SFC entries: each matcher maps to a list of distinct entries, so one key can carry several
     * decorations.
     */
    private Map<String, List<DecoratingVarsInfo>> _sfcFancifyElements = null;
    /**
     * Replaced at the start of every section handler and used by typeIsValid, so a section handler
     * must run before any token type is derived for a non-null type.
     */
    private UserDefinedResolver _udr = null;
    private Project _project = null;
    /**
     * POUs mapped to the links of their variables that have diagnostics; only POUs with at least
     * one link are stored, so a POU without links is queried again each time it is met.
     */
    private HashMap<POU, ArrayList<Link>> _pouDiagMap = null;
    /**
     * Passed to VariableRefPathGetter; false while the current reference goes through an external
     * variable, so its path omits the POU name. caseASubVariableReference sets it back to true.
     */
    private boolean _usePOUNameInPath = true;
    /**
     * Set by the first setUp call and kept until reset(); handleVariableDecl builds declaration
     * paths from it.
     */
    private String _containingPOUName = null;
    /**
     * True only while a ladder or SFC diagram body is being visited; it selects the node-id form
     * of DecoratingVarsInfo.
     */
    private boolean _graphicalPOUSection = false;
    /**
     * True only inside an SFC diagram body; it routes entries to _sfcFancifyElements instead of
     * _fancifyElements.
     */
    private boolean _isSfcSection = false;
    /**
     * References whose variable context is in this list get no decoration; null disables the
     * check.
     */
    private ArrayList<VarContextGetter.VariableContext> _excludeVarsOfContextList;
    /**
     * Computed once until reset(): a global variable section fills it with every global parameter
     * path, setUp with the paths in scope of the containing POU, whichever handler runs first.
     */
    private Collection<String> _apPathsOfInterest;
    
    /**
     * Used to normalise instance paths: commas and '[' become dots.
     */
    private static final String DOT = ".";
    private static final String COMMA = ",";
    
    /**
     * Result of deriveDecorationStyle; application parameters are checked before diagnostics, so a
     * variable that matches both gets APPLICATION_PARAMETERS.
     */
    private enum DecorationStyle {
    	APPLICATION_PARAMETERS, DIAGNOSTICS, UNDEFINED	
    }

    /**
     * No exclusion list, so every variable reference is decorated.
     */
    public FancifyVisitor(Project project) {
        this(project, null);
    }

    public FancifyVisitor(Project project, ArrayList<VarContextGetter.VariableContext> excludeLists) {
        _project = project;
        _excludeVarsOfContextList = excludeLists;
    }

    @Override
    public void caseACodeSection(ACodeSection node) {
        // setUp runs before the children are visited, so the resolver, diagnostic links, POU name
        // and parameter paths exist when references inside the section are decorated.
        setUp(node);
        super.caseACodeSection(node);

    }

    /**
     * Sets the flag marking that we are in a graphical code section while it
     * is visited.
     */
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node) {
        // Both flags are reset to false afterwards rather than to their earlier values.
        _graphicalPOUSection = true;
        super.caseALDDiagramBody(node);
        _graphicalPOUSection = false;
    }
    
    /**
     * Sets the flags marking that we are in a graphical SFC code section while
     * it is visited.
     */
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node) {
        _graphicalPOUSection = true;
        _isSfcSection = true;
        super.caseASfcDiagramBody(node);
        _graphicalPOUSection = false;
        _isSfcSection = false;
    }
    
    /**
     * Marks a step that carries errors as an invalid step.
     */
    @Override
    public void caseAStepSfcNode(AStepSfcNode node) {
    	// A step with errors is added straight to the SFC map with an empty name and the step's
    	// node id, before its children are visited.
    	if(node.getErrors() != null){
            DecoratingVarsInfo decVerInfo = new DecoratingVarsInfo("", node.getNodeId().getText(), "INVALID_STEP_TOKEN");
            addToSFCFancifyElements(decVerInfo);
    	}
        super.caseAStepSfcNode(node);
    }

    @Override
    public void caseAVarSection(AVarSection node) {
        // Same preparation as for code sections, so declarations get the POU name and the
        // parameter paths.
        setUp(node);
        super.caseAVarSection(node);
    }

    /**
     * Returns an empty set when the project has no PAS project, the project is inactive or there
     * is no parameter controller. With a POU name it adds the local parameter paths of that POU
     * type plus the global paths in its scope; with null it adds every global path.
     */
    private Collection<String> collectApplicationParameters(String pouName) {
        Set<String> pathsOfInterest = new HashSet<String>();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
        if (pasProject != null && pasProject.isActive()) {
            APController apController = APModelPlugin.getDefault().getAPController(pasProject);
            if (apController != null) {
                if (pouName != null) {
                    pathsOfInterest.addAll(collectLocalParameterPaths(pasProject, apController, pouName));
                }
                // always collect globals
                pathsOfInterest.addAll(collectGlobalParameterPaths(pasProject, apController, pouName));
            }
        }

        return pathsOfInterest;
    }

    /**
     * This collects the paths of any global parameters exposed by datablocks in the scope of the supplied pouName. If
     * the pouName is not provided then all global parameter paths are provided.
     * 
     * @return The collection of global parameter paths.
     */
    private Collection<String> collectGlobalParameterPaths(IPasProject pasProject, APController apController,
            String pouName) {
        Set<String> pathsOfInterest = new HashSet<String>();

        // Without an AST controller no global path is collected.
        AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
        if (astController != null) {
            Collection<ApplicationParameter> globalParameters = apController
                    .getApplicationParameters(new IsGlobalPredicate());

            if (pouName == null) {
                // collect all global parameter paths
                Predicate<String> varNameInclusionPredicate = v -> true;
                populateGlobalPaths(globalParameters, varNameInclusionPredicate, pathsOfInterest);
            } else {
                // work out what datablocks are in scope from the containing POU
                NamedPouGetter npg = new NamedPouGetter(pouName);
                astController.apply(npg);

                PElem pouElem = npg.getNamedPouAsElem();
                
                if (pouElem instanceof APouElem) {
                    HashMap<String, ArrayList<PExternalVariable>> externalsUsed = astController
                            .getVariableDeclCollectorProxy().getExternalsFor(pouElem);
                    if (externalsUsed != null && !externalsUsed.isEmpty()) {
                        Set<String> externalNamesInUse = externalsUsed.keySet();

                        // The global name is upper-cased before the lookup and contains is exact,
                        // so only keys stored in upper case can match.
                        Predicate<String> varNameInclusionPredicate = v -> externalNamesInUse
                                .contains(v);
                        populateGlobalPaths(globalParameters, varNameInclusionPredicate, pathsOfInterest);
                    }
                }
            }
        }
        return pathsOfInterest;
    }

    private void populateGlobalPaths(Collection<ApplicationParameter> globalParameters,
            Predicate<String> varNameInclusionPredicate, Set<String> pathsOfInterest) {
        for (ApplicationParameter p : globalParameters) {
            // Drops the first two elements of the instance link and takes the head of the rest as
            // the global variable's element; its instance is the variable name and its type is
            // where the dotted path starts.
            Link globalHead = p.getInstanceLink().removeHead().removeHead().getHead();
            String globVarName = globalHead.getInstance();

            if (varNameInclusionPredicate.test(globVarName.toUpperCase())) {
                String globalType = globalHead.getType().trim();
                // false keeps the global's own instance name at the head of the path rather than
                // its type name.
                String globalPath = getDottedPathDownFromType(p.getInstanceLink(), globalType, false);
                pathsOfInterest.add(globalPath);
            }
        }
    }

    /**
     * Collects the paths of the local parameters of the supplied POU type.
     */
    private Collection<String> collectLocalParameterPaths(IPasProject pasProject, APController apController,
            String pouName) {
        Set<String> pathsOfInterest = new HashSet<String>();

        AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
        // Parameters are looked up by the POU name used as a type; a parameter whose containing
        // POU name cannot be resolved is skipped.
        Collection<ApplicationParameter> parametersOfInterest = apController.getApplicationParametersByType(pouName);

        for (ApplicationParameter p : parametersOfInterest) {
            Optional<String> containingPOUName = APModelUtil.getContainingPOUName(astController, p);

            if (containingPOUName.isPresent()) {
                // true puts the POU type name at the head, so the path matches declaration paths
                // built from the POU name in handleVariableDecl.
                String path = getDottedPathDownFromType(p.getInstanceLink(), containingPOUName.get(), true);

                pathsOfInterest.add(path);
            }
        }
        return pathsOfInterest;
    }

    /**
     * Gets the dotted path of an application parameter starting where the supplied type is in the link structure.
     * Commas in the instance names are replaced with dots.
     * 
     * @param instancePath the instance link of the parameter
     * @param typeNameToMatch the type at which the path starts
     * @param useTypeNameAtHeadOfPath whether the first element is written as its type name instead of its instance name
     */
    private String getDottedPathDownFromType(Link instancePath, String typeNameToMatch, boolean useTypeNameAtHeadOfPath) {
        // Walks the link elements in order and starts copying at the first element whose trimmed
        // type equals typeNameToMatch ignoring case; from then on every element is copied.
        // Example: types [R, PRG_A, INT] with instances [r1, p1, x], matching "prg_a": with the
        // flag set the result is "PRG_A.x", without it "p1.x". An instance "a,b" is written "a.b".
        // If no type matches, the result is empty.
        List<Link> elements = instancePath.getElementsAsList();

        StringBuilder sb = new StringBuilder();

        boolean typeFound = false;
        for (Link e : elements) {
            String typeName = e.getType().trim();

            if (typeFound || typeName.equalsIgnoreCase(typeNameToMatch)) {
                String instName = e.getInstance();
                instName = instName.replace(COMMA, DOT);

                // Only the first copied element can take the type name, because typeFound becomes
                // true right after it is appended.
                sb.append((!typeFound && useTypeNameAtHeadOfPath) ? e.getType() : instName);

                // A dot is added after every copied element except the last element of the list.
                if (elements.indexOf(e) != elements.size() - 1) {
                    sb.append(DOT);
                }

                typeFound = true;
            }
        }
        return sb.toString();
    }

    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node) {
        // Global sections do not call setUp, so no POU name or diagnostic links are gathered here.
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);

        // null scope collects the paths of every global parameter.
        if (_apPathsOfInterest == null) {
            _apPathsOfInterest = collectApplicationParameters(null);
        }

        super.caseAGlobalVarSection(node);
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);
        super.caseAFunctionVarSection(node);

    }

    @Override
    public void caseATypeSection(ATypeSection node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);
        super.caseATypeSection(node);
    }

   /**
    * Type reference names are always STANDARD_VARIABLE, without the type and path checks of
    * tokenTypeGetter, and their children are not visited.
    */
   public void caseATypeRefIdable(ATypeRefIdable node) {

        if (node.getTypeReference() != null && node.getTypeReference().getName() != null) {
            TTkIdentifier typeName = node.getTypeReference().getName();
            createAndAddNewDecoratingInfo(typeName, "STANDARD_VARIABLE");
        }
   }


    /**
     * Highlights BOOL literals within graphical code sections. The whole node
     * containing the literal is highlighted, identified by its nodeId.
     */
    public void caseABooleanConstant(ABooleanConstant node) {

        // Literals are decorated only inside diagram bodies and only when typed. In ladder bodies
        // the whole node holding the literal is marked by its node id; in SFC bodies the literal's
        // value and position are recorded as well.
        if (_graphicalPOUSection && node.getType() != null) {

            PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
            if (_isSfcSection) {
                createAndAddNewDecoratingInfoToSfcMap(node, "BOOL_LITERAL_TOKEN");
            } else {
                createAndAddNewDecoratingInfo(idable.getNodeId(), "BOOL_LITERAL_TOKEN");
            }
        }
    }
    
    /*
     * It works like createAndAddNewDecoratingInfo() for BOOL literals written
     * without a type qualifier within SFC nodes.
     */
    private void createAndAddNewDecoratingInfoToSfcMap(ABooleanConstant node, String tokenType) {
        // Only FALSE and TRUE literal nodes are recorded; the stored name is taken from the
        // literal class, so it is always "FALSE" or "TRUE".
        if (tokenType != "DEFAULT") {
            if (this.isBoolWrittenWithoutQualifier(node.getBool())) {
                PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                String value = node.getBool() instanceof AFvalueBoolLiteral ? "FALSE" : "TRUE";
                DecoratingVarsInfo info = new DecoratingVarsInfo(value, idable.getNodeId().getText(), tokenType, node.getLine(), node.getPos());
                // _isSfcSection is true on this path, so addToFancifyMap sends the entry to the
                // SFC map.
                this.addToFancifyMap(info);
            }
        }
    }

    /**
     * True only for the two literal classes handled in createAndAddNewDecoratingInfoToSfcMap.
     */
    private boolean isBoolWrittenWithoutQualifier(PBoolLiteral node) {
        if (!(node instanceof AFvalueBoolLiteral) && !(node instanceof ATvalueBoolLiteral)) {
            return false;
        }
        return true;
    }

    /**
     * Order matters: the POU name must be known before the parameter paths are collected, since
     * the paths are scoped by it. The name and paths are taken from the first section seen and
     * kept until reset().
     */
    private void setUp(TextNode node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);

        addPousDiagsToMap(node);

        if (_containingPOUName == null) {
            _containingPOUName = Utilities.getContainingPElemName(node);
        }

        if (_apPathsOfInterest == null) {
            _apPathsOfInterest = collectApplicationParameters(_containingPOUName);
        }
    }

    /**
     * Builds the map lazily. The POU is found by node id; a null POU or one without diagnostic
     * links leaves the map unchanged, and a POU already present is not queried again.
     */
    private void addPousDiagsToMap(TextNode node) {
        if (_pouDiagMap == null) {
            _pouDiagMap = new HashMap<POU, ArrayList<Link>>();
        }

        POU pou = ProjectNavigation.getPOUByID(_project, node.getId());
        if (!_pouDiagMap.containsKey(pou)) {
            ArrayList<Link> connectedToDiags = collectDiagnosticsForPOU(pou);

            if (connectedToDiags != null && connectedToDiags.size() > 0) {
                _pouDiagMap.put(pou, connectedToDiags);
            }
        }
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);
        super.caseAUnrecognisedCodeSection(node);
    }

    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);
        super.caseAUnrecognisedTypeSection(node);
    }

    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        AstController astCtlr = (AstController) node.getAstControllerFor();
        _udr = new UserDefinedResolver(astCtlr);
        super.caseAUnrecognisedVarSection(node);
    }

    /**
     * Handles each variable declaration of the section.
     */
    public void caseATempVariables(ATempVariables node) {

        // Each declaration is handled by handleVariableDecl; since the adapter's default is not
        // called, child nodes of the section are not visited.
        if (node.getVariable() != null) {
            for (PVariable var : node.getVariable()) {
                handleVariableDecl(var, _containingPOUName);
            }
        } else {
            return;
        }
    }

    /**
     * Same handling as for temporary variables.
     */
    public void caseAInputVariables(AInputVariables node) {

        if (node.getVariable() != null) {
            for (PVariable var : node.getVariable()) {
                handleVariableDecl(var, _containingPOUName);
            }
        } else {
            return;
        }
    }

    /**
     * Same handling as for temporary variables.
     */
    public void caseAIOVariables(AIOVariables node) {

        if (node.getVariable() != null) {
            for (PVariable var : node.getVariable()) {
                handleVariableDecl(var, _containingPOUName);
            }
        } else {
            return;
        }
    }

    /**
     * Same handling as for temporary variables.
     */
    public void caseAOutputVariables(AOutputVariables node) {

        if (node.getVariable() != null) {
            for (PVariable var : node.getVariable()) {
                handleVariableDecl(var, _containingPOUName);
            }
        } else {
            return;
        }
    }

    /**
     * Same handling as for temporary variables.
     */
    public void caseAOrdinaryVariables(AOrdinaryVariables node) {

        if (node.getVariable() != null) {
            for (PVariable var : node.getVariable()) {
                handleVariableDecl(var, _containingPOUName);
            }
        } else {
            return;
        }
    }

    public void caseAGlobalVariables(AGlobalVariables node) {

        // Global declarations use the bare name as the path, with no POU prefix, and untyped ones
        // are not decorated.
        if (node.getVariable() != null) {

            for (PVariable var : node.getVariable()) {
                if (var.getType() != null) {
                    for (TTkIdentifier identifier : var.getVarNames()) {
                        String tokenType = tokenTypeGetter(var.getType(), identifier.getText());
                        createAndAddNewDecoratingInfo(identifier, tokenType);
                    }
                }
            }
        } else {
            return;
        }
    }

    public void caseAExternalVariables(AExternalVariables node) {

        // External declarations are decorated by name alone, like globals; untyped ones are
        // skipped.
        if (node.getExternalVariable() != null) {

            for (PExternalVariable var : node.getExternalVariable()) {
                if (var.getType() != null) {
                    String tokenType = tokenTypeGetter(var.getType(), var.getName().getText());
                    createAndAddNewDecoratingInfo(var.getName(), tokenType);
                }
            }
        } else {
            return;
        }
    }

    /**
     * Decorates each name of a variable declaration; the path is a regular
     * expression of the form POU\.variable.
     */
    private void handleVariableDecl(PVariable var, String pouName) {

        // Builds a regular expression from the POU name and the variable name. Example: POU "MAIN"
        // and "speed" give "MAIN\.speed", which only a path reading "MAIN.speed" (any case) fully
        // matches. The path uses _containingPOUName.
        for (TTkIdentifier identifier : var.getVarNames()) {

            String path = _containingPOUName + "\\." + identifier.getText();
            // An untyped declaration is decorated as STANDARD_VARIABLE only when the project is
            // inactive; in an active project it gets no entry.
            if (var.getType() != null) {

                String tokenType = tokenTypeGetter(var.getType(), path);
                createAndAddNewDecoratingInfo(identifier, tokenType);

            } else if (!_project.isActive()) {
            	
                String tokenType = "STANDARD_VARIABLE";
                createAndAddNewDecoratingInfo(identifier, tokenType);
            }
        }

        // The extended declaration is visited with this same visitor, so its nodes are decorated
        // too.
        if (var.getExtensionOf() != null) {
            var.getExtensionOf().apply(this);
        }

    }

    /**
     * Collects the diagnostics of the invoked function block's POU.
     */
    @Override
    public void inAFbInvocationStatement(AFbInvocationStatement node) {

        // Runs before the statement's children are visited, so the invoked block's diagnostic
        // links are already in _pouDiagMap when references inside the call derive their token
        // types.
        super.inAFbInvocationStatement(node);

        if (node.getFbName() != null && node.getFbName().getVariable() != null
                && node.getFbName().getVariable().getType() != null && node.getFbName().getVariable().getType().getNode() != null) {

            addPousDiagsToMap(node.getFbName().getVariable().getType().getNode());

        }

    }

    @Override
    public void inACalcIlOperation(ACalcIlOperation node) {
        // Same as for function block invocations, for the IL call operation.
        super.inACalcIlOperation(node);
        if (node.getFbName() != null && node.getFbName().getVariable() != null
                && node.getFbName().getVariable().getType() != null && node.getFbName().getVariable().getType().getNode() != null) {
            addPousDiagsToMap(node.getFbName().getVariable().getType().getNode());
        }
    }

    @Override
    public void inACalcnIlOperation(ACalcnIlOperation node) {
        // Same as for function block invocations, for this IL call operation.
        super.inACalcnIlOperation(node);
        if (node.getFbName() != null && node.getFbName().getVariable() != null
                && node.getFbName().getVariable().getType() != null && node.getFbName().getVariable().getType().getNode() != null) {
            addPousDiagsToMap(node.getFbName().getVariable().getType().getNode());
        }
    }

    @Override
    public void inACalIlOperation(ACalIlOperation node) {
        // Same as for function block invocations, for the IL CAL operation.
        super.inACalIlOperation(node);
        if (node.getFbName() != null && node.getFbName().getVariable() != null
                && node.getFbName().getVariable().getType() != null && node.getFbName().getVariable().getType().getNode() != null) {
            addPousDiagsToMap(node.getFbName().getVariable().getType().getNode());
        }
    }

    public void caseAEnumeratedValueRef(AEnumeratedValueRef node) {
        // Enumerated values always get STANDARD_VARIABLE, without path or type checks.
        String tokenType = "STANDARD_VARIABLE";
        createAndAddNewDecoratingInfo(node.getName(), tokenType);
    }

    public void caseAVariableReference(AVariableReference node) {

        // skip references whose variable context is excluded
        if (_excludeVarsOfContextList != null) {
            // A separate visitor finds the context of the referenced variable; if that context is
            // excluded, the reference gets no entry.
            VariableRefDeclWithRoleVisitor contextGetter = new VariableRefDeclWithRoleVisitor();
            node.apply(contextGetter);

            if (contextGetter.getVarContext() != null && _excludeVarsOfContextList.contains(contextGetter.getVarContext())) {
                return;
            }
        }

        if (node.getName() != null) {

            // References through an external variable build their path without the POU name.
            if (node.getExternalVariable() != null) {
                _usePOUNameInPath = false;
            } else {
                _usePOUNameInPath = true;
            }

            // When the parent is a sub reference, the parent's own handler decorates the whole
            // reference and only the branches below run here.
            if (!(node.parent() instanceof ASubVariableReference)) {
                VariableRefPathGetter vrpg = new VariableRefPathGetter(true, _usePOUNameInPath);

                // we can have a parent that is a AArrayVariableReference and we
                // should consider using that
                if (node.parent() instanceof AArrayVariableReference) {

                    // if we have a sub variable reference as an eventual parent
                    // we should skip this part
                    if (!(Utilities.reverseUpToContainingVarRef(node) instanceof ASubVariableReference)) {
                        AArrayVariableReference arrVarNode = (AArrayVariableReference) node.parent();
                        // The path is taken from the array parent, so the index becomes part of
                        // the path matched against parameters and diagnostics.
                        arrVarNode.apply(vrpg);
                    }
                } else {
                    node.apply(vrpg);
                }

                // A path of one character or less is not decorated here, while parameter and sub
                // references accept any non-empty path.
                if (vrpg.getPath().length() > 1) {
                    checkIfCanAddColourReference(node, node.getName(), vrpg.getPath());
                }

            } else if (node.getVariable() != null && node.getVariable().getType() != null
                    && node.getVariable().getType().getNode() != null && node.getVariable().getType() instanceof PPou) {
                // Inside a sub reference a variable whose type is a POU contributes that POU's
                // diagnostic links, so the enclosing sub reference can match them.
                addPousDiagsToMap(node.getVariable().getType().getNode());
            	} else if (hasQuickFixFError(node)) {
            		    // Otherwise an undefined-variable error inside a sub reference marks the
            		    // name invalid.
            		    createAndAddNewDecoratingInfo(node.getName(), "INVALID_VARIABLE");
              
        	}
        }
    }

    /**
     * The path for this one should be the full path even though we are in a
     * POU!
     */
    public void caseAParamVariableReference(AParamVariableReference node) {

        if (node.getName() != null) {
            // Both flags are true, so the path includes the POU name even for references inside a
            // POU.
            VariableRefPathGetter vrpg = new VariableRefPathGetter(true, true);
            node.apply(vrpg);

            if (vrpg.getPath().length() > 0) {
                checkIfCanAddColourReference(node, node.getName(), vrpg.getPath());
            }

        }
    }

    /**
     * Here we are only looking at sub variable references that are themselves
     * not part of another sub variable reference. As such we need to be
     * selective with the things in the AST that we recurse into.
     */
    @Override
    public void caseASubVariableReference(ASubVariableReference node) {

        // Children are visited first, so AVariableReference children can add their POU's
        // diagnostic links before this node derives its token type.
        super.caseASubVariableReference(node);

        // Only the outermost sub reference is decorated; nested ones just visit their children.
        if (!(node.parent() instanceof ASubVariableReference)) {

            VariableRefPathGetter vrpg = new VariableRefPathGetter(true, _usePOUNameInPath);

            if (node.getForeignPouVar() != null && node.getForeignPouVar() instanceof AVariableReference) {

                if (node.getVariableReference() != null && node.getVariableReference().getVariable() != null
                        && node.getVariableReference().getVariable().getType() != null) {
                    // The referenced instance's type supplies further diagnostic links before the
                    // path is matched.
                    addPousDiagsToMap(node.getVariableReference().getVariable().getType().getNode());
                }

                if (node.parent() instanceof AArrayVariableReference) {
                    AArrayVariableReference arrVarNode = (AArrayVariableReference) node.parent();
                    arrVarNode.apply(vrpg);
                } else {
                    node.apply(vrpg);
                }

                if (vrpg.getPath().length() > 0) {
                    // The decoration goes on the name of the foreign POU variable, with the path
                    // of the whole sub reference.
                    checkIfCanAddColourReference(node.getForeignPouVar(), ((AVariableReference) node.getForeignPouVar()).getName(),
                            vrpg.getPath());
                }

            } else if (node.getField() != null && node.getField().getType() != null) {

                if (node.parent() instanceof AArrayVariableReference) {
                    AArrayVariableReference arrVarNode = (AArrayVariableReference) node.parent();
                    arrVarNode.apply(vrpg);
                } else {
                    node.apply(vrpg);
                }

                if (vrpg.getPath().length() > 0) {
                    String tokenType = tokenTypeGetter(node.getField().getType(), vrpg.getPath());
                    // A typed field gets a token type from its own type and the full path of the
                    // sub reference.
                    createAndAddNewDecoratingInfo(node.getField().getName(), tokenType);

                }

            } else if (node.getField() != null) {
                
                TTkIdentifier fieldName = node.getField().getName();
                // An untyped field gets a DEFAULT entry added directly, skipping the DEFAULT
                // filter of createAndAddNewDecoratingInfo; since the text map keeps the first
                // entry per matcher, it then holds that key.
                DecoratingVarsInfo info = new DecoratingVarsInfo(fieldName.getText(), fieldName.getLine(), fieldName.getPos(), "DEFAULT");
                addToFancifyMap(info);
            }
        }

        // Set back after every sub reference, nested ones included, so a later reference starts
        // with the POU name in its path.
        _usePOUNameInPath = true;
    }

    /**
     * Marks constant literal operands within graphical code sections; BOOL
     * constants are handled by caseABooleanConstant.
     */
    @Override
    public void caseAConstantOperand(AConstantOperand node) {

        // Outside diagram bodies constants are neither decorated nor visited.
        if (_graphicalPOUSection && node.getConstant() != null && node.getConstant().getType() != null) {

            if (node.getConstant() instanceof ABooleanConstant) {
                // The adapter's default visits the BOOL constant, which reaches
                // caseABooleanConstant.
                super.caseAConstantOperand(node);
            } else {
                PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                // Other literals mark the whole enclosing node, by its node id, as
                // CONSTANT_LITERAL.
                createAndAddNewDecoratingInfo(idable.getNodeId(), "CONSTANT_LITERAL");

            }
        }
    }

    /**
     * Resolves the reference's declaration: a local or external declaration gives a typed token.
     * Otherwise, in an active project, only references with specific errors are marked
     * INVALID_VARIABLE; in an inactive one the DEFAULT token is passed on and no entry results.
     */
    private void checkIfCanAddColourReference(PVariableReference node, TTkIdentifier name, String path) {
        VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
        node.apply(roleVisitor);

        if (roleVisitor.getVariableDecl() != null) {

            IType varType = roleVisitor.getVariableDecl().getType();
            createFancifyInfoForVarRef(name, path, varType);
        } else if (roleVisitor.getExternalVariableDecl() != null) {

            IType varType = roleVisitor.getExternalVariableDecl().getType();
            createFancifyInfoForVarRef(name, path, varType);
            
        } else if (PlatformLogicPlugin.getProjectManager().getPasProject(_project).isActive()) {

        	if (node instanceof AParamVariableReference) {
        		// A formal parameter that the called block does not declare, as input or as
        		// output, is marked invalid.
        		if (Utilities.hasErrorOfType(node, ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL)
        				|| Utilities.hasErrorOfType(node, ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL)) {
                    createAndAddNewDecoratingInfo(name, "INVALID_VARIABLE");
        		}
        	} 
        	else if (node.parent() instanceof ASubVariableReference
                        && ((ASubVariableReference) node.parent()).getForeignPouVar() != null
                        && ((ASubVariableReference) node.parent()).getForeignPouVar() == node) {
            	// For the foreign variable of a sub reference, the name is marked invalid only
            	// when the instance variable resolved, the foreign variable is not external, and
            	// either part has an undefined-variable error.
            	if (((ASubVariableReference) node.parent()).getVariableReference().getVariable() != null
                            && ((ASubVariableReference) node.parent()).getForeignPouVar().getExternalVariable() == null
                            && (hasQuickFixFError(((ASubVariableReference) node.parent()).getVariableReference())
                                    || hasQuickFixFError(((ASubVariableReference) node.parent()).getForeignPouVar()))) {
                        createAndAddNewDecoratingInfo(name, "INVALID_VARIABLE");
            		}
                } else if (hasQuickFixFError(node)) {
                		createAndAddNewDecoratingInfo(name, "INVALID_VARIABLE");
            }
        } else {
            String tokenType = "DEFAULT";
            createAndAddNewDecoratingInfo(name, tokenType);
        }

    }

    /**
     * True when the node carries any of the four not-defined error codes.
     */
    private boolean hasQuickFixFError(PVariableReference node) {
        ArrayList<ErrorCodes> codes = new ArrayList<ErrorCodes>(4);
        codes.add(ErrorCodes.VAR_NOT_DEFINED);
        codes.add(ErrorCodes.VAR_NOT_DEFINED_FB);
        codes.add(ErrorCodes.VAR_NOT_DEFINED_FB_LD);
        codes.add(ErrorCodes.VAR_NOT_DEFINED_FB_STL);
        return Utilities.hasErrorOfType(node, codes);
    }

    private void createFancifyInfoForVarRef(TTkIdentifier name, String path, IType varType) {
        
        String tokenType = tokenTypeGetter(varType, path);
        createAndAddNewDecoratingInfo(name, tokenType);
    }

    /**
     * DEFAULT entries are dropped. In ladder bodies the entry is keyed by the name and the
     * enclosing node's id; in SFC bodies it also gets the name's line and position; in text it is
     * the name with its line and position.
     */
    private void createAndAddNewDecoratingInfo(TTkIdentifier name, String tokenType) {
        if (tokenType != "DEFAULT") {
            DecoratingVarsInfo info = null;
            if (_graphicalPOUSection && !_isSfcSection) {
                PIdable idable = Utilities.ReverseUpToPIdableLDNode(name);
                info = new DecoratingVarsInfo(name.getText(), idable.getNodeId().getText(), tokenType);
            } else if (_graphicalPOUSection && _isSfcSection) {
            	PIdable idable = Utilities.ReverseUpToPIdableLDNode(name);
            	info = new DecoratingVarsInfo(name.getText(), idable.getNodeId().getText(), tokenType, name.getLine(), name.getPos());
            }  else {
                info = new DecoratingVarsInfo(name.getText(), name.getLine(), name.getPos(), tokenType);
            }

            addToFancifyMap(info);
        }
    }

    private void addToFancifyMap(DecoratingVarsInfo info) {

        // The text map is only created when the entry is not SFC, since SFC entries never reach
        // it.
        if (!_isSfcSection && _fancifyElements == null) {
            _fancifyElements = new HashMap<String, DecoratingVarsInfo>();
        }
        
        if (_isSfcSection) {
        	addToSFCFancifyElements(info);
        } else if (!_isSfcSection
        		&& !_fancifyElements.containsKey(info.getMatcher())) {
        	_fancifyElements.put(info.getMatcher(), info);
        }
    }
    
    /**
     * The list for a matcher is created on first use; an entry already in it, by equals, is not
     * added twice.
     */
    private void addToSFCFancifyElements(DecoratingVarsInfo decVerInfo) {
    	String decVerInfoMatcher = decVerInfo.getMatcher();
    	List<DecoratingVarsInfo> listOfDecoratingVarsInfo = null;
    	
    	if (_sfcFancifyElements == null) {
            _sfcFancifyElements = new HashMap<String, List<DecoratingVarsInfo>>();
        }
    	if (_sfcFancifyElements.containsKey(decVerInfoMatcher)) {
    		listOfDecoratingVarsInfo = _sfcFancifyElements.get(decVerInfoMatcher);

    		if (!listOfDecoratingVarsInfo.contains(decVerInfo)) {
    			listOfDecoratingVarsInfo.add(decVerInfo);	
    		}
    	} else {
    		listOfDecoratingVarsInfo = new ArrayList<DecoratingVarsInfo>();
    		listOfDecoratingVarsInfo.add(decVerInfo);
    	}
    	// Storing the list again is needed for a new list and harmless for an existing one.
    	_sfcFancifyElements.put(decVerInfoMatcher, listOfDecoratingVarsInfo);
    }
    

    public void caseAArrayType(AArrayType node) {
        // The token type comes from the array type itself without a path, so only type validity
        // and safety decide it.
        String tokenType = tokenTypeGetter(node, null);

        if (node != null && node.getName() != null && node.getType() != null) {
            createAndAddNewDecoratingInfo(node.getName(), tokenType);
        }

    }

    @Override
    public void caseAStructureType(AStructureType node) {
        String tokenType = tokenTypeGetter(node, null);
        // The structure name is decorated, then the adapter visits its element declarations.
        createAndAddNewDecoratingInfo(node.getName(), tokenType);
        super.caseAStructureType(node);
    }

    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        // Element declarations have no path, so their token is SAFE_VARIABLE, STANDARD_VARIABLE or
        // DEFAULT.
        String tokenType = tokenTypeGetter(node.getSimpleType(), null);
        createAndAddNewDecoratingInfo(node.getSimpleType().getName(), tokenType);
    }

    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        // Array elements are decorated only when both name and element type are present.
        if (node.getArrayType() != null && node.getArrayType().getName() != null && node.getArrayType().getType() != null) {
            String tokenType = tokenTypeGetter(node.getArrayType(), null);
            createAndAddNewDecoratingInfo(node.getArrayType().getName(), tokenType);
        }

    }

    /**
     * Empty overrides stop the adapter from visiting these nodes and their children.
     */
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {

    }

    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        // The user type's inner type decides validity and safety for the element name.
        if (node.getUserType() != null && node.getUserType().getType() != null) {
            IType innerType = node.getUserType().getType();
            String tokenType = tokenTypeGetter(innerType, null);
            createAndAddNewDecoratingInfo(node.getUserType().getName(), tokenType);
        }
    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {

    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseASimpleTypeDecl(ASimpleTypeDecl node) {

    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseAUserType(AUserType node) {

    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseAStringType(AStringType node) {

    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseAEnumeratedType(AEnumeratedType node) {

    }

    /**
     * Left empty so nothing inside is visited.
     */
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {

    }

    private DecorationStyle deriveDecorationStyle(String path) { 
    	DecorationStyle decStyle = DecorationStyle.UNDEFINED;
    		
        // Each style is used only when its workbench preference is on; a match against a style
        // whose preference is off does not count.
        if (PlatformUI.getPreferenceStore().getBoolean("showApplicationParameters") && doesVariableHaveApplicationParameter(path)) {
        	decStyle = DecorationStyle.APPLICATION_PARAMETERS;
        } else if (PlatformUI.getPreferenceStore().getBoolean("showVarConnections") && doesVariableHaveDiagnostic(path)) {
        	decStyle = DecorationStyle.DIAGNOSTICS;
        } 
        
        return decStyle;
    }
    
    /**
     * Derives the token type for a variable of the given type. Falls back to
     * "DEFAULT" when the type is not valid or the project is not active.
     */
    private String tokenTypeGetter(IType type, String path) {
		// Results: an invalid type, null type or inactive project gives DEFAULT. Otherwise the
		// style from the path and HALNavigation.isTypeSafe pick one of six tokens. Example: a
		// valid non-safe type whose path matches a parameter while "showApplicationParameters" is
		// on gives AP_STANDARD_VARIABLE_TOKEN; with a null path it gives STANDARD_VARIABLE.
		DecorationStyle decorationStyle = DecorationStyle.UNDEFINED;
    	String tokenType = "DEFAULT";
    	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
    	
        if (type != null && typeIsValid(type) && pasProject.isActive()) {
        	
        	if (path != null) {
	        	decorationStyle = deriveDecorationStyle(path);
        	}
        
        	boolean isTypeSafe = HALNavigation.isTypeSafe(_project, type);
        	
	        switch(decorationStyle) {
	        	case APPLICATION_PARAMETERS:
	        		tokenType = isTypeSafe ? "AP_SAFE_VARIABLE_TOKEN" : "AP_STANDARD_VARIABLE_TOKEN";
	        		break;
	        	case DIAGNOSTICS:
	        		tokenType = isTypeSafe ? "DIAG_SAFE_VARIABLE" : "DIAG_STANDARD_VARIABLE";
	        		break;
	        	case UNDEFINED:
	        		tokenType = isTypeSafe ? "SAFE_VARIABLE" : "STANDARD_VARIABLE";	
	        }
        } 
        
        return tokenType;
    }

    private boolean typeIsValid(IType type) {

        // The resolver is shared across calls, so it is reset before each recognition; a type
        // counts as valid only when it resolves to an elementary type.
        _udr.resetValues();
        type.recogniseType(_udr);

        if (_udr.getElementaryType() != null) {
            return true;
        }

        return false;
    }

    /**
     * Collects the links of the variables of the POU that have diagnostics
     * connected to them.
     * 
     * @return the links, or null if there are none
     */
    private ArrayList<Link> collectDiagnosticsForPOU(POU pou) {

        // Returns null for a null POU or when the service finds no links; otherwise a copy of the
        // links in a new list.
        if (pou != null) {
            IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin
                    .getPASService(IDiagnosticDataService.class.getName());

            Collection<Link> diagInterfaces = service.collectVaribalesWithDiagnosticsForPOU(pou);

            if (diagInterfaces != null && diagInterfaces.size() > 0) {

                ArrayList<Link> diagVarsList = new ArrayList<Link>();

                for (Link link : diagInterfaces) {
                    diagVarsList.add(link);
                }

                return diagVarsList;
            }
        }

        return null;
    }

    /*
     * Matches the variable path, used as a case insensitive regular
     * expression, against the instance paths of the collected diagnostic
     * links. Returns true as soon as one matches.
     */
    private boolean doesVariableHaveDiagnostic(String path) {

        if (_pouDiagMap != null) {

            for (ArrayList<Link> pouItemWithDiagList : _pouDiagMap.values()) {

                for (Link pouItemWithDiagLink : pouItemWithDiagList) {

                    // Each link is turned into its instance-path display form and normalised:
                    // "Main.arr[2]" becomes "Main.arr.2" and "a[1,2]" becomes "a.1.2".
                    LinkResolverService service = LinkResolverService.getInstance();

                    String diagInterface = service.getDisplayableFormat(
                    		PlatformLogicPlugin.getProjectManager().getPasProject(_project), 
                    		ILinkResolver.DisplayFormat.INSTANCE_PATH, pouItemWithDiagLink);

                    diagInterface = diagInterface.replaceAll("\\[", DOT);
                    diagInterface = diagInterface.replaceAll("\\]", "");
                    diagInterface = diagInterface.replaceAll(COMMA, DOT);

                    // The path is compiled as a case-insensitive regular expression and must match
                    // the whole normalised string; "MAIN\.speed" matches "main.speed" but not
                    // "main.speed2".
                    Pattern pragmaPattern = Pattern.compile(path, Pattern.CASE_INSENSITIVE);
                    Matcher pragmaMatcher = pragmaPattern.matcher(diagInterface);

                    if (pragmaMatcher.matches()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    
    private boolean doesVariableHaveApplicationParameter(String path) {
        if (_apPathsOfInterest != null && !_apPathsOfInterest.isEmpty()) {
            // Each dot followed by digits becomes a dot and \d+, so any index matches, and every
            // '$' is removed. Example: "MAIN\.arr.3" becomes "MAIN\.arr.\d+".
            String patternStr = path.replaceAll("\\.\\d+", "\\.\\\\d+").replace("$", "");
            
            Pattern lenientPattern = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
            
            for (String p : _apPathsOfInterest) {
                Matcher m = lenientPattern.matcher(p);

                // The first match must begin at index 0 and end either at the end of the parameter
                // path or just before a dot. Example: "MAIN\.arr.\d+" accepts "MAIN.arr.7" and
                // "MAIN.arr.7.x" but not "MAIN.array".
                if (m.find() && m.start() == 0) {
                    if (m.end() < p.length()) {
                        char charAfterMatchEnd = p.charAt(m.end());
                        if (charAfterMatchEnd == '.') {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }

    /**
     * Only the text entries are returned, as a new list; SFC entries come from
     * getSfcFancifyInfoAsMap.
     */
    public ArrayList<DecoratingVarsInfo> getFancifyInfo() {
        Map<String, DecoratingVarsInfo> fancyElems = (_fancifyElements == null) ? Collections.<String, DecoratingVarsInfo>emptyMap() : _fancifyElements;
        ArrayList<DecoratingVarsInfo> info = new ArrayList<DecoratingVarsInfo>(fancyElems.values());
        return info;
    }

    public Map<String, DecoratingVarsInfo> getFancifyInfoAsMap() {
        // Returns the internal map itself when it exists, so later visits change what the caller
        // holds.
        return (_fancifyElements == null) ? Collections.<String, DecoratingVarsInfo>emptyMap() : _fancifyElements;
    }
    
    public Map<String, List<DecoratingVarsInfo>> getSfcFancifyInfoAsMap() {
        // Same as getFancifyInfoAsMap, for the SFC entries.
        return (_sfcFancifyElements == null) ? Collections.<String, List<DecoratingVarsInfo>>emptyMap() : _sfcFancifyElements;
    }

    /**
     * Resets the collected state so that this visitor can be reused.
     */
    public void reset() {
        // The project, exclusion list, resolver and section flags are not touched here.
        _fancifyElements = null;
        _sfcFancifyElements = null;
        _pouDiagMap = null;
        _usePOUNameInPath = true;
        _containingPOUName = null;
        _apPathsOfInterest = null;
    }
}
