package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;

import renretra.XML2Binary;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * Converts the document distribution list (DDL) of the project server into its binary form: an
 * INT32U with the number of steps, then for each step an INT32U with the number of its devices,
 * and for each device the MD5s (16 bytes) of its project server, device manager and group, then
 * its project server configuration document and its root document, each as an INT32U with the
 * number of its channels followed by the channel's id (INT32U) and MD5. A missing id is written
 * as 16 zero bytes.
 */
@DocumentTypeInfo (documentType="ssp.platform.sw_domain::project.server.ddl.v1")
public class XML2BIN_PS_DDL extends XML2BIN_ConverterBase implements XML2Binary
{
	private static final int MD5_LENGTH = 16;
	private final int m_endianess = 0;
	private final int m_alignment = 4;
	private final int m_channel = 1;
	private final String m_fsst = "st";

	public XML2BIN_PS_DDL()
	{
		super(ObjectFactory.class.getPackage());
	}

	@Override
	protected void generateBinSpecificContent(Object _JXBDoc)
	{
		Object content = _JXBDoc;
		if (content instanceof SSPDocumentType)
		{
			final SSPDocumentContentType documentContent = ((SSPDocumentType) content).getDocumentContent();
			final SSPDocumentContentAnyType contentAny = documentContent == null ? null : documentContent.getDocumentContentAny();
			content = contentAny == null ? null : contentAny.getAny();
		}
		if (!(content instanceof DocumentDistributionList))
		{
			throw new IllegalArgumentException("The document is no document distribution list");
		}
		m_serializer.setAlignment(m_alignment);
		m_serializer.setEndianes(m_endianess);
		final DocumentDistributionList ddl = (DocumentDistributionList) content;
		m_serializer.write_INT32U(ddl.getStep().size());
		for (DocumentDistributionList.Step step : ddl.getStep())
		{
			final DocumentDistributionList.Step.DeviceList devices = step.getDeviceList();
			m_serializer.write_INT32U(devices == null ? 0 : devices.getDevice().size());
			if (devices == null)
			{
				continue;
			}
			for (DocumentDistributionList.Step.DeviceList.Device device : devices.getDevice())
			{
				writeId(device.getProjectServerId());
				writeId(device.getDeviceManagerId());
				writeId(device.getGroupId());
				writeReference(device.getProjectServerConfigurationDocumentId());
				writeReference(device.getDeviceRootDocumentId());
			}
		}
	}

	private void writeId(SSPIDTypeDC id)
	{
		writeMd5(id == null || id.getSSPIDMD5() == null ? null : id.getSSPIDMD5().getValue());
	}

	private void writeReference(SSPDocRefDC reference)
	{
		if (reference == null)
		{
			m_serializer.write_INT32U(0);
			return;
		}
		m_serializer.write_INT32U(reference.getSSPCHID().size());
		for (SSPDocRefDC.SSPCHID channel : reference.getSSPCHID())
		{
			m_serializer.write_INT32U(channel.getChid());
			writeMd5(channel.getSSPIDMD5() == null ? null : channel.getSSPIDMD5().getValue());
		}
	}

	private void writeMd5(byte[] md5)
	{
		m_serializer.write_ByteArr(md5 == null ? new byte[MD5_LENGTH] : md5);
	}

	@Override
	protected String getConvParam()
	{
		return "endianes=" + m_endianess + ";" +
				"alignment=" + m_alignment + ";" + "channel=" + m_channel + ";" + "fsst=" + m_fsst + ";";
	}

	@Override
	protected XML2Binary getConverter()
	{
		return this;
	}
}
