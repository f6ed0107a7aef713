package com.galnovo.hyperlink.util.validator

import android.widget.EditText

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.exception.ApplicationException

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ValidatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val validator = Validator()
    private val field = EditText(context)

    /** The message of the first failing rule, or null when every rule passes. */
    private fun failure(text: String, rules: Validator.() -> Validator): String? {
        field.setText(text)
        return try {
            validator.submit(field).rules().check()
            null
        } catch (e: ApplicationException) {
            e.message
        }
    }

    /** Rules run in order on the trimmed text; the first failing rule's message is thrown. */
    @Test
    fun rulesReportTheirOwnMessage() {
        val phone: Validator.() -> Validator = {
            checkEmpty().errorMessage(R.string.validation_phone_empty)
                .checkMinDigits(8).errorMessage("short").checkMaxDigits(11).errorMessage("long")
        }
        assertEquals(context.getString(R.string.validation_phone_empty), failure("   ", phone))
        assertEquals("short", failure(" 1234567 ", phone))
        assertEquals("long", failure("123456789012", phone))
        assertEquals(null, failure(" 12345678 ", phone))
        assertEquals(null, failure("12345678901", phone))

        val email: Validator.() -> Validator = { checkValidEmail().errorMessage("email") }
        assertEquals("email", failure("asha@", email))
        assertEquals(null, failure("asha@example.com", email))

        val letters: Validator.() -> Validator = { matchPatter("^[A-Za-z ]*$").errorMessage("letters") }
        assertEquals("letters", failure("Asha2", letters))
        assertEquals(null, failure("Asha Rao", letters))

        // submit() starts a new chain, so the pattern above no longer applies; a rule without a message throws "".
        assertEquals(null, failure("Asha2", { checkEmpty() }))
        assertEquals("", failure("", { checkEmpty() }))
    }
}
