package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.source.Annotation;

/**
 * This class is a wrapper for the search results collected on "Search All"
 * It also contains the link to the underlying object
 *
 */
public class SearchInformation {
	
	/**
	 * This is the annotation type regarding Search outputs
	 */
	public static final String AnnotationType = "org.eclipse.search.results";
	
	/**
	 * Null is allowed; the sorter id then defaults to null.
	 */
	private EObject _object;
	private Link.Domain _domain;
	

	private String _sorterElementId;
	
	
	/**
	 * Constructor class
	 * @param object
	 * @param domain
	 */
	public SearchInformation(EObject object, Link.Domain domain )
	{
		// Without an explicit id, the runtime class name of the object is used as the sorter key,
		// or null for a null object.
		this(object, domain, (object != null ? object.getClass().getName() : null));
	}
		
	
	/**
	 * Constructor class
	 * @param object
	 * @param domain
	 * @param sorterElementId
	 */
	public SearchInformation(EObject object, Link.Domain domain, String sorterElementId)
	{
		_object = object;
		_domain = domain;		
		_sorterElementId = sorterElementId;
	}
	
	/**
	 * Getter to the object
	 * @return object
	 */
	public EObject getObject() {
		return _object;
	}
	
	
	/**
	 * getter to the domain
	 * @return domain
	 */
	public Link.Domain getDomain() {
		return _domain;
	}
	
	/**
	 * getter to the annotation used highlighting 
	 * @return Annotation
	 */
	public Annotation getAnnotation() {
		// A new annotation is built on each call, of the search results type, not persistent and
		// with empty text.
		return new Annotation(SearchInformation.AnnotationType, false, "");
	}
	
	
	/**
	 * This API returns the Id of this Object which is used for sorting rules.
	 * By default this returns the class Name of the object else it is possible to set this id. 
	 * 
	 * @return the sorterElementId
	 */
	public String getSorterElementId() {
		return _sorterElementId;
	}
	
}
