/*
 * Maps each drop-down item to its label, icon and error flag for a combo box renderer. The three
 * public methods test items in the same type order, Translatable, Icon, Enum, IO, FeatureImpl,
 * AbstractVariable. An item matching several types is therefore handled by the first match, and
 * any other value falls back to toString text with no icon and no error. Feature icons depend on
 * the feature's kind and whether it is defined, read directly for FeatureImpl items and through
 * the referenced geometry for feature variables.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.domain.Settings;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.resources.ImageResource;
import com.ur.swing.RenderingStrategy;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.api.ui.component.Translatable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.installation.feature.FeatureImpl;

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;
import gui.program.services.GeomFeatureVariable;

import javax.swing.Icon;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Renders Translatable, Icon, Enum, IO, Feature and AbstractVariable items in drop-down lists.
 */
public class URCapDropdownRenderingStrategy implements RenderingStrategy {
	
	/**
	 * Characters treated as word breaks when enum constant names are turned into labels.
	 */
	private static final char[] WORD_SEPARATORS = { '_' };
	
	public String getText(Object value) {		
		if(value instanceof Translatable) {
			Translatable translatable = (Translatable) value;
			return translatable.getTranslatedText(Settings.getLanguage().getLocale());
		}
		
		if(value instanceof Icon) {
			// Icons are shown as images only, with no label.
			return "";
		}
		
		if(value instanceof Enum) {
			Enum enumeration = (Enum) value;
			return getEnumText(enumeration);
		}
		
		if(value instanceof IO) {
			IO io = (IO) value;
			return io.getName();
		}

		if (value instanceof FeatureImpl) {
			Feature feature = (Feature) value;
			return feature.getName();
		}

		if(value instanceof AbstractVariable) {
			return ((AbstractVariable)value).getDisplayName();
		}
			
		// A null item renders as empty text instead of failing.
		return value == null ? "" : value.toString();		
	}
		
	public Icon getIcon(Object value) {
		if(value instanceof Translatable) {
			return null;
		}
		
		if(value instanceof Icon) {
			return (Icon) value;
		}
		
		if(value instanceof Enum) {
			return null;
		}
		
		if(value instanceof IO) {
			return null;
		}

		// Installation features get the icon for their kind in its ok or undefined variant.
		if(value instanceof FeatureImpl) {
			FeatureImpl feature = (FeatureImpl) value;
			boolean isDefined = feature.isDefined();

			return getFeatureIcon(isDefined, feature.getClass());
		}

		if(value instanceof AbstractVariable) {
			AbstractVariable variable = (AbstractVariable)value;
			if(variable.getType() == Variable.Type.FEATURE) {
				return getFeatureVariableIcon(variable);
			}
			return null;
		}
		
		
		return null;
	}

	public boolean hasError(Object value) {
		if(value instanceof Translatable) {
			return false;
		}
		
		if(value instanceof Icon) {
			return false;
		}
		
		if(value instanceof Enum) {
			return false;
		}
		
		if(value instanceof IO) {
			return false;
		}

		if(value instanceof FeatureImpl) {
			return false;
		}

		if(value instanceof AbstractVariable) {
			// Only variables are ever flagged, and only when they are not registered.
			return ((AbstractVariable)value).isRegistered() == false;
		}

		return false;
	}
		
	
	private Icon getFeatureVariableIcon(AbstractVariable variable) {
		
		// Returns null unless the real variable is a GeomFeatureVariable whose dereferenced
		// feature is a pose, line or plane node; these map to the point, line and plane icons.
		gui.program.Variable realVar = variable.getRealVariable();
		if (realVar instanceof GeomFeatureVariable) {
			GeomFeatureVariable geomFeatureVariable = (GeomFeatureVariable) realVar;
			GeomFeature feature = geomFeatureVariable.dereference();

			if (feature != null) {
				boolean isDefined = feature.isUndefined() == false;

				if (feature instanceof GeomPoseNode) {
					return getFeatureIcon(isDefined, FeaturePoint.class);
				}
				else if (feature instanceof GeomLineNode) {
					return getFeatureIcon(isDefined, FeatureLine.class);
				}
				else if (feature instanceof GeomPlaneNode) {
					return getFeatureIcon(isDefined, FeaturePlane.class);
				}
			}
		}

		return null;
	}

	private Icon getFeatureIcon(boolean isDefined, Class<? extends Feature> featureClass) {
		// isAssignableFrom lets a concrete feature class match the point, line or plane interface
		// it implements; any other kind gets no icon.
		if (FeaturePoint.class.isAssignableFrom(featureClass)) {
			if (isDefined) {
				return ImageResource.programnodeGeomPointOk();
			} else {
				return ImageResource.programnodeGeomPointUndefined();
			}
		} else if (FeatureLine.class.isAssignableFrom(featureClass)) {
			if (isDefined) {
				return ImageResource.programnodeGeomLineOk();
			} else {
				return ImageResource.programnodeGeomLineUndefined();
			}
		} else if (FeaturePlane.class.isAssignableFrom(featureClass)) {
			if (isDefined) {
				return ImageResource.programnodeGeomPlaneOk();
			} else {
				return ImageResource.programnodeGeomPlaneUndefined();
			}
		}
		return null;
	}
	
	private String getEnumText(Enum<?> enumeration) {
		// For example TOOL_FLANGE becomes Tool_Flange after capitalizeFully splits on the
		// underscore, then Tool Flange once each separator is replaced by a space.
		String enumString = WordUtils.capitalizeFully(enumeration.toString(), WORD_SEPARATORS);
		enumString = WordUtils.capitalize(enumString);
		
		for(char separator : WORD_SEPARATORS) {
			enumString = enumString.replaceAll(Character.toString(separator), " ");
		}
	
		return enumString;
	}

}
