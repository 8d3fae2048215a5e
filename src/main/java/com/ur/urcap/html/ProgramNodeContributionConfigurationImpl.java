/*
 * Records the settings a program node contribution asks for through the configuration setters and
 * exposes them through getters. Left untouched, a node takes no children, can be inserted by the
 * user and is not deprecated.
 */
package com.ur.urcap.html;

import com.ur.urcap.api.contribution.program.ContributionConfiguration;

public class ProgramNodeContributionConfigurationImpl implements ContributionConfiguration {

    private boolean childrenAllowed = false;
    private boolean userInsertable = true;
    private boolean deprecated = false;

    @Override
    public void setChildrenAllowed(boolean childrenAllowed) {
        this.childrenAllowed = childrenAllowed;
    }

    @Override
    public void setUserInsertable(boolean userInsertable) {
        this.userInsertable = userInsertable;
    }

    @Override
    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public boolean isChildrenAllowed() {
        return childrenAllowed;
    }

    public boolean isUserInsertable() {
        return userInsertable;
    }

    public boolean isDeprecated() {
        return deprecated;
    }
}
