/*
 * Pins StringValidator's checks to boundary examples: the phone-number prefix and length, the
 * password length range, the characters and length of ID text, and the e-mail shape, with null
 * rejected where it is tested.
 */
package library.tools.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StringValidatorTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(StringValidator.isPhoneNumber("13800138000"));
        assertTrue(StringValidator.isPhoneNumber("19912345678"));
        // This number is eleven digits, but its second digit is 2, outside 3 to 9, so the prefix
        // alone rejects it.
        assertFalse(StringValidator.isPhoneNumber("12800138000"));
        assertFalse(StringValidator.isPhoneNumber("1380013800"));
        assertFalse(StringValidator.isPhoneNumber("138001380001"));
        assertFalse(StringValidator.isPhoneNumber("1380013800a"));
        assertFalse(StringValidator.isPhoneNumber(null));
    }

    @Test
    public void passwordIsSixToTwelveCharacters() {
        // 5 and 13 fail while 6 and 12 pass, so both ends are inclusive. Any characters count, as
        // "a1#b2$" shows.
        assertFalse(StringValidator.isMinLengthSix("12345"));
        assertTrue(StringValidator.isMinLengthSix("a1#b2$"));
        assertTrue(StringValidator.isMinLengthSix("123456789012"));
        assertFalse(StringValidator.isMinLengthSix("1234567890123"));
        assertFalse(StringValidator.isMinLengthSix(null));
    }

    @Test
    public void taxIdIsFifteenToTwentyLettersOrDigits() {
        // A trailing letter is allowed. A hyphen is refused even though the length, 16, is in
        // range.
        assertTrue(StringValidator.isValidIdText("91110000600037341L"));
        assertTrue(StringValidator.isValidIdText("123456789012345"));
        assertTrue(StringValidator.isValidIdText("12345678901234567890"));
        assertFalse(StringValidator.isValidIdText("12345678901234"));
        assertFalse(StringValidator.isValidIdText("123456789012345678901"));
        assertFalse(StringValidator.isValidIdText("1234567890-12345"));
    }

    @Test
    public void emailAddressNeedsNameAtDomainDotTld() {
        assertTrue(StringValidator.isEmailAddress("li.lei+park@mail.example.cn"));
        // A domain with no dot, an empty name or a space in the name fails. Dots and a plus in the
        // name pass.
        assertFalse(StringValidator.isEmailAddress("li.lei@example"));
        assertFalse(StringValidator.isEmailAddress("@example.com"));
        assertFalse(StringValidator.isEmailAddress("li lei@example.com"));
        assertFalse(StringValidator.isEmailAddress(null));
    }
}
