/*
 * Checks calls to library functions that have generic parameters and sets or removes errors on
 * those calls, for structured text function expressions, IL formal calls and LD function nodes.
 * Each visited call first loses any earlier errors of the codes this checker owns.
 * processFunctionCallAndCheckExtensibleParamsOnly then uses the library's list of type-determining
 * parameter names to report too few assignments or incompatible types, and a second pass reports
 * gaps in numbered extensible generic inputs. Text calls are read through
 * FormalParameterCollector; LD nodes also use LDParameterToPrimeInOutGetter to see which inputs
 * are wired. The create* helpers build either a positioned TextError or, in graph languages, an
 * IdableTextError keyed to a node id.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;
import com.dravera.pas.hal.types.LDArithmeticUtils;
import com.dravera.pas.hal.types.LDArithmeticUtils.ARITHMETIC_FUNCTION;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Sets/removes errors covering :-
 * 
 * <ul> 
 * <li>Function call to Library function which takes generic parameters but no parameters are provided which determine the generic.
 * </li>
 * </ul> 
 *
 */
public class GenericParameterExistenceTypeChecker extends ErrorSetter
{
    /**
     * Used with matches(), so the whole suffix after the generic name must be one or more digits:
     * "12" passes, while "" or "1a" do not, and such parameters are left out of the count of
     * passed values.
     */
    private final static Pattern PATTERN_EXTENSION = Pattern.compile("([0-9]+)");

    public GenericParameterExistenceTypeChecker(AstController astCtrler)
    {
        super(astCtrler);
    }

    @Override
    public void setErrorsFromCollection()
    {
        // The work is handed to the shared utility, which receives this checker together with its
        // controller.
        SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this, this._astCtrler);
    }

    /**
     * Handles a function call in an expression: clears old errors, then runs both the
     * generic-assignment check and the numeric gap check on the same call.
     */
    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        super.caseAFunctionExpression(node);
        // Every code this checker can raise is removed before rechecking, so an error from an
        // earlier pass disappears once the call is corrected; only codes raised again below come
        // back.
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL);
        // The three generic-existence codes are also removed from the function reference, because
        // createGenericExistsError attaches its error to the reference instead of the expression
        // when the call sits in a graph language outside an LD node.
        removeError(node.getFunctionRef(), ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL);
        removeError(node.getFunctionRef(), ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL);
        removeError(node.getFunctionRef(), ErrorCodes.STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING);

        AFunctionVarSection functionDef = node.getFunctionRef().getFunctionDefinition();
        String functionName = node.getFunctionRef().getFunctionName().getText();
        // The two checks are independent: one call can receive both a generic-assignment error and
        // a missing-extensible error.
        processFunctionCallAndCheckExtensibleParamsOnly(node, functionDef, functionName);
        lookForMissingExtensibleGenericInCall(node, functionDef, functionName);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        super.caseAFormalFuncCallIlOperation(node);
        // Unlike the expression case, nothing is removed from the function reference here; errors
        // for this node are only ever added to the node itself.
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING);

        String functionName = node.getFunctionRef().getFunctionName().getText();
        AFunctionVarSection functionDef = node.getFunctionRef().getFunctionDefinition();
        processFunctionCallAndCheckExtensibleParamsOnly(node, functionDef, functionName);
        lookForMissingExtensibleGenericInCall(node, functionDef, functionName);
    }

    /**
     * Handles an LD function box: errors are cleared for every such node, but the checks only run
     * when the box's idable is a function reference.
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        super.caseAFuncLDNode(node);
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH);
        removeError(node, ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING);

        PIdable nodeIdable = node.getIdable();
        if (nodeIdable instanceof AFuncRefIdable)
        {
            PFunctionRef funcRef = ((AFuncRefIdable) nodeIdable).getFunctionRef();
            String functionName = funcRef.getFunctionName().getText();
            AFunctionVarSection functionDef = funcRef.getFunctionDefinition();

            processFunctionCallAndCheckExtensibleParamsOnly(node, functionDef, functionName);
            // LD boxes use the wiring-based gap check instead of the numeric-suffix one, since an
            // LD input exists as a pin whether or not anything is connected to it.
            lookForMissingExtensibleGenericInLDCall(node, functionDef, functionName);
        }
    }

    /**
     * Detects gaps in a run of numbered extensible generic inputs in a text call. The expected
     * count is top index minus start index plus one, and each in-range numbered input found
     * reduces it. Example: start index 1, inputs IN1 and IN3 give top 3 and expected 3; two
     * matches leave 1, so an error naming indices 1 to 3 is raised.
     */
    private void lookForMissingExtensibleGenericInCall(TextNode node, AFunctionVarSection functionDef,
            String functionName)
    {
        try
        {
            // Only calls whose definition is a library element are checked; user-defined functions
            // and unresolved calls (null definition) are skipped.
            if (functionDef != null && Utilities.isLibraryElement(functionDef, this._astCtrler.getAstRoot()))
            {
                FormalParameterCollector formalParameterCollector = new FormalParameterCollector(this._astCtrler);
                node.apply(formalParameterCollector);

                // These stay null until the first extensible generic input is met; if none is met,
                // valuesPassedinCall stays null and no error is raised.
                BigInteger valuesPassedinCall = null;
                BigInteger startIndex = null;
                String tempGenericName = "";
                BigInteger topLevel = null;
                for (AParamVariableReference paramRef : formalParameterCollector.getInputParams().keySet())
                {
                    if (paramRef.getVariable() != null)
                    {
                        PVariable variable = paramRef.getVariable();

                        if (isExtensibleGenericVariable(variable))
                        {
                            tempGenericName = ((TTkIdentifier) variable.getVarNames().get(0)).getText();
                            // The top index, start index and expected count are fixed by the first
                            // extensible generic input found; later ones only update
                            // tempGenericName.
                            if (topLevel == null)
                            {
                                topLevel = getTopIndexInCall(formalParameterCollector, tempGenericName);
                                // The start index comes from the declaration's extensible marker;
                                // a non-numeric text here throws NumberFormatException, which ends
                                // the whole check without an error.
                                startIndex = new BigInteger(((AIsExtensible) variable.getExtensible())
                                        .getStartIndex().getText());
                                // Example: top 4 and start 1 give 4 - 1 + 1 = 4 values expected.
                                valuesPassedinCall = topLevel.subtract(startIndex).add(BigInteger.ONE);
                            }

                            // The prefix test ignores case, but the suffix is cut using the
                            // declared name's length, so "in2" against declared "IN" yields suffix
                            // "2".
                            if (paramRef.getName().getText().toLowerCase()
                                    .startsWith(tempGenericName.toLowerCase()))
                            {
                                String iterator = paramRef.getName().getText().substring(tempGenericName.length());
                                if (PATTERN_EXTENSION.matcher(iterator).matches())
                                {
                                    BigInteger iteratorInt = new BigInteger(iterator);
                                    // Only indices between the start index and the top index,
                                    // inclusive, count as passed values; anything outside that
                                    // range leaves the count unchanged.
                                    if (iteratorInt.compareTo(topLevel) <= 0 && iteratorInt.compareTo(startIndex) >= 0)
                                    {
                                        valuesPassedinCall = valuesPassedinCall.subtract(BigInteger.ONE);
                                    }
                                }
                            }
                        }
                    }
                }

                // A positive remainder means at least one index in the range had no argument; zero
                // or below raises nothing.
                if (valuesPassedinCall != null && valuesPassedinCall.compareTo(BigInteger.ZERO) > 0)
                {
                    // The error parameters are function name, generic name, start index and top
                    // index, in that order, which createMissingExtensibleError keeps.
                    createMissingExtensibleError(node, functionDef.getName().getText(), tempGenericName,
                            startIndex.toString(), topLevel.toString());
                }
            }
        } catch (NumberFormatException e)
        {
            // non-numeric index suffixes are not checked here
        }
    }

    /**
     * Returns the largest numeric suffix among all input parameters whose names start with the
     * generic name, ignoring case; it looks at every collected input, not only extensible ones.
     */
    private BigInteger getTopIndexInCall(FormalParameterCollector formalParameterCollector, String tempGenericName)
    {
        // Starting at -1 means a call with no matching input returns -1, which makes the caller's
        // expected count zero or negative when the start index is 0 or more.
        BigInteger topIndex = new BigInteger("-1");
        for (AParamVariableReference paramRef : formalParameterCollector.getInputParams().keySet())
        {
            if (paramRef.getName().getText().toLowerCase().startsWith(tempGenericName.toLowerCase()))
            {
                // The suffix is parsed without the digit-only check, so a name equal to the prefix
                // (empty suffix) or with letters after it throws NumberFormatException, which the
                // caller catches to abandon the check.
                BigInteger currentIndex = new BigInteger(paramRef.getName().getText().substring(tempGenericName.length()));
                if (currentIndex.compareTo(topIndex) > 0)
                {
                    topIndex = currentIndex;
                }
            }
        }
        return topIndex;
    }

    /**
     * Detects gaps in LD boxes by wiring rather than by index arithmetic: an extensible generic
     * input that is left unconnected and is followed by a connected one, in the collector's
     * iteration order, is a gap. Example: IN1 wired, IN2 open, IN3 wired gives an error; IN1 and
     * IN2 wired with IN3 open does not.
     */
    private void lookForMissingExtensibleGenericInLDCall(TextNode node, AFunctionVarSection functionDef,
            String functionName)
    {
        if (functionDef != null && Utilities.isLibraryElement(functionDef, this._astCtrler.getAstRoot()))
        {
            LDParameterToPrimeInOutGetter ldParameterToPrimeInOutGetter = new LDParameterToPrimeInOutGetter();
            node.apply(ldParameterToPrimeInOutGetter);

            // Maps each input parameter reference of the box to the idable it is connected to,
            // which tells a wired pin from an empty one.
            HashMap<AParamVariableReference, PIdable> targetInputMap = ldParameterToPrimeInOutGetter
                    .getInParamTOPrimeMap();

            FormalParameterCollector formalParameterCollector = new FormalParameterCollector(this._astCtrler);
            node.apply(formalParameterCollector);

            // foundUnassignedVariable records that an open pin has been seen; hasError is set only
            // when a wired pin comes after it.
            boolean foundUnassignedVariable = false;
            boolean hasError = false;
            String startIndexS = null;
            String tempGenericName = "";
            for (AParamVariableReference paramRef : formalParameterCollector.getInputParams().keySet())
            {
                if (paramRef.getVariable() != null)
                {
                    PVariable variable = paramRef.getVariable();

                    if (isExtensibleGenericVariable(variable))
                    {
                        // As in the text check, the start index is taken from the first extensible
                        // generic input and not updated afterwards.
                        if (startIndexS == null)
                        {
                            startIndexS = ((AIsExtensible) variable.getExtensible()).getStartIndex().getText();
                        }
                        tempGenericName = ((TTkIdentifier) variable.getVarNames().get(0)).getText();

                        if (paramRef.getName().getText().toLowerCase().startsWith(tempGenericName.toLowerCase()))
                        {
                            // Only an operand idable with no operand counts as open; a reference
                            // absent from the map (null) or any other idable kind is treated as
                            // connected.
                            PIdable connectedIdable = targetInputMap.get(paramRef);
                            if (connectedIdable instanceof AOperandIdable
                                    && ((AOperandIdable) connectedIdable).getOperand() == null)
                            {
                                foundUnassignedVariable = true;
                            }
                            else
                            {
                                if (foundUnassignedVariable)
                                {
                                    hasError = true;
                                    // One gap is enough to report the error, so the scan stops at
                                    // the first wired input after an open one.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (hasError)
            {
                // The reported top index is the suffix of the last connected input, not of the
                // last existing pin.
                String topIndex = getTopIndexInCallinLD(formalParameterCollector, targetInputMap, tempGenericName);
                createMissingExtensibleError(node, functionDef.getName().getText(), tempGenericName, startIndexS,
                        topIndex);
            }
        }
    }

    /**
     * True only when the variable has a type, is marked extensible, and its type is a generic type
     * according to the role checker; both gap checks filter inputs with this.
     */
    private boolean isExtensibleGenericVariable(PVariable variable)
    {
        if (variable.getType() != null)
        {
            if (variable.getExtensible() != null && TypeRoleChecker.getInstance().isGenericType(variable.getType()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the extensible generic input parameters of the generic name and keeps the last one that
     * is assigned in the same sense as the gap check; it relies on hasError having proven such a
     * parameter exists.
     */
    private String getTopIndexInCallinLD(FormalParameterCollector collector,
            HashMap<AParamVariableReference, PIdable> targetInputMap, String tempGenericName)
    {
        AParamVariableReference latestValidReference = null;
        for (AParamVariableReference paramRef : collector.getInputParams().keySet())
        {
            // The same three filters as the gap check are applied, so only the numbered inputs of
            // this generic name are looked at.
            if (paramRef.getVariable() == null || !isExtensibleGenericVariable(paramRef.getVariable())
                    || !paramRef.getName().getText().toLowerCase().startsWith(tempGenericName.toLowerCase()))
            {
                continue;
            }
            PIdable connectedIdable = targetInputMap.get(paramRef);
            // The open-pin test is the negation of the gap check's, so a missing map entry also
            // counts as connected here.
            if (!(connectedIdable instanceof AOperandIdable && ((AOperandIdable) connectedIdable).getOperand() == null))
            {
                latestValidReference = paramRef;
            }
        }
        // latestValidReference cannot be null here because hasError was only set after a connected
        // input of this name was seen; the suffix is returned as text, unparsed.
        return latestValidReference.getName().getText().substring(tempGenericName.length());
    }

    /**
     * Builds the missing-extensible error from the four parameters in the order the callers pass
     * them and attaches it to the call node.
     */
    private void createMissingExtensibleError(TextNode node, String text, String tempGenericName, String startIndex,
            String topIndex)
    {
        ArrayList<String> errorParameters = new ArrayList<>();
        errorParameters.add(text);
        errorParameters.add(tempGenericName);
        errorParameters.add(startIndex);
        errorParameters.add(topIndex);

        TextError error = null;
        TextPosition textPosition = Utilities.createTextPositionFromNode(node);

        // Graph-language errors are tied to a node id: the box's own id when the call is inside an
        // LD node, otherwise the id of the enclosing idable LD node.
        if (Utilities.isGraphLanguage(node))
        {
            if (Utilities.ReverseUpToPLDNode(node) != null)
            {
                // The cast assumes that a call found inside an LD node is the LD function box
                // itself.
                AFuncLDNode myLdNode = (AFuncLDNode) node;
                error = new IdableTextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING, errorParameters,
                        myLdNode.getNodeId().getText());
            }
            else
            {
                // Outside an LD node the call is an expression held by some graphical idable,
                // whose id identifies where the error is shown.
                PIdable pidable = Utilities.ReverseUpToPIdableLDNode(node);
                error = new IdableTextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING, errorParameters,
                        pidable.getNodeId().getText());

                // inside SFC nodes or parameters the error also gets the text position of the call
                if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
                {
                    error.setPosition(textPosition);
                }
            }
        }
        else
        {
            // Text languages need no node id; the error carries only the position of the call.
            error = new TextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_MISSING, errorParameters, textPosition);
        }
        node.addError(error);
    }

    /**
     * process functions expression taking special care for functions with generic parameters
     * 
     * @param node
     */
    private void processFunctionCallAndCheckExtensibleParamsOnly(TextNode node, AFunctionVarSection functionDef,
            String functionName)
    {
        // only calls of library functions are checked
        if (functionDef != null && Utilities.isLibraryElement(functionDef, this._astCtrler.getAstRoot()))
        {
            // The library gives, in its own spelling and order, the parameter names that decide
            // the generic type; that order drives the error text and the type-merging sequence
            // below.
            ArrayList<String> relevantGenericParams = (ArrayList<String>) this._astCtrler.getLibManager()
                    .getParamNameToUseForRetreivingType(functionName);

            // if there are no relevant generic parameters for retrieving the type of the library function, do not process
            // it
            if (!relevantGenericParams.isEmpty())
            {
                // get the number of generic 'determining' parameters that have been assigned and the associated 'link'
                // parameters that have been assigned a value
                Map<String, Integer> assignedParamCount = analyseGenericParamAssignments(node, relevantGenericParams);

                // Scenario 1
                // arithmetic function and no 'IN' parameter has been assigned, or only one 'IN' parameter has been
                // assigned, while not being assigned during a move operation
                if (isArithmeticFunctionWithInsufficientAssignments(node, functionName, assignedParamCount))
                {
                    // Passing true makes the single-parameter error report insufficient
                    // assignments instead of naming the missing generic.
                    createGenericExistsError(node, functionName, relevantGenericParams, true);
                }
                // Scenario 2
                // no 'link' parameter has been assigned a value
                else if (assignedParamCount.isEmpty())
                {
                    // error: requires one of the generic parameters ....
                    createGenericExistsError(node, functionName, relevantGenericParams, false);
                }
                // Scenario 3
                // at least one 'link' parameter has been assigned
                else
                {
                    // this means the generic 'determining' parameters must all be the same type
                    checkGenericDeterminParamsMatchType(node, functionName,
                            this._astCtrler.getLibManager().getParamNameToUseForRetreivingType(functionName));
                }
            }
        }
    }

    /**
     * True only for an LD box calling an arithmetic function other than MOVE that has fewer than
     * two assigned IN inputs. Example: an ADD box with only IN1 wired gives a count of 1, so this
     * returns true; a text call never does.
     */
    private boolean isArithmeticFunctionWithInsufficientAssignments(TextNode node, String functionName,
            Map<String, Integer> assignedParamCount)
    {
        // if it is a LD function and it's a arithmetic function, the number of assigned parameters needs to be checked
        if (node instanceof AFuncLDNode && LDArithmeticUtils.isArithmeticFunction(functionName))
        {
            if (LDArithmeticUtils.getArithmeticFunctionType(functionName) != ARITHMETIC_FUNCTION.MOVE)
            {
                // The lookup key is exactly "IN", so it only finds a count if the library spells
                // that relevant parameter name the same way; otherwise the count is null and the
                // call is treated as insufficient.
                Integer countOfInParamsAssigned = assignedParamCount.get("IN");
                if (countOfInParamsAssigned == null || countOfInParamsAssigned < 2)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collect and count those generic parameters that have been assigned a value and the number of the corresponding
     * generic 'link' parameters.
     * 
     * @param node
     * @param relevantGenericParams
     */
    private Map<String, Integer> analyseGenericParamAssignments(TextNode node, Collection<String> relevantGenericParams)
    {
        // Counts, for each relevant generic name, how many assigned input references are declared
        // with that name; a name with no assignment has no entry rather than zero.
        Map<String, Integer> assignedParamCount = new HashMap<>();
        Set<AParamVariableReference> entrySet = null;
        Map<AParamVariableReference, PIdable> targetIdableMap = null;

        // graph language
        if (node instanceof AFuncLDNode)
        {
            LDParameterToPrimeInOutGetter ldParamToPrimeInOutGetter = new LDParameterToPrimeInOutGetter();
            node.apply(ldParamToPrimeInOutGetter);
            targetIdableMap = ldParamToPrimeInOutGetter.getInParamTOPrimeMap();

            Set<AParamVariableReference> inParamSet = targetIdableMap.keySet();
            entrySet = new LinkedHashSet<AParamVariableReference>();
            for (AParamVariableReference paramRef : inParamSet)
            {
                PIdable targetIdable = targetIdableMap.get(paramRef);
                if (targetIdable instanceof AOperandIdable && ((AOperandIdable) targetIdable).getOperand() != null)
                {
                    entrySet.add(paramRef);
                }
            }
        }
        // text
        else
        {
            FormalParameterCollector formalParameterCollector = new FormalParameterCollector(this._astCtrler);
            node.apply(formalParameterCollector);
            // For text calls every formal input the collector finds is treated as assigned.
            entrySet = formalParameterCollector.getInputParams().keySet();
        }

        if (entrySet != null)
        {
            for (AParamVariableReference paramVariableReference : entrySet)
            {
                for (String string : relevantGenericParams)
                {
                    // The variable's first declared name is compared ignoring case, and the count
                    // is stored under the library's spelling, so IN1 and IN2 declared under IN
                    // both add to the IN entry.
                    if (paramVariableReference.getVariable() != null && ((TTkIdentifier) paramVariableReference
                            .getVariable().getVarNames().iterator().next()).getText().equalsIgnoreCase(string))
                    {
                        if (assignedParamCount.containsKey(string))
                        {
                            Integer paramCount = assignedParamCount.get(string);
                            paramCount++;
                            assignedParamCount.put(string, paramCount);
                        }
                        else
                        {
                            assignedParamCount.put(string, 1);
                        }
                    }
                }
            }
        }
        return assignedParamCount;
    }

    /**
     * Checks that all assigned type-determining inputs have mutually compatible types, merging
     * unequal but compatible types into a wider current type as it goes.
     */
    private void checkGenericDeterminParamsMatchType(TextNode node, String functionName,
            Collection<String> relevantGenericParams)
    {
        Map<AParamVariableReference, IType> typeMap = null;
        Map<AParamVariableReference, PIdable> targetIdableMap = null;

        // graph language
        if (node instanceof AFuncLDNode)
        {
            // For LD boxes the type of each connected operand is computed; open pins get no entry,
            // and a LinkedHashMap keeps the pin order for the comparison below.
            typeMap = new LinkedHashMap<>();
            LDParameterToPrimeInOutGetter ldParamToPrimeInOutGetter = new LDParameterToPrimeInOutGetter();
            node.apply(ldParamToPrimeInOutGetter);
            targetIdableMap = ldParamToPrimeInOutGetter.getInParamTOPrimeMap();

            Set<AParamVariableReference> inParamSet = targetIdableMap.keySet();
            for (AParamVariableReference paramRef : inParamSet)
            {
                PIdable targetIdable = targetIdableMap.get(paramRef);
                if (targetIdable instanceof AOperandIdable && ((AOperandIdable) targetIdable).getOperand() != null)
                {
                    OperandTypeGetter operandTypeGetter = new OperandTypeGetter(this._astCtrler);
                    targetIdable.apply(operandTypeGetter);
                    typeMap.put(paramRef, operandTypeGetter.getType());
                }
            }
        }
        // text
        else
        {
            FormalParameterCollector formalParameterCollector = new FormalParameterCollector(this._astCtrler);
            node.apply(formalParameterCollector);
            // For text calls the collector already supplies the type of each input argument.
            typeMap = formalParameterCollector.getInputParams();
        }

        // keep track of the current type, for the first link parameter it's an empty check, for the following
        // parameters the type is checked for compatibility and if necessary the most common super type is used as
        // current type
        IType currentType = null;

        // loop through all relevant generic parameter names, retrieve the corresponding variable references as only
        // in-parameters can be checked for generic assignments and then check the compatibility and equality of the
        // various assigned parameters
        for (String string : relevantGenericParams)
        {
            // References without a type or without a resolved variable are skipped, so they
            // neither set nor change the current type.
            for (AParamVariableReference paramVariableReference : typeMap.keySet())
            {
                IType actualInParamType = typeMap.get(paramVariableReference);
                if (actualInParamType != null && paramVariableReference.getVariable() != null)
                {
                    if (((TTkIdentifier) paramVariableReference.getVariable().getVarNames().iterator().next()).getText()
                            .equalsIgnoreCase(string))
                    {
                        if (currentType == null)
                        {
                            currentType = actualInParamType;
                        }
                        else
                        {
                            TypeCompatibilityChecker checker = new TypeCompatibilityChecker(this._astCtrler);
                            // types must be compatible
                            if (!checker.isTypeCompatible(currentType, actualInParamType))
                            {
                                // The extensible-specific mismatch is chosen when the clashing
                                // input is itself extensible; otherwise the general mismatch names
                                // all relevant parameters.
                                if (paramVariableReference.getVariable().getExtensible() != null
                                        && paramVariableReference.getVariable()
                                                .getExtensible() instanceof AIsExtensible)
                                {
                                    createExtensibleParamMisMatchErrorError(node, functionName);
                                }
                                else
                                {
                                    createParamMisMatchErrorError(node, functionName, relevantGenericParams);
                                }
                                // stop checking the remaining references for this parameter name
                                break;
                            }
                            else if (!checker.isTypeEqual(currentType, actualInParamType, false))
                            {
                                // types must be equal and if not create the most common super type and use as current
                                // type
                                String smallestCommonSuperTypeString = TypeRoleChecker.getInstance()
                                        .getSmallestCommonSuperTypeAnyMag(currentType, actualInParamType);

                                // When no common super type is found, the current type stays
                                // unchanged and later inputs are compared against it.
                                if (smallestCommonSuperTypeString != null)
                                {
                                    currentType = this._astCtrler.getLibManager()
                                            .getTypeFromLibraryByName(smallestCommonSuperTypeString);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the standard-function parameter mismatch error, whose parameters are the
     * comma-separated relevant names followed by the function name; an empty list produces no
     * error.
     */
    private void createParamMisMatchErrorError(TextNode node, String functionName,
            Collection<String> relevantGenericParams)
    {
        if (relevantGenericParams.size() > 0)
        {
            TextError error = null;
            ArrayList<String> errorParameters = new ArrayList<>();
            errorParameters.add(Utilities.buildCommaSeparatedStringFromList(relevantGenericParams));
            errorParameters.add(functionName);

            if (Utilities.isGraphLanguage(node))
            {
                if (Utilities.ReverseUpToPLDNode(node) != null)
                {
                    AFuncLDNode myNode = (AFuncLDNode) node;

                    error = new IdableTextError(ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH, errorParameters,
                            myNode.getNodeId().getText());
                }
                else
                {
                    PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                    error = new IdableTextError(ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH, errorParameters,
                            idable.getNodeId().getText());
                    // inside SFC nodes or parameters the error also gets the text position of the call
                    if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
                    {
                        // The position is added only inside SFC nodes or parameters, so a plain LD
                        // box error is identified by node id alone.
                        error.setPosition(Utilities.createTextPositionFromNode(node));
                    }
                }
            }
            else
            {
                TextPosition textPosition = Utilities.createTextPositionFromNode(node);
                error = new TextError(ErrorCodes.STATEMENT_STD_FUNC_PARAMS_MISMATCH, errorParameters, textPosition);
            }
            node.addError(error);
        }
    }

    /**
     * Builds the extensible parameter type mismatch error with the function name as its only
     * parameter, placed by the same graph/text rules as the other builders.
     */
    private void createExtensibleParamMisMatchErrorError(TextNode node, String functionName)
    {
        TextError error = null;
        ArrayList<String> errorParameters = new ArrayList<>();
        errorParameters.add(functionName);
        TextPosition textPosition = Utilities.createTextPositionFromNode(node);

        if (Utilities.isGraphLanguage(node))
        {
            if (Utilities.ReverseUpToPLDNode(node) != null)
            {
                AFuncLDNode myNode = (AFuncLDNode) node;

                error = new IdableTextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH, errorParameters,
                        myNode.getNodeId().getText());
            }
            else
            {
                PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                error = new IdableTextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH, errorParameters,
                        idable.getNodeId().getText());
                // inside SFC nodes or parameters the error also gets the text position of the call
                if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
                {
                    error.setPosition(textPosition);
                }
            }
        }
        else
        {
            error = new TextError(ErrorCodes.STATEMENT_EXTENSIBLE_PARAM_TYPE_MISMATCH, errorParameters, textPosition);
        }
        node.addError(error);
    }

    /**
     * Reports missing or insufficient type-determining assignments. Several relevant names give
     * the plural error with a quoted name list; a single name gives the singular error or, when
     * showAllGenericOptions is true, the insufficient-assignments error.
     */
    private void createGenericExistsError(TextNode node, String functionName, ArrayList<String> relevantGenericParams,
            boolean showAllGenericOptions)
    {
        ArrayList<String> errorParameters = new ArrayList<>();
        errorParameters.add(functionName);
        TextPosition textPosition = Utilities.createTextPositionFromNode(node);
        TextError error = null;
        // With more than one relevant name the showAllGenericOptions flag is ignored and the
        // plural code is always used.
        if (relevantGenericParams.size() != 1)
        {
            StringBuilder parentGenericName = new StringBuilder();
            parentGenericName.append("\"");
            for (String param : relevantGenericParams)
            {
                parentGenericName.append(param + "\",\"");
            }
            // Removes the trailing comma and quote, keeping the final closing quote. Example:
            // ["IN","K"] builds "IN","K"," (ten characters), and deleting the characters at
            // indices 7 and 8 leaves "IN","K".
            parentGenericName.delete(parentGenericName.length() - 3, parentGenericName.length() - 1);
            errorParameters.add(parentGenericName.toString());

            // in graph languages outside LD the error is placed on the function name of the call
            if (Utilities.isGraphLanguage(node))
            {
                if (Utilities.ReverseUpToPLDNode(node) != null)
                {
                    AFuncLDNode myNode = (AFuncLDNode) node;

                    error = new IdableTextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL, errorParameters,
                            myNode.getNodeId().getText());
                }
                else
                {
                    PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                    // This branch casts the node to a function expression, so it assumes a call
                    // outside an LD node in a graph language is an expression.
                    PFunctionRef funcRef = ((AFunctionExpression) node).getFunctionRef();
                    error = new IdableTextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL, errorParameters,
                            idable.getNodeId().getText());
                    error.setPosition(Utilities.createTextPositionFromNode(funcRef.getFunctionName()));
                    // Reassigning node makes the final addError attach the error to the function
                    // reference, which is why caseAFunctionExpression also clears these codes from
                    // the reference.
                    node = funcRef;
                }
            }
            else
            {
                error = new TextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAMS_IN_CALL, errorParameters, textPosition);
            }
        }
        else
        {
            // a single generic 'determining' parameter: if the library knows its start index, the displayed name
            // shows the extension range, e.g. "IN1..INx"
            String displayedExtensibleGeneric = null;
            // With showAllGenericOptions true no second parameter is added, so the
            // insufficient-assignments error carries only the function name.
            if (!showAllGenericOptions)
            {
                displayedExtensibleGeneric = relevantGenericParams.get(0);
                String typeStartIndex = this._astCtrler.getLibManager().getStartIndex(functionName, displayedExtensibleGeneric);
                if (typeStartIndex != null)
                {
                    // Example: name IN with library start index 1 is shown as IN1..INx; without a
                    // known start index the plain name is shown.
                    displayedExtensibleGeneric = relevantGenericParams.get(0) + typeStartIndex + ".."
                            + relevantGenericParams.get(0) + "x";
                }
                errorParameters.add(displayedExtensibleGeneric);
            }

            if (Utilities.isGraphLanguage(node))
            {
                if (Utilities.ReverseUpToPLDNode(node) != null)
                {
                    AFuncLDNode myNode = (AFuncLDNode) node;

                    // no error is created when the node has no inputs
                    if (myNode.getNodeInputs() != null)
                    {
                        if (!showAllGenericOptions)
                        {
                            // For boxes with at most two inputs the error goes to a prime input's
                            // idable; the loop overwrites, so the last prime input in the list is
                            // the one chosen.
                            if (myNode.getNodeInputs().size() <= 2)
                            {
                                for (PLDNode pldNode : (List<PLDNode>) (List) myNode.getNodeInputs())
                                {
                                    if (pldNode instanceof APrimeInputLDNode)
                                    {
                                        PIdable pldNodeHorror = ((APrimeInputLDNode) pldNode).getIdable();
                                        error = new IdableTextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL,
                                                errorParameters, pldNodeHorror.getNodeId().getText());
                                    }
                                }
                            }
                            else
                            {
                                // with more than two inputs the error is set on the node itself
                                error = new IdableTextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL, errorParameters,
                                        myNode.getNodeId().getText());

                            }
                        }
                        else
                        {
                            // Scenario 1 in LD: the arithmetic box as a whole is marked rather
                            // than one of its pins.
                            error = new IdableTextError(ErrorCodes.STATEMENT_INSUFFICIENT_GENERIC_ASSIGNMENTS_IN_CALL, errorParameters,
                                    myNode.getNodeId().getText());
                        }
                    }
                }
                else
                {
                    PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
                    // As in the plural branch, the error is moved onto the function reference with
                    // the position of the function name.
                    PFunctionRef funcRef = ((AFunctionExpression) node).getFunctionRef();
                    error = new IdableTextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL, errorParameters,
                            idable.getNodeId().getText());
                    error.setPosition(Utilities.createTextPositionFromNode(funcRef.getFunctionName()));
                    node = funcRef;
                }
            }
            else
            {
                // In text languages the singular error is placed at the position of the whole
                // call.
                error = new TextError(ErrorCodes.STATEMENT_NO_GENERIC_PARAM_IN_CALL, errorParameters, textPosition);
            }
        }
        node.addError(error);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        // do nothing as the error cased by a missing parameter can only come from a call which is covered by 
        // AFormalFuncCallIlOperation
    }

    /**
     * An empty body without a call to super keeps the visitor out of this whole subtree, so calls
     * inside it are neither checked nor have their errors removed by this checker.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        // not traversed
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        // not traversed
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
        // not traversed
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        // not traversed
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        // not traversed
    }
}
