// Stand-in for the plug-in API type com.ur.urcap.api.domain.validation.ErrorHandler: only the members this project uses.
package com.ur.urcap.api.domain.validation;

public interface ErrorHandler<T> {

	T onError(T illegalValue, T nearestLegalValue, String errorMessage);
}
