/*
 * Gathers, for one formal function call or function-block call node, the called POU and the
 * parameters written in the call, then builds the argument list a C call needs. The constructor
 * walks the call node once: call cases set the POU name, its declaration node and whether it is a
 * function, and parameter cases record each written parameter node in visit order. Query methods
 * match those nodes to the POU signature by case-insensitive name, give unwritten parameters a
 * default and order extensible arguments by the number in their name. getCompleteCallParameters
 * also sets the missed-argument flag and highest extensible index, so their getters are meaningful
 * only after it runs.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.DefaultValuesFactory;
import com.dravera.pas.hal.ccodegenerator.internal.initilaValues.ITInitialValueObject;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.POUSignatureGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Collects the details of a formal function or function block call.
 */
public class CallNodeUtility extends DepthFirstAdapter {
    private final AstController astController;
    /**
     * Stays empty when the walked node is none of the handled call kinds.
     */
    private String calledPouName = "";
    /**
     * Declaration node of the called POU
     */
    private TextNode pouNode;
    private final TextNode callNode;
    /**
     * Set true only by the formal function call and function expression cases; the IL call cases
     * set it false.
     */
    private boolean calledIsFunction = false;
    private AFunctionVarSection funcDefinition;
    /**
     * Keys are the written parameter nodes in the order the walk met them and back getParams;
     * getCompleteCallParameters takes argument text from buildParamValues, not from these values.
     */
    private final LinkedHashMap<TextNode, String> paramValues = new LinkedHashMap<>();
    private final CValueFromLiteralRecognizer literalRecognizer = new CValueFromLiteralRecognizer();
    /**
     * Shared by getParameterElemType and getParamInSignatureToValue, so each use resets it before
     * resolving a type.
     */
    private UserDefinedResolver typeResolver;
    /**
     * Set by getCompleteCallParameters when an extensible argument index is skipped; nothing
     * clears it, so it stays true across repeated calls.
     */
    private boolean missedExtArgs = false;
    /**
     * Highest extensible index seen by getCompleteCallParameters; starts at 0 and only grows.
     */
    private int numExtArguments = 0;

    /**
     * The walk runs here, after astController is set because the parameter cases render values
     * through it; once the constructor returns, the call details are fixed.
     */
    public CallNodeUtility(AstController astController, TextNode callNode) {
        this.astController = astController;
        this.callNode = callNode;
        typeResolver = new UserDefinedResolver(this.astController);
        callNode.apply(this);
    }

    public TextNode getCallNode() {
        return callNode;
    }

    public int getNumberOfExtArguments() {
        return numExtArguments;
    }

    /**
     * False until getCompleteCallParameters finds a gap in the extensible indexes.
     */
    public boolean doCallHaveMissedExtArgs() {
        return missedExtArgs;
    }

    /**
     * Iterates in the order the parameters appear in the call, as a view of the map's keys.
     */
    public Collection<TextNode> getParams() {
        return paramValues.keySet();
    }

    public String getCalledPouName() {
        return calledPouName;
    }

    public TextNode getPOU() {
        return pouNode;
    }

    public boolean isCalledPouAFunction() {
        return calledIsFunction;
    }

    public AFunctionVarSection getFuncDefinition() {
        return funcDefinition;
    }

    /** {@inheritDoc} */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
        // The called name is the first name token of the instance variable and the POU node comes
        // from that variable's type, so these IL calls are treated as function-block calls.
        calledPouName = ((TTkIdentifier) node.getFbName().getVariable().getVarNames()
                .iterator().next()).getText();
        pouNode = node.getFbName().getVariable().getType().getNode();
        calledIsFunction = false;
        super.caseACalcIlOperation(node);
    }


    /** {@inheritDoc} */
    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
        calledPouName = ((TTkIdentifier) node.getFbName().getVariable().getVarNames()
                .iterator().next()).getText();
        pouNode = node.getFbName().getVariable().getType().getNode();
        calledIsFunction = false;
        super.caseACalcnIlOperation(node);
    }

    /** {@inheritDoc} */
    @Override
    public void caseACalIlOperation(ACalIlOperation node) {
        calledPouName = ((TTkIdentifier) node.getFbName().getVariable().getVarNames()
                .iterator().next()).getText();
        pouNode = node.getFbName().getVariable().getType().getNode();
        calledIsFunction = false;
        super.caseACalIlOperation(node);
    }

    /** {@inheritDoc} */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        // For functions the function definition serves both as pouNode and funcDefinition, so
        // signature lookups read the function's own declaration.
        calledPouName = node.getFunctionRef().getFunctionName().getText();
        pouNode = node.getFunctionRef().getFunctionDefinition();
        calledIsFunction = true;
        funcDefinition = node.getFunctionRef().getFunctionDefinition();
        super.caseAFormalFuncCallIlOperation(node);
    }

    /** {@inheritDoc} */
    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        // Children are visited first; the stored text is rendered from the operand alone, while
        // buildParamValues later re-renders the whole node.
        super.caseAInputIlParam(node);
        paramValues.put(node, renderParamValue(node.getOperand()));
    }

    /** {@inheritDoc} */
    public void caseAOutputIlParam(AOutputIlParam node) {
        // Stores the first name token of the receiving variable; there is no super call, so this
        // parameter's children are not walked.
        paramValues.put(node,
            ((TTkIdentifier) node.getValue().getVariable().getVarNames()
                .iterator().next()).toString());
    }

    /**
     * Takes the type from the first argument written for the parameter when the call uses it,
     * otherwise from the signature variable with that name, then reduces it to its elementary
     * type; returns null when neither source yields a type.
     */
    public IType getParameterElemType(String paramName) {
        IType type = null;
        if (getParametersInOrder(paramName).isEmpty()) {
            TextNode pouParam = null;
            for (PVariable paramVar : getParamInSignatureToValue().keySet()) {
                if (((TTkIdentifier) paramVar.getVarNames().iterator().next())
                    .getText().equalsIgnoreCase(paramName)) {
                    pouParam = paramVar;
                    break;
                }
            }
            if (pouParam != null) {
                ITNodeTypeGetter typeVisitor = new ITNodeTypeGetter(astController);
                pouParam.apply(typeVisitor);
                type = typeVisitor.getIType();
            }
        } else {
            TextNode firstParam = getParametersInOrder(paramName).iterator().next();
            TypeGetter filter = new TypeGetter(astController);
            firstParam.apply(filter);
            type = filter.getType();
        }
        if (type == null) {
            return null;
        }
        // Clears whatever the shared resolver kept from an earlier use.
        typeResolver.resetValues();
        type.recogniseType(typeResolver);
        return typeResolver.getElementaryIType();
    }

    /**
     * Collects written parameters whose declared name matches ignoring case, then orders them by
     * the number getParamNumber reads from each name; an empty match is returned at once.
     */
    public Collection<TextNode> getParametersInOrder(String paramName) {
        ArrayList<TextNode> parameters = new ArrayList<>();
        for (TextNode node : getParams()) {
            PouParamDeclVisitor pouParamDeclVisitor = new PouParamDeclVisitor();
            node.apply(pouParamDeclVisitor);
            if (((TTkIdentifier) pouParamDeclVisitor.getPouParameterVarDecl()
                .getVarNames().iterator().next()).getText()
                .equalsIgnoreCase(paramName)) {
                parameters.add(node);
            }
        }
        if (parameters.isEmpty()) {
            return parameters;
        }
        // to ensure that the parameters are in order in case they are
        // extensible.
        boolean isSorted = false;
        // Each pass moves an element one place left when its number is below its predecessor's,
        // and isSorted is true when a pass moved anything, so passes repeat until one moves
        // nothing. Example: numbers 3,1,2 become 1,3,2, then 1,2,3, and a third pass with no move
        // ends the loop.
        do {
            isSorted = false;
            int previousInt = getParamNumber(parameters.get(0));
            for (int i = 1; i < parameters.size(); i++) {
                int currentInt = getParamNumber(parameters.get(i));
                if (previousInt > currentInt) {
                    TextNode exp = parameters.get(i);
                    parameters.remove(i);
                    parameters.add(i - 1, exp);
                    isSorted = true;
                }
                previousInt = currentInt;
            }

        } while (isSorted);

        return parameters;

    }

    /**
     * Reads the digits after the first two characters of the parameter's name, so a name IN3 gives
     * 3. Names shorter than three characters give 0, and a non-numeric tail is logged and also
     * gives 0.
     */
    public int getParamNumber(TextNode node) {
        int initialIndex = 0;
        ParamNameGetter paramNameGetter = new ParamNameGetter();
        node.apply(paramNameGetter);
        String paramName = paramNameGetter.getName();
        if (paramName.length() < 3) {
            return initialIndex;
        }
        String numberStr = paramName.substring(2);
        int result = -1;
        try {
            result = new Integer(numberStr);
        } catch (NumberFormatException nfe) {
            ExceptionLogger.logException(nfe);
            result = 0;
        }
        return result;
    }

    /**
     * True as soon as any written parameter's declared name matches paramName ignoring case.
     */
    public boolean isParameterUsedInCall(String paramName) {
        boolean inUse = false;
        for (TextNode node : getParams()) {
            PouParamDeclVisitor pouParamDeclVisitor = new PouParamDeclVisitor();
            node.apply(pouParamDeclVisitor);
            if (((TTkIdentifier) pouParamDeclVisitor.getPouParameterVarDecl()
                .getVarNames().iterator().next()).getText()
                .equalsIgnoreCase(paramName)) {
                inUse = true;
                break;
            }

        }
        return inUse;
    }

    /**
     * Walks the signature in interface order: an unwritten parameter gets its default text, a
     * non-extensible one its written value, and an extensible one, when the library reports a
     * start index for the called POU, becomes an index and value pair per written argument in
     * number order.
     */
    public Collection<String> getCompleteCallParameters() {
        ArrayList<String> parametersList = new ArrayList<>();
        Map<TextNode, String> usedParams = buildParamValues();
        Map<PVariable, String> signatureParamsToValues = getParamInSignatureToValue();
        for (PVariable var : signatureParamsToValues.keySet()) {
            Collection<TextNode> params = getParametersInOrder(((TTkIdentifier) var
                .getVarNames().iterator().next()).getText());
            if (params.isEmpty()) {
                parametersList.add(signatureParamsToValues.get(var));
            } else {
                // if the parameter is not extensible simply get it from the
                // user defined parameters
                if (var.getExtensible() == null) {
                    // Only the first written argument counts; later ones with the same name are
                    // dropped.
                    parametersList.add(usedParams.get(params.iterator().next()));
                } else { // the parameter is extensible
                         // first - get if the library is serving an extensible
                         // parameter
                    if (astController.getLibManager().getStartIndex(calledPouName) == -1) {
                        // library isn't really extensible
                        parametersList.add(usedParams.get(params.iterator().next()));
                    } else {
                        // library is extensible so we pick index and continue
                        int startIndex = astController.getLibManager().getStartIndex(
                            calledPouName);
                        // an extensible parameter before the first used one was missed
                        if (getParamNumber(params.iterator().next()) > startIndex) {
                            // Example: with start index 1, a first argument numbered 2 means
                            // argument 1 was skipped.
                            missedExtArgs = true;
                        }
                        // Holds the previous argument's number. Example with start index 1 and
                        // arguments 1 and 3: for 1, the test 1 < 0 fails; for 3, 1 < 2 holds, so
                        // missedExtArgs is set; the list receives "1", value, "3", value.
                        int oldDiff = startIndex;
                        for (TextNode exp : params) {
                            Integer currentIndex = getParamNumber(exp);
                            // Keeps the largest number, so getNumberOfExtArguments reports the
                            // highest index used rather than a count.
                            if (currentIndex > numExtArguments) {
                                numExtArguments = currentIndex;
                            }
                            // if there isn't such a parameter we append an index
                            // anyway
                            if (oldDiff < currentIndex - startIndex) {
                                missedExtArgs = true;
                            }
                            // Index first, then value, so each extensible argument takes two list
                            // entries.
                            parametersList.add(currentIndex.toString());
                            parametersList.add(usedParams.get(exp));
                            oldDiff = currentIndex;
                        }
                    }
                }
            }
        }
        return parametersList;
    }

    /**
     * Renders each written parameter afresh with CallVisitor; when both the resolved argument type
     * and the declared input type are known, CommonMapping may return a cast-wrapped form that
     * replaces the plain text. Entries follow getParams order.
     */
    private Map<TextNode, String> buildParamValues() {
        Map<TextNode, String> result = new LinkedHashMap<TextNode, String>();

        for (TextNode node : getParams()) {
            String value = renderParamValue(node);
            IType argumentType = resolveParamType(node);
            IType paramType = CommonMapping.getInputVarType(node, astController);
            if (argumentType != null && paramType != null) {
                Optional<String> optionalValue = CommonMapping
                    .getFormattedImplicitCastFixedLFixedCCode(value, paramType
                        .getTypeName(), argumentType.getTypeName());
                if (optionalValue.isPresent()) {
                    value = optionalValue.get();
                }
            }
            result.put(node, value);
        }
        return result;
    }

    /**
     * For a generic declared type, substitutes the call's actual return type when the library
     * lists this parameter's name as one that carries the type; contains compares names with case,
     * unlike the name matches elsewhere. Other types return unchanged.
     */
    private IType resolveParamType(TextNode node) {
        IType paramType = CommonMapping.getInputParamType(node, astController);
        if (paramType != null && TypeRoleChecker.getInstance().isGenericType(paramType)) {
            ArrayList<String> paramNames = (ArrayList<String>) astController
                .getLibManager().getParamNameToUseForRetreivingType(calledPouName);
            FuncRetTypeGetter funcRetTypeGetter = new FuncRetTypeGetter(astController,
                funcDefinition);
            IType actualRetType = funcRetTypeGetter
                .getReturnTypeFromFormalFunctionCall(this.callNode);
            PouParamDeclVisitor pouParamDeclVisitor = new PouParamDeclVisitor();
            node.apply(pouParamDeclVisitor);
            String paramName = ((TTkIdentifier) pouParamDeclVisitor
                .getPouParameterVarDecl().getVarNames().iterator().next()).getText();

            if (actualRetType != null && paramNames.contains(paramName)) {
                paramType = actualRetType;
            }
        }
        return paramType;
    }

    private String renderParamValue(TextNode node) {
        CallVisitor callVisitor = new CallVisitor(astController);
        node.apply(callVisitor);
        String value = callVisitor.getValue();
        return value;
    }

    /**
     * Maps each interface variable of the called POU to default C text used when the call omits
     * it, in interface variable order.
     */
    public Map<PVariable, String> getParamInSignatureToValue() {
        Map<PVariable, String> result = new LinkedHashMap<>();
        IType extendingObject = null;
        // type of the first extensible parameter used in the call
        for (TextNode node : getParams()) {
            // Only the first extensible written parameter counts; its type supplies the default
            // for every extensible signature variable.
            PouParamDeclVisitor declWalker = new PouParamDeclVisitor();
            node.apply(declWalker);
            if (declWalker.getPouParameterVarDecl().getExtensible() != null) {
                TypeGetter getter = new TypeGetter(astController);
                node.apply(getter);
                extendingObject = getter.getType();
                break;
            }
        }

        POUSignatureGetter pouSignatureGetter = new POUSignatureGetter(astController,
            pouNode);
        // pouNode is null unless the walk met a handled call node, so this step needs one of
        // those.
        pouNode.apply(pouSignatureGetter);
        Map<PVariable, ArrayList<ITInitialValueObject>> inputVarsMap = pouSignatureGetter
            .getVarsForContext(VariableContext.INPUT_VAR);
        Map<PVariable, ArrayList<ITInitialValueObject>> inOutVarsMap = pouSignatureGetter
            .getVarsForContext(VariableContext.IN_OUT_VAR);
        Map<PVariable, ArrayList<ITInitialValueObject>> outVarsMap = pouSignatureGetter
            .getVarsForContext(VariableContext.OUTPUT_VAR);
        // Later putAll calls overwrite equal keys, so an output entry wins over in-out, and in-out
        // over input.
        Map<PVariable, ArrayList<ITInitialValueObject>> assignmentMap = new HashMap<>();
        if (!inputVarsMap.isEmpty()) {
            assignmentMap.putAll(inputVarsMap);
        }
        if (!inOutVarsMap.isEmpty()) {
            assignmentMap.putAll(inOutVarsMap);
        }
        if (!outVarsMap.isEmpty()) {
            assignmentMap.putAll(outVarsMap);
        }
        ArrayList<PVariable> interfaceVars = (ArrayList<PVariable>) (ArrayList) astController
            .getVariableDeclCollectorProxy().getInterfaceVarsFor(pouNode);
        for (PVariable varDecl : interfaceVars) {
            // skip the variables of the function's own variable section
            if (pouNode instanceof AFunctionVarSection
                && varDecl.parent() instanceof AFunctionVarSection) {
                continue;
            }
            // The recognizer is a shared field, so it is reset before each variable.
            literalRecognizer.reset();
            String paramValue;
            if (varDecl.getExtensible() == null) {
                // With no input variables at all, every non-extensible parameter defaults to "0",
                // even one listed among in-out or output variables.
                if (inputVarsMap.isEmpty()) {
                    paramValue = "0";
                } else {
                    ArrayList<ITInitialValueObject> var = assignmentMap.get(varDecl);
                    if (var == null) {
                        paramValue = "0";
                    } else {
                        // Only the first initial value in the list is rendered.
                        ITInitialValueObject variable = var.iterator().next();
                        variable.getValue().apply(literalRecognizer);
                        paramValue = literalRecognizer.getValue();
                    }
                }
            } else if (extendingObject == null) {
                // the call passes no extensible argument, so there is no type to take a default from
                paramValue = "0";
            } else { // we have extensible param so we find the proper type
                // The default comes from the elementary type of the first extensible argument,
                // rendered through the literal recognizer.
                typeResolver.resetValues();
                extendingObject.recogniseType(typeResolver);
                DefaultValuesFactory.getDefaultValueFor(
                    typeResolver.getElementaryIType()).apply(literalRecognizer);
                paramValue = literalRecognizer.getValue();
            }
            result.put(varDecl, paramValue);
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void caseAFunctionExpression(AFunctionExpression node) {
        calledPouName = node.getFunctionRef().getFunctionName().getText();
        pouNode = node.getFunctionRef().getFunctionDefinition();
        calledIsFunction = true;
        funcDefinition = node.getFunctionRef().getFunctionDefinition();
        super.caseAFunctionExpression(node);
    }

    /** {@inheritDoc} */
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        // The text comes from CallVisitor on the whole assignment; with no super call, children
        // are not walked.
        paramValues.put(node, renderParamValue(node));
    }

    /** {@inheritDoc} */
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
        // Records only the first name token of the receiving variable.
        paramValues
            .put(node, ((TTkIdentifier) node.getValue().getVariable()
                .getVarNames().iterator().next()).toString());
    }

    /** {@inheritDoc} */
    public void caseAInvertedOutputParamAssignment(
        @SuppressWarnings("unused") AInvertedOutputParamAssignment node) {
    }

    /** {@inheritDoc} */
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {
        // Assignments without a value are not recorded, so getParams never returns them; the
        // stored text is the value node's toString.
        if (node.getValue() != null) {
            paramValues.put(node, node.getValue().toString());
        }
    }

}
