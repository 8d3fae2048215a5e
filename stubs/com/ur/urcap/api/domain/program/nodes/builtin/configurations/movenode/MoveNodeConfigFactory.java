// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfigFactory: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Speed;

public interface MoveNodeConfigFactory {

	MoveJMoveNodeConfig createMoveJConfig(AngularSpeed jointSpeed, ErrorHandler<AngularSpeed> jointSpeedErrorHandler,
			AngularAcceleration jointAcceleration, ErrorHandler<AngularAcceleration> jointAccelerationErrorHandler);

	MoveLMoveNodeConfig createMoveLConfig(Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler,
			Acceleration toolAcceleration, ErrorHandler<Acceleration> toolAccelerationErrorHandler,
			FeatureSelection featureSelection);

	MovePMoveNodeConfig createMovePConfig(Speed toolSpeed, ErrorHandler<Speed> toolSpeedErrorHandler,
			Acceleration toolAcceleration, ErrorHandler<Acceleration> toolAccelerationErrorHandler,
			Blend blend, ErrorHandler<Blend> blendErrorHandler, FeatureSelection featureSelection);

	MoveNodeFeature createFeatureSelection(Feature feature);
}
