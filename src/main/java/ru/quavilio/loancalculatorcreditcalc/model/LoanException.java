/*
 * Checked exception raised by loan calculations: it carries a message, usually one of the
 * constants below, and an optional list of field names tied to the failure.
 * Loan.updateOverpayment() catches it when the overpayment cannot be computed.
 */
package ru.quavilio.loancalculatorcreditcalc.model;

import java.util.ArrayList;
import java.util.List;

public class LoanException extends Exception {

    // Error codes
    public static final String ERROR_LOAN_EMPTY_TERM = "Term is null";
    /**
     * These are passed as the message, so getMessage() returns one of these strings and callers
     * can compare against it.
     */
    public static final String ERROR_LOAN_EMPTY_INTEREST_RATE = "Interest rate is null";
    public static final String ERROR_LOAN_EMPTY_AMOUNT = "Amount is null";
    public static final String ERROR_LOAN_EMPTY_MONTHLY_PAYMENT = "Monthly payment is null";
    public static final String ERROR_LOAN_NOT_COMPLETED = "Functionality not completed";
    public static final String ERROR_EMPTY_FIELD = "Field is empty";

    /**
     * Never null: the one-argument constructor leaves it empty, and the two-argument one copies
     * the caller's entries into it.
     */
    private final List<String> fields = new ArrayList<>();

    public LoanException(String message, List<String> fields)
    {
        super(message);
        this.fields.addAll(fields);
    }

    public LoanException(String message)
    {
        super(message);
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up in the exception.
     */
    public List<String> getFields()
    {
        return fields;
    }
}
