/*
 * Manages functions held by a URCapFunctionService: it adds them after checking the function name
 * and argument names, removes them only on behalf of the URCap that owns them, and looks them up
 * or filters them, wrapping each URCapFunction in a FunctionImpl. It extends SecurityManager so
 * that the protected getClassContext is available. Element 1 of that array is the class that
 * called addFunction or removeFunction, and URCapProvider maps that class to its URCapInformation.
 * Invalid input is logged and thrown as a FunctionException.
 */
package com.ur.urcap.domain.function;

import com.ur.urcap.api.domain.function.Function;
import com.ur.urcap.api.domain.function.FunctionException;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.manager.URCapInfoImpl;
import com.ur.urcap.manager.URCapProvider;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.ReservedNames;
import com.ur.view.polyscope.urcap.URCapFunction;
import com.ur.view.polyscope.urcap.URCapFunctionService;
import com.ur.view.polyscope.urcap.URCapInformation;
import com.ur.view.polyscope.urcap.impl.URCapFunctionImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class FunctionModelImpl extends SecurityManager implements FunctionModel {

	/**
	 * The patterns below allow a letter followed by up to 24 more letters, digits or underscores,
	 * so a function name has at most 25 characters and an argument name at most 15.
	 */
	private static final int MAX_FUNCTION_NAME_LENGTH = 25;
	private static final int MAX_ARGUMENT_NAME_LENGTH = 15;

	private final URCapProvider provider;
	private final URCapFunctionService functionService;

	/**
	 * For example "myFunc_2" matches, while "2func" and "_f" fail because the first character must
	 * be a letter.
	 */
	private final Pattern legalName = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0," + (MAX_FUNCTION_NAME_LENGTH - 1) + "}");
	private final Pattern legalArgumentName = Pattern
			.compile("[a-zA-Z][a-zA-Z0-9_]{0," + (MAX_ARGUMENT_NAME_LENGTH - 1) + "}");

	@Inject
	public FunctionModelImpl(URCapProvider provider, URCapFunctionService functionService) {
		this.provider = provider;
		this.functionService = functionService;
	}

	/**
	 * Returns the new Function, or null when that name is already registered. All validation
	 * happens before the caller is looked up.
	 */
	public Function addFunction(String name, String... argumentNames) throws FunctionException {
		verifyName(name);
		verifyArguments(argumentNames);
		// The caller's class identifies the URCap that owns the function
		final URCapInformation urCapInformation = getURCapInformation(getClassContext()[1]);
		// A fixed-size list backed by the argument array.
		List<String> arguments = Arrays.asList(argumentNames);

		// Registration happens only when no function of that name exists.
		if (functionService.getFunctionByName(name) == null) {
			URCapFunction urCapFunction = new URCapFunctionImpl(name, arguments, urCapInformation);
			functionService.registerFunction(urCapFunction);
			return new FunctionImpl(urCapFunction);
		}

		return null;

	}

	private void verifyName(String name) throws FunctionException {
		if (name == null || !legalName.matcher(name).matches()) {
			throwFunctionException(String.format("Function name %s is illegal", name));
		}
		// A name that passes the pattern is still rejected when it is a keyword.
		if (Arrays.asList(ReservedNames.getAllKeywords()).contains(name)) {
			throwFunctionException(String.format("Function name %s is a reserved name", name));
		}
	}

	private void verifyArguments(String[] argumentNames) throws FunctionException {
		if (argumentNames == null) {
			throwFunctionException("Argument null is an illegal name");
			return;
		}
		// Up to five arguments are allowed, and an empty array passes.
		if (argumentNames.length > 5) {
			throwFunctionException("More than 5 arguments specified");
		}
		for (String argumentName : argumentNames) {
			// The first bad name ends the loop; a null element is reported as "Argument null has
			// an illegal name".
			if (argumentName == null || !legalArgumentName.matcher(argumentName).matches()) {
				throwFunctionException(String.format("Argument %s has an illegal name", argumentName));
			}
		}
	}

	/**
	 * Every validation failure is logged before the exception reaches the caller.
	 */
	private void throwFunctionException(String message) throws FunctionException {
		Log.error(message);
		throw new FunctionException(message);
	}

	public boolean removeFunction(Function function) {
		// The caller is resolved before the null check, so the provider is consulted even when
		// function is null.
		final URCapInformation callerURCapInformation = getURCapInformation(getClassContext()[1]);

		if (function != null) {
			// Requires getProvidingURCapInfo to return a URCapInfoImpl, as FunctionImpl does.
			URCapInformation functionURCapInformation = ((URCapInfoImpl) function.getProvidingURCapInfo())
					.getURCapInformation();
			// Only the owning URCap may remove the function; any other caller gets false, while
			// the owner gets the service's own result.
			if (callerURCapInformation.equals(functionURCapInformation)) {
				return functionService.removeFunctionByName(function.getName());
			}
		}

		return false;
	}

	public Function getFunction(String name) {
		URCapFunction urCapFunction = functionService.getFunctionByName(name);
		// Returns null when no function has that name.
		return (urCapFunction != null) ? new FunctionImpl(urCapFunction) : null;
	}

	public Collection<Function> getFunctions(Filter<Function> filter) {
		Collection<Function> result = new ArrayList<>();
		Collection<URCapFunction> urCapFunctions = functionService.getFunctions();
		// A null filter gives an empty collection, not every function.
		if (filter != null) {
			for (URCapFunction urCapFunction : urCapFunctions) {
				Function function = new FunctionImpl(urCapFunction);
				// Each function is wrapped before the filter sees it, so the filter works on the
				// Function API.
				if (filter.accept(function)) {
					result.add(function);
				}
			}
		}
		return result;
	}

	private URCapInformation getURCapInformation(Class caller) {
		return provider.getURCapInformation(caller);
	}

}
