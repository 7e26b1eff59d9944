/*
 * Reads the licence state from either a whole SSP document or its licence content, then writes it
 * through the base class. The serializer is set to little endian and alignment 4, a size label is
 * reserved, and the text and a zero byte follow. The output is padded to 4 and the label is filled
 * in last. getConverter returns this object, so the fail-safe check runs this same class a second
 * time on the document read back from its XML.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;

import java.nio.charset.StandardCharsets;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * Converts the project licence document of the device manager (one licence state, "licenced" or
 * "unlicenced") into its binary form: an INT32U with the size of the text that follows, then the
 * state as ASCII text ended by a zero byte and padded to the alignment. The state is written as
 * the document holds it; a document without a licence state is refused.
 */
@DocumentTypeInfo (documentType="ssp.platform.sw_domain::sfw.dm.licence.v1")
public class XML2BIN_DM_PROJECT_LICENCE extends XML2BIN_ConverterBase implements XML2Binary
{
	private final int m_endianess = 0;
	private final int m_alignment = 4;
	private final int m_channel = 1;
	private final String m_fsst = "st";

	public XML2BIN_DM_PROJECT_LICENCE()
	{
		super(ObjectFactory.class.getPackage());
	}

	@Override
	protected void generateBinSpecificContent(Object _JXBDoc)
	{
		final String state = getLicenceState(_JXBDoc);

		// Repeats the values the parameter string already gave createSerializer, so the layout
		// does not depend on that parsing.
		m_serializer.setAlignment(m_alignment);
		m_serializer.setEndianes(m_endianess);
		label lbl = new label(m_serializer);
		m_serializer.set_INT32ULabel(lbl);
		// String.getBytes replaces characters outside ASCII with '?'.
		m_serializer.write_ByteArr(state.getBytes(StandardCharsets.US_ASCII));
		m_serializer.write_ByteArr(new byte[] { 0 });
		m_serializer.adjustIndex(m_alignment);
		// Example: "licenced" puts the label at 0 to 4 and the text at 4 to 12. The zero byte
		// makes the size 13, and padding makes it 16, so the label reads 16 - 4 = 12. "unlicenced"
		// reaches 15, is padded to 16 and also reads 12.
		lbl.resolveLabelAsSize();
	}

	/**
	 * The licence state of the document: the whole document (SSPDocumentType) or its licence
	 * content (SSPLicenceDocument).
	 */
	private String getLicenceState(Object _JXBDoc)
	{
		Object content = _JXBDoc;
		if (content instanceof SSPDocumentType)
		{
			final SSPDocumentContentType documentContent = ((SSPDocumentType) content).getDocumentContent();
			final SSPDocumentContentAnyType contentAny = documentContent == null ? null : documentContent.getDocumentContentAny();
			// A missing level at any step leaves content null, which the instanceof test below
			// refuses.
			content = contentAny == null ? null : contentAny.getAny();
		}
		if (!(content instanceof SSPLicenceDocument))
		{
			throw new IllegalArgumentException("The document is no project licence document");
		}
		final StringDC state = ((SSPLicenceDocument) content).getLicenceState();
		if (state == null || state.getValue() == null)
		{
			throw new IllegalArgumentException("The project licence document holds no licence state");
		}
		return state.getValue();
	}

	@Override
	protected String getConvParam()
	{
		// createSerializer reads only endianes and alignment; channel and fsst are passed in the
		// string but have no effect there.
		return "endianes=" + m_endianess + ";" +
				"alignment=" + m_alignment + ";" + "channel=" + m_channel + ";" + "fsst=" + m_fsst + ";";
	}

	@Override
	protected XML2Binary getConverter()
	{
		// The check pass overwrites m_serializer, which the base class has already copied by then.
		return this;
	}
}
