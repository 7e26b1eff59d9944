package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * This Class extends ScriptedDataSetEventAdapter. the available parameter
 * are analyzed and filled in the Report data set.
 *
 */
public class POUsDataSetEventHandler extends ScriptedDataSetEventAdapter
{
	/**
	 * Starts at -1 because fetch increments before reading, so the first row is index 0.
	 */
	private int _rowNumber = -1;
	private List<POU> _pous = null;
	private int _numberOfPOUs = 0;
	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(POUsDataSetEventHandler.class);
		return logger;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#beforeOpen(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	@SuppressWarnings("unchecked")
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) 
											throws ScriptException 
	{
		_pous =  ReportUtils.getPOUsForReport(reportContext);
		_numberOfPOUs = _pous.size(); 
		// Resets the POU counter parameter to zero before rows are fetched.
		reportContext.setParameterValue("POU_NUMBER", 0);
	}
	
	/**
	 * Get the last modification date of the POU. 
	 * If it is a library POU then get the last modification date from 
	 * LibraryManager.
	 * @param program
	 * The POU for which last modification date is to be retrieved.
	 * @return Date
	 *  The last modification date of POU.
	 */
	private Date getLastModificationDate(POU program) {
		Date modDate = program.getLastModificationDate();
		// Library POUs without a stored date fall back to the date the library manager holds under
		// the display name.
		if (modDate == null && program.isInLibrary())
		{
			AstController controller = AccessHalUtility.getInstance().getASTController(program.getProject());
			return controller.getLibManager().getLastModificationDate(program.getDisplayName());
		}
		return modDate;
	}
	
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row)
	{
		_rowNumber++;

		// Stops exactly at the POU count; an empty list ends on the first call.
		if (_rowNumber == _numberOfPOUs)
			return false;

		POU pou = _pous.get(_rowNumber);
			
		try
		{
			row.setColumnValue(1, pou.getName());
			row.setColumnValue(2, getLastModificationDate(pou));//Modification Date
			row.setColumnValue(3, pou.getAuthor());//Author
			row.setColumnValue(4, getSafetyType(pou));// Safety Type
						
			// Global variable lists carry no language, revision, certify or category values, only
			// the comment.
			if(pou instanceof GlobalVariablesImpl)
			{
				row.setColumnValue(5, null);          // Language 
				row.setColumnValue(6, null);          // Revision
				row.setColumnValue(7, null);          // Certify Property
				row.setColumnValue(8, null);               // Category
				row.setColumnValue(9,  pou.getComment());              // Comment				
			}
			else
			{
				// Every POU that is not a global variable list is cast to ProgramImpl; any other
				// type throws, is caught and logged, and the row is still returned with only the
				// first columns set.
				ProgramImpl program = (ProgramImpl)pou;
			
				row.setColumnValue(5, null);   		  // Language 
				row.setColumnValue(6, "");            // Revision
				// Column 7 stays null when there is no certify property and is an empty string
				// otherwise, so the report can tell the two apart.
				if(program.getCertifyProperty() == null)
				{
					row.setColumnValue(7, null); 
				}
				else
				{
					row.setColumnValue(7, "");         // Certify Property
				}
			
				// Type definitions get no category or review columns; these stay unset for that
				// row.
				if(! ( pou instanceof TypeDefinitionsImpl) )
				{
					row.setColumnValue(8, program.getLanguage().getLiteral());// Category
					// Missing reviewer or review date is shown as an empty string rather than
					// null.
					row.setColumnValue(10, program.getReviewerName()==null? "": program.getReviewerName());  //Last Review By
					row.setColumnValue(11, program.getReviewDate() ==null?"" : program.getReviewDate());  //Review Date
				}
					
				row.setColumnValue(9, program.getComment());						// Comment
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Return a Safetytype as String.
	 * 
	 * @param pou
	 * @return
	 * 	Safetytype as Safe, Standard or Safe And Standard
	 */
	private String getSafetyType(POU pou)
	{
		Safetytype safetyType=pou.getSafetytype();
		// A null safety type makes this switch throw; any unlisted value yields null.
		switch (safetyType)
		{
		case SAFE:   
			{
				return (ResourceMessages.SafetyType_Safe);
			}
		case STANDARD:
			{
				return (ResourceMessages.SafetyType_Standard);
			}
		case SAFEANDSTANDARD:
			{
				return (ResourceMessages.SafetyType_SafeAndStandard);
			}
		}
		return null;
	}
	
	
}
