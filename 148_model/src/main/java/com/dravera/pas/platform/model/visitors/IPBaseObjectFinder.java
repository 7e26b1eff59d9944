package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.function.Consumer;

/**
 * A visitor that looks for one object of a model tree, handed to
 * {@link PBaseObject#accept(Consumer)}.
 *
 * @param <T> the type of the object looked for
 */
public interface IPBaseObjectFinder<T> extends Consumer<PBaseObject> {

	/**
	 * The object found, or null.
	 */
	T getResult();
}
