/*
 * Unmarshals a short ModbusSettings XML string with JAXB and checks both values it carries.
 */
package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * Reads Modbus settings from their XML form, as the runtime build takes the base cycle time and
 * the cycle multiplier from them.
 */
public class ModbusSettingsTest {

	@Test
	public void modbusSettingsAreReadFromXml() throws Exception {
		// The child element names must match the names JAXB maps for the getters used below.
		String xml = "<ModbusSettings><u32BaseCycleTime>1000</u32BaseCycleTime>"
				+ "<u16CycleMultiplier>4</u16CycleMultiplier></ModbusSettings>";
		ModbusSettings settings = (ModbusSettings) JAXBContext.newInstance(ModbusSettings.class).createUnmarshaller()
				.unmarshal(new StringReader(xml));
		// The getters return strings, so the values are parsed to int before comparing.
		assertEquals(1000, Integer.parseInt(settings.getU32BaseCycleTime()));
		assertEquals(4, Integer.parseInt(settings.getU16CycleMultiplier()));
	}
}
