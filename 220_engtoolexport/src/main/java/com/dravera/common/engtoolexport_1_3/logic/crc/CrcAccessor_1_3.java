/*
 * Hashes the project of a 1.3 export into an eight-digit CRC. It feeds a fixed sequence of fields
 * to one CRC32: the project first, then each device followed by its variables, in list order.
 * Because both field order and list order enter the hash, reordering devices or variables changes
 * the result.
 */
package com.dravera.common.engtoolexport_1_3.logic.crc;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * CRC-32 over the project interface of a 1.3 export. Each value enters as its length followed by
 * its UTF-8 text, so that the boundaries between values count too; a missing value enters as the
 * length -1.
 */
class CrcAccessor_1_3 implements ICrcAccessor_1_3 {

	@Override
	public String generateProjectInterfaceCrc(EngToolExport_1_3 engToolExport) {
		CRC32 crc = new CRC32();
		EngToolProject_1_3 project = engToolExport.getEngToolProject();
		update(crc, project.getName());
		// Each list's count goes in before its items, so moving a device's last variable into the
		// next device changes the CRC even though every value stays the same.
		update(crc, project.getDeviceList().size());
		for (Device_1_3 device : project.getDeviceList()) {
			update(crc, device.getName());
			update(crc, device.getIpAddress());
			update(crc, device.getSid());
			update(crc, device.getSerialNumber());
			update(crc, device.getOrderNumber());
			update(crc, device.getProductType());
			update(crc, device.getFirmwareVersion());
			update(crc, device.getSnpVersion());
			update(crc, device.getFsHbCycleTime());
			update(crc, device.getEquipmentId());
			update(crc, device.getLocationDesc());
			update(crc, device.getTextForDevice());
			update(crc, device.getVariableList().size());
			for (Variable_1_3 variable : device.getVariableList()) {
				update(crc, variable.getId());
				update(crc, variable.getName());
				update(crc, variable.getParentName());
				update(crc, variable.getEngLogicalAddress());
				update(crc, variable.getRuntimeLogicalAddress());
				update(crc, variable.getExecNamespace());
				update(crc, variable.getUserNamespace());
				update(crc, variable.getUsr_prgNamespace());
				update(crc, variable.getDataType());
				update(crc, variable.getDataDirection());
				update(crc, variable.getSafetyType());
				update(crc, variable.getCycleTime());
			}
		}
		// getValue lies between 0 and 2^32-1, so %08X always gives eight zero-padded digits; a
		// value of 0x1F becomes 0000001F.
		return String.format("%08X", crc.getValue()); //$NON-NLS-1$
	}

	private static void update(CRC32 crc, Object value) {
		if (value == null) {
			// ByteBuffer writes big-endian, so -1 enters as FF FF FF FF, a length that no real
			// text can have.
			crc.update(ByteBuffer.allocate(4).putInt(-1).array());
			return;
		}
		// Numbers and enum literals enter as their String.valueOf text; a name Line1 enters as 00
		// 00 00 05 followed by its five UTF-8 bytes.
		byte[] text = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
		crc.update(ByteBuffer.allocate(4).putInt(text.length).array());
		crc.update(text);
	}
}
