/*
 * Fills one text item per POU with that POU's certification details, rendered as HTML. Unless the
 * render option PRINT_REPORT is "YES", onPrepare stores the project's report POU list and a zero
 * counter as report parameters. Each later onRender reads both, writes the text for the POU at the
 * counter and advances it. The counter therefore acts as a cursor shared across render calls, so
 * onPrepare has to run before the first onRender. prepareCertifyData builds the plain text, and
 * escapeHtml strips its markup meaning before it is wrapped in a PRE block.
 */
package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;

/**
 * Generates markup for the certification part
 */
public class CertificationDataEventHandler implements ITextItemEventHandler{

	/**
	 * Report parameter holding the index of the next POU to render; onPrepare resets it to 0.
	 */
	private static final String POU_NUMBER_CERTIFICATE = "POU_NUMBER_CERTIFICATE";
	private static final String	 POUS_LIST = "POU_List";
	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler#onCreate(org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	public void onCreate(ITextItemInstance itemInstance, IReportContext reportContext) {
		//DO NOTHING HERE
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler#onPageBreak(org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	public void onPageBreak(ITextItemInstance itemInstance, IReportContext reportContext) {
		//DO NOTHING HERE		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler#onPrepare(org.eclipse.birt.report.engine.api.script.element.ITextItem, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	public void onPrepare(ITextItem textItem,
			IReportContext reportContext) {		
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT");
		if(option == null || !option.equals("YES")){
			// The project is read from the application context under "pasProject"; if it is
			// missing or of another type, neither parameter is set here.
			Object object = reportContext.getAppContext().get("pasProject");
			if(object instanceof IPasProject) {
				IPasProject pasProject = (IPasProject)object;
				Project project = pasProject.getModel();	
				List<POU> pous = ReportUtils.getPOUsForReport(project);
				// Starting at 0 makes the first onRender handle the first POU of the list.
				reportContext.setParameterValue(POU_NUMBER_CERTIFICATE, new Integer(0));				
				reportContext.setParameterValue(POUS_LIST, pous);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler#onRender(org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	public void onRender(ITextItemInstance itemInstance, IReportContext reportContext) {
		int pouNumber = (Integer) reportContext.getParameterValue(POU_NUMBER_CERTIFICATE);
		List<POU> pous = (List<POU>) reportContext.getParameterValue(POUS_LIST);
		StringBuilder innerData=new StringBuilder();

		try
		{
			//WE ARE AT THE END OF LOOP ..i.e. no more POUs to show..
			if(pouNumber == pous.size()) {	
				return;
			}
			POU pou = pous.get(pouNumber);
			// Global variable blocks show N/A. Every other POU is cast to Program and ProgramImpl,
			// and a failed cast lands in the catch below.
			if(!(pou instanceof GlobalVariablesImpl)){
				CertifyProperty property=((Program)pou).getCertifyProperty();			
				// POUs without a certify property, or taken from a library, get no text, but the
				// counter is still advanced below.
				if (property != null && !pou.isInLibrary())
				{
					String certificationData = prepareCertifyData((ProgramImpl)pou,property);


					//This is done to print the property of a multi line with proper formatting.
					innerData.append("<HTML><PRE><font face=\"arial unicode ms\">");
					// Escaping stops characters such as < in the certification text from being
					// read as tags, while PRE keeps the newline after each label:value line.
					innerData.append(escapeHtml(certificationData));
					innerData.append("</font></pre></HTML>");	

					itemInstance.setText(innerData.toString());

				}
			}
			else
			{
				innerData.append("<html> N/A </html>");
				itemInstance.setText(innerData.toString());
			}

			// Advancing after each handled POU keeps the next text item aligned with the next list
			// entry.
			pouNumber=pouNumber+1;
			reportContext.setParameterValue(POU_NUMBER_CERTIFICATE, new Integer(pouNumber));
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
			// On any failure the error is logged and the counter still moves one step, so one bad
			// POU does not hold back the POUs after it.
			reportContext.setParameterValue(POU_NUMBER_CERTIFICATE, new Integer(pouNumber + 1));
		}

	}

	/**
	 * Builds the certification text, one "label:value" line per filled-in property.
	 */
	private String prepareCertifyData(ProgramImpl program, CertifyProperty property) {
		StringBuffer contents = new StringBuffer();		
		String newLine= "\n";

		//Certified by is always written
		contents.append(ResourceMessages.Certification_Certified_By +":"+property.getCertifiedBy());
		contents.append(newLine);

		// Each optional field is written only when it is non-empty; with only the certificate
		// number filled in, the result is two lines: certified-by, then certificate number.
		String company = property.getCompanyName();
		if(!company.equalsIgnoreCase("")){
			contents.append(ResourceMessages.Certification_Company +":"+company);
			contents.append(newLine);
		}

		String certifyAuthority = property.getCertifyAuthority();
		if(!certifyAuthority.equalsIgnoreCase("")){
			contents.append(ResourceMessages.Certification_Authority +":"+certifyAuthority);
			contents.append(newLine);
		}

		String certifyNumber = property.getCertificateNumber();
		if(!certifyNumber.equalsIgnoreCase("")){
			contents.append(ResourceMessages.Certification_Number +":"+certifyNumber);
			contents.append(newLine);
		}

		String justification = property.getJustification();
		if(!justification.equalsIgnoreCase("")){
			contents.append(ResourceMessages.Certification_Justification +":"+justification);
			contents.append(newLine);
		}		

		return contents.toString();
	}

	/**
	 * Encodes the HTML special characters of the given text so that it is shown as plain text.
	 */
	private static String escapeHtml(String text) {
		// Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		StringBuilder escaped = new StringBuilder(text.length());
		// The ampersand is replaced too, so text that already holds an entity such as &lt; is
		// shown literally rather than decoded.
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&#39;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

}
