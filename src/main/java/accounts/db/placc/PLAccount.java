/*
 * Holds profit and loss figures keyed by group nature, read as 0 when absent, and derives the
 * gross and net results and their sides from them. The loader in this package fills the map
 * directly.
 */
package accounts.db.placc;

import java.util.HashMap;

// The figures by nature, with OPENING and CLOSING stock.
public class PLAccount {

	public double getOpeningStock() {
		return get("OPENING");
	}

	public double getPurchaseAc() {
		return get("PURCHASE");
	}

	public double getSalesAc() {
		return get("SALES");
	}

	public double getClosingStock() {
		return get("CLOSING");
	}

	public double getDirectExp() {
		return get("DIRECT_EXP");
	}

	public double getDirectInc() {
		return get("DIRECT_INC");
	}

	public double getIndirectExp() {
		return get("INDIRECT_EXP");
	}

	public double getIndirectInc() {
		return get("INDIRECT_INC");
	}

	public boolean isGrossProfit() {
		return gross() >= 0;
	}

	/**
	 * The sign is dropped here; isGrossProfit tells which side the amount belongs on.
	 */
	public double getGrossPL() {
		return Math.abs(gross());
	}

	public boolean isNetProfit() {
		return net() >= 0;
	}

	public double getNetPL() {
		return Math.abs(net());
	}

	/**
	 * For example, sales 1000 plus closing stock 150 less opening stock 100 and purchases 400
	 * gives 650, a gross profit.
	 */
	private double gross() {
		return getSalesAc() + getClosingStock() - getOpeningStock() - getPurchaseAc();
	}

	/**
	 * Continuing that example, 650 + 20 direct income + 10 indirect income - 30 direct expense -
	 * 800 indirect expense gives -150, a net loss of 150.
	 */
	private double net() {
		return gross() + getDirectInc() + getIndirectInc() - getDirectExp() - getIndirectExp();
	}

	private double get(String figure) {
		// A nature with no transactions has no key and reads as 0.0.
		return figures.getOrDefault(figure, 0.0);
	}

	HashMap<String, Double> figures = new HashMap<>();
}
