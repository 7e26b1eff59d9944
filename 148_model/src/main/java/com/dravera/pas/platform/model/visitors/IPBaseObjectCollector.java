package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;
import java.util.function.Consumer;

/**
 * A visitor that collects objects of a model tree, handed to
 * {@link PBaseObject#accept(Consumer)}.
 *
 * @param <T> the type of the objects collected
 */
public interface IPBaseObjectCollector<T> extends Consumer<PBaseObject> {

	/**
	 * The objects collected so far.
	 */
	List<T> getResult();
}
