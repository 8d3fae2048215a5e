/*
 * Exposes a built-in Set program node through the URCap API by translating between SetNodeConfig
 * objects and the underlying SetNode GUI node. Reading goes through getActualConfig, which
 * inspects the node's type, pins and pin references and builds a digital, analog current or
 * voltage, float register, expression or constant config; writing goes through applyConfig, which
 * pushes a config back onto the node. setConfig and doSetConfig each pass through
 * ProgramUndoRedoAspect via closures, and the final body validates analog domains, stores the
 * config and applies it if a real node exists. The stored config also carries over to the real
 * node when createRealNode runs.
 */
package com.ur.urcap.domain.program;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.io.ModbusIO;
import com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputCurrentSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputVoltageSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfigFactory;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.urcap.domain.program.configurations.setnode.AnalogOutputCurrentSetNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.setnode.AnalogOutputImpl;
import com.ur.urcap.domain.program.configurations.setnode.AnalogOutputVoltageSetNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.setnode.DigitalOutputImpl;
import com.ur.urcap.domain.program.configurations.setnode.DigitalOutputSetNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.setnode.ExpressionOutputImpl;
import com.ur.urcap.domain.program.configurations.setnode.FloatRegisterOutputImpl;
import com.ur.urcap.domain.program.configurations.setnode.FloatRegisterSetNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.setnode.OutputExpressionSetNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.setnode.SetNodeConfigFactoryImpl;
import com.ur.urcap.domain.program.configurations.setnode.UnresolvedDigitalOutputImpl;
import com.ur.urcap.domain.program.configurations.setnode.UnresolvedOutputExpressionImpl;
import com.ur.urcap.installation.io.AnalogIOImpl;
import com.ur.urcap.installation.io.BooleanRegisterImpl;
import com.ur.urcap.installation.io.FloatRegisterImpl;
import com.ur.urcap.installation.io.IOImpl;
import com.ur.urcap.installation.io.IntegerRegisterImpl;
import com.ur.view.io.Register;
import com.ur.view.io.pin.AbstractRegister;
import com.ur.view.io.pin.GeneralPurposeBooleanRegister;
import com.ur.view.io.pin.GeneralPurposeFloatRegister;
import com.ur.view.io.pin.GeneralPurposeIntRegister;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.IgnoreProgramChanges;
import gui.program.SetNode;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.services.PinReference;
import gui.program.validation.SetNodeValidationStrategyProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetNodeImpl extends ProgramNodeImpl<SetNode> implements com.ur.urcap.api.domain.program.nodes.builtin.SetNode {
	
	/**
	 * Shared configs for node types that carry no further data; getActualConfig hands back these
	 * same instances rather than building new ones.
	 */
	private static final SetNodeConfig NO_TYPE_CONFIG = createConfigType(SetNodeConfig.ConfigType.NO_TYPE);
	private static final SetNodeConfig NO_ACTION_CONFIG = createConfigType(SetNodeConfig.ConfigType.NO_ACTION);
	private static final SetNodeConfig INCREMENT_VARIABLE_CONFIG = createConfigType(SetNodeConfig.ConfigType.INCREMENT_VARIABLE);
	
	/**
	 * Fallback selections used when a node has no pin reference; NO_ANALOG_OUTPUT is also used
	 * when an analog pin matches no output IO.
	 */
	private static final ExpressionOutputSelection NO_OUTPUT_SELECTION = createOutputSelection(ExpressionOutputSelection.SelectionType.NO_OUTPUT);
	private static final DigitalOutputSelection NO_DIGITAL_OUTPUT = createDigitalOutputSelection(DigitalOutputSelection.SelectionType.NO_DIGITAL_OUTPUT);
	private static final AnalogOutputSelection NO_ANALOG_OUTPUT = new AnalogOutputSelection() {
		@Override
		public AnalogOutputSelection.SelectionType getType() {
			return SelectionType.NO_ANALOG_OUTPUT;
		}
	};
		
	/**
	 * Digital value codes stored on the node: a stored value reads as true whenever it differs
	 * from OUTPUT_ACTION_LOWFALSE, so 1 and any other non-zero value read back as true, while
	 * writing stores only 0 or 1.
	 */
	private static final int OUTPUT_ACTION_LOWFALSE = 0;
	private static final int OUTPUT_ACTION_HIGHTRUE = 1;
	/**
	 * Analog domain code meaning current; any other domain value is read as voltage, provided the
	 * pin also resolves to an IO.
	 */
	private static final int ELECTRIC_CURRENT_DOMAIN = 0;

	private SetNodeConfigFactory configFactory;
	private final SimpleValueFactory valueFactory;
	private final IOModel ioModel;
	/**
	 * Config read from the default node at construction, returned by getConfig while no real node
	 * exists and nothing has been set.
	 */
	private final SetNodeConfig defaultConfig;
	/**
	 * Last config set or read; null until setConfig stores one or getConfig fills it in, and
	 * rebuilt from the real node on every getConfig once that node exists.
	 */
	private SetNodeConfig config = null;
	
	
	/**
	 * getActualConfig uses valueFactory and ioModel, so both must be assigned before defaultConfig
	 * is computed on the last line.
	 */
	public SetNodeImpl(SetNode defaultSetNode, SetNodeValidationStrategyProvider validation, SimpleValueFactory valueFactory, IOModel ioModel) {
		configFactory = new SetNodeConfigFactoryImpl(validation);
		this.valueFactory = valueFactory;
		this.ioModel = ioModel;
		this.defaultConfig = getActualConfig(defaultSetNode);
	}
		
	/**
	 * Creates and registers the real node, then replays any config set earlier so settings made
	 * before the real node existed are not lost; with no config stored, the real node keeps
	 * whatever state the factory gave it.
	 */
	@Override
	public SetNode createRealNode(RealNodeFactory realNodeFactory) {
		setRealProgramNode(realNodeFactory.create(this));
		SetNode realProgramNode = getRealProgramNode();
		if (config != null) {
			applyConfig(config, realProgramNode);
		}
		return realProgramNode;
	}
	
	/**
	 * Selection whose only behaviour is reporting the given type; used for the shared no-output
	 * constant.
	 */
	private static ExpressionOutputSelection createOutputSelection(final ExpressionOutputSelection.SelectionType selectionType) {
		return new ExpressionOutputSelection() {
			@Override
			public SelectionType getType() {
				return selectionType;
			}
		};
	}
	
	private static DigitalOutputSelection createDigitalOutputSelection(final DigitalOutputSelection.SelectionType selectionType) {
		return new DigitalOutputSelection() {
			@Override
			public SelectionType getType() {
				return selectionType;
			}
		};
	}

	/**
	 * Builds a config that carries only its type, for types such as NO_ACTION that need no further
	 * fields.
	 */
	private static SetNodeConfig createConfigType(final SetNodeConfig.ConfigType configType) {
		return new SetNodeConfig() {
			@Override
			public ConfigType getConfigType() {
				return configType;
			}
		};
	}
	
	@Override
	void doVisit(int index, int depth, ProgramNodeVisitor nodeVisitor) {
		nodeVisitor.visit(this, index, depth);
	}

	@Override
	public SetNodeConfigFactory getConfigFactory() {
		return configFactory;
	}

	/**
	 * Public entry: wraps the call in a join point and SetConfigClosure so ProgramUndoRedoAspect
	 * controls execution; when run, the closure calls setConfigAroundBody0, which enters
	 * doSetConfig. Holding this node's monitor for the whole call keeps getConfig from reading
	 * config midway. The result is whatever the aspect returns, cast to the API SetNode; the real
	 * body returns this node.
	 */
	@ThrowIfNonCompoundProgramChanges
	@Override
	public synchronized com.ur.urcap.api.domain.program.nodes.builtin.SetNode setConfig(SetNodeConfig setNodeConfig) throws InvalidDomainException {
		// Runs the body through the undo/redo aspect
		JoinPoint joinPoint = Factory.makeJP(setConfigJoinPoint, this, this, setNodeConfig);
		ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
		Object[] closureState = new Object[] { this, setNodeConfig, joinPoint };
		return (com.ur.urcap.api.domain.program.nodes.builtin.SetNode) aspect.aroundAnnotatedMethod(
				new SetConfigClosure(closureState).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Second aspect layer with its own annotations; its closure runs doSetConfigAroundBody2, where
	 * validation, storing and applying happen.
	 */
	@IgnoreProgramChanges(NonUIThreadOnly = true)
	@CompoundProgramChange
	private com.ur.urcap.api.domain.program.nodes.builtin.SetNode doSetConfig(SetNodeConfig setNodeConfig) throws InvalidDomainException {
		// Runs the body through the undo/redo aspect
		JoinPoint joinPoint = Factory.makeJP(doSetConfigJoinPoint, this, this, setNodeConfig);
		ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
		Object[] closureState = new Object[] { this, setNodeConfig, joinPoint };
		return (com.ur.urcap.api.domain.program.nodes.builtin.SetNode) aspect.aroundAnnotatedMethod(
				new DoSetConfigClosure(closureState).linkClosureAndJoinPoint(69648));
	}

	/**
	 * Once a real node exists the config is rebuilt from it on each call, so changes made directly
	 * on the node show up; before that it returns the config last set, or defaultConfig if none
	 * was. Example: before createRealNode and with no setConfig call, this returns defaultConfig
	 * and caches it in config.
	 */
	@Override
	public synchronized SetNodeConfig getConfig() {
		SetNode realProgramNode = getRealProgramNode();
		if (realProgramNode != null) {
			config = getActualConfig(realProgramNode);
		} else if (config == null) {
			config = defaultConfig;
		}
		return config;
	}

	/**
	 * Rejects an analog config whose chosen output is in the other domain, e.g. a current config
	 * on an output whose isVoltage is true. Configs with no output selected, and all non-analog
	 * types, pass unchecked. It runs before config is stored, so a rejected config leaves the
	 * previous one in place.
	 */
	private void verifyAnalogDomain(SetNodeConfig configParam) throws InvalidDomainException {
		if (isAnalogOutputCurrentAndHasOutput(configParam)) {
			AnalogIO output = ((AnalogOutput) ((AnalogOutputCurrentSetNodeConfig) configParam).getOutputSelection()).getOutput();
			if (output.isVoltage()) {
				throw new InvalidDomainException("Analog output is configured to voltage. Trying to set a current.");
			}
		}
		if (isAnalogOutputVoltageAndHasOutput(configParam)) {
			AnalogIO output = ((AnalogOutput)((AnalogOutputVoltageSetNodeConfig) configParam).getOutputSelection()).getOutput();
			if (output.isCurrent()) {
				throw new InvalidDomainException("Analog output is configured to electric current. Trying to set voltage.");
			}
		}
	}

	/**
	 * True only for an ANALOG_OUTPUT_CURRENT config whose selection is an actual output, which is
	 * what makes the casts in verifyAnalogDomain valid.
	 */
	private boolean isAnalogOutputCurrentAndHasOutput(SetNodeConfig config) {
		if (config.getConfigType().equals(SetNodeConfig.ConfigType.ANALOG_OUTPUT_CURRENT)) {
			if (((AnalogOutputCurrentSetNodeConfig)config).getOutputSelection().getType() == AnalogOutputSelection.SelectionType.ANALOG_OUTPUT) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Voltage counterpart of the check above, guarding the voltage cast in the same way.
	 */
	private boolean isAnalogOutputVoltageAndHasOutput(SetNodeConfig config) {
		if (config.getConfigType().equals(SetNodeConfig.ConfigType.ANALOG_OUTPUT_VOLTAGE)) {
			if (((AnalogOutputVoltageSetNodeConfig)config).getOutputSelection().getType() == AnalogOutputSelection.SelectionType.ANALOG_OUTPUT) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps the node's type onto an API config. Types with no data map to the shared constants and
	 * unknown types fall back to NO_TYPE_CONFIG. There is no float register case here: a float
	 * register comes back through ANALOG_OUTPUT_ACTION when the analog pin is a register.
	 */
	private SetNodeConfig getActualConfig(SetNode setNode) {
		switch (setNode.getType()) {
			case UNDEFINED:
				return NO_TYPE_CONFIG;
			case NO_ACTION:
				return NO_ACTION_CONFIG;
			case DIGITAL_OUTPUT_ACTION:
				return buildDigitalOutputConfig(setNode);
			case ANALOG_OUTPUT_ACTION:
				return buildAnalogOutputConfig(setNode);
			case EXPRESSION_OUTPUT_ACTION:
				return buildExpressionOutputConfig(setNode);
			case INCREMENT_VARIABLE:
				return INCREMENT_VARIABLE_CONFIG;
			default:
				return NO_TYPE_CONFIG;
		}
	}
	
	
	/**
	 * Register pins are wrapped according to their register kind, and a register of any other kind
	 * leaves io null. Any other pin, including null, is looked up among output IOs. Whether io and
	 * the pin reference become a resolved or unresolved selection is left to
	 * createOutputSelection.
	 */
	private SetNodeConfig buildExpressionOutputConfig(SetNode setNode){
		Pin<?> expressionOutput = setNode.getDigitalExpressionOutput();
		IO io = null;
		if(expressionOutput != null && expressionOutput instanceof AbstractRegister) {
			if(expressionOutput instanceof GeneralPurposeBooleanRegister) {
				io = new BooleanRegisterImpl((Register) expressionOutput);
			}else if(expressionOutput instanceof GeneralPurposeFloatRegister) {
				io = new FloatRegisterImpl((Register) expressionOutput);
			}else if(expressionOutput instanceof GeneralPurposeIntRegister) { 
				io = new IntegerRegisterImpl((Register) expressionOutput);
			} 
		}else {
			io = getIO(expressionOutput);
		}
		PinReference pinReference = setNode.getDigitalExpressionPinReference();
		ExpressionOutputSelection outputSelection = createOutputSelection(pinReference, io);
		return new OutputExpressionSetNodeConfigImpl(outputSelection, new ExpressionImpl(setNode.getExpression()));
	}
	
	/**
	 * A pin reference plus a resolved IO gives a resolved output, a pin reference alone gives an
	 * unresolved one that keeps the reference, and no reference gives NO_OUTPUT_SELECTION even if
	 * io was found.
	 */
	private ExpressionOutputSelection createOutputSelection(PinReference pinReference, IO io) {
		if (pinReference != null && io != null) {
			return new ExpressionOutputImpl(io);
		}
		if(pinReference != null) {
			return new UnresolvedOutputExpressionImpl(pinReference);
		}
		return NO_OUTPUT_SELECTION;
	}
		
	/**
	 * Any register pin is treated as a boolean register. Otherwise the pin is looked up among
	 * outputs, and a Modbus IO that is not digital is discarded, so the selection becomes
	 * unresolved or empty as createDigitalOutputSelection decides.
	 */
	private SetNodeConfig buildDigitalOutputConfig(SetNode setNode) {
		
		Pin<?> digitalOutput = setNode.getDigitalOutput();
		
		IO io;
		
		if(digitalOutput != null && digitalOutput instanceof AbstractRegister) {
			io = new BooleanRegisterImpl((Register) digitalOutput);
		}else{
			io = getIO(digitalOutput);
			if(io instanceof ModbusIO && !io.getType().equals(IO.IOType.DIGITAL)) {
				io = null;
			}
		}
		
		PinReference pinReference = setNode.getDigitalPinReference();
		DigitalOutputSelection outputSelection = createDigitalOutputSelection(pinReference, io);
		// Example: a stored digital value of 0 gives false, 1 gives true.
		return new DigitalOutputSetNodeConfigImpl(outputSelection, setNode.getDigitalValue() != OUTPUT_ACTION_LOWFALSE);
	}
		
	/**
	 * Same rules as the expression variant: reference with io is resolved, reference alone is
	 * unresolved, no reference gives NO_DIGITAL_OUTPUT.
	 */
	private DigitalOutputSelection createDigitalOutputSelection(PinReference pinReference, IO io) {
		if (pinReference != null && io != null) {
			return new DigitalOutputImpl(io);
		}
		if(pinReference != null) {
			return new UnresolvedDigitalOutputImpl(pinReference);
		}
		return NO_DIGITAL_OUTPUT;
	}
		
	/**
	 * A register pin yields a float register config holding the raw analog value. Otherwise the
	 * voltage branch needs both a non-current domain and a matching IO; every other case falls to
	 * the current branch, which reads the value in mA. Example: domain 1 with a pin that matches
	 * no output gives a current config with NO_ANALOG_OUTPUT, not a voltage config.
	 */
	private SetNodeConfig buildAnalogOutputConfig(SetNode setNode) {
		
		Pin<?> analogPin = setNode.getAnalogOutput();
		
		
		if(analogPin != null && analogPin instanceof AbstractRegister) {
			Register register = (Register) analogPin;
			FloatRegisterImpl floatRegister = new FloatRegisterImpl(register);
			return new FloatRegisterSetNodeConfigImpl(new FloatRegisterOutputImpl(floatRegister), setNode.getAnalogValue());
		}
		AnalogIO io = (AnalogIO)getIO(analogPin);
		//the default for an analog output is the electric current domain. If the analog pin has not been configured before,
		//this domain is set.
		if(!isElectricCurrentDomain(setNode) && io != null){
			return new AnalogOutputVoltageSetNodeConfigImpl(new AnalogOutputImpl(io), valueFactory.createVoltage(setNode.getAnalogValue(),
					Voltage.Unit.V));
		}
					
		return new AnalogOutputCurrentSetNodeConfigImpl(createAnalogOutputSelection(io), valueFactory.createCurrent(setNode.getAnalogValue(),
				Current.Unit.mA));
			
	}
	
	private AnalogOutputSelection createAnalogOutputSelection(AnalogIO io) {		
		return (io != null) ? new AnalogOutputImpl(io) : NO_ANALOG_OUTPUT;
	}
		
	/**
	 * Linear scan of the output-filtered IOs, comparing each IOImpl's pin with equals; returns the
	 * first match, or null when none matches. Each IO in the model is cast to IOImpl.
	 */
	private IO getIO(Pin<?> pin) {
		for (IO output : ioModel.getIOs(IOFilterFactory.outputFilter())) {
			if (((IOImpl) output).getIOPin().equals(pin)) {
				return output;
			}
		}
		return null;
	}
	
	private boolean isElectricCurrentDomain(SetNode setNode) {
		return setNode.getAnalogOutputDomain() == ELECTRIC_CURRENT_DOMAIN;
	}

	/**
	 * Dispatches on config type to a per-type writer. A null config does nothing, which
	 * doSetConfigAroundBody2 relies on when no config has ever been stored; a type not listed
	 * throws IllegalArgumentException.
	 */
	private void applyConfig(SetNodeConfig setNodeConfig, SetNode realProgramNode) {
		if (setNodeConfig == null)
			return;
		switch (setNodeConfig.getConfigType()) {
			case NO_TYPE:
				realProgramNode.setType(SetNode.Type.UNDEFINED);
				break;
			case NO_ACTION:
				realProgramNode.setType(SetNode.Type.NO_ACTION);
				break;
			case DIGITAL_OUTPUT:
				applyDigitalOutputConfig((DigitalOutputSetNodeConfig) setNodeConfig, realProgramNode);
				break;
			case ANALOG_OUTPUT_CURRENT:
				applyAnalogOutputCurrentConfig((AnalogOutputCurrentSetNodeConfig) setNodeConfig, realProgramNode);
				break;
			case ANALOG_OUTPUT_VOLTAGE:
				applyAnalogOutputVoltageConfig((AnalogOutputVoltageSetNodeConfig) setNodeConfig, realProgramNode);
				break;
			case FLOAT_REGISTER_OUTPUT:
				applyFloatRegisterConfig((FloatRegisterOutputSetNodeConfig) setNodeConfig, realProgramNode);
				break;
			case EXPRESSION_OUTPUT:
				applyOutputExpressionConfig((ExpressionOutputSetNodeConfig) setNodeConfig, realProgramNode);
				break;
			case INCREMENT_VARIABLE:
				// There is no need to apply any configuration settings in this case
				break;
			default:
				throw new IllegalArgumentException(
						"Unsupported configuration type: " + setNodeConfig.getConfigType());
		}
	}

	/**
	 * The value is written as 1 for true and 0 for false before the output is set, the reverse of
	 * the mapping buildDigitalOutputConfig reads.
	 */
	private void applyDigitalOutputConfig(DigitalOutputSetNodeConfig setNodeConfig, SetNode realProgramNode) {
		realProgramNode.setDigitalValueAndType(setNodeConfig.getValueToSet() ? OUTPUT_ACTION_HIGHTRUE
				: OUTPUT_ACTION_LOWFALSE);

		setDigitalOutputOnNode(setNodeConfig.getOutputSelection(), realProgramNode);

	}

	/**
	 * Resolved output writes the IO's pin. Unresolved writes only the pin reference, and only when
	 * the selection is an UnresolvedDigitalOutputImpl, since that class is where the reference is
	 * read from. Anything else, such as NO_DIGITAL_OUTPUT, sets the pin to null.
	 */
	private void setDigitalOutputOnNode(DigitalOutputSelection outputSelection, SetNode realProgramNode) {
		if(outputSelection.getType() == DigitalOutputSelection.SelectionType.DIGITAL_OUTPUT){
			Pin<?> digitalPin = ((IOImpl)((DigitalOutput) outputSelection).getOutput()).getIOPin();
			realProgramNode.setDigitalOutput(digitalPin);
		}else if(outputSelection.getType() == DigitalOutputSelection.SelectionType.UNRESOLVED_DIGITAL_OUTPUT){
			if(outputSelection instanceof UnresolvedDigitalOutputImpl){
				PinReference pinReference = ((UnresolvedDigitalOutputImpl) outputSelection).getPinReference();
				realProgramNode.setDigitalPinReference(pinReference);
			}
		}else{
			realProgramNode.setDigitalOutput(null);
		}
		
	}

	/**
	 * The pin is null when no output is selected; the value is written in mA, the same unit used
	 * when a current config is read back.
	 */
	private void applyAnalogOutputCurrentConfig(AnalogOutputCurrentSetNodeConfig setNodeConfig, SetNode realProgramNode) {
			Pin<?> analogPin = getAnalogOutputPin(setNodeConfig.getOutputSelection());
			realProgramNode.setAnalogOutput(analogPin);

			realProgramNode.setAnalogValueAndType(setNodeConfig.getCurrent().getAs(Current.Unit.mA));
	}
	
	/**
	 * Voltage variant: the value is written in V, matching how buildAnalogOutputConfig reads a
	 * voltage config.
	 */
	private void applyAnalogOutputVoltageConfig(AnalogOutputVoltageSetNodeConfig setNodeConfig, SetNode realProgramNode) {
		Pin<?> analogPin = getAnalogOutputPin(setNodeConfig.getOutputSelection());
		realProgramNode.setAnalogOutput(analogPin);
		
		realProgramNode.setAnalogValueAndType(setNodeConfig.getVoltage().getAs(Voltage.Unit.V));
	}

	/**
	 * Returns the pin of a selected analog output, otherwise null so the node's analog output is
	 * cleared.
	 */
	private Pin<?> getAnalogOutputPin(AnalogOutputSelection analogOutputSelection) {
		if(analogOutputSelection.getType() == AnalogOutputSelection.SelectionType.ANALOG_OUTPUT){
			return ((AnalogIOImpl)((AnalogOutput)analogOutputSelection).getOutput()).getIOPin();
		}
		return null;
	}
	
	/**
	 * Writes a float register as an analog output action with a register pin, the shape
	 * buildAnalogOutputConfig reads back as a float register config. The type is set first, before
	 * the pin and value are written.
	 */
	private void applyFloatRegisterConfig(FloatRegisterOutputSetNodeConfig setNodeConfig, SetNode realProgramNode) {
		Pin<?> floatRegisterPin = getFloatRegisterPin(setNodeConfig.getOutputSelection());
		realProgramNode.setTypeAndResetOthers(SetNode.Type.ANALOG_OUTPUT_ACTION);
		realProgramNode.setAnalogOutput(floatRegisterPin);
		realProgramNode.setAnalogValue(setNodeConfig.getValueToSet());
	}
	
	/**
	 * Null when no register is selected, which clears the node's analog output.
	 */
	private Pin<?> getFloatRegisterPin(FloatRegisterOutputSelection floatRegisterSelection) {
		if(floatRegisterSelection.getType() == FloatRegisterOutputSelection.SelectionType.FLOAT_REGISTER_OUTPUT){
			return  ((IOImpl)((FloatRegisterOutput)floatRegisterSelection).getOutput()).getIOPin();
		}
		return null;
	}
	
	/**
	 * The expression's branch node is written first, then the output; the cast expects the
	 * expression to be an ExpressionImpl.
	 */
	private void applyOutputExpressionConfig(ExpressionOutputSetNodeConfig setNodeConfig, SetNode realProgramNode) {
		realProgramNode.setExpressionAndType(((ExpressionImpl)setNodeConfig.getExpression()).getExpressionBranchNode());
		setExpressionOutputOnNode(setNodeConfig.getOutputSelection(), realProgramNode);
	}

	/**
	 * Mirrors setDigitalOutputOnNode: an unresolved selection of another class leaves the output
	 * unchanged, and no output clears it.
	 */
	private void setExpressionOutputOnNode(ExpressionOutputSelection outputSelection, SetNode realProgramNode) {
		if(outputSelection.getType() == ExpressionOutputSelection.SelectionType.OUTPUT){
			Pin<?> pin = ((IOImpl)((ExpressionOutput)outputSelection).getOutput()).getIOPin();
			realProgramNode.setDigitalExpressionOutput(pin);
		}else if(outputSelection.getType() == ExpressionOutputSelection.SelectionType.UNRESOLVED_OUTPUT){
			if(outputSelection instanceof UnresolvedOutputExpressionImpl){
				PinReference pinReference = ((UnresolvedOutputExpressionImpl) outputSelection).getPinReference();
				realProgramNode.setDigitalExpressionPinReference(pinReference);
			}
		}else{
			realProgramNode.setDigitalExpressionOutput(null);
		}
	}
	
	/**
	 * Body run by SetConfigClosure; it forwards to doSetConfig, so the second aspect layer wraps
	 * the actual work.
	 */
	static final com.ur.urcap.api.domain.program.nodes.builtin.SetNode setConfigAroundBody0(SetNodeImpl self, SetNodeConfig setNodeConfig, JoinPoint joinPoint) throws InvalidDomainException {
		return self.doSetConfig(setNodeConfig);
	}

	/**
	 * Body run by DoSetConfigClosure. A null argument skips validation and keeps the stored
	 * config, which is then re-applied to the real node. A non-null config is validated first, so
	 * an InvalidDomainException propagates before config changes. With no real node the config is
	 * only stored, and createRealNode applies it later.
	 */
	static final com.ur.urcap.api.domain.program.nodes.builtin.SetNode doSetConfigAroundBody2(SetNodeImpl self, SetNodeConfig setNodeConfig, JoinPoint joinPoint) throws InvalidDomainException {
		if (setNodeConfig != null) {
			self.verifyAnalogDomain(setNodeConfig);
			self.config = setNodeConfig;
		}
		SetNode realNode = self.getRealProgramNode();
		if (realNode != null) {
			self.applyConfig(self.config, realNode); // Using 'config' instead of 'setNodeConfig' to handle null
		}
		return self;
	}

	static {
		// Static initializers run in textual order; the join point fields below have no
		// initializers, so the values assigned here are not overwritten when their declarations
		// are reached.
		initJoinPoints();
	}

	private static JoinPoint.StaticPart setConfigJoinPoint;
	private static JoinPoint.StaticPart doSetConfigJoinPoint;
	/**
	 * Builds the static join point descriptions that setConfig and doSetConfig pass to
	 * Factory.makeJP; both must exist before either method is called.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("SetNodeImpl.java", SetNodeImpl.class);

		setConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("21", "setConfig", "com.ur.urcap.domain.program.SetNodeImpl", "com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig", "setNodeConfig", "com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException", "com.ur.urcap.api.domain.program.nodes.builtin.SetNode"), 109);
		doSetConfigJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doSetConfig", "com.ur.urcap.domain.program.SetNodeImpl", "com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig", "setNodeConfig", "com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException", "com.ur.urcap.api.domain.program.nodes.builtin.SetNode"), 115);
	}
}
