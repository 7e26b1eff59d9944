/*
 * Builds the rows of a BIRT scripted data set that describe one diagnostic item of the project in
 * the report's "pasProject" app-context entry, one row per label/value pair. beforeOpen picks the
 * next diagnostic by a per-instance index, and printDiagnostic turns it into rows in the static
 * LinkedHashMap mpPrint through moduleInfoPrint. fetch then walks that map with the static
 * iterator and writes each label and value into columns 1 and 2. Values are assembled with "<br>"
 * as the line separator, which fetch turns into newlines. Because mpPrint, its iterator and the
 * key counter are static, every instance of this class shares them, and a new beforeOpen replaces
 * the rows of the previous one.
 */
package com.dravera.pas.diag.report.utils;

import com.dravera.pas.diag.report.resources.ReportMessages;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Expects BIRT to call beforeOpen before any fetch, since fetch relies on the iterator that
 * beforeOpen creates.
 */
public class TextInstanceDataSetProvider extends ScriptedDataSetEventAdapter {

	// shortcut for colon + whitespace
	private static final String DIV = ": ";

	/**
	 * Line separator used while building values; fetch replaces every occurrence with "\n",
	 * including the literal "<br>" strings in getRemedy.
	 */
	private static final String BR = "<br>";

	/**
	 * Filled by printDiagnostic from the parsed text export and read by getRemedy, so it is only
	 * set once printDiagnostic has run.
	 */
	private Map<String, String> texts;

	private LibraryResourceManager resources;

	/**
	 * Starts at -1 so the first beforeOpen selects index 0, the second index 1, and so on for this
	 * instance.
	 */
	private int diagNumberGlob = -1;

	/**
	 * Shared by all instances; reassigned after each fill so fetch starts from the first row.
	 */
	private static Iterator<Map.Entry<Integer, String[]>> iteratorStat;

	private static LinkedHashMap<Integer, String[]> mpPrint = new LinkedHashMap<Integer, String[]>();

	/**
	 * Never reset, so keys keep rising across opens; row order comes from the map's insertion
	 * order, not from the key values.
	 */
	private static int counter = 0;

	/**
	 * Appends one label/value row at the end of mpPrint; keys are unique, so no row overwrites
	 * another.
	 */
	private void moduleInfoPrint(String type, String value) {
		try {
			String[] auxArrayString = { type, value };
			mpPrint.put(new Integer(counter), auxArrayString);
			counter++;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		try {
			// Returning false tells BIRT the data set has no more rows.
			if (!iteratorStat.hasNext())
				return false;

			Map.Entry<Integer, String[]> pairs = iteratorStat.next();
			String auxTest1 = pairs.getValue()[0];
			String auxTest2 = pairs.getValue()[1].replace(BR, "\n");

			row.setColumnValue(1, auxTest1);

			row.setColumnValue(2, auxTest2);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		// Also reached after a logged exception, so a failing row still counts as fetched.
		return true;
	}

	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {

		// Clears rows left by the previous open before the index moves to the next diagnostic.
		super.open(dataSet);

		mpPrint.clear();
		diagNumberGlob = diagNumberGlob + 1;

		Object object = reportContext.getAppContext().get("pasProject");
		// Without an IPasProject under "pasProject" nothing is added and the data set stays empty.
		if (object instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) object;
			Project project = pasProject.getModel();
			List<DiagnosticItem> diagnostics = ReportUtils.getDiagnosticInstancesForReport(project);
			printDiagnostic(diagNumberGlob, diagnostics);
		}
		iteratorStat = mpPrint.entrySet().iterator();
	}

	private void printDiagnostic(int diagNumber, List<DiagnosticItem> diagnostics) {
		// Parses the text export again on every call and replaces the texts map that getRemedy
		// uses for remedy text lookup.
		DiagnosticsXMLDBExportParser databaseController = new DiagnosticsXMLDBExportParser();
		databaseController.parseText();
		texts = databaseController.get_textHashmap();

		try {
			// An index equal to the list size adds no rows; a larger one makes get throw, which is
			// logged.
			if (diagNumber == diagnostics.size())
				return;

			boolean inLibrary = false;
			DiagnosticItem diag = diagnostics.get(diagNumber);

			IMInterface pou = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diag);
			// For diagnostics whose connected interface is in a library, the Condition row is left
			// out.
			if (pou != null && pou.isInLibrary()) {
				inLibrary = true;
			}
			// Rows come in this order: type name, optional condition, the five detail rows of the
			// default instance, then for each configured instance its path followed by its own
			// five detail rows.
			DiagnosticTreeInstanceWrapper defaultInstance = DiagnosticTreeInstanceUtils.getInstance()
					.getDefaultInstance(diag);
			moduleInfoPrint(ReportMessages.getString("ReportLabel_BDIType"), getDiagName(diag)); //$NON-NLS-1$
			if (!inLibrary) {
				moduleInfoPrint(ReportMessages.getString("ReportLabel_Condition"), //$NON-NLS-1$
						getDiagnosticCondition(defaultInstance, diag));
			}
			addDetailForDiagnostic(defaultInstance, diag);
			Collection<DiagnosticTreeInstanceWrapper> configuredInstances = DiagnosticTreeInstanceUtils.getInstance()
					.getOnlyConfiguredDiagnosticInstances(diag);
			for (DiagnosticTreeInstanceWrapper inst : configuredInstances) {
				moduleInfoPrint(ReportMessages.getString("ReportLabel_InstancePath"), getDiagInstancePath(inst, diag)); //$NON-NLS-1$
				addDetailForDiagnostic(inst, diag); // for every inst
			}

			iteratorStat = mpPrint.entrySet().iterator();

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Adds five rows in a fixed order: scope, priority, short text, location, remedies.
	 */
	private void addDetailForDiagnostic(DiagnosticTreeInstanceWrapper inst, DiagnosticItem diagItem) {
		moduleInfoPrint(ReportMessages.getString("ReportLabel_Scope"), getScope(inst)); //$NON-NLS-1$
		moduleInfoPrint(ReportMessages.getString("ReportLabel_Priority"), getPriority(inst)); //$NON-NLS-1$
		moduleInfoPrint(ReportMessages.getString("ReportLabel_Text"), getText(inst)); //$NON-NLS-1$
		moduleInfoPrint(ReportMessages.getString("ReportLabel_LocationInformation"), getLocationInformation(inst)); //$NON-NLS-1$
		moduleInfoPrint(ReportMessages.getString("ReportLabel_Remedies"), getRemedy(inst)); //$NON-NLS-1$
	}

	private String getDiagnosticCondition(DiagnosticTreeInstanceWrapper inst, DiagnosticItem diag) {
		// The set condition gives the kind and limits, while inst only supplies the suppression
		// time for the delay line.
		Condition condition = diag.getSetCondition();

		int conditionType = condition.getConditionType().getValue();
		boolean post = diag.getSetCondition().isHysteresisSetOrReset();
		String type = diag.getSetCondition().getConditionType().getLiteral();
		String rHO = diag.getSetCondition().getRangeHighOperator();
		String rLO = diag.getSetCondition().getRangeLowOperator();
		String valueAO = diag.getSetCondition().getValueAnalOperator();
		int bV = diag.getSetCondition().getValueBoolean();
		// Add all information
		StringBuilder conditionInformation = new StringBuilder();

		// Only when the condition has a variable address is it resolved to a variable, whose name
		// and datatype string are shown, with the safety flag from isSafe.
		if (diag.getSetCondition().getVariableLogicalAddress() != null) {
			IMAbstractVariable diagVar = (IMAbstractVariable) LinkResolverService.getInstance().resolve(
					PlatformUIPlugin.getProjectManager().getPasProject(diag),
					diag.getSetCondition().getVariableLogicalAddress()).getInterface();

			boolean safe = isSafe(diagVar);

			conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_Variable")).append(DIV).append(" ") //$NON-NLS-1$
					.append(diagVar.getInterfaceName()).append(" ")
					.append(DatatypeUtilities.getStringForDatatype(safe, diagVar.getDatatype())); //$NON-NLS-1$
		}
		// Each part starts with BR, so the value begins with an empty line once fetch converts it.
		conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_Kind")).append(DIV).append(" ").append(type); //$NON-NLS-1$

		// VALUE shows the operator and TRUE when the boolean value is 1, otherwise FALSE; RANGE
		// shows both operators with their limits; HYSTERESIS shows the on and off values and
		// whether it is positive; any other kind adds nothing here.
		if (conditionType == ConditionType.VALUE.getValue()) {
			conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_SetValue")).append(DIV).append("  ").append(valueAO).append("   "); //$NON-NLS-1$
			if (bV == 1) {
				conditionInformation.append(ReportMessages.getString("ReportLabel_Condition_TRUE")); //$NON-NLS-1$
			} else {
				conditionInformation.append(ReportMessages.getString("ReportLabel_Condition_FALSE")); //$NON-NLS-1$
			}
		} else if (conditionType == ConditionType.RANGE.getValue()) {
			conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_LowerLimitvalue")).append(DIV) //$NON-NLS-1$
					.append("  ").append(rLO).append("   ") //$NON-NLS-1$
					.append(diag.getSetCondition().getRangeLow()).append(BR).append(ReportMessages.getString("ReportLabel_Condition_UpperLimitValue")).append(DIV).append("  ") //$NON-NLS-1$
					.append(rHO).append("   ") //$NON-NLS-1$
					.append(diag.getSetCondition().getRangeHigh());
		} else if (conditionType == ConditionType.HYSTERESIS.getValue()) {
			conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_HysteresisOn")).append(DIV).append(" ") //$NON-NLS-1$
					.append(diag.getSetCondition().getHsyteresisLow()).append(BR).append(ReportMessages.getString("ReportLabel_Condition_HysteresisOff")).append(DIV).append(" ") //$NON-NLS-1$
					.append(diag.getSetCondition().getHysteresisHigh()).append(BR).append(ReportMessages.getString("ReportLabel_Condition_PositiveHystereis")).append(DIV).append(" "); //$NON-NLS-1$
			if (post) {
				conditionInformation.append(ReportMessages.getString("ReportLabel_Condition_TRUE")); //$NON-NLS-1$
			} else {
				conditionInformation.append(ReportMessages.getString("ReportLabel_Condition_FALSE")); //$NON-NLS-1$
			}
		}

		// Added for every kind; for example 3725 seconds shows as "1 Hours 2 Minutes 5 Seconds".
		conditionInformation.append(BR).append(ReportMessages.getString("ReportLabel_Condition_DelayTime")).append(DIV) //$NON-NLS-1$
				.append(" ").append(getDelayTime(inst.getSuppresssionTime())); //$NON-NLS-1$
		return conditionInformation.toString();
	}

	// safety type values 1 and 2 count as safe
	private boolean isSafe(IMAbstractVariable diagVar) {
		switch (diagVar.getSafetytype().getValue()) {
		case 0:
			return false;
		case 1:
			return true;
		case 2:
			return true;
		default:
			return false;
		}
	}

	private String getDiagName(DiagnosticItem diagItem) {
		IMInterface pou = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagItem);
		StringBuilder attachedToPOU = new StringBuilder();

		// Items with decider configs use the GUI display name; otherwise an item with a connected
		// interface gives "interfaceName.itemName", and one without gives a space and the item
		// name.
		if (!diagItem.getDiagnosticInfoDeciderConfigs().isEmpty()) {
			attachedToPOU.append(GUIUtils.getDisplayName(diagItem));
		} else if (pou != null) {
			attachedToPOU.append(pou.getDisplayName());
			attachedToPOU.append("."); //$NON-NLS-1$
			attachedToPOU.append(diagItem.getName());
		} else {
			attachedToPOU.append(" "); //$NON-NLS-1$
			attachedToPOU.append(diagItem.getName());
		}
		return attachedToPOU.toString();
	}

	private String getDiagInstancePath(DiagnosticTreeInstanceWrapper instance, DiagnosticItem diagItem) {
		System.out.println();
		// Formats the instance's logical address as an instance path for the diagnostic item.
		return DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(diagItem, ILinkResolver.DisplayFormat.INSTANCE_PATH,
				instance.getLogicalAddress());
	}

	private String getRemedy(DiagnosticTreeInstanceWrapper diagInstance) {
		StringBuilder remedy = new StringBuilder();
		String origText = ""; //$NON-NLS-1$
		List<Remedy> rems = new ArrayList<>();

		RemedyList remedies = diagInstance.getDiagInstanceModelObject().getDiagnosticInformation().getRemedyList();

		rems = remedies.getRemedies();

		Locale locale = LanguageSwitchHelper.getLocale();

		for (Remedy newRems : rems) {
			origText = newRems.getText();
			// Remedy text is looked up first in the parsed export texts, then in the library
			// resources for the current locale, and otherwise kept as is.
			if (texts.get(origText) != null) {
				origText = texts.get(origText);
			} else if (getResources().getResourceValue(origText, locale) != null) {
				origText = getResources().getResourceValue(origText, locale);
			}

			origText = wrapText(origText);

			String resp = lookupStringRef(newRems.getResponsibility().getName());
			String scope = lookupStringRef(newRems.getScope().getName());

			// Compared by identity with the first remedy, so every remedy after the first gets an
			// extra blank line in front.
			if (newRems != rems.get(0))
				remedy.append(BR);

			remedy.append(BR).append(ReportMessages.getString("ReportLabel_RemName")).append(DIV).append(origText) //$NON-NLS-1$
					.append("<br>").append(ReportMessages.getString("ReportLabel_RemResponsibility")).append(DIV).append(resp).append(BR).append(ReportMessages.getString("ReportLabel_RemScope")).append(DIV).append(scope); //$NON-NLS-1$
			// The four location lines are only added when the remedy has a location.
			if (newRems.getLocation() != null) {
				remedy.append(BR).append(ReportMessages.getString("ReportLabel_RemAddress")).append(DIV)
						.append(newRems.getLocation().getPhysicalLocation()).append("<br>").append(ReportMessages.getString("ReportLabel_RemDevice")).append(DIV).append(newRems.getLocation().getDevice()).append(BR) //$NON-NLS-1$
						.append(ReportMessages.getString("ReportLabel_RemEquipmentID")).append(DIV).append(newRems.getLocation().getEquipmentID()).append(BR).append(ReportMessages.getString("ReportLabel_RemLocation")).append(DIV).append(newRems.getLocation().getLocationDescription()); //$NON-NLS-1$
			}
			// Closes each remedy with two line breaks.
			remedy.append(BR).append("<br>"); //$NON-NLS-1$
		}

		// An empty remedy list gives "--" instead of an empty value.
		if (remedy.length() == 0)
			return "--"; //$NON-NLS-1$

		return remedy.toString();
	}

	private String wrapText(String origText) {

		// words longer than 35 characters get a "<br>" after every 35
		// characters
		String[] origTextArray = origText.split(" ");
		for (int i = 0; i < origTextArray.length; i++) {
			if (origTextArray[i].length() > 35) {
				String origTextRest = origTextArray[i];
				String origTextNewLine = "";
				String origTextSplitted = "";
				while (origTextRest.length() > 35) {
					origTextNewLine = origTextRest.substring(0, 35);
					origTextRest = origTextRest.substring(35);
					origTextSplitted += origTextNewLine + BR;
				}
				origTextArray[i] = origTextSplitted + origTextRest;
			}
		}

		// Each token is followed by a space, so the result always ends in a space.
		StringBuffer orTextMerged = new StringBuffer();
		for (int i = 0; i < origTextArray.length; i++) {
			orTextMerged.append(origTextArray[i]);
			orTextMerged.append(" ");
		}
		return orTextMerged.toString();
	}

	private String getScope(DiagnosticTreeInstanceWrapper diagInstance) {
		return lookupStringRef(diagInstance.getScopeName());
	}

	private String getPriority(DiagnosticTreeInstanceWrapper diagInstance) {
		return lookupStringRef(diagInstance.getPriorityName());
	}

	/**
	 * Looks up a string in the Resource file.
	 * 
	 * @param ref
	 *            String reference
	 * @return translated string, or the reference itself if none is found
	 */
	private String lookupStringRef(String ref) {
		// An empty translation counts as not found, so the reference itself is returned in that
		// case too.
		if (DiagUtils.getInstance().lookUpTextRef(ref) != null && !DiagUtils.getInstance().lookUpTextRef(ref).isEmpty())
			return DiagUtils.getInstance().lookUpTextRef(ref);

		return ref;
	}

	private String getLocationInformation(DiagnosticTreeInstanceWrapper instance) {
		StringBuilder locationInformation = new StringBuilder();
		LocationInformation locInf = instance.getLocationInformation();
		// Starts with BR so the address line begins below the label; only the description is
		// passed through breakString.
		locationInformation.append(BR);

		locationInformation.append(ReportMessages.getString("ReportLabel_LOCAddress")).append(DIV).append(locInf.getPhysicalLocation()) //$NON-NLS-1$
				.append(BR).append(ReportMessages.getString("ReportLabel_LOCDevice")).append(DIV).append(locInf.getDevice()).append(BR).append(ReportMessages.getString("ReportLabel_LOCEquipmentID")).append(DIV).append(locInf.getEquipmentID()).append(BR).append(ReportMessages.getString("ReportLabel_LOCDescription")).append(DIV).append(breakString(locInf.getLocationDescription())); //$NON-NLS-1$

		return locationInformation.toString();
	}

	/*
	 * Inserts a line break after every run of 60 characters without a space.
	 * Text that contains spaces often enough is never broken.
	 */
	private String breakString(String desc) {
		String newDesc = ""; //$NON-NLS-1$
		// Counts characters since the last space; a space resets it to 0.
		int charsSinceLastSpace = 0;
		for (int i = 0; i < desc.length(); i++) {
			char current = desc.charAt(i);
			newDesc += current;
			if (current == ' ') {
				charsSinceLastSpace = 0;
			} else {
				charsSinceLastSpace++;
			}

			// The counter is not reset when the newline is added, so within one run without spaces
			// a newline is inserted only after its 60th character; a 130-character run gets one
			// newline.
			if (charsSinceLastSpace == 60) {
				newDesc += '\n';
			}
		}
		return newDesc;
	}

	private LibraryResourceManager getResources() {
		// Fetched on first use and kept for later lookups by getRemedy and getText.
		if (resources == null) {
			resources = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
		}
		return resources;
	}

	private String getText(DiagnosticTreeInstanceWrapper diagInstance) {
		String key = diagInstance.getShortText();
		String translated = null;
		if (key != null) {
			translated = getResources().getResourceValue(key, LanguageSwitchHelper.getLocale());
		}
		// Falls back to the key when there is no translation; a null key gives " null" through
		// string concatenation. The leading space and the trailing BR separate the text from its
		// neighbours.
		String text = " " + (translated != null ? translated : key); //$NON-NLS-1$
		return wrapText(text) + BR;
	}

	/**
	 * Return the String for displaying the delay time in hours, minutes and
	 * seconds.
	 * 
	 * @param timeInSeconds
	 *            time in seconds
	 * @return String for the delay time as "h Hours m Minutes s Seconds"
	 */
	private String getDelayTime(double timeInSeconds) {
		long hours = 0;
		long minutes = 0;
		long seconds = 0;
		// The fraction is dropped first, for example 3725.9 becomes 3725, which gives hours 1,
		// then 125 seconds left, so minutes 2 and seconds 5.
		long allseconds = (long) timeInSeconds;
		if (timeInSeconds >= 3600) {
			hours = allseconds / 3600;
			allseconds -= hours * 3600;
		}
		// Tested against the original value, but because the hours are already taken out, the
		// minutes are always below 60.
		if (timeInSeconds >= 60) {
			minutes = allseconds / 60;
			allseconds -= minutes * 60;
		}
		seconds = allseconds;
		return (int) hours + " Hours " + (int) minutes + " Minutes " + (int) seconds + " Seconds";
	}

}
