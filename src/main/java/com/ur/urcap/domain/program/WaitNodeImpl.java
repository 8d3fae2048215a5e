/*
 * Adapts a built-in wait program node to the wait-node API by translating between WaitNodeConfig
 * values and the node's type, input pin, compare value and comparison fields. Before a real node
 * is attached, setConfig validates and stores a config, getConfig returns the stored one or the
 * one read at construction, and createRealNode later replays the stored config onto the new node.
 * Once a real node exists, setConfig writes through applyConfig and getConfig rebuilds a config
 * from the node on every call. Reads dispatch on the node's type in getConfigFromNode, and writes
 * dispatch on the config type in applyConfig, after verifyAnalogDomain checks analog configs.
 */
package com.ur.urcap.domain.program;

import com.ur.polyscope.controllerinterface.modbus.ModbusSignal;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.BooleanRegister;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputCurrentWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputVoltageWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.ExpressionInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.TimeWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfigFactory;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.value.simple.Time;
import com.ur.urcap.api.domain.value.simple.Voltage;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.urcap.domain.program.configurations.waitnode.AnalogInputCurrentWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.AnalogInputImpl;
import com.ur.urcap.domain.program.configurations.waitnode.AnalogInputVoltageWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.DigitalInputImpl;
import com.ur.urcap.domain.program.configurations.waitnode.DigitalInputWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.ExpressionWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.FloatRegisterInputImpl;
import com.ur.urcap.domain.program.configurations.waitnode.FloatRegisterInputWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.TimeWaitNodeConfigImpl;
import com.ur.urcap.domain.program.configurations.waitnode.UnresolvedDigitalInputImpl;
import com.ur.urcap.domain.program.configurations.waitnode.WaitNodeConfigFactoryImpl;
import com.ur.urcap.installation.io.AnalogIOImpl;
import com.ur.urcap.installation.io.BooleanRegisterImpl;
import com.ur.urcap.installation.io.FloatRegisterImpl;
import com.ur.urcap.installation.io.IOImpl;
import com.ur.view.io.Register;
import com.ur.view.io.pin.GeneralPurposeBooleanRegister;
import com.ur.view.io.pin.GeneralPurposeFloatRegister;

import gui.program.IgnoreProgramChanges;
import gui.program.ThrowIfNonCompoundProgramChanges;
import gui.program.WaitNode;
import gui.program.services.PinReference;
import gui.program.validation.WaitNodeValidationStrategyProvider;

public class WaitNodeImpl extends ProgramNodeImpl<WaitNode> implements com.ur.urcap.api.domain.program.nodes.builtin.WaitNode {
	/**
	 * Shared config for undefined or unrecognised node types; applying it sets the node type to
	 * UNDEFINED.
	 */
	private static final WaitNodeConfig NO_TYPE_CONFIG = new WaitNodeConfig() {
		@Override
		public ConfigType getConfigType() {
			return ConfigType.NO_TYPE;
		}
	};
	
	/**
	 * Shared config for a node that does not wait; applying it sets the node type to NO_WAIT.
	 */
	private static final WaitNodeConfig NO_WAIT_CONFIG = new WaitNodeConfig() {
		@Override
		public ConfigType getConfigType() {
			return ConfigType.NO_WAIT;
		}
	};
	
	/**
	 * Selection used when an analog wait has no pin, so callers test getType instead of checking
	 * for null.
	 */
	private static final AnalogInputSelection NO_ANALOG_INPUT_SELECTION = new AnalogInputSelection() {
		@Override
		public SelectionType getType() {
			return SelectionType.NO_ANALOG_INPUT;
		}
	};
	
	/**
	 * Selection used when a digital wait has no pin reference at all, as opposed to one that
	 * cannot be resolved.
	 */
	private static final DigitalInputSelection NO_DIGITAL_INPUT_SELECTION = new DigitalInputSelection() {
		@Override
		public SelectionType getType() {
			return SelectionType.NO_DIGITAL_INPUT;
		}
	};
	
	/**
	 * Integer encoding of the digital level on the node; on reading, any value other than 0 counts
	 * as high.
	 */
	private static final int INPUT_ACTION_LOW = 0;
	private static final int INPUT_ACTION_HIGH = 1;
	
	private final WaitNodeConfigFactory configFactory;
	private final SimpleValueFactory valueFactory;
	private final IOModel ioModel;
	
	/**
	 * Config read from the constructor's node, returned by getConfig while no real node exists and
	 * no config is stored.
	 */
	private final WaitNodeConfig defaultConfig;
	/**
	 * Last config set or read; null until setConfig or getConfig runs, and replayed by
	 * createRealNode if present.
	 */
	private WaitNodeConfig config = null;

	public WaitNodeImpl(WaitNode node, WaitNodeValidationStrategyProvider waitNodeValidationStrategyProvider, SimpleValueFactory valueFactory, IOModel ioModel) {
		this.valueFactory = valueFactory;
		this.ioModel = ioModel;
		this.configFactory = new WaitNodeConfigFactoryImpl(waitNodeValidationStrategyProvider);
		// Must run after valueFactory and ioModel are assigned, because reading analog, time and
		// digital configs uses both.
		this.defaultConfig = getConfigFromNode(node);
	}
	
	@Override
	public WaitNode createRealNode(RealNodeFactory factory) {
		WaitNode node = factory.create(this);
		setRealProgramNode(node);
		
		// Replays a config stored by an earlier setConfig or getConfig so it is not lost when the
		// real node is created.
		if (config != null) {
			applyConfig(config, node);
		}
		return node;
	}

	@Override
	void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
		visitor.visit(this, index, depth);
	}

	@Override
	public WaitNodeConfigFactory getConfigFactory() {
		return configFactory;
	}
	
	@Override
	@ThrowIfNonCompoundProgramChanges
	public synchronized com.ur.urcap.api.domain.program.nodes.builtin.WaitNode setConfig(WaitNodeConfig newConfig) throws InvalidDomainException {
		// Synchronized with getConfig so reads and writes of the stored config and the node do not
		// interleave.
		return doSetConfig(newConfig);
	}
	
	@CompoundProgramChange
	@IgnoreProgramChanges(NonUIThreadOnly=true)
	private com.ur.urcap.api.domain.program.nodes.builtin.WaitNode doSetConfig(WaitNodeConfig newConfig) throws InvalidDomainException {
		// A null config skips validation and applyConfig ignores it, so the node stays unchanged
		// while the stored config is cleared; getConfig then reads the node or falls back to
		// defaultConfig.
		if (newConfig != null) verifyAnalogDomain(newConfig);
		WaitNode node = getRealProgramNode();
		if (node != null) {
			applyConfig(newConfig, node);
		}
		// Stored only after validation and applying succeed, so an InvalidDomainException or an
		// unsupported type leaves the stored config untouched.
		this.config = newConfig;
		return this;
	}
	
	@Override
	public synchronized WaitNodeConfig getConfig() {
		WaitNode node = getRealProgramNode();
		if (node != null) {
			// Rebuilt from the node each time so changes made directly on the node are reflected;
			// most types yield a new object per call, the no-wait and no-type configs are shared.
			config = getConfigFromNode(node);
		} else if (config == null) {
			config = defaultConfig;
		}
		return config;
	}

	/**
	 * Checks that the selected analog input is configured for current or voltage
	 * as the new configuration requires. Otherwise an InvalidDomainException
	 * is thrown.
	 * @param newConfig
	 * @throws InvalidDomainException
	 */
	private void verifyAnalogDomain(WaitNodeConfig newConfig) throws InvalidDomainException {
		// Unlike the voltage branch below, a current config with no selected input passes without
		// error.
		if (newConfig instanceof AnalogInputCurrentWaitNodeConfig) {
			AnalogInputSelection ioSelection = ((AnalogInputCurrentWaitNodeConfig)newConfig).getInputSelection();
			if (ioSelection.getType() == AnalogInputSelection.SelectionType.ANALOG_INPUT) {
				// The implementation type gives access to the pin whose display name goes into the
				// error message.
				AnalogIOImpl io = (AnalogIOImpl) ((AnalogInput)ioSelection).getInput();
				if (!io.isCurrent()) {
					throw new InvalidDomainException("Analog input is configured as voltage for pin: " + io.getIOPin().getDisplayName());
				}
			}			
		}
		if (newConfig instanceof AnalogInputVoltageWaitNodeConfig) {
			AnalogInputSelection ioSelection = ((AnalogInputVoltageWaitNodeConfig)newConfig).getInputSelection();
			// A voltage config must name an analog input; NO_ANALOG_INPUT is rejected here.
			if (ioSelection.getType() != AnalogInputSelection.SelectionType.ANALOG_INPUT) {
				throw new InvalidDomainException("Analog input is null.");
			}
			AnalogIOImpl io = (AnalogIOImpl) ((AnalogInput)ioSelection).getInput();
			if (!io.isVoltage()) {
				throw new InvalidDomainException("Analog input is configured to electric current for pin: " + io.getIOPin().getDisplayName());	
			}
		}
	}
	
	/**
	 * Apply the config to the real program node.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyConfig(WaitNodeConfig config, WaitNode node) {
		// A null config returns without touching the node.
		if (config == null) return;

		// Each case casts to the interface matching the config type, so a config's getConfigType
		// must agree with the interface it implements; unlisted types throw.
		switch(config.getConfigType()) {
		case NO_TYPE:
			// NO_TYPE maps to UNDEFINED, the inverse of the UNDEFINED case in getConfigFromNode.
			node.setType(WaitNode.Type.UNDEFINED);
			break;
		case NO_WAIT:
			node.setType(WaitNode.Type.NO_WAIT);
			break;
		case TIME:
			applyTimeConfig((TimeWaitNodeConfig) config, node);
			break;
		case DIGITAL_INPUT:
			applyDigitalConfig((DigitalInputWaitNodeConfig) config, node);
			break;
		case ANALOG_INPUT_CURRENT:				
			applyAnalogInputCurrentConfig((AnalogInputCurrentWaitNodeConfig) config, node);
			break;
		case ANALOG_INPUT_VOLTAGE:
			applyAnalogInputVoltageConfig((AnalogInputVoltageWaitNodeConfig) config, node);
			break;
		case FLOAT_REGISTER_INPUT:
			applyFloatInputConfig((FloatRegisterInputWaitNodeConfig) config, node);
			break;
		case EXPRESSION_INPUT:
			applyExpressionConfig((ExpressionInputWaitNodeConfig) config, node);
			break;
		default:
			throw new IllegalArgumentException("Unsupported configuration type: " + config.getConfigType());
		}
	}

	/**
	 * Generate a new config object based on the configuration from the real program node.
	 * 
	 * @param node
	 * @return config, or the no-type config.
	 */
	private WaitNodeConfig getConfigFromNode(WaitNode node) {
		WaitNodeConfig config = null;
		
		// ANALOG_SENSOR_WAIT covers current, voltage and float register configs;
		// getAnalogInputConfig chooses among them by the node's pin.
		switch(node.getType()) {
		case NO_WAIT:
			config = NO_WAIT_CONFIG;
			break;
		case TIMER_WAIT:
			config = getTimeConfig(node);
			break;
		case DIGITAL_SENSOR_WAIT:
			config = getDigitalInputConfig(node);
			break;
		case ANALOG_SENSOR_WAIT:
			config = getAnalogInputConfig(node);
			break;
		case EXPRESSION_WAIT:
			config = getExpressionConfig(node);
			break;
		case UNDEFINED:
		// Any type not listed above reads back as the shared no-type config.
		default:
			config = NO_TYPE_CONFIG;
		}
		return config;
	}

	/**
	 * Create expression wait config based on a real program node.
	 * 
	 * @param node
	 * @return config.
	 */
	private WaitNodeConfig getExpressionConfig(WaitNode node) {
		// Wraps the node's expression in a new ExpressionImpl on each read.
		return new ExpressionWaitNodeConfigImpl(new ExpressionImpl(node.getExpression()));
	}

	/**
	 * Get digital IO config selection type.
	 * 
	 * @param node
	 * @return input selection type.
	 */
	private DigitalInputSelection.SelectionType getDigitalIOSelectionType(WaitNode node) {
		PinReference digitalPinReference = node.getDigitalPinReference();
		// The reference is checked before the pin, so a node with no reference is NO_DIGITAL_INPUT
		// even if no pin resolves either.
		if(digitalPinReference == null) {
			return DigitalInputSelection.SelectionType.NO_DIGITAL_INPUT;
		}
		Pin<?> input = node.getDigitalInput();
		// A reference whose pin cannot be resolved is kept as UNRESOLVED_DIGITAL_INPUT rather than
		// dropped.
		if(input == null) {
			return DigitalInputSelection.SelectionType.UNRESOLVED_DIGITAL_INPUT;
		}
		return DigitalInputSelection.SelectionType.DIGITAL_INPUT;
	}
	
	/**
	 * Create digital input config.
	 * 
	 * @param node
	 * @return digital input config.
	 */
	private WaitNodeConfig getDigitalInputConfig(WaitNode node) {
		DigitalInputSelection.SelectionType selectionType = getDigitalIOSelectionType(node);
		if(selectionType == DigitalInputSelection.SelectionType.NO_DIGITAL_INPUT) {
			// The wait-for-high flag is value != 0, so a stored 1 gives true and 0 gives false.
			return new DigitalInputWaitNodeConfigImpl(NO_DIGITAL_INPUT_SELECTION, node.getDigitalValue() != INPUT_ACTION_LOW);
		}
		if (selectionType == DigitalInputSelection.SelectionType.UNRESOLVED_DIGITAL_INPUT ) {
			// Keeps the node's pin reference so applyDigitalConfig can write it back unchanged.
			UnresolvedDigitalInputImpl unresolvedDigitalIOSelection = new UnresolvedDigitalInputImpl(node.getDigitalPinReference());
			return new DigitalInputWaitNodeConfigImpl(unresolvedDigitalIOSelection, node.getDigitalValue() != INPUT_ACTION_LOW);
		}
		Pin<?> input = node.getDigitalInput();
		// Boolean registers are wrapped straight from the pin; Modbus signals and other pins go
		// through getIO, which yields null when no input IO matches.
		if (input instanceof GeneralPurposeBooleanRegister) {
			return getDigitalInputBooleanConfig(input, node.getDigitalValue());
		} else if(input instanceof ModbusSignal) {
			return getDigitalInputModbusConfig(input, node.getDigitalValue());
		}
		// Calls the overload taking the resolved pin and raw value, not this method again.
		return getDigitalInputConfig(input, node.getDigitalValue());
	}
	
	/**
	 * Create digital input boolean register config.
	 * 
	 * @param input
	 * @param value
	 * @return digital input boolean register config.
	 */
	private DigitalInputWaitNodeConfig getDigitalInputBooleanConfig(Pin<?> input, int value) {
		BooleanRegister io = new BooleanRegisterImpl((Register) input);
		return new DigitalInputWaitNodeConfigImpl(new DigitalInputImpl(io), value != INPUT_ACTION_LOW);
	}
	
	/**
	 * Create Modbus input config.
	 * 
	 * @param input
	 * @param value
	 * @return digital input Modbus input config.
	 */
	private DigitalInputWaitNodeConfig getDigitalInputModbusConfig(Pin<?> input, int value) {
		// Builds the same kind of config as the general overload below, from the IO found by
		// getIO.
		IO io = getIO(input);
		return new DigitalInputWaitNodeConfigImpl(new DigitalInputImpl(io), value != INPUT_ACTION_LOW);
	}
	
	/**
	 * Create digital input config.
	 * 
	 * @param input
	 * @param value
	 * @return digital input config.
	 */
	private DigitalInputWaitNodeConfig getDigitalInputConfig(Pin<?> input, int value) {
		IO io = getIO(input);
		return new DigitalInputWaitNodeConfigImpl(new DigitalInputImpl(io), value != INPUT_ACTION_LOW);
	}

	/**
	 * Creates Analog input config.
	 * 
	 * @param node
	 * @return a current, voltage or float register input config.
	 */
	private WaitNodeConfig getAnalogInputConfig(WaitNode node) {
		Pin<?> analogInput = node.getAnalogInput();
		if(analogInput == null) {
			// An analog wait with no pin reads back as a current config, with the node's value
			// taken in mA.
			return new AnalogInputCurrentWaitNodeConfigImpl(NO_ANALOG_INPUT_SELECTION, getCompareOperator(node.getAnalogComparison()), valueFactory.createCurrent(node.getAnalogValue(), Current.Unit.mA));
		}
		if (analogInput instanceof GeneralPurposeFloatRegister) {
			FloatRegister floatRegister = new FloatRegisterImpl((Register) analogInput);
			// A float register value is passed through unconverted as a plain number.
			return new FloatRegisterInputWaitNodeConfigImpl(new FloatRegisterInputImpl(floatRegister), getCompareOperator(node.getAnalogComparison()), node.getAnalogValue());
		}
		// Assumes the matching input IO is analog; if no input IO matches, analogIO is null and
		// the selection wraps null.
		AnalogIO analogIO = (AnalogIO) getIO(analogInput);
		AnalogInputSelection analogInputSelection = new AnalogInputImpl(analogIO);
		// Voltage is chosen only when an IO was found and is not in current mode; otherwise,
		// including a null IO, the result is a current config, e.g. a node value of 4.0 becomes
		// 4.0 mA.
		if(analogIO != null && !analogIO.isCurrent()) {
			return new AnalogInputVoltageWaitNodeConfigImpl(analogInputSelection, getCompareOperator(node.getAnalogComparison()), valueFactory.createVoltage(node.getAnalogValue(), Voltage.Unit.V));
		}

		return new AnalogInputCurrentWaitNodeConfigImpl(analogInputSelection, getCompareOperator(node.getAnalogComparison()), valueFactory.createCurrent(node.getAnalogValue(), Current.Unit.mA));
	}

	/**
	 * Finds an input IO that matches the pin.
	 * 
	 * @return IO or null
	 */
	private IO getIO(Pin<?> input) {
		// Linear scan of the model's input IOs on every call; the first IO whose pin equals the
		// given pin wins.
		for(IO io : ioModel.getIOs(IOFilterFactory.inputFilter()) ) {
			if(((IOImpl) io).getIOPin().equals(input)) {
				return io;
			}
		}
		return null;
	}
	
	/**
	 * Create config for waiting a specified amount of time.
	 * 
	 * @param node
	 * @return time config.
	 */
	private WaitNodeConfig getTimeConfig(WaitNode node) {
		// The node stores wait time in seconds, so a stored 2.5 becomes a Time of 2.5 s.
		return new TimeWaitNodeConfigImpl(valueFactory.createTime(node.getWaitTime(), Time.Unit.S));
	}

	/**
	 * Get the current and voltage compare operator from the real program node.
	 * @param analogComparison
	 * @return greater than or less than.
	 */
	private CompareOperator getCompareOperator(int analogComparison) {
		// Only 0 means GREATER_THAN; any other integer reads as LESS_THAN, and setOperator writes
		// back 1, so a stored 2 round-trips to 1.
		if(analogComparison == 0) {
			return CompareOperator.GREATER_THAN;
		} else {
			return CompareOperator.LESS_THAN;
		}
	}

	/**
	 * Applies a voltage config.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyAnalogInputVoltageConfig(AnalogInputVoltageWaitNodeConfig config, WaitNode node) {
		AnalogInputSelection ioSelection = config.getInputSelection();
		// Without an input the node is set to an analog wait with its other fields reset and the
		// pin cleared; with an input, setting the pin also sets the type.
		if(ioSelection.getType() == AnalogInputSelection.SelectionType.NO_ANALOG_INPUT) {
			node.setTypeAndResetOthers(WaitNode.Type.ANALOG_SENSOR_WAIT);
			node.setAnalogInput(null);
		} else {
			AnalogIOImpl io = (AnalogIOImpl) ((AnalogInput)ioSelection).getInput();
			node.setAnalogInputAndType(io.getIOPin());
		}
		// The value and operator are written after the branch, so both cases get them; volts
		// matches how getAnalogInputConfig reads voltage back.
		node.setAnalogValue(config.getVoltage().getAs(Voltage.Unit.V));
		setOperator(config.getCompareOperator(), node);
	}

	/**
	 * Set the operator for IO compare operation.
	 * 
	 * @param compareOperator
	 * @param node
	 */
	private void setOperator(CompareOperator compareOperator, WaitNode node) {
		// Writes 0 for GREATER_THAN and 1 otherwise, matching getCompareOperator.
		node.setAnalogComparison(compareOperator == CompareOperator.GREATER_THAN ? 0 : 1);
	}
	
	/**
	 * Apply an analog current config.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyAnalogInputCurrentConfig(AnalogInputCurrentWaitNodeConfig config, WaitNode node) {
		// Same steps as the voltage path, with the value written in mA to match the current read
		// path.
		if(config.getInputSelection().getType() == AnalogInputSelection.SelectionType.NO_ANALOG_INPUT) {
			node.setTypeAndResetOthers(WaitNode.Type.ANALOG_SENSOR_WAIT);
			node.setAnalogInput(null);
		} else {
			AnalogIOImpl io = (AnalogIOImpl) ((AnalogInput)config.getInputSelection()).getInput();
			node.setAnalogInputAndType(io.getIOPin());
		}
		node.setAnalogValue(config.getCurrent().getAs(Current.Unit.mA));
		setOperator(config.getCompareOperator(), node);
	}
	
	/**
	 * Apply a float compare config. 
	 * 
	 * @param config
	 * @param node
	 */
	private void applyFloatInputConfig(FloatRegisterInputWaitNodeConfig config, WaitNode node) {
		// Float register waits share the analog fields on the node; the value is written as given,
		// with no unit conversion.
		if(config.getInputSelection().getType() == FloatRegisterInputSelection.SelectionType.NO_FLOAT_REGISTER_INPUT) {
			node.setTypeAndResetOthers(WaitNode.Type.ANALOG_SENSOR_WAIT);
			node.setAnalogInput(null);
		} else {
			FloatRegisterImpl io = (FloatRegisterImpl) ((FloatRegisterInput)config.getInputSelection()).getInput();
			node.setAnalogInputAndType(io.getIOPin());
		}
		node.setAnalogValue(config.getValueToWaitFor());
		setOperator(config.getCompareOperator(), node);
	}
	
	/**
	 * Apply digital input config.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyDigitalConfig(DigitalInputWaitNodeConfig config, WaitNode node) {
		
		DigitalInputSelection.SelectionType type = config.getInputSelection().getType();
		// Both no-input and unresolved selections reset the node to a digital wait before the
		// input or reference is restored.
		if(type == DigitalInputSelection.SelectionType.NO_DIGITAL_INPUT || type == DigitalInputSelection.SelectionType.UNRESOLVED_DIGITAL_INPUT) {
			node.setTypeAndResetOthers(WaitNode.Type.DIGITAL_SENSOR_WAIT);
			// Only an UnresolvedDigitalInputImpl carries a pin reference to restore; any other
			// unresolved selection, like NO_DIGITAL_INPUT, clears the digital input instead.
			if (type == DigitalInputSelection.SelectionType.UNRESOLVED_DIGITAL_INPUT && config.getInputSelection() instanceof UnresolvedDigitalInputImpl) {
				PinReference pinReference = ((UnresolvedDigitalInputImpl)config.getInputSelection()).getPinReference();
				node.setDigitalPinReference(pinReference);
		    } else {
		    	node.setDigitalInput(null);
		    }
		} else {
			// A resolved selection sets the pin and the digital wait type together from the IO's
			// pin.
			IOImpl io = (IOImpl) ((DigitalInput)config.getInputSelection()).getInput();
			node.setDigitalInputAndType(io.getIOPin());
		}
		// Encodes true as 1 and false as 0; getDigitalInputConfig reads any nonzero value back as
		// true.
		node.setDigitalValue(config.getValueToWaitFor() ? INPUT_ACTION_HIGH : INPUT_ACTION_LOW );
	}

	/**
	 * Apply time config.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyTimeConfig(TimeWaitNodeConfig config, WaitNode node) {
		// Written in seconds, the unit getTimeConfig reads back.
		node.setWaitTimeAndType(config.getTime().getAs(Time.Unit.S));
	}

	/**
	 * Apply expression config.
	 * 
	 * @param config
	 * @param node
	 */
	private void applyExpressionConfig(ExpressionInputWaitNodeConfig config,
			WaitNode node) {
		// The expression must be an ExpressionImpl; its branch node is set on the node together
		// with the expression wait type.
		node.setExpressionAndType(((ExpressionImpl)config.getExpression()).getExpressionBranchNode());
	}
	
}
