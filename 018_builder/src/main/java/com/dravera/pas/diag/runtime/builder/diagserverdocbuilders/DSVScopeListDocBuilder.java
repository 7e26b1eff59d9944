package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList.Scope;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList.Scope.TextRef;

import java.util.List;

/**
 * Builds the diagnostic server scope list document
 */
public class DSVScopeListDocBuilder extends AbstractDSVDocBuilder {

	private static DSVScopeListDocBuilder instance;

	private DSVScopeListDocBuilder() {
	}

	public static DSVScopeListDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVScopeListDocBuilder();
		}
		return instance;
	}

	/**
	 * Creates the {@link SSPDocumentType} for the scope list of a device
	 * 
	 * @param prj
	 * @param logicalDevice
	 * @param entity
	 * @return {@link SSPDocumentType} containing the document
	 */
	public SSPDocumentType buildDSVScopeListDoc(IPasProject prj, PilzDevice logicalDevice, ISystemEntity entity) {

		// create a new document
		SSPDocumentType dsvScopeListDocument = DocumentUtils.createNewDocument(  // create a new empty document
								"ssp.platform.sw_domain::pst.document.v1", // pst namespace
								"ssp.platform.sw_domain::pst.document.header.v1", // pst header type
								"ssp.platform.sw_domain::dsv.scope.list.v1", // namespace of the document producer
								getDocName(prj, logicalDevice.getDeviceName()) + ".scopelist", // document name
								"0.1", // document version
								"ssp.platform.sw_domain::pst.document.content.v1", // document content type
								0, // format version major
								0, // format version minor
								1); // format version patch

		// get the content of the document
		SSPDocumentContentAnyType documentContentAny = dsvScopeListDocument.getDocumentContent()
				.getDocumentContentAny();

		DSVScopeList scopeList = new DSVScopeList();
		
		// fill the scopes into the list
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) prj.getModel().getChild(DiagnosticAspectImpl.class);
		// Every scope uses its number directly, e.g. 2 gives id "SCOP2" and text "SCOP_TXT2"; two
		// items with the same number give duplicate ids.
		List<PSRListItem> scopes = diagAspect.getScopes();
		for (PSRListItem psrListItem : scopes) {
			Scope scope = new Scope();
			TextRef textRef = new TextRef();
			scope.setId("SCOP" + psrListItem.getNumber());
			textRef.setIdref("SCOP_TXT" + psrListItem.getNumber());

			scope.setTextRef(textRef);
			scope.setCode(psrListItem.getNumber());
			scopeList.getScope().add(scope);
		}

		// set the content
		documentContentAny.setAny(scopeList);
		return dsvScopeListDocument;
	}

}
