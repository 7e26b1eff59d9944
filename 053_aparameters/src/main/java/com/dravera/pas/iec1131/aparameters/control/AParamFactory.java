/*
 * Builds new model objects not yet added to any model: named groups, and application parameters
 * created from instance links. For each link it picks an initial value and a default display
 * format. The value comes from the declared initialisation in the source when that is requested
 * and found; otherwise it is the default for the link's elementary type. Each parameter is
 * returned inside an APControlResult with no error.
 */
package com.dravera.pas.iec1131.aparameters.control;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.initialValues.InitialisedValueFromLinkGetter;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.type.APDefaultValueGetter;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelFactory;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

public class AParamFactory {
	protected APGroup createGroup(String name) {
		APGroup group = APModelFactory.eINSTANCE.createAPGroup();
		group.setName(name);
		return group;
	}

	protected Collection<APControlResult> createApplicationParameters(
			Collection<Link> instancePaths,
			IPasProject pasProject,
			boolean usePouInitialisationValue) 
	{
		Collection<APControlResult> results = new ArrayList<>();
		FormatTypes displayFormat = FormatTypes.INDETERMINATE;
		String value = null;
		for (Link instancePath : instancePaths) {
			// Reset on each pass so that a link without an elementary type gets a null value
			// instead of the previous link's value.
			value = null;
			IType elementaryType = APModelUtil.getElementaryTypeFromLink(instancePath);
			if ( elementaryType != null) {
				// The AST controller is fetched only for links that have an elementary type.
				AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
				value = getDefaultValue(elementaryType, instancePath, astController, usePouInitialisationValue);
			}
	
			displayFormat = APModelUtil.getDefaultDisplayFormat(instancePath);
			ApplicationParameter param = createApplicationParameter(instancePath, value, displayFormat);
			results.add(new APControlResult(instancePath, null, param));
		}
		return results;
	}
	
	protected APControlResult createApplicationParameter(
			Link instancePath,
			IPasProject pasProject,
			boolean usePouInitialisationValue) 
	{
		Collection<APControlResult> results = createApplicationParameters(Collections.singletonList(instancePath), pasProject, usePouInitialisationValue);
		// One link in always yields exactly one result, so next() always has an element.
		return results.iterator().next();
	}
	
	private ApplicationParameter createApplicationParameter(
			Link instancePath, 
			String initialisationValue,
			FormatTypes displayFormat) 
	{
		ApplicationParameter ap = APModelFactory.eINSTANCE.createApplicationParameter();
		ap.setInstanceLink(instancePath);
		ap.setValue(initialisationValue);
		ap.setFormatType(displayFormat);
		return ap;
	}
	
	private String getDefaultValue(
			IType type, 
			Link instancePath, 
			AstController astController, 
			boolean usePouInitialisationValue) 
	{
		String initialisedValue = null;

		// The source initialisation is tried first only when requested and a controller exists; an
		// IllegalArgumentException from the lookup is ignored and treated like a missing value.
		if (usePouInitialisationValue && astController != null ) {
			InitialisedValueFromLinkGetter vg = new InitialisedValueFromLinkGetter();
			try {
				Optional<String> v = vg.getInitialisedValue(instancePath, astController );
				initialisedValue = v.orElse(null);		
			} catch (IllegalArgumentException e ) {}
		}
		if ( initialisedValue == null ) {
			APDefaultValueGetter defaultValueGetter = new APDefaultValueGetter();
			// Hands the getter to the type, after which the getter holds that type's default
			// value.
			type.recogniseType(defaultValueGetter);
			initialisedValue = defaultValueGetter.getDefaultValue();
		}
		return initialisedValue;	
	}
}
