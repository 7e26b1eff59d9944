/*
 * Version 1.0.0 binding of the compat interface: factory methods build the plain Device, Motor,
 * Units and Current transfer objects, and the import and export methods cast the interface types
 * down to those classes before handing them to DIS3TransferDataConverter. The meta data and
 * resource handler both use the V1_0_0 type table, so loading and saving resolve the non-Sx6 type
 * names. This instance also serves as the fallback for any firmware string missing from the
 * registry in Dis3TransferCompat.
 */
package com.dravera.pas.motion.safetycard.common.model.compatible;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage;

/**
 * Model compat implementation for firmware version 1.0.0.
 */
public class Dis3TransferCompat_V1_0_0 implements Dis3TransferCompat.ModelCompat {

	/**
	 * The firmware string of version v1.0.0.
	 */
	public static String	VERSION_V1_0_0 = "01.00.00";

	/*********************************************************************************
	 *
	 * @returns Always 1, version 1.0.0 supports a single axis.
	 *
	 **********************************************************************************/
	@Override
	public int getAxisCount(Device dev) {
		// The device is not read; a 1.0.0 device always counts as a single axis.
		return 1;
	}

	/*********************************************************************************
	 *
	 * Does nothing, version 1.0.0 has no axis count attribute.
	 *
	 **********************************************************************************/
	@Override
	public void setAxisCount(Device dev, SafetyCard card) {}

	/**
	 * Creates a meta data instance to set the type alias for the XML save process.
	 * @return A valid meta data instance for the DIS3 FILE options.
	 */
	@Override
	public Object createMetaData() {
		// With the V1_0_0 table, a type name such as IMotor resolves to the Motor classifier of
		// the package.
		return new Dis3TransferCompatMetaData(Dis3TransferCompatTypes.V1_0_0);
	}

	/**
	 * Creates a resource handler for the DIS3 FILE save.
	 * @return A valid resource handler instance.
	 */
	@Override
	public Object createResourceHandler() {
		// The handler flags files holding none of the V1_0_0 type values as legacy XML and strips
		// those xsi:type attributes again when saving such a file.
		return new Dis3TransferCompatResourceHandler(Dis3TransferCompatTypes.V1_0_0);
	}

	@Override
	public Device createDevice() {
		return Dis3transferFactory.eINSTANCE.createDevice();
	}

	@Override
	public IMotor createMotor() {
		return Dis3transferFactory.eINSTANCE.createMotor();
	}

	@Override
	public IUnits createUnits() {
		// Unlike the V3 variant, the units object is returned with fresh position, time and usage
		// children already attached.
		Units unit = Dis3transferFactory.eINSTANCE.createUnits();
		PositionDec pos = Dis3transferFactory.eINSTANCE.createPositionDec();
		Time time = Dis3transferFactory.eINSTANCE.createTime();
		Usage usage = Dis3transferFactory.eINSTANCE.createUsage();
		unit.setPosition(pos);
		unit.setTime(time);
		unit.setUsage(usage);
		return unit;
	}

	@Override
	public ICurrent createCurrent() {
		return Dis3transferFactory.eINSTANCE.createCurrent();
	}

	@Override
	public void exportMotor(SafetyCard card, IMotor motor) throws SafetyLoopException {
		// The cast throws ClassCastException if the motor was made by another compat, such as a
		// Motor_Sx6 from the V3 binding, so create and export with the same instance.
		DIS3TransferDataConverter.exportMotor(card, (Motor)motor);
	}

	@Override
	public void importMotor(IMotor motor, SafetyCard card) throws SafetyLoopException {
		DIS3TransferDataConverter.importMotor((Motor)motor, card);
	}

	@Override
	public void exportUnitConversionSettings(SafetyCard card, IUnits units) throws SafetyLoopException {
		// Both arguments are cast, so the card must also be a DIS3SafetyCard.
		DIS3TransferDataConverter.exportUnitConversionSettings((DIS3SafetyCard)card, (Units)units);
	}

	@Override
	public void importUnitConversionSettings(IUnits units, SafetyCard card) throws SafetyLoopException {
		DIS3TransferDataConverter.importUnitConversionSettings((Units)units, (DIS3SafetyCard)card);
	}

	@Override
	public void exportCurrent(SafetyCard card, ICurrent current) {
		DIS3TransferDataConverter.exportCurrent(card, (Current)current);
	}

	@Override
	public void importCurrent(ICurrent current, SafetyCard card) {
		DIS3TransferDataConverter.importCurrent((Current)current, card);
	}

	/**
	 * This binding's createDevice attaches no input or output blocks, and both IO methods leave
	 * device and card unchanged.
	 */
	@Override
	public void exportIOBlock(SafetyCard card, Device device) {
		// nothing to export for V1_0_0
	}

	@Override
	public void importIOBlock(Device device, SafetyCard card) {
		// nothing to import for V1_0_0
	}

}
