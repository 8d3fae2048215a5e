/*
 * Builds the three loop configuration kinds: always, counter and expression. Only the counter path
 * does real work. It validates the count through a ValidatedValue built from the provider's
 * English loop-count validator. It then asks the naming service for a name based on the localized
 * Loop command name, creates a global variable with that name, and packs the count and the
 * variable into the config. The always and expression paths wrap their inputs directly.
 */
package com.ur.urcap.domain.program.configurations.loopnode;

import com.ur.domain.services.NamingService;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.AlwaysLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.CounterLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.ExpressionLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfigFactory;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.domain.value.ValidatedValue;
import com.ur.urcap.domain.variable.VariableFactoryImpl;

import gui.program.NotNull;
import gui.program.ProgramVariable;
import gui.program.validation.LoopNodeValidationStrategyProvider;
import gui.tools.LanguagePack;

public class LoopNodeConfigFactoryImpl implements LoopNodeConfigFactory {

    /**
     * Built once in the constructor and shared by every createCounterConfig call.
     */
    private final ValidatedValue<Integer> countValidatedValue;
    private final NamingService namingService;
    private VariableFactoryImpl variableFactory;


    public LoopNodeConfigFactoryImpl(LoopNodeValidationStrategyProvider loopNodeValidationStrategyProvider, NamingService namingService, VariableFactoryImpl variableFactory) {
        this.countValidatedValue = new ValidatedValue<Integer>(loopNodeValidationStrategyProvider.getLoopCountValidatorEnglish());
        this.namingService = namingService;
        this.variableFactory = variableFactory;
    }

    @Override
    public AlwaysLoopNodeConfig createAlwaysConfig() {
        return new AlwaysLoopNodeConfigImpl();
    }

    @Override
    public CounterLoopNodeConfig createCounterConfig(int loopCount, ErrorHandler<Integer> errorHandler) {
        // The config receives this returned value, not the raw loopCount; how invalid input is
        // reported is left to ValidatedValue and the errorHandler. A null result would throw
        // NullPointerException when it is unboxed into the int constructor parameter.
        Integer validValue = countValidatedValue.getValidValue(loopCount, errorHandler);

        final String uniqueName = namingService.makeUniqueName(ProgramVariable.class, LanguagePack.getCommandNamesResource().Loop());
        final GlobalVariable unregisteredVariable = variableFactory.createGlobalVariableImpl(uniqueName);

        return new CounterLoopNodeConfigImpl(validValue, unregisteredVariable);
    }

    @Override
    public ExpressionLoopNodeConfig createExpressionConfig(@NotNull Expression expression, boolean evaluateContinously) {
        return new ExpressionLoopNodeConfigImpl(expression, evaluateContinously);
    }
}
