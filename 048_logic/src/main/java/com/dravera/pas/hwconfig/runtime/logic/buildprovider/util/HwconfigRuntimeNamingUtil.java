/*
 * Builds the lower-case names and ids of the module bus entity. Project-scoped names are made from
 * the project, the entity's device name and its instance name. Fixed platform ids are keyed by the
 * fs/st mark. The document names share one stem, so the generic configuration and each module bus
 * document it lists agree on names.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The names of the module bus entity, its flows, elements and documents (lower case, as the other
 * runtime builders name theirs).
 */
public class HwconfigRuntimeNamingUtil {

	private HwconfigRuntimeNamingUtil() {
	}

	private static String deviceName(IEntity entity) {
		// A null parent device throws NullPointerException.
		return entity.getParentDevice().getDeviceName();
	}

	private static String fsst(Fsst fsst) {
		// Any mark other than FS, null included, gives "st".
		return fsst == Fsst.FS ? "fs" : "st"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static String getLogicalId(String projectName, IEntity entity) {
		// Example: project "Plant", device "Dev1" and instance "Rio" give
		// prj::plant.entity:dev1.rio.
		return String.format("prj::%s.entity:%s.%s", projectName, deviceName(entity), entity.getInstanceName()) //$NON-NLS-1$
				.toLowerCase();
	}

	public static String getDeviceApplicationDocName(String projectName, IEntity entity) {
		return String.format("prj::%s.config_doc_rts:%s.%s.deviceapplication", projectName, deviceName(entity), //$NON-NLS-1$
				entity.getInstanceName()).toLowerCase();
	}

	/** The name of the generic runtime configuration document, which the data broker refers to. */
	public static String getRioGenericConfigDocNameID(String projectName, IEntity entity) {
		return String.format("prj::%s.config_doc_rts:%s.%s", projectName, deviceName(entity), entity.getInstanceName()) //$NON-NLS-1$
				.toLowerCase();
	}

	/** The name of one of the module bus documents, by the last part of its type ("st", "fs", "diag" ...). */
	public static String getMbusDocName(String projectName, IEntity entity, String kind) {
		// Example: with that stem and kind "diag" the result is
		// prj::plant.config_doc_rts:dev1.rio.diag; the outer toLowerCase lowers the kind as well.
		return (getRioGenericConfigDocNameID(projectName, entity) + "." + kind).toLowerCase(); //$NON-NLS-1$
	}

	public static String getTaskId(Fsst fsst) {
		// Not lowered, since its fixed parts are already lower case and fsst gives only "fs" or
		// "st".
		return "ssp.platform.entity::rio.mbus." + fsst(fsst) + ".dataflow.task"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static String getProductionName(String projectName, IEntity entity, Fsst fsst) {
		return String.format("prj::%s.entity:%s.%s.production:%s", projectName, deviceName(entity), //$NON-NLS-1$
				entity.getInstanceName(), fsst(fsst)).toLowerCase();
	}

	public static String getConsumptionName(String projectName, IEntity entity, Fsst fsst) {
		return String.format("prj::%s.entity:%s.%s.consumption:%s", projectName, deviceName(entity), //$NON-NLS-1$
				entity.getInstanceName(), fsst(fsst)).toLowerCase();
	}

	/** The module bus's own name of the flow that the data flow mapping joins to its external name. */
	public static String getInternalFlowName(DataFlowNode node) {
		// Only the node's kind and mark matter, so every failsafe production maps to
		// ssp.platform.sw_domain::rio.mbus.production_fs.
		return ("ssp.platform.sw_domain::rio.mbus." + (node instanceof Production ? "production_" : "consumption_") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ fsst(node.getFsst())).toLowerCase();
	}

	public static String getConsistencyRangeName(Fsst fsst) {
		return fsst == Fsst.FS ? PluginTexts.HWCONFIG_FS_CONSISTENCY_RANGE_NAME
				: PluginTexts.HWCONFIG_ST_CONSISTENCY_RANGE_NAME;
	}

	/** An element of a flow: the flow, the module's slot, i (input) or o (output) and its position in the module. */
	public static String getElementName(String projectName, IEntity entity, DataFlowNode node, int slotNumber,
			String direction, int position) {
		String flow = node instanceof Production ? "production:" : "consumption:"; //$NON-NLS-1$ //$NON-NLS-2$
		// Example: a failsafe production in slot 3, direction "i", position 0 gives
		// prj::plant.address:dev1.rio.production:fs.module:3.i:0.
		return String.format("prj::%s.address:%s.%s.%s%s.module:%s.%s:%s", projectName, deviceName(entity), //$NON-NLS-1$
				entity.getInstanceName(), flow, fsst(node.getFsst()), slotNumber, direction, position).toLowerCase();
	}
}
