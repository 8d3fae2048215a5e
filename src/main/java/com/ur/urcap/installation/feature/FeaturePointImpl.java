/*
 * Presents a GeomPoseNode as a FeaturePoint, converting its pose into the API's Pose value.
 */
package com.ur.urcap.installation.feature;

import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.domain.value.PoseImpl;

import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

public class FeaturePointImpl extends FeatureImpl implements FeaturePoint {

    private final GeomPoseNode wrappedPoint;

    public FeaturePointImpl(final GeomPoseNode actualPoseNode, final SimpleValueFactory valueFactory) {
        super(valueFactory);
        wrappedPoint = actualPoseNode;
    }

    @Override
    public GeomFeature getFeature() {
        return wrappedPoint;
    }

    /**
     * Reads the node's pose as an array and passes the first three entries as lengths in metres
     * and the next three as angles in radians, using the shared static value factory. The doubles
     * are copied into the new Pose, so later changes to the node do not show in a Pose already
     * returned.
     */
    @Override
    public Pose getPose() {
        final double[] poseArray = wrappedPoint.getPose().toArray();
        return new PoseImpl(poseArray[0], poseArray[1], poseArray[2], poseArray[3], poseArray[4], poseArray[5],
            valueFactory, Length.Unit.M, Angle.Unit.RAD);
    }

}
