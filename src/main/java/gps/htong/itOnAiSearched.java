package gps.htong;

/**
 * Receives the result of a search, or null when the request or parsing failed.
 */
public interface itOnAiSearched {
	public void onSearched(aiResult result);
}
