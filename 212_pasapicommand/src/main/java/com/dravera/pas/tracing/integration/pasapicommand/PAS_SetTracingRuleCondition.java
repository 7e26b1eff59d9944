/*
 * Sets the start or stop condition of a named trace rule in the active project from request
 * parameters. startCommand checks the parameters in a fixed order and uses the project's
 * TRController to resolve variable names to Link objects. It builds a second comparison only when
 * a complex operator is given, then looks up the rule and hands every value to setStartTrCondition
 * or setStopTrCondition. Each failed check returns at once with MethodResult FALSE and a
 * MethodMessage, so the rule is changed only when every check passes. inspectCommand and
 * stopCommand return null.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class PAS_SetTracingRuleCondition extends BasePASAPICommand {

    // API PARAMS
    private static final String TRACE_RULE_NAME = "TracingRuleName";

    /**
     * IsStartCondition picks which condition is set, NotCondition is the negation flag passed on,
     * and the optional ComplexOperator joins the two comparisons.
     */
    private static final String IS_START_CONDITION = "IsStartCondition";
    private static final String NOT_CONDITION = "NotCondition";
    private static final String COMPLEX_OPERATOR = "ComplexOperator";

    /**
     * Keys of the first comparison; FirstRightIsVar says whether FirstComparisonRight is a
     * variable name to resolve or a literal kept as given.
     */
    private static final String FIRST_RIGHT_IS_VAR = "FirstRightIsVar";
    private static final String FIRST_COMPARISON_LEFT = "FirstComparisonLeft";
    private static final String FIRST_COMPARISON_RIGHT = "FirstComparisonRight";
    private static final String FIRST_COMPARISON_OP = "FirstComparisonOperator";

    /**
     * Keys of the second comparison, read only when ComplexOperator names something other than
     * NONE.
     */
    private static final String SECOND_RIGHT_IS_VAR = "SecondRightIsVar";
    private static final String SECOND_COMPARISON_LEFT = "SecondComparisonLeft";
    private static final String SECOND_COMPARISON_RIGHT = "SecondComparisonRight";
    private static final String SECOND_COMPARISON_OP = "SecondComparisonOperator";

    @Override
    public String getCommandNamespace() {
        return("pas.server.api.offline.setTracingRuleCondition");
    }


    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        // Returns null; all the work of this command happens in startCommand.
        return null;
    }


    @Override
    public Map<String, Object> startCommand() {
        // The project and controller are fetched before any parameter check, because name
        // resolution and the rule lookup both need them.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        TRController trController = TRModelPlugin.getDefault().getTRController(pasProject);

        Map<String, Object> methodResult = new HashMap<>();
        // Starts as FALSE so that each early return below reports failure; it becomes TRUE only at
        // the end.
        methodResult.put("MethodResult", Boolean.FALSE);

        String ruleName = (String)getParamData().get(TRACE_RULE_NAME);
        if(ruleName == null) {
            methodResult.put("MethodMessage", "Missing rule name parameter");
            return methodResult;
        }

        Boolean isStartCondition = (Boolean)getParamData().get(IS_START_CONDITION);
        if(isStartCondition == null) {
            methodResult.put("MethodMessage", "Missing isStartCondition parameter");
            return methodResult;
        }

        String fqvnFirstComparisonLeft = (String)getParamData().get(FIRST_COMPARISON_LEFT);
        if(fqvnFirstComparisonLeft == null) {
            methodResult.put("MethodMessage", "Missing FirstComparisonLeft parameter");
            return methodResult;
        }
        // The left side must always be a variable: a name that fqvnTo1131Path cannot resolve comes
        // back null and is reported with that name in the message.
        Link linkFirstComparisonLeft = trController.fqvnTo1131Path(pasProject, fqvnFirstComparisonLeft, true);
        if(linkFirstComparisonLeft == null) {
            methodResult.put("MethodMessage", NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, fqvnFirstComparisonLeft));
            return methodResult;
        }

        String firstComparisonRight = (String)getParamData().get(FIRST_COMPARISON_RIGHT);
        if(firstComparisonRight == null) {
            methodResult.put("MethodMessage", "Missing FirstComparisonRight parameter");
            return methodResult;
        }

        Boolean firstRightIsVar = (Boolean)getParamData().get(FIRST_RIGHT_IS_VAR);
        if(firstRightIsVar == null) {
            methodResult.put("MethodMessage", "Missing FirstRightIsVar parameter");
            return methodResult;
        }
        
        String strFirstComparisonRight;
        // A variable right side is resolved and stored as its link's string form; a literal such
        // as "5" with FirstRightIsVar false is kept as "5".
        if(firstRightIsVar) {
            Link linkFirstComparisonRight = trController.fqvnTo1131Path(pasProject, firstComparisonRight,true);
            if(linkFirstComparisonRight == null) {
                methodResult.put("MethodMessage", NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, firstComparisonRight));
                return methodResult;
            }
            strFirstComparisonRight = linkFirstComparisonRight.toString();
        } else {
        	strFirstComparisonRight = firstComparisonRight;
        }

        String firstComparisonOperator = (String)getParamData().get(FIRST_COMPARISON_OP);
        if(firstComparisonOperator == null) {
            methodResult.put("MethodMessage", "Missing FirstComparisonOperator parameter");
            return methodResult;
        }
        // CompareOperator.get returns null for text it does not recognise, which is reported as
        // invalid rather than missing.
        CompareOperator firstComparisonOp = CompareOperator.get(firstComparisonOperator);
        if(firstComparisonOp == null) {
            methodResult.put("MethodMessage", "Invalid FirstComparisonOperator parameter");
            return methodResult;
        }

        Boolean notCondition = (Boolean)getParamData().get(NOT_CONDITION);
        if(notCondition == null) {
            methodResult.put("MethodMessage", "Missing NotCondition  parameter");
            return methodResult;
        }

        // ==> COMPLEX parameters

        String complexOperator = (String)getParamData().get(COMPLEX_OPERATOR);    

        ComplexCompareOp complexCompareOp;
        // A missing operator means a single comparison, while unknown operator text fails the
        // call.
        if(complexOperator == null) {
            // If no complexOperator is set, we just set it to NONE
            complexCompareOp = ComplexCompareOp.NONE;
        } else {
            complexCompareOp = ComplexCompareOp.get(complexOperator);
            if(complexCompareOp == null) {
                methodResult.put("MethodMessage", "Invalid complexOperator parameter");
                return methodResult;
            }
        }

        // These stay null when the operator is NONE and are passed as null to the controller.
        String fqvnSecondComparisonLeft = null;
        String strSecondComparisonRight = null;
        String secondComparisonOperator = null;
        Boolean secondRightIsVar = null;
        CompareOperator secondComparisonOp = null;
        Link linkSecondComparisonLeft = null;

        if(complexCompareOp != ComplexCompareOp.NONE) {
            fqvnSecondComparisonLeft = (String)getParamData().get(SECOND_COMPARISON_LEFT);
            if(fqvnSecondComparisonLeft == null) {
                methodResult.put("MethodMessage", NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, fqvnSecondComparisonLeft));
                return methodResult;
            }

            // As for the first comparison, a null link means the name could not be parsed.
            linkSecondComparisonLeft = trController.fqvnTo1131Path(pasProject, fqvnSecondComparisonLeft, true);
            if(linkSecondComparisonLeft == null) {
                methodResult.put("MethodMessage", NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, fqvnSecondComparisonLeft));
                return methodResult;
            }

            secondRightIsVar = (Boolean)getParamData().get(SECOND_RIGHT_IS_VAR);
            if(secondRightIsVar == null) {
                methodResult.put("MethodMessage", "Missing secondRightIsVar parameter");
                return methodResult;
            }

            String secondComparisonRight = (String)getParamData().get(SECOND_COMPARISON_RIGHT);
            if(secondComparisonRight == null) {
            	methodResult.put("MethodMessage", "Missing SecondComparisonRight parameter");
            	return methodResult;
            }
            
            // Follows the same literal-or-variable rule as the first right side.
            if(secondRightIsVar) {
                Link linkSecondComparisonRight = trController.fqvnTo1131Path(pasProject, secondComparisonRight, true);
                if(linkSecondComparisonRight == null) {
                    methodResult.put("MethodMessage", NLS.bind(Messages.ERROR_FQVN_PARSE_FAILURE, secondComparisonRight));
                    return methodResult;
                }
                strSecondComparisonRight = linkSecondComparisonRight.toString();
            } else {
            	strSecondComparisonRight = secondComparisonRight;
            }

            secondComparisonOperator = (String)getParamData().get(SECOND_COMPARISON_OP);
            if(secondComparisonOperator == null) {
                methodResult.put("MethodMessage", "Missing SecondComparisonOperator name parameter");
                return methodResult;
            }

            secondComparisonOp = CompareOperator.get(secondComparisonOperator);
            if(secondComparisonOp == null) {
                methodResult.put("MethodMessage", "Invalid SecondComparisonOperator name parameter");
                return methodResult;
            }
        }

        // The rule is looked up only after every parameter passes, so an unknown rule name is
        // reported only for an otherwise valid request.
        TraceRule traceRule = trController.getTraceRuleByName(ruleName).orElse(null);
        if(traceRule == null) {
            methodResult.put("MethodMessage", TRErrorDetail.getDefaultMessage(TRErrorCode.ERROR_TRACERULE_NOT_EXISTS, new String[] {ruleName}));
            return methodResult;
        }

        if(isStartCondition) {
        	// The condition's not flag is cleared first, and the setter then receives notCondition
        	// along with the new comparisons.
        	trController.setNotOfStartCondition(traceRule.getStartCondition(), false);
        	trController.setStartTrCondition(traceRule,
                    notCondition,
                    complexCompareOp,
                    linkFirstComparisonLeft,
                    firstRightIsVar,
                    strFirstComparisonRight,
                    firstComparisonOp,
                    linkSecondComparisonLeft,
                    secondRightIsVar,
                    strSecondComparisonRight,
                    secondComparisonOp); 	        	
        } else {
        	// The same reset for the stop condition, made through the same setNotOfStartCondition
        	// call.
        	trController.setNotOfStartCondition(traceRule.getStopCondition(), false);
        	trController.setStopTrCondition(traceRule,
                    notCondition,
                    complexCompareOp,
                    linkFirstComparisonLeft,
                    firstRightIsVar,
                    strFirstComparisonRight,
                    firstComparisonOp,
                    linkSecondComparisonLeft,
                    secondRightIsVar,
                    strSecondComparisonRight,
                    secondComparisonOp); 	        	
        }


        // Reached only after every check has passed and the chosen setter has returned.
        methodResult.put("MethodResult", Boolean.TRUE);
        return methodResult;
    }


    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }

}
