package event;

/**
 * Categories must be reloaded. CategoryEvent and CategoryChangeEvent extend it, so their posts
 * reach these subscribers too.
 */
public class RefreshCategoriesEvent {
}
