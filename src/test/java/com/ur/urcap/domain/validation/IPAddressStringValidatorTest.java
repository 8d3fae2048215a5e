package com.ur.urcap.domain.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPAddressStringValidatorTest {

	@Test
	public void onlyFourDottedNumbersUpTo255AreAnAddress() {
		IPAddressStringValidator validator = new IPAddressStringValidator();
		for (String each : new String[] { "0.0.0.0", "255.255.255.255", "1.02.003.9" }) {
			assertTrue(each, validator.isValid(each));
			assertEquals("", validator.getMessage(each));
		}
		for (String each : new String[] { null, "", "1.2.3", "1.2.3.4.", ".1.2.3", "1..3.4", "1.2.3.256", "1.2.3.0255",
				"1.2.3.-4", "1.2.3.+4", "1.2.3. 4", "a.b.c.d", "1.2.3.\u0664" }) {
			assertFalse(each, validator.isValid(each));
		}
	}
}
