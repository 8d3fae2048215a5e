/*
 * Binds a component built from HTML to a Java field. populate stores the component when the
 * field's declared type can hold it, and otherwise logs an error. That error names the HTML id
 * taken from the field's annotation when one can be found, and falls back to the field name
 * otherwise.
 */
package com.ur.urcap.html;

import com.ur.bean.InvokeField;
import com.ur.urcap.api.ui.annotation.Div;
import com.ur.urcap.api.ui.annotation.Img;
import com.ur.urcap.api.ui.annotation.Input;
import com.ur.urcap.api.ui.annotation.Label;
import com.ur.urcap.api.ui.annotation.Select;
import com.ur.urcap.api.ui.component.HTMLComponent;
import com.ur.util.logging.Log;

public class FieldBinder
{
	/**
	 * Searched in this order, and the first annotation with an id text wins.
	 */
	private static final Class<?>[] SUPPORTED_HTML_ANNOTATIONS = { Div.class, Img.class, Input.class, Label.class, Select.class };

	private HTMLComponent component;
	private InvokeField   field;

	public FieldBinder(HTMLComponent component, InvokeField field)
	{
		this.component = component;
		this.field     = field;
	}

	public void populate()
	{
		// Binding silently does nothing when either side is missing.
		if (field == null || component == null)
			return;

		// Succeeds when the field type is the component's class or a supertype of it. For example,
		// a field typed HTMLComponent accepts any component.
		if (field.getFieldType().isAssignableFrom(component.getClass()))
		{
			field.set(component);
		}
		else
		{
			// The id is read only to make the error message more specific.
			String htmlId = getIdAnnotation(field);

			if (htmlId != null)
				Log.error(String.format("Mismatch between HTML type with id=%s and java type for variable=%s ", htmlId, field.getName()));
			else
				Log.error("Failed to bind HTML with java field " + field.getName());
		}
	}

	/**
	 * Returns the text between "(id=" and the next ")" in the first supported annotation's string
	 * form, without quotes. For "...(id=speed)" (Java 8) and "...(id=\"speed\")" (Java 9 and later) that is "speed";
	 * the + 4 skips "(id=".
	 */
	public static String getIdAnnotation(InvokeField field)
	{
		for (Class<?> annotationClass : SUPPORTED_HTML_ANNOTATIONS)
		{
			Object annotation = field.getAnnotation(annotationClass);

			if (annotation != null)
			{
				String annotationValue = annotation.toString();
				int    idStart         = annotationValue.indexOf("(id=");

				if (idStart >= 0)
				{
					int idEnd = annotationValue.indexOf(")", idStart);

					if (idEnd >= 0)
						return annotationValue.substring(idStart + 4, idEnd).replace("\"", "");
				}
			}
		}

		// Null when the field has none of the supported annotations or none contains "(id=".
		return null;
	}

	@Override
	public String toString()
	{
		return "FieldBinder: " + field.toString();
	}
}
