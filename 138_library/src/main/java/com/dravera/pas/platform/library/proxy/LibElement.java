/*
 * Wraps one model library element and translates between proxy and model types. Reads such as
 * searches, path lookups, children, parent and data go straight to the model element, and each
 * model object returned is wrapped as a LibReference when it is a model LibReference, otherwise as
 * a LibElement. Writes (create child, create reference, remove child, set data) run as a
 * PASAbstractEMFOperation executed through the operation history of the project from
 * Library.getInstance(), using that project's transactional editing domain. Create calls pass
 * their model result back through the shared _elementCreated field, so each create helper clears
 * it before execute and its caller reads it right after.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.regex.Pattern;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <b>LibElement</b> is an implementation of {@link ILibElement}  , which can be stored in
 * a PAS platform library.
 * <p>
 * 
 *@see LibReference
 */
public class LibElement implements ILibElement
{
	/**
	 * The wrapped model element; every read and write of this proxy goes to it, and only the
	 * constructor assigns it.
	 */
	private com.dravera.pas.platform.library.model.ILibElement _libElement;
	/**
	 * Result slot written inside each create operation and read right after execute returns. It is
	 * shared by all create calls on this proxy and cleared before each one, so a failed or skipped
	 * operation leaves it null.
	 */
	private com.dravera.pas.platform.library.model.ILibElement _elementCreated;

/**
 * Looked up again on each call rather than stored, so each write uses whatever project
 * Library.getInstance() returns at that moment.
 */
private IOperationHistory getOperationHistory() {
	return Library.getInstance().getPasProject().getOperationHistory();
	
}


/**
 * Passed to every operation this class builds, so all model changes made in doExecute go through
 * this domain; it is fetched fresh on each call, like the history.
 */
private TransactionalEditingDomain getWorkspaceEditingDomain() {
	return Library.getInstance().getPasProject().getTransactionalEditingDomain();
}
	
	/**
	 * Creates a LibElement proxy object with the given com.dravera.pas.platform.library.model.LibElement object.
	 * 
	 * @param element	The com.dravera.pas.platform.library.model.LibElement model element, which have to be stored in library.
	 */

	public LibElement(com.dravera.pas.platform.library.model.ILibElement element) {
		this._libElement = element;
		
	}
	
	/**
	 * A null data argument takes the name-only path, so the child is created without data instead
	 * of failing on data.getModelDataElement() inside the operation.
	 */
	@Override
	public ILibElement createChild(String elementName, ILibData data) {
		LibElement proxyElement = null;
		com.dravera.pas.platform.library.model.ILibElement element = null;
		if(data != null){
			createChildInTransactionWithDataName(elementName, data);
			element = _elementCreated;
		}
		else{
			createChildInTransactionWithName(elementName);
			element = _elementCreated;
		}
		
		// When the operation did not set _elementCreated, no proxy is built and null is returned
		// to the caller.
		if(element != null)
			proxyElement = new LibElement(element);
		return proxyElement;
	}

	/**
	 * Always takes the name-only path; the new proxy is always a LibElement, never a LibReference.
	 */
	@Override
	public ILibElement createChild(String elementName) {
		LibElement proxyElement = null;
		com.dravera.pas.platform.library.model.ILibElement element = null;
		createChildInTransactionWithName(elementName);
		element = _elementCreated;
		if(element != null)
			proxyElement = new LibElement(element);
		return proxyElement;
	}
	
	/**
	 * Same null-data fallback as the two-argument overload, here to the name-and-id helper.
	 */
	@Override
	public ILibElement createChild(String elementName, String id, ILibData data) {
		LibElement proxyElement = null;
		com.dravera.pas.platform.library.model.ILibElement element = null;
		if(data != null){	
			createChildInTransactionWithIdDataName(elementName, id, data);
			element = _elementCreated;
		}
		else{
			createChildInTransactionWithNameId(elementName, id);
			element = _elementCreated;
		}
		
		if(element != null)
			proxyElement = new LibElement(element);
		return proxyElement;
	}

	@Override
	public ILibElement createChild(String elementName, String id) {
		LibElement proxyElement = null;
		com.dravera.pas.platform.library.model.ILibElement element = null;
		createChildInTransactionWithNameId(elementName, id);
		element = _elementCreated;
		if(element != null)
			proxyElement = new LibElement(element);
		return proxyElement;
	}

	/**
	 * A null referenceElement skips the operation entirely and returns null. The cast expects the
	 * model's createReference result to be a model LibReference; any other type throws
	 * ClassCastException here.
	 */
	@Override
	public ILibElement createReference(String referenceName, ILibElement referenceElement) {
		LibReference proxyElement = null;
		com.dravera.pas.platform.library.model.LibReference element = null;
		if(referenceElement != null){	
			createReferenceInTransactionWithNameElement(referenceName, referenceElement);
			element = (com.dravera.pas.platform.library.model.LibReference) _elementCreated;
		}		
		if(element != null)
			proxyElement = new LibReference(element);
		return proxyElement;
	}

	/**
	 * Each overload without the flag delegates with caseSensitive set to false, so these searches
	 * match case-insensitively by default.
	 */
	@Override
	public ILibElementList findElementsByNameAndId(String nameCriteria,
			String idCriteria) {
		return findElementsByNameAndId(nameCriteria, idCriteria, false);
	}

	@Override
	public ILibElementList findElementsById(String idCriteria) {
		return findElementsById(idCriteria, false);
	}

	@Override
	public ILibElementList findElementsByNameOrId(String nameCriteria,
			String idCriteria) {
		return findElementsByNameOrId(nameCriteria, idCriteria, false);
	}

	@Override
	public ILibElementList findElementsByName(String namePattern) {
		return findElementsByName(namePattern, false);
	}

	@Override
	public ILibElement getFirstElement(String elementPath) {
		return getFirstElement(elementPath, false);
	}

	@Override
	public ILibElementList getElements(String elementPath) {
		return getElements(elementPath, false);
	}

	/**
	 * The model performs the search; this layer only wraps each hit through
	 * convertFromEmfLibElements, which always builds a new LibElementList instead of returning the
	 * model list.
	 */
	@Override
	public ILibElementList findElementsById(String idCriteria, boolean caseSensitive) {
		return this.convertFromEmfLibElements(this._libElement.findElementsById(idCriteria, caseSensitive));
	}

	@Override
	public ILibElementList findElementsByName(String namePattern, boolean caseSensitive){
		return this.convertFromEmfLibElements(this._libElement.findElementsByName(namePattern, caseSensitive));
	}
	
	@Override
	public ILibElementList findElementsByName(Pattern namePattern){
		return this.convertFromEmfLibElements(this._libElement.findElementsByName(namePattern));
	}
	
	
	@Override
	public ILibElementList findElementsByNameAndId(
			String nameCriteria, String idCriteria, boolean caseSensitive) {
		return this.convertFromEmfLibElements(this._libElement.findElementsByNameAndId(nameCriteria, idCriteria, caseSensitive));
	}

	@Override
	public ILibElementList findElementsByNameOrId(String nameCriteria,
			String idCriteria, boolean caseSensitive) {
		return this.convertFromEmfLibElements(this._libElement.findElementsByNameOrId(nameCriteria, idCriteria, caseSensitive));
	}

	/**
	 * Maps the model data type to the proxy wrapper around the same model object, so setValue on
	 * the returned proxy changes the stored data directly, without an operation. Returns null when
	 * there is no data or its type is none of the five checked.
	 */
	@Override
	public ILibData getData() {
		ILibData returnedData=null;
		com.dravera.pas.platform.library.model.ILibData data = _libElement.getData();
		
		if(data instanceof com.dravera.pas.platform.library.model.LibBoolean)
			returnedData = new LibBoolean((com.dravera.pas.platform.library.model.LibBoolean) data);
		else if(data instanceof com.dravera.pas.platform.library.model.LibBinary)
			returnedData = new LibBinary((com.dravera.pas.platform.library.model.LibBinary) data);
		else if(data instanceof com.dravera.pas.platform.library.model.LibInteger)
			returnedData = new LibInteger((com.dravera.pas.platform.library.model.LibInteger) data);
		else if(data instanceof com.dravera.pas.platform.library.model.LibDouble)
			returnedData = new LibDouble((com.dravera.pas.platform.library.model.LibDouble) data);
		else if(data instanceof com.dravera.pas.platform.library.model.LibString)
			returnedData = new LibString((com.dravera.pas.platform.library.model.LibString) data);
			
		return returnedData;
	}

	/**
	 * Returns null when the model finds nothing at the path; otherwise the wrapper follows the
	 * model type, LibReference for references and LibElement for everything else.
	 */
	@Override
	public ILibElement getFirstElement(String elementPath, boolean caseSensitive) {
		ILibElement returnElement=null;
		com.dravera.pas.platform.library.model.ILibElement element = null;
		element = _libElement.getFirstElement(elementPath, caseSensitive);
		if(element != null){			
			if(element instanceof com.dravera.pas.platform.library.model.LibReference){
				returnElement = new LibReference((com.dravera.pas.platform.library.model.LibReference) element);
			}else{
				returnElement = new LibElement (element);
			}
		}
			
		return returnElement;
	}

	@Override
	public ILibElementList getElements(String elementPath, boolean caseSensitive) {
		ILibElementList elements = this.convertFromEmfLibElements(_libElement.getElements(elementPath, caseSensitive));
		return elements;
	}
	
	/**
	 * Returns the elements at the given path. If useHashLookup is true, the
	 * elements are looked up by hash.
	 */
	public ILibElementList getElements(String elementPath, boolean caseSensitive, boolean useHashLookup) {
		return this.convertFromEmfLibElements(_libElement.getElements(elementPath, caseSensitive, useHashLookup));
	}

	@Override
	public String getId() {
		// Reads the model's getLibElementId; this is the value that getPath appends to a segment
		// after the '|' separator.
		return this._libElement.getLibElementId();
	}

	@Override
	public String getName() {
		return this._libElement.getName();
	}

	@Override
	public boolean hasChildren() {
		return this._libElement.hasChildren();
	}

	@Override
	public boolean hasData() {
		return _libElement.hasData();
	}

	/**
	 * Children arrive as PBaseObject, so conversion goes through convertFromPBase, which casts
	 * every non-reference child to the model LibElement class.
	 */
	@Override
	public ILibElementList getChildren() {
		return this.convertFromPBase(this._libElement.getChildren());
	}

	/**
	 * Case-insensitive by default, matching the other single-argument lookups.
	 */
	@Override
	public boolean removeChild(String elementName) {
		return removeElementInTransaction(elementName, false);
				
		
	}

	@Override
	public boolean removeChild(String elementName, boolean caseSensitive) {
		return removeElementInTransaction(elementName, caseSensitive);
		
	}

	/**
	 * Returns null when the parent is missing or is neither a model LibReference nor a model
	 * LibElement.
	 */
	@Override
	public ILibElement getParent() {
		
		ILibElement returnElement=null;
		PBaseObject element = null;			
		element = this._libElement.getParent();
		if(element instanceof com.dravera.pas.platform.library.model.LibReference){
			returnElement = new LibReference((com.dravera.pas.platform.library.model.LibReference) element);
		}
		else if(element instanceof com.dravera.pas.platform.library.model.LibElement){
			returnElement = new LibElement ((com.dravera.pas.platform.library.model.LibElement)element);
		}

		return returnElement;
		
	}
	
	@Override
	public com.dravera.pas.platform.library.model.ILibElement getModelElement(){
		return this._libElement;
	}

	/**
	 * Converts a list of PBaseObject objects 
	 * 
	 * @param emfResults	List of PBaseObject objects, which have to be converted into ILibElement objects.
	 * @return	List of ILibElement objects.
	 */
	private ILibElementList convertFromPBase(EList<PBaseObject> emfResults) {
		// Loops by index over the model list, so an empty input yields an empty result. An entry
		// that is not a model LibReference must be a model LibElement, or the cast throws
		// ClassCastException.
		LibElementList convertedResults = new LibElementList();
		for(int i=0;i<emfResults.size();i++){
			if(emfResults.get(i) instanceof com.dravera.pas.platform.library.model.LibReference)
				convertedResults.add(new LibReference((com.dravera.pas.platform.library.model.LibReference) emfResults.get(i)));
			else
				convertedResults.add(new LibElement((com.dravera.pas.platform.library.model.LibElement) emfResults.get(i)));
		}
		
		return convertedResults;
	}
	

	/**
	 * Converts a list of com.dravera.pas.platform.library.model.ILibElement objects  objects in proxy objects.
	 * 
	 * @param emfResults	List of model ILibElement objects, which have to be converted into ILibElement objects.
	 * @return	List of ILibElement objects.
	 */
	private ILibElementList convertFromEmfLibElements(EList<com.dravera.pas.platform.library.model.ILibElement> emfResults) {
		// Non-reference entries here only need to be a model ILibElement, which the list type
		// already guarantees, so the element cast cannot fail.
		LibElementList convertedResults = new LibElementList();
		for(int i=0;i<emfResults.size();i++){
			if(emfResults.get(i) instanceof com.dravera.pas.platform.library.model.LibReference)
				convertedResults.add(new LibReference((com.dravera.pas.platform.library.model.LibReference) emfResults.get(i)));
			else
				convertedResults.add(new LibElement((com.dravera.pas.platform.library.model.ILibElement) emfResults.get(i)));
		}
		
		return convertedResults;
	}
	
	
	/**
	 * Both branches reach the same helper; a null argument is passed through and clears the data
	 * inside the operation.
	 */
	@Override
	public void setData(ILibData data){
		if(data!=null){
			setDataInTransaction(data);
		}else{
			setDataInTransaction(null);
		}

	}
	
	
	
	/**
	 * Creates a new {@link ILibElement} in the library. The given
	 * name is used as identifier.
	 */
	private void  createChildInTransactionWithName(final String elementName) {
		// Cleared before execute so that a result left by an earlier create call on this proxy is
		// never returned for this one.
		_elementCreated = null;

		// The anonymous operation captures elementName and stores the new model child in
		// _elementCreated from doExecute; the string is the operation's label.
		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatChild") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				_elementCreated = _libElement.createChild(elementName);
				return Status.OK_STATUS;
			}

		};

		try {
			// An exception is logged and rethrown unchecked; a non-OK status leaves the result
			// null.
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Creates a new {@link ILibElement} in the library. 
	 */
	private void createChildInTransactionWithIdDataName(final String elementName, final String id,final ILibData data) {
		_elementCreated = null;

		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatChild") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				// data is non-null here because createChild sends null data to the name-and-id
				// helper before this point.
				_elementCreated = _libElement.createChild(elementName,id, data.getModelDataElement());
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	
	}
	
	
	/**
	 * Creates a new {@link ILibElement} in the library. 
	 */
	private void  createChildInTransactionWithDataName(final String elementName, final ILibData data) {
		_elementCreated = null;
		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatChild") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				// As in the id variant, data is non-null here; the model data object inside the
				// proxy is what gets attached to the child.
				_elementCreated = _libElement.createChild(elementName,  data.getModelDataElement());
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * Creates a new {@link ILibElement} in the library. 
	 */
	private void  createChildInTransactionWithNameId(final String elementName, final String id) {
		_elementCreated = null;

		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatChild") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				_elementCreated =_libElement.createChild(elementName, id);
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}


	
	/**
	 * Creates a new {@link ILibElement} reference in the library. The given
	 * name is used as identifier
	 */
	@SuppressWarnings("unused")
	private void createReferenceInTransactionWithName(final String referenceName, final ILibElement referenceElement) {

		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatReference") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				_elementCreated = _libElement.createReference(referenceName, referenceElement.getModelElement());
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates a new {@link ILibElement} reference  in the library. 
	 */
	private void  createReferenceInTransactionWithNameElement(final String referenceName, final ILibElement referenceElement){
		// referenceElement is non-null here because createReference checks it; the model element
		// behind that proxy becomes the reference target.
		_elementCreated = null;

		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "CreatReference") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				_elementCreated = _libElement.createReference(referenceName, referenceElement.getModelElement());
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	
	}
	
	/**
	 * Removes the child element. A child element is removed if its has the given identifier.
	 */
	private boolean removeElementInTransaction(final String childName, final boolean caseSensitive) {
		
		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "RemoveElement") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) {
				// A false from the model becomes CANCEL_STATUS, which the caller below turns into
				// a false return.
				if(_libElement.removeChild(childName, caseSensitive))
					return Status.OK_STATUS;
				else
					return Status.CANCEL_STATUS;
			}

		};

		try {
			// True only when the returned status equals Status.OK_STATUS; cancel or any other
			// status gives false, while an exception is logged and rethrown unchecked.
			if(getOperationHistory().execute(operation, null, null).equals(Status.OK_STATUS))
				return true;
			else
				return false;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		
	}
	
	/**
	 * Sets the data attribute of the {@link LibElement} in the library. 
	 * A null value removes the data.
	 */
	private void  setDataInTransaction(final ILibData data) {

		IUndoableOperation operation = new PASAbstractEMFOperation(
				getWorkspaceEditingDomain(), "SetData") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info)  {
				// A null proxy becomes null model data, which removes the element's data.
				_libElement.setData(data != null ? data.getModelDataElement() : null);
				return Status.OK_STATUS;
			}

		};

		try {
			getOperationHistory().execute(operation, null, null);
			return;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Builds the path from this element up to the root, prepending one segment for each ancestor
	 * that is a model ILibElement; other ancestors are walked past without adding anything.
	 * Example: datatype_1 with id T1 under reference (no id) under library gives
	 * "/library/reference/datatype_1|T1".
	 */
	@Override
	public String getPath(){
		String path="";
		PBaseObject currentElement = this._libElement;

		// This element always contributes the first segment, which ends up last in the final
		// string.
		path = "/" + getElementDetails(currentElement) + path;
		
		while(currentElement.getParent() != null)
		{
			currentElement = currentElement.getParent();
			if(currentElement instanceof com.dravera.pas.platform.library.model.ILibElement){
				path = "/" + getElementDetails(currentElement) + path;
			}
		}

		return path;
		
	}

	/**
	 * A segment is the name, plus "|" and the id when the id is non-null. Returns null for objects
	 * that are not library elements, but getPath only passes ILibElement objects here.
	 */
	private String getElementDetails(PBaseObject currentElement) {
		
		String elementDetails = null;
		String id = null;
		
		if(currentElement instanceof com.dravera.pas.platform.library.model.ILibElement){
			elementDetails = ((com.dravera.pas.platform.library.model.ILibElement) currentElement).getName();
			id = ((com.dravera.pas.platform.library.model.ILibElement) currentElement).getLibElementId();
			if(id != null)
				elementDetails = elementDetails + "|" + id;
		}
		
		return elementDetails;
	}
}
