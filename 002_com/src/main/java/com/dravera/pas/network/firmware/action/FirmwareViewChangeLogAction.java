/*
 * Lets the user pick a PDF or zip file, starting in the firmware store folder, and opens a change
 * log from it with the desktop's default viewer. A PDF is opened directly. For a zip, every PDF
 * entry is copied to a temporary file, and the one whose name carries the current language code is
 * preferred, with the English one as fallback. Any other choice produces an error dialog. Opening
 * tries java.awt.Desktop first and falls back to the SWT program launcher.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Views the firmware change log
 */
public class FirmwareViewChangeLogAction
{

	private static final String PDF = ".pdf";
	private static final String ZIP = ".zip";

	/**
	 * called when the view change log action is run
	 */
	public void run()
	{
		FileDialog fileChooser = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		fileChooser.setText(PluginTexts.FirmwareUpdateManager_View_Dialog_TITLE);
		String[] filterExtensions = new String[] { "*" + PDF, "*" + ZIP};
		fileChooser.setFilterPath(FirmwareFileUtils.getFirmwareStoreLocation());
		fileChooser.setFilterExtensions(filterExtensions);
		// open returns null when the dialog is cancelled, in which case nothing happens.
		String zipLocation = fileChooser.open();
		Activator.getDefault().getLogger().info("Firmware zip file - " + zipLocation);

		if (zipLocation != null)
		{
			// endsWith is case-sensitive, so a file ending in .PDF or .ZIP falls through to the
			// error branch.
			if (zipLocation.endsWith(PDF))
			{
				// just launch pdf file
				openIfPDF(zipLocation);
			}
			else if (zipLocation.endsWith(ZIP))
			{
				openIfZipFile(zipLocation);
			}

			else
			{
				String error = NLS.bind(PluginTexts.FirmwareViewChangeLogAction_ERROR_NoChangeLogPresent, zipLocation);
				displaySWTMessage(new FirmwareMessage(FirmwareMessage.State.ERROR, error));
			}
			
		}		
	}

	private void openIfZipFile(String zipLocation)
	{
		ZipFile zipFile = null;
        File defaultPdf = null;
        File filePath = null;
        File tempFile = null;
        InputStream stream = null;
        String fileName = null;
        
        // For a German default locale this gives -DE-, which is matched anywhere in an entry name
        // such as changelog-DE-v2.pdf.
        final String FragmentLang = "-" + Locale.getDefault().getLanguage().toUpperCase() + "-";
        
        try {        	 
            zipFile = new ZipFile(zipLocation);            
            for( Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
            {
                ZipEntry entry = entries.nextElement();
                if(entry.getName().endsWith(PDF))
                {
                    stream = zipFile.getInputStream(entry);
                    // create temporary file in the system temp dir
                    fileName = entry.getName().replace(PDF,"");
                    // Each PDF entry gets its own temp file, named from the entry name with .pdf
                    // removed plus a random part. Each is marked for deletion when the JVM exits.
                    tempFile = File.createTempFile(fileName, PDF);
                    // make sure the temp file is deleted on exit
                    tempFile.deleteOnExit();
                    
                    try (FileOutputStream out = new FileOutputStream(tempFile);) 
                    {
                        IOUtils.copy(stream, out);
                    }
                    
                    stream.close();
                    // A language match ends the scan at once. Otherwise an -EN- entry is kept as
                    // the fallback, and a later -EN- entry replaces an earlier one. PDFs matching
                    // neither are extracted but never opened.
                    if(entry.getName().contains(FragmentLang))       
                    {    
                    	filePath = tempFile;
                    	break;
                    }             
                    else if(entry.getName().contains("-EN-"))
                    	defaultPdf = tempFile;
                }               
            }
            // With no language match and no English entry, filePath stays null and nothing is
            // opened, with no message to the user.
            if (filePath==null)
            	filePath = defaultPdf;
            
          //launch the pdf file
            if (filePath != null)
            {
            	try
                {
                    // Desktop.open hands the file to the viewer registered for PDFs; an
                    // IOException is logged before the SWT fallback is tried.
                    Desktop.getDesktop().open(filePath);
                }
                catch(IOException e)
                {
                    //first try to launch using desktop
                    ExceptionLogger.logException(e);
                    //use SWT program launch as fallback
                    try
                    {
                        Program.launch(filePath.getAbsolutePath());
                    }
                    catch (Exception ex)
                    {
                        ExceptionLogger.logException(ex);
                    }            	
                }          
			}
            
        } catch (IOException e) {
            // Failures reading the zip or writing a temp file are only printed to the console; the
            // finally block still closes the zip.
            e.printStackTrace();
        }
        finally
        {
        	try
            {
                if(zipFile != null)
                {
                    zipFile.close();
                }
            }
            catch(IOException ex)
            {
                ExceptionLogger.logException(ex);
            }
        }
	}

	/**
	 * Same two-step launch as for an extracted zip entry, applied to the chosen file in place.
	 */
	private void openIfPDF(String zipLocation)
	{
		try
		{
			Desktop.getDesktop().open(new File(zipLocation));
		}
		catch (IOException e)
		{
			//first try to launch using desktop
			ExceptionLogger.logException(e);
			//use SWT program launch as fallback
			try
			{
				Program.launch(zipLocation);
			}
			catch (Exception ex)
			{
				ExceptionLogger.logException(ex);
			}
		}
	}

	/**
	 * Every state opens an error-style dialog, and only the title changes with the state; within
	 * this class it is only called with ERROR.
	 */
	private void displaySWTMessage(FirmwareMessage firmwareMessage)
	{
		FirmwareMessage.State state = firmwareMessage.getState();
		switch (state)
		{
			case INFO:
				MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE, firmwareMessage.getMessage());
				break;
			case WARN:
				MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PluginTexts.FirmwareUpdateManager_Warning_Dialog_TITLE, firmwareMessage.getMessage());
				break;
			case ERROR:
				MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PluginTexts.FirmwareUpdateManager_Error_Dialog_TITLE, firmwareMessage.getMessage());
				break;
		}

	}
}
