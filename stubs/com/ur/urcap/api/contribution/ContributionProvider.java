// Stand-in for the plug-in API type com.ur.urcap.api.contribution.ContributionProvider: only the members this project uses.
package com.ur.urcap.api.contribution;

public interface ContributionProvider<T> {
	T get();
}
