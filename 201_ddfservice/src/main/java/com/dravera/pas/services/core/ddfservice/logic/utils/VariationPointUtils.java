/*
 * Navigates a system part's variation point bindings, a tree of named groups that hold variation
 * points and nested groups, and returns the points or groups under a few fixed group names. Every
 * lookup starts from getSpecificSystemPart, which takes the first bindings entry, then uses
 * getVariationPointGroup, which matches names ignoring case and yields the first match or null.
 * Most public getters expect the named group to exist and read from it directly; only the
 * FeatureSupport getter maps a missing group to an empty list. Two helpers turn strings into int
 * or long values.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils;

import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointBindingsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;

import java.util.ArrayList;
import java.util.List;

public class VariationPointUtils {

	private final String ONLINE_VARIATION_GROUP = "PasOnlineCommands";
	private final String OTHER_GROUP = "other";
	private final String CONFIGURATION_GROUP = "configuration";
	private final String FEATURE_SUPPORT_GROUP = "FeatureSupport";
	/**
	 * Holds the shared instance that getInstance creates on its first call and returns on every
	 * later call.
	 */
	private static VariationPointUtils instance = null;
	
	public static VariationPointUtils getInstance(){
		if(VariationPointUtils.instance == null)
				instance = new VariationPointUtils();
		return instance;
	}
	
	/**
	 * Takes the PasOnlineCommands group and returns its nested groups rather than its points, so
	 * each element is one online service group.
	 */
	public List<VariationPointGroupType> getSpectificSystemPartOnlineCommandVariationPointGroups(SystemPartType systemPart){

		VariationPointBindingsType variationPointBindings = this.getSpecificSystemPart(systemPart);
		VariationPointGroupType onlineCommandVariationPointGroup = this.getVariationPointGroup(variationPointBindings, this.ONLINE_VARIATION_GROUP);

		return onlineCommandVariationPointGroup.getVariationPointGroup();
	}   
	
	/**
	 * Merges the points of every nested online group named onlineGroupName, ignoring case, so
	 * repeated names all contribute and no match gives an empty list.
	 */
	public List<VariationPointType> getSpectificSystemPartOnlineCommandVariationPoints(SystemPartType systemPart, String onlineGroupName){

		List<VariationPointType> listOfCommands = new ArrayList<>();
		List<VariationPointGroupType> onlineCommandGroup = this.getSpectificSystemPartOnlineCommandVariationPointGroups(systemPart);		
		 for(VariationPointGroupType onlineGroup : onlineCommandGroup){
			 if(onlineGroup.getGroupName().equalsIgnoreCase(onlineGroupName))
				 listOfCommands.addAll(onlineGroup.getVariationPoint());
		 }
		 
		 return listOfCommands;
	 }       

	 /**
	  * Linear scan where the first case-insensitive match wins, so "Foo" finds a point named
	  * "FOO"; null means no point has that name.
	  */
	 public VariationPointType getVariationPoint(List<VariationPointType> listOfVariationPoints, String variationPointName) {

	        VariationPointType locatedVariationPoint = null;
	        
	        for(VariationPointType variationPoint : listOfVariationPoints ){
	        	if (variationPoint.getVariationPointName().equalsIgnoreCase(variationPointName))
	        	{
	        		locatedVariationPoint = variationPoint;
	        		break;
	        	}
	        }

	        return locatedVariationPoint;
	   }

	 /**
	  * Same search, run over the points held directly by the given group.
	  */
	 public VariationPointType getVariationPoint(VariationPointGroupType variationBindings, String variationPointName) {

	       List<VariationPointType> listOfVariationPoints = variationBindings.getVariationPoint();
           VariationPointType locatedVariationPoint = this.getVariationPoint(listOfVariationPoints, variationPointName);

	        return locatedVariationPoint;
	   } 
	 
	 /**
	  * Same rule as the point search: the first group whose name matches ignoring case, or null.
	  */
	 public VariationPointGroupType getVariationPointGroup(List<VariationPointGroupType> variationBindings, String variationPointGroupName) {

	        VariationPointGroupType locatedPointGroup = null;
	        
	        for(VariationPointGroupType pointGroup : variationBindings){
	        	if(pointGroup.getGroupName().equalsIgnoreCase(variationPointGroupName)){
	        		locatedPointGroup = pointGroup;
	        		break;
	        	}
	        }

	        return locatedPointGroup;
	   }
	 
	 public VariationPointGroupType getVariationPointGroup(VariationPointBindingsType variationBindings, String variationPointGroupName) {

	        List<VariationPointGroupType> variationPointGroup = variationBindings.getVariationPointGroup();	        
	        VariationPointGroupType locatedPointGroup = this.getVariationPointGroup(variationPointGroup, variationPointGroupName);
	        
	        return locatedPointGroup;
	   }

	 /**
	  * Only the first bindings entry is used, and an empty bindings list makes get(0) throw
	  * IndexOutOfBoundsException.
	  */
	 public VariationPointBindingsType getSpecificSystemPart(SystemPartType systemPart){

	        List<VariationPointBindingsType> networkManagerVariationBindings = systemPart.getSpecificSystemPartProperties().getVariationPointBindings();

	        VariationPointBindingsType variationPointBindings = networkManagerVariationBindings.get(0);
	        
	        return variationPointBindings;
	    }
	 
	 /**
	  * Looks for configuration among the nested groups of other; this loop has no break, so if two
	  * groups match, the later one is used.
	  */
	 public List<VariationPointType> getSpecificSystemPartConfigurationVariationPoints(SystemPartType systemPart){
		 
		 List<VariationPointGroupType> specificSystemParts = this.getSpecificSystemPartOtherVariationPointGroups(systemPart);
		 VariationPointGroupType configurationVariationPointGroup = null;
		 
		 for(VariationPointGroupType variationPointGroup: specificSystemParts){
			 if(variationPointGroup.getGroupName().equalsIgnoreCase(CONFIGURATION_GROUP))
				 configurationVariationPointGroup =  variationPointGroup;
		 }
		 
			return configurationVariationPointGroup.getVariationPoint();
	 }
	 
	 public List<VariationPointType> getSpecificSystemPartOtherVariationPoints(SystemPartType systemPart){

		 VariationPointBindingsType variationPointBindings = this.getSpecificSystemPart(systemPart);
		 VariationPointGroupType otherVariationPointGroup = this.getVariationPointGroup(variationPointBindings, OTHER_GROUP);

		 return otherVariationPointGroup.getVariationPoint();
	 }

	 public List<VariationPointType> getSpecificSystemPartFeatureSupportVariationPoints(SystemPartType systemPart){

		 VariationPointBindingsType variationPointBindings = this.getSpecificSystemPart(systemPart);
		 VariationPointGroupType variationPointGroup = this.getVariationPointGroup(variationPointBindings, FEATURE_SUPPORT_GROUP);

		 // A missing FeatureSupport group yields a new empty list, so callers can iterate without
		 // a null check.
		 return  variationPointGroup == null ? new ArrayList<>() : variationPointGroup.getVariationPoint();
	 }

	 /**
	  * Works like the no-argument variant, but for any top-level group named by the caller.
	  */
	 public List<VariationPointType> getSpecificSystemPartOtherVariationPoints(SystemPartType systemPart, String groupName){

		 VariationPointBindingsType variationPointBindings = this.getSpecificSystemPart(systemPart);
		 VariationPointGroupType otherVariationPointGroup = this.getVariationPointGroup(variationPointBindings, groupName);
		 return otherVariationPointGroup.getVariationPoint();
	 }
	 
	 /**
	  * Repeats the first-entry lookup of getSpecificSystemPart inline, then returns the groups
	  * nested under other.
	  */
	 public List<VariationPointGroupType> getSpecificSystemPartOtherVariationPointGroups(SystemPartType systemEntity){

		 List<VariationPointBindingsType> networkManagerVariationBindings = systemEntity.getSpecificSystemPartProperties().getVariationPointBindings();
	     VariationPointBindingsType variationPointBindings = networkManagerVariationBindings.get(0);
		 List<VariationPointGroupType> variationPointGroup = variationPointBindings.getVariationPointGroup();
		 VariationPointGroupType otherVariationPointGroup = this.getVariationPointGroup(variationPointGroup, OTHER_GROUP);
		
		 return otherVariationPointGroup.getVariationPointGroup();
	 }
	
	 /**
	  * Parses a decimal int, so "42" gives 42, while "4.2", "" or "3000000000" fail and are
	  * rethrown as an unchecked RuntimeException.
	  */
	 public int verifyIntegerValue(String value){
		 
		 int integerValue = 0;
		 
		 try{
			 integerValue = Integer.valueOf(value);
		 }catch(NumberFormatException e){
			 throw new RuntimeException("Expected integer value in String format, failue to convert String to int");
		 }
		 
		 return integerValue;
	 }
	 
	 /**
	  * Same as verifyIntegerValue but covers the long range, so "3000000000" parses here.
	  */
	 public long verifyLongValue(String value){
		 
		 long longValue = 0;
		 
		 try{
			 longValue = Long.valueOf(value);
		 }catch(NumberFormatException e){
			 throw new RuntimeException("Expected long value in String format, failue to convert String to long");
		 }
		 
		 return longValue;
	 }
}
