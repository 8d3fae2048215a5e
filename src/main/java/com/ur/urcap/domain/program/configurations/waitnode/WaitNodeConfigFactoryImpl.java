/*
 * Builds the configurations a wait node can hold: two that carry only a config type, a timed wait,
 * and waits on a digital input, an analog input by current or by voltage, a float register or an
 * expression. Input arguments are wrapped in selection objects before they reach the configs,
 * while compare operators, booleans, doubles and expressions are passed on unchanged. Time,
 * current and voltage go through three validators made in the constructor, each together with the
 * caller's error handler, and the config stores only what the validator returns.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputCurrentWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputVoltageWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.ExpressionInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.TimeWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfigFactory;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.urcap.domain.value.ValidatedUnitValue;

import gui.program.NotNull;
import gui.program.validation.WaitNodeValidationStrategyProvider;

/**
 * Implementation of the {@link WaitNodeConfigFactory} interface. The time and the analog values
 * are checked against the provider's limits; the other arguments go into the configs unchanged.
 */
public class WaitNodeConfigFactoryImpl implements WaitNodeConfigFactory {

    /**
     * Each validator is created once and reused by every config of its kind that this factory
     * builds; the provider is not consulted after the constructor.
     */
    private final ValidatedUnitValue<Time, Time.Unit> timeValidatedValue;
    private final ValidatedUnitValue<Current, Current.Unit> currentValidatedValue;
    private final ValidatedUnitValue<Voltage, Voltage.Unit> voltageValidatedValue;

    public WaitNodeConfigFactoryImpl(WaitNodeValidationStrategyProvider provider) {
        // Time is validated in seconds, current in milliamperes and voltage in volts, the units
        // the node stores.
        timeValidatedValue = new ValidatedUnitValue<Time, Time.Unit>(provider.getTimeValidatorEnglishInS(), Time.Unit.S);
        currentValidatedValue = new ValidatedUnitValue<Current, Current.Unit>(provider.getCurrentValidatorEnglishInMA(), Current.Unit.mA);
        voltageValidatedValue = new ValidatedUnitValue<Voltage, Voltage.Unit>(provider.getVoltageValidatorEnglishInV(), Voltage.Unit.V);
    }

    @Override
    public WaitNodeConfig createNoTypeConfig() {
        // Each call returns a new anonymous config, which differs from the no-wait kind only in
        // its type.
        return createConfigType(WaitNodeConfig.ConfigType.NO_TYPE);
    }

    @Override
    public WaitNodeConfig createNoWaitConfig() {
        return createConfigType(WaitNodeConfig.ConfigType.NO_WAIT);
    }

    @Override
    public TimeWaitNodeConfig createTimeConfig(@NotNull Time time, ErrorHandler<Time> errorHandler) {
        // Only the value returned by the validator goes into the config. The error handler is
        // passed on to it.
        Time validTime = timeValidatedValue.getValidValue(time, errorHandler);
        // Time is the only value here without an input selection: the config holds just the
        // validated time.
        return new TimeWaitNodeConfigImpl(validTime);
    }

    @Override
    public DigitalInputWaitNodeConfig createDigitalInputConfig(@NotNull IO input, boolean valueToWaitFor) {
        // The boolean is the level waited for and is not validated.
        return new DigitalInputWaitNodeConfigImpl(new DigitalInputImpl(input), valueToWaitFor);
    }

    @Override
    public AnalogInputCurrentWaitNodeConfig createAnalogInputConfig(@NotNull AnalogIO input, @NotNull CompareOperator compareOperator,
                                                                    @NotNull Current current, ErrorHandler<Current> errorHandler) {
        // Validated in milliamperes. The compare operator is stored as given, with no check
        // against the value.
        Current validCurrent = currentValidatedValue.getValidValue(current, errorHandler);
        return new AnalogInputCurrentWaitNodeConfigImpl(new AnalogInputImpl(input), compareOperator, validCurrent);
    }

    @Override
    public AnalogInputVoltageWaitNodeConfig createAnalogInputConfig(@NotNull AnalogIO input, @NotNull CompareOperator compareOperator,
                                                                    @NotNull Voltage voltage, ErrorHandler<Voltage> errorHandler) {
        // Same steps as the current overload, but with the volt validator. The static type of the
        // value, Current or Voltage, picks the overload.
        Voltage validVoltage = voltageValidatedValue.getValidValue(voltage, errorHandler);
        return new AnalogInputVoltageWaitNodeConfigImpl(new AnalogInputImpl(input), compareOperator, validVoltage);
    }

    @Override
    public FloatRegisterInputWaitNodeConfig createFloatRegisterInputConfig(@NotNull FloatRegister input, @NotNull CompareOperator compareOperator,
                                                                           double valueToWaitFor) {
        // Unlike the analog values, this double is not validated.
        return new FloatRegisterInputWaitNodeConfigImpl(new FloatRegisterInputImpl(input), compareOperator, valueToWaitFor);
    }

    @Override
    public ExpressionInputWaitNodeConfig createExpressionConfig(@NotNull Expression expression) {
        // No input is wrapped here; the expression alone describes what is waited for.
        return new ExpressionWaitNodeConfigImpl(expression);
    }

    private static WaitNodeConfig createConfigType(final WaitNodeConfig.ConfigType configType) {
        // Captures the final configType and overrides only getConfigType, so equality is object
        // identity.
        return new WaitNodeConfig() {
            @Override
            public ConfigType getConfigType() {
                return configType;
            }
        };
    }
}
