package com.dravera.pas.platform.library.proxy;

import java.util.regex.Pattern;

/**
 * <b>ILibElement</b> is an interface, which can be implemented by library elements to be stored in
 * a PAS platform library.
 * <p>
 * Derived classes:
 *     <ul><li>{@link LibElement}
 *     <li>{@link LibReference}
 *     <ul>
 *     
 *@see LibElement
 @see LibReference
 */
public interface ILibElement {
	
	
	/**
	 * Creates a child element with a given name and data.
	 * <p>
	 * The id of ILibElement will be default value.
	 * 
	 * @param 	elementName	The human readable name of ILibElement.`
	 * @param	data		The data, which have to be stored in ILibElement. 
	 * 						Data have to be one of the following classes:
	 *     			<ul><li>{@link LibBoolean}<li>{@link LibDouble}<li>{@link LibInteger}<li>{@link LibString}</ul>
	 *
	 * @return	the created LibElement
	 */
	public ILibElement createChild(String elementName, ILibData data);
	
	/**
	 * Creates a child element with a given name.
	 * <p>
	 * The id attribute of ILibElement will be default value.
	 * <p>
	 * The data attribute of ILibElement will be deleted.
	 * 
	 * @param 	elementName	The human readable name of ILibElement.`
	 * 
	 * @return	the created LibElement
	 */
	public ILibElement createChild(String elementName);
	
	/**
	 * Creates a child element with a given name, id and data.
	 * 
	 * @param 	elementName	The human readable name of ILibElement.`
	 * @param	id			The identifier of ILibElement, e.g. The VariableId or the datatype name.
	 * @param	data		The data, which have to be stored in ILibElement. 
	 * 						Data have to be one of the following classes:
	 *     			<ul><li>{@link LibBoolean}<li>{@link LibDouble}<li>{@link LibInteger}<li>{@link LibString}</ul>
	 * 
	 * @return	the created LibElement
	 */
	public ILibElement createChild(String elementName, String id, ILibData data);
	
	/**
	 * Creates a child element with a given name and id.
	 * <p>
	 * The data attribute of ILibElement will be deleted.
	 * 
	 * @param 	elementName	The human readable name of ILibElement.`
	 * @param	id			The identifier of ILibElement, e.g. The VariableId or the datatype name.
	 * 
	 * @return	the created LibElement
	 */
	public ILibElement createChild(String elementName, String id);
	
	/**
	 * Creates a reference to an element with a given ILibElement and reference name.
	 * <p>
	 * 
	 * @param 	name	The name of the reference to the given ILibElement.
	 * @param	data	The element, which is referenced.
	 * 
	 * @return	the created ILibElement
	 */
	public ILibElement createReference(String name, ILibElement data);
	
	/**
	 * Search for an child element with the given name criteria and id criteria. 
	 * Return an list of child elements if they meet the given criteria.
	 * 
	 * @param | nameCriteria | The name to search for a child with id
	 * @param | idCriteria |	The id to search for a child with name
	 * @return list of child elements which are found or an empty list.
	 */
	public ILibElementList findElementsByNameAndId(String nameCriteria, String idCriteria);
	
	/**
	 * Search for an child element with the given id criteria. 
	 * Return an list of directly child elements if they meet the given criteria.
	 * 
	 * @param idCriteria Id to be search for in child elements
	 * @return List of child elements with the given id or an empty list.
	 */
	public ILibElementList findElementsById(String idCriteria);
	
	/**
	 * Search for an child element with the given name criteria or id criteria. 
	 * Return an list of directly child elements if they meet the given criteria.
	 * 
	 * @param | nameCriteria | Name to be search for in child elements
	 * @param | idCriteria Id to be search for in child elements
	 * @return List of child elements with the given id or an empty list.
	 */
	public ILibElementList findElementsByNameOrId(String nameCriteria, String idCriteria);

	/**
	 * Search for an child element with the given name criteria. 
	 * Return an list of directly child elements if they meet the given criteria.
	 * 
	 * @param namePattern	Name to be search for in child elements. The name pattern has to br a regular expression. 
	 * 						A regular expression :  {@link java.util.regex.Pattern}
	 * 
	 * @return List of child elements with the given name or an empty list.
	 */
	public ILibElementList findElementsByName(String namePattern);
	
	
	/**
	 * Returns data associated with this LibElement
	 * 
	 * @return | ILibData | object
	 */
	public ILibData getData();
	
	
	/**
	 * Sets the data attribute of a ILibElement. 
	 * <p>
	 * The data attribute of ILibElement will be deleted if data is null.
	 * 
	 * @param data		The data, which have to be stored in ILibElement. 
	 * 					Data have to be {@link ILibData} 
	 */
	public void setData(ILibData data);
	
	/**
	 * Gets the first matching element with the given path
	 * 
	 * @param | path | to element
	 * @return | ILibElement | ILibElement at the given element pat
	 */
	public ILibElement getFirstElement(String path);
	
	/**
	 *  Gets the first matching element based on the given elementPath.
	 *  The elementPath has to be a relative path starting from the given
	 *  parent.
	 *  
	 *  If the caseSensitive flag is set to true it performs the path evaluation
	 *  with exact match on the case as well.
	 *  
	 *  If the elementPath is not found it returns null.
	 *
	 * @param elementPath 	The relative or absolute path as string. 
	 * 						Absolute paths start with the '/' character.
	 * @param caseSensitive	If this is true the path matching ensures that the 
	 * 						case sensitivity of the paths are taken into account.
	 * 
	 * @return	Either the first element based on the given path or null.
	 */
	public ILibElement getFirstElement(String elementPath, boolean caseSensitive);
	

	/**
	 * @return | boolean | true if ILibElement has children | false otherwise
	 */
	public boolean hasChildren();
	
	
	/**
	 * @return | boolean | true if ILibElement has data | false otherwise
	 */
	public boolean hasData();
	
	
	/**
	 * Returns children of {@link ILibElement}.
	 * 
	 * @return	Returns an {@link ILibElementList}
	 */
	public ILibElementList getChildren();
	
	/**
	 * Removes the child element. A child element is removed if its has the given identifier.
	 * 
	 * @param id	Identifier of the child, e.g. the library element name or id. 
	 * 
	 * @return	True if element has been removed, otherwise <code>false</code>
	 */
	public boolean removeChild(String id);
	
	
	/**
	 * Removes the child element. A child element is removed if its has the given identifier.
	 * <p>
	 * The equality check is based on the given caseSensitive flag.
	 * 
	 * @param id	Identifier of the child, e.g. the library element name or id. 
	 * @param caseSensitive	If this is true the path matching ensures that the 
	 * 						case sensitivity of the paths are taken into account.
	 * 
	 * @return	True if element has been removed, otherwise <code>false</code>
	 */
	public boolean removeChild(String id, boolean caseSensitive);
	
	
	/**
	 * Search for an child element with the given name criteria and id criteria. 
	 * Return an list of child elements if they meet the given criteria.
	 * 
	 * @param nameCriteria	Name to be search for in child elements
	 * @param idCriteria 	Id to be search for in child elements
	 * @param caseSensitive	If this is true the name and id matching ensures that the 
	 * 						case sensitivity of the name and id are taken into account.
	 * 
	 * @return List of child elements with the given name and id or an empty list.
	 */
	public ILibElementList findElementsByNameAndId(String nameCriteria, String idCriteria, boolean caseSensitive);
	
	/**
	 * Search for a child element with the given id criteria. 
	 * Return an list of  child elements if they meet the given criteria.
	 * 
	 * @param idCriteria 	Id to be search for in child elements
	 * @param caseSensitive	If this is true the id matching ensures that the 
	 * 						case sensitivity of the id are taken into account.
	 * 
	 * @return List of child elements with the given id or an empty list.
	 */
	public ILibElementList findElementsById(String idCriteria, boolean caseSensitive);
	
	/**
	 * Search for a child element with the given name criteria. Return an
	 * list of child elements if they meet the given criteria.
	 * 
	 * @param namePattern	Name to be search for in child elements. The name pattern has to br a regular expression. 
	 * 						A regular expression :  {@link java.util.regex.Pattern}
	 * @param caseSensitive	If this is true the name matching ensures that the 
	 * 						case sensitivity of the name are taken into account.
	 * 
	 * @return List of child elements with the given name or an empty list.
	 */
	public ILibElementList findElementsByName(String namePattern, boolean caseSensitive);
	
	/**
	 * Search for a child element with the given name criteria. Return an
	 * list of child elements if they meet the name given criteria.
	 * 
	 * @param 	namePattern	Name to be search for in child elements. The name pattern has to br a {@link java.util.regex.Pattern}. 
	 * 
	 * @return List of child elements with the given name or an empty list.
	 */
	public ILibElementList findElementsByName(Pattern namePattern);
	
	/**
	 * Search for a child element with the given name criteria or id criteria. 
	 * Return an list of child elements if they meet the given criteria.
	 * 
	 * @param nameCriteria	Name to be search for in child elements
	 * @param idCriteria 	Id to be search for in child elements
	 * @param caseSensitive	If this is true the name or id matching ensures that the 
	 * 						case sensitivity of the name or id are taken into account.
	 * 
	 * @return List of child elements with the given name and/or id or an empty list.
	 */
	public ILibElementList findElementsByNameOrId(String nameCriteria, String idCriteria, boolean caseSensitive);
	
	/**
	 * Returns an element list, which is represented by an {@link ILibElementList} element.  The equality condition is based on case insensitive comparison.
	 * 
	 * @param elementPath	The relative or absolute path as string. 
	 * 						Absolute path start with the '/' character.
	 * @return ILibElementList | list of ILibElement
	 */
	public ILibElementList getElements(String elementPath);

	/**
	 * Returns an element list, which is represented by an {@link ILibElementList} element. 
	 * <p>
	 * The equality condition is based on the given caseSensitive flag. 
	 * 
	 * @param elementPath	The relative or absolute path as string. 
	 * 						Absolute path start with the '/' character.
	 * @param caseSensitive	If this is true the name matching ensures that the 
	 * 						case sensitivity of the paths are taken into account.
	 * 
	 * @return	ILibElementList of ILibElements 
	 */
	public ILibElementList getElements(String elementPath, boolean caseSensitive);
	
	/**
	 * The method returns the Id of {@link ILibElement}.
	 *
	 * @return id 	Identifier of the {@link ILibElement}, e.g. Variable id or module type name.
	 */
	public String getId();
	
	
	/**
	 * The method returns the name attribute of {@link ILibElement}.
	 *
	 * @return name 	Human readable name of the {@link ILibElement}, 
	 */
	public String getName();


	/**
	 * Return the parent of the ILibElement. The parent is either an 
	 * {@link LibElement} or an {@link LibReference}.
	 * @return	Parent as ILibElement
	 */
	public ILibElement getParent();

	/**
	 * 
	 * @return Returns  a string value, which indicates the path to element.
	 * Example:  "/library/reference/datatype_1"
	 */
	public String getPath();
	
	
	/**
	 * @return	The containing model element.
	 */
	public com.dravera.pas.platform.library.model.ILibElement getModelElement();

	
}
