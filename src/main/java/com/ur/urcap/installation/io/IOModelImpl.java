/*
 * Builds the list of robot I/O offered to plugins by wrapping pins and registers from IOService in
 * IO objects, grouped as standard, tool, configurable, Modbus, Euromap67 (only while that
 * installation component is enabled) and general-purpose registers (only those that have been
 * renamed). getIOs() rebuilds the whole list with new wrapper objects on every call, and the
 * class-based and filter-based overloads each make one such pass and then narrow the result.
 * addCustomIO hands a custom pin to IOService, registers it with NamingService and indexes it by
 * direction in two maps. Those maps are what getAllCustomIOs returns and clearAllCustomIOs
 * empties; getIOs() never reads them.
 */
package com.ur.urcap.installation.io;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.controllerinterface.modbus.ModbusSignal;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.util.logging.Log;
import com.ur.view.io.IOService;
import com.ur.view.io.Register;

import gui.installation.RobotInstallationLookupService;
import gui.program.euromap67.Euromap67;
import gui.program.euromap67.Euromap67Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a singleton, one instance and so one pair of custom I/O maps is shared by every class that
 * injects this model.
 */
@Singleton
public class IOModelImpl implements IOModel, CustomIOModel {

    /**
     * Reserved with the naming service in the constructor.
     */
    public static final String CUSTOM_IO_DEFAULT_NAME = "custom_io";

    private final IOService ioService;
    private final RobotInstallationLookupService installationLookupService;
    private final NamingService namingService;

    /**
     * Custom I/Os with input pins, keyed by the CustomIO. LinkedHashMap keeps insertion order, and
     * putting an existing key again replaces its pin without moving it.
     */
    private final Map<CustomIO, CustomIOPin<?>> customInputIOsToPins =
            new LinkedHashMap<CustomIO, CustomIOPin<?>>();
    /**
     * Same as the input map, but for output pins; getAllCustomIOs lists these after all inputs.
     */
    private final Map<CustomIO, CustomIOPin<?>> customOutputIOsToPins =
            new LinkedHashMap<CustomIO, CustomIOPin<?>>();

    @Inject
    public IOModelImpl(IOService ioService, NamingService namingService,
            RobotInstallationLookupService installationLookupService) {
        this.ioService = ioService;
        this.namingService = namingService;
        this.installationLookupService = installationLookupService;
        // Runs once, when the singleton is created, so the name is reserved before any custom I/O
        // can be registered through addCustomIO.
        namingService.addReservedName(CUSTOM_IO_DEFAULT_NAME);

    }

    @Override
    public List<IO> getIOs() {
        // The group order here is the order of the returned list. Since every group creates fresh
        // wrappers, two calls never return the same IO instances.
        List<IO> result = new ArrayList<IO>();
        result.addAll(getAllStandardIOs());
        result.addAll(getAllToolIOs());
        result.addAll(getAllConfigurableIOs());
        result.addAll(getAllModbusIOs());
        result.addAll(getAllEuroMap67IOs());
        result.addAll(getAllNamedGeneralPurposeIOs());
        return result;
    }

    /**
     * Order within the group is analog inputs, analog outputs, digital inputs, then digital
     * outputs; analog pins get ANALOG and digital pins get DIGITAL.
     */
    private Collection<? extends IO> getAllStandardIOs() {
        List<IO> allStandardIOs = new ArrayList<IO>();

        for (Pin<?> each : ioService.getStandardAnalogInputPins()) {
            allStandardIOs.add(new AnalogIOImpl(each, IO.IOType.ANALOG, IO.InterfaceType.UR_STANDARD));
        }

        for (Pin<?> each : ioService.getStandardAnalogOutputPins()) {
            allStandardIOs.add(new AnalogIOImpl(each, IO.IOType.ANALOG, IO.InterfaceType.UR_STANDARD));
        }

        for (Pin<?> each : ioService.getStandardDigitalInputPins()) {
            allStandardIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL, IO.InterfaceType.UR_STANDARD));
        }

        for (Pin<?> each : ioService.getStandardDigitalOutputPins()) {
            allStandardIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL, IO.InterfaceType.UR_STANDARD));
        }
        return allStandardIOs;
    }

    /**
     * Only tool analog inputs, digital inputs and digital outputs are queried here.
     */
    private Collection<? extends IO> getAllToolIOs() {
        List<IO> allToolIOs = new ArrayList<IO>();
        for (Pin<?> each : ioService.getToolAnalogInputPins()) {
            allToolIOs.add(new AnalogIOImpl(each, IO.IOType.ANALOG, IO.InterfaceType.UR_TOOL));
        }
        for (Pin<?> each : ioService.getToolDigitalInputPins()) {
            allToolIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL, IO.InterfaceType.UR_TOOL));
        }
        for (Pin<?> each : ioService.getToolDigitalOutputPins()) {
            allToolIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL, IO.InterfaceType.UR_TOOL));
        }
        return allToolIOs;
    }

    private Collection<? extends IO> getAllConfigurableIOs() {
        List<IO> allConfigurableIOs = new ArrayList<IO>();
        for (Pin<?> each : ioService.getConfigurableDigitalInputPins()) {
            allConfigurableIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL,
                    IO.InterfaceType.UR_CONFIGURABLE));
        }
        for (Pin<?> each : ioService.getConfigurableDigitalOutputPins()) {
            allConfigurableIOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL,
                    IO.InterfaceType.UR_CONFIGURABLE));
        }
        return allConfigurableIOs;
    }

    /**
     * Each pin is cast to ModbusSignal, which relies on the type-specific IOService calls
     * returning only pins of the requested class. Register pins get INTEGER and digital pins get
     * DIGITAL, the only two types ModbusIOImpl accepts without throwing.
     */
    private Collection<? extends IO> getAllModbusIOs() {
        List<IO> allModbusIOs = new ArrayList<IO>();

        for (Pin<?> each : ioService.getTypeSpecificDigitalInputPins(ModbusSignal.class)) {
            allModbusIOs.add(new ModbusIOImpl((ModbusSignal) each, IO.IOType.DIGITAL));
        }

        for (Pin<?> each : ioService.getTypeSpecificRegisterInputPins(ModbusSignal.class)) {
            allModbusIOs.add(new ModbusIOImpl((ModbusSignal) each, IO.IOType.INTEGER));
        }

        for (Pin<?> each : ioService.getTypeSpecificDigitalOutputPins(ModbusSignal.class)) {
            allModbusIOs.add(new ModbusIOImpl((ModbusSignal) each, IO.IOType.DIGITAL));
        }

        for (Pin<?> each : ioService.getTypeSpecificRegisterOutputPins(ModbusSignal.class)) {
            allModbusIOs.add(new ModbusIOImpl((ModbusSignal) each, IO.IOType.INTEGER));
        }
        return allModbusIOs;
    }

    private Collection<? extends IO> getAllEuroMap67IOs() {
        List<IO> allEuroMap67IOs = new ArrayList<IO>();

        // When the component reports disabled, the group is empty and Euromap67Interface is not
        // consulted at all.
        Euromap67 euroMap67 = installationLookupService.getComponent(Euromap67.class);
        if (euroMap67.isEnabled()) {
            for (Pin<?> each : Euromap67Interface.getInputs()) {
                allEuroMap67IOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL,
                        IO.InterfaceType.UR_EUROMAP));
            }

            for (Pin<?> each : Euromap67Interface.getOutputs()) {
                allEuroMap67IOs.add(new DigitalIOImpl(each, IO.IOType.DIGITAL,
                        IO.InterfaceType.UR_EUROMAP));
            }
        }
        return allEuroMap67IOs;
    }

    /**
     * A register is included only when its current name differs from its default name, so a
     * register still carrying its default name is left out of getIOs().
     */
    private Collection<? extends IO> getAllNamedGeneralPurposeIOs() {
        List<IO> allGeneralPurposeIOs = new ArrayList<IO>();
        for (Register<Boolean> reg : ioService.getGeneralPurposeBooleanInputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new BooleanRegisterImpl(reg));
            }
        }
        for (Register<Boolean> reg : ioService.getGeneralPurposeBooleanOutputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new BooleanRegisterImpl(reg));
            }
        }
        for (Register<Integer> reg : ioService.getGeneralPurposeIntInputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new IntegerRegisterImpl(reg));
            }
        }
        for (Register<Integer> reg : ioService.getGeneralPurposeIntOutputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new IntegerRegisterImpl(reg));
            }
        }
        for (Register<Float> reg : ioService.getGeneralPurposeFloatInputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new FloatRegisterImpl(reg));
            }
        }
        for (Register<Float> reg : ioService.getGeneralPurposeFloatOutputRegisters()) {
            if (hasUserDefinedName(reg)) {
                allGeneralPurposeIOs.add(new FloatRegisterImpl(reg));
            }
        }

        return allGeneralPurposeIOs;
    }

    private boolean hasUserDefinedName(Register<?> reg) {
        // Exact, case-sensitive comparison; a name that differs only in letter case still counts
        // as user-defined.
        return !reg.getName().equals(reg.getDefaultName());
    }

    /**
     * Returns I/O's that are instances of the given type.
     * <p>
     * For example
     *
     * <pre>
     * getIOs(DigitalIO.class) // Only digital IO's
     * getIOs(AnalogIO.class) // Only analog IO's
     * getIOs(IO.class) // All IO's
     * </pre>
     * <p>
     *
     * @param <T>
     *            the type of elements to return
     * @param clazz
     *            the Class object of which the elements should be instances of
     * @return A collection of I/O's. The list will be empty if no I/O's match the criteria
     */
    public <T extends IO> Collection<T> getIOs(Class<T> clazz) {
        // isInstance matches subclasses and implementations too, so getIOs(IO.class) returns every
        // IO from getIOs().
        Collection<T> result = new ArrayList<T>();
        for (IO io : getIOs()) {
            if (clazz.isInstance(io)) {
                // The unchecked cast cannot fail here because isInstance has just accepted io.
                result.add((T) io);
            }
        }
        return result;
    }

    /**
     * Returns a list of I/O's that match the given filter.
     * <p>
     * For example getIOs(new IOTypeFilter(AnalogIO.class, DigitalIO.class)) will return all analog
     * and digital I/O's.
     * <p>
     *
     * @param filter
     *            the Filter object determining whether each ioPort should be included in the result
     *            list
     * @return A list of I/O's. The list will be empty if no I/O's match the given filter
     */
    @Override
    public List<IO> getIOs(Filter filter) {
        // The filter sees each IO once, in the order getIOs() builds them, and that order is kept
        // in the result.
        List<IO> result = new ArrayList<IO>();
        for (IO io : getIOs()) {
            if (filter.accept(io)) {
                result.add(io);
            }
        }
        return result;
    }

    @Deprecated
    @Override
    public List<CustomIO> getAllCustomIOs() {
        // A new list holding inputs first and then outputs, each in the order they were added;
        // changing it does not touch the maps.
        List<CustomIO> result = new ArrayList<CustomIO>(customInputIOsToPins.keySet());
        result.addAll(customOutputIOsToPins.keySet());
        return result;
    }

    @Deprecated
    @Override
    public void clearAllCustomIOs() {
        // Only the two local maps are emptied; no call is made to ioService or namingService, so
        // the pins and names added in addCustomIO are left as they are.
        customInputIOsToPins.clear();
        customOutputIOsToPins.clear();
    }

    @Deprecated
    @Override
    public void addCustomIO(CustomIO customIO) {
        // Needs customIO to be a CustomIOImpl whose pin is a CustomIOPin; anything else throws
        // ClassCastException before any service is called.
        CustomIOPin<?> pin = (CustomIOPin<?>) ((CustomIOImpl) customIO).getPin();

        // The I/O type picks both the IOService method and the pin's value type, DIGITAL as
        // Boolean, ANALOG as Float and INTEGER as Integer, and pin.isInput() tells the service the
        // direction.
        switch (customIO.getType()) {
        case DIGITAL:
            ioService.addCustomDigitalPin((CustomIOPin<Boolean>) pin, pin.isInput());
            break;
        case ANALOG:
            ioService.addCustomAnalogPin((CustomIOPin<Float>) pin, pin.isInput());
            break;
        case INTEGER:
            ioService.addCustomIntegerPin((CustomIOPin<Integer>) pin, pin.isInput());
            break;
        // Any other type is logged and then thrown as IllegalStateException. Because this happens
        // before naming and indexing, nothing is recorded in this class for that CustomIO.
        default:
            String errorMessage = "Unknown I/O-type: " + customIO.getType();
            Log.error(errorMessage);
            throw new IllegalStateException(errorMessage);
        }

        // Register name
        namingService.registerNamedEntity(pin);

        // Index the pins by their custom I/O
        if (pin.isInput()) {
            // The same isInput() flag that was passed to IOService decides the map, so a pin's
            // direction here always matches the one the service was given.
            customInputIOsToPins.put(customIO, pin);
        } else {
            customOutputIOsToPins.put(customIO, pin);
        }
    }
}
