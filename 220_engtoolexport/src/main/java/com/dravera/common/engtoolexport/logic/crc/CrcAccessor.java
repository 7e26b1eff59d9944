/*
 * Builds a CRC-32 by feeding the project name, then each device and each of its variables, in a
 * fixed order. Reordering, adding or dropping an update call changes the CRC of every project, so
 * stored CRCs would no longer match.
 */
package com.dravera.common.engtoolexport.logic.crc;

import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.engtoolexport.Device;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngToolProject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * CRC-32 over the project interface of a 1.2 export. Each value enters as its length followed by
 * its UTF-8 text, so that the boundaries between values count too; a missing value enters as the
 * length -1.
 */
class CrcAccessor implements ICrcAccessor {

	@Override
	public String generateProjectInterfaceCrc(EngToolExport engToolExport) {
		CRC32 crc = new CRC32();
		EngToolProject project = engToolExport.getEngToolProject();
		update(crc, project.getName());
		// Each list's size goes in before its items, so the same values split differently across
		// devices or variables still give different CRCs.
		update(crc, project.getDeviceList().size());
		for (Device device : project.getDeviceList()) {
			update(crc, device.getName());
			update(crc, device.getIpAddress());
			update(crc, device.getSid());
			update(crc, device.getSerialNumber());
			update(crc, device.getOrderNumber());
			update(crc, device.getProductType());
			update(crc, device.getFirmwareVersion());
			update(crc, device.getSnpVersion());
			update(crc, device.getSnpDeviceCycleTime());
			update(crc, device.isHasInternalCommunications());
			update(crc, device.getVariableList().size());
			for (Variable variable : device.getVariableList()) {
				update(crc, variable.getName());
				update(crc, variable.getParentName());
				update(crc, variable.getEngLogicalAddress());
				update(crc, variable.getRuntimeLogicalAddress());
				update(crc, variable.getExecNamespace());
				update(crc, variable.getUserNamespace());
				update(crc, variable.getDataType());
				update(crc, variable.getDataDirection());
				update(crc, variable.getSafetyType());
				update(crc, variable.getCycleTime());
			}
		}
		// The CRC value lies between 0 and 2^32-1, so %08X always gives exactly eight digits;
		// 0x1A2B becomes "00001A2B".
		return String.format("%08X", crc.getValue()); //$NON-NLS-1$
	}

	private static void update(CRC32 crc, Object value) {
		if (value == null) {
			crc.update(ByteBuffer.allocate(4).putInt(-1).array());
			return;
		}
		// String.valueOf feeds ints and booleans as their text: a sid of 5 enters as the length 1
		// followed by the byte '5'.
		byte[] text = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
		// The length is written as four big-endian bytes, ByteBuffer's default order.
		crc.update(ByteBuffer.allocate(4).putInt(text.length).array());
		crc.update(text);
	}
}
