/*
 * Imports a drive dump text file into a MotionDevice model. doTask loads the lines and, unless
 * forced, requires a known header on the first line. Lines starting with ORDER become MotionTask
 * objects and all other non-comment lines become DriveParameter objects, both collected in
 * instance lists. applyImportedData then clears the device's motion tasks, replaces its parameters
 * and adds the collected tasks. offlineAndImportedDeviceTypesMatch is a separate check that
 * compares the device type named on the file's HVER line with the device's own type.
 */
package com.dravera.pas.motion.common.logic.importers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.ReplaceAllDriveParameterModifier;
import com.dravera.pas.motion.common.logic.parser.DriveHVERLineParser;
import com.dravera.pas.motion.common.logic.terminal.helper.FileHelper;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;

public class DriveDumpImporter {

	/**
	 * The first line only has to start with one of these tokens, so ";VER 3.1" and ";PDrive" both
	 * pass checkFileType.
	 */
	private static final String[] FILE_HEADERS = new String[] {";PDrive", ";VER", ";DriveGUI", ";PASdrive", ";PASmotion export" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	/**
	 * The text after "ORDER <number>" must split on single spaces into exactly this many tokens,
	 * or the task is dropped.
	 */
	private static final int ORDER_TOKEN_COUNT = 9; 		// Expected number of tokens in a ORDER command
	private static final int PARAMETER_TOKEN_COUNT = 3;
	/**
	 * Severity passed to Status, equal to the Eclipse IStatus.WARNING value.
	 */
	private static final int LOG_SEVERITY_WARNING = 2;
	
	private MotionDevice motionDevice; //TODO: use local var?
	/**
	 * Both lists are filled by doTask and never cleared, so they keep whatever earlier calls on
	 * the same instance added.
	 */
	private List<DriveParameter> driveParameters = new ArrayList<DriveParameter>();
	private List<MotionTask> motionTasks = new ArrayList<MotionTask>();
	private String fileName;
	/**
	 * Set to true only after the imported data has been applied, and set to false when the header
	 * check fails; an exception from loading or applying leaves it as it was.
	 */
	private boolean success = false;
	private boolean loaded = false;

	public DriveDumpImporter(String fileName, MotionDevice motionDevice) {
		this.motionDevice = motionDevice;
		this.fileName = fileName;
	}

	public void doTask() throws IOException, ExecutionException, DriveImportException
	{
		doTask(false);
	}
	
	/**
	 * With force set to true the header check is skipped and any file content is parsed. All lines
	 * are parsed before anything is written to the model, so a header failure leaves the device
	 * untouched.
	 */
	public void doTask(boolean force) throws IOException, DriveImportException, ExecutionException
	{
		List<String> fileData = FileHelper.getInstance().LoadDriveParameterFromFile(fileName);
		
		if(!force && !checkFileType(fileData))
		{
			success = false;
			throw new DriveImportException(Messages.Import_Invalid_File);
		}
		
		for(String line : fileData)
		{	
			// The match is case-sensitive and only at the start of the line; every other line,
			// comments included, goes to createDriveParameter, which filters comments itself.
			if(line.startsWith("ORDER")) //$NON-NLS-1$
			{
				this.createMotionTask(line);
			}
			else
			{
				createDriveParameter(line);
			}
		}
		
		applyImportedData();
		success = true;
	}
	
	/**
	 * Returns true when the file has no line containing HVER. Otherwise it takes the text after
	 * the last "HVER" plus one separator character, so "HVER 1.2 X" gives "1.2 X". That text is
	 * parsed for a device type, and the result is true if the type is the device's own type or
	 * GENERIC_DRIVE.
	 */
	public boolean offlineAndImportedDeviceTypesMatch() throws IOException
	{
		final String LOG_FORMAT_WARNING = "Imported Device Type: '%s', Offline Device Type: '%s'";//$NON-NLS-1$
		List<String> lines = FileHelper.getInstance().loadFileToArray(fileName);
		boolean found = true;		
		DriveHVERLineParser hverParser = null;
		Optional<String> hver = lines.stream().filter(l -> l.contains("HVER")).findFirst(); //$NON-NLS-1$
		String hverLine = null;
		
		if(hver.isPresent()) {
			hverLine = hver.get();
			hverLine = hverLine.substring(hverLine.lastIndexOf("HVER") + "HVER".length() + 1); //$NON-NLS-1$ //$NON-NLS-2$
			hverParser = new DriveHVERLineParser();
			hverParser.setData(hverLine);
			
			DeviceType importedDeviceType = hverParser.getMotionDevice();
			MotionLogger.logInfo(String.format(LOG_FORMAT_WARNING, importedDeviceType.getName(), motionDevice.getDeviceType().getName()), "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
			
			found = importedDeviceType == motionDevice.getDeviceType() ||
					importedDeviceType == DeviceType.GENERIC_DRIVE;
		}
		
		return found;
	}

	/**
	 * An empty list returns false. Otherwise only the first line is compared with FILE_HEADERS,
	 * and the first matching prefix ends the search.
	 */
	protected boolean checkFileType(List<String> fileData)
	{
		boolean result = false;
		String firstLine;

//		 check if file has at least one line
		if(fileData.size() >= 1)
		{
			firstLine = fileData.get(0);
//			 check first line of file for valid starting token
			for(String header : FILE_HEADERS)
			{
				if(firstLine.startsWith(header))
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * The split limit of 3 keeps the order text whole. For example, "ORDER 5 a b c d e f g h i"
	 * gives number 5 and nine order tokens, so the task is kept. A line with fewer than three
	 * fields, or whose order text has a different token count, is dropped without a log entry. A
	 * non-numeric number is logged as a warning and the task is discarded.
	 */
	protected void createMotionTask(String line)
	{
		String[] fields = line.split(" ", 3); //add motion tasks with restricted value range //$NON-NLS-1$
		if(fields.length == 3)
		{
			int number;
			MotionTask motionTask;

			try
			{
				motionTask = ConfigurationModelFactory.eINSTANCE.createMotionTask();

				number = Integer.parseInt(fields[1]);
				motionTask.setNumber(number);
				String[] orderContent = fields[2].split(" "); //$NON-NLS-1$
				if(orderContent.length== ORDER_TOKEN_COUNT)
				{
					motionTask.setOrderString(fields[2]);
					motionTasks.add(motionTask);
				}
			}
			catch(NumberFormatException e)
			{
				MotionLogger.getLog().log(new Status(LOG_SEVERITY_WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e)); //$NON-NLS-1$
			}
		}
	}

	protected void createDriveParameter(String line)
	{
		DriveParameter driveParameter;

		driveParameter = ConfigurationModelFactory.eINSTANCE.createDriveParameter();

		// Lines starting with ";" are treated as comments and produce no parameter.
		if(driveParameter != null && !line.startsWith(";")) //do not import comment lines //$NON-NLS-1$
		{
			driveParameter.setSaveType(DriveParamaterSaveType.NORMAL);
			line =  filterUnfug(line);
			// Splitting with a limit of 2 keeps the rest of the line as the value. For example,
			// "VBUS 270 10" gives command "VBUS" and value "270 10"; a line with no space gets no
			// value.
			String[] tokens = line.split(" ", 2); //$NON-NLS-1$
			driveParameter.setCommandText(tokens[0]);
			if(tokens.length == 2)
			{
				driveParameter.setCommandValue(tokens[1]);
			}
			
			driveParameters.add(driveParameter);
		}

	}
	
	/**
	 * Existing motion tasks are removed before the imported ones are added, so afterwards the
	 * device holds only tasks from this file. The parameter replacement goes through
	 * modifyWithoutUndoRedoSupport.
	 */
	private void applyImportedData() throws ExecutionException {
		
		DriveMotionCapabilityHelper dmcHelper = new DriveMotionCapabilityHelper(motionDevice);
		dmcHelper.removeAllMotionTasks();
		
		EMFResourceModifier.modifyWithoutUndoRedoSupport(
				new ReplaceAllDriveParameterModifier(driveParameters, 
						motionDevice.getDriveMotionCapability(), motionDevice));
		
		for(MotionTask task : motionTasks) {
			dmcHelper.setMotionTask(task, false);
		}
	}

	/**
	 * Only the first occurrence of each pattern is changed. For example, "P\t\t5" becomes "P 5"
	 * because both tabs form the first whitespace run. "P 5\t" keeps its space, since the space is
	 * the first run, and then loses the tab.
	 */
	protected String filterUnfug(String line)
	{
		String formatted = line.replaceFirst("\\s+", " "); //replace the first run of whitespace with one space //$NON-NLS-1$ //$NON-NLS-2$
		formatted = formatted.replaceFirst("\\t", ""); //remove the first remaining tab //$NON-NLS-1$ //$NON-NLS-2$
		return formatted;
	}

	/**
	 * Returns the internal list itself, so changes made by a caller affect what applyImportedData
	 * would write.
	 */
	protected List<DriveParameter> getParameters()
	{
		return this.driveParameters;
	}

	protected List<MotionTask> getMotionTasks()
	{
		return this.motionTasks;
	}

	public boolean isSuccess()
	{
		return success;
	}

	/**
	 * Lets a caller override the flag that doTask sets.
	 */
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}
