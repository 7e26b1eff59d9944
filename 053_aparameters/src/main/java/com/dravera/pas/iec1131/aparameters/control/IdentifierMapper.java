/*
 * Function from T to an optional string identifier, usable as a lambda.
 */
package com.dravera.pas.iec1131.aparameters.control;

import java.util.Optional;
import java.util.function.Function;

@FunctionalInterface
public interface IdentifierMapper<T> extends Function<T,Optional<String>> {

	@Override
	Optional<String> apply(T t);
}
