/*
 * Reports individual status flags of a drive as three-valued FlagState results (TRUE, FALSE or
 * UNKNOWN) and hands out one shared decoder through getInstance. Nearly every getter passes the
 * device and a fixed DriveStatusFlag to the flag provider. The provider looks up the parameter
 * name and word/bit position for that flag in DriveStatusUtil's table, reads that parameter from
 * the device and tests the bit. getAnyErrorActive works differently: it reads the STATUS parameter
 * itself and judges a whole word.
 */
package com.dravera.pas.motion.common.logic.drivestatus;

import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.FlagState;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.List;

/**
 * 
 * Singleton-class that wraps access to several specific status flags for the drive.
 * 
 * @see IDriveStatus.DriveStatusFlag
 *
 */
public class DriveStatusDecoder {

	/**
	 * Created lazily by getInstance and then shared by every caller.
	 */
	private static DriveStatusDecoder instance;
	/**
	 * The single path from each flag getter to the device. Its results depend on the word/bit
	 * table in DriveStatusUtil.
	 */
	protected DriveStatusFlagProvider _flagProvider = new DriveStatusFlagProvider();
	
	private DriveStatusDecoder() {
	}
	
	/**
	 * Synchronized so that concurrent first calls cannot create two decoders.
	 */
	public synchronized static DriveStatusDecoder getInstance()
	{
		if(instance == null)
			instance = new DriveStatusDecoder();
		return instance;
	}
	
	/**
	 * Maps three states to two. Only TRUE gives true, so FALSE and UNKNOWN both give false, and
	 * the caller can no longer tell a cleared bit from an unreadable value. A null argument makes
	 * the switch throw NullPointerException.
	 */
	protected boolean flagState2Boolean(IDriveStatus.FlagState flagState){
		boolean result = false;
		switch (flagState){
		case TRUE:
			result = true;	
			break;
			default:
				break;
		}
			
		return result;
	}
	
	/**
	 * Tests STAT word 0, bit 0. The provider returns UNKNOWN when the device value is null or
	 * empty, or when it has too few words to reach the flag's word.
	 */
	public IDriveStatus.FlagState getOutputStageEnabled(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.OutputStageEnabled);
	}
	
	public IDriveStatus.FlagState getReadyForOperation(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ReadyForOperation);
	}
	
	public IDriveStatus.FlagState getServiceFunctionActive(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ServiceFunctionActive);		
	}

	public IDriveStatus.FlagState getHardwareReset(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.HardwareReset);		
	}
	
	public IDriveStatus.FlagState getSaveAndColdStartRequired(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.SaveAndColdstartRequired);		
	}

	public IDriveStatus.FlagState getSafetyRelaisASActive(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.SafetyRelaisASActive);		
	}

	public FlagState getConfigurationUnsaved(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ConfigurationUnsaved);		
	}

	public FlagState getSlotExpansionCardAvailable(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.SlotExpansionCardAvailable);		
	}

	public FlagState getConfigurationModifiedSinceDump(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ConfigModifiedSinceDump);		
	}
	
	public FlagState getHardwareEnableInputHigh(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.HardwareEnableHigh);		
	}

	public FlagState getSoftwareEnableSet(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.SoftwareEnableSet);		
	}

	public FlagState getAmplifierReady(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.AmplifierReady);		
	}

	public FlagState getDriveActive(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.Active);		
	}
	
	public FlagState getReferencePointSet(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ReferencePointSet);		
	}

	public FlagState getReferenceSwitchOccupied(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.ReferenceSwitchOccupied);		
	}
	
	/**
	 * Tests STATUS word 4, bit 3. For the value "1 0 0 0 H8", word 4 is 8 and the mask is 2^3 = 8,
	 * so the result is TRUE. A value with only four words gives UNKNOWN.
	 */
	public FlagState getDriveInPosition(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.InPosition);		
	}
	
	public FlagState getPositionLatchedPositiveEdge(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.PositionLatchedPositiveEdge);		
	}

	public FlagState getPositionLatchedNegativeEdge(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.PositionLatchedNegativeEdge);		
	}
	
	public FlagState getHomingInProgress(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.HomingInprogress);		
	}
	
	public FlagState getJogModeRunning(MotionDeviceWrapper motionDevice)
	{
		return _flagProvider.getDriveStatusFlagState(motionDevice, IDriveStatus.DriveStatusFlag.JogModeRunning);		
	}

	/**
	 * Looks at the whole error word rather than a single bit, so any set bit in it counts as an
	 * error.
	 */
	public FlagState getAnyErrorActive(MotionDeviceWrapper motionDevice)
	{
		IDriveStatus.FlagState result = IDriveStatus.FlagState.UNKNOWN; 
		// Tokens that start with H are parsed as hexadecimal. A token that fails to parse is
		// logged and dropped, which moves every later word to a lower index.
		List<Long> words = DriveStatusUtil.getInstance().splitWords(motionDevice.getParamaterValue("STATUS"));
		// With fewer than two words the result stays UNKNOWN.
		if (words != null && words.size() > IDriveStatus.STATUS_ERROR_WORD_INDEX){
			// For "H0 H4 0 0 0", word 1 is 4, which is not zero, so the result is TRUE. For "1 0 0
			// 0 0" it is FALSE.
			if (words.get(IDriveStatus.STATUS_ERROR_WORD_INDEX) != 0){
				result = IDriveStatus.FlagState.TRUE;
			} else {
				result = IDriveStatus.FlagState.FALSE;
			}
		}
		return result;
	}
}
