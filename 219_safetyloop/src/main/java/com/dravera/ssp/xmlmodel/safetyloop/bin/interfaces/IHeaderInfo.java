package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.SizedValue;

/**
 * The Interface IHeaderInfo holds all the header information.
 */
public interface IHeaderInfo {

	// Names of fields
	/** The TRANS_SUPP_RANGE */
	public static final String TRANS_SUPP_RANGE = "TransSuppRange";
	/** The TRANS_VERSION */
	public static final String TRANS_VERSION = "TransVersion";
	/** The DOC_IN_VERSION */
	public static final String DOC_IN_VERSION = "DocInVersion";
	/** The DOC_NAME_ADDENDUM */
	public static final String DOC_NAME_ADDENDUM = "DocNameAddendum";
	/** The CONV_SUPPORT_VERSION_RANGE */
	public static final String CONV_SUPPORT_VERSION_RANGE = "ConvSupportVersionRange";
	/** The CONV_VERSION */
	public static final String CONV_VERSION = "ConvVersion";
	/** The ALIGNMENT */
	public static final String ALIGNMENT = "alignment";
	/** The Endianes */
	public static final String ENDIANES = "endianes";
	/** The Dataconnection channel */
	public static final String CHANNEL = "channel";
	/** The Functional Safety State Tag*/
	public static final String FSST = "fsst";
	
	/**
	 * Gets the transfer suport range text.
	 * 
	 * @return the trans supp range text
	 */
	public String getTransSuppRange();

	/**
	 * Gets the transfer version text.
	 * 
	 * @return the trans version text
	 */
	public String getTransVersion();

	/**
	 * Gets the document version text.
	 * 
	 * @return the doc in version text
	 */
	public String getDocInVersion();

	/**
	 * Get document name.
	 * 
	 * @return documentName
	 */
	public SizedValue getDocumentName();

	/**
	 * Gets the endianess.
	 * 
	 * @return endianess
	 */
	public int getEndianess();

	/**
	 * Get addendum.
	 * 
	 * @return addendum
	 */
	public String getAddendum();

	/**
	 * Get document version.
	 * 
	 * @return docVersion
	 */
	public int getDocVersion();

	/**
	 * Get alignment.
	 * 
	 * @return alignment
	 */
	public int getAlignment();

	/**
	 * Gets the channel.
	 *
	 */
	public int getChannel();
	
	/**
	 * Gets the fsst.
	 *
	 */
	public String getFsst();
	
	/**
	 * Gets the converter version.
	 * 
	 * @return the conv version text
	 */
	public String getConvVersion();

	/**
	 * Gets the total size.
	 * 
	 * @return the size
	 */
	public long getTotalSize();

	/**
	 * Gets transfer suport range Text.
	 * 
	 * @return the trans supp range text
	 */
	public String getTransSuppRangeText();

	/**
	 * Gets the converter support range text.
	 * 
	 * @return the conv support range text
	 */
	public String getConvSupportRangeText();

	/**
	 * Gets the converter version text.
	 * 
	 * @return the conv version text
	 */
	public String getConvVersionText();

	/**
	 * Gets the document version text.
	 * 
	 * @return the doc in version text
	 */
	public String getDocInVersionText();

	/**
	 * Get addendum.
	 * 
	 * @return addendum
	 */
	public String getAddendumText();

	/**
	 * Get label.
	 * 
	 * @return label
	 */
	public String getLabel();

	/**
	 * Gets the id, version and size of the root info.
	 * 
	 * @return the root info
	 */
	public DocumentInfo getRootInfo();

	/**
	 * Gets the id, version and size of the header info.
	 * 
	 * @return the header info
	 */
	public DocumentInfo getHeaderInfo();

	/**
	 * Gets the id, version and size of the footer info.
	 * 
	 * @return the footer info
	 */
	public DocumentInfo getFooterInfo();

	/**
	 * Gets the SSP id of the document type.
	 * 
	 * @return the document type id
	 */
	public String getDocumentTypeId();

	/**
	 * Gets the document info text of the header, which names the document type.
	 * 
	 * @return the document info
	 */
	public String getDocumentInfoString();

	/**
	 * Gets the document type the binary was made from, as named in the document info.
	 * 
	 * @return the document type
	 */
	public String getDocType();

	/**
	 * Gets the version of the binary format, "major.minor".
	 * 
	 * @return the binary version
	 */
	public String getBinVersion();

	/**
	 * Gets the info text of the converter that made the binary.
	 * 
	 * @return the converter info
	 */
	public String getTransInfo();

	/**
	 * Gets the checksum stored in the root info.
	 * 
	 * @return the stored checksum
	 */
	public long getContentLength();

	/**
	 * Gets the checksum computed over the content.
	 * 
	 * @return the computed checksum
	 */
	public long getChecksum();

	/**
	 * Gets the converter support version range.
	 * 
	 * @return the conv support version range
	 */
	public String getConvSupportVersionRange();

	/**
	 * Gets the transfer support range.
	 * 
	 * @return the trans support range
	 */
	public String getTransSupportRange();

	/**
	 * Get the document name addendum.
	 * 
	 * @return the addendum
	 */
	public String getDocNameAddendum();
}
