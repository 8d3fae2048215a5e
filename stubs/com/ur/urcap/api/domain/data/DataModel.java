// Stand-in for the plug-in API type com.ur.urcap.api.domain.data.DataModel: only the members this project uses.
package com.ur.urcap.api.domain.data;

public interface DataModel {}
