package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LDOffscreenEditPartGetter;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import java.io.ByteArrayOutputStream;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * Scripted data set that yields one row per ladder image of each POU, stepping through POUs and
 * the images inside each.
 */
public class LDDataSetEventHandler extends ScriptedDataSetEventAdapter
{
	private int _imageIndex = 0;
	private List<POU> _pous = null;
	private int _pouIndex = 0;
	private static Logger logger = null;
	private int _numberOfPous = 0;
	public static String LD_IMAGES = "LD_IMAGES";
	
	private HashMap<String, List<ByteArrayOutputStream>> imageMap;
	
	/**
	 * Returns the page index used by the report; always zero.
	 */
	public static int getPageIndex()
	{
		return 0;
	}
	
	public static Logger getLogger()
	{
		if (logger==null)
			logger = PlatformCorePlugin.getLogger(LDDataSetEventHandler.class);
		return logger;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#beforeOpen(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance, org.eclipse.birt.report.engine.api.script.IReportContext)
	 */
	@SuppressWarnings("unchecked")
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) 
											throws ScriptException 
	{
		IRenderOption renderOption     = reportContext.getRenderOption();
		Object        printActiveWin   = renderOption.getOption( "PRINT_REPORT" );
		// Printing of the active window is requested only when the render option equals the string
		// "YES".
		boolean       isPrintActiveWin = printActiveWin!=null && printActiveWin.equals("YES");
		_pous =  ReportUtils.getPOUsForReport(reportContext);
		_numberOfPous = _pous.size(); 
		Object object = reportContext.getAppContext().get("activeEditor");
		Dimension maxContent = (Dimension) renderOption.getOption("CONTENT_HEIGHT");
		LDOffscreenEditPartGetter ldOffscreenEditPartGetter = new LDOffscreenEditPartGetter(isPrintActiveWin, object, maxContent);
		// Images are keyed by POU name; the map is also published as a report parameter so the
		// report can draw the images for each row.
		imageMap = ldOffscreenEditPartGetter.getImagesFromOffscreenViewer(_pous);
		
		reportContext.setParameterValue(LD_IMAGES, imageMap) ;
	}
	
	/*
	 * The _imageIndex and _pouIndex are used to step through the images
	 * of each POU, one row per image
	 * @see org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter#fetch(org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance, org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow)
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row)
	{

		// All POUs consumed, so the data set ends here.
		if (_pouIndex >= _numberOfPous)
			return false;

		try
		{
			POU pou            = _pous.get(_pouIndex);
			List<ByteArrayOutputStream> ldImages = null;
			// Without an image map there are no images to step through, so the data set ends
			// here.
			if(null!=imageMap)
			 ldImages  			= imageMap.get(pou.getName());
			else
				return false;	
			/*
			 * If there is no LD corresponding
			 * to the given POU, then row should be skipped
			 */
			if( ldImages == null)
			{
				// A POU without ladder images still produces one row before moving on.
				_pouIndex++;
				return true;
			}
				
			/*
			 * If the total number of images are printed
			 * corresponding to the particular POU then
			 * the rows can be incremented
			 */
			if(_imageIndex >= ldImages.size())
			{
				// Ending the data set here also advances the POU index.
				_pouIndex++;
				return false; 
			}
				
			/*
			 * If the total no. of images printed on the 
			 * particular page not equal to the total
			 * images corresponding to the particular POU
			 * then increment the image index by 1
			 */			
			if (_imageIndex < ldImages.size()-1)
			{
				_imageIndex++;
				return true;
			}
			
			/*
			 * If the total no. of images printed on the 
			 * particular page is equal to the total
			 * images corresponding to the particular POU
			 * then increments the POU index and set the image index to zero
			 */	
			_pouIndex++;
			// Resetting here keeps the next POU starting from its first image.
			_imageIndex=0;                           
		}
		catch (Exception e)
		{
			// Errors are logged and the row is still reported as fetched.
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
		
	    return true;
	}

}
