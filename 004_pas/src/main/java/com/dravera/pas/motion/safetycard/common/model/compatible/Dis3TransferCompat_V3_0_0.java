/*
 * Binding of the compat interface for firmware 3.0.0 and 3.1.0, both registered in
 * Dis3TransferCompat with their own instance of this class. Factory methods build the Sx6 transfer
 * classes, and every other method casts its interface arguments to those Sx6 classes before
 * calling DIS3TransferDataConverter, so objects from the V1 binding fail with ClassCastException
 * here. Unlike 1.0.0, the device carries an axis count and input and output blocks, and the type
 * table is V3_0_0 for both versions.
 */
package com.dravera.pas.motion.safetycard.common.model.compatible;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6;

/**
 * Model compat implementation for firmware versions 3.0.0 and 3.1.0.
 */
public class Dis3TransferCompat_V3_0_0 implements Dis3TransferCompat.ModelCompat {

	/**
	 * The firmware strings of versions v3.0.0 and v3.1.0.
	 */
	public static String	VERSION_V3_0_0 = "03.00.00";
	/**
	 * Mapped to the same class as 3.0.0, so 3.1.0 files use the identical types, axis handling and
	 * type table.
	 */
	public static String	VERSION_V3_1_0 = "03.01.00";

	/*********************************************************************************
	 *
	 * @returns Returns the value of '<em><b>Axis Count</b></em>' attribute.
	 * @see Device_Sx6#getAxiscnt()
	 *
	 **********************************************************************************/
	@Override
	public int getAxisCount(Device dev) {
		// The axis count comes from the device's axiscnt attribute; setAxisCount fills it from the
		// card information's axis count.
		return ((Device_Sx6)dev).getAxiscnt();
	}

	/*********************************************************************************
	 *
	 * Sets the '<em><b>Axis Count</b></em>' attribute to the axis count of the card.
	 * @see Device_Sx6#setAxiscnt(int)
	 *
	 **********************************************************************************/
	@Override
	public void setAxisCount(Device dev, SafetyCard card) {
		((Device_Sx6)dev).setAxiscnt(card.getInformation().getAxisCount());
	}

	/**
	 * Creates a meta data instance to set the type alias for the XML save process.
	 * @return A valid meta data instance for the DIS3 FILE options.
	 */
	@Override
	public Object createMetaData() {
		// With the V3_0_0 table, a type name such as IMotor resolves to the Motor_Sx6 classifier.
		return new Dis3TransferCompatMetaData(Dis3TransferCompatTypes.V3_0_0);
	}

	/**
	 * Creates a resource handler for the DIS3 FILE save.
	 * @return A valid resource handler instance.
	 */
	@Override
	public Object createResourceHandler() {
		// The handler flags a loaded file as legacy XML when none of the Sx6 type values appears
		// in it.
		return new Dis3TransferCompatResourceHandler(Dis3TransferCompatTypes.V3_0_0);
	}

	@Override
	public Device createDevice() {
		// Builds the device with empty input and output block containers attached, which
		// exportIOBlock and importIOBlock then pass on with the device.
		Device_Sx6 device = Dis3transferFactory.eINSTANCE.createDevice_Sx6();
		InputBlocks inputblocks = Dis3transferFactory.eINSTANCE.createInputBlocks();
		device.setInputblocks(inputblocks);
		OutputBlocks outputblocks = Dis3transferFactory.eINSTANCE.createOutputBlocks();
		device.setOutputblocks(outputblocks);
		return device;
	}

	@Override
	public IMotor createMotor() {
		return Dis3transferFactory.eINSTANCE.createMotor_Sx6();
	}

	@Override
	public IUnits createUnits() {
		// Returned without children, unlike the 1.0.0 units which get position, time and usage
		// objects.
		return Dis3transferFactory.eINSTANCE.createUnits_Sx6();
	}

	@Override
	public ICurrent createCurrent() {
		return Dis3transferFactory.eINSTANCE.createCurrent_Sx6();
	}

	@Override
	public void exportMotor(SafetyCard card, IMotor motor) throws SafetyLoopException {
		DIS3TransferDataConverter.exportMotor(card, (Motor_Sx6)motor);
	}

	@Override
	public void importMotor(IMotor motor, SafetyCard card) throws SafetyLoopException {
		DIS3TransferDataConverter.importMotor((Motor_Sx6)motor, card);
	}

	@Override
	public void exportUnitConversionSettings(SafetyCard card, IUnits units) throws SafetyLoopException {
		// The card must be a DIS3SafetyCard and the units a Units_Sx6, or a cast fails.
		DIS3TransferDataConverter.exportUnitConversionSettings((DIS3SafetyCard)card, (Units_Sx6)units);
	}

	@Override
	public void importUnitConversionSettings(IUnits units, SafetyCard card) throws SafetyLoopException {
		DIS3TransferDataConverter.importUnitConversionSettings((Units_Sx6)units, (DIS3SafetyCard)card);
	}

	@Override
	public void exportCurrent(SafetyCard card, ICurrent current) {
		DIS3TransferDataConverter.exportCurrent(card, (Current_Sx6)current);
	}

	@Override
	public void importCurrent(ICurrent current, SafetyCard card) {
		DIS3TransferDataConverter.importCurrent((Current_Sx6)current, card);
	}

	@Override
	public void exportIOBlock(SafetyCard card, Device device) {
		// The device must be a Device_Sx6, as made by createDevice here.
		DIS3TransferDataConverter.exportIOBlock(card, (Device_Sx6)device);
	}

	@Override
	public void importIOBlock(Device device, SafetyCard card) {
		DIS3TransferDataConverter.importIOBlock((Device_Sx6)device, card);
	}

}
