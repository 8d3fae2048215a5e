// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfigFactory: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Voltage;

public interface SetNodeConfigFactory {

	SetNodeConfig createNoTypeConfig();

	SetNodeConfig createNoActionConfig();

	DigitalOutputSetNodeConfig createDigitalOutputConfig(IO output, boolean valueToSet);

	AnalogOutputCurrentSetNodeConfig createAnalogOutputConfig(AnalogIO output, Current current, ErrorHandler<Current> errorHandler);

	AnalogOutputVoltageSetNodeConfig createAnalogOutputConfig(AnalogIO output, Voltage voltage, ErrorHandler<Voltage> errorHandler);

	FloatRegisterOutputSetNodeConfig createFloatRegisterOutputConfig(FloatRegister output, double valueToSet);

	ExpressionOutputSetNodeConfig createExpressionOutputConfig(IO output, Expression expression);
}
