/*
 * Compile makes the entity's output folder and resolves the device's compiler target from the
 * device description service. It then runs each channel's back end on its front end outputs and
 * files every POU's code and data under the POU name and channel. Subclasses turn that stored code
 * and data into documents in createDocuments, which runs only after all channels have compiled.
 * The stored results and outputs stay until release.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.ssp.compiler.FactoryGenerator;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * The back end of the SSP compiler run on the front end outputs of one PLC runtime entity of a
 * device (the standard or the failsafe PLC): channel A by the first compiler, channel B (failsafe
 * only) by the second, each into its own folder below the project's compiler output folder. The
 * code and data of each POU per channel are kept for the documents of the entity.
 */
public abstract class CompilerBackend {

	private static final Logger logger = Logger.getLogger(CompilerBackend.class);

	/** Name of the folder (below an entity's output folder) of channel B's build. */
	private static final String CHANNEL_B_FOLDER = "B"; //$NON-NLS-1$

	/**
	 * Not final, because release sets them to null.
	 */
	private Collection<IFrontendOutput> _channelAOutputs;
	private Collection<IFrontendOutput> _channelBOutputs;
	protected final String _entityName;
	protected final boolean _isFS;
	/** 1: channel A only, 2: both channels. */
	protected final int _channels;

	/** Per POU name, its code per channel. */
	private final Map<String, TreeMap<EChannelIDs, IMscPouCode>> _pouCodeList = new TreeMap<String, TreeMap<EChannelIDs, IMscPouCode>>();
	/** Per POU name, its data per channel. */
	private final Map<String, TreeMap<EChannelIDs, IMscPouData>> _pouDataList = new TreeMap<String, TreeMap<EChannelIDs, IMscPouData>>();

	/**
	 * @param channelAOutputs
	 *            the front end outputs of channel A
	 * @param channelBOutputs
	 *            the front end outputs of channel B, null when the entity has one channel
	 * @param entityName
	 *            the PLC runtime entity (SystemEntityNames.ST_PLC_RUNTIME_ENTITY or FS_...)
	 * @param isFS
	 *            whether the entity is the failsafe PLC
	 * @param channels
	 *            the number of channels of the entity
	 */
	protected CompilerBackend(Collection<IFrontendOutput> channelAOutputs, Collection<IFrontendOutput> channelBOutputs,
			String entityName, boolean isFS, int channels) {
		_channelAOutputs = channelAOutputs;
		_channelBOutputs = channelBOutputs;
		_entityName = entityName;
		_isFS = isFS;
		_channels = channels;
	}

	/**
	 * Compiles the channels of the entity for the device and adds the entity's documents.
	 *
	 * @return false when the back end of a channel failed (logged); no document is added then
	 * @throws PASException
	 *             when the output folder cannot be made
	 */
	public boolean Compile(ISSPDevice device, Collection<SSPDocumentType> documents) throws PASException {
		// Called outside the try, so a folder failure is thrown as PASException rather than logged
		// and reported as false.
		String outputFolder = getOutputFolder(device);
		try {
			// The target is resolved once and used for both channels; the release cycle number
			// goes to the compiler as its firmware version.
			ETargetDevice target = getTargetDevice(device.getOrderNo(), device.getReleaseCycleNumber());
			if (_channelAOutputs != null) {
				// Channel A runs first; if it throws, channel B is not compiled.
				collect(compileChannel(CompilerID.COMP1, target, device.getReleaseCycleNumber(), outputFolder,
						_channelAOutputs), EChannelIDs.CHANNEL_A);
			}
			// Channel B needs both more than one channel and outputs. It compiles into the B
			// folder below channel A's, e.g. DEVICE/fs/B.
			if (_channels > 1 && _channelBOutputs != null) {
				collect(compileChannel(CompilerID.COMP2, target, device.getReleaseCycleNumber(),
						outputFolder + File.separator + CHANNEL_B_FOLDER, _channelBOutputs), EChannelIDs.CHANNEL_B);
			}
		} catch (Exception e) {
			// Any failure, including an unknown target, ends in false; code already collected for
			// channel A stays until release.
			logger.error(new StringBuilder("Back end of ").append(_entityName).append(" failed for device ")
					.append(device.getName()).append(": ").append(e.getMessage()).toString(), e);
			return false;
		}
		// Reached only when every channel has compiled.
		documents.addAll(createDocuments(device));
		return true;
	}

	/**
	 * @return the documents of the entity from the compiled code and data
	 */
	protected abstract Collection<SSPDocumentType> createDocuments(ISSPDevice device) throws PASException;

	/**
	 * @return per POU name (as the compiler names it), its code per channel
	 */
	public Map<String, TreeMap<EChannelIDs, IMscPouCode>> getPouCodeList() {
		return _pouCodeList;
	}

	/**
	 * @return per POU name (as the compiler names it), its data per channel
	 */
	protected Map<String, TreeMap<EChannelIDs, IMscPouData>> getPouDataList() {
		return _pouDataList;
	}

	/**
	 * Drops the front end outputs and the compiled code and data.
	 */
	public void release() {
		// After this, Compile finds no outputs, compiles nothing and still calls createDocuments.
		_channelAOutputs = null;
		_channelBOutputs = null;
		_pouCodeList.clear();
		_pouDataList.clear();
	}

	private static IBackendOutput compileChannel(CompilerID compiler, ETargetDevice target, int firmwareVersion,
			String outputFolder, Collection<IFrontendOutput> frontendOutputs) throws Exception {
		// the back end takes the outputs apart while it reads them
		return FactoryGenerator.createBackendFactory().createBackendController(compiler).compile(target,
				firmwareVersion, outputFolder, new ArrayList<IFrontendOutput>(frontendOutputs));
	}

	private void collect(IBackendOutput output, EChannelIDs channel) {
		for (Map.Entry<String, IMscPouCode> code : output.getPouCodeMap().entrySet()) {
			// Each code object is marked with its channel before it is stored; data objects are
			// stored unmarked.
			code.getValue().setChanneldID(channel);
			// Both maps are TreeMaps, so POU names stay sorted and each POU's channels follow
			// EChannelIDs order. A later compile of the same POU and channel replaces the earlier
			// entry.
			getOrCreate(_pouCodeList, code.getKey()).put(channel, code.getValue());
		}
		for (Map.Entry<String, IMscPouData> data : output.getPouDataMap().entrySet()) {
			getOrCreate(_pouDataList, data.getKey()).put(channel, data.getValue());
		}
	}

	/**
	 * Shared by the code and data maps through the type parameter.
	 */
	private static <T> TreeMap<EChannelIDs, T> getOrCreate(Map<String, TreeMap<EChannelIDs, T>> map, String pouName) {
		TreeMap<EChannelIDs, T> perChannel = map.get(pouName);
		if (perChannel == null) {
			perChannel = new TreeMap<EChannelIDs, T>();
			map.put(pouName, perChannel);
		}
		return perChannel;
	}

	/**
	 * The entity's folder below the project's compiler output folder: c/DEVICE/ENTITY.
	 */
	private String getOutputFolder(ISSPDevice device) throws PASException {
		IPasProject project = device.getIPasProject();
		// Example: a failsafe entity on device D1 builds into the compiler output folder's D1/fs,
		// and the standard one into D1/st.
		File folder = new File(new File(project.getFolder(BuildManager.COMPILER_BACKEND_OUTPUT_DIR).getLocation()
				.toOSString(), device.getName()), _isFS ? "fs" : "st"); //$NON-NLS-1$ //$NON-NLS-2$
		// An existing folder is reused; mkdirs returning false for a missing folder means it could
		// not be made.
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new PASException("Cannot create the compiler output folder " + folder);
		}
		return folder.getPath();
	}

	/**
	 * The processor the code of a device is compiled for: the compiler target that the device
	 * description of its order number and release names (the name of the ETargetDevice).
	 *
	 * @throws IllegalStateException
	 *             when the device description names none
	 */
	public static ETargetDevice getTargetDevice(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// A missing service is treated like a description without a target.
		String target = ddfService == null ? null : ddfService.getCompilerTarget(orderNumber, releaseCycleNumber);
		if (target == null || target.trim().isEmpty()) {
			throw new IllegalStateException("The device description of " + orderNumber + " (release "
					+ releaseCycleNumber + ") names no compiler target");
		}
		// The name is trimmed and upper-cased, so case and surrounding blanks in the description
		// do not matter. A name matching no constant makes valueOf throw IllegalArgumentException.
		return ETargetDevice.valueOf(target.trim().toUpperCase());
	}
}
