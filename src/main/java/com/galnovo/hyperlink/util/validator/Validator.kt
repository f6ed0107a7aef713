package com.galnovo.hyperlink.util.validator

import android.util.Patterns
import android.widget.EditText
import androidx.annotation.StringRes
import com.galnovo.hyperlink.exception.ApplicationException
import javax.inject.Inject

/**
 * Checks one EditText at a time. submit() starts a fresh chain; each check...() adds a rule and the
 * errorMessage() after it sets that rule's message; check() runs the rules in order on the trimmed
 * text and throws ApplicationException with the first failing rule's message.
 *
 * For example, submit(edtName).checkEmpty().errorMessage(R.string.validation_name_empty).check()
 * throws for "  ".
 */
class Validator @Inject constructor() {

    private lateinit var editText: EditText
    private val rules = ArrayList<Rule>()

    private class Rule(val isValid: (String) -> Boolean) {
        @StringRes
        var messageId: Int = 0
        var message: String? = null
    }

    fun submit(editText: EditText): Validator {
        this.editText = editText
        rules.clear()
        return this
    }

    fun checkEmpty() = addRule { it.isNotEmpty() }

    /**
     * Fails when the text has fewer than the given number of characters.
     */
    fun checkMinDigits(length: Int) = addRule { it.length >= length }

    /**
     * Fails when the text has more than the given number of characters.
     */
    fun checkMaxDigits(length: Int) = addRule { it.length <= length }

    fun checkValidEmail() = addRule { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    /**
     * Fails unless the whole text matches the regular expression.
     */
    fun matchPatter(pattern: String) = addRule { it.matches(pattern.toRegex()) }

    fun errorMessage(@StringRes messageId: Int): Validator {
        rules.last().messageId = messageId
        return this
    }

    fun errorMessage(message: String): Validator {
        rules.last().message = message
        return this
    }

    /**
     * A failing rule without a message throws with an empty one.
     */
    fun check() {
        val text = editText.text.toString().trim()
        val failedRule = rules.firstOrNull { !it.isValid(text) } ?: return
        val message = failedRule.message
            ?: if (failedRule.messageId != 0) editText.context.getString(failedRule.messageId) else ""
        throw ApplicationException(message)
    }

    private fun addRule(isValid: (String) -> Boolean): Validator {
        rules.add(Rule(isValid))
        return this
    }
}
