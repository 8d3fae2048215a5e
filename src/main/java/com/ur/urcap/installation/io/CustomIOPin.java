/*
 * A pin for user-defined I/O that exists only as a name and a direction: its pin number is fixed
 * at 0, it holds no value, and it produces script code that assigns a variable to a global named
 * after the pin. The default name goes through an @NameChange-annotated setter, and equality
 * ignores the custom name set through setName.
 */
package com.ur.urcap.installation.io;

import com.ur.lang.StringUtils;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.viewfacade.aspects.NameChange;
import com.ur.view.io.pin.AbstractPin;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.aspectj.lang.JoinPoint;

public class CustomIOPin<V> extends AbstractPin<V> implements NamedEntity {
	final private int pin = 0;
	private boolean isInput;
	private String defaultName = "";
	private boolean isNameEditable = true;

	public CustomIOPin(String defaultName, String customName, boolean isInput) {
		this(defaultName, isInput);
		setName(customName);
	}

	public CustomIOPin(String defaultName, boolean isInput) {
		this.isInput = isInput;

		setDefaultName(defaultName);
	}

	@NameChange
	private void setDefaultName(String defaultName) {
		this.defaultName = defaultName;
	}

	// Body of setDefaultName as run by the aspect closure
	static final void setDefaultName_aroundBody0(CustomIOPin customIOPin, String defaultName, JoinPoint point) {
		customIOPin.defaultName = defaultName;
	}

	@Override
	public int getPin() {
		return pin;
	}

	public String generateGetterScriptCode() {
		return "";
	}

	/**
	 * For a pin named myVar and variable x this gives global myVar = x.
	 */
	public String generateSetterScriptCode(String variableName) {
		return "global " + getName() + " = " + variableName;
	}

	@Override
	public V getValue() {
		// Always null, so CustomIOImpl.getValueStr returns an empty string for these pins.
		return null;
	}

	public boolean sameAs(NamedEntity n) {
		return this == n; // Reference equality
	}

	@Override
	public boolean isInput() {
		return isInput;
	}

	public void setIsNameEditable(boolean isNameEditable) {
		this.isNameEditable = isNameEditable;
	}

	public boolean isNameEditable() {
		return isNameEditable;
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	@Override
	public int hashCode() {
		// Hash and equality use direction, pin number and default name, so giving a pin a custom
		// name leaves both unchanged; sameAs uses identity instead.
		return new HashCodeBuilder().append(isInput).append(pin).append(defaultName).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof CustomIOPin)) {
			return false;
		} else {
			CustomIOPin<?> other = (CustomIOPin<?>) obj;

			return new EqualsBuilder().append(isInput, other.isInput).append(pin, other.pin)
					.append(defaultName, other.defaultName).isEquals();
		}
	}

	public String getShortName() {
		return StringUtils.getFirstXConstants(3, defaultName).toUpperCase();
	}

	@Override
	public String getDefaultName() {
		return defaultName;
	}
}
