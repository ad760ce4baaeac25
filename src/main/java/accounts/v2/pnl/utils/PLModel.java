/*
 * Mutable holder for one profit-and-loss entry: a group id and ledger id, two flags stored as
 * strings, a group name, and two balances, balance and trBalance. It has only plain getters and
 * setters, with no checks or derived values.
 */
package accounts.v2.pnl.utils;

public class PLModel {
	public PLModel() {
	}

	public long getGroupId() {
		return groupId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getIsLedger() {
		return isLedger;
	}

	public String getIsExpense() {
		return isExpense;
	}

	public String getGroupName() {
		return groupName;
	}

	public double getBalance() {
		return balance;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setIsLedger(String isLedger) {
		this.isLedger = isLedger;
	}

	public void setIsExpense(String isExpense) {
		this.isExpense = isExpense;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getTrBalance() {
		return trBalance;
	}

	public void setTrBalance(double trBalance) {
		this.trBalance = trBalance;
	}

	/**
	 * A new instance starts with zero ids, flags of "N", an empty name and zero balances, so no
	 * getter returns null before a setter runs.
	 */
	long groupId = 0, ledgerId = 0;
	String isLedger = "N", isExpense = "N", groupName = "";
	double trBalance = 0.00, balance = 0.00;
}
