/*
 * Builds the action pack document for one device. Each action pack is a sequence of remedy actions
 * tied to one diagnostic message. Packs read from the diagnostics database are copied in first.
 * Then packs are generated from each enabled diagnostic instance in the build cache that has a
 * message SSP id and at least one remedy. Generated packs with identical content are merged, and
 * the message-id-to-pack-id map and the text id map fill up as a side effect; both are inherited
 * fields of the single builder instance.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.DiagnosticBuildCommon;
import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack.ActionPack;
import com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class DSVActionPackDocBuilder extends AbstractDSVLocationInfoDocBuilder {

	/**
	 * Single shared builder, never reset once set; because the id maps are fields of this object,
	 * every build run through getInstance adds to the same maps.
	 */
	private static DSVActionPackDocBuilder instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DSVActionPackDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVActionPackDocBuilder();
		}
		return instance;
	}

	/**
	 * Returns the inherited map itself rather than a copy, so the caller sees each message SSP id
	 * mapped to an action pack id as registered by registerActionPack, including later additions.
	 */
	public Map<String, String> getSspIdToActionPackIdMapping() {
		return locationIdsByText;
	}

	private DSVActionPackDocBuilder() {

	}

	public SSPDocumentType buildDSVActionPack(IPasProject pasProject, PilzDevice pilzDevice, ISystemEntity systemEntity) {
		String fileName = getDocName(pasProject, pilzDevice.getDeviceName()) + ".actionpack";

		SSPDocumentType docType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::dsv.action.pack.v1", fileName, "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1", 0, 0, 1);

		SSPDocumentContentAnyType docMainNode = docType.getDocumentContent().getDocumentContentAny();

		// The database controller must cache its action packs before _dsvActionPack is read two
		// lines below.
		DiagnosticBuildCommon.getDatabaseController().cacheActionPack();

		com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory objectFactory = new ObjectFactory();

		DSVActionPack root = objectFactory.createDSVActionPack();
		// Database packs are added first and generated packs after them, and the document keeps
		// that order.
		root.getActionPack().addAll(DiagnosticBuildCommon.getDatabaseController()._dsvActionPack.getActionPack());
		root.getActionPack().addAll(collectActionPacks(pasProject, objectFactory).getActionPack());

		docMainNode.setAny(root);

		return docType;
	}

	/**
	 * For each diagnostic item of the project, each enabled cached instance yields at most one
	 * pack; instances with no message SSP id, no remedies, or content equal to an already
	 * registered pack add nothing.
	 */
	private DSVActionPack collectActionPacks(IPasProject pasProject, ObjectFactory objectFactory) {
		DSVActionPack actionPackHolder = objectFactory.createDSVActionPack();

		// create action packs for custom diagnostics from the diagnostics editor
		for (DiagnosticItem diagnosticItem : DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel()).getDiagnosticItems()) {
			// Only items whose connected interface is in a library and whose diagnostic id has
			// kind part 'P' get their library text ids passed through unchanged; any other item,
			// including one with no connected interface, takes the resource lookup path in
			// createActionPack.
			boolean isPfbInLibrary = false;
			IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diagnosticItem);
			if (imInterface != null && imInterface.isInLibrary() && diagnosticItem.getDiagnosticID().getKindPart() == 'P') {
				isPfbInLibrary = true;
			}

			Collection<DiagnosticTreeInstanceWrapper> instances = DiagnosticTreeInstanceUtils.getInstance().getBuildCache().get(diagnosticItem);
			// Items with no entry in the build cache get a null collection and are skipped.
			if (instances != null) {
				for (DiagnosticTreeInstanceWrapper tmpInstance : instances) {
					if (!tmpInstance.isEnabled()) {
						continue;
					}

					DiagnosticInfoDeciderConfig diagInst = tmpInstance.getDiagInstanceModelObject();

					String messageSspId = diagInst.getDiagnosticInformation().getMessageSSPID();
					if (messageSspId == null || messageSspId.isEmpty()) {
						continue;
					}

					DSVActionPack.ActionPack tmpActionPack = createActionPack(pasProject, isPfbInLibrary, messageSspId,
							diagInst.getDiagnosticInformation().getRemedyList().getRemedies());

					// Null means the instance had no remedies or its pack duplicated an already
					// registered one, so nothing is added.
					if (tmpActionPack != null) {
						actionPackHolder.getActionPack().add(tmpActionPack);
					}
				}
			}
		}
		return actionPackHolder;
	}

	/**
	 * Turns each remedy into one action with scope, responsibility, location and text references,
	 * then returns whatever registerActionPack gives back for the finished pack; with an empty
	 * remedy list it returns null at once.
	 */
	private ActionPack createActionPack(IPasProject pasProject, boolean isPfbInLibrary, String messageSspId, EList<Remedy> remedies) {

		if (remedies.size() > 0) {
			DSVActionPack.ActionPack actionPack = new DSVActionPack.ActionPack();
			int actionPackCounter = 0;

			for (Remedy remedy : remedies) {
				// The counter is 1 for the first remedy; it is passed with the message SSP id to
				// the inherited location helpers, so each action in the pack gets its own location
				// id.
				actionPackCounter++;

				DSVActionPack.ActionPack.Action action = new DSVActionPack.ActionPack.Action();

				DSVActionPack.ActionPack.Action.ScopeRef scopeRef = new DSVActionPack.ActionPack.Action.ScopeRef();
				// A scope numbered 2, for example, becomes the reference SCOP2.
				scopeRef.setIdref("SCOP" + remedy.getScope().getNumber());
				action.setScopeRef(scopeRef);

				StringBuilder responseStrBuilder = new StringBuilder("RESP");
				// Responsibility 6 gets the suffix A, and 7 and 8 are shifted down by one: 6 gives
				// RESP6A, 7 gives RESP6, 8 gives RESP7, and 3 stays RESP3.
				if (remedy.getResponsibility().getNumber() == 7 || remedy.getResponsibility().getNumber() == 8) {
					responseStrBuilder.append(remedy.getResponsibility().getNumber() - 1);
				} else if (remedy.getResponsibility().getNumber() == 6) {
					responseStrBuilder.append("6A");
				} else {
					responseStrBuilder.append(remedy.getResponsibility().getNumber());
				}

				com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack.ActionPack.Action.ResponsibilityRef responseRef = new com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack.ActionPack.Action.ResponsibilityRef();
				responseRef.setIdref(responseStrBuilder.toString());
				action.setResponsibilityRef(responseRef);

				DSVActionPack.ActionPack.Action.Location location = new DSVActionPack.ActionPack.Action.Location();

				DSVActionPack.ActionPack.Action.Location.LocationRef locationRefRef = new DSVActionPack.ActionPack.Action.Location.LocationRef();
				locationRefRef.setIdref(lookupLocationId(makeRouteLocationId(messageSspId, actionPackCounter)));
				location.setLocationRef(locationRefRef);
				action.setLocation(location);

				// These are fetched inside the loop, so an English fallback chosen for one remedy
				// below does not carry over to the next remedy.
				LibraryResourceManager resMgr = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
				Locale locale = LanguageSwitchHelper.getDiagnosticsLocale(pasProject);

				DSVActionPack.ActionPack.Action.TextRef textRef = new DSVActionPack.ActionPack.Action.TextRef();
				String textRefText = remedy.getText();
				// Library texts starting with ACT_PFB are already ids; they become the reference
				// directly and get no entry in the text map.
				if (isPfbInLibrary && remedy.getText().startsWith("ACT_PFB")) {
					textRef.setIdref(textRefText);
				} else {
					// If the diagnostics locale has no value for this key, English is tried; if
					// English has none either, the raw remedy text is kept as the text.
					if (resMgr.getResourceValue(textRefText, locale) == null) {
						locale = Locale.ENGLISH;
					}
					String bundleText = resMgr.getResourceValue(textRefText, locale);

					if (bundleText != null) {
						textRefText = bundleText;
					}

					// Equal texts share one id. A new text gets T_ plus the current map size, so
					// with an empty map the first text is T_0 and the next new one is T_1.
					if (textIdMap.containsKey(textRefText)) {
						textRef.setIdref(textIdMap.get(textRefText).getId());
					} else {
						textRef.setIdref("T_" + textIdMap.size());
						textIdMap.put(textRefText, new Id2TextMap(textRef.getIdref(), textRefText));
					}
				}

				action.setTextRef(textRef);
				actionPack.getAction().add(action);
			}

			return registerActionPack(actionPack, messageSspId);
		}
		return null;
	}

	/**
	 * Merges packs by content. If an equal key already exists, the new pack is dropped, the
	 * message id is pointed at the existing pack unless it already has a mapping, and null is
	 * returned. Otherwise the pack gets the next APK_PD id (APK_PD0 for the first), its message id
	 * mapping is set, replacing any earlier one, and the pack is registered and returned.
	 */
	private final ActionPack registerActionPack(ActionPack actionPack, String messageSspId) {

		String hash = computeActionPackKey(actionPack);

		// share action packs that are known
		if (actionPacksById.containsKey(hash)) {
			// the id of the newly created pack is now obsolete,
			// so make actionPackId refer to the same id of the action pack we
			// have found...
			ActionPack existingActionPack = actionPacksById.get(hash);
			if (!locationIdsByText.containsKey(messageSspId)) {
				// keep an existing mapping for this message ssp id
				locationIdsByText.put(messageSspId, existingActionPack.getId());
			}
			return null;
		}

		actionPack.setId("APK_PD" + actionPacksById.size());
		locationIdsByText.put(messageSspId, actionPack.getId());

		actionPacksById.put(hash, actionPack);

		return actionPack;
	};

	/**
	 * The key chains the responsibility, location, scope and text references of every action in
	 * order. Packs whose actions carry the same references in the same sequence therefore get the
	 * same key.
	 */
	private String computeActionPackKey(DSVActionPack.ActionPack actionPack) {

		StringBuilder sb = new StringBuilder();

		for (ActionPack.Action action : actionPack.getAction()) {

			sb.append(action.getResponsibilityRef().getIdref());
			sb.append(action.getLocation().getLocationRef().getIdref());
			sb.append(action.getScopeRef().getIdref());
			sb.append(action.getTextRef().getIdref());
		}

		return sb.toString();
	}
}
