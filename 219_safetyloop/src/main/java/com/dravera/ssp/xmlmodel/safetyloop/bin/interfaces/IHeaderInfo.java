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
	public DocumentInfo getTransSuppRange();

	/**
	 * Gets the transfer version text.
	 * 
	 * @return the trans version text
	 */
	public DocumentInfo getTransVersion();

	/**
	 * Gets the document version text.
	 * 
	 * @return the doc in version text
	 */
	public DocumentInfo getDocInVersion();

	/**
	 * Get document name.
	 * 
	 * @return documentName
	 */
	public String getDocumentName();

	/**
	 * Gets the endianess.
	 * 
	 * @return endianess
	 */
	public SizedValue getEndianess();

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
	 * Gets the time stamp from document.
	 * 
	 * @return the doc time stamp
	 */
	public long getDocTimestamp();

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
}
