/*
 * Holds one piece of an expression in two forms, controller-safe and verbatim, with its
 * NamedEntity and an index.
 */
package com.ur.urcap.domain.expression;

import com.ur.polyscope.viewfacade.NamedEntity;

public class ExpressionPart {
	
	private final String controllerSafe;
	private final NamedEntity entity;
	private final String verbatim;
	/**
	 * The only mutable field; it stays 0 until setIndex is called.
	 */
	private int index;
	

	public ExpressionPart(String controllerSafe, NamedEntity entity, String verbatim) {
		this.controllerSafe = controllerSafe;
		this.entity = entity;
		this.verbatim = verbatim;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	public String getControllerSafe() {
		return controllerSafe;
	}
	
	public NamedEntity getNamedEntity() {
		return entity;
	}
	
	public String getVerbatim() {
		return verbatim;
	}
	
}
