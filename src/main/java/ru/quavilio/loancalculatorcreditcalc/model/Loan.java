/*
 * Mutable, serializable model of one loan: the user's inputs (type, term, rate, amount, initial
 * fee, receiving date, payment day, currency) and computed results such as overpayment and monthly
 * payment. The constructor and clear() share one set of defaults, with id -1 for a loan not yet
 * saved. equals and hashCode use only the id, while sameAs compares a subset of the input fields.
 * copy() makes a field-by-field duplicate, and updateOverpayment() asks LoanCalculations for the
 * overpayment of the current state.
 */
package ru.quavilio.loancalculatorcreditcalc.model;

import android.text.Editable;
import android.text.TextUtils;

import app.calc.LoanCalculations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import util.ObjectHelper;

import ru.quavilio.loancalculatorcreditcalc.App;
import ru.quavilio.loancalculatorcreditcalc.R;

public class Loan implements Serializable {

	/**
	 * Kept fixed so that serialized Loan objects stay readable as long as the class stays
	 * compatible.
	 */
	static final long serialVersionUID = 1001L;

	/**
	 * Values stored in the byte field type; getType() returns them widened to int.
	 */
	public static final int TYPE_ANNUITY = 0;
	public static final int TYPE_DIFFERENTIATED = 1;

	// Основные поля
	private int id;
	private String name;
	/**
	 * Both stay -1 from clear() until setDateCreated/setDateModified are called.
	 */
	private long dateCreated;
	private long dateModified;

	private byte type; // 0 = Аннуитетные, 1 = Дифференцированные
	/**
	 * A null in any of these nullable fields means not entered yet; clear() resets all of them to
	 * null.
	 */
	private Integer term;
	private String currency;
	private BigDecimal initialFee;
	private BigDecimal interestRate;
	/**
	 * Computed value, refreshed only by updateOverpayment() or setOverpayment().
	 */
	private BigDecimal overpayment;
	private BigDecimal amount;
	/**
	 * Epoch milliseconds; clear() sets it to the current time.
	 */
	private Long receivingDate;
	private BigDecimal monthlyPayment;
	private BigDecimal interestPayment;
	private BigDecimal principalPayment;
	private Integer paymentDay;
	private boolean onlyWorkingDays;

	/**
	 * Delegating to clear() gives a new Loan exactly the same defaults as a cleared one.
	 */
	public Loan() {
		clear();
	}

	/**
	 * Reads the default name from App.instance resources, so the application object must exist
	 * before any Loan is built or cleared; currency is reset to "USD".
	 */
	public void clear() {
		id = -1;

		name = App.instance.getString(R.string.my_loan);
		type = TYPE_ANNUITY;
		term = null;
		initialFee = null;
		interestRate = null;
		amount = null;
		receivingDate = System.currentTimeMillis();
		monthlyPayment = null;
		interestPayment = null;
		principalPayment = null;
		overpayment = null;
		// День платежа по умолчанию — день месяца даты получения
		Calendar calendar = Calendar.getInstance();
		// The Calendar is read from receivingDate rather than a fresh clock, so both stay on the
		// same instant; a loan cleared on the 31st gets paymentDay 31.
		calendar.setTime(new Date(receivingDate));
		paymentDay = calendar.get(Calendar.DAY_OF_MONTH);
		onlyWorkingDays = false;
		currency = "USD";
		dateCreated = -1;
		dateModified = -1;
	}

	/**
	 * Identity is the id alone, so two unsaved loans, both with id -1, compare equal; use sameAs
	 * to compare content.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Loan)) return false;
		Loan loan = (Loan) o;
		return ObjectHelper.equal(id, loan.id);
	}

	@Override
	public int hashCode() {
		return ObjectHelper.hash(id);
	}

	/**
	 * Only name, type, term, initialFee, interestRate and amount count; dates, currency, payment
	 * day and computed results are ignored.
	 */
	public boolean sameAs(Loan loan)
	{
		return ObjectHelper.equal(name, loan.name) &&
				ObjectHelper.equal(type, loan.type) &&
				ObjectHelper.equal(term, loan.term) &&
				ObjectHelper.equal(initialFee, loan.initialFee) &&
				ObjectHelper.equal(interestRate, loan.interestRate) &&
				ObjectHelper.equal(amount, loan.amount);
	}

	public void setAmount(BigDecimal amount) {
		if (Objects.equals(this.amount, amount))
			return;
		this.amount = amount;
	}

	public void setId(int id) {
		if (this.id == id)
			return;
		this.id = id;
	}

	public void setInitialFee(BigDecimal initialFee) {
		if (Objects.equals(this.initialFee, initialFee))
			return;
		this.initialFee = initialFee;
	}

	public void setInterestRate(BigDecimal interestRate) {
		if (Objects.equals(this.interestRate, interestRate))
			return;
		this.interestRate = interestRate;
	}

	public void setName(String name) {
		if (this.name.equals(name))
			return;
		this.name = name;
	}

	public void setOnlyWorkingDays(boolean onlyWorkingDays) {
		if (this.onlyWorkingDays == onlyWorkingDays)
			return;
		this.onlyWorkingDays = onlyWorkingDays;
	}

	public void setOverpayment(BigDecimal overpayment) {
		if (Objects.equals(this.overpayment, overpayment))
			return;
		this.overpayment = overpayment;
	}

	public void setPaymentDay(Integer paymentDay) {
		if (Objects.equals(this.paymentDay, paymentDay))
			return;
		this.paymentDay = paymentDay;
	}

	public void setReceivingDate(Long receivingDate) {
		if (Objects.equals(this.receivingDate, receivingDate))
			return;
		this.receivingDate = receivingDate;
	}

	public void setTerm(Integer term) {
		if (Objects.equals(this.term, term))
			return;
		this.term = term;
	}

	public void setType(byte type) {
		if (this.type == type)
			return;
		this.type = type;
	}

	/**
	 * If the calculation throws LoanException, the stack trace is printed and the previous
	 * overpayment value stays in place.
	 */
	public void updateOverpayment() {
		try {
			overpayment = LoanCalculations.overpayment(this);
		} catch (LoanException e) {
			e.printStackTrace();
		}
	}

	/**
	 * References are shared, but String, BigDecimal, Integer and Long are immutable, so changes
	 * made through setters on one loan never affect the other.
	 */
	private Loan(Loan loan)
	{
		id = loan.id;
		name = loan.name;
		dateCreated = loan.dateCreated;
		dateModified = loan.dateModified;
		type = loan.type;
		term = loan.term;
		initialFee = loan.initialFee;
		interestRate = loan.interestRate;
		amount = loan.amount;
		receivingDate = loan.receivingDate;
		monthlyPayment = loan.monthlyPayment;
		interestPayment = loan.interestPayment;
		principalPayment = loan.principalPayment;
		overpayment = loan.overpayment;
		paymentDay = loan.paymentDay;
		onlyWorkingDays = loan.onlyWorkingDays;
		currency = loan.currency;
	}

	/**
	 * Null or empty text is ignored and keeps the current name, so clearing the input field never
	 * blanks the name.
	 */
	public void setName(Editable text) {
		if (TextUtils.isEmpty(text))
			return;
		String value = text.toString();
		if (name.equals(value))
			return;
		name = value;
	}

	/**
	 * Public entry point to the private copy constructor; the result keeps the same id, so it is
	 * equal to the original.
	 */
	public static Loan copy(Loan loan) {
		return new Loan(loan);
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public long getDateModified() {
		return dateModified;
	}

	public int getId() {
		return id;
	}

	public BigDecimal getInitialFee() {
		return initialFee;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public BigDecimal getMonthlyPayment() {
		return monthlyPayment;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getOverpayment() {
		return overpayment;
	}

	public Integer getPaymentDay() {
		return paymentDay;
	}

	public Long getReceivingDate() {
		return receivingDate;
	}

	public Integer getTerm() {
		return term;
	}

	public int getType() {
		return type;
	}

	public boolean isOnlyWorkingDays() {
		return onlyWorkingDays;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}

	public void setMonthlyPayment(BigDecimal monthlyPayment) {
		this.monthlyPayment = monthlyPayment;
	}

	/**
	 * Lists identity and input fields only; dates and computed results are left out.
	 */
	@Override
	public String toString()
	{
		return "Loan{" +
				"id=" + id +
				", name='" + name + '\'' +
				", type=" + type +
				", term=" + term +
				", initialFee=" + initialFee +
				", rate=" + interestRate +
				", amount=" + amount +
				'}';
	}
}
