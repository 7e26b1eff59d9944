/*
 * Maps a block interface to one of the BlockInterfaceType kinds from three facts: whether its
 * safety type is SAFE (failsafe) or anything else (standard), whether it is an InputInterface, and
 * its category. Parameter points ignore direction, connection and hardware points split on it, and
 * any other category yields UNKNOWN.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;

/**
 * The kind of a block interface in the namespace: parameter point, connection point or process
 * image (hardware) point, input or output, failsafe or standard.
 */
class BlockInterfaceTypeRetriever {

	private BlockInterfaceTypeRetriever() {
	}

	/**
	 * @return the kind of the block interface, UNKNOWN for other categories
	 */
	static BlockInterfaceType getType(BlockInterface blockInterface) {
		// Any safety type other than SAFE, including null, is treated as standard.
		boolean fs = blockInterface.getSafetytype() == Safetytype.SAFE;
		// Anything that is not an InputInterface counts as an output. Direction is only read for
		// connection and hardware points.
		boolean input = blockInterface instanceof InputInterface;
		InterfaceCategory category = blockInterface.getCategory();
		if (category == InterfaceCategory.PARAMETERS) {
			// A failsafe input parameter and a failsafe output parameter both give
			// FS_PARAMETER_POINT_NAME.
			return fs ? BlockInterfaceType.FS_PARAMETER_POINT_NAME : BlockInterfaceType.ST_PARAMETER_POINT_NAME;
		}
		if (category == InterfaceCategory.CONNECTION_POINTS) {
			if (input) {
				return fs ? BlockInterfaceType.FS_I_CONNECTION_POINT_NAME : BlockInterfaceType.ST_I_CONNECTION_POINT_NAME;
			}
			return fs ? BlockInterfaceType.FS_O_CONNECTION_POINT_NAME : BlockInterfaceType.ST_O_CONNECTION_POINT_NAME;
		}
		if (category == InterfaceCategory.HARDWARE_POINTS) {
			if (input) {
				return fs ? BlockInterfaceType.FS_I_PI_POINT_NAME : BlockInterfaceType.ST_I_PI_POINT_NAME;
			}
			return fs ? BlockInterfaceType.FS_O_PI_POINT_NAME : BlockInterfaceType.ST_O_PI_POINT_NAME;
		}
		// Reached for any category outside the three above, including a null category, since the
		// comparisons are by identity.
		return BlockInterfaceType.UNKNOWN;
	}

}
