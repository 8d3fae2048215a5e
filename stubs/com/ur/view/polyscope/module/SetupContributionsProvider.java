// Stand-in for the host program: com.ur.view.polyscope.module.SetupContributionsProvider, plain.
package com.ur.view.polyscope.module;

public class SetupContributionsProvider {}
