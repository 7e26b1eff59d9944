/*
 * Writes one DDF with a matching checksum into a temporary folder, next to an XML file that is not
 * a DDF, and parses the folder. It then reads the variation points by name and the restart scope
 * and type from their own points. Next it rewrites the DDF with changed contents but the old
 * checksum and expects the parse to be refused. The checksum in the file must match the
 * processor's own calculation for the first parse to succeed.
 */
package com.dravera.pas.services.core.ddfservice.logic.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_plcctl;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A device folder with one DDF: its variation points are read by name (one with a value, one
 * without, and the restart scope and restart type each from its own), and the same file with a
 * checksum that does not match its contents is refused.
 */
public class DDFProcessorTest {

	/**
	 * A minimal DDF in which %s takes the checksum. The only ">4<" in the text is the
	 * NumberOfHighPrioTasks value, which the last part of the test replaces.
	 */
	private static final String DDF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<DDF xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n"
			+ "<GeneralFileInfo><FileRevision>1</FileRevision><CheckSum>%s</CheckSum></GeneralFileInfo>\n"
			+ "<PlatformSpecificPart xsi:type=\"PSS4000Product\"><PlatformName>PSS4000</PlatformName>\n"
			+ "<GeneralProductInfo><ProductNumber>7</ProductNumber><InternalReleaseNumber>2</InternalReleaseNumber></GeneralProductInfo>\n"
			+ "<SystemPart id=\"rt\"><EntityInstanceName>RT</EntityInstanceName><SpecificSystemPartProperties>\n"
			+ "<VariationPointBindings><VariationPointGroup><GroupName>other</GroupName>\n"
			+ "<VariationPoint><VariationPointName>NumberOfHighPrioTasks</VariationPointName><Value>4</Value></VariationPoint>\n"
			+ "<VariationPoint><VariationPointName>pas_services_vw</VariationPointName></VariationPoint>\n"
			+ "<VariationPoint><VariationPointName>Restart_Scope</VariationPointName><Value>1</Value></VariationPoint>\n"
			+ "<VariationPoint><VariationPointName>PARAM_RESTART_RESTART_TYPE</VariationPointName><Value>2</Value></VariationPoint>\n"
			+ "</VariationPointGroup></VariationPointBindings>\n"
			+ "</SpecificSystemPartProperties></SystemPart></PlatformSpecificPart>\n"
			+ "</DDF>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsVariationPointsAndRefusesAChangedFile() throws Exception {
		// The sum is SHA-256 over the text with an empty CheckSum element, written in hex through
		// BigInteger. The test expects the processor to check a DDF in this same way, so a change
		// to how DDF sums are computed must change these lines too.
		String unsigned = String.format(DDF, "");
		String sum = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(unsigned.getBytes())).toString(16);
		Files.write(new File(folder.getRoot(), "device.ddf.xml").toPath(), String.format(DDF, sum).getBytes());
		// A second XML file that is not a DDF. Since exactly one result is expected, this file
		// yields no entry.
		Files.write(new File(folder.getRoot(), "notes.xml").toPath(), "<notes/>".getBytes());

		List<DDFType> ddfs = DDFProcessor.parseFiles(folder.getRoot());
		assertEquals(1, ddfs.size());
		PSS4000Product product = (PSS4000Product) ddfs.get(0).getPlatformSpecificPart();
		List<VariationPointType> points = VariationPointUtils.getInstance()
				.getSpecificSystemPartOtherVariationPoints(product.getSystemPart().get(0));
		// Lookup by name ignores case: the DDF spells the name NumberOfHighPrioTasks, and the test
		// asks for it in lower case here and for another point in upper case below.
		assertEquals("4", VariationPointUtils.getInstance().getVariationPoint(points, "numberofhighpriotasks").getValue().getValue());
		// pas_services_vw has no Value element, so the point is found but its value is null. A
		// name that is not in the group, as on the next line, gives a null point instead.
		assertNull(VariationPointUtils.getInstance().getVariationPoint(points, "PAS_SERVICES_VW").getValue());
		assertNull(VariationPointUtils.getInstance().getVariationPoint(points, "NumberOfLowPrioTasks"));
		DDFPas_services_plcctl plcctl = new DDFPas_services_plcctl();
		// The restart scope and the restart type are read as ints from their own variation points,
		// giving 1 and 2.
		assertEquals(1, plcctl.getRestart_Scope(ddfs.get(0), product.getSystemPart().get(0)));
		assertEquals(2, plcctl.getPARAM_RESTART_RESTART_TYPE(ddfs.get(0), product.getSystemPart().get(0)));

		// Rewrites the file with the old checksum but with NumberOfHighPrioTasks changed from 4 to
		// 5, so the contents no longer match the sum.
		Files.write(new File(folder.getRoot(), "device.ddf.xml").toPath(), String.format(DDF, sum).replace(">4<", ">5<").getBytes());
		// parseFiles must throw PASCRCException for the changed file; reaching fail means the
		// mismatch went unnoticed.
		try {
			DDFProcessor.parseFiles(folder.getRoot());
			fail("a DDF whose checksum does not match is read");
		} catch (PASCRCException expected) {
			// The start refuses the changed device description.
		}
	}
}
