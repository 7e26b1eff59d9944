package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetConnectionPowerFlowModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyCardIOPowerFlowModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.AllOnlineIOStatesCache;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOStatus;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOStatusUtil;
import com.dravera.pas.motion.safetycard.common.logic.part.io.StatIOSystem;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.OnlineStatus;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Updates the safetycard model based on  online status data
 * 
 *
 */
public class OnlineStatDataModelUpdater {
	/**
	 * The model must already hold an OnlineStatus. It is cached once in the constructor, so
	 * replacing it on the card later is not seen here.
	 */
	private final SafetyCard _safetyCard;
	private final OnlineStatus onlineStatus;
	
	/**
	 * Keeps the last decoded IO bit states so that only channels whose state changed are pushed
	 * into the model.
	 */
	private AllOnlineIOStatesCache _onlineIOStatesCache = new AllOnlineIOStatesCache();

	/**
	 * Constructor of OnlineStatDataModelUpdater.
	 * @param safetyCard
	 */
	public OnlineStatDataModelUpdater(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
		// Throws NullPointerException if safetyCard is null.
		this.onlineStatus = _safetyCard.getOnlineStatus();
	}

	/**
	 * Updates the status value. If the value is different from the old, it will update the model.
	 * @param hexValue
	 */
	public void updateStatusValue(String hexValue) {
		// Null-safe comparison: a stored null always counts as different, but a null argument
		// against a stored null is skipped. This avoids needless model notifications.
		if (onlineStatus.getStatusValue() == null || !onlineStatus.getStatusValue().equals(hexValue)) {
			onlineStatus.setStatusValue(hexValue);
		}
	}

	/**
	 * Updates the position value. If the value is different from the old, it will update the model.
	 * @param posValue
	 */
	public void updatePosValue(String posValue) {
		if (onlineStatus.getPosValue() == null || !onlineStatus.getPosValue().equals(posValue)) {
			onlineStatus.setPosValue(posValue);
		}
	}

	/**
	 * Updates the encoder value. If the value is different from the old, it will update the model.
	 * @param encValue
	 */
	public void updateEncValue(String encValue) {
		if (onlineStatus.getEncValue() == null || !onlineStatus.getEncValue().equals(encValue)) {
			onlineStatus.setEncValue(encValue);
		}
	}

	/**
	 * Updates the digital input value. 
	 * If the value is different from the old, it will update the model.
	 * Also updates the Connection and SafetyCard IO power states.
	 * @param dIn
	 */
	public void updateDigInValue(String dIn) {
		if (onlineStatus.getDigInValue() == null || !onlineStatus.getDigInValue().equals(dIn)) {
			onlineStatus.setDigInValue(dIn);
			// The cache is updated only when the raw string differs, so an unchanged string never
			// triggers power-flow modifications.
			Map<Integer, IOStatus> changes = _onlineIOStatesCache.updateDigInStatus(dIn);
			handleChangedOnlineIOStates(changes, StatIOSystem.HW_DIGITAL, IOType.INPUT);
		}
	}

	/**
	 * Updates the digital output value. 
	 * If the value is different from the old, it will update the model.
	 * Also updates the Connection and SafetyCard IO power states.
	 * @param dOut
	 */
	public void updateDigOutValue(String dOut) {
		if (onlineStatus.getDigOutValue() == null || !onlineStatus.getDigOutValue().equals(dOut)) {
			onlineStatus.setDigOutValue(dOut);			
			Map<Integer, IOStatus> changes =  _onlineIOStatesCache.updateDigOutStatus(dOut);
			handleChangedOnlineIOStates(changes, StatIOSystem.HW_DIGITAL, IOType.OUTPUT);
		}
	}

	/**
	 * Updates the bus input value. If the value is different from the old, it will update the model
	 * and also updates the Connection and SafetyCard IO power states.
	 * @param busIn
	 */
	public void updateBusInValue(String busIn) {
		if (onlineStatus.getBusInValue() == null || !onlineStatus.getBusInValue().equals(busIn)) {
			onlineStatus.setBusInValue(busIn);			
			Map<Integer, IOStatus> changes =  _onlineIOStatesCache.updateBusInStatus(busIn);			
			handleChangedOnlineIOStates(changes, StatIOSystem.BUS, IOType.INPUT);
		}
	}

	/**
	 * updates the bus output value. If the value is different from the old, it will update the model
	 * and also updates the Connection and SafetyCard IO power states.
	 * @param busOut
	 */
	public void updateBusOutValue(String busOut) {
		if (onlineStatus.getBusOutValue() == null || !onlineStatus.getBusOutValue().equals(busOut)) {
			onlineStatus.setBusOutValue(busOut);			
			Map<Integer, IOStatus> changes =  _onlineIOStatesCache.updateBusOutStatus(busOut);
			handleChangedOnlineIOStates(changes, StatIOSystem.BUS, IOType.OUTPUT);
		}
	}

	
	/**
	 * Resets the bus, digital, encoder and status values to null,
	 * updating the Connection and SafetyCard IO power states accordingly.
	 * @param resetPos if true the position value is reset as well
	 */
	public void reset(boolean resetPos) {
		updateBusInValue(null);
		updateBusOutValue(null);
		updateDigInValue(null);
		updateDigOutValue(null);
		updateEncValue(null);
		updateStatusValue(null);
		if (resetPos) {
			updatePosValue(null);
		}
	}
	
	private void handleChangedOnlineIOStates(Map<Integer, IOStatus> changes, StatIOSystem statIOsystem, IOType ioType) {
		try {
			// A null or empty change map means no channel changed state, so the model is not
			// modified.
			if (changes != null && changes.size() > 0) {
				 Map<SafetyCardIO, IOStatus> io2Status = new HashMap<SafetyCardIO, IOStatus>();
				 for (Integer changeKey : changes.keySet()) {
					 IOStatus status = changes.get(changeKey);
					 
					// One STAT channel can map to several card IOs, and all of them get the same
					// status.
					List<SafetyCardIO> ioList =  SafetyCardInspector.getMatchingSafetyCardIOsForSTATCommand(_safetyCard, statIOsystem, ioType, changeKey);
					 for (SafetyCardIO io : ioList) {
						 io2Status.put(io, status);
					 }
				 }
				 
				 // When several IOs share a connection, the last IO visited decides its status,
				 // and HashMap iteration order is not defined.
				 HashMap<Connection, IOStatus> connection2Status = new HashMap<Connection, IOStatus>();
				 for (SafetyCardIO io : io2Status.keySet()) {
					Set<Connection> relatedConnections =  SafetyCardInspector.getAllRelatedConnections(_safetyCard, io);
					for (Connection relatedConnection : relatedConnections) {
						connection2Status.put(relatedConnection, io2Status.get(io));
					}
				}
				
				 
				// Connections are written before the IOs themselves. Each write bypasses
				// undo/redo, so online states never enter the edit history.
				for (Connection connection : connection2Status.keySet()) {
					SetConnectionPowerFlowModifier powerFlowModifier = new SetConnectionPowerFlowModifier(connection, IOStatusUtil.iOStatus2PowerFlowValue(connection2Status.get(connection)));
					EMFResourceModifier.modifyWithoutUndoRedoSupport(powerFlowModifier);
				}
				
				for (SafetyCardIO safetycardIO : io2Status.keySet()) {
					int pwrVal = IOStatusUtil.iOStatus2PowerFlowValue(io2Status.get(safetycardIO));					
					SetSafetyCardIOPowerFlowModifier powerFlowModifier = new SetSafetyCardIOPowerFlowModifier(safetycardIO, pwrVal);
					EMFResourceModifier.modifyWithoutUndoRedoSupport(powerFlowModifier);
				}		
				
			}
		} catch (Exception ex) {
			MotionLogger.logError(ex);
		}		
	}
}
