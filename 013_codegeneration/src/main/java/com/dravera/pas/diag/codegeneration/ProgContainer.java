/*
 * Describes one unit of diagnostic code: a deployed interface, an optional runtime program and its
 * PLC resource. Whether a runtime program is present decides "multi" mode. That mode selects the
 * container name, the display name and which interface counts as the effective unit.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

class ProgContainer {
	private final String containerName;
	private final PLCResource resource;
	private final IMInterface deployedUnit;
	private final IRuntimeProgram runtimeProgram;

	public ProgContainer(IMInterface logicUnit, IRuntimeProgram runtimeProgram, PLCResource resource) {
		this.deployedUnit = logicUnit;
		this.runtimeProgram = runtimeProgram;
		this.resource = resource;
		// The name is either "diagCode_pmulti_" or "diagCode_61131_", ending in an underscore. It
		// depends only on the mode, not on the unit or the resource.
		String multi = isMulti() ? TextUtils.PMULTI : TextUtils.IEC_61131;
		this.containerName = TextUtils.DIAG_CODE + TextUtils.UNDERSCORE + multi + TextUtils.UNDERSCORE;
	}

	public IMInterface getDeployedUnit() {
		return deployedUnit;
	}
	
	IRuntimeProgram getRuntimeProgram() {
		return runtimeProgram;
	}
	
	public PLCResource getResource(){
		return resource;
	}

	public boolean isMulti(){
		return runtimeProgram !=null ? true : false;
	}
	
	/**
	 * In multi mode the task-based deployable unit of the runtime program is used, and the
	 * deployed unit passed in is ignored.
	 */
	public String getDisplayName() {
		return isMulti() ? runtimeProgram.getTaskBasedDeployableUnit().getDisplayName()
				: deployedUnit.getDisplayName();
	}

	public String getName() {
		return containerName;
	}

	/**
	 * This follows the same choice as getDisplayName, so the name and the unit always come from
	 * the same interface.
	 */
	IMInterface getEffectiveUnit() {
		return isMulti() ? runtimeProgram.getTaskBasedDeployableUnit() : deployedUnit;
	}
}
