/*
 * Assembles SSP text documents for a device's diagnostics runtime: one per language kind and one
 * of device texts. The language document merges several sources into a CachedDSVText: diagnostics
 * database texts, library text resources, generated scope, responsibility and priority entries,
 * user-defined texts and the textIdMap entries. CachedDSVText drops any later text whose id
 * matches an earlier one, ignoring case, so insertion order decides which value wins. Both build
 * methods ask the shared database controller to parse before reading its hash map. The builder is
 * reached through a lazily created single instance.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.DiagnosticBuildCommon;
import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// Builds the DSV text documents (language texts and device texts)
public class DSVTextDocBuilder extends AbstractDSVDocBuilder {
	/**
	 * Set lazily by getInstance; with the private constructor, this is the only way to obtain a
	 * builder.
	 */
	private static DSVTextDocBuilder instance = null;
	/**
	 * Id/text pairs emitted after the priority texts and before the textIdMap entries; since this
	 * field sits on the single shared builder, its content persists from one build to the next.
	 */
	private final ArrayList<Id2TextMap> userDefinedTexts = new ArrayList<Id2TextMap>();

	private DSVTextDocBuilder(){
		
	}
	
	public static DSVTextDocBuilder getInstance(){
		if (instance == null){
			instance = new DSVTextDocBuilder();
		}
		return instance;
	}
	
	public SSPDocumentType buildDSVTextDoc(IPasProject pasProject, PilzDevice myDevice,ISystemEntity diagRuntime, String textKind) {
		// The document name is the project/device name plus the text kind, so a kind of text_de
		// yields a name ending in .text_de.
		SSPDocumentType dsvTextDoc = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.text.v1",
				getDocName(pasProject,myDevice.getDeviceName())+"."+textKind, "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1", 1, 1,
				1);
		
		SSPDocumentContentAnyType sswDocument = dsvTextDoc.getDocumentContent().getDocumentContentAny();
		
		CachedDSVText dsvtext = new CachedDSVText();
				
		// get List of PSRs
		DiagnosticAspectImpl diagnosticAspect = (DiagnosticAspectImpl) pasProject.getModel().getChild(DiagnosticAspectImpl.class);
		
		LibraryResourceManager libResMgr = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
	
		// Both maps hold String ids mapped to String texts and are cast on read. They stay null if
		// textKind matches neither branch, or if a call below throws, because the exception is
		// only logged.
		Map textMap = null;
		Map resourceTextMap = null;
		try {
			// text_de reads the primary diagnostics locale and text_en reads the secondary one;
			// parseText fills the controller's hash map, which is fetched right after.
			if (textKind.contentEquals("text_de")) {

				DiagnosticBuildCommon.getDatabaseController().parseText(LanguageSwitchHelper.getDiagnosticsLocale(pasProject));
				// fetch hashMap from databaseControler
				textMap = DiagnosticBuildCommon.getDatabaseController().get_textHashmap();
				resourceTextMap = libResMgr.getTextResources(LanguageSwitchHelper.getDiagnosticsLocale(pasProject));
			} else if (textKind.contentEquals("text_en")) {
				DiagnosticBuildCommon.getDatabaseController().parseText(LanguageSwitchHelper.getSecondaryDiagnosticsLocale(pasProject));
				// fetch hashMap from databaseControler
				textMap = DiagnosticBuildCommon.getDatabaseController().get_textHashmap();
				resourceTextMap = libResMgr.getTextResources(LanguageSwitchHelper.getSecondaryDiagnosticsLocale(pasProject));
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		
		// Falls back to the English library resources when no locale branch produced a map.
		if (resourceTextMap == null) {
			resourceTextMap = libResMgr.getTextResources(Locale.ENGLISH);
		}
		
		// Database texts are added first, so they take precedence over any library resource text
		// with the same id.
		for (Iterator iterator = textMap.keySet().iterator(); iterator.hasNext();) {
			String textId = (String) iterator.next();
			String textVal = (String) textMap.get(textId);
			String locTextId = textId;
			
			// These prefixed ids are skipped here so that the entries generated from the PSR model
			// below are the ones kept.
			if (textId.startsWith("SCOP_TXT") || textId.startsWith("RESP_TXT") || textId.startsWith("PRIO_TXT")) {
				// scope, responsibility and priority texts are generated below
				continue;
			}
			
			DSVText.Text text = new DSVText.Text();
			text.setId(locTextId);
			text.setValue(textVal);
			dsvtext.addText(text);
			
		}
	
		// Resource texts are not filtered by prefix; addText discards any whose id was already
		// added.
		for (Iterator iterator = resourceTextMap.keySet().iterator(); iterator.hasNext();) {
			String textId = (String) iterator.next();
			String locTextId = textId;
			String textVal = (String) resourceTextMap.get(textId);
			
			DSVText.Text text = new DSVText.Text();
			text.setId(locTextId);
			text.setValue(textVal);
			dsvtext.addText(text);
			
		}
		
		// For each scope, a non-empty name is looked up as a key in textMap. Without a hit the
		// DiagUtils name is used, and a null or empty name gives a single space. The id is
		// SCOP_TXT plus the number, so scope 2 gives SCOP_TXT2.
		for (PSRListItem item : diagnosticAspect.getScopes()) {
			DSVText.Text text = new DSVText.Text();
			text.setId("SCOP_TXT" + item.getNumber());

			String name = item.getName();
			
			String txt;
			if (name!=null && !name.isEmpty()) {
			
			if (textMap.get(name) != null) 
				txt = (String) textMap.get(name);
			else txt = DiagUtils.getInstance().getName(item, PSRType.SCOPE);
			}
			else txt = " ";
			
			text.setValue(txt);
			dsvtext.addText(text);
		
		}

		PSRListItem[] responsibilities = PSRModelObjectRetriever.getInstance().getPSRList(pasProject.getModel(), PSRType.RESPONSIBILITY);

		for (PSRListItem item : responsibilities) {
			DSVText.Text text = new DSVText.Text();
			
			// Numbers 7 and 8 shift down by one to RESP_TXT6 and RESP_TXT7, while 6 becomes
			// RESP_TXT6A, so the three ids stay distinct; any other number n gives RESP_TXTn.
			if (item.getNumber()==7 || item.getNumber()==8){
				text.setId("RESP_TXT" + (item.getNumber()-1));
			} else if (item.getNumber()==6){
				text.setId("RESP_TXT" + 6 + "A");
			} else {
				text.setId("RESP_TXT" + item.getNumber());
			}
			String txt;
			String name = item.getName();
			// Unlike the scope loop, only emptiness is checked here, so the name is expected to be
			// non-null.
			if (name.isEmpty()) {
				txt = " ";
			} else if (textMap.get(name) != null) {
				txt = (String) textMap.get(name);
			} else {
				txt = DiagUtils.getInstance().getName(item, PSRType.RESPONSIBILITY);
			}
			text.setValue(txt);
			dsvtext.addText(text);
		}

		for (PSRListItem item : diagnosticAspect.getPriorities()) {
			DSVText.Text text = new DSVText.Text();
			String id;
			
			// Priorities 3, 8 and 13 map to PRIO_TXT1, PRIO_TXT2 and PRIO_TXT3; any other number n
			// gives PRIO_TXT_UDn, so 5 gives PRIO_TXT_UD5.
			switch (item.getNumber()) {
			case 3:
				id = "PRIO_TXT1";
				break;
			case 8:
				id = "PRIO_TXT2";
				break;
				
			case 13:
					id = "PRIO_TXT3";
					break;
			default:
				id = "PRIO_TXT_UD" + item.getNumber();
				break;
			}
			
			text.setId(id);
			
			String txt;
			String name = item.getName();
			if (name.isEmpty()) {
				txt = " ";
			} else if (textMap.get(name) != null) {
				txt = (String) textMap.get(name);
			} else {
				txt = DiagUtils.getInstance().getName(item, PSRType.PRIORITY);
			}

			text.setValue(txt);
			dsvtext.addText(text);

		}

		for (Id2TextMap id2text : userDefinedTexts) {
			DSVText.Text text = new DSVText.Text();
			text.setId(id2text.getId());
			text.setValue(id2text.getUserDefinedText());
			dsvtext.addText(text);
		}

		// textIdMap entries come after the user-defined list, so they only add ids not already
		// present.
		for (Id2TextMap id2text : textIdMap.values()) {
			DSVText.Text text = new DSVText.Text();
			text.setId(id2text.getId());
			text.setValue(id2text.getUserDefinedText());
			dsvtext.addText(text);
		}

		// fill unassigned ids
		DSVText.Text text = new DSVText.Text();
		// Added last, so L_B is emitted with --- only when no earlier source supplied that id in
		// any letter case.
		text.setId("L_B");
		text.setValue("---");
		dsvtext.addText(text);
		// The filled text list is attached as the document content only after every source has
		// been added.
		sswDocument.setAny(dsvtext);
		
		
		return dsvTextDoc;
	}

	public SSPDocumentType buildDSVDevTextDoc(IPasProject pasProject, PilzDevice myDevice,ISystemEntity diagRuntime) {
		SSPDocumentType dsvTextDoc = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::dsv.text.v1",
				getDocName(pasProject,myDevice.getDeviceName())+"."+"text_dev", "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1", 1, 1,
				1);

		SSPDocumentContentAnyType sswDocument = dsvTextDoc.getDocumentContent().getDocumentContentAny();

		CachedDSVText dsvtext = new CachedDSVText();

		Map<String,String> textMap = null;


			// fetch hashMap from databaseControler
		DiagnosticBuildCommon.getDatabaseController().parseDevText();
		// parseDevText must run before this fetch, because the map is read from the controller
		// state it fills.
		textMap =DiagnosticBuildCommon.getDatabaseController().get_devTextHashmap();
			//Iterate over device texts and generate entries
		for (Iterator iterator = textMap.keySet().iterator(); iterator.hasNext();) {
			String textId = (String) iterator.next();
			String textVal = textMap.get(textId);
			String locTextId = textId;

			// Same prefix filter as in the language document; the device document generates no
			// scope, responsibility or priority entries of its own.
			if (textId.startsWith("SCOP_TXT") || textId.startsWith("RESP_TXT") || textId.startsWith("PRIO_TXT")) {
				// skip scope, responsibility and priority texts
				continue;
			}

			DSVText.Text text = new DSVText.Text();
			text.setId(locTextId);
			text.setValue(textVal);
			dsvtext.addText(text);

		}
		sswDocument.setAny(dsvtext);

		return dsvTextDoc;
	}

	
	// Keeps only the first text of each id, ignoring case
	class CachedDSVText extends DSVText {
	    /**
	     * Lower-cased ids already added; the set serves only for membership checks.
	     */
	    private final Set<String> seenIds = new LinkedHashSet<String>();

	    public void addText(Text text) {
	        // Lower-casing makes ids such as L_B and l_b count as one, keeping whichever arrived
	        // first.
	        String id = text.getId().toLowerCase();
	        if (!seenIds.contains(id)) {
	        	seenIds.add(id);
	            this.getText().add(text);
	        }
	    }
	}
	

}
