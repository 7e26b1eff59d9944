/*
 * Overrides the base converter's content hook: the document arrives either wrapped in an
 * SSPDocumentType or as the bare list, is unwrapped, and is written through the inherited
 * m_serializer after its alignment and endianness are set. writeId and writeReference keep every
 * device record the same size by writing zeros for absent ids. getConvParam reports the same two
 * settings that the serializer uses.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * Converts the project server's document distribution list (the steps in which the devices get
 * their documents) into its binary form: an INT32U with the number of steps, then for each step an
 * INT32U with the number of its devices and for each device the MD5s (16 bytes each) of its
 * project server id, its project server configuration document, its device manager id, its group
 * id and its device root document (the first channel of a document reference); an id the device
 * does not have is written as 16 zero bytes.
 */
@DocumentTypeInfo (documentType="ssp.platform.sw_domain::project.server.ddl.v1")
public class XML2BIN_PS_DDL extends XML2BIN_ConverterBase implements XML2Binary
{
	// Both values feed the serializer and the getConvParam text, so changing one here changes both
	// together.
	private final int m_endianess = 0;
	private final int m_alignment = 4;

	public XML2BIN_PS_DDL()
	{
		super(ObjectFactory.class.getPackage());
	}

	@Override
	protected void generateBinSpecificContent(Object _JXBDoc)
	{
		// Anything that is neither a wrapped document nor a DocumentDistributionList fails here
		// with a ClassCastException.
		final DocumentDistributionList ddl = (DocumentDistributionList) (_JXBDoc instanceof SSPDocumentType
				? ((SSPDocumentType) _JXBDoc).getDocumentContent().getDocumentContentAny().getAny() : _JXBDoc);
		// The settings are applied before the first write so that the step count is written with
		// them too.
		m_serializer.setAlignment(m_alignment);
		m_serializer.setEndianes(m_endianess);
		m_serializer.write_INT32U(ddl.getStep().size());
		for (DocumentDistributionList.Step step : ddl.getStep())
		{
			// The count precedes the devices, so an empty step writes only 0.
			m_serializer.write_INT32U(step.getDeviceList().getDevice().size());
			for (DocumentDistributionList.Step.DeviceList.Device device : step.getDeviceList().getDevice())
			{
				writeId(device.getProjectServerId());
				writeReference(device.getProjectServerConfigurationDocumentId());
				writeId(device.getDeviceManagerId());
				writeId(device.getGroupId());
				writeReference(device.getDeviceRootDocumentId());
			}
		}
	}

	private void writeId(SSPIDTypeDC id)
	{
		// A null id writes 16 zero bytes, so each device record stays 5 × 16 = 80 bytes.
		m_serializer.write_ByteArr(id == null ? new byte[16] : id.getSSPIDMD5().getValue());
	}

	private void writeReference(SSPDocRefDC reference)
	{
		// Only the first SSPCHID is used; a null reference or an empty list writes zeros.
		m_serializer.write_ByteArr(reference == null || reference.getSSPCHID().isEmpty() ? new byte[16]
				: reference.getSSPCHID().get(0).getSSPIDMD5().getValue());
	}

	@Override
	protected String getConvParam()
	{
		// Yields "endianes=0;alignment=4;".
		return "endianes=" + m_endianess + ";" + "alignment=" + m_alignment + ";";
	}

	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
