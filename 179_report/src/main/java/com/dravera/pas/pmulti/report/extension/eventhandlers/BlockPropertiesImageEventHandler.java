/*
 * Places an error image in each table row whose parameter is flagged, and leaves other rows
 * without image data. BIRT calls onPrepare once, which resets the shared state. It then calls
 * onRender once per image instance, in row order. The first render builds the list of flagged row
 * indices from the data set adapter's nested image details. Each later render checks its running
 * row counter against that list.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;

public class BlockPropertiesImageEventHandler implements IImageEventHandler {
	/**
	 * Static, so it is shared by every handler instance; null means not yet computed, and an empty
	 * list means no row gets an image.
	 */
	private static List<Integer> papErrorInterfaces;
	/**
	 * One-based count of images rendered so far, which matches the table row each image sits in.
	 */
	private int rowIndex=1;

	@Override
	public void onCreate(IImageInstance image, IReportContext reportContext) throws ScriptException {

		image.getStyle().setBackgroundColor("Transparent");
		image.setAltText("");
		
	}

	@Override
	public void onPageBreak(IImageInstance image, IReportContext reportContext) throws ScriptException {

		
	}

	@Override
	public void onPrepare(IImage image, IReportContext reportContext) throws ScriptException {

		// Clearing the static list forces the next run's first render to recompute it rather than
		// reuse indices from an earlier report.
		rowIndex=1;
		papErrorInterfaces = null;

	}

	@Override
	public void onRender(IImageInstance image, IReportContext reportContext) throws ScriptException {

		//This gives index of rows where error images should be placed. Done only once.
		if(papErrorInterfaces == null) {
			calculateIndexOfRowsForErrorImage();
		}
		
		// Indices are compared as Integer objects by contains, so rowIndex is autoboxed for each
		// check.
		if(papErrorInterfaces.contains(rowIndex))
			image.setData(BlockPropertiesDataSetAdapter.generateImage());
		else {
			image.getStyle().setVisibleFormat("all");
		}
		// Advances once per render, whether or not an image was placed, so the counter stays
		// aligned with table rows.
		rowIndex++;
	}

	/*
	 * Calculates the index of rows in the table where error images should be placed. 
	 * Note:This depends on the nature of report template. Carefully analyze the template 
	 *  for any changes while modifying the report!!!
	 */
	
	private void calculateIndexOfRowsForErrorImage() {
		papErrorInterfaces = new ArrayList<Integer>();
		Map<String,Map<String,Map<String,Boolean>>> imageDetails = BlockPropertiesDataSetAdapter.getImageDetails();
		if(imageDetails==null)
			return;
		// Skips the rows used for page properties. For example, with 2 pages and 3 properties per
		// page, the first parameter row is index 7.
		int i=1+(PmultiReportProvider.getPagesToPrint().size()*BlockPropertiesDataSetAdapter.getNumberOfPropInPage());
		for(Map.Entry<String, Map<String,Map<String,Boolean>>> imageEntry : imageDetails.entrySet()) {
			Map<String,Map<String,Boolean>> imageBlocks = imageEntry.getValue();
			for(Map.Entry<String,Map<String,Boolean>> blockEntry : imageBlocks.entrySet()) {
				Map<String,Boolean> paraMap = blockEntry.getValue();
				for(Map.Entry<String,Boolean> paraEntry : paraMap.entrySet()) {
					// Each leaf parameter takes one row index, even when its flag is false. With
					// flags false, true, false starting at 7, only 8 is recorded.
					if(paraEntry.getValue()) {
						papErrorInterfaces.add(i);
					}
					i++;
				}
			}
		}
	}
	
}
