/*
 * Runnable for a progress dialog that renames a device in three reported steps. It runs
 * PASRenameDeviceCommand, announces via PlatformLinkNotifier that the device link moved from the
 * old name to the new one, and rewrites the name in devices.network in the project's non-CRC
 * folder. The file is edited only when its CRC matches the one stored as an internal project
 * property. That property is recomputed after a write so the next check still matches.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class RenameJob implements IRunnableWithProgress
{
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(RenameJob.class);
	}

	/**
	 * Set only once every step of run has finished.
	 */
	private boolean _hasSucceeded = false;

	private boolean _hasCancelled = false;

	/**
	 * Name of the file inside the non-CRC folder, also used as the key of the internal project
	 * property that stores its CRC.
	 */
	private static final String NETWORK_DEVICES_FILE = "devices.network";

	private String _newName = null;

	private Device _device = null;

	public RenameJob(String a_newName, Device a_device)
	{
		super();

		_newName = a_newName;
		_device = a_device;
	}

	@Override
	public void run(IProgressMonitor a_monitor) throws InvocationTargetException, InterruptedException
	{
		// Three work units, one reported after each of: start, command, and link plus file update.
		a_monitor.beginTask("Rename Job", 3);
		a_monitor.setTaskName("Internationalize me!");

		a_monitor.worked(1);

		// Read before the command runs, since the link notification and the file edit both need
		// the name the device had.
		String l_oldName = _device.getName();

		try
		{
			// On ExecutionException the method logs and returns: no more work is reported, done is
			// not called, and _hasSucceeded stays false.
			new PASRenameDeviceCommand(_device, _newName, true).execute(a_monitor, null);
		}
		catch (ExecutionException a_e)
		{
			ExceptionLogger.logException(a_e);
			return;
		}
		a_monitor.worked(1);

		LinkBuilder linkBuilder = new LinkBuilder();
		
		linkBuilder.add(l_oldName, Link.Domain.DEVICE.getLinkClass());
		Link oldLink = linkBuilder.toLink();

		linkBuilder = new LinkBuilder();
		
		linkBuilder.add(_newName, Link.Domain.DEVICE.getLinkClass());
		Link l_newLink = linkBuilder.toLink();

		IPasProject l_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_device);

		// Dependents are told that the device link changed from the old name to the new name.
		PlatformLinkNotifier.getInstance().notifyObjectRefactored(l_pasProject,Link.Domain.DEVICE, oldLink, l_newLink);

		// Errors in the file update escape run as RuntimeException after the command and
		// notification have already taken effect.
		updateDeviceNameInFile(l_pasProject, l_oldName);
		a_monitor.worked(1);
		_hasSucceeded = true;

		a_monitor.done();
	}

	private void updateDeviceNameInFile(IPasProject a_pasProject, String a_oldName)
	{
		File fileObj = getNetworkDevicesFile(a_pasProject);

		// A missing file is skipped without error.
		if (fileObj.exists())
		{
			String fileCRC = a_pasProject.getInternalProperty(NETWORK_DEVICES_FILE);
			String computedCRC = MigrationFileUtils.getFileCRC(fileObj);

			// The stored CRC must match the file's current CRC; otherwise nothing is written and a
			// RuntimeException is thrown.
			if (fileCRC.equals(computedCRC))
			{
				try
				{
					Path path = Paths.get(fileObj.getAbsolutePath());
					List<String> contentOfFile = new ArrayList<>(Files.readAllLines(path, StandardCharsets.UTF_8));
					boolean isDeviceNameInFile = false;
					// Only the first line equal to the old name, ignoring case, is replaced. For
					// old name "Dev1", a line "dev1" becomes the new name.
					for (int i = 0; i < contentOfFile.size(); i++)
					{
						if (contentOfFile.get(i).equalsIgnoreCase(a_oldName))
						{
							contentOfFile.set(i, _newName);
							isDeviceNameInFile = true;
							break;
						}
					}

					// Without a match the file is not rewritten, so the stored CRC stays valid.
					if (isDeviceNameInFile)
					{
						Files.write(path, contentOfFile, StandardCharsets.UTF_8);
						// The CRC is recomputed from the rewritten file so later checks against
						// this property pass.
						a_pasProject.setInternalProperty(NETWORK_DEVICES_FILE, MigrationFileUtils.getFileCRC(fileObj));
					}
				}
				catch (IOException a_e)
				{
					ExceptionLogger.logException(a_e);
					throw new RuntimeException(a_e);
				}
			}
			else
			{
				String err = "The stored crc for the file " + NETWORK_DEVICES_FILE + " is incorrect.";
				getLogger().debug(err);
				throw new RuntimeException(err);
			}
		}
	}

	public boolean hasSucceeded()
	{
		return _hasSucceeded;
	}

	public boolean hasCancelled()
	{
		return _hasCancelled;
	}

	/**
	 * Resolves devices.network to a java.io.File through the raw location of the workspace file,
	 * wrapping a CoreException from folder lookup in a RuntimeException.
	 */
	private static File getNetworkDevicesFile(IPasProject a_pasProject)
	{
		IFolder l_nonCRCFolder = null;
		try
		{
			l_nonCRCFolder = a_pasProject.getNonCRCFolder();
		}
		catch (CoreException a_e)
		{
			ExceptionLogger.logException(a_e);
			throw new RuntimeException(a_e);
		}

		IFile l_file = l_nonCRCFolder.getFile(NETWORK_DEVICES_FILE);

		IPath path = l_file.getRawLocation().makeAbsolute();
		return path.toFile();
	}
}
