// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.expression.Expression: only the members this project uses.
package com.ur.urcap.api.domain.value.expression;

public interface Expression {
}
