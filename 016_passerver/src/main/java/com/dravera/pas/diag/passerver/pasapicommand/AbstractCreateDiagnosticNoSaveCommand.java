/*
 * Handles a start command that checks the diagnostic parameters of a request and, when they pass,
 * builds a condition and a diagnostic ID and hands them to a subclass for creation. doStartCommand
 * resolves the POU from its name, then matches the first used variable against the variables
 * offered for that POU, reads priority, scope and condition type, and checks the fields of the
 * chosen condition type. Each failing check clears the valid flag and overwrites the failure
 * reason, so only the message of the last failing check is returned. The returned map holds
 * MethodResult and MethodMessage, while inspect and stop return null.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Subclasses supply only doCreateDiagnostic; the start, inspect and stop handling is fixed here.
 */
public abstract class AbstractCreateDiagnosticNoSaveCommand extends AbstractDiagPASAPICommand 
{
	/**
	 * Gets the specified POU for the diagnostic
	 *
	 *
	 * @return the POU
	 */
	private IMInterface getPou()
	{
		// Get POU
		StringBuilder sb = new StringBuilder(new Link(Link.Domain.IEC1131).toString());
		// The link text is the IEC1131 domain link, then '/', the POU name, ':' and the POU name
		// again, so a POU named P gives a path ending in /P:P.
		sb.append('/');

		sb.append(getParamData().get("DiagPOUName"));

		sb.append(':');
		sb.append(getParamData().get("DiagPOUName"));

		Link l = new Link(sb.toString());
		IMInterface pou = LinkResolverService.getInstance().resolve(
				PlatformUIPlugin.getProjectManager().getActivePasProject(), l).getInterface();
		return pou;
	}

	/**
	 * Gets the specified IM variable for the diagnostic
	 *
	 * @param pou
	 *            the POU containing the IM variable
	 *
	 * @return the IM variable
	 */
	private Link getImVar(IMInterface pou) 
	{
		// The candidates are the variables the selector service offers for this POU, with an empty
		// Optional as the third argument.
		IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
		List<Link> diagVars = service.getVariablesForDiag(
				PlatformLogicPlugin.getProjectManager().getPasProject(pou),
				pou.getLink(), Optional.empty());
		// Only the first entry of DiagUsedVariables is used, and an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		@SuppressWarnings("unchecked")
		String var = ((List<String>) getParamData().get("DiagUsedVariables")).get(0);
		// Dots and opening brackets become '/' and closing brackets are dropped, so a.b[2] becomes
		// a/b/2.
		Link link = new Link(var.replace('.', '/').replace('[', '/').replace("]", ""));

		for (Link currVarLink : diagVars) 
		{		
			// The search text is wrapped as /a/b/2:, so the candidate's last segment must start
			// with the variable name followed by ':'. The first candidate that matches wins.
			if(matchIgnoringStructTypes(currVarLink.toString(), '/'+link.toString()+":"))
			{					
				return currVarLink;
			}			
		}
		// Fall back to an exact match of the given variable name
		for (Link currLink : diagVars) 
		{
			// Compares the untransformed name, so this only hits when a candidate link's full text
			// equals the given string.
			if (currLink.toString().equals(var)) 
			{
				return currLink;
			}
		}

		// A null result makes doStartCommand report "Failed to find variable".
		return null;
	}

	/**
	 * Compares the path segments of both strings from the end, accepting a
	 * segment of the variable link that carries a type suffix after ':'
	 * 
	 * @param currVarLink the link of a candidate variable
	 * @param searchString the path searched for
	 * @return true if all segments of the search string match
	 */
	private boolean matchIgnoringStructTypes(String currVarLink,String searchString)
	{
		// Splitting /a/b/2: gives an empty first segment, which both branches below accept, so in
		// effect only a, b and 2: are compared.
		String[] searchStrings = searchString.split("/");
		String[] currVarLinkStrings = currVarLink.split("/");		

		// The candidate index walks backwards in step with i, pairing the last segment with the
		// last segment.
		int currVarLinkStringsIndex = currVarLinkStrings.length-1;
		for (int i = searchStrings.length-1; i >=0 ; i--) 
		{	
			// A candidate segment such as b:T matches the search segment b because it contains b:.
			// The search segment 2: skips this branch because it has its own ':'.
			if(currVarLinkStrings[currVarLinkStringsIndex].contains(":")&& !searchStrings[i].contains(":"))
			{
				if(!currVarLinkStrings[currVarLinkStringsIndex].contains(searchStrings[i]+":"))
				{
					return false;
				}
			}
			else if(!(currVarLinkStrings[currVarLinkStringsIndex].contains(searchStrings[i]) && currVarLinkStrings[currVarLinkStringsIndex].startsWith(searchStrings[i])))
			{
				// Otherwise the candidate segment must start with the search segment, so 2:
				// matches 2:INT.
				return false;
			}		
			currVarLinkStringsIndex-=1;
		}
		return true;
	}

	/**
	 * Replaces '|' separators with spaces and trims the operator
	 * 
	 * @param operator the operator as received
	 * @return the cleaned operator
	 */
	private String formatOperator(String operator)
	{
		// For example, |>=| becomes " >= " and then >=. A null operator throws
		// NullPointerException.
		String formattedOperator = operator.replace('|', ' ');
		formattedOperator = formattedOperator.trim();
		return formattedOperator;
	}

	@Override
	protected Map<String, Object> doStartCommand() 
	{

		Map<String, Object> methodResult = new HashMap<String, Object>();
		String failureReason = "";
		boolean validDiagnostic = true;
		boolean isBool = false;
		// Values that do not belong to the chosen condition type stay null and are later set on
		// the condition as null.
		BigDecimal conditionValue = null;
		BigDecimal conditionRangeLow = null;
		BigDecimal conditionRangeHigh = null;
		BigDecimal conditionHysteresisHigh = null;
		BigDecimal conditionHysteresisLow=null;
		// Defaults to true, and only the hysteresis branch can set it to false.
		boolean conditionHysteresisSet = true;
		String conditionValueOperator = null;
		String conditionRangeLowOperator = null;
		String conditionRangeHighOperator = null;
		// Get Parameters from the message
		IMInterface pou = getPou();
		// Resolved before validation; a null result is reported only by the checks for condition
		// types 0, 1 and 2.
		Link usedIMVar = getImVar(pou);
		String diagnosticName = (String)getParamData().get("DiagName");
		String comment = (String)getParamData().get("DiagComment");
		String messageText = (String)getParamData().get("DiagMessageText");	
		// Unboxing throws NullPointerException if DiagPriority is absent. An out-of-range value
		// such as 16 is flagged, but the lookup below still runs with it.
		int priorityNumber = (Integer)getParamData().get("DiagPriority");    
		if(priorityNumber > 15 || priorityNumber < 1)
		{
			validDiagnostic = false;
			failureReason = "Priority value should be between 1 and 15";
		}
		PSRListItem priority = PSRModelObjectRetriever
				.getInstance()
				.getPSRObject(
						PSRTableContentProvider.PSRType.PRIORITY,
						priorityNumber,
						PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());
		// The scope number gets no range check and goes straight into the lookup.
		int scopeNumber = (Integer)getParamData().get("DiagScopeNumber");   
		PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(
				PSRTableContentProvider.PSRType.SCOPE, scopeNumber,
				PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

		int conditionType = (Integer)getParamData().get("DiagConditionType");  
		// Any value outside 0 to 2 matches none of the branches below, so no condition fields are
		// read.
		if(conditionType > 2 || conditionType < 0)
		{
			validDiagnostic = false;
			failureReason = "Condition needs to be 0 (for value), 1 (for Range) or 2 (for Hysteresis)";
		}

		if(conditionType == 0)
		{
			conditionValueOperator = formatOperator((String)getParamData().get("DiagValOperator"));
			String value = (String)getParamData().get("DiagConditionValue");
			// A non-numeric value throws NumberFormatException instead of producing a failure
			// reason.
			conditionValue = new BigDecimal(value);                                       


			if (usedIMVar!=null)
			{
				IMInterface var = (IMInterface) LinkResolverService
						.getInstance()
						.resolve(
								PlatformUIPlugin.getProjectManager()
								.getCurrentPasProject(), usedIMVar)
								.getInterface();
				// isBool is set only when the resolved interface is a variable with a Bool data
				// type, and boolean variables skip the operator check.
				if (var instanceof IMAbstractVariable) 
				{
					if(((IMAbstractVariable) var).getDatatype() instanceof IfaceDataTypeBool)
					{
						isBool = true;
					}
				}
				if(!isBool) 
				{
					// The operator is compared after formatOperator has trimmed it, so |<=| is
					// accepted as <=.
					if(!(conditionValueOperator.equalsIgnoreCase(">")
							|| conditionValueOperator.equalsIgnoreCase("<")
							|| conditionValueOperator.equalsIgnoreCase("<=")
							|| conditionValueOperator.equalsIgnoreCase(">=")
							|| conditionValueOperator.equalsIgnoreCase("=")
							|| conditionValueOperator.equalsIgnoreCase("!=")))
							{
						validDiagnostic = false;
						failureReason = "Condition value operator can be either >,<, <=, >=, = or !=";
					}
				}			
			}
			else 
			{
				validDiagnostic = false;
				failureReason = "Failed to find variable";
			}
		}

		if(conditionType == 1)
		{
			conditionRangeLowOperator = formatOperator((String)getParamData().get("DiagConditionRangeLowOperator"));
			if(!(conditionRangeLowOperator.equalsIgnoreCase(">") || conditionRangeLowOperator.equalsIgnoreCase(">=")))
			{
				validDiagnostic = false;
				failureReason = "Condition range low operator can be either > or >=";
			}
			String rLValue = (String)getParamData().get("DiagConditionRangeLow");
			conditionRangeLow = new BigDecimal(rLValue);
			conditionRangeHighOperator = formatOperator((String)getParamData().get("DiagConditionHighOperator"));
			if(!(conditionRangeHighOperator.equalsIgnoreCase("<") || conditionRangeHighOperator.equalsIgnoreCase("<=")))
			{
				validDiagnostic = false;
				failureReason = "Condition range high operator can be either < or <=";
			}
			String rHValue = (String)getParamData().get("DiagConditionRangeHigh");
			conditionRangeHigh = new BigDecimal(rHValue);
			// The low value must be strictly below the high value: 10 and 10 are rejected, while 5
			// and 10 pass.
			if(conditionRangeLow.compareTo(conditionRangeHigh) >= 0)
			{
				validDiagnostic = false;
				failureReason = "Low range value is greater than or equal to hight range value";
			}
		}

		if(conditionType == 2)
		{
			// A flag of 1 requires low to be strictly greater than high (low 8, high 5 passes).
			// Any other flag requires high to be strictly greater than low (low 5, high 8 passes).
			int hysteresisSet = (Integer)getParamData().get("DiagConditionHysteresisSet");
			if(hysteresisSet == 1)
			{
				conditionHysteresisSet = true;
				String hHValue = (String)getParamData().get("DiagConditionHysteresisHigh");
				conditionHysteresisHigh = new BigDecimal(hHValue);
				String hLValue = (String)getParamData().get("DiagConditionHysteresisLow");
				conditionHysteresisLow = new BigDecimal(hLValue);
				if(conditionHysteresisLow.compareTo(conditionHysteresisHigh) <= 0)
					{
						validDiagnostic = false;
						failureReason = "Low value is greater than high value";
					}
			}
			else
			{
				conditionHysteresisSet = false;
				String hHValue = (String)getParamData().get("DiagConditionHysteresisHigh");
				conditionHysteresisHigh = new BigDecimal(hHValue);
				String hLValue = (String)getParamData().get("DiagConditionHysteresisLow");
				conditionHysteresisLow = new BigDecimal(hLValue);
				if(conditionHysteresisHigh.compareTo(conditionHysteresisLow) <= 0)
				{
					validDiagnostic = false;
					failureReason = "high value is less than low value";
				}
			}
		}
		// Range and hysteresis never resolve the variable themselves, so a missing variable is
		// caught here, and its reason overwrites any earlier one.
		if((conditionType == 1 || conditionType == 2) && usedIMVar == null)
		{
			validDiagnostic = false;
			failureReason = "Failed to find variable";
		}
		// Validation failed
		// Form the response
		if(!validDiagnostic)
		{
			methodResult.put("MethodResult",Boolean.FALSE);
			methodResult.put("MethodMessage", failureReason);
		}
		// Perform necessary action
		else 
		{
			// Read only on the valid path, so a missing suppression time does not affect a
			// rejected request.
			int suppressionTime = (Integer)getParamData().get("DiagSupressionTime");
			CreateDiagnosticController createDiagController = new CreateDiagnosticController(pou.getProject());

			Condition condition = DiagnosticFactoryImpl.eINSTANCE.createCondition();
			condition.setConditionType(ConditionType.get(conditionType));
			condition.setVariableLogicalAddress(usedIMVar);
			// compareTo ignores scale, so a value of 1.0 stores 1, and any other value, such as 0,
			// stores 2.
			if(isBool) 
			{
				if(conditionValue.compareTo(new BigDecimal(1)) == 0)
				{
					condition.setValueBoolean(1);
				}
				else
				{
					condition.setValueBoolean(2);
				}
			}

			// Every field is set whatever the condition type, with nulls for the parts that type
			// did not read.
			condition.setValueAnalOperator(conditionValueOperator);
			condition.setValueAnal(conditionValue);
			condition.setRangeHigh(conditionRangeHigh);
			condition.setRangeHighOperator(conditionRangeHighOperator);
			condition.setRangeLow(conditionRangeLow);
			condition.setRangeLowOperator(conditionRangeLowOperator);
			condition.setHsyteresisLow(conditionHysteresisLow);
			condition.setHysteresisHigh(conditionHysteresisHigh);
			condition.setHysteresisSetOrReset(conditionHysteresisSet);
			//DID check if provided use that
			DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
			String didKindPart = (String)getParamData().get("DiagIdKind");
			// A non-empty DiagIdKind supplies only its first character, so "Cx" gives 'C', and the
			// class and number parts come from the request. Otherwise fixed defaults are used.
			if (didKindPart != null && !didKindPart.isEmpty()) 
			{
				did.setKindPart((didKindPart).charAt(0));
				did.setClassPart((String)getParamData().get("DiagIdClassPart"));
				did.setNumberPart((String)getParamData().get("DiagIdNumberPart"));
			} else 
			{
				did.setKindPart('C');
				did.setClassPart("1111");
				did.setNumberPart("1112");
			}
			// Priority and scope are passed as EcoreUtil copies, so the objects retrieved from the
			// project model are not handed over themselves.
			doCreateDiagnostic(createDiagController, CreateDiagnosticParameter.create()
					.setDiagnosticName(diagnosticName).setDid(did)
					.setComment(comment).setMessageText(messageText)
					.setPriority((PSRListItem) EcoreUtil.copy(priority))
					.setScope((PSRListItem) EcoreUtil.copy(scope))
					.setSetCondition(condition).setPou(pou)
					.setSuppressionTime(suppressionTime).setAuthor("PASSERVER TEST"));
			boolean started = true;                      

			if(started) 
			{
				methodResult.put("MethodResult",Boolean.TRUE);
				methodResult.put("MethodMessage", "Created process diagnostic"); 
			}
			else
			{
				methodResult.put("MethodResult",Boolean.FALSE);
				methodResult.put("MethodMessage", "Failed to create process diagnostic"); 
			}
			// The command is marked executed only on this path; a rejected request leaves the flag
			// untouched.
			setCommandExecuted(true);
		}
		return methodResult;
	}

	/**
	 * Creates the diagnostic from the prepared parameters in a way each subclass defines.
	 * doStartCommand ignores the returned item.
	 */
	protected abstract DiagnosticItem doCreateDiagnostic(
			CreateDiagnosticController createDiagController,
			CreateDiagnosticParameter parameterClass);

	/**
	 * There is no inspection for this command, so callers get null.
	 */
	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data)
	{
		return null;
	}

	/**
	 * There is nothing to stop, so callers get null.
	 */
	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data)
	{
		return null;
	}	
}
