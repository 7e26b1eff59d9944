/*
 * Holds a static helper that registers a base and a GNS document in a document table.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.ArrayList;
import java.util.List;

public class OPCDocumentBuilderUtils
{

	/**
	 * Sets the table's fsst to "st", then appends one reference per document to the table's ID
	 * list, base first and GNS second. Both documents must be non-null and have a header, because
	 * their names are read directly. Each reference holds a one-element chID list with version 1
	 * and the BY_CONTENT algorithm.
	 */
	public static void generateTableOfDocs(SSPDocumentType baseDocument, SSPDocumentType gnsDocument, DocListTypeDC tableOfDocs)
	{
		tableOfDocs.setFsst("st");
		List<SSPDocRefDC> documentID = tableOfDocs.getTDocumentID();
		for (SSPDocumentType docType : new SSPDocumentType[]{baseDocument, gnsDocument})
		{
			String documentName = docType.getDocumentHeader().getDocumentName();
			// hardcoded chID; the hash is computed from the document name

			final SSPDocRefDC.SSPCHID psDocChid =
				DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(documentName),
					Fsst.ST.getName());

			final List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<SSPDocRefDC.SSPCHID>();

			vWatchChids.add(psDocChid);

			documentID.add(DocumentUtils.createSSPDocRefDC(documentName, DocumentUtils.ST, vWatchChids));
		}
	}

}
