package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.ContentAssistCompletionUtils;
import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.astvisitors.NamedVariableGetter;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ContentAssistNodeFinder;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AbstractTextEditorCompletionProcessor;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationPresenter;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorReference;

public abstract class A1131TextEditorCompletionProcessor extends
        AbstractTextEditorCompletionProcessor {
	private static char CHAR_COLON = ':';

    private static char CHAR_EQUALS = '=';
    
    private static char CHAR_GT = '>'; 

    protected static String CAL = "CAL";

    protected static String CALC = "CALC";

    protected static String CALCN = "CALCN";

    private static String OPENBRACKET = "(";

    /**
     * the template completion processor
     */
    protected SSPTemplateCompletionProcessor _templateCompletionProcessor;

    private ASourceEditor _editor;

    private int _offset = 0;

    private A1131ContentAssistant _assistant;

    IEditorReference[] _editorRefs;

    private ITextViewer _viewer;

    protected static AccessHalUtility UTIL;

    private static Logger logger = null;

    private static boolean OPEN_BRACKET_ACTIVE = false;

    protected static String _LATEST_POU_ID = "";

    public static final int DEFAULT_PROPOSALS = 0;

    public static final int VARIABLE_PROPOSALS = 1;

    public static final int FUNCTION_PROPOSALS = 2;

    public static final int KEY_WORDS_PROPOSALS = 3;

    public static final int TEMPLATE_PROPOSALS = 4;

    public static final int DEFAULT_POU_VAR_PROPOSALS = 5;
    
    public static final int VAR_OUTPUT = 6;
    
    public static final int VAR_INPUT  = 7;
    
    public static final int VAR_IN_OUT = 8;
    

    private int _proposalType = DEFAULT_PROPOSALS;

    protected ArrayList<ICompletionProposal> _proposalList = new ArrayList<ICompletionProposal>();

    protected IContextInformationValidator _validator = new Validator();
    
    protected abstract ArrayList<String> getAllSectionKeywords(POU pou);

    @Override
	protected boolean isCallToFbStatement(IDocument doc, int pos) {
		return false;
	}

    /**
     * Method to check, whether the current location is in a fb params call or
     * not.
     * 
     * @param doc
     *            the document
     * @param offset
     * @param astCtlr
     *            the ast controller
     * @return the type of the called FB, or null
     */
    protected IType isInFBCall(IDocument doc, int offset, AstController astCtlr) {
        int lastOpenBracket = ContentAssistUtils.findPositionForLastChar(doc,
                offset, '(');
        int lastClosedBracket = ContentAssistUtils.findPositionForLastChar(doc,
                offset, ')');
        // Inside a call when an open bracket exists and either no closing bracket follows it or
        // the cursor sits right on the last closing bracket.
        if ((lastOpenBracket != -1)
                && ((lastClosedBracket <= lastOpenBracket) || (offset == lastClosedBracket))) {
            IType fbType = getFBName(doc, lastOpenBracket, astCtlr);
            if (fbType != null) {
                return fbType;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * the get logger method
     * 
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin
                    .getLogger(A1131TextEditorCompletionProcessor.class);
        }
        return logger;
    }

    /**
     * the constructor
     * 
     * @param ed
     *            editor window
     * @param assistant
     */
    public A1131TextEditorCompletionProcessor(ASourceEditor ed,
            A1131ContentAssistant assistant) {
        super();
        _editor = ed;
        _assistant = assistant;
        UTIL = AccessHalUtility.getInstance();
    }

    /**
     * The source editor of this instance of the content assist processor.
     * 
     * @return the source editor or null
     */
    protected ASourceEditor getEditor() {
        return _editor;
    }

    public ITextViewer getCurrentViewer() {
        return _viewer;
    }

    /**
     * Method computes different completion proposals (e.g. for FB call with
     * parameters or variable names separated by stop)
     * 
     * @param doc
     *            the document
     * @param offset
     *            the offset
     * @param astCtlr
     *            the ast Controller
     * @return the content assist proposals
     */
    protected ICompletionProposal[] computeDotCompletionProposals(
            IDocument doc, int offset, int prevNonWordCharOffset,
            AstController astCtlr) {
        ArrayList<Object> proposals = new ArrayList<Object>();
        String incompleteStr = "";

        try {
            int continousStringStart = ContentAssistUtils
                    .findContinousDottedStringStart(doc, prevNonWordCharOffset);
            int continousWordLength = offset - continousStringStart;
            String continousString = doc.get(continousStringStart,
                    continousWordLength);
            // Spaces are removed so that "a . b" is treated as "a.b". The text after the last dot
            // is the partial member name being typed.
            continousString = continousString.replaceAll(" ", "").trim();
            incompleteStr = continousString.substring(continousString.lastIndexOf(".",
                    continousString.length()) + 1);
            
            if ((getProposalType() == DEFAULT_PROPOSALS)
                    || (getProposalType() == VARIABLE_PROPOSALS)|| (getProposalType() == VAR_OUTPUT)
                    || (getProposalType() == VAR_INPUT) || (getProposalType() == VAR_IN_OUT)) {
                PElem containingPOU = AccessHalUtility.getInstance().getCorrrectAstNode(getPou());
                IITNode itroot = astCtlr.getDegeneratedInstanceTreeProxy().getITFor(
                        containingPOU, true);
                // Array indices become path segments, for example "arr[2].x" becomes "arr.2.x",
                // matching the instance-tree path format.
                continousString = continousString.replaceAll("\\[", ".");
                continousString = continousString.replaceAll("\\]", "");
                // The path excludes the last, incomplete segment and is rooted at the POU name,
                // for example "Main.arr.2" for "arr[2].x" typed in Main.
                String nodePath = getPou().getName() + "."
                        + continousString.substring(0, continousString.lastIndexOf("."));

                IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                        .getPasProject(getPou());
                ContentAssistNodeFinder nodeFinder = new ContentAssistNodeFinder(
                        pasProject.getEclipseProject(), nodePath);
                itroot.apply(nodeFinder);
                IITNode instanceTreeNode = nodeFinder.getFoundNode();

                if (instanceTreeNode != null && instanceTreeNode.getChildren() != null) {
                	IType type = getInstanceNodeType(instanceTreeNode);                	
                	if (instanceTreeNode instanceof ITArrayNode) {
                		proposals.addAll(getChildProposals(instanceTreeNode));
                	} else if (type instanceof AStructureType) {
                		if (!isChildNodeIndexed(instanceTreeNode)){
                			proposals.addAll(getStructProposals(instanceTreeNode, nodeFinder.isPartOfR2LibrartElement()));
                		}                		
                    } else {
                    	proposals.addAll(getInterfaceVariablesForFunctionBlock(instanceTreeNode, getProposalType()));
                    }
                }
            }

        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }

        // The replacement starts where the partial member name begins, right after the dot.
        int positionFromDot = offset - incompleteStr.length();
        filterProposalsForMatchingWords(proposals, incompleteStr,
                positionFromDot, incompleteStr.length());

        // The results come from _proposalList, which the filter call filled, not from the local
        // proposals list.
        ICompletionProposal[] proposalArray = _proposalList
                .toArray(new ICompletionProposal[_proposalList.size()]);
        Arrays.sort(proposalArray, new AlphabetComparator());

        return proposalArray;
    }

    /**
     * It concatenates:
     * <ul>
     * <li>local variable names</li>
     * <li>global variable names</li>
     * <li>key words</li>
     * <li>name of POUs</li>
     * <li>=> template</li>
     * </ul>
     * 
     * @param doc
     *            the document
     * @param offset
     *            the position where AutoActivation takes place
     * @return array of ICompletionProposals
     */
    protected ICompletionProposal[] computeNormalTypingCompletionProposals(
            IDocument doc, int offset, AstController astCtrl) {
        ArrayList<Object> proposals = new ArrayList<Object>();

        IType fbType = isInFBCall(doc, offset, astCtrl);
        AFunctionVarSection func = isInFunctionCall(doc, offset, astCtrl);

        boolean isInFBCall = fbType != null;
        boolean isInFunctionCall = func != null;

        if ((isInFBCall == false) && (isInFunctionCall == false)) {
            // no function or FB call, default behavior:
            // proposals are local and global variables,
            // FBs and functions, keywords and templates
            if ((getProposalType() == DEFAULT_PROPOSALS)
                    || (getProposalType() == VARIABLE_PROPOSALS)) {
                proposals.addAll(getAllVariables(getPou(),astCtrl));
            }
            // Assumes the editor POU is a Program. Function names are not proposed inside a
            // FUNCTION POU.
            String pouType = ((Program) getPou()).getType().getName();
            if (((getProposalType() == DEFAULT_PROPOSALS) || (getProposalType() == FUNCTION_PROPOSALS))
                    && !pouType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getLiteral())) {
            	IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                        .getPasProject(getPou());
                proposals.addAll(getPOUNames(ProgramType.FUNCTION_LITERAL, astCtrl,pasProject));
            }
            if ((getProposalType() == DEFAULT_PROPOSALS)
                    || (getProposalType() == KEY_WORDS_PROPOSALS)) {
                proposals.addAll(getAllSectionKeywords(getPou()));
            }
        } else {
            try {
    			// Converts the offset into a 1-based line and column for GetNodeByPosition. For
    			// example, offset 25 on a line starting at 20 gives column 6.
    			int line = doc.getLineOfOffset(offset) + 1;
    			int pos = (offset - doc.getLineOffset(line - 1)) + 1;
    			GetNodeByPosition posgetter = new GetNodeByPosition(line, pos);
    			PElem containingPOU = astCtrl.getElemById(getPou().getId());
    			containingPOU.apply(posgetter);

                HashMap<String, TextNode> matchedCall = posgetter.getMatchingCall();

                ContentAssistUtils.AssistPosition position = ContentAssistUtils
                        .getPositionInRelationToParameter(doc, offset - 1);

                if (position != null) {
                    TextNode calledPOU = fbType != null ? fbType.getNode() : func;
                    
                    if (position == ContentAssistUtils.AssistPosition.LEFTPARAM) {
                        proposals
                                .addAll(getProposalForLeftHandSide(astCtrl, calledPOU, matchedCall));
                    } else {
                        proposals.addAll(getProposalForRightHandSide(doc,
                                position, astCtrl, calledPOU, offset,
                                containingPOU));
                    }
                }
            } catch (BadLocationException e) {
                ExceptionLogger.logException(e);
                getLogger().error(e, e.fillInStackTrace());
            }
        }

        int startOfWord = ContentAssistUtils.findWordStart(doc, offset);
        int wordLength = offset - startOfWord;

        String documentWord = ContentAssistUtils.getCurrentWord(doc, startOfWord, wordLength);
        filterProposalsForMatchingWords(proposals, documentWord, startOfWord,
                wordLength);

        ICompletionProposal[] proposalArray = _proposalList
                .toArray(new ICompletionProposal[_proposalList.size()]);
        Arrays.sort(proposalArray, new AlphabetComparator());

        // Inside a call, or right after CAL/CALC/CALCN, templates are not added.
        if (isInFBCall || isInFunctionCall || isStartOfFBCall(doc, offset)) {
            return proposalArray;
        } else {
            ICompletionProposal[] templateProposals = _templateCompletionProcessor
                    .computeCompletionProposals(getCurrentViewer(), offset);
            if ((getProposalType() == DEFAULT_PROPOSALS)
                    || (getProposalType() == TEMPLATE_PROPOSALS)) {
                proposalArray = ContentAssistUtils.arrayConcat(
                        templateProposals, proposalArray);
            }

            return proposalArray;
        }
    }

    /**
     * Returns the proposal for a input param on the Right Hand Side Requires
     * the input type to be the same as the left hand side param type
     * 
     * @param doc
     *            the document
     * @param position
     *            the assist position
     * @param astCtrl
     *            the ast controller
     * @param calledPOU
     *            the ast node we are calling
     * @param offset 
     * @param containingPOU
     *            the containing POU
     * @return Proposals for Right Hand side parameters
     */
    private Collection<? extends Object> getProposalForRightHandSide(
            IDocument doc, ContentAssistUtils.AssistPosition position, AstController astCtrl,
            TextNode calledPOU, int offset, PElem containingPOU) {
        ArrayList<Object> proposals = new ArrayList<Object>();
        // for comparison purposes, find the left hand side type
        String paramName = ContentAssistUtils.getLHSName(doc, offset);

        if (paramName != null) {
            //get the left hand side param    
            IType typeOfInterest = null;
            // If several interface variables match the name, the last match decides the type. The
            // comparison is case-insensitive.
            for (PVariable interfaceVar : astCtrl.getVariableDeclCollectorProxy()
                    .getInterfaceVarsFor(calledPOU)) {
                for (TTkIdentifier name : interfaceVar.getVarNames()) {
                    if (name.getText().equalsIgnoreCase(paramName)) {
                        typeOfInterest = interfaceVar.getType();
                    }
                }
            }

            if (typeOfInterest != null) {
                // get leaf nodes (must be Elementary type)
                IITNode itRootForPOU = astCtrl.getDegeneratedInstanceTreeProxy().getITFor(
                        containingPOU, false);
                if (position == ContentAssistUtils.AssistPosition.RIGHTINPUT) {
                    // If input, only check for output vars in current pou
                    ArrayList<VarContextGetter.VariableContext> vcontexts = new ArrayList<VarContextGetter.VariableContext>();
                    vcontexts.add(VarContextGetter.VariableContext.OUTPUT_VAR);
                    TreeMap<String, IITNode> leafNodes = ContentAssistCompletionUtils
                            .getLeafNodes(itRootForPOU, vcontexts, null);
                    Map<String, String> comps = ContentAssistCompletionUtils
                            .getCompatibleCompletions(astCtrl, leafNodes,
                                    typeOfInterest, true);

                    for (String completion : comps.keySet()) {
                        proposals.add(completion);
                    }

                    // hardcode TRUE, FALSE for boolean
                    if (TypeRoleChecker.getInstance().isBool(typeOfInterest)) {
                        proposals.add("FALSE");
                        proposals.add("TRUE");
                    }

                } else {
                    // If output, check input vars plus output, in-out, temp,
                    // local, external and function return vars in current pou
                    ArrayList<VarContextGetter.VariableContext> vcontexts = new ArrayList<VarContextGetter.VariableContext>();
                    vcontexts.add(VarContextGetter.VariableContext.INPUT_VAR);

                    ArrayList<VarContextGetter.VariableContext> lcontexts = new ArrayList<VarContextGetter.VariableContext>();
                    lcontexts.add(VarContextGetter.VariableContext.OUTPUT_VAR);
                    lcontexts.add(VarContextGetter.VariableContext.IN_OUT_VAR);
                    lcontexts.add(VarContextGetter.VariableContext.TEMP_VAR);
                    lcontexts.add(VarContextGetter.VariableContext.LOCAL_VAR);
                    lcontexts.add(VarContextGetter.VariableContext.EXTERNAL_VAR);
                    lcontexts.add(VarContextGetter.VariableContext.FUNC_RET_VAR);

                    TreeMap<String, IITNode> leafNodes = ContentAssistCompletionUtils
                            .getLeafNodes(itRootForPOU, vcontexts, lcontexts);

                    Map<String, String> comps = ContentAssistCompletionUtils
                            .getCompatibleCompletions(astCtrl, leafNodes,
                                    typeOfInterest, false);

                    for (String completion : comps.keySet()) {
                        proposals.add(completion);
                    }

                }
            }
        }
        return proposals;
    }

    /**
     * Returns the acceptable list of parameters in a FB call. We must return
     * only unused param names
     * 
     * @param astCtrl
     *            the ast controller
     * @param calledPOU
     *            the ast node we are calling
     * @param matchedCall
     *            the info of params already used in the FB call
     * @return acceptable list of params not used
     */
    private Collection<? extends Object> getProposalForLeftHandSide(
            AstController astCtrl, TextNode calledPOU,
            HashMap<String, TextNode> matchedCall) {
        ArrayList<Object> proposals = new ArrayList<Object>();
        // Get list of params name already used
        ArrayList<AParamVariableReference> formalParams = new ArrayList<AParamVariableReference>(
                0);
        // The first matched call node supplies the formal parameters already written; those names
        // are excluded from the proposals.
        if (matchedCall != null) {
            FormalParameterCollector paramCollector = new FormalParameterCollector(
                    astCtrl);
            matchedCall.values().iterator().next().apply(paramCollector);
            formalParams = paramCollector.getFormalParamsInOrder();
        }

        boolean matched = false;

        for (PVariable interfaceVar : astCtrl.getVariableDeclCollectorProxy()
                .getInterfaceVarsFor(calledPOU)) {
            for (TTkIdentifier name : interfaceVar.getVarNames()) {
                matched = false;

                outer: for (AParamVariableReference pVarRef : formalParams) {
                    if (pVarRef.getName().getText()
                            .equalsIgnoreCase(name.getText())) {
                        matched = true;
                        break outer;
                    }
                }
                if (!matched) {
                    // get the name of the POU we are calling so a variable
                    // with the same name can be filtered out
                    PouNameGetter namegetter = new PouNameGetter();
                    calledPOU.apply(namegetter);
                    // A parameter named like the called POU itself is not proposed. Proposals are
                    // also skipped when the POU name cannot be found.
                    if (namegetter.getName() != null
                            && !name.getText().equalsIgnoreCase(
                                    namegetter.getName())) {
                        proposals.add(name.getText());

                        VarContextGetter vcg = new VarContextGetter();
                        interfaceVar.parent().apply(vcg);
                        // Output parameters are offered with "=>" and all others with ":=",
                        // besides the bare name.
                        if (vcg.getVariableContext() == VarContextGetter.VariableContext.OUTPUT_VAR) {
                            proposals.add(name.getText() + " " + CHAR_EQUALS
                                    + CHAR_GT + " ");
                        } else {
                            proposals.add(name.getText() + " " + CHAR_COLON
                                    + CHAR_EQUALS + " ");
                        }

                    }
                }
            }
        }
        return proposals;
    }

    public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
            int offset) {

        ICompletionProposal[] completionProposals = new ICompletionProposal[0];

        _assistant.setEmptyMessage(ResourceMessages.ContentAssist_No_Proposals);
        // Repeated activation at the same offset while the assistant is cycling advances the
        // proposal type. Any other activation resets to DEFAULT_PROPOSALS.
        if (_assistant.isCycling() && offset == _offset) {
            cycleProposals();
        } else {
            _proposalType = DEFAULT_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Variable_Proposals);
        }

        _viewer = viewer;

        // save offset to be able to detect content assist cycling
        _offset = offset;

        try {
            // _proposalList collects the results of every filter pass for this request, so stale
            // entries must be dropped first.
            _proposalList.clear();
            IDocument doc = _viewer.getDocument();
            int lineNumber = doc.getLineOfOffset(offset);

            if (!SSPValidDocumentPart.isCommentForContentAssist(doc, offset,
                    lineNumber)) {
                SSPValidDocumentPart docPart = new SSPValidDocumentPart();
                if (!docPart.isInString(doc, lineNumber)) {
                    Point selection = _viewer.getSelectedRange();
                    Position rememberedSelection = new Position(selection.x,
                            selection.y);

                    // no proposals if the selection is in a pragma
                    if (!docPart.isPragma(doc, rememberedSelection.getOffset())) {
                        int prevNonWordCharOffset = ContentAssistUtils
                                .getWordStartOffset(doc, offset);
                        AstController astCtlr = AstControllerFactory
                                .getInstance().getAstController(
                                        getPou().getProject());

                        int docLength = doc.getLength();
                        // Offset 0 or an offset at the end of the document has no usable preceding
                        // character, so plain typing completion is used instead.
                        if (prevNonWordCharOffset > 0
                                && prevNonWordCharOffset < docLength) {
                            char charBeforeWord = doc
                                    .getChar(prevNonWordCharOffset);

                            switch (charBeforeWord) {
                            case '.':
                                completionProposals = computeDotCompletionProposals(
                                        doc, offset, prevNonWordCharOffset,
                                        astCtlr);
                                break;
                            case '(':
                                // We are ignoring the (* comment *) case
                                if (doc.getChar(prevNonWordCharOffset + 1) != '*') {
                                    // Static flag shared by all instances. A following ')'
                                    // activation consumes it and yields no proposals.
                                    OPEN_BRACKET_ACTIVE = true;
                                    completionProposals = computeOpenBracketCompletionProposals(
                                            doc, offset, astClr(astCtlr));
                                }
                                break;
                            case ')':
                                // a closing bracket right after an open bracket
                                // proposal yields no proposals
                                if (OPEN_BRACKET_ACTIVE) {
                                    OPEN_BRACKET_ACTIVE = false;
                                    break;
                                }
                            default:
                                completionProposals = computeNormalTypingCompletionProposals(
                                        doc, offset, astCtlr);
                                break;

                            }
                        } else {
                            completionProposals = computeNormalTypingCompletionProposals(
                                    doc, offset, astCtlr);
                        }
                    }
                }
            }
        } catch (Exception e) { // just to be safe to not show
            // exception dialog
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }

        return completionProposals;
    }

    private static AstController astClr(AstController astCtlr) {
        return astCtlr;
    }

    /**
     * Adds the variable names of a PVariable to the given list, skipping
     * names already in it
     * 
     * @param allVariablesInString
     * @param var
     */
    private void flatenVarNamesAndAddToList(
            ArrayList<String> allVariablesInString, PVariable var) {
        for (TTkIdentifier strValue : var.getVarNames()) {
            if (!allVariablesInString.contains(strValue.getText())) {
                allVariablesInString.add(strValue.getText());
            }
        }
    }

    /**
     * Collects the interface vars for the current function block call to offer
     * content assist on: filters out local, temp vars, etc. If
     * isDefaultProposalType, collect all interface vars, Else collect only
     * the output, input or in-out vars according to the proposal type
     * 
     * @param iitNode
     * @param proposalType
     */
    private ArrayList<String> getInterfaceVariablesForFunctionBlock(
            IITNode iitNode, int proposalType) {
        ArrayList<String> allVariablesInString = new ArrayList<String>();
        if (iitNode != null) {
            VarContextGetter vcg = new VarContextGetter();

            for (IITNode node : iitNode.getChildren()) {
                if (node.getASTNode() instanceof PVariable) {
                    if (proposalType == DEFAULT_PROPOSALS) {
                        if (vcg.isInterfaceVariableFB((PVariable) node
                                .getASTNode())
                                && !vcg.isLocatedVariable(node.getASTNode())) {
                            flatenVarNamesAndAddToList(allVariablesInString,
                                    (PVariable) node.getASTNode());
                            // Switching to DEFAULT_POU_VAR_PROPOSALS makes the next cycling step
                            // walk through the output, input and in-out variable lists.
                            _proposalType = DEFAULT_POU_VAR_PROPOSALS;
                            _assistant
                                    .setStatusMessage(ResourceMessages.Var_Output_Proposals);
                        }
                    } else {
                    	// The variable context is read from the declaring section, the parent of
                    	// the variable node, and the same getter instance is reused for each
                    	// child.
                    	node.getASTNode().parent().apply(vcg);
                        if (proposalType == VAR_OUTPUT && vcg.getVariableContext().equals(VarContextGetter.VariableContext.OUTPUT_VAR)) {
                        	 flatenVarNamesAndAddToList(allVariablesInString,
                        			 (PVariable) node.getASTNode());
                        }
                        if (proposalType == VAR_INPUT && vcg.getVariableContext().equals(VarContextGetter.VariableContext.INPUT_VAR)) {
                        	 flatenVarNamesAndAddToList(allVariablesInString,
                        			 (PVariable) node.getASTNode());
                        }
                        if (proposalType == VAR_IN_OUT && vcg.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
                        	 flatenVarNamesAndAddToList(allVariablesInString,
                                     (PVariable) node.getASTNode());
                        }
                    }
                }
            }
        }
        return allVariablesInString;
    }

    /**
     * Method allows derived classes from the A1131EditorCompletionProcessor to
     * handle additional content assist proposals
     * 
     * @param doc
     *            the document
     * @param offset
     *            the position where AutoActivation takes place
     * @param astCtlr
     *            the ast controller
     * @return the list of additional proposals
     */
    protected ICompletionProposal[] computeOpenBracketCompletionProposals(
            IDocument doc, int offset, AstController astCtlr) {
        // Do nothing

        return new ICompletionProposal[0];
    }
    
    /**
     * Method returns a list of proposals that match to the word at the current
     * position
     * 
     * @param doc
     *            the document
     * @param offset
     *            the position where AutoActivation takes place
     * @param proposals
     *            the list of proposals
     */
    protected void varSectionProposalMatcher(IDocument doc, int offset,
            ArrayList<Object> proposals) {
        int startOfWord = ContentAssistUtils.findWordStart(doc, offset);
        int wordLength = offset - startOfWord;
        String documentWord = ContentAssistUtils.getCurrentWord(doc,
                startOfWord, wordLength);

        if (documentWord.length() > 0) {
            filterProposalsForMatchingWords(proposals, documentWord,
                    startOfWord, wordLength);
        }

        // Fallback when the word match finds nothing: match from the last space, and finally offer
        // everything at the cursor with nothing replaced.
        if (_proposalList.isEmpty()) {
            startOfWord = ContentAssistUtils.getLastSpaceOffset(doc, offset);
            wordLength = offset - startOfWord;
            documentWord = ContentAssistUtils.getCurrentWord(doc, startOfWord,
                    wordLength);
            filterProposalsForMatchingWords(proposals, documentWord,
                    startOfWord, wordLength);
            if (_proposalList.isEmpty()) {
                filterProposalsForMatchingWords(proposals, "", offset, 0);
            }
        }
    }

    /**
     * Method takes ArrayList of Objects called allProposals, iterates over this
     * ArrayList and checks for a String based starting match with the
     * documentWord. It then adds the matched Objects to the class variable
     * proposalList
     * 
     * @param allProposals
     *            the ArrayList
     * @param documentWord
     *            the word to check against
     * @param replaceOffset
     *            the location to replace the completion
     * @param wordLength
     *            the length of the word
     */
    protected void filterProposalsForMatchingWords(
            ArrayList<Object> allProposals, String documentWord,
            int replaceOffset, int wordLength) {
        //In case there is a comma , in the last index of the doc word, just add all proposals no need
        //To check for matches
    	
    	int replacmentStrLength = 0;
    	
        // A trailing comma means a new parameter is starting, so every String proposal is offered,
        // inserted at the cursor without replacing any text.
        if (documentWord.length() > 0
                && documentWord.charAt(documentWord.length() - 1) == ',') {
            for (int i = 0; i < allProposals.size(); i++) {
                if (allProposals.get(i) instanceof String) {
                    String str = (String) allProposals.get(i);
                    _proposalList.add(new CompletionProposal(str, replaceOffset
                            + wordLength, 0, str.length()));
                }
            }
            return;
        }
        int commaIdx = documentWord.lastIndexOf(',');
        // Get the string after ','
        String latestParamText = documentWord;
        if (commaIdx != -1) {
            latestParamText = documentWord.substring(commaIdx + 1, documentWord.length());
            replacmentStrLength = latestParamText.length();
        }

        for (int i = 0; i < allProposals.size(); i++) {
            // Only String entries are turned into proposals; other objects in the list are
            // silently dropped.
            if (allProposals.get(i) instanceof String) {
                String str = (String) allProposals.get(i);
                if (str.toLowerCase().startsWith(latestParamText.toLowerCase())) {
                	int trueStart = 0;
                    if (commaIdx != -1) {
                        // replace only the text after the last comma
                        trueStart = documentWord.length() - (commaIdx + 1);
                        // Moves the insertion point past the comma. With replaceOffset 10,
                        // wordLength 4 and trueStart 2 it becomes 12, and the 2 characters "bc"
                        // are replaced.
                        int trueInsertionPoint = replaceOffset + (wordLength-trueStart);
                        _proposalList.add(new CompletionProposal(str, trueInsertionPoint,
                                replacmentStrLength, str.length()));
                    } else {
                        _proposalList.add(new CompletionProposal(str, replaceOffset,
                                wordLength, str.length()));
                    }

                }
            }
        }
    }

    public IContextInformation[] computeContextInformation(ITextViewer viewer,
            int documentOffset) {
        return new IContextInformation[] { new ContextInformation("" // context
                                                                     // information
                                                                     // display
                                                                     // string
                , "")
        };
    }

    public char[] getCompletionProposalAutoActivationCharacters() {
        // These characters trigger auto activation: '.' for members, '(' for call parameters and
        // ',' for the next parameter.
        char[] chars = new char[3];

        // dot character is needed for variable name or template parameter
        // completion
        chars[0] = '.';

        // opening parenthesis is needed to display knowledge of template
        // parameters
        chars[1] = '(';

        // comma is also needed after a param has been entered
        chars[2] = ',';

        return chars;
    }

    /**
     * This method returns a set with all variable names.
     * 
     * @param pou
     *            to identify the pou for which the variable names have to be
     *            returned
     * @param astCtrl
     *            astController
     * @return set with all variable names
     */
    private Set<String> getAllVariables(POU pou,AstController astCtrl) {
    	PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
        // Create a list with all variable names
        Set<String> list = new HashSet<String>();
        // Collect all local variable names
        if(astCtrl.getVariableDeclCollectorProxy().getLocalsFor(elem)!=null){
	        for (ArrayList<PVariable> vars : astCtrl.getVariableDeclCollectorProxy()
	                .getLocalsFor(elem).values()) {
	            for (PVariable var : vars) {
	                LinkedList<TTkIdentifier> varNames = var.getVarNames();
	                for (TTkIdentifier varname : varNames) {
	                    list.add(varname.getText());
	                }
	            }
	        }
        }
        // Collect all global variable names
        if(astCtrl.getVariableDeclCollectorProxy().getExternalsFor(elem)!=null){
	        for (ArrayList<PExternalVariable> evars : astCtrl.getVariableDeclCollectorProxy()
	                .getExternalsFor(elem).values()) {
	            for (PExternalVariable var : evars) {
	                list.add(var.getName().getText());
	            }
	        }
        }
        return list;
    }

    /**
     * This method returns a set with names of all POUs of a given
     * type. It visits all program nodes and collects the names of all POUs of
     * the project according to the given program type
     * 
     * @param type
     *            the program type of all POUs which are collected
     * @return set with names of all POUs of a given type
     */
    protected Set<String> getPOUNames(ProgramType type, AstController astCtlr,IPasProject pasProject) {
        Set<String> pouNames = new HashSet<String>();
        PouGetterVisitor visitor = new PouGetterVisitor(astCtlr);
        astCtlr.apply(visitor);
        switch (type) {
        case PROGRAM_LITERAL: {
            for (AProgramPou prog : visitor.getPrograms()) {
                if (prog.getTypeName() != null) {
                    pouNames.add(prog.getTypeName());
                }
            }
            break;
        }
        case FUNCTION_BLOCK_LITERAL: {
        	List<IType> fbs = visitor.getAllFunctionBlockPous();
            for (IType fb : fbs) {
            	AFunctionblockPou fbPou = (AFunctionblockPou) fb;
            	POU p =  ProjectNavigation.getProgramFromID(fbPou.getId(),
                        pasProject.getModel());
            	// Hidden project function blocks are left out. Library FBs are added after them
            	// without duplicates.
            	if(p!=null&&!((Program)p).isHidden()){
            		pouNames.add(fbPou.getName().getText().trim());
            	}
            }
            List<String> fbNames = astCtlr.getLibManager().getAllLibFBsForDeclaration();
            for(String fbName : fbNames){
            	if(!pouNames.contains(fbName))
            		pouNames.add(fbName);
            }
            	
            break;
        }            
        case FUNCTION_LITERAL: {
            HashMap<String, ArrayList<AFunctionVarSection>> functions = visitor.getFunctions();
            for (String function : functions.keySet()) {
                // Only the first section of each function name is used to decide visibility.
                AFunctionVarSection section = functions.get(function).get(0);
                Program p =  ProjectNavigation.getProgramFromID(section.getId(),
                        pasProject.getModel());
                if (p!=null&&!p.isHidden()) {
                	pouNames.add(section.getName().getText().trim());
                }
            }
            List<String> functionNames = astCtlr.getLibManager().getAllExternalLibraryFunctions();
            
            // Remove abstract conversion functions
            Collection<String> abstractTypeConversions = astCtlr.getLibManager().getLibElementsByCategory(Collections.singletonList(Category.ABSTRACT_TYPE_CONVERSION));
            // Abstract type-conversion and arithmetic library functions are removed from the
            // function proposals.
            functionNames.removeAll(abstractTypeConversions);
            
            // Remove arithmetic functions
            Collection<String> arithmeticFunctions = astCtlr.getLibManager().getLibElementsByCategory(Collections.singletonList(Category.ARITHMETIC));
            functionNames.removeAll(arithmeticFunctions);            
            pouNames.addAll(functionNames);
            break;
        }
        default:
            break;
        }
        return pouNames;
    }

    public char[] getContextInformationAutoActivationCharacters() {
        return null;
    }

    public String getErrorMessage() {
        return null;
    }

    public IContextInformationValidator getContextInformationValidator() {
        return _validator;
    }

    /**
     * This method returns the pou for which the pou graph is shown
     * 
     * @return POU the pou at this editor
     */
    protected POU getPou() {
        POU pou = null;
        if (getEditor().getPOU() instanceof POU) {
            pou = (POU) getEditor().getPOU();
        }
        return pou;
    }

    public ContentAssistant getAssistant() {
        return _assistant;
    }

    /**
     * Returns the current proposal type
     * 
     * @return the current proposal type
     */
    public int getProposalType() {
        return _proposalType;
    }
    

    /**
     * iterates through the available proposal lists depending on the current
     * proposal type.
     */
    private void cycleProposals() {
        // The DEFAULT..TEMPLATE cycle and the DEFAULT_POU_VAR..VAR_IN_OUT cycle both return to
        // DEFAULT_PROPOSALS. The status message set here names the next category, not the current
        // one.
        switch (_proposalType) {
        case DEFAULT_PROPOSALS:
            _proposalType = VARIABLE_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Function_Proposals);
            break;
        case VARIABLE_PROPOSALS:
            _proposalType = FUNCTION_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Key_Word_Proposals);
            break;
        case FUNCTION_PROPOSALS:
            _proposalType = KEY_WORDS_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Template_Proposals);
            break;
        case KEY_WORDS_PROPOSALS:
            _proposalType = TEMPLATE_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Default_Proposals);
            break;
        case TEMPLATE_PROPOSALS:
            _proposalType = DEFAULT_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Variable_Proposals);
            break;
        case DEFAULT_POU_VAR_PROPOSALS:
            _proposalType = VAR_OUTPUT;
            _assistant.setStatusMessage(ResourceMessages.Var_Input_Proposals);
            break;  
        case VAR_OUTPUT:
            _proposalType = VAR_INPUT;
            _assistant.setStatusMessage(ResourceMessages.Var_InOut_Proposals);
            break;
        case VAR_INPUT:
            _proposalType = VAR_IN_OUT;
            _assistant.setStatusMessage(ResourceMessages.Default_InterfaceVar_Proposals);
            break;
        case VAR_IN_OUT:
            _proposalType = DEFAULT_PROPOSALS;
            _assistant.setStatusMessage(ResourceMessages.Var_Output_Proposals);
            break;            
        default:
            break;
        }
    }
    
    private Set<String> getStructProposals(IITNode root, boolean isPartR2LibElem) {
        Set<String> elementNames = new HashSet<String>();        

    	IType type = getInstanceNodeType(root);
		if (type instanceof AStructureType) {						
	    	String typeName = type.getTypeName();
	        boolean isReadOrCertProtected = POUProtectionUtils.isPOUReadOrCertifiedProtected(typeName);
	        // Members of read- or certified-protected struct types are hidden unless the struct is
	        // part of an R2 library element.
	        if (isPartR2LibElem || !isReadOrCertProtected) {
	        	if (root.getChildren() != null) {
	        		elementNames.addAll(getChildProposals(root));
	        	}
	        }	        
		}        
        return elementNames;
    }
    
    private Set<String> getChildProposals(IITNode root) {
    	Set<String> elementNames = new HashSet<String>();
    	for (IITNode childNode : root.getChildren()) {
    		// ignore array nodes - users must use the [] syntax
    		if (!(childNode instanceof ITArrayNode)) { 
    			elementNames.add(childNode.getNodeName());
    		}        	
        }
    	return elementNames;
    }
    
    private IType getInstanceNodeType(IITNode instanceNode) {
    	ITNodeTypeGetter typeGetter = new ITNodeTypeGetter((AstController) instanceNode.getASTNode().getAstControllerFor());
    	instanceNode.getASTNode().apply(typeGetter);
    	IType type = typeGetter.getNonElementaryType();
    	return type;
    }

    private boolean isChildNodeIndexed(IITNode node) {    	
		// True if any child is an array node; a struct whose children are indexed gets no member
		// proposals after the dot.
		boolean isChildNodeIndexed = node.getChildren().stream()
				.filter(n -> n instanceof ITArrayNode).findAny().isPresent();
		return isChildNodeIndexed;				
    }

    private IType getFBName(IDocument doc, int pos, AstController astCtlr) {
        // Gets the name of the FB that calls beyond the bracket
        int newOffset = ContentAssistUtils.getClosestIdentifier(doc, pos);
        // The name before the bracket is upper-cased and a trailing "(" is stripped before the
        // variable lookup.
        String fbVarName = ContentAssistUtils.getCurrentWord(doc, newOffset + 1)
                .toUpperCase();
        // Remove trailing ( if any
        if (fbVarName.endsWith(OPENBRACKET)) {
            fbVarName = fbVarName.substring(0, fbVarName.length() - 1);
        }

        PElem pouElem = astCtlr.getElemById(getPou().getId());
        NamedVariableGetter nvg = new NamedVariableGetter();
        nvg.setNameToLookFor(pouElem, fbVarName);
        pouElem.apply(nvg);
        // A result is returned only when the variable is user-defined and its type is a function
        // block.
        if (nvg.getNamedVariable() != null
                && nvg.getNamedVariable() instanceof AUserDefinedVariable
                && ((AUserDefinedVariable) nvg.getNamedVariable()).getType() != null
                && ((AUserDefinedVariable) nvg.getNamedVariable()).getType() instanceof AFunctionblockPou) {
            return (((AUserDefinedVariable) nvg.getNamedVariable()).getType());
        }
        return null;
    }

    /**
     * Method to check, whether the given offset is in a function params call or
     * not.
     * 
     * @param doc
     *            the document
     * @param offset
     *            the offset
     * @param astCtrl
     *            the AST controller
     * @return the func var sectino, if any function available for this offset
     */
    protected AFunctionVarSection isInFunctionCall(IDocument doc, int offset, AstController astCtrl) {
        int lastOpenBracket = ContentAssistUtils.findPositionForLastChar(doc,
                offset, '(');
        int lastClosedBracket = ContentAssistUtils.findPositionForLastChar(doc,
                offset, ')');

        // Same bracket test as isInFBCall. Local function definitions are looked up by upper-cased
        // name before library functions.
        if ((lastOpenBracket != -1)
                && ((lastClosedBracket <= lastOpenBracket) || (offset == lastClosedBracket))) {
            // Check for local function
            int newOffset = ContentAssistUtils.getClosestIdentifier(doc,
                    lastOpenBracket);
            String functionName = ContentAssistUtils.getCurrentWord(doc,
                    newOffset + 1).toUpperCase();

            ArrayList<AFunctionVarSection> funcList = (ArrayList<AFunctionVarSection>) astCtrl.getFuncCollectorProxy()
                    .getAllFunctionDefinitions().get(functionName.toUpperCase());

            if (funcList != null) {
                // return the first one of the list. User must sort params order
                return funcList.get(0);
            }

            // Check for library function
            ArrayList<String> libFuncs = astCtrl.getLibManager()
                    .getAllExternalLibraryFunctions();

            for (String funcName : libFuncs) {
                if (funcName.equalsIgnoreCase(functionName)) {
                    return astCtrl.getLibManager().getFuncFromExternalLibraryByName(funcName);
                }
            }

        }

        return null;
    }

    /**
     * Checks if the doc position is the start of an FB call
     * 
     * @param doc
     *            the document
     * @param offset
     *            the offset
     * @return true, if is start of an FB call
     */
    private boolean isStartOfFBCall(IDocument doc, int offset) {
        try {
            if (offset == 0 || offset >= doc.getLength()) {
                return false;
            }

            if (Character.isWhitespace(doc.getChar(offset - 1))) {
                // Walks back over the whitespace before the cursor so getCurrentWord reads the
                // preceding word. An offset of 0 or one at or past the document length was already
                // rejected above.
                while ((offset >= 0) && (offset < doc.getLength())
                        && Character.isWhitespace(doc.getChar(offset))) {
                    offset--;
                }

                String call = ContentAssistUtils.getCurrentWord(doc, offset + 1);

				if (call.equalsIgnoreCase(CAL) || call.equalsIgnoreCase(CALC)
						|| call.equalsIgnoreCase(CALCN)) {
                    return true;
                }
            }

        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gets the user and library data types
     * 
     * @param astCtrl
     *            - the AstController
     * @return the user and library data types
     */
    protected ArrayList<Object> getAllDataTypes(AstController astCtrl) {
        ArrayList<Object> proposals = new ArrayList<Object>();

        AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrl);
        ArrayList<String> allDTsAsString = new ArrayList<String>();
        dtGetter.getNonPOUUserTypes(allDTsAsString, false);
        for (String ddt : allDTsAsString) {
            TypeDefinitions defn = ProjectNavigation.getTypeDefinitionByName(ddt);
            // User types without a visible type definition are not proposed. Library types are
            // appended unfiltered.
            if (defn != null && !defn.isHidden()) {
                proposals.add(ddt);
            }
        }
        proposals.addAll(dtGetter.getAllLibraryTypes());
        return proposals;
    }
    
    /**
     * Own implementation of context information validator
     */
    protected static class Validator implements
            IContextInformationValidator, IContextInformationPresenter {

        protected int _installOffset;

        public boolean isContextInformationValid(int offset) {
            // context information is valid if the differenc between install
            // offset and current offset is less than 5
            if (Math.abs(_installOffset - offset) < 5) {
                return true;
            }
            return false;
        }

        public void install(IContextInformation info, ITextViewer viewer,
                int offset) {
            // save current offset as install offset
            _installOffset = offset;
        }

        public boolean updatePresentation(int documentPosition,
                TextPresentation presentation) {
            return false;
        }
    }
}
