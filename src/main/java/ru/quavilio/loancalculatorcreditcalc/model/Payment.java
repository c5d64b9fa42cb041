/*
 * One scheduled payment of a loan, with the payment amount split into interest and principal. Each
 * new Payment takes its id from a process-wide PaymentIdCounter, which is created lazily and whose
 * next value is stored in AppPreferences after every allocation. The split is computed from the
 * remaining balance and the annual rate passed in, and it is redone by setAmount. The alarm
 * receiver sets isNotified once a reminder has been shown.
 */
package ru.quavilio.loancalculatorcreditcalc.model;

import app.calc.LoanCalculations;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import ids.PaymentIdCounter;

import prefs.AppPreferences;

public class Payment implements Serializable {

	static final long serialVersionUID = 1002L;

	private final int id;
	private int loanId;
	private long date;
	private BigDecimal amount;
	private BigDecimal principal;
	private BigDecimal interest;
	/**
	 * Balance the interest is computed on; it is final, so setAmount changes only the split and
	 * never this value.
	 */
	private final BigDecimal remainingLoan;
	private boolean isNotified;

	public Payment(int loanId, long date, BigDecimal amount, BigDecimal remainingLoan, BigDecimal rate) {
		// Ленивое создание общего счётчика идентификаторов
		PaymentIdCounter counter = PaymentIdCounter.instance;
		// The instance is checked once without a lock and again inside the lock, so concurrent
		// first constructions create only one counter.
		if (counter == null) {
			synchronized (PaymentIdCounter.class) {
				counter = PaymentIdCounter.instance;
				if (counter == null) {
					counter = new PaymentIdCounter();
					PaymentIdCounter.instance = counter;
				}
			}
		}
		// After Integer.MAX_VALUE is handed out, nextId + 1 wraps to Integer.MIN_VALUE, so the
		// next construction throws here instead of reusing ids.
		int nextId = counter.nextId;
		if (nextId < 0)
			throw new IllegalStateException("Out of IDs!");
		counter.nextId = nextId + 1;
		AppPreferences.getInstance().putInt(counter.nextId, "PREF_PAYMENT_ID_COUNTER");
		this.id = nextId;
		this.loanId = loanId;
		this.date = date;
		this.amount = amount;
		this.remainingLoan = remainingLoan;
		this.isNotified = false;
		calculatePrincipalAndInterest(rate);
	}

	/**
	 * If monthlyRate returns 0.01, a remaining balance of 100000 gives interest 1000, and an
	 * amount of 3000 leaves principal 2000; no rounding is applied.
	 */
	private void calculatePrincipalAndInterest(BigDecimal rate) {
		BigDecimal monthlyRate = LoanCalculations.monthlyRate(rate);
		interest = remainingLoan.multiply(monthlyRate);
		principal = amount.subtract(interest);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Payment)) return false;
		Payment payment = (Payment) o;
		return id == payment.id;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id);
	}

	/**
	 * Compares everything except the id; BigDecimal.equals also checks scale, so 2.0 and 2.00
	 * count as different.
	 */
	public boolean sameAs(Payment payment) {
		return loanId == payment.loanId
				&& date == payment.date
				&& amount.equals(payment.amount)
				&& principal.equals(payment.principal)
				&& interest.equals(payment.interest)
				&& remainingLoan.equals(payment.remainingLoan)
				&& isNotified == payment.isNotified;
	}

	/**
	 * The rate is needed because only the result of the split is stored, not the rate.
	 */
	public void setAmount(BigDecimal amount, BigDecimal interestRate) {
		this.amount = amount;
		calculatePrincipalAndInterest(interestRate);
	}

	public void setDate(long date) {
		if (Objects.equals(this.date, date))
			return;
		this.date = date;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public long getDate() {
		return date;
	}

	public int getId() {
		return id;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public int getLoanId() {
		return loanId;
	}

	/**
	 * A schedule built before its loan was first saved carries the unsaved id -1; saving the loan
	 * gives its payments the new id.
	 */
	public void setLoanId(int loanId) {
		this.loanId = loanId;
	}

	public BigDecimal getPrincipal() {
		return principal;
	}

	public BigDecimal getRemainingLoan() {
		return remainingLoan;
	}

	public boolean isNotified() {
		return isNotified;
	}

	public void setNotified(boolean notified) {
		isNotified = notified;
	}
}
