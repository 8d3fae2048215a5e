// Stand-in for the host program: gui.program.validation.ValidationStrategyProviderService, plain.
package gui.program.validation;

import javax.inject.Singleton;

/**
 * Hands out the validation providers of the built-in program nodes.
 */
@Singleton
public class ValidationStrategyProviderService {

	private final MoveNodeValidationStrategyProvider moveNodeValidationStrategyProvider = new MoveNodeValidationStrategyProvider();
	private final WaypointNodeValidationStrategyProvider waypointNodeValidationStrategyProvider = new WaypointNodeValidationStrategyProvider();
	private final WaitNodeValidationStrategyProvider waitNodeValidationStrategyProvider = new WaitNodeValidationStrategyProvider();
	private final SetNodeValidationStrategyProvider setNodeValidationStrategyProvider = new SetNodeValidationStrategyProvider();
	private final LoopNodeValidationStrategyProvider loopNodeValidationStrategyProvider = new LoopNodeValidationStrategyProvider();
	private final ForceNodeValidationStrategyProvider forceNodeValidationStrategyProvider = new ForceNodeValidationStrategyProvider();

	public MoveNodeValidationStrategyProvider getMoveNodeValidationStrategyProvider() {
		return moveNodeValidationStrategyProvider;
	}

	public WaypointNodeValidationStrategyProvider getWaypointNodeValidationStrategyProvider() {
		return waypointNodeValidationStrategyProvider;
	}

	public WaitNodeValidationStrategyProvider getWaitNodeValidationStrategyProvider() {
		return waitNodeValidationStrategyProvider;
	}

	public SetNodeValidationStrategyProvider getSetNodeValidationStrategyProvider() {
		return setNodeValidationStrategyProvider;
	}

	public LoopNodeValidationStrategyProvider getLoopNodeValidationStrategyProvider() {
		return loopNodeValidationStrategyProvider;
	}

	public ForceNodeValidationStrategyProvider getForceNodeValidationStrategyProvider() {
		return forceNodeValidationStrategyProvider;
	}
}
