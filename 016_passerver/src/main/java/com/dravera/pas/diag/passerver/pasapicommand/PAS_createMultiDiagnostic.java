/*
 * Handles an offline server API request that creates one process diagnostic on a variable of the
 * multi-page program model, using the parameters from getParamData. startCommand first finds the
 * owning POU of the variable. It then reads and checks the priority, the condition type and the
 * condition's numbers, keeping a single failure message. When every check passes, it builds a
 * Condition and a DiagnosticID, looks up the scope and priority list items by number, passes them
 * through PSRNameChanger, and hands everything to CreateDiagnosticController. The outcome is
 * returned as a map with the keys MethodResult and MethodMessage.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PAS_createMultiDiagnostic extends BasePASAPICommand
{

	// Class variables
	EventLogServiceImpl	_eventLogSubscribeService	= null;

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.createMultiDiagnostic"; //$NON-NLS-1$
	}

	/**
	 * Returns MethodResult false with a failure message when a check fails, otherwise true with a
	 * fixed success text. A missing int parameter or a non-numeric condition string throws before
	 * any result is built, because the int casts unbox and new BigDecimal parses the text without
	 * a guard.
	 */
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start PAS_createDiagnostic :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Each failed check overwrites this, so only the last failing check is reported. For
		// example, priority 20 together with a range whose low is not below its high returns only
		// the range message.
		String failureReason = "";//$NON-NLS-1$
		boolean validDiagnostic = true;
		// Only the fields of the chosen condition type are filled; the others stay null and are
		// handed to the Condition as null.
		BigDecimal conditionValue = null;
		BigDecimal conditionRangeLow = null;
		BigDecimal conditionRangeHigh = null;
		BigDecimal conditionHysteresisHigh = null;
		BigDecimal conditionHysteresisLow = null;
		String conditionValueOperator = null;
		String conditionRangeLowOperator = null;
		String conditionRangeHighOperator = null;

		// Get the variable used in the condition
		IMAbstractVariable usedVariable = (IMAbstractVariable) getParamData().get("DiagMultiBlockInterfaceInstance"); //$NON-NLS-1$

		// Get the project used to create the diagnostic
		Project project = usedVariable.getProject();

		// The POU is the owner of the variable, either the page's CB type or its page definition type,
		// and is later cast to IMInterface for the controller.
		Object pou = null;
		// For an array element the owner is taken from the array variable's block page: its CB
		// type if set, else the type of its page definition. If the array variable is neither a
		// MultiDomainObject nor a BlockInterface, pou stays null.
		if (usedVariable instanceof ArrayIndexVarProxy)
		{
			IMAbstractVariable arrayVar = ((ArrayIndexVarProxy) usedVariable).getArrayVar();
			if (arrayVar instanceof MultiDomainObject)
			{
				MultiDomainObject domObj = (MultiDomainObject) arrayVar;
				pou = domObj.getBlock().getPage().getCbType();
				if (pou == null)
				{
					pou = domObj.getBlock().getPage().getPageDefinition().getPageDefinitionType();
				}
			}
			else if (arrayVar instanceof BlockInterface)
			{
				BlockInterface bi = (BlockInterface) arrayVar;
				pou = bi.getBlock().getPage().getCbType();
				if (pou == null)
				{
					pou = bi.getBlock().getPage().getPageDefinition().getPageDefinitionType();
				}
			}
		}
		else if (usedVariable.getParent() != null && usedVariable.getParent().getParent() != null)
		{
			Page parent = null;
			if (usedVariable.getParent().getParent() instanceof PageDefinition)
			{
				parent = ((PageDefinition) usedVariable.getParent().getParent()).getPage();
			}
			else
			{
				parent = (Page) usedVariable.getParent().getParent();
			}
			if (parent.getCbType() != null)
			{
				pou = parent.getCbType();
			}
			else
			{
				pou = parent.getPageDefinition().getPageDefinitionType();
			}
		}
		else
		{
			// Without a grandparent, the owner comes from the project's first page definition; see
			// getMultiPage.
			pou = getMultiPage(project, usedVariable);
		}

		String diagnosticName = (String) getParamData().get("DiagName");//$NON-NLS-1$

		// Diagnostic comment
		String comment = (String) getParamData().get("DiagComment"); //$NON-NLS-1$

		// Diagnostic message text
		String messageText = (String) getParamData().get("DiagMessageText"); //$NON-NLS-1$

		// Diagnostic PMI priority number
		int priorityNumber = (int) getParamData().get("DiagPriority"); //$NON-NLS-1$
		// Accepted priorities are 1 to 15 inclusive, so 0 and 16 both fail.
		if (priorityNumber > 15 || priorityNumber < 1)
		{
			validDiagnostic = false;
			failureReason = "Priority value should be between 1 and 15";//$NON-NLS-1$
		}

		// Diagnostic priority name
		String priorityName = (String) getParamData().get("DiagPriorityName"); //$NON-NLS-1$

		// Diagnostic scope number
		int scopeNumber = (int) getParamData().get("DiagScopeNumber"); //$NON-NLS-1$

		// Diagnostic scope name
		String scopeName = (String) getParamData().get("DiagScope"); //$NON-NLS-1$

		// Condition type
		// 0 for value
		// 1 for range
		// 2 for hysteresis
		int conditionType = (int) getParamData().get("DiagConditionType"); //$NON-NLS-1$
		// An out-of-range type matches none of the three branches below, so no condition values
		// are read and this message is the one returned.
		if (conditionType > 2 || conditionType < 0)
		{
			validDiagnostic = false;
			failureReason = "Condition needs to be 0 (for value), 1 (for Range) or 2 (for Hysteresis)";//$NON-NLS-1$
		}

		if (conditionType == 0)
		{
			// The value operator is only reformatted here; unlike the range operators, it is not
			// checked against a fixed set.
			conditionValueOperator = formatOperator((String) getParamData().get("DiagValOperator")); //$NON-NLS-1$
			String value = (String) getParamData().get("DiagConditionValue");//$NON-NLS-1$
			// BigDecimal keeps the exact decimal text: "1.0" and "1" later compare equal, while a
			// non-numeric string throws NumberFormatException.
			conditionValue = new BigDecimal(value);
		}
		if (conditionType == 1)
		{
			// Check the operator
			conditionRangeLowOperator = formatOperator((String) getParamData().get("DiagConditionRangeLowOperator")); //$NON-NLS-1$
			// After formatOperator, the low bound needs > or >= and the high bound needs < or <=.
			// Each operator parameter must be present, because formatOperator calls replace on it.
			if (!conditionRangeLowOperator.equalsIgnoreCase(">") && !conditionRangeLowOperator.equalsIgnoreCase(">=")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				validDiagnostic = false;
				failureReason = "Condition range low operator can be either > or >=";//$NON-NLS-1$
			}
			String value = (String) getParamData().get("DiagConditionRangeLow"); //$NON-NLS-1$
			conditionRangeLow = new BigDecimal(value);
			conditionRangeHighOperator = formatOperator((String) getParamData().get("DiagConditionHighOperator")); //$NON-NLS-1$
			if (!conditionRangeHighOperator.equalsIgnoreCase("<") && !conditionRangeHighOperator.equalsIgnoreCase("<="))//$NON-NLS-1$ //$NON-NLS-2$
			{
				validDiagnostic = false;
				failureReason = "Condition range high operator can be either < or <=";//$NON-NLS-1$
			}
			value = (String) getParamData().get("DiagConditionRangeHigh"); //$NON-NLS-1$
			conditionRangeHigh = new BigDecimal(value);

			// compareTo ignores scale, so low 5.0 and high 5 count as equal and are rejected; low
			// must be strictly below high.
			if (conditionRangeLow.compareTo(conditionRangeHigh) >= 0)
			{
				validDiagnostic = false;
				failureReason = "Low range value is greater than or equal to hight range value"; //$NON-NLS-1$
			}
		}
		if (conditionType == 2)
		{
			String value = (String) getParamData().get("DiagConditionHysteresisHigh"); //$NON-NLS-1$
			conditionHysteresisHigh = new BigDecimal(value);
			value = (String) getParamData().get("DiagConditionHysteresisLow"); //$NON-NLS-1$
			conditionHysteresisLow = new BigDecimal(value);
			// Hysteresis follows the same strict rule: low 3 with high 7 passes, low 7 with high 7
			// fails.
			if (conditionHysteresisLow.compareTo(conditionHysteresisHigh) >= 0)
			{
				validDiagnostic = false;
				failureReason = "Low range value is greater than or equal to hight range value"; //$NON-NLS-1$
			}
		}
		if (!validDiagnostic)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", failureReason); //$NON-NLS-1$
		}
		else
		{

			// Suppression time is read only on the valid path, so its absence cannot affect a
			// validation failure report.
			int suppressionTime = (int) getParamData().get("DiagSupressionTime");

			// The controller is built for the project of the resolved POU; a null pou throws
			// NullPointerException here.
			CreateDiagnosticController createDiagController = new CreateDiagnosticController(((IMInterface) pou).getProject());

			Condition condition = DiagnosticFactoryImpl.eINSTANCE.createCondition();
			condition.setConditionType(ConditionType.get(conditionType));
			condition.setVariableLogicalAddress(usedVariable.getLink());
			// Only a value condition carries a value to derive the boolean from
			if (conditionValue != null && conditionValue.compareTo(new BigDecimal(1)) == 0)
			{
				// Traced: value "1" or "1.00" gives 1; value 0 or 5 gives 2, as does any range or
				// hysteresis condition, whose conditionValue is null.
				condition.setValueBoolean(1);
			}
			else
			{
				condition.setValueBoolean(2);
			}
			// All value, range and hysteresis fields are set unconditionally; those not belonging
			// to the chosen type are null from the start of the method.
			condition.setValueAnalOperator(conditionValueOperator);
			condition.setValueAnal(conditionValue);
			condition.setRangeHigh(conditionRangeHigh);
			condition.setRangeHighOperator(conditionRangeHighOperator);
			condition.setRangeLow(conditionRangeLow);
			condition.setRangeLowOperator(conditionRangeLowOperator);
			condition.setHsyteresisLow(conditionHysteresisLow);
			condition.setHysteresisHigh(conditionHysteresisHigh);
			

			// The ID parts are fixed literals, so every diagnostic made by this command gets the
			// same kind, class and number parts.
			DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();

			did.setKindPart('C');
			did.setClassPart("1111");
			did.setNumberPart("1112");
			
			// Scope and priority items are fetched by number from the project and passed with the
			// supplied names to PSRNameChanger.modifyName. This happens before createDiagnostic,
			// so those calls are made even if creation throws afterwards.
			PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE, scopeNumber, project);
			PSRNameChanger.getInstance().modifyName(scopeName, scope, true,PSRTableContentProvider.PSRType.SCOPE);
			
			PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.PRIORITY, priorityNumber, project);
			PSRNameChanger.getInstance().modifyName(priorityName, priority, true,PSRTableContentProvider.PSRType.PRIORITY);

			// All the collected pieces reach the controller in one parameter object, with the
			// fixed author text PASSERVER TEST.
			createDiagController.createDiagnostic(
					CreateDiagnosticParameter.create().setDiagnosticName(diagnosticName)
														.setDid(did)
														.setComment(comment)
														.setMessageText(messageText)
														.setPriority(priority)
														.setScope(scope)
														.setSetCondition(condition)
														.setPou((IMInterface) pou)
														.setSuppressionTime(suppressionTime)
														.setAuthor("PASSERVER TEST"));
			
			boolean started = true;
			if (started)
			{
				methodResult.put("MethodResult", true); //$NON-NLS-1$
				methodResult.put("MethodMessage", "Created process diagnostic"); //$NON-NLS-1$
			}
			else
			{
				methodResult.put("MethodResult", false); //$NON-NLS-1$
				methodResult.put("MethodMessage", "Failed to create process diagnostic"); //$NON-NLS-1$
			}

			// Set only on the valid path; when validation fails, this method does not touch the
			// executed flag.
			setCommandExecuted(true);
		}

		Activator.getLogger().debug("End PAS_startEventLog :: startCommand () method."); //$NON-NLS-1$

		return methodResult;
	}

	/**
	 * Turns each '|' into a blank and trims the ends, so "|>=|" becomes ">=". A '|' in the middle,
	 * as in ">|=", becomes "> =", which then fails the range operator checks.
	 */
	private String formatOperator(String operator)
	{
		// The given operator contains a '|' instead of a blank.
		String formattedOperator = operator.replace('|', ' ');
		formattedOperator = formattedOperator.trim();
		return formattedOperator;
	}

	/**
	 * Uses the first page definition of the project's program: a top page yields the page
	 * definition type, any other page yields its CB type. This is the opposite preference to the
	 * other branches of startCommand. An empty page definition list throws
	 * IndexOutOfBoundsException from get(0).
	 */
	private IMInterface getMultiPage(Project project, IMAbstractVariable pVariable)
	{

		PasMultiProgram prog = MultiModelUtils.getPasMultiProgramFromProject(project);
		ProgramsContainer container = prog.getProgramsContainer();
		PageDefinition pageDef = container.getPageDefinitions().get(0);

		if (pageDef.getPage().isTopPage())
		{
			return pageDef.getPageDefinitionType();
		}
		else
		{
			return pageDef.getPage().getCbType();
		}

	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		// Not used
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		// Not used
		return null;
	}
	
	
}
