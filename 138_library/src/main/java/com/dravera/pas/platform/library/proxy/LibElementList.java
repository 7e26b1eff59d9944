/*
 * Implements ILibElementList by forwarding each List method it defines to an ArrayList held in
 * _containedList, so order, duplicates, null entries and index errors follow ArrayList rules.
 * LibElement's converters fill a new instance of it for every search or child query, so callers
 * own the list they receive.
 */
package com.dravera.pas.platform.library.proxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 *This class represents a list of {@link ILibElement} objects, which can be used to store elements in this list.
 *
 */
public class LibElementList implements ILibElementList 
{
	/**
	 * A list structure, which contains the list elements.
	 */
	List<ILibElement> _containedList = new ArrayList<ILibElement>();

	
	@Override
	public boolean add(ILibElement e) {
		return _containedList.add(e);
	}

	@Override
	public void add(int index, ILibElement element) {
		_containedList.add(index, element);
		
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean addAll(@SuppressWarnings("rawtypes") Collection c) {
		
		return _containedList.addAll(c);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean addAll(int index, @SuppressWarnings("rawtypes") Collection c) {
		
		return _containedList.addAll(index, c);
	}

	@Override
	public void clear() {
		_containedList.clear();
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean contains(Object o) {
		
		return _containedList.contains(o);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean containsAll(@SuppressWarnings("rawtypes") Collection c) {
		
		return _containedList.containsAll(c);
	}

	@Override
	public ILibElement get(int index) {
		return (ILibElement) _containedList.get(index);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int indexOf(Object o) {
		
		return _containedList.indexOf(o);
	}

	@Override
	public boolean isEmpty() {
		return _containedList.isEmpty();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator iterator() {
		return _containedList.iterator();
	}

	@SuppressWarnings("unchecked")
	@Override
	public int lastIndexOf(Object o) {
		
		return _containedList.lastIndexOf(o);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ListIterator listIterator() {
		return _containedList.listIterator();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ListIterator listIterator(int index) {
		return _containedList.listIterator(index);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean remove(Object o) {
		return _containedList.remove(o);
	}

	@Override
	public ILibElement remove(int index) {
		return _containedList.remove(index);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean removeAll(@SuppressWarnings("rawtypes") Collection c) {
		return _containedList.removeAll(c);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean retainAll(@SuppressWarnings("rawtypes") Collection c) {
		
		return _containedList.retainAll(c);
	}

	@Override
	public ILibElement set(int index, ILibElement element) {
		return _containedList.set(index, element);
	}

	@Override
	public int size() {
		return _containedList.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List subList(int fromIndex, int toIndex) {
		// Returns ArrayList's view rather than a LibElementList, so changes made through it also
		// change this list.
		return  _containedList.subList(fromIndex, toIndex);
	}

	@Override
	public Object[] toArray() {
		return _containedList.toArray();
	}

	@Override
	public Object[] toArray(Object[] a) {
		// Follows ArrayList: fills a when it is large enough, otherwise allocates a new array of
		// a's runtime type.
		return _containedList.toArray(a);
	}


}
