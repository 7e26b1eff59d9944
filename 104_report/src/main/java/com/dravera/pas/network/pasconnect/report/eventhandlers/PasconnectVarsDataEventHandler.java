/*
 * Feeds the PASconnect variables report as a BIRT scripted data set. beforeOpen takes the project
 * from the report's app context, copies the interface container's variables into a new list, sorts
 * it by program then path and resets the row index. fetch then emits one row per variable in that
 * order until the index reaches the cached count, so beforeOpen must run first.
 */
package com.dravera.pas.network.pasconnect.report.eventhandlers;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * BIRT DataSet Event Handler providing the data for all PAS
 * PASconnect variables to be printed in the PASconnect variables report.
 */
public class PasconnectVarsDataEventHandler extends ScriptedDataSetEventAdapter {

	/**
	 * Index of the next variable to emit; fetch stops when it equals _numberOfVars.
	 */
	private int 									_rowIndex;
	private List<PasconnectInterfaceVar>			_pcVars;
	private int 									_numberOfVars;
	
	/**
	 * Length of each chunk wrapText cuts from an over-long word; MAX_CHAR / 7 = 10 is the shorter
	 * screening length.
	 */
	private final static int						MAX_CHAR = 70;
	
	/**
	 * Static, so it is shared by all handler instances; beforeOpen sets it and fetch builds label
	 * providers from it.
	 */
	private static IPasProject						_pasProject = null;
	
	@Override
	public void beforeOpen(IDataSetInstance dataSet, 
						   IReportContext reportContext) 
	  throws ScriptException {
		// Retrieve the PAS project from the AppContext
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		// Without a project the fields stay unset; on a fresh handler the count is 0, so fetch
		// returns false at once and the report has no rows.
		if (!(object instanceof IPasProject))
			return;		
		
		_pasProject = (IPasProject)object;
		PasconnectInterfaceController pcCtrl = PasconnectInterfaceController.getInstance(_pasProject);

		// Collect PASconnect variables contained in the PASconnect interface
		List<PasconnectInterfaceVar> reportVars = new ArrayList<PasconnectInterfaceVar>();
		reportVars.addAll(pcCtrl.getPasconnectInterfaceContainer().getVariables());

		// Sort PASconnect variables before printing the report
		Collections.sort(reportVars, new PasconnectVarComparator(_pasProject));
		 
		_pcVars = reportVars;
		_numberOfVars = _pcVars.size();
		_rowIndex = 0;
	}
	
	@Override
	public boolean fetch(IDataSetInstance dataSet,
			             IUpdatableDataSetRow row) {
		
		if (_rowIndex == _numberOfVars) {
			return false;
		}
		
		// True for indexes 1, 3, 5 and so on, which are the second, fourth and sixth rows; the
		// flag goes to column 6.
		boolean isEvenRow = _rowIndex % 2 != 0;
		
		Link link = _pcVars.get(_rowIndex).getLink();
		
		PasconnectVarReportLabelProvider labelProvider = new PasconnectVarReportLabelProvider(_pasProject);
		// An exception from any label leaves the later columns unset and is logged, and the row is
		// still returned with the index advanced.
		try {
			row.setColumnValue(1, labelProvider.getProgramTypeLabel(link));
			row.setColumnValue(2, wrapText(labelProvider.getVariablePathLabel(link)));
			row.setColumnValue(3, labelProvider.getDataTypeLabel(link)); 
			row.setColumnValue(4, labelProvider.getDirectionLabel(link)); 
			row.setColumnValue(5, labelProvider.getMappedExternallyLabel(link)); 
			row.setColumnValue(6, isEvenRow); 
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
		}		
		
		_rowIndex++;
		return true;
	}	
	
	/**
	 * Wraps a text if the text contains at least one word with more than 70 letter at one time.
	 * 
	 * @param 	text text to wrap
	 * @return	formated text
	 */
	private String wrapText(String text){
		// Null gives an empty string. Tokens split on single spaces; each longer than 70 chars
		// gets a space after every 70, so 150 chars become 70, space, 70, space, 10. Every token
		// is rejoined with a trailing space, so non-null output ends in one.
		String wrappedText = "";	
		if (text != null){		
			String[] textArray = text.split(" ");
			String origTextRest = "";
			String origTextNewLine = "";	
			String origTextSplitted = "";
			
			for (int i = 0; i < textArray.length; i++){ 
				if(textArray[i].length() > MAX_CHAR / 7){
					origTextRest = textArray[i];
					origTextNewLine = "";	
					origTextSplitted = "";
					
					while (origTextRest.length() > MAX_CHAR){
						origTextNewLine = origTextRest.substring(0, MAX_CHAR);
						origTextRest = origTextRest.substring(MAX_CHAR);
						origTextSplitted = new StringBuilder(origTextSplitted).append(origTextNewLine).append(' ').toString();
					}
					
					textArray[i] = new StringBuilder(origTextSplitted).append(origTextRest).toString();
				}
			}
			
			String origTextMerged = "";
			
			for (int i = 0; i < textArray.length; i++){ 
				origTextMerged = new StringBuilder(origTextMerged).append(textArray[i]).append(' ').toString();
			}
			wrappedText = origTextMerged;
		}
		return wrappedText;
	}
}
