/*
 * Builds the configurations a set node can hold: two that carry only a config type, and ones for a
 * digital output, an analog output by current or by voltage, a float register and an expression.
 * Every output argument is first wrapped in its own selection object, and the config receives that
 * wrapper. Analog values pass through one of two validators made in the constructor, each together
 * with the caller's error handler. The provider is queried only in the constructor.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputCurrentSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputVoltageSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfigFactory;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.urcap.domain.value.ValidatedUnitValue;

import gui.program.NotNull;
import gui.program.validation.SetNodeValidationStrategyProvider;

/**
 * Implementation of the {@link SetNodeConfigFactory} interface. Analog values are checked against
 * the provider's limits; the other arguments go into the configs unchanged.
 */
public class SetNodeConfigFactoryImpl implements SetNodeConfigFactory {

    /**
     * Built once per factory and reused by every current config this factory makes.
     */
    private final ValidatedUnitValue<Current, Current.Unit> currentValidatedValue;
    private final ValidatedUnitValue<Voltage, Voltage.Unit> voltageValidatedValue;

    public SetNodeConfigFactoryImpl(SetNodeValidationStrategyProvider provider) {
        // Current is validated in milliamperes and voltage in volts, the units the node stores.
        currentValidatedValue = new ValidatedUnitValue<Current, Current.Unit>(provider.getCurrentValidatorEnglishInMA(), Current.Unit.mA);
        voltageValidatedValue = new ValidatedUnitValue<Voltage, Voltage.Unit>(provider.getVoltageValidatorEnglishInV(), Voltage.Unit.V);
    }

    @Override
    public SetNodeConfig createNoTypeConfig() {
        // Each call returns a new anonymous config, so two no-type configs are equal only if they
        // are the same object.
        return createConfigType(SetNodeConfig.ConfigType.NO_TYPE);
    }

    @Override
    public SetNodeConfig createNoActionConfig() {
        return createConfigType(SetNodeConfig.ConfigType.NO_ACTION);
    }

    @Override
    public DigitalOutputSetNodeConfig createDigitalOutputConfig(@NotNull IO output, boolean valueToSet) {
        // The boolean is stored as given; digital outputs get no validation here.
        return new DigitalOutputSetNodeConfigImpl(new DigitalOutputImpl(output), valueToSet);
    }

    @Override
    public AnalogOutputCurrentSetNodeConfig createAnalogOutputConfig(@NotNull AnalogIO output, @NotNull Current current, ErrorHandler<Current> errorHandler) {
        // Only the value returned by the validator goes into the config. The error handler is
        // passed on to it.
        Current validCurrent = currentValidatedValue.getValidValue(current, errorHandler);
        return new AnalogOutputCurrentSetNodeConfigImpl(new AnalogOutputImpl(output), validCurrent);
    }

    @Override
    public AnalogOutputVoltageSetNodeConfig createAnalogOutputConfig(@NotNull AnalogIO output, @NotNull Voltage voltage, ErrorHandler<Voltage> errorHandler) {
        // Same steps as the current overload, but with the volt validator. The static type of the
        // value, Current or Voltage, picks the overload.
        Voltage validVoltage = voltageValidatedValue.getValidValue(voltage, errorHandler);
        return new AnalogOutputVoltageSetNodeConfigImpl(new AnalogOutputImpl(output), validVoltage);
    }

    @Override
    public FloatRegisterOutputSetNodeConfig createFloatRegisterOutputConfig(@NotNull FloatRegister output, double valueToSet) {
        // Unlike the analog values, this double reaches the config unchecked.
        return new FloatRegisterSetNodeConfigImpl(new FloatRegisterOutputImpl(output), valueToSet);
    }

    @Override
    public ExpressionOutputSetNodeConfig createExpressionOutputConfig(@NotNull IO output, @NotNull Expression expression) {
        return new OutputExpressionSetNodeConfigImpl(new ExpressionOutputImpl(output), expression);
    }

    private static SetNodeConfig createConfigType(final SetNodeConfig.ConfigType configType) {
        // Captures the final configType parameter and overrides nothing but getConfigType.
        return new SetNodeConfig() {
            @Override
            public ConfigType getConfigType() {
                return configType;
            }
        };
    }
}
