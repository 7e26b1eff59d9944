package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.iec1131.report.utils.ProtectionStatusString;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.ui.IEditorPart;

/**
 * This class generates the HTML preformatted String for CRC number, Current
 * Programmer and POU Protection state.
 */
public class ProtectionDataEventHandler implements ITextItemEventHandler {

	private static final String POU_NUMBER_PROTECT = "POU_NUMBER_PROTECT";
	private static final String POUS_LIST = "POU_List";

	@Override
	public void onCreate(ITextItemInstance item, IReportContext ctx) {
	}

	@Override
	public void onPageBreak(ITextItemInstance item, IReportContext ctx) {
	}

	@Override
	public void onPrepare(ITextItem item, IReportContext ctx) {
		// If the PRINT_REPORT option is missing, option is null and this call throws.
		Object option = ctx.getRenderOption().getOption("PRINT_REPORT");
		if (option.equals("NO")) {
			Object object = ctx.getAppContext().get("pasProject");
			if (object instanceof IPasProject) {
				IPasProject pr = (IPasProject) object;
				Project project = pr.getModel();
				List<POU> pous = ReportUtils.getPOUsForReport(project);
				// This resets the per-POU counter that onRender advances each time it renders a
				// POU.
				ctx.setParameterValue(POU_NUMBER_PROTECT, new Integer(0));
				ctx.setParameterValue(POUS_LIST, pous);
			}

		} else { // PRINT_EDITOR

			Object object = ctx.getAppContext().get("activeEditor");
			if (object instanceof IEditorPart) {
				IEditorPart pr = (IEditorPart) object;
				List<POU> pous = ReportUtils.getPOUsForReport(pr);
				ctx.setParameterValue(POU_NUMBER_PROTECT, new Integer(0));
				ctx.setParameterValue(POUS_LIST, pous);
			}

		}
	}

	@Override
	public void onRender(ITextItemInstance item, IReportContext ctx) {
		// This assumes onPrepare stored both parameters; if it did not, unboxing a null counter
		// throws here, outside the try block.
		int pouNumber = (Integer) ctx.getParameterValue(POU_NUMBER_PROTECT);
		List<POU> poulist = (List<POU>) ctx.getParameterValue(POUS_LIST);
		StringBuilder allData = new StringBuilder();
		try {

			if (pouNumber == poulist.size()) {
				return;
			}

			POU element = (POU) poulist.get(pouNumber);
			// Any element that is not global variables is cast to ProgramImpl; a POU of another
			// type would throw ClassCastException, which is caught and logged.
			if (!(element instanceof GlobalVariablesImpl)) {
				String taskString = prepareProtectionData((ProgramImpl) element);
				allData.append("<HTML><PRE><font face=\"arial unicode ms\">");
				allData.append(taskString);
				allData.append("</font></pre></HTML>");
				item.setText(allData.toString());
			} else {
				allData.append("<html> N/A </html>");
				item.setText(allData.toString());
			}

			// The counter advances after each render. If rendering throws, the catch block advances
			// it, so the next render moves on to the following POU.
			pouNumber++;
			ctx.setParameterValue(POU_NUMBER_PROTECT, new Integer(pouNumber));

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			ctx.setParameterValue(POU_NUMBER_PROTECT, new Integer(pouNumber + 1));
		}
	}

	/**
	 * This Method prepare the data regarding Protection status, Checksum, CRC
	 * If an POU is in library, If above mentioned details are not there then
         * those should be calculated and shown. For POU which are not in library
         * the CRC is always calculated.
         *
	 * @param program the POU to describe
	 * @return the protection data text
	 */

	private String prepareProtectionData(ProgramImpl program) {

		/*
		 * Then include the protection state
		 */
		StringBuffer contents = new StringBuffer();
		POUProtectionProperty pouProtectionProperty = program.getPouProtectionProperty();
		ProtectionStatusString protectionStatusString = new ProtectionStatusString();
		protectionStatusString.init(program);
		String newLine = "\n";

		contents.append(ResourceMessages.PouProtection_State + ":" + protectionStatusString.getProtectionStatus());
		contents.append(newLine);

		/*
		 * If the protector is known, then add it also
		 */
		String protectedBy = protectionStatusString.getProtectedBy();
		if (!protectedBy.equalsIgnoreCase("")) {
			contents.append(ResourceMessages.PouProtection_Protected_By + ":" + protectedBy);
			contents.append(newLine);
		}

		/*
		 * If the POU is in Library then first of all check for the CRC values
		 * and then calculate
		 */
		IEC1131TEDUtils.PouCrc crc = null;
		if (program.isInLibrary()) {
                        /*
                            If Crc number is present then get it directly or calculate
                         */
			if (pouProtectionProperty.getCrcNumber() != null && !pouProtectionProperty.getCrcNumber().equals("")) {
				crc = new IEC1131TEDUtils.PouCrc(pouProtectionProperty.getCrcNumber(), pouProtectionProperty.getHierCrcNumber());
			} else {
				/*
				 * If CRC value is not there then calculate.
				 */
				crc = CRCUtils.calculateCRC(program);
			}
		} else {
			crc = CRCUtils.calculateCRC(program);
		}

		/*
		 * For library POUs only the hierarchical CRC is displayed
		 */
		if (crc != null && !crc.isEmpty()) {

			// The code CRC is shown only for POUs that are not in a library; the hierarchical CRC
			// is shown for all POUs.
			if (!program.isInLibrary()) {
				contents.append(IEC1131TEDUtils.getChecksumLabel(program, false)).append(':')
						.append(crc.getCodeCrcForDisplay()).append(newLine);
			}

			String hierCrcLabel = null;
			hierCrcLabel = IEC1131TEDUtils.getChecksumLabel(program, true);

			contents.append(hierCrcLabel + ":" + crc.getHierCrcForDisplay());
			contents.append(newLine);

		}

		return contents.toString();
	}
}
