package ru.quavilio.loancalculatorcreditcalc.model;

/**
 * A currency a loan can be given in: its ISO 4217 code and its display name.
 */
public final class LoanCurrency {

    /**
     * A three-letter ISO 4217 code such as "EUR".
     */
    private final String id;
    private final String name;

    public LoanCurrency(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
