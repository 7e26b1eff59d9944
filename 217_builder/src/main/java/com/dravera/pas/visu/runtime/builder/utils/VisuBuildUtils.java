package com.dravera.pas.visu.runtime.builder.utils;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VisuBuildUtils {

	private VisuBuildUtils() {

	}

	/**
	 * creates the logical id for the visualisation entity based on the project,
	 * device and instance name. Transforms the created string into lower case.
	 * 
	 * @param visuEntity instance of the entity
	 * @return logical id of the visualisation entity
	 */
	public static String getVisuLogicalId(ISystemEntity visuEntity) {
		// The id has the form "prj::<project>.entity:<device>.<instance>", so project "Line1",
		// device "PSS1" and instance "Visu" give "prj::line1.entity:pss1.visu". The whole string
		// is lower-cased, so ids that differ only in case are the same id.
		StringBuffer strBuff = new StringBuffer();

		strBuff.append("prj");
		strBuff.append("::");
		strBuff.append(getProjectName());
		strBuff.append(".");
		strBuff.append("entity");
		strBuff.append(":");
		strBuff.append(visuEntity.getParentDevice().getDeviceName());
		strBuff.append(".");
		strBuff.append(visuEntity.getInstanceName());

		return strBuff.toString().toLowerCase();

	}

	/**
	 * Determines the name of the current project.
	 * 
	 * @return name of the active project, or " " if it could not be determined
	 */
	public static String getProjectName() {

		// This blank stays the result when the project lookup throws, so callers get a one-space
		// name instead of an exception.
		String name = " ";

		try {

			name = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();

			if ("".equals(name) || name == null) {
				return name;
			}

		} catch (Exception e) {

			ExceptionLogger.logException(e);

		}

		return name;

	}

	/**
	 * Returns the ssp device for the given name and project. Without a project
	 * the device is looked up in the active project.
	 * 
	 * @param pasProject project to search, may be null
	 * @param deviceName name of the device
	 * @return the device, or null if no name is given
	 */
	public static ISSPDevice getSSPDeviceNamed(IPasProject pasProject, String deviceName) {

		// The service is fetched before the null check, so it is requested even when no device
		// name is given.
		final ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);

		if (deviceName == null) {

			return null;

		} else if (pasProject == null) {

			return sspDeviceService.getSSPDeviceInActiveProject(deviceName);

		} else {

			return sspDeviceService.getSSPDevice(pasProject, deviceName);

		}

	}

	/**
	 * Zips the program folder and sets the archive as main dll of the entity.
	 * 
	 * @param entity      - visualisation entity
	 * @param visuProgram - visualisation program
	 * @return the given entity
	 */
	public static VisuEntity setupVisuEntity(final VisuEntity entity, VisuProgram visuProgram)
			throws PASException, IOException {

		// The archive is built in a temporary file and read fully into memory. The file is only
		// needed until its bytes are copied into the VisuFile.
		final File tempFile = File.createTempFile("visu", "build");
		ZipUtils.zipFolder(visuProgram.getProgramPath(), tempFile);

		final VisuFile vFile = VisuRtModelFactory.eINSTANCE.createVisuFile();
		vFile.setName(visuProgram.getProgramName() + ".zip");
		vFile.setContents(createVisuFileContents(tempFile));

		// The main dll is set before the temporary file is deleted. A failed delete therefore
		// throws even though the entity has already been changed.
		entity.setMainDll(vFile);

		final boolean delete = tempFile.delete();
		if (!delete) {

			throw new IOException();

		}

		return entity;
	}

	/**
	 * Reads the whole file into a byte array sized to the number of bytes read.
	 */
	private static byte[] createVisuFileContents(File file) throws IOException {

		FileInputStream fis = new FileInputStream(file);
		BufferedInputStream bis = new BufferedInputStream(fis);

		try {

			int read = 0;
			int offset = 0;
			int chunk_size = 1024;
			int total_size = 0;

			List<byte[]> chunks = new ArrayList<byte[]>();
			// A new 1024-byte chunk is appended only after a read fills the current one
			// completely.
			chunks.add(new byte[chunk_size]);

			while ((read = bis.read(chunks.get(chunks.size() - 1), offset, chunk_size)) != -1) {

				total_size += read;

				if (read == chunk_size) {

					chunks.add(new byte[chunk_size]);

				}

			}

			int index = 0;
			// The copy stops at total_size, so unused bytes at the end of the last chunk are
			// dropped. For example, reads of 1024, 1024 and 452 bytes give three chunks and a
			// 2500-byte array.
			byte[] rawdata = new byte[total_size];

			for (byte[] chunk : chunks) {

				for (byte bt : chunk) {

					rawdata[index] = bt;

					if (++index >= total_size) {

						break;

					}

				}

				if (index >= total_size) {

					break;

				}

			}

			return rawdata;

		} finally {

			bis.close();
			fis.close();

		}

	}
}
