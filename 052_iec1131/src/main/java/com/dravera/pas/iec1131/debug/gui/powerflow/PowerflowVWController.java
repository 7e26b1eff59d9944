/*
 * Keeps a registry of open power-flow instances, each stored under a generated tool handle
 * together with the manager that instance owns, and registers itself with the debug sync worker as
 * an online proxy. addPowerflow picks an LD, SFC or default instance class from the program's
 * language, stores the instance under a fresh handle and records its manager. removePowerflow
 * drops both entries. The getDisplayerClass overloads choose the displayer class for a source
 * element, and the query methods scan the manager map to report whether online power flow is
 * running.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.LedDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.LedDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PowerflowVWController implements IDebugSynchroniseService {

	/**
	 * A LinkedHashMap keeps insertion order, so getToolHandles lists handles in the order their
	 * instances were added.
	 */
	private Map<String, APowerflowVWInstance> _instances = new LinkedHashMap<>();
	/**
	 * The query methods below iterate this map rather than _instances, so an instance counts for
	 * them only while it is present here.
	 */
	private Map<APowerflowVWInstance, PowerflowVWManager> _instancesToMgr = new HashMap<>();

	private static PowerflowVWController _controller;

	/**
	 * Keys are VarTypes names from toString; only BOOL and SAFEBOOL get LedDisplayer, and any
	 * other type falls back to PlainDisplayer in getDisplayerClass.
	 */
	private Map<String, Class> _displayerTypeMap = new HashMap<String, Class>();
	private Map<String, Class> _displayerTypeMapLD = new HashMap<String, Class>();

	public static PowerflowVWController getInstance() {
		if (_controller == null)
			_controller = new PowerflowVWController();
		return _controller;
	}

	/**
	 * Runs once, from getInstance, and registers this controller with the sync worker so the
	 * worker can reach it.
	 */
	private PowerflowVWController() {
		_displayerTypeMap.put(VarTypes.BOOL.toString(), LedDisplayer.class);
		_displayerTypeMap.put(VarTypes.SAFEBOOL.toString(), LedDisplayer.class);

		DebugSyncWorker.getInstance().addOnlineProxy(this);
	}

	/**
	 * The instance is looked up by handle first because it is the key of the manager map. For an
	 * unknown handle the lookup gives null, and both removals then find no entry.
	 */
	public void removePowerflow(String toolHandle, int numElemsToRemove) {
		APowerflowVWInstance instance = _instances.get(toolHandle);
		_instancesToMgr.remove(instance);
		_instances.remove(toolHandle);
	}

	public APowerflowVWInstance getPowerflowVWInstance(String toolHandle) {
		return _instances.get(toolHandle);
	}

	/**
	 * Matches programs by reference, so only instances built on this same Program object are
	 * returned.
	 */
	public Collection<String> getToolHandles(Program program) {
		Collection<String> toolHandles = new ArrayList<String>();
		for (APowerflowVWInstance instance : _instances.values()) {
			if (instance.getPou() == program) {
				toolHandles.add(instance.getToolHandle());
			}
		}
		return toolHandles;
	}

	/**
	 * Complex elements always get EmptyDisplayer. A null element, or one without a type, yields
	 * null.
	 */
	public Class getDisplayerClass(ActiveSourceElement sourceElement) {
		if (sourceElement != null) {
			if (sourceElement instanceof ComplexActiveSourceElement) {
				return EmptyDisplayer.class;
			} else if (sourceElement.getType() != null) {
				Class dispType = null;
				dispType = _displayerTypeMap.get(sourceElement.getType());

				if (dispType == null)
					dispType = PlainDisplayer.class;

				return dispType;
			}
		}
		return null;
	}

	/**
	 * Unlike the general overload, this one returns PlainDisplayerLD even for a null element or a
	 * missing type, so the result is never null.
	 */
	public Class getDisplayerClass(ActiveSourceElementLD sourceElement) {
		// not all type available yet on ld
		if (sourceElement != null) {
			if (sourceElement instanceof ComplexActiveSourceElementLD) {
				return EmptyDisplayerLD.class;
			} else if (sourceElement.getType() != null) {
				Class dispType = null;
				dispType = _displayerTypeMapLD.get(sourceElement.getType());

				if (dispType == null)
					dispType = PlainDisplayerLD.class;

				return dispType;
			}
		}

		return PlainDisplayerLD.class;
	}
	
	/**
	 * The type is checked case-insensitively against literal names rather than a map. For example
	 * "bool" gives LedDisplayerSFC and "INT" gives PlainDisplayerSFC.
	 */
	public Class getDisplayerClass(ActiveSourceElementSFC sourceElement) {
		if (sourceElement instanceof ComplexActiveSourceElementSFC) {
			return EmptyDisplayerSFC.class;
		}else if (sourceElement.getType() != null && (sourceElement.getType().equalsIgnoreCase("BOOL") || sourceElement.getType().equalsIgnoreCase("SAFEBOOL"))) {
			return LedDisplayerSFC.class;
		}
		return PlainDisplayerSFC.class;
	}

	public APowerflowVWInstance addPowerflow(Program _pou, IPlatformInstanceTreeNode node) {
		APowerflowVWInstance newPowerflowVWInstance = null;
		String toolHandle = getNewHandle();
		if (_pou.getLanguage() == POULanguage.LD) {
			newPowerflowVWInstance = new PowerflowVWInstanceLD(toolHandle, _pou, node);
		}else if(_pou.getLanguage() == POULanguage.SFC) {
			newPowerflowVWInstance = new PowerflowVWInstanceSFC(toolHandle, _pou, node);
		} else {
			newPowerflowVWInstance = new PowerflowVWInstance(toolHandle, _pou, node);
		}
		_instances.put(toolHandle, newPowerflowVWInstance);
		_instancesToMgr.put(newPowerflowVWInstance, newPowerflowVWInstance.getPowerflowManager());
		return newPowerflowVWInstance;
	}

	/**
	 * Draws a random number below 1000 and retries until the handle is unused. For example, a draw
	 * of 42 gives "dpdInstance42".
	 */
	private String getNewHandle() {
		String toolHandle;
		do {
			toolHandle = "dpdInstance" + Integer.valueOf(new Random().nextInt(1000)).toString();
		} while (_instances.containsKey(toolHandle));
		return toolHandle;
	}

	/**
	 * Is any of the VW Managers currently powerflowing, i.e. is online operation
	 * ongoing.
	 * 
	 * @return true, if any of the VW Manages is currently powerflowing, false
	 *         otherwise.
	 */
	public boolean isPowerflowingSomething() {
		// An empty manager map means no instance is open, so nothing can be powerflowing.
		if (_instancesToMgr == null || _instancesToMgr.size() == 0)
			return false;

		// if one manager is powerflowing,return TRUE
		for (Map.Entry<com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance, PowerflowVWManager> entry : _instancesToMgr
				.entrySet()) {
			PowerflowVWManager pfVWMananger = entry.getValue();
			if (pfVWMananger.isPowerflowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the instance whose watch list ID equals the variable's containing list ID, ignoring
	 * case. It returns true only if that instance's manager is powerflowing; otherwise the scan
	 * continues.
	 */
	public boolean isPartOfOnlineOperation(WatchedVariable variable) {
		Set<APowerflowVWInstance> instances = _instancesToMgr.keySet();
		for (APowerflowVWInstance aPowerflowVWInstance : instances) {
			WatchList watchLists = aPowerflowVWInstance.getWatchList();
			if (watchLists.getId().equalsIgnoreCase(variable.getContainingListID())) {
				PowerflowVWManager powerflowManager = this._instancesToMgr.get(aPowerflowVWInstance);
				if (powerflowManager.isPowerflowing())
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the internal map itself, so changes made by callers alter the registry.
	 */
	public Map<APowerflowVWInstance, PowerflowVWManager> getPowerflowInstancesMap() {
		return this._instancesToMgr;
	}

	/**
	 * Compares root links with equals and returns the first match in hash-map iteration order, or
	 * null when nothing matches.
	 */
	public APowerflowVWInstance getPWInstAlreadyOpen(IPlatformInstanceTreeNode nodeSelected) {
		Iterator<APowerflowVWInstance> iter = _instancesToMgr.keySet().iterator();
		APowerflowVWInstance inst;
		while (iter.hasNext()) {
			inst = iter.next();
			if (inst.getRoot().getLink().equals(nodeSelected.getLink())) {
				return inst;
			}
		}
		return null;
	}
	
}
