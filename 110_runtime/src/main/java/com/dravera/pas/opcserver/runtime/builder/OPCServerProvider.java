/*
 * Chooses the document builder for an OPC device by combining its OPC type with the GNS config
 * document version found on the device. getOPCBuilder first resolves the type, then the version
 * for that type's server entity, and only then picks a builder, so a version lookup failure throws
 * before any builder is made. Both lookups are protected, so subclasses can replace them.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.opcserver.runtime.v0.builder.OPCDABuilderV0;
import com.dravera.pas.opcserver.runtime.v0.builder.OPCUABuilderV0;
import com.dravera.pas.opcserver.runtime.v1.builder.OPCDABuilderV1;
import com.dravera.pas.opcserver.runtime.v1.builder.OPCUABuilderV1;
import com.dravera.pas.opcserver.runtime.v2.builder.OPCDABuilderV2;
import com.dravera.pas.opcserver.runtime.v2.builder.OPCUABuilderV2;
import com.dravera.pas.opcserver.runtime.v3.builder.OPCUABuilderV3;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.gns.GNSConfigDocVersion;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice.OPCType;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class OPCServerProvider {


	public OPCDocumentBuilder getOPCBuilder(IPasProject p, PilzDevice device) {
		OPCType type = getDeviceOPCType(p, device);
		GNSConfigDocVersion  configDocVersion = getGNSConfigDocVersion(device, type);

		// getGNSConfigDocVersion already throws on null, so this check only matters when a
		// subclass overrides it and returns null.
		if (configDocVersion == null) {
			throw new IllegalArgumentException(
					"The GNS Config Document version could not be derived.");
		}

		switch (type) {
			case UA:

				switch (configDocVersion) {
					case ZeroPointOne:
						return new OPCUABuilderV0();
					case OnePointZero:
						return new OPCUABuilderV1();
					case TwoPointZero:
						return new OPCUABuilderV2();
					case ThreePointZero:
						return new OPCUABuilderV3();
				}
				// no UA builder matched: falls through to the DA builders
			case DA:
				// DA has no ThreePointZero builder, so a DA device with that version, or a UA
				// device with an unmatched version, ends up at the exception below.
				switch (configDocVersion) {
					case ZeroPointOne:
						return new OPCDABuilderV0();
					case OnePointZero:
						return new OPCDABuilderV1();
					case TwoPointZero:
						return new OPCDABuilderV2();
				}
		}

		// Reached whenever neither switch returned a builder, not only for non-OPC devices.
		throw new IllegalArgumentException(
				"Don't give me a device that is not an OPC device!");
	}


	protected OPCType getDeviceOPCType(IPasProject p, PilzDevice device){
		return RuntimeUtils.getOPCDeviceType(p, device);
	}

	/**
	 * Maps UA to the OPC UA server entity name and DA to the OPC server entity name, then reads
	 * that entity's version from the device; any other type and a null version both throw, so
	 * callers always get a non-null value.
	 */
	protected GNSConfigDocVersion getGNSConfigDocVersion(PilzDevice device, OPCType opcType) {

		String entityName = null;

		switch (opcType) {
			case UA:
				entityName = SystemEntityNames.OPC_UA_SERVER_ENTITY;
				break;
			case DA:
				entityName = SystemEntityNames.OPC_SERVER_ENTITY;
				break;
			default:
				throw new IllegalArgumentException(
						"Unrecognised / unsupported OPC server type: "
								+ opcType.name());
		}

		GNSConfigDocVersion configDocVersion = GNSConfigDocVersion
				.getGNSConfigDocVersion(device,entityName);

		if (configDocVersion == null) {
			throw new IllegalArgumentException(
					"The GNS Config Document version could not be derived / unexpected document version found in the DDF entity.");
		}

		return configDocVersion;
	}



}
