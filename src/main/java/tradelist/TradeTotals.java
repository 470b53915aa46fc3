/*
 * Mutable data holder for a type, income, expense and category.
 */
package tradelist;

public class TradeTotals {

    public int type;

    public double income;

    public double expense;

    public String category;
}
