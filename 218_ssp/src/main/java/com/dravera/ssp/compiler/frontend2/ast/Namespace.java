/*
 * Holds symbols in insertion order, keyed by their lowercased, interned names so lookups ignore
 * case; the map is created on first use.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.common.tools.StringCache;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class Namespace implements Serializable {
	private static final long serialVersionUID = 6219252260682252431L;

	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	
	private LinkedHashMap<String, Symbol> symbols;

	
	public void add(Symbol s) {
		if (symbols == null) {
			symbols = new LinkedHashMap<String, Symbol>();
		}
		// Adding a name already present in any case replaces that symbol but keeps its original
		// place in the order.
		symbols.put(StringCache.intern(s.getName().toLowerCase()), s);
	}
	
	public Collection<Symbol> getSymbols() {
		if (symbols == null) {
			symbols = new LinkedHashMap<String, Symbol>();
		}
		return symbols.values();
	}
	
	/**
	 * Lowercases the key to match how add stores it; returns null when nothing was ever added.
	 */
	public Symbol find(String key) {
		if (symbols == null) {
			return null;
		}
		return symbols.get(key.toLowerCase());
	}
	
	public Set<String> getKeySet() {
		if (symbols == null) {
			symbols = new LinkedHashMap<String, Symbol>();
		}
		return symbols.keySet();
	}
	
	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		
		if (symbols != null) {
			Iterator<Symbol> it = symbols.values().iterator();
			for (; it.hasNext();) {
				Symbol s = it.next();
				ret.append(s.toString());
				if (it.hasNext() == true) {
					ret.append(", ");
				}
			}
		}
		return ret.toString();
	}
}
