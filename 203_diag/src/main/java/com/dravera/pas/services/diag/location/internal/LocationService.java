/*
 * Provides location and code-mapping lookups by running an operation object on the providers
 * registered for the location extension point and merging their answers. Single-item lookups (by
 * key and variable, or by device name) drop null answers and accept only exactly one result; zero
 * or several results log a warning and yield null. Whole-project lookups merge every provider's
 * map into one map, and return null only when no provider answered. The link lookup accepts zero
 * or one answer and asserts against more.
 */
package com.dravera.pas.services.diag.location.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.Activator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class LocationService extends Service implements ILocationInformation {

	/**
	 * One shared instance is built when the class loads, so providers are read from the registry
	 * only once.
	 */
	private static final LocationService instance = new LocationService();
	
	/**
	 * Constructor
	 */
	private LocationService() {
		super(false, false);
		// The constructor loads providers from the "locationProvider" extension point of this
		// bundle's namespace, so every operation below runs only against providers contributed
		// there.
		configureProviders("com.dravera.pas.services.diag.location","locationProvider");
	}

	/**
	 * @return LocationService
	 */
	public static LocationService getInstance() {
		return instance;
	}
	
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable variable) {
		
		// FORWARD runs the operation on the providers in turn and returns a list with one entry
		// per provider consulted, including null entries.
		List resultsFromDomains = execute(ExecutionStrategy.FORWARD,new GetLocationInformationOperation(project, key, variable));
		
		List resultLessNulls = stripResultOfNulls(resultsFromDomains);
	
		// A provider that returns something other than a LocationInformationBean fails the
		// assertion here; each non-null answer adds one to the count.
		int count = 0;
		for (Object o : resultLessNulls) {
			Assert.isTrue(o instanceof LocationInformationBean);
			count++;
		}
	
		// Example: if the providers answer [null, bean, null], stripping leaves [bean], so count
		// is 1 and that bean is returned; [bean, bean] would give count 2 and return null.
		if (count == 0){
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}	
		
		if (count > 1){
			Activator.getLogger().warn("Too many domains provide for this...");
			return null;
		}
		
		Assert.isTrue(count == 1);
		
		return (LocationInformationBean)resultLessNulls.get(0);	
	}

	/**
	 * @return Map<String, LocationInformationBean>
	 */
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		
		Map<String,LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		// Nulls are not stripped here, so a provider that returns null fails the instanceof
		// assertion below.
		List resultsFromDomains = execute(ExecutionStrategy.FORWARD,new GetAllLocationInformationOperation(project));
		
		int count = 0;
		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof Map);
			Map<String, LocationInformationBean> localResult = (Map<String, LocationInformationBean>) o;
			// putAll lets a later provider's entry replace an earlier one that has the same key;
			// the surviving value depends on the order in which providers run.
			result.putAll(localResult);
			count++;
		}

		// An empty map from a single provider still sets count to 1, so the caller gets an empty
		// map, not null.
		if (count == 0){
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}
		
		Assert.isTrue(count >= 1);
		return result;
	}

	
	public LocationInformationBean getLocationInformation(Project project, String deviceName) {
		
		List resultsFromDomains = execute(ExecutionStrategy.FORWARD,new GetLocationInformationDeviceOperation(project, deviceName));
		
		List resultLessNulls = stripResultOfNulls(resultsFromDomains);
	
		int count = 0;
		for (Object o : resultLessNulls) {
			Assert.isTrue(o instanceof LocationInformationBean);
			count++;
		}
	
		if (count == 0){
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}	
		
		if (count > 1){
			Activator.getLogger().warn("Too many domains provide for this...");
			return null;
		}
		
		Assert.isTrue(count == 1);
		
		return (LocationInformationBean)resultLessNulls.get(0);
	}
	
	/**
	 * @param resultsFromDomains
	 * @return List
	 */
	private List stripResultOfNulls(List resultsFromDomains) {
		// Builds a new list that keeps the original order, so index 0 still refers to the first
		// provider that answered.
		List noNulls = new ArrayList();
		for(Object o : resultsFromDomains){
			if(o != null){
				noNulls.add(o);
			}
		}
		return noNulls;
	}

	/**
	 * @return Map<String,CodeMappingBean>
	 */
	public Map<String,CodeMappingBean> getAllCodeMappings(Project project) {
		// The merge works like getAllLocationInformation, but on code-mapping maps: later
		// providers replace entries that share a key.
		Map<String,CodeMappingBean> result = new HashMap<String, CodeMappingBean>();
		List resultFromDomains = execute(ExecutionStrategy.FORWARD,new GetAllCodeMappingsOperation(project));
		
		int count = 0;
		for (Object o : resultFromDomains) {
			Assert.isTrue(o instanceof Map);
			Map<String, CodeMappingBean> localResult = (Map<String, CodeMappingBean>) o;
			result.putAll(localResult);
			count++;
		}

		if (count == 0){
			Activator.getLogger().warn("No domain satisfies this extension... ");
			return null;
		}
		
		Assert.isTrue(count >= 1);
		return result;
	}

	/**
	 * @param object
	 * @return LocationInformationBean
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project,
			LocationKey key, Link object) {
		LocationInformationBean result = null;
		
		List resultFromDomains = stripResultOfNulls(execute(ExecutionStrategy.FORWARD,new GetLocationInformationLinkOperation(project, key, object)));
		
		// Nulls are stripped first, so only two or more non-null answers fail the assertion.
		Assert.isTrue(resultFromDomains.size() < 2);
		
		// Unlike the other single-item lookups, no result here returns null without logging a
		// warning.
		if(!resultFromDomains.isEmpty()){
			return (LocationInformationBean) resultFromDomains.get(0);
		}
		
		return result;
	}
}
