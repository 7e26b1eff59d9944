/*
 * Feeds ladder-diagram images to a report image item, one image per render call. onPrepare records
 * whether the report is being printed, reloads the report POU list, resets the LD_NUMBER image
 * counter and reads blank.png into a static byte buffer. onRender picks the current POU and looks
 * up that POU's list of diagram images in the LD_IMAGES map held in the report parameters. It then
 * shows the image at the counter and advances the counter. The POU list, the image index and the
 * blank bytes are static, so every instance of this handler shares them.
 */
package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.report.common.LDDataSetEventHandler;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import java.io.ByteArrayOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.element.IImage;
import org.eclipse.birt.report.engine.api.script.eventhandler.IImageEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.IImageInstance;
import org.eclipse.core.runtime.FileLocator;

/**
 * Generates LD image for the code section. 
 */
public class LDImageDataEventHandler implements IImageEventHandler {


	private static final String IMAGES_NUMBER_KEY = "LD_NUMBER";
	private boolean _printing;
	private static int displayImageIndex = 0;
	static List<POU> pous;
	private static ByteArrayOutputStream imageData = new ByteArrayOutputStream();

	public void onCreate(IImageInstance image, IReportContext reportContext)
			throws ScriptException {
		image.getStyle().setBackgroundColor("Transparent");
		image.setAltText("");
		
	}

	public void onPageBreak(IImageInstance image, IReportContext reportContext)
			throws ScriptException {
		
	}


	@SuppressWarnings("restriction")
	public void onPrepare(IImage image, IReportContext reportContext)
			throws ScriptException {
		
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT");
		// When printing, onRender always takes the first POU of the list instead of using the
		// current POU number.
		_printing = option != null && option.equals("YES");

		// Initialize the pous
		pous = ReportUtils.getPOUsForReport(reportContext);

		//Initialize the reportContext parameters
		reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
		
		/*
		 * Load the blank image that is shown instead of a ladder diagram
		 */
		try{	
			URL resource = getClass().getResource("blank.png");
			// FileLocator turns the bundle resource URL into a file URL, so the image can be read
			// through a FileInputStream.
			URL fileUrl = FileLocator.toFileURL(resource);
			String path = fileUrl.getPath();	
			File fnew=new File(path);  
			FileInputStream fis=new FileInputStream(fnew);
			byte[] buf=new byte[1024];
			int readNum;
			// Reads in 1024-byte chunks until end of stream. Any failure is ignored and leaves the
			// buffer as it was, so the blank image may be empty.
			while((readNum=fis.read(buf))!=-1)
			{
				imageData.write(buf, 0, readNum);       
			}
		}catch(Exception e){
			//Do nothing if it fails,..
		}
		
	}

	public void onRender(final IImageInstance image,
			final IReportContext reportContext) throws ScriptException {
		
		//Initialize the pous
		pous = ReportUtils.getPOUsForReport(reportContext);
		int pouNumber = ReportUtils.getCurrentPOUNumber(reportContext);
		// Past the last POU nothing is rendered, except in print mode, where the index is ignored.
		if(pouNumber == pous.size() && !_printing) {
			return;
		}
		POU pou;
		if(_printing) {
			pou = pous.get(0);
		}else{
			pou = pous.get(pouNumber);
		}
		if( SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION)){
			//The map of the pou name and list of image streams is retrieved from the framework
            @SuppressWarnings("unchecked")
			HashMap<String, List<ByteArrayOutputStream>> imageMap = (HashMap<String, List<ByteArrayOutputStream>>) reportContext.getParameterValue(LDDataSetEventHandler.LD_IMAGES);
            //The data is set on the image object
            displayImageIndex = (Integer) reportContext.getParameterValue(IMAGES_NUMBER_KEY);
			List<ByteArrayOutputStream> listOfDiagrams = null;
			if(imageMap != null)
			{
				listOfDiagrams = imageMap.get(pou.getName());
			}
			// With two images for a POU, successive renders show index 0, then 1. The third render
			// shows the blank image, resets the counter and removes the POU's entry, so a later
			// render for that name takes the missing-list branch.
			if (listOfDiagrams != null) {
				if(listOfDiagrams.isEmpty()) {
					image.setData(null);					
					// An empty list gives no image; only the local index is reset, and LD_NUMBER
					// keeps its value.
					displayImageIndex=0;
					return;
				} else if (displayImageIndex >= listOfDiagrams.size() ) {
					image.setData(imageData.toByteArray());
					reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
					imageMap.get(pou.getName()).clear();
					imageMap.remove(pou.getName());
					displayImageIndex = 0;
					if(imageMap != null && imageMap.isEmpty()) {
						imageMap=null;
					}
					return;
				} else {
					// The help text tags the image with the POU's string form and the image index.
					image.setHelpText(pou+":"+displayImageIndex);
					ByteArrayOutputStream bout = listOfDiagrams.get(displayImageIndex);
					image.setData(bout.toByteArray());
					displayImageIndex++;
					reportContext.setParameterValue(IMAGES_NUMBER_KEY, displayImageIndex);
					return;
				}
			} else {
				// No images were recorded for this POU: show the blank image and restart the
				// counter.
				image.setData(imageData.toByteArray());
				displayImageIndex=0;		
				reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);
				return;
			}
		} else {
			// Non-ladder code sections get no image and restart the counter.
			image.setData(null);
			displayImageIndex=0;		
			reportContext.setParameterValue(IMAGES_NUMBER_KEY, 0);	
		}

	}


}
