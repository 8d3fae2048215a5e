/*
 * Adapts geometry nodes to the API Feature type. wrapFeature dereferences a reference and picks a
 * concrete wrapper by the node's runtime class. Each subclass supplies its node through
 * getFeature, and name, defined state, variable and joggable flags, equality, hash and text are
 * all read from that node. The static value factory is set by every constructor and passed on by
 * wrapFeature, so until one feature has been built, wrapFeature hands a null factory to the
 * wrappers it creates.
 */
package com.ur.urcap.installation.feature;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import gui.geom.BaseView;
import gui.geom.ToolView;
import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;
import gui.program.services.GeomFeatureReferenceBase;

public abstract class FeatureImpl implements Feature {

    // Shared by all features; each constructed feature replaces it, and wrapFeature uses the latest one.
    protected static SimpleValueFactory valueFactory;

    public FeatureImpl(final SimpleValueFactory valueFactory) {
        FeatureImpl.valueFactory = valueFactory;
    }

    /**
     * Returns null when the reference dereferences to nothing, and throws IllegalArgumentException
     * for a GeomFeature that is none of the five listed node kinds.
     */
    public static Feature wrapFeature(final GeomFeatureReferenceBase ref) {
        Feature result = null;
        final GeomFeature deRef = ref.dereference();
        if (deRef != null) {
            if (deRef instanceof GeomPoseNode) {
                result = new FeaturePointImpl((GeomPoseNode) deRef, valueFactory);
            } else if (deRef instanceof GeomLineNode) {
                result = new FeatureLineImpl((GeomLineNode) deRef, valueFactory);
            } else if (deRef instanceof GeomPlaneNode) {
                result = new FeaturePlaneImpl((GeomPlaneNode) deRef, valueFactory);
            } else if (deRef instanceof BaseView) {
                result = new BaseFeatureImpl((BaseView) deRef, valueFactory);
            } else if (deRef instanceof ToolView) {
                result = new ToolFeatureImpl((ToolView) deRef, valueFactory);
            } else {
                throw new IllegalArgumentException("Unsupported Feature implementation:" + deRef);
            }
        }
        return result;
    }

    public abstract GeomFeature getFeature();

    public boolean isVariable() {
        return getFeature().isVariable();
    }

    public boolean isJoggable() {
        return getFeature().isJoggableEnabled();
    }

    @Override
    public String getName() {
        return getFeature().getName();
    }

    @Override
    public boolean isDefined() {
        return !getFeature().isUndefined();
    }

    @Override
    public int hashCode() {
        return getFeature().hashCode();
    }

    /**
     * Two wrappers are equal when their underlying GeomFeatures are equal under EqualsUtil, so
     * separate wrappers built around the same node compare equal. hashCode uses that same node,
     * which keeps the two consistent.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof FeatureImpl)) {
            return false;
        }
        final FeatureImpl other = (FeatureImpl) obj;
        return EqualsUtil.equals(getFeature(), other.getFeature());
    }

    @Override
    public String toString() {
        return getFeature().toString();
    }
}
