/*
 * Builds the location document for a device. It registers a root location LOC_0 with empty
 * references. Then, for each enabled diagnostic instance with a message SSP id, it registers a
 * main location LOC_<sspId> and one route location per remedy, all built from the instance's
 * location information. The output list holds the locations parsed from the system database first,
 * followed by every entry read back from locationsByKey. The main location id uses the same LOC_
 * plus SSP id form that the message assignment builder passes to lookupLocationId.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.DiagnosticBuildCommon;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation.Location;
import com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class DSVLocationDocBuilder extends AbstractDSVLocationInfoDocBuilder {

	private static DSVLocationDocBuilder instance = null;

	private DSVLocationDocBuilder() {
	}

	public static DSVLocationDocBuilder getInstance() {
		if (instance == null) {
			instance = new DSVLocationDocBuilder();
		}
		return instance;
	}

	/**
	 * Builds the fallback root location: every reference is created from an empty string and the
	 * id is fixed to LOC_0.
	 */
	private Location createLocation(ObjectFactory factory) {

		Location rootLocation = factory.createDSVLocationLocation();
		rootLocation.setEquipmentId(createEquipmentIdRef(""));
		rootLocation.setDeviceName(createDeviceNameRef(""));
		rootLocation.setLocationDescription(createLocationDescriptionRef(""));
		rootLocation.setAddress(createAddressRef(""));
		rootLocation.setId("LOC_0");

		return rootLocation;
	}

	public SSPDocumentType buildDSVLocationDoc(IPasProject sourceProject, PilzDevice device, ISystemEntity systemModel,
			BuildContext<?> buildContextProvider) {
		final String docName = getDocName(sourceProject, device.getDeviceName()) + ".location";
		final String docVersion = "0.1";

		SSPDocumentType sspDocument = DocumentUtils
				.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						"ssp.platform.sw_domain::dsv.location.v1",
						docName,
						docVersion,
						"ssp.platform.sw_domain::pst.document.content.v1",
						0, 0, 1);

		SSPDocumentContentAnyType anyContent = sspDocument.getDocumentContent().getDocumentContentAny();

		ObjectFactory factory = new ObjectFactory();

		Location rootLocation = createLocation(factory);
		// Registered before any diagnostic location, ahead of the final loop that copies
		// locationsByKey into the document.
		registerLocation(rootLocation);

		DSVLocation locations = factory.createDSVLocation();

		// Parse and copy the system locations to the final instance document
		List<DSVLocation.Location> systemLocationList = DiagnosticBuildCommon.getDatabaseController()
				.parseLocationList().getLocation();
		// System locations go straight into the output list and are not registered, so they appear
		// ahead of all registered ones.
		locations.getLocation().addAll(systemLocationList);

		addDeviceLocations(device);

		// The project model must have a diagnostic aspect child; the loop below dereferences it
		// without a null check.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) sourceProject.getModel()
				.getChild(DiagnosticAspectImpl.class);

		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {

			Collection<DiagnosticTreeInstanceWrapper> wrapperList = DiagnosticTreeInstanceUtils.getInstance()
					.getBuildCache().get(diagItem);

			// Items with no entry in the build cache have no instances and produce no locations.
			if (wrapperList == null) {
				continue;
			}

			for (DiagnosticTreeInstanceWrapper wrapper : wrapperList) {

				if (!wrapper.isEnabled()) {
					continue;
				}

				DiagnosticInfoDeciderConfig config = wrapper.getDiagInstanceModelObject();

				String sspId = config.getDiagnosticInformation().getMessageSSPID();
				// Instances without a message SSP id are skipped entirely, including their
				// remedies.
				if (sspId != null && !sspId.isEmpty()) {
					// add main location
					LocationInformation locationInfo = wrapper.getLocationInformation();
					// Called for its effect on locationInfo, which must happen before the location
					// is built from it.
					DiagnosticLocationInformationUtils.transformPhysicalLocation(locationInfo);

					Location location = createLocationFromInfo(locationInfo, wrapper, diagItem, factory,
							buildContextProvider);
					// A null result gets no id and is not registered.
					if (location != null) {
						location.setId("LOC_" + sspId);
						registerLocation(location);
					}
					// add remedy locations

					EList<?> remedyList = wrapper.getDiagInstanceModelObject().getDiagnosticInformation()
							.getRemedyList().getRemedies();
					// Adds one route location per remedy, numbered from 1: for SSP id X, the
					// remedy at index 0 gets makeRouteLocationId(X, 1) and the next one gets 2.
					for (int i = 0; i < remedyList.size(); i++) {
						LocationInformation sourceRemedy = wrapper.getRemedyLocationInformation(i);
						Location remedy = createLocationFromInfo(sourceRemedy, wrapper, diagItem, factory,
								buildContextProvider);
						remedy.setId(makeRouteLocationId(sspId, i + 1));
						registerLocation(remedy);
					}
				}
			}
		}
		// add all registered locations
		for (Location registeredLocation : locationsByKey.values()) {
			locations.getLocation().add(registeredLocation);
		}
		anyContent.setAny(locations);

		return sspDocument;
	}

}
