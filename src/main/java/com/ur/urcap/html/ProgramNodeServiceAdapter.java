/*
 * Abstracts a URCap program node service for ProgramNodeFactory: its id, flags, title and class
 * for error reports, and creating a contribution for a data model.
 */
package com.ur.urcap.html;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;

public interface ProgramNodeServiceAdapter {
	
	public abstract String getId();
	
	public abstract boolean isDeprecated();
	
	public abstract boolean isChildrenAllowed();
	
	public abstract String getTitle();
	
	public abstract ProgramNodeContribution createNode(URCapAPI api, DataModel dataModel, boolean isCloningOrLoading);
	
	public abstract Class getURCapClass();

	public abstract boolean isUserInsertable();

}
