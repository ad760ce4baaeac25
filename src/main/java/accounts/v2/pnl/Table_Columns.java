/*
 * Holds the headings and fixed row labels of the eight-column summary table, with the expense side
 * in the first four columns and the income side in the last four.
 */
package accounts.v2.pnl;

public interface Table_Columns {

	String[] COLUMNS = { "", "PARTICULARS", "", "AMOUNT", "", "PARTICULARS", "", "AMOUNT" };

	String[] ROW_1 = { "TO", "OPENING STOCK", "", "", "BY", "SALES A/C", "", "" };
	String[] ROW_2 = { "TO", "PURCHASE A/C", "", "", "BY", "CLOSING STOCK", "", "" };
	String[] ROW_3 = { "", "", "", "", "", "", "", "" };
	/**
	 * ROW_4, ROW_5 and ROW_8 are the same array as ROW_3, so changing one changes all four.
	 */
	String[] ROW_4 = ROW_3;
	String[] ROW_5 = ROW_3;
	String[] ROW_6 = { "TO", "DIRECT EXPENSES", "", "", "BY", "DIRECT INCOMES", "", "" };
	String[] ROW_7 = { "TO", "INDIRECT EXPENSES", "", "", "BY", "INDIRECT INCOMES", "", "" };
	String[] ROW_8 = ROW_3;
}
