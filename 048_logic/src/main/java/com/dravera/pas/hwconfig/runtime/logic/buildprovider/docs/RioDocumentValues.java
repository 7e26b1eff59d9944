/*
 * Shared helpers of the module bus document builders. createDocument makes the empty frame each
 * builder fills. kind and cycleTime read a document type and an entity's task list. The remaining
 * factories wrap one number in the schema's typed value, marking it standard or failsafe as the
 * type's name says, except u16dc, which takes the mark from its caller.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;

/**
 * The document frame and the typed values (each with its FS/ST mark) of the module bus documents.
 */
final class RioDocumentValues {

	private RioDocumentValues() {
	}

	static SSPDocumentType createDocument(String documentType, String documentName, String documentVersion) {
		// The document name is lowered here, so every builder's document gets a lower-case name
		// whatever case its caller used.
		return DocumentUtils.createNewDocument(DocumentUtils.DOCUMENT_ROOT_INFO_NAME,
				DocumentUtils.DOCUMENT_HEADER_BLOCK_INFO, documentType, documentName.toLowerCase(), documentVersion,
				DocumentUtils.DOCUMENT_CONTENT_ROOT_INFO_NAME);
	}

	/** The last part of a document type ("ssp.platform.sw_domain::rio.mbus.st.config.v1" gives "st"). */
	static String kind(String documentType) {
		// Without "::" indexOf gives -1, so the name starts at index 1 and loses its first
		// character.
		String name = documentType.substring(documentType.indexOf("::") + 2); //$NON-NLS-1$
		String[] parts = name.split("\\."); //$NON-NLS-1$
		// Fewer than three parts fall back to the last one, so "x::a.b" gives "b";
		// "rio.mbus.parameter.config.v1" gives "parameter".
		return parts.length > 2 ? parts[2] : parts[parts.length - 1];
	}

	/** The cycle time of the entity's standard (first) or failsafe (second) task, 0 without it. */
	static long cycleTime(IOSystemEntity entity, Fsst fsst) {
		// Relies on the standard task being listed first and the failsafe task second; for an
		// entity with one task, asking for FS gives 0.
		int index = fsst == Fsst.ST ? 0 : 1;
		return entity.getTasks().size() > index ? entity.getTasks().get(index).getCycleTime() : 0;
	}

	static INT8UST u8st(int value) {
		INT8UST result = new INT8UST();
		// The cast to short keeps only the low 16 bits of the value.
		result.setValue((short) value);
		result.setFsst(DocumentUtils.ST);
		return result;
	}

	static INT16UST u16st(int value) {
		INT16UST result = new INT16UST();
		result.setValue(value);
		result.setFsst(DocumentUtils.ST);
		return result;
	}

	static INT32UST u32st(long value) {
		INT32UST result = new INT32UST();
		result.setValue(value);
		result.setFsst(DocumentUtils.ST);
		return result;
	}

	static INT8UFS u8fs(int value) {
		INT8UFS result = new INT8UFS();
		result.setValue((short) value);
		result.setFsst(DocumentUtils.FS);
		return result;
	}

	static INT16UFS u16fs(int value) {
		INT16UFS result = new INT16UFS();
		result.setValue(value);
		result.setFsst(DocumentUtils.FS);
		return result;
	}

	static INT32UFS u32fs(long value) {
		INT32UFS result = new INT32UFS();
		result.setValue(value);
		result.setFsst(DocumentUtils.FS);
		return result;
	}

	static TBOOLFS boolfs(boolean value) {
		TBOOLFS result = new TBOOLFS();
		// The schema's boolean is numeric: true is written as 1, false as 0.
		result.setValue((short) (value ? 1 : 0));
		result.setFsst(DocumentUtils.FS);
		return result;
	}

	static INT16UDC u16dc(int value, String fsst) {
		INT16UDC result = new INT16UDC();
		result.setValue(value);
		result.setFsst(fsst);
		return result;
	}
}
