// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfigFactory: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.value.simple.Voltage;

public interface WaitNodeConfigFactory {

	WaitNodeConfig createNoTypeConfig();

	WaitNodeConfig createNoWaitConfig();

	TimeWaitNodeConfig createTimeConfig(Time time, ErrorHandler<Time> errorHandler);

	DigitalInputWaitNodeConfig createDigitalInputConfig(IO input, boolean valueToWaitFor);

	AnalogInputCurrentWaitNodeConfig createAnalogInputConfig(AnalogIO input, CompareOperator compareOperator, Current current,
			ErrorHandler<Current> errorHandler);

	AnalogInputVoltageWaitNodeConfig createAnalogInputConfig(AnalogIO input, CompareOperator compareOperator, Voltage voltage,
			ErrorHandler<Voltage> errorHandler);

	FloatRegisterInputWaitNodeConfig createFloatRegisterInputConfig(FloatRegister input, CompareOperator compareOperator,
			double valueToWaitFor);

	ExpressionInputWaitNodeConfig createExpressionConfig(Expression expression);
}
