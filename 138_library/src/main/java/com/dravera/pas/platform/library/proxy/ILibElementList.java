package com.dravera.pas.platform.library.proxy;

import java.util.List;

/**
 * An  <b>ILibElementList</b> is a list of ILibElement objects.
 * 
 *@see ILibElement
 */
public interface ILibElementList extends List<ILibElement> {

}
