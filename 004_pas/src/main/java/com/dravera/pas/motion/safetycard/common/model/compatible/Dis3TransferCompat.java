package com.dravera.pas.motion.safetycard.common.model.compatible;

import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;

import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLResource;

/*******************************************************************************
 * Provides the version specific compatibility layer of the dis3transfer model.
 * Depending on the firmware version, the matching implementation creates the
 * model objects and converts data between the safety card and the transfer model.
 *******************************************************************************/
public class Dis3TransferCompat {
	
	/**
	 * Returns the model compat interface according to the given version.
	 * Falls back to version 1.0.0 for unknown versions.
	 * @param firmware The firmware version as string.
	 * @return The model interface object.
	 */
	public static ModelCompat get(String firmware) {
		// An exact string match on the firmware is needed; a version such as "03.02.00" has no
		// entry and falls back to the 1.0.0 layer.
		ModelCompat model = _ModelCompatMap.get(firmware);
		// The fallback never returns null because the 1.0.0 entry is always present in the map.
		return model != null ? model : _ModelCompatMap.get(Dis3TransferCompat_V1_0_0.VERSION_V1_0_0);
	}

	/**
	 * Returns the model compat interface according to the version of the given card.
	 * Falls back to version 1.0.0 for unknown versions.
	 * @param card The safety card.
	 * @return The model interface object.
	 */
	public static ModelCompat get(SafetyCard card) {
		// Uses the version stored in the card information, so the card must carry its information
		// object or this throws.
		ModelCompat model = _ModelCompatMap.get(card.getInformation().getVersion());
		return model != null ? model : _ModelCompatMap.get(Dis3TransferCompat_V1_0_0.VERSION_V1_0_0);
	}

	/**
	 * Returns the model related save options to save to DIS3 FILE. The new save options 
	 * contain the meta data and the resource handler for the given firmware.
	 * @param firmware The firmware version as string.
	 * @return The save options map.
	 */
	public static Map<Object, Object> getRuntimeXMLSaveOptions(String firmware) {
		// Starts from the common save options so only the handler and meta data differ between
		// firmware versions.
		Map<Object, Object> saveOptions = EMFUtils.getRuntimeXMLSaveOptions();
		// get(firmware) is called twice and yields the same shared compat instance both times,
		// while each create call builds a new handler or meta data object.
		saveOptions.put(XMLResource.OPTION_RESOURCE_HANDLER, get(firmware).createResourceHandler());
		// The meta data maps the interface type names to the version specific classifiers during
		// save and load.
		saveOptions.put(XMLResource.OPTION_EXTENDED_META_DATA, get(firmware).createMetaData());
		return saveOptions;
	}

	/**
	 * Version specific operations on the dis3transfer model.
	 */
	public static interface ModelCompat {
		public int getAxisCount(Device dev);
		public void setAxisCount(Device dev, SafetyCard card);
		public Object createMetaData();
		public Object createResourceHandler();
		public Device createDevice();
		public IMotor createMotor();
		public IUnits createUnits();
		public ICurrent createCurrent();
		public void exportMotor(SafetyCard card, IMotor motor) throws SafetyLoopException;
		public void importMotor(IMotor motor, SafetyCard card) throws SafetyLoopException;
		public void exportUnitConversionSettings(SafetyCard card, IUnits unit) throws SafetyLoopException;
		public void importUnitConversionSettings(IUnits unit, SafetyCard card) throws SafetyLoopException;
		public void exportCurrent(SafetyCard card, ICurrent current);
		public void importCurrent(ICurrent current, SafetyCard card);
		public void exportIOBlock(SafetyCard card, Device device);
		public void importIOBlock(Device device, SafetyCard card);
	}

	/**
	 * Maps the firmware version strings to their model compat implementations.
	 */
	private static Map<String, ModelCompat> _ModelCompatMap = Map.ofEntries(
		Map.entry(Dis3TransferCompat_V1_0_0.VERSION_V1_0_0, new Dis3TransferCompat_V1_0_0()),
		Map.entry(Dis3TransferCompat_V3_0_0.VERSION_V3_0_0, new Dis3TransferCompat_V3_0_0()),
		Map.entry(Dis3TransferCompat_V3_0_0.VERSION_V3_1_0, new Dis3TransferCompat_V3_0_0())
	);

}
