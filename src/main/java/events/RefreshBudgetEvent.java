package events;

/**
 * Budgets must be reloaded.
 */
public class RefreshBudgetEvent {
}
