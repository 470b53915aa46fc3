/*
 * Mutable data holder for a label with its amount and balance.
 */
package tradelist;

public class TradeSummary {

    public String label;

    public double amount;

    public double balance;
}
