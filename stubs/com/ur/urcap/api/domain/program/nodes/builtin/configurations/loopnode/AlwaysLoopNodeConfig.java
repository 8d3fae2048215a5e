// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.AlwaysLoopNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode;

public interface AlwaysLoopNodeConfig extends LoopNodeConfig {
}
