/*
 * Wraps a model LibReference node so callers use the proxy ILibElement interface instead of the
 * model types. Each call forwards to the wrapped model node. Model elements and data that come
 * back are wrapped in new proxy objects, chosen by their runtime type, and proxy arguments are
 * unwrapped with getModelElement or getModelDataElement. Creating a child or reference takes two
 * steps: a private helper stores the new model node in _elementCreated, then the public method
 * wraps that field, so the helper must run first.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

public class LibReference implements ILibElement {

	/**
	 * The model node every call forwards to; set once by the constructor and handed back unchanged
	 * by getModelElement.
	 */
	private com.dravera.pas.platform.library.model.LibReference _libElement;
	/**
	 * Holds the node made by the most recent create helper and is shared by all create calls on
	 * this instance, so it is only meaningful right after a helper has run.
	 */
	private com.dravera.pas.platform.library.model.ILibElement  _elementCreated;
	
	public LibReference(com.dravera.pas.platform.library.model.LibReference element) {
		_libElement = element;
	}
	
	
	@Override
	public ILibElement createChild(String elementName, ILibData data) {

		LibElement element = null;

		// A null data argument takes the name-only path, because the data helper calls
		// getModelDataElement on its argument.
		if( data != null) {
			createChildInTransactionWithDataName(elementName, data);
			element = new LibElement(_elementCreated);
		}
		else {
			createChildInTransactionWithName(elementName);
			element = new LibElement(_elementCreated);
		}
		
		return (element);
	}

	@Override
	public ILibElement createChild(String elementName) {
		
		createChildInTransactionWithName(elementName);
		return new LibElement(_elementCreated);
	}

	@Override
	public ILibElement createChild(String elementName, String id, ILibData data) {

		LibElement element = null;
		
		// Same null rule as the two-argument overload: without data, the child is made from name
		// and id only.
		if (data != null) {
			createChildInTransactionWithIdDataName(elementName, id, data);
			element = new LibElement(_elementCreated);	
		}
		else {
			createChildInTransactionWithNameId(elementName, id);
			element = new LibElement(_elementCreated);
		}
		
		return element;
	}

	@Override
	public ILibElement createChild(String elementName, String id) {

		createChildInTransactionWithNameId(elementName, id);
		return new LibElement(_elementCreated);
	}

	@Override
	public ILibElement createReference(String referenceName, ILibElement referenceElement) {

		createReferenceInTransactionWithNameElement(referenceName, referenceElement);
		// The new model node is cast to a model LibReference and wrapped, so the result is the new
		// reference node, not referenceElement.
		return new LibReference((com.dravera.pas.platform.library.model.LibReference)_elementCreated);
		
	}
	/**
	 * Each overload without a caseSensitive argument delegates with false.
	 */
	@Override
	public ILibElementList findElementsByNameAndId(String nameCriteria, String idCriteria)
	{
		return findElementsByNameAndId(nameCriteria, idCriteria, false);
	}

	@Override
	public ILibElementList findElementsById(String idCriteria) {
		return findElementsById(idCriteria, false);
	}


	@Override
	public ILibElementList findElementsByNameOrId(String nameCriteria, String idCriteria) {
		return findElementsByNameOrId(nameCriteria, idCriteria, false);
	}

	@Override
	public ILibElementList findElementsByName(String namePattern) {
		return findElementsByName(namePattern, false);
	}
	
	@Override
	public ILibElement getFirstElement(String elementPath)
	{
		return getFirstElement(elementPath, false);
	}
	
	@Override
	public ILibElementList getElements(String elementPath)
	{
		return getElements(elementPath, false); 
	}

	/**
	 * Each search forwards to the model and turns its result list into fresh proxy wrappers
	 * through convertFromEmfLibElements.
	 */
	@Override
	public ILibElementList findElementsById(String idCriteria, boolean caseSensitive)
	{
		return convertFromEmfLibElements(_libElement.findElementsById(idCriteria, caseSensitive));
	}

	@Override
	public ILibElementList findElementsByName(String namePattern, boolean caseSensitive) {
		
		return convertFromEmfLibElements(_libElement.findElementsByName(namePattern, caseSensitive));
	}


	@Override
	public ILibElementList findElementsByName(Pattern namePattern) {
		return convertFromEmfLibElements(_libElement.findElementsByName(namePattern));
	}


	@Override
	public ILibElementList findElementsByNameAndId(String nameCriteria, String idCriteria, boolean caseSensitive) {
		
		return (convertFromEmfLibElements(_libElement.findElementsByNameAndId(nameCriteria, idCriteria, caseSensitive)));
	}

	@Override
	public ILibElementList findElementsByNameOrId(String nameCriteria, String idCriteria, boolean caseSensitive) {
		return (convertFromEmfLibElements(_libElement.findElementsByNameOrId(nameCriteria, idCriteria, caseSensitive)));
	}

	/**
	 * Checks LibBoolean, LibBinary, LibInteger, LibDouble and LibString in turn; null data or a
	 * type outside this list gives null. The LibInteger and LibString wrappers hold the same model
	 * object rather than a copy.
	 */
	@Override
	public ILibData getData() {

		ILibData returnedData = null;
		com.dravera.pas.platform.library.model.ILibData data = _libElement.getData();
		
		if(data instanceof com.dravera.pas.platform.library.model.LibBoolean){
			returnedData = new LibBoolean((com.dravera.pas.platform.library.model.LibBoolean)data);
		}
		else if(data instanceof com.dravera.pas.platform.library.model.LibBinary){
			returnedData = new LibBinary((com.dravera.pas.platform.library.model.LibBinary)data);
		}
		else if(data instanceof com.dravera.pas.platform.library.model.LibInteger){
			returnedData = new LibInteger((com.dravera.pas.platform.library.model.LibInteger)data);
		}
		else if(data instanceof com.dravera.pas.platform.library.model.LibDouble){
			returnedData = new LibDouble((com.dravera.pas.platform.library.model.LibDouble)data);
		}		
		else if(data instanceof com.dravera.pas.platform.library.model.LibString){
			returnedData = new LibString((com.dravera.pas.platform.library.model.LibString)data);
		}
	
		return returnedData;
	}
	
	/**
	 * A LibReference result gets a LibReference wrapper and any other non-null result is cast to a
	 * model LibElement; a null result stays null.
	 */
	@Override
	public ILibElement getFirstElement(String elementPath, boolean caseSensitive)
	{
		ILibElement returnElement = null;
		
		com.dravera.pas.platform.library.model.ILibElement element = _libElement.getFirstElement(elementPath, caseSensitive);
		
		if( element != null ) {
			
			if( element instanceof com.dravera.pas.platform.library.model.LibReference ) {
				returnElement = new LibReference((com.dravera.pas.platform.library.model.LibReference)element);
			}
			else {
				returnElement = new LibElement((com.dravera.pas.platform.library.model.LibElement)element);
			}
		}
		return returnElement;
	}
	
	@Override
	public ILibElementList getElements(String elementPath, boolean caseSensitive) {
		return convertFromEmfLibElements(_libElement.getElements(elementPath, caseSensitive)); 
	}	

	@Override
	public String getId() {
		return _libElement.getLibElementId();
	}

	@Override
	public String getName() {
		return _libElement.getName();
	}
	
	@Override
	public boolean hasChildren() {
		return _libElement.hasChildren();
	}
	
	@Override
	public boolean hasData() {
		return _libElement.hasData();
	}
	
	/**
	 * Builds the path of the element this reference points at, not of the reference node itself.
	 */
	@Override
	public String getPath() {
		String path = "";
		// If the reference points at nothing, there is no path and null is returned.
		PBaseObject currentElement = this._libElement.getReferencedElement();
		if (currentElement == null) {
			return null;
		}
		// The target gives the last segment and each ancestor is prepended, so a target b with id
		// 7 under a parent a without an id gives /a/b|7.
		path = "/" + getElementDetails(currentElement) + path;

		// Ancestors that are not library elements add no segment, but the walk goes on past them
		// until a parent is null.
		while (currentElement.getParent() != null) {
			currentElement = currentElement.getParent();
			if (currentElement instanceof com.dravera.pas.platform.library.model.ILibElement) {
				path = "/" + getElementDetails(currentElement) + path;
			}
		}

		return path;
	}

	/**
	 * Gives name, or name|id when an id is set; only objects that are not library elements give
	 * null, and getPath passes in library elements alone.
	 */
	private String getElementDetails(PBaseObject currentElement) {
		String elementDetails = null;
		String id = null;

		if (currentElement instanceof com.dravera.pas.platform.library.model.ILibElement) {
			elementDetails = ((com.dravera.pas.platform.library.model.ILibElement) currentElement).getName();
			id = ((com.dravera.pas.platform.library.model.ILibElement) currentElement).getLibElementId();
				
			if (id != null) {
				elementDetails = elementDetails + "|" + id ;
			}
		}
		
		return elementDetails;
	}
	
	/**
	 * Children come back as PBaseObject rather than model ILibElement, so they go through
	 * convertFromPBase.
	 */
	@Override
	public ILibElementList getChildren() {
		return convertFromPBase(_libElement.getChildren());
	}

	/**
	 * Passes false as the caseSensitive flag; the two-argument overload lets the caller choose.
	 */
	@Override
	public boolean removeChild(String elementName) {
		return removeElementInTransaction(elementName);
	}
	
	/**
	 * Wraps the target by runtime type as getFirstElement does; a reference with no target gives
	 * null.
	 */
	public ILibElement getReferencedElement() {
		ILibElement returnElement = null;
		
		com.dravera.pas.platform.library.model.ILibElement element = _libElement.getReferencedElement();
		
		if( element != null ) {
			
			if( element instanceof com.dravera.pas.platform.library.model.LibReference ) {
				returnElement = new LibReference((com.dravera.pas.platform.library.model.LibReference)element);
			}
			else {
				returnElement = new LibElement((com.dravera.pas.platform.library.model.LibElement)element);
			}
		}
		
		return returnElement;
	}
	
	/**
	 * Only LibReference and LibElement parents are wrapped; a null parent or one of another type
	 * gives null rather than failing a cast.
	 */
	@Override
	public ILibElement getParent() {
		ILibElement returnElement = null;
		
		PBaseObject element = _libElement.getParent();
		
		if( element instanceof com.dravera.pas.platform.library.model.LibReference ) {
			returnElement = new LibReference((com.dravera.pas.platform.library.model.LibReference)element);
		}
		else if( element instanceof com.dravera.pas.platform.library.model.LibElement ){
			returnElement = new LibElement((com.dravera.pas.platform.library.model.LibElement)element);
		}
		
		return returnElement;
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibElement getModelElement() {
		return _libElement;
	}
	
	////////////////////////////////////////////////////////////////////////
	
	private ILibElementList convertFromPBase(EList<PBaseObject> emfResults){
		
		// Builds a new list on each call in input order; LibReference entries get LibReference
		// wrappers and every other entry is cast to a model LibElement, so an empty input gives an
		// empty list.
		ILibElementList convertedResults = new LibElementList();
		
		for (int i = 0 ; i < emfResults.size() ; i++) {
			
			if(emfResults.get(i) instanceof com.dravera.pas.platform.library.model.LibReference){
				convertedResults.add(new LibReference((com.dravera.pas.platform.library.model.LibReference)emfResults.get(i)));
			}
			else{
				convertedResults.add(new LibElement((com.dravera.pas.platform.library.model.LibElement)emfResults.get(i)));
			}	
		}
		
		return convertedResults;
	}
	
	/**
	 * Same conversion as convertFromPBase, for lists already typed as model ILibElement.
	 */
	private ILibElementList convertFromEmfLibElements(EList<com.dravera.pas.platform.library.model.ILibElement> emfResults){
		
		ILibElementList convertedResults = new LibElementList();
		
		for (int i = 0 ; i < emfResults.size() ; i++) {
			
			if(emfResults.get(i) instanceof com.dravera.pas.platform.library.model.LibReference){
				convertedResults.add(new LibReference((com.dravera.pas.platform.library.model.LibReference)emfResults.get(i)));
			}
			else{
				convertedResults.add(new LibElement((com.dravera.pas.platform.library.model.LibElement)emfResults.get(i)));
			}	
		}
		
		return convertedResults;
	}
	
	/**
	 * The data is unwrapped with getModelDataElement, so unlike createChild there is no null
	 * branch here.
	 */
	@Override
	public void setData(ILibData data) {
		setDataInTransaction(data);
	}
	
	/**
	 * A null argument is ignored and the current target is left in place.
	 */
	public void setReferencedElement( ILibElement refElement ) {
		if (refElement != null) {
		setReferenceInTransaction(refElement);
		}
	}
	
	/////////////////////////////////////////////////////////
	//	
	//			In transaction methods
	//
	/////////////////////////////////////////////////////////
	
	private void createChildInTransactionWithName(final String elementName){
			
		// Each helper below stores its result in _elementCreated instead of returning it, and the
		// calling create method wraps that field right after.
		_elementCreated = _libElement.createChild(elementName);
	}
	
	
	private void createChildInTransactionWithIdDataName(final String elementName, final String id, final ILibData data){
		
		_elementCreated = _libElement.createChild(elementName, id, data.getModelDataElement());
	}
	
	private void createChildInTransactionWithDataName(final String elementName, final ILibData data){
		
		_elementCreated = _libElement.createChild(elementName,data.getModelDataElement());
	}
	
	private void createChildInTransactionWithNameId(final String elementName, final String id){
		
		_elementCreated = _libElement.createChild(elementName, id);
	}
	
	private void createReferenceInTransactionWithNameElement(final String referenceName, final ILibElement referenceElement){
				
		// referenceElement is unwrapped to its model node, so it must not be null.
		_elementCreated = _libElement.createReference(referenceName, referenceElement.getModelElement());
	}
		
	private boolean removeElementInTransaction(final String childName) {				
		return _libElement.removeChild(childName, false);
	}
	
	/**
	 * Passes the caller's flag straight to the model, unlike the one-argument removeChild.
	 */
	@Override
	public boolean removeChild(String elementName, boolean caseSensitive )
	{
		return _libElement.removeChild(elementName,caseSensitive);
	}
	
	private void setDataInTransaction(final ILibData data) {	
		_libElement.setData(data.getModelDataElement());
	}
	

	private void setReferenceInTransaction(final ILibElement refElement) {	
		_libElement.setReferencedElement(refElement.getModelElement());
	}
	
}
